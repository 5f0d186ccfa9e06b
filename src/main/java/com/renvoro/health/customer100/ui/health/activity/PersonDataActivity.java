/*
 * Shows and edits a user's health profile. initPresenter asks UserHealthInfoPresenter for the
 * stored record using the saved phone and token, and returnUserHealthInfo writes it into the text
 * views, turning codes into labels. Tapping a row opens a selection screen under its own request
 * code, and onActivityResult copies the returned label into the matching view. The right title
 * button checks the views, converts labels back into codes and sends them through editHealthInfo;
 * returnEditHealthInfo then raises the dirty flag and closes. The text views are the only state
 * carried between loading, selecting and submitting.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.app.UserInfoAPI;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectCulture;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectDietRegular;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectDrink;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectHeight;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectInsuranceType;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectMarital;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectProfession;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectSmoke;
import com.renvoro.health.customer100.ui.health.activity.select_details.SelectWeight;
import com.renvoro.health.customer100.ui.health.contract.UserHealthInfoContract;
import com.renvoro.health.customer100.ui.health.dto.EditHealthUserInfoSend;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.health.presenter.UserHealthInfoPresenter;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * The generic BaseActivity parameter gives mPresenter its UserHealthInfoPresenter type;
 * implementing UserHealthInfoContract.View lets the presenter call back into returnUserHealthInfo
 * and returnEditHealthInfo.
 */
