package testsupport;

import java.io.IOException;

import standin.server.StandInServer;

/** One stand-in server per test JVM; drama.server points the app and the SDK at it. */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() throws IOException {
        if (server == null) {
            server = StandInServer.start(Integer.getInteger("start.port", 0));
            System.setProperty("drama.server", server.baseUrl());
        }
        return server;
    }
}
