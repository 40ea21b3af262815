// Stand-in for the servers that the app and its modules call, none of which can be had here: the app's
// backend (HttpManager, "https://server.example/sharks/", see AppBackend), the quiz scene hosts of
// com.peldevo (api.example, task.service.example, reward.example, tasks.example), the H5 game login of
// com.cyvaza (LoginThread), the TuiA ad address of com.bravavik (FoxBaseUrl), the JieTu init/heartbeat
// of com.selmedex (Constants) and the bxm ad report of com.melnonex (AdReporter). One JDK HttpServer on
// the loopback address, each server under its own path; point() sets the settings the code reads.
// Run on its own: java -cp target/classes:<deps> com.teldeza.sykq.server.StandInServer [port]
package com.teldeza.sykq.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.teldeza.sykq.server.AppBackend.obj;

public class StandInServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    // idiom, index of the blank, four choices
    private static final String[] IDIOMS = {"一心一意1心新信星", "马到成功2成城诚程", "画蛇添足2添天田甜"};

    private static HttpServer server;
    private static String base;
    private static AppBackend app;
    private static final Map<String, int[]> quiz = new HashMap<>(); // uid -> idiom, right answers, hits left, claimed
    private static int sceneUid = 1000;

    /** Starts on 127.0.0.1:port (0: any free port) and returns the base URL, e.g. "http://127.0.0.1:8080/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        app = new AppBackend(base);
        quiz.clear();
        server.createContext("/", StandInServer::serve);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static String base() {
        return base;
    }

    /** The address settings of the code, pointed at this server. */
    public static Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("sykq.server", base + "sharks/");
        for (String host : new String[]{"api.example", "task.service.example", "reward.example", "tasks.example"}) {
            s.put("scenemodule.host." + host, base + "scene");
        }
        s.put("cyvaza.login.host", base + "cyvaza");
        s.put("fox.base.url", base + "fox/");
        for (String k : new String[]{"selmedex.baseurl2", "selmedex.baseurl2.debug", "selmedex.baseurl.debug"}) {
            s.put(k, base + "selmedex/");
        }
        s.put("melnonex.report.url", base + "melnonex/report");
        return s;
    }

    /** Sets the settings as system properties; call before the classes that read them are loaded. */
    public static void point() {
        for (Map.Entry<String, String> e : settings().entrySet()) System.setProperty(e.getKey(), e.getValue());
    }

    /** The last SMS code handed out for a phone. */
    public static String verifyCode(String phone) {
        return app.codes.get(phone);
    }

    /** The token handed out to a user (null: no such user). */
    public static String token(String userId) {
        return app.token(userId);
    }

    /** Lets time pass on the stand-in's clock (the play time it counts), as it would on a device. */
    public static void later(long seconds) {
        app.later(seconds);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + base);
        for (Map.Entry<String, String> e : settings().entrySet()) System.out.println("-D" + e.getKey() + "=" + e.getValue());
    }

    private static void serve(HttpExchange x) throws IOException {
        try {
            answer(x);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), 500);
        }
    }

    private static void answer(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        String body = read(x.getRequestBody());
        Map<String, String> p = form(x.getRequestURI().getRawQuery());
        if (!body.startsWith("{")) p.putAll(form(body));
        String type = "application/json; charset=UTF-8";
        String out;
        if (path.startsWith("/sharks/")) {
            out = app.answer(path.substring(8), x.getRequestHeaders().getFirst("userId"),
                    x.getRequestHeaders().getFirst("appToken"), x.getRequestHeaders().getFirst("eqptCode"), body);
        } else if (path.startsWith("/scene/")) {
            String api = path.replaceFirst("^/scene/(index\\.php/)?", "").toLowerCase();
            if (api.matches("wenda/checkpoint2|guaka|zhuanpan/index|debris/.*")) {
                type = "text/html; charset=UTF-8";
                out = page(api);
            } else {
                out = scene(api, p).toJSONString();
            }
        } else if (path.startsWith("/cyvaza/")) {
            out = obj("code", 0, "msg", "", "data", null).toJSONString();
        } else if (path.startsWith("/fox/")) {
            out = fox(path.substring(5), p);
        } else if (path.startsWith("/selmedex/app/sdk/init")) {
            out = obj("code", 0, "msg", "", "data", obj("token", UUID.randomUUID().toString(), "url", base + "selmedex/task")).toJSONString();
        } else if (path.startsWith("/selmedex/app/")) {
            out = obj("code", 0, "msg", "").toJSONString();
        } else if (path.startsWith("/melnonex/")) {
            out = "ok";
        } else if (path.endsWith(".png")) {
            send(x, "image/png", PNG, 200);
            return;
        } else {
            type = "text/html; charset=UTF-8";
            out = page(path);
        }
        send(x, type, out.getBytes(StandardCharsets.UTF_8), 200);
    }

    // the quiz scene hosts: {"status":1,...} as NormalCallBack and the beans of com.peldevo read
    private static synchronized JSONObject scene(String api, Map<String, String> p) {
        if (api.equals("login/synclogin")) return obj("status", 1, "member", obj("uid", ++sceneUid));
        int[] q = quiz.computeIfAbsent(String.valueOf(p.get("uid")), k -> new int[]{0, 0, 20, 0});
        switch (api) {
            case "bu/idiom":
                return idiom(q, -1);
            case "bu/submit_idiom": {
                if (q[2] <= 0) return obj("status", 0, "msg", "今日次数已用完");
                String s = IDIOMS[q[0] % IDIOMS.length];
                int right = String.valueOf(s.charAt(s.charAt(4) - '0')).equals(p.get("answer")) ? 1 : 0;
                q[1] += right;
                q[2]--;
                q[0]++;
                return idiom(q, right);
            }
            case "bu/reward_list":
                return obj("list", new JSONArray(Collections.<Object>singletonList(obj("status", q[3] == 0 && q[1] >= 5 ? 1 : 0,
                        "level", 1, "task_id", 1, "limit", Math.max(0, 5 - q[1]), "max_limit", 5, "reward_gold", 100))));
            case "bu/get_reward":
                if (q[1] < 5 || q[3] != 0) return obj("status", 0, "msg", "还未达到领取条件");
                q[3] = 1;
                return obj("status", 1, "msg", "领取成功");
            default:
                return obj("status", 1, "msg", "领取成功", "bottlenum", 1, "number", 1);
        }
    }

    private static JSONObject idiom(int[] q, int right) {
        String s = IDIOMS[q[0] % IDIOMS.length];
        JSONArray words = new JSONArray(), answers = new JSONArray();
        for (int i = 0; i < 4; i++) {
            words.add(obj("index", 9 + i, "word", i == s.charAt(4) - '0' ? "x" : s.substring(i, i + 1)));
            answers.add(s.substring(5 + i, 6 + i));
        }
        JSONObject o = obj("status", 1, "msg", "", "idiom_id", q[0] + 1, "words", words, "answer_list", answers, "xcx", obj(),
                "correct_sum", q[1], "today_hits", q[2], "active_rule", "", "unit", "金币", "logid", q[0] + 1);
        if (right >= 0) o.putAll(obj("is_correct", right, "gold", right * 10, "bei", 2, "cy1", IDIOMS[(q[0] - 1) % IDIOMS.length].substring(0, 4)));
        return o;
    }

    // the TuiA ad address: index/serving as FoxResponseBean reads, log/dsm, api/gg/info as FoxPackageBaen
    private static String fox(String api, Map<String, String> p) {
        if (api.startsWith("index/serving")) {
            JSONObject ad = obj("activityUrl", base + "fox/activity?slotId=" + p.get("slotId"), "imageUrl", base + "img.png",
                    "reportClickUrl", base + "fox/report?e=click", "reportExposureUrl", base + "fox/report?e=exposure",
                    "advertSdkRsp", obj("packageName", "com.example.standin", "appIconUri", base + "img.png", "title", "示例",
                            "applicationName", "示例", "desc", "", "styleControl", 0),
                    "sdkDsmLogRsp", obj("slotId", String.valueOf(p.get("slotId"))));
            return obj("code", 0, "msg", "", "data", ad).toJSONString();
        }
        if (api.startsWith("api/gg/info")) return obj("packageName", "com.example.standin").toJSONString();
        if (api.startsWith("activity")) return page(api);
        return obj("code", 0, "msg", "").toJSONString();
    }

    private static String page(String what) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>stand-in page: " + what + "</body></html>";
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }

    private static void send(HttpExchange x, String type, byte[] body, int status) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }
}
