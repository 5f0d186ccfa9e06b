/*
 * Robolectric tests of the electronic medical file screens: uploading a report through its
 * pickers, the per-type tabs listing filed reports, a file's photos in the picture viewer, and the
 * upload form's checks. Each flow starts from PersonDataTest.healthTab, which signs in a fresh
 * account, so the tabs start empty. pick links a screen to a sub-screen it started for a result:
 * it opens the sub-screen from the recorded intent, runs the given steps, waits for the sub-screen
 * to finish and feeds its result back. pick must therefore follow the click that starts that
 * sub-screen. photo writes small PNGs to the public pictures folder for the album and for upload,
 * and counts renders every tab's list size as one string, so a whole tab state fits in one
 * assertion.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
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
import com.EvveTro.pictureviewer.ImagePagerActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.HomeTest;
import com.renvoro.health.customer100.api.RetrofitManagerFile;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileDetailActivity;
import com.renvoro.health.customer100.ui.health.dto.ElectronicFileSend;
import com.renvoro.health.customer100.ui.health.activity.HealthDataConstant;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Electronic files by report type, a file's photos, upload a medical report. */
@RunWith(RobolectricTestRunner.class)
public class FileTest extends AppTest {

    /**
     * One callback run against the opened picker screen. It may throw, so steps can call click,
     * waitFor and assertions directly.
     */
    interface Step<T> {
        void run(T picker) throws Exception;
    }

