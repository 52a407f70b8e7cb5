/*
 * Stand-in for the SDK's sign-in and billing backend (the product's own server: init, accounts, SMS codes,
 * real-name checks, orders, role/run/device logs, ads and its web pages), which is not rebuilt and cannot be
 * reached here. A plain JDK HttpServer on 127.0.0.1 at the port of `apiUrl` in src/main/assets/CommonSdkGame.ini.
 * Everything is kept in memory and computed from the requests; encrypted fields use the project's own
 * CipherHelper (URL-safe variant) with the game key the host hands to doInit, which this stand-in is told.
 * Paths: the fixed /sdk/sy/init, /sdk/sy/init/update and /log/device, plus those its init answer hands out in data.url.
 */
package backend;

import com.common.sdk.m.confuse.cipher.CipherHelper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    static final String INI = "src/main/assets/CommonSdkGame.ini";

    private final String gameKey;
    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // settings (a test's own calls)
    private volatile boolean selfRun = false;
    private volatile Boolean webPay = null;
    private volatile int heartbeatStep = 0;
    private volatile boolean idConfNeedAuth = false;
    private volatile boolean idConfEnterGame = true;
    private volatile String idConfMsg = "";
    private volatile int defaultAuthResult = 1;
    private volatile int defaultAge = 18;
    private volatile String channelAdv = "{}";
    private volatile String myAdv = "{}";
    private volatile String adGameConf = "{}";
    private volatile String adGameConfV2 = "{\"status\":0}";
    private volatile String floatBall = "";   // "" = the default ball; null = none

    // state
    private final Map<String, Account> accountsByName = new HashMap<>();
    private final Map<String, Account> accountsByKey = new HashMap<>(); // visitor:<id>, wx:<code>, sid:<sid>
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, type}
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private int nextUid = 10001;
    private int nextOrder = 1;

    static class Account {
        String uid, uname, vname, passwordMd5 = "", mobile = "", channelId = "";
        Integer authResult, age;
    }

    static class Order {
        String no, uid, amount, gameOrderNo, goodsName;
        boolean paid;
    }

    public BackendServer(String gameKey) {
        this(gameKey, iniPort());
    }

    public BackendServer(String gameKey, int port) {
        this.gameKey = gameKey;
        this.port = port;
    }

    /** The port of apiUrl in CommonSdkGame.ini (the file under the working directory, else the classpath assets). */
    public static int iniPort() {
        Properties p = new Properties();
        try {
            File f = new File(INI);
            InputStream in = f.exists() ? new FileInputStream(f)
                    : BackendServer.class.getClassLoader().getResourceAsStream("assets/CommonSdkGame.ini");
            if (in == null) {
                throw new IllegalStateException("CommonSdkGame.ini not found (run from the project directory)");
            }
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return URI.create(p.getProperty("apiUrl", "").trim()).getPort();
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    // ---------------------------------------------------------------- test controls

    public void setSelfRun(boolean selfRun) {
        this.selfRun = selfRun;
    }

    public void setWebPay(Boolean webPay) {
        this.webPay = webPay;
    }

    public void setHeartbeatStep(int minutes) {
        this.heartbeatStep = minutes;
    }

    public void setIdConf(boolean needAuth, boolean enterGame, String msg) {
        this.idConfNeedAuth = needAuth;
        this.idConfEnterGame = enterGame;
        this.idConfMsg = msg == null ? "" : msg;
    }

    public synchronized void setIdInfo(String uname, int authResult, int age) {
        if (uname == null) {
            defaultAuthResult = authResult;
            defaultAge = age;
            return;
        }
        Account a = findAccount(uname);
        if (a == null) {
            throw new IllegalArgumentException("no account " + uname);
        }
        a.authResult = authResult;
        a.age = age;
    }

    public synchronized void bindMobile(String uname, String mobile) {
        Account a = accountsByName.get(uname);
        if (a == null) {
            throw new IllegalArgumentException("no account " + uname);
        }
        a.mobile = mobile;
    }

    public void setAdList(String channelAdvJson, String myAdvJson) {
        this.channelAdv = channelAdvJson;
        this.myAdv = myAdvJson;
    }

    public void setAdGameConf(String dataJson) {
        this.adGameConf = dataJson;
    }

    public void setAdGameConfV2(String dataJson) {
        this.adGameConfV2 = dataJson;
    }

    /** The `float_ball` object of self-run login answers: JSON text, or null for none (default: a ball with two items). */
    public void setFloatBall(String json) {
        this.floatBall = json;
    }

    public synchronized String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    public synchronized boolean markPaid(String myOrderNo) {
        Order o = orders.get(myOrderNo);
        if (o == null) {
            return false;
        }
        o.paid = true;
        return true;
    }

    public synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    public synchronized String lastOrderNo() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    public synchronized List<Map<String, String>> requests(String name) {
        List<Map<String, String>> l = records.get(name);
        return l == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(l);
    }

    public List<Map<String, String>> deviceLogs() {
        return requests("device");
    }

    public List<Map<String, String>> roleLogs() {
        return requests("role");
    }

    public List<Map<String, String>> runLogs() {
        return requests("run");
    }

    // ---------------------------------------------------------------- HTTP

    static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[][] t = {
                {"/sdk/sy/init", "init"}, {"/sdk/sy/init/update", "update"}, {"/log/device", "device"},
                {"/api/log/role", "role"}, {"/api/log/run", "run"}, {"/api/log/shuzilm", "shuzilm"},
                {"/api/adv/list", "adv.list"}, {"/api/adv/game-conf", "adv.gameConf"}, {"/api/adv/game-conf-v2", "adv.gameConfV2"},
                {"/api/login/partner", "login.partner"}, {"/api/login/account", "login.account"},
                {"/api/login/mobile", "login.mobile"}, {"/api/login/third", "login.third"},
                {"/api/login/token", "login.token"}, {"/api/login/visitor", "login.visitor"},
                {"/api/reg/account", "reg.account"}, {"/api/user/name", "user.name"}, {"/api/code/mobile", "code.mobile"},
                {"/api/password/has-bind-info", "password.hasBindInfo"}, {"/api/password/find-pwd", "password.findPwd"},
                {"/api/order/create", "order.create"}, {"/api/order/query", "order.query"},
                {"/api/bind/id-conf", "bind.idConf"}, {"/api/bind/id-info", "bind.idInfo"}, {"/api/bind/heartbeat", "heartbeat"},
                {"/page/id", "page.id"}, {"/page/play", "page.play"}, {"/page/game-list", "page.gameList"},
                {"/page/agreement", "page.agreement"}, {"/page/privacy", "page.privacy"},
        };
        for (String[] e : t) {
            NAMES.put(e[0], e[1]);
        }
    }

    static final String[] TRACK_EVENTS = {"load", "exposure", "click", "transform", "reward", "download", "downloaded", "install"};

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new TreeMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String name = NAMES.get(path);
            if (name == null && path.startsWith("/api/adv/track/")) {
                name = "track." + path.substring("/api/adv/track/".length());
            }
            if (name == null) {
                status = 404;
                body = "{\"code\":404,\"msg\":\"not found\"}";
            } else {
                synchronized (this) {
                    List<Map<String, String>> l = records.get(name);
                    if (l == null) {
                        records.put(name, l = new ArrayList<>());
                    }
                    l.add(Collections.unmodifiableMap(new TreeMap<>(params)));
                }
                if (name.startsWith("page.")) {
                    type = "text/html; charset=utf-8";
                    body = page(name, params);
                } else {
                    JSONObject a = answer(name, params);
                    System.out.println("[backend] " + name + " -> " + a.optInt("code") + " " + a.optString("msg"));
                    body = a.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            bo.write(b, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The request's sign checked as RequestParamsBuilder.signParams makes it. */
    private boolean signOk(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) { // TreeMap: sorted keys
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return md5(sb + gameKey).equals(params.get("sign"));
    }

    static final String[] SIGNED = {"init", "update", "device", "role", "run", "shuzilm", "adv.list", "adv.gameConf",
            "adv.gameConfV2", "login.partner", "login.account", "login.mobile", "login.third", "login.token",
            "login.visitor", "reg.account", "code.mobile", "password.hasBindInfo", "password.findPwd",
            "order.create", "order.query", "bind.idConf"};

    private JSONObject answer(String name, Map<String, String> p) throws Exception {
        if (Arrays.asList(SIGNED).contains(name) && !signOk(p)) {
            return fail(1000, "签名错误");
        }
        switch (name) {
            case "init":
                return ok(initData());
            case "update":
                return ok(new JSONObject());
            case "device":
            case "role":
            case "run":
                return ok(null);
            case "shuzilm":
                return ok(new JSONObject().put("device_type", 0));
            case "adv.list":
                return ok(adList());
            case "adv.gameConf":
                return ok(new JSONObject(adGameConf));
            case "adv.gameConfV2":
                return ok(new JSONObject(adGameConfV2));
            case "user.name":
                synchronized (this) {
                    return ok(new JSONObject().put("uname", freeName()));
                }
            case "bind.idConf":
                return ok(heartbeat(new JSONObject().put("need_auth", idConfNeedAuth).put("enter_game", idConfEnterGame)
                        .put("msg", idConfMsg)));
            default:
                if (name.startsWith("track.")) {
                    return ok(null);
                }
                synchronized (this) {
                    return accountAnswer(name, p);
                }
        }
    }

    private JSONObject accountAnswer(String name, Map<String, String> p) throws Exception {
        switch (name) {
            case "reg.account": {
                JSONObject u = uinfo(p);
                String uname = u.optString("uname"), pwd = u.optString("password");
                if (uname.isEmpty() || pwd.isEmpty()) {
                    return fail(400, "用户名或密码为空");
                }
                if (findAccount(uname) != null) {
                    return fail(1001, "用户名已存在");
                }
                Account a = newAccount(uname);
                a.passwordMd5 = pwd;
                return login(a, true);
            }
            case "login.account": {
                JSONObject u = uinfo(p);
                Account a = findAccount(u.optString("uname"));
                if (a == null) {
                    return fail(1002, "账号不存在");
                }
                if (a.passwordMd5.isEmpty() || !a.passwordMd5.equalsIgnoreCase(u.optString("password"))) {
                    return fail(1003, "密码错误");
                }
                return login(a, false);
            }
            case "code.mobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.matches("1\\d{10}")) {
                    return fail(1004, "手机号格式错误");
                }
                String type = p.getOrDefault("type", "");
                if ("findpwd".equals(type) && findAccount(mobile) == null) {
                    return fail(1005, "该手机号未绑定账号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, new String[]{code, type});
                System.out.println("[backend SMS] " + mobile + " " + type + ": " + code);
                return ok(null).put("msg", "验证码已发送");
            }
            case "login.mobile": {
                String mobile = uinfo(p).optString("mobile");
                if (!takeCode(mobile, p.get("code"))) {
                    return fail(1006, "验证码错误");
                }
                Account a = findAccount(mobile);
                boolean reg = a == null;
                if (reg) {
                    a = newAccount("m" + mobile);
                    a.mobile = mobile;
                }
                return login(a, reg);
            }
            case "password.hasBindInfo": {
                Account a = findAccount(p.getOrDefault("uname", ""));
                if (a == null) {
                    return fail(1002, "账号不存在");
                }
                return ok(new JSONObject().put("mobile", a.mobile));
            }
            case "password.findPwd": {
                String mobile = p.getOrDefault("bind_v", "");
                Account a = findAccount(mobile);
                if (a == null || !mobile.equals(a.mobile)) {
                    return fail(1005, "该手机号未绑定账号");
                }
                if (!takeCode(mobile, p.get("code"))) {
                    return fail(1006, "验证码错误");
                }
                if (p.getOrDefault("password", "").isEmpty()) {
                    return fail(400, "密码为空");
                }
                a.passwordMd5 = p.get("password");
                return ok(null).put("msg", "密码已重置");
            }
            case "login.token": {
                Account a = accountsByToken.get(p.getOrDefault("access_token", ""));
                if (a == null || !a.uname.equals(uinfo(p).optString("uname"))) {
                    return fail(1007, "登录已失效，请重新登录");
                }
                return login(a, false);
            }
            case "login.visitor": {
                String id = uinfo(p).optString("uname");
                if (id.isEmpty()) {
                    return fail(400, "游客标识为空");
                }
                Account a = accountsByKey.get("visitor:" + id);
                boolean reg = a == null;
                if (reg) {
                    a = newAccount("yk" + md5(id).substring(0, 10));
                    accountsByKey.put("visitor:" + id, a);
                }
                JSONObject extra = heartbeat(new JSONObject().put("enter_game", true).put("msg", ""));
                JSONObject r = login(a, reg);
                r.getJSONObject("data").put("extraInfo", extra);
                return r;
            }
            case "login.third": {
                String code = uinfo(p).optString("code");
                if (code.isEmpty() || !"wechat".equals(p.get("type"))) {
                    return fail(1008, "授权失败");
                }
                Account a = accountsByKey.get("wx:" + code);
                boolean reg = a == null;
                if (reg) {
                    a = newAccount("wx" + md5(code).substring(0, 10));
                    accountsByKey.put("wx:" + code, a);
                }
                JSONObject r = login(a, reg);
                r.getJSONObject("data").put("nickname", "微信用户" + a.uid).put("headurl", "");
                return r;
            }
            case "login.partner": {
                String sid = "";
                try {
                    sid = new JSONObject(p.getOrDefault("partner_login_data", "{}")).optString("sid");
                } catch (Exception ignored) {
                }
                if (sid.isEmpty()) {
                    return fail(1008, "渠道登录校验失败");
                }
                Account a = accountsByKey.get("sid:" + sid);
                boolean reg = a == null;
                if (reg) {
                    a = newAccount("uc" + md5(sid).substring(0, 10));
                    a.channelId = sid;
                    accountsByKey.put("sid:" + sid, a);
                }
                JSONObject r = login(a, reg);
                r.getJSONObject("data").put("cch_data", "").put("type", reg ? 2 : 1);
                return r;
            }
            case "order.create": {
                Account a = accountsByToken.get(p.getOrDefault("access_token", ""));
                if (a == null) {
                    return fail(1007, "登录已失效，请重新登录");
                }
                double amt;
                try {
                    amt = Double.parseDouble(p.getOrDefault("amt", ""));
                } catch (NumberFormatException e) {
                    amt = -1;
                }
                if (!(amt > 0)) {
                    return fail(1010, "金额错误");
                }
                Order o = new Order();
                o.no = "BH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%05d", nextOrder++);
                o.uid = a.uid;
                o.amount = String.format("%.2f", amt);
                o.gameOrderNo = p.getOrDefault("game_order_no", "");
                o.goodsName = p.getOrDefault("goods_name", "");
                orders.put(o.no, o);
                String accountId = a.channelId.isEmpty() ? a.uid : a.channelId;
                String sign = md5("accountId=" + accountId + "amount=" + o.amount + "cpOrderId=" + o.no + gameKey);
                JSONObject partner = new JSONObject().put("cpOrderId", o.no).put("amount", o.amount)
                        .put("accountId", accountId).put("signType", "MD5").put("sign", sign);
                boolean web = webPay != null ? webPay : selfRun;
                String payUrl = baseUrl() + "/page/play?my_order_no=" + o.no;
                return ok(new JSONObject().put("my_order_no", o.no).put("partner_data", partner.toString())
                        .put("status", web ? Base64.getEncoder().encodeToString(payUrl.getBytes(StandardCharsets.UTF_8)) : "")
                        .put("m_ext", ""));
            }
            case "order.query": {
                Order o = orders.get(p.getOrDefault("my_order_no", ""));
                if (o == null) {
                    return fail(1011, "订单不存在");
                }
                return ok(new JSONObject().put("my_order_no", o.no).put("play", o.paid ? 1 : 0));
            }
            case "bind.idInfo": {
                Account a = accountsByToken.get(p.getOrDefault("access_token", ""));
                if (a == null) {
                    return fail(1007, "登录已失效，请重新登录");
                }
                return ok(new JSONObject().put("auth_result", a.authResult != null ? a.authResult : defaultAuthResult)
                        .put("age", a.age != null ? a.age : defaultAge));
            }
            case "heartbeat": {
                if (!accountsByToken.containsKey(p.getOrDefault("access_token", ""))) {
                    return fail(1007, "登录已失效，请重新登录");
                }
                return ok(new JSONObject().put("enter_game", true));
            }
            default:
                return fail(404, "not found");
        }
    }

    // ---------------------------------------------------------------- pieces

    private JSONObject initData() throws Exception {
        String b = baseUrl();
        JSONObject api = new JSONObject()
                .put("order", new JSONObject().put("create", b + "/api/order/create").put("query", b + "/api/order/query"))
                .put("adv", new JSONObject().put("list", b + "/api/adv/list").put("advGameConf", b + "/api/adv/game-conf")
                        .put("advGameConfV2", b + "/api/adv/game-conf-v2"))
                .put("log", new JSONObject().put("role", b + "/api/log/role").put("run", b + "/api/log/run")
                        .put("shuzilm", b + "/api/log/shuzilm"))
                .put("bind", new JSONObject().put("idConf", b + "/api/bind/id-conf").put("idInfo", b + "/api/bind/id-info"))
                .put("getUName", b + "/api/user/name")
                .put("code", new JSONObject().put("mobile", b + "/api/code/mobile"))
                .put("reg", new JSONObject().put("account", b + "/api/reg/account"))
                .put("password", new JSONObject().put("hasBindInfo", b + "/api/password/has-bind-info")
                        .put("findPwd", b + "/api/password/find-pwd"));
        if (selfRun) {
            api.put("login", new JSONObject().put("account", b + "/api/login/account").put("mobile", b + "/api/login/mobile")
                    .put("third", b + "/api/login/third").put("token", b + "/api/login/token")
                    .put("visitor", b + "/api/login/visitor"));
        } else {
            api.put("login", b + "/api/login/partner");
        }
        JSONObject page = new JSONObject().put("id", b + "/page/id").put("play", b + "/page/play")
                .put("gameList", b + "/page/game-list").put("agreement", b + "/page/agreement").put("privacy", b + "/page/privacy");
        JSONObject common = new JSONObject()
                .put("device", CipherHelper.encryptUrlSafe(new JSONObject().put("login", selfRun).toString(), gameKey))
                .put("yk", new JSONObject().put("state", 1).put("type", 2).put("title", "游客登录")
                        .put("prompt", "游客账号换设备后无法找回，建议绑定手机号"));
        return new JSONObject().put("out_gear", new JSONArray()).put("common", common)
                .put("url", new JSONObject().put("api", api).put("page", page));
    }

    private JSONObject adList() throws Exception {
        JSONObject ch = new JSONObject(channelAdv);
        if (!ch.has("url")) {
            JSONObject url = new JSONObject();
            for (String e : TRACK_EVENTS) {
                url.put(e, baseUrl() + "/api/adv/track/" + e);
            }
            ch.put("url", url);
        }
        return new JSONObject().put("channel_adv", ch).put("my_adv", new JSONObject(myAdv));
    }

    private JSONObject heartbeat(JSONObject into) throws Exception {
        if (heartbeatStep > 0) {
            into.put("heartbeat", new JSONObject().put("step", heartbeatStep).put("url", baseUrl() + "/api/bind/heartbeat"));
        }
        return into;
    }

    private String page(String name, Map<String, String> p) {
        String title;
        switch (name) {
            case "page.id": title = "实名认证"; break;
            case "page.play": title = "支付 " + p.getOrDefault("my_order_no", ""); break;
            case "page.gameList": title = "游戏列表"; break;
            case "page.agreement": title = "用户协议"; break;
            default: title = "隐私政策"; break;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
    }

    private JSONObject uinfo(Map<String, String> p) {
        String plain = CipherHelper.decryptUrlSafe(p.getOrDefault("uinfo", ""), gameKey);
        try {
            return new JSONObject(plain);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private Account findAccount(String nameOrMobile) {
        if (nameOrMobile == null || nameOrMobile.isEmpty()) {
            return null;
        }
        Account a = accountsByName.get(nameOrMobile);
        if (a != null) {
            return a;
        }
        for (Account x : accountsByName.values()) {
            if (nameOrMobile.equals(x.mobile)) {
                return x;
            }
        }
        return null;
    }

    private Account newAccount(String uname) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.uname = uname;
        a.vname = uname;
        accountsByName.put(uname, a);
        return a;
    }

    private String freeName() {
        String letters = "abcdefghijkmnpqrstuvwxyz";
        String n;
        do {
            StringBuilder sb = new StringBuilder("kk");
            for (int i = 0; i < 3; i++) {
                sb.append(letters.charAt(random.nextInt(letters.length())));
            }
            n = sb.append(String.format("%05d", random.nextInt(100000))).toString();
        } while (accountsByName.containsKey(n));
        return n;
    }

    private boolean takeCode(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code == null || !c[0].equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private JSONObject login(Account a, boolean isReg) throws Exception {
        String token = md5(a.uid + ":" + System.nanoTime() + ":" + random.nextLong());
        accountsByToken.values().remove(a); // one live session per account
        accountsByToken.put(token, a);
        JSONObject u = new JSONObject().put("uid", a.uid).put("uname", a.uname).put("vname", a.vname);
        if (!a.mobile.isEmpty()) {
            u.put("bind_info", new JSONObject().put("mobile", a.mobile));
        }
        JSONObject data = new JSONObject().put("uinfo", CipherHelper.encryptUrlSafe(u.toString(), gameKey))
                .put("access_token", token).put("is_reg", isReg);
        if (a.channelId.isEmpty() && floatBall != null) {
            data.put("float_ball", floatBall.isEmpty() ? defaultFloatBall() : new JSONObject(floatBall));
        }
        return ok(data);
    }

    private JSONObject defaultFloatBall() throws Exception {
        JSONArray conf = new JSONArray()
                .put(new JSONObject().put("display", 1).put("desc", "实名认证").put("url", baseUrl() + "/page/id")
                        .put("icon_url", "").put("sort", "1").put("flag", "user").put("red", false))
                .put(new JSONObject().put("display", 1).put("desc", "切换账号").put("url", "")
                        .put("icon_url", "").put("sort", "2").put("flag", "change").put("red", false));
        return new JSONObject().put("display", 1).put("type", 2).put("full_img", "").put("left_img", "")
                .put("right_img", "").put("conf", conf);
    }

    private static JSONObject ok(JSONObject data) throws Exception {
        JSONObject r = new JSONObject().put("code", 200).put("msg", "ok");
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    private static JSONObject fail(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the stand-in alone: args (or system properties backend.gameKey, backend.login) = gameKey [self-run|channel].
     * Stops on Ctrl-C.
     */
    public static void main(String[] args) throws Exception {
        String key = args.length > 0 ? args[0] : System.getProperty("backend.gameKey");
        String login = args.length > 1 ? args[1] : System.getProperty("backend.login", "channel");
        if (key == null || key.isEmpty()) {
            System.err.println("usage: BackendServer <gameKey> [self-run|channel]  (or -Dbackend.gameKey=... -Dbackend.login=...)");
            System.exit(2);
        }
        BackendServer s = new BackendServer(key);
        s.setSelfRun("self-run".equals(login));
        s.start();
        System.out.println("backend stand-in on " + s.baseUrl() + " (" + (s.selfRun ? "self-run" : "channel") + " login path)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
