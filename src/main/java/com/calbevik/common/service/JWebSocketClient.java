/*
 * All four callbacks are empty, so events are ignored unless a subclass overrides them. The
 * constructor only stores the URI, and connecting is a separate call.
 */
package com.calbevik.common.service;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The push connection's client; JWebSocketClientService overrides the callbacks.
 */
public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
