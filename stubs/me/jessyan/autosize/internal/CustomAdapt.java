// Stand-in for AutoSize (not served): CustomAdapt, a screen's own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * Whether the design size is a width (else a height).
     */
    boolean isBaseOnWidth();

    /**
     * The design width (or height) in dp.
     */
    float getSizeInDp();
}
