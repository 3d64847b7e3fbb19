// Stand-in for RxPermissions' Permission (not served): the answer for one permission, or for several
// combined.
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** The permission's name; for a combined answer, the names joined by ", ". */
    public final String name;
    public final boolean granted;
    /** Denied, and the app should explain why before asking again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
