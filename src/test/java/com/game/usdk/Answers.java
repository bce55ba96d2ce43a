/*
 * Test listener that implements every SDK listener, so one object can be passed to each SDK call.
 * Each callback turns its answer into a short string and records it through hear. For example, a
 * missing user plugin gives "initFail -100 no user plugin". The list itself then shows the order
 * in which the answers arrived.
 */
package com.game.usdk;

import com.game.usdk.listener.*;
import com.game.usdk.model.GameUser;

import java.util.ArrayList;

/** A game's listeners: each answer the SDK gives, printed and kept in order. */
public class Answers extends ArrayList<String> implements GameUInitListener, GameULoginListener, GameULogoutListener,
        GameUExitListener, GameUPayListener, GameUGoPageListener, GameURealNameListener, GameUSwitchAccountListener {
    private void hear(String answer) {
        System.out.println("answer: " + answer);
        add(answer);
    }

    public void initSuccess() { hear("initSuccess"); }
    public void initFail(int code, String msg) { hear("initFail " + code + " " + msg); }
    /**
     * Only uid and uname are recorded; token and puid are left out.
     */
    public void loginSuccess(GameUser user) { hear("loginSuccess " + user.getUid() + " " + user.getUname()); }
    public void loginFail(int code, String msg) { hear("loginFail " + code + " " + msg); }
    public void logoutSuccess() { hear("logoutSuccess"); }
    public void logoutFail(int code, String msg) { hear("logoutFail " + code + " " + msg); }
    public void exitSuccess() { hear("exitSuccess"); }
    public void paySuccess() { hear("paySuccess"); }
    public void payFail(int code, String msg) { hear("payFail " + code + " " + msg); }
    /**
     * openWebView and performFeature answers both land here, since both use GameUGoPageListener.
     */
    public void onResult(int code, String msg) { hear("page " + code + " " + msg); }
    public void onRealNameResult(boolean isRealName, int age) { hear("realName " + isRealName + " " + age); }
    public void onSwitchAccount(GameUser user) { hear("switchAccount " + user.getUid()); }
}
