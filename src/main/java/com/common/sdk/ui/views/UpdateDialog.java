package com.common.sdk.ui.views;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.views.common.LoadingLineWithText;
import com.common.sdk.open.main.OpenDownloadUtils;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 更新界面
 */
public class UpdateDialog extends Dialog{
	
	/** Android Context */
	Context context;
	/** 下载路径 */
	String downloadUrl;
	/** 是否强制更新 */
	boolean forceUpdate;
	/** 网络类型：默认空字符串 */
	String networkType = StringDecoder.decode("");;
	/** 公告 */
	private String notice;
	/** true：下载中；false：未下载中 */
	boolean downloading = false;
	/** 更新界面：公告、更新大小、下载进度及状态、开始按钮、隐藏按钮、循环的圆 */
	private TextView noticeView;
	TextView sizeView;
	TextView speedView;
	Button startButton;
	private Button hideButton;
	/** 进度条UI */
	LoadingLineWithText progressBar;
	/** 进度条圆环视图 */
	private View loadingView;
	/** 进度 */
	int progress;
	
    
    /**
     * Handler消息处理
     */
    Handler updateHandler = new UpdateHandler(this);
    
    /** 通知栏提示：通知管理、通知、通知视图 */
    NotificationManager notificationManager;
    Notification notification;
    RemoteViews remoteViews;
	public static int notificationId = 1000;
    
