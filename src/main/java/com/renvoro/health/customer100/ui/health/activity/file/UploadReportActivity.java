/*
 * Screen for filing a health report. The user picks a report type, a hospital and a department on
 * separate screens started for a result, picks a treatment date in a three-wheel dialog, and adds
 * images from an album screen. The save button then packs these with the stored phone and token
 * into an ElectronicFileSend for the presenter to upload. The picked values live in three
 * TextViews, mSelectDate and mSelectImgList, and onActivityResult writes each returned choice back
 * by request code. The date dialog keeps the in-progress choice in mSelectCalendar and copies it
 * into mSelectDate only when confirmed.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.HealthDataConstant;
import com.renvoro.health.customer100.ui.health.adapter.file.ImgListAdapter;
import com.renvoro.health.customer100.ui.health.contract.file.UploadReportContract;
import com.renvoro.health.customer100.ui.health.dto.ElectronicFileSend;
import com.renvoro.health.customer100.ui.health.presenter.UploadReportPresenter;
import com.renvoro.health.customer100.ui.health.vo.ImageInfo;
import com.renvoro.health.customer100.utils.AntiShake;
import com.renvoro.health.customer100.view.adapter.DateWheelAdapter;
import com.renvoro.health.customer100.view.wheel.OnWheelScrollListener;
import com.renvoro.health.customer100.view.wheel.OnWheelSelectedListener;
import com.renvoro.health.customer100.view.wheel.WheelView;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 健康档案-个人电子档案-上传报告
 */
public class UploadReportActivity extends BaseActivity<UploadReportPresenter> implements ImgListAdapter.OnFooterViewClickListener, UploadReportContract.View {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Bind(R.id.tv_report_type)
    TextView mTvReportType;
    @Bind(R.id.tv_treatment_date)
    TextView mTvTreatmentDate;
    @Bind(R.id.tv_treatment_hospital)
    TextView mTvTreatmentHospital;
    @Bind(R.id.tv_treatment_department)
    TextView mTvTreatmentDepartment;
    @Bind(R.id.rv_img_list)
    RecyclerView mRvImgList;


    /**
     * Each distinct value selects one branch in onActivityResult; if two codes shared a value, the
     * later branch could never be reached.
     */
    private static final int REQUEST_CODE_REPORT_TYPE = 2;
    private static final int REQUEST_CODE_TREATMENT_HOSPITAL = 4;
    private static final int REQUEST_CODE_TREATMENT_DEPARTMENT = 8;
    private static final int REQUEST_CODE_SELECT_IMAGE = 10;
    /**
     * Consulted by the save button, which only proceeds when check() returns false.
     */
    AntiShake util=new AntiShake();

    /**
     * Formatted into both the date label and the upload; only the dialog's confirm button replaces
     * it.
     */
    private Date mSelectDate = new Date();//时间选择器 默认日期为今天
    /**
     * Images shown in the grid and uploaded on save; the album result replaces the whole list, and
     * initImgList then rebuilds the adapter over the new list.
     */
    private ArrayList<ImageInfo> mSelectImgList = new ArrayList<>();

    /**
     * One pattern serves both the on-screen date and the uploaded date, so the label and the sent
     * value have the same form.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Kept apart from mSelectDate so that cancelling the dialog leaves the confirmed date as it
     * was.
     */
    private Calendar mSelectCalendar = Calendar.getInstance(); //时间选择器 用来存储当前选择的年月日

    @Override
    public int getLayoutId() {
        return R.layout.act_upload_report;
    }

