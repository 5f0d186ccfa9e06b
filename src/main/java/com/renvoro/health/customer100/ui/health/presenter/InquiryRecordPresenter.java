/*
 * Loads the visit record list page from the API in pages of MORE_SIZE records and hands them to
 * the view. updateData restarts from offset 0 and replaces the view's list, while getMoreData
 * requests the next page at mPos and appends it. Both convert each InquiryRecordDO into an
 * InquiryRecordVO the same way. mPos is the shared paging state: it advances by MORE_SIZE after
 * each handled response, so a refresh followed by two loads requests offsets 0, 8 and 16.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.report.InquiryRecordVO;
import com.renvoro.health.customer100.ui.health.contract.report.InquiryRecordContract;
import com.renvoro.health.customer100.ui.health.dto.InquiryRecordDTO;
import com.renvoro.health.customer100.ui.health.entity.InquiryRecordDO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Package: com.renvoro.health.customer100.ui.health.presenter
 * Description:就诊记录页面的Presenter
 * MVP中：Presenter层
 *
 */

public class InquiryRecordPresenter extends InquiryRecordContract.Presenter {

    /**
     * Page size sent with every request, and the step by which mPos advances.
     */
    private static final int MORE_SIZE = 8;
    private List<InquiryRecordVO> mData = new ArrayList<>();
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();
    /**
     * Offset of the next page to request; only updateData resets it to 0.
     */
    private int mPos = 0;

    private void initDemoData() {
        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 600; i++) {
            ca.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
            Date date = ca.getTime();

            mData.add(new InquiryRecordVO(mFormat.format(date), "张三" + i, "焦虑1", "焦虑2", "焦虑3"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void updateData() {
        // Reset before building the request so a refresh always asks for the first page, even
        // after several loads have moved mPos forward.
        mPos = 0;
        // The request carries the stored phone and token, then the page size and the offset, in
        // that order.
        InquiryRecordDTO send = new InquiryRecordDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                MORE_SIZE,
                mPos
        );
        // The network call runs on the io scheduler and the callback on the Android main thread,
        // so doThing may touch the view. The subscription is added to compositeDisposable
        // alongside the presenter's other subscriptions.
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService.getInquiryRecord(send)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<InquiryRecordDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<InquiryRecordDO>> value) {
                                List<InquiryRecordVO> vos = new ArrayList<>();
                                // Copies time, doctor name, diagnosis, symptom and suggestion
                                // field by field; the VO constructor takes them in that order.
                                for (InquiryRecordDO entity : value.getResult()) {
                                    vos.add(new InquiryRecordVO(
                                            entity.getTime(),
                                            entity.getDoctorName(),
                                            entity.getDiagnose(),
                                            entity.getSymptom(),
                                            entity.getSuggest()
                                    ));
                                }
                                mView.updateData(vos);
                                // Advanced after the view is updated, so the next getMoreData asks
                                // for offset 8.
                                mPos += MORE_SIZE;
                                mView.finishViewUpdateData();
                            }
                        })
        );
    }

    @Override
    public void getMoreData() {
        // Same request as updateData except that mPos is not reset, so the offset is wherever the
        // last handled response left it.
        InquiryRecordDTO send = new InquiryRecordDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                MORE_SIZE,
                mPos
        );
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService.getInquiryRecord(send)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<InquiryRecordDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<InquiryRecordDO>> value) {
                                List<InquiryRecordVO> vos = new ArrayList<>();
                                for (InquiryRecordDO entity : value.getResult()) {
                                    vos.add(new InquiryRecordVO(
                                            entity.getTime(),
                                            entity.getDoctorName(),
                                            entity.getDiagnose(),
                                            entity.getSymptom(),
                                            entity.getSuggest()
                                    ));
                                }
                                // Appends to the view's list rather than replacing it. mPos then
                                // moves on one page, and finishViewMoreData ends the view's
                                // load-more state.
                                mView.showMoreData(vos);
                                mPos += MORE_SIZE;
                                mView.finishViewMoreData();
                            }
                        })
        );
    }

}
