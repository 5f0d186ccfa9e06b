/*
 * Callback interface that hands a single boolean flag to its implementer.
 */
package com.renvoro.health.customer100.iface;

public interface EditCallBack {

	  public   void editcahnge(boolean isn);
}
