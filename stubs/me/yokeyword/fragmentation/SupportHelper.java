// Stand-in for Fragmentation (not served): looks up a fragment the delegates added (they tag each with its class name).
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;

public class SupportHelper {
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        return (T) fragmentManager.findFragmentByTag(fragmentClass.getName());
    }
}
