// Stand-in for MVPArms (not served): Preconditions, as the code names it.
package com.jess.arms.utils;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * checkNotNull.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * checkNotNull with a formatted message.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object[] errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /**
     * checkState with a formatted message.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object[] errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
