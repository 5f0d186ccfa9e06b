/*
 * Connects the views in DoctorLocationAct's layout to its fields and sends taps on two controls to
 * its onViewClicked handler. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. It then puts a click listener on the back control and the navigation
 * control. unbind clears only the eight view fields; the click listeners stay on the views.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.renvoro.health.customer100.R;

/**
 * The type bound ties this binder to DoctorLocationAct and its subclasses, so every field it
 * writes must stay visible to this package.
 */
public class DoctorLocationAct$$ViewBinder<T extends DoctorLocationAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null when the id is absent from the layout; it fails with a
    // message naming the quoted field, so removing a view from the layout breaks binding at once.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.doctor_location_head, "field 'locationHead'");
    target.locationHead = finder.castView(view, R.id.doctor_location_head, "field 'locationHead'");
    view = finder.findRequiredView(source, R.id.doctor_location_info, "field 'doctorLocationInfo'");
    target.doctorLocationInfo = finder.castView(view, R.id.doctor_location_info, "field 'doctorLocationInfo'");
    view = finder.findRequiredView(source, R.id.doctor_loc_loc, "field 'doctorLocLoc'");
    target.doctorLocLoc = finder.castView(view, R.id.doctor_loc_loc, "field 'doctorLocLoc'");
    view = finder.findRequiredView(source, R.id.doctor_loc_name, "field 'doctorLocName'");
    target.doctorLocName = finder.castView(view, R.id.doctor_loc_name, "field 'doctorLocName'");
    view = finder.findRequiredView(source, R.id.doctor_loc_distance, "field 'doctorLocDistance'");
    target.doctorLocDistance = finder.castView(view, R.id.doctor_loc_distance, "field 'doctorLocDistance'");
    view = finder.findRequiredView(source, R.id.doctor_loc_time, "field 'doctorLocTime'");
    target.doctorLocTime = finder.castView(view, R.id.doctor_loc_time, "field 'doctorLocTime'");
    view = finder.findRequiredView(source, R.id.skilled_in, "field 'doctorSkilledIn'");
    target.doctorSkilledIn = finder.castView(view, R.id.skilled_in, "field 'doctorSkilledIn'");
    view = finder.findRequiredView(source, R.id.doctor_info_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one quick double tap cannot start two navigation intents or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both controls share one handler, and onViewClicked tells them apart by switching on the view
    // id, so a new id here also needs a case there.
    view = finder.findRequiredView(source, R.id.coctor_loc_go_three, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Views are dropped so the activity no longer holds them after teardown; the anonymous click
   * listeners keep their own reference to target.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.locationHead = null;
    target.doctorLocationInfo = null;
    target.doctorLocLoc = null;
    target.doctorLocName = null;
    target.doctorLocDistance = null;
    target.doctorLocTime = null;
    target.doctorSkilledIn = null;
  }
}
