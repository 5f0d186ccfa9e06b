/*
 * Lets the user search points of interest by keyword and hand one chosen name back to the calling
 * screen. Every query runs asynchronously and answers through onPoiSearched. A query with no city
 * is read only to choose a city: the device's current city if it is suggested, otherwise the first
 * suggestion. The repeated query for that city then fills the list, and isFirstGetPoi carries
 * which of the two rounds a result belongs to. Tapping an item stores its name in resultIntent,
 * which the right title button returns with RESULT_OK; the left button cancels.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.LocationManager;
import com.renvoro.health.customer100.ui.health.adapter.file.ComHealthSelectAdapter;
import com.renvoro.health.customer100.ui.health.adapter.file.ComHealthSelectVO;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches nearby hospitals and returns the selected name as the activity result.
 */
public class TreatmentHospitalActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Extra key under which the chosen name is returned; the caller reads the result with this
     * same key.
     */
    public static final String BUNDLE_RESULT_KEY_RESULT_VALUE_STRING = "BUNDLE_RESULT_KEY_RESULT_VALUE_STRING";

    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    /**
     * Filled only by item taps, so confirming before tapping any item returns an intent with no
     * name extra.
     */
    private Intent resultIntent = new Intent();
    ;
    /**
     * Set from each successful callback's query: true when it had no city, so the result picks a
     * city, false when it was narrowed to a city, so it fills the list.
     */
    public boolean isFirstGetPoi = true;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_treatment_hospital;
    }

    @Override
    public void initPresenter() {

        // Left button finishes with RESULT_CANCELED and no data.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED, null);
                AppManager.getAppManager().finishActivity();
            }
        });
        // Right button confirms with the name tapped last, if any.
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, resultIntent);
                AppManager.getAppManager().finishActivity();
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.inset_list_divider_2));

        // The adapter starts empty; showSearchResult replaces its contents on each city-narrowed
        // result, and each tap overwrites the previous choice.
        mRvList.setAdapter(new ComHealthSelectAdapter(mContext, new ArrayList<ComHealthSelectVO>(), new ComHealthSelectAdapter.OnItemClickedCallback() {
            @Override
            public void onItemClicked(ComHealthSelectVO vo) {
                    resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, vo.getName());

            }
        }));

        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Skips key-up and other non-down events so a hardware Enter searches once; a null
                // event comes from soft keyboard actions. Returning false below lets the default
                // editor action run as well.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                String searchName = textView.getText().toString();
                if (searchName.isEmpty()) {
                    showMsg("请输入搜索内容！");
                } else {
                    // No city is given, so the answer only picks a city before the list is filled;
                    // page 0 holds up to 20 results.
                    PoiSearch.Query query = new PoiSearch.Query(searchName, "090000", "");
                    query.setPageSize(20);
                    query.setPageNum(0);

                    PoiSearch poiSearch = new PoiSearch(mContext, query);
                    poiSearch.setOnPoiSearchListener(TreatmentHospitalActivity.this);
                    poiSearch.searchPOIAsyn();
                }
                return false;
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit also starts a search, one query per change. Answers for older
                // keywords are dropped in onPoiSearched because they no longer match the input,
                // and an emptied field shows a toast instead.
                String searchName = s.toString();
                if (searchName.isEmpty()) {
                    showMsg("请输入搜索内容！");
                } else {
                    PoiSearch.Query query = new PoiSearch.Query(searchName, "090000", "");
                    query.setPageSize(20);
                    query.setPageNum(0);

                    PoiSearch poiSearch = new PoiSearch(mContext, query);
                    poiSearch.setOnPoiSearchListener(TreatmentHospitalActivity.this);
                    poiSearch.searchPOIAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume searches with an empty keyword; onPoiSearched only processes its answer
        // while the input is also empty, since it compares keywords.
        PoiSearch.Query query = new PoiSearch.Query("", "090000", "");
        query.setPageSize(20);
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(TreatmentHospitalActivity.this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Clears before adding, so each result replaces the list instead of appending to it.
     */
    public void showSearchResult(List<ComHealthSelectVO> list) {
        ((ComHealthSelectAdapter) mRvList.getAdapter()).clear();
        ((ComHealthSelectAdapter) mRvList.getAdapter()).addAll(list);
        mRvList.getAdapter().notifyDataSetChanged();
    }


    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public List<ComHealthSelectVO> getDemoData() {
        // Builds 13 items whose names are the strings "1" through "13".
        String[] strings = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
        List<ComHealthSelectVO> list = new ArrayList<>();
        for (String temp : strings) {
            list.add(new ComHealthSelectVO(temp));
        }
        return list;
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        System.out.println(">>>>>>>>>>>>>>>>>>>>code : " + i + " isFirstGetPoi : " + isFirstGetPoi);
        // Only code 1000 is handled as a result; any other code shows a toast that includes the
        // code.
        if (i == 1000) {
            // A result of a query with no city is read only for its suggested cities, which narrow a
            // follow-up query with the same keyword; the result of that follow-up fills the list.
            // Results for a keyword that is no longer in the input are ignored.
            PoiSearch.Query resultQuery = result.getQuery();
            if (!resultQuery.getQueryString().equals(mEtInput.getText().toString())) {
                return;
            }
            isFirstGetPoi = TextUtils.isEmpty(resultQuery.getCity());
            if (isFirstGetPoi) {
                //第一次获取搜索结果，搜索定位所在城市
                boolean isFind = false;
                SuggestionCity firstSearchSuggestionCity = null;
                int num = 0;
                // The first suggestion is kept as a fallback, and the loop stops at the first
                // suggested city whose code equals the current location's city code. For example,
                // suggestions A and B where B is current re-query in B; suggestions A and C with
                // neither current re-query in A. With no suggestions, no follow-up query starts
                // and the list stays as it was.
                for (SuggestionCity suggestionCity : result.getSearchSuggestionCitys()) {
                    if (num == 0) {
                        firstSearchSuggestionCity = suggestionCity;
                    }

                    if (suggestionCity.getCityCode().compareTo(LocationManager.getInstance().getAMapLocation().getCityCode()) == 0) {
                        System.out.println(">>>>>>>>>>>>>>>>>>>>搜索所在城市 : " + suggestionCity.getCityName() + suggestionCity.getCityCode());

                        //搜索搜索框所在城市的医院
                        String searchName = mEtInput.getText().toString();
                        // Uses the keyword now in the input, limited to the matched city code, so
                        // its answer takes the list-filling branch below.
                        PoiSearch.Query query = new PoiSearch.Query(searchName, "090000", suggestionCity.getCityCode());
                        query.setPageSize(20);
                        query.setPageNum(0);

                        PoiSearch poiSearch = new PoiSearch(mContext, query);
                        poiSearch.setOnPoiSearchListener(TreatmentHospitalActivity.this);
                        poiSearch.searchPOIAsyn();

                        isFind = true;
                        break;
                    }

                    System.out.println(">>>>>>>>>>>>>>>>>>>>" + suggestionCity.getCityName() + suggestionCity.getCityCode());
                    num++;
                }

                if (!isFind && firstSearchSuggestionCity != null) {
                    System.out.println(">>>>>>>>>>>>>>>>>>>>搜索第一个");
                    //搜索搜索框所在城市的医院
                    String searchName = mEtInput.getText().toString();
                    PoiSearch.Query query = new PoiSearch.Query(searchName, "090000", firstSearchSuggestionCity.getCityCode());
                    query.setPageSize(20);
                    query.setPageNum(0);

                    PoiSearch poiSearch = new PoiSearch(mContext, query);
                    poiSearch.setOnPoiSearchListener(TreatmentHospitalActivity.this);
                    poiSearch.searchPOIAsyn();
                }

                isFirstGetPoi = false;
            } else {
                //第二次获取搜索结果
                    List<ComHealthSelectVO> list = new ArrayList<>();
                    // Only each item's title is kept, and that title is what a tap returns.
                    for (PoiItem temp : result.getPois()) {
                        list.add(new ComHealthSelectVO(temp.getTitle()));
                    }
                    showSearchResult(list);

                // Set back; the next successful result sets it again from its own query.
                isFirstGetPoi = true;
            }
        } else {
            showMsg("搜索失败 code:" + i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
