/*
 * Sends statistics events to the SDK API as form posts, queuing them in a static list until
 * enableEvent is called. postEvent wraps a numeric id into a CustomEvent of kind sdk_statistics
 * and type sdk, and postCustomEvent either sends the event or queues it. send builds the form from
 * the event's params plus the game, sub-game and platform ids taken from GameUSDK. It only logs
 * the server's answer and gives nothing back to the poster.
 */
package com.game.usdk.manager;

import com.game.usdk.GameUSDK;
import com.game.usdk.xutils.http.net.*;
import com.game.usdk.xutils.tools.log.LoggerU;

import java.util.*;

/** Statistics events: held until enableEvent() (the user's agreement), then sent in posting order. */
public class EventManager {
    private static final String URL = "https://api.example/index.php?c=";
    private static final List<CustomEvent> pending = new ArrayList<>();
    /**
     * Stays true once set; no call turns it back off.
     */
    private static boolean enabled = false;

    public static void postEvent(int eventId, Map<String, String> params) {
        // The id travels as text: eventId 12 becomes "12".
        postCustomEvent(new CustomEvent("sdk_statistics", "sdk", "" + eventId, params));
    }

    public static void postCustomEvent(CustomEvent event) {
        if (enabled) {
            send(event);
        } else {
            pending.add(event);
        }
    }

    public static void enableEvent() {
        enabled = true;
        for (CustomEvent event : pending) {
            send(event);
        }
        // Cleared only after the loop, so each queued event is sent once; later posts go straight
        // out because enabled is already true.
        pending.clear();
    }

    private static void send(final CustomEvent event) {
        GameUSDK sdk = GameUSDK.getInstance();
        HashMap<String, String> form = new HashMap<>();
        if (event.params != null) {
            form.putAll(event.params);
        }
        // Put after the caller's params, so a param named type, id, gameid, sq_game_id or pid is
        // overwritten by these values.
        form.put("type", event.type);
        form.put("id", event.id);
        form.put("gameid", sdk.getAppId());
        form.put("sq_game_id", sdk.getSQGameId());
        form.put("pid", sdk.getPlatformId());
        // kind is appended after c=, so kind sdk_statistics selects c=sdk_statistics.
        new SDKNetworkApi(sdk.getContext(), false).postRequest(URL + event.kind, form, new SDKNetworkCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                LoggerU.d("event " + event.id + " sent");
            }

            @Override
            public void onNetError(String msg) {
                LoggerU.e("event " + event.id + " not sent: " + msg);
            }

            @Override
            public void onError(int code, String msg, String data) {
                LoggerU.e("event " + event.id + " refused, code:" + code + ",msg:" + msg);
            }
        });
    }

    public static class CustomEvent {
        final String kind;
        final String type;
        final String id;
        final Map<String, String> params;

        /** kind is the API's c= value; type and id number the event. */
        public CustomEvent(String kind, String type, String id, Map<String, String> params) {
            this.kind = kind;
            this.type = type;
            this.id = id;
            this.params = params;
        }
    }
}
