/*
 * Checks two helpers. ActivityManager keeps a list of activities that it can finish, either all of
 * them or all but those of one class. MPermissionUtils answers a permission request through a
 * listener, either at once when the permission is held or later from the matching result callback.
 * The listener writes into calls, so each test reads the callbacks back in order.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityAndPermissionTest {

    /**
     * A subclass of its own, so finishAllActivityExcept can tell it apart from the plain Activity.
     */
    public static class HomeActivity extends Activity {
    }

    /**
     * Holds one entry per callback in call order, and is compared through its toString.
     */
    private final List<String> calls = new ArrayList<>();

    private final MPermissionUtils.OnPermissionListener listener = new MPermissionUtils.OnPermissionListener() {
        @Override
        public void onPermissionGranted() {
            calls.add("granted");
        }

        @Override
        public void onPermissionDenied() {
            calls.add("denied");
        }
    };

    @Test
    public void finishAllExceptKeepsOnlyThatPage() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Both pages must be registered with the manager by hand, because it only finishes
        // activities passed to its onCreate.
        ActivityManager.getInstance().onCreate(home);
        ActivityManager.getInstance().onCreate(other);

        ActivityManager.getInstance().finishAllActivityExcept(HomeActivity.class);

        assertTrue(other.isFinishing());
        assertFalse(home.isFinishing());
        // Finishing all closes even the page that was kept above.
        ActivityManager.getInstance().finishAllActivity();
        assertTrue(home.isFinishing());
    }

    @Test
    public void grantedPermissionAnswersAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The permission is already granted, so the listener is answered at once with no system
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        MPermissionUtils.requestPermissionsResult(activity, 14, new String[]{Manifest.permission.READ_PHONE_STATE}, listener);

        assertEquals("[granted]", calls.toString());
    }

    @Test
    public void deniedRequestAnswersOnceForItsOwnCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        MPermissionUtils.requestPermissionsResult(activity, 14, calendar, listener);
        // The calendar permissions are not held, so a system request goes out carrying the
        // caller's code, 14.
        assertEquals(14, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A result for another code is ignored, so nothing is recorded.
        MPermissionUtils.onRequestPermissionsResult(13, calendar, new int[]{0, 0});
        // One denied entry among the results is enough to report denied.
        MPermissionUtils.onRequestPermissionsResult(14, calendar, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A second result for the same code adds nothing, so the listener is answered only once
        // per request.
        MPermissionUtils.onRequestPermissionsResult(14, calendar, new int[]{0, 0});

        assertEquals("[denied]", calls.toString());
    }
}
