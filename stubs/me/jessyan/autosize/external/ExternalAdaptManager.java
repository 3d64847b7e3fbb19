// Stand-in for AutoSize (not served): ExternalAdaptManager, which keeps the design sizes given to
// libraries' activities.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

public class ExternalAdaptManager {

    private final Map<String, ExternalAdaptInfo> mExternalAdaptInfos = new HashMap<>();

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass,
                                                                           ExternalAdaptInfo info) {
        mExternalAdaptInfos.put(targetClass.getCanonicalName(), info);
        return this;
    }
}
