/*
 * Draws a ring with a 4 dp stroke: a light full circle, then a coloured arc that starts at the top
 * and runs clockwise for progress out of 100, with the number and a suffix optionally centred
 * inside. The setters only store values and call invalidate, and onDraw works out every position
 * again from the current width and height. Text sizes and paddings stay 0 until setTextSize and
 * setTextPadding are called.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条（满分 100），可在中间画出进度数字和“分”字
 */
public class RoundWidthNumberAndTextProgressBar extends View {

    private static final String TEXT = "分";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width in pixels, fixed when the view is constructed.
     */
    private final float roundWidth;
    /**
     * Used both as the arc's share of 100 and as the number drawn in the centre.
     */
    private int progress;
    private boolean drawText;
    private float numberSize, textSize;
    private float textPaddingLeft, textPaddingBottom;

    public RoundWidthNumberAndTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = dp(4);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    /**
     * @param numberSize 数字大小（sp）
     * @param textSize   “分”字大小（sp）
     */
    public void setTextSize(int numberSize, int textSize) {
        this.numberSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, numberSize, getResources().getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        invalidate();
    }

    /**
     * @param left   “分”字与数字的间距（dp）
     * @param bottom “分”字基线高出数字基线的距离（dp）
     */
    public void setTextPadding(int left, int bottom) {
        textPaddingLeft = dp(left);
        textPaddingBottom = dp(bottom);
        invalidate();
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the path, so the radius is reduced by half the stroke width to
        // keep the ring inside the view. Example: in a 100 x 80 view with an 8 px stroke, cx is
        // 50, cy is 40, the radius is 36 and the oval runs from 14 to 86 across and from 4 to 76
        // down.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#D1A671"));
        // -90 degrees is the top of the circle; a progress of 25 sweeps 90 degrees, ending at the
        // right-hand side.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

        if (drawText) {
            paint.setStyle(Paint.Style.FILL);
            String number = String.valueOf(progress);
            paint.setTextSize(numberSize);
            float numberWidth = paint.measureText(number);
            // ascent is negative and descent positive, so this centres the number's glyph box on
            // cy. Example: with ascent -28 and descent 7 the baseline is cy + 10.5.
            float baseline = cy - (paint.descent() + paint.ascent()) / 2;
            paint.setTextSize(textSize);
            // Starts the number so that the number, the gap and the suffix together are centred.
            // Example: widths of 40, 4 and 16 make 60, so left is cx - 30.
            float left = cx - (numberWidth + textPaddingLeft + paint.measureText(TEXT)) / 2;
            canvas.drawText(TEXT, left + numberWidth + textPaddingLeft, baseline - textPaddingBottom, paint);
            // The paint still has the suffix size set, so the number size is set again before the
            // number is drawn.
            paint.setTextSize(numberSize);
            canvas.drawText(number, left, baseline, paint);
        }
    }
}
