/*
 * Checks that the SDK's event requests wait until the player accepts the agreement, then reach the
 * ApiServer in call order. received() rebuilds an id-to-form map from every request the server has
 * recorded and says whether exactly the expected number of distinct ids has arrived, so it serves
 * as an await condition. event() only reads that map, so it must follow a successful await.
 */
package com.game.usdk;

import static org.junit.Assert.*;

import com.game.usdk.channel.ChannelUserPlugin;
import com.game.usdk.model.*;

import org.junit.Test;

import java.util.*;

public class EventTest extends SdkRun {
    /**
     * Keyed by each request's id field in first-arrival order; a later request whose id is already
     * present replaces the form but keeps the earlier position.
     */
    private final Map<String, Map<String, String>> events = new LinkedHashMap<>();

    private String event(String id, String... keys) {
        StringJoiner values = new StringJoiner(" ");
        // A key the form lacks adds the word null, so "s1 Zone 1 null" means 6101 carries no
        // roleId; an id missing from the map throws NullPointerException.
        for (String key : keys) values.add(events.get(id).get(key));
        return values.toString();
    }

    private boolean received(int count) {
        events.clear();
        for (Map<String, String> r : server.received) {
            // Requests without an id are left out of both the map and the count.
            if (r.containsKey("id")) events.put(r.get("id"), r);
        }
        return events.size() == count;
    }

    @Test
    public void eventsWaitForTheAgreementThenArriveInOrder() throws Exception {
        GameUSDK sdk = GameUSDK.getInstance();
        sdk.init(activity, answers);
        // The pause gives any background request time to arrive, so the empty list shows nothing
        // was sent before agreement.
        Thread.sleep(200);
        assertTrue(server.received.isEmpty());
        agree();
        await(() -> received(3));
        assertEquals("app-pakageinfo", server.received.get(0).get("c"));
        assertEquals(Arrays.asList("6010", "6090", "6011"), new ArrayList<>(events.keySet()));
        assertEquals("1001 2001 union01", event("6010", "gameid", "sq_game_id", "pid"));

        ChannelUserPlugin.account = new GameUser("u42", "alice", "tok", "p42");
        sdk.login(activity, answers);
        // These three reports add only two new ids, 6101 and 6102, to the expected list.
        for (int type : new int[]{1001, 1002, 999}) {
            sdk.reportData(new GameUGameData(type, "s1", "Zone 1", "r9", "hero", "1700000000", 12));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("stage", "boss");
        sdk.reportEvent(3, 12, "name", params);
        sdk.onRequestPermissionsResult(190, new String[]{"CAMERA"}, new int[]{0});
        await(() -> received(10));
        assertEquals(Arrays.asList("6010", "6090", "6011", "6020", "6021", "6101", "6102", "12", "2010", "6001"), new ArrayList<>(events.keySet()));
        assertEquals("u42 alice tok p42", event("6021", "uid", "uname", "token", "puid"));
        assertEquals("s1 Zone 1 null", event("6101", "zoneId", "zoneName", "roleId"));
        assertEquals("r9 hero 1700000000 12", event("6102", "roleId", "roleName", "RoleCreateTime", "roleLevel"));
        assertEquals("data_statistics 3 name boss", event("12", "c", "type", "event_name", "stage"));
        assertEquals("[CAMERA] [0]", event("6001", "permissions", "grantResults"));
    }
}
