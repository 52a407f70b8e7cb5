// Stand-in for the UC game SDK shell's AliLackActivityException (no Activity given).
package cn.tornevia.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String msg) {
        super(msg);
    }
}
