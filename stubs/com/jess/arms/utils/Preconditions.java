// Stand-in for MVPArms (not served): Preconditions.
package com.jess.arms.utils;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The exception's message is the template formatted with the arguments.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object[] errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /**
     * Throws IllegalStateException, with the template formatted with the arguments, unless the
     * expression holds.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object[] errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
