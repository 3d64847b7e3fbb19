// Stand-in for Fragmentation (not served): the handle for extra transaction options; the app only passes it on and calls none of its options.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
}