    /**
     * Does the screen's setup: wires the title bar buttons, shows the default date, builds the
     * empty image grid, and then passes this activity to the presenter as its view.
     */
    @Override
    public void initPresenter() {

        //返回
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        //保存
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first missing item is reported; the date is
                // not checked because mSelectDate always holds a value in this code.
                if(!util.check()){
                    if (mTvReportType.getText().toString().isEmpty()) {
                        Toast.makeText(mContext, "请选择报告类型", Toast.LENGTH_SHORT).show();
                    } else if (mTvTreatmentHospital.getText().toString().isEmpty()) {
                        Toast.makeText(mContext, "请选择就诊医院", Toast.LENGTH_SHORT).show();
                    } else if (mTvTreatmentDepartment.getText().toString().isEmpty()) {
                        Toast.makeText(mContext, "请选择就诊科室", Toast.LENGTH_SHORT).show();
                    } else if (mSelectImgList.isEmpty()) {
                        Toast.makeText(mContext, "请选择图片", Toast.LENGTH_SHORT).show();
                    } else {
                        // The upload carries files only, with each ImageInfo contributing its
                        // image file in list order.
                        List<File> fileList = new ArrayList<>();
                        for (ImageInfo inTmp : mSelectImgList) {
                            fileList.add(inTmp.getImageFile());
                        }
                        // The arguments go in as phone, token, type, date, hospital, department,
                        // files; the date goes through mDateFormat, so it has the same form as the
                        // label.
                        ElectronicFileSend electronicFile = new ElectronicFileSend(
                                ShareConfig.getPhone(mContext),
                                ShareConfig.getToken(mContext),
                                mTvReportType.getText().toString(),
                                mDateFormat.format(mSelectDate),
                                mTvTreatmentHospital.getText().toString(),
                                mTvTreatmentDepartment.getText().toString(),
                                fileList
                        );
                        mPresenter.uploadReport(electronicFile);
                    }
                }
            }
        });


        // Shows today's date before any dialog is opened, which matches what save would send at
        // that point.
        setDateAndTime(mSelectDate);
        initImgList();
        mPresenter.setVM(this);


    }


    @Override
    public void initView() {

    }


    /**
     * 设置当前日期、时间
     *
     * @param date 获得的日期
     */
    public void setDateAndTime(Date date) {
        // Uses the yyyy-MM-dd pattern; it is called at setup and from the dialog's confirm
        // callback once mSelectDate has been updated.
        mTvTreatmentDate.setText(mDateFormat.format(date));
    }


    @OnClick({R.id.ll_click_report_type, R.id.ll_click_treatment_date, R.id.ll_click_treatment_hospital, R.id.ll_click_treatment_department})
    public void onViewClicked(View view) {
        // The four rows share this handler. Three of them open picker screens whose choice comes
        // back through onActivityResult, and the date row opens the local wheel dialog.
        switch (view.getId()) {

            case R.id.ll_click_report_type://报告类型
                startActivityForResult(ReportTypeActivity.class, REQUEST_CODE_REPORT_TYPE);
                break;
            case R.id.ll_click_treatment_date://就诊日期
                // This callback runs after the ok button has copied mSelectCalendar into
                // mSelectDate, so all it needs to do is refresh the label.
                launchDialogDate(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 改为string时间显示
                        setDateAndTime(mSelectDate);

                    }
                });
                break;
            case R.id.ll_click_treatment_hospital: //就诊医院
                startActivityForResult(TreatmentHospitalActivity.class, REQUEST_CODE_TREATMENT_HOSPITAL);
                break;
            case R.id.ll_click_treatment_department://就诊科室
                startActivityForResult(TreatmentDepartmentActivity.class, REQUEST_CODE_TREATMENT_DEPARTMENT);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pickers return their choice under one shared extra key, and each branch writes it
        // back only when data is present, so backing out with no data leaves the earlier choice in
        // place.
        if (requestCode == REQUEST_CODE_REPORT_TYPE) {//报告类型
            if (data != null) {
                mTvReportType.setText(data.getStringExtra("BUNDLE_RESULT_KEY_RESULT_VALUE_STRING"));
            }
        } else if (requestCode == REQUEST_CODE_TREATMENT_HOSPITAL) {//就诊医院
            if (data != null) {
                mTvTreatmentHospital.setText(data.getStringExtra("BUNDLE_RESULT_KEY_RESULT_VALUE_STRING"));
            }
        } else if (requestCode == REQUEST_CODE_TREATMENT_DEPARTMENT) {//就诊科室
            if (data != null) {
                mTvTreatmentDepartment.setText(data.getStringExtra("BUNDLE_RESULT_KEY_RESULT_VALUE_STRING"));
            }
        } else if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            if (data != null) {
                // The album's result replaces the list rather than adding to it; the album was
                // given the current list in OnFooterViewClick. The grid is rebuilt so the new list
                // is shown.
                mSelectImgList = data.getParcelableArrayListExtra("selectImgList");
                initImgList();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 添加日期与时间选择dialog
     */
    public void launchDialogDate(Context context, final View.OnClickListener okListener) {
        // A fresh dialog and fresh wheel adapters are built on every open, so the wheels always
        // start from the confirmed mSelectDate.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER); //设置弹出框窗口的位置为居中
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//去掉dialog的边框
        //获得窗口的LayoutParams
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full width and content height, centred, with a transparent background so only the
        // layout's own drawables show.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setAttributes(lp);
        TextView title = dialog.findViewById(R.id.tv_prompt);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);

        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        // 设置轮子适配器, 并监听选择日期变化
        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        // One listener shared by the three wheels restyles the item entering or leaving the
        // selected slot: size 16 in the primary colour when selected, size 13 in the fourth text
        // colour otherwise.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, View itemsView) {
                TextView content = itemsView.findViewById(R.id.tv_content);
                content.setTextSize(16);
                content.setTextColor(getResources().getColor(R.color.colorPrimary));

            }

            @Override
            public void onUnselected(WheelView wheel, View itemsView) {
                TextView content = itemsView.findViewById(R.id.tv_content);
                content.setTextSize(13);
                content.setTextColor(getResources().getColor(R.color.mainTextFourthColor));

            }
        };

        wheelViewLeft.setSelectedListener(onWheelSelectedListener);
        wheelViewMiddle.setSelectedListener(onWheelSelectedListener);
        wheelViewRight.setSelectedListener(onWheelSelectedListener);


        wheelViewLeft.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {


            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The day is reset to 1 before the year changes so the lenient Calendar cannot
                // roll over. For example, February 29 moved to a non-leap year would otherwise
                // normalise to March 1.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                // 如果轮子停止，判断设置的天数， 由年月的不同每月的天数的可能有变化
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                // 选中的日不能超过可选天数
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                // The real day is read back from the day wheel, possibly after clamping, to
                // replace the temporary 1 set above.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));

                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);


            }
        });

        wheelViewMiddle.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {


            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // Month wheel values start at 1 while Calendar.MONTH starts at 0, hence the minus
                // one; the opening code adds the one back when it positions this wheel.
                mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);

                // The year and month are compared. When they match the current month, the
                // day wheel stops at today's day of month: on the 15th it offers 15 days. Any
                // other month offers its real length, for example 29 for a leap-year February.
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);


                // Redraws the day wheel with its new length before the current item is clamped
                // against it.
                wheelViewRight.invalidateWheel(true);

                // 选中的日不能超过可选天数
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));

                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);

            }
        });

        wheelViewRight.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {


            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // Only the day changes here, so no reset to 1 or day-count update is needed.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));

                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);

            }
        });

        // 设置初始值
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // The working calendar is reset from mSelectDate on each open, so choices left in a
        // cancelled dialog are dropped. Each wheel is then placed from the calendar's fields, with
        // the month shifted to start at 1.
        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        // Once the wheels are placed, setDaySize receives the starting year and month so the day
        // wheel's length fits them before any scroll.
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DAY_OF_MONTH)));
        // 设置每月最大天数
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);

        title.setText(getResources().getString(R.string.date));
        // 确定
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only here does the dialog's choice become mSelectDate. okListener then refreshes
                // the label, and the dialog closes.
                mSelectDate = mSelectCalendar.getTime();

                okListener.onClick(v);

                dialog.dismiss();
            }
        });

        // 取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; whatever partial choice mSelectCalendar holds is
                // overwritten on the next open.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void printSelectDate(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {

    }


    /**
     * 初始化图片集合
     */
    public void initImgList() {

        // Each call builds a new adapter over the current mSelectImgList in a three-column grid
        // and registers this activity for the adapter's footer tap. It runs at setup and after
        // each album result.
        mRvImgList.setVisibility(View.VISIBLE);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        ImgListAdapter imgListAdapter = new ImgListAdapter(mSelectImgList, mContext);
        imgListAdapter.setOnFooterViewClickListener(this);
        mRvImgList.setLayoutManager(gridLayoutManager);
        mRvImgList.setAdapter(imgListAdapter);


    }


    @Override
    public void OnFooterViewClick() {

        //添加图片  转到图片选择界面
        Intent intent = new Intent(this, AlbumActivity.class);
        // The album screen receives the current selection under selectedImglist, and its result is
        // read back under selectImgList with REQUEST_CODE_SELECT_IMAGE.
        intent.putParcelableArrayListExtra("selectedImglist", mSelectImgList);
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);

    }

    /**
     * The loading and error-tip callbacks have empty bodies, so nothing is shown for them;
     * messages and failures appear as short toasts.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        // Sets HealthDataConstant.REQUEST_CODE_ADD_DATA as the result code before closing, so the
        // screen that started this one receives that value as its resultCode.
        setResult(HealthDataConstant.REQUEST_CODE_ADD_DATA);
        AppManager.getAppManager().finishActivity();

    }
}
