// Stand-in for the UC game SDK 9.x shell interface cn.gundam.sdk.shell.ISdk (renamed), implemented by the
// plug-in the shell loads; here by cn.uc.gamesdk.factory.StandInSdk.
package cn.tornevia.sdk.shell;

import android.app.Activity;

import cn.tornevia.sdk.shell.param.SDKParams;

public interface ISdk {
    void init(Activity activity, SDKParams params);

    void execute(Activity activity, SDKParams params);
}
