/*
 * Yes-or-no screen that returns one answer about diet regularity to its caller. Tapping either
 * option adds that option's trimmed text to the starting Intent, sets it as an OK result and
 * finishes. The title bar's left area closes the screen with no result.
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
 * 饮食是否规律
 */
public class SelectDietRegular extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.yes)
    TextView dietYes;
    @Bind(R.id.no)
    TextView dietNo;

    @Override
    public int getLayoutId() {
        return R.layout.select_dietary_habit;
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

    /**
     * The two answers use different extra keys, dietYes and dietNo, so the caller learns the
     * choice from which key is present as well as from its value.
     */
    @OnClick({R.id.yes, R.id.no})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.yes:
                // The Intent that launched this screen is reused as the result, so the caller's
                // own extras come back with the answer.
                Intent intentYes = getIntent();
                intentYes.putExtra("dietYes",dietYes.getText().toString().trim());
                setResult(RESULT_OK, intentYes);
                finish();
                break;
            case R.id.no:
                Intent intentNo = getIntent();
                intentNo.putExtra("dietNo",dietNo.getText().toString().trim());
                setResult(RESULT_OK, intentNo);
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
