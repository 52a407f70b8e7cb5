// Stand-in for the UC game SDK shell's SDKEventReceiver: the receiver type games register with UCGameSdk.
package cn.tornevia.sdk.shell.even;

public abstract class SDKEventReceiver extends BaseReceiver {
}
