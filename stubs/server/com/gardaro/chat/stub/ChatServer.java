package com.gardaro.chat.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;

/**
 * Stand-in for the chat server, which can't be had here: it speaks the app's socket protocol
 * (com.gardaro.chat.core) over TCP on 127.0.0.1, on a free port. A frame is a 16-byte big-endian
 * header (u32 total length, u16 header size 16, u16 version 1, u32 operation, u32 sequence 1) and
 * a UTF-8 JSON body. Auth 7 is answered by 8 ({"data":"{\"result\":0}"}, or 20009 for a token
 * that is not the user's); heartbeat 2 by 3 with an empty body; a message 4 by 5 with
 * {"type":0,"data":...} to the sender (result 0, or -1 when the sender may not speak in the room)
 * and {"type":1,"data":...} to the room's other members that are connected; an ack 18 marks the
 * message read for the user. A new login of a user pushes 20009 to the user's connected sessions.
 * Users, rooms and messages are a small in-memory state, shared with the /goim/* HTTP routes
 * (GoimRoutes).
 */
public class ChatServer implements Closeable {

    public static class User {
        public String mid;
        public String token;
        public String nickname;
        public String headimg;
        public String mobile;
        /** the token came from the backend's login: a newer login's token replaces it */
        boolean vouched;
    }

    public static class Member {
        public String mid;
        /** 1 may speak, -1 banned */
        public int sendStatus = 1;
        /** -1 not set, 0 receive, 1 do not disturb */
        public int disturbStatus = -1;
    }

    public static class Room {
        public String sid;
        public String name;
        public String headimg;
        public String owner;
        /** 1 single chat, 2 group */
        public int type;
        public long createTime;
        public long modifyTime;
        public final Map<String, Member> members = new LinkedHashMap<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();

    private final ServerSocket serverSocket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> acks = new HashMap<>();
    private final Map<String, Integer> heartbeats = new HashMap<>();
    private BiPredicate<String, String> tokenCheck;
    /** A user's nickname from the account (AppMain wires the account part's); unset: the names given to addUser. */
    public java.util.function.Function<String, String> nicknames;
    /** A user's avatar's URL from the account, read when asked (AppMain wires the account part's headimgurl); unset: the one kept here. */
    public java.util.function.Function<String, String> headimgs;

    public ChatServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "chat-stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public synchronized User addUser(String mid, String token, String nickname) {
        User user = new User();
        user.mid = mid;
        user.token = token;
        user.nickname = nickname;
        user.headimg = "";
        user.mobile = "1380000" + mid;
        users.put(mid, user);
        return user;
    }

    public synchronized Room addRoom(String sid, String name, int type, String owner, String... mids) {
        Room room = new Room();
        room.sid = sid;
        room.name = name;
        room.type = type;
        room.owner = owner;
        room.headimg = "";
        room.createTime = System.currentTimeMillis() / 1000;
        room.modifyTime = System.currentTimeMillis();
        for (String mid : mids) {
            Member member = new Member();
            member.mid = mid;
            room.members.put(mid, member);
        }
        rooms.put(sid, room);
        return room;
    }

    /**
     * Lets the backend's stand-in vouch for the tokens it issued at login: check(mid, token). A user
     * it vouches for becomes known here under the id; once the user logs in again, only the new
     * login's token is taken.
     */
    public synchronized void acceptTokens(BiPredicate<String, String> check) {
        tokenCheck = check;
    }

    /** The user comes into the room (a group's member) or goes out of it; a room not held here is left alone. */
    public synchronized void setMember(String sid, String mid, boolean in) {
        Room room = rooms.get(sid);
        if (room == null) {
            return;
        }
        if (!in) {
            room.members.remove(mid);
        } else if (!room.members.containsKey(mid)) {
            Member member = new Member();
            member.mid = mid;
            room.members.put(mid, member);
            named(mid);
        }
    }

    /** The user's record, made for a user not met yet, named by the account's nickname when one is wired. */
    private User named(String mid) {
        User user = users.get(mid);
        user = user == null ? addUser(mid, null, mid) : user;
        if (nicknames != null) {
            user.nickname = nicknames.apply(mid);
        }
        return user;
    }

    /** The user's avatar's URL: the account's when wired (empty for none, so the app shows its default). */
    synchronized String headimg(User user) {
        return headimgs != null ? headimgs.apply(user.mid) : user.headimg;
    }

