package com.common.sdk.framework.web.plugs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.open.utils.StringDecoder;

public class SdkWebChromeClient extends WebChromeClient
{
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    private SdkWebCallback mCallback;

    private Context mContext;

    private ValueCallback<Uri> uploadMessage;

    private ValueCallback<Uri[]> uploadMessageAboveL;

    public SdkWebChromeClient(Context context,SdkWebCallback s)
    {
        this.mCallback = s;
        this.mContext = context;
    }

    private void openImageChooserActivity()
    {
        Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkdFVF9DT05URU5U"));
        intent.addCategory(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuY2F0ZWdvcnkuT1BFTkFCTEU="));
        intent.setType(StringDecoder.decode("aW1hZ2UvKg=="));
        ((Activity)this.mContext).startActivityForResult(Intent.createChooser(intent,StringDecoder.decode("SW1hZ2UgQ2hvb3Nlcg==")),FILE_CHOOSER_RESULT_CODE);
    }

    public void onActivityResult(int i,int resultCode,Intent intent)
    {
        if(i != FILE_CHOOSER_RESULT_CODE)
            return;
        else if(this.uploadMessage != null || this.uploadMessageAboveL != null)
        {
            Uri result = null;
            if(intent != null && resultCode == -1)
            {
                result = intent.getData();
            }
            if(this.uploadMessageAboveL != null)
            {
                onActivityResultAboveL(i,resultCode,intent);
            }
            else if(this.uploadMessage != null)
            {
                this.uploadMessage.onReceiveValue(result);
                this.uploadMessage = null;
            }
        }
    }

    @TargetApi(value=Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResultAboveL(int i,int resultCode,Intent intent)
    {
        if(i != FILE_CHOOSER_RESULT_CODE || this.uploadMessageAboveL == null)
            return;
        else
        {
            Uri[] results = null;
            if(resultCode == -1 && intent != null)
            {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if(clipData != null)
                {
                    results = new Uri[clipData.getItemCount()];
                    for(int a = 0;a < clipData.getItemCount();a++)
                    {
                        ClipData.Item item = clipData.getItemAt(a);
                        results[a] = item.getUri();
                    }
                }
                if(dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            this.uploadMessageAboveL.onReceiveValue(results);
            this.uploadMessageAboveL = null;
        }
    }

    public void onCloseWindow(WebView view)
    {
        super.onCloseWindow(view);
    }

    public boolean onCreateWindow(WebView view,boolean dialog,boolean userGesture,Message resultMsg)
    {
		return super.onCreateWindow(view,dialog,userGesture,resultMsg);    
	}

    public boolean onJsAlert(WebView view,String url,String message,final JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(StringDecoder.decode("5p2l6IeqIg==") + url + StringDecoder.decode("IueahOaPkOekujo="))
			.setMessage(message)
			.setPositiveButton(StringDecoder.decode("56Gu5a6a"),null);
		builder.setOnKeyListener(new DialogInterface.OnKeyListener()
		{

                @Override
                public boolean onKey(DialogInterface dialog,int keyCode,KeyEvent event)
                {
                    return true;
                }
            });
        builder.setCancelable(false);
        builder.create().show();
        result.confirm();
        return super.onJsAlert(view,url,message,result);
    }

    public boolean onJsBeforeUnload(WebView view,String url,String message,JsResult result)
    {
		return super.onJsBeforeUnload(view,url,message,result);
    }

    public boolean onJsConfirm(WebView view,String url,String message,final JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(StringDecoder.decode("5a+56K+d5qGG")).setMessage(message)
			.setPositiveButton(StringDecoder.decode("56Gu5a6a"),new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						result.confirm();
					}
				}).setNeutralButton(StringDecoder.decode("5Y+W5raI"),new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						result.cancel();
					}
				});
        builder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{

				@Override
				public void onCancel(DialogInterface dialog)
				{
					result.cancel();
				}
			});
        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
			{

				@Override
				public boolean onKey(DialogInterface dialog,int keyCode,KeyEvent event)
				{
					return true;
				}
			});
        builder.create().show();
        return super.onJsConfirm(view,url,message,result);
    }

    public boolean onJsPrompt(WebView view,String url,String message,String defaultValue,final JsPromptResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(StringDecoder.decode("5a+56K+d5qGG")).setMessage(message);
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
        builder.setView(et)
			.setPositiveButton(StringDecoder.decode("56Gu5a6a"),new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						result.confirm(et.getText().toString());
					}
				}).setNeutralButton(StringDecoder.decode("5Y+W5raI"),new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						result.cancel();
					}
				});
        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
			{

				@Override
				public boolean onKey(DialogInterface dialog,int keyCode,KeyEvent event)
				{
					return true;
				}
			});
        builder.create().show();
        return super.onJsPrompt(view,url,message,defaultValue,result);
    }

    @Override
    public void onProgressChanged(WebView view,int newProgress)
    {
        super.onProgressChanged(view,newProgress);
        this.mCallback.loading(newProgress);
    }

    public void onReceivedIcon(WebView view,Bitmap icon)
    {
        super.onReceivedIcon(view,icon);
    }

    @Override
    public void onReceivedTitle(WebView view,String title)
    {
        super.onReceivedTitle(view,title);
    }

    @Override
    public void onRequestFocus(WebView view)
    {
        super.onRequestFocus(view);
    }

    public boolean onShowFileChooser(WebView view,ValueCallback<Uri[]> filePath,WebChromeClient.FileChooserParams fileChooserParams)
    {
        this.uploadMessageAboveL = filePath;
        openImageChooserActivity();
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg)
    {
        this.uploadMessage = uploadMsg;
        openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback uploadMsg,String acceptType)
    {
        this.uploadMessage = uploadMsg;
        openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType,String capture)
    {
        this.uploadMessage = uploadMsg;
        openImageChooserActivity();
    }
}
