/*
 * Singleton that yields the app's Application by taking the application context of the context
 * GameUSDK holds and casting it.
 */
package com.game.usdk;

import android.app.Application;

public class GameUSDKApplicationProxy {
    private static final GameUSDKApplicationProxy instance = new GameUSDKApplicationProxy();

    public static GameUSDKApplicationProxy getInstance() {
        return instance;
    }

    public Application getApplication() {
        return (Application) GameUSDK.getInstance().getContext().getApplicationContext();
    }
}
