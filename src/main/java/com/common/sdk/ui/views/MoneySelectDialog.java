package com.common.sdk.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.common.sdk.open.utils.StringDecoder;

/**
 * 自定义支付金额设置界面
 */
public class MoneySelectDialog extends Dialog {
	
	Context context;
	EditText moneyInput;
	MoneyCallback callback;
	private Button confirmButton;
	private Button cancelButton;

	public MoneySelectDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContext().setTheme(getResourceId(context, StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="), StringDecoder.decode("c3R5bGU=")));
		int layout = getResourceId(context, StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfbW9uZXk="), StringDecoder.decode("bGF5b3V0"));
		setContentView(layout);
		moneyInput = (EditText) findViewById(getResourceId(context, StringDecoder.decode("bW9uZXk="), StringDecoder.decode("aWQ=")));
		cancelButton = (Button) findViewById(getResourceId(context, StringDecoder.decode("Y2FuY2Vs"), StringDecoder.decode("aWQ=")));
		confirmButton = (Button) findViewById(getResourceId(context, StringDecoder.decode("Y29uZmlybQ=="), StringDecoder.decode("aWQ=")));
		if (moneyInput != null) {
			moneyInput.setInputType(8192);
		}
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}
	
	public void setCallback(MoneyCallback callback) {
		this.callback = callback;
	}
	
	public interface MoneyCallback {
		
		public void onCancel();
		
		public void onConfirm(String paymentData);
		
	}
	
	public int getResourceId(Context context, String name, String typeName) {
		return context.getResources().getIdentifier(name, typeName, context.getPackageName());
	}

}
