/*
 * Displays the check rule layout only; there is no presenter and initView does no setup, so
 * everything shown comes from the resource.
 */
package com.renvoro.health.customer100.ui.device.activity;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;

public class CheckRuleAct extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_check_rule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
