/*
 * Tests WebSocketManager against a CarCommandServer holding car-1. Commands are JSON with
 * message_type send_command. Each callback from record stores the reply in an AtomicReference or
 * the error code in an AtomicInteger, and await polls these while running the main looper. Every
 * test gets a new server that it starts itself and that tearDown stops; the last test starts and
 * then stops it to get a URL with nothing behind it.
 */
package com.fenrovex.xxzc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.stub.CarCommandServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The car-command channel the driving screen's buttons rest on: each command reaches the car's
 * stand-in and its reply comes back to that command's callback; without a server the command
 * fails with a connection error instead of waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebSocketManagerTest {

    private CarCommandServer server;

    @Before
    public void setUp() throws Exception {
        server = new CarCommandServer();
        server.addCar("car-1", 31.23, 121.47);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Polls every 25 ms and runs pending main-looper tasks each round, so anything the manager
     * posts to the main thread gets delivered. It stops on a reply, a non-zero failure or after 30
     * s, and returns the reply, which is null on failure or timeout.
     */
    private static String await(AtomicReference<String> reply, AtomicInteger failure) throws InterruptedException {
        // at most 30 s: the machine may be loaded
        long end = System.currentTimeMillis() + 30000;
        // A failure code of 0 means no failure yet, so only non-zero error codes end the wait
        // early.
        while (System.currentTimeMillis() < end && reply.get() == null && failure.get() == 0) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply.get();
    }

    /** A callback that keeps the reply or the failure's code. */
    private static WebSocketManager.Callback record(AtomicReference<String> reply, AtomicInteger failure) {
        return new WebSocketManager.Callback() {
            @Override
            public void onMessage(String message) {
                reply.set(message);
            }

            @Override
            public void onFailure(int errorCode) {
                failure.set(errorCode);
            }
        };
    }

    /** Car-1's command to do the named thing. */
    private static String command(String name) throws Exception {
        // Every command built here uses action "1".
        return new JSONObject().put("message_type", "send_command").put("car_unique_id", "car-1")
                .put("command", name).put("action", "1").toString();
    }

    @Test
    public void commandsReachTheCarAndEachReplyReachesItsCommand() throws Exception {
        System.setProperty("app.car_ws_url", server.start());
        try {
            // The URL is taken through commandUrl with the property set, while the other tests
            // pass start's URL directly.
            WebSocketManager manager = new WebSocketManager(
                    WebSocketManager.commandUrl(ApplicationProvider.getApplicationContext()),
                    ApplicationProvider.getApplicationContext());
            // Each step is command, action and expected result. Traced: IGNITE 1 on the locked car
            // gives 1, the unlock LOCK 1 gives 0, IGNITE 1 then gives 0, and LOCK 0 on the running
            // car gives 1.
            String[][] steps = {{"IGNITE", "1", "1"}, {"LOCK", "1", "0"}, {"IGNITE", "1", "0"}, {"LOCK", "0", "1"}};
            for (String[] step : steps) {
                AtomicReference<String> reply = new AtomicReference<>();
                AtomicInteger failure = new AtomicInteger();
                JSONObject command = new JSONObject().put("message_type", "send_command")
                        .put("car_unique_id", "car-1").put("command", step[0]).put("action", step[1]);
                manager.sendCommand(command.toString(), record(reply, failure));
                String answer = await(reply, failure);
                assertEquals(0, failure.get());
                // A locked car does not start; unlocked it does, and a running car does not lock.
                assertEquals(step[0] + step[1], Integer.parseInt(step[2]), new JSONObject(answer).getInt("result"));
            }
            assertTrue(server.car("car-1").running);
            // The server keeps every command, refused ones included, so all four steps are
            // counted.
            assertEquals(4, server.commands.size());
            manager.close();
        } finally {
            System.clearProperty("app.car_ws_url");
        }
    }

    @Test
    public void aCommandSentWhileAnotherWaitsLeavesEachReplyToItsOwnCommand() throws Exception {
        WebSocketManager manager = new WebSocketManager(server.start(), ApplicationProvider.getApplicationContext());
        AtomicReference<String> unlock = new AtomicReference<>();
        AtomicReference<String> ignite = new AtomicReference<>();
        AtomicInteger failure = new AtomicInteger();
        // The ignite goes out before the unlock's reply is awaited, and both share one failure
        // counter; only the ignite's reply is awaited, and the unlock's reply must have arrived by
        // then.
        manager.sendCommand(command("LOCK"), record(unlock, failure));
        manager.sendCommand(command("IGNITE"), record(ignite, failure));
        await(ignite, failure);
        assertEquals(0, failure.get());
        assertEquals("点火成功", new JSONObject(ignite.get()).getString("msg"));
        assertEquals("开锁成功", new JSONObject(unlock.get()).getString("msg"));
        manager.close();
    }

    @Test
    public void withoutAServerTheCommandFailsWithAConnectionError() throws Exception {
        String url = server.start();
        // Stopping the server right after starting it leaves a URL with nothing listening.
        server.stop();
        WebSocketManager manager = new WebSocketManager(url, ApplicationProvider.getApplicationContext());
        AtomicReference<String> reply = new AtomicReference<>();
        AtomicInteger failure = new AtomicInteger();
        // The body is never answered; only the connection error is expected.
        manager.sendCommand("{}", record(reply, failure));
        await(reply, failure);
        assertEquals(WebSocketManager.ERROR_CONNECTION, failure.get());
    }
}
