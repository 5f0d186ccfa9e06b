/*
 * Shows the signing terms layout under a title bar whose left area closes the screen. It uses no
 * presenter, so initPresenter does nothing, and mTitleBar must be bound before initView sets the
 * listener.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SignTermsAct extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_terms;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
