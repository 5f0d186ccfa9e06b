/*
 * Drives the app's thermometer and massager screens against simulated Bluetooth LE devices under
 * Robolectric. Each test first binds a real BluetoothLeService instance into the shadow
 * application, then opens a screen and taps connect. It then uses advertiseAndConnect to answer
 * the app's LE scan with a named device whose GATT offers a prepared fff0 service. Assertions read
 * what the app wrote to the shadow GATT, what the screen shows after a notify, and whether
 * receivers and service bindings are released on destroy. The order matters: bind the service,
 * open and tap, build the service, then advertise.
 */
package com.renvoro.health.customer100.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.example.equipmentconnect.ManRuiDe.Bluetooth.BluetoothLeService;
import com.example.equipmentconnect.ManRuiDeActivity;
import com.example.equipmentconnect.MassageActivity;
import com.example.equipmentconnect.R;
import com.example.equipmentconnect.TempActivity;
import com.renvoro.health.customer100.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ManRuiDe thermometer and massager over Bluetooth LE (BluetoothLeService), played through the shadows. */
@RunWith(RobolectricTestRunner.class)
public class ManRuiDeTest extends AppTest {
    /**
     * The standard Client Characteristic Configuration descriptor UUID, attached by
     * characteristic() to every characteristic it builds.
     */
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Expands a 16-bit short id into the Bluetooth base UUID, e.g. "fff1" gives
     * 0000fff1-0000-1000-8000-00805f9b34fb, so shortId is expected to be four hex digits.
     */
    static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** The BluetoothLeService bound as in the app (in-process). */
    static void bindLeService() {
        // setupService creates the service and runs its onCreate. Registering its binder under the
        // service's ComponentName makes later bindService calls for BluetoothLeService receive
        // this instance, so it must run before a screen is opened.
        Context app = RuntimeEnvironment.getApplication();
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
    }

