package com.renvoro.health.customer100.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.ClinicDetailAct;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.hymane.expandtextview.ExpandTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClinicTest extends AppTest {
    @Test
    public void clinicDetail() throws Exception {
        signIn();
        HomeTest.locate(22.5440, 113.9170);
        ClinicDetailAct act = open(ClinicDetailAct.class, new Intent().putExtra("id", "3").putExtra("name", "福田综合诊所").putExtra("loc", "深圳市福田区福田街道福华路66号"));
        TextView name = act.findViewById(R.id.clinic_detail_tv_clinic_name);
        waitFor(() -> name.getText().toString().equals("福田综合诊所"));
        for (int id : new int[]{R.id.clinic_detail_tv_openingHours, R.id.clinic_detail_tv_clinictype, R.id.clinic_detail_tv_clinicStatus, R.id.clinic_detail_tv_classify, R.id.clinic_detail_iv_loc, R.id.id_more})
            System.out.println("T " + ((TextView) act.findViewById(id)).getText());
        MaterialRatingBar bar = act.findViewById(R.id.clinic_detail_ratingbar);
        System.out.println("STAR " + bar.getProgress() + " " + bar.getRating() + " " + bar.getMax());
        RecyclerView docs = act.findViewById(R.id.clinic_detail_recyclerView);
        RecyclerView env = act.findViewById(R.id.clinic_detail_clinic_environment_recyclerView);
        System.out.println("DOCS " + docs.getAdapter().getItemCount() + " " + docs.getChildCount() + " ENV " + env.getAdapter().getItemCount() + " " + env.getVisibility());
        click(act, R.id.id_more);
        System.out.println("MORE " + ((TextView) act.findViewById(R.id.id_more)).getText() + " " + env.getVisibility());
        click(act, R.id.go_three);
        System.out.println("ROUTE " + shadowOf(act).getNextStartedActivity());
        click(act, R.id.clinic_detail_call);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View pop = DoctorTest.popup(act);
        System.out.println("PHONE " + ((TextView) pop.findViewById(R.id.tv_phone)).getText());
        DoctorTest.tap(pop.findViewById(R.id.tv_phone));
        View pop2 = DoctorTest.popup(act);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DoctorTest.tap(pop2.findViewById(R.id.call));
        System.out.println("DIAL " + shadowOf(act).getNextStartedActivity().getData());
        docs.getChildAt(0).performClick();
        Intent d = shadowOf(act).getNextStartedActivity();
        System.out.println("DOC " + d + " " + d.getExtras());
        ExpandTextView ex = act.findViewById(R.id.clinic_detail_tv_clinicIntroduce);
    }
}
