package com.common.sdk.framework.view.common;

import android.widget.TextView;

import com.common.sdk.framework.model.CountDownTool;
import com.common.sdk.open.utils.StringDecoder;

class CountDownViewFeedback implements CountDownTool.CountDownFeedBack {
	final CountDownTextHelper owner;
	final TextView textView;
	final String originalText;

	CountDownViewFeedback(CountDownTextHelper owner, TextView textview,
			String s) {
		super();
		this.owner = owner;
		textView = textview;
		originalText = s;
	}

	public void onEnd() {
		textView.setText(originalText);
		textView.setEnabled(true);
		textView.setClickable(true);
		return;
	}

	public void onStart() {
		textView.setEnabled(false);
		textView.setClickable(false);
		return;
	}

	public void onTick(int i) {
		StringBuilder stringbuilder = new StringBuilder(String.valueOf(i));
		String s = StringDecoder.decode("cw==");
		String s1 = s;
		String s2 = stringbuilder.append(s1).toString();
		textView.setText(s2);
		return;
	}
}
