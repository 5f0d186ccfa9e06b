/*
 * Callback interface that hands a single string key to its implementer.
 */
package com.renvoro.health.customer100.iface;

public interface EditContent {

	  public   void editContextText(String key);
}
