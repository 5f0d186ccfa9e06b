/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.renvoro.health.customer100;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.renvoro.health.customer100.permission.JPUSH_MESSAGE";
  }
}
