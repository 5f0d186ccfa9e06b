/*
 * Lets the user pick a marital answer and hands it back to the screen that started this one.
 * Tapping yes or no copies that view's trimmed text into the launching intent and finishes with
 * RESULT_OK, while the title bar's left area just closes the screen.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SelectMarital extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.yes)
    TextView marriageYes;
    @Bind(R.id.no)
    TextView marriageNo;

    @Override
    public int getLayoutId() {
        return R.layout.select_marriage;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Finishing here without setResult leaves the caller with RESULT_CANCELED and no extra.
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.yes,R.id.no})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.yes:
                // The launching intent itself is reused as the result, so the caller gets its own
                // extras back plus one key, marriageYes or marriageNo, whose presence tells which
                // answer was chosen.
                Intent intent1 =getIntent();
                intent1.putExtra("marriageYes",marriageYes.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case R.id.no:
                Intent intent2 =getIntent();
                intent2.putExtra("marriageNo",marriageNo.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
        }
    }


}
