/*
 * Shows a device's product detail and lets the user pick SKU options and a quantity in a bottom
 * popup before opening the order screen. initPresenter requests the product detail and initView
 * requests the SKU list; the presenter answers through shoppingDeviceDetailFinish,
 * shoppingDeviceSkuFinish and getSkuInfoFinish. The SKU answer builds one tag row per option key
 * and keeps the chosen value id per key in productSkuValueIdAry. Each selection change re-queries
 * getSkuInfo, and the result kept in deviceInfo drives the stock limits and the order payload. The
 * HTML description is parsed on a worker thread and handed back to the UI thread through
 * myHandler.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceDetailResult;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceSkuResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoResult;
import com.renvoro.health.customer100.ui.device.contract.ShoppingDeviceDetailContract;
import com.renvoro.health.customer100.ui.device.presenter.ShoppingDeviceDetailPresenter;
import com.renvoro.health.customer100.ui.login.login.LoginManager;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements View.OnClickListener so that the popup's minus, add and OK controls share one
 * onClick.
 */
public class ShoppingDeviceDetailAct extends BaseActivity<ShoppingDeviceDetailPresenter> implements ShoppingDeviceDetailContract.View, View.OnClickListener {


    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Bind(R.id.shopping_device_detail)
    TextView tvShoppingDeviceDetail;

    @Bind(R.id.shopping_device_detail_iv_detail_im)
    ImageView ivShoppingDeviceDetailIm;

    @Bind(R.id.shopping_device_detail_tv_device_name)
    TextView tvShoppingDeviceName;

    @Bind(R.id.shopping_device_detail_tv_device_discount_price)
    TextView tvShoppingDeviceDiscountPrice;


    @Bind(R.id.shopping_device_detail_tv_device_orgin_price)
    TextView tvShoppingDeviceOrginPrice;

    @Bind(R.id.shopping_device_detail_tv_device_express_price)
    TextView tvShoppingDeviceExpressPrice;

    /**
     * Created once by popupWindow() during initView; onViewClicked shows it, so a buy tap relies
     * on initView having run first.
     */
    private PopupWindow popupWindow;

    /**
     * Container inside the popup that shoppingDeviceSkuFinish clears and then fills with a title
     * and a tag row for each SKU key.
     */
    LinearLayout linearLayout;

    TextView popDeviceName;
    TextView popDevicePrice;
    TextView popDevicebuyNum;
    TextView popDevicebuyMinus;
    TextView popDeviceAdd;
    TextView popDeviceStockNumber;
    /**
     * Latest SKU detail from getSkuInfoFinish. It stays null until the first answer arrives, and
     * while it is null the add and OK controls do nothing.
     */
    SkuInfoResult deviceInfo;
    /**
     * Express price text from the product detail, passed to the order screen under "expressPrice".
     */
    String expressPrice;
    /**
     * One TagFlowLayout per SKU key, appended in the order the rows are built.
     */
    ArrayList<TagFlowLayout> tagFlowLayoutList = new ArrayList<>();
    /**
     * Parallel arrays indexed by SKU key position: the key ids and the currently chosen value id
     * for each key, sent together to getSkuInfo.
     */
    String[] productSkuKeyIdAry;
    String[] productSkuValueIdAry;

