package com.common.sdk.framework.web.plugs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.login2.SdkImpl;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkWebJsInterface
{
    public boolean isJumpWeixinPay = false;

    public Activity jsContext;

    public String queryUrl;

    public WebView jsWebview;

    public SdkWebJsInterface(Activity context,WebView wv)
    {
        this.jsWebview = wv;
        this.jsContext = context;
    }
    
	public static boolean checkApkExist(Context context,Intent intent)
    {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,0);
        return resolveInfos.size() > 0;
    }

    @JavascriptInterface
    public void copyText(String text)
    {
        printLog(StringDecoder.decode("Y29weVRleHQ="));
        if(TextUtils.isEmpty(text))
            return;
        ClipboardManager cm = (ClipboardManager)jsContext.getSystemService(StringDecoder.decode("Y2xpcGJvYXJk"));
        ClipData mClipData = ClipData.newPlainText(StringDecoder.decode("Y29kZQ=="),text.trim());
        cm.setPrimaryClip(mClipData);
    }

    @JavascriptInterface
    public void enClose()
    {
        printLog(StringDecoder.decode("ZW5DbG9zZQ=="));
        jsContext.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if(jsWebview != null)
						jsWebview.stopLoading();
				}
			});
    }

    @JavascriptInterface
    public void enRefresh()
    {
        printLog(StringDecoder.decode("ZW5SZWZyZXNo"));
        jsContext.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if(jsWebview != null)
						jsWebview.reload();

				}
			});
    }

    @JavascriptInterface
    public void getCertificationInfo(String data)
    {
        printLog(StringDecoder.decode("Z2V0Q2VydGlmaWNhdGlvbkluZm8oKQ==") + data.toString());
        try
        {
            JSONObject object = new JSONObject(data);
            String guardName = object.optString(StringDecoder.decode("Z3VhcmROYW1l"),StringDecoder.decode("55uR5oqk5Lq65aeT5ZCN"));
            String guardIdnumber = object.optString(StringDecoder.decode("Z3VhcmROYW1l"),StringDecoder.decode("55uR5oqk5Lq66Lqr5Lu96K+B"));
			int isNameAuth = object.optInt(StringDecoder.decode("aXNOYW1lQXV0aA=="),0);
			int isAdult = object.optInt(StringDecoder.decode("aXNBZHVsdA=="),0);
			int userAge = object.optInt(StringDecoder.decode("dXNlckFnZQ=="),0);
			String userNumber  = object.optString(StringDecoder.decode("dXNlck51bWJlcg=="),StringDecoder.decode("55So5oi36Lqr5Lu96K+B"));
			String userRealName = object.optString(StringDecoder.decode("dXNlclJlYWxOYW1l"),StringDecoder.decode("55So5oi35aeT5ZCN"));
			
			SdkPrefs.setUserAdult(jsContext,SdkPrefs.getUserId(jsContext),isAdult == 1);
			SdkPrefs.setUserAuth(jsContext,SdkPrefs.getUserId(jsContext),isNameAuth == 1);
			SdkPrefs.setUserAge(jsContext,SdkPrefs.getUserId(jsContext),userAge);
			SdkPrefs.setUserGuard(jsContext,SdkPrefs.getUserId(jsContext),!TextUtils.isEmpty(guardName));
			
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getDeviceIMEI()
    {
        printLog(StringDecoder.decode("Z2V0RGV2aWNlSU1FSQ=="));
        return CommonUtil.getPhoneIMEI(jsContext);
    }

    @JavascriptInterface
    public String getMacAddress()
    {
        printLog(StringDecoder.decode("Z2V0TWFjQWRkcmVzcw=="));
        return CommonUtil.getMacAddress(jsContext);
    }

    @JavascriptInterface
    public String getSdkDeviceID()
    {
        printLog(StringDecoder.decode("Z2V0U2RrRGV2aWNlSUQ="));
        return CommonUtil.getMobileDevId(jsContext);
    }

    @JavascriptInterface
    public String getSdkVersion()
    {
        printLog(StringDecoder.decode("Z2V0U2RrVmVyc2lvbg=="));
        return SdkPrefs.getSdkVersion(jsContext);
    }

    @JavascriptInterface
    public int getWebOrientation()
    {
        printLog(StringDecoder.decode("Z2V0V2ViT3JpZW50YXRpb24="));
        // The page expects 0 for portrait and 1 for anything else
        if(jsContext != null && jsContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            return 0;
        else
            return 1;
    }

    @JavascriptInterface
    public void goBack()
    {
        printLog(StringDecoder.decode("Z29CYWNr"));
        jsContext.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if(jsWebview.canGoBack())
					{
						jsWebview.goBack();
					}
				}
			});
    }

    @JavascriptInterface
    public void goForward()
    {
        printLog(StringDecoder.decode("Z29Gb3J3YXJk"));
        jsContext.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if(jsWebview.canGoForward())
					{
						jsWebview.goForward();
					}
				}
			});
    }

    @JavascriptInterface
    public void installApp(String pkgName)
    {
        printLog(StringDecoder.decode("aW5zdGFsbEFwcA=="));
        CommonUtil.installApp(jsContext,pkgName);
    }

    @JavascriptInterface
    public int isAppInstalled(String pkgName)
    {
        printLog(StringDecoder.decode("aXNBcHBJbnN0YWxsZWQ="));
        return CommonUtil.isInstallApp(jsContext,pkgName)?1:0;
    }

    @JavascriptInterface
    public boolean joinQQGroup(String key)
    {
        printLog(StringDecoder.decode("am9pblFRR3JvdXA="));
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode("bXFxb3BlbnNka2FwaTovL2JpekFnZW50L3FtL3FyP3VybD1odHRwJTNBJTJGJTJGcW0ucXEuY29tJTJGY2dpLWJpbiUyRnFtJTJGcXIlM0Zmcm9tJTNEYXBwJTI2cCUzRGFuZHJvaWQlMjZrJTNE") + key));
        try
        {
            jsContext.startActivity(intent);
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            showToast(StringDecoder.decode("5pyq5a6J6KOF5omLUeaIluWuieijheeahOeJiOacrOS4jeaUr+aMgQ=="));
        }
        return false;
    }

    @JavascriptInterface
    public void launchApp(String pkgName)
    {
        printLog(StringDecoder.decode("bGF1bmNoQXBw"));
        CommonUtil.launchApp(jsContext,pkgName);
    }

    @JavascriptInterface
    public void logoutSdkAccount()
    {
        printLog(StringDecoder.decode("bG9nb3V0U2RrQWNjb3VudA=="));
    }

    @JavascriptInterface
    public boolean openApp(String packageNameAndPath)
    {
        printLog(StringDecoder.decode("b3BlbkFwcA=="));
        try{
			Uri uri = Uri.parse(packageNameAndPath);
			Intent it  = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="),
									uri);
			jsContext.startActivity(it);
		}catch(Exception e){
			e.printStackTrace();
		}
        return false;
    }

    @JavascriptInterface
    public void openMail(String mailAddress)
    {
        printLog(StringDecoder.decode("b3Blbk1haWw="));
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
        intent.setData(Uri.parse(StringDecoder.decode("bWFpbHRvOg==") + mailAddress));
        jsContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openPhone(String num)
    {
        printLog(StringDecoder.decode("b3BlblBob25l"));
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRJQUw="));
        intent.setData(Uri.parse(StringDecoder.decode("dGVsOg==") + num));
        jsContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openQQ(String qq)
    {
        printLog(StringDecoder.decode("b3BlblFR"));
        copyText(qq);
        showToast(StringDecoder.decode("5bey5aSN5Yi2UVHlj7fnoIHliLDliarotLTmnb8="));
        launchApp(StringDecoder.decode("Y29tLnRlbmNlbnQubW9iaWxlcXE="));
    }

    @JavascriptInterface
    public void openWechat(String wx)
    {
        printLog(StringDecoder.decode("b3BlbldlY2hhdA=="));
        copyText(wx);
        showToast(StringDecoder.decode("5bey5aSN5Yi25b6u5L+h5Y+356CB5Yiw5Ymq6LS05p2/"));
        launchApp(StringDecoder.decode("Y29tLnRlbmNlbnQubW0="));
    }

    @JavascriptInterface
    public void payClose()
    {
        printLog(StringDecoder.decode("cGF5Q2xvc2U="));
    }

    @JavascriptInterface
    public void payDismiss(int resultCode)
    {
        printLog(StringDecoder.decode("cGF5RGlzbWlzcw=="));
	}

    @JavascriptInterface
    public void payFail()
    {
        printLog(StringDecoder.decode("cGF5RmFpbA=="));
    }

    @JavascriptInterface
    public void payQuery(String url)
    {
        printLog(StringDecoder.decode("cGF5UXVlcnk="));
    }

    @JavascriptInterface
    public void paySuccess()
    {
        printLog(StringDecoder.decode("cGF5U3VjY2Vzcw=="));
    }

    @JavascriptInterface
    public void payUpomp(String tn)
    {
        printLog(StringDecoder.decode("cGF5VXBvbXDvvJo=") + tn);
        if(TextUtils.isEmpty(tn))
            showToast(CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9mYWlsZWQ="),jsContext));
    }

    @JavascriptInterface
    public void payWeixin(String data)
    {
        printLog(StringDecoder.decode("cGF5V2VpeGlu77ya") + data);
        try
        {
            JSONObject object = new JSONObject(data);
            String payUrl = object.getString(StringDecoder.decode("cGF5VXJs"));
            this.queryUrl = object.getString(StringDecoder.decode("cXVlcnlVcmw="));
            printLog(StringDecoder.decode("cGF5VXJsOg==") + payUrl);
            printLog(StringDecoder.decode("cXVlcnlVcmw6") + this.queryUrl);
            if(TextUtils.isEmpty(payUrl))
            {
                showToast(CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9ub3Rfc3VwcG9ydA=="),jsContext));
                return;
            }
            Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
            intent.setData(Uri.parse(payUrl));
            try
            {
                jsContext.startActivity(intent);
				isJumpWeixinPay = true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                showToast(CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9uZWVkX3dlY2hhdA=="),jsContext));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void printLog(String log)
    {
        LogUtil.info(StringDecoder.decode("d2VianM="),StringDecoder.decode("W1dlYnZpZXdKU+aOpeWPo+iwg+eUqF0tLS0+") + log);
    }

    public void setContext(Activity context)
    {
        this.jsContext = context;
    }

    public void setWebview(WebView wv)
    {
        this.jsWebview = wv;
    }

    @JavascriptInterface
    public void showToast(String content)
    {
        printLog(StringDecoder.decode("c2hvd1RvYXN0"));
        Toast.makeText(this.jsContext,content,Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void switchAccount()
    {
        try
        {
            enClose();
            if(SdkImpl.appContext != null)
                CommonSdk.getInstance().userSwitch(SdkImpl.appContext);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
	public void syncSdkAccount(String userName,String password)
    {
        printLog(StringDecoder.decode("c3luY1Nka0FjY291bnQo") + userName + StringDecoder.decode("LA==") + "******" + StringDecoder.decode("KQ=="));
		
        if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password))
		{
			showToast(StringDecoder.decode("55So5oi35ZCN5ZKM5a+G56CB5LiN6IO95Li656m6"));
            return;
        }
		
		Account account = new Account();
		if(userName.equals(SdkPrefs.getUserName(jsContext))){
			SdkPrefs.setUserPassword(jsContext,password);
			account.setUsername(SdkPrefs.getUserName(jsContext));
			account.setVname(SdkPrefs.getUserVname(jsContext));
			account.setPassword(SdkPrefs.getUserPassword(jsContext));
		}else{
			SdkPrefs.setUserName(jsContext,userName);
			SdkPrefs.setUserVname(jsContext,userName);
			SdkPrefs.setUserPassword(jsContext,password);
			
			account.setUsername(SdkPrefs.getUserName(jsContext));
			account.setVname(SdkPrefs.getUserVname(jsContext));
			account.setPassword(SdkPrefs.getUserPassword(jsContext));
		}
		
		AccountStore store = new AccountStore(jsContext);
		store.save(jsContext,account);
		
		logoutSdkAccount();
		
    }

    public SdkWebJsInterface(Activity context)
    {
        this.jsContext = context;
    }

    public SdkWebJsInterface()
    {}

}
