// Stand-in for the multi-image-selector library (not served by any registry here): starts MultiImageSelectorActivity, which lets the system image chooser pick and returns file paths under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {

    /** Result extra: ArrayList<String> of absolute file paths of the picked images. */
    public static final String EXTRA_RESULT = "select_result";

    private boolean mShowCamera = true;
    private boolean mSingle;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** Whether the chooser also offers taking a photo. */
    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    /** One image only; without it several may be picked. */
    public MultiImageSelector single() {
        mSingle = true;
        return this;
    }

    /**
     * Opens the picker; the result comes to activity.onActivityResult with requestCode: RESULT_OK
     * and EXTRA_RESULT, or RESULT_CANCELED and no data.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SINGLE, mSingle);
        activity.startActivityForResult(intent, requestCode);
    }
}