    @OnClick({R.id.shopping_device_detail_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_device_detail_buy:


                // Dims the activity window to 0.7 while the popup is open; the dismiss listener
                // restores it to 1.0.
                Tools.backgroundAlpha(ShoppingDeviceDetailAct.this, 0.7);
                popupWindow.showAtLocation((View) findViewById(R.id.shopping_device_detail_buy), Gravity.BOTTOM, 0, 0);

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_device_detail;
    }

    @Override
    public void initPresenter() {
        // setVM comes before the request so that the presenter has a view to call back; the
        // "ProductId" extra must be present.
        mPresenter.setVM(this);
        mPresenter.getShoppingDeviceDetail(getIntent().getExtras().getString("ProductId"));
    }

    @Override
    public void initView() {
        tvShoppingDeviceName.setText(getIntent().getExtras().getString("DeviceName", ""));
        // Second presenter request; its answer fills the popup's option rows through
        // shoppingDeviceSkuFinish.
        mPresenter.getShoppingDeviceSku(getIntent().getExtras().getString("ProductId", ""));
        popupWindow();
        // The translucent title bar is applied only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the purchase popup once. It looks up the popup's views, wires the minus, add and OK
     * controls to onClick, and sets the popup's size, focus, outside-touch dismissal and dismiss
     * handler.
     */
    public void popupWindow() {
        popupWindow = new PopupWindow(this);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.act_shopping_device_detail_pop, null);
        linearLayout = view.findViewById(R.id.shopping_device_detail_pop_layout);
        popDeviceName = view.findViewById(R.id.shopping_device_detail_tv_device_name);
        popDevicePrice = view.findViewById(R.id.shopping_device_detail_tv_device_price);
        popDevicebuyNum = view.findViewById(R.id.shopping_device_detail_tv_device_buyNum);

        view.findViewById(R.id.shopping_device_detail_pop_ok).setOnClickListener(this);

        // Recolours the minus and add controls on every quantity change. popDevicebuyMinus and
        // popDeviceAdd are looked up a few lines below, before any text change can fire this
        // watcher.
        popDevicebuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A quantity of 1 greys minus, and anything above 1 colours it. With stock 5, a
                // quantity of 6 greys add, while 5 or less keeps add in the primary colour.
                int buyNum = Integer.parseInt(s.toString());
                if (buyNum > 1) {
                    popDevicebuyMinus.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    popDevicebuyMinus.setTextColor(getResources().getColor(R.color.mainTextSecColor));
                }

                if (deviceInfo != null) {
                    if (buyNum > deviceInfo.getStockNumber()) {
                        popDeviceAdd.setTextColor(getResources().getColor(R.color.mainTextSecColor));
                    } else {
                        popDeviceAdd.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }

            }
        });

        popDevicebuyMinus = view.findViewById(R.id.shopping_device_detail_tv_device_minus);
        popDevicebuyMinus.setOnClickListener(this);

        popDeviceAdd = view.findViewById(R.id.shopping_device_detail_tv_device_add);
        popDeviceAdd.setOnClickListener(this);

        popDeviceStockNumber = view.findViewById(R.id.shopping_device_detail_tv_device_stockNumber);


        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        popupWindow.setTouchable(true);
        // Focus together with the background drawable and outside-touchable lets a touch outside
        // the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);


