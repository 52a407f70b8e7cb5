package com.common.sdk.framework.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	float textWidth;
	private float textY;
	int scrollWidth;
	float currentPosition;
	int speed = 1;
	private Paint paint;
	private Handler handler = new MarqueeHandler(this);
	private String text;
	boolean detached;

	public MarqueeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public float getCurrentPosition() {
		return this.currentPosition;
	}

	public int getScrollWidth() {
		return this.scrollWidth;
	}

	public int getSpeed() {
		return this.speed;
	}

	@Override
    protected void onAttachedToWindow() {
		detached = false;
		if (!TextUtils.isEmpty(text)) {
			handler.sendEmptyMessageDelayed(0, 1000);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		detached = true;
		if (handler.hasMessages(0)) {
			handler.removeMessages(0);
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!TextUtils.isEmpty(text)) {
			canvas.drawText(text, currentPosition, textY, paint);
		}
	}

	public void setCurrentPosition(float currentPosition) {
		this.currentPosition = currentPosition;
	}

	public void setScrollWidth(int scrollWidth) {
		this.scrollWidth = scrollWidth;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setText(String text) {
		this.text = text;
		textWidth = paint.measureText(this.text);
		if (handler.hasMessages(0)) {
			handler.removeMessages(0);
		}
		handler.sendEmptyMessageDelayed(0, 10);
	}

	public void setTextY(float textY) {
		this.textY = textY;
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}

}
