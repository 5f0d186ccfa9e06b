package com.renvoro.health.customer100;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.alrelio.common.base.BaseActivity;

/**
 * 主界面：首页、设备、健康、我的四个标签
 */
public class MainActivity extends BaseActivity {
    private static MainActivity instance;
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_device, R.id.main_tab_health, R.id.main_tab_mine};
    private static final int[] TITLES = {R.string.tab_home, R.string.tab_device, R.string.tab_health, R.string.tab_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private RadioGroup tabs;
    private int current = -1;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        instance = this;
        for (int i = 0; i < TABS.length; i++) {
            fragments[i] = TabPlaceholder.newInstance(TITLES[i]);
        }
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
        setCurrentFragment(0);
    }

    /**
     * 切换到第index个标签
     */
    public void setCurrentFragment(int index) {
        tabs.check(TABS[index]);
    }

    private void showFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_container, fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 尚未接入的标签页：只显示标签名
     */
    public static class TabPlaceholder extends Fragment {
        static TabPlaceholder newInstance(int title) {
            TabPlaceholder fragment = new TabPlaceholder();
            Bundle args = new Bundle();
            args.putInt("title", title);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(getArguments().getInt("title"));
            return view;
        }
    }
}
