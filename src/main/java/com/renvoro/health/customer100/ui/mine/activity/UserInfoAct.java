/*
 * Shows the user's profile, filled from intent extras, and lets the user change avatar, nickname,
 * gender and birthday, change password, or log out. Changing the avatar is a chain of steps. A
 * permission check leads to a single-image selector, the picked file's rotation is read into
 * degree, and the image is cropped to a square. handleCrop then loads, rotates, saves and uploads
 * it, and uploadFinish shows the saved file. The fields degree, mPhotoBmp and newFile carry state
 * between these calls, which arrive as separate activity results. Gender and birthday changes
 * update the label right away, then go to the presenter, whose callbacks only show a toast.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.contract.UploadContract;
import com.renvoro.health.customer100.ui.mine.presenter.UploadPresenter;
import com.renvoro.health.customer100.view.wheel.MyWheelView;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.cn.alrelio.common.commonwidget.dialog.CommonDialog;
import com.cn.alrelio.common.commonwidget.dialog.dialoginterface.DialogButtonListener;
import com.hyphenate.chat.EMClient;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 用户资料详情页面
 */
public class UserInfoAct extends BaseActivity<UploadPresenter> implements UploadContract.View, OnDateSetListener {

    /**
     * Request code for the nickname editor. onActivityResult uses it to route that screen's
     * result.
     */
    private static final int REQUEST_CODE = 1264;
    /**
     * Request code for the image selector. onActivityResult uses it to tell a picked image apart
     * from other results.
     */
    private static final int REQUEST_CONTENT_IMAGE = 2234;

    //头像
    @Bind(R.id.user_info_iv_user_head) ImageView userHead;
    //用户昵称
    @Bind(R.id.user_info_tv_nickname) TextView tvNickname;
    //用户手机号
    @Bind(R.id.user_info_tv_mobile) TextView tvMobile;
    //性别
    @Bind(R.id.tv_mine_personal_details_gender) TextView tv_gender;
    //生日
    @Bind(R.id.tv_mine_personal_details_birthday) TextView tv_birthday;
    //自定义标题栏
    @Bind(R.id.title_bar) SimpleTitleBar mTitleBar;

    /**
     * Filled from intent extras in initView. They are null when the extras are missing or do not
     * contain the key.
     */
    String userNickName;
    String userMobile;
    String userHeadUrl;
    private String userGender;
    private String userBirthday;

    /**
     * Cropped bitmap as loaded, before rotation. uploadFinish shows it once the upload reports
     * back.
     */
    Bitmap mPhotoBmp = null; //保存图片的bitmap
    /**
     * Rotation of the picked image, read before cropping and applied in handleCrop, which runs on
     * a later result.
     */
    int degree;
    /**
     * Rotated image saved to the cache. It is uploaded, then loaded into the avatar view by
     * uploadFinish.
     */
    File newFile;

    @Override
    public int getLayoutId() {
        return R.layout.act_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Translucent title bar only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//4.4-5.0
            mTitleBar.setTranslucentBarMode(true);
        }

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Gender arrives under the key "userSex". Any key that is absent leaves its field null.
        if (getIntent().getExtras() != null) {
            userNickName = getIntent().getExtras().getString("userNickName");
            userMobile = getIntent().getExtras().getString("userMobile");
            userHeadUrl = getIntent().getExtras().getString("userHeadUrl");
            userGender = getIntent().getExtras().getString("userSex");
            userBirthday = getIntent().getExtras().getString("userBirthday");


        }

        // Each label is set only when Tools.isEmpty rejects its value, so missing extras leave the
        // layout's own text in place.
        if (!Tools.isEmpty(userNickName))
            tvNickname.setText(userNickName);
        if (!Tools.isEmpty(userMobile))
            tvMobile.setText(userMobile);
        if (!Tools.isEmpty(userGender))
            tv_gender.setText(userGender);
        if (!Tools.isEmpty(userBirthday))
            tv_birthday.setText(userBirthday);

