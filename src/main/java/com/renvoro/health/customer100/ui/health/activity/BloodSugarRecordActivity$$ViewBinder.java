/*
 * Binds the blood sugar record screen's views to the target activity's fields, wires its click
 * handlers, and clears those fields again on unbind. bind looks up each view by id from the source
 * through the Finder and casts it into the matching field. It attaches debouncing listeners so
 * that three row layouts route to onViewClicked with the clicked view, and the confirm button
 * routes to onConfirmClicked. Every lookup is a required one, so binding fails if the layout lacks
 * any of these ids.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class BloodSugarRecordActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.BloodSugarRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
		target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
		view = finder.findRequiredView(source, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
		target.mTvAmPmTime = finder.castView(view, R.id.tv_am_pm_time, "field 'mTvAmPmTime'");
		view = finder.findRequiredView(source, R.id.tv_meal_time_status, "field 'mTvMealTimeStatus'");
		target.mTvMealTimeStatus = finder.castView(view, R.id.tv_meal_time_status, "field 'mTvMealTimeStatus'");
		view = finder.findRequiredView(source, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
		target.mTvBloodSugar = finder.castView(view, R.id.tv_blood_sugar, "field 'mTvBloodSugar'");
		view = finder.findRequiredView(source, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
		target.mRlvRulerView = finder.castView(view, R.id.rlv_ruler_view, "field 'mRlvRulerView'");
		// The three row ids share one handler, and onViewClicked tells them apart by the id of the
		// view passed in.
		view = finder.findRequiredView(source, R.id.ll_click_date, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_click_am_pm_time, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_click_meal_time_status, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// The confirm listener drops the clicked view because onConfirmClicked takes no argument.
		view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onConfirmClicked();
			}
		});
	}
	/**
	 * Only the six view fields are nulled; unbind does not touch the click listeners set on the
	 * views.
	 */
	@Override public void unbind(T target) {
		target.mTitleBar = null;
		target.mTvDate = null;
		target.mTvAmPmTime = null;
		target.mTvMealTimeStatus = null;
		target.mTvBloodSugar = null;
		target.mRlvRulerView = null;
	}
}
