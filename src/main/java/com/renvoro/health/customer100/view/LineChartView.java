/*
 * Draws a line chart of float values as a custom Android view. setData copies the points and
 * scales them by 100 into ints for the min and max range, and resetParam turns the dp sizes into
 * pixels and rebuilds the animator. The first onDraw after that builds the point coordinates and
 * the line path through setupLine. All drawing happens on a canvas shifted down so that y = 0 is
 * the chart baseline and points sit at negative y. Touching a point marks its Data as checked,
 * draws it larger and reports its window position to an OnItemClickListener, while playAnim
 * reveals the line and points step by step.
 */
package com.renvoro.health.customer100.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChartView extends View {
	//画笔：线条、数据点、数据点白色外圈、表格、刻度、数据点值
	private Paint linePaint, pointPaint, pointPaintWhite, tablePaint, textRulerPaint, textPointPaint;
	/**
	 * setupLine builds linePath once per reset and it is then drawn every frame; tablePath holds
	 * the horizontal table lines. Both are cleared only in resetParam.
	 */
	private Path linePath, tablePath;
	/**
	 * Pixel coordinates of the points in the shifted canvas. resetParam sizes the array to the
	 * data count and setupLine fills it, so entries stay null until the first draw after a reset.
	 */
	private Point[] linePoints;//数据点坐标
	/**
	 * Height of one ruler text line; getViewDrawHeight subtracts it from the measured height so a
	 * label row stays free below the baseline.
	 */
	private float fontTotalHeightPx;	//字体高度px
	private int whiteColor = Color.parseColor("#ffffff");
	private int width, height;
	private ValueAnimator valueAnimator;

	int[] GRADIENT_LINE_ONE = { Color.parseColor("#0fa5d3"), Color.parseColor("#cfedf7") };
	int[] GRADIENT_LINE_TWO = { Color.parseColor("#ff7275"), Color.parseColor("#ffd0d1") };

	private boolean  isLineTwo = false;

    private boolean isDrawRulerXText = true;//是否绘制x坐标上日期的文本

	private List<Data> dataList = new ArrayList<>();
	/**
	 * Both use the scaled draw value (the Data value times 100, cut to an int), so 72.5 is stored
	 * as 7250.
	 */
	private int maxValue, minValue;			//最大、最小值
	/**
	 * Pixel values derived in resetParam; onMeasure also overwrites stepSpace when the chart
	 * matches the parent width.
	 */
	private int
			stepStart, stepEnd,				//x轴开始、结束位置
			topSpace, bottomSpace,			//线到表格上、下的距离
			stepSpace;						//点到点间距 px

	//下面带DP的值使用时需要dip2px(...)转换
	private int stepSpaceDefault = 1,
			stepSpaceDP = stepSpaceDefault,	//点到点间距 dp
			topSpaceDP = 10,				//线到表格上的距离
			bottomSpaceDP = 10,				//线到表格下的距离
			tablePaddingDP = 20,	//表格两端边距
			tablePaddingLeftDP = 20,	//表格左端边距
			tablePaddingRightDP = 20,	//表格右端边距
			tablePaddingTopDP = 0,	//表格上端边距
			tablePaddingBottomDP = 15,	//表格下端边距
            rulerValueDefault = 15,
			rulerValue = rulerValueDefault,					//刻度的表示的值
			rulerValuePaddingDP = 0;			//刻度文本距离表格间隔
	/**
	 * Pixel copies of the matching DP fields, filled by resetParam.
	 */
	private int 
			tablePadding, tablePaddingLeft, tablePaddingRight, tablePaddingTop, tablePaddingBottom, 
			rulerValuePadding;
	private float 
			heightPercent = 0.7f,
			lineWidthDP = 6;				//线条宽度 dp
	private int lineColor = Color.parseColor("#0fa5d3"),
			pointColor = Color.parseColor("#0fa5d3"),
			tableColor = Color.parseColor("#eaeaea");				//浅灰色
	private float pointWidthDefault = 8,
				pointWidthDP = pointWidthDefault;			//点宽度 dp 因为要双圆点圆形，所以点为点的直径
	private float tableWidthDP = 1;				//表格宽度 dp
	private int rulerTextColor = Color.parseColor("#666666");//深灰色
	private float
			rulerTextSizeSP = 10, pointTextSizeSP = 10;	//文字大小sp
	private int pointTextColor = Color.parseColor("#009688");//青绿色

	private boolean isShowTable = false;				//是否显示表格边框
	private boolean isBezierLine = false;    			// 设置线的类型 true=曲线， false=直线模式
	private boolean isCubePoint = false;    			// 设置点的样式 true=点， false=小圆圈模式
	private boolean isInitialized = false;				//是否已初始化
	/**
	 * True from playAnim until the animation ends; while it is true, drawLine and drawLinePoints
	 * draw only the fraction currentValue of the line and points.
	 */
	private boolean isPlayAnim = false;
	private boolean isShowValue = false;    			//是否显示具体数值
    /**
     * Animated fraction from 0 to 1, written by the animator listener and read while drawing.
     */
    private float currentValue = 0f;
    private boolean isAnimating = false;


	/**
	 * When true, onMeasure spreads the points over the offered width; when false, the view asks
	 * for just the width the points need.
	 */
	private boolean mIsParentWidth = true;

	/**
	 * These control whether drawTable strokes the top and bottom table lines; when a flag is off
	 * the path only moves there and leaves no line.
	 */
	private boolean mIsDrawTableLineUp = true;
	private boolean mIsDrawTableLineDown = true;

	public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// setupView reads the DP and SP fields once to build the paints, so later changes to those
		// fields change radii and sizes computed at draw time but not the paint settings.
		setupView();
	}
	
	public LineChartView(Context context) {
		this(context, null);
	}
	
	public LineChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	// Paints; Paths; FontMetrics 设置
	private void setupView() {
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(dip2px(lineWidthDP));

		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);
		pointPaint.setStyle(Paint.Style.FILL);
		pointPaint.setColor(pointColor);
		pointPaint.setStrokeWidth(dip2px(pointWidthDP));
		
		pointPaintWhite = new Paint();
		pointPaintWhite.setAntiAlias(true);
		pointPaintWhite.setStyle(Paint.Style.FILL);
		pointPaintWhite.setColor(whiteColor);
		pointPaintWhite.setStrokeWidth(dip2px(pointWidthDP));
		
		tablePaint = new Paint();
		tablePaint.setAntiAlias(true);
		tablePaint.setStyle(Paint.Style.STROKE);
		tablePaint.setColor(tableColor);
		tablePaint.setStrokeWidth(dip2px(tableWidthDP));
		
		textRulerPaint = new Paint();
		textRulerPaint.setAntiAlias(true);
		textRulerPaint.setStyle(Paint.Style.FILL);
		textRulerPaint.setTextAlign(Paint.Align.CENTER);
		textRulerPaint.setColor(rulerTextColor);
		textRulerPaint.setTextSize(sp2px(rulerTextSizeSP));
		
		textPointPaint = new Paint();
		textPointPaint.setAntiAlias(true);
		textPointPaint.setStyle(Paint.Style.FILL);
		textPointPaint.setTextAlign(Paint.Align.CENTER);
		textPointPaint.setColor(pointTextColor);
		textPointPaint.setTextSize(sp2px(pointTextSizeSP));
		
		
		linePath = new Path();
		tablePath = new Path();
		
		//初始化参数
		resetParam();
	}

	// 初始化动画
	private void initAnim() {
		//Build the animation
		valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(dataList.size() * 150);
		// Duration grows by 150 ms per point, so 7 points take 1050 ms. resetParam calls this, so
		// the animator is rebuilt on every data or geometry change.
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Each animation frame stores the new fraction and requests a full redraw.
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				//Get the current value
				currentValue = (float) animation.getAnimatedValue();
				//Request the view to redraw
				postInvalidate();
			}
		});
        // The start and end callbacks fix currentValue at 0 and 1 and clear isPlayAnim at the end,
        // so later frames draw the full path without PathMeasure.
        valueAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                super.onAnimationStart(animation);
                currentValue = 0;
                isAnimating = true;
            }
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                currentValue = 1;
                isAnimating = false;
				isPlayAnim = false;
			}

		});
        // The reveal begins only after this 500 ms delay once playAnim calls start().
        valueAnimator.setStartDelay(500);
	}

    // 各组件尺寸设置
	private void resetParam() {
		// Both paths are cleared here because setupLine and drawTable only append to them; the
		// isInitialized = false below makes the next onDraw rebuild the line.
		linePath.reset();
		tablePath.reset();
		
		stepSpace = dip2px(stepSpaceDP);
		tablePadding = dip2px(tablePaddingDP);
        rulerValuePadding = dip2px(rulerValuePaddingDP);
        tablePaddingLeft = dip2px(tablePaddingLeftDP);
        tablePaddingRight = dip2px(tablePaddingRightDP);
        tablePaddingTop = dip2px(tablePaddingTopDP);
        tablePaddingBottom = dip2px(tablePaddingBottomDP);
		stepStart = 0;
		// x of the last point: 7 points with stepSpace 160 px give 960.
		stepEnd = stepStart + (stepSpace * (dataList.size() - 1));
		topSpace = dip2px(topSpaceDP);
		bottomSpace = dip2px(bottomSpaceDP);
		// Sized to the current data count and left with null entries until setupLine fills it.
		linePoints = new Point[dataList.size()];

        //获取文字的高度
		Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
		fontTotalHeightPx = fontMetrics.bottom - fontMetrics.top;
		// The animator is rebuilt here so its duration matches the new point count.
		initAnim();

        //重置初始化状态，关键！
		isInitialized = false;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);

		int widthAttr = MeasureSpec.getSize(widthMeasureSpec);
		if (mIsParentWidth) {
            // The gap is the width minus left and right table padding, split over the gaps between
            // points and rounded half up: 1080 px, 60 px paddings and 7 points give 960 / 6 = 160
            // px.
            float stepSpaceTemp = (float) (widthAttr - tablePaddingLeft - tablePaddingRight) / (dataList.size() - 1);
            stepSpaceTemp += 0.5f;//四舍五入
            setStepSpacePx((int) stepSpaceTemp);
		} else {
            // Otherwise the width comes from stepEnd, which resetParam computed with the dp step,
            // plus table and view padding.
            widthAttr = tablePadding + getTableEnd() + getPaddingLeft() + getPaddingRight();
        }

        int heightAttr = MeasureSpec.getSize(heightMeasureSpec);
        // Only an exact height gets the vertical view padding added, so the measured height
        // exceeds the spec by that padding; other modes keep the offered size.
        if (MeasureSpec.EXACTLY == heightModel) {
			heightAttr += getPaddingTop() + getPaddingBottom();

		}
		
		setMeasuredDimension(widthAttr, heightAttr);
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// width is the end of the line gradient and of the table lines; height places the x label
		// row.
		this.width = w;
		this.height = h;
	}
	
	@Override
	protected void onFinishInflate() {
		
		super.onFinishInflate();
	}

    // 绘制内容
	@Override
	protected void onDraw(Canvas canvas) {
		// The canvas is then moved down by the draw height, both spaces and the top padding, so y
		// = 0 is the baseline. getValueHeight results are negated to lift points above it, and
		// convertYCoordinates applies the same shift to touches.
		super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

		//设置画布位置
        canvas.translate(0, getViewDrawHeight() + topSpace + bottomSpace + tablePaddingTop);
        
        // 坐标系在原点，可以直接计算坐标点
		if (!isInitialized) {
			// Points are built on the first draw after resetParam, when the measured height that
			// getValueHeight needs is known.
			setupLine();
		}
		// The table is drawn first so the line and points appear above it.
		if (isShowTable) {
			drawTable(canvas);
		}

		if(isLineTwo){
            // A new horizontal gradient across the whole view width is built on each draw, so a
            // change to isLineTwo shows on the next redraw.
            Shader mShader = new LinearGradient(0, 0, width,0, GRADIENT_LINE_TWO, null, Shader.TileMode.CLAMP);
            linePaint.setShader(mShader);
        }else {
            Shader mShader = new LinearGradient(0, 0, width,0, GRADIENT_LINE_ONE, null, Shader.TileMode.CLAMP);
            linePaint.setShader(mShader);
        }
        // ===== 线条绘制，可按动画进度绘制
        drawLine(canvas);
        // ===== 数据点绘制
        drawLinePoints(canvas);

	}

    /**
     * 绘制Text
     *
     * @param canvas      画布
     * @param textPaint   Paint
     * @param text        绘制的内容
     * @param x           绘制的x坐标
     * @param y           绘制的y坐标
     */
	private void drawText(Canvas canvas, Paint textPaint, String text, float x, float y) {
		canvas.drawText(text, x, y, textPaint);
	}

	private void drawRulerYText(Canvas canvas, String text, float x, float y) {
        textRulerPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
        // Moving the baseline by half the text height minus the descent centres the text on y:
        // with top -28 and bottom 7 this gives y + 17.5 - 7 = y + 10.5.
        float baseline = y + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // Right aligned, so the text ends rulerValuePadding to the left of x.
        x = x - rulerValuePadding;
        drawText(canvas, textRulerPaint, text, x, baseline);
    }

	/**
	 * x轴的文本绘制
	 *
	 * @param canvas 画布
	 * @param text   X轴的文本
	 * @param x      X轴坐标
	 * @param y      Y轴坐标
	 */
    private void drawRulerXText(Canvas canvas, String text, float x, float y) {
        textRulerPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
        // Same vertical centring as the y labels, then moved down by rulerValuePadding.
        float baseline = y + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
		baseline = baseline + rulerValuePadding;
        drawText(canvas, textRulerPaint, text, x, baseline);
    }

    /**
     * 绘制数据点的文本
     *
     * @param canvas 画布
     * @param text   线点说明的文本内容
     * @param x      x轴坐标
     * @param y      y轴坐标
     */
    private void drawLinePointText(Canvas canvas, String text, float x, float y) {
        textPointPaint.setTextAlign(Paint.Align.CENTER);
        // The point's value sits with its baseline at the point's y, raised by rulerValuePadding
        // (0 by default).
        float baseline = y - rulerValuePadding;
        drawText(canvas, textPointPaint, text, x, baseline);
    }

	private int getTableStart() {
		// With the table shown, the first point moves right by tablePaddingLeft; otherwise it
		// starts at stepStart (0).
		return isShowTable ? stepStart + tablePaddingLeft : stepStart;
	}

	private int getTableEnd() {
		return isShowTable ? stepEnd + tablePaddingRight : stepEnd;
	}
	
	private void drawTable(Canvas canvas) {
        int stepEndTable = getTableEnd();

        //刻度最大值整除
		int rulerMaxCount = maxValue / rulerValue;
		// maxValue is rounded up to the next multiple of rulerValue, then one default step of 15
		// is added: 7250 with rulerValue 15 gives 483 remainder 5, so 484 × 15 + 15 = 7275. The
		// top table line is placed at the height of that value, above the highest point.
		int rulerMax;
		if (maxValue % rulerValue > 0) {
			rulerMax = rulerMaxCount + 1;
		} else {
			rulerMax = rulerMaxCount;
		}
		rulerMax = (rulerValue * rulerMax) + rulerValueDefault;
		//绘制表格横线
		tablePath.moveTo(stepStart, 0);
		// The bottom line lies on the baseline, from stepStart to the view width.
		if (mIsDrawTableLineDown) {
			tablePath.lineTo(width, 0);
		} else {
			tablePath.moveTo(width, 0);
		}

		//根据数值内容绘制表格横线
		tablePath.moveTo(stepStart, -(getValueHeight(rulerMax) + bottomSpace - 1));
		// The top line's y is the rulerMax height plus bottomSpace minus one pixel, negated for
		// the shifted canvas.
		if (mIsDrawTableLineUp) {
			tablePath.lineTo(width, -(getValueHeight(rulerMax) + bottomSpace - 1));
		} else {
			tablePath.moveTo(width, -(getValueHeight(rulerMax) + bottomSpace - 1));
		}

        int minRuler = minValue - (minValue > 0 ? 0 : minValue % rulerValue);
        int maxRuler = maxValue + rulerValue;

        // X labels are drawn only from here, so they appear only when the table is shown.
        canvas.drawPath(tablePath, tablePaint);
        drawRulerXValue(canvas);// x轴的数据
	}

	private void drawRulerXValue(Canvas canvas){
        if (linePoints != null && isDrawRulerXText) {
			// The origin sits at draw height plus both spaces, so when height equals the measured
			// height this gives half of fontTotalHeightPx and centres labels in the text row below
			// the baseline.
			int y = (int) ((height - (getViewDrawHeight() + topSpace + bottomSpace)) / 2f);
            //绘制标注文本
            for (int i = 0; i < linePoints.length; i++) {
                Point point = linePoints[i];
				//点为空时跳出
                if (point == null) {
                    // A null point means setupLine has not filled the array, so labelling stops at
                    // the first gap.
                    return;
                }
                drawRulerXText(canvas, dataList.get(i).getXName(), linePoints[i].x, y);
            }
        }
    }

    // 线条绘制
	private void drawLine(Canvas canvas) {
		if (isPlayAnim) {
			Path dst = new Path();
			PathMeasure measure = new PathMeasure(linePath, false);
			// A new path is cut from the start of linePath up to currentValue of its length: at
			// 0.25 on a 1000 px path the first 250 px are drawn.
			measure.getSegment(0, measure.getLength() * currentValue, dst, true);
			canvas.drawPath(dst, linePaint);
		} else {
			canvas.drawPath(linePath, linePaint);
		}
	}
	
	private void drawLinePoints(Canvas canvas) {

		if (linePoints != null) {
			float pointWidth = getPointWidth();
			float pointWidthWhite = getPointWidthWhite();

			int canvasCount = linePoints.length;
			if (isPlayAnim) {
				// Points appear with the line: 7 points at currentValue 0.5 show round(3.5) = 4
				// points.
				canvasCount = Math.round(currentValue * linePoints.length);
			}
			
			for (int i = 0; i < canvasCount; i++) {
				Point point = linePoints[i];
				//点为空时跳出
				if (point == null) {
					return;
				}
				// Dot mode draws a single point sized by the stroke width set on pointPaint in
				// setupView.
				if (isCubePoint) {
					// 模式为点的话
					canvas.drawPoint(point.x, point.y, pointPaint);
				} else {
					// 模式为小圆圈的话
					if (dataList.get(i).isChecked()) {
						// Checked points use radii 1.5 dp larger: with pointWidthDP 8 a normal
						// point has a 4 dp fill and a 5.5 dp white ring, a checked one 5.5 dp and
						// 7 dp.
						drawDoubleCircle(canvas, getPointWidthBig(), getPointWidthWhiteBig(), point);
					}else {
						drawDoubleCircle(canvas, getPointWidth(), getPointWidthWhite(), point);
					}
				}
				if (isShowValue) {
					// The label shows the raw float value, not the scaled draw value.
					drawLinePointText(canvas, String.valueOf(dataList.get(i).getValue()), point.x, point.y);
				}
			}
		}
	}

	private float getPointWidth() {
		return dip2px(pointWidthDP / 2);
	}

	private int getPointWidthWhite() {
		// Rounded to whole pixels by dip2px, so the white ring is about 1.5 dp wide.
		return dip2px((pointWidthDP / 2) + 1.5f);
	}
	
	private float getPointWidthBig() {
		return dip2px((pointWidthDP + 3) / 2);
	}

	private int getPointWidthWhiteBig() {
		return dip2px(((pointWidthDP+3) / 2) + 1.5f);
	}
	
	private void drawDoubleCircle(Canvas canvas, float pointWidth, float pointWidthWhite, Point point) {
		// White is drawn first and the coloured circle on top, so only an outer white ring stays
		// visible.
		canvas.drawCircle(point.x, point.y, pointWidthWhite, pointPaintWhite);
		canvas.drawCircle(point.x, point.y, pointWidth, pointPaint);
	}

    /**
     * 由当前值、最小最大值，计算出来一个百分比。最后用到了View的高度换算。
     *
     * @param value 当前用到的值
     * @return 由当前值返回相应的高度
     */
    private int getValueHeight(int value) {
		// Maps a draw value linearly between minValue and maxValue onto the draw height, then adds
		// bottomSpace and rounds: min 5000, max 9000, value 7000 and 200 px give 100 px plus
		// bottomSpace. Equal min and max put every point at bottomSpace.
		float valueRange = Math.abs(maxValue - minValue);
		float valuePercent = valueRange == 0 ? 0f : (Math.abs(value - minValue) * 100f / (valueRange * 100f));
		return (int) ((getViewDrawHeight() * valuePercent) + bottomSpace + 0.5f);
	}
	
	private float getViewDrawHeight() {
		// The span that values from minValue to maxValue fill; it reads getMeasuredHeight, so it
		// needs a finished measure pass.
		return (getMeasuredHeight() - fontTotalHeightPx - topSpace - bottomSpace);
	}

	private void setupLine() {
		// An empty list leaves the path empty and isInitialized false, so each draw tries again.
		if (!dataList.isEmpty()) {
            //获取有效宽度
			int stepTemp = getTableStart();
			Data data;
            //点是按照值的百分比来
			Point pre, next;

			pre = new Point();
			data = dataList.get(0);
			pre.set(stepTemp, -getValueHeight(data.getDrawValue()));
			linePoints[0] = pre;
            //第0个点位置作路线开始move
            linePath.moveTo(pre.x, pre.y);

			// A single point only moves the path, so no line is stroked and just the point is
			// drawn.
			if (dataList.size() == 1) {
				isInitialized = true;
			} else {
				for (int i = 1; i < dataList.size(); i++) {
					data = dataList.get(i);
					next = new Point();

					stepTemp += stepSpace;
					next.set(stepTemp, -getValueHeight(data.getDrawValue()));
					if (isBezierLine) {
						// Both control points sit halfway across the step, one at the previous
						// height and one at the next, giving an S curve that is flat at each
						// point: from (0,-100) to (160,-40) the controls are (80,-100) and
						// (80,-40).
						int cW = pre.x + stepSpace / 2;
						Point p1 = new Point();
						p1.set(cW, pre.y);
						Point p2 = new Point();
						p2.set(cW, next.y);
                        linePath.cubicTo(p1.x, p1.y, p2.x, p2.y, next.x, next.y);
					} else {
                        linePath.lineTo(next.x, next.y);
					}
					pre = next;
					linePoints[i] = next;
				}
				isInitialized = true;
			}
		}
	}

    /**
     * dip转换px
     */
	private int dip2px(float dipValue) {
		// Adding 0.5 before cutting to int rounds half up for positive values: 6 dp at density
		// 2.75 is 16.5 + 0.5 = 17 px.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(独立像素)
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    private int sp2px(float spValue) {
        // Uses scaledDensity, so text follows the user's font size setting as well as screen
        // density.
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Used by setData and the geometry setters: parameters and paths are rebuilt first, then a new
     * measure pass and a redraw are requested.
     */
    private void refreshLayout() {
		//计算基础数据
		resetParam();
		//重新绘制
		requestLayout();
		postInvalidate();
	}

	/**
	 * Requests layout and a redraw without resetting the paths, so the points stay and only the
	 * checked state changes their look.
	 */
	private void refreshData2Layout() {
		//重新绘制，否则当前点击不被标记
		requestLayout();
		postInvalidate();
	}
	
	/**
	 * 通知数据改变,必须调用
	 * 
	 */
	public final void notifyDataSetChanged() {
		//重新布局
		refreshLayout();
	}
	
	public void setData(List<Data> dataList) {
		// A null list throws; an empty list is ignored and the previous data stays.
		if(dataList == null)
			throw new RuntimeException("dataList cannot is null!");
		if (!dataList.isEmpty()) {
			this.dataList.clear();
			this.dataList.addAll(dataList);

			// Max and min compare scaled draw values, so the range is in the same units as
			// getValueHeight.
			maxValue = Collections.max(this.dataList, new Comparator<Data>() {
				@Override
				public int compare(Data lhs, Data rhs) {
					return lhs.getDrawValue() - rhs.getDrawValue();
				}
			}).getDrawValue();
			//最大值为0时，设置成默认10
			if (maxValue == 0) {
				// A zero maximum becomes 10, or 0.1 in Data units, so a list of zeros still has a
				// range of 0 to 10.
				maxValue = 10;
			}
			minValue = Collections.min(this.dataList, new Comparator<Data>() {
				@Override
				public int compare(Data lhs, Data rhs) {
					return lhs.getDrawValue() - rhs.getDrawValue();
				}
			}).getDrawValue();


			refreshLayout();
		}
	}

	public void setData(List<Data> dataList, float maxValue, float minValue) {
        if (dataList == null)
            throw new RuntimeException("dataList cannot is null!");
        if (!dataList.isEmpty()) {
            this.dataList.clear();
            this.dataList.addAll(dataList);

            // The given bounds go through Data so they are scaled and cut like the points: 80f
            // becomes 8000.
            this.maxValue = new Data(maxValue).getDrawValue();
            //最大值为0时，设置成默认10
            if (this.maxValue == 0) {
                this.maxValue = 10;
            }
            this.minValue = new Data(minValue).getDrawValue();

            refreshLayout();
        }
	}
	
	/**
	 * 设置表格是否展示，默认false 不展示
	 * 
	 * @param showTable
	 */
	public void setShowTable(boolean showTable) {
		isShowTable = showTable;
		refreshLayout();
	}

	/***
	 * 设置平滑线 or 直线
	 * @param isBezier
	 */
	public void setBezierLine(boolean isBezier) {
		isBezierLine = isBezier;
		refreshLayout();
	}
	
	public void setCubePoint(boolean isCube) {
		isCubePoint = isCube;
		refreshLayout();
	}

    /**
     * 设置刻度值的间隔，值太小会导致刻度密集排列
     *
     * @param space 间隔值
     */
    public void setRulerYSpace(int space) {
        // Zero or less falls back to 15; the step is in the same scaled units as maxValue.
        this.rulerValue = (space <= 0 ? rulerValueDefault : space);
        refreshLayout();
    }
	/***
	 * 设置点、点之间的间距
	 * 
	 * @param dp
	 */
	public void setStepSpace(int dp) {
		// Spacing below 1 dp becomes 1 dp; while the chart matches the parent width, onMeasure
		// replaces the resulting pixel spacing.
		this.stepSpaceDP = (dp < stepSpaceDefault ? stepSpaceDefault : dp);
		refreshLayout();
	}
	
	/***
	 * 设置点宽度
	 * 
	 * @param dp
	 */
	public void setPointWidth(float dp) {
		this.pointWidthDP = (dp <= 0 ? pointWidthDefault : dp);
		refreshLayout();
	}

	/**
	 * 展示动画
	 */
	public void playAnim() {
        isPlayAnim = true;
		//如果当前没有在播放动画
		if(!isAnimating) {
			if (valueAnimator != null) {
                valueAnimator.start();
            }
		}
	}

	/**
	 * Takes effect on the next redraw; no redraw is requested here, and the same holds for the
	 * flag setters below.
	 */
	public void setShowValue(boolean showValue) {
		isShowValue = showValue;
	}

	/**
	 * 设置是否使用第二种线条渐变色
	 * @param isLineTwo
	 */
	public void setLineTwo(boolean isLineTwo){
	    this.isLineTwo = isLineTwo;
    }

    /**
     * 设置是否要绘制x坐标上日期的文本
     * @param isDrawRulerXText
     */
    public void setDrawRulerXText(boolean isDrawRulerXText){
	    this.isDrawRulerXText = isDrawRulerXText;
    }

	/**
	 * 是否匹配父控件宽度
	 * @param isParentWidth
	 */
	public void setMatchParentWidth(boolean isParentWidth) {
		// Read in onMeasure, so it applies on the next layout pass.
		this.mIsParentWidth = isParentWidth;
	}

    /**
     * 设置线的间距
     * @param px
     */
	private void setStepSpacePx(int px) {
		// Pixel spacing from onMeasure, skipping the dp conversion and the 1 dp minimum.
		this.stepSpace = px;
	}

	public void setDrawTableLineUp(boolean drawTableLineUp) {
		this.mIsDrawTableLineUp = drawTableLineUp;
	}

	public void setDrawTableLineDown(boolean drawTableLineDown) {
		this.mIsDrawTableLineDown = drawTableLineDown;
	}

	// 数据点
	public static class Data implements Checkable{
		@Nullable
		Object tag;
		@Nullable
		Object tag2;

		float value;
		String xName = "null";

		/**
		 * 创建一个数据点
		 *
		 * @param value 数据点的值
		 */
		public Data(float value) {
			this.value = value;
		}

		/**
		 * 创建一个数据点
		 *
		 * @param value 数据点的值
		 * @param xName X轴的标题显示数据
		 */
		public Data(float value, String xName) {
			this.value = value;
			this.xName = xName;
		}

		public Data(float value, String xName, @Nullable Object tag) {
			this.value = value;
			this.xName = xName;
			this.tag = tag;
		}

		public Data(float value, String xName, @Nullable Object tag, @Nullable Object tag2) {
			this.value = value;
			this.xName = xName;
			this.tag = tag;
			this.tag2 = tag2;
		}

		public float getValue() {
			return value;
		}

		public String getXName() {
			return xName;
		}

		public void setXName(String xName) {
			this.xName = xName;
		}

		/**
		 * Scales to hundredths and cuts toward zero: 72.519 becomes 7251 and -0.005 becomes 0.
		 */
		private int getDrawValue() {
			return (int) (value * 100);
		}

		//region Checkable支持相关
		private boolean mIsChecked = false;

		/**
		 * Only stored here; checkedItemNewWay makes sure one item in the list is checked at a
		 * time.
		 */
		@Override
		public void setChecked(boolean checked) {
			mIsChecked = checked;
		}

		@Override
		public boolean isChecked() {
			return mIsChecked;
		}

		@Override
		public void toggle() {
			mIsChecked = !mIsChecked;
		}
		//endregion

		//region Util
		private static Comparator<Data> sDataComparator = new Comparator<Data>() {
			// Compares scaled ints, so values less than 0.01 apart can compare equal.
			@Override
			public int compare(Data lhs, Data rhs) {
				return lhs.getDrawValue() - rhs.getDrawValue();
			}
		};

		/**
		 * These return the raw float of the largest or smallest point; Collections.max and min
		 * throw NoSuchElementException on an empty list.
		 */
		public static float getMaxValue(List<Data> dataList) {
			return Collections.max(dataList, sDataComparator).getValue();
		}
		public static float getMinValue(List<Data> dataList) {
			return Collections.min(dataList, sDataComparator).getValue();
		}
		//endregion

		@Nullable
		public Object getTag() {
			return tag;
		}

		public void setTag(@Nullable Object tag) {
			this.tag = tag;
		}

		@Nullable
		public Object getTag2() {
			return tag2;
		}

		public void setTag2(@Nullable Object tag2) {
			this.tag2 = tag2;
		}

		@Override
		public String toString() {
			return "Data{" +
					"value=" + value +
					", xName='" + xName + '\'' +
					", tag=" + tag +
					", tag2=" + tag2 +
					", mIsChecked=" + mIsChecked +
					'}';
		}
	}

	// 绘制渐变范围
	private void drawGradientShape(Canvas canvas) {
		Paint paint = new Paint();
		Shader mShader = new LinearGradient(0, 0, width,0, GRADIENT_DEFAULT, null, Shader.TileMode.CLAMP);
		paint.setShader(mShader);
		// Fills a horizontal gradient from the top of the draw area down to 2 dp above the
		// baseline, across the canvas width.
		canvas.drawRect(0,-(getViewDrawHeight() +bottomSpace + topSpace-dip2px(2)) , canvas.getWidth(), -dip2px(2), paint);
	}

	int[] GRADIENT_DEFAULT = { Color.parseColor("#00FFFFFF"), Color.parseColor("#A5FFFFFF") };
	int[] GRADIENT_TEST_1 = { Color.parseColor("#000022ff"), Color.parseColor("#a50022ff") };
	int[] GRADIENT_TEST_2 = { Color.parseColor("#00ff0004"), Color.parseColor("#a5ff0004") };
	int[] GRADIENT_TEST_3 = { Color.parseColor("#0000ff0d"), Color.parseColor("#a500ff0d") };

	/**
	 * Returns a new paint whose shader runs the given colours across the view width.
	 */
	private Paint getPaintShader(int[] gradient) {
		Paint paint = new Paint();
		Shader mShader = new LinearGradient(0, 0, width,0, gradient, null, Shader.TileMode.CLAMP);
		paint.setShader(mShader);
		return paint;
	}

	//region --event
	private int[] mLocationTemp = { 0, 0 };

	/**
	 * 按下或滑动到数据点上时选中该点并回调点击监听
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
			//用户触碰屏幕
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				float touchX = event.getX();
				// The touch y is moved into the shifted drawing coordinates so it can be compared
				// with linePoints directly.
				float touchY = convertYCoordinates(event.getY());
				float touchYWithOffsets = event.getY();

				for (int i = 0; i < linePoints.length; i++) {
					// 判断是否处于点范围内
					boolean selected = linePoints[i] != null && isInCirclePoint((int) touchX, (int) touchY, linePoints[i].x, linePoints[i].y, dip2px(pointWidthDP));
					// The hit radius is the full pointWidthDP in pixels, twice the drawn fill
					// radius: 8 dp at density 3 gives 24 px, so a touch 20 px away still selects.
					if (selected) {
						checkedItem(dataList.get(i));
						getLocationInWindow(mLocationTemp);
						// Window coordinates add the view's window offset to the point's x and to
						// its y shifted back out of the drawing coordinates.
						final float xPos = mLocationTemp[0] + linePoints[i].x;
						final float yPos = mLocationTemp[1] + convertYCoordinates2View(linePoints[i].y);
						// The default listener does nothing, so this call needs no null check
						// unless a caller sets null.
						mOnItemClickListener.onItemClick(xPos, yPos, dataList.get(i));
						// A redraw makes the checked point larger; only the first hit point is
						// handled.
						refreshData2Layout();
						break;
					}
				}
				// Consuming DOWN makes the view receive the later MOVE events, so dragging across
				// points keeps selecting them.
				return true;

			//用户离开屏幕时重绘
			case MotionEvent.ACTION_UP:
				// Release only redraws; the selection stays.
				invalidate();
                return true;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}


	/**
	 * 判断手指按住的点是否包含在这个圆内
	 * 
	 * @param touchX
	 *            手指的X位置
	 * @param touchY
	 *            手指的Y位置
	 * @param pointX
	 *            圆心点的X位置
	 * @param pointY
	 *            圆心点的Y位置
	 * @param r
	 *            圆的半径
	 * @return
	 */
	public boolean isInCirclePoint(int touchX, int touchY, int pointX, int pointY, float r) {
		int tempX = Math.abs(pointX - touchX);
		int tempY = Math.abs(pointY - touchY);
		// The distance is cut to whole pixels before the check, so 24.9 counts as 24, and the
		// check includes the edge.
		int tempZ = (int) Math.sqrt(Math.pow(tempX, 2) + Math.pow(tempY, 2));

		return tempZ <= r;
	}

	private float convertYCoordinates(float srcY) {
		// Undoes the translate in onDraw; convertYCoordinates2View applies it again.
		return srcY - (getViewDrawHeight() + topSpace + bottomSpace + tablePaddingTop);
	}

	private float convertYCoordinates2View(float srcY) {
		return (getViewDrawHeight() + topSpace + bottomSpace + tablePaddingTop) + srcY;
	}

	/**
	 * 点击监听
	 */
	public interface OnItemClickListener {
		/**
		 * @param x    数据点在窗口中的x坐标
		 * @param y    数据点在窗口中的y坐标
		 * @param data
		 */
		void onItemClick(float x, float y, Data data);
	}

	private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(float x, float y, Data data) {

		}
	};

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	private Data mCurrentChecked = null;

	private void checkedItem(Data pointData) {
		checkedItemNewWay(pointData, dataList);
	}

	private void checkedItemNewWay(Data pointData, List<Data> list) {
		// 取消掉选中的
		for (Data data : list) {
			// Every item is cleared first, so only pointData stays checked.
			data.setChecked(false);
		}
        // 给Item选中，切换属性和视觉效果
		pointData.setChecked(true);
	}

	public int getDataListIndex(Data data) {
		// indexOf uses equals, which Data does not override, so only the same instance is found.
		return data == null ? -1 : dataList.indexOf(data);
	}

	public void setCurrentCheckedLast() {
		// With an empty list dataList.get(-1) throws, and the same holds for getLastData.
		checkedItem(dataList.get(dataList.size() - 1));
	}

	public Data getLastData() {
		return dataList.get(dataList.size() - 1);
	}
//endregion
}
