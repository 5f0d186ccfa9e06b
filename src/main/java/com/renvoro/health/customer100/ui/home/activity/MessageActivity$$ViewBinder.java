/*
 * Attaches MessageActivity's three views to its fields and detaches them again.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

/**
 * Binds MessageActivity's title bar, conversation list and empty hint.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines looks the view up by id, failing with the quoted field description if
        // the layout lacks it. It then casts the view to the field's type and stores it on the
        // target.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.message_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.message_recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.message_no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.message_no_data, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views, so any later access to
        // them finds null.
        target.mTitleBar = null;
        target.recyclerView = null;
        target.noData = null;
    }
}
