/*
 * Init request fields. The field initialisers run before the constructor body and each one reads
 * GameUSDK.getInstance(). The constructor then adds the app's package name and its version name.
 */
package com.game.usdk.model;

import android.content.Context;

import com.game.usdk.GameUSDK;

public class GameUInitParams {
    public String gameid = GameUSDK.getInstance().getAppId();
    public String sq_game_id = GameUSDK.getInstance().getSQGameId();
    public String pid = GameUSDK.getInstance().getPlatformId();
    public String c_game_id = GameUSDK.getInstance().getChildGameId();
    public String client_id = GameUSDK.getInstance().getClientId();
    public String package_name;
    public String version_name = "";

    public GameUInitParams(Context context) {
        package_name = context.getPackageName();
        try {
            // The versionName from PackageInfo can itself be null; a failed lookup keeps the empty
            // default.
            version_name = context.getPackageManager().getPackageInfo(package_name, 0).versionName;
        } catch (Exception ignored) {
            // no version: sent empty
        }
    }
}
