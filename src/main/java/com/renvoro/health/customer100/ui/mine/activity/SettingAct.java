/*
 * Shows a settings screen with six switches. Four of them set who can see kinds of the user's
 * data: each change builds a SetInformationVisibleSend with the stored token and phone, a work
 * type code and state "1" or "0", and hands it to the presenter. getInformationVisibleMsg sets the
 * same four boxes from a list of states. The other two switches store "1" or "0" under
 * MESSAGE_TYPE and ACTIVITY_TYPE in shared preferences, and onResume reads those values back into
 * the boxes. Because setChecked on a CompoundButton calls its listener when the state changes,
 * loading from either source can also trigger the matching save.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.GetInformationVisibleData;
import com.renvoro.health.customer100.ui.mine.bean.SetInformationVisibleSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.SettingContract;
import com.renvoro.health.customer100.ui.mine.presenter.SettingPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.SharedPreferencesUtils;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.List;

/**
 *@类的描述:设置
 */

public class SettingAct extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @Bind(R.id.cb_personal_data)
    CheckBox cb_personal_data;
    @Bind(R.id.cb_careData_reports)
    CheckBox cb_careData_reports;
    @Bind(R.id.cb_health_data)
    CheckBox cb_health_data;
    @Bind(R.id.cb_electronic_archives)
    CheckBox cb_electronic_archives;
    @Bind(R.id.cb_message_notification)
    CheckBox cb_message_notification;
    @Bind(R.id.cb_activities_to_push)
    CheckBox cb_activities_to_push;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    /**
     * token and mobile are read once in initPresenter and copied into every request the visibility
     * switches send.
     */
    String token;
    String mobile;
    /**
     * dVisible and dGone are the state codes sent with a visibility change. A state read back is
     * treated as hidden only when it equals "0".
     */
    String dVisible = "1";
    String dGone = "0";
    /**
     * msgType and actType hold the last values onResume read from preferences, which is "" when
     * nothing was stored yet.
     */
    String msgType = "";
    String actType = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        token = ShareConfig.getToken(mContext);
        mobile = ShareConfig.getPhone(mContext);

        // The request for the current visibility states carries only the token and phone, with no
        // work type.
        UserInfoSend userinfo = new UserInfoSend();
        userinfo.setToken(token);
        userinfo.setMobile(mobile);
        mPresenter.getInformationVisible(userinfo);

    }

    @Override
    public void initView() {
        // Tapping the title bar's left area closes the screen.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Translucent title bar mode is turned on only from KitKat (API 19) up to, but not
        // including, Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        /**
         * 开关
         */
        cb_personal_data.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Work type codes pair with switches as follows: "-1" personal data, "-4" care
                // data reports, "-2" health data and "-3" electronic archives.
                // getInformationVisibleMsg uses the same pairs. Both branches send a request and
                // differ only in the state.
                SetInformationVisibleSend personal_data = new SetInformationVisibleSend();
                personal_data.setToken(token);
                personal_data.setMobile(mobile);
                personal_data.setWorkType("-1");
                if (cb_personal_data.isChecked()) {
                    personal_data.setState(dVisible);
                    mPresenter.setInformationVisible(personal_data);
                } else {
                    personal_data.setState(dGone);
                    mPresenter.setInformationVisible(personal_data);
                }
            }
        });
        cb_careData_reports.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SetInformationVisibleSend careData_reports = new SetInformationVisibleSend();
                careData_reports.setToken(token);
                careData_reports.setMobile(mobile);
                careData_reports.setWorkType("-4");
                if (cb_careData_reports.isChecked()) {
                    careData_reports.setState(dVisible);
                    mPresenter.setInformationVisible(careData_reports);
                } else {
                    careData_reports.setState(dGone);
                    mPresenter.setInformationVisible(careData_reports);
                }
            }
        });
        cb_health_data.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SetInformationVisibleSend health_data = new SetInformationVisibleSend();
                health_data.setToken(token);
                health_data.setMobile(mobile);
                health_data.setWorkType("-2");
                if (cb_health_data.isChecked()) {
                    health_data.setState(dVisible);
                    mPresenter.setInformationVisible(health_data);
                } else {
                    health_data.setState(dGone);
                    mPresenter.setInformationVisible(health_data);
                }
            }
        });
        cb_electronic_archives.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SetInformationVisibleSend electronic_archives = new SetInformationVisibleSend();
                electronic_archives.setToken(token);
                electronic_archives.setMobile(mobile);
                electronic_archives.setWorkType("-3");
                if (cb_electronic_archives.isChecked()) {
                    electronic_archives.setState(dVisible);
                    mPresenter.setInformationVisible(electronic_archives);
                } else {
                    electronic_archives.setState(dGone);
                    mPresenter.setInformationVisible(electronic_archives);
                }
            }
        });
        cb_message_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two notification switches stay on the device: checked stores "1", unchecked
                // stores "0", and nothing goes to the presenter.
                if (cb_message_notification.isChecked()) {
                    SharedPreferencesUtils.setParam(SettingAct.this, "MESSAGE_TYPE", "1");
                    Log.i("settings", "onCheckedChanged: 11111");
                } else {
                    SharedPreferencesUtils.setParam(SettingAct.this, "MESSAGE_TYPE", "0");
                    Log.i("settings", "onCheckedChanged: 2222");
                }
            }
        });
        cb_activities_to_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_activities_to_push.isChecked()) {
                    SharedPreferencesUtils.setParam(SettingAct.this, "ACTIVITY_TYPE", "1");
                    Log.i("settings", "onCheckedChanged: 11111");
                } else {
                    SharedPreferencesUtils.setParam(SettingAct.this, "ACTIVITY_TYPE", "0");
                    Log.i("settings", "onCheckedChanged: 2222");

                }
            }
        });

    }

    /**
     * Only the ll_visible row is routed here, and it passes WhoCanSeeAct to the base activity's
     * startActivity(Class).
     */
    @OnClick({R.id.ll_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_visible:
                startActivity(WhoCanSeeAct.class);
                break;
        }

    }

    /**
     * The loading and error callbacks of the view contract leave the screen unchanged.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void getFaildMsg(String str) {
        //获取失败原因
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("settings", "onCheckedChanged: 33333");
        // A key never written reads as "", which is not "0", so both switches start checked. For
        // example, "" checks the box and "0" clears it. Checking a box that was clear fires its
        // listener, which then stores "1".
        msgType = (String) SharedPreferencesUtils.getParam(this, "MESSAGE_TYPE", "");
        actType = (String) SharedPreferencesUtils.getParam(this, "ACTIVITY_TYPE", "");
        Log.i("settings", "onResume: " + msgType + "**" + actType);
        if (msgType.equals("0")) {
            cb_message_notification.setChecked(false);
        } else {
            cb_message_notification.setChecked(true);
        }
        if (actType.equals("0")) {
            cb_activities_to_push.setChecked(false);
        } else {
            cb_activities_to_push.setChecked(true);
        }
    }

    @Override
    public void getInformationVisibleMsg(List<GetInformationVisibleData> result) {
        // A null list leaves all four boxes as they are, and entries whose work type matches none
        // of the four codes are skipped. If the list holds the same work type twice, the later
        // entry decides.
        if (result != null) {
            for (int ii = 0; ii < result.size(); ii++) {
                if (result.get(ii).getWorkType().equals("-1")) {
                    // Any state other than "0" checks the box, so "1" and an unknown value both
                    // show as visible. A change fires the listener set in initView, which sends
                    // that state to the presenter.
                    if (result.get(ii).getState().equals("0")) {
                        cb_personal_data.setChecked(false);
                    } else {
                        cb_personal_data.setChecked(true);
                    }
                }
                if (result.get(ii).getWorkType().equals("-2")) {
                    if (result.get(ii).getState().equals("0")) {
                        cb_health_data.setChecked(false);
                    } else {
                        cb_health_data.setChecked(true);
                    }
                }
                if (result.get(ii).getWorkType().equals("-3")) {
                    if (result.get(ii).getState().equals("0")) {
                        cb_electronic_archives.setChecked(false);
                    } else {
                        cb_electronic_archives.setChecked(true);
                    }
                }
                if (result.get(ii).getWorkType().equals("-4")) {
                    if (result.get(ii).getState().equals("0")) {
                        cb_careData_reports.setChecked(false);
                    } else {
                        cb_careData_reports.setChecked(true);
                    }
                }

            }
        }
    }

    /**
     * The result of a visibility change is ignored, so each switch stays where the user left it.
     */
    @Override
    public void returnInformationVisible(String result) {

    }
}
