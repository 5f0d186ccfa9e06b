/*
 * Screen for entering or editing a contact address: a name, a phone number, a
 * province/city/district chosen on three linked wheels, and a free-text detail. When an
 * AddressResult is passed as "bean", initView fills the fields from it by splitting its address on
 * spaces, and popWin then builds the picker from the bundled city.json. Tapping the address row
 * opens the picker, and its confirm button copies the wheel choices into the three region views.
 * Saving validates the inputs, joins the four address parts with single spaces, and calls the
 * presenter's edit when an address id was loaded or add otherwise. Either result callback sets
 * RESULT_OK and finishes.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.bean.City;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.ui.mine.contract.AddressContract;
import com.renvoro.health.customer100.ui.mine.presenter.AddressPresenter;
import com.renvoro.health.customer100.view.wheel.OnWheelScrollListener;
import com.renvoro.health.customer100.view.wheel.WheelView;
import com.renvoro.health.customer100.view.wheel.adapters.AbstractWheelTextAdapter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EditAddressAct extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @Bind(R.id.address_rec_name)
    EditText addressRecName;
    @Bind(R.id.address_rec_phone)
    EditText addressRecPhone;
    @Bind(R.id.address_rec_address_detail)
    EditText addressRecDetail;
    @Bind(R.id.address_rec_address_pro)
    TextView addressPro;
    @Bind(R.id.address_rec_address_city)
    TextView addressCity;
    @Bind(R.id.address_rec_address_district)
    TextView addressDistrict;
    @Bind(R.id.address_rec_address_text)
    TextView addressRecAddressText;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    /**
     * Built once in popWin and reused on every tap of the address row.
     */
    private PopupWindow popupWindow;
    /**
     * Region tree parsed from city.json. The province, city and district wheel positions index
     * into it level by level.
     */
    City city;
    WheelView proWheel, cityWheel, districtWheel;
    CityAdapter cityAdapter;
    DistrictAdapter districtAdapter;
    AddressAdapter addressAdapter;
    List<String> proData;
    /**
     * cityData and districtData are the same list objects that the city and district adapters
     * read. They are cleared and refilled in place rather than replaced.
     */
    List<City.CitylistBean.CBean> cityData;
    List<City.CitylistBean.CBean.ABean> districtData;
    /**
     * Taken from the loaded bean and sent back only with edits. It stays empty for a new address.
     */
    String addressType = "";
    /**
     * Non-empty only when an existing address was loaded. Save uses it to choose between
     * editAddress and addAddress.
     */
    String addressId;

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Translucent bar mode is turned on only for API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(v -> finish());
        //保存传过来的数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTitleBar.setTitle(getString(R.string.edit_address));
            AddressResult mBean = (AddressResult) bundle.getSerializable("bean");
        // addressType starts empty, so this takes the type from any bean that is passed.
        if(Tools.isEmpty(addressType) && null != mBean){
            addressType = mBean.getType();
        }

            if (null != mBean) {
                addressRecName.setText(mBean.getAddressee());
                addressRecPhone.setText(mBean.getMobile());
                try {
                    // stored as "province city district detail"
                    String content[] = mBean.getAddress().split(" ");

                    // A loaded address shows the three region views and hides the placeholder
                    // text, the same state the picker's confirm button leaves.
                    addressPro.setVisibility(View.VISIBLE);
                    addressCity.setVisibility(View.VISIBLE);
                    addressDistrict.setVisibility(View.VISIBLE);
                    addressRecAddressText.setVisibility(View.GONE);

                    // An address with fewer than four space-separated parts throws
                    // ArrayIndexOutOfBoundsException at the first missing index. The views before
                    // it are already filled, and the catch only shows a toast.
                    addressPro.setText(content[0]);
                    addressCity.setText(content[1]);
                    addressDistrict.setText(content[2]);
                    addressRecDetail.setText(content[3]);
                } catch (Exception e) {
                    ToastUitl.show("数据格式出错", 2000);
                }
                // Set even when the split failed, so a later save still goes through editAddress.
                addressId = mBean.getAddressId();

            }

        }
        // The picker is built whether or not a bean was passed, so the address row also works for
        // a new address.
        popWin();
    }

    /**
     * The loading and error callbacks from the contract are left empty on this screen.
     */
    @Override
    public void showLoading(String message) {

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
     * List and delete results are not used on this screen.
     */
    @Override
    public void getAddressFinish(List<AddressResult> list) {

    }

    @Override
    public void deleteAddressFinish(String msg, int position) {

    }

    /**
     * Both save callbacks return RESULT_OK, which lets the caller tell a save apart from a plain
     * back press, and then close the screen.
     */
    @Override
    public void addAddressFinish(String message) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editAddressFinish(String message, AddressResult bean) {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.edit_address_layout, R.id.edit_address_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_address_layout:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The picker appears 300 ms after the keyboard hide request, at the bottom of the
                // save button's window. The background is dimmed to 0.4 until the dismiss listener
                // in popWin sets it back to 1.
                new Handler().postDelayed(() -> {
                    popupWindow.showAtLocation((View) findViewById(R.id.edit_address_ok), Gravity.BOTTOM, 0, 0);
                    Tools.backgroundAlpha(this, 0.4);
                }, 300);

                break;
            case R.id.edit_address_ok:
                // The checks run in order and stop at the first failure with a toast: name, phone
                // present, phone format, province, detail. Of the three region views, only the
                // province is tested.
                if (Tools.isEmpty(addressRecName.getText().toString())) {
                    ToastUitl.show("请输入联系人姓名", 2000);
                    return;
                }
                if (Tools.isEmpty(addressRecPhone.getText().toString())) {
                    ToastUitl.show("请输入手机号码", 2000);
                    return;
                }
                if (!Tools.isPhoneNumber(addressRecPhone.getText().toString().trim())) {
                    Toast.makeText(mContext, getString(R.string.please_input_right_phone_number), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Tools.isPhoneNumber(addressRecPhone.getText().toString())) {
                    ToastUitl.show("请输入正确的手机号码", 2000);
                    return;
                }
                if (Tools.isEmpty(addressPro.getText().toString())) {
                    ToastUitl.show("请输入地址", 2000);
                    return;
                }
                if (Tools.isEmpty(addressRecDetail.getText().toString())) {
                    ToastUitl.show("请输入详细地址", 2000);
                    return;
                }
                if (!Tools.isEmpty(addressId)) {
                    // The joined string mirrors the split in initView. For example, province P,
                    // city C, district D and detail d give "P C D d", which loads back into the
                    // same four views.
                    mPresenter.editAddress(addressRecPhone.getText().toString(), addressPro.getText().toString() + " " + addressCity.getText().toString() + " "
                            + addressDistrict.getText().toString() + " " + addressRecDetail.getText().toString(), addressRecName.getText().toString(), addressId, addressType);
                } else {
                    mPresenter.addAddress(addressRecPhone.getText().toString(), addressPro.getText().toString() + " " + addressCity.getText().toString() + " "
                            + addressDistrict.getText().toString() + " " + addressRecDetail.getText().toString(), addressRecName.getText().toString());
                }
                break;
        }
    }

    public void popWin() {
        // Inflates the wheel layout, wires cancel and confirm, parses the region tree, fills the
        // province list, and seeds the city and district wheels from the first province and its
        // first city.
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.cirt_select, null);
        proWheel = view.findViewById(R.id.wheel_p);
        cityWheel = (WheelView) view.findViewById(R.id.wheel_c);
        districtWheel = (WheelView) view.findViewById(R.id.wheel_d);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        // Restores full opacity however the popup closes, including an outside touch.
        popupWindow.setOnDismissListener(() -> Tools.backgroundAlpha(EditAddressAct.this, 1f));
        view.findViewById(R.id.city_select_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.city_select_sure).setOnClickListener(v -> {
            // Reads the three current wheel positions straight into the tree. For example,
            // positions 2, 0 and 3 give province 2, that province's city 0, and that city's
            // district 3.
            addressPro.setText(city.getCitylist().get(proWheel.getCurrentItem()).getP());
            addressCity.setText(city.getCitylist().get(proWheel.getCurrentItem()).getC().get(cityWheel.getCurrentItem()).getN());
            addressDistrict.setText(city.getCitylist().get(proWheel.getCurrentItem()).getC().get(cityWheel.getCurrentItem()).getA().get(districtWheel.getCurrentItem()).getS());
            addressRecAddressText.setVisibility(View.GONE);
            addressPro.setVisibility(View.VISIBLE);
            addressCity.setVisibility(View.VISIBLE);
            addressDistrict.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });
        Gson gson = new Gson();
        // The whole tree is parsed here. The index lookups below need at least one province that
        // has one city.
        city = gson.fromJson(Tools.getAssetsString(this, "city.json"), City.class);
        cityData = new ArrayList<>();
        proData = new ArrayList<>();
        districtData = new ArrayList<>();
        for (int i = 0; i < city.getCitylist().size(); i++)
            proData.add(city.getCitylist().get(i).getP());

        proWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When the province wheel stops, the city list is refilled from the new province
                // and the district list from the city at the city wheel's current position. New
                // adapters make both wheels redraw with the new counts.
                cityData.clear();
                cityData.addAll(city.getCitylist().get(proWheel.getCurrentItem()).getC());
                cityAdapter = new CityAdapter(EditAddressAct.this, cityData);
                cityWheel.setViewAdapter(cityAdapter);

                districtData.clear();
                districtData.addAll(city.getCitylist().get(proWheel.getCurrentItem()).getC().get(cityWheel.getCurrentItem()).getA());
                districtAdapter = new DistrictAdapter(EditAddressAct.this, districtData);
                districtWheel.setViewAdapter(districtAdapter);

            }
        });
        addressAdapter = new AddressAdapter(this, proData);
        proWheel.setViewAdapter(addressAdapter);
        proWheel.setVisibleItems(5);

        // Seeds the city wheel with the first province's cities, matching the province wheel's
        // initial position of 0.
        cityData.addAll(city.getCitylist().get(0).getC());
        cityWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // A city change refreshes only the districts; the province and city lists stay as
                // they are.
                districtData.clear();
                districtData.addAll(city.getCitylist().get(proWheel.getCurrentItem()).getC().get(cityWheel.getCurrentItem()).getA());
                districtAdapter = new DistrictAdapter(EditAddressAct.this, districtData);
                districtWheel.setViewAdapter(districtAdapter);

            }
        });
        cityAdapter = new CityAdapter(this, cityData);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setVisibleItems(5);
        // The districts start from the first city of the first province.
        districtData.addAll(city.getCitylist().get(0).getC().get(0).getA());
        districtAdapter = new DistrictAdapter(this, districtData);
        districtWheel.setViewAdapter(districtAdapter);
        districtWheel.setVisibleItems(5);

        popupWindow.setContentView(view);
        // Touches outside the popup dismiss it. It spans the full width and wraps its content
        // height.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * All three wheel adapters share one row layout and label view. They differ only in the list
     * they read and the field they show: getN for a city, getS for a district, and the plain
     * string for a province.
     */
    private class CityAdapter extends AbstractWheelTextAdapter {
        List<City.CitylistBean.CBean> list;

        protected CityAdapter(Context context, List<City.CitylistBean.CBean> list) {
            // Passes 0 as the text view id and then sets city_name, so each row's label is written
            // into that view.
            super(context, R.layout.city_holo_layout, 0);
            this.list = list;
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // The count follows the shared list, which the scroll listeners clear and refill.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getN();
        }
    }

    /**
     * Same as CityAdapter, but each row shows getS of a district entry.
     */
    private class DistrictAdapter extends AbstractWheelTextAdapter {
        List<City.CitylistBean.CBean.ABean> list;

        protected DistrictAdapter(Context context, List<City.CitylistBean.CBean.ABean> list) {
            super(context, R.layout.city_holo_layout, 0);
            this.list = list;
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getS();
        }
    }


    /**
     * Province wheel adapter; each row shows a string from proData unchanged.
     */
    private class AddressAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected AddressAdapter(Context context, List<String> list) {
            super(context, R.layout.city_holo_layout, 0);
            this.list = list;
            setItemTextResource(R.id.city_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }
}
