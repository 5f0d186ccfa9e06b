/*
 * Guard helpers that throw an exception matching the kind of failed check and otherwise return
 * silently. Message objects are turned into text only when a check fails.
 */
package com.renvoro.health.customer100.utils.google.guava;

import com.renvoro.health.customer100.utils.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 参数与状态检查，不满足时抛出异常
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf makes a null message the text "null" rather than causing a second
            // exception.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returning the argument allows inline use, such as this.x = checkNotNull(x). The
        // annotation marks ignoring the result as acceptable.
        return reference;
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
