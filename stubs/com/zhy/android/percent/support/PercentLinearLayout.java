// Stand-in for the hongyangAndroid percent-support-extends library (not served by any registry here): a LinearLayout whose children can size themselves as percentages.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A LinearLayout whose children may carry percentage layout attributes (read by name, so the app
 * declares them as string attrs): layout_widthPercent, layout_heightPercent, layout_marginPercent,
 * layout_marginLeftPercent, layout_marginTopPercent, layout_marginRightPercent,
 * layout_marginBottomPercent and layout_textSizePercent. A value is "N%" optionally followed by the
 * base: w or h (this layout's width or height), sw or sh (the screen's). Without a base, width and
 * left/right margins use w, the others h.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof PercentParams) {
                ((PercentParams) lp).apply(child, width, height, dm.widthPixels, dm.heightPixels);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** LinearLayout params plus the percentages read from XML (null where not given). */
    private static class PercentParams extends LayoutParams {
        private String widthPercent;
        private String heightPercent;
        private String margin;
        private String marginLeft;
        private String marginTop;
        private String marginRight;
        private String marginBottom;
        private String textSize;
        // The sizes from XML, so each pass starts from them.
        private final int baseWidth;
        private final int baseHeight;
        private final int baseLeft;
        private final int baseTop;
        private final int baseRight;
        private final int baseBottom;

        PercentParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (value != null && value.startsWith("@") && name.endsWith("Percent")) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    value = res == 0 ? null : context.getResources().getString(res);
                }
                if ("layout_widthPercent".equals(name)) {
                    widthPercent = value;
                } else if ("layout_heightPercent".equals(name)) {
                    heightPercent = value;
                } else if ("layout_marginPercent".equals(name)) {
                    margin = value;
                } else if ("layout_marginLeftPercent".equals(name)) {
                    marginLeft = value;
                } else if ("layout_marginTopPercent".equals(name)) {
                    marginTop = value;
                } else if ("layout_marginRightPercent".equals(name)) {
                    marginRight = value;
                } else if ("layout_marginBottomPercent".equals(name)) {
                    marginBottom = value;
                } else if ("layout_textSizePercent".equals(name)) {
                    textSize = value;
                }
            }
            baseWidth = width;
            baseHeight = height;
            baseLeft = leftMargin;
            baseTop = topMargin;
            baseRight = rightMargin;
            baseBottom = bottomMargin;
        }

        void apply(View child, int w, int h, int sw, int sh) {
            width = size(widthPercent, true, w, h, sw, sh, baseWidth);
            height = size(heightPercent, false, w, h, sw, sh, baseHeight);
            leftMargin = size(marginLeft != null ? marginLeft : margin, true, w, h, sw, sh, baseLeft);
            rightMargin = size(marginRight != null ? marginRight : margin, true, w, h, sw, sh, baseRight);
            topMargin = size(marginTop != null ? marginTop : margin, false, w, h, sw, sh, baseTop);
            bottomMargin = size(marginBottom != null ? marginBottom : margin, false, w, h, sw, sh, baseBottom);
            if (textSize != null && child instanceof TextView) {
                int px = size(textSize, false, w, h, sw, sh, -1);
                if (px > 0 && Math.abs(((TextView) child).getTextSize() - px) >= 1f) {
                    ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                }
            }
        }

        /** The pixels for a percentage value, or fallback when there is none or it cannot be read. */
        private static int size(String value, boolean horizontal, int w, int h, int sw, int sh, int fallback) {
            if (value == null) {
                return fallback;
            }
            String v = value.trim().toLowerCase();
            int percentAt = v.indexOf('%');
            if (percentAt <= 0) {
                return fallback;
            }
            float percent;
            try {
                percent = Float.parseFloat(v.substring(0, percentAt));
            } catch (NumberFormatException e) {
                return fallback;
            }
            String base = v.substring(percentAt + 1);
            int of;
            if (base.equals("sw")) {
                of = sw;
            } else if (base.equals("sh")) {
                of = sh;
            } else if (base.equals("w")) {
                of = w;
            } else if (base.equals("h")) {
                of = h;
            } else {
                of = horizontal ? w : h;
            }
            if (of <= 0) {
                // This layout's own size is not known yet (unspecified measure).
                return fallback;
            }
            return Math.round(of * percent / 100f);
        }
    }
}
