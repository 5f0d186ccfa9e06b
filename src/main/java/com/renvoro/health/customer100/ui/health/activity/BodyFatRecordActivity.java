/*
 * Lets the user pick a body fat value on a ruler plus a date and a time, then submits them as one
 * health record. The ruler listener mirrors each value into mTvBodyFat, and that text is what gets
 * sent. Two wheel dialogs edit the shared working calendar mSelectCalendar; only their OK buttons
 * copy it into mSelectDate and refresh the labels. Confirm builds the record from the label text
 * and mSelectDate and sends it on an io thread. On result code 1000 it posts an update event and
 * closes the screen, and the pending request is held in mCompositeDisposable until onDestroy
 * clears it.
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
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatDO;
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

public class BodyFatRecordActivity extends BaseActivity implements BaseView {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_am_pm_time)
    TextView mTvAmPmTime;
    @Bind(R.id.tv_body_fat)
    TextView mTvBodyFat;
    @Bind(R.id.rlv_ruler_view)
    RulerView mRlvRulerView;
    /**
     * Committed date and time, starting at the moment the activity is created; it changes only
     * when a dialog's OK is pressed, so cancelling leaves it and both labels as they were.
     */
    private Date mSelectDate = new Date();
    /**
     * Date label format: four-digit year, month and day joined by hyphens.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Time label format: the am/pm marker, then an hour from 1 to 12 and two-digit minutes, with
     * the marker always in Chinese locale text whatever the device locale.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
    /**
     * Working copy that the wheels of both dialogs write into; each dialog reloads it from
     * mSelectDate when it opens, which discards anything left over from a cancelled dialog.
     */
    private Calendar mSelectCalendar = Calendar.getInstance();
    /**
     * Holds the upload subscription; it is created at the end of initPresenter and cleared in
     * onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.act_body_fat_record;
    }


    /**
     * Sets up the views rather than a presenter: the title bar's left area closes the current
     * activity through AppManager, and the ruler drives the value label.
     */
    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(v -> {
            AppManager.getAppManager().finishActivity();
        });

        // Each ruler value is written to the label as text; confirm reads the label, not the
        // ruler, so the label is what gets submitted.
        mRlvRulerView.setOnValueChangeListener(value -> {
            mTvBodyFat.setText(String.valueOf(value));
        });
        mRlvRulerView.setValue(50, 0, 300, 0.1f);
        // Seeds the label with 50.0, matching the first argument given to the ruler, so confirming
        // without touching the ruler sends 50.0.
        mTvBodyFat.setText(String.valueOf(50.0));
        // Fills the date and time labels from the creation moment before any dialog has been
        // opened.
        setDateAndTime(mSelectDate);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a submission still in flight so its callback cannot toast or finish a screen
        // that is already destroyed.
        mCompositeDisposable.clear();
    }

    @OnClick({R.id.ll_click_date, R.id.ll_click_am_pm_time, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_date:
                launchDialogDate(mContext, v -> {
                    setDateAndTime(mSelectDate);
                });
                break;
            case R.id.ll_click_am_pm_time:
                launchDialogAmPmTime(mContext, v -> {
                    setDateAndTime(mSelectDate);
                });
                break;

            case R.id.btn_confirm:
                // The value goes out as the label's text, for example 50.0, together with
                // mSelectDate formatted by FormatUtil.
                HDBodyFatDO hdDO = new HDBodyFatDO(mTvBodyFat.getText().toString(), FormatUtil.formatDate(mSelectDate),
                        HealthCardType.BLOOD_LIPIDS);
                // The phone and token from ShareConfig travel with the record in the same request
                // body.
                SendHealthDataDTO dto = new SendHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), hdDO);
                // The request runs on an io thread and its result arrives on the main thread,
                // where doThing may show a toast and finish; adding it to mCompositeDisposable
                // ties it to the activity's lifetime.
                mCompositeDisposable.add(RetrofitManager.getInstance().mApiService.sendHealthData(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, this) {
                            @Override
                            public void doThing(BaseMessage value) {
                                // Only result code 1000 counts as success: an event tells
                                // listening health screens to refresh, a toast confirms, and the
                                // activity closes. Any other code leaves the screen open, and this
                                // method shows nothing for it.
                                if (value.getResultCode() == 1000) {
                                    RxBus.getDefault().post(new EventUpdateHealthFragment());
                                    Toast.makeText(BodyFatRecordActivity.this.mContext, "提交成功!", Toast.LENGTH_SHORT).show();
                                    AppManager.getAppManager().finishActivity();
                                }
                            }
                        }));
                break;
            default:
                break;
        }
    }

    /**
     * Renders one instant into both labels, the date with mDateFormat and the time with
     * mTimeFormat; it runs at start-up and from each dialog's OK callback.
     */
    public void setDateAndTime(Date date) {
        mTvDate.setText(mDateFormat.format(date));
        mTvAmPmTime.setText(mTimeFormat.format(date));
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
     * Shows the failure text as a short toast.
     */
    @Override
    public void getFaildMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a three-wheel year, month and day picker over mSelectCalendar. Each finished scroll
     * writes the picked field into the calendar. OK copies the calendar into mSelectDate, runs
     * okListener and dismisses; cancel only dismisses.
     */
    public void launchDialogDate(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        //无标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);
        //设置弹出位置
        Window dialogWindow = dialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams originalLp = dialogWindow.getAttributes();
        // The window becomes full width and content height, centered on screen over a transparent
        // background.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(originalLp);
        dialogWindow.setAttributes(lp);
        TextView title = dialog.findViewById(R.id.tv_prompt);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        //属于dialog.findViewById布局里面写好了
        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);
        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        // Shared by all three wheels: the centered item is drawn at size 16 in the primary color,
        // and items leaving the center drop back to 13 in a muted color.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View itemView) {
                TextView textView = itemView.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View itemView) {
                TextView textView = itemView.findViewById(R.id.tv_content);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                // Changing the year can change the length of the selected month. February has 29
                // days in 2024 but 28 in 2023, so the day wheel is resized from getActualMaximum; in
                // the current month it stops at today.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // Day 1 was set just before this so that switching to a year in which the current
                // day doesn't exist in this month cannot roll the calendar into the following
                // month before the day wheel is read again.
                mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                // Clamps the day. If position plus one exceeds the new day count, for example
                // position 30 with a count of 30, the wheel moves to position 29, the last entry.
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                // The day is read back from the wheel after the clamp, so the calendar matches
                // what is on screen.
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
                // The month wheel works with months counted from 1, as the +1 used when the dialog
                // opens also shows, while Calendar counts from 0; day 1 was set first for the same
                // rollover reason as on the year wheel.
                mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);
                // If the picked month is the current month of the current year, the day wheel stops
                // at today's day. On the 15th only days 1 to 15 are offered.
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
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
                // Moving the day wheel never changes the month length, so only the day of month is
                // written.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });
        // Reloads the working calendar from the committed date so the wheels open on it, then
        // places each wheel through its adapter's value-to-position lookup.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DAY_OF_MONTH)));
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
        title.setText(getResources().getString(R.string.date));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only here does the working calendar become the committed date; the callback then
                // refreshes both labels from it.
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

    /**
     * Opens the same three-wheel layout as an am/pm, hour and minute picker over mSelectCalendar.
     * Only AM_PM, HOUR and MINUTE are written, so the time is combined with the date already
     * committed. OK and cancel behave as in the date dialog.
     */
    public void launchDialogAmPmTime(Context context, final View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context);
        //无标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);
        //设置弹出位置
        Window dialogWindow = dialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams originalLp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(originalLp);
        dialogWindow.setAttributes(lp);
        TextView title = dialog.findViewById(R.id.tv_prompt);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        //属于dialog.findViewById布局里面写好了
        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);
        wheelViewLeft.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.AM_PM, true));
        wheelViewMiddle.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.HOUR_OF_DAY, true));
        wheelViewRight.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.SEC, true));

        // Uses the same highlight sizes and colors as the date dialog.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View itemView) {
                TextView textView = itemView.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View itemView) {
                TextView textView = itemView.findViewById(R.id.tv_content);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                // Writes the am/pm field, then resizes the hour wheel according to the present
                // time.
                mSelectCalendar.set(Calendar.AM_PM, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                // At position 1 the hour wheel keeps the present 12-hour value plus one entries
                // and jumps to the last. At 15:20, Calendar.HOUR is 3, so four entries are shown
                // and position 3 is selected.
                if (wheel.getCurrentItem() == 1) {
                    ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                } else if (wheel.getCurrentItem() == 0) {
                    // At position 0 the hour wheel is limited the same way only while it is now
                    // before noon; after noon all 12 entries are offered. Either way the last
                    // entry is selected.
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    } else {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
                    }
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                }
                // Redraws the hour wheel after its size and selection changed.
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
                // The hour wheel writes Calendar.HOUR, the 12-hour field, so the am/pm field from
                // the left wheel decides whether it falls in the morning or the afternoon.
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
                // The right wheel's value is stored as the minute.
                mSelectCalendar.set(Calendar.MINUTE, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // The wheels open on the committed time: am/pm mapped to the adapter's AM or PM constant,
        // then the 12-hour hour, then the minute.
        wheelViewLeft.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.AM_PM) == Calendar.AM ? AmPmTimeWheelAdapter.AM : AmPmTimeWheelAdapter.PM));
        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.HOUR)));
        wheelViewRight.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewRight.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.MINUTE)));

        // When the committed date is today and it is now morning, the left wheel shows a single
        // entry.
        Calendar now = Calendar.getInstance();
        // isToday compares the year and the day of year with the present. It also sizes the hour
        // wheel: today, in the same half of the day as now, gives the present 12-hour value plus
        // one entries, for example ten at 09:40; otherwise there are twelve.
        boolean isToday = now.get(Calendar.YEAR) == mSelectCalendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == mSelectCalendar.get(Calendar.DAY_OF_YEAR);
        if (isToday && now.get(Calendar.AM_PM) == Calendar.AM) {
            ((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).setShowSize(1);
        }
        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(isToday && now.get(Calendar.AM_PM) == mSelectCalendar.get(Calendar.AM_PM) ? now.get(Calendar.HOUR) + 1 : 12);

        title.setText(getResources().getString(R.string.time));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the working calendar, so the new time keeps the date chosen earlier in
                // the date dialog.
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

    private void printSelectDate(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }

    private void printSelectTime(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }
}
