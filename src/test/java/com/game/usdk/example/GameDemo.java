/*
 * Plays one session as a game would, against a local ApiServer, with no assertions: init with the
 * agreement click, login, a role report, a pay, lifecycle calls, logout and exit. The pay fails as
 * unpaid unless ChannelPayPlugin.paid is set.
 */
package com.game.usdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.usdk.*;
import com.game.usdk.channel.ChannelUserPlugin;
import com.game.usdk.model.*;
import com.game.usdk.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The SDK as a game calls it, each answer printed: mvn -B test -Dtest=GameDemo */
@RunWith(RobolectricTestRunner.class)
public class GameDemo {
    @Test
    public void play() throws Exception {
        // Sends android.util.Log output to the console.
        ShadowLog.stream = System.out;
        // Built before init because its constructor sets the usdk.host property.
        ApiServer server = new ApiServer();
        server.register("1001", "{\"noticeConfig\":{\"title\":\"News\",\"msg\":\"Season 2 starts today\"}}");
        ChannelUserPlugin.account = new GameUser("10001", "player1", "token1", "p1");
        GameUSDKCheckList.isDebug = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answers answers = new Answers();
        GameUSDK sdk = GameUSDK.getInstance();
        sdk.onCreate(activity, null);
        sdk.init(activity, answers);
        // init shows the agreement dialog after onCreate's splash, so it is the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.usdk_button).performClick(); // the player agrees
        sdk.login(activity, answers);
        sdk.reportData(new GameUGameData(1002, "1", "Server 1", "r1", "Hero", "1765000000", 1));
        sdk.pay(activity, new GameUOrder("order-1", 600, "60 gems", ""), answers);
        sdk.onResume();
        sdk.onPause();
        sdk.logout(activity, answers);
        sdk.exit(activity, answers);
        // There is no await here, so the sleep and one idle of the main looper let replies be
        // handled before the server stops.
        Thread.sleep(1000); // the config and the events reach the server
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
