/*
 * Drives the app the way a device would inside a Robolectric test. startProcess first creates the
 * manifest's providers and hands over its services' binders. launch then sends the launcher intent
 * and loops over step, which moves the main looper 100 ms at a time and waits while io threads are
 * running. After each step it prints new toasts, turns each activity start the app asked for into
 * a built screen pushed on the screens stack, and closes finishing screens, resuming the one
 * beneath. The stack's last controller is the top, which atHome checks; print walks a screen's
 * visible texts and the dialogs over it.
 */
package com.teldeza.sykq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.fragment.SaveMoneyTabFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part of a device, on Robolectric (which has created the app from the manifest): sends the
 * launcher intent, runs the main looper and its timers in small steps while the server's answers come in
 * on the io threads, shows each activity the app starts, finishes what the app finishes, and prints each
 * screen it reaches (class name, visible texts, its dialogs). Stops on the home screen or when time is up.
 */
public final class AppHost {
    static final Duration STEP = Duration.ofMillis(100);
    static final int MAX_STEPS = 600, SETTLE_STEPS = 50; // 60 s of app time at most, 5 s on the home screen
    /**
     * A cap on wall-clock time, checked apart from MAX_STEPS because each step may also wait up to
     * 5 s of real time for io threads.
     */
    static final Duration MAX_REAL = Duration.ofMinutes(2);

    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the shown activities, oldest first, with the top last; show pushes onto it
     * and finishFinished removes from any place in it.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Number of toasts already seen at the last printToasts, so that only newer ones are printed.
     */
    private int toasts;

    public AppHost(PrintStream out) {
        this.out = out;
    }

