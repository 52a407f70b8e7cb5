// Stand-in for the UC game SDK's SdkFactory, the PluginLoader that releases and loads UC's encrypted
// plug-in; here it hands out the stand-in plug-in StandInSdk instead.
package cn.uc.gamesdk.factory;

import android.app.Application;

import cn.tornevia.sdk.shell.ISdk;
import cn.tornevia.sdk.shell.loader.PluginLoader;

public class SdkFactory extends PluginLoader {
    private static final SdkFactory INSTANCE = new SdkFactory();

    public static SdkFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ISdk createSdk(Application application) {
        return new StandInSdk();
    }
}
