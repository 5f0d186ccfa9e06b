// Stand-in for the MagicIndicator library (not served by any registry here): a text tab title drawn in its clip colour while the indicator sits under it (its page is current), else in its text colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** While the pager scrolls, the colour switches over when the indicator is halfway across. */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int textColor = Color.BLACK;
    private int clipColor = Color.WHITE;
    private boolean clipped;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = UIUtil.dip2px(context, 10);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
        show();
    }

    /** The colour of the text outside the indicator. */
    @Override
    public void setTextColor(int color) {
        textColor = color;
        show();
    }

    /** The colour of the text where the indicator covers it. */
    public void setClipColor(int color) {
        clipColor = color;
        show();
    }

    private void show() {
        super.setTextColor(clipped ? clipColor : textColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clipped = true;
        show();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clipped = false;
        show();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        clipped = leavePercent < 0.5f;
        show();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        clipped = enterPercent >= 0.5f;
        show();
    }
}
