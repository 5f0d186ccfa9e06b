/*
 * Loads the health evaluation for one month and turns it into a HealthEvaluationVO for the view.
 * getHealthEvaluationMouthHistory converts a month position into a date range, shows the month
 * label at once, then requests the scores. On reply it reads the six per-item scores, builds a
 * prompt entry for each one present, and grades the total and every item through
 * getHealthScoreStatus. A month with neither item scores nor a total is shown as an empty instance
 * with a message. The request runs on the io scheduler, and the reply is handled on the main
 * thread.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.os.Handler;
import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.report.HealthEvaluationPromptVO;
import com.renvoro.health.customer100.ui.health.contract.report.HealthEvaluationContract;
import com.renvoro.health.customer100.ui.health.dto.HealthEvaluationDTO;
import com.renvoro.health.customer100.ui.health.entity.HealthEvaluationDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.HealthScoreStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class HealthEvaluationPresenter extends HealthEvaluationContract.Presenter {

    private List<HealthEvaluationVO> mList = new ArrayList<>();
    /**
     * Formats a date as a year-and-month label. It produces both the label sent to showDate and
     * the date stored in the result, so the two always agree.
     */
    private SimpleDateFormat mFormat0 = new SimpleDateFormat("yyyy年M月", Locale.getDefault());
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();
    /**
     * Formats the start and end of the range as yyyy-MM-dd for the request body.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private void initDemoData() {
        mList.clear();

        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 600; i++) {
            ca.add(Calendar.MONTH, -1);
            ca.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(24));

            int score1 = mRandom.nextInt(101);
            int score2 = mRandom.nextInt(101);
            int score3 = mRandom.nextInt(101);
            int score4 = mRandom.nextInt(101);
            int score5 = mRandom.nextInt(101);
            int score6 = mRandom.nextInt(101);

            int total = score1 + score2 + score3 + score4 + score5 + score6;
            total /= 6;

            List<HealthEvaluationPromptVO> promptVOs = new ArrayList<>();
            int promptSize = mRandom.nextInt(5);
            for (int j = 0; j < promptSize; j++) {
                promptVOs.add(new HealthEvaluationPromptVO(String.valueOf(score1), "unit", "title", "content"));
            }

            mList.add(new HealthEvaluationVO(
                    mFormat0.format(ca.getTime())
                    , total
                    , getHealthScoreStatus(total)
                    , score1
                    , getHealthScoreStatus(score1)
                    , score2
                    , getHealthScoreStatus(score2)
                    , score3
                    , getHealthScoreStatus(score3)
                    , score4
                    , getHealthScoreStatus(score4)
                    , score5
                    , getHealthScoreStatus(score5)
                    , score6
                    , getHealthScoreStatus(score6)
                    , promptVOs
                    , "果酸可以帮助消化，如果你消化不良，那我鼓励你饭后吃个水果。但如果你消化功能良好，饭后吃水果反而可能会帮倒忙。因为这不仅加重消化负担，还产生气体，引起腹胀。因此建议你饭后1至2小时再吃水果。体检要求空腹，但不是要你从前一天晚上开始就不吃饭，我的建议是，体检的前一晚吃清淡的食物，体检的当天早上不要吃早餐，少喝水，也不要做体育锻炼。"
            ));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getHealthEvaluationMouthHistory(@IntRange(from = Long.MIN_VALUE, to = 0) int pos) {

        PosTimeConverter.ConvertResult convertResult = PosTimeConverter.convert(TimeUnit.MOUTH, pos);
        String startDate = mSimpleDateFormat.format(convertResult.getOriStartDate());
        String endDate = mSimpleDateFormat.format(convertResult.getOriEndDate());

        HealthEvaluationDTO send = new HealthEvaluationDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), startDate, endDate);

        // The month label is shown before the request is sent, so it updates even when the request
        // fails or returns nothing.
        mView.showDate(mFormat0.format(convertResult.getOriStartDate()));
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService
                        .getHealthEvaluation(send)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<HealthEvaluationDO>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<HealthEvaluationDO> t) {

                                HealthEvaluationDO resultDO = t.getResult();

                                // A result counts as present when at least one item score exists
                                // or a total score exists. A month with only a total and no items
                                // still takes this branch.
                                if (
                                        (resultDO.getItemScore() != null && !resultDO.getItemScore().isEmpty())
                                                || resultDO.getTotalScore() != null
                                        ) {
                                    List<HealthEvaluationPromptVO> list = new ArrayList<>();

                                    // Six items are looked up by card type; bw holds the
                                    // BLOOD_LIPIDS item, and body weight is not requested here.
                                    final HealthEvaluationDO.ItemScoreBean bp = resultDO.getItemScore(HealthCardType.BLOOD_PRESSURE);
                                    final HealthEvaluationDO.ItemScoreBean hr = resultDO.getItemScore(HealthCardType.HEART_RATE);
                                    final HealthEvaluationDO.ItemScoreBean bs = resultDO.getItemScore(HealthCardType.BLOOD_SUGAR);
                                    final HealthEvaluationDO.ItemScoreBean bw = resultDO.getItemScore(HealthCardType.BLOOD_LIPIDS);
                                    final HealthEvaluationDO.ItemScoreBean sp = resultDO.getItemScore(HealthCardType.SPORT);
                                    final HealthEvaluationDO.ItemScoreBean sl = resultDO.getItemScore(HealthCardType.SLEEP);

                                    // Prompt entries are added only for non-empty items, in the
                                    // fixed order bp, hr, bs, bw, sp, sl, so the list holds zero
                                    // to six entries. Each entry is the score as text, then grade,
                                    // grade name and description.
                                    if (!bp.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(bp.getScore()), bp.getGrade(), bp.getGradeName(), bp.getGradeDesc()));
                                    }
                                    if (!hr.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(hr.getScore()), hr.getGrade(), hr.getGradeName(), hr.getGradeDesc()));
                                    }
                                    if (!bs.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(bs.getScore()), bs.getGrade(), bs.getGradeName(), bs.getGradeDesc()));
                                    }
                                    if (!bw.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(bw.getScore()), bw.getGrade(), bw.getGradeName(), bw.getGradeDesc()));
                                    }
                                    if (!sp.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(sp.getScore()), sp.getGrade(), sp.getGradeName(), sp.getGradeDesc()));
                                    }
                                    if (!sl.isEmpty()) {
                                        list.add(new HealthEvaluationPromptVO(String.valueOf(sl.getScore()), sl.getGrade(), sl.getGradeName(), sl.getGradeDesc()));
                                    }

                                    // The label comes from the convertResult captured by this
                                    // observer, so the reply is always labelled with the month
                                    // that was requested, even if another request started
                                    // meanwhile.
                                    String date = mFormat0.format(convertResult.getOriStartDate());
                                    // Scores are passed as returned even for empty items, but
                                    // their status is graded from -9999, so an empty item maps to
                                    // UN_EXIST. A missing total shows 0 with status UN_EXIST and
                                    // an empty suggestion. For example, a total of 72 gives
                                    // PROMPT.
                                    HealthEvaluationVO showResult = new HealthEvaluationVO(
                                            date
                                            , resultDO.getTotalScore() == null ? 0 : resultDO.getTotalScore().getScoreAmt()
                                            , getHealthScoreStatus(resultDO.getTotalScore() == null ? -9999 : resultDO.getTotalScore().getScoreAmt())
                                            , bp.getScore()
                                            , getHealthScoreStatus(bp.isEmpty() ? -9999 : bp.getScore())
                                            , hr.getScore()
                                            , getHealthScoreStatus(hr.isEmpty() ? -9999 : hr.getScore())
                                            , bs.getScore()
                                            , getHealthScoreStatus(bs.isEmpty() ? -9999 : bs.getScore())
                                            , bw.getScore()
                                            , getHealthScoreStatus(bw.isEmpty() ? -9999 : bw.getScore())
                                            , sp.getScore()
                                            , getHealthScoreStatus(sp.isEmpty() ? -9999 : sp.getScore())
                                            , sl.getScore()
                                            , getHealthScoreStatus(sl.isEmpty() ? -9999 : sl.getScore())
                                            , list
                                            , resultDO.getTotalScore() == null ? "" : resultDO.getTotalScore().getSuggest()
                                    );
                                    mView.showHealthEvaluation(showResult);
                                } else {
                                    // With no scores at all, the view gets an empty evaluation
                                    // labelled with the same month, followed by a short message.
                                    String date = mFormat0.format(convertResult.getOriStartDate());
                                    mView.showHealthEvaluation(HealthEvaluationVO.getEmptyInstance(date));
                                    mView.showMsg("本月无数据");
                                }

                            }
                        })
        );
    }

    /**
     * Grades a score by thresholds checked in order: -9999 means the value is absent (UN_EXIST),
     * below 60 is SERIOUS, 60 to 79 PROMPT, 80 to 94 NORMAL, and 95 or more HEALTH. For example,
     * 59 gives SERIOUS, 60 PROMPT, 94 NORMAL and 95 HEALTH. Any other negative value also falls
     * into SERIOUS.
     */
    private HealthScoreStatus getHealthScoreStatus(int score) {
        HealthScoreStatus status;
        if (score == -9999) {
            status = HealthScoreStatus.UN_EXIST;
        } else if (score < 60) {
            status = HealthScoreStatus.SERIOUS;
        } else if (score < 80) {
            status = HealthScoreStatus.PROMPT;
        } else if (score < 95) {
            status = HealthScoreStatus.NORMAL;
        } else {
            status = HealthScoreStatus.HEALTH;
        }

        return status;
    }
}
