package com.dorvanex.stub.server;

/**
 * The one shop server of a test run; the app's base-URL setting points at it.
 */
public final class TestServer {

    private static ShopServer server;

    private TestServer() {
    }

    public static synchronized ShopServer get() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dorvanex.api.url", server.getUrl());
        }
        return server;
    }
}
