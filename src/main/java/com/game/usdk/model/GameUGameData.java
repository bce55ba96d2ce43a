/*
 * Record of one role-data report: a report type, the zone id and name, the role's id, name and
 * creation time, and its level. All values are set once in the constructor and exposed only
 * through getters. It is the object that IData.reportData and GameUProxyUser.reportData hand on to
 * the channel plugin.
 */
package com.game.usdk.model;

public class GameUGameData {
    private int dataType;
    private String zoneId;
    private String zoneName;
    private String roleId;
    private String roleName;
    private String roleCTime;
    private int roleLevel;

    public GameUGameData(int dataType, String zoneId, String zoneName, String roleId, String roleName, String roleCTime, int roleLevel) {
        this.dataType = dataType;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleCTime = roleCTime;
        this.roleLevel = roleLevel;
    }

    public int getDataType() {
        return dataType;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public int getRoleLevel() {
        return roleLevel;
    }
}
