/*
 * Serves the /goim/ HTTP routes from a shared ChatServer's in-memory users, rooms, members and
 * messages. handle merges the query-string and body parameters (a body value replaces a query
 * value of the same name), records the path, builds the answer while holding the ChatServer's
 * lock, and writes it as JSON. Unknown paths get status 404, while every known route gets 200,
 * even when its envelope carries result 1 and an error message. The unreadList route also marks
 * each message it returns as read for that user, so later unread counts and lists no longer
 * include those messages.
 */
package com.gardaro.chat.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat host's HTTP routes (/goim/*), which the app's Retrofit calls reach through
 * the host:chat_host header. Answers from the chat stand-in's state (ChatServer: users, rooms,
 * members, messages, acks) in the backend's envelope {result, msg, data}, data in the JSON shapes
 * the app's beans parse.
 * Registered on an HTTP server with server.createContext("/goim/", new GoimRoutes(chatServer)).
 */
public class GoimRoutes implements HttpHandler {

    private static final Gson GSON = new Gson();
    private final ChatServer chat;
    /** The paths asked for, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public GoimRoutes(ChatServer chat) {
        this.chat = chat;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        requests.add(exchange.getRequestURI().getPath());
        Map<String, Object> answer;
        synchronized (chat) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(answer == NOT_FOUND ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final Map<String, Object> NOT_FOUND = envelope(404, "not found");

    /** The answer of one route; the caller holds the chat state's lock. */
    Map<String, Object> answer(String path, Map<String, String> p) {
        String mid = p.get("mid");
        switch (path) {
            case "/goim/session/userList": {
                ChatServer.Room room = chat.rooms.get(p.get("sid"));
                if (room == null) return envelope(1, "会话不存在");
                List<Object> users = new ArrayList<>();
                for (String member : room.members.keySet()) users.add(user(member));
                return list(users, room.modifyTime);
            }
            case "/goim/user/info": {
                List<Object> users = new ArrayList<>();
                for (String one : p.getOrDefault("mids", "").split(",")) {
                    if (chat.users.containsKey(one)) users.add(user(one));
                }
                return list(users, 0);
            }
            case "/goim/session/info": {
                List<Object> infos = new ArrayList<>();
                for (String sid : p.getOrDefault("sids", "").split(",")) {
                    ChatServer.Room room = chat.rooms.get(sid);
                    if (room != null) infos.add(roomInfo(room, mid));
                }
                return list(infos, 0);
            }
            case "/goim/message/unreadList": {
                ChatServer.Room room = chat.rooms.get(p.get("sid"));
                if (room == null || !room.members.containsKey(mid)) return envelope(1, "您不在该会话中");
                // the messages the user has not read yet, which are read from now on
                List<Object> messages = new ArrayList<>();
                for (Map<String, Object> m : room.messages) {
                    if (chat.isRead(mid, m)) continue;
                    Map<String, Object> row = new LinkedHashMap<>(m);
                    row.remove("result");
                    row.remove("msg");
                    row.put("read_status", 0);
                    messages.add(row);
                    chat.markRead(mid, (String) m.get("msg_id"));
                }
                return list(messages, 0);
            }
            case "/goim/session/list": {
                List<Object> sessions = new ArrayList<>();
                for (ChatServer.Room room : chat.rooms.values()) {
                    if (room.members.containsKey(mid)) sessions.add(session(room, mid));
                }
                return list(sessions, 0);
            }
            case "/goim/homepagemsg/num": {
                int count = 0;
                for (ChatServer.Room room : chat.rooms.values()) {
                    if (room.members.containsKey(mid)) count += unread(room, mid);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count", count);
                return ok(data);
            }
            case "/goim/session_member/set_session_disturb_status": {
                ChatServer.Member member = member(p.get("sid"), mid);
                if (member == null) return envelope(1, "您不在该会话中");
                member.disturbStatus = Integer.parseInt(p.get("status"));
                return envelope(0, "设置成功");
            }
            case "/goim/app_push/umengPushSidList": {
                List<String> white = new ArrayList<>();
                List<String> black = new ArrayList<>();
                for (ChatServer.Room room : chat.rooms.values()) {
                    ChatServer.Member member = room.members.get(mid);
                    if (member != null) (member.disturbStatus == 1 ? black : white).add(room.sid);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("whitelist", white);
                data.put("blacklist", black);
                return ok(data);
            }
            case "/goim/session_member/user_info": {
                ChatServer.Member member = member(p.get("sid"), mid);
                ChatServer.User user = chat.users.get(mid);
                if (member == null || user == null) return envelope(1, "该用户不在会话中");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("head_img", chat.headimg(user));
                data.put("nick_name", user.nickname);
                data.put("mobile", user.mobile);
                data.put("send_msg_status", member.sendStatus);
                return ok(data);
            }
            case "/goim/session_member/edit_send_msg_status": {
                ChatServer.Room room = chat.rooms.get(p.get("sid"));
                ChatServer.Member member = member(p.get("sid"), mid);
                if (room == null || member == null) return envelope(1, "该用户不在会话中");
                if (!room.owner.equals(p.get("user_id"))) return envelope(1, "只有群主可以设置");
                member.sendStatus = Integer.parseInt(p.get("status"));
                return envelope(0, "设置成功");
            }
            case "/goim/session/single_chat":
                return singleChat(mid, p.get("to_mid"));
            default:
                return NOT_FOUND;
        }
    }

    private Map<String, Object> singleChat(String mid, String toMid) {
        ChatServer.User other = chat.users.get(toMid);
        if (chat.users.get(mid) == null || other == null) return envelope(1, "用户不存在");
        ChatServer.Room room = null;
        for (ChatServer.Room r : chat.rooms.values()) {
            if (r.type == 1 && r.members.containsKey(mid) && r.members.containsKey(toMid)) room = r;
        }
        if (room == null) {
            room = chat.addRoom("single_" + mid + "_" + toMid, other.nickname, 1, mid, mid, toMid);
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("id", new ArrayList<>(chat.rooms.keySet()).indexOf(room.sid) + 1);
        session.put("sid", room.sid);
        session.put("name", other.nickname);
        session.put("headimg", chat.headimg(other));
        session.put("type", 1);
        session.put("status", 1);
        session.put("create_time", room.createTime);
        List<Object> users = new ArrayList<>();
        for (String one : room.members.keySet()) {
            Map<String, Object> user = user(one);
            user.put("mid", Integer.parseInt(one));
            users.add(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("session", session);
        data.put("user", users);
        return ok(data);
    }

    private ChatServer.Member member(String sid, String mid) {
        ChatServer.Room room = chat.rooms.get(sid);
        return room == null || mid == null ? null : room.members.get(mid);
    }

    private Map<String, Object> user(String mid) {
        ChatServer.User user = chat.users.get(mid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("mid", mid);
        answer.put("nickname", user == null ? null : user.nickname);
        answer.put("headimg", user == null ? null : chat.headimg(user));
        return answer;
    }

    private Map<String, Object> roomInfo(ChatServer.Room room, String mid) {
        ChatServer.Member member = room.members.get(mid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("sid", room.sid);
        info.put("name", room.name);
        info.put("owner_id", room.owner);
        info.put("headimg", room.headimg);
        info.put("create_time", room.createTime);
        info.put("disturb_status", member == null ? -1 : member.disturbStatus);
        info.put("status", 1);
        info.put("type", room.type);
        return info;
    }

    private int unread(ChatServer.Room room, String mid) {
        int count = 0;
        for (Map<String, Object> m : room.messages) {
            if (!chat.isRead(mid, m)) count++;
        }
        return count;
    }

    private Map<String, Object> session(ChatServer.Room room, String mid) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("session_type", room.type);
        session.put("sid", room.sid);
        session.put("session_name", room.name);
        session.put("session_head_avatar", room.headimg);
        session.put("unread_count", unread(room, mid));
        session.put("disturb_status", room.members.get(mid).disturbStatus);
        if (!room.messages.isEmpty()) {
            Map<String, Object> last = room.messages.get(room.messages.size() - 1);
            ChatServer.User sender = chat.users.get((String) last.get("sender_id"));
            session.put("msg_id", last.get("msg_id"));
            session.put("last_content", last.get("content"));
            session.put("last_content_type", last.get("content_type"));
            session.put("last_mid", last.get("sender_id"));
            session.put("last_time", last.get("time"));
            session.put("last_sender_name", sender == null ? null : sender.nickname);
            session.put("last_name", sender == null ? null : sender.nickname);
        }
        return session;
    }

    private static Map<String, Object> list(List<Object> list, long lastUpdateTime) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", list.size());
        data.put("list", list);
        data.put("last_update_time", lastUpdateTime);
        return ok(data);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = envelope(0, "");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> envelope(int result, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("msg", msg);
        return answer;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
