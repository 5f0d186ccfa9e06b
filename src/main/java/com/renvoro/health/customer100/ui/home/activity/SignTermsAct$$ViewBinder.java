/*
 * Binds SignTermsAct's title bar: bind finds the required title_bar view, casts it to
 * SimpleTitleBar and stores it in mTitleBar, and unbind sets that field back to null.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SignTermsAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.home.activity.SignTermsAct> implements ButterKnife.ViewBinder<T> {

    public SignTermsAct$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // This fails with the quoted field description if the layout has no title_bar view.
        view = (View) finder.findRequiredView(source, com.renvoro.health.customer100.R.id.title_bar, "field \'mTitleBar\'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(view, com.renvoro.health.customer100.R.id.title_bar, "field \'mTitleBar\'");
    }

    @Override
    public void unbind(T target) {

        target.mTitleBar = null;
    }


}
