// Stand-in for the MagicIndicator library (not served by any registry here): a (rounded) bar drawn under the current title that slides along as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bar spans the current title's width less xOffset on each side, sits yOffset above the
 * bottom edge and is lineHeight tall. Between pages it moves and resizes in proportion to the
 * scroll; with several colours, page i uses colour i (cycling), blended while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private float lineHeight;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private List<Integer> colors = new ArrayList<>(Arrays.asList(Color.BLACK));
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * MagicIndicator passes a list of PositionData objects here; this stub takes plain Rects of
     * the title bounds instead.
     */
    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    /**
     * Unlike MagicIndicator's LinePagerIndicator, this stub has no mode setting (wrap-content or
     * exact width), no line width and no start or end interpolators. It always spans the title
     * edges less xOffset and moves in straight proportion to positionOffset.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        int from = Math.max(0, Math.min(position, last));
        int to = Math.max(0, Math.min(position + 1, last));
        Rect a = titleBounds.get(from);
        Rect b = titleBounds.get(to);
        float f = positionOffset;
        line.left = a.left + (b.left - a.left) * f + xOffset;
        line.right = a.right + (b.right - a.right) * f - xOffset;
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        paint.setColor(color(from, to, f));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private int color(int from, int to, float f) {
        if (colors.isEmpty()) {
            return Color.BLACK;
        }
        int c1 = colors.get(from % colors.size());
        int c2 = colors.get(to % colors.size());
        return blend(c1, c2, f);
    }

    static int blend(int c1, int c2, float f) {
        int a = (int) (Color.alpha(c1) + (Color.alpha(c2) - Color.alpha(c1)) * f);
        int r = (int) (Color.red(c1) + (Color.red(c2) - Color.red(c1)) * f);
        int g = (int) (Color.green(c1) + (Color.green(c2) - Color.green(c1)) * f);
        int b = (int) (Color.blue(c1) + (Color.blue(c2) - Color.blue(c1)) * f);
        return Color.argb(a, r, g, b);
    }
}
