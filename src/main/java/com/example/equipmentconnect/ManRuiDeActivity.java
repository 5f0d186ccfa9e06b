/*
 * Shows the ManRuiDe device menu and starts the matching device screen for whichever of its two
 * buttons is tapped.
 */
package com.example.equipmentconnect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * ManRuiDe devices: leads to the thermometer (TempActivity) or the massager (MassageActivity).
 */
public class ManRuiDeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manruide);
    }

    /**
     * Takes the tapped view; any id other than the two device buttons falls through the switch and
     * nothing is started, while this menu stays below the started screen.
     */
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.manruide_temp:
                startActivity(new Intent(this, TempActivity.class));
                break;
            case R.id.manruide_massage:
                startActivity(new Intent(this, MassageActivity.class));
                break;
        }
    }
}
