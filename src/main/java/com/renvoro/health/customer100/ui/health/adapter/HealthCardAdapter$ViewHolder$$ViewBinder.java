/*
 * Looks up the eight views of a health card row by id: title image, Chinese and English titles,
 * details button, card title, card time and both line charts. castView turns each found view into
 * its field's declared type. A missing id fails with a message naming the field.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class HealthCardAdapter$ViewHolder$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.adapter.HealthCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter; each one assigns a single field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_image, "field 'mIvTitleImage'");
    target.mIvTitleImage = finder.castView(view, R.id.iv_title_image, "field 'mIvTitleImage'");
    view = finder.findRequiredView(source, R.id.tv_title_ch, "field 'mTvTitleCh'");
    target.mTvTitleCh = finder.castView(view, R.id.tv_title_ch, "field 'mTvTitleCh'");
    view = finder.findRequiredView(source, R.id.tv_title_en, "field 'mTvTitleEn'");
    target.mTvTitleEn = finder.castView(view, R.id.tv_title_en, "field 'mTvTitleEn'");
    view = finder.findRequiredView(source, R.id.btn_to_view_details, "field 'mBtnToViewDetails'");
    target.mBtnToViewDetails = finder.castView(view, R.id.btn_to_view_details, "field 'mBtnToViewDetails'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'mTvCardTitle'");
    target.mTvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'mTvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'mTvCardTime'");
    target.mTvCardTime = finder.castView(view, R.id.tv_card_time, "field 'mTvCardTime'");
    view = finder.findRequiredView(source, R.id.lcv_high, "field 'mLcvHigh'");
    target.mLcvHigh = finder.castView(view, R.id.lcv_high, "field 'mLcvHigh'");
    view = finder.findRequiredView(source, R.id.lcv_sport, "field 'mLcvSport'");
    target.mLcvSport = finder.castView(view, R.id.lcv_sport, "field 'mLcvSport'");
  }

  /**
   * Releases every view reference held by the holder, so none of the row's views stay reachable
   * through it.
   */
  @Override public void unbind(T target) {
    target.mIvTitleImage = null;
    target.mTvTitleCh = null;
    target.mTvTitleEn = null;
    target.mBtnToViewDetails = null;
    target.mTvCardTitle = null;
    target.mTvCardTime = null;
    target.mLcvHigh = null;
    target.mLcvSport = null;
  }
}
