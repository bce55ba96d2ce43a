package com.game.usdk.xutils.http.net;

public interface SDKNetworkCallback {
    /** code 1; data is the answer's data as JSON text. */
    void onSuccess(int code, String msg, String data);

    void onNetError(String msg);

    void onError(int code, String msg, String data);
}
