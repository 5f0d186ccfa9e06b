/*
 * Tests the my-doctors screen and a doctor's profile. Doctors are signed and followed through the
 * backend helpers from HomeTest before the screens open, so the lists load server pages. The
 * followed tab pages 10 doctors at a time, with pulls up to load more and pulls down to refresh.
 * The profile tests check follow and unfollow against the followed list, the dial intent and the
 * chat contact, and that a refused doctor id leaves follow unchanged and opens nothing.
 */
package com.renvoro.health.customer100.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.activity.MyDoctorAct;
import com.renvoro.health.customer100.ui.home.fragment.MyContractFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static com.renvoro.health.customer100.ui.home.HomeTest.follow;
import static com.renvoro.health.customer100.ui.home.HomeTest.popup;
import static com.renvoro.health.customer100.ui.home.HomeTest.row;
import static com.renvoro.health.customer100.ui.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My doctors (signed / followed, pull to refresh, next page); a doctor's profile: follow and
 * unfollow, call, chat; and what the profile does when the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends AppTest {

    /** A finger dragged dy pixels over the view (down: refresh, up: next page). */
    static void pull(View view, int dy) {
        // Ten moves 10 ms apart and an up at 120 ms, starting from the view's centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling lets the list run the refresh or load it started before the caller begins to
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(MyDoctorAct my, int tab) {
        // Reaches the list inside the tab's fragment; mFragment's index matches the tab position.
        return ((MyContractFragment) my.mFragment.get(tab)).pullToRefreshRecyclerView.getRefreshableView();
    }

    static MyDoctorAct myDoctors() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.layout_click_mydoctor);
        return next(main, MyDoctorAct.class);
    }

    static void showTab(MyDoctorAct my, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the tab by its visible title; the first match is tapped.
        my.tabs.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        // One second lets the pager finish switching pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view so the whole window is covered.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void myDoctorsSignedAndFollowedWithPaging() throws Exception {
        String mobile = signIn();
        // Only doctor 103 is signed, so the signed tab holds one row.
        HomeTest.signed(mobile, "103");
        // Follows 12 doctors, 101 to 112, which is more than the first page of 10.
        for (int id = 101; id <= 112; id++) follow("" + id, "1");
        MyDoctorAct my = myDoctors();

        RecyclerView signed = list(my, 0);
        waitFor(() -> signed.getAdapter().getItemCount() == 1);
        View wang = row(signed, "王芳");
        assertEquals("优选医生", text(wang, R.id.my_contract_type));
        assertEquals("福田综合诊所 | 妇科", text(wang, R.id.mycontract_tv_place));

        showTab(my, "我的关注");
        assertEquals(1, my.viewPager.getCurrentItem());
        View followed = ((MyContractFragment) my.mFragment.get(1)).pullToRefreshRecyclerView;
        RecyclerView list = list(my, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(followed, -400);
        // The next page adds the remaining 2.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        pull(followed, -400);   // no page after the last: nothing added
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, list.getAdapter().getItemCount());

        // A status of "0" unfollows doctor 112 on the backend; the list changes only after the
        // refresh below.
        follow("112", "0");
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(followed, 400);
        // The 11 doctors still followed refresh to a first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        tap(row(list, "黄伟"));
        Intent profile = shadowOf(my).getNextStartedActivity();
        assertEquals(DoctorInfoAct.class.getName(), profile.getComponent().getClassName());
        // The tapped row opens the profile with that doctor's id as a string extra.
        assertEquals("111", profile.getStringExtra("doctorId"));
    }

    @Test
    public void doctorProfileFollowCallChat() throws Exception {
        signIn();
        DoctorInfoAct info = open(DoctorInfoAct.class, new Intent().putExtra("doctorId", "102"));
        waitFor(() -> text(info, R.id.doctor_info_tv_name).equals("李华"));
        assertEquals("口腔科 主任医师", text(info, R.id.doctor_info_tv_sectionOffice));
        assertEquals("南头口腔专科诊所", text(info, R.id.doctor_info_tv_loc));
        assertEquals("口腔种植、牙齿矫正", text(info, R.id.doctor_info_tv_Speciality));

        click(info, R.id.doctor_info_attenttion);
        waitFor(() -> text(info, R.id.doctor_info_attenttion).equals("已关注"));
        // The profile activity stays usable while the my-doctors screen is opened over it, so the
        // test switches between the two.
        MyDoctorAct my = myDoctors();
        showTab(my, "我的关注");
        waitFor(() -> list(my, 1).getAdapter().getItemCount() == 1);
        row(list(my, 1), "李华");
        click(info, R.id.doctor_info_attenttion);
        waitFor(() -> text(info, R.id.doctor_info_attenttion).equals("+关注"));
        // Unfollowing shows in the list only after a pull-down refresh.
        pull(((MyContractFragment) my.mFragment.get(1)).pullToRefreshRecyclerView, 400);
        waitFor(() -> list(my, 1).getAdapter().getItemCount() == 0);

        click(info, R.id.layout_click_call_doctor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Tapping the phone entry shows the number, formatted with dashes, in the same popup.
        tap(popup(info).findViewById(R.id.tv_phone));
        assertEquals("138-0000-0102", text(popup(info), R.id.tv_phone_num));
        // CALL_PHONE is granted before the call tap so that tap starts the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(popup(info).findViewById(R.id.call));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled URI holds the digits without the dashes.
        assertEquals("tel:13800000102", dial.getDataString());

        click(info, R.id.doctor_info_doctor_conversation);
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user id is "doctor" followed by the doctor id, and the contact list holds the
        // doctor's name as the nickname for that id.
        assertEquals("doctor102", chat.getStringExtra("userId"));
        assertEquals("李华", DemoHelper.getInstance().getContactList().get("doctor102").getNickname());
    }

    @Test
    public void profileOfAnUnknownDoctorShowsTheRefusalAndKeepsItsState() throws Exception {
        signIn();
        DoctorInfoAct info = open(DoctorInfoAct.class, new Intent().putExtra("doctorId", "999"));
        // The backend refuses id 999, and the refusal text is shown as a toast.
        waitForToast("医生不存在");
        HomeTest.forgetStarted(info);
        // Clears the started activities and toasts so the checks below see only what the later
        // clicks cause.
        ShadowToast.reset();
        click(info, R.id.doctor_info_attenttion);
        waitForToast("医生不存在");
        // The refused follow leaves the button label unchanged.
        assertEquals("+关注", text(info, R.id.doctor_info_attenttion));
        click(info, R.id.doctor_info_doctor_conversation);
        click(info, R.id.layout_click_sign_doctor);
        // Neither chat nor signing starts an activity for the unknown doctor.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
