package com.renvoro.health.customer100.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.service.FeiSi.BluetoothLeService;
import com.renvoro.health.customer100.ui.device.activity.DeviceDetailAct;
import com.renvoro.health.customer100.ui.device.activity.FeiSiActivity;
import com.renvoro.health.customer100.ui.health.activity.HealthDataActivity;
import com.renvoro.health.customer100.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The FeiSi meters, each model's frames played into the app's own GATT callback. */
@RunWith(RobolectricTestRunner.class)
public class FeiSiTest extends AppTest {
    private static final String FFF0 = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String CCC = "00002902-0000-1000-8000-00805f9b34fb";

    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;

    /** The device's detail screen (as my devices opens it) -> "test" -> the FeiSi screen. */
    private FeiSiActivity open(String equipmentId) throws Exception {
        signIn();
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class), service.onBind(null));
        DeviceDetailAct detail = open(DeviceDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailAct.class).putExtra("equipmentId", equipmentId));
        waitFor(() -> ((TextView) detail.findViewById(R.id.device_detail_name)).getText().length() > 0);
        click(detail, R.id.device_detail_test);
        return next(detail, FeiSiActivity.class);
    }

    /** The named device answers the scan, connects and shows its service; returns its characteristics. */
    private List<BluetoothGattCharacteristic> connect(String name, String serviceUuid, String... chars) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:" + (10 + chars.length + name.length()));
        shadowOf(device).setName(name);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceUuid),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        for (String uuid : chars) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(CCC), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
            list.add(c);
        }
        shadowOf(gatt).addDiscoverableService(service);
        callback = shadowOf(gatt).getGattCallback();
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        for (BluetoothGattCharacteristic c : list) {
            assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                    c.getDescriptor(UUID.fromString(CCC)).getValue());
        }
        return list;
    }

    private void play(BluetoothGattCharacteristic c, int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        c.setValue(bytes);
        callback.onCharacteristicChanged(gatt, c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result list's rows as "attr value unit". */
    private static String rows(FeiSiActivity feiSi) {
        RecyclerView list = feiSi.findViewById(R.id.device_result_recycler);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView attr = list.getChildAt(i).findViewById(R.id.rec_device_return_attr);
            if (attr != null) {
                b.append(attr.getText()).append(' ')
                        .append(((TextView) list.getChildAt(i).findViewById(R.id.rec_device_return_value)).getText())
                        .append(' ')
                        .append(((TextView) list.getChildAt(i).findViewById(R.id.rec_device_return_unit)).getText())
                        .append(';');
            }
        }
        return b.toString();
    }

    private static void relayout(FeiSiActivity feiSi) {
        RecyclerView list = feiSi.findViewById(R.id.device_result_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The health tab's "health data" screen, waiting until the given view shows the text. */
    private static void healthDataShows(int id, String text) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_health);
        click(main, R.id.ll_click_health_data);
        HealthDataActivity data = next(main, HealthDataActivity.class);
        waitFor(() -> ((TextView) data.findViewById(id)).getText().toString().equals(text));
    }

    @Test
    public void bloodPressureMeterSavesToHealthFile() throws Exception {
        FeiSiActivity feiSi = open("E1001");
        click(feiSi, R.id.bt_conn);
        BluetoothGattCharacteristic fff6 = connect("FSRKB_BT-001", FFF0, "0000fff6-0000-1000-8000-00805f9b34fb").get(0);
        play(fff6, 0xff, 0xff, 0x40, 0x00, 0x96, 0x00); // the cuff inflating: 1.50
        play(fff6, 0xff, 0xff, 0x05, 0x00, 0x78, 0x50, 0x48, 0x00, 0x00);
        relayout(feiSi);
        assertEquals("血压高压 120 单位mmHg;血压低压 80 单位mmHg;脉搏 72 单位b/min;", rows(feiSi));
        click(feiSi, R.id.device_item_goods_add_newdevice);
        waitForToast("上传成功");
        healthDataShows(R.id.tv_blood_pressure, "80mmHg-120mmHg");
    }

    @Test
    public void savingBeforeAReadingSaysThereIsNone() throws Exception {
        FeiSiActivity feiSi = open("E1001");
        relayout(feiSi);
        click(feiSi, R.id.device_item_goods_add_newdevice);
        assertEquals(feiSi.getString(R.string.device_no_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fatScaleEnablesBothNotificationsAndSavesWeight() throws Exception {
        FeiSiActivity feiSi = open("E1006");
        List<BluetoothGattCharacteristic> chars = connect("000FatScale01", FFF0,
                "0000fff1-0000-1000-8000-00805f9b34fb", "0000fff6-0000-1000-8000-00805f9b34fb");
        play(chars.get(1), 0x02, 0xdd, 0x02, 0x8d, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        relayout(feiSi);
        assertEquals("重量 65.3 单位kg;体脂 65.3 单位%;", rows(feiSi));
        click(feiSi, R.id.device_item_goods_add_newdevice);
        waitForToast("上传成功");
        healthDataShows(R.id.tv_body_weight, "65.3kg");
    }

    @Test
    public void earThermometerShowsTemperatureAndErrors() throws Exception {
        FeiSiActivity feiSi = open("E1007");
        BluetoothGattCharacteristic fff2 = connect("FSRKB-EWQ01", "00001910-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb").get(0);
        play(fff2, 0, 0, 0, 0, 0, 0x01, 0x7a, 0, 0, 0, 0, 0, 0);
        relayout(feiSi);
        assertEquals("温度 37.8 单位℃;", rows(feiSi));
        play(fff2, 0, 0, 0, 0, 0, 0x00, 0x02, 0, 0, 0, 0, 0, 0);
        assertEquals("量测结果温度高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void glucometerShowsGlucose() throws Exception {
        FeiSiActivity feiSi = open("E1008");
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        shadowOf(other).setName("000Glucometer02");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(other, -40, new byte[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, shadowOf(other).getBluetoothGatts().size());
        BluetoothGattCharacteristic fff6 = connect("000Glucometer01", FFF0, "0000fff6-0000-1000-8000-00805f9b34fb").get(0);
        play(fff6, 0, 0xff, 0, 0, 0, 0, 0xc8, 0, 0x00, 0x6c, 0, 0, 0, 0);
        relayout(feiSi);
        assertEquals("血糖值 60.0 单位%;", rows(feiSi));
    }

    @Test
    public void aReadingAfterTheScreenWasOffIsShownOnce() throws Exception {
        FeiSiActivity feiSi = open("E1008");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(feiSi);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(feiSi);
        BluetoothGattCharacteristic fff6 = connect("000Glucometer01", FFF0, "0000fff6-0000-1000-8000-00805f9b34fb").get(0);
        play(fff6, 0, 0xff, 0, 0, 0, 0, 0xc8, 0, 0x00, 0x6c, 0, 0, 0, 0);
        relayout(feiSi);
        assertEquals("血糖值 60.0 单位%;", rows(feiSi));
    }

    @Test
    public void thermometerGunShowsTemperature() throws Exception {
        FeiSiActivity feiSi = open("E1009");
        BluetoothGattCharacteristic fff6 = connect("000thermometer01", FFF0, "0000fff6-0000-1000-8000-00805f9b34fb").get(0);
        play(fff6, 0, 0, 0, 0, 0, 0x01, 0x72, 0, 0, 0, 0, 0, 0);
        relayout(feiSi);
        assertEquals("温度 37.0 单位℃;", rows(feiSi));
    }
}
