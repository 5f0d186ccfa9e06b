// Stand-in for the shizhefei ViewPagerIndicator library (not served by any registry here): a coloured bar as wide as the selected tab's text.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/** A bar of one colour, height pixels thick, as wide as the text of the selected tab. */
public class TextWidthColorBar extends ColorBar {
    private final Indicator indicator;

    public TextWidthColorBar(Context context, Indicator indicator, int color, int height) {
        super(context, color, height);
        this.indicator = indicator;
    }

    /** The TextView whose text sets the width: the tab view itself or its first TextView. */
    public TextView getTextView(int position) {
        return findTextView(indicator.getItemView(position));
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int getWidth(int position, View tabView) {
        TextView textView = getTextView(position);
        if (textView == null || textView.getText() == null) {
            return super.getWidth(position, tabView);
        }
        int width = (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
        return tabView == null ? width : Math.min(width, tabView.getWidth());
    }
}
