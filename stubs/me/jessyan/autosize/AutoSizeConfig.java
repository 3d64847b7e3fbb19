// Stand-in for AutoSize (not served): AutoSizeConfig, which keeps the settings. This stand-in does
// not rescale the display density; it keeps the settings and calls the adapt listener around each
// activity's creation (and each fragment's, with custom fragments on).
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    private boolean isCustomFragment;
    private onAdaptListener mOnAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    /**
     * Whether fragments are adapted as well as activities.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.isCustomFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.mOnAdaptListener = onAdaptListener;
        return this;
    }

    boolean isCustomFragment() {
        return isCustomFragment;
    }

    onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }
}
