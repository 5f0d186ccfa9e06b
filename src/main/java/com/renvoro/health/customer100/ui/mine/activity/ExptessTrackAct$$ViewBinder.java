/*
 * Copies six views out of an inflated layout into the package-visible fields of an
 * ExptessTrackAct, then clears those fields in unbind. Every id and field named here must match
 * the @Bind annotations on the activity.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class ExptessTrackAct$$ViewBinder<T extends ExptessTrackAct> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair first requires a view under the id, then casts it to the field's declared type. The
   * quoted field name only labels the error thrown when a view is missing or of another type, so a
   * layout lacking any of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.exptess_track_status, "field 'exptessTrackStatus'");
    target.exptessTrackStatus = finder.castView(view, R.id.exptess_track_status, "field 'exptessTrackStatus'");
    view = finder.findRequiredView(source, R.id.exptess_track_express_company, "field 'exptessTrackExpressCompany'");
    target.exptessTrackExpressCompany = finder.castView(view, R.id.exptess_track_express_company, "field 'exptessTrackExpressCompany'");
    view = finder.findRequiredView(source, R.id.exptess_track_num, "field 'exptessTrackExpressNum'");
    target.exptessTrackExpressNum = finder.castView(view, R.id.exptess_track_num, "field 'exptessTrackExpressNum'");
    view = finder.findRequiredView(source, R.id.exptess_track_service_phone, "field 'exptessTrackServicePhone'");
    target.exptessTrackServicePhone = finder.castView(view, R.id.exptess_track_service_phone, "field 'exptessTrackServicePhone'");
    view = finder.findRequiredView(source, R.id.exptess_recy, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.exptess_recy, "field 'pullToRefreshRecyclerView'");
  }

  /**
   * Nulling every bound field drops the activity's references to the views; they must not be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.exptessTrackStatus = null;
    target.exptessTrackExpressCompany = null;
    target.exptessTrackExpressNum = null;
    target.exptessTrackServicePhone = null;
    target.pullToRefreshRecyclerView = null;
  }
}
