/*
 * Shows a help page under a title bar whose left area closes the screen. When launched with the
 * extra type equal to "1", it hides the help text, shows the two agreement views and retitles the
 * bar.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class HelpActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.help)
    TextView help;
    @Bind(R.id.user_agreement)
    TextView user_agreement;
    @Bind(R.id.user_agreement1)
    TextView user_agreement1;

    @Override
    public int getLayoutId() {
        return R.layout.act_help;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without extras the help text stays as laid out. With extras, a type of "1" swaps in both
        // agreement texts, while any other type value keeps the default view.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().getString("type").equals("1")){
            help.setVisibility(View.GONE);
            user_agreement.setVisibility(View.VISIBLE);
            user_agreement1.setVisibility(View.VISIBLE);
            mTitleBar.setTitle("用户协议");
        }
    }


}
