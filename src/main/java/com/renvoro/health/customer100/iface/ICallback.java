/*
 * Generic callback that passes any number of untyped objects to its implementer.
 */
package com.renvoro.health.customer100.iface;

public interface ICallback {
	public void onCallback(Object... objs);
}
