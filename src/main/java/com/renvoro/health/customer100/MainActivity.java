/*
 * Hosts the four main tabs as fragments in one container, switching them by hiding and showing so
 * each keeps its state. initView creates the fragments, wires the radio group and checks the first
 * tab, which adds all four at once. Incoming chat messages and every resume refresh the unread
 * count on the home tab's label. A static instance lets other screens reach this activity and its
 * device fragment while it exists.
 */
package com.renvoro.health.customer100;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.alrelio.common.base.BaseActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.renvoro.health.customer100.ui.device.fragment.DeviceFragment;
import com.renvoro.health.customer100.ui.health.HealthFragment;
import com.renvoro.health.customer100.ui.home.fragment.HomeFragment;
import com.renvoro.health.customer100.ui.mine.fragment.MineFragment;

import java.util.List;

/**
 * 主界面：首页、设备、健康、我的四个标签
 */
public class MainActivity extends BaseActivity {
    private static MainActivity instance;
    /**
     * Radio button ids in the same order as fragments, so one index picks both.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_device, R.id.main_tab_health, R.id.main_tab_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private RadioGroup tabs;
    /**
     * Index of the shown fragment; -1 means none added yet, which makes the first showFragment add
     * all four.
     */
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
        fragments[0] = new HomeFragment();
        fragments[1] = new DeviceFragment();
        fragments[2] = new HealthFragment();
        fragments[3] = new MineFragment();
        tabs = findViewById(R.id.main_tabs);
        // Every selection change, including those made by setCurrentFragment, arrives here, so
        // showFragment is the one place a tab switch happens.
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
        // Checking the first tab fires the listener above, which adds all fragments and shows the
        // home page.
        setCurrentFragment(0);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The listener may be called off the main thread, so the label is touched only on the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUnreadLabel();
                }
            });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    /**
     * 首页消息行的未读数：聊天账号所有会话的未读消息
     */
    public void updateUnreadLabel() {
        // The label is taken from the home fragment and may be null, in which case nothing changes
        // until the next message or resume.
        TextView label = ((HomeFragment) fragments[0]).unreadLabel;
        if (label != null) {
            int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
            // Counts above 99 show as "99+", so 150 gives "99+"; zero hides the label but keeps
            // its space.
            label.setText(count > 99 ? "99+" : String.valueOf(count));
            label.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public DeviceFragment getDeviceFragment() {
        return (DeviceFragment) fragments[1];
    }

    /**
     * 切换到第index个标签
     */
    public void setCurrentFragment(int index) {
        // Index must be 0 to 3; checking the already selected tab does not fire the listener, and
        // showFragment would ignore it anyway.
        tabs.check(TABS[index]);
    }

    private void showFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current < 0) {
            // 四个标签一开始都加上：我的页保存的余额等，其他页面也要用
            for (Fragment fragment : fragments) {
                transaction.add(R.id.main_container, fragment).hide(fragment);
            }
        } else {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]);
        // Allows committing after state is saved; the switch may then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    @Override
    protected void onDestroy() {
        // Removed first so that messages no longer reach a destroyed screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
