/*
 * Checks DataCache's key filter: setData notifies a listener only when the filter string lists the
 * key it was added under, and not after removeListener.
 */
package com.bravavik.android.view.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCacheTest {
    private final List<String> got = new ArrayList<>();

    private ValueListener<String> listener(final String name) {
        return (key, value) -> got.add(name + ":" + key + "=" + value);
    }

    @After
    public void tearDown() {
        // Clears the instance after each test so its listeners do not reach the next.
        DataCache.getInstance().clear();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void onlyListenersWhoseKeyTheFilterHoldsAreNotified() {
        DataCache<String> cache = DataCache.getInstance();
        ValueListener<String> b = listener("b");
        cache.addListener("a;", listener("a"));
        cache.addListener("b;", b);
        // Filter a;c; lists a but not b, so only a hears msg=1.
        cache.setData("msg", "1", "a;c;");
        cache.removeListener("b;", b);
        // b is listed now but was removed, so again only a hears it.
        cache.setData("msg", "2", "a;b;");
        assertEquals("[a:msg=1, a:msg=2]", got.toString());
    }
}
