/*
 * Checks that GameUSDK's user, pay, channel and lifecycle calls reach the channel plugins and that
 * their answers come back to the game's listeners, collected in Answers as strings in order. Setup
 * resets ChannelUserPlugin's static account and call log, inits with agreement, then clears
 * answers so each test sees only its own.
 */
package com.game.usdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.game.usdk.channel.*;
import com.game.usdk.model.*;
import com.game.usdk.plugin.getui.GTPush;
import com.game.usdk.weidget.GameUSDKSplashView;

import org.junit.*;

import java.time.Duration;
import java.util.Arrays;

public class UserPayTest extends SdkRun {
    private GameUSDK sdk;

    @Before
    public void agreedInit() {
        // Static fields outlive a test, so they are reset before each one.
        ChannelUserPlugin.account = null;
        ChannelUserPlugin.calls.clear();
        initAndAgree();
        answers.clear();
        sdk = GameUSDK.getInstance();
    }

    @Test
    public void loginLogoutSwitchAndExit() {
        // With no account set this login fails with -1, the first expected answer.
        sdk.login(activity, answers);
        GameUser account = new GameUser("u42", "alice", "tok", "p42");
        ChannelUserPlugin.account = account;
        sdk.login(activity, answers);
        assertSame(account, sdk.getGameUser());
        // A successful login also hands the same user to GTPush's onUserLogin.
        assertSame(account, GTPush.loggedIn);
        // This must come before switchAccount, which calls the listener it gets from GameUSDK
        // directly.
        sdk.setSwitchAccountListener(answers);
        sdk.logout(activity, answers);
        ChannelUserPlugin.switchAccount(new GameUser("u7", "bob", "t", "p7"));
        sdk.exit(activity, answers);
        assertEquals(Arrays.asList("loginFail -1 no account signed in", "loginSuccess u42 alice", "logoutSuccess",
                "switchAccount u7", "exitSuccess"), answers);
    }

    @Test
    public void payIsUnpaidUnlessTheBillingPays() {
        GameUOrder order = new GameUOrder("o-1", 600, "60 gems", "srv1");
        sdk.pay(activity, order, answers); // unpaid
        ChannelPayPlugin.paid = true;
        try {
            sdk.pay(activity, order, answers);
        } finally {
            // paid is static; putting it back in finally, even if pay throws, keeps later tests
            // unpaid.
            ChannelPayPlugin.paid = false;
        }
        assertEquals(Arrays.asList("payFail -1 unpaid: o-1", "paySuccess"), answers);
    }

    @Test
    public void channelCallsAndTheirAnswers() {
        sdk.reportData(new GameUGameData(1003, "s1", "Zone 1", "r9", "hero", "1700000000", 12));
        sdk.openWebView("https://help.example/faq", answers);
        assertEquals("https://help.example/faq", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        sdk.performFeature(3, answers);
        ChannelUserPlugin.realName = true;
        ChannelUserPlugin.age = 20;
        sdk.queryAntiAddiction(activity, answers);
        sdk.postGiftCode("GIFT-1");
        sdk.realNameRegister();
        // queryAntiAddiction answers with the static realName and age set above; postGiftCode and
        // realNameRegister answer nothing and show up only in the call log.
        assertEquals(Arrays.asList("page 1 https://help.example/faq", "page 1 feature 3", "realName true 20"), answers);
        assertEquals(Arrays.asList("reportData 1003 hero", "postGiftCode GIFT-1", "realNameRegister"), ChannelUserPlugin.calls);
    }

    @Test
    public void activityCallbacksReachThePluginAndOnCreateShowsTheSplash() {
        sdk.onCreate(activity, null);
        GameUSDKSplashView splash = (GameUSDKSplashView) shown(GameUSDKSplashView.class);
        assertEquals("Play for health, rest on time.", text(splash, R.id.usdk_msg));
        // Runs the main-looper tasks due within the splash's display time, after which the splash
        // must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameUSDKSplashView.SHOW_MILLIS));
        assertFalse(splash.isShowing());

        sdk.onStart(); sdk.onRestart(); sdk.onResume(); sdk.onPause(); sdk.onStop(); sdk.onDestroy();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(5, 0, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onRequestPermissionsResult(7, new String[0], new int[0]);
        // onCreate comes first, from the onCreate call above; onRequestPermissionsResult reaches
        // the plugin as onRequestPermissionResult.
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onActivityResult 5", "onConfigurationChanged", "onRequestPermissionResult 7"), ChannelUserPlugin.calls);
    }
}
