package com.common.sdk.framework.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

public class LoadingDialog extends Dialog {
	private TextView messageView;
	private CharSequence message;
	private Context context;

	int duration = 1;
	LoadingSmile smile;

	boolean timeUp = false;
	boolean dismissPending = false;

	Handler handler = new DismissHandler(this);
	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void dismiss() {
		try {
			if (timeUp) {
				// dismiss
				smile.stop();
				super.dismiss();
				reset();
			}else {
				//dismissed when time's up
				dismissPending = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContext().setTheme(
				CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="), StringDecoder.decode("c3R5bGU="), context));
		RelativeLayout parent = new RelativeLayout(context);
		//把loading对话框加载到屏幕中间
		RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		parent.setLayoutParams(parentParams);
		parent.setGravity(Gravity.CENTER);

		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				CommonUtil.dip2px(context, 120), CommonUtil.dip2px(context, 120));
		relativeLayout.setGravity(Gravity.CENTER);
		int padding = CommonUtil.dip2px(context, 10);
		int dialogBg = CommonUtil.getResourcesID(
				StringDecoder.decode("Y29tbW9uX3Nka19zZGtfbG9hZGluZw=="), StringDecoder.decode("ZHJhd2FibGU="), context);
		relativeLayout.setPadding(padding, padding, padding, padding);
		relativeLayout.setBackgroundResource(dialogBg);

		parent.addView(relativeLayout, relativeParams);

		//笑脸图片
		smile = new LoadingSmile(context);
		smile.setId(1);
		int smileWH = CommonUtil.dip2px(context, 50);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				smileWH, smileWH);

		imageParams.bottomMargin = CommonUtil.dip2px(context, 10);
		imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout.addView(smile, imageParams);

		messageView = new TextView(context);
		String loadingDefault = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka19sb2FkaW5n"), context);
		messageView.setText(loadingDefault);
		ColorStateList textColor = CommonUtil.getColorByName(StringDecoder.decode("Y29tbW9uX3Nka193aGl0ZQ=="),
				context);
		messageView.setTextColor(textColor);
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textViewParams.addRule(RelativeLayout.BELOW, smile.getId());
		textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout.addView(messageView, textViewParams);

		setContentView(parent);
	}
	@Override
	public void show() {
		try {
			handler.sendEmptyMessageDelayed(0, 100);
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setMessage(CharSequence msg) {
		this.message = msg;
		if (!TextUtils.isEmpty(message) && messageView != null) {
			messageView.setText(message);
		}
	}

	private void reset(){
		timeUp = false;
		dismissPending = false;
	}
}
