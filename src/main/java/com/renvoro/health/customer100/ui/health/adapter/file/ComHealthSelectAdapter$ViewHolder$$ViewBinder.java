/*
 * Looks up the three views of a selectable name row by resource id and stores them in the holder's
 * fields. Each field name quoted in the lookup calls shows up in the lookup's message when the row
 * layout lacks that id.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

public class ComHealthSelectAdapter$ViewHolder$$ViewBinder<T extends ComHealthSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.ll_click_item, "field 'mLlClickItem'");
    target.mLlClickItem = finder.castView(view, R.id.ll_click_item, "field 'mLlClickItem'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views, which means it
   * cannot be bound or clicked after this.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mIvSelect = null;
    target.mLlClickItem = null;
  }
}
