package com.common.sdk.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.common.sdk.open.utils.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadBitmapTask implements Runnable {
	final String url;
	final Handler handler;

	DownloadBitmapTask(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			URL imgUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imgUrl
					.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod(StringDecoder.decode("R0VU"));

			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				Message msg = handler.obtainMessage(1, bitmap);
				msg.sendToTarget();
			} else {
				Message msg = handler.obtainMessage(-1);
				msg.sendToTarget();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Message msg = handler.obtainMessage(-1);
			msg.sendToTarget();
		}
	}

}
