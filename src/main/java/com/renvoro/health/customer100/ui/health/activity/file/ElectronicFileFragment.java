/*
 * Displays one category of electronic files as a vertical list. The hosting screen creates the
 * fragment and sets its mode. When its view is set up, it builds an empty list adapter and
 * registers on the RxBus. Each EventElectronicFile then replaces the list with the entries for
 * this mode, converting dates for display and splitting each image string into URLs. Tapping an
 * entry opens ElectronicFileDetailActivity with that entry's date, hospital and images, and
 * onDestroyView removes the bus registration.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.file.ElectronicFileItemAdapter;
import com.renvoro.health.customer100.ui.health.adapter.file.ElectronicFileItemVO;
import com.renvoro.health.customer100.ui.health.entity.ElectronicFileDO;
import com.renvoro.health.customer100.ui.health.presenter.EventElectronicFile;
import com.renvoro.health.customer100.ui.health.type.ReportType;
import com.renvoro.health.customer100.ui.health.vo.ImageUrlInfo;
import com.renvoro.health.customer100.utils.google.guava.Preconditions;
import com.renvoro.health.customer100.utils.helper.HeadEndSpacingItemDecoration;
import com.renvoro.health.customer100.utils.xenum.ExEnum;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.Utils;
import com.kingja.rxbus2.RxBus;
import com.kingja.rxbus2.Subscribe;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ElectronicFileFragment extends BaseFragment {
    /**
     * Mode values. Every mode except MODE_ALL is looked up as a ReportType by its int through
     * ExEnum.enumByInt.
     */
    public static final int MODE_ALL = 2;
    public static final int MODE_TEST = 14;
    public static final int MODE_INSPECTION = 4;
    public static final int MODE_PHYSICAL_EXAMINATION = 6;
    public static final int MODE_PRESCRIPTION = 8;
    public static final int MODE_CASE_HISTORY = 10;
    public static final int MODE_OTHER = 12;

    /**
     * 0 marks an unset mode, which initPresenter rejects.
     */
    private int mMode = 0;
    /**
     * Dates arrive in yyyy-MM-dd form and are shown as yyyy/MM/dd.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Bind(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Returns this so the fragment can be created and configured in one expression.
     */
    public ElectronicFileFragment setMode(int mode) {
        mMode = mode;
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_electronic_file;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {
        // Fails right away if setMode was never called.
        Preconditions.checkState((mMode != 0), "please set mode {@link setMode(int)}");
        mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvList.addItemDecoration(new HeadEndSpacingItemDecoration(1,
                Utils.dp2px(getContext(), 10),
                false,
                Utils.dp2px(getContext(), 10),
                Utils.dp2px(getContext(), 10),
                true
        ));
        // The adapter starts empty and is later cast back to ElectronicFileItemAdapter in
        // receiveEventMain, so it must stay that type.
        mRvList.setAdapter(new ElectronicFileItemAdapter(getActivity(),
                new ArrayList<ElectronicFileItemVO>(),
                new ElectronicFileItemAdapter.OnItemClickedCallback() {
                    @Override
                    public void onItemClicked(ElectronicFileItemVO vo) {
                        Bundle bundle = new Bundle();
                        bundle.putString(ElectronicFileDetailActivity.BUNDLE_DATA_KEY_DATE_STRING,
                                vo.getDate());
                        bundle.putString(ElectronicFileDetailActivity.BUNDLE_DATA_KEY_HOSPITAL_STRING,
                                vo.getHospital());
                        // The cast to Serializable holds because newImageUrlInfo returns an
                        // ArrayList. The detail screen casts the value back to an ArrayList of
                        // ImageUrlInfo.
                        bundle.putSerializable(ElectronicFileDetailActivity.BUNDLE_IMG_KEY_URL_VALUE_LIST,
                                (Serializable) newImageUrlInfo(vo.getUrlImage()));
                        startActivity(ElectronicFileDetailActivity.class, bundle);
                    }
                }
        ));
        // Registration comes after the adapter is set, so any event that arrives afterwards finds
        // the adapter it casts.
        RxBus.getDefault().register(this);
    }

    @Subscribe
    public void receiveEventMain(EventElectronicFile event) {
        List<ElectronicFileItemVO> vos = new ArrayList<>();
        List<ElectronicFileDO> doList;
        // MODE_ALL takes the full list. Any other mode asks the event for the files of the
        // matching ReportType.
        if (mMode==MODE_ALL) {
            doList = event.getElectronicFileDOList();
        }else {
            doList = event.getElectronicFileDOList(ExEnum.enumByInt(mMode,ReportType.class));
        }
        
        for (ElectronicFileDO entity : doList) {
            try {
                // An entry whose date cannot be parsed is logged and left out, so the list can be
                // shorter than the event's. Hospital and section office are joined with two
                // spaces.
                vos.add(new ElectronicFileItemVO(mSimpleDateFormatShow.format(
                        mSimpleDateFormatAPI.parse(entity.getLastUpdatedDate())),
                        entity.getHospital() + "  " + entity.getSectionOffice(),
                        getImgs(entity.getElectronFile())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        ((ElectronicFileItemAdapter) mRvList.getAdapter()).clear();
        ((ElectronicFileItemAdapter) mRvList.getAdapter()).addAll(vos);
        mRvList.getAdapter().notifyDataSetChanged();
    }

    // Splits a ';'-separated string of image URLs into a list.
    public static List<String> getImgs(String imgAll) {
        // Traced: for "a;b;c" the loop adds "a" and "b", then the text after the last ';' adds
        // "c". "a;b;" gives [a, b] because the empty tail is dropped. "a" has no ';' and is
        // returned whole, and "" gives an empty list. Empty pieces between separators are kept, so
        // ";;" gives two empty strings. A null argument throws at the first indexOf.
        List<String> result = new ArrayList<>();
        int sPos = 0;
        int ePos = 0;

        while ((ePos = imgAll.indexOf(";", ePos)) != -1) {
            result.add(imgAll.substring(sPos, ePos));
            ePos++;
            sPos = ePos;
        }
        int eResultPos = imgAll.lastIndexOf(";");
        if (eResultPos != -1) {
            String endStr = imgAll.substring(eResultPos + 1);
            if (!endStr.isEmpty()) {
                result.add(endStr);
            }
        }
        if (result.isEmpty() && !imgAll.isEmpty()) {
            result.add(imgAll);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initPresenter when the view is destroyed, before the
        // base class runs its own teardown.
        RxBus.getDefault().unregister(this, EventElectronicFile.class);
        super.onDestroyView();
    }

    /**
     * Wraps each URL in an ImageUrlInfo, keeping the order.
     */
    private List<ImageUrlInfo> newImageUrlInfo(List<String> urlList) {
        List<ImageUrlInfo> result = new ArrayList<>();
        for (String tmp : urlList) {
            result.add(new ImageUrlInfo(tmp));
        }
        return result;
    }
}
