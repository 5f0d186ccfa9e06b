/*
 * Records one body-weight reading: a ruler view drives the weight shown in a label, two wheel
 * dialogs pick the date and the time of day, and the confirm button posts both to the server. Both
 * dialogs edit one shared Calendar, which each resets from the last confirmed Date when it opens.
 * Only a dialog's OK button copies that Calendar back into the Date and refreshes the two labels.
 * Confirm reads the weight label text and the confirmed Date and sends them through Retrofit on an
 * IO thread. On result code 1000 it broadcasts a refresh event over RxBus and closes the screen;
 * the request is held in a CompositeDisposable that initPresenter creates and onDestroy clears.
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
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightDO;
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

public class BodyWeightRecordActivity extends BaseActivity implements BaseView {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_am_pm_time)
    TextView mTvAmPmTime;
    @Bind(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @Bind(R.id.rlv_ruler_view)
    RulerView mRlvRulerView;

    /**
     * Last confirmed date and time; it starts at the moment the activity is created and is what
     * confirm sends, so scrolling a wheel without pressing OK changes nothing submitted.
     */
    private Date mSelectDate = new Date();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Twelve-hour time with the locale's AM/PM marker in front; for example 14:05 formats as the
     * Chinese afternoon marker followed by 2:05.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", java.util.Locale.CHINA);
    /**
     * Scratch calendar edited by the wheel listeners of both dialogs; it is reset from mSelectDate
     * every time a dialog opens, so edits left by a cancelled dialog are discarded.
     */
    private Calendar mSelectCalendar = Calendar.getInstance();
    private CompositeDisposable mCompositeDisposable;


    @Override
    public int getLayoutId() {
        return R.layout.act_body_weight_record;
    }

    @Override
    public void initPresenter() {
        // The title bar's left area closes this screen through the app's activity stack.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // Each ruler move rewrites the weight label, and confirm later sends that label's text, so
        // the label is the only place the chosen weight is kept.
        mRlvRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTvBodyWeight.setText(String.valueOf(value));
            }
        });
        mRlvRulerView.setValue(50, 0f, 300f, 0.1f);
        // The label is set directly so it reads 50.0 before the ruler reports any change.
        mTvBodyWeight.setText(String.valueOf(50.0));

        setDateAndTime(mSelectDate);

        // Created here and cleared in onDestroy, so onDestroy relies on initPresenter having run
        // first.
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes a request still in flight, so its callback cannot toast or finish
        // after the screen is gone.
        mCompositeDisposable.clear();
    }

    /**
     * Both labels come from the same Date, so after either dialog's OK the date and time shown
     * match what confirm will send.
     */
    public void setDateAndTime(Date date) {
        mTvDate.setText(mDateFormat.format(date));
        mTvAmPmTime.setText(mTimeFormat.format(date));
    }

    @OnClick({R.id.ll_click_date, R.id.ll_click_am_pm_time})
    public void onDateSelectClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_click_date:
                // The OK callback only redraws the labels; the dialog's OK handler has already
                // copied the calendar into mSelectDate before it calls this listener.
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
        // The weight is taken as the label text, for example "62.4", not parsed to a number; the
        // date is the last confirmed mSelectDate.
        HDBodyWeightDO hdBodyWeightDO = new HDBodyWeightDO(mTvBodyWeight.getText().toString(), FormatUtil.formatDate(mSelectDate), HealthCardType.BODY_WEIGHT);

        SendHealthDataDTO sendHealthDataDTO = new SendHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), hdBodyWeightDO);
        // The request runs on an IO thread and its result is observed on the main thread, where
        // the toast and finish are allowed; the disposable is kept so onDestroy can cancel it.
        mCompositeDisposable.add(
                RetrofitManager.getInstance()
                        .mApiService
                        .sendHealthData(sendHealthDataDTO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, this) {
                            @Override
                            public void doThing(BaseMessage value) {
                                // Only result code 1000 counts as success: it posts
                                // EventUpdateHealthFragment on RxBus for its subscribers, shows a
                                // toast and closes; for any other code this callback leaves the
                                // screen open.
                                if (value.getResultCode() == 1000) {
                                    RxBus.getDefault().post(new
                                            EventUpdateHealthFragment());
                                    Toast.makeText(mContext, "提交成功!", Toast.LENGTH_SHORT).show();
                                    AppManager.getAppManager().finishActivity();

                                }
                            }
                        }));
    }

    private void printSelectDate(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }

    private void printSelectTime(WheelView wheelViewLeft, WheelView wheelViewMiddle, WheelView wheelViewRight) {
    }

    /**
     * True only when mSelectCalendar falls on the same year and day-of-year number as now; a day
     * with the same day-of-year number in another year fails the year check.
     */
    private boolean isSelectToday() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == mSelectCalendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == mSelectCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Opens the year, month and day wheel dialog over the shared calendar; okListener runs after
     * mSelectDate is updated and before the dialog is dismissed.
     */
    public void launchDialogDate(Context context, final View.OnClickListener okListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // The dialog spans the screen width with its height fitted to the wheels; the transparent
        // window background leaves only the layout's own drawing visible.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        dialogWindow.setAttributes(layoutParams);
        TextView title = dialog.findViewById(R.id.tv_prompt);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        final WheelView wheelViewLeft = dialog.findViewById(R.id.whl_wheel_view_left);
        final WheelView wheelViewMiddle = dialog.findViewById(R.id.whl_wheel_view_middle);
        final WheelView wheelViewRight = dialog.findViewById(R.id.whl_wheel_view_right);
        wheelViewLeft.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.YEAR, true));
        wheelViewMiddle.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.MOUTH, true));
        wheelViewRight.setViewAdapter(new DateWheelAdapter(mContext, R.layout.dialog_tri_select_text, R.id.tv_content, DateWheelAdapter.TimeUnit.DAY, true));

        // One listener styles all three wheels: the selected item gets size 16 in the primary
        // color, and an item losing selection returns to size 13 in the secondary text color.
        OnWheelSelectedListener onWheelSelectedListener = new OnWheelSelectedListener() {
            @Override
            public void onSelected(WheelView wheel, View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_content.setTextSize(16);
                tv_content.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheel, View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_content.setTextSize(13);
                tv_content.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                // The year is applied first because February's length depends on it, for example
                // 29 days in a leap year and 28 otherwise. The day count is then recomputed from
                // the calendar; in the current month it stops at today.
                mSelectCalendar.set(Calendar.DATE, 1);
                mSelectCalendar.set(Calendar.YEAR, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                // Clamps the day wheel when its position plus one exceeds getMouthOfDayInt; for
                // example position 30 (the 31st) against a 30-day result moves to position 29.
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                // DATE is written last because the earlier set to 1 kept Calendar from rolling
                // into the next month while the year changed.
                mSelectCalendar.set(Calendar.DATE, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });
        wheelViewMiddle.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The day is pinned to 1 first so changing the month cannot overflow; without it
                // the 31st moved into a 30-day month would roll into the following month.
                mSelectCalendar.set(Calendar.DATE, 1);
                // Calendar months are zero-based, so a wheel value of 3 is stored as MONTH 2.
                mSelectCalendar.set(Calendar.MONTH, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()) - 1);
                // When the chosen month is the current month of the current year, the day wheel is
                // cut at today's day of month. Otherwise it shows the month's full length.
                ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);
                wheelViewRight.invalidateWheel(true);
                if (wheelViewRight.getCurrentItem() + 1 > ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt()) {
                    wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getMouthOfDayInt() - 1);
                }
                mSelectCalendar.set(Calendar.DATE, ((DateWheelAdapter) wheelViewRight.getViewAdapter()).getDateByPos(wheelViewRight.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });
        wheelViewRight.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only the day changes here, since year and month, and so the day count, stay as
                // they were.
                mSelectCalendar.set(Calendar.DATE, ((DateWheelAdapter) wheel.getViewAdapter()).getDateByPos(wheel.getCurrentItem()));
                printSelectDate(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        // Reloading from mSelectDate drops any scrolls left from a dialog closed with cancel.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);

        wheelViewLeft.setCurrentItem(((DateWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.YEAR)));
        // Month wheel values start at 1, hence the +1; the day count is recomputed after
        // positioning so it matches the loaded year and month.
        wheelViewMiddle.setCurrentItem(((DateWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.MONTH) + 1));
        wheelViewRight.setCurrentItem(((DateWheelAdapter) wheelViewRight.getViewAdapter()).getPosByDate(mSelectCalendar.get(Calendar.DATE)));
        ((DateWheelAdapter) wheelViewRight.getViewAdapter()).setDaySize(mSelectCalendar);


        title.setText(getResources().getString(R.string.date));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK copies the calendar back into mSelectDate, so this is the single place
                // this dialog changes the confirmed date.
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
     * Opens the AM/PM, hour and minute dialog; it edits the same calendar as the date dialog, so
     * confirming keeps the chosen date and changes only the time of day.
     */
    public void launchDialogAmPmTime(Context context, final View.OnClickListener okListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tri_select);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        dialogWindow.setAttributes(layoutParams);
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
            public void onSelected(WheelView wheel, View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_content.setTextSize(16);
                tv_content.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onUnselected(WheelView wheel, View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_content.setTextSize(13);
                tv_content.setTextColor(getResources().getColor(R.color.mainTextFourthColor));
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
                mSelectCalendar.set(Calendar.AM_PM, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                // Position 1 limits the hour wheel to the hours up to now's Calendar.HOUR, which
                // runs 0 to 11; at 15:40 HOUR is 3, giving 4 items, and the last one is selected.
                if (wheel.getCurrentItem() == 1) {
                    ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                } else if (wheel.getCurrentItem() == 0) {
                    // For position 0 the limit applies only while it is still before noon, for
                    // example 9:20 gives 10 items; after noon all 12 hours are shown, and the
                    // selection moves to the last shown hour.
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
                    } else {
                        ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
                    }
                    wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getShowSize() - 1);
                }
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
                // HOUR is the 0-to-11 hour within the half of day already set through AM_PM, so
                // the left and middle wheels together give the full hour.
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
                mSelectCalendar.set(Calendar.MINUTE, ((AmPmTimeWheelAdapter) wheel.getViewAdapter()).getTimeByPos(wheel.getCurrentItem()));
                printSelectTime(wheelViewLeft, wheelViewMiddle, wheelViewRight);
            }
        });

        // Same reset as the date dialog, so the wheels start at the confirmed time and cancelled
        // edits are dropped.
        mSelectCalendar.setTime(mSelectDate);
        System.out.println(">>>>>>>>>>>>>>>>>>>>date:" + mSelectDate);

        // Calendar.AM_PM is 0 for morning, which picks the adapter's AM constant; any other value
        // picks PM.
        wheelViewLeft.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).getPosByTime((mSelectCalendar.get(Calendar.AM_PM) == 0) ? AmPmTimeWheelAdapter.AM : AmPmTimeWheelAdapter.PM));
        wheelViewMiddle.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.HOUR)));
        wheelViewRight.setCurrentItem(((AmPmTimeWheelAdapter) wheelViewRight.getViewAdapter()).getPosByTime(mSelectCalendar.get(Calendar.MINUTE)));
        // If the loaded date is today and it is still morning, the AM/PM wheel's show size is set to 1.
        if (isSelectToday() && Calendar.getInstance().get(Calendar.AM_PM) == 0) {
            ((AmPmTimeWheelAdapter) wheelViewLeft.getViewAdapter()).setShowSize(1);
        }
        // When the loaded day is today and in the same half of day as now, the hour wheel stops at
        // the current hour, for example 10:15 in the morning gives 11 items, 0 to 10; otherwise
        // all 12 hours are offered.
        if (isSelectToday() && Calendar.getInstance().get(Calendar.AM_PM) == mSelectCalendar.get(Calendar.AM_PM)) {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(Calendar.getInstance().get(Calendar.HOUR) + 1);
        } else {
            ((AmPmTimeWheelAdapter) wheelViewMiddle.getViewAdapter()).setShowSize(12);
        }

        title.setText(getResources().getString(R.string.time));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen time reaches mSelectDate only here; okListener then redraws both
                // labels from it.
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

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {
        // Failure messages passed to this view are shown as a short toast.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }
}
