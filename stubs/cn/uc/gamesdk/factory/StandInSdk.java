// Stand-in for the UC game SDK plug-in (the ISdk that UC's SdkFactory loads): answers through EventPublisher
// as UC does: init 201 (gameId > 0) or 202; login 4 with a fresh session id; pay: unpaid, only 8 (pay screen closed),
// unless a test's own call clears userCancelsPay, then 7 (UC order created) and 8; logout 13; exit 15.
package cn.uc.gamesdk.factory;

import android.app.Activity;
import android.text.TextUtils;

import cn.tornevia.sdk.shell.ISdk;
import cn.tornevia.sdk.shell.even.EventPublisher;
import cn.tornevia.sdk.shell.open.OrderInfo;
import cn.tornevia.sdk.shell.open.ParamInfo;
import cn.tornevia.sdk.shell.param.SDKParams;

import java.util.UUID;

public class StandInSdk implements ISdk {
    /** When set (the default), the user closes UC's pay screen without paying; only a test clears it. */
    public static volatile boolean userCancelsPay = true;

    private int orderSeq = 0;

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
            String amount = params.get("amount", "");
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(params.get("cpOrderId", ""))
                    || TextUtils.isEmpty(params.get("accountId", "")) || TextUtils.isEmpty(params.get("sign", ""))) {
                throw new IllegalArgumentException("amount, cpOrderId, accountId and sign are required");
            }
            if (userCancelsPay) {
                EventPublisher.instance().publish(8);
                return;
            }
            OrderInfo order = new OrderInfo("UC" + System.currentTimeMillis() + (++orderSeq),
                    Float.parseFloat(amount), 1, "UC stand-in");
            EventPublisher.instance().publish(7, order);
            EventPublisher.instance().publish(8, order);
        } else if ("logout".equals(function)) {
            EventPublisher.instance().publish(13);
        } else if ("exit_sdk".equals(function)) {
            EventPublisher.instance().publish(15, "exit");
        }
    }
}