    /**
     * The user logged in again elsewhere: each of the user's connected sessions is told so
     * (a pushed message whose result is 20009) and takes no more part in any room.
     */
    public void loggedInElsewhere(String mid) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("result", 20009);
        info.put("msg", "您的账号已在其他设备登录，请重新登录");
        for (Client client : clients) {
            if (mid.equals(client.mid)) {
                client.mid = null;
                client.send(5, push(1, info));
            }
        }
    }

    public synchronized Room room(String sid) {
        return rooms.get(sid);
    }

    /** Message ids the user has acknowledged or fetched. */
    public synchronized Set<String> acks(String mid) {
        return new HashSet<>(acks.getOrDefault(mid, new HashSet<>()));
    }

    /** Drops the user's connections, as a server restart or a network cut would. */
    public void kick(String mid) {
        for (Client client : clients) {
            if (mid.equals(client.mid)) {
                client.close();
            }
        }
    }

    public synchronized int heartbeats(String mid) {
        return heartbeats.getOrDefault(mid, 0);
    }

    synchronized void markRead(String mid, String msgId) {
        acks.computeIfAbsent(mid, k -> new HashSet<>()).add(msgId);
    }

    synchronized boolean isRead(String mid, Map<String, Object> message) {
        return mid.equals(message.get("sender_id")) || acks.getOrDefault(mid, new HashSet<>()).contains(message.get("msg_id"));
    }

    @Override
    public void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Client client : clients) {
            client.close();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Client client = new Client(serverSocket.accept());
                clients.add(client);
                Thread reader = new Thread(client, "chat-stub-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void onFrame(Client client, int operation, String body) {
        switch (operation) {
            case 7:
                auth(client, GSON.fromJson(body, JsonObject.class));
                break;
            case 2:
                if (client.mid != null) {
                    synchronized (this) {
                        heartbeats.merge(client.mid, 1, Integer::sum);
                    }
                    client.send(3, "");
                }
                break;
            case 4:
                if (client.mid != null) {
                    message(client, GSON.fromJson(body, JsonObject.class));
                }
                break;
            case 18:
                if (client.mid != null) {
                    String msgId = GSON.fromJson(body, JsonObject.class).get("msg_id").getAsString();
                    markRead(client.mid, msgId);
                }
                break;
            default:
                break;
        }
    }

    private void auth(Client client, JsonObject auth) {
        String mid = auth.get("mid").getAsString();
        String token = auth.has("token") && !auth.get("token").isJsonNull() ? auth.get("token").getAsString() : null;
        JsonObject result = new JsonObject();
        synchronized (this) {
            User user = users.get(mid);
            boolean valid;
            if (token != null && tokenCheck != null && tokenCheck.test(mid, token)) {
                user = named(mid);
                user.token = token;
                user.vouched = true;
                valid = true;
            } else {
                // the backend asked again: a token it gave before the user's last login is refused
                valid = user != null && !user.vouched && user.token != null && user.token.equals(token);
            }
            if (valid) {
                client.mid = mid;
                result.addProperty("result", 0);
            } else {
                client.mid = null;
                result.addProperty("result", 20009);
                result.addProperty("msg", "登录已失效，请重新登录");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("data", result.toString());
        client.send(8, reply.toString());
    }

    private void message(Client sender, JsonObject body) {
        String sid = body.get("sid").getAsString();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("msg_id", body.get("msg_id").getAsString());
        info.put("sid", sid);
        info.put("session_type", body.get("session_type").getAsInt());
        info.put("content_type", body.get("content_type").getAsInt());
        info.put("content", body.get("content").getAsString());
        info.put("sender_id", sender.mid);
        info.put("time", System.currentTimeMillis());
        synchronized (this) {
            Room room = rooms.get(sid);
            Member member = room == null ? null : room.members.get(sender.mid);
            if (member == null || member.sendStatus == -1) {
                info.put("result", -1);
                info.put("msg", member == null ? "您不在该会话中" : "您已被禁言");
                sender.send(5, push(0, info));
                return;
            }
            info.put("result", 0);
        }
        sender.send(5, push(0, info));
        deliver(info);
    }

    /** A message the server itself sends into a room, such as a system notice. */
    public void post(String sid, String senderId, int contentType, String content) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("msg_id", "srv_" + UUID.randomUUID());
        info.put("sid", sid);
        synchronized (this) {
            info.put("session_type", rooms.get(sid).type);
        }
        info.put("content_type", contentType);
        info.put("content", content);
        info.put("sender_id", senderId);
        info.put("time", System.currentTimeMillis());
        info.put("result", 0);
        deliver(info);
    }

    /** Stores the message in its room and pushes it to the room's other members that are online. */
    private void deliver(Map<String, Object> info) {
        List<String> receivers;
        synchronized (this) {
            Room room = rooms.get((String) info.get("sid"));
            room.messages.add(info);
            receivers = new ArrayList<>(room.members.keySet());
        }
        receivers.remove((String) info.get("sender_id"));
        String delivery = push(1, info);
        for (Client client : clients) {
            if (client.mid != null && receivers.contains(client.mid)) {
                client.send(5, delivery);
            }
        }
    }

    private static String push(int type, Map<String, Object> info) {
        JsonObject push = new JsonObject();
        push.addProperty("type", type);
        push.addProperty("data", GSON.toJson(info));
        return push.toString();
    }

    private class Client implements Runnable {
        private final Socket socket;
        private final DataOutputStream out;
        volatile String mid;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    int headSize = in.readUnsignedShort();
                    in.readUnsignedShort();
                    int operation = in.readInt();
                    in.readInt();
                    in.skipBytes(headSize - 16);
                    byte[] body = new byte[length - headSize];
                    in.readFully(body);
                    onFrame(this, operation, new String(body, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        synchronized void send(int operation, String body) {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            try {
                out.writeInt(16 + bytes.length);
                out.writeShort(16);
                out.writeShort(1);
                out.writeInt(operation);
                out.writeInt(1);
                out.write(bytes);
                out.flush();
            } catch (IOException ignored) {
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
