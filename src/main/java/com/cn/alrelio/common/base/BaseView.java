/*
 * View callbacks for showing and stopping loading, error tips and failure messages.
 */
package com.cn.alrelio.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);

    void getFaildMsg(String msg);
}
