/*
 * Drinking yes-or-no screen that returns the tapped answer to its caller as an OK result carrying
 * the option's trimmed label text. The title bar's left area finishes without any result.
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
 * 饮酒
 */
public class SelectDrink extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.yes)
    TextView drinkYes;
    @Bind(R.id.no)
    TextView drinkNo;


    @Override
    public int getLayoutId() {
        return R.layout.select_drink;
    }

    @Override
    public void initView() {
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult happens on this path, so the caller gets a canceled result and no
                // drink extra.
                finish();
            }
        });
    }

    /**
     * The answer keys are drinkYes and drinkNo. Each value is the trimmed label text, so the
     * caller receives whatever text the layout shows for the tapped option.
     */
    @OnClick({R.id.yes,R.id.no})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.yes:
                // Modifies the launching Intent in place and returns it as the OK result, so any
                // extras the caller passed are echoed back.
                Intent intentYes = getIntent();
                intentYes.putExtra("drinkYes",drinkYes.getText().toString().trim());
                setResult(RESULT_OK,intentYes);
                finish();
                break;
            case R.id.no:
                Intent intentNo = getIntent();
                intentNo.putExtra("drinkNo",drinkNo.getText().toString().trim());
                setResult(RESULT_OK,intentNo);
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }
}