    /**
     * 构造函数
     * @param context
     * @param forceUpdate
     * @param notice
     * @param downloadUrl
     */
	public UpdateDialog(Context context, boolean forceUpdate, String notice, String downloadUrl) {
		super(context);
		this.context = context;
		this.forceUpdate = forceUpdate;
		this.downloadUrl = downloadUrl;
		this.notice = notice;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="), StringDecoder.decode("c3R5bGU="), context));
		setContentView(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfZGlhbG9nX2NvbnRlbnQ="), StringDecoder.decode("bGF5b3V0"), context));
		
		noticeView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX25vdGljZQ=="), StringDecoder.decode("aWQ="), context));
		sizeView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3NpemU="), StringDecoder.decode("aWQ="), context));
		speedView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3NwZWVk"), StringDecoder.decode("aWQ="), context));
		startButton = (Button) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3N0YXJ0"), StringDecoder.decode("aWQ="), context));
		hideButton = (Button) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2hpZGU="), StringDecoder.decode("aWQ="), context));
		progressBar = (LoadingLineWithText) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), context));
		loadingView = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2xvYWRpbmd2aWV3"), StringDecoder.decode("aWQ="), context));

		if (!TextUtils.isEmpty(this.notice)) {
			noticeView.setText(this.notice);
		}
		
		startButton.setOnClickListener(new StartPauseClickListener(this));
		hideButton.setOnClickListener(new HideClickListener(this));
		
		setCanceledOnTouchOutside(false);
		if(forceUpdate) {
			setCancelable(false);
		}
	}
	
	final String getResString(String s) {
		return context != null ? CommonUtil.getStringByName(s, context) : StringDecoder.decode("");
	}
	
    final void log(String s)
    {
    	SdkLog.warnTagged(StringDecoder.decode("Y29tbW9uX3Nka19VcGRhdGVEaWFsb2ctPg=="), s);
    }
    
    /**
     * 暂停下载
     * @param downUrl
     */
	public void pauseDownload(String downUrl) {
		log(StringDecoder.decode("5pqC5YGc5LiL6L29"));
		
		if (notificationManager != null) {
			int textId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3RleHQ="), StringDecoder.decode("aWQ="), context);
			int progressId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), context);
			remoteViews.setTextViewText(textId, StringDecoder.decode("5bey5pqC5YGc"));
			remoteViews.setProgressBar(progressId, 100, progress, false);
			notification.contentView = remoteViews;
			notificationManager.notify(notificationId, notification);
		}
		
		OpenDownloadUtils.getInstance().pause(downUrl);
    }
	
	/**
	 * 跳转到主界面
	 */
	final void openMainActivity() {
    	Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLk1BSU4="));
        intent.setFlags(0x10000000);
        intent.addCategory(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuY2F0ZWdvcnkuSE9NRQ=="));
        context.startActivity(intent);
    }

    /**
     * 通知栏进度提示
     */
    void showNotification() {
    	notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("bm90aWZpY2F0aW9u"));
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.flags = 2;
        notification.tickerText = StringDecoder.decode("5ri45oiP5pu05paw");
        notification.when = System.currentTimeMillis();
        notification.defaults = 4;
        
        int layout = CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfbm90aWZpY2F0aW9u"), StringDecoder.decode("bGF5b3V0"), context);
        int iconId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2ljb24="), StringDecoder.decode("aWQ="), context);
        int nameId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX25hbWU="), StringDecoder.decode("aWQ="), context);
        remoteViews = new RemoteViews(context.getPackageName(), layout);
		try{
			Drawable drawable = CommonUtil.getAppIcon(context);
			remoteViews.setImageViewBitmap(iconId, ((BitmapDrawable) drawable).getBitmap());
		}catch(Exception e){
			e.printStackTrace();
		}
		remoteViews.setTextViewText(nameId, CommonUtil.getAppName(context));
        
        notification.contentView = remoteViews;

        Intent notifyIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;

        String notificationCode = SdkPrefs.getGameId(context) + SdkPrefs.getGamePid(context) + SdkPrefs.getGameMid(context);
        log(StringDecoder.decode("6YCa55+l5qCP5Lu75YqhSUTvvJo=") + notificationCode);
        notificationCode = notificationCode.replaceAll(StringDecoder.decode("W2EtekEtWl0="), StringDecoder.decode("")).replaceAll(StringDecoder.decode("MA=="), StringDecoder.decode(""));
        notificationId = Integer.parseInt(notificationCode.length() > 8 ? notificationCode.substring(0, 8) : notificationCode);
        log(StringDecoder.decode("5ZCv5Yqo6YCa55+l5qCP6L+b5bqm5qGGOg==") + notificationId);
        notificationManager.notify(notificationId, notification);
    }
	

	/**
	 * 开始下载
	 * @param downUrl
	 */
	public void startDownload(final String downUrl) {
		loadingView.setVisibility(View.VISIBLE);
		downloading = true;
		startButton.setText(getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfc3RvcA==")));
		log(StringDecoder.decode("5YeG5aSH5LiL6L2977ya") + downUrl);
		
		String savePath = UpdateUtils.getDownloadDir(context);
		if (!TextUtils.isEmpty(savePath)) {
			String fileName = UpdateUtils.getApkFileName(downUrl);
			savePath += fileName;
			log(StringDecoder.decode("5a2Y5YKo5L2N572u77ya") + savePath);
			OpenDownloadUtils.getInstance().download(fileName, downUrl, new DownloadCallback(this, downUrl, fileName));
        } else {
        	UpdateUtils.showToast(context, getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfZmFpbA==")));
        }
	}

	/**
	 * 开始更新
	 * @param downUrl
	 */
    public void startUpdate(final String downUrl) {
    	networkType = CommonUtil.getNetWorkTypeName(this.context);
    	if (StringDecoder.decode("Tk9fTkVUV09SSw==").equals(networkType) || StringDecoder.decode("VU5LTk9XTg==").equals(networkType)) {
    		ToastUtils.showToast(context, StringDecoder.decode("5b2T5YmN5peg572R57uc"));
        } else if (StringDecoder.decode("V0lGSQ==").equals(networkType)) {
        	startDownload(downUrl);
        } else {
        	final ConfirmDialog builder = new ConfirmDialog(context);
            builder.setTitle(StringDecoder.decode("5LiL6L295o+Q56S6"))
        		.setMessage(StringDecoder.decode("5oKo5b2T5YmN5Ye65LqO56e75Yqo572R57uc77yM57un57ut5LiL6L295ri45oiP5ZCXPw=="))
            	.setPositiveButton(StringDecoder.decode("57un57ut"), new RetryClickListener(this, builder, downUrl))
                .setNegativeButton(StringDecoder.decode("5Y+W5raI"), new BuilderDismissClickListener(this, builder));
			builder.setCancelable(false);
			builder.show();
        }
    }
    
    public String formatSize(long l) {
        String str = StringDecoder.decode("");
        if (l >= 0x40000000L) {
            str = l / 0x40000000L + StringDecoder.decode("R0I=");
        } else if (l >= 0x100000L) {
            str = l / 0x100000L + StringDecoder.decode("TUI=");
        } else if (l >= 1024L) {
            str = l / 1024L + StringDecoder.decode("S0I=");
        } else {
            str = (int)l + StringDecoder.decode("Qg==");
        }
        return str;
    }
}
