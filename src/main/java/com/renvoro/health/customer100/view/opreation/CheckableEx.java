/*
 * Contract for selecting every item and returning the IDs of the checked ones.
 */
package com.renvoro.health.customer100.view.opreation;

import java.util.List;

public interface CheckableEx<ID> {
    void checkAll();
    List<ID> getChecked();
}
