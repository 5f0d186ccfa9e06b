/*
 * Connects BodyWeightListActivity's view fields to the inflated layout and sends clicks on its
 * four action rows to onOperationClicked. bind finds each required view by id in source, casts it
 * to the field's type and assigns it to target. The four LinearLayout rows also get a
 * DebouncingOnClickListener. unbind clears the same seven fields so the activity keeps no view
 * references after teardown.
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

public class BodyWeightListActivity$$ViewBinder<T extends BodyWeightListActivity> implements ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView throws, naming the field, if the id is not in source, and castView
        // throws if the view has another type. A layout missing any of these ids therefore fails
        // here at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        // The description names both the field and the click method, so a missing row reports both
        // bindings; the listener goes on the same view that is stored in the field.
        view = finder.findRequiredView(source, R.id.ll_click_record, "field 'mLlClickRecord' and method 'onOperationClicked'");
        target.mLlClickRecord = (LinearLayout) finder.castView(view, R.id.ll_click_record, "field 'mLlClickRecord'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onOperationClicked once; the tapped view p0 is passed on so
        // the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOperationClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_measure, "field 'mLlClickMeasure' and method 'onOperationClicked'");
        target.mLlClickMeasure = (LinearLayout) finder.castView(view, R.id.ll_click_measure, "field 'mLlClickMeasure'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOperationClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
        target.mLlClickSelectAll = (LinearLayout) finder.castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOperationClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
        target.mLlClickDelete = (LinearLayout) finder.castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOperationClicked(p0);
            }
        });
    }
    
    @Override
    public void unbind(T target)
    {
        // Only the fields are nulled; the click listeners stay on the views and still reach
        // target.
        target.mTitleBar = null;
        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mLlClickRecord = null;
        target.mLlClickMeasure = null;
        target.mLlClickSelectAll = null;
        target.mLlClickDelete = null;
    }
}
