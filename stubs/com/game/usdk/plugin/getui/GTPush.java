package com.game.usdk.plugin.getui;

import android.app.Application;

import com.game.usdk.model.GameUser;

/** Stand-in for the push service's plugin, under the class name GameUSDK starts: records what reaches it. */
public class GTPush {
    public static Application application;
    public static GameUser loggedIn;

    public void init(Application app) {
        application = app;
    }

    public void onUserLogin(GameUser gameUser) {
        loggedIn = gameUser;
    }
}
