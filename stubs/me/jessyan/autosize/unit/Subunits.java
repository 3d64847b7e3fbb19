// Stand-in for AutoSize (not served): Subunits, the extra units a layout may use.
package me.jessyan.autosize.unit;

public enum Subunits {
    PT
}
