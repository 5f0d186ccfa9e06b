package com.renvoro.health.customer100.ui.device.activity;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;

public class GiveBackAct extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.act_give_back;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
