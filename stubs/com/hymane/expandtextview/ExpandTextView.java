// Stand-in for the ExpandTextView library (com.hymane; not served by any registry here): text that shows only its first few lines until tapped, and all of it after.
package com.hymane.expandtextview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A content text and, under it, a hint ("展开" / "收起") shown only when the content runs past
 * minVisibleLines. Collapsed, the content is cut to minVisibleLines lines; a tap on the view
 * switches between collapsed and expanded.
 */
public class ExpandTextView extends LinearLayout {
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private final TextView content;
    private final TextView hint;
    private int minVisibleLines = 3;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setEllipsize(TextUtils.TruncateAt.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hint = new TextView(context);
        hint.setGravity(Gravity.END);
        hint.setText(EXPAND);
        hint.setVisibility(GONE);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        applyLines(false);
    }

    /** How many lines the collapsed view shows. */
    public void setMinVisibleLines(int lines) {
        minVisibleLines = Math.max(1, lines);
        applyLines(false);
    }

    public void setContent(String text) {
        content.setText(text);
        expanded = false;
        requestLayout();
    }

    public CharSequence getContent() {
        return content.getText();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    /** Shows the hint and cuts the content only when it has more lines than minVisibleLines. */
    private void applyLines(boolean overflow) {
        int maxLines = expanded || !overflow ? Integer.MAX_VALUE : minVisibleLines;
        if (content.getMaxLines() != maxLines) {
            content.setMaxLines(maxLines);
        }
        int visibility = overflow ? VISIBLE : GONE;
        if (hint.getVisibility() != visibility) {
            hint.setVisibility(visibility);
        }
        String label = expanded ? COLLAPSE : EXPAND;
        if (!label.contentEquals(hint.getText())) {
            hint.setText(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean overflow = false;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                    - content.getPaddingLeft() - content.getPaddingRight();
            CharSequence text = content.getText();
            if (width > 0 && text.length() > 0) {
                StaticLayout full = new StaticLayout(text, content.getPaint(), width,
                        Layout.Alignment.ALIGN_NORMAL, content.getLineSpacingMultiplier(),
                        content.getLineSpacingExtra(), content.getIncludeFontPadding());
                overflow = full.getLineCount() > minVisibleLines;
            }
        }
        applyLines(overflow);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
