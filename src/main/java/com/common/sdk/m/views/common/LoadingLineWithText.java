package com.common.sdk.m.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress line with the percentage written at its head.
 */
public class LoadingLineWithText extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public LoadingLineWithText(Context context) {
        this(context, null);
    }

    public LoadingLineWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#FF9800"));
        linePaint.setStrokeWidth(3 * density);
        backPaint.setColor(Color.LTGRAY);
        backPaint.setStrokeWidth(3 * density);
        textPaint.setColor(linePaint.getColor());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    public void setValue(int percent) {
        value = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.format("%d%%", value);
        float textWidth = textPaint.measureText(text);
        float padding = textPaint.getTextSize() / 3;
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * padding;
        float left = getPaddingLeft();
        float centerY = getHeight() / 2f;
        float progressEnd = left + Math.max(0, available) * value / 100f;
        canvas.drawLine(left, centerY, progressEnd, centerY, linePaint);
        float textStart = progressEnd + padding;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float backStart = textStart + textWidth + padding;
        float right = getWidth() - getPaddingRight();
        if (backStart < right) {
            canvas.drawLine(backStart, centerY, right, centerY, backPaint);
        }
    }
}
