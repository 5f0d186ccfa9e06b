/*
 * Walks a wrist band through the app using Robolectric's Bluetooth shadows. Scan results,
 * connection states and notification frames are fed in by hand while the test asserts what each
 * screen shows. BleService is created directly and registered for bindService, so activities that
 * bind to it get this instance. Each connect or reconnect adds a BluetoothGatt to the device's
 * list, so serve, realTime and reply take the index of the connection whose callback should
 * receive the event. After every injected event the main looper is idled, so the app's reactions
 * have run before the asserts.
 */
package com.renvoro.health.customer100.ui.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.ConnectBuleAct;
import com.renvoro.health.customer100.ui.device.activity.DeviceDetailAct;
import com.renvoro.health.customer100.ui.device.activity.DeviceScanActivity;
import com.renvoro.health.customer100.ui.device.activity.YouHongB005Activity;
import com.renvoro.health.customer100.ui.device.activity.YouHongB018Activity;
import com.renvoro.health.customer100.ui.device.activity.youhong.BleService;
import com.renvoro.health.customer100.ui.health.activity.StepCountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The wrist band from the scan to its steps saved in the health file. */
@RunWith(RobolectricTestRunner.class)
public class BandTest extends AppTest {

    /**
     * Reads a TextView's text by id under any parent; it throws if the id is missing or is not a
     * TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at rows the RecyclerView has attached and matches on the title text. It returns
     * null until the card has been laid out, which the waitFor below polls for.
     */
    private static View sportCard(MainActivity main) {
        RecyclerView cards = main.findViewById(R.id.rv_card_list);
        for (int c = 0; c < cards.getChildCount(); c++) {
            if (text(cards.getChildAt(c), R.id.tv_title_ch).equals("运动")) {
                return cards.getChildAt(c);
            }
        }
        return null;
    }

    @Test
    public void bandScanConnectRealTimeStepsSaved() throws Exception {
        // signIn leaves the app holding an account token, which the save near the end of this test
        // runs under.
        signIn();
        MainActivity main = open(MainActivity.class, null);
        // The main screen is open on the health tab first, so the step total and the cards it
        // later shows have a screen to update.
        click(main, R.id.main_tab_health);
        // setupService runs the service's onCreate; registering its binder makes every bindService
        // for BleService connect to this instance.
        BleService service = Robolectric.setupService(BleService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BleService.class), service.onBind(null));

        // With the adapter off, the scan screen would ask to switch Bluetooth on instead of
        // scanning, as the second test shows.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceDetailAct detail = open(DeviceDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailAct.class).putExtra("equipmentId", "E1010"));
        // Tapping test before the detail screen has filled in the device name would race its
        // loading, so the test waits for a non-empty name.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.device_detail_name).length() > 0);
        click(detail, R.id.device_detail_test);
        DeviceScanActivity scan = next(detail, DeviceScanActivity.class);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice returns a shadowed device whose name can be set, so the scan row has a
        // name to show.
        BluetoothDevice band = adapter.getRemoteDevice("C1:22:33:44:55:66");
        shadowOf(band).setName("J-Style");
        // One device with no name is reported, then the named band twice with different RSSI. The
        // single row asserted below shows that the nameless device is not listed and the repeated
        // band is listed only once.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("C1:22:33:44:55:77"), -70, new byte[0]);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(band, -40, new byte[0]);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(band, -41, new byte[0]);
        // Scan callbacks may post to the main thread; idling runs those posts before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = scan.findViewById(R.id.device_scan_list);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, which is read and then passed
        // to performItemClick.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("J-Style", text(row, R.id.device_scan_item_name));
        list.performItemClick(row, 0, 0);
        // Idling after opening ConnectBuleAct lets it bind the service and call connectGatt, which
        // creates connection 0 for serve.
        ConnectBuleAct connect = next(scan, ConnectBuleAct.class);
        shadowOf(Looper.getMainLooper()).idle();

        BluetoothGattCharacteristic notify = serve(band, 0);
        assertEquals("连接成功正在测量", text(connect.getWindow().getDecorView(), R.id.connect_blue_connect));
        // On connecting, the app has written a command starting with 0x09 to the write
        // characteristic; the real-time frame below answers with the same first byte.
        assertEquals(0x09, notify.getService().getCharacteristic(BleService.WRITE_CHARACTERISTIC_UUID).getValue()[0]);

        // Real-time reply: 1234 steps, 0.85 km.
        realTime(band, 0, notify, 1234, 85);
        // The health tab's step total shows the band's reading before anything is saved.
        assertEquals("1234", text(main.getWindow().getDecorView(), R.id.tv_total_step));
        YouHongB005Activity result = next(connect, YouHongB005Activity.class);

