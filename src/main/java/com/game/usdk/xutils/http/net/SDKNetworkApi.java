/*
 * Posts form-encoded parameters and turns the JSON answer into one of three callbacks. onNetError
 * covers a failure to send, read or parse; onSuccess is used when code is 1; onError is used for
 * any other code. The executor is static, so every instance shares the same worker thread.
 */
package com.game.usdk.xutils.http.net;

import android.content.Context;
import android.os.*;

import com.alibaba.fastjson.JSONObject;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

/** Form POSTs on one worker thread, so they go out in the order they were made; answers come on the main thread. */
public class SDKNetworkApi {
    private static final String HOST = "https://api.example";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** No caller asks for a loading view (showLoading), so none is shown. */
    public SDKNetworkApi(Context context, boolean showLoading) {
    }

    /** The system property usdk.host, when set, replaces the API host. */
    public void postRequest(String url, final Map<String, String> params, final SDKNetworkCallback callback) {
        // Only URLs that contain HOST are rewritten; with usdk.host unset, the replacement is HOST
        // itself and the URL is unchanged.
        final String target = url.replace(HOST, System.getProperty("usdk.host", HOST));
        WORKER.execute(() -> {
            final JSONObject json;
            try {
                json = JSONObject.parseObject(post(target, params));
                // fastjson gives null for an empty body; throwing here sends that case to
                // onNetError too.
                if (json == null) throw new IOException("empty answer");
            } catch (final Exception e) {
                answerOnMain(() -> callback.onNetError(e.toString()));
                return;
            }
            // getIntValue gives 0 when code is absent, so an answer without a code goes to
            // onError.
            final int code = json.getIntValue("code");
            answerOnMain(() -> {
                if (code == 1) callback.onSuccess(code, json.getString("msg"), json.getString("data"));
                else callback.onError(code, json.getString("msg"), json.getString("data"));
            });
        });
    }

    private static void answerOnMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with null values are left out, and keys and values are URL-encoded as UTF-8,
            // so {a=x y} becomes a=x+y.
            if (e.getValue() != null) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and on each read; a timeout throws and ends in
        // onNetError.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // getInputStream throws for HTTP error statuses, so those also end in onNetError;
        // disconnect runs either way.
        try (InputStream in = conn.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            conn.disconnect();
        }
    }
}
