// Stand-in for the fusion-SDK host's GameRoleInfo: the role data the game reports
// (dataType 1 create, 2 level-up, 3 enter game, 6 rename).
package com.oblelio.fusionsdk.entity;

public class GameRoleInfo {
    private int dataType;
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private int roleLevel;
    private long createRoleTime;
    private long levelupTime;
    private String roleGender;
    private int vipLevel;
    private String coinNum;
    private String rolePower;
    private String familyName;

    public GameRoleInfo(int dataType, int serverID, String serverName, String roleID, String roleName, int roleLevel,
                        long createRoleTime) {
        this.dataType = dataType;
        this.serverID = serverID;
        this.serverName = serverName;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.createRoleTime = createRoleTime;
        this.levelupTime = createRoleTime;
        this.roleGender = "";
        this.coinNum = "0";
        this.rolePower = "0";
        this.familyName = "";
    }

    public int getDataType() {
        return dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public long getCreateRoleTime() {
        return createRoleTime;
    }

    public long getLevelupTime() {
        return levelupTime;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getRolePower() {
        return rolePower;
    }

    public String getFamilyName() {
        return familyName;
    }
}
