// Stand-in for Fragmentation (not served): receives exceptions from fragment transactions that could not be committed.
package me.yokeyword.fragmentation.helper;

import android.support.annotation.NonNull;

public interface ExceptionHandler {
    void onException(@NonNull Exception e);
}
