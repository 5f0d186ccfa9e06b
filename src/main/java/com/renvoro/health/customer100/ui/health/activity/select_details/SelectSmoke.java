/*
 * Asks whether the user smokes and returns the answer to the screen that opened it. A tap on
 * either answer view puts its trimmed text into the launching intent, sets RESULT_OK and finishes,
 * while the title bar's left area finishes with no result.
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

public class SelectSmoke extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.yes)
    TextView smokingYes;
    @Bind(R.id.no)
    TextView smokingNo;

    @Override
    public int getLayoutId() {
        return R.layout.select_smoking;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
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
                Intent intent1 =getIntent();
                // The key is smokingYes or smokingNo, never both, so the caller learns the answer
                // from which key exists; the value is the label as shown, minus surrounding
                // whitespace.
                intent1.putExtra("smokingYes",smokingYes.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case R.id.no:
                Intent intent2 =getIntent();
                intent2.putExtra("smokingNo",smokingNo.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
        }
    }


}
