/*
 * Connects ClinicDetailAct's view fields and its click handler to the inflated layout. bind looks
 * up each layout id through the Finder on the given source, casts the found view to the field's
 * declared type and stores it on the target. Three of the ids also get a click listener that
 * forwards to the target's onViewClicked, which tells them apart by view id. unbind clears the
 * same fourteen fields, so bind must run before the fields are used and unbind only once the views
 * are no longer needed.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.hymane.expandtextview.ExpandTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ClinicDetailAct$$ViewBinder<T extends ClinicDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and uses the quoted description in
   * its message. A layout change that drops one of these ids therefore breaks binding at once
   * instead of leaving a null field. Each lookup reuses the single view variable, so it only ever
   * holds the most recent view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.clinic_detail_ratingbar, "field 'materialRatingBar'");
    target.materialRatingBar = finder.castView(view, R.id.clinic_detail_ratingbar, "field 'materialRatingBar'");
    view = finder.findRequiredView(source, R.id.clinic_detail_iv_environment, "field 'clinicDetailEnvironment'");
    target.clinicDetailEnvironment = finder.castView(view, R.id.clinic_detail_iv_environment, "field 'clinicDetailEnvironment'");
    view = finder.findRequiredView(source, R.id.clinic_detail_iv_environment1, "field 'clinicDetailEnvironment1'");
    target.clinicDetailEnvironment1 = finder.castView(view, R.id.clinic_detail_iv_environment1, "field 'clinicDetailEnvironment1'");
    view = finder.findRequiredView(source, R.id.clinic_detail_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.clinic_detail_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.clinic_detail_clinic_environment_recyclerView, "field 'clinicEnvironmentRecyclerView'");
    target.clinicEnvironmentRecyclerView = finder.castView(view, R.id.clinic_detail_clinic_environment_recyclerView, "field 'clinicEnvironmentRecyclerView'");
    view = finder.findRequiredView(source, R.id.clinic_detail_iv_loc, "field 'clinicLoc'");
    target.clinicLoc = finder.castView(view, R.id.clinic_detail_iv_loc, "field 'clinicLoc'");
    // id_more is looked up once and used twice: the cast result fills clinicMore and the same view
    // gets the click listener. That is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.id_more, "field 'clinicMore' and method 'onViewClicked'");
    target.clinicMore = finder.castView(view, R.id.id_more, "field 'clinicMore'");
    // DebouncingOnClickListener filters rapid repeat taps and passes the tapped view on unchanged,
    // which onViewClicked needs to pick its branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_clinic_name, "field 'clinicName'");
    target.clinicName = finder.castView(view, R.id.clinic_detail_tv_clinic_name, "field 'clinicName'");
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_openingHours, "field 'openingHours'");
    target.openingHours = finder.castView(view, R.id.clinic_detail_tv_openingHours, "field 'openingHours'");
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_clinicIntroduce, "field 'clinicIntroduceDetail'");
    target.clinicIntroduceDetail = finder.castView(view, R.id.clinic_detail_tv_clinicIntroduce, "field 'clinicIntroduceDetail'");
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_classify, "field 'clinicClassify'");
    target.clinicClassify = finder.castView(view, R.id.clinic_detail_tv_classify, "field 'clinicClassify'");
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_clinictype, "field 'clinicType'");
    target.clinicType = finder.castView(view, R.id.clinic_detail_tv_clinictype, "field 'clinicType'");
    view = finder.findRequiredView(source, R.id.clinic_detail_tv_clinicStatus, "field 'clinicStatus'");
    target.clinicStatus = finder.castView(view, R.id.clinic_detail_tv_clinicStatus, "field 'clinicStatus'");
    // go_three and clinic_detail_call have no field; they are only looked up so a listener can be
    // attached, and unbind does not touch them.
    view = finder.findRequiredView(source, R.id.go_three, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.clinic_detail_call, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are reset to null; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.materialRatingBar = null;
    target.clinicDetailEnvironment = null;
    target.clinicDetailEnvironment1 = null;
    target.recyclerView = null;
    target.clinicEnvironmentRecyclerView = null;
    target.clinicLoc = null;
    target.clinicMore = null;
    target.clinicName = null;
    target.openingHours = null;
    target.clinicIntroduceDetail = null;
    target.clinicClassify = null;
    target.clinicType = null;
    target.clinicStatus = null;
  }
}
