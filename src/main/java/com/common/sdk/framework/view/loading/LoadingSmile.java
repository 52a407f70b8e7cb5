package com.common.sdk.framework.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingSmile extends View {
    float fraction = 0f;
    private Paint paint;
    private float width = 0;
    private float dotRadius = 0f;
    private float padding = 0f;

    float arcAngle = 0f;
    boolean smiling = false;
    RectF arcBounds = new RectF();

    ValueAnimator animator;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dpToPx(2));
    }

    public LoadingSmile(Context context) {
        this(context, null);
    }

    public LoadingSmile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSmile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void start(){
        stop();
        startAnimator(0, 1, 1500l);
    }
    public void stop(){
        if(animator != null){
            clearAnimation();
            smiling = false;
            fraction = 0f;
            arcAngle = 0f;
            animator.setRepeatCount(0);
            animator.cancel();
            animator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcBounds = new RectF(padding, padding, width - padding, width - padding);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, arcAngle, 180f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        if(smiling) {
            canvas.drawCircle(padding + dotRadius + dotRadius / 2, width / 3, dotRadius, paint);
            canvas.drawCircle(width - padding - dotRadius - dotRadius / 2 , width / 3, dotRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getMeasuredWidth() > getHeight()) {
            width = getMeasuredHeight();
        }else{
            width = getMeasuredWidth();
        }
        padding = dpToPx(10);
        dotRadius = dpToPx(3);
    }

    public int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
    private ValueAnimator startAnimator(float start, float end, long duration) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new SmileUpdateListener(this));
        animator.addListener(new SmileAnimatorListener(this));
        if (!animator.isRunning()) {
            animator.start();
        }
        return animator;
    }

}
