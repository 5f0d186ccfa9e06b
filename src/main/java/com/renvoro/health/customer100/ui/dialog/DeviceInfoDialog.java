/*
 * A dialog that shows one piece of equipment's name, specification, function, suitable users,
 * trial body parts and picture, and offers two actions. Take-home opens the deposit payment
 * screen. Test-now picks a device screen from the first letter of the equipment code. The
 * constructors store the strings first and then call initDate, which sets the layout, binds the
 * views and fills them from those fields. Either action dismisses the dialog once it has been
 * handled.
 */
package com.renvoro.health.customer100.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.DeviceScanActivity;
import com.renvoro.health.customer100.ui.device.activity.FeiSiActivity;
import com.renvoro.health.customer100.ui.device.activity.omorn.OmornActivity;
import com.renvoro.health.customer100.ui.home.activity.PayDepositAct;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonwidget.dialog.BaseDialog;
import com.example.equipmentconnect.ManRuiDeActivity;
import com.example.equipmentconnect.NiaoDaiFuActivity;
import com.example.equipmentconnect.ElneriaActivity;

public class DeviceInfoDialog extends BaseDialog {


    @Bind(R.id.device_info_name)
    TextView name;  //商品名称 ；
    @Bind(R.id.device_info_model)
    TextView model; //规格
    @Bind(R.id.device_info_function)
    TextView function;  //功能
    @Bind(R.id.device_info_fit_people)
    TextView fitPeople; //适合人群
    @Bind(R.id.device_info_trial_parts)
    TextView trialParts;  //试用部位
    @Bind(R.id.dialog_device_take_home)
    TextView dialogDeviceTakeHome; //领用控件

    @Bind(R.id.device_info_head)
    ImageView deviceInfoHead; //头像

    /**
     * Images are loaded through this context and activities are started on it directly, with no
     * new-task flag added to the intents.
     */
    Context context;

    String equipmentId;  //商品id
    String nameString;  //商品名 ；
    String modelString; //规格
    String functionString;  //功能
    String fitPeopleString; //适合人群
    String trialPartsString;  //试用部位
    String totalAmount; //价格
    String pic; //图片；

    /**
     * Only the exact string "1" hides the take-home button; null or any other value leaves it
     * visible.
     */
    String status;  //是否领用（1已领用）

    String equipmentCode;

    /**
     * With this constructor every detail string stays null, so the text views show empty text. A
     * null equipmentCode makes the test button only dismiss the dialog.
     */
    public DeviceInfoDialog(Context context) {
        super(context);
        this.context = context;
        initDate();
    }

    public DeviceInfoDialog(Context context, String equipmentId, String nameString, String modelString, String functionString, String fitPeopleString, String trialPartsString, String totalAmount, String pic, String status, String equipmentCode) {
        super(context);
        this.context = context;
        this.equipmentId = equipmentId;
        this.nameString = nameString;
        this.modelString = modelString;
        this.functionString = functionString;
        this.fitPeopleString = fitPeopleString;
        this.trialPartsString = trialPartsString;
        this.totalAmount = totalAmount;
        this.pic = pic;
        this.status = status;
        this.equipmentCode = equipmentCode;
        // Called last because initViews reads the fields assigned above.
        initDate();
    }


    private void initDate() {

        // The layout must be in place before initViews binds, since binding looks the views up in
        // this content.
        setContentView(R.layout.dialog_device_info);

        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);

        name.setText(nameString);
        model.setText(modelString);
        function.setText(functionString);
        fitPeople.setText(fitPeopleString);
        trialParts.setText(trialPartsString);
        ImageLoaderUtils.display(context, deviceInfoHead, pic);

        // Written as a constant-first equals so that a null status needs no separate check.
        if ("1".equals(status)) { //已领用
            dialogDeviceTakeHome.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.dialog_device_take_home, R.id.dialog_device_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_device_take_home:  //立即领用（支付）
                // The payment screen receives the id, price and name under the keys equipmentId,
                // totalAmount and goodName.
                Intent intent = new Intent();
                intent.setClass(context, PayDepositAct.class);
                Bundle b = new Bundle();
                b.putString("equipmentId", equipmentId);
                b.putString("totalAmount", totalAmount);
                b.putString("goodName", nameString);
                intent.putExtras(b);
                context.startActivity(intent);
                break;

            case R.id.dialog_device_test://立即测试
                Bundle b1 = new Bundle();
                // With no code, no screen opens, but the dialog is still dismissed below.
                if (equipmentCode != null) {
                    Intent it = new Intent();
                    // 设备编码末两位为型号
                    String model1 = equipmentCode.substring(equipmentCode.length() - 2, equipmentCode.length());
                    // For A codes, only the name is passed, and the suffixes 01, 02 and 03 all
                    // open DeviceScanActivity. Any other suffix, for example "A04", opens nothing.
                    if (equipmentCode.substring(0, 1).equals("A")) {//有三个型号

                        b1.putString("equipmentName", nameString);
                        it.putExtras(b1);
                        if (model1.equals("01")) {
                            it.setClass(context, DeviceScanActivity.class);
                            context.startActivity(it);
                        } else if (model1.equals("02")) {
                            it.setClass(context, DeviceScanActivity.class);
                            context.startActivity(it);

                        } else if (model1.equals("03")) {
                            it.setClass(context, DeviceScanActivity.class);
                            context.startActivity(it);
                        }
                    } else if (equipmentCode.substring(0, 1).equals("B")) {//飞思设备, 型号随参数传递
                        // The two-character suffix is passed on, so "B12" sends model "12"
                        // together with the name.
                        b1.putString("model", model1);
                        b1.putString("equipmentName", nameString);
                        it.setClass(context, FeiSiActivity.class);
                        it.putExtras(b1);
                        context.startActivity(it);
                    } else if (equipmentCode.substring(0, 1).equals("D")) {//欧姆龙设备
                        // The D, C, G and F codes open their screens with no extras; a code
                        // starting with any other letter opens nothing.
                        it.setClass(context, OmornActivity.class);
                        context.startActivity(it);
                    } else if (equipmentCode.substring(0, 1).equals("C")) {//曼瑞德设备
                        it.setClass(context, ManRuiDeActivity.class);
                        context.startActivity(it);
                    } else if (equipmentCode.substring(0, 1).equals("G")) {
                        it.setClass(context, NiaoDaiFuActivity.class);
                        context.startActivity(it);
                    } else if (equipmentCode.substring(0, 1).equals("F")) {
                        it.setClass(context, ElneriaActivity.class);
                        context.startActivity(it);
                    }
                }
                break;

            default:
                break;
        }
        // This runs after every click, including when no screen was started.
        dismiss();
    }

}
