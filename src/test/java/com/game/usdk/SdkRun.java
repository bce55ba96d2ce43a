/*
 * Gives every test a fresh setup. Before each one it clears the SDK's singleton fields and
 * EventManager's static queue, starts a new ApiServer that answers game id 1001 with update and
 * notice data, and builds a started Activity; after each one it stops the server. The server is
 * built before any SDK call because its constructor points the usdk.host property at its own port.
 */
package com.game.usdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.widget.TextView;

import com.game.usdk.manager.*;
import com.game.usdk.plugin.*;
import com.game.usdk.stub.ApiServer;
import com.game.usdk.xutils.tools.utils.DeviceUUIDFactory;
import com.games37.gamessdk.modules.third.OAIDManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Each test is a new app process with a game Activity and the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkRun {
    protected ApiServer server;
    protected Activity activity;
    protected final Answers answers = new Answers();

    @Before
    public void newProcess() throws Exception {
        dropSingletons();
        // EventManager's enabled flag and pending list are static, so they outlive a test;
        // resetting them keeps one test's queued events from reaching the next test's server.
        field(EventManager.class, "enabled").set(null, false);
        ((List<?>) field(EventManager.class, "pending").get(null)).clear();
        server = new ApiServer();
        server.register("1001", "{\"updateConfig\":{\"updateUrl\":\"https://dl.example/v2.apk\",\"updateMsg\":\"v2 is out\"},"
                + "\"noticeConfig\":{\"title\":\"\",\"msg\":\"maintenance at 2am\"}}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        // getDeclaredField throws if a field is renamed, so every test would then fail in setup.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** What a restart of the app drops. */
    protected static void dropSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{GameUSDK.class, DataReportManager.class, PushManager.class, GameUProxyUser.class,
                GameUProxyPay.class, DeviceUUIDFactory.class, OAIDManager.class}) {
            // The null target works only because each field is static; every listed class must
            // have one named instance.
            field(c, "instance").set(null, null);
        }
    }

    protected void initAndAgree() {
        GameUSDK.getInstance().init(activity, answers);
        agree();
    }

    protected static void agree() {
        // Clicks the button of the latest dialog, so the agreement dialog must be the last one
        // shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.usdk_button).performClick();
    }

    /** Runs the main looper, where network answers come back, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // Checks first, so a condition that already holds costs no wait. Otherwise it runs up to
        // 250 rounds of 20 ms, about five seconds, letting background replies post and then
        // running them on the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    protected static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches the exact class, not subclasses, and skips dialogs already dismissed.
            if (d.getClass() == type && d.isShowing()) return d;
        }
        return null;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString().trim();
    }
}
