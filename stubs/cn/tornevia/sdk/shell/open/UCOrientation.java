// Stand-in for the UC game SDK shell's UCOrientation.
package cn.tornevia.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
