/*
 * Offers ten profession choices and returns the chosen one to the starting screen. Each tap copies
 * the trimmed label of the tapped view into the launching intent under a key equal to that view's
 * field name, sets RESULT_OK and closes. Only one key is present, so the caller has to look for
 * each of the ten keys to learn which was picked. The title bar's left area closes the screen
 * without a result.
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

public class SelectProfession extends BaseActivity {
    /**
     * initView dereferences title_bar, so binding must already have filled these fields when it
     * runs.
     */
    @Bind(R.id.title_bar)
    SimpleTitleBar title_bar;
    @Bind(R.id.employee)
    TextView employee;
    @Bind(R.id.enterprise_admins)
    TextView enterprise_admins;
    @Bind(R.id.worker)
    TextView worker;
    @Bind(R.id.peasant)
    TextView peasant;
    @Bind(R.id.student)
    TextView student;
    @Bind(R.id.professional)
    TextView professional;
    @Bind(R.id.individual_operator)
    TextView individual_operator;
    @Bind(R.id.unemployed)
    TextView unemployed;
    @Bind(R.id.retiree)
    TextView retiree;
    @Bind(R.id.other)
    TextView other;
    @Override
    public int getLayoutId() {
        // The layout must contain every id bound to these fields, or binding throws.
        return R.layout.select_profession;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Closing here sets no result, so the caller sees RESULT_CANCELED with no extra.
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The ids listed must match the cases below, since only a matching case sets a result and
     * closes the screen.
     */
    @OnClick({R.id.employee,R.id.enterprise_admins,R.id.worker,R.id.peasant,R.id.student,
            R.id.professional,R.id.individual_operator,R.id.unemployed,R.id.retiree,R.id.other})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.employee:
                // For example, tapping employee puts its label text, trimmed of surrounding
                // spaces, under the key "employee" in the same intent object that launched this
                // screen, which is then handed back through setResult.
                Intent intent1 =getIntent();
                intent1.putExtra("employee",employee.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case R.id.enterprise_admins:
                Intent intent2 =getIntent();
                intent2.putExtra("enterprise_admins",enterprise_admins.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
            case R.id.worker:
                Intent intent3 =getIntent();
                intent3.putExtra("worker",worker.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent3);
                finish();
                break;
            case R.id.peasant:
                Intent intent4 =getIntent();
                intent4.putExtra("peasant",peasant.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent4);
                finish();
                break;
            case R.id.student:
                Intent intent5 =getIntent();
                intent5.putExtra("student",student.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent5);
                finish();
                break;
            case R.id.professional:
                Intent intent6 =getIntent();
                intent6.putExtra("professional",professional.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent6);
                finish();
                break;
            case R.id.individual_operator:
                Intent intent7 =getIntent();
                intent7.putExtra("individual_operator",individual_operator.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent7);
                finish();
                break;
            case R.id.unemployed:
                Intent intent8 =getIntent();
                intent8.putExtra("unemployed",unemployed.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent8);
                finish();
                break;
            case R.id.retiree:
                Intent intent9 =getIntent();
                intent9.putExtra("retiree",retiree.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent9);
                finish();
                break;
            case R.id.other:
                Intent intent10 =getIntent();
                intent10.putExtra("other",other.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent10);
                finish();
                // Every case ends the same way, setting RESULT_OK and finishing; only the key and
                // the view read differ.
                break;

        }
    }


}