public class PersonDataActivity extends BaseActivity<UserHealthInfoPresenter>
        implements UserHealthInfoContract.View {

    /**
     * Bound fields are assigned by PersonDataActivity$$ViewBinder, which writes them directly;
     * they are null before binding and after unbind.
     */
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_body_height)
    TextView mTvBodyHeight;
    @Bind(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @Bind(R.id.tv_whether_to_drink)
    TextView mTvWhetherToDrink;
    @Bind(R.id.tv_whether_to_smoke)
    TextView mTvWhetherToSmoke;
    @Bind(R.id.tv_diet_regular)
    TextView mTvDietRegular;
    @Bind(R.id.tv_marital_status)
    TextView mTvMaritalStatus;
    @Bind(R.id.tv_cultural_level)
    TextView mTvCulturalLevel;
    @Bind(R.id.tv_career)
    TextView mTvCareer;
    @Bind(R.id.tv_health_insurance_type)
    TextView mTvHealthInsuranceType;
    /**
     * Tappable row containers; onViewClicked tells them apart only by view id.
     */
    @Bind(R.id.ll_click_height)
    LinearLayout ll_click_height;
    @Bind(R.id.ll_click_weight)
    LinearLayout ll_click_weight;
    @Bind(R.id.ll_click_career)
    LinearLayout ll_click_career;
    @Bind(R.id.ll_click_health_insurance_type)
    LinearLayout ll_click_health_insurance_type;
    @Bind(R.id.ll_click_whether_to_drink)
    LinearLayout ll_click_whether_to_drink;
    @Bind(R.id.ll_click_whether_to_smoke)
    LinearLayout ll_click_whether_to_smoke;
    @Bind(R.id.ll_click_diet_regular)
    LinearLayout ll_click_diet_regular;
    @Bind(R.id.ll_click_marital_status)
    LinearLayout ll_click_marital_status;
    @Bind(R.id.ll_click_cultural_level)
    LinearLayout ll_click_cultural_level;


    /**
     * Holds the dialog most recently built by a show*Dialog method. Each item listener dismisses
     * through this field, so it closes the right dialog only while a single one is open at a time.
     */
    private AlertDialog alertDialog;
    /**
     * Request codes for startActivityForResult, which onActivityResult switches on, so each must
     * stay distinct. For example, a result with requestCode 108 lands in the WEIGHT case and reads
     * select_weight.
     */
    private static final int CULTURE = 101;  //文化程度
    private static final int PROFESSION = 102; //职业
    private static final int DRINK = 103; //是否喝酒
    private static final int SMOKE = 104; //是否吸烟
    private static final int DIET = 105;  //饮食规律
    private static final int MARITAL = 106;//婚姻状况
    private static final int INSURANCE = 107;//医保
    private static final int WEIGHT = 108;//体重
    private static final int HEIGHT = 109;//身高


    /**
     * This layout must contain every id the view binder requires, otherwise binding fails when the
     * screen starts.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_person_data;
    }

    /**
     * Sets this activity as the presenter's view before the request, so the reply has a target;
     * the record comes back through returnUserHealthInfo.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        UserInfoSend userInfoSend = new UserInfoSend();
        // Phone and token come from ShareConfig storage; the same pair authenticates the save
        // request built in submit.
        userInfoSend.setMobile(ShareConfig.getPhone(mContext));
        userInfoSend.setToken(ShareConfig.getToken(mContext));
        mPresenter.getUserHealthInfo(userInfoSend);
    }

    @Override
    public void initView() {
        // The back arrow closes the screen through AppManager without saving, so unsent edits are
        // lost.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });


        //提交修改服务器数据
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            // Seven selection fields are checked in a fixed order, and only the first empty one is
            // reported. With drink and career both blank, only the drink toast appears and nothing
            // is sent. Height and weight are checked later, inside the else branch, after the
            // request object has been created.
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(mTvWhetherToDrink.getText().toString().trim())) {
                    ToastUitl.show("请选择是否饮酒", 2000);
                } else if (Tools.isEmpty(mTvWhetherToSmoke.getText().toString().trim())) {
                    ToastUitl.show("请选择是否抽烟", 2000);
                } else if (Tools.isEmpty(mTvDietRegular.getText().toString().trim())) {
                    ToastUitl.show("请选择饮食规律", 2000);
                } else if (Tools.isEmpty(mTvMaritalStatus.getText().toString().trim())) {
                    ToastUitl.show("请选择婚姻状况", 2000);
                } else if (Tools.isEmpty(mTvCulturalLevel.getText().toString().trim())) {
                    ToastUitl.show("请选择文化程度", 2000);
                } else if (Tools.isEmpty(mTvCareer.getText().toString().trim())) {
                    ToastUitl.show("请选择职业", 2000);
                } else if (Tools.isEmpty(mTvHealthInsuranceType.getText().toString().trim())) {
                    ToastUitl.show("请选择社保类型", 2000);
                } else {
                    EditHealthUserInfoSend editHealthUserInfoSend = new EditHealthUserInfoSend();
                    editHealthUserInfoSend.setMobile(ShareConfig.getPhone(mContext));
                    editHealthUserInfoSend.setToken(ShareConfig.getToken(mContext));
                    // Any text other than the male label, including a blank one when the record
                    // had no sex, is sent as "0".
                    if (mTvGender.getText().toString().trim().equals("男")) {
                        editHealthUserInfoSend.setSex("1");
                    } else {
                        editHealthUserInfoSend.setSex("0");
                    }

                    // A blank birthday is sent as null rather than as an empty string.
                    if (!mTvBirthday.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setBirthday(mTvBirthday.getText().toString().trim());
                    } else {
                        editHealthUserInfoSend.setBirthday(null);
                    }


                    // Height is required: a blank value shows a toast and returns before
                    // editHealthInfo, discarding the request built so far. Text such as "170.5"
                    // becomes 170.5.
                    if (!Tools.isEmpty(mTvBodyHeight.getText().toString().trim())) {
                        editHealthUserInfoSend.setStature(Double.parseDouble(mTvBodyHeight.getText().toString().trim()));
                    } else {
                        ToastUitl.show("请填写身高", 2000);
                        return;
                    }

                    // Weight follows the same rule as height, so both must be filled before
                    // anything is sent.
                    if (!Tools.isEmpty(mTvBodyWeight.getText().toString().trim())) {
                        editHealthUserInfoSend.setWeight(Double.parseDouble(mTvBodyWeight.getText().toString().trim()));
                    } else {
                        ToastUitl.show("请填写体重", 2000);
                        return;
                    }

                    // Yes/no labels map to codes the inverse of returnUserHealthInfo: "是" becomes
                    // "1" and any other non-blank label becomes "0", so a loaded value survives an
                    // unchanged save.
                    if (mTvWhetherToDrink.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setDrink(null);
                    } else if (mTvWhetherToDrink.getText().toString().trim().equals("是")) {
                        editHealthUserInfoSend.setDrink("1");
                    } else {
                        editHealthUserInfoSend.setDrink("0");
                    }

                    if (mTvWhetherToSmoke.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setSmoking(null);
                    } else if (mTvWhetherToSmoke.getText().toString().trim().equals("是")) {
                        editHealthUserInfoSend.setSmoking("1");
                    } else {
                        editHealthUserInfoSend.setSmoking("0");
                    }

                    if (mTvDietRegular.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setRegularDiet(null);
                    } else if (mTvDietRegular.getText().toString().trim().equals("是")) {
                        editHealthUserInfoSend.setRegularDiet("1");
                    } else {
                        editHealthUserInfoSend.setRegularDiet("0");
                    }
                    // Only the exact label "已婚" yields "1"; every other non-blank label is sent as
                    // "0".
                    if (mTvMaritalStatus.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setMarriage(null);
                    } else if (mTvMaritalStatus.getText().toString().trim().equals("已婚")) {
                        editHealthUserInfoSend.setMarriage("1");
                    } else {
                        editHealthUserInfoSend.setMarriage("0");
                    }
                    // Culture, occupation and insurance type are sent as their label text rather
                    // than as codes, matching how returnUserHealthInfo displays them.
                    if (!mTvCulturalLevel.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setCulture(mTvCulturalLevel.getText().toString().trim());
                    } else {
                        editHealthUserInfoSend.setCulture(null);
                    }
                    if (!mTvCareer.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setOccupation(mTvCareer.getText().toString().trim());
                    } else {
                        editHealthUserInfoSend.setOccupation(null);
                    }
                    if (!mTvHealthInsuranceType.getText().toString().trim().equals("")) {
                        editHealthUserInfoSend.setInsuranceType(mTvHealthInsuranceType.getText().toString().trim());
                    } else {
                        editHealthUserInfoSend.setInsuranceType(null);
                    }
                    // Reached only when every check has passed. Success arrives in
                    // returnEditHealthInfo; the failure callbacks below have empty bodies, so an
                    // error shows nothing on this screen.
                    mPresenter.editHealthInfo(editHealthUserInfoSend);

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoSend userInfoSend = new UserInfoSend();
        userInfoSend.setMobile(ShareConfig.getPhone(mContext));
        userInfoSend.setToken(ShareConfig.getToken(mContext));
    }


    /**
     * Contract callbacks with empty bodies: no progress indicator or error message is shown for
     * either request.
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

    /**
     * A null result leaves every view as it is. For each coded field, a null code skips that view,
     * "1" selects the first label and any other code the second; for example, drink "0" shows "否".
     * Stature, weight, culture, occupation and insurance type are written only when not empty, so
     * existing text is otherwise kept.
     */
    @Override
    public void returnUserHealthInfo(UserHealthInfoEntity result) {
        if (result != null) {
            mTvName.setText(result.getName());
            if(result.getSex() != null) {
                if (result.getSex().equals("1")) {
                    mTvGender.setText("男");
                } else {
                    mTvGender.setText("女");
                }
            }

            // Birthday is written without a check, so a missing birthday clears the view, and
            // submit then sends it as null.
            mTvBirthday.setText(result.getBirthday());

            if (!Tools.isEmpty(result.getStature())) {
                // Concatenating with an empty string turns the value into text, which submit later
                // parses back with Double.parseDouble.
                mTvBodyHeight.setText(result.getStature() + "");
            }

            if (!Tools.isEmpty(result.getWeight())) {
                mTvBodyWeight.setText(result.getWeight() + "");
            }


            if(result.getDrink() != null) {
                if (result.getDrink().equals("1")) {
                    mTvWhetherToDrink.setText("是");
                } else {
                    mTvWhetherToDrink.setText("否");
                }
            }
            if(result.getSmoking() != null) {
                if (result.getSmoking().equals("1")) {
                    mTvWhetherToSmoke.setText("是");
                } else {
                    mTvWhetherToSmoke.setText("否");
                }
            }
            if(result.getRegularDiet() != null) {
                if (result.getRegularDiet().equals("1")) {
                    mTvDietRegular.setText("是");
                } else {
                    mTvDietRegular.setText("否");
                }
            }

            if(result.getMarriage() != null) {
                if (result.getMarriage().equals("1")) {
                    mTvMaritalStatus.setText("已婚");
                } else {
                    mTvMaritalStatus.setText("未婚");
                }
            }

            if (!Tools.isEmpty(result.getCulture())) {
                mTvCulturalLevel.setText(result.getCulture());
            }

            if (!Tools.isEmpty(result.getOccupation())) {
                mTvCareer.setText(result.getOccupation());
            }

            if (!Tools.isEmpty(result.getInsuranceType())) {
                mTvHealthInsuranceType.setText(result.getInsuranceType());
            }
        }
    }

    /**
     * The returned message is not inspected: reaching this method counts as success, so the dirty
     * flag is raised and the screen finishes.
     */
    @Override
    public void returnEditHealthInfo(BaseMessage result) {
        ToastUitl.show("健康数据修改成功", 2000);
        UserInfoAPI.setIsDirty(true);
        finish();
    }

    /**
     * 是否饮酒
     *
     * @param view
     */
    public void showDrinkDialog(View view) {
        // The tapped index which picks the label from items, and the dialog closes at once through
        // alertDialog, so the view changes only when an item is actually tapped.
        final String items[] = {"是", "否" ,};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择(是否饮酒)");
        builder.setSingleChoiceItems(items, 10,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mTvWhetherToDrink.setText(items[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 是否吸烟
     *
     * @param view
     */
    public void showSmokeDialog(View view) {
        final String items[] = {"是", "否" ,};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择(是否抽烟)");
        builder.setSingleChoiceItems(items, 10,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mTvWhetherToSmoke.setText(items[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 饮食是否规律
     *
     * @param view
     */
    public void showDietRegularDialog(View view) {
        final String items[] = {"是", "否" ,};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择(饮食是否规律)");
        builder.setSingleChoiceItems(items, 10,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mTvDietRegular.setText(items[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 婚姻状况
     *
     * @param view
     */
    public void showMaritalDialog(View view) {
        final String items[] = {"是", "否" ,};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择(是否已婚)");
        builder.setSingleChoiceItems(items, 10,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mTvMaritalStatus.setText(items[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 文化程度
     *
     * @param view
     */
    public void showCulturalDialog(View view) {
        // The chosen label text itself goes into the view, and submit sends that text unchanged as
        // culture.
        final String culturalLevels[] = {"小学", "初中", "高中", "中专及技校", "大学本科/专科", "研究生以上",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择文化程度");
        builder.setSingleChoiceItems(culturalLevels, 10,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mTvCulturalLevel.setText(culturalLevels[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 职业
     *
     * @param view
     */
    public void showCareerDialog(View view) {
        // Eleven career labels; the chosen text goes straight into mTvCareer and is later sent as
        // occupation.
        final String careers[] = {"专业技术人员", "职员", "企业管理员", "工人", "农民", "学生",
                "自由职业者", "个体经营者", "无业人员", "退(离)休人员", "其他",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择职业");
        builder.setSingleChoiceItems(careers, 15,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mTvCareer.setText(careers[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 医保类型
     *
     * @param view
     */
    public void showInsuranceTypeDialog(View view) {
        // Five insurance labels; the chosen text is later sent unchanged as the insurance type.
        final String insuranceTypes[] = {"城镇职工医保", "城镇居民医保", "新农合医保", "无", "其他",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择医保类型");
        builder.setSingleChoiceItems(insuranceTypes, 10,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mTvHealthInsuranceType.setText(insuranceTypes[which]);
                        alertDialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    //选择界面跳转
    @OnClick({R.id.ll_click_height, R.id.ll_click_weight, R.id.ll_click_whether_to_drink,
            R.id.ll_click_whether_to_smoke, R.id.ll_click_diet_regular, R.id.ll_click_marital_status,
            R.id.ll_click_cultural_level, R.id.ll_click_career, R.id.ll_click_health_insurance_type})
    public void onViewClicked(View view) {
        // Each row id starts its own selection screen with its own request code, and the result
        // comes back to onActivityResult under that code.
        switch (view.getId()) {
            case R.id.ll_click_height://选择身高
                startActivityForResult(SelectHeight.class, HEIGHT);
                break;
            case R.id.ll_click_weight://选择体重
                startActivityForResult(SelectWeight.class, WEIGHT);
                break;
            case R.id.ll_click_whether_to_drink:
                startActivityForResult(SelectDrink.class, DRINK);
                break;
            case R.id.ll_click_whether_to_smoke:
                startActivityForResult(SelectSmoke.class, SMOKE);
                break;
            case R.id.ll_click_diet_regular:
                startActivityForResult(SelectDietRegular.class, DIET);
                break;
            case R.id.ll_click_marital_status:
                startActivityForResult(SelectMarital.class, MARITAL);
                break;
            case R.id.ll_click_cultural_level:
                startActivityForResult(SelectCulture.class, CULTURE);
                break;
            case R.id.ll_click_career:
                startActivityForResult(SelectProfession.class, PROFESSION);
                break;
            case R.id.ll_click_health_insurance_type:
                startActivityForResult(SelectInsuranceType.class, INSURANCE);
                break;
            default:
                break;
        }
    }

    //选择界面数据返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; the request code alone picks the handler. Each handler acts
        // only on a non-null intent and on non-null extras, so a screen closed without data leaves
        // the view unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CULTURE://选择文化程度
                selectCulture(data);
                break;
            case PROFESSION: //选择职业
               selectProfession(data);
                break;
            case DRINK: //是否喝酒
                selectDrink(data);
                break;
            case SMOKE: //是否吸烟
               selectSmoke(data);
                break;
            case DIET:  //饮食规律
                selectDietRegular(data);
                break;
            case MARITAL://婚姻状况
                selectMarital(data);
                break;
            case INSURANCE://选择社保
               selectInsuranceType(data);
                break;
            case WEIGHT://体重
                // The weight and height screens return one key each, select_weight or
                // select_height. The value is shown as returned, and submit later parses it as a
                // number.
                if(data!=null&&data.getExtras().getString("select_weight")!=null) {
                    mTvBodyWeight.setText(data.getExtras().getString("select_weight"));
                }
                break;
            case HEIGHT://身高
                if(data!=null&&data.getExtras().getString("select_height")!=null){
                mTvBodyHeight.setText(data.getExtras().getString("select_height"));}
                break;

            default:
                break;
        }

    }

    /**
     * Checks five possible keys in turn, and each key present overwrites the label. If a screen
     * returned several keys, the last one checked (insuranceOther) wins; with none present, the
     * view keeps its text.
     */
    private void selectInsuranceType(Intent data){
        if(data!=null){
            if(data.getExtras().getString("employee_medicare")!=null){
                mTvHealthInsuranceType.setText(data.getExtras().getString("employee_medicare"));
            }
            if(data.getExtras().getString("inhabitant_medicare")!=null){
                mTvHealthInsuranceType.setText(data.getExtras().getString("inhabitant_medicare"));
            }
            if(data.getExtras().getString("village_medicare")!=null){
                mTvHealthInsuranceType.setText(data.getExtras().getString("village_medicare"));
            }
            if(data.getExtras().getString("not_have")!=null){
                mTvHealthInsuranceType.setText(data.getExtras().getString("not_have"));
            }
            if(data.getExtras().getString("insuranceOther")!=null){
                mTvHealthInsuranceType.setText(data.getExtras().getString("insuranceOther"));
            }

        }
    }

    /**
     * marriageYes is checked, then marriageNo; whichever the screen set becomes the label, and the
     * later key wins if both are present.
     */
    private void selectMarital(Intent data){
        if(data!=null){
            if(data.getExtras().getString("marriageYes")!=null){
                mTvMaritalStatus.setText(data.getExtras().getString("marriageYes"));
            }
            if(data.getExtras().getString("marriageNo")!=null){
                mTvMaritalStatus.setText(data.getExtras().getString("marriageNo"));
            }
        }
    }

    private void selectDietRegular(Intent data){
        if(data!=null){
            if(data.getExtras().getString("dietYes")!=null){
                mTvDietRegular.setText(data.getExtras().getString("dietYes"));
            }
            if(data.getExtras().getString("dietNo")!=null){
                mTvDietRegular.setText(data.getExtras().getString("dietNo"));
            }
        }
    }

    private void selectSmoke(Intent data){
        if(data!=null){
            if(data.getExtras().getString("smokingYes")!=null){
                mTvWhetherToSmoke.setText(data.getExtras().getString("smokingYes"));
            }
            if(data.getExtras().getString("smokingNo")!=null){
                mTvWhetherToSmoke.setText(data.getExtras().getString("smokingNo"));
            }
        }
    }

    private void selectDrink(Intent data){
        if(data!=null){
            if(data.getExtras().getString("drinkYes")!=null){
                mTvWhetherToDrink.setText(data.getExtras().getString("drinkYes"));
            }
            if(data.getExtras().getString("drinkNo")!=null){
                mTvWhetherToDrink.setText(data.getExtras().getString("drinkNo"));
            }
        }
    }

    /**
     * Ten keys are checked in a fixed order that differs from the dialog list; as in the other
     * handlers, the last key present decides the text.
     */
    private void selectProfession(Intent data){
        if(data!=null){
            if(data.getExtras().getString("employee")!=null){
                mTvCareer.setText(data.getExtras().getString("employee"));
            }
            if(data.getExtras().getString("enterprise_admins")!=null){
                mTvCareer.setText(data.getExtras().getString("enterprise_admins"));
            }
            if(data.getExtras().getString("worker")!=null){
                mTvCareer.setText(data.getExtras().getString("worker"));
            }
            if(data.getExtras().getString("peasant")!=null){
                mTvCareer.setText(data.getExtras().getString("peasant"));
            }
            if(data.getExtras().getString("student")!=null){
                mTvCareer.setText(data.getExtras().getString("student"));
            }
            if(data.getExtras().getString("professional")!=null){
                mTvCareer.setText(data.getExtras().getString("professional"));
            }
            if(data.getExtras().getString("individual_operator")!=null){
                mTvCareer.setText(data.getExtras().getString("individual_operator"));
            }
            if(data.getExtras().getString("unemployed")!=null){
                mTvCareer.setText(data.getExtras().getString("unemployed"));
            }
            if(data.getExtras().getString("retiree")!=null){
                mTvCareer.setText(data.getExtras().getString("retiree"));
            }
            if(data.getExtras().getString("other")!=null){
                mTvCareer.setText(data.getExtras().getString("other"));
            }
        }
    }

    /**
     * Six keys; because middle_school is checked before elementary_school, elementary_school would
     * win if both were returned.
     */
    private void selectCulture(Intent data){
        if(data!=null){
            if(data.getExtras().getString("middle_school")!=null){    //初中
                mTvCulturalLevel.setText(data.getExtras().getString("middle_school"));
            }
            if(data.getExtras().getString("elementary_school")!=null){   //小学
                mTvCulturalLevel.setText(data.getExtras().getString("elementary_school"));
            }
            if(data.getExtras().getString("high_school")!=null){   //高中
                mTvCulturalLevel.setText(data.getExtras().getString("high_school"));
            }
            if(data.getExtras().getString("secondary")!=null){   //中专及技校
                mTvCulturalLevel.setText(data.getExtras().getString("secondary"));
            }
            if(data.getExtras().getString("university")!=null){   //大学本科、专科
                mTvCulturalLevel.setText(data.getExtras().getString("university"));
            }
            if(data.getExtras().getString("graduate_student")!=null){   //研究生以上
                mTvCulturalLevel.setText(data.getExtras().getString("graduate_student"));
            }
        }

    }
}
