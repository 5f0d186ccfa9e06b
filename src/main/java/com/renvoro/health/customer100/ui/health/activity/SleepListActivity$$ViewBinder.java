/*
 * Binds a SleepListActivity to its layout. bind finds five views by id in the source, casts each
 * to its field's type and writes it straight into the activity. It also gives the select-all and
 * delete rows click listeners that both forward to onOperationClicked. unbind clears the same five
 * fields. Because this class assigns the fields directly, they must stay non-private and in this
 * package.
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

public class SleepListActivity$$ViewBinder<T extends SleepListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
		target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.ll_click_select_all, "field 'mLlClickSelectAll' and method 'onOperationClicked'");
		target.mLlClickSelectAll = finder.castView(view, R.id.ll_click_select_all, "field 'mLlClickSelectAll'");
		// The debouncing listener drops taps that follow too quickly, so a burst of taps does not
		// trigger repeated select-all or delete actions.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onOperationClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_click_delete, "field 'mLlClickDelete' and method 'onOperationClicked'");
		target.mLlClickDelete = finder.castView(view, R.id.ll_click_delete, "field 'mLlClickDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onOperationClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
		target.mRvList = null;
		target.mRefreshLayout = null;
		target.mLlClickSelectAll = null;
		target.mLlClickDelete = null;
	}
}
