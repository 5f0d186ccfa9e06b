/*
 * Looks up the title bar, input field and list by id in the given source and casts each into the
 * activity's field of the same role, so the activity can use them once bind has run; unbind clears
 * all three references.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class TreatmentHospitalActivity$$ViewBinder<T extends TreatmentHospitalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field for the error ButterKnife raises when a
        // required view is missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        target.mEtInput = (EditText) finder.castView(view, R.id.et_input, "field 'mEtInput'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mEtInput = null;
        target.mRvList = null;
    }
}
