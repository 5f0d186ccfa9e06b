/*
 * Records one heart-rate reading and the date and time it was taken, then submits it to the
 * server. The ruler drives the heart-rate label. Two three-wheel dialogs edit a shared Calendar.
 * That Calendar is copied into mSelectDate only when OK is pressed, and setDateAndTime then
 * redraws both labels. Confirm sends the label text and mSelectDate with the stored phone and
 * token. On result code 1000 it posts a refresh event, shows a toast and closes the screen.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.dto.SendHealthDataDTO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateDO;
import com.renvoro.health.customer100.ui.health.presenter.EventUpdateHealthFragment;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.renvoro.health.customer100.view.RulerView;
import com.renvoro.health.customer100.view.adapter.AmPmTimeWheelAdapter;
import com.renvoro.health.customer100.view.adapter.DateWheelAdapter;
import com.renvoro.health.customer100.view.wheel.OnWheelScrollListener;
import com.renvoro.health.customer100.view.wheel.OnWheelSelectedListener;
import com.renvoro.health.customer100.view.wheel.WheelView;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.base.BaseView;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.kingja.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HeartRateRecordActivity extends BaseActivity implements BaseView {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_am_pm_time)
    TextView mTvAmPmTime;
    @Bind(R.id.rlv_ruler_view)
    RulerView mRlvRulerView;
    @Bind(R.id.tv_heart_rate)
    TextView mTvHeartRate;
    /**
     * Holds the committed reading time. It starts at the moment the activity is created and
     * changes only when a dialog's OK is pressed.
     */
    private Date mSelectDate = new Date();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The "a" field gives the Chinese AM/PM marker and "h" gives a 1-12 hour, so 14:05 shows as
     * 下午2:05.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
    /**
     * Working copy shared by both dialogs. The date dialog changes only year, month and day, and
     * the time dialog changes only AM/PM, hour and minute, so each keeps the other's part.
     */
    private Calendar mSelectCalendar = Calendar.getInstance();

    /**
     * Created in initPresenter. onDestroy calls clear on it, so it relies on initPresenter having
     * run first.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.act_heart_rate_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mRlvRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float is cast to int, which drops the fraction: 72.6 shows as "72". Confirm
                // later submits this text.
                mTvHeartRate.setText(String.valueOf((int) value));
            }
        });
        mRlvRulerView.setValue(50, 0, 300, 1);
        // Set directly so the label matches the ruler's starting 50 before the user drags it.
        mTvHeartRate.setText(String.valueOf(50));

        setDateAndTime(mSelectDate);

        // Must exist before any confirm click, because onConfirmClicked adds its request here.
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Renders both labels from one Date. The date label uses yyyy-MM-dd with the default locale's
     * digits, and the time label uses the Chinese-locale format.
     */
    public void setDateAndTime(Date date) {
        mTvDate.setText(mDateFormat.format(date));
        mTvAmPmTime.setText(mTimeFormat.format(date));
    }

    //选择日期与时间
    @OnClick({R.id.ll_click_date, R.id.ll_click_am_pm_time})
    public void onDateTimeClicked(View view) {
        // After OK, both callbacks redraw both labels from the newly committed mSelectDate. This
        // means either dialog refreshes both date and time text.
        switch (view.getId()) {
            case R.id.ll_click_date:
                launchDialogDate(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDateAndTime(mSelectDate);
                    }
                });
                break;
            case R.id.ll_click_am_pm_time:
                launchDialogAmPmTime(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDateAndTime(mSelectDate);
                    }
                });
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClicked() {
        // The heart rate comes from the label text rather than the ruler, so it is the integer
        // string the ruler listener last wrote (or the initial "50").
        HDHeartRateDO hdHeartRateDO = new HDHeartRateDO(mTvHeartRate.getText().toString(), FormatUtil.formatDate(mSelectDate), HealthCardType.HEART_RATE);
        SendHealthDataDTO dto = new SendHealthDataDTO(ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext), hdHeartRateDO);
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // doThing can show a toast and finish the activity.
        mCompositeDisposable.add(RetrofitManager.getInstance().mApiService.sendHealthData(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, HeartRateRecordActivity.this) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // Only result code 1000 counts as success. Any other code does nothing in
                        // this method, so the screen stays open.
                        if (value.getResultCode() == 1000) {
                            // Posted before finishing, so RxBus subscribers to
                            // EventUpdateHealthFragment can reload after the new reading is
                            // stored.
                            RxBus.getDefault().post(new EventUpdateHealthFragment());
                            Toast.makeText(HeartRateRecordActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every request still in flight, so doThing cannot run against a destroyed
        // activity.
        mCompositeDisposable.clear();
    }

    /**
     * Builds a year/month/day picker on dialog_tri_select. The wheels start at mSelectDate, and
     * mSelectCalendar is updated each time a wheel stops. OK copies the calendar into mSelectDate
     * and then calls okListener.
     */
    public void launchDialogDate(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog spans the full screen width, its height wraps the wheels, and it is centred.
        // The transparent background removes the default dialog frame.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setAttributes(lp);

        final TextView title = dialog.findViewById(R.id.tv_prompt);
        final Button ok = dialog.findViewById(R.id.btn_ok);
        final Button cancel = dialog.findViewById(R.id.btn_cancel);
        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        //wheelView滚动时，改变字体颜色和大小
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View v) {
                // The centred item is drawn at 16sp in the primary colour, and the rest at 13sp in
                // the fourth text colour.
                TextView textView = v.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View v) {
                TextView textView = v.findViewById(R.id.tv_content);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
            }
        };

        // One listener instance styles all three wheels, because it only touches the row view it
        // is given.
        wheelViewLeft.setSelectedListener(onWheelSelectedListener);
        wheelViewMiddle.setSelectedListener(onWheelSelectedListener);
        wheelViewRight.setSelectedListener(onWheelSelectedListener);

        //when a wheel stops scrolling, update the selected date
        OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Tells the wheels apart by view id, since one scroll listener is shared by all
                // three.
                switch (wheel.getId()) {
                    case R.id.whl_wheel_view_left:
                        // After a year change, the day wheel is resized to the month's length in
                        // that year. For February that is 29 in 2024 and 28 in 2023. In the current
                        // month it stops at today.
                        mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        // getDateByPos turns the wheel position into the actual year number stored
                        // in the calendar.
                        mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                        //每年的天数不一样，所以每滑动一次year需要重新设置day天数
                        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                        wheelViewRight.invalidateWheel(true);
                        //判断right的item是不是出界
                        if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                            // Clamps the day wheel when it is past the new item count from
                            // getMouthOfDayInt. Day 31 (item 30) with a 30-item count becomes item
                            // 29.
                            wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                        }
                        // The day is read back from the clamped wheel, because the calendar was
                        // set to day 1 above.
                        mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));
                        break;
                    case R.id.whl_wheel_view_middle:
                        // Day 1 is set before the month so lenient Calendar cannot roll over.
                        // Moving from the 31st to February would otherwise end up in March.
                        mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        // The wheel gives months 1-12 and Calendar.MONTH is 0-based, so a wheel
                        // value of 3 is stored as 2.
                        mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);
                        //如果是当前月份，则日期最多显示到今天
                        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                        wheelViewRight.invalidateWheel(true);
                        //判断Right的item是不是出界，月份变了，day的数值没变
                        if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                            // Same clamp as the year case. The month changed but the day position
                            // did not, so it can be past the new month's item count.
                            wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                        }
                        mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));
                        break;
                    case R.id.whl_wheel_view_right:
                        // Only the day changed, so year and month in the calendar stay as they
                        // are.
                        mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                        break;
                }
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        };
        wheelViewLeft.addScrollingListener(onWheelScrollListener);
        wheelViewMiddle.addScrollingListener(onWheelScrollListener);
        wheelViewRight.addScrollingListener(onWheelScrollListener);

        // Reloads the calendar from the committed date on every open. Edits left by a cancelled
        // dialog are thrown away here.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        // Calendar.MONTH is 0-based and the wheel works in 1-12, hence the +1. For example, 2 maps
        // to 3.
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DAY_OF_MONTH)));
        //初始化时需要手动设置天数
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);

        title.setText(getResources().getString(R.string.date));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSelectDate is committed before okListener runs, because the listener redraws
                // the labels from mSelectDate.
                mSelectDate = mSelectCalendar.getTime();
                okListener.onClick(v);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves mSelectDate untouched. The next open resets mSelectCalendar from
                // it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds an AM/PM, hour and minute picker on the same layout as the date dialog. The right
     * wheel uses the SEC unit, but its value is stored as Calendar.MINUTE. The year, month and day
     * in mSelectCalendar are kept, so OK commits the new time onto the already chosen date.
     */
    public void launchDialogAmPmTime(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setAttributes(lp);

        final TextView title = dialog.findViewById(R.id.tv_prompt);
        final Button ok = dialog.findViewById(R.id.btn_ok);
        final Button cancel = dialog.findViewById(R.id.btn_cancel);
        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        wheelViewLeft.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.AM_PM, true));
        wheelViewMiddle.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.HOUR_OF_DAY, true));
        wheelViewRight.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.SEC, true));

        //wheelView滚动时，改变字体颜色和大小
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View v) {
                TextView textView = v.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View v) {
                TextView textView = v.findViewById(R.id.tv_content);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
            }
        };

        wheelViewLeft.setSelectedListener(onWheelSelectedListener);
        wheelViewMiddle.setSelectedListener(onWheelSelectedListener);
        wheelViewRight.setSelectedListener(onWheelSelectedListener);

        //when a wheel stops scrolling, update the selected time
        OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                switch (wheel.getId()) {
                    case R.id.whl_wheel_view_left://AM or PM
                        // The adapter's value for the chosen position is stored directly as
                        // Calendar.AM_PM.
                        mSelectCalendar.set(Calendar.AM_PM, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                        int idx = wheel.getCurrentItem();
                        if (idx == 1) {
                            /**
                             * 从上午切换至下午时
                             */
                            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);//set show size
                            // Item 1 is treated as PM. The hour wheel is cut to the current 0-11
                            // hour plus one, and the last shown hour is selected. At 15:40, HOUR
                            // is 3, so 4 items show and item 3 is selected.
                            wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1); //set Current Item
                        } else if (idx == 0) {
                            /**
                             * 从下午转换至上午时
                             */
                            //首先判断是不是当前时间, 如果是取当前的小时数，不是的话只能选最大值为12.
                            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                                ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                            } else {
                                ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
                            }
                            // In the AM case, before noon the hour wheel is cut to the current
                            // hour plus one (9:xx gives 10). After noon all 12 are shown, and the
                            // last item is selected.
                            wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1); //set Current Item
                        }
                        // Redraws the hour wheel so the new item count and selection appear at
                        // once.
                        wheelViewMiddle.invalidateWheel(true);
                        break;
                    case R.id.whl_wheel_view_middle://hour
                        // Calendar.HOUR is the 0-11 hour within the half day already set by AM_PM.
                        // Together they fix the 24-hour time.
                        mSelectCalendar.set(Calendar.HOUR, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                        break;
                    case R.id.whl_wheel_view_right://minute
                        // Only the minute changes here. Hour and AM/PM keep whatever is already in
                        // the calendar.
                        mSelectCalendar.set(Calendar.MINUTE, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                        break;
                }
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        };
        wheelViewLeft.addScrollingListener(onWheelScrollListener);
        wheelViewMiddle.addScrollingListener(onWheelScrollListener);
        wheelViewRight.addScrollingListener(onWheelScrollListener);

        // Reloads from the committed date, as the date dialog does, so a cancelled time edit does
        // not carry over.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // Calendar.AM_PM is 0 for AM, which is mapped to the adapter's AM constant before finding
        // its position.
        wheelViewLeft.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.AM_PM) == 0 ? AmPmTimeWheelAdapter.AM : AmPmTimeWheelAdapter.PM)); //直接设置了Date，index需要手动设置
        // Calendar.HOUR is 0-11, so 14:05 positions the hour wheel by the value 2.
        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.HOUR)));
        wheelViewRight.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewRight.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.MINUTE)));
        // When the loaded date is today and it is now AM, the left wheel's show size is limited to 1.
        Calendar now = Calendar.getInstance();
        // A day counts as today when both year and day-of-year match now. If it is today and the
        // same half-day as now, the hour wheel shows now's HOUR plus one items (10:20 AM gives
        // 11); otherwise it shows 12.
        boolean isToday = now.get(Calendar.YEAR) == mSelectCalendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == mSelectCalendar.get(Calendar.DAY_OF_YEAR);
        if (isToday && now.get(Calendar.AM_PM) == 0) {
            ((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).setShowSize(1);
        }
        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(isToday && now.get(Calendar.AM_PM) == mSelectCalendar.get(Calendar.AM_PM) ? now.get(Calendar.HOUR) + 1 : 12);

        title.setText(getResources().getString(R.string.time));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the calendar before okListener runs, for the same reason as in the date
                // dialog.
                mSelectDate = mSelectCalendar.getTime();
                okListener.onClick(v);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void printSelectDate(WheelView left, WheelView middle, WheelView right) {
    }

    private void printSelectTime(WheelView left, WheelView middle, WheelView right) {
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

    /**
     * Shows the failure message as a short toast. The other BaseView callbacks here have empty
     * bodies.
     */
    @Override
    public void getFaildMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
