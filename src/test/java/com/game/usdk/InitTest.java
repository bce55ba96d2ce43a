/*
 * Drives GameUSDK.init: the agreement dialog comes first, and only after the click does the config
 * request reach the ApiServer, whose answer registered for game id 1001 brings an update dialog
 * and a notice dialog. The other tests check the ids readable after init, that a missing manifest
 * meta-data bundle makes init throw, and how SDKNetworkApi routes an error answer and a refused
 * connection to separate callbacks.
 */
package com.game.usdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.game.usdk.plugin.getui.GTPush;
import com.game.usdk.plugin.oaid.OAIDProvider;
import com.game.usdk.weidget.*;
import com.game.usdk.xutils.http.net.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

public class InitTest extends SdkRun {

    @Test
    public void initAsksAgreementThenFetchesConfigAndStarts() throws Exception {
        GameUSDK sdk = GameUSDK.getInstance();
        sdk.init(activity, answers);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameUSDKAgreementDialog);
        Thread.sleep(200);
        assertTrue(server.received.isEmpty());
        agree();
        // initSuccess is asserted straight after the click with no await, so it must arrive
        // synchronously.
        assertEquals(Arrays.asList("initSuccess"), answers);
        // The dialogs depend on the config answer, which is handled through the main looper, hence
        // the await.
        await(() -> shown(GameUSDKNoticeDialog.class) != null);
        Map<String, String> request = server.received.get(0);
        // The gameid must be 1001, the id SdkRun registered data for, or the server answers code 0
        // with unknown game.
        assertEquals("app-pakageinfo 1001 2001 5001", request.get("c") + " " + request.get("gameid") + " " + request.get("sq_game_id") + " " + request.get("c_game_id"));
        Dialog update = shown(GameUSDKUpdateDialog.class);
        assertEquals("v2 is out", text(update, R.id.usdk_msg));
        update.findViewById(R.id.usdk_button).performClick();
        assertEquals("https://dl.example/v2.apk", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        Dialog notice = shown(GameUSDKNoticeDialog.class);
        assertEquals("公告 maintenance at 2am", text(notice, R.id.usdk_title) + " " + text(notice, R.id.usdk_msg));

        // The getString default makes parseLong throw when the key is absent, so a missing value
        // fails here rather than at the range check.
        long firstLaunch = Long.parseLong(activity.getSharedPreferences("db_usdk_game", 0).getString("key_first_launch_time", ""));
        // Milliseconds divided by 1000 give seconds, the unit of the stored value; the 60-second
        // window allows for a slow run.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - firstLaunch) < 60);
        assertEquals(OAIDProvider.OAID, sdk.getOAID());
        assertSame(activity.getApplication(), GTPush.application);

        int dialogs = ShadowDialog.getShownDialogs().size();
        sdk.init(activity, answers); // agreed before: no dialog
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("initSuccess", "initSuccess"), answers);
    }

    @Test
    public void afterInitTheIdsFollowMetaDataAndAssets() throws Exception {
        initAndAgree();
        GameUSDK sdk = GameUSDK.getInstance();
        assertEquals(Arrays.asList("1001", "demo_app_key", "2001", "union01", "union01", "5001", "union01", "3", "android.game.demo"),
                Arrays.asList(sdk.getAppId(), sdk.getAppKey(), sdk.getSQGameId(), sdk.getPlatformId(), sdk.getInterceptorPid(),
                        sdk.getChildGameId(), sdk.getParams().getString("UNION_PID"), sdk.getGameChannel().pt_type, sdk.getGameChannel().c_game_id));
        // Two calls must give the very same object, so the ad plugin is made once and kept.
        assertSame(sdk.getAdPlugin(), sdk.getAdPlugin());
        String clientId = sdk.getClientId();
        assertFalse(clientId.isEmpty());
        // The client id must come back unchanged from a freshly built GameUSDK, so it cannot be
        // made anew per instance.
        dropSingletons(); // the app starts again
        GameUSDK.getInstance().init(activity, answers);
        assertEquals(clientId, GameUSDK.getInstance().getClientId());
    }

    @Test
    public void initWithoutMetaDataThrows() {
        // Clears the app's manifest meta-data bundle through Robolectric's package manager; init
        // must then throw IllegalArgumentException.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        assertThrows(IllegalArgumentException.class, () -> GameUSDK.getInstance().init(activity, answers));
    }

    @Test
    public void networkFailuresReachTheirCallback() {
        final List<String> heard = new ArrayList<>();
        SDKNetworkCallback callback = new SDKNetworkCallback() {
            public void onSuccess(int code, String msg, String data) { heard.add("success"); }
            public void onNetError(String msg) { heard.add("netError"); }
            public void onError(int code, String msg, String data) { heard.add("error " + code + " " + msg); }
        };
        // The form carries no gameid, so the ApiServer finds no registered data and answers code 0
        // with unknown game, which must land in onError, not onNetError.
        new SDKNetworkApi(activity, false).postRequest("https://api.example/index.php?c=app-pakageinfo", new HashMap<>(), callback);
        await(() -> heard.size() == 1);
        // With the server stopped the connection fails, which must land in onNetError instead.
        server.stop();
        new SDKNetworkApi(activity, false).postRequest("https://api.example/", new HashMap<>(), callback);
        await(() -> heard.size() == 2);
        assertEquals(Arrays.asList("error 0 unknown game", "netError"), heard);
    }
}
