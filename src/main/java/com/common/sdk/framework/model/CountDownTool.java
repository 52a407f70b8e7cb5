package com.common.sdk.framework.model;

import android.os.CountDownTimer;

public class CountDownTool {
    private int seconds;
    private TickTimer timer;
    private CountDownTool.CountDownFeedBack feedBack;

    public CountDownTool(int seconds) {
        this.seconds = seconds;
    }

    public void stop() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (this.feedBack != null) {
            this.feedBack.onEnd();
        }

    }

    public void start() {
        if (this.feedBack != null) {
            this.feedBack.onStart();
        }

        this.timer = new CountDownTool.TickTimer((long) (this.seconds * 1000), 1000L);
        this.timer.start();
    }

    public void setFeedBack(CountDownTool.CountDownFeedBack feedBack) {
        this.feedBack = feedBack;
    }

    class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (CountDownTool.this.feedBack != null) {
                CountDownTool.this.feedBack.onEnd();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (CountDownTool.this.feedBack != null) {
                CountDownTool.this.feedBack.onTick((int) millisUntilFinished / 1000);
            }

        }
    }

    public interface CountDownFeedBack {
        void onStart();

        void onEnd();

        void onTick(int time);
    }
}
