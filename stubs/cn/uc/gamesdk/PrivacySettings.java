// Stand-in for the UC game SDK's PrivacySettings: holds the privacy-mode data manager set before init.
package cn.uc.gamesdk;

import cn.tornevia.sdk.shell.open.SdkPrivacyManager;

class PrivacySettings {
    private static SdkPrivacyManager privacyManager;

    static void setPrivacyManager(SdkPrivacyManager manager) {
        privacyManager = manager;
    }
}
