package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.file.AlbumActivity;
import com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileActivity;
import com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileFragment;
import com.renvoro.health.customer100.ui.health.activity.file.ReportTypeActivity;
import com.renvoro.health.customer100.ui.health.activity.file.TreatmentDepartmentActivity;
import com.renvoro.health.customer100.ui.health.activity.file.TreatmentHospitalActivity;
import com.renvoro.health.customer100.ui.health.activity.file.UploadReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** T12 electronic files by report type, T13 a file's photos, T14 upload a medical report. */
@RunWith(RobolectricTestRunner.class)
public class FileTest extends AppTest {

    interface Step<T> {
        void run(T picker) throws Exception;
    }

    /** Opens the screen started for a result, does the steps there, then hands its answer back. */
    static <T extends Activity> void pick(Activity screen, Class<T> cls, Step<T> steps) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T picker = open(cls, started.intent);
        steps.run(picker);
        waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The first view under root that shows the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void photo(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The file lists of the seven tabs, in tab order. */
    static String counts(ElectronicFileActivity files) {
        List<Integer> counts = new ArrayList<>();
        for (Fragment tab : files.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ElectronicFileFragment) {
                counts.add(((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
            }
        }
        return counts.toString();
    }

    @Test
    public void uploadReportWithPhotosHospitalDepartment() throws Exception {
        photo("report1.png");
        MainActivity main = PersonDataTest.healthTab();
        click(main, R.id.ll_click_electronic_file);
        ElectronicFileActivity files = next(main, ElectronicFileActivity.class);
        click(files, R.id.right_layout);
        ShadowActivity.IntentForResult uploadStarted = shadowOf(files).getNextStartedActivityForResult();
        UploadReportActivity upload = open(UploadReportActivity.class, uploadStarted.intent);

        click(upload, R.id.ll_click_report_type);
        pick(upload, ReportTypeActivity.class, type -> {
            click(type, R.id.ll_click_inspection);
            click(type, R.id.right_layout);
        });
        click(upload, R.id.ll_click_treatment_date);
        Dialog wheels = ShadowDialog.getLatestDialog();
        wheels.findViewById(R.id.btn_ok).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ReportTest.text(upload, R.id.tv_treatment_date));
        click(upload, R.id.ll_click_treatment_hospital);
        pick(upload, TreatmentHospitalActivity.class, hospital -> {
            RecyclerView list = hospital.findViewById(R.id.rv_list);
            waitFor(() -> list.getAdapter().getItemCount() == 6);       // the first suggested city: Shenzhen
            ((EditText) hospital.findViewById(R.id.et_input)).setText("人民");
            waitFor(() -> list.getAdapter().getItemCount() == 2);       // its two "人民" hospitals
            ((View) withText(list, "深圳市南山区人民医院").getParent()).performClick();
            click(hospital, R.id.right_layout);
        });
        click(upload, R.id.ll_click_treatment_department);
        pick(upload, TreatmentDepartmentActivity.class, department -> {
            ((EditText) department.findViewById(R.id.et_input)).setText("眼");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((View) withText(department.findViewById(R.id.rv_list), "眼科").getParent()).performClick();
            click(department, R.id.right_layout);
        });
        click(upload, R.id.right_layout);
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((RecyclerView) upload.findViewById(R.id.rv_img_list)).getChildAt(0).performClick();
        pick(upload, AlbumActivity.class, album -> {
            GridView grid = album.findViewById(R.id.gv_album);
            grid.getChildAt(0).findViewById(R.id.rl_content).performClick();
            click(album, R.id.right_layout);
        });
        assertEquals("检查 深圳市南山区人民医院 眼科", ReportTest.text(upload, R.id.tv_report_type) + " "
                + ReportTest.text(upload, R.id.tv_treatment_hospital) + " " + ReportTest.text(upload, R.id.tv_treatment_department));
        click(upload, R.id.right_layout);
        waitFor(upload::isFinishing);
        shadowOf(files).receiveResult(uploadStarted.intent, shadowOf(upload).getResultCode(), null);

        waitFor(() -> counts(files).startsWith("[1"));
        assertEquals("[1, 0, 1, 0, 0, 0, 0]", counts(files));
    }
}
