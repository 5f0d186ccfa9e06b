/*
 * Robolectric tests for the home tab and the clinic detail screen, run against the app's API
 * through RetrofitManager. The static helpers do the setup and the lookups. They place a GPS fix
 * on the shadow LocationManager, find the latest popup through the window manager's view list, tap
 * views while letting the main looper run, and find list rows by their visible text. follow and
 * signed set up server state through ApiService before a screen opens. Each test signs in first
 * and calls locate before opening MainActivity or ClinicDetailAct, since the first query reads the
 * fix already in place.
 */
package com.renvoro.health.customer100.ui.home;

import android.support.v4.app.Fragment;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hymane.expandtextview.ExpandTextView;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.ui.home.activity.ClinicDetailAct;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.renvoro.health.customer100.ui.home.bean.SignDoctorSend;
import com.renvoro.health.customer100.ui.home.fragment.HomeFragment;
import com.renvoro.health.customer100.ui.home.fragment.HomePagerFragment;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.HomeRoutes;

import static com.renvoro.health.customer100.ui.home.DoctorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: my doctors saved as chat contacts, the banner, clinics and doctors near the
 * location fix, the category and sort popups; a clinic's detail: info, rating, intro, photos,
 * its doctors, call, a route in a map app; and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /** The fix Android's LocationManager hands on (the AMap stand-in reads it). */
    public static void locate(double lat, double lon) {
        // The fix is stamped with the current time and stored as the last known GPS location,
        // which the screens then read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        // The fix stays until another call replaces it. Setting a new fix while a screen is open
        // only shows up in that screen's next query, as in the category test.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The content of the latest popup window the activity shows. */
    static View popup(Activity activity) {
        // The shadow keeps the views added to the window manager in the order they were added, so
        // the last one is the most recent popup. If no popup was ever shown, views.get(-1) throws
        // IndexOutOfBoundsException.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** A tap on a view that has no id of its own (a row, a popup's view). */
    static void tap(View view) {
        // One simulated second of looper time lets work posted with a delay run first, such as a
        // popup finishing its show, before the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // The idle after the click runs whatever the click handler posted, such as a query or an
        // activity start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only child views that are already laid out are searched, so a row outside the laid-out
        // area is never found. The first row whose view text contains the string wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Drops the activities started so far (e.g. the main screen that login opened). */
    static void forgetStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Draining until null means a later
        // call sees only activities started after this point.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    static ApiService api() {
        // A new ApiService proxy is built on each call from the Retrofit instance that
        // RetrofitManager hands out.
        return RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
    }

    /** Follows ("1") or unfollows ("0") a doctor as the signed-in user. */
    static void follow(String doctorId, String type) {
        Context app = RuntimeEnvironment.getApplication();
        DoctorAttentionSend send = new DoctorAttentionSend();
        // The phone and token come from what ShareConfig stored at sign-in, so signIn must run
        // before follow.
        send.setMobile(ShareConfig.getPhone(app));
        send.setToken(ShareConfig.getToken(app));
        send.setDoctorId(doctorId);
        send.setConcernType(type);
        // blockingFirst waits for the reply, so the follow is recorded on the server before any
        // screen loads.
        api().attentionDoctor(send).blockingFirst();
    }

    /** Asks to sign a doctor as a general doctor, and the doctor approves. */
    static void signed(String mobile, String doctorId) {
        Context app = RuntimeEnvironment.getApplication();
        SignDoctorSend send = new SignDoctorSend();
        send.setMobile(mobile);
        // The mobile comes from the caller, while the token is the signed-in user's stored one.
        send.setToken(ShareConfig.getToken(app));
        send.setDoctorId(doctorId);
        send.setDescr("血压偏高");
        api().signGeneralDoctor(send).blockingFirst();
        // The request is approved right away through HomeRoutes, with true and an empty reply
        // text, so the doctor counts as signed when the home tab loads.
        HomeRoutes.current().answerSign(mobile, doctorId, true, "");
    }

    static String clinics(HomePagerFragment page) {
        List<String> names = new ArrayList<>();
        // Names are kept in mClinicData order and joined by List.toString, for example "[A, B]".
        // Tests compare that string, so both order and count matter.
        for (ClinicListResult c : page.mClinicData) names.add(c.getClinicName());
        return names.toString();
    }

    static String doctors(HomePagerFragment page) {
        List<String> names = new ArrayList<>();
        for (DoctorListResult d : page.mDoctorData) names.add(d.getDoctorName());
        return names.toString();
    }

    static HomeFragment home(MainActivity main) {
        // The first HomeFragment among the activity's added support fragments is returned. If
        // there is none, the test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens the category (2) or sort (3) popup of the home tab's tab bar. */
    static View openPopup(MainActivity main, HomeFragment home, int tab) {
        // The tab's item view is tapped as a whole. The popup it opens is then the last view in
        // the window manager.
        tap(home.tabs.getItemView(tab));
        return popup(main);
    }

    @Test
    public void homeTabListsNearMeAndRequeries() throws Exception {
        // signIn returns the signed-in user's mobile, which signed needs for the sign request.
        String mobile = signIn();
        // Both the follow and the signed doctor are set up before MainActivity opens, so the
        // contact list built on load holds doctor105 and doctor103.
        follow("105", "1");
        signed(mobile, "103");
        locate(22.5290, 113.9440);   // at 南山健康服务站
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        // Page 0 of mFragments lists clinics and page 1 lists doctors.
        HomePagerFragment clinicsNear = home.mFragments.get(0), doctorsNear = home.mFragments.get(1);

        waitFor(() -> clinicsNear.mClinicData.size() == 6);
        // The six clinics come nearest first, starting with the one at the fix.
        assertEquals("[南山健康服务站, 南头口腔专科诊所, 福田综合诊所, 华富眼耳鼻喉诊所, 东门筋膜学特色诊所, 石牌村卫生所]",
                clinics(clinicsNear));
        // The distance sits in the view with id home_iv_home_discount and is shown with three
        // decimals and the unit 公里.
        TextView distance = row(clinicsNear.recyclerView, "南头口腔专科诊所").findViewById(R.id.home_iv_home_discount);
        assertEquals("3.236公里", distance.getText().toString());
        // Contact keys are "doctor" followed by the doctor id.
        assertTrue(DemoHelper.getInstance().getContactList().keySet().containsAll(java.util.Arrays.asList("doctor105", "doctor103")));
        assertEquals(4, home.banner.getViewPager().getAdapter().getCount());

        // Tapping the label inside tab 1 switches the pager to page 1, the doctor list.
        tap(home.tabs.getItemView(1).findViewById(R.id.tap_top_tv));
        assertEquals(1, home.viewPager.getCurrentItem());
        waitFor(() -> doctorsNear.mDoctorData.size() == 10);
        // Only the first four names are checked, because the list holds ten doctors.
        assertTrue(doctors(doctorsNear).startsWith("[张明, 李华, 孙悦, 吴涛, "));

        View categories = openPopup(main, home, 2);
        // The category popup has two columns: the first picks a group, and the second picks an
        // item within it. Here the item narrows the doctor list to two names.
        tap(row(categories.findViewById(R.id.home_tag_top_recyclerView), "科室"));
        tap(row(categories.findViewById(R.id.home_tag_top_Sec_recyclerView), "骨科"));
        waitFor(() -> doctors(doctorsNear).equals("[刘强, 林峰]"));

        View sorts = openPopup(main, home, 3);
        // Sorting by lowest price reverses the two doctors, and the list still holds only those
        // two. This shows the category filter stays in force when a sort is chosen.
        tap(row(sorts.findViewById(R.id.home_tag_top_recyclerView), "价格最低"));
        waitFor(() -> doctors(doctorsNear).equals("[林峰, 刘强]"));

        // The first row is now the cheaper doctor, and its tap starts DoctorInfoAct with that
        // doctor's id as a string extra.
        tap(doctorsNear.recyclerView.getChildAt(0));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorInfoAct.class.getName(), profile.getComponent().getClassName());
        assertEquals("112", profile.getStringExtra("doctorId"));
    }

    @Test
    public void homeTabWithoutAFixListsNothingNearZeroZero() throws Exception {
        // No locate call is made, so there is no fix for the home tab to read.
        signIn();
        MainActivity main = open(MainActivity.class, null);
        HomePagerFragment clinicsNear = home(main).mFragments.get(0);
        waitForToast("定位失败");
        // One more simulated second passes after the toast, so any query sent without a fix can
        // finish before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[]", clinics(clinicsNear));
    }

    @Test
    public void categoryAllClearsTheFilterAndEachQueryTakesTheLatestFix() throws Exception {
        signIn();
        locate(22.5290, 113.9440);
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = home(main);
        HomePagerFragment clinicsNear = home.mFragments.get(0);
        waitFor(() -> clinicsNear.mClinicData.size() == 6);

        View categories = openPopup(main, home, 2);
        // The first column picks the clinic-type group, and the second picks specialty clinics,
        // which leaves two of the six.
        tap(row(categories.findViewById(R.id.home_tag_top_recyclerView), "诊所类型"));
        tap(row(categories.findViewById(R.id.home_tag_top_Sec_recyclerView), "专科诊所"));
        waitFor(() -> clinics(clinicsNear).equals("[南头口腔专科诊所, 华富眼耳鼻喉诊所]"));

        // The fix moves while the screen stays open. Only the next query, triggered by the popup
        // choice below, reads it.
        locate(22.5480, 114.1210);   // now at 东门筋膜学特色诊所
        categories = openPopup(main, home, 2);
        // Choosing "全部" in the first column clears the clinic-type filter, so all six clinics
        // return.
        tap(row(categories.findViewById(R.id.home_tag_top_recyclerView), "全部"));
        waitFor(() -> clinicsNear.mClinicData.size() == 6);
        // The new order starts with the clinic at the new fix, which shows that the requery
        // measured distances from the latest fix.
        assertEquals("[东门筋膜学特色诊所, 华富眼耳鼻喉诊所, 福田综合诊所, 南山健康服务站, 南头口腔专科诊所, 石牌村卫生所]",
                clinics(clinicsNear));

        tap(row(clinicsNear.recyclerView, "东门筋膜学特色诊所"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ClinicDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail is keyed by the clinic id, passed as a string extra named "id".
        assertEquals("5", detail.getStringExtra("id"));
    }

    /** The detail as a row of the home tab's clinic list opens it. */
    static ClinicDetailAct detail(String id) {
        // The empty name and loc extras match what a row tap passes along with the id.
        return open(ClinicDetailAct.class, new Intent().putExtra("id", id).putExtra("name", "").putExtra("loc", ""));
    }

    @Test
    public void clinicDetailInfoDoctorsCallRoute() throws Exception {
        signIn();
        locate(22.5440, 113.9170);
        // A package named like the AMap app, with its ApplicationInfo, is registered so that the
        // route button finds it installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        ClinicDetailAct act = detail("3");
        // The detail fills in asynchronously, so the test waits until the clinic name shows.
        waitFor(() -> text(act, R.id.clinic_detail_tv_clinic_name).equals("福田综合诊所"));

        assertEquals("08:30-20:00", text(act, R.id.clinic_detail_tv_openingHours));
        assertEquals("综合诊所", text(act, R.id.clinic_detail_tv_clinictype));
        assertEquals("营业中", text(act, R.id.clinic_detail_tv_clinicStatus));
        assertEquals("综合科、骨科、妇科", text(act, R.id.clinic_detail_tv_classify));
        // The rating must be exactly 4, since the delta is 0.
        assertEquals(4f, ((MaterialRatingBar) act.findViewById(R.id.clinic_detail_ratingbar)).getRating(), 0f);
        assertEquals("综合诊所，设全科、骨科和妇科门诊。",
                ((ExpandTextView) act.findViewById(R.id.clinic_detail_tv_clinicIntroduce)).getContent().toString());
        RecyclerView photos = act.findViewById(R.id.clinic_detail_clinic_environment_recyclerView);
        assertEquals(2, photos.getAdapter().getItemCount());   // photos 3 and 4; 1 and 2 above them
        // A non-null tag on the first environment image shows that one of the top photos was bound
        // to it.
        assertTrue(act.findViewById(R.id.clinic_detail_iv_environment1).getTag() != null);
        click(act, R.id.id_more);
        // Tapping more shows the grid when it has photos to hold.
        assertEquals(View.VISIBLE, photos.getVisibility());

        RecyclerView doctors = act.findViewById(R.id.clinic_detail_recyclerView);
        assertEquals(3, doctors.getAdapter().getItemCount());
        // A doctor row opens that doctor's profile, with the id as the doctorId extra.
        tap(row(doctors, "王芳"));
        Intent profile = shadowOf(act).getNextStartedActivity();
        assertEquals(DoctorInfoAct.class.getName(), profile.getComponent().getClassName());
        assertEquals("103", profile.getStringExtra("doctorId"));

        click(act, R.id.clinic_detail_call);
        // 300 ms of looper time lets the call popup appear before its phone entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(popup(act).findViewById(R.id.tv_phone));
        // CALL_PHONE is granted before the call button is tapped, so the tap starts a dial intent
        // with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(popup(act).findViewById(R.id.call));
        assertEquals("tel:075583000003", shadowOf(act).getNextStartedActivity().getDataString());

        click(act, R.id.go_three);
        String route = shadowOf(act).getNextStartedActivity().getDataString();
        // The source is the fix and the destination is the clinic, both printed with three
        // decimals; for example, the fix 22.5440, 113.9170 appears as slat=22.544&slon=113.917.
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("&slat=22.544&slon=113.917&")
                && route.contains("&dlat=22.523&dlon=114.063&"));
    }

    @Test
    public void twoPhotosStayOutOfTheGridAndNoRouteWithoutAFix() throws Exception {
        signIn();
        // There is no locate call and no map package registered in this test.
        ClinicDetailAct act = detail("2");
        waitFor(() -> text(act, R.id.clinic_detail_tv_clinic_name).equals("南头口腔专科诊所"));
        assertEquals("专科诊所", text(act, R.id.clinic_detail_tv_clinictype));
        RecyclerView photos = act.findViewById(R.id.clinic_detail_clinic_environment_recyclerView);
        // This clinic's two photos go to the two image views above the grid, so the grid adapter
        // stays empty.
        assertEquals(0, photos.getAdapter().getItemCount());
        click(act, R.id.id_more);
        assertEquals("收起", text(act, R.id.id_more));
        // The more button switches its label to "收起", but an empty grid stays GONE.
        assertEquals(View.GONE, photos.getVisibility());

        // Earlier starts are drained so that the null check below sees only what the route tap
        // started.
        forgetStarted(act);
        click(act, R.id.go_three);   // no map app and no location fix: nothing to route from
        assertNull(shadowOf(act).getNextStartedActivity());
        locate(22.5290, 113.9440);
        // A new detail screen is opened after the fix is set, and its route tap reads that fix.
        ClinicDetailAct located = detail("2");
        waitFor(() -> text(located, R.id.clinic_detail_tv_clinic_name).equals("南头口腔专科诊所"));
        click(located, R.id.go_three);
        String route = shadowOf(located).getNextStartedActivity().getDataString();
        // With no AMap package installed, the route falls back to a Baidu Maps web URL whose
        // origin is the fix.
        assertTrue(route, route.startsWith("http://api.map.baidu.com/direction?origin=latlng:22.529,113.944"));
    }
}
