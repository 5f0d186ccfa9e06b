/*
 * Replaces a null string with a fallback so callers get a non-null value.
 */
package com.renvoro.health.customer100.ui.health.utils;

import android.support.annotation.NonNull;

import com.renvoro.health.customer100.utils.google.guava.Preconditions;

public class SafeValue {
    @NonNull
    public static String safeValue(final String value) {
        return safeValue(value, "");
    }

    @NonNull
    public static String safeValue(final String value, @NonNull String defaultValue) {
        // A non-null value is returned as it is, even if empty; the default is checked only when
        // value is null.
        return value == null ? Preconditions.checkNotNull(defaultValue) : value;
    }
}
