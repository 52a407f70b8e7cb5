/*
 * Wraps the logout callback that SdkEntry registers with the core: cancel and failure pass
 * straight through, while success first overwrites the stored user token, name and vname in
 * SdkPrefs and marks the user logged out before telling the caller.
 */
package com.common.sdk.m.confuse.entry;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

class LogoutCallbackWrapper implements SdkResultCallback {
    final SdkEntry entry;
    final SdkResultCallback delegate;

    LogoutCallbackWrapper(SdkEntry entry, SdkResultCallback delegate) {
        this.entry = entry;
        this.delegate = delegate;
    }

    @Override
    public void onCancel(String message) {
        delegate.onCancel(message);
    }

    @Override
    public void onFail(String message) {
        delegate.onFail(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Uses the context saved by SdkEntry.init, so init must have run before a logout succeeds.
        SdkPrefs.setUserToken(entry.context, StringDecoder.decode(""));
        SdkPrefs.setUserName(entry.context, StringDecoder.decode(""));
        SdkPrefs.setUserVname(entry.context, StringDecoder.decode(""));
        SdkEntry.userLoggedIn = false;
        delegate.onSuccess(bundle);
    }
}
