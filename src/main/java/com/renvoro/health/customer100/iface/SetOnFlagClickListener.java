/*
 * Listener interface that passes a single int flag to its implementer.
 */
package com.renvoro.health.customer100.iface;

public interface SetOnFlagClickListener {
	
	public void OnFlagClickListener(int flag);

}
