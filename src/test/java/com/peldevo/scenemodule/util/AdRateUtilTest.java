/*
 * AdRateUtil.getAdIndex chooses index 1 or 2 from the probability set through SceneUtil. A rate
 * string passed to it takes precedence when it parses as a number. An empty or non-numeric string
 * falls back to the set value.
 */
package com.peldevo.scenemodule.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.peldevo.scenemodule.SceneUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRateUtilTest {

    @After
    public void tearDown() {
        // The probability is set through a static call, so it is put back to 50 after each test;
        // otherwise a later test would start from 100 or 0.
        SceneUtil.setCsjAdProbability(50);
    }

    @Test
    public void probabilityPicksCsjOrGdt() {
        SceneUtil.setCsjAdProbability(100);
        // At 100 and at 0 the draw has only one possible outcome, so all fifty calls must agree.
        // An empty rate string defers to the set probability.
        for (int i = 0; i < 50; i++) assertEquals(1, AdRateUtil.getAdIndex(""));
        SceneUtil.setCsjAdProbability(0);
        for (int i = 0; i < 50; i++) assertEquals(2, AdRateUtil.getAdIndex(""));
    }

    @Test
    public void rateArgumentOverridesSetProbability() {
        SceneUtil.setCsjAdProbability(100);
        // "0" gives index 2 even though the set probability is 100. "abc" does not parse, so the
        // set 100 applies and gives 1.
        assertEquals(2, AdRateUtil.getAdIndex("0"));
        assertEquals(1, AdRateUtil.getAdIndex("abc"));
    }
}
