// Stand-in for the jzxiang pickerview library (not served by any registry here): receives the time chosen in the picker dialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    /** Called when the user confirms; millseconds is the chosen time. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
