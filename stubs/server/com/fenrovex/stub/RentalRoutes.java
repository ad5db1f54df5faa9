package com.fenrovex.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's routes of finding and renting a car (/api/v3/car_list, parking_lot,
 * car, rent_car_order, Index_notice, Rent_car_order_detail, return_car, an order's coupons,
 * consumption, car_condition, parking_fee, the home's promotions (and their share info) and new coupons, a city's
 * business status, the cities with outlets, My trips); the backend commands the cars and takes payments, so it is not
 * rebuilt. It answers from a small state: the one car table (the outlets' cars added with
 * {@link #addOutlet}/{@link #addCar}, positions in WGS-84, and the groups' cars, which GroupRoutes
 * puts in and tells of through {@link #groups}), each car's packages, the one order store (an
 * order per user at a time, from the car and package picked), the trip's cost from the package
 * (by the hour or a fixed price) and the minutes driven, and each user's balance, which a payment
 * lowers; too little balance answers result 1. Balances start at 0 (unpaid) unless a test sets one
 * with {@link #setBalance}. The cars' own state comes from the car-command stand-in
 * ({@link #carStates}), the users' coupons from the account part ({@link #coupons}).
 * <p>
 * Answers in the backend's envelope {result, msg, data}. The backend stand-in serves it with
 * {@link #serveOn}: {@link #answer} gives null for a path it does not serve; it can also be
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
        /** Where a car outside the outlets stands (WGS-84); an outlet's car stands at its outlet. */
        public double lat;
        public double lng;
        /** The group the car is shared in (GroupRoutes keeps the groups), null for an outlet's car. */
        public String groupNum;
        /** Who shares a group's car (its trips are the owner's own, billed nothing), null for an outlet's car. */
        public String ownerId;
        /** A red-packet car: its paid trip gives the renter a red packet to share. */
        public boolean redPacket;
        /** The Bluetooth protocol of the car's module (the order's supplier_no). */
        public String protocol = "1376920001";
        /** Yuan an hour past the rented time. */
        public String penaltyPrice = "0";
        /** The rent packages offered for the car; "basic" bills by the hour. */
        public final List<Package> packages = new ArrayList<>();
    }

    /** A package beyond the basic one: when its trip runs, when it is booked, and its price. */
    static void describe(Package pac, Map<String, Object> item) {
        boolean night = "night".equals(pac.type);
        item.put("use_time", "basic".equals(pac.type) ? "随借随还" : night ? "用车时段 20:00-次日08:00" : "用车时长 24小时");
        item.put("reserve_time", night ? "预订时段 当日20:00前" : "预订时段 随时");
        item.put("discount_desc", "套餐价" + pac.price + "元");
    }

    public static class Package {
        public String id;
        public String type;
        public String name;
        public String price;
        public boolean usable = true;

        public Package(String id, String type, String name, String price) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.price = price;
        }
    }

    /**
     * What the group part (GroupRoutes) tells of its cars, which stand in this car table: each
     * shared car as a place ("share_car", the car's bean in car_list), nearest to (lat, lng) first,
     * with what userId may do with it (member, applying, blocked).
     */
    public interface SharedCars {
        List<Map<String, Object>> sharedPlaces(String userId, double lat, double lng);
    }

    /** A trip's parking fee claim (yuan), its receipts and when it was made: a rental order's or another part's trip ({@link #parkingFee}). */
    public static class ParkingClaim {
        public String parkingFee;
        public String parkingReceipts;
        /** the user who claimed it, whose folder keeps the receipts */
        public String parkingClaimant;
        public long parkingClaimTime;
    }

    public static class Order extends ParkingClaim {
        public String orderSn;
        public String userId;
        public String carId;
        /** The outlet the car was picked up at (null for a car outside the outlets). */
        public String outletId;
        public String pac;
        public long createTime;
        public long pickUpTime;
        public long returnTime;
        /** Where it was returned (null before, or for a group car left outside its return points). */
        public Outlet returnedAt;
        public String status = "0";
        public boolean paid;
        public boolean cancelled;
        /** The user's coupon the trip was paid with, and what it took off. */
        public String couponId;
        public double discount;
        public double cost;
        /** Condition reports of the trip (on the way or after it): description and the photos' addresses. */
        public final List<String[]> conditionReports = new ArrayList<>();
        /** The rating after the trip: car, app and service scores (1-5) and the comment. */
        public String[] rating;
    }

    public final Map<String, Outlet> outlets = new LinkedHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, String> contracts = new LinkedHashMap<>();
    private final Map<String, BigDecimal> balances = new LinkedHashMap<>();
    /** Promotions running in a city (its name → posters), shown in the home's pop-up. */
    private final Map<String, List<Map<String, Object>>> promotions = new LinkedHashMap<>();
    /** Coupons given to a user that the home has not announced yet. */
    private final Map<String, List<Map<String, Object>>> newCoupons = new LinkedHashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The shared cars of the group part; none when it is not served. */
    public SharedCars groups = (userId, lat, lng) -> new ArrayList<>();
    /** A group car's return points as its owner set them (GroupRoutes tells them), as places. */
    public java.util.function.Function<String, List<Outlet>> returnPoints = carId -> new ArrayList<>();
    /** A group's name (GroupRoutes tells it). */
    public java.util.function.Function<String, String> groupNames = groupNum -> "";
    /** A user's nickname and phone as the account keeps them (AppMain wires the account part's). */
    public java.util.function.Function<String, String> nicknames = userId -> "", mobiles = userId -> "";
    /** The cars' own state (position, doors, gear, lights) as the car-command stand-in holds it. */
    public CarCommandServer carStates;
    /** A user's coupons (the account part's), and the spending of one; none when it is not served. */
    public java.util.function.Function<String, List<com.google.gson.JsonObject>> coupons = u -> new ArrayList<>();
    public java.util.function.BiConsumer<String, String> useCoupon = (u, id) -> { };
    /** A user's balance, its setting and a payment from it (the account part's); this part's own when that is not served. */
    public java.util.function.Function<String, BigDecimal> balanceOf = u -> balances.getOrDefault(u, BigDecimal.ZERO);
    public java.util.function.BiConsumer<String, BigDecimal> setBalanceOf = balances::put;
    public AccountRoutes.Move moveBalance = (u, amount, desc) -> balances.merge(u, amount, BigDecimal::add);
    /** The enterprise part's outlets with their enterprise cars (the nearby list's enterprise tab). */
    public java.util.function.Function<Map<String, String>, List<Map<String, Object>>> enterpriseOutlets = p -> new ArrayList<>();
    /** The address the shared pages (a trip's red packet) are under. */
    public String shareUrl = "";
    /** The home's floating entry (an image and the page it opens), if the operator runs one. */
    private String[] floatingEntry;
    /** The other parts' entries of a user's home notice (charges, tasks, rent orders), e.g. EnterpriseTaskChargingRentRoutes::noticeParts. */
    public java.util.function.Function<String, Map<String, Object>> noticeParts = u -> new LinkedHashMap<>();
    /** The other parts' trips of a user, as My trips' rows (EnterpriseTaskChargingRentRoutes::trips: its car use). */
    public java.util.function.Function<String, List<Map<String, Object>>> tripParts = u -> new ArrayList<>();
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
        Outlet outlet = outlets.get(outletId);
        if (outlet != null) {
            car.lat = outlet.lat;
            car.lng = outlet.lng;
        }
        car.packages.add(new Package("pac-basic", "basic", "基础套餐", "" + pricePerHour));
        cars.put(id, car);
        return car;
    }

    /** One more rent package for a car (a fixed price for the trip). */
    public synchronized void addPackage(String carId, String type, String name, String price) {
        Car car = cars.get(carId);
        car.packages.add(new Package("pac-" + type, type, name, price));
    }

    /** The home's floating entry the operator runs: its image and the page it opens. */
    public synchronized void setFloatingEntry(String img, String url) {
        floatingEntry = new String[]{img, url};
    }

    /**
     * Serves these routes on backend: mounted, and taking over the manual cancel, which the
     * enterprise part's route answers for its orders (registered before this).
     */
    public void serveOn(BackendStub backend) {
        shareUrl = backend.url();
        backend.mount(this::answer);
        String cancel = "/api/v3/rent_car_order/cancel_order_manual";
        BackendStub.Route other = backend.routeOf(cancel);
        backend.route(cancel, r -> {
            Map<String, Object> answer;
            synchronized (this) {
                answer = orders.containsKey(r.param("order_sn")) || other == null ? answer(cancel, r.params) : null;
            }
            if (answer == null) {
                return other.answer(r);
            }
            if (!Integer.valueOf(0).equals(answer.get("result"))) {
                throw new BackendStub.Failure((Integer) answer.get("result"), (String) answer.get("msg"));
            }
            return new BackendStub.Said((String) answer.get("msg"), answer.get("data"));
        });
    }

    public synchronized void setBalance(String userId, double balance) {
        setBalanceOf.accept(userId, BigDecimal.valueOf(balance).stripTrailingZeros());
    }

    public synchronized double balance(String userId) {
        return balanceOf.apply(userId).doubleValue();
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
                // The outlets with free cars and the shared group cars, nearest first, each kind a
                // page at a time (pages from 0): outlets by parking_lot_page_num, cars by share_page_num.
                // The enterprise tab (is_enterprise 1): the enterprise part's outlets with their cars.
                int size = p.containsKey("page_size") ? (int) number(p.get("page_size")) : 10;
                int page = (int) number(p.get("parking_lot_page_num"));
                if ("1".equals(p.get("is_enterprise"))) {
                    List<Object> list = new ArrayList<>(page(enterpriseOutlets.apply(p), page, size));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("list", list);
                    data.put("share_page_num", (int) number(p.get("share_page_num")));
                    data.put("parking_lot_page_num", list.isEmpty() ? page : page + 1);
                    data.put("page_size", size);
                    return envelope(0, "", data);
                }
                double lat = number(p.get("lat")), lng = number(p.get("lng"));
                List<Outlet> withCars = new ArrayList<>();
                for (Outlet o : outlets.values()) {
                    if (!freeCars(o.id).isEmpty()) {
                        withCars.add(o);
                    }
                }
                withCars.sort((a, b) -> Double.compare(CarCommandServer.distance(lat, lng, a.lat, a.lng),
                        CarCommandServer.distance(lat, lng, b.lat, b.lng)));
                int sharePage = (int) number(p.get("share_page_num"));
                List<Object> list = new ArrayList<>();
                for (Outlet o : page(withCars, page, size)) {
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
                int outletCount = list.size();
                List<Map<String, Object>> shared = page(groups.sharedPlaces(userId, lat, lng), sharePage, size);
                list.addAll(shared);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                data.put("share_page_num", shared.isEmpty() ? sharePage : sharePage + 1);
                data.put("parking_lot_page_num", outletCount == 0 ? page : page + 1);
                data.put("page_size", size);
                return envelope(0, "", data);
            }
            case "/api/v3/car_list/get_group_car_list_map": {
                // The shared group cars near the map's centre, as markers.
                double lat = number(p.get("lat")), lng = number(p.get("lng"));
                double distance = p.containsKey("distance") ? number(p.get("distance")) : 5000;
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> place : groups.sharedPlaces(userId, lat, lng)) {
                    if (number((String) place.get("distance")) <= Math.max(distance, 1000)) {
                        Map<?, ?> car = (Map<?, ?>) ((List<?>) place.get("car_list")).get(0);
                        Map<String, Object> point = new LinkedHashMap<>();
                        point.put("car_unique_id", place.get("car_unique_id"));
                        point.put("latitude", number((String) place.get("latitude")));
                        point.put("longitude", number((String) place.get("longitude")));
                        point.put("use_status", car.get("use_status"));
                        point.put("is_in_group", car.get("is_in_group"));
                        point.put("is_applying_group", car.get("is_applying_group"));
                        point.put("group_name", car.get("group_name"));
                        list.add(point);
                    }
                }
                return envelope(0, "", listBean(list));
            }
            case "/api/v3/car_list/get_nearby_share_car": {
                // The shared cars within max_distance of the one tapped on the map, it first; their
                // distances from the user.
                Car tapped = cars.get(p.get("car_unique_id"));
                if (tapped == null || tapped.groupNum == null) {
                    return envelope(1, "车辆不存在", null);
                }
                double max = p.containsKey("max_distance") ? number(p.get("max_distance")) : 200;
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> place : groups.sharedPlaces(userId, number(p.get("my_lat")), number(p.get("my_lng")))) {
                    boolean isTapped = tapped.id.equals(place.get("car_unique_id"));
                    if (isTapped || CarCommandServer.distance(tapped.lat, tapped.lng, number((String) place.get("latitude")),
                            number((String) place.get("longitude"))) <= max) {
                        place.put("car_list_count", ((List<?>) place.get("car_list")).size());
                        list.add(isTapped ? 0 : list.size(), place);
                    }
                }
                return envelope(0, "", listBean(list));
            }
            case "/api/v3/activity/homepage_floating_button": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("img", floatingEntry == null ? "" : floatingEntry[0]);
                data.put("url", floatingEntry == null ? "" : floatingEntry[1]);
                return envelope(0, "", data);
            }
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
                // the enterprise cars asked for (is_enterprise 1) are the enterprise part's: none stands at a rental outlet
                for (Car c : "1".equals(p.get("is_enterprise")) ? new ArrayList<Car>() : freeCars(o.id)) {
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
                // Where the car may be returned: every outlet of its city, or all but its own on request; a
                // group car's return points, within a distance of each.
                Car c = cars.get(p.get("car_unique_id"));
                if (c == null) {
                    return envelope(1, "车辆不存在", null);
                }
                List<Object> list = new ArrayList<>();
                for (Outlet o : returnPlaces(c)) {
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
                data.put("group_return_car_distance", c.groupNum == null ? "0" : "500");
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
                detail.put("rent_type", c.groupNum == null ? "TimeSharing" : "PersonalRent");
                detail.put("soc", c.soc);
                detail.put("charge_status", charging(c) ? 1 : 0);
                detail.put("parking_lot_name", o == null ? "" : o.name);
                detail.put("parking_lot_address", o == null ? "" : o.address);
                detail.put("latitude", "" + position(c)[0]);
                detail.put("longitude", "" + position(c)[1]);
                detail.put("rlt_parking_lot_count", "" + returnPlaces(c).size());
                if (c.groupNum != null) {
                    // the group's side of the car: its group, owner, share period and return points
                    for (Map<String, Object> place : groups.sharedPlaces(userId, c.lat, c.lng)) {
                        if (c.id.equals(place.get("car_unique_id"))) {
                            Map<?, ?> bean = (Map<?, ?>) ((List<?>) place.get("car_list")).get(0);
                            for (String key : new String[]{"group_num", "group_name", "owner_nickname", "share_type",
                                    "share_type_desc", "use_start_time", "use_end_time", "return_address_num"}) {
                                detail.put(key, bean.get(key));
                            }
                            detail.put("address", place.get("title"));
                        }
                    }
                }
                List<Object> packages = new ArrayList<>();
                for (Package pac : c.packages) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", pac.id);
                    item.put("package_id", pac.id);
                    item.put("type", pac.type);
                    item.put("name", pac.name);
                    item.put("price", pac.price);
                    item.put("price_desc", pac.price + ("basic".equals(pac.type) ? "元/小时" : "元"));
                    describe(pac, item);
                    item.put("can_use", pac.usable ? "1" : "0");
                    item.put("can_use_desc", pac.usable ? "" : "车主已关闭此套餐");
                    packages.add(item);
                }
                Map<String, Object> standard = new LinkedHashMap<>();
                standard.put("charge_standard_name", c.groupNum == null ? "分时计费" : "团体用车计费");
                standard.put("package", packages);
                detail.put("charge_standard", standard);
                return envelope(0, "", detail);
            }
            case "/api/v3/car/get_car_real_info": {
                Car c = cars.get(p.get("car_unique_id"));
                if (c == null) {
                    return envelope(1, "车辆不存在", null);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("charge_status", charging(c) ? "1" : "0");
                info.put("network_status", carStates != null && carStates.car(c.id) != null ? "1" : "0");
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
                if (c.groupNum != null && !inGroup(userId, c)) {
                    return envelope(1, "请先加入该车辆所在的团体", null);
                }
                Package pac = pack(c, p.get("package_id"), p.get("package"));
                if (pac == null || !pac.usable) {
                    return envelope(1, "该套餐暂不可用", null);
                }
                String contractSn = "CT" + (nextSn++);
                contracts.put(contractSn, c.id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("contract_sn", contractSn);
                data.put("red_packet_car", c.redPacket ? "1" : "0");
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
                order.outletId = c.outletId;
                order.pac = p.get("package");
                order.createTime = System.currentTimeMillis() / 1000;
                c.rented = true;
                orders.put(order.orderSn, order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("order_sn", order.orderSn);
                return envelope(0, "下单成功", data);
            }
            case "/api/v3/rent_car_order/cancel_order_manual": {
                // Before the pick-up the renter may cancel: the order ends and its car is free.
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.userId.equals(userId) || order.cancelled) {
                    return envelope(1, "订单不存在", null);
                }
                if (order.pickUpTime != 0 || !"0".equals(order.status)) {
                    return envelope(1, "已取车的订单不能取消", null);
                }
                order.cancelled = true;
                order.status = "-1";
                cars.get(order.carId).rented = false;
                return envelope(0, "订单已取消", null);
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
                    o.put("order_type", orderType(order));
                    o.put("car_license_plate", cars.get(order.carId).plate);
                    o.put("desc", "您有一个进行中的订单");
                    data.put("order", o);
                }
                return envelope(0, "", data);
            }
            case "/api/v3/order_list/user_order_list": {
                // My trips: the user's orders, newest first, a page at a time (pages from 1).
                List<Order> mine = new ArrayList<>();
                for (Order order : orders.values()) {
                    if (order.userId != null && order.userId.equals(userId)) {
                        mine.add(0, order);
                    }
                }
                int size = p.containsKey("page_size") ? (int) number(p.get("page_size")) : 10;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order order : mine) {
                    Car c = cars.get(order.carId);
                    long end = order.returnTime != 0 ? order.returnTime : System.currentTimeMillis() / 1000;
                    long start = order.pickUpTime != 0 ? order.pickUpTime : order.createTime;
                    Map<String, Object> trip = new LinkedHashMap<>();
                    trip.put("order_sn", order.orderSn);
                    trip.put("order_status", order.cancelled ? -1 : order.paid ? 4 : Integer.parseInt(order.status));
                    // -1 cancelled and 3 done open the trip's detail; the others resume the order
                    trip.put("order_status_customize", order.cancelled ? -1 : order.paid ? 3 : "1".equals(order.status) ? 2 : 1);
                    trip.put("order_status_desc", order.cancelled ? "已取消" : order.paid ? "已完成" : "1".equals(order.status) ? "待支付" : "进行中");
                    trip.put("cancel_need_show", 0);
                    trip.put("pay_status", order.paid ? 1 : 0);
                    trip.put("cost", money(order.cancelled ? 0 : "0".equals(order.status) ? cost(order) : order.cost - order.discount));
                    trip.put("car_license_plate", c.plate);
                    trip.put("order_type", c.groupNum == null ? "standard" : "group");
                    trip.put("order_type_desc", c.groupNum == null ? "分时租车" : "团体用车");
                    trip.put("create_time_str", minutes(order.createTime));
                    trip.put("use_car_time_str", order.cancelled ? "" : Math.max(0, end - start) / 60 + "分钟");
                    trip.put("pick_up_time", order.pickUpTime);
                    list.add(trip);
                }
                // with the other parts' trips, newest first
                list.addAll(tripParts.apply(userId));
                list.sort((a, b) -> ((String) b.get("create_time_str")).compareTo((String) a.get("create_time_str")));
                return envelope(0, "", page(list, Math.max(1, (int) number(p.get("page_num"))) - 1, size));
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
            case "/api/v3/common/get_business_city": {
                // the cities with outlets, each at the middle of its outlets (WGS-84)
                Map<String, double[]> sums = new LinkedHashMap<>();
                for (Outlet o : outlets.values()) {
                    double[] sum = sums.computeIfAbsent(o.city, c -> new double[3]);
                    sum[0] += o.lat;
                    sum[1] += o.lng;
                    sum[2]++;
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, double[]> city : sums.entrySet()) {
                    Map<String, Object> gps = new LinkedHashMap<>();
                    gps.put("lat", city.getValue()[0] / city.getValue()[2]);
                    gps.put("lng", city.getValue()[1] / city.getValue()[2]);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("city", city.getKey());
                    item.put("gps", gps);
                    list.add(item);
                }
                return envelope(0, "", listBean(list));
            }
            case "/api/v3/activity/get_current_activity": {
                List<Map<String, Object>> running = promotions.get(p.get("city"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activity", running == null ? null : running.get(0));
                data.put("activity_list", running == null ? new ArrayList<>() : running);
                return envelope(0, "", data);
            }
            case "/api/v3/activity/get_current_activity_list": {
                // the offers screen: the city's promotions (every city's for no city), newest first, a page at a time (pages from 1)
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> city : promotions.entrySet()) {
                    if (city.getKey().equals(p.get("city")) || p.getOrDefault("city", "").isEmpty()) {
                        list.addAll(city.getValue());
                    }
                }
                list.sort((a, b) -> Integer.parseInt((String) ((Map<?, ?>) b).get("id")) - Integer.parseInt((String) ((Map<?, ?>) a).get("id")));
                int size = p.containsKey("page_size") ? (int) number(p.get("page_size")) : 10;
                return envelope(0, "", listBean(page(list, Math.max(1, (int) number(p.get("page_num"))) - 1, size)));
            }
            case "/api/v3/activity/activity_click": {
                // a tap on a promotion's poster is taken for a promotion there is
                for (List<Map<String, Object>> running : promotions.values()) {
                    for (Map<String, Object> promotion : running) {
                        if (promotion.get("id").equals(p.get("activity_id"))) {
                            return envelope(0, "", null);
                        }
                    }
                }
                return envelope(1, "活动不存在", null);
            }
            case "/api/v3/activity/activity_share_info": {
                // a running promotion's page is shared as it is (a page of no promotion has nothing to share)
                Map<String, Object> data = new LinkedHashMap<>();
                for (List<Map<String, Object>> running : promotions.values()) {
                    for (Map<String, Object> promotion : running) {
                        if (promotion.get("id").equals(p.get("activity")) && "1".equals(promotion.get("active_status"))) {
                            Map<String, Object> share = new LinkedHashMap<>();
                            share.put("share_title", promotion.get("title"));
                            share.put("share_desc", "活动时间 " + day((String) promotion.get("start_time"))
                                    + "-" + day((String) promotion.get("end_time")));
                            share.put("share_img", promotion.get("poster_url"));
                            share.put("share_url", promotion.get("active_url"));
                            data.put("share_info", share);
                        }
                    }
                }
                return envelope(0, "", data);
            }
            case "/api/v3/coupon/get_homepage_info": {
                List<Map<String, Object>> coupons = newCoupons.remove(userId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", coupons == null ? new ArrayList<>() : coupons);
                return envelope(0, "", data);
            }
            case "/api/v3/Coupon/get_coupon_by_order": {
                // The coupons the order may use: the user's coupons, valid now, whose threshold its cost reaches.
                Order order = orders.get(p.get("order_sn"));
                if (order == null) {
                    return envelope(1, "订单不存在", null);
                }
                List<Object> usable = new ArrayList<>();
                for (com.google.gson.JsonObject coupon : coupons.apply(order.userId)) {
                    if (fits(coupon, order)) {
                        usable.add(coupon);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("can_use_count", "" + usable.size());
                data.put("package", order.pac);
                data.put("list", usable);
                return envelope(0, "", data);
            }
            case "/api/v3/coupon/choose_coupon_with_order": {
                // What is left to pay when the user's coupon coupon_id pays for part of the order.
                Order order = orders.get(p.get("order_sn"));
                if (order == null) {
                    return envelope(1, "订单不存在", null);
                }
                for (com.google.gson.JsonObject coupon : coupons.apply(order.userId)) {
                    if (coupon.get("id").getAsString().equals(p.get("coupon_id")) && fits(coupon, order)) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("coupon", coupon);
                        data.put("need_pay", money(Math.max(0, order.cost - number(coupon.get("discount_amount").getAsString()))));
                        return envelope(0, "", data);
                    }
                }
                return envelope(1, "该优惠券不可用于此订单", null);
            }
            case "/api/v3/consumption/get_pay_success_need_info": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.paid) {
                    return envelope(1, "订单未支付", null);
                }
                Car c = cars.get(order.carId);
                // the trip's rewards: a point (想币) a whole yuan paid; a red packet of a tenth of the
                // cost (at least 1 yuan) from a red-packet car
                List<Object> rewards = new ArrayList<>();
                if (order.cost - order.discount >= 1) {
                    rewards.add(reward("1", "想币", "" + (int) (order.cost - order.discount), "用车奖励"));
                }
                if (c.redPacket) {
                    rewards.add(reward("2", "元", money(redPacket(order)), "红包车奖励"));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", String.format(java.util.Locale.US, "支付成功，本次行程%.2f元", order.cost - order.discount));
                data.put("red_packet_car", c.redPacket ? "1" : "0");
                data.put("reward_info", rewards);
                data.put("create_share_red_packet", c.redPacket ? 1 : 0);
                data.put("car_condition_no", order.conditionReports.isEmpty() ? "1" : "0");
                data.put("car_condition_msg", order.conditionReports.isEmpty() ? "" : "您已上报过本次行程的车况");
                return envelope(0, "", data);
            }
            case "/api/v3/share_red_packet/get_share_info": {
                // A paid trip of a red-packet car shares its red packet with friends.
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !order.userId.equals(userId) || !order.paid || !cars.get(order.carId).redPacket) {
                    return envelope(1, "该行程没有可分享的红包", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("could_share", 1);
                data.put("order_sn", order.orderSn);
                data.put("share_title", "送你一个" + money(redPacket(order)) + "元用车红包");
                data.put("share_desc", "我刚用车回来，红包分你一份");
                data.put("share_img", "");
                data.put("share_url", shareUrl + "red_packet?order_sn=" + order.orderSn);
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
            case "/api/v3/parking_fee/submit_before":
            case "/api/v3/parking_fee/submit":
            case "/api/v3/parking_fee/detail": {
                Order order = orders.get(p.get("order_sn"));
                return parkingFee(path, order, order != null && order.paid, p);
            }
            case "/api/v3/return_car/return_car_check": {
                // From the car's own state: where it stands, its gear, doors and lights.
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !"0".equals(order.status)) {
                    return envelope(1, "订单不存在", null);
                }
                Car c = cars.get(order.carId);
                CarCommandServer.Car state = carStates == null ? null : carStates.car(c.id);
                if (state == null) {
                    return envelope(1, "车辆不在线，请稍后再试", null);
                }
                Map<String, Object> check = new LinkedHashMap<>();
                check.put("in_parking_lot", returnPlace(c) != null ? "1" : "0");
                check.put("gear_p", "P".equals(state.gear) ? "1" : "0");
                check.put("door_off", state.doorOpen ? "0" : "1");
                check.put("light_off", state.lightsOn ? "0" : "1");
                return envelope(0, "", check);
            }
            case "/api/v3/return_car/return_car_by_renter": {
                Order order = orders.get(p.get("order_sn"));
                if (order == null || !"0".equals(order.status)) {
                    return envelope(1, "订单不存在", null);
                }
                Car c = cars.get(order.carId);
                Outlet at = returnPlace(c);
                if (at == null && c.groupNum == null) {
                    return envelope(1, "请将车辆停入网点后还车", null);
                }
                order.returnTime = (order.pickUpTime == 0 ? order.createTime : order.pickUpTime) + tripMinutes * 60;
                order.status = "1";
                order.returnedAt = at;
                order.cost = cost(order);
                c.rented = false;
                if (at != null) {
                    // the car now stands where it was returned
                    c.outletId = c.groupNum == null ? at.id : null;
                    c.lat = at.lat;
                    c.lng = at.lng;
                }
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
                com.google.gson.JsonObject coupon = null;
                for (com.google.gson.JsonObject c : coupons.apply(order.userId)) {
                    coupon = c.get("id").getAsString().equals(p.get("coupon_id")) && fits(c, order) ? c : coupon;
                }
                double discount = coupon == null ? 0 : Math.min(order.cost, number(coupon.get("discount_amount").getAsString()));
                BigDecimal due = BigDecimal.valueOf(order.cost).subtract(BigDecimal.valueOf(discount)).setScale(2, java.math.RoundingMode.HALF_UP);
                if (balanceOf.apply(order.userId).compareTo(due) < 0) {
                    return envelope(1, "余额不足，请先充值", null);
                }
                moveBalance.move(order.userId, due.negate(), "行程支付 " + cars.get(order.carId).plate);
                if (coupon != null) {
                    order.couponId = coupon.get("id").getAsString();
                    order.discount = discount;
                    useCoupon.accept(order.userId, order.couponId);
                }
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
            if (order.userId != null && order.userId.equals(userId) && !order.paid && !order.cancelled) {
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

    /** An outlet car's trip is a time-sharing order; a group car's is its owner's or a member's. */
    private String orderType(Order order) {
        Car c = cars.get(order.carId);
        return c.groupNum == null ? "TimeSharingOrder"
                : c.ownerId.equals(order.userId) ? "SharedCarOwnersOrder" : "SharedCarMembersOrder";
    }

    private double cost(Order order) {
        if ("SharedCarOwnersOrder".equals(orderType(order))) {
            return 0; // the owner drives the own car free
        }
        Package pac = pack(cars.get(order.carId), null, order.pac);
        if (pac != null && !"basic".equals(pac.type)) {
            return number(pac.price); // a package's fixed price for the trip
        }
        // no time runs before the pick-up
        long end = order.returnTime != 0 ? order.returnTime : order.pickUpTime != 0 ? System.currentTimeMillis() / 1000 : order.createTime;
        long start = order.pickUpTime != 0 ? order.pickUpTime : order.createTime;
        double minutes = Math.max(0, end - start) / 60.0;
        return Math.round(cars.get(order.carId).pricePerHour * minutes / 60 * 100) / 100.0;
    }

    /** Where the car stands now: as the car reports it, else where it was left. */
    private double[] position(Car c) {
        CarCommandServer.Car state = carStates == null ? null : carStates.car(c.id);
        return state == null ? new double[]{c.lat, c.lng} : new double[]{state.latitude, state.longitude};
    }

    private boolean charging(Car c) {
        CarCommandServer.Car state = carStates == null ? null : carStates.car(c.id);
        return state != null && state.charging;
    }

    /**
     * The place the car stands in, or null: an outlet (within 150 m of it), or for a group car one
     * of its return points (within 500 m).
     */
    private Outlet returnPlace(Car c) {
        double[] at = position(c);
        for (Outlet o : returnPlaces(c)) {
            if (CarCommandServer.distance(at[0], at[1], o.lat, o.lng) <= (c.groupNum == null ? 150 : 500)) {
                return o;
            }
        }
        return null;
    }

    /** Where the car may be returned: its outlet's city's outlets; a group car at its return points, else where it was picked up. */
    private java.util.Collection<Outlet> returnPlaces(Car c) {
        if (c.groupNum == null) {
            String city = outlets.get(c.outletId).city;
            return outlets.values().stream().filter(o -> o.city.equals(city)).collect(java.util.stream.Collectors.toList());
        }
        List<Outlet> points = returnPoints.apply(c.id);
        if (points.isEmpty()) {
            Outlet spot = new Outlet();
            spot.id = "";
            spot.name = c.plate;
            spot.address = "";
            spot.lat = c.lat;
            spot.lng = c.lng;
            points.add(spot);
        }
        return points;
    }

    private boolean inGroup(String userId, Car c) {
        for (Map<String, Object> place : groups.sharedPlaces(userId, c.lat, c.lng)) {
            if (c.id.equals(place.get("car_unique_id"))) {
                return Boolean.TRUE.equals(((Map<?, ?>) ((List<?>) place.get("car_list")).get(0)).get("is_in_group"));
            }
        }
        return false;
    }

    /** The car's package picked by id, or by type when no id is sent (the first when neither is). */
    private static Package pack(Car c, String id, String type) {
        if ((id == null || id.isEmpty()) && (type == null || type.isEmpty())) {
            return c.packages.isEmpty() ? null : c.packages.get(0);
        }
        for (Package pac : c.packages) {
            if (id != null && !id.isEmpty() ? pac.id.equals(id) : pac.type.equals(type)) {
                return pac;
            }
        }
        return null;
    }

    /** A coupon fits the order when it is valid now and the order's cost reaches its threshold. */
    private static boolean fits(com.google.gson.JsonObject coupon, Order order) {
        long now = System.currentTimeMillis() / 1000;
        return number(coupon.get("threshold_amount").getAsString()) <= order.cost
                && number(coupon.get("valid_time_start").getAsString()) <= now
                && now <= number(coupon.get("valid_time_end").getAsString());
    }

    private static double redPacket(Order order) {
        return Math.max(1, Math.round((order.cost - order.discount) * 10) / 100.0);
    }

    private static Map<String, Object> reward(String type, String unit, String value, String desc) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("type", type);
        reward.put("unit", unit);
        reward.put("value", value);
        reward.put("type_desc", desc);
        reward.put("num", 1);
        return reward;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private static String minutes(long seconds) {
        return seconds == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    private static String day(String seconds) {
        return new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.CHINA).format(new java.util.Date((long) number(seconds) * 1000));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        return new ArrayList<>(all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size())));
    }

    private Map<String, Object> orderDetail(Order order) {
        Car c = cars.get(order.carId);
        Outlet o = outlets.get(order.outletId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_sn", order.orderSn);
        d.put("user_id", order.userId);
        d.put("user_name", nicknames.apply(order.userId));
        d.put("user_mobile", mobiles.apply(order.userId));
        d.put("car_unique_id", c.id);
        d.put("car_license_plate", c.plate);
        d.put("car_brand", c.brand);
        d.put("car_model", c.model);
        d.put("car_address", o == null ? "" : o.address);
        if (order.returnedAt != null) {
            Map<String, Object> lot = new LinkedHashMap<>();
            lot.put("parking_id", order.returnedAt.id);
            lot.put("parking_lot_name", order.returnedAt.name);
            lot.put("parking_lot_address", order.returnedAt.address);
            d.put("return_car_parking_lot", Map.of("count", 1, "parking_lot", List.of(lot)));
        }
        d.put("group_name", c.groupNum == null ? "" : groupNames.apply(c.groupNum));
        d.put("car_latitude", "" + position(c)[0]);
        d.put("car_longitude", "" + position(c)[1]);
        d.put("soc", "" + c.soc);
        d.put("soc_return", "" + c.soc);
        d.put("mileage_surplus", c.mileage);
        d.put("supplier_no", c.protocol);
        d.put("bluetooth_id", c.bluetoothName);
        d.put("bluetooth_pwd", "0000");
        d.put("car_rent_type", c.groupNum == null ? "standard" : "PersonalRent");
        d.put("order_type", orderType(order));
        d.put("order_status", order.status);
        d.put("order_status_desc", order.cancelled ? "已取消" : order.paid ? "已完成" : "1".equals(order.status) ? "待支付" : "进行中");
        d.put("create_time", minutes(order.createTime));
        d.put("scheduled_return_time", minutes(order.returnTime));
        d.put("discount_amount", money(order.discount));
        d.put("pay_amount", money(order.cost - order.discount));
        d.put("pay_status", order.paid ? 1 : 0);
        d.put("pick_up_time", "" + order.pickUpTime);
        d.put("use_time_countdown", "" + Math.max(0, order.createTime + 900 - System.currentTimeMillis() / 1000)); // of the 15 minutes to pick up from the booking
        d.put("package_name", order.pac);
        d.put("cost", String.format(java.util.Locale.US, "%.2f", order.cancelled ? 0 : "1".equals(order.status) ? order.cost : cost(order)));
        d.put("report_condition", order.conditionReports.isEmpty() ? 0 : 1);
        d.put("return_address_num", returnPlaces(c).size());
        return d;
    }

    private Map<String, Object> carItem(Car c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("rent_type", c.groupNum == null ? "TimeSharing" : "PersonalRent");
        item.put("red_packet_car", c.redPacket ? 1 : 0);
        item.put("penalty_pirce", c.penaltyPrice);
        item.put("use_car_apply_num", 0);
        item.put("charge_status", charging(c) ? 1 : 0);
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

    /** The parking_fee paths (submit_before, submit, detail) of a trip (null: none), paid or not, and its claim. */
    static Map<String, Object> parkingFee(String path, ParkingClaim trip, boolean paid, Map<String, String> p) {
        if (path.endsWith("/detail")) {
            if (trip == null || trip.parkingFee == null) {
                return envelope(1, "暂无停车费报销", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", p.get("order_sn"));
            data.put("order_sn", p.get("order_sn"));
            data.put("parking_amount", trip.parkingFee);
            data.put("create_time", "" + trip.parkingClaimTime);
            data.put("audit_time", "0");
            data.put("audit_status", 0);
            data.put("audit_status_desc", "审核中");
            // each receipt where the storage keeps it (oss/get_upload_file_object's bucket and the form's Invoice folder)
            List<String> images = new ArrayList<>();
            for (String name : trip.parkingReceipts.split(",")) {
                images.add(System.getProperty("app.oss_endpoint", "") + "/app/Invoice/" + trip.parkingClaimant + "/" + name);
            }
            data.put("images", images);
            return envelope(0, "", data);
        }
        if (!paid) {
            return envelope(1, "订单未支付", null);
        }
        if (trip.parkingFee != null) {
            return envelope(-302, "您已提交过停车费报销", null);
        }
        if (path.endsWith("/submit_before")) {
            return envelope(0, "", null);
        }
        String receipts = p.get("images[]");
        if (receipts == null || receipts.isEmpty() || number(p.get("cost")) <= 0) {
            return envelope(1, "请填写金额并上传发票", null);
        }
        trip.parkingFee = p.get("cost");
        trip.parkingReceipts = receipts;
        trip.parkingClaimant = p.get("user_id");
        trip.parkingClaimTime = System.currentTimeMillis() / 1000;
        return envelope(0, "提交成功", null);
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
