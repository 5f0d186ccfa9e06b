/*
 * Shows the result of a doctor sign-up request from the launching intent's extras. initView reads
 * status, type, doctorName, escription and time to pick a success or failure icon and text, and in
 * the accepted, non-free case it shows a pay button. onViewClicked copies priceItems, type,
 * doctorName and doctorId from the same extras into a new bundle and opens SignDoctorPayAct.
 * SignFaileAct$$ViewBinder fills the @Bind fields, and they must be bound before initView runs.
 */
package com.renvoro.health.customer100.huanxin.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.SignDoctorPayAct;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SignFaileAct extends BaseActivity  {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.message_iv_faile)
    ImageView messageIvFaile;
    @Bind(R.id.message_iv_success)
    ImageView messageIvSuccess;
    @Bind(R.id.signfaile_time)
    TextView signfaileTime;
    @Bind(R.id.signfaile_reason)
    TextView signfaileReason;
    @Bind(R.id.signfaile_result)
    TextView signfaileResult;
    @Bind(R.id.sign_result_go_pay)
    Button signResultGoPay;

    @Override
    public int getLayoutId() {
        return R.layout.act_signfaile;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The translucent title bar applies only on API 19 and 20; from 21 on, the bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Without extras nothing is filled in, and the layout's default visibility and text
        // remain.
        Bundle b=getIntent().getExtras();
        if(b!=null){
            //sign status 2：签约成功
            if(b.getString("status").equals("2")){
                messageIvSuccess.setVisibility(View.VISIBLE);
                //type  2：免费签约，其他：需支付
                if(b.getString("type").equals("2")){
                    signfaileReason.setVisibility(View.GONE);
                    signfaileResult.setText(getIntent().getExtras().getString("doctorName")+"已同意了您的签约申请");
                }else{
                    signfaileReason.setVisibility(View.GONE);
                    signfaileResult.setText(getIntent().getExtras().getString("doctorName")+"已同意了您的签约申请");
                    signResultGoPay.setVisibility(View.VISIBLE);
                }
            }else{
                messageIvFaile.setVisibility(View.VISIBLE);
                signfaileResult.setText(getIntent().getExtras().getString("doctorName")+"拒绝了您的签约申请");
                // The reason is read from the escription key exactly as spelled; a missing key
                // yields the text null after the label.
                signfaileReason.setText("拒绝理由为:"+b.getString("escription"));
            }
            // The time is shown for every status, accepted or rejected.
            signfaileTime.setText(Tools.stampToDate(b.getString("time")));
        }
    }

    @OnClick(R.id.sign_result_go_pay)
    public void onViewClicked(View view) {
        // The switch has a single case, so a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.sign_result_go_pay:
                Bundle b=new Bundle();
                // Reads the launching intent again; initView shows this button only inside its
                // non-null extras branch, so getExtras has a value here.
                b.putString("priceItems",getIntent().getExtras().getString("priceItems"));
                b.putString("type",getIntent().getExtras().getString("type"));
                b.putString("doctorName",getIntent().getExtras().getString("doctorName"));
                b.putString("doctorId",getIntent().getExtras().getString("doctorId"));
                startActivity(SignDoctorPayAct.class,b);
                break;
        }
    }
}
