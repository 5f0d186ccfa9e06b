/*
 * Lists the user's saved addresses and lets them be added, edited or deleted, through a presenter
 * that calls back into the view methods here. The adapter reports row actions through two
 * callbacks. The first opens the edit screen, or stores the row's id and position for a delete
 * confirmation popup. The second sends an edit straight to the presenter. An OK result from the
 * add or edit screen, or a finished delete, triggers a fresh fetch, and getAddressFinish refills
 * the list.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.mine.adapter.AddressAdapter;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.ui.mine.contract.AddressContract;
import com.renvoro.health.customer100.ui.mine.presenter.AddressPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.CollectionUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressAct extends BaseActivity<AddressPresenter>implements AddressContract.View {

    /**
     * onActivityResult compares against these fields, while initView and the footer pass the
     * literals 1532 and 1533, so the fields and the literals must stay equal.
     */
    public static int EditAddress_Request = 1532;
    public static int AddAddress_Request = 1533;


    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Bind(R.id.address_tip)
    TextView tvTip;

    @Bind(R.id.add_address_btn1)
    Button addAddress;

    @Bind(R.id.add_address_iv)
    ImageView ivAddressBack;

    @Bind(R.id.address_recy)
    RecyclerView recyclerView;
    ArrayList<AddressResult> mData;
    AddressAdapter mAdapter;
    /**
     * addressId and position are set by the row callback and read later by the delete popup's
     * confirm handler, so they hold the last row the user acted on.
     */
    String addressId;
    int position;
    /**
     * The footer added by addFooterView; the result callbacks show or hide it, so it must be
     * created in initView before the first fetch returns.
     */
    View headView;

    @Override
    public int getLayoutId() {
        return R.layout.act_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mData = new ArrayList<>();
        // Defaults to an empty string when there are no extras; if extras exist but lack "type",
        // getString returns null and the adapter receives null.
        String type = "";

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
        }


        mAdapter = new AddressAdapter(R.layout.rec_address_item, mData, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                // objects[0] selects the action. 1 means edit, with the AddressResult in
                // objects[1]. Any other value means delete, with the id in objects[1] and the row
                // index in objects[2].
                if ((int) objects[0] == 1){
                    AddressResult bean = (AddressResult) objects[1];
                    addressId = bean.getAddressId();
                    Bundle b = new Bundle();
                    b.putSerializable("bean", bean);
                    startActivityForResult(EditAddressAct.class, b, 1532);
                }else {
                    addressId = (String) objects[1];
                    position = (int) objects[2];
                    delectAddressPop();
                }

            }
        }, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                AddressResult bean =  (AddressResult) objects[0];

                // The row's mobile, address, addressee and id are sent together with the string in
                // objects[1]; the outcome arrives in editAddressFinish.
                mPresenter.editAddress(bean.getMobile(),bean.getAddress(),bean.getAddressee(),bean.getAddressId(),(String)objects[1]);
            }
        }, type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // The footer must exist before getAddress below, because the fetch result changes its
        // visibility.
        addFooterView();

        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(  recyclerView);
        mPresenter.getAddress();

    }

    private void addFooterView() {
        headView = getLayoutInflater().inflate(R.layout.foolter_address, (ViewGroup) recyclerView.getParent(), false);
        headView.findViewById(R.id.add_address_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(EditAddressAct.class, 1533);
            }
        });
        mAdapter.addFooterView(headView);
    }

    @OnClick(R.id.add_address_btn1)
    public void onViewClicked(View view) {
        if (utilClick.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_address_btn1:
                startActivityForResult(EditAddressAct.class, 1533);

                break;
        }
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

    @Override
    public void getFaildMsg(String msg) {

    }

    @Override
    public void getAddressFinish(List<AddressResult> result) {
        // On a non-empty result the list and footer are shown and the top add button is hidden. On
        // an empty result only that button is made visible; the other views keep their current
        // visibility.
        mData.clear();
        if (result.size() != 0){
            ivAddressBack.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            addAddress.setVisibility(View.INVISIBLE);
            headView.setVisibility(View.VISIBLE);
        }else {
            addAddress.setVisibility(View.VISIBLE);
        }

        ArrayList<AddressResult> list  = new ArrayList<>();
        list.addAll(mData);
        mData.clear();
       Collections.reverse(list);
       mData.addAll(CollectionUtils.removeDuplicateList(list));
        // mData ends up holding the fetched addresses in the order the presenter returned them.
        mData.addAll(result);

       mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressFinish(String result, int position) {
        // position is the index captured when the delete was requested. Removing it updates the
        // list at once, and getAddress then reloads the list through the presenter.
        mData.remove(position);
        // When the last address goes, the empty-state image and tip reappear, and the list and
        // footer are hidden.
        if (mData.size() == 0){
            ivAddressBack.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            addAddress.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        mPresenter.getAddress();
    }

    @Override
    public void addAddressFinish(String result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add or edit screen causes a refetch; a cancelled edit leaves
        // the list untouched.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == AddAddress_Request || requestCode == EditAddress_Request) {
                mPresenter.getAddress();

            }
        }
    }

    @Override
    public void editAddressFinish(String result,AddressResult send) {
        // For each index below mData.size(), the adapter row's type is reset to "0". Where mData's
        // row has send's id, that adapter row is replaced by send. Example: rows a, b, c and send
        // for b give a and c type "0", and b replaced by send.
        for (int i = 0;i<mData.size();i++){
            mAdapter.getData().get(i).setType("0");
            if (send.getAddressId().equals(mData.get(i).getAddressId())) {
                    mAdapter.getData().set(i,send);
            }
        }

        mAdapter.notifyDataSetChanged();
        ToastUitl.show(result,2000);



    }


    /**
     * Gives each row a bottom gap of space pixels and the first row a top gap as well, and paints
     * a divider in SecBackgroundColor.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private Paint dividerPaint = new Paint();

        public SpacesItemDecoration(int space) {
            dividerPaint.setColor(mContext.getResources().getColor(R.color.SecBackgroundColor)); //设置分割线的颜色
            this.space = space;
        }



        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }

        /**
         * Each divider spans the parent's width inside its horizontal padding and starts at a
         * child's bottom edge; the loop stops one short, so the last visible child gets no
         * divider.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childcount = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childcount - 1; i++) {//不在最后一个item的底部绘制分割线
                View view = parent.getChildAt(i);

                float bottom = view.getBottom();//设置分割线尺寸
                float top = view.getBottom();
                bottom += 16843050;

                c.drawRect(left, top, right, bottom, dividerPaint);//绘制分割线
            }

        }

    }

    /**
     * On confirm, sends the addressId and position stored by the row callback to deleteAddress;
     * completion arrives in deleteAddressFinish.
     */
    private void delectAddressPop() {

        View popupView = View.inflate(this, R.layout.delect_address_pop, null);
        final PopupWindow pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);

        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView confirm = popupView.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.deleteAddress(addressId, position);
                pop.dismiss();


            }
        });
        // Half alpha while the popup shows; the dismiss listener restores full alpha on cancel,
        // confirm or an outside tap.
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);

            }
        });
    }


}
