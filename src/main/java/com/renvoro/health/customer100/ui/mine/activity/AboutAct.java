/*
 * Shows the about screen: it supplies its layout to the base activity and makes the title bar's
 * left area close the screen. Taps on four rows go through one id switch to one of four actions: a
 * cache-clearing confirmation popup, a version toast, the help screen, or the help screen with an
 * extra type value. The popup dims the window while it is open, and its dismiss listener restores
 * full brightness.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.utils.CleanMessageUtil;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class AboutAct extends BaseActivity {


    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Translucent title bar mode is turned on only for API 19 and 20, from KitKat up to but
        // not including Lollipop.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * One handler serves all four rows; it relies on the view binder attaching it to exactly these
     * ids.
     */
    @OnClick({R.id.ll_clear_cache, R.id.ll_app_update, R.id.ll_help, R.id.ll_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cache:
                clearChePop();
                break;
            case R.id.ll_app_update:
                // Shows a fixed "already the latest version" message for two seconds; no update
                // check is made here.
                ToastUitl.show("当前已是最新版本",2000);
                break;
            case R.id.ll_help:
                startActivity(  HelpActivity.class);
                break;
            case R.id.ll_user_agreement:
                // The agreement row opens the same help screen as the help row and differs only by
                // the extra type set to "1".
                Bundle b = new Bundle();
                b.putString("type","1");
                startActivity(  HelpActivity.class,b);
                break;

        }
    }

    private void clearChePop() {
        View popupView = View.inflate(this, R.layout.clear_cache_pop, null);
        final PopupWindow pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // A background drawable is set, built from a null bitmap; together with
        // setOutsideTouchable(true), this lets a tap outside the popup dismiss it on platform
        // versions that need a background for that.
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);

        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView confirm = popupView.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both clears run before the success message is shown. The toast call sits in its
                // own try block, so an exception there still lets the popup dismiss.
                CleanMessageUtil.clearAllCache(mContext);
                ShareConfig.clearData( mContext);
                try {
                    ToastUitl.show("清除缓存成功",2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pop.dismiss();


            }
        });
        // Dimming is applied after the popup is shown. The dismiss listener below undoes it
        // whether the popup closes through cancel, confirm or an outside tap.
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);

            }
        });
    }



}
