package com.teldeza.sykq.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.cyvaza.sdk.GameService;
import com.teldeza.sykq.StandIn;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** For the screen tests: a signed-in user as the app's start stores it, and a bounded wait for the server's answers. */
public final class Device {

    private static final Map<String, RegisterModel> accounts = new HashMap<>();

    /** A new app process on a fresh server: the stand-in anew, and the statics a process starts with. Returns the server's base. */
    public static String freshApp() throws Exception {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled"); // re-armed by a post the last test's looper dropped
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        GameService.starting = false;
        return StandIn.fresh();
    }

    /** Signs in on a new phone as a guest (login/visitor), or as a WeChat user too (login/register), storing what SplashActivity stores. */
    public static String signIn(boolean weChat) {
        RxDataInstance.getInstance().initMap(null);
        RegisterModel m = HttpManager.getInstance().getApi().visitorLogin(RxDataInstance.getInstance().getParamMap()).toBlocking().first().getData();
        store(m);
        if (weChat) logInWithWeChat();
        return m.getUserId();
    }

    /** The signed-in guest logs in with WeChat (login/register). */
    public static void logInWithWeChat() {
        String id = SpUtil.find("key_user_id");
        RxDataInstance.getInstance().initMap(null).put("openId", "o" + id).put("nickName", "小鲨鱼" + id);
        store(HttpManager.getInstance().getApi().register(RxDataInstance.getInstance().getParamMap()).toBlocking().first().getData());
    }

    /** Back to an account signed in before on this phone. */
    public static void switchTo(String userId) {
        store(accounts.get(userId));
    }

    private static void store(RegisterModel m) {
        accounts.put(m.getUserId(), m);
        SpUtil.saveOrUpdate("key_token", m.getAppToken());
        SpUtil.saveOrUpdate("key_user_id", m.getUserId());
        SpUtil.saveOrUpdate("key_user_type", m.getUserType() + "");
        SpUtil.saveOrUpdate("key_user_name", m.getNickName());
        SpUtil.saveOrUpdate("key_user_avatar_url", m.getHeadUrl());
    }

    /** Runs the main looper in small steps until the condition holds (at most 10 s of app time). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        return await(done, 100);
    }

    private static boolean await(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            for (int w = 0; w < 100 && HttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; w++) Thread.sleep(5);
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    /** The activities the screen started since last asked, by class name, in the order started. */
    public static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) names.add(0, i.getComponent().getClassName());
        }
        return names;
    }

    /** The dialog a DialogFragment of the screen shows, by the fragment's class. */
    public static Dialog dialog(Activity a, Class<?> fragment) {
        return ((DialogFragment) a.getFragmentManager().findFragmentByTag(fragment.getSimpleName())).getDialog();
    }

    /** Lets pending answers arrive and the looper settle (2 s of app time). */
    public static void settle() throws InterruptedException {
        await(() -> false, 20);
    }
}
