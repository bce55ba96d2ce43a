package com.game.usdk.listener;

/** Answer of openWebView / performFeature: code 1 is success. */
public interface GameUGoPageListener {
    void onResult(int code, String msg);
}
