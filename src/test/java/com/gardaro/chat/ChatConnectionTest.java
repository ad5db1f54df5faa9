/*
 * Drives the app's chat client end to end against a local ChatServer under Robolectric. User 1001
 * logs in through ChatTestSupport, and user 1002 joins, where needed, as a raw-socket Peer using
 * the app's packet codec. connect() registers listeners that append to three copy-on-write lists,
 * and the tests poll those lists with waitFor while the main looper runs. Each test gets a fresh
 * server from setUp. tearDown stops the client and clears its singletons before it closes the
 * server.
 */
package com.gardaro.chat;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.ShadowOwnServiceBinding;
import com.gardaro.chat.bean.BaseResult;
import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.bean.ReceivedInfo;
import com.gardaro.chat.bean.SendMsgBody;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.core.ConnectConfig;
import com.gardaro.chat.core.SocketConnection;
import com.gardaro.chat.dao.MessageDao;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.listener.ChatEventListener;
import com.gardaro.chat.listener.ConnectionStatusCallback;
import com.gardaro.chat.listener.ReceiveMessageCallback;
import com.gardaro.chat.stub.ChatServer;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat socket client (ChatManager → ClientService → ConnectionManager → NioConnection) against
 * the chat stand-in: user 1001 in the app, user 1002 as a second client, both in group r1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowOwnServiceBinding.class)
public class ChatConnectionTest {

