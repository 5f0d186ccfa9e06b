/*
 * Shows the user's devices in a paged list, or an empty-state picture with a bind button when
 * there are none. onResume sets ifClear and asks the presenter for offset 0. getMyEquipmentFinish
 * clears the list when the flag is set, appends each page, and stores the count held in
 * currentMyPosition, which onLoadMoreRequested sends back as the next offset. Tapping a device
 * opens the detail screen for a result. The shared callback serves the bind button, the footer's
 * add-device view and a RESULT_OK return. The list is also handed to a header-scroll container as
 * its scrollable view.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.device.activity.DeviceDetailAct;
import com.renvoro.health.customer100.ui.device.adapter.DeviceMyGoodItemAdapter;
import com.renvoro.health.customer100.ui.device.bean.MyEquipmentResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceMyGoodContract;
import com.renvoro.health.customer100.ui.device.presenter.DeviceMyGoodPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.alrelio.common.base.BaseFragment;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备页面
 */
public class DeviceItemMyGoodFragment extends BaseFragment<DeviceMyGoodPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, DeviceMyGoodContract.View, HeaderScrollHelper.ScrollableContainer {


    private OnFragmentInteractionListener mListener;
    /**
     * Created once in initListview and given to the adapter. Later pages are cleared from it or
     * appended to it in place.
     */
    List<MyEquipmentResult> mData;
    DeviceMyGoodItemAdapter mAdapter;
    /**
     * Offset for the next page, equal to the number of devices loaded. For example, after pages of
     * 20 and 5 devices it is 25.
     */
    int currentMyPosition = 0;
    /**
     * Set just before a reload from offset 0, so the next result replaces the list instead of
     * extending it.
     */
    boolean ifClear = false;
    /**
     * Set by the one-argument constructor, or in onAttach from the device page when the system
     * recreated this fragment without it. The bind button, the footer's add-device view and
     * a RESULT_OK return from the detail screen all call it with no arguments.
     */
    ICallback callback;
    @Bind(R.id.device_item_goods_mRecyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.device_mygood_unbind)
    TextView deviceMygoodUnbind;
    @Bind(R.id.device_mygood_background)
    ImageView deviceMygoodBackground;
    @Bind(R.id.sign_device_my_goods)
    Button signDeviceMyGoods;
    public DeviceItemMyGoodFragment() {
        // Required empty public constructor
    }
    /**
     * Lint warns about fragments with non-empty constructors because the system recreates
     * fragments through the empty one. onAttach covers that case.
     */
    @SuppressLint("ValidFragment")
    public DeviceItemMyGoodFragment(ICallback callback) {
        this.callback = callback;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only when the empty constructor was used. The cast throws if the parent fragment does
        // not implement ICallback, and callback stays null when there is no parent fragment.
        if (callback == null) {
            callback = (ICallback) getParentFragment();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_device_my_goods;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so page results come back through
        // getMyEquipmentFinish.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        initListview();
    }


    private void initListview() {

        mData = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter calls back with the equipment id as objs[0], cast to String.
        // onActivityResult acts on resultCode alone, so request code 1500 is not checked there.
        mAdapter = new DeviceMyGoodItemAdapter(R.layout.fra_device_my_goods_item, mData, new ICallback() {
            @Override
            public void onCallback(Object... objs) {
                Bundle b = new Bundle();
                b.putString("equipmentId",(String) objs[0]);
                Intent intent = new Intent(getActivity(), DeviceDetailAct.class);
                intent.putExtras(b);
                startActivityForResult(intent, 1500);
            }
        });
        // Makes this fragment the load-more listener for this RecyclerView, so scrolling near the
        // end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Adds 15 pixels below every item and above the first one.
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        addFooterView();
        mAdapter.setEnableLoadMore(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page shows, the list reloads from offset 0, so rented or returned devices show.
        ifClear = true;
        mPresenter.getMyEquipment(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is read through the activity instance but is the static Activity constant. Any
        // child activity started from this fragment that returns OK fires the callback.
        if (getActivity().RESULT_OK == resultCode) {
            callback.onCallback();
        }
    }

    @Override
    public View getScrollableView() {
        // Returned so the header-scroll helper can check how far the list has scrolled.
        return recyclerView;
    }

    /**
     * The loading and error callbacks are left empty, so requests show no progress or error
     * message on this page.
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

    @Override
    public void getFaildMsg(String msg) {

    }

    @Override
    public void getMyEquipmentFinish(List<MyEquipmentResult> result) {
        // A reload drops the old rows and resets the offset before the new page is added.
        if (ifClear) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            ifClear = false;
            currentMyPosition = 0;
        }

        // A non-empty page switches from the empty-state views to the list. An empty page shows
        // the empty-state views only when the list holds no devices.
        if (result.size() != 0) {
            // mData is appended and then passed back to setNewData, so the adapter keeps working
            // on the same list. For example, a reload that returns 3 devices sets
            // currentMyPosition to 3, and the next load-more asks for offset 3.
            mData.addAll(result);
            mAdapter.setNewData(mData);
            currentMyPosition = mAdapter.getData().size();
            recyclerView.setVisibility(View.VISIBLE);
            deviceMygoodBackground.setVisibility(View.GONE);
            signDeviceMyGoods.setVisibility(View.GONE);
            deviceMygoodUnbind.setVisibility(View.INVISIBLE);
        } else if (mData.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            deviceMygoodBackground.setVisibility(View.VISIBLE);
            signDeviceMyGoods.setVisibility(View.VISIBLE);
            deviceMygoodUnbind.setVisibility(View.VISIBLE);
        }
        // Ends the loading state for this request. An empty page also calls loadMoreEnd, so no
        // further pages are requested until a reload.
        mAdapter.loadMoreComplete();
        if(result.size()==0){
            mAdapter.loadMoreEnd();
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more is disabled while a page is in flight, so scrolling cannot send a second
        // request with the same offset.
        mAdapter.setEnableLoadMore(false);
        mPresenter.getMyEquipment(currentMyPosition);
    }


    @OnClick(R.id.sign_device_my_goods)
    public void onToBindClicked(View view) {
        callback.onCallback();
    }


    private void addFooterView() {
        // Inflated with the RecyclerView's parent to get layout params but not attached to it. The
        // adapter adds it as a footer below the device rows.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.foolter_device_item_mygood, (ViewGroup) recyclerView.getParent(), false);
        headView.findViewById(R.id.device_item_goods_add_newdevice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCallback();
            }
        });
        mAdapter.addFooterView(headView);
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



    /**
     * An inner class because its constructor reads a color through getActivity. It only sets
     * offsets in getItemOffsets.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private Paint dividerPaint;

        public SpacesItemDecoration(int space) {
            this.space = space;
            dividerPaint = new Paint();
            dividerPaint.setColor(getActivity().getResources().getColor(R.color.SecBackgroundColor));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            // Each item gets space below it, and the first also gets it above, so gaps stay equal.
            // For example, with 15, three items give 15 on top and 15 after each item.
            outRect.bottom = space;
            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }

}
