package com.renvoro.health.customer100.ui.home;

import android.content.Context;
import android.view.View;
import android.location.Location;
import android.location.LocationManager;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.fragment.HomeFragment;
import com.renvoro.health.customer100.ui.home.fragment.HomePagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    static void locate(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void homeTab() throws Exception {
        signIn();
        locate(22.5290, 113.9440);
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        HomePagerFragment clinics = home.mFragments.get(0);
        waitFor(() -> clinics.mClinicDate != null && clinics.mClinicDate.size() > 0);
        for (int i = 0; i < clinics.mClinicDate.size(); i++) System.out.println(clinics.mClinicDate.get(i).getClinicName()+" "+clinics.mClinicDate.get(i).getDistance());
        home.tabs.getItemView(1).findViewById(R.id.tap_top_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomePagerFragment doctors = home.mFragments.get(1);
        waitFor(() -> doctors.mDoctorDate != null && doctors.mDoctorDate.size() > 0);
        for (int i = 0; i < doctors.mDoctorDate.size(); i++) System.out.println(doctors.mDoctorDate.get(i).getDoctorName()+" "+doctors.mDoctorDate.get(i).getDistance());
        home.tabs.getItemView(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<android.view.View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(main.getWindowManager())).getViews();
        View pop = views.get(views.size() - 1);
        android.support.v7.widget.RecyclerView rv = pop.findViewById(R.id.home_tag_top_recyclerView);
        System.out.println("POP " + views.size() + " " + rv.getChildCount() + " " + rv.getAdapter().getItemCount());
        rv.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView sec = pop.findViewById(R.id.home_tag_top_Sec_recyclerView);
        System.out.println("SEC " + sec.getChildCount() + " " + sec.getAdapter().getItemCount());
        sec.getChildAt(4).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> doctors.mDoctorDate.size() == 2);
        for (int i = 0; i < doctors.mDoctorDate.size(); i++) System.out.println(doctors.mDoctorDate.get(i).getDoctorName()+" "+doctors.mDoctorDate.get(i).getDistance());
        home.tabs.getItemView(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View pop2 = DoctorTest.popup(main);
        android.support.v7.widget.RecyclerView rv2 = pop2.findViewById(R.id.home_tag_top_recyclerView);
        System.out.println("SORT " + rv2.getChildCount());
        rv2.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> doctors.mDoctorDate.size() == 2 && doctors.mDoctorDate.get(0).getDoctorName().equals("林峰"));
        for (int i = 0; i < doctors.mDoctorDate.size(); i++) System.out.println(doctors.mDoctorDate.get(i).getDoctorName()+" "+doctors.mDoctorDate.get(i).getDistance());
        System.out.println("CLINICS " + clinics.mClinicDate.size() + " " + clinics.mClinicDate.get(0).getClinicName() + " " + clinics.recyclerView.getChildCount());
    }
}
