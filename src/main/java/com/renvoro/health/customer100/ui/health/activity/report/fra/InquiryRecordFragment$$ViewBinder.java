/*
 * Binds InquiryRecordFragment's list and refresh layout fields by id, failing if either id is
 * missing, and nulls both in unbind; no click handlers are wired.
 */
package com.renvoro.health.customer100.ui.health.activity.report.fra;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class InquiryRecordFragment$$ViewBinder<T extends InquiryRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    /**
     * Clearing the fields drops the fragment's references to the old view tree.
     */
    @Override
    public void unbind(T target) {
        target.mRvList = null;
        target.mRefreshLayout = null;
    }
}
