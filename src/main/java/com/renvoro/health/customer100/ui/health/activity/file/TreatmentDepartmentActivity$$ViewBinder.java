/*
 * Finds TreatmentDepartmentActivity's title bar, search box and list in the layout, casts each to
 * its field's type and stores it on the activity, and unbind sets the three fields back to null. A
 * missing id or a view of the wrong type makes bind throw with the quoted field name, so the
 * activity never runs with these fields null after binding.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class TreatmentDepartmentActivity$$ViewBinder<T extends TreatmentDepartmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mEtInput = null;
        target.mRvList = null;
    }
}
