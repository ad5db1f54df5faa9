package com.fenrovex.xxzc.activity.chat;

import com.fenrovex.stub.BackendStub;
import com.gardaro.chat.stub.ChatServer;
import com.gardaro.chat.stub.GoimRoutes;

import java.io.IOException;

/**
 * The chat stand-ins for a screen test: the socket server, and its /goim/* routes on the backend
 * stand-in, which the app's settings (app.base_url, app.chat_base_url) point at.
 */
public class ChatScreenTestSupport implements AutoCloseable {
    public final ChatServer chat;
    public final GoimRoutes routes;
    public final BackendStub backend;

    public ChatScreenTestSupport() throws IOException {
        chat = new ChatServer();
        routes = new GoimRoutes(chat);
        backend = new BackendStub();
        backend.handler("/goim/", routes);
        System.setProperty("app.base_url", backend.url());
        System.setProperty("app.chat_base_url", backend.url());
        chat.addUser("1001", "token-a", "Alice");
        chat.addUser("1002", "token-b", "Bob");
        chat.addRoom("r1", "车友群", 2, "1001", "1001", "1002");
    }

    @Override
    public void close() {
        backend.close();
        chat.close();
    }
}
