// Stand-in for the UC game SDK shell's GameParams: the debug flag and game settings of the current init.
package cn.tornevia.sdk.shell.param;

import cn.tornevia.sdk.shell.open.ParamInfo;

public class GameParams {
    public static final GameParams INSTANCE = new GameParams();

    private boolean debug;
    private ParamInfo gameParams;

    public GameParams setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public GameParams setGameParams(ParamInfo gameParams) {
        this.gameParams = gameParams;
        return this;
    }
}
