/*
 * Each view is found by id and cast into the matching ChatActivity field. findRequiredView fails
 * at bind time when the layout lacks a view, and the quoted names appear only in that error.
 * Binding must run after the activity's layout is set. Ids and field names here must stay in step
 * with the @Bind and @OnClick declarations in ChatActivity.
 */
package com.renvoro.health.customer100.huanxin.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

/**
 * Binds ChatActivity's title bar, message list and input, and routes the send and location
 * buttons to onViewClicked.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.chat_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.chat_recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.chat_et_message, "field 'etMessage'");
        target.etMessage = finder.castView(view, R.id.chat_et_message, "field 'etMessage'");
        view = finder.findRequiredView(source, R.id.chat_btn_send, "method 'onViewClicked'");
        // The debouncing listener ignores a click that lands right after an earlier one, so a
        // quick double tap on send goes through once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chat_btn_location, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on both buttons and still reach
        // the target.
        target.mTitleBar = null;
        target.recyclerView = null;
        target.etMessage = null;
    }
}
