// Stand-in for AutoSize (not served): ExternalAdaptInfo, the design size given to a library's
// activity.
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {

    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }
}
