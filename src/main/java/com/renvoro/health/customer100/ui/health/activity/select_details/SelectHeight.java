/*
 * Height picker in which a RulerView drives a text label, and the confirm button returns the
 * label's trimmed text to the caller under the key select_height. The label, not the ruler, is the
 * source of the returned value. The two stay in step only through the value-change listener.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 身高
 */
public class SelectHeight extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.select_height)
    TextView select_height;
    @Bind(R.id.select_ruler_view)
    RulerView ruler_view;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.select_height;
    }

    @Override
    public void initView() {
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered before setValue, so every change the ruler reports is mirrored into the label
        // as text. For example, a float of 172.5f shows as 172.5.
        ruler_view.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                select_height.setText(String.valueOf(value));
            }
        });
        ruler_view.setValue(160.00f,0f,300f,0.1f);

        // The label is set directly so it reads 160.0 even if setValue reports no change.
        // String.valueOf on the double 160.00 gives 160.0, not 160.00.
        select_height.setText(String.valueOf(160.00));


        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The returned string is whatever the label shows, for example 160.0 if the
                  // ruler was never moved, so a caller needing a number must parse it. The
                  // launching Intent is reused, so its extras come back too.
                  Intent data = getIntent();
                  data.putExtra("select_height", select_height.getText().toString().trim());
                  setResult(RESULT_OK, data);
                  finish();

            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
