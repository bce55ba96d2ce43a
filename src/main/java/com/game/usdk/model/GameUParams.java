/*
 * Read-only lookup over a map of string settings; getString returns null for an absent key.
 */
package com.game.usdk.model;

import java.util.Map;

public class GameUParams {
    private final Map<String, String> params;

    public GameUParams(Map<String, String> params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.get(key);
    }
}
