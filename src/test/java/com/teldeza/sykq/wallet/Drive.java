package com.teldeza.sykq.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.ClientApi;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.IdentifyingCodeView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

/** For the screen tests: a user signed in as the app stores one, calls to the stand-in, and bounded waits. */
public final class Drive {
    public static final String PHONE = "13800138000";

    public static ClientApi api() {
        return HttpManager.getInstance().getApi();
    }

    /** Signs in as a guest (login/visitor), then as a WeChat user too (login/register), storing what SplashActivity stores. */
    public static String signIn(boolean weChat) {
        RegisterModel m = api().visitorLogin(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData();
        if (weChat) {
            store(m);
            m = api().register(RxDataInstance.getInstance().initMap(null).put("openId", "o" + m.getUserId())
                    .put("nickName", "小鲨鱼").getParamMap()).toBlocking().first().getData();
        }
        store(m);
        return m.getUserId();
    }

    private static void store(RegisterModel m) {
        SpUtil.saveOrUpdate("key_token", m.getAppToken());
        SpUtil.saveOrUpdate("key_user_id", m.getUserId());
        SpUtil.saveOrUpdate("key_user_type", m.getUserType() + "");
        SpUtil.saveOrUpdate("key_phone", m.getPhone());
    }

    /** Binds PHONE on the server with the code it sends, as the app stores a bound phone. */
    public static void bindPhone() {
        api().getVerifyCode(RxDataInstance.getInstance().initMap(null).put("phone", PHONE).getParamMap()).toBlocking().first();
        api().bindPhone(RxDataInstance.getInstance().initMap(null).put("phone", PHONE)
                .put("verifyCode", StandInServer.verifyCode(PHONE)).getParamMap()).toBlocking().first();
        SpUtil.saveOrUpdate("key_phone", PHONE);
    }

    /** Runs the main looper in small steps, letting the server's answers in, until done holds (at most 10 s of app time). */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            for (int w = 0; w < 200 && HttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; w++) Thread.sleep(5);
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    /** The app's own screens the activity has started since last asked, by class name. */
    public static List<String> started(Activity a) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) if (i.getComponent() != null) names.add(i.getComponent().getClassName());
        return names;
    }

    /** A user's tap: the click, then a moment (ButterKnife takes one click per frame). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the view that has an SMS code sent to PHONE; the code, once the server has sent it. */
    public static String smsCode(View send) throws InterruptedException {
        String old = StandInServer.verifyCode(PHONE);
        tap(send);
        until(() -> !Objects.equals(old, StandInServer.verifyCode(PHONE)));
        return StandInServer.verifyCode(PHONE);
    }

    public static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    public static boolean toasted(String text) throws InterruptedException {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types a code into a verify-code dialog's boxes (IdentifyingCodeView), which submit it once six digits are in. */
    public static void enterCode(View dialog, String code) {
        ((IdentifyingCodeView) dialog.findViewById(R.id.icv)).getEt().setText(code);
    }

    /** The view of an app dialog (a DialogFragment shown under its class name) once it shows. */
    public static View dialog(Activity a, Class<? extends DialogFragment> type) throws InterruptedException {
        until(() -> a.getFragmentManager().findFragmentByTag(type.getSimpleName()) != null
                && a.getFragmentManager().findFragmentByTag(type.getSimpleName()).getView() != null);
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag(type.getSimpleName());
        return d == null ? null : d.getView();
    }
}
