/*
 * Custom title bar view that inflates a layout with a left area, a right area, a centered title
 * and an unread-count view, then configures them from XML attributes. Construction reads the
 * status bar height first, so that setTranslucentBarMode can pad the root layout by it. Each side
 * shows either an image or a TextView built in code. setLeftTextMode and setRightTextMode create
 * that TextView and hide the image, and setLeftText and setRightText attach it to its side's
 * layout on first use. Background setters act on the inner root and content layouts rather than on
 * this view itself.
 */
package com.cn.alrelio.common.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.alrelio.common.R;

/**
 * Title Bar
 * 包含 左图按钮，右图按钮 ，中间标题
 *
 */
/*
        UnReadCount
              |
    Image(left)   Image(right)
             title
 */
public class SimpleTitleBar extends RelativeLayout {

    private ImageView leftImage;
    private RelativeLayout leftLayout;
    private TextView leftText;

    private ImageView rightImage;
    private RelativeLayout rightLayout;
    private TextView rightText;

    private TextView titleView;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;

    /**
     * Pixel height from getStatusBarHeight, or -1 when it could not be read; it is used only as
     * top padding in translucent mode.
     */
    private int statusBarHeight;

    /**
     * Inflated from the layout but never set by this class; callers reach it through
     * getRightUnReadCount.
     */
    private TextView rightUnReadCount;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before init, because setStyle may call setTranslucentBarMode, which reads this
        // field.
        statusBarHeight = getStatusBarHeight(context);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates with this view as parent, so the layout's views become its children and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.simple_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
        titleView = findViewById(R.id.title);
        rootLayout = findViewById(R.id.root);
        contentLayout = findViewById(R.id.content);
        rightUnReadCount = findViewById(R.id.right_unread_count_point);

