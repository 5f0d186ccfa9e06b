/*
 * Lets the user pick a treatment department from a fixed list of names, narrows the list by
 * substring as they type, and returns the picked name to the calling activity. initPresenter wraps
 * each name in ComHealthSelectVO to fill mAllList, copies it into mCurrentList for the adapter,
 * and wires the title bar buttons and two search listeners. Both listeners rebuild the adapter's
 * contents from mAllList, either in full or through searchList. An item tap only stores the name
 * in resultIntent; nothing is returned until the right title button sets RESULT_OK and finishes.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.file.ComHealthSelectAdapter;
import com.renvoro.health.customer100.ui.health.adapter.file.ComHealthSelectVO;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择就诊科室
 */

public class TreatmentDepartmentActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Same literal as ReportTypeActivity's key, so a caller can read either result with one key.
     */
    public static final String BUNDLE_RESULT_KEY_RESULT_VALUE_STRING = "BUNDLE_RESULT_KEY_RESULT_VALUE_STRING";

    /**
     * 需要返回的值
     */
    private Intent resultIntent = new Intent();

    /**
     * 数据
     */
    private final String[] mAllDepartment = {"普通外科", "神经外科", "心胸外科", "泌尿外科", "心血管外科", "乳腺外科", "肝胆外科", "器官移植", "肛肠外科", "烧伤科",
            "骨外科", "肿瘤外科", "妇产科", "儿科综合", "小儿内科", "小儿外科", "新生儿科", "儿童营养保健科", "耳鼻喉科", "眼科", "口腔科", "肿瘤内科", "肿瘤外科", "肿瘤妇科",
            "骨肿瘤科", "放疗科", "肿瘤康复科", "肿瘤综合科", "皮肤科", "性病科", "中医全科", "中医内科", "中医外科", "中医妇科", "中医儿科", "中医保健科", "针灸按摩科",
            "中医骨伤科", "中医肿瘤科", "传染科", "精神心理科", "整形美容科", "其它科室"};

    /**
     * Holds the full set that every search filters from; it is filled once in initPresenter and
     * not changed by searching.
     */
    private ArrayList<ComHealthSelectVO> mAllList = new ArrayList<>();
    /**
     * Given to the adapter as its initial rows; later changes to the shown rows go through the
     * adapter's clear and addAll.
     */
    private ArrayList<ComHealthSelectVO> mCurrentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_treatment_department;
    }

    @Override
    public void initPresenter() {

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling with null data discards any name stored by an earlier item tap.
                setResult(BaseActivity.RESULT_CANCELED, null);
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no item was tapped, OK comes back with no extra. An item tap does not call
                // setResult, so leaving through the system back key returns Android's default
                // RESULT_CANCELED.
                setResult(Activity.RESULT_OK, resultIntent);
                AppManager.getAppManager().finishActivity();
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new CustomDividerItemDecoration(this, 1, R.drawable.inset_list_divider_2));
        // The 43 array entries become 43 items in array order, which is also the order search
        // results keep.
        for (String temp : mAllDepartment) {
            mAllList.add(new ComHealthSelectVO(temp));
        }
        mCurrentList.addAll(mAllList);
        // Both search listeners cast getAdapter to ComHealthSelectAdapter, so this adapter must be
        // set before the user can type.
        mRvList.setAdapter(new ComHealthSelectAdapter(mContext, mCurrentList, new ComHealthSelectAdapter.OnItemClickedCallback() {
            @Override
            public void onItemClicked(ComHealthSelectVO healthSelectVO) {
                // Each tap overwrites the previously stored name under the same key.
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, healthSelectVO.getName());
            }
        }));

        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Reads the box's full text rather than anything from the key event, so it filters
                // on the same text as the TextWatcher.
                String searchName = v.getText().toString();
                // Empty text restores the whole list instead of calling searchList.
                if (searchName.isEmpty()) {
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).clear();
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).addAll(mAllList);
                    mRvList.getAdapter().notifyDataSetChanged();
                } else {
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).clear();
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).addAll(searchList(searchName));
                    mRvList.getAdapter().notifyDataSetChanged();
                }
                // Returning false leaves the action unconsumed, so the framework still applies its
                // default handling for that editor action.
                return false;
            }
        });
        // Filters on every edit, so the list follows typing without needing the editor action;
        // that action then repeats the same filter on unchanged text.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "中医" makes searchList return the eight names that contain
                // it, from 中医全科 through 中医肿瘤科.
                String searchName = s.toString();
                if (searchName.isEmpty()) {
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).clear();
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).addAll(mAllList);
                    mRvList.getAdapter().notifyDataSetChanged();
                } else {
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).clear();
                    ((ComHealthSelectAdapter) mRvList.getAdapter()).addAll(searchList(searchName));
                    mRvList.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Keeps, in mAllList order, each item whose name contains name as a case-sensitive substring,
     * via String.contains. It returns a new list holding the same item objects, so mAllList itself
     * is never changed.
     */
    private List<ComHealthSelectVO> searchList(String name) {
        List<ComHealthSelectVO> result = new ArrayList<>();
        for (ComHealthSelectVO temp : mAllList) {
            if (temp.getName().contains(name)) {
                result.add(temp);
            }
        }
        return result;
    }
}
