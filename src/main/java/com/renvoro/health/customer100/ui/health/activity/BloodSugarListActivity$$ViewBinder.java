/*
 * Connects the blood sugar list screen's layout to its fields and its click handler. bind looks up
 * each view id in the source, casts it to the field's type and stores it on the target. The four
 * bottom action layouts also get listeners, and all of them forward to the same onOperationClicked
 * method, which tells them apart by id. unbind clears the same seven fields.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BloodSugarListActivity$$ViewBinder<T extends BloodSugarListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // inflated layout. A layout missing any of these views therefore fails at bind time, not
        // later with a null field.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");

        view = finder.findRequiredView(source, R.id.ll_click_record, "field 'mLlClickRecord' and method 'onOperationClicked'");
        target.mLlClickRecord = finder.castView(view, R.id.ll_click_record, "field 'mLlClickRecord'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap on an action runs onOperationClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOperationClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_measure, "field 'mLlClickMeasure' and method 'onOperationClicked'");
        target.mLlClickMeasure = finder.castView(view, R.id.ll_click_measure, "field 'mLlClickMeasure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOperationClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
        target.mLlClickSelectAll = finder.castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOperationClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
        target.mLlClickDelete = finder.castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOperationClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the target's references to its views, and any later use
        // of these fields sees null.
        target.mTitleBar = null;
        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mLlClickRecord = null;
        target.mLlClickMeasure = null;
        target.mLlClickSelectAll = null;
        target.mLlClickDelete = null;
    }
}