        setStyle(context, attrs);
    }

    private void setStyle(Context context, AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, the inflated layout's defaults
        // stay as they are.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleBar);
            // title
            String title = typedArray.getString(R.styleable.SimpleTitleBar_simpleTitleBar_title);
            titleView.setText(title);
            int color = typedArray.getColor(R.styleable.SimpleTitleBar_simpleTitleBar_title_color, Color.BLACK);
            titleView.setTextColor(color);
            // Title size is fixed at 18 regardless of attributes; the one-argument
            // TextView.setTextSize takes the value in sp.
            titleView.setTextSize(18);

            // TranslucentBar mode
            boolean mode = typedArray.getBoolean(R.styleable.SimpleTitleBar_simpleTitleBar_translucentBarMode, false);
            setTranslucentBarMode(mode);

            // left text or drawable
            boolean leftIsText = typedArray.getBoolean(R.styleable.SimpleTitleBar_simpleTitleBar_leftIsText, false);
            // Text mode adds a new TextView to leftLayout next to the existing image;
            // setLeftTextMode then keeps this TextView, since it is no longer null, and hides the
            // image.
            if (leftIsText) {
                String leftTextStr = typedArray.getString(R.styleable.SimpleTitleBar_simpleTitleBar_left_text);
                int colorLeftText = typedArray.getColor(R.styleable.SimpleTitleBar_simpleTitleBar_left_text_color, Color.BLACK);
                leftText = new TextView(getContext());
                leftText.setText(leftTextStr);
                leftText.setTextColor(colorLeftText);
                leftText.setTextSize(12);
                leftLayout.addView(leftText);
                setLeftTextMode(true);
            } else {
                // left image
                Drawable lDrawable = typedArray.getDrawable(R.styleable.SimpleTitleBar_simpleTitleBar_left_image);
                // A missing drawable leaves the layout's own image in place.
                if (lDrawable != null) leftImage.setImageDrawable(lDrawable);
            }

            // right text or drawable
            boolean rightIsText = typedArray.getBoolean(R.styleable.SimpleTitleBar_simpleTitleBar_rightIsText, false);
            if (rightIsText) {
                String rightTextStr = typedArray.getString(R.styleable.SimpleTitleBar_simpleTitleBar_right_text);
                int colorRightText = typedArray.getColor(R.styleable.SimpleTitleBar_simpleTitleBar_right_text_color, Color.BLACK);
                rightText = new TextView(getContext());
                rightText.setText(rightTextStr);
                rightText.setTextColor(colorRightText);
                rightText.setTextSize(12);
                rightLayout.addView(rightText);
                setRightTextMode(true);
            } else {
                // right image
                Drawable rDrawable = typedArray.getDrawable(R.styleable.SimpleTitleBar_simpleTitleBar_right_image);
                if (rDrawable != null) rightImage.setImageDrawable(rDrawable);
            }

            Drawable bgDrawable = typedArray.getDrawable(R.styleable.SimpleTitleBar_simpleTitleBar_background);
            // The same drawable goes on both the content and root layouts, so the padded
            // status-bar area in translucent mode shares the background.
            if (bgDrawable != null) {
                contentLayout.setBackgroundDrawable(bgDrawable);
                rootLayout.setBackgroundDrawable(bgDrawable);
            }
            // Recycled only inside the attrs branch, where the array was obtained.
            typedArray.recycle();
        }
    }

    /**
     * 设置透明状态栏模式（顶部留出状态栏高度）
     *
     * @param isTranslucentBarMode 透明模式
     */
    public void setTranslucentBarMode(boolean isTranslucentBarMode) {
        // Padding is applied only on API 19 and above; otherwise, and whenever the mode is turned
        // off, all padding on the root layout is reset to zero.
        if (isTranslucentBarMode && isAbleTranslucentBar()) {
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 检测是不是 支持 透明SystemBar
     */
    public boolean isAbleTranslucentBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 设置 左边响应 onclick
     *
     * @param listener
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * 设置 左边 ClickAble
     *
     * @param e
     */
    public void setLeftLayoutClickAble(boolean e) {
        leftLayout.setClickable(e);
    }

    /**
     * 设置 左 图片资源的id 出现
     */
    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    /**
     * 设置 右边 Clickable响应
     *
     * @param listener
     */
    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /**
     * 设置 右边 ClickAble
     *
     * @param e
     */
    public void setRightLayoutClickAble(boolean e) {
        rightLayout.setClickable(e);
    }

    /**
     * 设置 右边 整体 布局 显示与隐藏
     *
     * @param e
     */
    public void setRightLayoutVisibility(int e) {
        rightLayout.setVisibility(e);
    }

    /**
     * 设置 右图片资源的id 出现,仍然 显示
     */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    /**
     * 设置 右图片 使用 的是 本地的 drawable
     *
     * @param drawable
     */
    public void setRightImageDrawable(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
    }

    /**
     * 设置 左 文字模式
     *
     * @param isTextMode
     */
    public void setLeftTextMode(boolean isTextMode) {
        // Creates the TextView lazily but does not attach it; setLeftText adds it to leftLayout.
        // Turning text mode off shows the image again but leaves any attached text in place.
        if (isTextMode) {
            if (leftText == null) {
                leftText = new TextView(getContext());
            }
            leftImage.setVisibility(GONE);
        } else {
            leftImage.setVisibility(VISIBLE);
        }

    }

    public void setLeftText(String content) {
        // Without an earlier setLeftTextMode(true) or the leftIsText attribute, leftText is null
        // and the call does nothing. The getParent check keeps the view from being added twice.
        if (leftText != null) {
            leftText.setText(content);
            if (leftText.getParent() == null) {
                leftLayout.addView(leftText);
            }
        }
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    /**
     * 设置 右文字模式  提供 给 添加消息模式
     *
     * @param isTextMode
     */
    public void setRightTextMode(boolean isTextMode) {
        // Works like setLeftTextMode: it lazily creates rightText, which setRightText then
        // attaches.
        if (isTextMode) {
            if (rightText == null) {
                rightText = new TextView(getContext());
            }
            rightImage.setVisibility(GONE);
        } else {
            rightImage.setVisibility(VISIBLE);
        }
    }

    public void setRightText(String content) {
        if (rightText != null) {
            rightText.setText(content);
            // Adds rightText only the first time, while it has no parent yet.
            if (rightText.getParent() == null) {
                rightLayout.addView(rightText);
            }
        }
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * 设置 标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置 标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置 背景 颜色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        // Overridden to color only the content layout. The root layout, including any status-bar
        // padding, keeps its background unless setRootBackgroundColor is called.
        contentLayout.setBackgroundColor(color);
    }

    /**
     * 设置根 Layout 背景颜色
     *
     * @param color
     */
    public void setRootBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    /**
     * 获取 状态栏 高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Stays -1 if any reflective step throws.
        int statusBarHeight = -1;
        try {
            // Reads the framework's internal dimen resource id by reflection, then converts that
            // resource to pixels with the caller's resources.
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int height = Integer.parseInt(localClass.getField("status_bar_height")
                    .get(localObject).toString());
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Exposes the unread-count view so callers can set its text and visibility directly.
     */
    public TextView getRightUnReadCount() {
        return rightUnReadCount;
    }
}
