// Stand-in for the fusion-SDK host's FsOrderInfo: the host's order (money in yuan).
package com.oblelio.fusionsdk.entity;

public class FsOrderInfo {
    private final int payMoney;
    private final String fsBillNo;
    private final String goodsName;

    public FsOrderInfo(int payMoney, String fsBillNo, String goodsName) {
        this.payMoney = payMoney;
        this.fsBillNo = fsBillNo;
        this.goodsName = goodsName;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public String getFsBillNo() {
        return fsBillNo;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
