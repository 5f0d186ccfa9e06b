/*
 * Robolectric tests for clinic search and for the route to a doctor's clinic. SearchAct is opened
 * from the home search bar or directly, and loads clinics near the fix. Tests narrow it by a
 * keyword sent with Enter and by an area popup: its first column picks nearby or a district, and
 * its second a distance or a street. They also pull up for another page. The helpers do the view
 * work: laidOut forces a layout so every adapter position has a bound row, names reads each row's
 * first text, area taps a district and then an item by name, and idle lets replies from other
 * threads reach the main looper. The last test checks the walking distance, the time and the
 * map-app route on DoctorLocationAct.
 */
package com.renvoro.health.customer100.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.ClinicDetailAct;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.activity.DoctorLocationAct;
import com.renvoro.health.customer100.utils.OpenLocalMapUtil;
import com.renvoro.health.customer100.ui.home.activity.SearchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search clinics, a doctor's clinic on the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /** The device's location fix. */
    static void locateAt(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The content of the popup window shown last. */
    static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Lays a list out so that every row has a view. */
    static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 4000 layout makes the list bind every row that fits in that height.
        // Without it, findViewHolderForAdapterPosition returns null for unbound positions, and the
        // callers would throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A person's tap on row i of a list. */
    static void tapRow(RecyclerView list, int i) {
        // The list is laid out first, so that row i has a holder to click.
        laidOut(list).findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text of each row (search results: the clinic's name; popups: the item's). */
    static List<String> names(RecyclerView list) {
        laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Search result rows carry search_tv_name. Popup rows lack it, so the lookup falls
            // back to home_tag_top_more_item_first.
            View name = row.findViewById(R.id.search_tv_name);
            names.add(((TextView) (name != null ? name : row.findViewById(R.id.home_tag_top_more_item_first))).getText().toString());
        }
        return names;
    }

    static void idle() throws Exception {
        // Thirty rounds of a 10 ms real sleep followed by a looper idle give about 300 ms for work
        // on other threads to post its results and have them run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger dragging the list up past its end. */
    static void pullUp(View view) {
        // All three events share one down time, so they form a single gesture. The finger moves
        // from y 600 up to 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void searchClinicsByAreaKeywordAndPage() throws Exception {
        signIn();
        locateAt(22.5300, 113.9450);
        MainActivity main = open(MainActivity.class, null);
        // Idling lets the first layout pass run, so the search bar has a width before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.layout_click_search).getWidth() > 0);
        click(main, R.id.layout_click_search);
        SearchAct search = next(main, SearchAct.class);
        RecyclerView list = search.pullToRefreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("南山健康服务站", names(list).get(0));
        // The distance from the fix to the first clinic is shown with three decimals and the unit
        // 公里.
        assertEquals("0.151公里", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.distance)).getText());
        pullUp(search.pullToRefreshRecyclerView);
        idle();
        // The pull-up loads no further clinics, so the count stays at six.
        assertEquals(6, names(list).size());

        search.tvSearch.setText("口腔");
        // Enter is sent as a down and up pair, which starts the keyword search.
        search.tvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.tvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The extra idle lets any late work settle before the two rows are counted.
        idle();
        assertEquals(2, names(list).size());

        click(search, R.id.layout_search_city);
        View area = popup(search);
        RecyclerView cities = area.findViewById(R.id.home_tag_top_recyclerView);
        RecyclerView streets = area.findViewById(R.id.home_tag_top_Sec_recyclerView);
        // The area popup's first column starts with 附近 (nearby), followed by the districts.
        assertEquals(Arrays.asList("附近", "南山区", "福田区", "罗湖区"), names(cities));
        // Tapping a district loads its streets into the second column asynchronously, hence the
        // wait.
        tapRow(cities, 1);
        waitFor(() -> names(streets).equals(Arrays.asList("粤海街道", "南头街道", "蛇口街道")));
        tapRow(streets, 1);
        waitFor(() -> names(list).equals(Collections.singletonList("南头口腔专科诊所")));
        // The only remaining row opens its clinic detail with id "2".
        tapRow(list, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ClinicDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));

        // The keyword 口腔 is still in the search box, and this street returns nothing, so the empty
        // view shows.
        area(cities, streets, 2, "华富街道");
        waitFor(() -> search.findViewById(R.id.search_no_data).isShown());
    }

    /** Taps row city of the area list's first column, then the item named so in its second. */
    static void area(RecyclerView cities, RecyclerView items, int city, String item) throws Exception {
        tapRow(cities, city);
        // The second column reloads after the first tap, so the item is located by name only once
        // it shows up.
        waitFor(() -> names(items).contains(item));
        tapRow(items, names(items).indexOf(item));
    }

    @Test
    public void lastAreaChoiceWinsAndKeywordResultsKeepTheServersOrder() throws Exception {
        signIn();
        locateAt(22.5300, 113.9450);
        SearchAct search = open(SearchAct.class, null);
        RecyclerView list = search.pullToRefreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        click(search, R.id.layout_search_city);
        RecyclerView cities = popup(search).findViewById(R.id.home_tag_top_recyclerView);
        RecyclerView streets = popup(search).findViewById(R.id.home_tag_top_Sec_recyclerView);
        area(cities, streets, 2, "华富街道");
        waitFor(() -> names(list).equals(Collections.singletonList("华富眼耳鼻喉诊所")));
        area(cities, streets, 0, "5000米");   // the distance drops the street
        waitFor(() -> names(list).equals(Arrays.asList("南山健康服务站", "南头口腔专科诊所")));
        area(cities, streets, 2, "华富街道");   // the street drops the distance
        waitFor(() -> names(list).equals(Collections.singletonList("华富眼耳鼻喉诊所")));
        area(cities, streets, 0, "全城");   // the whole city drops the street
        waitFor(() -> names(list).size() == 6);

        search.tvSearch.setText("诊所");
        // A single Enter down event is enough to start the search here.
        search.tvSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> names(list).size() == 4);
        // The keyword results keep the order the server returns, not nearest first.
        assertEquals(Arrays.asList("南头口腔专科诊所", "福田综合诊所", "华富眼耳鼻喉诊所", "东门筋膜学特色诊所"), names(list));
    }

    @Test
    public void doctorsClinicOnTheMapWithWalkingRoute() throws Exception {
        signIn();
        locateAt(22.5200, 113.9440);
        // The profile is opened directly with doctor id 101 as its extra.
        DoctorInfoAct info = open(DoctorInfoAct.class, new Intent().putExtra("doctorId", "101"));
        waitFor(() -> ((TextView) info.findViewById(R.id.doctor_info_tv_name)).getText().length() > 0);
        // Tapping the profile's location row opens DoctorLocationAct for the doctor's clinic.
        click(info, R.id.layout_click_doctor_info_location);
        DoctorLocationAct map = next(info, DoctorLocationAct.class);
        TextView distance = map.findViewById(R.id.doctor_loc_distance);
        waitFor(() -> distance.getText().toString().equals("1.001公里"));
        // The map screen shows the walking time next to the distance.
        assertEquals("13分钟", ((TextView) map.findViewById(R.id.doctor_loc_time)).getText().toString());
        assertEquals("南山健康服务站", ((TextView) map.findViewById(R.id.doctor_loc_loc)).getText().toString());

        PackageInfo amap = new PackageInfo();
        amap.packageName = OpenLocalMapUtil.GAODE_PACKAGE_NAME;
        // A package with OpenLocalMapUtil.GAODE_PACKAGE_NAME makes the route button build an
        // androidamap route URI. It runs from the fix, shown to three decimals, to the clinic.
        shadowOf(map.getPackageManager()).installPackage(amap);
        click(map, R.id.coctor_loc_go_three);
        assertEquals("androidamap://route?sourceApplication=健康助手&slat=22.52&slon=113.944&sname=&dlat=22.529&dlon=113.944"
                + "&dname=南山健康服务站&dev=0&t=2", shadowOf(map).getNextStartedActivity().getData().toString());
        shadowOf(map.getPackageManager()).removePackage(OpenLocalMapUtil.GAODE_PACKAGE_NAME);
        // The same PackageInfo is reused under the Baidu package name once AMap is removed, so the
        // route button switches to a Baidu URI whose destination is the clinic.
        amap.packageName = OpenLocalMapUtil.BAIDU_PACKAGE_NAME;
        shadowOf(map.getPackageManager()).installPackage(amap);
        click(map, R.id.coctor_loc_go_three);
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().contains("&destination=latlng:22.529,113.944|name:南山健康服务站&"));
    }
}
