/*
 * Lets the user record one blood sugar reading with a date, a 12-hour time and a meal-time status,
 * then submits it to the server. initPresenter sets up the ruler, whose changes are mirrored into
 * the value label, and shows the starting date, time and status. The date and time rows each open
 * a three-wheel dialog that edits the shared mSelectCalendar while the wheels scroll. Only OK
 * copies that calendar into mSelectDate and redraws the labels, so cancel leaves the committed
 * value alone. Confirm builds the record from mSelectDate, the status and the label text, sends it
 * on an IO thread, and on result code 1000 posts an update event and closes the screen.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarDO;
import com.renvoro.health.customer100.ui.health.presenter.EventUpdateHealthFragment;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.MealTimeStatus;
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

public class BloodSugarRecordActivity extends BaseActivity implements BaseView {


    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_am_pm_time)
    TextView mTvAmPmTime;
    @Bind(R.id.tv_meal_time_status)
    TextView mTvMealTimeStatus;
    @Bind(R.id.tv_blood_sugar)
    TextView mTvBloodSugar;
    @Bind(R.id.rlv_ruler_view)
    RulerView mRlvRulerView;

    /**
     * The committed date and time. It starts at the moment the activity is created and changes
     * only when OK is pressed in one of the two dialogs.
     */
    private Date mSelectDate = new Date();
    /**
     * Its ordinal is used as the index into both MealTimeStatus.aliasAll() and values(), so those
     * two arrays must stay in the same order.
     */
    private MealTimeStatus mSelectMealTimeStatus = MealTimeStatus.BEFORE_MEAL;
    /**
     * Holds the submit request so onDestroy can clear it. It is created in initPresenter, and both
     * onConfirmClicked and onDestroy expect it to be non-null by then.
     */
    private CompositeDisposable mCompositeDisposable;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The pattern letter a puts the AM/PM marker before an hour from 1 to 12, with no leading
     * zero, and Locale.CHINA chooses the marker text. For example, five past nine in the morning
     * shows the AM marker followed by 9:05.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
    /**
     * Scratch calendar edited by the wheel listeners. Both dialogs reload it from mSelectDate when
     * they open, so edits abandoned by cancel do not carry over to the next opening.
     */
    private Calendar mSelectCalendar = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_sugar_record;
    }

    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // Each ruler change writes the float as text, such as 5.6 or 12.0. That label text is what
        // onConfirmClicked later submits.
        mRlvRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvBloodSugar.setText(String.valueOf(value));
            }
        });
        int selectorValue;
        float minVal;
        float maxVal;
        float detail;

        selectorValue = 1;
        minVal = 1;
        maxVal = 30;
        detail = .1f;

        // Starts the ruler at 1 within the range 1 to 30, with one tick per 0.1. The label is set
        // by hand from the int start value, so it reads 1 rather than 1.0 until the ruler moves.
        mRlvRulerView.setValue(selectorValue, minVal, maxVal, detail);
        mTvBloodSugar.setText(String.valueOf(selectorValue));

        setDateAndTime(mSelectDate);
        // alias() supplies the display text for the default BEFORE_MEAL status.
        mTvMealTimeStatus.setText(mSelectMealTimeStatus.alias());
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void initView() {

    }

    /**
     * Dispatches the three row clicks by view id. The date and time dialogs get a callback that
     * redraws both labels from mSelectDate, which their OK button has just updated.
     */
    @OnClick({R.id.ll_click_date, R.id.ll_click_am_pm_time, R.id.ll_click_meal_time_status})
    public void onViewClicked(View view) {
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
            case R.id.ll_click_meal_time_status:
                // The single-choice list preselects the current status by its ordinal. Picking
                // item which stores values()[which] and shows aliasAll()[which], so item 1 maps to
                // the second enum constant and its alias. The dialog closes on the first pick,
                // with no separate OK.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择")
                        .setSingleChoiceItems(MealTimeStatus.aliasAll(), mSelectMealTimeStatus.ordinal(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mSelectMealTimeStatus = MealTimeStatus.values()[which];
                                mTvMealTimeStatus.setText(MealTimeStatus.aliasAll()[which]);
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Submits the current selection. The value comes from the label text rather than from the
     * ruler, and the boolean is true only for BEFORE_MEAL. Phone and token are read from
     * ShareConfig. Each accepted tap starts a new request, and doThing does nothing for any result
     * code other than 1000.
     */
    @OnClick(R.id.btn_confirm)
    public void onConfirmClicked() {
        HDBloodSugarDO hdDO = new HDBloodSugarDO(
                mSelectMealTimeStatus.equals(MealTimeStatus.BEFORE_MEAL),
                mTvBloodSugar.getText().toString(), FormatUtil.formatDate(mSelectDate),
                HealthCardType.BLOOD_SUGAR);
        SendHealthDataDTO dto = new SendHealthDataDTO(ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext), hdDO);
        // The request runs on an IO thread and delivers on the main thread, so doThing can touch
        // the UI. Adding it to mCompositeDisposable lets onDestroy cancel it.
        mCompositeDisposable.add(RetrofitManager.getInstance().mApiService.sendHealthData(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, this) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // The posted event lets subscribers of EventUpdateHealthFragment react to
                        // the new record before this screen shows a toast and closes.
                        if (value.getResultCode() == 1000) {
                            RxBus.getDefault().post(new EventUpdateHealthFragment());
                            Toast.makeText(mContext, "提交成功!", Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes of any pending submit, so its callback cannot run against the destroyed
        // activity.
        mCompositeDisposable.clear();
    }

    // 格式化日期
    public void setDateAndTime(Date date) {
        // Both labels come from the same Date: the date label uses yyyy-MM-dd, and the time label
        // uses the AM/PM and 12-hour form of mTimeFormat.
        mTvDate.setText(mDateFormat.format(date));
        mTvAmPmTime.setText(mTimeFormat.format(date));
    }

    /**
     * Opens an untitled, transparent-backed dialog with year, month and day wheels. Scrolling
     * edits mSelectCalendar; OK commits it to mSelectDate and calls okListener, while cancel only
     * dismisses. After a year or month change, the day wheel is resized so that the chosen day
     * stays inside the month.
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
        // The full-width, content-height size takes effect through the setAttributes call below.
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

        // The three adapters share one item layout and its tv_content id, which the selected
        // listener below looks up to restyle items.
        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        // A selected item is drawn at size 16 in colorPrimary and an unselected one at size 13 in
        // mainTextFourthColor. One listener instance serves all three wheels.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View view) {
                TextView textView = view.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View view) {
                TextView textView = view.findViewById(R.id.tv_content);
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
                // A year change can change the length of the selected month, for example February
                // with 29 versus 28 days, so the day wheel is resized from getActualMaximum; in the
                // current month it stops at today's day.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // Because the day was already set to 1, changing the year cannot roll the date
                // into another month. Without that step, the 29th of February moved to a non-leap
                // year would become the 1st of March.
                mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                // If the old day position is now past the month's length, the wheel moves to the
                // last day. For example, if getMouthOfDayInt() returns 30 and the position plus
                // one exceeds 30, the wheel moves to position 29.
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                // The day is read back from the possibly moved wheel, so the calendar does not
                // hold a day past the end of the month.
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
                // As with the year wheel, the day is reset to 1 before the month changes, so a day
                // such as 31 cannot spill into the following month.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // The month wheel works in 1-based months, matching the plus one used when it is
                // positioned below, while Calendar.MONTH is zero-based. So a wheel value of 3 is
                // stored as 2.
                mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);
                // The year and month are compared. If they match the current month, the day
                // wheel stops at today's day; otherwise it offers the whole month.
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
                // Only the day changes here, because the wheel's range already matches the
                // selected year and month.
                mSelectCalendar.set(Calendar.DAY_OF_MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // Wheels are positioned from the reloaded calendar. The year is used as is, the month gets
        // plus one for the wheel's 1-based value, and the day is used as is. The day wheel is then
        // sized for that year and month.
        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DAY_OF_MONTH)));
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);

        title.setText(getResources().getString(R.string.date));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only here does the scratch calendar become the committed date, and okListener
                // then redraws the labels from it.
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
     * Opens the same kind of dialog with AM/PM, hour and minute wheels. Scrolls set AM_PM, the
     * 12-hour HOUR (0 to 11) and MINUTE on mSelectCalendar, while its date fields stay as chosen.
     * OK then commits all of it to mSelectDate.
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

        TextView title = dialog.findViewById(R.id.tv_prompt);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);

        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);

        wheelViewLeft.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.AM_PM, true));
        wheelViewMiddle.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.HOUR_OF_DAY, true));
        wheelViewRight.setViewAdapter(new AmPmTimeWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, AmPmTimeWheelAdapter.TimeUnit.SEC, true));
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheelView, View view) {
                TextView textView = view.findViewById(R.id.tv_content);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheelView, View view) {
                TextView textView = view.findViewById(R.id.tv_content);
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
                // Setting AM_PM keeps the 12-hour HOUR, so the time moves by twelve hours: 3 in
                // the morning becomes 3 in the afternoon.
                mSelectCalendar.set(Calendar.AM_PM, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                // For position 1, the hour wheel is limited to the current 12-hour HOUR plus one
                // entries, and its last entry is selected. Position 0 does the same before noon
                // and offers all 12 hours after noon. For example, at 15:xx HOUR is 3, so position
                // 1 shows 4 entries and selects position 3.
                if (wheel.getCurrentItem() == 1) {
                    ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                } else {
                    if (wheel.getCurrentItem() == 0) {
                        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                        } else {
                            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
                        }
                        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                    }
                }
                // Redraws the hour wheel so that its new size is shown.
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
                // HOUR is the 12-hour field, so this value combines with the AM_PM value already
                // in the calendar.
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
                // Only MINUTE is set, so the seconds in mSelectCalendar keep whatever mSelectDate
                // held.
                mSelectCalendar.set(Calendar.MINUTE, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);
        // Wheels are positioned from the committed time. AM/PM is found by mapping Calendar.AM to
        // the adapter's AM constant and anything else to PM, the hour by the 12-hour HOUR field,
        // and the minute as is.
        wheelViewLeft.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByTime((mSelectCalendar.get(Calendar.AM_PM) == Calendar.AM) ? AmPmTimeWheelAdapter.AM : AmPmTimeWheelAdapter.PM));
        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.HOUR)));
        wheelViewRight.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewRight.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.MINUTE)));
        // Calendar.AM is 0. When the committed date is today and it is now before noon, the left
        // wheel offers only one entry.
        Calendar now = Calendar.getInstance();
        // The selection counts as today when its year and day of year match the device clock.
        boolean isToday = now.get(Calendar.YEAR) == mSelectCalendar.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == mSelectCalendar.get(Calendar.DAY_OF_YEAR);
        if (isToday && now.get(Calendar.AM_PM) == 0) {
            ((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).setShowSize(1);
        }
        // The hour wheel is capped only when the date is today and the chosen half-day is the
        // current one. For example, at 10:xx in the morning it offers HOUR plus one, or 11
        // entries; otherwise it offers all 12.
        if (isToday && now.get(Calendar.AM_PM) == mSelectCalendar.get(Calendar.AM_PM)) {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(now.get(Calendar.HOUR) + 1);
        } else {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
        }

        title.setText(getResources().getString(R.string.time));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the date dialog, the scratch calendar is committed only here, and it
                // carries both the chosen date and the new time.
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
     * Has an empty body, so the date wheel listeners' calls to it do nothing.
     */
    private void printSelectDate(WheelView wvLeft, WheelView wvMiddle, WheelView wvRight) {
    }

    /**
     * Has an empty body, so the time wheel listeners' calls to it do nothing.
     */
    private void printSelectTime(WheelView wvLeft, WheelView wvMiddle, WheelView wvRight) {
    }

    /**
     * The loading and error-tip callbacks of BaseView are left empty here.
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

    /**
     * The only BaseView callback here that shows anything: it displays the given message as a
     * short toast.
     */
    @Override
    public void getFaildMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
