// Stand-in for the app's backend (HttpManager's "https://server.example/sharks/", the POST calls of
// ClientApi), part of StandInServer. Each path answers {"message":{returnCode,returnUserMessage},"data"}
// with data of the type its Result class reads (found in ClientApi at run time), filled with plain
// defaults; the paths that carry state (login, verify code, rewards, once-a-day sign-in/steal/box,
// wallet and withdrawals) keep a little of it per user in memory.
package com.teldeza.sykq.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class AppBackend {
    static final long RATE = 10000;                                         // coins per yuan
    static final long[] CASH_OUT = {30, 100, 2000, 5000};                    // cash withdrawals (cents), ids 1..
    static final long[][] COIN_OUT = {{3000, 30}, {10000, 100}, {200000, 2000}}; // coin withdrawals: coins, cents
    static final int[] COIN_INVITES = {0, 1, 3};                            // friends (WeChat users) each coin withdrawal needs
    static final int NEW_USER_INVITES = 1;                                   // the first of COIN_OUT[0]: today's sign-in and this many friends
    static final Map<String, String> COIN_LOG = new HashMap<>();             // path -> user/coinDetail type (else 61)
    static final String[][] FRIEND_RATES = {{"100", "1"}, {"1000", "1.5"}, {"3000", "2"}}; // own coins today -> rate on friends' contributions
    static final int FRIEND_CON = 20, SPREAD_CON = 5;                        // % of friends' and their friends' coins today
    static final Map<String, long[]> GRANTS = new HashMap<>();               // path -> coins, cents granted
    static final int BOXES = 3;                                              // treasure boxes a day
    static final String[] CLASSIFY = {"休闲", "益智"};                        // game classes, ids 1..
    static final String[][] GAMES = {{"1", "1", "消消乐", "2"}, {"2", "1", "跳一跳", "2"}, {"3", "2", "数独", "2"}, {"4", "2", "2048", "1"}}; // id, class, name, mode

    static {
        grant(1000, 0, "guide/watchCoinAd", "guide/watchExtraAd");
        grant(100, 0, "home/getLauchCoinAward", "game/getUserZebraCoin");
        grant(50, 0, "piggy/getRandomCoin", "piggy/getFloatCoin", "game/getGameZebraCoinAward");
        String[][] log = {{"withdraw/coinWithdraw", "13"}, {"guide/watchCoinAd", "60"}, {"guide/watchExtraAd", "60"}, {"home/getLauchCoinAward", "69"},
                {"piggy/takePiggyCoin", "62"}, {"piggy/takeCoin", "63"}, {"game/getUserZebraCoin", "10"}, {"game/getGameZebraCoinAward", "10"}};
        for (String[] l : log) COIN_LOG.put(l[0], l[1]);
    }

    private static void grant(long coins, long cents, String... paths) {
        for (String p : paths) GRANTS.put(p, new long[]{coins, cents});
    }

    static final class User {
        final String id, token;
        String nick, phone = "", code;
        int type = 1;
        long coin, cash, piggy, steal, stealLocked;
        final Set<String> done = new HashSet<>();
        final JSONArray cashLog = new JSONArray(); // user/walletDetail, newest first
        final JSONArray coinLog = new JSONArray(); // user/coinDetail, newest first
        int coinOuts;                               // coin withdrawals made
        JSONObject account;                         // user/saveAccount
        final Map<String, String> gameData = new HashMap<>(); // game id -> the game's saved data
        User master;                                            // who invited this user (friend/saveCode)
        boolean member;                                         // joined the member activity

        User(String id, String token) {
            this.id = id;
            this.token = token;
            nick = "游客" + id;
        }
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String base;
    private final Map<String, User> byId = new HashMap<>(), byDevice = new HashMap<>(), byOpenId = new HashMap<>();
    private final Map<String, Integer> plays = new HashMap<>();   // game id -> players (game/recordPlayerNums)
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final User anon = new User("0", "");
    private Map<String, List<Type>> types;
    private User cur;
    private int next = 100001;

    AppBackend(String base) {
        this.base = base;
    }

    synchronized String answer(String path, String userId, String token, String device, String body) {
        JSONObject in = body.trim().startsWith("{") ? JSON.parseObject(body) : new JSONObject();
        int code = 0;
        String msg = "成功";
        Object data = null;
        try {
            cur = userId == null || userId.isEmpty() ? anon : byId.get(userId);
            if (cur == null) byId.put(userId, cur = new User(userId, token == null ? "" : token));
            if (cur != anon && token != null && !cur.token.isEmpty() && !cur.token.equals(token)) {
                throw new Refusal(3, "登录已失效，请重新登录");
            }
            User u = cur;
            long coins = u.coin;
            JSONObject patch = act(path, in, device);
            if (u != anon && u.coin != coins) coinLog(u, path, in, u.coin - coins);
            data = build(path, patch);
        } catch (Refusal r) {
            code = r.code;
            msg = r.getMessage();
        }
        JSONObject out = obj("message", obj("returnCode", code, "returnMessage", msg, "returnUserMessage", msg));
        if (data != null) out.put("data", data);
        return out.toJSONString();
    }

    private JSONObject act(String path, JSONObject in, String device) {
        switch (path) {
            case "login/visitor": {
                User v = device == null ? null : byDevice.get(device);
                if (v == null) v = newUser();
                if (device != null) byDevice.put(device, v);
                return login(v);
            }
            case "login/register": {
                String openId = in.getString("openId");
                User v = openId == null ? null : byOpenId.get(openId);
                if (v == null) v = cur != anon ? cur : newUser();
                if (openId != null) byOpenId.put(openId, v);
                v.type = 2;
                if (in.getString("nickName") != null && !in.getString("nickName").isEmpty()) v.nick = in.getString("nickName");
                return login(v);
            }
            case "login/wxLogin":
                if (cur == anon) throw new Refusal(1, "请先登录");
                return login(cur);
            case "login/loginAward":
                return obj("loginAward", "1");
            case "user/getVerifyCode": {
                String phone = in.getString("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(1, "请输入正确的手机号");
                cur.code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, cur.code);
                System.out.println("[stand-in] verify code for " + phone + ": " + cur.code);
                return null;
            }
            case "user/phoneAuth": {
                String phone = in.getString("phone");
                if (phone == null || !String.valueOf(codes.get(phone)).equals(in.getString("verifyCode"))) {
                    throw new Refusal(1, "验证码错误");
                }
                cur.phone = phone;
                return obj("phone", phone);
            }
            case "user/myWallet": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < CASH_OUT.length; i++) {
                    list.add(obj("id", "" + (i + 1), "configAmount", "" + CASH_OUT[i], "amount", "" + CASH_OUT[i], "type", 1,
                            "showType", 2, "userLimit", 1, "withdrawLimitTimes", 1, "select", false));
                }
                return obj("withdrawConfig", list, "withdrawCD", 0, "adFlag", 1, "txFlag", 1, "cashStatus", 1);
            }
            case "user/myCoin": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < COIN_OUT.length; i++) {
                    list.add(obj("id", "" + (i + 1), "price", "" + COIN_OUT[i][1], "coin", "" + COIN_OUT[i][0], "type", 1,
                            "showStatus", 0, "limitTimes", 1, "select", false));
                }
                return obj("coin", "" + cur.coin, "rate", "" + RATE, "config", list, "withdrawCD", 0);
            }
            case "user/walletDetail":
                return obj("list", cur.cashLog);
            case "user/coinDetail":
                return obj("zebraCoinList", cur.coinLog);
            case "user/saveAccount":
                cur.account = obj("realName", in.getString("realName"), "alipay", in.getString("alipay"),
                        "bankCard", in.getString("bankCard"), "phone", in.getString("phone"));
                return null;
            case "user/checkAccount":
                return obj("account", cur.account);
            case "user/userInfo":
                return obj("userInfo", obj("userSerialNumber", cur.id));
            case "withdraw/withdrawVerfiy":
                cashOut(in.getString("withdrawId"));
                return obj("withdrawStatus", 0, "userType", 0, "coolDown", 0, "list", new JSONArray(), "subWithdrawStatus", doneToday("subWithdraw") ? 0 : 1);
            case "withdraw/createSignInOrder": {
                long cents = cashOut(in.getString("withdrawId"));
                checkCode(in);
                cur.cash -= cents;
                log("5", cents, null);
                return obj("price", cents, "subWithdrawStatus", doneToday("subWithdraw") ? 0 : 1, "msg", "提现成功");
            }
            case "withdraw/coinWithdrawVerfiy":
                coinOut(in.getString("index"));
                return coinCheck(in.getString("index"));
            case "withdraw/coinWithdraw": {
                long[] out = coinOut(in.getString("index"));
                checkCode(in);
                cur.coin -= out[0];
                cur.coinOuts++;
                return obj("price", "" + out[1]);
            }
            case "withdraw/greenyWithdrawSub":
            case "box/subWithdraw":
                once("subWithdraw", "今天已经预约过了");
                return null;
            case "guide/watchPriceAd":
                add(0, 1, null);
                return obj("priceAward", "1", "withdrawPrice", "" + cur.cash);
            case "guide/showPriceDetail":
                return obj("withdrawPrice", "" + cur.cash);
            case "piggy/detail":
                return obj("flyCoinAwardList", JSONArray.parseArray("['100','50','-1','-1','-1']"), "lockFloatCoin", "",
                        "lockRandomCoin", "", "signInCoinAward", "", "price", yuan(cur.coin),
                        // the screen counts the pig's coins up to the limit, and the new-user cash-out down to 0, then asks again
                        "piggyCoin", cur.piggy, "piggyCoinLimit", 3000, "incrRate", 0.5, "firstWithdrawVO", obj("withdrawPrice",
                                BigDecimal.valueOf(COIN_OUT[0][1], 2).toPlainString(), "coolDown", null, "diffCoin", Math.max(0, COIN_OUT[0][0] - cur.coin)));
            case "piggy/lockCoin":
                cur.piggy += 100;
                return null;
            case "piggy/takePiggyCoin": {
                long coins = cur.piggy > 0 ? cur.piggy : 100;
                cur.piggy = 0;
                return add(coins, 0, obj("status", 3));
            }
            case "piggy/steal":
                once("steal", "今天已经偷过金币了，明天再来吧");
                cur.steal = 50;
                return obj("proStatus", "0", "stealCoinAward", "50");
            case "piggy/lockStealCoin":
                if (cur.steal == 0) throw new Refusal(1, "没有可领取的金币");
                cur.stealLocked = cur.steal * ("0".equals(in.getString("proStatus")) ? 2 : 1);
                cur.steal = 0;
                return null;
            case "piggy/takeCoin": {
                if (cur.stealLocked == 0) throw new Refusal(1, "没有可领取的金币");
                long coins = cur.stealLocked;
                cur.stealLocked = 0;
                return add(coins, 0, null);
            }
            case "piggy/coinHall": {
                boolean stolen = doneToday("steal");
                long cd = stolen ? LocalDateTime.now().until(LocalDate.now().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS) : 0;
                JSONArray rooms = new JSONArray(); // the rooms one may steal from: none once today's steal is done
                for (int i = 1; i <= 3; i++) {
                    rooms.add(obj("name", "邻居" + i, "headUrl", base + "img.png", "coin", "" + 500 * i, "diffSec", i, "status", stolen ? "2" : "1"));
                }
                return obj("stealCount", stolen ? "1" : "0", "stealTotalTimes", "1", "stealCoin", stolen ? "50" : "0", "stealCD", cd,
                        "stolenVOs", rooms);
            }
            case "box/detail": { // BOXES a day, the next one to open first; one opened and not yet claimed shows its award
                JSONArray boxes = new JSONArray();
                int n = 0;
                while (n < BOXES && doneToday("debris:" + (n + 1))) n++;
                for (int i = 0; i < BOXES; i++) {
                    String id = "" + ((n + i) % BOXES + 1);
                    boxes.add(obj("boxId", id, "taskId", id, "taskType", "1", "debrisPrice", 10, "debrisCount", 1));
                }
                return obj("userBoxRecordVOList", boxes, "finishedBoxNums", n, "coolDown", 0, "memberType", 0, "subBoxStatus", 1,
                        "boxStatus", n < BOXES && doneToday("box:" + (n + 1)) ? 1 : 0);
            }
            case "box/showAward":
                return obj("price", "10", "debrisNums", 1, "coolTime", 0);
            case "box/openBox":
                once("box:" + in.getString("boxId"), "这个宝箱今天已经开过了，明天再来吧");
                return null;
            case "box/getDebris": {
                if (!doneToday("box:" + in.getString("boxId"))) throw new Refusal(1, "请先开启宝箱");
                once("debris:" + in.getString("boxId"), "这个宝箱的奖励今天已经领过了");
                boolean more = false;
                for (int i = 1; i <= BOXES; i++) more |= !doneToday("debris:" + i);
                return add(0, 10, obj("price", "10", "openBoxStatus", more ? 1 : 0));
            }
            case "signInAward/getRedPacket":
                once("signIn", "今天已经签到过了，明天再来吧");
                log("1", 30, "1");
                return add(0, 30, obj("gainPrice", "30", "sum", 1));
            case "signInAward/userSignInfo":
                return obj("signInDays", doneToday("signIn") ? "1" : "0", "coin", "" + cur.coin,
                        "nextRedPacket", doneToday("signIn") ? null : obj("packetId", "1", "gainStatus", "1", "signInAwardPrice", "30"));
            case "signInAward/packetAwardInfo": // the packet's task (an ad) counts as done: claimable
                return obj("packetButton", 1, "packetGetStatus", "1", "adAbortStatus", 1, "signInAwardPrice", "30",
                        "taskInfoVO", obj("id", "1", "taskType", "1", "taskTime", 15, "status", "0"));
            case "game/showGameAward": {
                JSONArray list = new JSONArray();
                for (int min : new int[]{15, 30, 60, 120}) list.add(obj("status", 0, "time", min * 60));
                return obj("awardList", list);
            }
            case "piggy/pay":
                return obj("appid", "wx0000000000000000", "partnerid", "0", "prepayid", "standin" + System.nanoTime(),
                        "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "0");
            case "game/getClassifyList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < CLASSIFY.length; i++) list.add(obj("id", "" + (i + 1), "classifyName", CLASSIFY[i]));
                return obj("classifyList", list);
            }
            case "game/hot":
                return obj("hotGames", games(null, in.getString("id")));
            case "game/getClassifyGameList":
                return obj("list", games(in.getString("gameType"), in.getString("gameId")));
            case "game/recordPlayerNums":
                plays.merge(game(in.getString("gameId"))[0], 1, Integer::sum);
                return null;
            case "game/uploadGameData":
                return obj("gameData", cur.gameData.getOrDefault(game(in.getString("gameId"))[0], "{}"));
            case "game/saveUserGameData":
                cur.gameData.put(game(in.getString("gameId"))[0], in.getString("gameData"));
                return null;
            case "friend/saveCode": {
                User m = byId.get(String.valueOf(in.getString("code")).trim());
                if (m == null || m == anon) throw new Refusal(1, "邀请码不存在");
                if (m == cur) throw new Refusal(1, "不能填写自己的邀请码");
                if (cur.master != null) throw new Refusal(1, "您已经填写过邀请码了");
                cur.master = m;
                return null;
            }
            case "friend/earningsInfo": {
                List<User> fs = friends(null);
                JSONArray heads = new JSONArray();
                for (User f : fs) heads.add(base + "img.png");
                JSONObject m = cur.master == null ? null : obj("headUrl", base + "img.png", "inviteNums", "" + friendsOf(cur.master).size(), "totalEarnings", "0");
                long friendCon = 0, spreadCon = 0;
                for (User f : fs) {
                    friendCon += coinsToday(f) * FRIEND_CON / 100;
                    for (User ff : friendsOf(f)) spreadCon += coinsToday(ff) * SPREAD_CON / 100;
                }
                String rate = "0";
                JSONArray rates = new JSONArray();
                for (String[] r : FRIEND_RATES) {
                    if (coinsToday(cur) >= Long.parseLong(r[0])) rate = r[1];
                    rates.add(obj("earnings", r[0], "rate", r[1]));
                }
                long earnings = new BigDecimal(rate).multiply(BigDecimal.valueOf(friendCon + spreadCon)).longValue();
                return obj("code", cur.id, "nickName", cur.nick, "url", base + "invite?code=" + cur.id, "master", m, "headUrlList", heads,
                        "friendNums", obj("friendNums", "" + fs.size(), "inactiveNums", "" + friends(true).size()), "livelyNums", "" + friends(false).size(),
                        "friendCon", "" + friendCon, "spreadCon", "" + spreadCon, "rate", rate, "rateConfig", rates, "earnings", "" + earnings,
                        "friendConRate", "" + FRIEND_CON, "spreadConRate", "" + SPREAD_CON);
            }
            case "friend/QRCode":
                return obj("code", cur.id, "nickName", cur.nick, "headUrl", base + "img.png", "url", base + "invite?code=" + cur.id);
            case "friend/checkMaster": {
                User m = cur.master;
                JSONObject a = m == null || m.account == null ? new JSONObject() : m.account;
                return obj("info", m == null ? null : obj("nickName", m.nick, "headUrl", base + "img.png",
                        "wxAccount", a.getString("wxAccount"), "qqAccount", a.getString("qqAccount")));
            }
            case "friend/myFriends":
            case "friend/inactive": {
                JSONArray list = new JSONArray();
                for (User f : friends(path.endsWith("inactive"))) {
                    list.add(obj("nickName", f.nick, "headUrl", base + "img.png", "date", LocalDate.now().toString(), "activeStatus", 0, "withdrawStatus", 0));
                }
                return obj("list", list);
            }
            case "friend/remind":
                return obj("copy", "【鲨鱼快抢】" + cur.nick + "喊你来抢红包：", "shortUrl", base + "s/" + cur.id);
            case "activity/becomeMember":
                if (cur.member) throw new Refusal(1, "您已经是会员了");
                cur.member = true;
                return null;
            case "activity/detail":
                return obj("memberType", cur.member ? 11 : 0, "userActivityPrice", "0",
                        "memberActivity", obj("activityPrice", "3000", "coolDown", 3 * 24 * 3600),
                        "signInAward", obj("memberPrice", "30", "signInPrice", "10"), "boxPrice", obj("lessConditionPrice", "50", "commonPrice", "10"),
                        "gamePrice", obj("gameAwardPrice", "20", "commonGamePrice", "5"));
            default:
                long[] g = GRANTS.get(path);
                return g == null ? null : add(g[0], g[1], null);
        }
    }

    private String[] game(String id) {
        for (String[] g : GAMES) if (g[0].equals(id)) return g;
        throw new Refusal(1, "游戏不存在");
    }

    // the games of a class (null: all), after the one with id `after` (the page before ended there)
    private JSONArray games(String classify, String after) {
        JSONArray list = new JSONArray();
        boolean on = after == null || after.isEmpty();
        for (String[] g : GAMES) {
            if (on && (classify == null || g[1].equals(classify))) {
                list.add(obj("id", g[0], "gameClassify", g[1], "gameName", g[2], "gameIcon", base + "img.png", "gameMode", Integer.parseInt(g[3]),
                        "gameUrl", base + "games/" + g[0] + "/index.html", "gameIntroduction", g[2] + "，快来玩吧", "playNumber", "" + plays.getOrDefault(g[0], 0)));
            }
            on |= g[0].equals(after);
        }
        return list;
    }

    // a coin withdrawal's check: the poster, the reservation, and the new-user tasks (the first of COIN_OUT[0]) or the friends it needs
    private JSONObject coinCheck(String index) {
        int i = index(index, 0, COIN_OUT.length), friends = friends(false).size();
        JSONObject c = obj("code", cur.id, "nickName", cur.nick, "headUrl", base + "img.png", "url", base + "invite?code=" + cur.id,
                "subWithdrawStatus", doneToday("subWithdraw") ? 0 : 1, "friendNums", friends, "inviteNums", "" + COIN_INVITES[i],
                "status", friends >= COIN_INVITES[i] ? 0 : 1, "wxStatus", 0, "tasks", new JSONArray());
        if (i > 0 || cur.coinOuts > 0) return c;
        boolean signed = doneToday("signIn"), invited = friends >= NEW_USER_INVITES;
        c.getJSONArray("tasks").add(obj("taskType", 1, "finishedNums", signed ? 1 : 0, "targetNums", 1, "status", signed ? 0 : 1, "isLast", 1));
        c.getJSONArray("tasks").add(obj("taskType", 6, "finishedNums", Math.min(friends, NEW_USER_INVITES), "targetNums", NEW_USER_INVITES,
                "status", invited ? 0 : 1, "isLast", 0));
        c.put("status", signed && invited ? 0 : 1);
        c.put("wxStatus", signed && invited ? 0 : 2);
        return c;
    }

    // a change of the user's coins, in user/coinDetail
    private void coinLog(User u, String path, JSONObject in, long coins) {
        String name = "游戏";
        for (String[] g : GAMES) if (g[0].equals(in.getString("gameId"))) name = g[2];
        u.coinLog.add(0, obj("type", COIN_LOG.getOrDefault(path, "61"), "zebraEarnings", "" + Math.abs(coins), "gameName", name,
                "gameIcon", base + "img.png", "date", LocalDate.now().toString()));
    }

    // the coins the user earned today (withdrawals not counted)
    private long coinsToday(User u) {
        long n = 0;
        for (Object o : u.coinLog) {
            JSONObject e = (JSONObject) o;
            if (LocalDate.now().toString().equals(e.getString("date")) && !"13".equals(e.getString("type"))) n += e.getLongValue("zebraEarnings");
        }
        return n;
    }

    private List<User> friendsOf(User u) {
        List<User> fs = new ArrayList<>();
        for (User f : byId.values()) if (f.master == u) fs.add(f);
        return fs;
    }

    // the current user's friends (null: all); inactive: those still guests (not signed in with WeChat)
    private List<User> friends(Boolean inactive) {
        List<User> fs = friendsOf(cur);
        if (inactive != null) fs.removeIf(f -> inactive != (f.type == 1));
        return fs;
    }

    synchronized String token(String userId) {
        User u = userId == null ? null : byId.get(userId);
        return u == null ? null : u.token;
    }

    private User newUser() {
        User u = new User(String.valueOf(next++), UUID.randomUUID().toString().replace("-", ""));
        byId.put(u.id, u);
        return u;
    }

    private JSONObject login(User u) {
        cur = u;
        return obj("userId", u.id, "appToken", u.token, "nickName", u.nick, "headUrl", base + "img.png", "userType", u.type,
                "userStatus", "1", "leadStatus", "0", "flow", "0", "guideAward", "", "phone", u.phone, "days", 0, "price", "");
    }

    private JSONObject add(long coins, long cents, JSONObject patch) {
        cur.coin += coins;
        cur.cash += cents;
        JSONObject p = patch == null ? new JSONObject(true) : patch;
        if (coins > 0) p.put("coinAward", "" + coins);
        if (cents > 0) p.put("priceAward", "" + cents);
        return p;
    }

    private void log(String type, long cents, String packetOrder) {
        cur.cashLog.add(0, obj("type", type, "price", "" + cents, "packetOrder", packetOrder, "date", LocalDate.now().toString()));
    }

    private long cashOut(String id) {
        int i = index(id, 1, CASH_OUT.length);
        if (CASH_OUT[i] > cur.cash) throw new Refusal(1, "余额不足，无法提现");
        return CASH_OUT[i];
    }

    private long[] coinOut(String index) {
        int i = index(index, 0, COIN_OUT.length);
        if (COIN_OUT[i][0] > cur.coin) throw new Refusal(1, "金币不足，无法提现");
        return COIN_OUT[i];
    }

    private static int index(String s, int first, int n) {
        try {
            int i = Integer.parseInt(s.trim()) - first;
            if (i >= 0 && i < n) return i;
        } catch (RuntimeException ignored) {
        }
        throw new Refusal(1, "请选择提现金额");
    }

    private void checkCode(JSONObject in) {
        if (cur.code == null || !cur.code.equals(in.getString("verifyCode"))) throw new Refusal(1, "验证码错误");
    }

    private void once(String what, String refusal) {
        if (!cur.done.add(what + "@" + LocalDate.now())) throw new Refusal(1, refusal);
    }

    private boolean doneToday(String what) {
        return cur.done.contains(what + "@" + LocalDate.now());
    }

    // data: the defaults of each type the path's Result classes read, the user's state, then the patch
    private Object build(String path, JSONObject patch) {
        List<Type> ts = types().get(path);
        if (ts == null || ts.isEmpty()) return patch;
        JSONObject data = new JSONObject(true);
        for (Type t : ts) {
            Object d = dflt(t, "data", 0);
            if (d instanceof JSONObject) merge(data, (JSONObject) d);
        }
        overlay(data);
        if (patch != null) merge(data, patch);
        return data;
    }

    private synchronized Map<String, List<Type>> types() {
        if (types != null) return types;
        types = new HashMap<>();
        try {
            Class<?> api = Class.forName("com.teldeza.sykq.utils.network.ClientApi", false, AppBackend.class.getClassLoader());
            for (Method m : api.getMethods()) {
                String path = null;
                for (Annotation a : m.getAnnotations()) {
                    if (a.annotationType().getSimpleName().equals("POST")) path = (String) a.annotationType().getMethod("value").invoke(a);
                }
                if (path == null || !(m.getGenericReturnType() instanceof ParameterizedType)) continue;
                Type result = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
                List<Type> list = types.computeIfAbsent(path, k -> new ArrayList<>());
                for (Class<?> c = raw(result); c != null && c != Object.class; c = c.getSuperclass()) {
                    try {
                        list.add(c.getDeclaredField("data").getGenericType());
                        break;
                    } catch (NoSuchFieldException ignored) {
                    }
                }
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            System.out.println("[stand-in] ClientApi not loaded (" + e + "); answering without data");
        }
        return types;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return null;
    }

    private Object dflt(Type t, String name, int depth) {
        Class<?> c = raw(t);
        if (c == null) return null;
        if (c == String.class) return text(name.toLowerCase());
        if (c == boolean.class || c == Boolean.class) return false;
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return 0;
        if (Collection.class.isAssignableFrom(c) || c.isArray()) return new JSONArray();
        if (Map.class.isAssignableFrom(c)) return new JSONObject(true);
        if (depth > 4 || c.getName().startsWith("java") || c.getName().startsWith("android")) return null;
        JSONObject o = new JSONObject(true);
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    o.put(f.getName(), dflt(f.getGenericType(), f.getName(), depth + 1));
                }
            }
        }
        return o;
    }

    private String text(String n) {
        if (n.contains("head") || n.contains("icon") || n.contains("pic") || n.contains("img")) return base + "img.png";
        if (n.endsWith("url") || n.contains("link")) return base + "page";
        if (n.contains("adtype")) return "csj";
        if (n.contains("name") || n.contains("title")) return "鲨鱼快抢";
        if (n.contains("msg") || n.contains("des") || n.contains("content") || n.contains("intro") || n.contains("copy")
                || n.contains("remark") || n.startsWith("lock") || n.equals("phone")) return "";
        return "0";
    }

    private void overlay(JSONObject o) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getValue() instanceof JSONObject) {
                overlay((JSONObject) e.getValue());
                continue;
            }
            Object s = state(e.getKey());
            if (s != null) e.setValue(e.getValue() instanceof String ? String.valueOf(s) : s);
        }
    }

    private Object state(String key) {
        switch (key) {
            case "userBalance":
            case "cashBalance":
                return cur.cash;
            case "zebraCoin":
            case "userCoin":
                return cur.coin;
            case "convertPrice":
            case "coinToBalance":
                return yuan(cur.coin);
            case "nickName":
                return cur == anon ? null : cur.nick;
            case "phone":
                return cur.phone;
            default:
                return null;
        }
    }

    private static String yuan(long coins) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(RATE), 2, RoundingMode.DOWN).toPlainString();
    }

    private static void merge(JSONObject into, JSONObject patch) {
        for (Map.Entry<String, Object> e : patch.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof JSONObject && e.getValue() instanceof JSONObject) merge((JSONObject) old, (JSONObject) e.getValue());
            else into.put(e.getKey(), e.getValue());
        }
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
