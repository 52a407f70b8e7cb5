package com.common.sdk.m.confuse.bridge;

import android.content.DialogInterface;

final class SceneDismissListener implements DialogInterface.OnDismissListener {
    final String sceneName;

    SceneDismissListener(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SceneManager.removeScene(sceneName);
    }
}
