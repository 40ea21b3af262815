package com.teldeza.sykq;

import com.teldeza.sykq.server.StandInServer;

import java.net.URI;

/**
 * The server stand-in for tests: started once (the app's HTTP clients keep the address they were
 * built with), pointed at by the address settings, and started anew on the same port for each test,
 * so that every test meets a backend with no users yet.
 */
public final class StandIn {
    private static int port;

    public static synchronized String fresh() throws Exception {
        // Port 0 picks any free port on the first call. Later calls restart on that same port, so
        // the address the clients were built with still answers.
        if (port == 0) {
            port = URI.create(StandInServer.start(0)).getPort();
            StandInServer.point();
        } else {
            StandInServer.start(port);
        }
        return StandInServer.base();
    }
}
