package com.renvoro.health.customer100.ui.device;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.DeviceDataResultActivity;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** DeviceDataResultActivity lists the readings it is handed. */
@RunWith(RobolectricTestRunner.class)
public class DeviceResultTest extends AppTest {

    private static DeviceResultBean reading(String attr, String value, String unit) {
        DeviceResultBean bean = new DeviceResultBean();
        bean.setAttr(attr);
        bean.setValue(value);
        bean.setUnit(unit);
        return bean;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheReadingsItIsHanded() {
        ArrayList<DeviceResultBean> data = new ArrayList<>();
        data.add(reading("血压高压", "120", "mmHg"));
        data.add(reading("血压低压", "80", "mmHg"));
        DeviceDataResultActivity result = open(DeviceDataResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDataResultActivity.class)
                        .putExtra("equipmentName", "飞思血压计").putExtra("model", "01").putExtra("data", data));
        assertEquals(View.VISIBLE, result.findViewById(R.id.xueyaji_layout).getVisibility());
        RecyclerView rows = result.findViewById(R.id.device_result_recycler);
        assertEquals(2, rows.getChildCount());
        assertEquals("血压低压", text(rows.getChildAt(1), R.id.rec_device_return_attr));
        assertEquals("80", text(rows.getChildAt(1), R.id.rec_device_return_value));
        assertEquals("单位mmHg", text(rows.getChildAt(1), R.id.rec_device_return_unit));
    }
}