    private ChatServer server;
    private Application app;
    /**
     * Every value given to the connection-change listener, in arrival order. Copy-on-write lists
     * let the test thread iterate while callbacks append, and JUnit's new instance per test means
     * each test starts with them empty.
     */
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    /**
     * Each entry is {event code, result} as passed to the receive listener; the tests cast element
     * 1 to BaseResult and its obj to ReceivedInfo.
     */
    private final List<Object[]> received = new CopyOnWriteArrayList<>();
    private final List<ReceivedInfo> receipts = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = new ChatServer();
        server.addUser("1001", "token-a", "Alice");
        server.addUser("1002", "token-b", "Bob");
        server.addRoom("r1", "车友群", 2, "1001", "1001", "1002");
    }

    @After
    public void tearDown() throws Exception {
        // The client is stopped while the server still listens; stopChat also nulls the singletons
        // so the next test's startChat builds new ones.
        ChatTestSupport.stopChat();
        server.close();
    }

    /**
     * Logs in user 1001 with the given token, which may be one the server does not know. It
     * registers all listeners before connect() so the first statuses and replies are caught, and
     * returns without waiting.
     */
    private ChatManager connect(String token) throws Exception {
        ChatManager chat = ChatTestSupport.startChat(app, server, "1001", token);
        chat.addConnectionChangeListener((ConnectionStatusCallback) statuses::add);
        chat.addOnReceiveMessageListener((ReceiveMessageCallback) (event, result) -> received.add(new Object[]{event, result}));
        chat.addSendMessageListener(new ChatEventListener() {
            @Override
            public void onEventReported(int event, String msg, String msgId) {
            }

            @Override
            public void onInfoReceived(ReceivedInfo info) {
                receipts.add(info);
            }
        });
        chat.setAuthInfo(chat.buildAuthInfoJson());
        chat.connect();
        return chat;
    }

    @Test
    public void authenticatesSendsAndReceivesInARoom() throws Exception {
        ChatManager chat = connect("token-a");
        // The first round trip waits up to FIRST_REPLY_MS; the first status the listener saw must
        // be 17, ahead of the 21 that marks authentication.
        assertTrue("authenticated", waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        assertEquals(Integer.valueOf(17), statuses.get(0));

        // Bob is a plain socket that authenticates on construction; waiting for his operation-8
        // package puts his session in place before Alice sends.
        ChatTestSupport.Peer bob = new ChatTestSupport.Peer(server.getPort(), 1002, "token-b");
        assertNotNull(bob.next(8, REPLY_MS));

        // Alice sends: the server's receipt reaches the send listener and Bob gets the message
        SendMsgBody body = new SendMsgBody();
        // A random msg_id lets the receipt, Bob's delivery and the stored row be matched to this
        // one message.
        body.msg_id = UUID.randomUUID().toString();
        body.sid = "r1";
        body.session_type = 2;
        body.content = "你好";
        body.token = "token-a";
        body.mid = 1001;
        body.send_time = System.currentTimeMillis();
        chat.sendMessage(body);
        assertTrue("receipt", waitFor(() -> !receipts.isEmpty(), REPLY_MS));
        assertEquals(body.msg_id, receipts.get(0).msg_id);
        // Bob gets an operation-5 package whose JSON body holds type 1 and a data field that is
        // itself a JSON string, hence the second parse.
        MsgPackage delivery = bob.next(5, REPLY_MS);
        assertNotNull(delivery);
        JSONObject push = new JSONObject(delivery.sourceData);
        assertEquals(1, push.getInt("type"));
        JSONObject data = new JSONObject(push.getString("data"));
        assertEquals("你好", data.getString("content"));
        assertEquals("1001", data.getString("sender_id"));

        // Bob answers: Alice's client gets it live and acknowledges it as the chat screen does
        String bobMsgId = UUID.randomUUID().toString();
        // Bob's raw message is framed with the app's own codec, so Alice's client decodes it as a
        // live message, seen as receive event 5.
        bob.send(bob.codec().encode("{\"msg_id\":\"" + bobMsgId + "\",\"sid\":\"r1\",\"session_type\":2,\"content_type\":1,\"content\":\"收到\",\"mid\":1002}"));
        assertTrue("received", waitFor(() -> !received.isEmpty(), REPLY_MS));
        assertEquals(5, received.get(0)[0]);
        ReceivedInfo info = (ReceivedInfo) ((BaseResult<?>) received.get(0)[1]).obj;
        assertEquals("收到", info.content);
        assertEquals("1002", info.sender_id);
        // The acknowledgement names Bob's msg_id; the server records acks per user, which is what
        // the next wait reads.
        chat.sendReplyMessage(info.msg_id, "token-a", 0);
        assertTrue("acknowledged", waitFor(() -> server.acks("1001").contains(bobMsgId), REPLY_MS));

        // both are stored: the sent one as sent successfully, the received one as incoming
        MessageDao messages = new MessageDao();
        // The rows may not be written yet when the listeners fire, so the test polls for both
        // before reading msg_direct.
        assertTrue(waitFor(() -> {
            MessageEntity sent = messages.getMessageByMsgId(body.msg_id);
            return sent != null && sent.status == 0 && messages.getMessageByMsgId(bobMsgId) != null;
        }, REPLY_MS));
        assertEquals(0, messages.getMessageByMsgId(body.msg_id).msg_direct);
        assertEquals(1, messages.getMessageByMsgId(bobMsgId).msg_direct);
        bob.close();
    }

    /** A SocketConnection from a config, connecting on its own thread beside the app's client. */
    private SocketConnection startSocketConnection(List<Integer> states) throws Exception {
        // The app's own client is connected and authenticated first. The extra SocketConnection
        // then opens to the same port, and its connect() runs on a separate thread so the test
        // thread stays free to poll.
        connect("token-a");
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        SocketConnection socket = new SocketConnection(new ConnectConfig().setAddress("127.0.0.1")
                .setPort(server.getPort()).setRetryCount((int) REPLY_MS));
        // This list gets the second connection's own statuses, kept apart from the app client's
        // statuses list.
        socket.setStatusListener(states::add);
        new Thread(() -> {
            try {
                socket.connect();
            } catch (IOException ignored) {
                // closed
            }
        }).start();
        return socket;
    }

    @Test
    public void aSocketConnectionMadeFromAConfigAuthenticates() throws Exception {
        List<Integer> states = new CopyOnWriteArrayList<>();
        SocketConnection socket = startSocketConnection(states);
        // The second connection reports 21 by itself, with no ChatManager around it.
        assertTrue(waitFor(() -> states.contains(21), REPLY_MS));
        socket.close();
    }

    @Test
    public void aSocketConnectionReadsEveryPushAndEndsWhenTheServerCloses() throws Exception {
        List<Integer> states = new CopyOnWriteArrayList<>();
        SocketConnection socket = startSocketConnection(states);
        List<String> data = new CopyOnWriteArrayList<>();
        socket.setDataCallback((type, bytes) -> data.add(new String(bytes, java.nio.charset.StandardCharsets.UTF_8)));
        // once on writing the auth packet, once on the server's reply
        assertTrue(waitFor(() -> states.stream().filter(state -> state == 21).count() >= 2, REPLY_MS));
        // The server pushes a message from 1002 into r1; the data callback decodes each payload as
        // UTF-8, and the wait passes once any of them contains the text.
        server.post("r1", "1002", 1, "在吗");
        assertTrue(waitFor(() -> data.stream().anyMatch(text -> text.contains("在吗")), REPLY_MS));
        // Kicking user 1001 drops that user's server side; the socket must then report 19 instead
        // of staying in its read loop.
        server.kick("1001");
        assertTrue(waitFor(() -> states.contains(19), REPLY_MS));
        socket.close();
    }

    @Test
    public void heartbeatKeepsTheConnectionAlive() throws Exception {
        connect("token-a");
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        // one heartbeat goes out right after the auth reply, the timer sends the next after 4 s
        assertTrue(waitFor(() -> server.heartbeats("1001") >= 2, REPLY_MS));
    }

    @Test
    public void rejectedTokenReachesTheReceiveListeners() throws Exception {
        // Only token-a and token-b are registered, so this login is refused. The refusal reaches
        // the receive listeners as event 20009, with the same code and the message in the
        // ReceivedInfo.
        connect("expired");
        assertTrue(waitFor(() -> !received.isEmpty(), FIRST_REPLY_MS));
        assertEquals(20009, received.get(0)[0]);
        ReceivedInfo info = (ReceivedInfo) ((BaseResult<?>) received.get(0)[1]).obj;
        assertEquals(20009, info.result);
        assertEquals("登录已失效，请重新登录", info.msg);
    }
}
