/*
 * Callbacks for a dialog's two buttons; each receives the clicked view.
 */
package com.cn.alrelio.common.commonwidget.dialog.dialoginterface;

import android.view.View;

/**
 * 对话框左右按钮的回调
 */
public interface DialogButtonListener {
    void positiveListener(View view);

    void negativeListener(View view);
}
