/*
 * Lazily made singleton that fronts the channel user plugin, which initPlugin loads by class name;
 * until initPlugin runs, every call finds no plugin. Each public method checks missing() first.
 * With no plugin, init, login, logout, openWebView and performFeature answer their listener with
 * NO_PLUGIN, and exit reports success. The other calls, queryAntiAddiction included, are skipped
 * without an answer. Login is the one call that is wrapped: a success stores the user in GameUSDK
 * before the game hears of it.
 */
package com.game.usdk.plugin;

import android.app.Activity;
import android.content.*;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.usdk.GameUSDK;
import com.game.usdk.interfaces.IGameUserPluginApi;
import com.game.usdk.listener.*;
import com.game.usdk.model.*;
import com.game.usdk.xutils.SDKTools;
import com.game.usdk.xutils.tools.log.LoggerU;

/** Hands user calls and activity callbacks to the channel's user plugin. */
public class GameUProxyUser {
    public static final String PLUGIN_CLASS = "com.game.usdk.channel.ChannelUserPlugin";
    /**
     * Code given to listeners when the plugin class is absent; GameUProxyPay reuses it.
     */
    public static final int NO_PLUGIN = -100;
    private static final String NO_PLUGIN_MSG = "no user plugin";
    private static GameUProxyUser instance;
    private IGameUserPluginApi plugin;

    public static GameUProxyUser getInstance() {
        if (instance == null) {
            instance = new GameUProxyUser();
        }
        return instance;
    }

    public void initPlugin() {
        plugin = (IGameUserPluginApi) SDKTools.newInstance(PLUGIN_CLASS);
    }

    /**
     * Logs on every call while the plugin is absent, so each skipped call leaves a line in the
     * error log.
     */
    private boolean missing() {
        if (plugin == null) {
            LoggerU.e(NO_PLUGIN_MSG);
        }
        return plugin == null;
    }

    public void init(Context context, GameUInitListener listener) {
        if (missing()) listener.initFail(NO_PLUGIN, NO_PLUGIN_MSG);
        else plugin.init(context, listener);
    }

    public void login(Context context, final GameULoginListener listener) {
        if (missing()) {
            listener.loginFail(NO_PLUGIN, NO_PLUGIN_MSG);
            return;
        }
        // The game's listener is wrapped rather than passed on, so the SDK can record the user
        // first.
        plugin.login(context, new GameULoginListener() {
            @Override
            public void loginSuccess(GameUser gameUser) {
                // Stored before the game's callback, so code run inside loginSuccess can already
                // read the user from GameUSDK.
                GameUSDK.getInstance().setGameUser(gameUser);
                listener.loginSuccess(gameUser);
            }

            @Override
            public void loginFail(int code, String msg) {
                listener.loginFail(code, msg);
            }
        });
    }

    public void logout(Context context, GameULogoutListener listener) {
        if (missing()) listener.logoutFail(NO_PLUGIN, NO_PLUGIN_MSG);
        else plugin.logout(context, listener);
    }

    public void exit(Context context, GameUExitListener listener) {
        // Without a channel there is no exit dialog of its own: the game may exit.
        if (missing()) listener.exitSuccess();
        else plugin.exit(context, listener);
    }

    public void openWebView(String url, GameUGoPageListener listener) {
        // The listener may be null here; with no plugin, a null listener simply gets no answer.
        if (!missing()) plugin.openWebView(url, listener);
        else if (listener != null) listener.onResult(NO_PLUGIN, NO_PLUGIN_MSG);
    }

    public void performFeature(int featureCode, GameUGoPageListener listener) {
        if (!missing()) plugin.performFeature(featureCode, listener);
        else if (listener != null) listener.onResult(NO_PLUGIN, NO_PLUGIN_MSG);
    }

    /**
     * Without a plugin the listener is never called, so a caller waiting on it gets no result.
     */
    public void queryAntiAddiction(Context context, GameURealNameListener listener) {
        if (!missing()) plugin.queryAntiAddiction(context, listener);
    }

    public void postGiftCode(String code) {
        if (!missing()) plugin.postGiftCode(code);
    }

    public void realNameRegister() {
        if (!missing()) plugin.realNameRegister();
    }

    public void reportData(GameUGameData gameUGameData) {
        if (!missing()) plugin.reportData(gameUGameData);
    }

    public void onNewIntent(Intent intent) {
        if (!missing()) plugin.onNewIntent(intent);
    }

    /**
     * These hooks reach the plugin's overrides or its empty defaults; with no plugin, each one
     * just logs.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (!missing()) plugin.onCreate(activity, savedInstanceState);
    }

    public void onStart() {
        if (!missing()) plugin.onStart();
    }

    public void onRestart() {
        if (!missing()) plugin.onRestart();
    }

    public void onResume() {
        if (!missing()) plugin.onResume();
    }

    public void onPause() {
        if (!missing()) plugin.onPause();
    }

    public void onStop() {
        if (!missing()) plugin.onStop();
    }

    public void onDestroy() {
        if (!missing()) plugin.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!missing()) plugin.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (!missing()) plugin.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!missing()) plugin.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
