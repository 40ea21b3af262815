package com.teldeza.sykq;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (README): mvn -q test -Dtest=StartApp. Not one of the tests (surefire skips the name). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        // Printed so whoever runs the start command sees which address the app talks to.
        System.out.println("stand-in server at " + StandIn.fresh());
    }

    @Test
    public void start() throws Exception {
        new AppHost(System.out).launch();
    }
}
