/*
 * Answers the app's calls from in-memory maps under the instance lock and reaches no car and no
 * payment service. Honking, starting, stopping and returning a trip only change these maps, trip
 * times come from the local clock plus the minutes from passMinutes, and every member, order and
 * trade is gone when the object is dropped.
 */
package com.fenrovex.stub;

import com.baidu.mapapi.model.LatLng;
import com.fenrovex.carlease.util.MapUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the older app's backend (com.fenrovex.carlease, /wgs/*.json): it commands cars and
 * takes payments, so it is not rebuilt. These routes answer its calls from the request and a
 * small in-memory state: members (register, SMS codes, login on a bound device, bind phone,
 * reset password, driving licence upload), cars and parking areas around a centre point,
 * orders (reserve, cancel, check, start, temporary stop, travel report, return), drive reports
 * (a trip's ends as GPS positions) and payments, which stay unpaid unless a test calls {@link #markPaid}.
 * <p>
 * Every call is a POST whose form field queryJsonStr holds the request as JSON (token and cardId
 * identify the member); the reply is JSON with status (0 = done) and error (the message shown).
 * The backend stand-in server hands each request here through {@link #handle(String, Map)}, or
 * registers it on an HTTP server with server.createContext("/wgs/", routes).
 */
public class CarleaseRoutes implements HttpHandler {

    /** every path of this backend starts with it */
    public static final String PREFIX = "/wgs/";

    private static final double START_PRICE = 10.0;
    private static final int START_TIME = 30;
    private static final double SPACE_PRICE = 5.0;
    private static final int SPACE_TIME = 30;
    private static final double STOP_START_PRICE = 2.0;
    private static final int STOP_START_TIME = 30;
    private static final double STOP_SPACE_PRICE = 1.0;
    private static final int STOP_SPACE_TIME = 30;

    static class Member {
        long cardId;
        String cardNo;
        String phone;
        String pwd;
        String imei;
        String token;
        double money;
        int drivingState;
        final List<String> drivingFiles = new ArrayList<String>();
        final List<String> identifyFiles = new ArrayList<String>();
    }

    static class Car {
        String terminal;
        String carNo;
        String carContent;
        double lat;
        double lng;
        int electricity;
        int xhmile;
        String bluetoothMac = "";
        long fireOverType = 1;
        Order order;
    }

    static class Order {
        long orderId;
        long drivereportId = -1;
        Member member;
        Car car;
        /** 1 reserved, 2 running, 3 over, 0 cancelled */
        int state = 1;
        long startMillis;
        long endMillis;
        long stopStartMillis;
        long stoppedMillis;
        String startTime;
        String endTime;
        double startLat;
        double startLng;
    }

    static class Trade {
        String outTradeNo;
        Member member;
        double money;
        String channel;
        boolean paid;
        boolean credited;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final double centerLat;
    private final double centerLng;
    private final Map<String, Member> membersByPhone = new LinkedHashMap<String, Member>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<Car> cars = new ArrayList<Car>();
    private final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
    private final Map<String, Trade> trades = new LinkedHashMap<String, Trade>();
    private final List<Order> reports = new ArrayList<Order>();
    private long nextId = 1000;
    /** minutes that the clock of the trips is ahead of the real one (tests let time pass) */
    private long minutesAhead;

    /** cars and areas around a point near Tian'anmen, Beijing, in Baidu coordinates */
    public CarleaseRoutes() {
        this(39.915, 116.404);
    }

    /** cars and areas around the given point (Baidu coordinates) */
    public CarleaseRoutes(double centerLat, double centerLng) {
        this.centerLat = centerLat;
        this.centerLng = centerLng;
        addCar("8600000001", "京A10001", "EV 小型两座", 0.002, 0.001, 85, 120);
        addCar("8600000002", "京A10002", "EV 四座", -0.003, 0.002, 45, 70);
        addCar("8600000003", "京A10003", "EV 四座", 0.004, -0.004, 15, 20).fireOverType = 2;
    }

    private Car addCar(String terminal, String carNo, String content, double dLat, double dLng,
                       int electricity, int xhmile) {
        Car car = new Car();
        car.terminal = terminal;
        car.carNo = carNo;
        car.carContent = content;
        car.lat = centerLat + dLat;
        car.lng = centerLng + dLng;
        car.electricity = electricity;
        car.xhmile = xhmile;
        cars.add(car);
        return car;
    }

    // ------------------------------------------------------------------ for tests

    /** the last SMS code sent to a phone (the stand-in's "SMS"), or null */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** a payment arrived for the trade: only a test's own call makes a trade paid */
    public synchronized void markPaid(String outTradeNo) {
        Trade trade = trades.get(outTradeNo);
        if (trade != null) {
            trade.paid = true;
        }
    }

    /** the trade numbers handed out, oldest first */
    public synchronized List<String> tradeNos() {
        return new ArrayList<String>(trades.keySet());
    }

    /** the files a member uploaded as driving licence */
    public synchronized List<String> drivingFiles(String phone) {
        Member m = membersByPhone.get(phone);
        return m == null ? new ArrayList<String>() : new ArrayList<String>(m.drivingFiles);
    }

    /** the Bluetooth address the app reported for a car, "" when none */
    public synchronized String bluetoothMac(String terminal) {
        Car car = findCar(terminal);
        return car == null ? null : car.bluetoothMac;
    }

    /** lets the trips' clock run ahead */
    public synchronized void passMinutes(long minutes) {
        minutesAhead += minutes;
    }

    // ------------------------------------------------------------------ routing

    /** The paths asked for, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<String>();

    /** reads the query and the form (url-encoded or multipart; a file part gives its file name) */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String reply = handle(path, params);
        byte[] bytes = (reply == null ? "{\"status\":404,\"error\":\"not found\"}" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Answers a request of this backend: the path (e.g. /wgs/phoneLogin/checkLogin.json) and the
     * form or query parameters. Returns the JSON reply, or null when the path is not one of this
     * backend's.
     */
    public synchronized String handle(String path, Map<String, String> params) {
        if (path == null) {
            return null;
        }
        String p = path.replaceAll("/{2,}", "/");
        int at = p.indexOf(PREFIX);
        if (at < 0) {
            return null;
        }
        p = p.substring(at + PREFIX.length());
        String json = params == null ? null : params.get("queryJsonStr");
        JsonObject q = new JsonObject();
        if (json != null && json.length() > 0) {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonObject()) {
                q = e.getAsJsonObject();
            }
        }
        JsonObject reply;
        switch (p) {
            case "phoneLogin/appNewVersion.json": reply = appNewVersion(); break;
            case "phoneLogin/smsCodeRegisterUser.json": reply = smsCodeRegisterUser(q); break;
            case "phoneLogin/registerUser.json": reply = registerUser(q); break;
            case "phoneLogin/checkLogin.json": reply = checkLogin(q); break;
            case "phoneLogin/smsCodeBindPhone.json": reply = smsCodeKnownPhone(q); break;
            case "phoneLogin/bindPhone.json": reply = bindPhone(q); break;
            case "phoneLogin/smsCodePassword.json": reply = smsCodeKnownPhone(q); break;
            case "phoneLogin/resetPassword.json": reply = resetPassword(q); break;
            case "phoneLogin/pushUpdateChannelId.json": reply = withMember(q) == null ? notLoggedIn() : ok(); break;
            case "phoneLogin/registerUploadDriving.json": reply = upload(q, params, true); break;
            case "phoneLogin/registerUploadIdentify.json": reply = upload(q, params, false); break;
            case "phoneMess/getCardInfo.json": reply = getCardInfo(q); break;
            case "phoneMess/getPrice.json": reply = getPrice(); break;
            case "phoneMess/listCarInfo.json": reply = listCarInfo(q, false); break;
            case "phoneMess/listVisitorCarInfo.json": reply = listCarInfo(q, true); break;
            case "phoneMess/listAreaInfo.json": reply = listAreaInfo(); break;
            case "phoneMess/listPaySetByType.json": reply = listPaySetByType(q); break;
            case "phoneMess/getDrivereportList.json": reply = getDrivereportList(q); break;
            case "phoneCar/orderStart.json":
            case "phoneCar/orderStartFast.json": reply = orderStart(q); break;
            case "phoneCar/orderCancel.json":
            case "phoneCar/orderCancelFast.json": reply = orderCancel(q); break;
            case "phoneCar/validOrder.json": reply = validOrder(q); break;
            case "phoneCar/queryOrderStatus.json": reply = queryOrderStatus(q); break;
            case "phoneCar/pay.json": reply = startTrip(q); break;
            case "phoneCar/travelReport.json": reply = travelReport(q); break;
            case "phoneCar/tempStopStart.json": reply = tempStop(q, true); break;
            case "phoneCar/tempStopOver.json": reply = tempStop(q, false); break;
            case "phoneCar/over.json":
            case "phoneCar/orderStop.json": reply = over(q); break;
            case "phoneCar/sendHonking.json": reply = sendHonking(q); break;
            case "phoneCar/updateBluetoothMac.json": reply = updateBluetoothMac(q); break;
            case "pay/payZFB.json":
            case "pay/payZFBV2.json": reply = payZFB(q); break;
            case "pay/payWXUnifiedorder.json": reply = payWX(q); break;
            case "pay/isPaySuccess.json": reply = isPaySuccess(q); break;
            case "pay/payRecord.json": reply = payRecord(q); break;
            default: return null;
        }
        return gson.toJson(reply);
    }

    // ------------------------------------------------------------------ members

    private JsonObject appNewVersion() {
        JsonObject r = ok();
        r.addProperty("lastVersion", 1);
        r.addProperty("appDownloadUrl", "");
        return r;
    }

    private JsonObject smsCodeRegisterUser(JsonObject q) {
        String phone = str(q, "bind_phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return error(1, "手机号码格式不正确");
        }
        if (membersByPhone.containsKey(phone)) {
            return error(1, "该手机号已注册");
        }
        return sendSmsCode(phone);
    }

    /** bind phone and reset password send their code only to a registered phone */
    private JsonObject smsCodeKnownPhone(JsonObject q) {
        String phone = str(q, "bind_phone");
        if (phone == null || !membersByPhone.containsKey(phone)) {
            return error(1, "该手机号未注册");
        }
        return sendSmsCode(phone);
    }

    private JsonObject sendSmsCode(String phone) {
        smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
        return ok();
    }

    /** true and the code used up when it is the one last sent to the phone */
    private boolean takeSmsCode(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    private JsonObject registerUser(JsonObject q) {
        String phone = str(q, "bind_phone");
        if (phone == null || membersByPhone.containsKey(phone)) {
            return error(1, "该手机号已注册");
        }
        if (!takeSmsCode(phone, str(q, "smsCode"))) {
            return error(1, "验证码错误");
        }
        if (str(q, "pwd") == null || str(q, "pwd").length() < 6) {
            return error(1, "密码至少6位");
        }
        Member m = new Member();
        m.cardId = ++nextId;
        m.cardNo = String.valueOf(20000000 + m.cardId);
        m.phone = phone;
        m.pwd = str(q, "pwd");
        m.imei = str(q, "imei");
        m.token = UUID.randomUUID().toString();
        membersByPhone.put(phone, m);
        return loginReply(ok(), m);
    }

    /**
     * Status 0 logs in; status 2 asks to bind the phone to this device (another device id than
     * the one the phone is bound to).
     */
    private JsonObject checkLogin(JsonObject q) {
        Member m = membersByPhone.get(str(q, "bind_phone"));
        if (m == null) {
            return error(1, "该手机号未注册");
        }
        if (!m.pwd.equals(str(q, "pwd"))) {
            return error(1, "密码错误");
        }
        String imei = str(q, "imei");
        if (m.imei != null && m.imei.length() > 0 && !m.imei.equals(imei)) {
            return error(2, "该手机号未绑定本设备");
        }
        m.imei = imei;
        m.token = UUID.randomUUID().toString();
        return loginReply(ok(), m);
    }

    private JsonObject bindPhone(JsonObject q) {
        String phone = str(q, "bind_phone");
        Member m = membersByPhone.get(phone);
        if (m == null) {
            return error(1, "该手机号未注册");
        }
        if (!takeSmsCode(phone, str(q, "smsCode"))) {
            return error(1, "验证码错误");
        }
        String imei = str(q, "imei");
        if (imei == null || imei.length() == 0) {
            return error(1, "设备信息为空");
        }
        m.imei = imei;
        return ok();
    }

    private JsonObject resetPassword(JsonObject q) {
        String phone = str(q, "bind_phone");
        Member m = membersByPhone.get(phone);
        if (m == null) {
            return error(1, "该手机号未注册");
        }
        if (!takeSmsCode(phone, str(q, "smsCode"))) {
            return error(1, "验证码错误");
        }
        if (str(q, "pwd") == null || str(q, "pwd").length() < 6) {
            return error(1, "密码至少6位");
        }
        m.pwd = str(q, "pwd");
        m.token = null;
        return ok();
    }

    private JsonObject upload(JsonObject q, Map<String, String> params, boolean driving) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        List<String> files = new ArrayList<String>();
        for (String key : new String[]{"files1", "files2"}) {
            String value = params.get(key);
            if (value != null && value.length() > 0) {
                files.add(value);
            }
        }
        if (files.isEmpty()) {
            return error(1, driving ? "请上传驾驶证照片" : "请上传身份证照片");
        }
        if (driving) {
            m.drivingFiles.clear();
            m.drivingFiles.addAll(files);
            m.drivingState = 1;
        } else {
            m.identifyFiles.clear();
            m.identifyFiles.addAll(files);
        }
        return ok();
    }

    private JsonObject getCardInfo(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject r = ok();
        r.add("cardInfoItem", cardInfo(m));
        return r;
    }

    private JsonObject loginReply(JsonObject r, Member m) {
        r.addProperty("cardId", m.cardId);
        r.addProperty("cardNo", m.cardNo);
        r.addProperty("money", m.money);
        r.addProperty("token", m.token);
        r.add("cardInfoItem", cardInfo(m));
        return r;
    }

    private JsonObject cardInfo(Member m) {
        JsonObject c = new JsonObject();
        c.addProperty("cardId", m.cardId);
        c.addProperty("cardNo", m.cardNo);
        c.addProperty("bind_phone", m.phone);
        c.addProperty("money", m.money);
        c.addProperty("drivingState", m.drivingState);
        return c;
    }

    // ------------------------------------------------------------------ cars and areas

    private JsonObject getPrice() {
        JsonObject price = new JsonObject();
        price.addProperty("startPrice", START_PRICE);
        price.addProperty("startTime", START_TIME);
        price.addProperty("spacePrice", SPACE_PRICE);
        price.addProperty("spaceTime", SPACE_TIME);
        JsonObject r = ok();
        r.add("price", price);
        return r;
    }

    /**
     * A member with a reserved or running car gets that car alone (type 1 or 2); otherwise the
     * free cars within the radius of the point (type 0).
     */
    private JsonObject listCarInfo(JsonObject q, boolean visitor) {
        Member m = null;
        if (!visitor) {
            m = withMember(q);
            if (m == null) {
                return notLoggedIn();
            }
        }
        JsonObject r = ok();
        JsonArray list = new JsonArray();
        Order active = m == null ? null : activeOrder(m);
        if (active != null) {
            r.addProperty("type", active.state);
            list.add(carItem(active.car));
        } else {
            r.addProperty("type", 0);
            double lat = num(q, "lat", centerLat);
            double lng = num(q, "lng", centerLng);
            double radius = num(q, "radius", Double.MAX_VALUE);
            for (Car car : cars) {
                if (car.order == null && distance(lat, lng, car.lat, car.lng) <= radius) {
                    list.add(carItem(car));
                }
            }
        }
        r.add("cars", list);
        return r;
    }

    private JsonObject carItem(Car car) {
        JsonObject c = new JsonObject();
        c.addProperty("terminal", car.terminal);
        c.addProperty("carNo", car.carNo);
        c.addProperty("carContent", car.carContent);
        c.addProperty("lat", String.valueOf(car.lat));
        c.addProperty("lng", String.valueOf(car.lng));
        c.addProperty("mapType", "3");
        c.addProperty("electricity", car.electricity);
        c.addProperty("xhmile", car.xhmile);
        c.addProperty("state", car.order == null ? 0 : car.order.state);
        if (car.order != null) {
            c.addProperty("orderId", car.order.orderId);
        }
        c.addProperty("bluetoothMac", car.bluetoothMac);
        c.addProperty("priceStartValue", START_PRICE);
        c.addProperty("priceStartTime", START_TIME);
        c.addProperty("priceSpaceValue", SPACE_PRICE);
        c.addProperty("priceSpaceTime", SPACE_TIME);
        c.addProperty("priceStopStartValue", STOP_START_PRICE);
        c.addProperty("priceStopStartTime", STOP_START_TIME);
        c.addProperty("priceStopSpaceValue", STOP_SPACE_PRICE);
        c.addProperty("priceStopSpaceTime", STOP_SPACE_TIME);
        c.addProperty("fireOverType", car.fireOverType);
        return c;
    }

    /** two areas: a circle around one point, and a square outline */
    private JsonObject listAreaInfo() {
        JsonArray rows = new JsonArray();
        rows.add(area(1, "东区停车场", "东区停车场入口", centerLat, centerLng + 0.01,
                new double[][]{{centerLat, centerLng + 0.01}}));
        double a = centerLat - 0.01, b = centerLng - 0.01, d = 0.003;
        rows.add(area(2, "西区停车场", null, a, b,
                new double[][]{{a - d, b - d}, {a - d, b + d}, {a + d, b + d}, {a + d, b - d}}));
        JsonObject r = ok();
        r.add("rows", rows);
        return r;
    }

    private JsonObject area(long id, String name, String address, double lat, double lng, double[][] outline) {
        JsonObject o = new JsonObject();
        o.addProperty("areaId", id);
        o.addProperty("aName", name);
        if (address != null) {
            o.addProperty("areaAddress", address);
        }
        o.add("areaLatLng", point(lat, lng));
        JsonArray points = new JsonArray();
        for (double[] p : outline) {
            points.add(point(p[0], p[1]));
        }
        o.add("areaLatLngs", points);
        return o;
    }

    private JsonObject point(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    private JsonObject updateBluetoothMac(JsonObject q) {
        if (withMember(q) == null) {
            return notLoggedIn();
        }
        Car car = findCar(str(q, "terminal"));
        if (car == null) {
            return error(1, "车辆不存在");
        }
        car.bluetoothMac = str(q, "bluetoothMac") == null ? "" : str(q, "bluetoothMac");
        return ok();
    }

    // ------------------------------------------------------------------ orders

    private JsonObject orderStart(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        if (activeOrder(m) != null) {
            return error(1, "您有未完成的订单");
        }
        Car car = findCar(str(q, "terminal"));
        if (car == null) {
            return error(1, "车辆不存在");
        }
        if (car.order != null) {
            return error(1, "该车辆已被预约");
        }
        Order o = new Order();
        o.orderId = ++nextId;
        o.member = m;
        o.car = car;
        car.order = o;
        orders.put(o.orderId, o);
        JsonObject r = ok();
        r.addProperty("orderId", o.orderId);
        return r;
    }

    private JsonObject orderCancel(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = orders.get(lng(q, "orderId"));
        if (o == null || o.member != m || o.state != 1) {
            return error(1, "订单不能取消");
        }
        o.state = 0;
        o.car.order = null;
        return ok();
    }

    private JsonObject validOrder(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = orders.get(lng(q, "orderId"));
        if (o == null || o.member != m || (o.state != 1 && o.state != 2)
                || !o.car.terminal.equals(str(q, "terminal"))) {
            return error(1, "订单无效");
        }
        return ok();
    }

    private JsonObject queryOrderStatus(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = orders.get(lng(q, "orderId"));
        if (o == null || o.member != m) {
            return error(1, "订单不存在");
        }
        JsonObject r = ok();
        r.addProperty("orderStatus", o.state);
        return r;
    }

    /** phoneCar/pay: the trip starts and is billed from now on */
    private JsonObject startTrip(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = orders.get(lng(q, "orderId"));
        if (o == null || o.member != m || (o.state != 1 && o.state != 2)) {
            return error(1, "订单无效");
        }
        if (o.state == 1) {
            o.state = 2;
            o.startMillis = now();
            o.startTime = time(o.startMillis);
            o.drivereportId = ++nextId;
            o.startLat = o.car.lat;
            o.startLng = o.car.lng;
        }
        JsonObject r = ok();
        r.addProperty("drivereportId", o.drivereportId);
        return r;
    }

    private JsonObject travelReport(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = runningOrder(m);
        if (o == null) {
            return error(1, "没有进行中的行程");
        }
        JsonObject r = ok();
        r.add("data", bill(o, now()));
        return r;
    }

    private JsonObject tempStop(JsonObject q, boolean start) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = runningOrder(m);
        if (o == null) {
            return error(1, "没有进行中的行程");
        }
        if (start && o.stopStartMillis == 0) {
            o.stopStartMillis = now();
        } else if (!start && o.stopStartMillis != 0) {
            o.stoppedMillis += now() - o.stopStartMillis;
            o.stopStartMillis = 0;
        }
        JsonObject r = ok();
        r.add("data", bill(o, now()));
        return r;
    }

    /** the trip ends: the bill is taken from the balance and kept as a drive report */
    private JsonObject over(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = runningOrder(m);
        if (o == null) {
            return error(1, "没有进行中的行程");
        }
        long end = now();
        if (o.stopStartMillis != 0) {
            o.stoppedMillis += end - o.stopStartMillis;
            o.stopStartMillis = 0;
        }
        JsonObject data = bill(o, end);
        m.money -= data.get("money").getAsDouble();
        data.addProperty("balance", m.money);
        o.state = 3;
        o.endMillis = end;
        o.endTime = time(end);
        o.car.order = null;
        reports.add(0, o);
        JsonObject r = ok();
        r.add("data", data);
        return r;
    }

    private JsonObject sendHonking(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Order o = activeOrder(m);
        if (o == null || !o.car.terminal.equals(str(q, "terminal"))) {
            return error(1, "只能对您预约的车辆鸣笛");
        }
        // Only the member's active order and the terminal are checked before answering ok; no
        // command goes to any car.
        return ok();
    }

    private JsonObject getDrivereportList(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        JsonArray items = new JsonArray();
        for (Order o : reports) {
            if (o.member != m) {
                continue;
            }
            JsonObject bill = bill(o, o.endMillis);
            JsonObject i = new JsonObject();
            i.addProperty("drivereportId", o.drivereportId);
            i.addProperty("carNo", o.car.carNo);
            i.addProperty("startTime", o.startTime);
            i.addProperty("endTime", o.endTime);
            i.add("leaseTime", bill.get("leaseTime"));
            i.add("money", bill.get("money"));
            i.addProperty("mileage", Math.round(distance(o.startLat, o.startLng, o.car.lat, o.car.lng)) / 1000.0);
            items.add(i);
        }
        JsonObject r = ok();
        r.add("items", items);
        return r;
    }

    /**
     * The fee up to a time: the start price covers the first START_TIME minutes, then each started
     * SPACE_TIME minutes costs SPACE_PRICE; temporary stops are billed apart at the stop prices.
     */
    private JsonObject bill(Order o, long until) {
        long stopped = o.stoppedMillis + (o.stopStartMillis != 0 ? until - o.stopStartMillis : 0);
        long total = Math.max(0, (until - o.startMillis) / 60000);
        long stopMinutes = stopped / 60000;
        long driveMinutes = Math.max(0, total - stopMinutes);
        double sub1 = fee(driveMinutes, START_PRICE, START_TIME, SPACE_PRICE, SPACE_TIME);
        double sub2 = stopMinutes == 0 ? 0 : fee(stopMinutes, STOP_START_PRICE, STOP_START_TIME, STOP_SPACE_PRICE, STOP_SPACE_TIME);
        JsonObject d = new JsonObject();
        d.addProperty("drivereportId", o.drivereportId);
        d.addProperty("money", sub1 + sub2);
        d.addProperty("moneySub1", sub1);
        d.addProperty("moneySub2", sub2);
        d.addProperty("balance", o.member.money);
        d.addProperty("leaseTime", total);
        // the trip's ends as GPS (WGS-84) positions, which the app turns into Baidu's to draw them
        LatLng start = MapUtil.baiduToGps(new LatLng(o.startLat, o.startLng));
        LatLng end = MapUtil.baiduToGps(new LatLng(o.car.lat, o.car.lng));
        d.addProperty("startLat", String.valueOf(start.latitude));
        d.addProperty("startLng", String.valueOf(start.longitude));
        d.addProperty("endLat", String.valueOf(end.latitude));
        d.addProperty("endLng", String.valueOf(end.longitude));
        return d;
    }

    private static double fee(long minutes, double startPrice, int startTime, double spacePrice, int spaceTime) {
        if (minutes <= startTime) {
            return startPrice;
        }
        long spaces = (minutes - startTime + spaceTime - 1) / spaceTime;
        return startPrice + spaces * spacePrice;
    }

    // ------------------------------------------------------------------ payments

    private JsonObject listPaySetByType(JsonObject q) {
        long setType = lng(q, "setType");
        JsonObject row = new JsonObject();
        row.addProperty("setType", setType);
        if (setType == 1) {
            row.addProperty("runWay", 1);
            row.addProperty("rechargeFee", 500.0);
            row.addProperty("giftValue", 50.0);
            row.addProperty("setContent", "首次充值500元作违章保证金，赠送50元体验券");
        } else if (setType == 2) {
            row.addProperty("runWay", 2);
            row.addProperty("rechargeFee", 0.0);
            row.addProperty("giftValue", 0.1);
            row.addProperty("setContent", "充值赠送充值金额的10%");
        } else {
            row.addProperty("runWay", 99);
            row.addProperty("rechargeFee", 500.0);
            row.addProperty("giftValue", 0.0);
            row.addProperty("setContent", "首次充值500元作违章保证金");
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject r = ok();
        r.add("rows", rows);
        return r;
    }

    private Trade newTrade(Member m, double money, String channel) {
        Trade t = new Trade();
        t.outTradeNo = channel + (++nextId);
        t.member = m;
        t.money = money;
        t.channel = channel;
        trades.put(t.outTradeNo, t);
        return t;
    }

    private JsonObject payZFB(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        double money = num(q, "money", 0);
        if (money <= 0) {
            return error(1, "充值金额错误");
        }
        Trade t = newTrade(m, money, "ZFB");
        JsonObject r = ok();
        r.addProperty("tradeNo", t.outTradeNo);
        // This order string carries no app id and no signature, unlike one signed for Alipay, so
        // the Alipay SDK would not accept it for a real payment.
        r.addProperty("payInfo", "out_trade_no=" + t.outTradeNo + "&total_amount=" + money + "&subject=recharge");
        return r;
    }

    private JsonObject payWX(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        double money = num(q, "money", 0);
        if (money <= 0) {
            return error(1, "充值金额错误");
        }
        Trade t = newTrade(m, money, "WX");
        JsonObject r = ok();
        // The app id and partner id are empty and the sign below is a Java hash code of the trade
        // number and amount rather than a WeChat Pay signature, so these values would not start a
        // real WeChat payment.
        r.addProperty("appid", "");
        r.addProperty("partnerId", "");
        r.addProperty("prepayId", "prepay" + t.outTradeNo);
        r.addProperty("packageValue", "Sign=WXPay");
        r.addProperty("nonceStr", Long.toHexString(random.nextLong()));
        r.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("sign", Integer.toHexString((t.outTradeNo + money).hashCode()));
        r.addProperty("outTradeNo", t.outTradeNo);
        return r;
    }

    /** unpaid unless a test marked the trade paid; a paid trade is credited once */
    private JsonObject isPaySuccess(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Trade t = trades.get(str(q, "outTradeNo"));
        if (t == null || t.member != m) {
            return error(1, "交易不存在");
        }
        if (!t.paid) {
            return error(1, "订单未支付");
        }
        if (!t.credited) {
            t.credited = true;
            m.money += t.money;
        }
        return ok();
    }

    private JsonObject payRecord(JsonObject q) {
        Member m = withMember(q);
        if (m == null) {
            return notLoggedIn();
        }
        Trade t = trades.get(str(q, "outTradeNo"));
        if (t == null || t.member != m) {
            return error(1, "交易不存在");
        }
        JsonObject r = ok();
        r.addProperty("paid", t.paid);
        return r;
    }

    // ------------------------------------------------------------------ helpers

    private Member withMember(JsonObject q) {
        String token = str(q, "token");
        for (Member m : membersByPhone.values()) {
            if (token != null && token.equals(m.token)) {
                return m;
            }
        }
        return null;
    }

    private Order activeOrder(Member m) {
        for (Order o : orders.values()) {
            if (o.member == m && (o.state == 1 || o.state == 2)) {
                return o;
            }
        }
        return null;
    }

    private Order runningOrder(Member m) {
        Order o = activeOrder(m);
        return o != null && o.state == 2 ? o : null;
    }

    private Car findCar(String terminal) {
        for (Car car : cars) {
            if (car.terminal.equals(terminal)) {
                return car;
            }
        }
        return null;
    }

    private long now() {
        return System.currentTimeMillis() + minutesAhead * 60000;
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        return r;
    }

    private static JsonObject error(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("error", message);
        return r;
    }

    private static JsonObject notLoggedIn() {
        return error(9, "请先登录");
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long lng(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsLong();
    }

    private static double num(JsonObject q, String key, double otherwise) {
        JsonElement e = q.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().length() == 0) {
            return otherwise;
        }
        return e.getAsDouble();
    }

    /** metres between two points */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2);
        double b = Math.toRadians(lng1 - lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }
}
