/*
 * Education-level picker that hands one choice back to the screen that launched it. The binder
 * fills the six option TextViews, and the title bar's left area closes the screen without a
 * result. A tap on any option puts that option's trimmed text into the starting Intent under a key
 * named after the option, sets it as an OK result and finishes. Only the tapped option's key is
 * present, so callers must check all six keys.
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
 * 文化程度
 */
public class SelectCulture extends BaseActivity {
    /**
     * Fields are package-private so the binder in this package can assign them; they are null
     * before binding and again after unbind.
     */
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.elementary_school)
    TextView elementary_school;
    @Bind(R.id.middle_school)
    TextView middle_school;
    @Bind(R.id.high_school)
    TextView high_school;
    @Bind(R.id.secondary)
    TextView secondary;
    @Bind(R.id.university)
    TextView university;
    @Bind(R.id.graduate_student)
    TextView graduate_student;

    @Override
    public int getLayoutId() {
        return R.layout.select_culture;
    }

    @Override
    public void initView() {
        // title_bar must already be bound when initView runs. Finishing here never calls
        // setResult, so the caller sees a canceled result.
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves all six options, and the id list must match the case labels below. An id
     * outside those cases falls through the switch and does nothing.
     */
    @OnClick({R.id.elementary_school, R.id.middle_school, R.id.high_school, R.id.secondary, R.id.university, R.id.graduate_student})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.elementary_school:
                Intent elementarySchoolData = getIntent();
                elementarySchoolData.putExtra("elementary_school",elementary_school.getText().toString().trim());
                setResult(RESULT_OK, elementarySchoolData);
                finish();
                break;
            case R.id.middle_school:
                // getIntent returns the Intent that started this screen, so the result carries
                // every extra the caller sent plus the new one. Example: tapping the middle-school
                // option returns extra middle_school holding that view's text with surrounding
                // spaces trimmed.
                Intent middleSchoolData = getIntent();
                middleSchoolData.putExtra("middle_school",middle_school.getText().toString().trim());
                setResult(RESULT_OK, middleSchoolData);
                // finish comes after setResult so the result is already recorded when the screen
                // closes.
                finish();
                break;
            case R.id.high_school:
                Intent highSchoolData = getIntent();
                highSchoolData.putExtra("high_school",high_school.getText().toString().trim());
                setResult(RESULT_OK, highSchoolData);
                finish();
                break;
            case R.id.secondary:
                Intent secondaryData = getIntent();
                secondaryData.putExtra("secondary",secondary.getText().toString().trim());
                setResult(RESULT_OK, secondaryData);
                finish();
                break;
            case R.id.university:
                Intent universityData = getIntent();
                universityData.putExtra("university",university.getText().toString().trim());
                setResult(RESULT_OK, universityData);
                finish();
                break;
            case R.id.graduate_student:
                Intent graduateStudentData = getIntent();
                graduateStudentData.putExtra("graduate_student",graduate_student.getText().toString().trim());
                setResult(RESULT_OK, graduateStudentData);
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
