/*
 * Keeps process-wide static state for electronic file records: a public raw-typed PublishSubject,
 * a dirty flag and a list. Because all three are static, every caller shares them.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.ReportType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ElectronicFileCache {

    public static PublishSubject sPublishSubject = PublishSubject.create();
    private static boolean sIsDirty = false;
    private static List<ElectronicFileDO> sElectronicFileDOList;

    /**
     * Static write, so the new value is seen by every user of this class.
     */
    public static void setIsDirty(boolean isDirty) {
        ElectronicFileCache.sIsDirty = isDirty;
    }

    /**
     * reportType is final so the anonymous ObservableOnSubscribe can capture it. Observable.create
     * runs subscribe once for each subscriber.
     */
    public static Observable<List<ElectronicFileDO>> subscribeData(final ReportType reportType) {
        return Observable.create(new ObservableOnSubscribe<List<ElectronicFileDO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ElectronicFileDO>> e) throws Exception {

            }
        });
    }
}