    /** Opens the screen started for a result, does the steps there, then hands its answer back. */
    static <T extends Activity> void pick(Activity screen, Class<T> cls, Step<T> steps) throws Exception {
        // Takes the next pending start-for-result recorded on screen. If the preceding click
        // started nothing, this is null and the next line fails dereferencing it.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Checks the target class before the screen is built, so a wrong target fails here with
        // both class names shown.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T picker = open(cls, started.intent);
        steps.run(picker);
        // The picker reports its choice by finishing. Waiting for that ensures its result code and
        // intent are set before they are read below.
        waitFor(picker::isFinishing);
        // Passes the original request intent back so Robolectric can match it to the request code
        // screen used when starting the picker.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The first view under root that shows the text. */
    static View withText(View root, String text) {
        // Matches only the exact whole text, so a partial text never matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Children are searched depth-first in index order and the first hit returns at once, so
        // with duplicate texts the earliest in layout order wins. Null means no match anywhere
        // under root.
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

    /**
     * Writes a 4x4 ARGB bitmap as a PNG named name into the public pictures directory, creating
     * the directory when needed. A file of the same name is overwritten.
     */
    static void photo(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 has no effect. Try-with-resources closes
            // the stream even if compress throws.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The file lists of the seven tabs, in tab order. */
    static String counts(ElectronicFileActivity files) {
        // Keeps only ElectronicFileFragment tabs, in the fragment manager's order, which the
        // assertions take as tab order. Each such tab must already have its view, since getView()
        // is dereferenced directly.
        List<Integer> counts = new ArrayList<>();
        for (Fragment tab : files.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ElectronicFileFragment) {
                counts.add(((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
            }
        }
        // List.toString gives text like "[1, 0, 1, 0, 0, 0, 0]", so callers can wait on a prefix
        // such as "[1" while the tabs are still loading.
        return counts.toString();
    }

    @Test
    public void uploadReportWithPhotosHospitalDepartment() throws Exception {
        // Written before the album opens so its grid has a first cell to tap.
        photo("report1.png");
        HomeTest.locate(23.133, 113.348);   // in Guangzhou: the home tab hands the fix on
        // Signs in a fresh account, so every tab count starts at zero.
        MainActivity main = PersonDataTest.healthTab();
        click(main, R.id.ll_click_electronic_file);
        ElectronicFileActivity files = next(main, ElectronicFileActivity.class);
        click(files, R.id.right_layout);
        // Recorded by hand rather than with pick, because the upload screen is answered only after
        // its own sub-pickers and the final save.
        ShadowActivity.IntentForResult uploadStarted = shadowOf(files).getNextStartedActivityForResult();
        UploadReportActivity upload = open(UploadReportActivity.class, uploadStarted.intent);

        click(upload, R.id.ll_click_report_type);
        pick(upload, ReportTypeActivity.class, type -> {
            click(type, R.id.ll_click_inspection);
            click(type, R.id.right_layout);
        });
        click(upload, R.id.ll_click_treatment_date);
        // The date dialog opens on today's wheels. Confirming without scrolling must yield today's
        // date in yyyy-MM-dd, which the next line compares against the test's own clock.
        Dialog wheels = ShadowDialog.getLatestDialog();
        wheels.findViewById(R.id.btn_ok).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ReportTest.text(upload, R.id.tv_treatment_date));
        click(upload, R.id.ll_click_treatment_hospital);
        pick(upload, TreatmentHospitalActivity.class, hospital -> {
            // Results arrive asynchronously, so each count is awaited rather than read once.
            RecyclerView list = hospital.findViewById(R.id.rv_list);
            waitFor(() -> list.getAdapter().getItemCount() == 2);       // the fix's city: Guangzhou
            ((EditText) hospital.findViewById(R.id.et_input)).setText("人民");
            waitFor(() -> list.getAdapter().getItemCount() == 1);       // its one "人民" hospital
            ((View) withText(list, "广东省人民医院").getParent()).performClick();
            // right_layout confirms the clicked row and ends the picker.
            click(hospital, R.id.right_layout);
        });
        click(upload, R.id.ll_click_treatment_department);
        pick(upload, TreatmentDepartmentActivity.class, department -> {
            ((EditText) department.findViewById(R.id.et_input)).setText("眼");
            // Runs what setText posted on the main looper, so the filtered rows exist before
            // withText searches them.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((View) withText(department.findViewById(R.id.rv_list), "眼科").getParent()).performClick();
            click(department, R.id.right_layout);
        });
        // Type, date, hospital and department are set and only the photo is missing, so the toast
        // naming the photo is the expected refusal.
        click(upload, R.id.right_layout);
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((RecyclerView) upload.findViewById(R.id.rv_img_list)).getChildAt(0).performClick();
        // Clicking the image list's first child starts the album. Its first grid cell is expected
        // to be report1.png, written at the start.
        pick(upload, AlbumActivity.class, album -> {
            GridView grid = album.findViewById(R.id.gv_album);
            grid.getChildAt(0).findViewById(R.id.rl_content).performClick();
            click(album, R.id.right_layout);
        });
        // ReportTest.text joins several views' texts with single spaces, so one assertion covers
        // all three picked fields.
        assertEquals("检查 广东省人民医院 眼科", ReportTest.text(upload,
                R.id.tv_report_type, R.id.tv_treatment_hospital, R.id.tv_treatment_department));
        // The save finishes the screen. Its result code is then handed to the files screen with a
        // null intent, and the tabs are awaited until they reload.
        click(upload, R.id.right_layout);
        waitFor(upload::isFinishing);
        shadowOf(files).receiveResult(uploadStarted.intent, shadowOf(upload).getResultCode(), null);

        // Waits until the first count reads 1, the all tab holding the new file.
        waitFor(() -> counts(files).startsWith("[1"));
        // The all tab and the tab for the ll_click_inspection type each hold the one upload. The
        // other five tabs stay empty.
        assertEquals("[1, 0, 1, 0, 0, 0, 0]", counts(files));
    }

    /** Files a report as another device of the user would, through the app's own upload call. */
    static void upload(String type, String... photos) throws Exception {
        // Fakes an upload from another device without the upload screen. The hospital, department
        // and treatment date are fixed, so detail tests can assert them.
        List<File> images = new ArrayList<>();
        for (String name : photos) {
            photo(name);
            // Same path photo writes to, so each multipart file is a real PNG.
            images.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name));
        }
        Context app = RuntimeEnvironment.getApplication();
        ElectronicFileSend send = new ElectronicFileSend(ShareConfig.getPhone(app), ShareConfig.getToken(app), type,
                "2026-12-01", "深圳市人民医院", "眼科", images);
        // blockingFirst waits on the calling thread for the first response, so the report is filed
        // before the caller refreshes any list. A result code of 1000 is what this helper
        // requires.
        assertEquals(1000, RetrofitManagerFile.getInstance().mApiService.saveElectronicFile(send.transform2Map(), send.transform2File()).blockingFirst().getResultCode());
    }

    /** The files screen of a new account, its list refreshed (as after an upload) once the reports are filed. */
    private static ElectronicFileActivity filesOf(String... types) throws Exception {
        MainActivity main = PersonDataTest.healthTab();
        click(main, R.id.ll_click_electronic_file);
        ElectronicFileActivity files = next(main, ElectronicFileActivity.class);
        // Uploads happen after the files screen has loaded, so its tabs still show the empty state
        // until the refresh below.
        for (String type : types) {
            // Every report reuses a.png and b.png, and photo overwrites them each time.
            upload(type, "a.png", "b.png");
        }
        // The add button is clicked only to record a start-for-result intent. The answer below
        // must match that intent's request code.
        click(files, R.id.right_layout);
        ShadowActivity.IntentForResult upload = shadowOf(files).getNextStartedActivityForResult();
        // Instead of opening the upload screen, the recorded request is answered at once with
        // HealthDataConstant.REQUEST_CODE_ADD_DATA as its result code. The wait below relies on
        // this answer reloading the tabs.
        shadowOf(files).receiveResult(upload.intent, HealthDataConstant.REQUEST_CODE_ADD_DATA, null);
        // The all tab is done when its count equals the number of reports. For five types the
        // prefix is "[5".
        waitFor(() -> counts(files).startsWith("[" + types.length));
        return files;
    }

    @Test
    public void filesByReportTypeTabs() throws Exception {
        ElectronicFileActivity files = filesOf("检验", "体检", "病历", "体检", "其他");
        // Tab 0 counts all five files. "体检" was filed twice and shows 2 at index 3, and "检验", "病历"
        // and "其他" each add 1 to their own tabs.
        assertEquals("[5, 1, 0, 2, 0, 1, 1]", counts(files));
        ViewPager pager = files.findViewById(R.id.vp_view_pager);
        // Tapping an indicator label moves the pager to that tab's index. withText finds the label
        // by its exact text.
        withText(files.findViewById(R.id.mit_indicator), "体检").performClick();
        assertEquals(3, pager.getCurrentItem());
        withText(files.findViewById(R.id.mit_indicator), "全部").performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void filePhotosInPictureViewer() throws Exception {
        ElectronicFileActivity files = filesOf("处方");
        // Fragment 0 in the manager's list is the all tab, holding the single "处方" file.
        RecyclerView list = files.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.ll_click_all).performClick();
        ElectronicFileDetailActivity detail = next(files, ElectronicFileDetailActivity.class);
        // The detail header puts two spaces between hospital and department.
        assertEquals("深圳市人民医院  眼科", ReportTest.text(detail, R.id.tv_hospital));
        GridView grid = detail.findViewById(R.id.gv_img_show);
        assertEquals(2, grid.getAdapter().getCount());
        // Grid child 1 is the second of the two uploaded photos, so the viewer opens at "2/2".
        grid.getChildAt(1).findViewById(R.id.rl_content).performClick();
        ImagePagerActivity viewer = next(detail, ImagePagerActivity.class);
        assertTrue(withText(viewer.getWindow().getDecorView(), "2/2") != null);
        assertTrue(viewer.getIntent().getStringArrayListExtra("com.EvveTro.pictureviewer.LIST_DATA").get(1).endsWith("-2.png"));
    }

    @Test
    public void uploadChecksFieldsAndFileSplitsImageUrls() throws Exception {
        // Only signs in. The MainActivity it opens is not used further.
        PersonDataTest.healthTab();
        // Opened with a null intent, so no field is preset and saving at once hits the report type
        // check.
        UploadReportActivity upload = open(UploadReportActivity.class, null);
        click(upload, R.id.right_layout);
        assertEquals("请选择报告类型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The assertions fix getImgs's splitting on ';': an empty middle item is kept, a trailing
        // separator adds no item, and an empty string gives an empty list.
        assertEquals("[a, , b]", ElectronicFileFragment.getImgs("a;;b").toString());
        assertEquals("[a, b]", ElectronicFileFragment.getImgs("a;b;").toString());
        assertEquals("[a]", ElectronicFileFragment.getImgs("a").toString());
        assertEquals("[]", ElectronicFileFragment.getImgs("").toString());
        List<File> grid = java.util.Arrays.asList(new File("c.png"), new File("a.png"), new File("b.png"));
        // Each key of the file map embeds the file name after a fixed multipart header fragment.
        // Stripping that fragment leaves just the names.
        String parts = new ElectronicFileSend("", "", "检查", "", "", "", grid).transform2File().keySet().toString();
        assertEquals("[c.png, a.png, b.png]", parts.replace("operationImage\"; filename=\"", ""));   // the photos keep the grid's order
    }
}
