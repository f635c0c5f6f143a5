// Stand-in for Umeng's push API server (it commands devices; not rebuilt), on loopback: it hands what it
// accepts to the PushAgent that registered the token, at the policy's start_time if given.
package com.umeng.message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.umeng.message.entity.UMessage;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

import org.json.JSONObject;

public class PushApiServer {
    private final String appKey, masterSecret;
    private final HttpServer server;
    private int sent;

    public PushApiServer(String appKey, String masterSecret) throws Exception {
        this.appKey = appKey;
        this.masterSecret = masterSecret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/send", this::send);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/send"; }

    public void stop() { server.stop(0); }

    private void send(HttpExchange exchange) throws java.io.IOException {
        String answer;
        try {
            answer = "{\"ret\":\"SUCCESS\",\"data\":{\"msg_id\":\"msg" + accept(exchange) + "\"}}";
        } catch (Exception e) {
            answer = "{\"ret\":\"FAIL\",\"data\":{\"error_code\":2000,\"error_msg\":" + JSONObject.quote(e.getMessage()) + "}}";
        }
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(answer.getBytes("UTF-8"));
        exchange.close();
    }

    private int accept(HttpExchange exchange) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        byte[] sign = MessageDigest.getInstance("MD5").digest(("POST" + url + body + masterSecret).getBytes("UTF-8"));
        check(String.format("sign=%032x", new BigInteger(1, sign)).equals(exchange.getRequestURI().getQuery()), "sign does not match");
        JSONObject request = new JSONObject(body), payload = request.getJSONObject("payload"), notification = payload.getJSONObject("body");
        check(appKey.equals(request.optString("appkey")), "unknown appkey");
        check(request.optString("type").equals("unicast") && !request.optString("device_tokens").isEmpty(), "unicast needs device_tokens");
        for (String key : new String[]{"title", "text", "ticker"}) {
            check(!notification.optString(key).isEmpty(), "payload body needs " + key);
        }
        JSONObject policy = request.optJSONObject("policy");
        Date at = policy == null ? new Date() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(policy.getString("start_time"));
        PushAgent agent = PushAgent.instance;
        // Only the last registered PushAgent in this process can receive; other tokens are
        // accepted and counted but delivered nowhere.
        if (agent != null && request.getString("device_tokens").equals(agent.deviceToken)) {
            new Timer(true).schedule(new TimerTask() {
                public void run() { agent.messageHandler.dealWithNotificationMessage(agent.context, new UMessage(payload)); }
            }, at);
        }
        return ++sent;
    }

    private static void check(boolean ok, String fault) {
        if (!ok) throw new IllegalArgumentException(fault);
    }
}
