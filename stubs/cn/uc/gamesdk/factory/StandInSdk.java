// Stand-in for the UC game SDK plug-in (the ISdk that UC's SdkFactory loads): answers through EventPublisher
// as UC does: init 201 (gameId > 0) or 202; login 4 with a fresh session id; pay: unpaid, reads no param and answers
// only 8 (the player closes the pay screen); logout 13; exit 15.
package cn.uc.gamesdk.factory;

import android.app.Activity;

import cn.tornevia.sdk.shell.ISdk;
import cn.tornevia.sdk.shell.even.EventPublisher;
import cn.tornevia.sdk.shell.open.ParamInfo;
import cn.tornevia.sdk.shell.param.SDKParams;

import java.util.UUID;

public class StandInSdk implements ISdk {
    @Override
    public void init(Activity activity, SDKParams params) {
        ParamInfo info = params.get("gameParams", new ParamInfo());
        if (info.getGameId() > 0) {
            EventPublisher.instance().publish(201, "init success");
        } else {
            EventPublisher.instance().publish(202, "invalid gameId " + info.getGameId());
        }
    }

    @Override
    public void execute(Activity activity, SDKParams params) {
        String function = params.getFunction();
        if ("login".equals(function)) {
            EventPublisher.instance().publish(4, "uc-sid-" + UUID.randomUUID().toString());
        } else if ("pay".equals(function)) {
            EventPublisher.instance().publish(8);
        } else if ("logout".equals(function)) {
            EventPublisher.instance().publish(13);
        } else if ("exit_sdk".equals(function)) {
            EventPublisher.instance().publish(15, "exit");
        }
    }
}