        RecyclerView rows = result.findViewById(R.id.device_result_recycler);
        // These rows have no window layout here. measure(0, 0) passes UNSPECIFIED specs, and
        // layout on a 1080x1920 box makes the RecyclerView bind rows, so getChildAt returns them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("1234", text(rows.getChildAt(0), R.id.rec_device_return_value));
        // 85 hundredths of a kilometre appear as "0.85".
        assertEquals("0.85", text(rows.getChildAt(1), R.id.rec_device_return_value));
        // The add button saves the readings. Waiting for the success toast means the save has
        // finished before the chart is read.
        click(result, R.id.device_item_goods_add_newdevice);
        waitForToast("保存成功");

        // The health tab's sport card -> the steps chart, today's point.
        waitFor(() -> sportCard(main) != null);
        // performClick is called directly because this button sits inside a card row, where
        // click(), which looks up ids on the activity, would not find it.
        sportCard(main).findViewById(R.id.btn_to_view_details).performClick();
        StepCountActivity chart = next(main, StepCountActivity.class);
        // The chart shows today's 1234 steps with a thousands separator and a unit suffix.
        waitFor(() -> text(chart.getWindow().getDecorView(), R.id.tv_step_count).equals("1,234步"));
    }

    @Test
    public void scanStartsOnceBluetoothIsSwitchedOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter off, setup makes the scan screen send ACTION_REQUEST_ENABLE through
        // startActivityForResult.
        shadowOf(adapter).setEnabled(false);
        ActivityController<DeviceScanActivity> controller = Robolectric.buildActivity(DeviceScanActivity.class,
                new Intent().putExtra("equipmentName", "有宏智能手环")).setup();
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // The adapter is switched on before the result is delivered, so the activity's handling of
        // RESULT_OK sees Bluetooth enabled.
        shadowOf(adapter).setEnabled(true);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        // The scan is checked after a further pause and resume; exactly one registered LE scan
        // callback means that cycle did not leave a second scan running.
        controller.pause().resume();
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        assertEquals(controller.get().getString(R.string.device_scanning),
                text(controller.get().getWindow().getDecorView(), R.id.device_scan_state));
    }

    /** The band's GATT server on the newest connection: connects and enables fff7; returns fff7. */
    private static BluetoothGattCharacteristic serve(BluetoothDevice band, int connection) {
        // The connection index picks which connectGatt call to answer; index 0 is the first
        // connection the app made to this device.
        BluetoothGatt gatt = shadowOf(band).getBluetoothGatts().get(connection);
        // The service and both characteristics use BleService's UUIDs, so discovery finds them.
        // The client-config descriptor on fff7 gives the app something to write when it enables
        // notifications.
        BluetoothGattService gattService = new BluetoothGattService(BleService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleService.NOTIFY_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleService.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        gattService.addCharacteristic(new BluetoothGattCharacteristic(BleService.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gattService.addCharacteristic(notify);
        // addDiscoverableService makes this service what discoverServices reports for this
        // connection.
        shadowOf(gatt).addDiscoverableService(gattService);
        // Only the connected state is reported here. The idle that follows runs whatever the app
        // posted in response, so the screen text is updated by the time serve returns.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        return notify;
    }

    /** A real-time reply: steps in bytes 1..3, distance (1/100 km) in 10..12. */
    private static void realTime(BluetoothDevice band, int connection, BluetoothGattCharacteristic notify, int steps, int km100) {
        // For example, 1234 steps is 0x04D2: frame[2] = 4 and frame[3] = 0xD2. Byte 1 stays 0, so
        // this helper covers counts up to 65535.
        int[] frame = new int[13];
        frame[0] = 0x09;
        frame[2] = steps >> 8;
        frame[3] = steps;
        // Only the lowest distance byte is filled, so km100 must be under 256; 85 fits.
        frame[12] = km100;
        reply(band, connection, notify, frame);
    }

    /** A failed connection, reconnecting, stopping (later readings ignored), and the heart+ band's screen. */
    @Test
    public void bandFailureReconnectAndStop() throws Exception {
        BluetoothDevice band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C1:22:33:44:55:88");
        ConnectBuleAct connect = connectHeartPlus(band);
        View screen = connect.getWindow().getDecorView();
        BluetoothGatt first = shadowOf(band).getBluetoothGatts().get(0);
        // A non-success status together with the disconnected state is reported on the first
        // connection; the screen must then show its failure text.
        shadowOf(first).getGattCallback().onConnectionStateChange(first, 133, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接失败", text(screen, R.id.connect_blue_connect));

        // Reconnecting calls connectGatt again, which is why the next serve answers connection 1.
        click(connect, R.id.conncet_blue_reconnect);
        BluetoothGattCharacteristic notify = serve(band, 1);
        assertEquals("连接成功正在测量", text(screen, R.id.connect_blue_connect));
        // After stop, a real-time frame on the live connection changes nothing: the stopped text
        // stays and no result screen is started.
        click(connect, R.id.conncet_blue_stopconnect);
        realTime(band, 1, notify, 300, 0);
        assertEquals("停止测量", text(screen, R.id.connect_blue_connect));
        assertNull(shadowOf(connect).getNextStartedActivity());

        // A further reconnect is connection 2, and a reading there completes the measurement and
        // opens the result screen for this band's model.
        click(connect, R.id.conncet_blue_reconnect);
        notify = serve(band, 2);
        realTime(band, 2, notify, 500, 0);
        assertEquals("测量成功", text(screen, R.id.connect_blue_connect));
        YouHongB018Activity result = next(connect, YouHongB018Activity.class);
        RecyclerView rows = result.findViewById(R.id.device_result_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Only the step row is checked, because the distance sent was 0.
        assertEquals("500", text(rows.getChildAt(0), R.id.rec_device_return_value));
    }

    /** The heart+ band's screen, connecting to the band. */
    private static ConnectBuleAct connectHeartPlus(BluetoothDevice band) throws Exception {
        // Sets up the service the same way as the first test, then opens ConnectBuleAct directly,
        // skipping the scan, with the name, address and equipment extras.
        BleService service = Robolectric.setupService(BleService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BleService.class), service.onBind(null));
        ConnectBuleAct connect = open(ConnectBuleAct.class, new Intent().putExtra("name", "Jstyle heart+")
                .putExtra("address", band.getAddress()).putExtra("equipmentName", "有宏智能手环"));
        // Idling lets the activity bind and start connecting, so connection 0 exists before serve
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        return connect;
    }

    /** One frame from the band on the given connection: its first bytes, the rest 0. */
    private static void reply(BluetoothDevice band, int connection, BluetoothGattCharacteristic notify, int... bytes) {
        // Every frame is 16 bytes with unset bytes left 0; passing more than 16 values throws
        // ArrayIndexOutOfBoundsException.
        byte[] frame = new byte[16];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so 0xD2 is stored as -46, the same bit pattern the
            // app reads.
            frame[i] = (byte) bytes[i];
        }
        notify.setValue(frame);
        BluetoothGatt gatt = shadowOf(band).getBluetoothGatts().get(connection);
        // The frame goes only to the callback of the chosen connection, and idling runs whatever
        // the app posts in response.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asking the band for its name sends the get-name command (0x3E), not a set-name with no name. */
    @Test
    public void bandNameRequestLeavesNameAlone() throws Exception {
        BluetoothDevice band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C1:22:33:44:55:99");
        connectHeartPlus(band);
        BluetoothGattCharacteristic notify = serve(band, 0);
        // activityTrackerManager is a static field on ConnectBuleAct; it is called after serve, so
        // a connection exists to write the command to.
        ConnectBuleAct.activityTrackerManager.getDeviceName();
        byte[] sent = notify.getService().getCharacteristic(BleService.WRITE_CHARACTERISTIC_UUID).getValue();
        // Both the first and the last of the 16 bytes written must be 0x3E.
        assertEquals(0x3E, sent[0]);
        assertEquals(0x3E, sent[15]);
    }

    /** The band's answers to setting the time and the person's data, with no listener for them. */
    @Test
    public void bandTimeAndPersonRepliesWithoutListener() throws Exception {
        BluetoothDevice band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C1:22:33:44:55:AA");
        ConnectBuleAct connect = connectHeartPlus(band);
        BluetoothGattCharacteristic notify = serve(band, 0);
        // After setting the time a frame starting 0x01 arrives, and after the person's data one
        // starting 0x02. With no listener registered for either, the screen must keep its
        // connected text.
        ConnectBuleAct.activityTrackerManager.setTime(Calendar.getInstance());
        reply(band, 0, notify, 0x01);
        ConnectBuleAct.activityTrackerManager.setPersonalInformation(true, 30, 175, 70, 70);
        reply(band, 0, notify, 0x02);
        assertEquals("连接成功正在测量", text(connect.getWindow().getDecorView(), R.id.connect_blue_connect));
    }
}
