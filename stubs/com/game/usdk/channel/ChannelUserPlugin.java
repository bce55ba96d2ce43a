package com.game.usdk.channel;

import android.app.Activity;
import android.content.*;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.game.usdk.GameUSDK;
import com.game.usdk.interfaces.IGameUserPluginApi;
import com.game.usdk.listener.*;
import com.game.usdk.model.*;

import java.util.*;

/** Stand-in for a channel's sign-in service (the user plugin GameUProxyUser loads): signs in the account set, records calls. */
public class ChannelUserPlugin implements IGameUserPluginApi {
    public static GameUser account;
    public static boolean realName;
    public static int age;
    public static final List<String> calls = new ArrayList<>();

    public static void switchAccount(GameUser gameUser) {
        account = gameUser;
        GameUSDK.getInstance().getSwitchAccountListener().onSwitchAccount(gameUser);
    }

    @Override public void init(Context context, GameUInitListener listener) { listener.initSuccess(); }
    @Override
    public void login(Context context, GameULoginListener listener) {
        if (account == null) listener.loginFail(-1, "no account signed in");
        else listener.loginSuccess(account);
    }

    @Override public void logout(Context context, GameULogoutListener listener) { listener.logoutSuccess(); }
    @Override public void exit(Context context, GameUExitListener listener) { listener.exitSuccess(); }
    @Override public boolean isSupportMethod(String methodName) { return false; }

    @Override
    public void openWebView(String url, GameUGoPageListener listener) {
        GameUSDK.getInstance().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) listener.onResult(1, url);
    }

    @Override public void performFeature(int featureCode, GameUGoPageListener listener) { if (listener != null) listener.onResult(1, "feature " + featureCode); }
    @Override public void queryAntiAddiction(Context context, GameURealNameListener listener) { listener.onRealNameResult(realName, age); }
    @Override public void postGiftCode(String code) { calls.add("postGiftCode " + code); }
    @Override public void realNameRegister() { calls.add("realNameRegister"); }
    @Override public void reportData(GameUGameData data) { calls.add("reportData " + data.getDataType() + " " + data.getRoleName()); }
    @Override public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
    @Override public void onCreate(Activity activity, Bundle savedInstanceState) { calls.add("onCreate"); }
    @Override public void onStart() { calls.add("onStart"); }
    @Override public void onRestart() { calls.add("onRestart"); }
    @Override public void onResume() { calls.add("onResume"); }
    @Override public void onPause() { calls.add("onPause"); }
    @Override public void onStop() { calls.add("onStop"); }
    @Override public void onDestroy() { calls.add("onDestroy"); }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult " + requestCode); }
    @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("onConfigurationChanged"); }
    @Override public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("onRequestPermissionResult " + requestCode); }
}
