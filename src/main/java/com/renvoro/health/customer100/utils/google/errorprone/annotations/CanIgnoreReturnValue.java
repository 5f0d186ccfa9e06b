package com.renvoro.health.customer100.utils.google.errorprone.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Intentionally no-op annotation used to document the cases where a {@code @CheckReturnValue}
 * annotation would otherwise trigger an error. Example usages include
 * {@linkplain com.google.common.collect.ImmutableList.Builder Builders}, {@link
 * java.lang.StringBuilder}, and {@link java.math.BigInteger}.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface CanIgnoreReturnValue {}
