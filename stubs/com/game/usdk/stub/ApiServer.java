package com.game.usdk.stub;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's API server, on 127.0.0.1 in this process; it points the usdk.host setting at itself.
 * It answers the init request (c=app-pakageinfo) with the data registered for its game id and records each request.
 */
public class ApiServer {
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final Map<String, String> initData = new HashMap<>();
    /** Each request's form, with its c= value under "c". */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    public ApiServer() throws IOException {
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("usdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void register(String gameId, String initDataJson) {
        initData.put(gameId, initDataJson);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        received.add(form);
        String data = "app-pakageinfo".equals(form.get("c")) ? initData.get(form.get("gameid")) : "{}";
        byte[] answer = (data == null ? "{\"code\":0,\"msg\":\"unknown game\"}" : "{\"code\":1,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer);
        }
    }

    private static void parse(String pairs, Map<String, String> into) {
        for (String pair : pairs == null ? new String[0] : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
