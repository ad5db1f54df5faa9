package com.gardaro.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenrovex.rental.ShadowOwnServiceBinding;
import com.gardaro.chat.bean.MsgPackage;
import com.gardaro.chat.cache.UserCache;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.core.ConnectionManager;
import com.gardaro.chat.core.packet.MsgPacketCodec;
import com.gardaro.chat.storage.DaoManager;
import com.gardaro.chat.stub.ChatServer;
import com.fenrovex.xxzc.util.PreferenceUtil;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the chat client the way the application does (DaoManager.setContext, then
 * ChatManager.init with the chat stand-in's address; ClientService is bound through
 * ShadowOwnServiceBinding), and waits on the main looper.
 */
public final class ChatTestSupport {

    /**
     * Bound of the wait for a test's first answer from the chat stand-in: that round trip also
     * loads the client's classes into the test's sandbox, which is slow on a loaded machine.
     */
    public static final long FIRST_REPLY_MS = 30000;

    /** Bound of the wait for any later answer: generous, as the machine may be loaded. */
    public static final long REPLY_MS = 30000;

    private ChatTestSupport() {
    }

    /** Logs a user in the way the login screen stores it, then starts the chat client. */
    public static ChatManager startChat(Application app, ChatServer server, String userId, String token) throws Exception {
        // the application's start made the client already, with the address its settings had
        // before the test could point them at the stand-in
        stopChat();
        PreferenceUtil.put(app, "userId", userId);
        PreferenceUtil.put(app, "token", token);
        DaoManager.getInstance().setContext(app);
        ChatManager.init(app, "127.0.0.1", server.getPort());
        idle();
        return ChatManager.getInstance();
    }

    /** Ends the connection and forgets the singletons, so the next test starts afresh. */
    public static void stopChat() throws Exception {
        // a binding under way reaches the client that asked for it before that client goes
        idle();
        if (get(ChatManager.class, "remoteClient") != null) {
            ChatManager.getInstance().disconnect();
        }
        ConnectionManager manager = (ConnectionManager) get(ConnectionManager.class, "instance");
        if (manager != null && get(ConnectionManager.class, manager, "stopped") != null) {
            manager.stop();
        }
        DaoManager.getInstance().closeAll();
        for (Class<?> type : new Class<?>[]{ChatManager.class, ConnectionManager.class, DaoManager.class, UserCache.class}) {
            set(type, "instance");
        }
        set(ChatManager.class, "remoteClient");
        // the next binding creates a new ClientService, which sets up the new ConnectionManager
        ShadowOwnServiceBinding.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most timeoutMs of real time. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        idle();
        return condition.getAsBoolean();
    }

    private static Object get(Class<?> type, String name) throws Exception {
        return get(type, null, name);
    }

    private static Object get(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Another user's client, speaking the protocol with the app's own packet codec. */
    public static class Peer implements Closeable {
        private final SocketChannel channel;
        private final MsgPacketCodec codec = new MsgPacketCodec();
        public final BlockingQueue<MsgPackage> received = new LinkedBlockingQueue<>();

        public Peer(int port, int mid, String token) throws IOException {
            channel = SocketChannel.open(new InetSocketAddress("127.0.0.1", port));
            Thread reader = new Thread(() -> {
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                try {
                    while (channel.read(buffer) >= 0) {
                        buffer.flip();
                        List<MsgPackage> packages = codec.decodeStream(buffer);
                        if (packages != null) {
                            received.addAll(packages);
                        }
                        buffer.clear();
                    }
                } catch (IOException ignored) {
                    // closed
                }
            });
            reader.setDaemon(true);
            reader.start();
            send(codec.encodeAuth("{\"mid\":" + mid + ",\"token\":\"" + token + "\",\"platform\":\"android\",\"accepts\":[1000,1001,1002]}"));
        }

        public void send(byte[] packet) throws IOException {
            ByteBuffer buffer = ByteBuffer.wrap(packet);
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }

        public MsgPacketCodec codec() {
            return codec;
        }

        /** The next package of this operation, skipping others. */
        public MsgPackage next(int operation, long timeoutMs) throws InterruptedException {
            long end = System.currentTimeMillis() + timeoutMs;
            while (System.currentTimeMillis() < end) {
                MsgPackage pkg = received.poll(50, TimeUnit.MILLISECONDS);
                if (pkg != null && pkg.operation == operation) {
                    return pkg;
                }
            }
            return null;
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }
}
