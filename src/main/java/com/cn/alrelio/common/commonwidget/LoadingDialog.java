/*
 * Shows one shared, full-screen loading dialog for the whole app through static methods, using a
 * count so that overlapping show calls reuse it. Each show call raises mCount.
 * cancelDialogForLoading lowers the count and dismisses the dialog only when it falls from one.
 * dissmisAll, or a user cancel, dismisses the dialog at once and resets the count. All public
 * entry points and the show implementation synchronize on the class.
 */
package com.cn.alrelio.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.alrelio.common.R;

public class LoadingDialog {

    /**
     * Created by the first show while mCount is 0 and bound to that caller's Activity; later shows
     * reuse it, even from other activities.
     */
    private static Dialog mLoadingDialog;

    /**
     * Number of show calls not yet balanced by a cancel; 0 means no dialog is up.
     */
    private static int mCount = 0;

    private static TextView mLoadingText;
    /**
     * Text shown once two or more shows overlap, replacing each caller's own message.
     */
    private static String mMultDialogShowMsg = "加载中";

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        showDialogForLoadingImp(context, msg, cancelable);
    }

    public static void showDialogForLoading(Activity context, boolean cancelable) {
        showDialogForLoadingImp(context, "加载中...", cancelable);
    }

    public static void showDialogForLoading(Activity context) {
        showDialogForLoadingImp(context, "加载中...", true);
    }

    // 以计数方式共用同一个对话框，多次显示只需对应次数的取消
    private static synchronized void showDialogForLoadingImp(Activity context, String msg, boolean cancelable) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>showDialogForLoadingImp count:" + getDialogShowCount() + " activity:" + context);
        // Only the first show builds the dialog. For example, show, show, cancel leaves mCount at
        // 1 and the dialog open, and a second cancel dismisses it.
        if (mCount == 0) {
            //get loadingDialogView
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            //get mLoadingText
            mLoadingText = view.findViewById(R.id.id_tv_loading_dialog_text);
            mLoadingText.setText(msg);

            mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // A user cancel closes the dialog, so it clears the whole counter.
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dissmisAll();
                }
            });
            mLoadingDialog.show();
            mCount++;
        } else {
            //第一次见过cancelable是false,但是第二次不是，还是让它cannot取消
            if (!cancelable) mLoadingDialog.setCancelable(false);
            // Later callers' msg is ignored; the shared text switches to the generic message.
            mLoadingText.setText(mMultDialogShowMsg);
            mCount++;
        }
    }

    public static synchronized void cancelDialogForLoading() {
        // Dismisses only on the last outstanding show. With mCount at 0 a cancel does nothing, so
        // extra cancels cannot drive the count below zero.
        if (mCount == 1) {
            mLoadingDialog.dismiss();
            mCount = 0;
        } else if (mCount > 1) {
            mCount--;
        }
    }

    public static synchronized int getDialogShowCount() {
        return mCount;
    }

    public static synchronized void dissmisAll() {
        // The null check covers calls made before any dialog was created.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        mCount = 0;
    }
}
