/*
 * Lets the user choose a weight on a ruler and returns it to the calling screen. The ruler reports
 * changes to a listener that rewrites the label. Confirming sends back the label's text rather
 * than reading the ruler, so the label alone carries the result.
 */
package com.renvoro.health.customer100.ui.health.activity.select_details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.RulerView;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class SelectWeight extends BaseActivity {
   @Bind(R.id.title_bar)
   SimpleTitleBar title_bar;
   @Bind(R.id.select_weight)
   TextView select_weight;
   @Bind(R.id.select_ruler_view)
   RulerView ruler_view;
   @Bind(R.id.btn_confirm)
   Button btn_confirm;

   @Override
   public int getLayoutId() {
      return R.layout.select_weight;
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
      ruler_view.setOnValueChangeListener(new RulerView.OnValueChangeListener() {

         @Override
         public void onValueChange(float value) {
            // A float such as 62.5f becomes the text "62.5" here.
            select_weight.setText(String.valueOf(value));
         }
      });
      ruler_view.setValue(50, 0, 300, 0.1f);
      // Writing the label by hand matches the 50 just passed to the ruler; if the ruler is never
      // moved, confirm returns "50.0", the text String.valueOf gives for 50d.
      select_weight.setText(String.valueOf(50d));
      btn_confirm.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v)
         {
            // As in the other choice screens, the launching intent is reused and given one extra,
            // select_weight.
            Intent intent =getIntent();
            intent.putExtra("select_weight",select_weight.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
         }
      });
   }

}