    /** Starts the app from its launcher and returns the activity on top when it stops. */
    public Activity launch() throws Exception {
        // Providers and service binders are in place before the first activity is created.
        startProcess();
        ShadowChoreographer.setPaused(true); // frames (animations) run as the clock goes, not on their own
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // show resolves this to the app's launcher activity and builds it through resume.
        show(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        long end = System.currentTimeMillis() + MAX_REAL.toMillis();
        // Stops at whichever comes first: 600 steps, 50 steps counted on the home screen, or two
        // minutes of real time. Those 50 need not be in a row, since settled is never reset.
        for (int step = 0, settled = 0; step < MAX_STEPS && settled < SETTLE_STEPS && System.currentTimeMillis() < end; step++) {
            step();
            printToasts();
            // Drains every queued start, including any an activity makes during its own setup
            // inside show, because each show can add more to the queue.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) show(next);
            finishFinished();
            if (atHome()) settled++;
        }
        Activity top = top();
        if (top != null) print(top);
        // top is non-null whenever atHome is true, since atHome needs a NewMainHomeActivity on
        // top.
        out.println(atHome() ? "== home screen: " + top.getClass().getSimpleName() + ", 省钱 tab (SaveMoneyTabFragment) shown"
                : "== stopped at " + SystemClock.uptimeMillis() / 1000 + " s without reaching the home screen");
        return top;
    }

    /** The parts of a device's process start that Robolectric leaves out: the manifest's content providers are created
     *  (OkDownload's takes its context there), and binding one of the manifest's services hands over that service's
     *  binder (FileDownloader's), where Robolectric hands null; the device's calendar app's provider is there (DeviceCalendar).
     *  FileProvider's static cache of roots is left empty before and after, so that no provider takes the folders of another test's app. */
    public static void startProcess() throws Exception {
        // FileProvider keeps its parsed roots in a private static map; reflection reaches it so
        // that it can be emptied.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        Map<?, ?> roots = (Map<?, ?>) cache.get(null);
        roots.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are needed, or the providers and services arrays stay null and the loops
        // below would throw.
        PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES);
        for (ProviderInfo provider : p.providers) {
            // Each provider is created and attached under its manifest authority, which also runs
            // its onCreate.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        // Cleared again, so that roots cached while these providers were created do not stay
        // behind for the next test.
        roots.clear();
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY); // the device's calendar app's
        for (ServiceInfo service : p.services) {
            Intent bind = new Intent().setClassName(app, service.name);
            // The service is created and its own onBind is called directly, so the app's later
            // bindService receives this binder.
            IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), bind).create().get().onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        }
    }

    /** The home screen: NewMainHomeActivity showing the "省钱" tab's fragment. */
    public boolean atHome() {
        Activity top = top();
        if (!(top instanceof NewMainHomeActivity)) return false;
        Fragment home = ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag("home");
        return home instanceof SaveMoneyTabFragment && home.isVisible();
    }

    public Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Runs the main looper one step of app time, then lets in the server's answers: the app's requests run on Rx io
     *  threads and OkHttp's own, and their answers are then posted to the main looper. */
    static void step() throws InterruptedException {
        // idleFor moves the clock by STEP and runs every message and timer that falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        // Waits at most 5 s of real time. Sleeping at least once gives io threads woken by the
        // looper's work a chance to start before busy looks at them.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(5);
        } while (busy() && System.currentTimeMillis() < end);
        // Runs what the io threads posted back, without moving the clock any further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void printToasts() {
        List<?> shown = shadowOf(app).getShownToasts();
        // When several toasts appear in one step, only the latest text is printed, but the count
        // still catches up to all of them.
        if (toasts < shown.size()) out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        toasts = shown.size();
    }

    private static boolean busy() {
        // Pool threads that are waiting or parked do not count; only a matching thread in state
        // RUNNABLE holds step back.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if ((n.startsWith("RxIoScheduler") || n.startsWith("OkHttp ")) && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    private void show(Intent intent) throws ClassNotFoundException {
        // An intent that resolves to no activity, or to another package's, is only printed and
        // dropped, so only the app's own screens are ever built.
        ResolveInfo to = app.getPackageManager().resolveActivity(intent, 0);
        if (to == null || !app.getPackageName().equals(to.activityInfo.packageName)) {
            out.println("-> outside the app: " + intent);
            return;
        }
        Class<? extends Activity> cls = Class.forName(to.activityInfo.name).asSubclass(Activity.class);
        // The covered screen is printed before it pauses, so its last state is logged. It stops
        // only after the new one is set up, following a device's order of pause, then the new
        // screen's resume, then stop.
        ActivityController<? extends Activity> covered = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (covered != null) {
            print(covered.get());
            covered.pause();
        }
        out.println("== " + cls.getName());
        // Setting the class name lets an implicit intent build the resolved activity; setup runs
        // it through create, start and resume.
        screens.add(Robolectric.buildActivity(cls, intent.setClassName(app, cls.getName())).setup());
        if (covered != null) covered.stop();
    }

    private void finishFinished() {
        // Iterates over a copy, because screens is changed inside the loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            if (!c.get().isFinishing()) continue;
            // Only a finishing top is printed, and only it resumes the screen below. restart is
            // needed because that screen was stopped when it was covered.
            boolean wasTop = c == screens.get(screens.size() - 1);
            if (wasTop) print(c.get());
            screens.remove(c);
            // close takes the activity's lifecycle through to destroy.
            c.close();
            out.println("   (" + c.get().getClass().getSimpleName() + " finished)");
            if (wasTop && !screens.isEmpty()) screens.get(screens.size() - 1).restart().resume();
        }
    }

    private void print(Activity a) {
        StringBuilder texts = texts(a.getWindow().getDecorView(), new StringBuilder());
        out.println("   " + a.getClass().getSimpleName() + ": " + (texts.length() > 0 ? texts : "(no text)"));
        // Each shown dialog is filtered by the activity behind its context and by whether it still
        // shows.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (shownOver(d, a)) {
                out.println("   dialog " + owner(a, d) + ": " + texts(d.getWindow().getDecorView(), new StringBuilder()));
            }
        }
    }

    /** Whether the dialog shows over the activity (its context is the activity's). */
    static boolean shownOver(Dialog d, Activity a) {
        Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c == a && d.isShowing();
    }

    private static String owner(Activity a, Dialog d) {
        // The framework fragment manager is searched first, then the support one; a dialog owned
        // by neither is named by its own class.
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() == d) return f.getClass().getSimpleName();
        }
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() == d) {
                    return f.getClass().getSimpleName();
                }
            }
        }
        return d.getClass().getSimpleName();
    }

    private static StringBuilder texts(View v, StringBuilder into) {
        // A hidden or gone view cuts off its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) return into;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Runs of whitespace, line breaks included, become one space, and texts are joined
            // with " | " in tree order. For example, "a\n b" followed by "c" gives "a b | c".
            into.append(into.length() > 0 ? " | " : "").append(((TextView) v).getText().toString().replaceAll("\\s+", " ").trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }
}
