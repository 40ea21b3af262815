package com.teldeza.sykq.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldeza.sykq.StandIn;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.ClientApi;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** For the screen tests of sign-in, boxes, stealing and the pig: a guest signed in as the app's start does it, its home screen, clicks that open screens, bounded waits. */
public final class Phone {
    public static ClientApi api() {
        return HttpManager.getInstance().getApi();
    }

    /** A fresh server, a guest signed in (login/visitor, stored as SplashActivity stores it), and the home screen it goes to. */
    public static NewMainHomeActivity home() throws Exception {
        StandIn.fresh();
        RegisterModel m = api().visitorLogin(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData();
        SpUtil.saveOrUpdate("key_token", m.getAppToken());
        SpUtil.saveOrUpdate("key_user_id", m.getUserId());
        SpUtil.saveOrUpdate("key_user_type", m.getUserType() + "");
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** Clicks the view and shows the screen the app starts from it. */
    public static <A extends Activity> A open(View v, Class<A> type) throws Exception {
        return screen(v, type).get();
    }

    /** The same, for a test that covers and uncovers the screen (as an ad's own screen does). */
    public static <A extends Activity> ActivityController<A> screen(View v, Class<A> type) throws Exception {
        v.performClick();
        return started(type);
    }

    /** Shows the screen of the type that the app starts next (fails naming what it started instead). */
    public static <A extends Activity> ActivityController<A> started(Class<A> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        StringBuilder others = new StringBuilder();
        until(() -> {
            for (Intent in; next[0] == null && (in = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (in.getComponent() != null && type.getName().equals(in.getComponent().getClassName())) next[0] = in;
                else others.append(in).append(' ');
            }
            return next[0] != null;
        });
        if (next[0] == null) throw new AssertionError(type.getSimpleName() + " not started; started: " + others);
        ActivityController<A> a = Robolectric.buildActivity(type, next[0]).setup();
        settle();
        return a;
    }

    /** The user's cash balance (cents) as the server now holds it. */
    public static String balance() {
        return api().signInRbInfo(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData().getUserBalance();
    }

    /** The user's coins as the server now holds them. */
    public static String coins() {
        return api().signInRbInfo(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData().getCoin();
    }

    /** Runs the main looper in small steps, letting the server's answers in, until done holds (at most 10 s of app time). */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            for (int w = 0; w < 200 && HttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; w++) Thread.sleep(5);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    public static void settle() throws InterruptedException {
        until(() -> false);
    }

    /** Whether the app shows the text as a toast (an ad's own toast may follow it). */
    public static boolean toasted(String text) throws InterruptedException {
        return until(() -> ShadowToast.showedToast(text));
    }

    /** The view of an app dialog fragment once it shows (null if it does not). */
    public static View dialog(Activity a, Class<? extends DialogFragment> type) throws InterruptedException {
        String tag = type.getSimpleName();
        until(() -> a.getFragmentManager().findFragmentByTag(tag) != null && a.getFragmentManager().findFragmentByTag(tag).getView() != null);
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        return d == null ? null : d.getView();
    }

    /** The latest plain dialog once one of the type shows (null if none does). */
    public static Dialog plainDialog(Class<? extends Dialog> type) throws InterruptedException {
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? d : null;
    }
}
