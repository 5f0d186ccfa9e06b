/*
 * Callback interface that passes an Android Editable to its implementer.
 */
package com.renvoro.health.customer100.iface;

import android.text.Editable;

public interface TextChangeAfterCallback {
    public void textChangeAfter(Editable s);
}
