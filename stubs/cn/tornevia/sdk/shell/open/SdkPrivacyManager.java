// Stand-in for the UC game SDK shell's SdkPrivacyManager (privacy-mode data collection manager; type only).
package cn.tornevia.sdk.shell.open;

public interface SdkPrivacyManager {
}
