// Stand-in for Fragmentation (not served): global set-up (exception handler) and the commits of the delegates' transactions.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    private static ExceptionHandler handler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** Commits; a transaction refused (e.g. after the state was saved) goes to the installed handler. */
    static void commit(FragmentTransaction transaction) {
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            report(e);
        }
    }

    static void popBackStack(FragmentManager fragmentManager) {
        try {
            fragmentManager.popBackStack();
        } catch (IllegalStateException e) {
            report(e);
        }
    }

    private static void report(IllegalStateException e) {
        if (handler == null) {
            throw e;
        }
        handler.onException(e);
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        /** The stack view is a debugging bubble, which this stand-in does not draw. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        /** Debug mode only drives the stack view, which this stand-in does not draw. */
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public void install() {
            Fragmentation.handler = handler;
        }
    }
}
