package com.fenrovex.stub;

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
 * Stand-in for the backend's routes of finding and renting a car (/api/v3/car_list, parking_lot,
 * car, rent_car_order, Index_notice, Rent_car_order_detail, return_car, an order's coupons,
 * consumption, car_condition, parking_fee, the home's promotions and new coupons, a city's
 * business status); the backend commands the
 * cars and takes payments, so it is not rebuilt. It answers from a small state: the outlets and
 * cars added with {@link #addOutlet}/{@link #addCar} (positions in WGS-84), one order per user
 * created from the car and package picked, the trip's cost from the package's price per hour and
 * the minutes driven, and each user's balance, which a payment lowers; too little balance answers
 * result 1. Balances start at 0 (unpaid) unless a test sets one with {@link #setBalance}.
 * <p>
 * Answers in the backend's envelope {result, msg, data}. The backend stand-in server registers it
 * for its /api/v3/ paths: {@link #answer} gives null for a path it does not serve; it can also be
 * registered on its own with server.createContext("/api/v3/", routes).
 */
public class RentalRoutes implements HttpHandler {

    private static final Gson GSON = new Gson();

    public static class Outlet {
        public String id;
        public String name;
        public String address;
        public String city;
        public double lat;
        public double lng;
        /** Parking spaces for returned cars; the cars standing there take them. */
        public int spaces = 10;
        public final List<String> remindUsers = new ArrayList<>();
    }

    public static class Car {
        public String id;
        public String plate;
        public String brand;
        public String model;
        public int soc;
        public String mileage;
        public String outletId;
        public double pricePerHour;
        public String bluetoothName;
        public boolean rented;
    }

    public static class Order {
        public String orderSn;
        public String userId;
        public String carId;
        public String pac;
        public long createTime;
        public long pickUpTime;
        public long returnTime;
        public String status = "0";
        public boolean paid;
        public double cost;
        /** Condition reports after the trip: description and the photos' addresses. */
        public final List<String[]> conditionReports = new ArrayList<>();
        /** The parking fee claimed for the trip (yuan), its receipts, and its review state. */
        public String parkingFee;
        public String parkingReceipts;
        public long parkingClaimTime;
        /** The rating after the trip: car, app and service scores (1-5) and the comment. */
        public String[] rating;
    }

    public final Map<String, Outlet> outlets = new LinkedHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, String> contracts = new LinkedHashMap<>();
    private final Map<String, Double> balances = new LinkedHashMap<>();
    /** Promotions running in a city (its name → posters), shown in the home's pop-up. */
    private final Map<String, List<Map<String, Object>>> promotions = new LinkedHashMap<>();
    /** Coupons given to a user that the home has not announced yet. */
    private final Map<String, List<Map<String, Object>>> newCoupons = new LinkedHashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The other parts' entries of a user's home notice (charges, tasks, rent orders), e.g. EnterpriseTaskChargingRentRoutes::noticeParts. */
    public java.util.function.Function<String, Map<String, Object>> noticeParts = u -> new LinkedHashMap<>();
    /** Minutes a trip lasts when it is returned; a test may set it. */
    public long tripMinutes = 30;
    private int nextSn = 1;

    public synchronized Outlet addOutlet(String id, String name, String city, double lat, double lng) {
        Outlet outlet = new Outlet();
        outlet.id = id;
        outlet.name = name;
        outlet.address = city + name;
        outlet.city = city;
        outlet.lat = lat;
        outlet.lng = lng;
        outlets.put(id, outlet);
        return outlet;
    }

    public synchronized Car addCar(String id, String plate, String outletId, double pricePerHour) {
        Car car = new Car();
        car.id = id;
        car.plate = plate;
        car.brand = "小电";
        car.model = "E1";
        car.soc = 80;
        car.mileage = "120";
        car.outletId = outletId;
        car.pricePerHour = pricePerHour;
        car.bluetoothName = "BT" + id;
        cars.put(id, car);
        return car;
    }

    public synchronized void setBalance(String userId, double balance) {
        balances.put(userId, balance);
    }

    public synchronized double balance(String userId) {
        Double balance = balances.get(userId);
        return balance == null ? 0 : balance;
    }

    /** A promotion the operator runs in a city. */
    public synchronized void addPromotion(String city, String title, String posterUrl, String pageUrl) {
        Map<String, Object> promotion = new LinkedHashMap<>();
        promotion.put("id", "" + (nextSn++));
        promotion.put("title", title);
        promotion.put("poster_url", posterUrl);
        promotion.put("active_url", pageUrl);
        promotion.put("city", city);
        promotion.put("active_status", "1");
        // running from now for thirty days (the offers list shows the period)
        long now = System.currentTimeMillis() / 1000;
        promotion.put("banner_url", posterUrl);
        promotion.put("start_time", "" + now);
        promotion.put("end_time", "" + (now + 30 * 24 * 3600));
        promotions.computeIfAbsent(city, c -> new ArrayList<>()).add(promotion);
    }

    /** A coupon given to a user (for example by the operator); the home announces it once. */
    public synchronized void giveCoupon(String userId, String name, String amount) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", "" + (nextSn++));
        coupon.put("name", name);
        coupon.put("coupon_name", name);
        coupon.put("coupon_type", 1);
        coupon.put("discount_amount", amount);
        coupon.put("threshold_amount", "0");
        long now = System.currentTimeMillis() / 1000;
        coupon.put("valid_time_start", "" + now);
        coupon.put("valid_time_end", "" + (now + 30 * 24 * 3600));
        newCoupons.computeIfAbsent(userId, u -> new ArrayList<>()).add(coupon);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        if (answer == null) {
            answer = envelope(404, "not found", null);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer of one route, or null for a path these routes do not serve.
     */
    public synchronized Map<String, Object> answer(String path, Map<String, String> p) {
        requests.add(path);
        String userId = p.get("user_id");
        switch (path) {
            case "/api/v3/car_list/car_list_map": {
                List<Object> list = new ArrayList<>();
                double lat = number(p.get("lat")), lng = number(p.get("lng"));
                double distance = p.containsKey("distance") ? number(p.get("distance")) : 5000;
                for (Outlet o : outlets.values()) {
                    if (CarCommandServer.distance(lat, lng, o.lat, o.lng) <= Math.max(distance, 1000)) {
                        Map<String, Object> point = new LinkedHashMap<>();
                        point.put("parking_id", o.id);
                        point.put("parking_lot_name", o.name);
                        point.put("parking_lot_address", o.address);
                        point.put("car_list_count", freeCars(o.id).size());
                        point.put("car_num", freeCars(o.id).size());
                        point.put("latitude", o.lat);
                        point.put("longitude", o.lng);
                        point.put("city", o.city);
                        point.put("is_remind", o.remindUsers.contains(userId) ? 1 : 0);
                        list.add(point);
                    }
                }
                return envelope(0, "", listBean(list));
            }
            case "/api/v3/car_list/get_can_rent_car_list": {
                // The outlets with free cars, nearest first, a page at a time (pages from 0).
                double lat = number(p.get("lat")), lng = number(p.get("lng"));
                List<Outlet> withCars = new ArrayList<>();
                for (Outlet o : outlets.values()) {
                    if (!freeCars(o.id).isEmpty()) {
                        withCars.add(o);
                    }
                }
                withCars.sort((a, b) -> Double.compare(CarCommandServer.distance(lat, lng, a.lat, a.lng),
                        CarCommandServer.distance(lat, lng, b.lat, b.lng)));
                int size = p.containsKey("page_size") ? (int) number(p.get("page_size")) : 10;
                int page = (int) number(p.get("parking_lot_page_num"));
                List<Object> list = new ArrayList<>();
                for (Outlet o : withCars.subList(Math.min(page * size, withCars.size()), Math.min((page + 1) * size, withCars.size()))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", o.id);
                    item.put("parking_id", o.id);
                    item.put("data_type", "parking_lot");
                    item.put("parking_lot_name", o.name);
                    item.put("parking_lot_address", o.address);
                    item.put("latitude", "" + o.lat);
                    item.put("longitude", "" + o.lng);
                    item.put("distance", "" + (int) CarCommandServer.distance(lat, lng, o.lat, o.lng));
                    List<Object> carList = new ArrayList<>();
                    for (Car c : freeCars(o.id)) {
                        carList.add(carItem(c));
                    }
                    item.put("car_num", "" + carList.size());
                    item.put("car_list_count", carList.size());
                    item.put("car_list", carList);
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                data.put("share_page_num", (int) number(p.get("share_page_num")) + 1);
                data.put("parking_lot_page_num", page + 1);
                data.put("page_size", size);
                return envelope(0, "", data);
            }
            case "/api/v3/car_list/get_group_car_list_map":
                return envelope(0, "", listBean(new ArrayList<>()));
            case "/api/v3/car_list/get_parking_lot_cars": {
                Outlet o = outlets.get(p.get("parking_lot_id"));
                if (o == null) {
                    return envelope(1, "网点不存在", null);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("parking_lot_name", o.name);
                info.put("parking_lot_address", o.address);
                info.put("city", o.city);
                info.put("latitude", "" + o.lat);
                info.put("longitude", "" + o.lng);
                info.put("distance", "" + (int) CarCommandServer.distance(number(p.get("lat")), number(p.get("lng")), o.lat, o.lng));
                info.put("is_remind", o.remindUsers.contains(userId) ? 1 : 0);
                info.put("img", new ArrayList<>());
                List<Object> carList = new ArrayList<>();
                for (Car c : freeCars(o.id)) {
                    carList.add(carItem(c));
                }
                info.put("car_list", carList);
                return envelope(0, "", info);
            }
            case "/api/v3/parking_lot/add_car_remind": {
                Outlet o = outlets.get(p.get("parking_lot_id"));
                if (o == null) {
                    return envelope(1, "网点不存在", null);
                }
                if (!o.remindUsers.contains(userId)) {
                    o.remindUsers.add(userId);
                }
                return envelope(0, "设置成功，有车时将通知您", null);
            }
            case "/api/v3/parking_lot/get_parking_lot_by_car_unique_id": {
                // Where the car may be returned: every outlet, or all but its own on request.
                Car c = cars.get(p.get("car_unique_id"));
                if (c == null) {
                    return envelope(1, "车辆不存在", null);
                }
                List<Object> list = new ArrayList<>();
                for (Outlet o : outlets.values()) {
                    if ("1".equals(p.get("except_current_parking_lot")) && o.id.equals(c.outletId)) {
                        continue;
                    }
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("parking_id", o.id);
                    info.put("parking_lot_name", o.name);
                    info.put("parking_lot_address", o.address);
                    info.put("city", o.city);
                    info.put("latitude", "" + o.lat);
                    info.put("longitude", "" + o.lng);
                    info.put("status", "1");
                    info.put("img", new ArrayList<>());
                    // The outlet's area: a square of about 100 m around it.
                    List<Object> area = new ArrayList<>();
                    for (double[] corner : new double[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) {
                        Map<String, Object> point = new LinkedHashMap<>();
                        point.put("lat", "" + (o.lat + corner[0] * 0.00045));
                        point.put("lng", "" + (o.lng + corner[1] * 0.00053));
                        area.add(point);
                    }
                    info.put("points", area);
                    list.add(info);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                data.put("group_return_car_distance", "0");
                data.put("tips", "");
                return envelope(0, "", data);
            }
            case "/api/v3/parking_lot/get_parking_lot_limit_data": {
                Outlet o = outlets.get(p.get("parking_lot_id"));
                if (o == null) {
                    return envelope(1, "网点不存在", null);
                }
                int taken = 0;
                for (Car c : cars.values()) {
                    if (o.id.equals(c.outletId)) {
                        taken++;
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("limit_parking", "1");
                data.put("remain_free_parking_num", "" + Math.max(0, o.spaces - taken));
                data.put("remain_charge_parking_num", "0");
                data.put("parking_money", "0");
                return envelope(0, "", data);
            }
            case "/api/v3/car/car_detail_info": {
                Car c = cars.get(p.get("car_unique_id"));
                if (c == null) {
                    return envelope(1, "车辆不存在", null);
                }
                Outlet o = outlets.get(c.outletId);
                Map<String, Object> detail = carItem(c);
                detail.put("rent_type", "TimeSharing");
                detail.put("soc", c.soc);
                detail.put("charge_status", 0);
                detail.put("parking_lot_name", o == null ? "" : o.name);
                detail.put("parking_lot_address", o == null ? "" : o.address);
                detail.put("latitude", o == null ? "" : "" + o.lat);
                detail.put("longitude", o == null ? "" : "" + o.lng);
                detail.put("rlt_parking_lot_count", "" + outlets.size());
                Map<String, Object> basic = new LinkedHashMap<>();
                basic.put("id", "pac-basic");
                basic.put("type", "basic");
                basic.put("name", "基础套餐");
                basic.put("price", "" + c.pricePerHour);
                basic.put("price_desc", c.pricePerHour + "元/小时");
                basic.put("use_time", "随借随还");
                List<Object> packages = new ArrayList<>();
                packages.add(basic);
                Map<String, Object> standard = new LinkedHashMap<>();
                standard.put("charge_standard_name", "分时计费");
                standard.put("package", packages);
                detail.put("charge_standard", standard);
                return envelope(0, "", detail);
            }
            case "/api/v3/car/get_car_real_info": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("charge_status", "0");
                info.put("network_status", "1");
                return envelope(0, "", info);
            }
            case "/api/v3/rent_car_order/pre_create_order": {
                Car c = cars.get(p.get("car_unique_id"));
                if (c == null || c.rented) {
                    return envelope(1, "该车辆已被租用", null);
                }
                if (currentOrder(userId) != null) {
                    return envelope(-100, "您有进行中的订单", null);
                }
                String contractSn = "CT" + (nextSn++);
                contracts.put(contractSn, c.id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("contract_sn", contractSn);
                data.put("red_packet_car", "0");
                return envelope(0, "", data);
            }
            case "/api/v3/rent_car_order/create_time_sharing_order":
            case "/api/v3/rent_car_order/create_group_order": {
                String carId = p.get("car_unique_id");
                if (carId == null || !carId.equals(contracts.get(p.get("contract_sn")))) {
                    return envelope(1, "请先签署租车合同", null);
                }
                Car c = cars.get(carId);
                if (c.rented) {
                    return envelope(1, "该车辆已被租用", null);
                }
                Order order = new Order();
                order.orderSn = "OR" + (nextSn++);
                order.userId = userId;
                order.carId = carId;
                order.pac = p.get("package");
                order.createTime = System.currentTimeMillis() / 1000;
                c.rented = true;
                orders.put(order.orderSn, order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("order_sn", order.orderSn);
                return envelope(0, "下单成功", data);
            }
            case "/api/v3/Index_notice/get_index_notice": {
                Order order = currentOrder(userId);
                Map<String, Object> data = new LinkedHashMap<>(noticeParts.apply(userId));
                if (order != null) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("order_sn", order.orderSn);
                    o.put("user_id", order.userId);
                    o.put("car_unique_id", order.carId);
                    o.put("order_status", order.status);
                    o.put("pick_up_time", "" + order.pickUpTime);
                    o.put("pay_status", order.paid ? "1" : "0");
                    o.put("order_type", "TimeSharingOrder");
                    o.put("car_license_plate", cars.get(order.carId).plate);
                    o.put("desc", "您有一个进行中的订单");
                    data.put("order", o);
                }
                return envelope(0, "", data);
            }
            case "/api/v3/Rent_car_order_detail/rent_order_static_detail":
            case "/api/v3/Rent_car_order_detail/rent_order_dynamic_detail":
            case "/api/v3/Rent_car_order_detail/order_cost_detail": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null) {
                    return envelope(1, "订单不存在", null);
                }
                return envelope(0, "", orderDetail(order));
            }
            case "/api/v3/common/get_city_business_open_status": {
                // A city is open for business where it has outlets.
                boolean open = false;
                for (Outlet o : outlets.values()) {
                    open |= o.city.equals(p.get("city"));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("city", p.get("city"));
                data.put("open_status", open ? 1 : 0);
                return envelope(0, "", data);
            }
            case "/api/v3/activity/get_current_activity": {
                List<Map<String, Object>> running = promotions.get(p.get("city"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activity", running == null ? null : running.get(0));
                data.put("activity_list", running == null ? new ArrayList<>() : running);
                return envelope(0, "", data);
            }
            case "/api/v3/activity/get_current_activity_list":
                // the offers screen: the city's promotions, all on the first page
                return envelope(0, "", listBean(new ArrayList<>("1".equals(p.getOrDefault("page_num", "1"))
                        ? promotions.getOrDefault(p.get("city"), new ArrayList<>()) : new ArrayList<>())));
            case "/api/v3/coupon/get_homepage_info": {
                List<Map<String, Object>> coupons = newCoupons.remove(userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", coupons == null ? new ArrayList<>() : coupons);
                return envelope(0, "", data);
            }
            case "/api/v3/Coupon/get_coupon_by_order": {
                // The coupons the order may use: these routes hand out none.
                Order order = orders.get(p.get("order_sn"));
                if (order == null) {
                    return envelope(1, "订单不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("can_use_count", "0");
                data.put("package", order.pac);
                data.put("list", new ArrayList<>());
                return envelope(0, "", data);
            }
            case "/api/v3/consumption/get_pay_success_need_info": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.paid) {
                    return envelope(1, "订单未支付", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", String.format(java.util.Locale.US, "支付成功，本次行程%.2f元", order.cost));
                data.put("reward_info", new ArrayList<>());
                data.put("create_share_red_packet", 0);
                data.put("car_condition_no", order.conditionReports.isEmpty() ? "1" : "0");
                data.put("car_condition_msg", order.conditionReports.isEmpty() ? "" : "您已上报过本次行程的车况");
                return envelope(0, "", data);
            }
            case "/api/v3/car_condition/upload": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.userId.equals(userId)) {
                    return envelope(1, "订单不存在", null);
                }
                String files = p.get("files[]");
                if (files == null || files.isEmpty()) {
                    return envelope(1, "请上传图片", null);
                }
                order.conditionReports.add(new String[]{p.get("description"), files});
                return envelope(0, "车况上报成功", null);
            }
            case "/api/v3/comment/set_comment_for_order": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.userId.equals(userId) || !order.paid) {
                    return envelope(1, "订单不存在", null);
                }
                if (order.rating != null) {
                    return envelope(1, "您已评价过本次行程", null);
                }
                String[] rating = {p.get("car_exp_score"), p.get("client_exp_score"), p.get("cs_exp_score"), p.get("comment")};
                for (int i = 0; i < 3; i++) {
                    if (rating[i] == null || !rating[i].matches("[1-5]")) {
                        return envelope(1, "请为本次行程打分", null);
                    }
                }
                order.rating = rating;
                return envelope(0, "感谢您的评价", null);
            }
            case "/api/v3/parking_fee/submit_before": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.paid) {
                    return envelope(1, "订单未支付", null);
                }
                if (order.parkingFee != null) {
                    return envelope(-302, "您已提交过停车费报销", null);
                }
                return envelope(0, "", null);
            }
            case "/api/v3/parking_fee/submit": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.paid) {
                    return envelope(1, "订单未支付", null);
                }
                if (order.parkingFee != null) {
                    return envelope(-302, "您已提交过停车费报销", null);
                }
                String receipts = p.get("images[]");
                if (receipts == null || receipts.isEmpty() || number(p.get("cost")) <= 0) {
                    return envelope(1, "请填写金额并上传发票", null);
                }
                order.parkingFee = p.get("cost");
                order.parkingReceipts = receipts;
                order.parkingClaimTime = System.currentTimeMillis() / 1000;
                return envelope(0, "提交成功", null);
            }
            case "/api/v3/parking_fee/detail": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || order.parkingFee == null) {
                    return envelope(1, "暂无停车费报销", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", order.orderSn);
                data.put("order_sn", order.orderSn);
                data.put("parking_amount", order.parkingFee);
                data.put("create_time", "" + order.parkingClaimTime);
                data.put("audit_time", "0");
                data.put("audit_status", 0);
                data.put("audit_status_desc", "审核中");
                data.put("images", java.util.Arrays.asList(order.parkingReceipts.split(",")));
                return envelope(0, "", data);
            }
            case "/api/v3/return_car/return_car_check": {
                Map<String, Object> check = new LinkedHashMap<>();
                check.put("in_parking_lot", "1");
                check.put("gear_p", "1");
                check.put("door_off", "1");
                check.put("light_off", "1");
                return envelope(0, "", check);
            }
            case "/api/v3/return_car/return_car_by_renter": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !"0".equals(order.status)) {
                    return envelope(1, "订单不存在", null);
                }
                order.returnTime = (order.pickUpTime == 0 ? order.createTime : order.pickUpTime) + tripMinutes * 60;
                order.status = "1";
                order.cost = cost(order);
                cars.get(order.carId).rented = false;
                return envelope(0, "还车成功", null);
            }
            case "/api/v3/return_car/order_pay": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !"1".equals(order.status)) {
                    return envelope(3, "订单状态已变化", null);
                }
                if (order.paid) {
                    return envelope(3, "订单已支付", null);
                }
                double balance = balance(order.userId);
                if (balance < order.cost) {
                    return envelope(1, "余额不足，请先充值", null);
                }
                balances.put(order.userId, balance - order.cost);
                order.paid = true;
                return envelope(0, "支付成功", null);
            }
            default:
                return null;
        }
    }

    /**
     * The pick-up: the order's car was unlocked at the car (the car-command stand-in answers the
     * command; the backend then starts the trip).
     */
    public synchronized void pickUp(String orderSn) {
        Order order = orders.get(orderSn);
        if (order != null && order.pickUpTime == 0) {
            order.pickUpTime = System.currentTimeMillis() / 1000;
        }
    }

    /**
     * The same for the order of a car, as the car-command stand-in reports a pick-up by car.
     */
    public synchronized void pickUpCar(String carId) {
        for (Order order : orders.values()) {
            if (carId.equals(order.carId) && "0".equals(order.status)) {
                pickUp(order.orderSn);
            }
        }
    }

    private Order currentOrder(String userId) {
        for (Order order : orders.values()) {
            if (order.userId != null && order.userId.equals(userId) && !order.paid) {
                return order;
            }
        }
        return null;
    }

    private List<Car> freeCars(String outletId) {
        List<Car> list = new ArrayList<>();
        for (Car c : cars.values()) {
            if (outletId.equals(c.outletId) && !c.rented) {
                list.add(c);
            }
        }
        return list;
    }

    private double cost(Order order) {
        long end = order.returnTime != 0 ? order.returnTime : System.currentTimeMillis() / 1000;
        long start = order.pickUpTime != 0 ? order.pickUpTime : order.createTime;
        double minutes = Math.max(0, end - start) / 60.0;
        return Math.round(cars.get(order.carId).pricePerHour * minutes / 60 * 100) / 100.0;
    }

    private Map<String, Object> orderDetail(Order order) {
        Car c = cars.get(order.carId);
        Outlet o = outlets.get(c.outletId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_sn", order.orderSn);
        d.put("user_id", order.userId);
        d.put("car_unique_id", c.id);
        d.put("car_license_plate", c.plate);
        d.put("car_brand", c.brand);
        d.put("car_model", c.model);
        d.put("car_address", o == null ? "" : o.address);
        d.put("car_latitude", o == null ? "" : "" + o.lat);
        d.put("car_longitude", o == null ? "" : "" + o.lng);
        d.put("soc", "" + c.soc);
        d.put("soc_return", "" + c.soc);
        d.put("mileage_surplus", c.mileage);
        d.put("supplier_no", "1");
        d.put("bluetooth_id", c.bluetoothName);
        d.put("bluetooth_pwd", "0000");
        d.put("car_rent_type", "standard");
        d.put("order_type", "TimeSharingOrder");
        d.put("order_status", order.status);
        d.put("pay_status", order.paid ? 1 : 0);
        d.put("pick_up_time", "" + order.pickUpTime);
        d.put("use_time_countdown", "900");
        d.put("package_name", order.pac);
        d.put("cost", String.format(java.util.Locale.US, "%.2f", "1".equals(order.status) ? order.cost : cost(order)));
        d.put("reportConditionStatus", 1);
        d.put("return_address_num", outlets.size());
        return d;
    }

    private static Map<String, Object> carItem(Car c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("car_unique_id", c.id);
        item.put("license_plate", c.plate);
        item.put("brand", c.brand);
        item.put("model", c.model);
        item.put("soc", "" + c.soc);
        item.put("mileage_surplus", c.mileage);
        item.put("carriage", "3");
        item.put("seat", "5");
        item.put("starting_price", "" + c.pricePerHour);
        item.put("electricity_prices", "0");
        return item;
    }

    private static Map<String, Object> listBean(List<Object> list) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", list.size());
        bean.put("list", list);
        return bean;
    }

    private static Map<String, Object> envelope(int result, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Form and query pairs; repeated keys (files[]) are joined with ",". */
    public static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