        ImageLoaderUtils.displayRound(this, userHead, userHeadUrl);

    }

    /**
     * Every id listed here also gets a listener from the view binder. Adding a case below without
     * binding its id means the case is never reached.
     */
    @OnClick({R.id.user_info_layout_user_head, R.id.user_info_layout_nickname, R.id.ll_mine_personal_details_gender, R.id.ll_mine_personal_details_birthday, R.id.user_info_tv_nickname, R.id.user_info_tv_mobile, R.id.user_info_layout_change_password, R.id.user_info_layout_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_layout_user_head://头像设置
                getPermissions();
                break;
            case R.id.user_info_layout_nickname://昵称设置
                // The text now on screen is passed to the editor, so a name changed earlier on
                // this screen is what the editor shows.
                Bundle b = new Bundle();
                b.putString("userNickName", tvNickname.getText().toString());
                // Results come back tagged with REQUEST_CODE. The label is replaced only when the
                // editor returns ChangeNickNameAct.RESULT_CODE with data.
                startActivityForResult(ChangeNickNameAct.class, b, REQUEST_CODE);
                break;
            case R.id.ll_mine_personal_details_gender:
                genderSelectPop();
                break;
            case R.id.ll_mine_personal_details_birthday:
                datePopWin();
                break;
            case R.id.user_info_layout_change_password://修改密码
                startActivity(ChangePasswordAct.class);
                break;
            case R.id.user_info_layout_logout://退出登录
                // Declared final so the negative callback can dismiss the same dialog it belongs
                // to.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setContentText(getString(R.string.are_u_logou));
                dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                    @Override
                    public void positiveListener(View view) {
                        Intent intent = new Intent();
                        intent.setClass(UserInfoAct.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing
                        // back on the login screen cannot return to this profile.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // 清空保存的登录信息
                        ShareConfig.saveToken(UserInfoAct.this, "");
                        ShareConfig.savePhone(UserInfoAct.this, "");
                        //退出App调用的方法
                        EMClient.getInstance().logout(true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void negativeListener(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selector returns null data, and then nothing is cropped.
        if (requestCode == REQUEST_CONTENT_IMAGE) {
            if (data != null) {
                List<String> path = data.getStringArrayListExtra("select_result");
                // Rotation is read from the original file, because the crop step writes a new file
                // at a different path.
                degree = Tools.readPictureDegree(path.get(0));
                // The crop always writes to the same file in the cache, overwriting the previous
                // crop.
                Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
                // The crop screen returns its own result to onActivityResult. That result does not
                // match either branch here and is handled by handleCrop below.
                Crop.of(Uri.fromFile(new File(path.get(0))), destination).asSquare().start(this);
            }
        } else if (requestCode == REQUEST_CODE) {
            if (resultCode == ChangeNickNameAct.RESULT_CODE && data != null) {
                tvNickname.setText(data.getExtras().getString("userNickName"));
            }
        }

        // Runs for every result, not only crops. Nickname results carry ChangeNickNameAct.RESULT_CODE
        // rather than RESULT_OK and skip it, and selector results have no crop output, so they skip it too.
        handleCrop(resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only a result with RESULT_OK and a crop output gets as far as the upload. Any other result
     * code except Crop.RESULT_ERROR does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            if (Crop.getOutput(result) != null) {

                try {
                    mPhotoBmp = null;
                    // Reads the cropped image back from the Uri that the crop screen returned.
                    mPhotoBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), Crop.getOutput(result));
                    Bitmap bmpOk = Tools.rotateToDegrees(mPhotoBmp, degree);
                    // The file name is fixed, so each new avatar overwrites the previous cached
                    // one before it is uploaded.
                    newFile = Tools.saveFile(bmpOk, mContext.getCacheDir().getPath() + File.separator + "user_head.jpg");
                    mPresenter.upload(newFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // The crop error travels in the result intent, and its message is shown as a short
            // toast.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loading and error callbacks from the presenter are empty, so they show nothing on this
     * screen.
     */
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
    public void uploadFinish(BaseMessage result) {
        // The unrotated crop is set first, and then displayRound loads the saved, rotated file
        // into the same view.
        userHead.setImageBitmap(mPhotoBmp);
        ImageLoaderUtils.displayRound(this, userHead, newFile);
    }

    @Override
    public void returnBirthdayMsg(BaseMessage result) {
        // The result is not inspected, so reaching this callback always shows the success text.
        ToastUitl.show("生日修改成功", 2000);
    }

    @Override
    public void returnGenderMsg(BaseMessage result) {
        ToastUitl.show("性别修改成功", 2000);
    }

    /**
     * Asks for camera and storage access. Only when all are granted does it open the same
     * single-pick selector as getPermissions; denial does nothing.
     */
    private void grantPermissions() {
        // The three permissions are requested as one set. The action's callbacks fire only after
        // onRequestPermissionsResult forwards the system's answer.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // Starts the selector with REQUEST_CONTENT_IMAGE, so the picked path comes
                        // back through onActivityResult.
                        MultiImageSelector.create(mContext)
                                .showCamera(true) // 显示相机
                                .single() // 单选模式
                                .start(UserInfoAct.this, REQUEST_CONTENT_IMAGE);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results must be passed to PermissionsManager, or the pending PermissionsResultAction
        // in grantPermissions is never called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * Opens the selector directly only when all three permissions are already held. Any one
     * missing sends the whole set through grantPermissions.
     */
    @TargetApi(23)
    private void getPermissions() {
        boolean hasCamera = PermissionsManager.getInstance().hasPermission(UserInfoAct.this, Manifest.permission.CAMERA);
        boolean hasRead = PermissionsManager.getInstance().hasPermission(UserInfoAct.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWrite = PermissionsManager.getInstance().hasPermission(UserInfoAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCamera && hasRead && hasWrite) {
            MultiImageSelector.create(mContext)
                    .showCamera(true) // 显示相机
                    .single() // 单选模式
                    .start(this, REQUEST_CONTENT_IMAGE);
        } else {
            grantPermissions();
        }
    }


    /**
     * Shows a two-item wheel at the bottom of the screen. Confirming it sets the gender label and
     * sends the matching code.
     */
    private void genderSelectPop() {
        View content = LayoutInflater.from(this).inflate(R.layout.gender_select_wheel, null);

        final MyWheelView picker = content.findViewById(R.id.id_wheelView);
        picker.addData("男");
        picker.addData("女");
        picker.setTextSize(80);
        // Index 0 is passed, which is the position of the first item added, "男".
        picker.setCenterItem(0);

        // The popup spans the full width and wraps its content height.
        final PopupWindow popupWindow = new PopupWindow(content);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even one with a null bitmap, is set so that outside-touch
        // dismissal works on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.showAtLocation(tv_gender, Gravity.BOTTOM, 0, 0);
        content.findViewById(R.id.gender_select_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-string prefix turns the wheel's centre item into text before it is
                // compared below.
                tv_gender.setText("" + picker.getCenterItem());
                // "男" sends "1", and anything else, such as "女", sends "0". The label is changed
                // before the server answers.
                if (tv_gender.getText().toString().trim().equals("男"))
                    mPresenter.updateGender("1");
                else
                    mPresenter.updateGender("0");

                popupWindow.dismiss();
            }
        });
        content.findViewById(R.id.gender_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // The window is dimmed while the popup shows. The dismiss listener restores it whether the
        // popup closes through a button or an outside tap.
        setBackgroundAlpha(0.8f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * Opens a year-month-day picker limited to the range from 1 January 1900 to now, which then
     * reports back through onDateSet.
     */
    private void datePopWin() {
        Calendar calendar = Calendar.getInstance();

        int year = 1900;
        int montn = 0;
        int day = 1;
        Calendar calendar1 = Calendar.getInstance();
        // Month 0 is January in Calendar. Only the date fields are set, so the lower bound keeps
        // the current time of day.
        calendar1.set(year, montn, day);


        // The range runs from calendar1 to System.currentTimeMillis(), so no future date can be
        // picked. The wheel starts at today's date.
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setCancelStringId("取消")
                .setToolBarTextColor(getResources().getColor(R.color.red))
                .setTitleStringId("")
                .setSureStringId("确定")
                .setCyclic(false)
                .setMinMillseconds(calendar1.getTimeInMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.textColor99))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.textColor99))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.textColor66))
                .setWheelItemTextSize(16)
                .build();
        // Shown as a fragment under the tag "YEAR_MONTH_DAY".
        mDialogYearMonthDay.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    /**
     * Last picked birthday in milliseconds. In this class it is read only by the formatting in
     * onDateSet.
     */
    private long birthtime;

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        birthtime = millseconds;
        // Milliseconds are divided by 1000 before being passed to Tools.formatTime. For example,
        // 946684800000 becomes 946684800.
        String birth = Tools.formatTime(birthtime / 1000, "yyyy-MM-dd");
        tv_birthday.setText(birth);
        // The label is set before the update is sent, and returnBirthdayMsg only shows a toast.
        mPresenter.updateBirthday(birth);
    }


}
