/*
 * Contract that GameUProxyUser forwards to. It covers account calls (init, login, logout, exit),
 * page and gift-code actions, real-name queries, and role-data reporting inherited from IData.
 * Results come back through the listener passed in rather than through return values. The activity
 * lifecycle hooks have empty default bodies, so a plugin overrides only the ones it needs and
 * GameUProxyUser can still call every hook on any plugin.
 */
package com.game.usdk.interfaces;

import android.app.Activity;
import android.content.*;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.usdk.listener.*;

/** A channel's user plugin; the activity callbacks are optional. */
public interface IGameUserPluginApi extends IData {
    void init(Context context, GameUInitListener listener);

    void login(Context context, GameULoginListener listener);

    void logout(Context context, GameULogoutListener listener);

    void exit(Context context, GameUExitListener listener);

    boolean isSupportMethod(String methodName);

    void onNewIntent(Intent intent);

    void openWebView(String url, GameUGoPageListener listener);

    void performFeature(int featureCode, GameUGoPageListener listener);

    void postGiftCode(String code);

    void queryAntiAddiction(Context context, GameURealNameListener listener);

    void realNameRegister();

    default void onCreate(Activity activity, Bundle savedInstanceState) {}
    default void onStart() {}
    default void onRestart() {}
    default void onResume() {}
    default void onPause() {}
    default void onStop() {}
    default void onDestroy() {}
    default void onActivityResult(int requestCode, int resultCode, Intent data) {}
    default void onConfigurationChanged(Configuration newConfig) {}
    default void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
