/*
 * Connects DoctorInfoAct's layout views to its fields and its click handler, and clears those
 * fields again. bind looks up each view by id in source, casts it and stores ten of them on the
 * target. It gives six views a debouncing click listener that passes the clicked view to
 * target.onViewClicked, so one handler tells them apart by id. unbind sets the ten fields back to
 * null; the listeners added in bind stay on the views.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class DoctorInfoAct$$ViewBinder<T extends DoctorInfoAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is cast and stored before the next
        // lookup replaces it.
        View view;
        // The quoted text only labels this binding in the library's error. A required view missing
        // from source makes bind fail instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.doctor_info_head, "field 'doctorHead'");
        // castView casts to the field's declared type, so a view of another type at this id fails
        // here, with the same label in the message.
        target.doctorHead = finder.castView(view, R.id.doctor_info_head, "field 'doctorHead'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_name, "field 'doctorName'");
        target.doctorName = finder.castView(view, R.id.doctor_info_tv_name, "field 'doctorName'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_sectionOffice, "field 'doctorSectionOffice'");
        target.doctorSectionOffice = finder.castView(view, R.id.doctor_info_tv_sectionOffice, "field 'doctorSectionOffice'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_loc, "field 'doctorLoc'");
        target.doctorLoc = finder.castView(view, R.id.doctor_info_tv_loc, "field 'doctorLoc'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_education, "field 'doctorEducation'");
        target.doctorEducation = finder.castView(view, R.id.doctor_info_tv_education, "field 'doctorEducation'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_introduced, "field 'doctorIntroduced'");
        target.doctorIntroduced = finder.castView(view, R.id.doctor_info_tv_introduced, "field 'doctorIntroduced'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_selfDescription, "field 'doctorSelfDescription'");
        target.doctorSelfDescription = finder.castView(view, R.id.doctor_info_tv_selfDescription, "field 'doctorSelfDescription'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_Speciality, "field 'doctorSpeciality'");
        target.doctorSpeciality = finder.castView(view, R.id.doctor_info_tv_Speciality, "field 'doctorSpeciality'");
        view = finder.findRequiredView(source, R.id.doctor_info_tv_authorizedType, "field 'doctorAuthorizedType'");
        target.doctorAuthorizedType = finder.castView(view, R.id.doctor_info_tv_authorizedType, "field 'doctorAuthorizedType'");
        // This view is both stored in a field and made clickable, so its label names both
        // bindings.
        view = finder.findRequiredView(source, R.id.doctor_info_attenttion, "field 'doctorAttenttion' and method 'onViewClicked'");
        target.doctorAttenttion = finder.castView(view, R.id.doctor_info_attenttion, "field 'doctorAttenttion'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks are not kept in a field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.doctor_info_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_click_doctor_info_location, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_click_call_doctor, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_click_sign_doctor, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.doctor_info_doctor_conversation, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the ten field references are cleared; code that reads them after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        target.doctorHead = null;
        target.doctorName = null;
        target.doctorSectionOffice = null;
        target.doctorLoc = null;
        target.doctorEducation = null;
        target.doctorIntroduced = null;
        target.doctorSelfDescription = null;
        target.doctorSpeciality = null;
        target.doctorAuthorizedType = null;
        target.doctorAttenttion = null;
    }
}
