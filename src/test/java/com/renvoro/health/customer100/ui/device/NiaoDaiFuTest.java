/*
 * Drives NiaoDaiFuActivity against a simulated analyser. It binds the BLE service helper shared
 * with ManRuiDeTest, opens the screen and taps connect, then advertises a device under the
 * activity's DEVICE_NAME. That device offers service fff0 with a notify-and-write characteristic
 * fff6. Two frames notified on fff6 must each become a DiseaseInfo row in the list, and each row
 * is checked field by field.
 */
package com.renvoro.health.customer100.ui.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.widget.ListView;

import com.example.equipmentconnect.NiaoDaiFuActivity;
import com.example.equipmentconnect.R;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.service.NiaoDaiFu.DiseaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The NiaoDaiFu urine analyser over BLE (BluetoothLeService), played through the shadows. */
@RunWith(RobolectricTestRunner.class)
public class NiaoDaiFuTest extends AppTest {

    /**
     * Joins the five DiseaseInfo fields of adapter item i with single spaces, so each row is
     * compared as one string against the expected text.
     */
    static String row(ListView list, int i) {
        DiseaseInfo d = (DiseaseInfo) list.getAdapter().getItem(i);
        return d.disease_id + " " + d.disease_name + " " + d.disease_intro + " " + d.disease_desc + " " + d.disease_status;
    }

    @Test
    public void resultFramesBecomeRows() throws Exception {
        // Binds the service through the same helper the ManRuiDe tests use, before the activity is
        // opened.
        ManRuiDeTest.bindLeService();
        NiaoDaiFuActivity analyser = open(NiaoDaiFuActivity.class, null);
        click(analyser, R.id.niaodaifu_connect);
        BluetoothGattService service = new BluetoothGattService(ManRuiDeTest.uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic fff6 = ManRuiDeTest.characteristic(service, "fff6",
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGatt gatt = ManRuiDeTest.advertiseAndConnect(NiaoDaiFuActivity.DEVICE_NAME, service);

        ManRuiDeTest.notify(gatt, fff6, new byte[]{(byte) 0xaa, 3, 2});
        ManRuiDeTest.notify(gatt, fff6, new byte[]{(byte) 0xaa, 4, 65});
        ListView list = analyser.findViewById(R.id.niaodaifu_list);
        // Rows are added after the notifications are handled, so the test polls for both rows
        // instead of reading the adapter at once.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("PRO 蛋白质 +1 - 异常", row(list, 0));
        assertEquals("PH 酸碱度 6.5 4.5-8.0 正常", row(list, 1));
    }
}
