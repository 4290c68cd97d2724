/* Stand-in for CircularProgressView (com.vaibhavlakhera): not served by any registry here; only the members this app calls. */
package com.vaibhavlakhera.circularprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A grey ring with a coloured arc for progress / total and the percentage in the middle. */
public class CircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int total;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    /**
     * Colours are fixed and attrs go unread here, while the library reads its colours and values
     * from XML attributes.
     */
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#6A1B9A"));
        textPaint.setColor(Color.parseColor("#6A1B9A"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    /** The animate flag is ignored: the arc jumps to the new value. */
    public void setProgress(int progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    public int getTotal() {
        return total;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, trackPaint);

        float fraction = total > 0 ? Math.min(1f, Math.max(0f, (float) progress / total)) : 0f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, -90f, 360f * fraction, false, progressPaint);

        textPaint.setTextSize(size / 5f);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(fraction * 100) + "%", cx, baseline, textPaint);
    }
}
