/*
 * Account returned by a login. The no-argument form has every field as an empty string, while the
 * four-argument form keeps whatever it is given, null included.
 */
package com.game.usdk.model;

public class GameUser {
    private String uid = "";
    private String uname = "";
    private String token = "";
    private String puid = "";

    public GameUser() {
    }

    public GameUser(String uid, String uname, String token, String puid) {
        this.uid = uid;
        this.uname = uname;
        this.token = token;
        this.puid = puid;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getToken() {
        return token;
    }

    public String getPuid() {
        return puid;
    }
}
