package com.teldeza.sykq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import com.cyvaza.sdk.GameService;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.ClientApi;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.IdentifyingCodeView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;

/** For the screen tests: users signed in as the app's start stores them, calls to the stand-in, screens, dialogs, taps and bounded waits. */
public final class Phone {
    public static final String PHONE = "13800138000";
    /**
     * Every account stored since the class loaded, by user id, so switchTo can bring one back.
     * Being static, it outlasts a single test.
     */
    private static final Map<String, RegisterModel> accounts = new HashMap<>();

    public static ClientApi api() {
        return HttpManager.getInstance().getApi();
    }

    /** A new app process on a fresh server: the stand-in anew, the device's calendar, and the statics a process starts with. Returns the server's base. */
    public static String freshApp() throws Exception {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled"); // re-armed by a post the last test's looper dropped
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // Reset as at process start.
        GameService.starting = false;
        // A new provider on each call, so no calendar rows carry over from an earlier test.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        return StandIn.fresh();
    }

    /** Signs in on a new phone as a guest (login/visitor), or as a WeChat user too (login/register), storing what SplashActivity stores. */
    public static String signIn(boolean weChat) {
        // toBlocking().first() waits for the answer on this thread and rethrows its error, so
        // store never sees a failed call.
        RegisterModel m = api().visitorLogin(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData();
        store(m);
        if (weChat) logInWithWeChat();
        return m.getUserId();
    }

    /** The signed-in guest logs in with WeChat (login/register). */
    public static void logInWithWeChat() {
        String id = SpUtil.find("key_user_id");
        // openId and nickName come from the user id, so each guest gets its own WeChat identity:
        // user 42 becomes "o42" and "小鲨鱼42".
        store(api().register(RxDataInstance.getInstance().initMap(null).put("openId", "o" + id).put("nickName", "小鲨鱼" + id)
                .getParamMap()).toBlocking().first().getData());
    }

    /** Back to an account signed in before on this phone. */
    public static void switchTo(String userId) {
        store(accounts.get(userId));
    }

    private static void store(RegisterModel m) {
        accounts.put(m.getUserId(), m);
        SpUtil.saveOrUpdate("key_token", m.getAppToken());
        SpUtil.saveOrUpdate("key_user_id", m.getUserId());
        // The user type is stored as text: 1 becomes "1", which is what AppStartTest compares.
        SpUtil.saveOrUpdate("key_user_type", m.getUserType() + "");
        SpUtil.saveOrUpdate("key_phone", m.getPhone());
        SpUtil.saveOrUpdate("key_user_name", m.getNickName());
        SpUtil.saveOrUpdate("key_user_avatar_url", m.getHeadUrl());
    }

    /** Binds PHONE on the server with the code it sends, as the app stores a bound phone. */
    public static void bindPhone() {
        // The code must be requested first, so the server holds one for PHONE to check.
        api().getVerifyCode(RxDataInstance.getInstance().initMap(null).put("phone", PHONE).getParamMap()).toBlocking().first();
        api().bindPhone(RxDataInstance.getInstance().initMap(null).put("phone", PHONE)
                .put("verifyCode", StandInServer.verifyCode(PHONE)).getParamMap()).toBlocking().first();
        // Reached only if both calls succeed, since a failed call throws out of toBlocking().
        SpUtil.saveOrUpdate("key_phone", PHONE);
    }

    /** A fresh app and server, a guest signed in, and the home screen it goes to. */
    public static NewMainHomeActivity home() throws Exception {
        freshApp();
        signIn(false);
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        // Ten seconds of app time for the home screen's first requests to be answered.
        settle(10);
        return home;
    }

    /** The user's cash balance (cents) as the server now holds it. */
    public static String balance() {
        return api().signInRbInfo(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData().getUserBalance();
    }

    /** The user's coins as the server now holds them. */
    public static String coins() {
        return api().signInRbInfo(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData().getCoin();
    }

    /** Runs the main looper in steps (AppHost's), letting the server's answers in, until done holds (at most 10 s of app time). */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        return until(done, 10);
    }

    public static boolean until(BooleanSupplier done, int seconds) throws InterruptedException {
        // Step count is seconds × 1000 / STEP: 10 s gives 100 steps. done is checked only after a
        // step, so at least one step always runs.
        for (int i = 0; i < seconds * 1000 / AppHost.STEP.toMillis(); i++) {
            AppHost.step();
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    /** Lets pending answers arrive and the looper settle for that much app time. */
    public static void settle(int seconds) throws InterruptedException {
        // A condition that never holds makes until run its full number of steps.
        until(() -> false, seconds);
    }

    /** A user's tap: the click, then a moment (ButterKnife takes one click per frame). */
    public static void tap(View v) {
        v.performClick();
        // The 100 ms advance lets ButterKnife re-enable clicks, so a tap straight after this one
        // is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(AppHost.STEP);
    }

    /** Whether the app shows the text as a toast (an ad's own toast may follow it). */
    public static boolean toasted(String text) throws InterruptedException {
        return until(() -> ShadowToast.showedToast(text));
    }

    /** The app's own screens the activity has started since last asked, by class name, in the order started. */
    public static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            // Added at the front because intents come out newest first, so the list ends up oldest
            // first. Intents without a component are left out.
            if (i.getComponent() != null) names.add(0, i.getComponent().getClassName());
        }
        return names;
    }

    /** Clicks the view and shows the screen the app starts from it. */
    public static <A extends Activity> A open(View v, Class<A> type) throws Exception {
        return screen(v, type).get();
    }

    /** The same, for a test that covers and uncovers the screen (as an ad's own screen does). */
    public static <A extends Activity> ActivityController<A> screen(View v, Class<A> type) throws Exception {
        v.performClick();
        return screen(type);
    }

    /** Shows the screen of the type that the app starts next (fails naming what it started instead). */
    public static <A extends Activity> ActivityController<A> screen(Class<A> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One-element array, so the lambda can set the match.
        Intent[] next = {null};
        StringBuilder others = new StringBuilder();
        until(() -> {
            // Stops draining at the first match and leaves later intents for the next call. The
            // non-matching intents are consumed and kept only for the failure message.
            for (Intent in; next[0] == null && (in = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (in.getComponent() != null && type.getName().equals(in.getComponent().getClassName())) next[0] = in;
                else others.append(in).append(' ');
            }
            return next[0] != null;
        });
        if (next[0] == null) throw new AssertionError(type.getSimpleName() + " not started; started: " + others);
        ActivityController<A> a = Robolectric.buildActivity(type, next[0]).setup();
        // Ten seconds after setup, so the new screen's requests are answered.
        settle(10);
        return a;
    }

    /** The view of an app dialog (a DialogFragment shown under its class name) once it shows (null if it does not). */
    public static View dialog(Activity a, Class<? extends DialogFragment> type) throws InterruptedException {
        String tag = type.getSimpleName();
        // Waits for the view too, since the fragment can be found before its view exists.
        until(() -> a.getFragmentManager().findFragmentByTag(tag) != null && a.getFragmentManager().findFragmentByTag(tag).getView() != null);
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        return d == null ? null : d.getView();
    }

    /** The latest plain dialog once one of the type shows (null if none does). */
    public static Dialog plainDialog(Class<? extends Dialog> type) throws InterruptedException {
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // Checked again, because until may have ended on timeout.
        return type.isInstance(d) && d.isShowing() ? d : null;
    }

    /** Taps the view that has an SMS code sent to PHONE; the code, once the server has sent it. */
    public static String smsCode(View send) throws InterruptedException {
        // The previous code lets a new one be told apart. If the server sends the same code again,
        // the wait times out after 10 s and that code is returned.
        String old = StandInServer.verifyCode(PHONE);
        tap(send);
        until(() -> !Objects.equals(old, StandInServer.verifyCode(PHONE)));
        return StandInServer.verifyCode(PHONE);
    }

    public static String wrong(String code) {
        // Always differs from code: "000000" gives "111111", and anything else gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** Types a code into a verify-code dialog's boxes (IdentifyingCodeView), which submit it once six digits are in. */
    public static void enterCode(View dialog, String code) {
        ((IdentifyingCodeView) dialog.findViewById(R.id.icv)).getEt().setText(code);
    }
}
