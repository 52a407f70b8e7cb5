package com.common.sdk.ui.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

/** 类型：自定义支付金额设置界面 */
class ConfirmClickListener implements android.view.View.OnClickListener {

	/** 类型：MoneySelectDialog - 设置支付界面 */
    final MoneySelectDialog       dialog;
    
    /**
     * 构造函数
     */
    ConfirmClickListener(MoneySelectDialog moneydialog)
    {
        dialog = moneydialog;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v)
    {
        String paymentData = dialog.moneyInput.getText().toString();
        if (TextUtils.isEmpty(paymentData))
        {
            String str1 = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9pbnB1dF9tb25leQ=="), dialog.context);
            Toast.makeText(dialog.context, str1, Toast.LENGTH_SHORT).show();
        }
        else if (Float.parseFloat(paymentData) > 100000)
        {
            String str1 = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9tb25leV9saW1pdA=="), dialog.context);
            Toast.makeText(dialog.context, str1, Toast.LENGTH_SHORT).show();
        }
        else
        {
            if (dialog.callback != null)
            {
                dialog.callback.onConfirm(paymentData);
                dialog.dismiss();
            }
        }
    }
}
