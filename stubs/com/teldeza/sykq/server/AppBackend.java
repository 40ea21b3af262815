// Stand-in for the app's backend (HttpManager's "https://server.example/sharks/", the POST calls of
// ClientApi), part of StandInServer. Each path answers {"message":{returnCode,returnUserMessage},"data"}
// with data of the type its Result class reads (found in ClientApi at run time), filled with plain
// defaults; the paths that carry state (login and the new-user guide, verify code, rewards, the piggy bank
// and its tools, steals, the day's sign-in packets, boxes, the member activity, H5 game coins, wallet,
// withdrawals and friends) keep a little of it per user in memory.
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
import java.util.Arrays;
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
    static final String[] BOX_TASKS = {"1", "3", "4", "5", "6", "10", "11"}; // the boxes' tasks in turn: ad, games, offer wall (2), 游戏赚, answer, idiom
    static final int BOX_COOL = 3;                                           // seconds' wait after a box's award before the next box
    static final int BOX_IDS = 100;                                          // today's box k (0..) has id BOX_IDS + k + 1, no packet's id
    static final long[] DEBRIS = {10, 3, 50};                                // fragment "1": a box's (cents), fragments a set, the set's cash (cents)
    static final long[] MEMBER = {60, 30, 50, 20};                           // member activity: cash-out from (cents); a sign-in, a box, a game adds
    static final String[] CLASSIFY = {"休闲", "益智"};                        // game classes, ids 1..
    static final List<String> GUIDE = Arrays.asList("guide/watchCoinAd", "guide/watchPriceAd", "guide/watchExtraAd"); // the new-user guide's steps, flow 1..3
    static final String[][] GAMES = {{"1", "1", "消消乐", "2"}, {"2", "1", "跳一跳", "2"}, {"3", "2", "数独", "2"}, {"4", "2", "2048", "1"}}; // id, class, name, mode
    static final int PIG_LIMIT = 3000, PIG_LIFE = 12, PIG_WIFI = 2, SPEED_UP = 3; // pig: coins, hours before thieves come, wifi and speed-up factors
    static final double PIG_RATE = 0.1;                                      // coins a second the pig makes
    static final long TRIAL = 3600, SPEED_COST = 300, AD_FREE_COST = 1200;    // a tool's trial (s), the tools' prices (cents)
    static final int SPEED_HOURS = 24, AD_FREE_DAYS = 30;                     // what a paid tool gives
    static final long[] BUBBLES = {100, 50, 80, 30, 60};                      // the home's bubbles (coins), once a day each
    static final long[] RANDOM_COINS = {50, 80, 120};                         // the random gold's rounds of a day (coins)
    static final long RANDOM_CD = 300;                                        // seconds from a random gold to the next
    static final String[][] PIGGY_ROLE = {{"猪猪产金币", "猪猪每秒为您生产金币，罐子满了后停止生产"}, {"收取金币", "点击猪猪收取罐子里的金币，收取后重新开始生产"},
            {"小心小偷", "其他用户可以偷走罐子里的金币，猪猪被打碎后需要修复"}, {"加速器和免广告", "加速器让猪猪生产更快，免广告收取金币不用看广告"}};
    static final String[] STEAL_ROLE = {"每天可以偷一次其他用户猪猪里的金币", "偷走的是猪猪当前存的全部金币", "看视频可以让偷到的金币翻倍", "被偷的猪猪会被打碎，主人修复后重新生产"};

    static final String[][] PACKETS = {{"1", "30", "100", "1"}, {"2", "50", "200", "4"}, {"3", "20", "100", "5"}}; // a day's sign-in packets: id, cents, coins, packetButton (1 an ad, 4/5 a game of XQ/XW)
    static final String[][][] PACKET_GAMES = {                               // the games of the game packets: adid, name; then levels: dlevel, event, cents
            {{"501", "开心消消乐"}, {"1", "通关第10关", "50"}, {"2", "通关第30关", "100"}, {"3", "通关第60关", "300"}},
            {{"502", "捕鱼达人"}, {"1", "炮台升到50倍", "80"}, {"2", "炮台升到200倍", "200"}, {"3", "炮台升到500倍", "500"}},
            {{"503", "三国志"}, {"1", "主城达到5级", "100"}, {"2", "主城达到10级", "300"}, {"3", "主城达到15级", "800"}}};
    static final Object[][] SIGN_IN_TASKS = {{1, "截图赚钱", "上传截图，审核通过即得奖励"}, {2, "爱变现", "完成任务领高额奖励"}, {3, "闲玩", "试玩游戏赚大钱"},
            {14, "蘑菇星球", "简单任务轻松赚"}, {15, "嘻趣", "玩游戏领现金"}, {4, "开宝箱", "每日宝箱领现金"}, {12, "游戏部落", "边玩游戏边赚金币"},
            {5, "答题挑战", "答对题目领金币"}, {6, "成语挑战", "猜对成语领金币"}, {7, "幸运抽奖", "每日抽奖赢好礼"}}; // the sign-in tab's tasks: type, name, description
    static final long ROUND_COINS = 20;                                      // an H5 game round's coins (the in-game button: 60 s, a coin per 3 s)
    static final long[][] GAME_GIFTS = {{15, 10}, {30, 20}, {45, 30}, {60, 50}}; // H5 game gifts: minutes played, cents

    static {
        grant(1000, 0, "guide/watchCoinAd", "guide/watchExtraAd");
        grant(100, 0, "home/getLauchCoinAward");
        grant(0, 1, "guide/watchPriceAd");
        grant(3000, 0, "login/register");                                   // a guest's first WeChat login
        grant(500, 0, "login/visitor");                                     // a new guest's login gift
        String[][] log = {{"withdraw/coinWithdraw", "13"}, {"guide/watchCoinAd", "60"}, {"guide/watchExtraAd", "60"}, {"login/register", "60"}, {"login/visitor", "69"}, {"home/getLauchCoinAward", "69"},
                {"piggy/takePiggyCoin", "62"}, {"piggy/takeCoin", "63"}, {"game/getUserZebraCoin", "10"}, {"game/getGameZebraCoinAward", "10"},
                {"signInAward/getRedPacket", "50"}};
        for (String[] l : log) COIN_LOG.put(l[0], l[1]);
    }

    private static void grant(long coins, long cents, String... paths) {
        for (String p : paths) GRANTS.put(p, new long[]{coins, cents});
    }

    static final class User {
        final String id;
        String token;                                           // none for a guest (login/register gives it)
        String device;                                          // a guest's device (login/visitor)
        int lead = 1, flow = 1;                                 // new-user guide: still on, its step (GUIDE)
        long guideCoin;                                         // coins its last step granted
        boolean guidePacket;                                    // its coin packet granted (the home's coin step or the wallet's packet)
        String nick, phone = "", code;
        int type = 1;
        long coin, cash, steal, stealLocked;
        final Set<String> done = new HashSet<>();
        final JSONArray cashLog = new JSONArray(); // user/walletDetail, newest first
        final JSONArray coinLog = new JSONArray(); // user/coinDetail, newest first
        int coinOuts;                               // coin withdrawals made
        JSONObject account;                         // user/saveAccount
        final Map<String, String> gameData = new HashMap<>(); // game id -> the game's saved data
        User master;                                            // who invited this user (friend/saveCode)
        boolean member;                                         // joined the member activity
        double pigBase;                                         // the pig's coins at pigSince, then it fills at its rate
        long pigSince, pigLocked;                               // its last collection (ms); coins locked by piggy/lockCoin
        boolean pigBroken;                                      // a thief broke it; piggy/takePiggyCoin mends it
        final JSONArray thiefs = new JSONArray();               // who stole from the pig until it is mended
        long stolen, stole;                                     // coins stolen from this user's pig; stolen by the user today
        long speedUntil, adFreeUntil;                           // the tools run until (ms)
        boolean speedTried, adFreeTried;                        // their trials taken
        JSONObject tool;                                        // a tool granted and not yet started (piggy/use)
        long randomNext;                                        // the next random gold from (ms)
        long activity;                                          // the member's activity money (cents)
        boolean activityOut;                                    // activity/toUserBalance moved it into the balance
        long boxAt, boxAward;                                   // when the last box's award was taken (ms); the cents the last box award paid
        int debris;                                             // box fragments gathered toward a set
        boolean subBox;                                         // reserved tomorrow's boxes (box/subBox)
        boolean subSignIn;                                      // reserved the sign-in reminder (signInAward/subSignIn)
        final Map<String, Integer> packetGame = new HashMap<>(); // game packet or box id -> its game in PACKET_GAMES (signInAward/changeGame)
        final Map<String, long[]> play = new HashMap<>();       // H5 game id -> coins waiting, seconds played, gifts taken (bits)
        String playing;                                         // the H5 game opened last (game/recordPlayerNums), since playSince
        long playSince;

        User(String id, String token, long since) {
            this.id = id;
            this.token = token;
            pigSince = since;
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
    private final User anon = new User("0", "", 0);
    private Map<String, List<Type>> types;
    private User cur;
    private int next = 100001;
    private long later;                                            // ms the stand-in's clock is ahead (StandInServer.later)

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
            if (cur == null) byId.put(userId, cur = new User(userId, token == null ? "" : token, now()));
            if (cur != anon && token != null && !cur.token.isEmpty() && !cur.token.equals(token)) {
                throw new Refusal(3, "登录已失效，请重新登录");
            }
            if (cur.token.isEmpty() && cur.device != null && device != null && !cur.device.equals(device)) { // a guest is known by its id and device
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
                long gift = v == null ? GRANTS.get(path)[0] : 0; // a new guest's login gift, once; a returning guest none
                if (v == null) v = newUser();
                if (device != null) byDevice.put(v.device = device, v);
                JSONObject r = login(v);
                if (gift == 0) return r;
                add(gift, 0, null);
                coinLog(v, path, in, gift);
                r.put("price", yuan(gift));
                return r;
            }
            case "login/register": {
                String openId = in.getString("openId");
                User v = openId == null ? null : byOpenId.get(openId);
                if (v == null) v = cur != anon ? cur : newUser();
                long award = v.token.isEmpty() ? GRANTS.get(path)[0] : 0; // a guest's first WeChat login: the token and the award
                if (award > 0) v.token = UUID.randomUUID().toString().replace("-", "");
                v.coin += award;
                if (openId != null) byOpenId.put(openId, v);
                v.type = 2;
                if (in.getString("nickName") != null && !in.getString("nickName").isEmpty()) v.nick = in.getString("nickName");
                JSONObject r = login(v);
                if (award > 0) r.put("price", yuan(award));
                return r;
            }
            case "login/wxLogin":
                if (cur == anon) throw new Refusal(1, "请先登录");
                return login(cur);
            case "login/loginAward": // the award that a first WeChat login brings
                return obj("loginAward", cur.token.isEmpty() ? yuan(GRANTS.get("login/register")[0]) : "");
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
            case "guide/watchCoinAd":
            case "guide/watchPriceAd":
            case "guide/watchExtraAd": { // the home's guide steps in their order, each granting its amount once
                if (in.getString("type") != null) return walletPacket(in.getString("type"));
                if (cur.lead == 0 || cur.flow != GUIDE.indexOf(path) + 1) throw new Refusal(1, "这个新人奖励已经领过了");
                long[] g = GRANTS.get(path);
                cur.flow++;
                if (g[0] > 0) cur.guideCoin = g[0];
                cur.guidePacket |= path.equals(GUIDE.get(0));
                return add(g[0], g[1], obj("flow", "" + cur.flow, "withdrawPrice", "" + cur.cash));
            }
            case "guide/showPriceDetail": { // the cash step's award, in cents
                long cents = GRANTS.get("guide/watchPriceAd")[1];
                return obj("flow", "" + cur.flow, "coinAward", "" + cur.guideCoin, "priceAward", "" + cents,
                        "withdrawPrice", "" + cur.cash, "price", "" + cur.cash);
            }
            case "guide/packetDetail": { // the guide's coin packet, and what the first coin withdrawal still lacks
                long coins = GRANTS.get("guide/watchCoinAd")[0];
                return obj("coinAward", "" + coins, "diff", "" + Math.max(0, COIN_OUT[0][0] - cur.coin - (cur.guidePacket ? 0 : coins)),
                        "price", BigDecimal.valueOf(COIN_OUT[0][1], 2).toPlainString());
            }
            case "guide/finishGuide":
                if (cur.lead == 0) throw new Refusal(1, "新手引导已经完成了");
                cur.lead = 0;
                return null;
            case "piggy/detail": {
                long now = now(), pig = pigCoins(cur, now);
                JSONArray bubbles = new JSONArray(), roles = new JSONArray(), thiefs = new JSONArray();
                for (int i = 0; i < BUBBLES.length; i++) bubbles.add(doneToday("bubble:" + i) ? "-1" : "" + BUBBLES[i]);
                for (String[] r : PIGGY_ROLE) roles.add(obj("title", r[0], "content", r[1]));
                for (Object o : cur.thiefs) {
                    JSONObject t = (JSONObject) o;
                    thiefs.add(obj("name", t.get("name"), "headUrl", base + "img.png", "diffSec", (now - t.getLongValue("at")) / 60000, "stealCoin", t.get("stealCoin")));
                }
                int round = randomRound();
                return obj("flyCoinAwardList", bubbles, "lockFloatCoin", "",
                        "lockRandomCoin", "", "signInCoinAward", "", "price", yuan(cur.coin),
                        // the screen counts the pig's coins up to the limit, and the new-user cash-out down to 0, then asks again
                        "piggyCoin", pig, "piggyCoinLimit", PIG_LIMIT, "incrRate", now < cur.speedUntil ? PIG_RATE * SPEED_UP : PIG_RATE, "firstWithdrawVO", obj("withdrawPrice",
                                BigDecimal.valueOf(COIN_OUT[0][1], 2).toPlainString(), "coolDown", null, "diffCoin", Math.max(0, COIN_OUT[0][0] - cur.coin)),
                        "piggyStatus", cur.pigBroken ? "2" : pig >= PIG_LIMIT ? "1" : "0", "life", "" + PIG_LIFE, "d", "" + PIG_WIFI,
                        "piggyRole", roles, "thiefs", thiefs, "tool", cur.tool,
                        "coinPlusStatus", now < cur.speedUntil ? 3 : !cur.speedTried ? 5 : cur.speedUntil > 0 ? 4 : 0, "coinPlusCD", left(cur.speedUntil, now),
                        "adAbortStatus", now < cur.adFreeUntil ? 1 : cur.speedUntil > 0 && !cur.adFreeTried ? 3 : 0, "adAbortCD", left(cur.adFreeUntil, now),
                        "randomCD", round < RANDOM_COINS.length ? "" + left(cur.randomNext, now) : null);
            }
            case "piggy/lockCoin": {
                long now = now(), pig = pigCoins(cur, now);
                if (cur.pigBroken || pig == 0) throw new Refusal(1, "猪猪里还没有金币，过一会儿再来收取吧");
                cur.pigLocked += pig;
                cur.pigBase = 0;
                cur.pigSince = now;
                return null;
            }
            case "piggy/takePiggyCoin": { // pays what lockCoin locked; on a broken pig (PigResumeNormalActivity) mends it
                if (cur.pigBroken) {
                    cur.pigBroken = false;
                    cur.thiefs.clear();
                    cur.pigBase = 0;
                    cur.pigSince = now();
                    return null;
                }
                if (cur.pigLocked == 0) throw new Refusal(1, "没有可领取的金币");
                long coins = cur.pigLocked;
                cur.pigLocked = 0;
                return add(coins, 0, obj("status", 3));
            }
            case "piggy/speedUp": // a user offered the trial gets it, to start with piggy/use
                if (!cur.speedTried) cur.tool = obj("payId", "trial-speedUp", "type", "1", "time", "免费试用加速器" + TRIAL / 60 + "分钟");
                cur.speedTried = true;
                return obj("time", "猪猪生产速度提高" + SPEED_UP + "倍，持续" + SPEED_HOURS + "小时", "cost", "" + SPEED_COST);
            case "piggy/adAbortInfo":
                if (!cur.adFreeTried && cur.speedUntil > 0) cur.tool = obj("payId", "trial-adAbort", "type", "2", "time", "免费试用免广告" + TRIAL / 60 + "分钟");
                cur.adFreeTried |= cur.speedUntil > 0;
                return obj("adAbortTime", "" + AD_FREE_DAYS, "adAbortCost", "" + AD_FREE_COST, "discountCost", null, "countDown", null,
                        "days", null); // days: only a paid tool's (WeChat Pay stays unpaid here)
            case "piggy/use": {
                if (cur.tool == null || !cur.tool.getString("payId").equals(in.getString("payId"))) throw new Refusal(1, "没有可以使用的道具");
                long now = now();
                if ("1".equals(cur.tool.getString("type"))) {
                    cur.pigBase = pigCoins(cur, now);
                    cur.pigSince = now;
                    cur.speedUntil = now + TRIAL * 1000;
                } else {
                    cur.adFreeUntil = now + TRIAL * 1000;
                }
                cur.tool = null;
                return obj("vipInfoVO", null); // a trial: no paid days to show
            }
            case "piggy/showRandomCoin": {
                int round = randomRound();
                if (round >= RANDOM_COINS.length || now() < cur.randomNext) throw new Refusal(1, "金币还没有准备好，稍后再来");
                return obj("coin", "" + RANDOM_COINS[round]);
            }
            case "piggy/getRandomCoin": {
                int round = randomRound();
                if (round >= RANDOM_COINS.length || now() < cur.randomNext) throw new Refusal(1, "金币还没有准备好，稍后再来");
                once("random:" + round, "");
                cur.randomNext = now() + RANDOM_CD * 1000;
                return add(RANDOM_COINS[round], 0, null);
            }
            case "piggy/showFloatCoin":
            case "piggy/getFloatCoin": {
                int i = Integer.parseInt(in.getString("index"));
                if (doneToday("bubble:" + i)) throw new Refusal(1, "这个气泡的金币已经领过了");
                if (path.equals("piggy/showFloatCoin")) return obj("coinAward", "" + BUBBLES[i]);
                once("bubble:" + i, "");
                return add(BUBBLES[i], 0, null);
            }
            case "piggy/steal": {
                List<User> rooms = others();
                int i = Integer.parseInt(in.getString("index"));
                User v = i >= 0 && i < rooms.size() ? rooms.get(i) : null;
                long now = now(), coins = v == null ? 0 : pigCoins(v, now);
                if (coins == 0) throw new Refusal(1, "这个猪猪里没有金币可偷");
                once("steal", "今天已经偷过金币了，明天再来吧");
                v.pigBroken = true;
                v.pigBase = 0;
                v.stolen += coins;
                v.thiefs.add(obj("name", cur.nick, "at", now, "stealCoin", "" + coins));
                cur.steal = cur.stole = coins;
                // a pig guarded by a tool lets the thief in only through an ad (StealGiftThereIntoDialog), without doubling
                return obj("proStatus", now < v.speedUntil || now < v.adFreeUntil ? "1" : "0", "stealCoinAward", "" + coins);
            }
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
                long now = now();
                JSONArray rooms = new JSONArray(); // the other users' pigs: none to steal from once today's steal is done
                for (User v : others()) {
                    long coins = pigCoins(v, now);
                    rooms.add(obj("name", v.nick, "headUrl", base + "img.png", "coin", "" + coins, "diffSec", (now - v.pigSince) / 3600000,
                            "status", stolen || coins == 0 ? "2" : "1"));
                }
                return obj("stealCount", stolen ? "1" : "0", "stealTotalTimes", "1", "stealCoin", "" + (stolen ? cur.stole : 0), "stealCD", cd,
                        "stolenVOs", rooms, "stolenCoin", "" + cur.stolen, "stealRole", JSON.toJSON(STEAL_ROLE));
            }
            case "box/detail": { // BOXES a day, the next one to open first; one opened and not yet claimed shows its award
                JSONArray boxes = new JSONArray();
                int n = boxesTaken();
                for (int i = 0; i < BOXES; i++) {
                    String id = boxId((n + i) % BOXES);
                    boxes.add(obj("boxId", id, "taskId", id, "taskType", boxTask(id),
                            "debrisId", 1, "debrisPrice", DEBRIS[0], "debrisCount", 1));
                }
                JSONArray sets = new JSONArray();
                sets.add(obj("id", "1", "price", "" + DEBRIS[2], "gatherNum", cur.debris, "targetNum", DEBRIS[1]));
                return obj("userBoxRecordVOList", boxes, "awardDebrisVOList", sets, "finishedBoxNums", n, "coolDown", n < BOXES ? boxCool() : 0,
                        "memberType", memberType(), "subBoxStatus", cur.subBox ? 0 : 1, "boxStatus", n < BOXES && doneToday("box:" + boxId(n)) && !gameWaits(boxId(n)) ? 1 : 0);
            }
            case "box/showAward": // the opened box's fragment, and the wait that taking it starts (none after the day's last box)
                if (gameWaits(in.getString("boxId"))) throw new Refusal(1, "请先完成任务");
                return obj("price", "" + DEBRIS[0], "debrisNums", 1, "debrisId", "1", "coolTime", boxesTaken() + 1 < BOXES ? BOX_COOL : 0);
            case "box/openBox":
                if (boxCool() > 0) throw new Refusal(1, "宝箱还没冷却好，请稍后再开");
                once("box:" + in.getString("boxId"), "这个宝箱今天已经开过了，明天再来吧");
                return null;
            case "box/getDebris": {
                if (!doneToday("box:" + in.getString("boxId"))) throw new Refusal(1, "请先开启宝箱");
                if (gameWaits(in.getString("boxId"))) throw new Refusal(1, "请先完成任务");
                once("debris:" + in.getString("boxId"), "这个宝箱的奖励今天已经领过了");
                cur.debris++;
                cur.boxAt = now();
                cur.boxAward = DEBRIS[0];
                member(MEMBER[2]);
                cur.cashLog.add(0, obj("type", "9", "price", "" + DEBRIS[0], "event", "红包宝箱-开宝箱奖励", "date", LocalDate.now().toString()));
                return add(0, DEBRIS[0], obj("price", "" + DEBRIS[0], "openBoxStatus", boxesTaken() < BOXES ? 1 : 0));
            }
            case "box/takeSoon": // 立即收下: what the fragment (its id from box/showAward) or its set last paid
                if (!"1".equals(in.getString("debrisId")) || cur.boxAward == 0) throw new Refusal(1, "没有可收下的奖励");
                return obj("awardPrice", "" + cur.boxAward, "withdrawPrice", "" + CASH_OUT[0], "openBoxStatus", boxesTaken() < BOXES ? 1 : 0, "withdrawStatus", 1);
            case "box/groupUserDebris": // a full set of fragments into cash
                if (!"1".equals(in.getString("debrisId")) || cur.debris < DEBRIS[1]) throw new Refusal(1, "碎片还没集齐，不能合成");
                cur.debris -= DEBRIS[1];
                cur.boxAward = DEBRIS[2];
                log("4", DEBRIS[2], null);
                return add(0, DEBRIS[2], obj("price", "" + DEBRIS[2], "openBoxStatus", boxesTaken() < BOXES ? 1 : 0));
            case "box/subBox":
                cur.subBox = true;
                return null;
            case "signInAward/getRedPacket": { // an ad packet at once, a game packet once its game was started
                String[] p = packet(in.getString("packetId"));
                if (!"1".equals(p[3]) && !doneToday("packetGame:" + p[0])) throw new Refusal(1, "请先完成任务");
                once("packet:" + p[0], "这个红包已经领过了");
                cur.done.add("signIn@" + LocalDate.now()); // signed in today
                log("1", Long.parseLong(p[1]), p[0]);
                member(MEMBER[1]);
                JSONArray next = nextPackets();
                return add(Long.parseLong(p[2]), Long.parseLong(p[1]), obj("gainPrice", p[1], "sum", Long.parseLong(p[1]), "packetCoin", p[2],
                        "finishedCount", PACKETS.length - next.size(), "redPacketGainVOList", packetRows(), "nextPacketVO", next.isEmpty() ? null
                                : obj("id", next.getJSONObject(0).getString("packetId"), "packetOrder", next.getJSONObject(0).getString("packetOrder"))));
            }
            case "signInAward/userSignInfo": {
                long coins = 0, all = 0;
                for (String[] p : PACKETS) {
                    if (doneToday("packet:" + p[0])) coins += Long.parseLong(p[2]);
                    all += Long.parseLong(p[1]);
                }
                int subs = 0;
                for (User u : byId.values()) if (u.subSignIn) subs++;
                JSONArray tasks = new JSONArray();
                for (Object[] t : SIGN_IN_TASKS) tasks.add(obj("type", t[0], "taskName", t[1], "taskDes", t[2], "taskPic", base + "img.png", "btnType", 1));
                return obj("signInDays", doneToday("signIn") ? "1" : "0", "coin", "" + cur.coin, "gainCoin", "" + coins, "redPacketGainVOList", packetRows(),
                        "nextRedPacket", null, "nextRedPacketList", nextPackets(), "subSignIn", cur.subSignIn ? 0 : 1, "nextSignAwardPrice", "" + all,
                        "subCount", "" + subs, "dailyTask", obj("p", tasks));
            }
            case "signInAward/subSignIn":
                cur.subSignIn = true;
                return null;
            case "signInAward/packetAwardInfo": { // an ad packet's task (an ad) counts as done: claimable
                String[] p = packet(in.getString("packetId"));
                return obj("packetButton", Integer.parseInt(p[3]), "packetGetStatus", "1", "signInAwardPrice", p[1], "signInAwardCoin", p[2],
                        "taskInfoVO", obj("id", "1", "taskType", "1", "taskTime", 15, "status", "0"));
            }
            case "signInAward/changeGame": // the packet's or box's next game
                cur.packetGame.merge(sheet(in), 1, Integer::sum);
                return packetGame(sheet(in));
            case "signInAward/showRedPacketInfo":
                return packetGame(sheet(in));
            case "signInAward/startGame":
                cur.done.add("packetGame:" + sheet(in) + "@" + LocalDate.now());
                return null;
            case "game/showGameAward": { // the coins waiting, the gifts by play time: 0 locked, 1 to take, 2 taken
                long[] g = play(in.getString("gameId"));
                long played = played(in.getString("gameId"));
                JSONArray list = new JSONArray();
                for (int i = 0; i < GAME_GIFTS.length; i++) {
                    list.add(obj("status", (g[2] >> i & 1) == 1 ? 2 : played >= GAME_GIFTS[i][0] * 60 ? 1 : 0, "time", GAME_GIFTS[i][0] * 60));
                }
                return obj("awardList", list, "userGameZebraCoin", "" + g[0], "userGamePlayTime", played);
            }
            case "game/saveUserGameZebraCoin": { // a round of the in-game button ended
                long[] g = play(game(in.getString("gameId"))[0]);
                g[0] += ROUND_COINS;
                return obj("latestZebraCoin", "" + g[0], "userPlayGameTime", "" + played(in.getString("gameId")));
            }
            case "game/getUserZebraCoin": {
                long[] g = play(in.getString("gameId"));
                if (g[0] == 0) throw new Refusal(1, "暂无可领取的奖励");
                long coins = g[0];
                g[0] = 0;
                member(MEMBER[3]);
                return add(coins, 0, null);
            }
            case "game/savePlayTime": // the app names no game: the time since the user opened the last one
                if (cur.playing != null) play(cur.playing)[1] = played(cur.playing);
                cur.playing = null;
                return null;
            case "game/showRandomCoin": { // a gift: one fragment, worth its cents
                long min = Long.parseLong(in.getString("time")) / 60;
                for (int k = 0; k < GAME_GIFTS.length; k++) if (GAME_GIFTS[k][0] == min) return obj("id", in.getString("gameId") + "-" + k, "debrisPrice", "" + GAME_GIFTS[k][1], "targetNums", 1);
                throw new Refusal(1, "礼包不存在");
            }
            case "game/getGameZebraCoinAward": {
                String[] id = String.valueOf(in.getString("userGameCoinAwardId")).split("-");
                int k = Integer.parseInt(id[id.length - 1]);
                long[] g = play(id[0]);
                if (played(id[0]) < GAME_GIFTS[k][0] * 60) throw new Refusal(1, "游戏时长还不够，再玩一会吧");
                if ((g[2] >> k & 1) == 1) throw new Refusal(1, "这个礼包已经领过了");
                g[2] |= 1 << k;
                member(MEMBER[3]);
                return add(0, GAME_GIFTS[k][1], null);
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
                cur.playing = in.getString("gameId");
                cur.playSince = now();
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
                return obj("memberType", memberType(), "userActivityPrice", "" + cur.activity,
                        "memberActivity", obj("activityPrice", "" + MEMBER[0], "coolDown", 3 * 24 * 3600),
                        "signInAward", obj("memberPrice", "" + MEMBER[1], "signInPrice", "10"), "boxPrice", obj("lessConditionPrice", "" + MEMBER[2], "commonPrice", "10"),
                        "gamePrice", obj("gameAwardPrice", "" + MEMBER[3], "commonGamePrice", "5"));
            case "activity/toUserBalance": { // the member's activity money into the balance, once it reached the activity's price
                if (!cur.member) throw new Refusal(1, "请先加入会员");
                if (cur.activityOut) throw new Refusal(1, "活动奖励已经提现过了");
                if (cur.activity < MEMBER[0]) throw new Refusal(1, "活动奖励满" + BigDecimal.valueOf(MEMBER[0], 2).stripTrailingZeros().toPlainString() + "元才能提现");
                long cents = cur.activity;
                cur.activity = 0;
                cur.activityOut = true;
                log("7", cents, null);
                return add(0, cents, obj("price", "" + cents));
            }
            case "home/getVision": { // the newest version, from the settings (unset: none to upgrade to)
                String code = System.getProperty("sykq.upgrade.code");
                return code == null ? null : obj("code", Integer.parseInt(code), "version", System.getProperty("sykq.upgrade.version", ""),
                        "url", System.getProperty("sykq.upgrade.url", ""), "msg", System.getProperty("sykq.upgrade.msg", "").split(";"));
            }
            case "home/adPlayCheck": // the coins that the launch video gives
                return obj("coin", GRANTS.get("home/getLauchCoinAward")[0]);
            default:
                long[] g = GRANTS.get(path);
                if (g != null && path.startsWith("game/")) member(MEMBER[3]); // a game's award
                return g == null ? null : add(g[0], g[1], null);
        }
    }

    // the pig's coins: from its last collection at its rate (faster while the speed-up runs) up to its limit
    private static long pigCoins(User u, long now) {
        if (u.pigBroken) return 0;
        double c = u.pigBase;
        long t = u.pigSince;
        if (u.speedUntil > t) {
            long e = Math.min(now, u.speedUntil);
            c += (e - t) / 1000.0 * PIG_RATE * SPEED_UP;
            t = e;
        }
        c += Math.max(0, now - t) / 1000.0 * PIG_RATE;
        return (long) Math.min(PIG_LIMIT, c);
    }

    private static long left(long until, long now) {
        return Math.max(0, (until - now + 999) / 1000);
    }

    // today's next random gold round (RANDOM_COINS.length: all taken)
    private int randomRound() {
        int n = 0;
        while (n < RANDOM_COINS.length && doneToday("random:" + n)) n++;
        return n;
    }

    // the steal hall's rooms: the other users' pigs
    private List<User> others() {
        List<User> us = new ArrayList<>();
        for (User u : byId.values()) if (u != cur && u != anon) us.add(u);
        us.sort((a, b) -> a.id.compareTo(b.id));
        return us;
    }

    private int boxesTaken() {
        int n = 0;
        while (n < BOXES && doneToday("debris:" + boxId(n))) n++;
        return n;
    }

    private static String boxId(int k) {
        return "" + (BOX_IDS + k + 1);
    }

    // the task of today's box with that id (null: no such box); the tasks go on in turn from the earlier days' boxes
    private String boxTask(String id) {
        int k;
        try {
            k = Integer.parseInt(id) - BOX_IDS - 1;
        } catch (RuntimeException e) {
            return null;
        }
        if (k < 0 || k >= BOXES) return null;
        long before = cur.done.stream().filter(d -> d.startsWith("debris:") && !d.endsWith("@" + LocalDate.now())).count(); // earlier days' boxes
        return BOX_TASKS[(int) ((before + k) % BOX_TASKS.length)];
    }

    // an opened box whose task is an offer-wall game (4, 5) offers its award only once that game was started
    private boolean gameWaits(String boxId) {
        String t = boxTask(boxId);
        return ("4".equals(t) || "5".equals(t)) && !doneToday("packetGame:" + boxId);
    }

    // seconds left of the wait that the last box's award started
    private int boxCool() {
        long ms = cur.boxAt + BOX_COOL * 1000L - now();
        return ms > 0 ? (int) ((ms + 999) / 1000) : 0;
    }

    // a member's activity money grows with the member's tasks until it is cashed out
    private void member(long cents) {
        if (cur.member && !cur.activityOut) cur.activity += cents;
    }

    private int memberType() {
        return !cur.member ? 0 : cur.activityOut ? 13 : cur.activity >= MEMBER[0] ? 12 : 11;
    }

    private String[] packet(String id) {
        for (String[] p : PACKETS) if (p[0].equals(id)) return p;
        throw new Refusal(1, "红包不存在");
    }

    // today's packets, claimed ("0") or not ("1")
    private JSONArray packetRows() {
        JSONArray rows = new JSONArray();
        for (String[] p : PACKETS) {
            rows.add(obj("packetId", p[0], "signInAwardPrice", p[1], "commonAwardCoin", p[2], "gainStatus", doneToday("packet:" + p[0]) ? "0" : "1", "packetType", 0));
        }
        return rows;
    }

    // the packets still to open today, to choose from
    private JSONArray nextPackets() {
        JSONArray list = new JSONArray();
        for (String[] p : PACKETS) {
            if (!doneToday("packet:" + p[0])) list.add(obj("packetId", p[0], "packetOrder", p[0], "signInAwardPrice", p[1], "taskType", "1", "gainStatus", "1"));
        }
        return list;
    }

    // the game sheet asked for: a box's (boxId, or its id as startGame's packetId) or a game packet's (packetId)
    private String sheet(JSONObject in) {
        String id = in.getString("boxId") != null ? in.getString("boxId") : in.getString("packetId");
        return boxTask(id) != null ? id : packet(id)[0];
    }

    // a game packet's or box's game, its levels and rewards; its cash (sum: the packet's, the box's fragment) to take once the game was started
    private JSONObject packetGame(String id) {
        String cents = boxTask(id) != null ? "" + DEBRIS[0] : packet(id)[1];
        String[][] g = PACKET_GAMES[cur.packetGame.getOrDefault(id, 0) % PACKET_GAMES.length];
        JSONArray levels = new JSONArray();
        long max = 0;
        for (int i = 1; i < g.length; i++) {
            levels.add(obj("dlevel", g[i][0], "event", g[i][1], "money", BigDecimal.valueOf(Long.parseLong(g[i][2]), 2).toPlainString(), "unit", "元", "progressType", false));
            max += Long.parseLong(g[i][2]);
        }
        boolean started = doneToday("packetGame:" + id);
        return obj("adid", g[0][0], "gameInfo", obj("adid", Integer.parseInt(g[0][0]), "adname", g[0][1], "adType", 1, "imgurl", base + "img.png",
                "showmoney", BigDecimal.valueOf(max, 2).toPlainString() + "元"), "awardList1", levels, "max", "" + max,
                "sum", started ? Integer.parseInt(cents) : 0, "num", started ? 1 : 0);
    }

    // the wallet's new-user packet (guide/watchCoinAd with a type): closed unwatched ("") it is opened (step 1 to 2); watched ("ad")
    // it pays its coins, unless the home's coin step did, and is taken (step 3)
    private JSONObject walletPacket(String type) {
        if (type.isEmpty()) {
            if (cur.lead == 1 && cur.flow == 1) cur.flow = 2;
            return null;
        }
        if (cur.lead == 0 || cur.flow > 2) throw new Refusal(1, "这个新人奖励已经领过了");
        long coins = cur.guidePacket ? 0 : GRANTS.get(GUIDE.get(0))[0];
        cur.guidePacket = true;
        cur.flow = 3;
        if (coins > 0) cur.guideCoin = coins;
        return add(coins, 0, obj("flow", "" + cur.flow, "withdrawPrice", "" + cur.cash));
    }

    // an H5 game's coins waiting, seconds played and gifts taken, of the current user
    private long[] play(String gameId) {
        return cur.play.computeIfAbsent(String.valueOf(gameId), k -> new long[3]);
    }

    // seconds played, with the time since the game was opened if it is still open
    private long played(String gameId) {
        return play(gameId)[1] + (cur.playing != null && cur.playing.equals(gameId) ? (now() - cur.playSince) / 1000 : 0);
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
                "gameIcon", base + "img.png", "packetOrder", in.getString("packetId"), "date", LocalDate.now().toString()));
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

    synchronized void later(long seconds) {
        later += seconds * 1000;
    }

    private long now() {
        return System.currentTimeMillis() + later;
    }

    synchronized String token(String userId) {
        User u = userId == null ? null : byId.get(userId);
        return u == null ? null : u.token;
    }

    private User newUser() {
        User u = new User(String.valueOf(next++), "", now());
        byId.put(u.id, u);
        return u;
    }

    private JSONObject login(User u) {
        cur = u;
        return obj("userId", u.id, "appToken", u.token, "nickName", u.nick, "headUrl", base + "img.png", "userType", u.type,
                "userStatus", "1", "leadStatus", "" + u.lead, "flow", "" + u.flow,
                "guideAward", yuan(GRANTS.get(GUIDE.get(0))[0]), "phone", u.phone, "days", 0, "price", "");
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
            case "adAbortStatus": // the ad-free tool in use (1) or not (0); the home's piggy/detail tells its other states
                return now() < cur.adFreeUntil ? 1 : 0;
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
