/*
 * Connects SearchAct to its inflated layout. bind looks up each view by id in source, casts it to
 * the type of the matching SearchAct field and stores it there. It then sends clicks on five
 * container views to SearchAct.onViewClicked. unbind clears the same thirteen field references so
 * the activity no longer holds its views, while the click listeners stay attached to the views.
 * bind must run before any SearchAct code reads those fields.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class SearchAct$$ViewBinder<T extends SearchAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field before the next
    // findRequiredView call overwrites the local.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so every id here must exist in the layout. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    // The quoted text is only the description used in failure messages; the field assignment
    // itself is plain Java and needs the field to be visible from this package.
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_no_data, "field 'searchNoData'");
    target.searchNoData = finder.castView(view, R.id.search_no_data, "field 'searchNoData'");
    view = finder.findRequiredView(source, R.id.search_layout_search, "field 'searchLinlayout'");
    target.searchLinlayout = finder.castView(view, R.id.search_layout_search, "field 'searchLinlayout'");
    view = finder.findRequiredView(source, R.id.search_recyclerView, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.search_recyclerView, "field 'pullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.search_all_classify, "field 'tvAllClassify'");
    target.tvAllClassify = finder.castView(view, R.id.search_all_classify, "field 'tvAllClassify'");
    view = finder.findRequiredView(source, R.id.search_city, "field 'tvSearchCity'");
    target.tvSearchCity = finder.castView(view, R.id.search_city, "field 'tvSearchCity'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.search_cb_sort, "field 'cbSort'");
    target.cbSort = finder.castView(view, R.id.search_cb_sort, "field 'cbSort'");
    view = finder.findRequiredView(source, R.id.search_cb_all_classify, "field 'cbAllClassify'");
    target.cbAllClassify = finder.castView(view, R.id.search_cb_all_classify, "field 'cbAllClassify'");
    view = finder.findRequiredView(source, R.id.search_cb_city, "field 'cbSearchCity'");
    target.cbSearchCity = finder.castView(view, R.id.search_cb_city, "field 'cbSearchCity'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    // All five click bindings forward to the same onViewClicked, which tells them apart by view
    // id. DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    view = finder.findRequiredView(source, R.id.layout_search_sort, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_all_classify, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_city, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_clean, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_iv_scan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind; after this, SearchAct code that touches any of
    // them sees null.
    target.mMapView = null;
    target.mTitle = null;
    target.searchNoData = null;
    target.searchLinlayout = null;
    target.pullToRefreshRecyclerView = null;
    target.tvSearch = null;
    target.tvAllClassify = null;
    target.tvSearchCity = null;
    target.scrollableLayout = null;
    target.cbSort = null;
    target.cbAllClassify = null;
    target.cbSearchCity = null;
    target.searchLayout = null;
  }
}