        popupWindow.setContentView(view);

        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Undoes the 0.7 dimming from onViewClicked however the popup is closed.
                Tools.backgroundAlpha(ShoppingDeviceDetailAct.this, 1.0);
            }
        });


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

    /**
     * Fills the main screen from the product detail: image, sell price, struck-through original
     * price and express price. It then renders the HTML description off the UI thread.
     */
    @Override
    public void shoppingDeviceDetailFinish(final ShoppingDeviceDetailResult result) {
        ImageLoaderUtils.displayUnCenterCrop(this, ivShoppingDeviceDetailIm, result.getDetailsAvatarUrl());

        // Kept as a string so that it can be put into the order screen's bundle.
        expressPrice = result.getExpressPrice() + "";
        tvShoppingDeviceDiscountPrice.setText(result.getSellPrice() + "");
        // Prefixes the fullwidth currency sign U+FFE5 to the price.
        tvShoppingDeviceOrginPrice.setText("\uffe5" + result.getOriginalPrice());
        tvShoppingDeviceExpressPrice.setText("\uffe5" + result.getExpressPrice());
        tvShoppingDeviceOrginPrice.getPaint().setAntiAlias(true);//抗锯齿
        tvShoppingDeviceOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Html.fromHtml calls the ImageGetter for each image, and each call downloads
        // synchronously, so parsing runs on a new thread and the result returns through myHandler.
        new Thread(new Runnable() {
            // The message is obtained when the Runnable is created, on the calling thread, and is
            // filled in and sent from run.
            android.os.Message msg = android.os.Message.obtain();
            @Override
            public void run() {
                final Html.ImageGetter imgGetter = new Html.ImageGetter() {

                    public Drawable getDrawable(String source) {

                        Drawable drawable = null;
                        try {
                            // Any exception while opening or decoding the URL makes this image's
                            // drawable null.
                            URL url = new URL(source);

                            InputStream is = url.openStream();
                            try {
                                drawable = Drawable.createFromStream(is, "");
                            } finally {
                                is.close();
                            }

                        } catch (Exception e) {

                            e.printStackTrace();

                            return null;

                        }

                        if (drawable == null) {
                            return null;
                        }

                        // 调整图片大小
                        int width = getWindowManager().getDefaultDisplay().getWidth();
                        // Scales the image to the display width and keeps its aspect ratio: a
                        // 400×300 image on a 1080-wide display gets bounds of 1080×810.
                        int height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();

                        drawable.setBounds(0, 0, width, height);


                        return drawable;

                    }

                };

                final CharSequence charSequence = Html.fromHtml("<html><head></head><body style=\"background-color: black; width: 100%; height: 100%;\">" + result.getDetaliHtmlContent() + "</body></html>", imgGetter, null);

                // MyHandler does not inspect what, so any message it receives sets the detail
                // text.
                msg.what = 0x101;
                msg.obj = charSequence;

                myHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Rebuilds the popup's option area from the SKU list. Each key defaults to its first value,
     * SKU info is requested for that combination, and then a title and a tag row are added per
     * key. Every key needs at least one value, because get(0) is read for each one.
     */
    @Override
    public void shoppingDeviceSkuFinish(final ShoppingDeviceSkuResult result) {

        // Clearing first means a repeated SKU answer replaces the rows instead of appending to
        // them.
        linearLayout.removeAllViews();

        final ShoppingDeviceSkuResult bean = result;

        productSkuKeyIdAry = new String[result.getProductSkuKeyResources().size()];
        productSkuValueIdAry = new String[result.getProductSkuKeyResources().size()];
        for (int i = 0; i < productSkuKeyIdAry.length; i++) {
            // The default choice is each key's first value, matching setSelectedList(0) below.
            productSkuValueIdAry[i] = result.getProductSkuKeyResources().get(i).getProductSkuValueResources().get(0).getSkuValueId();
            productSkuKeyIdAry[i] = result.getProductSkuKeyResources().get(i).getSkuKeyId();
        }
        mPresenter.getSkuInfo(result.getProductId(), productSkuKeyIdAry, productSkuValueIdAry);
        for (int i = 0; i < result.getProductSkuKeyResources().size(); i++) {




            final TextView textView = new TextView(this);

            textView.setPadding(10, 0, 0, 0);
            textView.setTextSize(18);
            textView.setText(result.getProductSkuKeyResources().get(i).getSkuKeyName());
            textView.setTextColor(getResources().getColor(R.color.black));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(lp);
            List<String> tags = new ArrayList<>();
            final List<String> tagsId = new ArrayList<>();
            for (int j = 0; j < result.getProductSkuKeyResources().get(i).getProductSkuValueResources().size(); j++) {
                tags.add(result.getProductSkuKeyResources().get(i).getProductSkuValueResources().get(j).getSkuValueName());
                tagsId.add(result.getProductSkuKeyResources().get(i).getProductSkuValueResources().get(j).getSkuValueId());
            }
            View view = LayoutInflater.from(this).inflate(R.layout.tagcloudview, null);
            final TagFlowLayout tag = view.findViewById(R.id.tag);
            // The row's key index is stored as a string tag so the listener can find its slot. For
            // example, the third row has tag "2", so picking position 1 there sets
            // productSkuValueIdAry[2] to that key's second value id.
            tag.setTag(i + "");
            tagFlowLayoutList.add(tag);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(ShoppingDeviceDetailAct.this).inflate(R.layout.tv,
                            tag, false);
                    tv.setText(s);
                    return tv;
                }
            };

            tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Shows the selected positions as a toast.
                    ToastUitl.show(selectPosSet.toString(), 2000);


                    for (int l = 0; l < result.getProductSkuKeyResources().size(); l++) {
                        if (tag.getTag().equals(l + "")) {
                            // Each selected position sends its own getSkuInfo request with the
                            // updated arrays; an empty set sends none.
                            for (Object selected : selectPosSet) {
                                if (selected instanceof Integer) {
                                    productSkuValueIdAry[l] = bean.getProductSkuKeyResources().get(l).getProductSkuValueResources().get((Integer) selected).getSkuValueId();


                                    mPresenter.getSkuInfo(result.getProductId(), productSkuKeyIdAry, productSkuValueIdAry);
                                }
                            }
                        }
                    }

                }
            });
            tag.setAdapter(tagAdapter);
            // Preselects position 0 so that the row matches the default already stored in
            // productSkuValueIdAry.
            tagAdapter.setSelectedList(0);
            tag.getSelectedList();

            linearLayout.addView(textView);
            linearLayout.addView(view);




        }
    }

    /**
     * Stores the SKU detail and shows its title, price and stock. It then clamps the quantity: a
     * quantity above 1 and above stock becomes max(1, stock), so 4 with stock 2 becomes 2, and 4
     * with stock 0 becomes 1. Add turns grey when stock is 1 or less.
     */
    @Override
    public void getSkuInfoFinish(SkuInfoResult result) {
        deviceInfo = result;
        popDeviceName.setText(result.getTitle());
        popDevicePrice.setText("\uffe5" + result.getSellPrice());
        popDeviceStockNumber.setText(result.getStockNumber() + "");

        if (deviceInfo != null) {
            int buyNum = Integer.parseInt(popDevicebuyNum.getText().toString());
            if (buyNum > 1 && buyNum > deviceInfo.getStockNumber()) {
                popDevicebuyNum.setText(Math.max(1, deviceInfo.getStockNumber()) + "");
            }
            if (deviceInfo.getStockNumber() <= 1) {
                popDeviceAdd.setTextColor(getResources().getColor(R.color.mainTextSecColor));
            } else {
                popDeviceAdd.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }

    }


    /**
     * Handles the popup's minus, add and OK controls.
     */
    @Override
    public void onClick(View view) {
        // The quantity is parsed from the count text before branching, and both add and minus use
        // it.
        int buyNum = Integer.parseInt(popDevicebuyNum.getText().toString());
        switch (view.getId()) {
            case R.id.shopping_device_detail_tv_device_add:
                if (deviceInfo != null) {
                    // Increments only while the quantity is below stock: with stock 3, add goes
                    // 1→2→3 and then greys itself.
                    if (deviceInfo.getStockNumber() > buyNum) {
                        buyNum++;
                        popDevicebuyNum.setText(buyNum + "");
                    } else {
                        popDeviceAdd.setTextColor(getResources().getColor(R.color.mainTextSecColor));
                    }
                }
                break;
            case R.id.shopping_device_detail_tv_device_minus:
                // Minus stops at a minimum quantity of 1.
                if (buyNum > 1) {
                    buyNum--;
                    popDevicebuyNum.setText(buyNum + "");
                }

                break;
            case R.id.shopping_device_detail_pop_ok:
                // A user who is not logged in goes to the login screen, and no order is started.
                if (LoginManager.getInstance().isLogin(mContext)) {
                    popDeviceName.getText().toString();
                    if (deviceInfo != null) {
                        // Stock is read back from the text set in getSkuInfoFinish rather than
                        // from deviceInfo.
                        int stockNum = Integer.parseInt(popDeviceStockNumber.getText().toString());
                        if (stockNum > 0) {

                            Bundle b = new Bundle();
                            // The order screen receives the whole SKU detail as a Serializable,
                            // with the express price and quantity as strings.
                            b.putSerializable("bean", deviceInfo);
                            b.putString("expressPrice",expressPrice);
                            b.putString("buyNum", popDevicebuyNum.getText().toString());

                            startActivity(CommitOrderAct.class, b);

                        } else {
                            ToastUitl.show("没有库存", 2000);
                        }
                    }

                } else {

                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    MyHandler myHandler = new MyHandler();
    /**
     * Built with the default constructor during activity construction, so handleMessage runs on
     * that thread's looper, where views may be touched.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            Log.d("MyHandler", "handleMessage。。。。。。");
            super.handleMessage(msg);

            // Skips the update once unbind has cleared tvShoppingDeviceDetail.
            if (tvShoppingDeviceDetail != null) {
                tvShoppingDeviceDetail.setText((CharSequence) msg.obj);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, so a parsed description waiting in the queue is not
        // delivered after destroy.
        myHandler.removeCallbacksAndMessages(null);
    }

}
