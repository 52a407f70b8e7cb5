package com.common.sdk.framework.view.common;

import android.app.Activity;
import android.widget.TextView;

import com.common.sdk.framework.model.CountDownTool;

public class CountDownTextHelper {
	private CountDownTool countDownTool;
	private int disabledTextColor;
	private int normalTextColor;

	public CountDownTextHelper(TextView t, int seconds, Activity ctx) {
		super();
		normalTextColor = t.getCurrentTextColor();
		disabledTextColor = t.getCurrentTextColor();
		String text = (String) t.getText();
		countDownTool = new CountDownTool(seconds);
		countDownTool.setFeedBack(new CountDownViewFeedback(
				this, t, text));

	}

	public void start() {
		countDownTool.start();
		return;
	}

	public void stop() {
		countDownTool.stop();
		return;
	}
}
