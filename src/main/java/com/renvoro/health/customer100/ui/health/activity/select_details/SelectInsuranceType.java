/*
 * Medical insurance picker that returns one of five options to the screen that launched it. A tap
 * on an option puts its trimmed label text into the launching Intent under that option's own key.
 * It then sets that Intent as an OK result and finishes. The title bar's left area finishes
 * without any result.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 医疗保险
 */
public class SelectInsuranceType extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.employee_medicare)
    TextView employee_medicare;
    @Bind(R.id.inhabitant_medicare)
    TextView inhabitant_medicare;
    @Bind(R.id.village_medicare)
    TextView village_medicare;
    @Bind(R.id.not_have)
    TextView not_have;
    @Bind(R.id.other)
    TextView insuranceOther;

    @Override
    public int getLayoutId() {
        return R.layout.select_medicare;
    }

    @Override
    public void initView() {
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title bar skips setResult, so the caller gets a canceled
                // result.
                finish();
            }
        });
    }

    /**
     * Five keys are possible: employee_medicare, inhabitant_medicare, village_medicare, not_have
     * and insuranceOther. A caller has to test each one to learn which option was chosen.
     */
    @OnClick({R.id.employee_medicare, R.id.inhabitant_medicare, R.id.village_medicare, R.id.not_have,R.id.other})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.employee_medicare:
                Intent employeeData = getIntent();
                employeeData.putExtra("employee_medicare", employee_medicare.getText().toString().trim());
                setResult(RESULT_OK, employeeData);
                finish();
                break;
            case R.id.inhabitant_medicare:
                Intent inhabitantData = getIntent();
                inhabitantData.putExtra("inhabitant_medicare", inhabitant_medicare.getText().toString().trim());
                setResult(RESULT_OK, inhabitantData);
                finish();
                break;
            case R.id.village_medicare:
                Intent villageData = getIntent();
                // Adding the extra to the Intent from getIntent and passing it to setResult
                // returns the caller's extras together with the choice. Example: tapping the
                // village option returns extra village_medicare with that view's text trimmed.
                villageData.putExtra("village_medicare", village_medicare.getText().toString().trim());
                setResult(RESULT_OK, villageData);
                finish();
                break;
            case R.id.not_have:
                Intent notHaveData = getIntent();
                notHaveData.putExtra("not_have", not_have.getText().toString().trim());
                setResult(RESULT_OK, notHaveData);
                finish();
                break;
            case R.id.other:
                Intent otherData = getIntent();
                // The id is other but the key written is insuranceOther, matching the field name
                // rather than the id.
                otherData.putExtra("insuranceOther", insuranceOther.getText().toString().trim());
                setResult(RESULT_OK, otherData);
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
