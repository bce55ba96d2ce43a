/*
 * Loads an optional push plugin by class name and drives it by reflection. init passes the
 * Application to the plugin, and notifyUserLoginSuccess passes it the GameUser that GameUSDK
 * currently holds. If the class can't be loaded, plugin stays null and SDKTools.invoke returns
 * null for both calls without touching anything.
 */
package com.game.usdk.manager;

import android.app.Application;

import com.game.usdk.GameUSDK;
import com.game.usdk.model.GameUser;
import com.game.usdk.xutils.SDKTools;

/** The package's push plugin: a class with init(Application) and onUserLogin(GameUser). */
public class PushManager {
    private static PushManager instance;
    private Object plugin;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void init(Application application, String className) {
        plugin = SDKTools.newInstance(className);
        SDKTools.invoke(plugin, "init", Application.class, application);
    }

    public void notifyUserLoginSuccess() {
        SDKTools.invoke(plugin, "onUserLogin", GameUser.class, GameUSDK.getInstance().getGameUser());
    }
}
