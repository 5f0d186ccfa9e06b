/*
 * Shows one doctor's profile and lets the user follow the doctor, sign with them, see their clinic
 * location, call them or open a chat. initPresenter asks the presenter for the profile, and
 * doctorInfoFinish fills the views and keeps the result in bean for the later actions. Follow
 * state lives only in the label of doctorAttenttion. Calling goes through a bottom popup, then a
 * centered confirmation, then a CALL_PHONE check before the dialer opens. Permission results are
 * passed to PermissionsManager so its pending callbacks run.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.renvoro.health.customer100.ui.home.contract.DoctorInfoContract;
import com.renvoro.health.customer100.ui.home.presenter.DoctorInfoPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * The presenter calls back into this view through the contract methods: doctorInfoFinish,
 * attentionDoctorFinish and getFaildMsg.
 */
public class DoctorInfoAct extends BaseActivity<DoctorInfoPresenter> implements DoctorInfoContract.View {
    @Bind(R.id.doctor_info_head)
    ImageView doctorHead;
    @Bind(R.id.doctor_info_tv_name)
    TextView doctorName;
    @Bind(R.id.doctor_info_tv_sectionOffice)
    TextView doctorSectionOffice;
    @Bind(R.id.doctor_info_tv_loc)
    TextView doctorLoc;
    @Bind(R.id.doctor_info_tv_education)
    TextView doctorEducation;
    @Bind(R.id.doctor_info_tv_introduced)
    TextView doctorIntroduced;
    @Bind(R.id.doctor_info_tv_selfDescription)
    TextView doctorSelfDescription;
    @Bind(R.id.doctor_info_tv_Speciality)
    TextView doctorSpeciality;
    @Bind(R.id.doctor_info_tv_authorizedType)
    TextView doctorAuthorizedType;
    @Bind(R.id.doctor_info_attenttion)
    TextView doctorAttenttion;
    /**
     * Built once in initView and shown again on every call tap, so its views and listeners are
     * shared across taps.
     */
    private PopupWindow popupWindow;
    /**
     * mobile is set only by doctorInfoFinish, and only to a non-empty value; it stays null until
     * then.
     */
    String mobile, edtPhone;
    /**
     * Holds the number the dial intents use. It is first read from tv_phone's layout text, then
     * read again, trimmed, each time the confirmation popup opens.
     */
    String PhoneNum;
    TextView tv_cancel, tv_phone;
    /**
     * Null until the profile arrives; the sign, location and chat branches check it before use.
     */
    DoctorInfoResult bean;
    String doctorId;

    @Override
    public int getLayoutId() {
        return R.layout.act_doctor_info;
    }

    @Override
    public void initPresenter() {
        // The view is attached before the request so the presenter's reply has somewhere to go.
        // doctorId is also kept for follow requests.
        mPresenter.setVM(this);
        doctorId = getIntent().getExtras().getString("doctorId");
        mPresenter.doctorInfoInfo(doctorId);

    }

    @Override
    public void initView() {
        // The location from the extras is shown at once. doctorInfoFinish later replaces it with
        // the first clinic's name if one exists.
        String loc = getIntent().getExtras().getString("loc");
        if (!Tools.isEmpty(loc))
            doctorLoc.setText(loc);
        // Built here so that tv_phone exists before any call tap writes the number into it.
        popupWindow();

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
        ToastUitl.showLong(msg);
    }

    @Override
    public void doctorInfoFinish(DoctorInfoResult result) {
        // Kept for the sign, location and chat actions, which pass it on or read from it.
        bean = result;
        ImageLoaderUtils.displayRound(this, doctorHead, result.getHeadUrl());
        if (!Tools.isEmpty(result.getDoctorName()))
            doctorName.setText(result.getDoctorName());
        // Joins office and position with a space. For example, office "A" and position "B" give "A
        // B", office alone gives "A " and neither gives an empty label.
        String sectionOffice = "";
        if (!Tools.isEmpty(result.getSectionOffice())) {
            sectionOffice = result.getSectionOffice() + " ";
        }
        if (!Tools.isEmpty(result.getPositio())) {
            sectionOffice = sectionOffice + result.getPositio();
        }
        doctorSectionOffice.setText(sectionOffice);
        // An empty mobile leaves the earlier value in place, so the call popup keeps its layout
        // text.
        if (!Tools.isEmpty(result.getMobile())) {
            mobile = result.getMobile();
        }


        if (!Tools.isEmpty(result.getEducation()))
            doctorEducation.setText(result.getEducation());
        if (!Tools.isEmpty(result.getIntroduced()))
            doctorIntroduced.setText(result.getIntroduced());
        if (!Tools.isEmpty(result.getSelfDescription()))
            doctorSelfDescription.setText(result.getSelfDescription());
        if (!Tools.isEmpty(result.getSpeciality()))
            doctorSpeciality.setText(result.getSpeciality());
        // Only the value "0" hides the badge; any other value leaves its visibility as the layout
        // sets it.
        if (!Tools.isEmpty(result.getAuthorizedType()) && result.getAuthorizedType().equals("0")) {
            doctorAuthorizedType.setVisibility(View.GONE);
        }
        // "1" shows the followed label and any other non-empty value shows the follow label. An
        // empty value leaves the layout text, which the follow tap then reads as its current
        // state.
        if (!Tools.isEmpty(result.getConcernType())) {
            if (result.getConcernType().equals("1")) {
                doctorAttenttion.setText(getString(R.string.alre_follow));
            } else {
                doctorAttenttion.setText(getString(R.string.follow));
            }
        }
        // The first clinic's name takes priority over the location passed in the intent.
        if (result.getClinicList() != null && result.getClinicList().size() > 0) {
            if (!Tools.isEmpty(result.getClinicList().get(0).getClinicName())) {
                doctorLoc.setText(result.getClinicList().get(0).getClinicName());
            }
        }


    }