    /** A device's characteristic, with the notify descriptor. */
    static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String shortId, int properties) {
        // Permissions are 0 and only the property bits are set. The CCC descriptor is added before
        // the characteristic joins the service, and the characteristic is returned so a test can
        // notify through it later.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(shortId), properties, 0);
        c.addDescriptor(new BluetoothGattDescriptor(CONFIG, 0));
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Plays a device named name that the app scans for: it advertises, takes the connection and
     * offers service. Returns the app's connection to it.
     */
    static BluetoothGatt advertiseAndConnect(String name, BluetoothGattService service) {
        // The adapter is taken from the application's BluetoothManager, so its shadow holds the
        // scan callback the app registered.
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("66:55:44:33:22:11");
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
        // getSingleLeScanCallback requires exactly one registered LE scan callback, so the connect
        // tap must have started a scan that is still running. The device is reported at -50 dBm
        // with an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        // Advancing the main looper 100 ms lets the app act on the scan result and connect; the
        // interceptor then gives the new GATT the prepared service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // get(0) throws if the app never opened a GATT to the device.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // notifyConnection reports the link as up to the app's callback, and the idle runs
        // whatever main-looper work follows.
        shadowOf(gatt).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    /** The device notifies value on characteristic c. */
    static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
        // The value is set first, then the app's GATT callback is called directly on the test
        // thread, as a device notification would arrive.
        c.setValue(value);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.getGattCallback().onCharacteristicChanged(gatt, c);
    }

    @Test
    public void thermometerPollsAndShowsTheReading() throws Exception {
        // Tapping the thermometer entry and then connect starts the scan that advertiseAndConnect
        // answers; this device has one fff1 characteristic that both notifies and takes writes.
        bindLeService();
        ManRuiDeActivity manRuiDe = open(ManRuiDeActivity.class, null);
        click(manRuiDe, R.id.manruide_temp);
        TempActivity temp = next(manRuiDe, TempActivity.class);
        click(temp, R.id.btn_connect);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic fff1 = characteristic(service, "fff1",
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGatt gatt = advertiseAndConnect("MRD-TH008-6ED", service);

        // The expected poll is 16 bytes, 0xfc then 0x04 and the rest zero; waitFor retries until
        // the latest write equals it.
        byte[] poll = new byte[16];
        poll[0] = (byte) 0xfc;
        poll[1] = 0x04;
        waitFor(() -> Arrays.equals(poll, shadowOf(gatt).getLatestWrittenBytes()));
        // Only bytes 13 and 14 of the notified frame are set, and tx_data must end up showing
        // 37.0℃.
        byte[] reading = new byte[16];
        reading[13] = 0x24;
        reading[14] = 0x60;
        notify(gatt, fff1, reading);
        waitFor(() -> "37.0℃".equals(((TextView) temp.findViewById(R.id.tx_data)).getText().toString()));
    }

    @Test
    public void secondConnectTapScansItsFullTime() throws Exception {
        bindLeService();
        ManRuiDeActivity manRuiDe = open(ManRuiDeActivity.class, null);
        click(manRuiDe, R.id.manruide_temp);
        TempActivity temp = next(manRuiDe, TempActivity.class);
        click(temp, R.id.btn_connect);
        // The first tap's scan gets 60 s of main-looper time before connect is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(temp, R.id.btn_connect);
        // The scan started by the second tap must still hold its LE scan callback after these 40
        // s, or getSingleLeScanCallback in advertiseAndConnect finds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));

        // 40 s after the second tap the thermometer is still found
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(service, "fff1", BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGatt gatt = advertiseAndConnect("MRD-TH008-6ED", service);
        byte[] poll = new byte[16];
        poll[0] = (byte) 0xfc;
        poll[1] = 0x04;
        waitFor(() -> Arrays.equals(poll, shadowOf(gatt).getLatestWrittenBytes()));
    }

    @Test
    public void closedThermometerStopsPollingAndLetsGoOfTheService() throws Exception {
        bindLeService();
        // The shadow application records bound service connections, which the checks after destroy
        // read.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        ManRuiDeActivity manRuiDe = open(ManRuiDeActivity.class, null);
        click(manRuiDe, R.id.manruide_temp);
        // The screen is built through a controller rather than next(), so the test can drive it
        // through pause, stop and destroy.
        ActivityController<TempActivity> temp = Robolectric.buildActivity(TempActivity.class,
                shadowOf(manRuiDe).getNextStartedActivity()).setup();
        click(temp.get(), R.id.btn_connect);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic fff1 = characteristic(service, "fff1",
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGatt gatt = advertiseAndConnect("MRD-TH008-6ED", service);
        // Any write at all means polling has begun.
        waitFor(() -> shadowOf(gatt).getLatestWrittenBytes() != null);

        // After destroy the screen must have unbound, leaving no recorded connection.
        temp.pause().stop().destroy();
        assertTrue(app.getBoundServiceConnections().isEmpty());
        // The app's writes go through this same characteristic object, so a poll after destroy
        // would fill the emptied value again; a value still empty after the sleep shows polling
        // stopped.
        fff1.setValue(new byte[0]);
        Thread.sleep(3500); // longer than the poll period
        assertEquals(0, fff1.getValue().length);
    }

    @Test
    public void thermometerAndMassageScreensListenOnceAndLetGoOfTheService() {
        bindLeService();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        // The baseline count of registered receivers, taken before either screen exists.
        int receivers = app.getRegisteredReceivers().size();
        for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(TempActivity.class),
                Robolectric.buildActivity(MassageActivity.class))) {
            screen.setup().pause().resume(); // screen off and on
            // Each screen must add exactly one receiver even after pausing and resuming.
            assertEquals(receivers + 1, app.getRegisteredReceivers().size());
            // Destroying must unregister that receiver and unbind the service.
            screen.pause().stop().destroy();
            assertEquals(receivers, app.getRegisteredReceivers().size());
            assertTrue(app.getBoundServiceConnections().isEmpty());
        }
    }

    /**
     * Builds an expected 16-byte command: 0xfc header, group in byte 1, values in bytes 13 and 14,
     * and in byte 15 the low byte of the sum of those four. For example, frame(2, 0, 5) sums 0xfc
     * + 2 + 0 + 5 = 0x103, stored as 0x03.
     */
    static byte[] frame(int group, int b13, int b14) {
        byte[] f = new byte[16];
        f[0] = (byte) 0xfc;
        f[1] = (byte) group;
        f[13] = (byte) b13;
        f[14] = (byte) b14;
        f[15] = (byte) (0xfc + group + b13 + b14);
        return f;
    }

    @Test
    public void massageProgramIsWrittenToTheDevice() throws Exception {
        bindLeService();
        ManRuiDeActivity manRuiDe = open(ManRuiDeActivity.class, null);
        click(manRuiDe, R.id.manruide_massage);
        MassageActivity massage = next(manRuiDe, MassageActivity.class);
        click(massage, R.id.button);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Unlike the thermometer, this device writes on fff1 and notifies on fff2, and it
        // advertises the massager's name.
        characteristic(service, "fff1", BluetoothGattCharacteristic.PROPERTY_WRITE);
        characteristic(service, "fff2", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGatt gatt = advertiseAndConnect("MRD-HC006-06DD6", service);

        // Each step holds the view id to tap and then the group, byte-13 and byte-14 values of the
        // frame it must write; e.g. the strength 5 button writes group 2 with 5 in byte 14.
        int[][] program = {{R.id.mode_03, 1, 0, 3}, {R.id.strength_5, 2, 0, 5}, {R.id.use_time2, 3, 2, 0},
                {R.id.start, 4, 0, 0}, {R.id.stop, 4, 0, 1}};
        for (int[] step : program) {
            click(massage, step[0]);
            // The check runs right after each tap, so each command must already be written when
            // click returns.
            assertArrayEquals(frame(step[1], step[2], step[3]), shadowOf(gatt).getLatestWrittenBytes());
            if (step[0] == R.id.strength_5) {
                assertEquals(0xFFCAE1FF, ((ColorDrawable) massage.findViewById(R.id.strength_5).getBackground()).getColor());
            }
        }
        // After the program ends with stop, the strength 5 button, highlighted earlier, must have
        // no background at all.
        assertNull(massage.findViewById(R.id.strength_5).getBackground());
    }
}
