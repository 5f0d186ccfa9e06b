/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutResource, binds views to
 * the inflated root and builds the presenter through BaseActivity.newPresenter, then calls
 * initPresenter and initView. The presenter lives with the view, not the fragment: onDestroyView
 * releases it, so a fragment whose view is rebuilt gets a fresh presenter.
 */
package com.cn.alrelio.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvoro.health.customer100.utils.AntiShake;

import butterknife.ButterKnife;

/**
 * 基类Fragment：布局来自getLayoutResource()，presenter的mContext为所在Activity
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    public AntiShake util = new AntiShake();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = BaseActivity.newPresenter(getClass());
        if (mPresenter != null) {
            // The presenter's context is the host activity, which is already attached by the time
            // onCreateView runs.
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void setBackgroundAlpha(float alpha) {
        BaseActivity.setBackgroundAlpha(getActivity(), alpha);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