    /**
     * Flips the label whatever the result holds. If the label read "follow", it now shows the
     * followed text, and the next tap sends the opposite request.
     */
    @Override
    public void attentionDoctorFinish(BaseMessage result) {
        if (doctorAttenttion.getText().toString().equals(getString(R.string.follow))) {
            doctorAttenttion.setText(getString(R.string.alre_follow));
        } else {
            doctorAttenttion.setText(getString(R.string.follow));
        }
    }

    @OnClick({R.id.doctor_info_back, R.id.doctor_info_attenttion, R.id.layout_click_doctor_info_location,
            R.id.layout_click_sign_doctor, R.id.layout_click_call_doctor, R.id.doctor_info_doctor_conversation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_info_back:
                finish();
                break;
            case R.id.doctor_info_attenttion:
                // The request carries the stored phone and token plus doctorId. concernType "0" is
                // sent when the label shows followed and "1" otherwise, and the label changes only
                // when attentionDoctorFinish runs.
                DoctorAttentionSend doctorAttentionSend = new DoctorAttentionSend();
                doctorAttentionSend.setMobile(ShareConfig.getPhone(mContext));
                doctorAttentionSend.setToken(ShareConfig.getToken(mContext));
                doctorAttentionSend.setDoctorId(doctorId);
                if (doctorAttenttion.getText().equals(getString(R.string.alre_follow))) {
                    doctorAttentionSend.setConcernType("0");
                } else {
                    doctorAttentionSend.setConcernType("1");
                }
                mPresenter.attentionDoctor(doctorAttentionSend);

                break;
            case R.id.layout_click_doctor_info_location:
                // Checks the location and storage permissions first; the location screen opens
                // only once they are all granted.
                getLocationPermissions();

                break;
            case R.id.layout_click_sign_doctor:
                Bundle bundle = new Bundle();
                // A tap before the profile has loaded does nothing.
                if (bean != null) {
                    bundle.putSerializable("doctorInfo", bean);
                    startActivity(SignDoctorAct.class, bundle);

                }
                break;
            case R.id.layout_click_call_doctor:

                // After 300 ms, puts the loaded number into tv_phone, shows the popup at the
                // bottom over the R.id.layout view and sets the background alpha to 0.5. The
                // popup's dismiss listener sets it back to 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!Tools.isEmpty(mobile)) {
                            tv_phone.setText(mobile);
                        }
                        popupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
                        Tools.backgroundAlpha(DoctorInfoAct.this, 0.5);

                    }
                }, 300);

                break;
            case R.id.doctor_info_doctor_conversation:
                // Chat needs a loaded profile with a non-empty chat user name. The contact is
                // saved under the lowercased name, while the "userId" extra keeps the original
                // case.
                if (bean != null && !Tools.isEmpty(bean.getEaseUserName())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("userId", bean.getEaseUserName());
                    bundle2.putString("userName", bean.getDoctorName());
                    EaseUser easeUser = new EaseUser(bean.getEaseUserName().toLowerCase());
                    easeUser.setAvatar(bean.getHeadUrl());
                    easeUser.setNickname(bean.getDoctorName());
                    DemoHelper.getInstance().getContactList();
                    DemoHelper.getInstance().saveContact(easeUser);
                    startActivity(ChatActivity.class, bundle2);
                }

                break;
        }
    }

    /**
     * Builds the bottom call popup. Tapping the number opens the confirmation popup and closes
     * this one; cancel or an outside tap only closes it.
     */
    public void popupWindow() {
        // 创建弹出的窗口对象
        popupWindow = new PopupWindow(this);
        // 设置popupWindow的布局
        View view = LayoutInflater.from(this).inflate(R.layout.doctor_info_call_pop, null);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        // Read before any profile arrives, so this is the layout's text. callPhonePop reads
        // tv_phone again later.
        PhoneNum = tv_phone.getText().toString();
        // 拨打电话按钮点击事件
        tv_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order matters: callPhonePop sets alpha 0.5, dismiss triggers the listener
                // below, which sets it to 1, and the next line sets 0.5 again while the
                // confirmation is open.
                callPhonePop();
                popupWindow.dismiss();
                setBackgroundAlpha(0.5f);
            }
        });

        // 取消按钮点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 设置popupWindow的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置popupWindow可以获得焦点
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The popup gets a background drawable, as the outside-tap dismissal set up below relies
        // on.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 加上这一句，点击popupWindow外围，才会让popupWindow消失
        popupWindow.setOutsideTouchable(true);

        // 设置popupWindow的布局
        popupWindow.setContentView(view);
        // Runs on every dismissal: cancel, outside tap, or the number tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(DoctorInfoAct.this, 1);
            }
        });
    }

    /**
     * 拨打电话方法 申请权限
     */
    private void grantCallPermissions() {
        // On grant, opens the dialer with PhoneNum. ACTION_DIAL only fills in the number and does
        // not place the call. A denial does nothing.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    /**
     * 拨打电话 判断权限获取方法
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPermissions() {
        // If CALL_PHONE is already granted, the dialer opens directly and no request is made.
        boolean hasPermission = PermissionsManager.getInstance()
                .hasPermission(this, Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            grantCallPermissions();
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 诊所位置 判断权限获取方法
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getLocationPermissions() {
        // This list must match the one in grantPermissions, or the check and the request disagree.
        String[] s = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All four permissions must be held. The location screen then opens only when at least one
        // clinic is listed; otherwise a toast says the doctor has no clinic data.
        boolean hasPermission = PermissionsManager.getInstance()
                .hasAllPermissions(this, s);
        if (!hasPermission) {
            grantPermissions();
        } else {
            if (bean != null && bean.getClinicList() != null && bean.getClinicList().size() > 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("doctorInfo", bean);
                startActivity(DoctorLocationAct.class, bundle1);
            } else {
                ToastUitl.show("没有此医生的诊所数据", 2000);
            }
        }
    }


    private void grantPermissions() {

        // After a grant, this path opens the location screen whenever bean is loaded. A denial
        // leaves the user on this screen.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (bean != null) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("doctorInfo", bean);
                            startActivity(DoctorLocationAct.class, bundle1);
                        }
                    }

                    @Override
                    public void onDenied(String permission) {


                    }
                });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant callbacks in grantCallPermissions and grantPermissions rely on these results
        // being passed to PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);

    }

    /**
     * Shows a centered confirmation popup with the number split into groups. The call button goes
     * through the CALL_PHONE check, and cancel closes the popup.
     */
    private void callPhonePop() {
        View popupView = View.inflate(this, R.layout.call_phone_pop, null);
        PopupWindow pop = new PopupWindow();
        pop.setContentView(popupView);
        //设置SelectPicPopupWindow弹出窗体的宽
        pop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体的高
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        pop.setTouchable(true);
        //设置SelectPicPopupWindow弹出窗体外部不可点击
        pop.setOutsideTouchable(false);
        // A drawable made from a null bitmap gives the popup a background with nothing drawn.
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The activity's decor view is the anchor. Only its window token matters with
        // Gravity.CENTER.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);
        TextView tv_phone_num = popupView.findViewById(R.id.tv_phone_num);
        // Read again, trimmed, from tv_phone, which by now holds the loaded mobile if there was
        // one. The dial intents use this value.
        PhoneNum = tv_phone.getText().toString().trim();
        // For example, "12345678901" becomes "123-4567-8901" and "12345678" becomes "123-4567-8".
        // With seven or fewer characters, the layout text stays as it is.
        if (PhoneNum.length() > 7) {
            tv_phone_num.setText(PhoneNum.substring(0, 3) + "-" + PhoneNum.substring(3, 7) + "-" + PhoneNum.substring(7));
        }
        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView call = popupView.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup stays open while the permission check and dialer run.
                getPermissions();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

//使Activity背景变暗，pop窗口关闭时恢复
        setBackgroundAlpha(0.5f);
        // Sets the alpha back to 1 whenever this popup closes, including after cancel.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }
}
