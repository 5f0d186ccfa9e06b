/*
 * Shows a form for signing up with a doctor. The doctor's details come from the launching intent,
 * the user's own details come from a cached user object, and the user types a description. The two
 * sign buttons send the doctor id and the trimmed description to the presenter, which reports back
 * through signGeneralDoctorFinish, signFamilyDoctorFinish or getFaildMsg. Success shows a
 * one-button confirmation dialog naming the doctor; failure shows the message in a centered popup
 * that dims the window until it is closed. getUserInfoFinish refreshes age and phone when the
 * presenter supplies user data.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import com.renvoro.health.customer100.service.Elneria.Utils.DateUtils;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.renvoro.health.customer100.ui.home.contract.SignDoctorContract;
import com.renvoro.health.customer100.ui.home.presenter.SignDoctorPresenter;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ACache;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.cn.alrelio.common.commonwidget.dialog.CommonDialog;
import com.cn.alrelio.common.commonwidget.dialog.dialoginterface.DialogButtonListener;

import java.text.ParseException;

public class SignDoctorAct extends BaseActivity<SignDoctorPresenter> implements SignDoctorContract.View {
    @Bind(R.id.sign_doctor_name)
    TextView signDoctorName;
    @Bind(R.id.sign_doctor_name1)
    TextView signDoctorName1;
    @Bind(R.id.sign_doctor_sectionOffice)
    TextView signDoctorSectionOffice;
    @Bind(R.id.sign_doctor_age)
    TextView signDoctorAge;
    @Bind(R.id.sign_doctor_phone)
    TextView signDoctorPhone;
    @Bind(R.id.sign_doctor_sex)
    TextView signDoctorSex;
    @Bind(R.id.sign_doctor_place)
    TextView signDoctorPlace;
    @Bind(R.id.et_sign_doctor_desc)
    EditText signDoctorDes;
    @Bind(R.id.sign_doctor_head)
    ImageView signDoctorHead;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    /**
     * Both sign requests need doctorId. doctorName is set in initView only when the doctor info
     * carries a name, and the success dialogs use it.
     */
    String doctorId, doctorName;

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_doctor;
    }

    @Override
    public void initPresenter() {
      mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The intent extras must hold a DoctorInfoResult under "doctorInfo"; doctorId is read from
        // it without a check.
        DoctorInfoResult doctorInfoResult = (DoctorInfoResult) bundle.getSerializable("doctorInfo");
        doctorId = doctorInfoResult.getDoctorId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignDoctorAct.this.finish();
            }
        });
        if (doctorInfoResult.getDoctorName() != null) {
            doctorName = doctorInfoResult.getDoctorName();
            signDoctorName1.setText(doctorName);
        }
        // Section office and position are joined with one space. For example, "Cardiology" and
        // "Chief" give "Cardiology Chief", a missing office gives " Chief", and if both are
        // missing the text is empty.
        String s = "";
        if (doctorInfoResult.getSectionOffice() != null) {
            s = doctorInfoResult.getSectionOffice();
        }
        if (doctorInfoResult.getPositio() != null) {
            s = s + " " + doctorInfoResult.getPositio();
        }
        signDoctorSectionOffice.setText(s);
        // Only the first clinic's name is shown, and only when the list is non-empty and that name
        // is not empty.
        if (doctorInfoResult.getClinicList() != null && doctorInfoResult.getClinicList().size() > 0 && !Tools.isEmpty(doctorInfoResult.getClinicList().get(0).getClinicName())) {
            signDoctorPlace.setText(doctorInfoResult.getClinicList().get(0).getClinicName());
        }
        // User details come from the ACache entry "UserInfo"; if nothing is cached, the age,
        // phone, name and sex views keep their layout text.
        UserInfoResult ui = (UserInfoResult) ACache.get(mContext).getAsObject("UserInfo");
        if (ui != null) {
            if (!Tools.isEmpty(ui.getBirthday())) {
                // DateUtils.BirthdayToAge derives the age from the birthday string, and it is
                // shown as a plain number.
                long age = DateUtils.BirthdayToAge(ui.getBirthday());
                signDoctorAge.setText("" + age);
            }
            if (!Tools.isEmpty(ui.getMobile())) {
                signDoctorPhone.setText(ui.getMobile());
            }
            if (!Tools.isEmpty(ui.getName())) {
                signDoctorName.setText(ui.getName());
            }
            if (!Tools.isEmpty(ui.getSex())) {
                // Sex "1" shows the male label, and any other non-empty value shows the female
                // label.
                if (ui.getSex().equals("1")) {
                    signDoctorSex.setText(getString(R.string.male));
                } else {
                    signDoctorSex.setText(getString(R.string.female));

                }
            }
        }


        // The doctor's head image is loaded from its URL and displayed round.
        ImageLoaderUtils.displayRound(this, signDoctorHead, doctorInfoResult.getHeadUrl());
    }

    @OnClick({R.id.sign_perfer_dorcor, R.id.sign_home_dorcor, R.id.sign_doctor_sign_act})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_perfer_dorcor:
                // Both sign buttons check the trimmed description first; if it is empty, a toast
                // appears and no request is sent.
                if (Tools.isEmpty(signDoctorDes.getText().toString().trim())) {
                    ToastUitl.show("描述信息不能为空",2000);
                    return;
                }else {
                    // General signing goes to signGeneralDoctor, and family signing below goes to
                    // signFamilyDoctor, each with the same doctor id and trimmed text.
                    mPresenter.signGeneralDoctor(doctorId, signDoctorDes.getText().toString().trim());
                }
                break;
            case R.id.sign_home_dorcor:
                if (Tools.isEmpty(signDoctorDes.getText().toString().trim())) {
                    ToastUitl.show("描述信息不能为空",2000);
                }else {
                    mPresenter.signFamilyDoctor(doctorId, signDoctorDes.getText().toString().trim());
                }
                break;
            case R.id.sign_doctor_sign_act:
                // The third button only opens the terms screen.
                startActivity(SignTermsAct.class);
                break;
        }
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
        // Presenter failure messages are shown in the popup built by signDoctorPop.
        signDoctorPop(msg);
    }

    @Override
    public void signFamilyDoctorFinish(String result) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText("已经向"+ doctorName +"发起签约申请，请耐心等待他的回复把");
        dialog.setLeftText(getString(R.string.ok));
        dialog.setRightGone();
        dialog.setLeftTextColor(getResources().getColor(R.color.colorPrimary));
        // The right button is hidden, and both listeners only dismiss the dialog, so the left OK
        // button just closes it.
        dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                dialog.dismiss();
            }

            @Override
            public void negativeListener(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows the same one-button confirmation as signFamilyDoctorFinish.
     */
    @Override
    public void signGeneralDoctorFinish(String result) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText("已经向"+ doctorName +"发起签约申请，请耐心等待他的回复把");
        dialog.setLeftText(getString(R.string.ok));
        dialog.setRightGone();
        dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                dialog.dismiss();
            }

            @Override
            public void negativeListener(View view) {
                dialog.dismiss();
            }
        });
        dialog.setLeftTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.show();
    }

    @Override
    public void getUserInfoFinish(UserInfoResult result) {
        try {
            // If parsing the birthday throws ParseException, the age is left as it was, but the
            // phone below is still updated.
            long l = System.currentTimeMillis() - Long.parseLong(Tools.dateToStamp(result.getBirthday()));
            long age = DateUtils.BirthdayToAge(result.getBirthday());
            signDoctorAge.setText("" + age);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (result.getMobile() != null) {
            signDoctorPhone.setText(result.getMobile());
        }

    }

    private void signDoctorPop(String result) {
        final View popupView = View.inflate(this, R.layout.sign_doctor_pop, null);
        final PopupWindow pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        // A tap outside the popup leaves it open; the confirm button below dismisses it.
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 以已挂载到窗口的视图作为父视图显示
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);
        TextView tv_hint_content = popupView.findViewById(R.id.tv_hint_content);
        tv_hint_content.setText(result);
        TextView confirm = popupView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

            }
        });
        // The window is dimmed to half alpha while the popup is up. The dismiss listener restores
        // full alpha, so any way of dismissing the popup undoes the dimming.
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

}
