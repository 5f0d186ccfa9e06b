/*
 * Records one blood-pressure reading: two ruler widgets set the high and low values, and two wheel
 * dialogs pick the date and the time. Both dialogs edit one shared Calendar. On OK the Calendar is
 * copied into mSelectDate, and the date and time labels are refreshed. Confirm builds the request
 * from the label texts and that date, then sends it on an IO thread. A success code posts a
 * refresh event and closes the screen. Pending requests are cleared in onDestroy.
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
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureDO;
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

public class BloodPressureRecordActivity extends BaseActivity implements BaseView {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_am_pm_time)
    TextView mTvAmPmTime;
    @Bind(R.id.tv_high_blood_pressure)
    TextView mTvHighBloodPressure;
    @Bind(R.id.tv_low_blood_pressure)
    TextView mTvLowBloodPressure;
    @Bind(R.id.rlv_high_ruler_view)
    RulerView mRlvHighRulerView;
    @Bind(R.id.rlv_low_ruler_view)
    RulerView mRlvLowRulerView;
    /**
     * Holds the upload subscription so onDestroy can cancel it; it is created in initPresenter,
     * and onDestroy expects it to be non-null.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * The last confirmed date and time; it starts as the moment the screen opens and is replaced
     * only by a dialog's OK button.
     */
    private Date mSelectDate = new Date();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Renders the AM/PM marker followed by a 1–12 hour and the minutes, using the Chinese locale's
     * marker text.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
    /**
     * Scratch calendar shared by both dialogs. Each dialog resets it from mSelectDate when it
     * opens, so edits abandoned with Cancel do not carry over.
     */
    private Calendar mSelectCalendar = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_pressure_record;
    }

    @Override
    public void initPresenter() {
        // The title bar's left area closes this activity through the app-wide activity manager.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // Each ruler writes its value into its label as an integer, truncating the fraction; for
        // example 120.7 shows as "120". onConfirmClicked later sends these label texts.
        mRlvHighRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvHighBloodPressure.setText(String.valueOf((int) value));
            }
        });
        mRlvLowRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvLowBloodPressure.setText(String.valueOf((int) value));
            }
        });

        ///设置当前的血压值
        mRlvHighRulerView.setValue(50.0f, 0, 300, 1);
        mRlvLowRulerView.setValue(50.0f, 0, 300, 1);

        // The labels are filled with the same starting value of 50 directly, so they match the
        // rulers before any change callback fires.
        mTvHighBloodPressure.setText(String.valueOf(50));
        mTvLowBloodPressure.setText(String.valueOf(50));

        // Shows the opening date and time before the user touches either dialog.
        setDateAndTime(mSelectDate);
        mCompositeDisposable = new CompositeDisposable();

    }


    /**
     * Date label uses yyyy-MM-dd and time label the AM/PM format, both from the same Date, so one
     * call keeps the two labels consistent.
     */
    public void setDateAndTime(Date date) {
        mTvDate.setText(mDateFormat.format(date));
        mTvAmPmTime.setText(mTimeFormat.format(date));
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_date, R.id.ll_click_am_pm_time})
    public void onDateClicked(View view) {
        // The id picks which dialog to open; both pass a callback that only refreshes the labels,
        // because the dialog's OK handler has already stored the new mSelectDate.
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
            default:
                break;
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClicked() {
        // High and low values are read back from the label texts rather than the rulers, and the
        // date is formatted through FormatUtil from the last confirmed mSelectDate.
        HDBloodPressureDO hdDO = new HDBloodPressureDO(mTvHighBloodPressure.getText().toString(),
                mTvLowBloodPressure.getText().toString(), FormatUtil.formatDate(mSelectDate), HealthCardType.BLOOD_PRESSURE);
        // The request carries the phone number and token stored in ShareConfig alongside the
        // reading.
        SendHealthDataDTO dto = new SendHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), hdDO);
        // The call runs on an IO thread and its result is delivered on the main thread, because
        // the handler shows a toast and finishes the activity.
        mCompositeDisposable.add(RetrofitManager.getInstance().mApiService.sendHealthData(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, this) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // Only result code 1000 counts as success here: it posts
                        // EventUpdateHealthFragment on RxBus, shows a toast and closes the screen.
                        // Any other code does nothing in this handler.
                        if (value.getResultCode() == 1000) {
                            RxBus.getDefault().post(new EventUpdateHealthFragment());
                            Toast.makeText(BloodPressureRecordActivity.this.mContext, "提交成功!", Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any upload still in flight, so its callback does not run against a
        // destroyed activity.
        mCompositeDisposable.clear();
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
        // Shows the given failure message as a short toast.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 日期选择框
     */
    public void launchDialogDate(Context context, final View.OnClickListener okListener) {
        // The dialog is untitled and uses the three-wheel layout. The window is centred, has a
        // transparent background, and fills the screen width while its height wraps its content.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去边框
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

        TextView title = dialog.findViewById(R.id.tv_prompt);

        final Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);

        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        // Left, middle and right wheels show years, months and days. Month positions map to
        // 1-based month numbers, which is why Calendar.MONTH is adjusted by one when read or
        // written.
        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        // One listener styles all three wheels: the selected item is drawn at size 16 in the
        // primary colour, and items that lose selection go back to size 13 in the muted colour.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, View itemsView) {
                TextView tvContent = itemsView.findViewById(R.id.tv_content);
                tvContent.setTextSize(16);
                tvContent.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheel, View itemsView) {
                TextView tvContent = itemsView.findViewById(R.id.tv_content);
                tvContent.setTextSize(13);
                tvContent.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                // A year change can alter the length of the month, for example February has 29
                // days in 2024 but 28 in 2023. The day wheel is therefore resized from the
                // calendar, and in the current month it stops at today.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // The day is set to 1 before the year changes so the lenient Calendar cannot roll
                // over. For example, 29 February 2024 moved to 2023 would otherwise become 1
                // March.
                mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                // If the old day position lies past the new month length, it is clamped to the
                // last day. For example, position 28 (the 29th) in a 28-day month becomes position
                // 27.
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                // The clamped day is written back, undoing the temporary day 1 set above.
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
                // Same order as the year wheel: the day goes to 1 first, then the month changes.
                // Without this, 31 January moved to February would become a day in March. The
                // wheel's month 3 is stored as Calendar.MONTH 2.
                mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);

                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);

                // Clamping example: with the 31st selected (position 30) and a 30-day month, the
                // day moves to position 29.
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
                // A day change cannot alter the month length, so only DAY_OF_MONTH is updated.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        // The calendar is reloaded from the confirmed date before the wheels are positioned, so
        // the dialog opens on the current choice.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // Each wheel is moved to the position for its calendar field; the month is passed as MONTH
        // + 1 to match the adapter's 1-based months.
        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DAY_OF_MONTH)));
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);

        title.setText(getResources().getString(R.string.date));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited calendar is committed to mSelectDate before okListener runs, because
                // that listener reads mSelectDate to refresh the labels.
                BloodPressureRecordActivity.this.mSelectDate = mSelectCalendar.getTime();
                okListener.onClick(v);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves mSelectDate unchanged; the calendar's edits are discarded when the
                // next dialog resets it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the same kind of three-wheel dialog for AM/PM, hour and minute. All three write into
     * mSelectCalendar and change only the time-of-day fields, leaving the date as chosen.
     */
    public void launchDialogAmPmTime(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去边框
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

        TextView title = dialog.findViewById(R.id.tv_prompt);

        final Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);

        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        // The middle wheel sets Calendar.HOUR, which runs 0–11, so the hour is stored on a 12-hour
        // scale and the AM/PM wheel supplies the half of the day.
        wheelViewLeft.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.AM_PM, true));
        wheelViewMiddle.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.HOUR_OF_DAY, true));
        wheelViewRight.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.SEC, true));

        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, View itemsView) {
                TextView tvContent = itemsView.findViewById(R.id.tv_content);
                tvContent.setTextSize(16);
                tvContent.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheel, View itemsView) {
                TextView tvContent = itemsView.findViewById(R.id.tv_content);
                tvContent.setTextSize(13);
                tvContent.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                // AM_PM is set from the value the adapter maps to the selected position.
                mSelectCalendar.set(Calendar.AM_PM, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                // At position 1 the hour wheel is cut to the current HOUR + 1 entries and jumps to
                // the last one. For example, at 15:20 HOUR is 3, so it shows 4 entries and selects
                // position 3.
                if (wheel.getCurrentItem() == 1) {
                    ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                } else if (wheel.getCurrentItem() == 0) {
                    // At position 0, before noon the hour wheel is limited to the current HOUR + 1
                    // entries; from noon on it shows all 12 and selects position 11.
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    } else {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
                    }
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                }

                // The hour wheel is redrawn after its size changes so it does not keep showing
                // stale items.
                wheelViewMiddle.invalidateWheel(true);

                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        wheelViewMiddle.addScrollingListener(new OnWheelScrollListener() {
            @Override

            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // HOUR is the 12-hour field, so this keeps the AM/PM already set on the calendar.
                mSelectCalendar.set(Calendar.HOUR, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        wheelViewRight.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only the minute changes; the minute wheel's size is never limited here.
                mSelectCalendar.set(Calendar.MINUTE, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        // Reloads the confirmed date and time so this dialog opens on the current choice.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // The AM/PM position comes from comparing the calendar's AM_PM with Calendar.AM; the hour
        // uses the 0–11 HOUR field.
        wheelViewLeft.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.AM_PM) == Calendar.AM ? AmPmTimeWheelAdapter.AM : AmPmTimeWheelAdapter.PM));
        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.HOUR)));
        wheelViewRight.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewRight.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.MINUTE)));

        // On today's date before noon, the AM/PM wheel shows only its first item.
        Calendar now = Calendar.getInstance();
        // The day counts as today when both the year and the day of the year match the current
        // clock.
        boolean isToday = now.get(Calendar.YEAR) == mSelectCalendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == mSelectCalendar.get(Calendar.DAY_OF_YEAR);
        if (isToday && now.get(Calendar.AM_PM) == Calendar.AM) {
            ((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).setShowSize(1);
        }

        // When the selected day is today and its half of the day is the current one, hours are
        // limited to the current HOUR + 1. For example, at 10:15 AM the wheel shows 11 entries;
        // otherwise it shows all 12.
        if (isToday && now.get(Calendar.AM_PM) == mSelectCalendar.get(Calendar.AM_PM)) {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(now.get(Calendar.HOUR) + 1);
        } else {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
        }

        title.setText(getResources().getString(R.string.time));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the edited time before the callback refreshes the labels from
                // mSelectDate, the same order as in the date dialog.
                BloodPressureRecordActivity.this.mSelectDate = mSelectCalendar.getTime();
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

    private void printSelectTime(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }

    private void printSelectDate(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }

}
