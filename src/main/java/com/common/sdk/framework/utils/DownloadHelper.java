package com.common.sdk.framework.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 *
 * 下载辅助类
 *
 */
public class DownloadHelper {

	private static volatile DownloadHelper instance;
	private Context context;
	// 下载任务id对应的回调
	private LongSparseArray<CommonCallback> callbacks = new LongSparseArray<CommonCallback>();

	private DownloadHelper(Context context) {
		this.context = context.getApplicationContext();
		IntentFilter intentFilter = new IntentFilter(
				StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRPV05MT0FEX0NPTVBMRVRF"));
		context.registerReceiver(new DownloadCompleteReceiver(), intentFilter);
	}

	/**
	 *
	 * 下载的回调接收者
	 *
	 */
	class DownloadCompleteReceiver extends BroadcastReceiver {

		/**
		 *
		 * 在broadcast中不要做一些耗时的工作，在这边只是把结果回调出去
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				if (StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRPV05MT0FEX0NPTVBMRVRF")
						.equals(action)) {
					long completeDownloadIds = intent.getLongExtra(
							StringDecoder.decode("ZXh0cmFfZG93bmxvYWRfaWQ="), -1L);
					OUtils.log(StringDecoder.decode("5LiL6L295a6M5oiQIGNvbXBsZXRlRG93bmxvYWRJZCA9IA==")
							+ completeDownloadIds
							+ StringDecoder.decode("IGludGVudCA9IA==") + intent.toString());

					DownloadManager manager = (DownloadManager) context
							.getSystemService(StringDecoder.decode("ZG93bmxvYWQ="));
					Uri uri = manager.getUriForDownloadedFile(completeDownloadIds);
					String filePath = getPathFromUri(context, uri);
					OUtils.log(StringDecoder.decode("ZmlsZVBhdGggPSA=") + filePath);

					CommonCallback callback = callbacks.get(completeDownloadIds);
					OUtils.callback(callback, 9,
							StringDecoder.decode("ZmlsZVBhdGg="), filePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *
	 * 单例模式获取实例
	 */
	public static DownloadHelper getInstance(Context context) {

		if (instance == null) {
			synchronized (DownloadHelper.class) {
				if (instance == null) {
					instance = new DownloadHelper(context);
				}

			}
		}

		return instance;

	}

	/**
	 *
	 * 通过系统DownloadManager下载文件
	 */
	public void startDownload(JSONObject config, final CommonCallback callback) {
		try {
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(config.optString(StringDecoder.decode("dXJs"))));
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
					| DownloadManager.Request.NETWORK_MOBILE);

			/**
			 *
			 * 设置通知栏的标题
			 *
			 */
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			request.setTitle(StringDecoder.decode("5LiL6L29"));

			request.setDescription(StringDecoder.decode("5q2j5Zyo5LiL6L29"));
			request.setAllowedOverRoaming(false);

			/**
			 *
			 * 设置文件存放目录
			 */
			request.setDestinationInExternalFilesDir(context,
					Environment.DIRECTORY_DOWNLOADS,
					getFileName(config.optString(StringDecoder.decode("dXJs"))));
			OUtils.log(StringDecoder.decode("Z2V0RmlsZU5hbWVPZlVybChjb25maWcub3B0U3RyaW5nKCJ1cmwiKSkgPSA=")
					+ getFileName(config.optString(StringDecoder.decode("dXJs"))));
			OUtils.log(StringDecoder.decode("RW52aXJvbm1lbnQuRElSRUNUT1JZX0RPV05MT0FEUyA9IA==")
					+ Environment.DIRECTORY_DOWNLOADS);
			OUtils.log(StringDecoder.decode("VXBkYXRlTWFuYWdlci5nZXRTRFBhdGggPSA=")
					+ UpdateUtils.getDownloadDir(context));

			/**
			 *
			 * 将下载请求放入队列
			 */
			DownloadManager downloadManager = (DownloadManager) context
					.getSystemService(StringDecoder.decode("ZG93bmxvYWQ="));
			long completeDownloadId = downloadManager.enqueue(request);
			callbacks.append(completeDownloadId, callback);

			OUtils.log(StringDecoder.decode("5byA5aeL5LiL6L29IGNvbXBsZXRlRG93bmxvYWRJZCA9IA==")
					+ completeDownloadId);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 *
	 * 解析url地址获取文件名称
	 */
	public static String getFileName(String url) {
		String fileName = StringDecoder.decode("ZGVmYXVsdA==");
		try {
			if (!TextUtils.isEmpty(url)) {
				fileName = url.substring(url.lastIndexOf(StringDecoder.decode("Lw==")) + 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}

	private static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String path = null;
		try {
			String scheme = uri.getScheme();
			if (scheme == null) {
				path = uri.getPath();
			} else if (StringDecoder.decode("ZmlsZQ==").equals(scheme)) {
				path = uri.getPath();
			} else if (StringDecoder.decode("Y29udGVudA==").equals(scheme)) {
				String[] filePathColumn = { StringDecoder.decode("X2RhdGE=") };
				ContentResolver contentResolver = context.getContentResolver();
				Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(StringDecoder.decode("X2RhdGE="));
						if (columnIndex > -1) {
							path = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}
}
