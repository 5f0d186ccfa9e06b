/*
 * Sends a standard Blood Pressure service measurement into OmornActivity through Robolectric's
 * Bluetooth shadows, then checks what the screen shows and what the backend stores. Each reading
 * test builds a primary service with an indicate-only measurement characteristic that carries the
 * client configuration descriptor. It connects that service through
 * ManRuiDeTest.advertiseAndConnect and sends one indication. The result rows are read from the
 * DeviceResultAdapter after the main looper is idled. Saving goes through the add button and is
 * checked by querying getHealthData on the backend. A third test covers the enable-Bluetooth
 * request that comes before any scan.
 */
package com.renvoro.health.customer100.ui.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.activity.omorn.OmornActivity;
import com.renvoro.health.customer100.ui.device.adapter.DeviceResultAdapter;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Omron blood-pressure meter over BLE (the standard Blood Pressure service), played through the shadows. */
@RunWith(RobolectricTestRunner.class)
public class OmronTest extends AppTest {

    /** The user's blood-pressure records as the backend keeps them. */
    static String bloodPressureRecords(String mobile) throws Exception {
        // Posts straight to the backend rather than through the app's API classes, so the check
        // sees what was stored on the server.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/uHealthService/health/getHealthData").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is the one saved by signIn, so the query runs as the user who signed in.
        String token = ShareConfig.getToken(RuntimeEnvironment.getApplication());
        try (OutputStream out = c.getOutputStream()) {
            // workType 1 is the blood-pressure type, as in ChartTest's bloodPressure readings;
            // position 0 with count 10 asks for the first ten records.
            out.write(("{\"mobile\":\"" + mobile + "\",\"token\":\"" + token + "\",\"workType\":\"1\",\"position\":0,\"count\":10}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as a single token; an empty body would throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void readingIsShownAndSavedToTheHealthFile() throws Exception {
        String mobile = signIn();
        // The adapter must report enabled before the screen opens; otherwise the screen asks for
        // Bluetooth to be enabled instead of scanning, as the last test shows.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        OmornActivity omron = open(OmornActivity.class, null);
        BluetoothGattService service = new BluetoothGattService(OmornActivity.BLOOD_PRESSURE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(OmornActivity.BLOOD_PRESSURE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        // Indications are switched on by writing to the client configuration descriptor, so the
        // characteristic carries it as the standard service does.
        measurement.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(OmornActivity.CLIENT_CHARACTERISTIC_CONFIG, 0));
        service.addCharacteristic(measurement);
        BluetoothGatt gatt = ManRuiDeTest.advertiseAndConnect("BLESmart_00000116", service);
        // After connecting and before any reading, the state line asks the user to measure now.
        assertEquals(omron.getString(R.string.device_measure_now),
                ((TextView) omron.findViewById(R.id.device_result_state)).getText().toString());

        // mmHg, pulse present: 120 / 80 (mean 93), pulse 72
        ManRuiDeTest.notify(gatt, measurement, new byte[]{0x04, 120, 0, 80, 0, 93, 0, 72, 0});
        // Idles the main looper so the handling of the indication runs before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<DeviceResultBean> rows = ((DeviceResultAdapter) ((RecyclerView) omron.findViewById(R.id.device_result_recycler)).getAdapter()).getData();
        // Three rows hold systolic, diastolic and pulse; the mean pressure of 93 in the frame is
        // not listed.
        assertEquals(3, rows.size());
        assertEquals("120", rows.get(0).getValue());
        assertEquals("80", rows.get(1).getValue());
        assertEquals("72", rows.get(2).getValue());

        click(omron, R.id.device_item_goods_add_newdevice);
        // Waits for the success toast so that the upload has finished before the backend is
        // queried.
        waitForToast("上传成功");
        String records = bloodPressureRecords(mobile);
        // The record fields come back inside an escaped JSON string, hence the backslash-quote
        // pattern; the whole body is used as the failure message.
        assertTrue(records, records.contains("highPressure\\\":\\\"120") && records.contains("lowPressure\\\":\\\"80"));
    }

    @Test
    public void savingNeedsAReadingAndTheTimeStampMovesThePulse() throws Exception {
        signIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        OmornActivity omron = open(OmornActivity.class, null);
        click(omron, R.id.device_item_goods_add_newdevice);
        // Saving before any reading is refused with this toast.
        waitForToast(omron.getString(R.string.device_no_result));

        BluetoothGattService service = new BluetoothGattService(OmornActivity.BLOOD_PRESSURE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(OmornActivity.BLOOD_PRESSURE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        measurement.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(OmornActivity.CLIENT_CHARACTERISTIC_CONFIG, 0));
        service.addCharacteristic(measurement);
        BluetoothGatt gatt = ManRuiDeTest.advertiseAndConnect("BLESmart_00000117", service);
        // kPa, time stamp and pulse present: 16.0 / 10.7 kPa (SFLOATs with exponent -1), 2026-12-17 08:30:00, pulse 66
        ManRuiDeTest.notify(gatt, measurement, new byte[]{0x07, (byte) 0xA0, (byte) 0xF0, 0x6B, (byte) 0xF0, 0x7A, (byte) 0xF0,
                (byte) 0xEA, 0x07, 12, 17, 8, 30, 0, 66, 0});
        // Idles the main looper so the kPa frame is handled before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<DeviceResultBean> rows = ((DeviceResultAdapter) ((RecyclerView) omron.findViewById(R.id.device_result_recycler)).getAdapter()).getData();
        assertEquals(3, rows.size());
        // kPa readings are converted and labelled mmHg: 16.0 kPa × 7.5 = 120, and 10.7 kPa × 7.5 ≈
        // 80.3, shown as 80.
        assertEquals("120 mmHg", rows.get(0).getValue() + " " + rows.get(0).getUnit());
        assertEquals("80 mmHg", rows.get(1).getValue() + " " + rows.get(1).getUnit());
        // With the time-stamp flag set, the pulse sits after the seven time-stamp bytes, so
        // reading 66 shows the offset moved.
        assertEquals("66", rows.get(2).getValue());
    }

    @Test
    public void scanStartsOnceBluetoothIsSwitchedOn() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        OmornActivity omron = open(OmornActivity.class, null);
        // With the adapter off, opening the screen starts the system enable request for a result
        // instead of scanning.
        Intent request = shadowOf(omron).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(adapter).setEnabled(true);
        // The adapter is switched on before the result is delivered, so the result handler finds
        // Bluetooth enabled and registers exactly one LE scan callback.
        shadowOf(omron).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        assertEquals(omron.getString(R.string.device_scanning),
                ((TextView) omron.findViewById(R.id.device_result_state)).getText().toString());
    }
}
