// Stand-in for the UC game SDK shell's AliNotInitException (SDK called before init succeeded).
package cn.tornevia.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException(String msg) {
        super(msg);
    }
}
