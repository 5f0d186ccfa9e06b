/*
 * Shows the signed-in user's profile summary, wallet balance and verification status, and routes
 * taps on its rows to other screens or to a verification popup. Each onResume asks the presenter
 * for user info. getUserInfoFinish fills the bound views and keeps the head URL, sex, birthday and
 * status code in fields that the click handler reads later. A status of "1" or "4" lets the
 * verification row open a popup whose confirm button sends a name and ID number to the presenter.
 * authUserFinish then closes the popup and fetches user info again so the status label refreshes.
 */
package com.renvoro.health.customer100.ui.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.activity.AboutAct;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.activity.MyOrdereAct;
import com.renvoro.health.customer100.ui.mine.activity.MyWalletAct;
import com.renvoro.health.customer100.ui.mine.activity.SettingAct;
import com.renvoro.health.customer100.ui.mine.activity.UserInfoAct;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.renvoro.health.customer100.ui.mine.contract.MineContract;
import com.renvoro.health.customer100.ui.mine.presenter.MinePresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.ACache;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;

import java.text.DecimalFormat;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @Bind(R.id.mine_head)
    ImageView userHead;
    @Bind(R.id.mine_tv_user_name)
    TextView userNickName;
    @Bind(R.id.mine_tv_mobile)
    TextView userMobile;
    @Bind(R.id.mine_tv_account_money)
    TextView userMoney;
    @Bind(R.id.mine_tv_account_follow)
    TextView userFollow;
    @Bind(R.id.mine_tv_account_contract)
    TextView userContract;
    @Bind(R.id.mine_username)
    TextView mineUsername;
    /**
     * Filled by getUserInfoFinish and read when opening the user info screen; null until the first
     * result arrives.
     */
    String userHeadUrl;
    String sex;
    String birthday;
    /**
     * Verification status code from the last user info. It starts empty, so the verification row
     * does nothing until a non-empty code arrives.
     */
    String auto = "";
    /**
     * Holds the most recently shown verification popup, so the cancel button and authUserFinish
     * can dismiss it.
     */
    PopupWindow pop;

    @Override
    protected int getLayoutResource() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {

    }

    @Override
    public void getUserInfoFinish(UserInfoResult result) {
        userHeadUrl = result.getHeadUrl();
        ImageLoaderUtils.displayRound(getActivity(), userHead, userHeadUrl);
        // The view shows whatever getHideString returns for the number, and the user info row
        // later passes on this displayed text, not the raw number.
        userMobile.setText(Tools.getHideString(result.getMobile(), 3, 2));
        userFollow.setText(result.getAttentionCount() + "");
        userContract.setText(result.getSignCount() + "");
        // An empty nickname leaves whatever the name view already showed.
        if (!Tools.isEmpty(result.getNickName())) {
            userNickName.setText(result.getNickName());
        }
        if (result.getSex() != null) {
            // Any non-null value other than "1", including an empty string, is stored as 女.
            if (result.getSex().equals("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
        } else {
            sex = null;
        }
        if (result.getBirthday() != null) {
            birthday = result.getBirthday();
        } else {
            birthday = null;
        }
        // An empty status keeps the previous code and label, so a refresh without a status does
        // not reset them.
        if (!Tools.isEmpty(result.getAuthorized())) {
            auto = result.getAuthorized();
            if (auto.equals("1")) {
                mineUsername.setText("未认证");
            } else if (auto.equals("2")) {
                mineUsername.setText("申请状态");
            } else if (auto.equals("3")) {
                mineUsername.setText("验证通过");
                // For code "3" the real name, when present, replaces the label just set; codes
                // other than "1" to "4" leave the label as it was.
                if (!Tools.isEmpty(result.getName())) {
                    mineUsername.setText(result.getName());
                }
            } else if (auto.equals("4")) {
                mineUsername.setText("驳回申请");
            }
        }
        // The pattern keeps at most four fraction digits and drops trailing zeros: a balance of
        // 12.50 shows as "12.5", and 3.14159 shows as "3.1416".
        DecimalFormat df = new DecimalFormat("###.####");
        String balance = df.format(result.getBalance());
        userMoney.setText(balance + "");
        ShareConfig.saveBalance(getActivity(),balance + "");
        ACache.get(getActivity()).put("UserInfo", result);
    }

    @Override
    public void authUserFinish(String result) {
        // Dismissing runs the dismiss listener set in authenticationPop, which restores the window
        // alpha; the new fetch then brings back the updated status code and label.
        pop.dismiss();
        ToastUitl.show(result, 2000);
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.mine_layout_click_user_info, R.id.mine_tv_account_money, R.id.mine_layout_click_aut,
            R.id.mine_layout_click_address, R.id.mine_layout_click_order, R.id.mine_layout_click_set,
            R.id.mine_layout_click_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_layout_click_user_info://编辑信息

                String userMobileString = userMobile.getText().toString();
                String userNickNameString = userNickName.getText().toString();
                // The screen opens without extras only when the nickname, mobile and head URL are
                // all empty; otherwise all five values go in, and sex or birthday may be null.
                if (Tools.isEmpty(userNickNameString) && Tools.isEmpty(userMobileString) && Tools.isEmpty(userHeadUrl)) {
                    startActivity(UserInfoAct.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("userSex", sex);
                    b.putString("userBirthday", birthday);
                    b.putString("userNickName", userNickNameString);
                    b.putString("userMobile", userMobileString);
                    b.putString("userHeadUrl", userHeadUrl);
                    startActivity(UserInfoAct.class, b);
                }

                break;
            case R.id.mine_tv_account_money://我的钱包
                // The wallet receives the displayed, already formatted balance text; while that
                // text is empty the tap does nothing.
                String money = userMoney.getText().toString();
                if (!Tools.isEmpty(money)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userMoney", money);
                    startActivity(MyWalletAct.class, bundle);
                }

                break;
            case R.id.mine_layout_click_aut:
                // Only codes "1" and "4" open the popup; "2", "3" or an empty code make the tap do
                // nothing.
                if (!Tools.isEmpty(auto)) {
                    if (auto.equals("1")) {
                        authenticationPop();
                    } else if (auto.equals("4")) {
                        authenticationPop();
                    }
                }

                break;
            case R.id.mine_layout_click_address://收货地址
                startActivity(AddressAct.class);

                break;
            case R.id.mine_layout_click_order://我的订单
                startActivity(MyOrdereAct.class);

                break;
            case R.id.mine_layout_click_set://设置
                startActivity(SettingAct.class);

                break;
            case R.id.mine_layout_click_about://关于我们
                startActivity(AboutAct.class);

                break;
        }
    }

    /**
     * Builds a new popup on each call and stores it in pop, shows it centred over the activity
     * window, and dims the background until the popup is dismissed by cancel, an outside touch or
     * authUserFinish.
     */
    private void authenticationPop() {
        View popView = View.inflate(getActivity(), R.layout.authentication_pop, null);
        pop = new PopupWindow();
        pop.setContentView(popView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        // Focus lets the two text fields take keyboard input, and outside touch together with the
        // background drawable below lets a tap outside close the popup.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // An empty bitmap drawable gives the window a background, which outside-touch dismissal
        // needs on older platform versions, without drawing anything.
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popView);
        TextView cancel = popView.findViewById(R.id.cancel);
        TextView confirm = popView.findViewById(R.id.confirm);
        final EditText authentication_name = popView.findViewById(R.id.authentication_name);
        final EditText authentication_id_number = popView.findViewById(R.id.authentication_id_number);
        authentication_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        authentication_id_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and ID number are trimmed but not checked here; the popup stays open
                // until authUserFinish dismisses it.
                mPresenter.authUser(authentication_name.getText().toString().trim(), authentication_id_number.getText().toString().trim());
            }
        });
        // 设置背景颜色变暗
        setBackgroundAlpha(0.5f);
        // 监听
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                setBackgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the profile after the user returns from the screens
        // opened by the rows.
        mPresenter.getUserInfo();
    }
}
