package com.fenrovex.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's enterprise, driver task, charging and long/short rent routes
 * (/api/v3/user_enterprise, enterprise_coop_apply, enterprise_use_car, the enterprise order of
 * rent_car_order, user_task, task_order, charge_station, long_short_order, long_rent_apply,
 * long_order). The backend runs the enterprises, the task fleet, the charging piles and the
 * long-rent contracts, so it is not rebuilt: these routes answer the app's calls from the request
 * and a small in-memory state per user (the user every request's token names), in the shapes the
 * app's beans parse. What outside parties decide is a test's own call: an enterprise admin
 * approves a member ({@link #approveEnterprise}) or a car use ({@link #approveUseCar}), the
 * backend's staff turn a long-rent application into an order with a contract ({@link
 * #signLongOrder}), a charge runs until the pile is stopped or a test ends it ({@link
 * #finishCharge}). Payments stay unpaid: paying from the wallet needs a wallet balance a test set
 * ({@link #setWallet}), an enterprise pays its members' trips from its balance (none unless a test
 * sets one, {@link #setEnterpriseBalance}), the WeChat/Alipay parameters of a long order's bill start a
 * payment that never completes, and a short order's WeChat/Alipay payment is a pay order of the account
 * part's ({@link #payOrders}) that reads paid only once a test's own call pays it (AccountRoutes.markPaid).
 * <p>
 * Registered on D's backend stand-in with {@link #register}. The home notice (Index_notice/
 * get_index_notice), a car's detail (car/car_detail_info), an outlet's cars
 * (car_list/get_parking_lot_cars), the home map's outlets (car_list/car_list_map) and the return
 * check (return_car/return_car_check) are the rental routes' paths: for enterprise outlets and
 * cars, the enterprise tab and task orders they take {@link #noticeParts} and {@link #rentalPaths}
 * (the start: RentalRoutes.noticeParts, and rentalPaths mounted before RentalRoutes); a task car's
 * state is the car-command stand-in's ({@link #carStates}). An approved application's order is its
 * trip on the rental routes' paths too (rentalPaths), which a pick-up reported by the car-command
 * stand-in starts ({@link #pickUpCar}) and My trips lists ({@link #trips}, RentalRoutes.tripParts).
 */
public class EnterpriseTaskChargingRentRoutes {

    private static final String P = "/api/v3/";

    private final BackendStub backend;
    /** A user's nickname and phone as the account keeps them (AppMain wires the account part's). */
    public java.util.function.Function<String, String> nicknames = userId -> "", mobiles = userId -> "";

    // ---- enterprise
    static class Enterprise {
        String id, number, name, admin, adminMobile, organization;
        String limit = "5000", balance = "0";
    }

    static class Membership {
        String number;
        /** 0 applied and waiting for the admin, 2 a member */
        volatile int status;
    }

    static class EnterpriseCar {
        String id, plate, brand, model, outletId, carriage = "三", seat = "5", hourPrice, electricityPrice = "1.5";
    }

    static class EnterpriseOrder extends RentalRoutes.ParkingClaim {
        String orderSn, userId, carId, useType, start, end, desc;
        /** the outlet the car stood at when applied for (its pick-up), and the one it was returned at */
        String outletId, returnOutletId;
        /** untreated, approval, refuse */
        String audit = "untreated";
        /** 0 waiting / approved, 1 picked up, 2 returned (to pay), 3 paid, -1 cancelled: the home notice's and My trips' order_status_customize */
        int status;
        boolean shown = true;
        long createTime, pickUpTime, returnTime;
        /** when the admin approved it (the applications' clock) */
        long approvedAt;
        /** the reservation_type it was made with: 1 to use at once (no start), 2 booked for its start */
        int reservationType;
        /** the car condition reports sent for the trip */
        int conditionReports;
    }

    // read without this part's lock by the account part's base_info (which holds its own lock)
    private final Map<String, Enterprise> enterprises = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Membership> memberships = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, EnterpriseCar> enterpriseCars = new LinkedHashMap<>();
    private final Map<String, Place> enterpriseOutlets = new LinkedHashMap<>();
    private final Map<String, EnterpriseOrder> enterpriseOrders = new LinkedHashMap<>();
    /** the pictures of the home's enterprise guide (URLs) the operator shows a user outside any enterprise: none unless set */
    public final List<String> enterpriseGuide = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** the company sign-ups (create_coop_apply) received, their fields */
    public final List<Map<String, String>> coopApplies = new ArrayList<>();

    // ---- tasks
    static class Task {
        String id, type, typeDesc, carId, plate, targetAddress, content;
        /** where the car stands when the task is given, and where the task takes it (the return place) */
        double lat, lng, targetLat, targetLng;
        String xiangMoney = "10", score = "2", contribution = "5";
        /** 0 open, 1 claimed, 2 finished, 3 failed, -1 cancelled */
        int status;
        String userId, orderSn;
        long pickTime, endTime;
        final List<Map<String, Object>> audits = new ArrayList<>();
        final List<String> photos = new ArrayList<>();
    }

    private final Map<String, Task> tasks = new LinkedHashMap<>();

    /** A finished task's reward reaches the driver's account: credit score and contribution, with its reason. */
    public interface TaskRewarded {
        void rewarded(String userId, int score, int contribution, String reason);
    }

    /** AppMain wires the account part's (AccountRoutes.changeMembership). */
    public TaskRewarded onTaskRewarded = (userId, score, contribution, reason) -> { };
    /** The cars' own state (position, gear, doors, lights) as the car-command stand-in holds it. */
    public CarCommandServer carStates;

    // ---- charging
    static class Station {
        String id, operatorId, name, address;
        double lat, lng;
        final List<String> connectors = new ArrayList<>();
        /** the station's pictures, by their path in the storage stand-in: none unless set */
        final List<String> pictures = new ArrayList<>();
    }

    static class Connector {
        String id, stationId, operatorId, name, qr;
        boolean fast;
        boolean busy;
    }

    static class ChargeOrder {
        String seq, userId, connectorId;
        /** 2 charging, 4 finished */
        int status = 2;
        int payStatus;
        long start, end;
        /** the car's battery when the charge began, % */
        int startSoc = 20;
    }

    private final Map<String, String> operators = new LinkedHashMap<>();
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final Map<String, Connector> connectors = new LinkedHashMap<>();
    private final Map<String, ChargeOrder> chargeOrders = new LinkedHashMap<>();
    static final BigDecimal ELECTRICITY_PRICE = new BigDecimal("1.20");
    static final BigDecimal SERVICE_PRICE = new BigDecimal("0.80");
    /** the price periods of a day (China time): the hour each begins, the electricity and service prices */
    static final int[] PERIOD_START = {0, 8};
    static final BigDecimal[][] PERIOD_PRICE = {{new BigDecimal("0.80"), new BigDecimal("0.60")}, {ELECTRICITY_PRICE, SERVICE_PRICE}};
    /** a car's battery, kWh */
    static final double BATTERY_KWH = 60;

    /** An outlet: its name, address and place (WGS-84). */
    static class Place {
        String name, address;
        double lat, lng;

        Place(String name, String address, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    // ---- long/short rent
    static class CarType {
        String id, city, brand, model, engine = "纯电动", carriage = "三", seat = "5";
        String dayPrice, monthPrice, franchiseeId = "1";
    }

    static class RentOrder {
        String orderSn, userId, typeId, kind, outletId;
        long pickUp, returnTime;
        int months;
        BigDecimal cost;
        /** short: 0 to pay, 3 paid, -1 cancelled. long: 0 contract to confirm, 1 to pick up, -1 cancelled */
        int status;
        int payStatus;
        String contractSn;
        boolean contractConfirmed;
        /** a short order's WeChat and Alipay payments, by their pay_order_sn */
        final List<String> paySns = new ArrayList<>();
        final List<String> cars = new ArrayList<>();
        final Map<String, Boolean> billsPaid = new LinkedHashMap<>();
    }

    private final Map<String, CarType> carTypes = new LinkedHashMap<>();
    private final Map<String, Place> rentOutlets = new LinkedHashMap<>();
    private final Map<String, RentOrder> rentOrders = new LinkedHashMap<>();
    private final Map<String, BigDecimal> wallets = new LinkedHashMap<>();
    /** A user's wallet, its setting and a payment from it (the account part's balance); this part's own when that is not served. */
    public java.util.function.Function<String, BigDecimal> walletOf = u -> wallets.getOrDefault(u, BigDecimal.ZERO);
    public java.util.function.BiConsumer<String, BigDecimal> setWalletOf = wallets::put;
    public AccountRoutes.Move moveWallet = (u, amount, desc) -> wallets.merge(u, amount, BigDecimal::add);

    /** A WeChat or Alipay payment of an amount: its pay parameters, with its pay_order_sn. */
    public interface PayOrders {
        com.google.gson.JsonObject start(String userId, BigDecimal amount, boolean alipay);
    }

    /** A short order's WeChat or Alipay payment and whether it is paid: the account part's pay orders (AppMain wires them); none when that is not served. */
    public PayOrders payOrders = (u, amount, alipay) -> {
        throw new BackendStub.Failure(1, "暂不支持在线支付");
    };
    public java.util.function.Predicate<String> paid = paySn -> false;
    private int serial = 1;
    /** seconds that the clock of the applications' pick-up is ahead of the real one (a test's own call lets time pass) */
    private long secondsAhead;
    /** how long before its start an application's car may be picked up (enterprise_order_in_advance_time), and so how long for */
    private static final long PICK_UP_ADVANCE = 1800;

    public EnterpriseTaskChargingRentRoutes(BackendStub backend) {
        this.backend = backend;
    }

    // ---- the state a test sets up, and the outside parties' decisions

    public synchronized void addEnterprise(String number, String name, String admin) {
        Enterprise e = new Enterprise();
        e.id = String.valueOf(enterprises.size() + 1);
        e.number = number;
        e.name = name;
        e.admin = admin;
        e.adminMobile = "13900000000";
        e.organization = "";
        enterprises.put(number, e);
    }

    /** The enterprise's admin accepts the user's application. */
    public synchronized void approveEnterprise(String userId) {
        membership(userId).status = 2;
    }

    /** The user's certification for the account's base_info: {status (-1 none, 0 waiting, 2 member), number, name}. */
    public String[] enterpriseAuth(String userId) {
        Membership m = memberships.get(userId);
        return m == null ? new String[]{"-1", "", ""} : new String[]{String.valueOf(m.status), m.number, enterprises.get(m.number).name};
    }

    public synchronized void addEnterpriseCar(String carId, String plate, String outletId, String hourPrice) {
        EnterpriseCar car = new EnterpriseCar();
        car.id = carId;
        car.plate = plate;
        car.hourPrice = hourPrice;
        car.brand = "比亚迪";
        car.model = "e5";
        car.outletId = outletId;
        enterpriseCars.put(carId, car);
    }

    public synchronized void addEnterpriseOutlet(String id, String name, String address, double lat, double lng) {
        enterpriseOutlets.put(id, new Place(name, address, lat, lng));
    }

    /** The admin approves an application to use a car (its order). */
    public synchronized void approveUseCar(String orderSn) {
        EnterpriseOrder o = enterpriseOrder(orderSn);
        o.audit = "approval";
        o.approvedAt = now() + secondsAhead;
    }

    /** Lets the applications' clock run ahead (their pick-up times come). */
    public synchronized void passSeconds(long seconds) {
        secondsAhead += seconds;
    }

    public synchronized String enterpriseOrderOf(String userId) {
        for (EnterpriseOrder o : enterpriseOrders.values()) {
            if (o.userId.equals(userId)) {
                return o.orderSn;
            }
        }
        return null;
    }

    /** A task on the car at (lat, lng) that takes it to the place named targetAddress at (targetLat, targetLng). */
    public synchronized void addTask(String id, String type, String typeDesc, String carId, String plate,
                                     double lat, double lng, String targetAddress, double targetLat, double targetLng) {
        Task t = new Task();
        t.id = id;
        t.type = type;
        t.typeDesc = typeDesc;
        t.carId = carId;
        t.plate = plate;
        t.lat = lat;
        t.lng = lng;
        t.targetAddress = targetAddress;
        t.targetLat = targetLat;
        t.targetLng = targetLng;
        t.content = "将车辆开到充电站充满电后还回网点";
        tasks.put(id, t);
    }

    /** The task's state: 0 open, 1 claimed, 2 finished, 3 failed, -1 cancelled. */
    public synchronized int taskStatus(String id) {
        return tasks.get(id).status;
    }

    /** The task's audit handles a reported problem: 1 passed, 2 failed (as TaskDrivingActivity reads it). */
    public synchronized void auditProblem(String taskId, int status) {
        for (Map<String, Object> audit : tasks.get(taskId).audits) {
            audit.put("status", status);
        }
    }

    public synchronized void addStation(String id, String operatorId, String operatorName, String name,
                                        double lat, double lng) {
        operators.put(operatorId, operatorName);
        Station s = new Station();
        s.id = id;
        s.operatorId = operatorId;
        s.name = name;
        s.address = name + "地面停车场";
        s.lat = lat;
        s.lng = lng;
        stations.put(id, s);
    }

    /**
     * A picture of the station: a plain one of the colour given (rgb, 960×540 JPEG), put into the
     * storage stand-in; the station's info names it there, after the pictures given before.
     */
    public synchronized void addStationPicture(String stationId, int rgb) {
        Station s = stations.get(stationId);
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(960, 540, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 960, 540);
        g.dispose();
        String path = "station/" + stationId + "/" + (s.pictures.size() + 1) + ".jpg";
        backend.uploads.put(path, encoded(picture, "jpg"));
        s.pictures.add(path);
    }

    public synchronized void addConnector(String stationId, String connectorId, String name, boolean fast, String qr) {
        Station s = stations.get(stationId);
        Connector c = new Connector();
        c.id = connectorId;
        c.stationId = stationId;
        c.operatorId = s.operatorId;
        c.name = name;
        c.fast = fast;
        c.qr = qr;
        connectors.put(connectorId, c);
        s.connectors.add(connectorId);
    }

    /** The charges a user started, newest last. */
    public synchronized List<String> chargeOrders(String userId) {
        List<String> seqs = new ArrayList<>();
        for (ChargeOrder o : chargeOrders.values()) {
            if (o.userId.equals(userId)) {
                seqs.add(o.seq);
            }
        }
        return seqs;
    }

    public synchronized int chargeStatus(String seq) {
        return chargeOrders.get(seq).status;
    }

    public synchronized boolean chargePaid(String seq) {
        return chargeOrders.get(seq).payStatus == 1;
    }

    /** The pile's record of when a charge began (epoch seconds), as for a charge begun before. */
    public synchronized void chargeBegan(String seq, long start) {
        chargeOrders.get(seq).start = start;
    }

    /** The pile ends a charge on its own (the car is full). */
    public synchronized void finishCharge(String seq) {
        ChargeOrder o = chargeOrders.get(seq);
        o.status = 4;
        o.end = now();
        connectors.get(o.connectorId).busy = false;
    }

    /** The money in a user's wallet that payments from the wallet take. */
    public synchronized void setWallet(String userId, String amount) {
        setWalletOf.accept(userId, new BigDecimal(amount));
    }

    public synchronized String wallet(String userId) {
        return walletOf.apply(userId).toPlainString();
    }

    public synchronized void addCarType(String id, String city, String brand, String model, String dayPrice,
                                        String monthPrice) {
        CarType c = new CarType();
        c.id = id;
        c.city = city;
        c.brand = brand;
        c.model = model;
        c.dayPrice = dayPrice;
        c.monthPrice = monthPrice;
        carTypes.put(id, c);
    }

    public synchronized void addRentOutlet(String id, String name, String address, double lat, double lng) {
        rentOutlets.put(id, new Place(name, address, lat, lng));
    }

    /** The orders and applications of a user, in order. */
    public synchronized List<String> rentOrders(String userId) {
        List<String> sns = new ArrayList<>();
        for (RentOrder o : rentOrders.values()) {
            if (o.userId.equals(userId)) {
                sns.add(o.orderSn);
            }
        }
        return sns;
    }

    public synchronized int rentOrderStatus(String orderSn) {
        return rentOrders.get(orderSn).status;
    }

    /**
     * The backend's staff make a long-rent application into an order: a contract for the user to
     * confirm, the cars (plates given) and a bill per month per car; returns the contract's number.
     * The contract's document (a one-page PDF) and its scanned page (a PNG) go to the storage
     * stand-in, where the order's detail and the contract's attachments name them.
     */
    public synchronized String signLongOrder(String orderSn, String... plates) {
        RentOrder o = rentOrders.get(orderSn);
        o.contractSn = "HT" + orderSn;
        for (String plate : plates) {
            o.cars.add(plate);
            for (int m = 1; m <= o.months; m++) {
                o.billsPaid.put(plate + "#" + m, false);
            }
        }
        CarType c = carTypes.get(o.typeId);
        backend.uploads.put(contractFile(o, "rental.pdf"), contractPdf("Rental contract " + o.contractSn,
                "Order " + o.orderSn, "Cars: " + o.cars.size() + ", " + o.months + " months", "Monthly rent: " + c.monthPrice));
        backend.uploads.put(contractFile(o, "page1.png"), scannedPage());
        return o.contractSn;
    }

    /** Where the storage keeps a file of the order's contract. */
    private static String contractFile(RentOrder o, String name) {
        return "contract/" + o.contractSn + "/" + name;
    }

    /** A one-page PDF with the lines of text given (plain ASCII), its cross-reference table counted out. */
    static byte[] contractPdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 760 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") Tj 0 -24 Td");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A scanned page: white paper, grey lines of text and the red seal. */
    private static byte[] scannedPage() {
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(210, 297, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = page.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 210, 297);
        g.setColor(java.awt.Color.GRAY);
        for (int y = 30; y < 220; y += 14) {
            g.fillRect(20, y, 170, 4);
        }
        g.setColor(java.awt.Color.RED);
        g.drawOval(130, 230, 50, 50);
        g.dispose();
        return encoded(page, "png");
    }

    /** The picture's file in the format given ("png", "jpg"). */
    private static byte[] encoded(java.awt.image.BufferedImage picture, String format) {
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, format, file);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return file.toByteArray();
    }

    public synchronized boolean contractConfirmed(String orderSn) {
        return rentOrders.get(orderSn).contractConfirmed;
    }

    public synchronized boolean billPaid(String orderSn, String plate, int month) {
        return rentOrders.get(orderSn).billsPaid.get(plate + "#" + month);
    }

    // ---- the home notice, enterprise car detail and outlet, for the rental routes

    /** This part's entries of a user's home notice: order, charge_order, short_order, unfinish_task_order. */
    public synchronized Map<String, Object> noticeParts(String userId) {
        Map<String, Object> notice = new LinkedHashMap<>();
        if (userId == null) {
            return notice;
        }
        EnterpriseOrder application = application(userId);
        if (application != null) {
            notice.put("order", enterpriseOrderJson(application));
        }
        for (ChargeOrder o : chargeOrders.values()) {
            if (o.userId.equals(userId) && (o.status == 2 || o.payStatus == 0)) {
                notice.put("charge_order", obj("StartChargeSeq", o.seq, "StartChargeSeqStat", o.status,
                        "pay_status", o.payStatus, "desc", o.status == 2 ? "充电中" : "充电订单待支付", "sort_key", 2));
            }
        }
        for (RentOrder o : rentOrders.values()) {
            if (o.userId.equals(userId) && "short_rent".equals(o.kind) && o.status >= 0) {
                notice.put("short_order", obj("order_sn", o.orderSn, "order_type", "ShortOrder",
                        "order_status", o.status, "order_status_customize", o.status == 0 ? 4 : 5,
                        "pay_status", payStatus(o), "desc", "短租订单", "sort_key", 3, "cancel_need_show", 0));
            }
        }
        List<String> open = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (userId.equals(t.userId) && t.status == 1) {
                notice.put("unfinish_task_order", obj("order_sn", t.orderSn, "desc", "任务进行中", "sort_key", 4));
            } else if (t.status == 0) {
                open.add(t.id);
            }
        }
        // tasks no one has claimed, while the user runs none
        if (!open.isEmpty() && !notice.containsKey("unfinish_task_order")) {
            notice.put("unreceive_task", obj("task_id", open.get(0), "desc", "有" + open.size() + "个任务待领取", "sort_key", 5));
        }
        return notice;
    }

    /**
     * The rental routes' paths where they name this part's outlets, cars and orders (a BackendStub
     * part, mounted before RentalRoutes): an enterprise outlet's cars, an enterprise car's detail,
     * state and return outlets, the home map's enterprise tab (is_enterprise 1), an application's
     * trip and the return check of a task order's car, the whole reply; null for the rest, which
     * the rental routes answer.
     */
    public Object rentalPaths(String path, Map<String, String> params) {
        try {
            Object trip = trip(path, params);
            if (trip != null) {
                return trip;
            }
            Object data = null;
            if (path.equals(P + "car_list/get_parking_lot_cars") && isEnterpriseOutlet(params.get("parking_lot_id"))) {
                data = enterpriseOutlet(params);
            } else if (path.equals(P + "car/get_car_real_info") && enterpriseCars.containsKey(params.getOrDefault("car_unique_id", ""))) {
                CarCommandServer.Car state = carStates == null ? null : carStates.car(params.get("car_unique_id"));
                data = obj("charge_status", state != null && state.charging ? "1" : "0", "network_status", state != null ? "1" : "0");
            } else if (path.equals(P + "parking_lot/get_parking_lot_by_car_unique_id") && enterpriseCars.containsKey(params.getOrDefault("car_unique_id", ""))) {
                data = returnOutlets();
            } else if (path.equals(P + "parking_lot/get_parking_lot_limit_data") && isEnterpriseOutlet(params.get("parking_lot_id"))) {
                data = obj("limit_parking", "0", "remain_free_parking_num", "0", "remain_charge_parking_num", "0", "parking_money", "0");
            } else if (path.equals(P + "car/car_detail_info")) {
                data = enterpriseCar(params.getOrDefault("car_unique_id", ""));
            } else if (path.equals(P + "car_list/car_list_map") && "1".equals(params.get("is_enterprise"))) {
                data = outletPoints(params, backend.userOf(params.get("token")));
            } else if (path.equals(P + "return_car/return_car_check")) {
                data = taskCarReturnCheck(params);
            }
            return data == null ? null : obj("result", 0, "msg", "", "data", data);
        } catch (BackendStub.Failure f) {
            return obj("result", f.result, "msg", f.getMessage(), "data", f.data);
        }
    }

    /**
     * An application's trip on the rental routes' paths (its order's detail, condition reports, the
     * return check and the return, the cost, coupons and payment, the paid trip's summary and parking
     * fee claim, as the rental routes answer a rental trip's), the whole reply; null
     * for another path or an order that is not the user's application. The car is picked up
     * through the car-command stand-in ({@link #pickUpCar}) and returned at an enterprise outlet
     * (within 150 m); the trip costs the car's hourly price for each minute begun. The enterprise
     * pays from its balance (enterprise_pay 1: -67 once the user is no longer its member, -66 when
     * its balance falls short), the user from the wallet; no coupon takes an enterprise order.
     */
    private synchronized Map<String, Object> trip(String path, Map<String, String> params) {
        EnterpriseOrder o = enterpriseOrders.get(params.getOrDefault("order_sn", ""));
        if (o == null || !o.userId.equals(backend.userOf(params.getOrDefault("token", "")))) {
            return null;
        }
        EnterpriseCar car = enterpriseCars.get(o.carId);
        CarCommandServer.Car state = carStates == null ? null : carStates.car(car.id);
        Place outlet = enterpriseOutlets.get(car.outletId);
        String msg = "";
        Object data = null;
        switch (path.substring(P.length())) {
            case "Rent_car_order_detail/rent_order_static_detail":
            case "Rent_car_order_detail/rent_order_dynamic_detail":
            case "Rent_car_order_detail/order_cost_detail":
                data = obj("order_sn", o.orderSn, "user_id", o.userId, "car_unique_id", car.id, "car_license_plate", car.plate,
                        "car_brand", car.brand, "car_model", car.model, "car_main_picture", "", "car_address", enterpriseOutlets.get(o.outletId).address,
                        "user_name", nicknames.apply(o.userId), "user_mobile", mobiles.apply(o.userId), "return_car_parking_lot", o.returnOutletId == null ? null
                                : obj("count", 1, "parking_lot", list(obj("parking_id", o.returnOutletId, "parking_lot_name", enterpriseOutlets.get(o.returnOutletId).name))),
                        "car_latitude", String.valueOf(state == null ? outlet.lat : state.latitude),
                        "car_longitude", String.valueOf(state == null ? outlet.lng : state.longitude),
                        "soc", "80", "soc_return", "80", "mileage_surplus", "260", "supplier_no", "1376920001",
                        "bluetooth_id", "BT" + car.id, "bluetooth_pwd", "0000", "car_rent_type", "standard",
                        "order_type", "business".equals(o.useType) ? "EnterpriseBusinessOrder" : "EnterprisePersonalOrder",
                        "order_status", o.status >= 2 ? "1" : "0", "order_status_desc", statusDesc(o), "pay_status", o.status == 3 ? 1 : 0,
                        "create_time", minutes(o.createTime), "scheduled_return_time", minutes(o.returnTime),
                        "pick_up_time", String.valueOf(o.pickUpTime), "use_time_countdown", String.valueOf(pickUpLeft(o)), "cost", cost(o).toPlainString(),
                        "report_condition", o.conditionReports == 0 ? 0 : 1, "return_address_num", enterpriseOutlets.size());
                break;
            case "return_car/return_car_check":
            case "return_car/return_car_by_renter":
                if (o.status != 1) {
                    throw new BackendStub.Failure(1, "订单不存在");
                }
                if (state == null) {
                    throw new BackendStub.Failure(1, "车辆不在线，请稍后再试");
                }
                String at = null;
                for (Map.Entry<String, Place> e : enterpriseOutlets.entrySet()) {
                    at = distanceKm(state.latitude, state.longitude, e.getValue().lat, e.getValue().lng) <= 0.15 ? e.getKey() : at;
                }
                if (path.endsWith("return_car_check")) {
                    data = obj("in_parking_lot", at != null ? "1" : "0", "gear_p", "P".equals(state.gear) ? "1" : "0",
                            "door_off", state.doorOpen ? "0" : "1", "light_off", state.lightsOn ? "0" : "1");
                } else if (at == null) {
                    throw new BackendStub.Failure(1, "请将车辆停入企业网点后还车");
                } else {
                    car.outletId = at;
                    o.returnOutletId = at;
                    o.returnTime = now();
                    o.status = 2;
                    msg = "还车成功";
                }
                break;
            case "car_condition/upload":
                if (params.getOrDefault("files[]", "").isEmpty()) {
                    throw new BackendStub.Failure(1, "请上传图片");
                }
                o.conditionReports++;
                msg = "车况上报成功";
                break;
            case "Coupon/get_coupon_by_order":
                data = obj("can_use_count", "0", "list", list());
                break;
            case "return_car/order_pay":
                if (o.status != 2) {
                    throw new BackendStub.Failure(3, o.status == 3 ? "订单已支付" : "订单状态已变化");
                }
                if ("1".equals(params.get("enterprise_pay"))) {
                    Membership m = memberships.get(o.userId);
                    if (m == null || m.status != 2) {
                        throw new BackendStub.Failure(-67, "您已不是该企业成员，企业无法支付");
                    }
                    Enterprise e = enterprises.get(m.number);
                    if (new BigDecimal(e.balance).compareTo(cost(o)) < 0) {
                        throw new BackendStub.Failure(-66, "企业账户余额不足");
                    }
                    e.balance = new BigDecimal(e.balance).subtract(cost(o)).toPlainString();
                } else {
                    takeFromWallet(o.userId, cost(o), "行程支付 " + car.plate);
                }
                o.status = 3;
                msg = "支付成功";
                break;
            case "consumption/get_pay_success_need_info":
                if (o.status != 3) {
                    throw new BackendStub.Failure(1, "订单未支付");
                }
                data = obj("title", "支付成功，本次行程" + cost(o) + "元", "red_packet_car", "0", "reward_info", list(),
                        "create_share_red_packet", 0, "car_condition_no", o.conditionReports == 0 ? "1" : "0",
                        "car_condition_msg", o.conditionReports == 0 ? "" : "您已上报过本次行程的车况");
                break;
            case "parking_fee/submit_before":
            case "parking_fee/submit":
            case "parking_fee/detail":
                return RentalRoutes.parkingFee(path, o, o.status == 3, params);
            default:
                return null;
        }
        return obj("result", 0, "msg", msg, "data", data);
    }

    /** The trip's cost: the car's hourly price for each minute begun from the pick-up to the return (or now); none before the pick-up. */
    private BigDecimal cost(EnterpriseOrder o) {
        long minutes = o.pickUpTime == 0 ? 0 : Math.max(1, ((o.returnTime != 0 ? o.returnTime : now()) - o.pickUpTime + 59) / 60);
        return new BigDecimal(enterpriseCars.get(o.carId).hourPrice).multiply(BigDecimal.valueOf(minutes))
                .divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
    }

    /** The car-command stand-in picked up the car: the trip of the user's application the notice carries starts, once its pick-up time has come. */
    public synchronized void pickUpCar(String carId, String userId) {
        EnterpriseOrder o = application(userId);
        if (o != null && o.carId.equals(carId) && o.status == 0 && canPickUp(o)) {
            o.status = 1;
            o.pickUpTime = now();
        }
    }

    /**
     * The user's application that the home's notice carries and 开锁取车 starts: one just cancelled (until the app
     * acknowledges it, which it does on the notice after a cancel), else the one in use (picked up, or returned and
     * unpaid), else one whose pick-up time has come, else the one to be picked up next; null for none.
     */
    private EnterpriseOrder application(String userId) {
        return enterpriseOrders.values().stream().filter(o -> o.userId.equals(userId) && o.shown && o.status != 3)
                .min(java.util.Comparator.comparingInt((EnterpriseOrder o) -> o.status == -1 ? 0 : o.status > 0 ? 1 : canPickUp(o) ? 2 : 3)
                        .thenComparingLong(this::pickUpBy)).orElse(null);
    }

    /** A user's applications as My trips' rows (RentalRoutes.tripParts). */
    public synchronized List<Map<String, Object>> trips(String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (EnterpriseOrder o : enterpriseOrders.values()) {
            if (o.userId.equals(userId)) {
                long end = o.returnTime != 0 ? o.returnTime : now();
                rows.add(obj("order_sn", o.orderSn, "order_status", o.status == 3 ? 4 : o.status == 2 ? 1 : Math.min(o.status, 0),
                        "order_status_customize", o.status, "order_status_desc", statusDesc(o), "cancel_need_show", 0, "pay_status", o.status == 3 ? 1 : 0, "cost", cost(o).toPlainString(),
                        "car_license_plate", enterpriseCars.get(o.carId).plate,
                        "order_type", "business".equals(o.useType) ? "EnterpriseBusinessOrder" : "EnterprisePersonalOrder",
                        "order_type_desc", "企业用车", "create_time_str", minutes(o.createTime),
                        "use_car_time_str", o.pickUpTime == 0 ? "" : (end - o.pickUpTime) / 60 + "分钟", "pick_up_time", o.pickUpTime));
            }
        }
        return rows;
    }

    private static String statusDesc(EnterpriseOrder o) {
        return o.status == -1 ? "已取消" : o.status == 3 ? "已完成" : o.status == 2 ? "待支付" : o.status == 1 ? "进行中"
                : "approval".equals(o.audit) ? "待取车" : "审核中";
    }

    /** Epoch seconds to the minute (yyyy-MM-dd HH:mm), as the rental routes give an order's times; "" for none. */
    private static String minutes(long seconds) {
        return seconds == 0 ? "" : time(String.valueOf(seconds)).substring(0, 16);
    }

    /** The balance of the enterprise with the number given, which its members' trips are paid from. */
    public synchronized void setEnterpriseBalance(String number, String balance) {
        enterprises.get(number).balance = balance;
    }

    /** Where an enterprise car is returned: the enterprise outlets, each with its area (a square of about 300 m around it). */
    private synchronized Map<String, Object> returnOutlets() {
        List<Object> outlets = new ArrayList<>();
        for (Map.Entry<String, Place> e : enterpriseOutlets.entrySet()) {
            Place p = e.getValue();
            List<Object> area = new ArrayList<>();
            for (double[] corner : new double[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) {
                area.add(obj("lat", String.valueOf(p.lat + corner[0] * 0.00135), "lng", String.valueOf(p.lng + corner[1] * 0.0016)));
            }
            outlets.add(obj("parking_id", e.getKey(), "parking_lot_name", p.name, "parking_lot_address", p.address,
                    "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lng), "status", "1", "img", list(), "points", area));
        }
        return obj("list", outlets, "group_return_car_distance", "0", "tips", "");
    }

    private synchronized boolean isEnterpriseOutlet(String id) {
        return enterpriseOutlets.containsKey(id);
    }

    /** A car's detail (car/car_detail_info) when it is an enterprise car, else null. */
    public synchronized Map<String, Object> enterpriseCar(String carId) {
        EnterpriseCar car = enterpriseCars.get(carId);
        if (car == null) {
            return null;
        }
        return obj("car_unique_id", car.id, "license_plate", car.plate, "brand", car.brand, "model", car.model,
                "carriage", car.carriage, "seat", car.seat, "soc", 80, "charge_status", 0, "mileage_surplus", "260",
                "starting_price", car.hourPrice, "electricity_prices", car.electricityPrice, "rlt_parking_lot_count", 1,
                "use_car_apply_num", bookings(car.id).size(), "main_picture", "");
    }

    /** An outlet's enterprise cars (car_list/get_parking_lot_cars with is_enterprise 1), its distance from (lat, lng) in m. */
    public synchronized Map<String, Object> enterpriseOutlet(Map<String, String> params) {
        String outletId = params.getOrDefault("parking_lot_id", "");
        Place outlet = enterpriseOutlets.get(outletId);
        if (outlet == null) {
            throw new BackendStub.Failure(1, "网点不存在");
        }
        List<Object> cars = new ArrayList<>();
        for (EnterpriseCar car : enterpriseCars.values()) {
            if (car.outletId.equals(outletId)) {
                cars.add(obj("car_unique_id", car.id, "license_plate", car.plate, "brand", car.brand, "rent_type", "LongRent",
                        "model", car.model, "carriage", car.carriage, "seat", car.seat, "starting_price", car.hourPrice,
                        "electricity_prices", car.electricityPrice, "main_picture", "", "charge_status", 0,
                        "soc", 80, "mileage_surplus", "260", "rlt_parking_lot_count", 1,
                        "use_car_apply_num", bookings(car.id).size(), "use_car_time_conflict", conflict(car.id, params) ? 1 : 0));
            }
        }
        return obj("id", outletId, "parking_lot_name", outlet.name, "parking_lot_address", outlet.address,
                "distance", String.valueOf(metres(params, outlet)), "latitude", String.valueOf(outlet.lat),
                "longitude", String.valueOf(outlet.lng), "car_list", cars, "car_list_count", cars.size());
    }

    /** The enterprise outlets with cars, nearest to the request's lat, lng first (the nearby list's enterprise tab). */
    public synchronized List<Map<String, Object>> outletsWithCars(Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : enterpriseOutlets.keySet()) {
            Map<String, String> one = new LinkedHashMap<>(params);
            one.put("parking_lot_id", id);
            Map<String, Object> outlet = enterpriseOutlet(one);
            if (!((List<?>) outlet.get("car_list")).isEmpty()) {
                list.add(outlet);
            }
        }
        list.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("distance")), Long.parseLong((String) b.get("distance"))));
        return list;
    }

    /**
     * The enterprise outlets within the request's distance (m, at least 1 km) as the map's points,
     * with their cars' count, for a member of an enterprise. Anyone else is refused with the
     * enterprise guide's pictures ({@link #enterpriseGuide}) in data.imgs, the tab's status in the
     * result: 6101 bound to none (the app opens the same form for 6101 and 6102; no state here
     * tells a 6102), 6103 an application waiting for the admin.
     */
    private synchronized Map<String, Object> outletPoints(Map<String, String> params, String userId) {
        Membership m = userId == null ? null : memberships.get(userId);
        if (m == null || m.status != 2) {
            throw new BackendStub.Failure(m == null ? 6101 : 6103, m == null ? "您还未绑定企业" : "企业审核中",
                    obj("imgs", new ArrayList<>(enterpriseGuide)));
        }
        double distance = params.containsKey("distance") ? Double.parseDouble(params.get("distance")) : 5000;
        List<Object> points = new ArrayList<>();
        for (Map.Entry<String, Place> e : enterpriseOutlets.entrySet()) {
            Place p = e.getValue();
            if (metres(params, p) <= Math.max(distance, 1000)) {
                long cars = enterpriseCars.values().stream().filter(c -> c.outletId.equals(e.getKey())).count();
                points.add(obj("parking_id", e.getKey(), "parking_lot_name", p.name, "parking_lot_address", p.address,
                        "car_list_count", cars, "car_num", cars, "latitude", p.lat, "longitude", p.lng, "is_remind", 0));
            }
        }
        return obj("count", points.size(), "list", points);
    }

    /** The distance in whole metres from the request's lat, lng to the place. */
    private static long metres(Map<String, String> params, Place place) {
        return Math.round(1000 * distanceKm(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng")),
                place.lat, place.lng));
    }

    // ---- registration

    public void register() {
        // enterprise certification
        route("user_enterprise/enterprise_auth_apply", this::enterpriseAuthApply);
        route("user_enterprise/cancel_enterprise_auth_apply", this::cancelEnterpriseAuthApply);
        route("user_enterprise/sign_out_enterprise", this::signOutEnterprise);
        route("user_enterprise/get_auth_enterprise", this::getAuthEnterprise);
        // company sign-up
        route("enterprise_coop_apply/get_coop_apply_business_type", r -> obj("list", list(
                obj("key", 0, "value", "其他"), obj("key", 1, "value", "员工通勤"), obj("key", 2, "value", "公务用车"))));
        route("enterprise_coop_apply/create_coop_apply", this::createCoopApply);
        // enterprise car use
        route("enterprise_use_car/enterprise_rent_car_order_cause", r -> obj(
                "enterprise_rent_car_order_cause", list(obj("id", 1, "desc", "拜访客户"), obj("id", 2, "desc", "外出办事")),
                "enterprise_rent_car_order_private_cause", list(obj("id", 3, "desc", "上下班"))));
        route("enterprise_use_car/get_car_all_apply", this::getCarAllApply);
        route("enterprise_use_car/update_approval_display", this::updateApprovalDisplay);
        route("rent_car_order/create_enterprise_order", this::createEnterpriseOrder);
        route("rent_car_order/update_need_display_status", this::updateNeedDisplayStatus);
        route("rent_car_order/cancel_order_manual_detail", r -> obj("title", "企业用车订单取消后，本次用车申请失效",
                "title_red_number", "", "type", list(obj("id", "1", "desc", "行程有变"), obj("id", "2", "desc", "不想用车了"))));
        route("rent_car_order/cancel_order_manual", this::cancelEnterpriseOrder);
        // tasks
        route("user_task/get_task_list_by_pos", this::tasksNearby);
        route("user_task/get_task_list_by_status", this::tasksByStatus);
        route("user_task/task_detail", this::taskDetail);
        route("user_task/receive_task", this::receiveTask);
        route("user_task/unusual_detail", this::unusualDetail);
        route("user_task/unusual_apply", this::unusualApply);
        route("user_task/dispatch_task_photo", this::dispatchTaskPhoto);
        route("user_task/task_record_detail", r -> obj("id", r.param("id")));
        route("task_order/task_order_detail", this::taskOrderDetail);
        route("task_order/finish_charge_task", this::finishChargeTask);
        route("task_order/return_car", this::returnTaskCar);
        route("task_order/cost", this::taskOrderCost);
        route("task_order/cancel_order", this::cancelTaskOrder);
        // charging
        route("charge_station/get_charge_operators", this::chargeOperators);
        route("charge_station/get_stations_list", this::stationsList);
        route("charge_station/get_station_info", this::stationInfo);
        route("charge_station/get_connectors_by_station", this::connectorsByStation);
        route("charge_station/query_equip_business_policy", r -> pileInfo(connector(r.param("ConnectorID"))));
        route("charge_station/qr_code_string_parsing", this::parseQr);
        route("charge_station/query_start_charge", this::startCharge);
        route("charge_station/query_equip_charge_status", this::chargeStatus);
        route("charge_station/query_stop_charge", this::stopCharge);
        route("charge_station/get_charge_order", this::chargeOrder);
        route("charge_station/pay_charge_order", this::payChargeOrder);
        route("charge_station/get_user_charge_order", this::userChargeOrders);
        route("charge_station/get_unpaid_charge_orders", this::unpaidChargeOrders);
        // long/short rent
        route("long_short_order/get_long_short_car_list", this::carTypeList);
        route("long_short_order/get_long_short_car_detail", this::carTypeDetail);
        route("long_short_order/get_long_short_parking_lot_list", this::rentOutletList);
        route("long_short_order/long_short_calculated_price", this::shortRentPrice);
        route("long_rent_apply/long_rent_apply_calculated_price", this::longRentPrice);
        route("long_short_order/create_long_short_order", this::createShortOrder);
        route("long_rent_apply/create_long_rent_apply", this::createLongApply);
        route("long_short_order/cancel_long_short_order_reason", r -> list(
                obj("type", 1, "name", "行程有变"), obj("type", 2, "name", "价格太高"), obj("type", 3, "name", "其他原因")));
        route("long_short_order/user_cancel_long_short_order", this::cancelShortOrder);
        route("long_short_order/order_detail", this::shortOrderDetail);
        route("long_short_order/order_refund_detail", this::refundDetail);
        route("long_short_order/get_long_short_rent_pay_result", this::payResult);
        route("long_short_order/auto_cancel_long_short_order", this::autoCancelShortOrder);
        route("long_short_order/update_cancel_need_show", r -> null);
        route("long_order/order_list", this::longOrderList);
        route("long_order/order_detail", this::longOrderDetail);
        route("long_order/cancel_order", this::cancelLongOrder);
        route("long_order/confirm_contract", this::confirmContract);
        route("long_order/contract_attachment_list", this::contractScans);
        route("long_order/scheduling_car_list", this::orderCars);
        route("long_order/scheduling_car_condition", r -> carCondition(r, true));
        route("long_order/return_car_condition", r -> carCondition(r, false));
        route("long_order/bill_list", this::billList);
        route("long_order/bill_detail", this::billDetail);
        route("long_order/pay", this::payBill);
        route("Long_order/wechat_recharge_params", r -> startPayment(r, true));
        route("Long_order/alipay_recharge_params", r -> startPayment(r, false));
        route("long_order/confirm_renewal", this::confirmRenewal);
        route("recharge_params/wechat_pay_by_order_sn", r -> payShortOrder(r, false));
        route("recharge_params/alipay_by_order_sn", r -> payShortOrder(r, true));
    }

    private void route(String path, BackendStub.Route route) {
        backend.route(P + path, route);
    }

    // ---- enterprise

    private Membership membership(String userId) {
        Membership m = memberships.get(userId);
        if (m == null) {
            throw new BackendStub.Failure(1, "您还未申请企业认证");
        }
        return m;
    }

    private synchronized Object enterpriseAuthApply(BackendStub.Request r) {
        String userId = r.userId();
        Enterprise e = enterprises.get(r.param("enterprise_number"));
        if (e == null) {
            throw new BackendStub.Failure(1, "企业编号不存在");
        }
        Membership m = new Membership();
        m.number = e.number;
        memberships.put(userId, m);
        return null;
    }

    private synchronized Object cancelEnterpriseAuthApply(BackendStub.Request r) {
        String userId = r.userId();
        if (membership(userId).status != 0) {
            throw new BackendStub.Failure(1, "企业认证已通过，不能取消");
        }
        memberships.remove(userId);
        return null;
    }

    private synchronized Object signOutEnterprise(BackendStub.Request r) {
        String userId = r.userId();
        if (membership(userId).status != 2) {
            throw new BackendStub.Failure(1, "您还不是企业成员");
        }
        memberships.remove(userId);
        return null;
    }

    private synchronized Object getAuthEnterprise(BackendStub.Request r) {
        Membership m = membership(r.userId());
        Enterprise e = enterprises.get(m.number);
        return obj("enterprise_id", e.id, "enterprise_number", e.number, "enterprise_name", e.name,
                "enterprise_admin_name", e.admin, "enterprise_admin_mobile", e.adminMobile,
                "enterprise_organization_desc", e.organization, "enterprise_rental_limit", e.limit,
                "enterprise_rental_balance", e.balance, "rent_car_order_count", 0);
    }

    private synchronized Object createCoopApply(BackendStub.Request r) {
        String phone = r.param("contacts_mobile");
        String code = backend.sentCode(phone);
        if (code == null || !code.equals(r.param("verification_code"))) {
            throw new BackendStub.Failure(BackendStub.CODE_WRONG, "验证码错误，请重新输入");
        }
        if (r.param("enterprise_name").isEmpty() || r.param("contacts_name").isEmpty()) {
            throw new BackendStub.Failure(1, "请填写完整信息");
        }
        coopApplies.add(new LinkedHashMap<>(r.params));
        return null;
    }

    private synchronized Object getCarAllApply(BackendStub.Request r) {
        List<Object> applies = new ArrayList<>();
        for (EnterpriseOrder o : bookings(r.param("car_unique_id"))) {
            // desc: the booking's span, which the car's booking list shows as the reserved time (one to use at once: from when it was made)
            String start = time(o.start.isEmpty() ? String.valueOf(o.createTime) : o.start);
            applies.add(obj("user_name", nicknames.apply(o.userId), "desc", start + " 至 " + time(o.end), "user_mobile", mobiles.apply(o.userId),
                    "use_time_start", start, "use_time_end", time(o.end)));
        }
        return obj("count", applies.size(), "list", applies);
    }

    /** A car's bookings: its applications still to be used or in use (neither cancelled nor returned). */
    private List<EnterpriseOrder> bookings(String carId) {
        List<EnterpriseOrder> list = new ArrayList<>();
        for (EnterpriseOrder o : enterpriseOrders.values()) {
            if (o.carId.equals(carId) && (o.status == 0 || o.status == 1)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Whether a booking of the car overlaps the time asked for (time_start, time_end in seconds; none before both are picked). */
    private boolean conflict(String carId, Map<String, String> params) {
        long start = seconds(params.get("time_start")), end = seconds(params.get("time_end"));
        for (EnterpriseOrder o : bookings(carId)) {
            if (start > 0 && end > 0 && seconds(o.start) < end && start < seconds(o.end)) {
                return true;
            }
        }
        return false;
    }

    private static long seconds(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Epoch seconds as the app shows and reads an application's times: yyyy-MM-dd HH:mm:ss, in the zone the app runs in (this machine's). */
    private static String time(String seconds) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        return format.format(new java.util.Date(seconds(seconds) * 1000));
    }

    private synchronized Object createEnterpriseOrder(BackendStub.Request r) {
        String userId = r.userId();
        Membership m = memberships.get(userId);
        if (m == null || m.status != 2) {
            throw new BackendStub.Failure(1, "请先完成企业认证");
        }
        EnterpriseCar car = enterpriseCars.get(r.param("car_unique_id"));
        if (car == null) {
            throw new BackendStub.Failure(1, "车辆不存在");
        }
        EnterpriseOrder o = new EnterpriseOrder();
        o.orderSn = "EN" + (serial++);
        o.userId = userId;
        o.carId = car.id;
        o.outletId = car.outletId;
        o.useType = r.param("enterprise_use_car_type");
        o.reservationType = "1".equals(r.param("reservation_type")) ? 1 : 2;
        o.start = r.param("use_time_start");
        o.end = r.param("use_time_end");
        o.desc = r.param("apply_desc");
        o.createTime = now();
        enterpriseOrders.put(o.orderSn, o);
        return obj("order_sn", o.orderSn);
    }

    private EnterpriseOrder enterpriseOrder(String orderSn) {
        EnterpriseOrder o = enterpriseOrders.get(orderSn);
        if (o == null) {
            throw new BackendStub.Failure(1, "订单不存在");
        }
        return o;
    }

    private synchronized Object updateApprovalDisplay(BackendStub.Request r) {
        enterpriseOrder(r.param("order_sn"));
        return null;
    }

    private synchronized Object updateNeedDisplayStatus(BackendStub.Request r) {
        enterpriseOrder(r.param("order_sn")).shown = false;
        return null;
    }

    private synchronized Object cancelEnterpriseOrder(BackendStub.Request r) {
        EnterpriseOrder o = enterpriseOrder(r.param("order_sn"));
        if (!o.userId.equals(r.userId())) {
            throw new BackendStub.Failure(1, "订单不存在");
        }
        o.status = -1;
        return null;
    }

    /** When the application's car is to be picked up by: its start, or for one to use at once (no start) the advance time after its approval. */
    private long pickUpBy(EnterpriseOrder o) {
        return o.start.isEmpty() ? o.approvedAt + PICK_UP_ADVANCE : seconds(o.start);
    }

    /** The seconds until the application's car may be picked up (the advance time before it is to be), 0 once it may. */
    private long untilPickUp(EnterpriseOrder o) {
        return Math.max(0, pickUpBy(o) - PICK_UP_ADVANCE - now() - secondsAhead);
    }

    /** The seconds left to pick it up once it may (the advance time before then, none after). */
    private long pickUpLeft(EnterpriseOrder o) {
        return Math.max(0, Math.min(PICK_UP_ADVANCE, pickUpBy(o) - now() - secondsAhead));
    }

    /** Whether the application is approved and its car may be picked up now (可在用车开始前30分钟取车). */
    private boolean canPickUp(EnterpriseOrder o) {
        return "approval".equals(o.audit) && untilPickUp(o) == 0 && pickUpLeft(o) > 0;
    }

    private Map<String, Object> enterpriseOrderJson(EnterpriseOrder o) {
        EnterpriseCar car = enterpriseCars.get(o.carId);
        boolean approved = "approval".equals(o.audit);
        Map<String, Object> apply = obj("audit_status", o.audit,
                "audit_status_title", o.status == -1 ? "已取消" : approved ? "审核通过" : "审核中",
                "audit_status_desc", o.status == -1 ? "本次用车申请已取消" : approved ? "请按时取车" : "等待企业管理员审核",
                "use_time_start", o.start.isEmpty() ? "" : time(o.start), "use_time_end", time(o.end), "apply_desc", o.desc,
                "reservation_type", o.reservationType, "remain_time", pickUpLeft(o), "remain_in_advance_time", untilPickUp(o),
                "enterprise_order_in_advance_time", PICK_UP_ADVANCE,
                "can_pick_up_the_car", canPickUp(o) ? "1" : "0",
                "enterprise_use_car_type", o.useType,
                "enterprise_use_car_type_desc", "business".equals(o.useType) ? "公务用车" : "私人用车");
        return obj("order_sn", o.orderSn, "user_id", o.userId, "car_unique_id", o.carId,
                "order_type", "business".equals(o.useType) ? "EnterpriseBusinessOrder" : "EnterprisePersonalOrder",
                "car_license_plate", car.plate, "brand", car.brand, "model", car.model, "carriage", "三", "seat", "5",
                "main_picture", "", "order_status", "0", "order_status_customize", o.status,
                "order_status_desc", "企业用车", "desc", "企业用车申请", "sort_key", 1, "use_car_apply", apply);
    }

    // ---- tasks

    private Map<String, Object> taskJson(Task t) {
        return obj("id", t.id, "type", t.type, "type_desc", t.typeDesc, "car_unique_id", t.carId,
                "task_record_status", t.status, "pick_time", t.pickTime, "end_time", t.endTime,
                "reward", obj("xiang_money", t.xiangMoney, "score", t.score, "contribution", t.contribution,
                        "desc", "乡豆+" + t.xiangMoney, "coupon", list()));
    }

    private synchronized Object tasksNearby(BackendStub.Request r) {
        r.userId();
        double lat = Double.parseDouble(r.param("lat"));
        double lng = Double.parseDouble(r.param("lng"));
        List<Object> found = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.status == 0 && distanceKm(lat, lng, t.lat, t.lng) <= 10) {
                found.add(taskJson(t));
            }
        }
        return page(found, r);
    }

    /** status: "1" claimed, "0" cancelled, "2" finished, "3" failed (the list tabs' order). */
    private synchronized Object tasksByStatus(BackendStub.Request r) {
        String userId = r.userId();
        int wanted;
        switch (r.param("status")) {
            case "1": wanted = 1; break;
            case "0": wanted = -1; break;
            case "2": wanted = 2; break;
            default: wanted = 3; break;
        }
        List<Object> found = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (userId.equals(t.userId) && t.status == wanted) {
                found.add(taskJson(t));
            }
        }
        return page(found, r);
    }

    private Task task(String id) {
        Task t = tasks.get(id);
        if (t == null) {
            throw new BackendStub.Failure(1, "任务不存在");
        }
        return t;
    }

    private synchronized Object taskDetail(BackendStub.Request r) {
        Task t = task(r.param("id"));
        return obj("id", Integer.parseInt(t.id), "status", t.status,
                "status_desc", t.status == 0 ? "待领取" : t.status == 1 ? "进行中" : "已结束",
                "type", t.type, "type_desc", t.typeDesc, "car_license_plate", t.plate, "car_unique_id", t.carId,
                "target_park_address", t.targetAddress, "content", t.content, "note", "", "time_desc", "2小时内完成",
                "minutes", 120, "pick_time", t.pickTime, "end_time", t.endTime, "dispatch_distance", "1.2km",
                "reward", obj("desc", "乡豆+" + t.xiangMoney, "xiang_money", t.xiangMoney, "score", t.score,
                        "contribution", t.contribution, "coupon", list()));
    }

    private synchronized Object receiveTask(BackendStub.Request r) {
        String userId = r.userId();
        Task t = task(r.param("id"));
        if (t.status != 0) {
            throw new BackendStub.Failure(1, "任务已被领取");
        }
        for (Task other : tasks.values()) {
            if (userId.equals(other.userId) && other.status == 1) {
                throw new BackendStub.Failure(1, "您有进行中的任务，请先完成");
            }
        }
        if (distanceKm(Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng")), t.lat, t.lng) > 10) {
            throw new BackendStub.Failure(1, "距离任务车辆太远");
        }
        t.status = 1;
        t.userId = userId;
        t.orderSn = "TO" + (serial++);
        t.pickTime = now();
        return obj("order_sn", t.orderSn, "supplier_no", "1", "bluetooth_id", "BT" + t.carId, "bluetooth_pwd", "1234",
                "xiang_money", t.xiangMoney, "score", t.score, "contribution", t.contribution);
    }

    /** The task of the request's order_sn, or the user's task in progress when none is given. */
    private Task taskOfOrder(BackendStub.Request r) {
        String userId = r.userId();
        String orderSn = r.param("order_sn");
        for (Task t : tasks.values()) {
            if (orderSn.isEmpty() ? userId.equals(t.userId) && t.status == 1 : orderSn.equals(t.orderSn)) {
                return t;
            }
        }
        throw new BackendStub.Failure(1, "没有进行中的任务");
    }

    private synchronized Object taskOrderDetail(BackendStub.Request r) {
        Task t = taskOfOrder(r);
        long remain = Math.max(0, t.pickTime + 7200 - now());
        CarCommandServer.Car car = carStates == null ? null : carStates.car(t.carId);
        return obj("task_record_id", t.id, "order_sn", t.orderSn, "supplier_no", "1", "cost", "0.00", "soc", "45",
                "mileage_surplus", "120", "car_license_plate", t.plate, "remain_time", remain, "longer_than_free", 0,
                "car_latitude", car == null ? t.lat : car.latitude, "car_longitude", car == null ? t.lng : car.longitude,
                "task", obj("type", t.type, "target_park_address", t.targetAddress,
                        "target_parks", list(obj("latitude", String.valueOf(t.targetLat), "longitude", String.valueOf(t.targetLng)))));
    }

    /** A finished task order's cost: the task's owner bears it, the driver pays nothing. */
    private synchronized Object taskOrderCost(BackendStub.Request r) {
        Task t = taskOfOrder(r);
        if (t.status != 2 || !r.userId().equals(t.userId)) {
            throw new BackendStub.Failure(1, "任务未结束");
        }
        return new BackendStub.Said(t.typeDesc + "已完成，用车费用由任务发布方承担", null);
    }

    private synchronized Object unusualDetail(BackendStub.Request r) {
        return obj("list", taskOfOrder(r).audits);
    }

    private synchronized Object unusualApply(BackendStub.Request r) {
        Task t = taskOfOrder(r);
        if (r.param("description").trim().isEmpty()) {
            throw new BackendStub.Failure(1, "请描述遇到的问题");
        }
        t.audits.add(0, obj("status", 0, "description", r.param("description"), "car_license_plate", t.plate,
                "create_time", String.valueOf(now()), "deal_time", ""));
        return null;
    }

    private synchronized Object dispatchTaskPhoto(BackendStub.Request r) {
        Task t = taskOfOrder(r);
        t.photos.add(r.param("files"));
        return null;
    }

    /** The driver says the task's car is charged: the task goes on to returning the car. */
    private synchronized Object finishChargeTask(BackendStub.Request r) {
        taskOfOrder(r).content = "车辆已充电，请还车";
        return null;
    }

    /** A car moved or washed is returned with its condition photos (dispatch_task_photo): -51 while they are missing. */
    private synchronized Object returnTaskCar(BackendStub.Request r) {
        String userId = r.userId();
        for (Task t : tasks.values()) {
            if (t.carId.equals(r.param("car_unique_id")) && userId.equals(t.userId) && t.status == 1) {
                if (t.photos.isEmpty() && ("2".equals(t.type) || "3".equals(t.type))) {
                    throw new BackendStub.Failure(-51, "请先上传车辆照片再还车");
                }
                t.status = 2;
                t.endTime = now();
                onTaskRewarded.rewarded(userId, Integer.parseInt(t.score), Integer.parseInt(t.contribution), "完成任务奖励");
                return obj("order_sn", t.orderSn);
            }
        }
        throw new BackendStub.Failure(1, "没有进行中的任务");
    }

    /**
     * The return check (return_car/return_car_check, the rental routes' path) of a task order's car,
     * null for an order that is no task's: from the car's own state, as the car-command stand-in
     * holds it: within 150 m of the task's place, in P, doors shut, lights off.
     */
    private synchronized Object taskCarReturnCheck(Map<String, String> params) {
        Task task = null;
        for (Task t : tasks.values()) {
            task = t.orderSn != null && t.orderSn.equals(params.get("order_sn")) ? t : task;
        }
        if (task == null) {
            return null;
        }
        String userId = backend.userOf(params.getOrDefault("token", ""));
        if (userId == null) {
            throw new BackendStub.Failure(BackendStub.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (!userId.equals(task.userId) || task.status != 1) {
            throw new BackendStub.Failure(1, "没有进行中的任务");
        }
        CarCommandServer.Car car = carStates == null ? null : carStates.car(task.carId);
        if (car == null) {
            throw new BackendStub.Failure(1, "车辆不在线，请稍后再试");
        }
        boolean there = distanceKm(car.latitude, car.longitude, task.targetLat, task.targetLng) <= 0.15;
        return obj("in_parking_lot", there ? "1" : "0", "gear_p", "P".equals(car.gear) ? "1" : "0",
                "door_off", car.doorOpen ? "0" : "1", "light_off", car.lightsOn ? "0" : "1");
    }

    private synchronized Object cancelTaskOrder(BackendStub.Request r) {
        Task t = taskOfOrder(r);
        t.status = -1;
        t.endTime = now();
        return null;
    }

    // ---- charging

    private synchronized Object chargeOperators(BackendStub.Request r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : operators.entrySet()) {
            list.add(obj("id", e.getKey(), "OperatorID", e.getKey(), "OperatorName", e.getValue(),
                    "OperatorTel1", "4000000001"));
        }
        return list;
    }

    /** Stations within round km of (lat, lng), WGS-84. */
    private synchronized Object stationsList(BackendStub.Request r) {
        double lat = Double.parseDouble(r.param("lat"));
        double lng = Double.parseDouble(r.param("lng"));
        double round = Double.parseDouble(r.param("round"));
        List<Object> list = new ArrayList<>();
        for (Station s : stations.values()) {
            double d = distanceKm(lat, lng, s.lat, s.lng);
            if (d <= round) {
                list.add(obj("StationID", s.id, "OperatorID", s.operatorId, "StationName", s.name,
                        "StationLat", s.lat, "StationLng", s.lng, "distance", d,
                        "FastTerminalIdleNum", String.valueOf(idle(s, true)), "SlowTerminalIdleNum", String.valueOf(idle(s, false))));
            }
        }
        return obj("list", list);
    }

    private int idle(Station s, boolean fast) {
        int n = 0;
        for (String id : s.connectors) {
            Connector c = connectors.get(id);
            if (c.fast == fast && !c.busy) {
                n++;
            }
        }
        return n;
    }

    private Station station(String id) {
        Station s = stations.get(id);
        if (s == null) {
            throw new BackendStub.Failure(1, "站点不存在");
        }
        return s;
    }

    private synchronized Object stationInfo(BackendStub.Request r) {
        Station s = station(r.param("StationID"));
        int fast = 0;
        for (String id : s.connectors) {
            fast += connectors.get(id).fast ? 1 : 0;
        }
        List<Object> pictures = new ArrayList<>();
        for (String path : s.pictures) {
            pictures.add(backend.storageUrl() + "/" + path);
        }
        return obj("id", s.id, "StationID", s.id, "OperatorID", s.operatorId, "OperatorName", operators.get(s.operatorId),
                "StationName", s.name, "Address", s.address, "StationLat", s.lat, "StationLng", s.lng,
                "FastTerminalNum", fast, "SlowTerminalNum", s.connectors.size() - fast,
                "FastTerminalIdleNum", idle(s, true), "SlowTerminalIdleNum", idle(s, false),
                "ElectricityFee", "电费 " + PERIOD_PRICE[period(now())][0] + "元/度",
                "ServiceFee", "服务费 " + PERIOD_PRICE[period(now())][1] + "元/度",
                "ParkFee", "停车免费", "BusineHours", "00:00-24:00", "ServiceTel", "4000000001",
                "PicturesCollection", pictures);
    }

    private synchronized Object connectorsByStation(BackendStub.Request r) {
        Station s = station(r.param("StationID"));
        List<Object> list = new ArrayList<>();
        for (String id : s.connectors) {
            Connector c = connectors.get(id);
            list.add(obj("id", c.id, "StationID", s.id, "ConnectorID", c.id, "OperatorID", c.operatorId,
                    "ConnectorName", c.name, "Status", c.busy ? "3" : "1", "status_desc", c.busy ? "充电中" : "空闲",
                    "connector_type_desc", c.fast ? "直流快充" : "交流慢充", "power_desc", c.fast ? "60kW" : "7kW",
                    "standard_desc", "国标"));
        }
        return obj("list", list);
    }

    private Connector connector(String id) {
        Connector c = connectors.get(id);
        if (c == null) {
            throw new BackendStub.Failure(1, "充电桩不存在");
        }
        return c;
    }

    private Map<String, Object> pileInfo(Connector c) {
        Station s = stations.get(c.stationId);
        return obj("id", c.id, "StationID", s.id, "StationName", s.name, "ConnectorID", c.id, "OperatorID", c.operatorId,
                "ConnectorName", c.name, "Status", c.busy ? 3 : 1, "status_desc", c.busy ? "充电中" : "空闲",
                "ParkFee", "停车免费", "connector_type_desc", c.fast ? "直流快充" : "交流慢充",
                "power_desc", c.fast ? "60kW" : "7kW", "standard_desc", "国标",
                "PolicyInfos", policies());
    }

    private static List<Object> policies() {
        List<Object> list = new ArrayList<>();
        int current = period(now());
        for (int i = 0; i < PERIOD_START.length; i++) {
            int end = i + 1 < PERIOD_START.length ? PERIOD_START[i + 1] : 24;
            list.add(obj("times", String.format("%02d:00-%02d:00", PERIOD_START[i], end),
                    "ElecPrice", PERIOD_PRICE[i][0].toPlainString(), "SevicePrice", PERIOD_PRICE[i][1].toPlainString(),
                    "is_current", i == current ? 1 : 0));
        }
        return list;
    }

    /** The price period that the moment (epoch seconds) falls in, China time. */
    private static int period(long t) {
        long hour = Math.floorMod(t + 8 * 3600, 86400) / 3600;
        int p = 0;
        while (p + 1 < PERIOD_START.length && hour >= PERIOD_START[p + 1]) {
            p++;
        }
        return p;
    }

    /** The start (epoch seconds) of the next price period after t. */
    private static long nextPeriod(long t) {
        long dayStart = t - Math.floorMod(t + 8 * 3600, 86400);
        int p = period(t);
        return dayStart + 3600L * (p + 1 < PERIOD_START.length ? PERIOD_START[p + 1] : 24);
    }

    /**
     * What a charge has taken so far: {kWh, electricity money, service money}. The pile's power
     * over the charge's whole minutes, until the battery is full, each part priced by its period.
     */
    private BigDecimal[] charged(ChargeOrder o) {
        double kw = connectors.get(o.connectorId).fast ? 60 : 7;
        double room = BATTERY_KWH * (100 - o.startSoc) / 100;
        // the pile bills whole minutes
        long end = o.start + ((o.status == 2 ? now() : o.end) - o.start) / 60 * 60;
        double kwh = 0, elec = 0, service = 0;
        for (long t = o.start; t < end && kwh < room; t = nextPeriod(t)) {
            double part = Math.min(room - kwh, kw * (Math.min(end, nextPeriod(t)) - t) / 3600.0);
            kwh += part;
            elec += part * PERIOD_PRICE[period(t)][0].doubleValue();
            service += part * PERIOD_PRICE[period(t)][1].doubleValue();
        }
        return new BigDecimal[]{money(kwh), money(elec), money(service)};
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private synchronized Object parseQr(BackendStub.Request r) {
        for (Connector c : connectors.values()) {
            if (c.qr.equals(r.param("qr_code_string"))) {
                return pileInfo(c);
            }
        }
        throw new BackendStub.Failure(1, "无法识别的二维码");
    }

    private synchronized Object startCharge(BackendStub.Request r) {
        String userId = r.userId();
        Connector c = connector(r.param("ConnectorID"));
        if (c.busy) {
            throw new BackendStub.Failure(1, "该充电桩正在使用中");
        }
        for (ChargeOrder o : chargeOrders.values()) {
            if (o.userId.equals(userId) && (o.status == 2 || o.payStatus == 0)) {
                throw new BackendStub.Failure(1, "您有未完成的充电订单");
            }
        }
        ChargeOrder o = new ChargeOrder();
        o.seq = "CH" + (serial++);
        o.userId = userId;
        o.connectorId = c.id;
        o.start = now();
        chargeOrders.put(o.seq, o);
        c.busy = true;
        return obj("StartChargeSeq", o.seq, "StartChargeSeqStat", o.status);
    }

    private ChargeOrder chargeOrderOf(BackendStub.Request r) {
        String userId = r.userId();
        ChargeOrder o = chargeOrders.get(r.param("StartChargeSeq"));
        if (o == null || !o.userId.equals(userId)) {
            throw new BackendStub.Failure(1, "充电订单不存在");
        }
        return o;
    }

    private synchronized Object chargeStatus(BackendStub.Request r) {
        ChargeOrder o = chargeOrderOf(r);
        Connector c = connectors.get(o.connectorId);
        Station s = stations.get(c.stationId);
        BigDecimal[] charged = charged(o);
        return obj("StartChargeSeq", o.seq, "StartChargeSeqStat", o.status, "StationID", s.id, "StationName", s.name,
                "ConnectorID", c.id, "ConnectorName", c.name, "connector_type_desc", c.fast ? "直流快充" : "交流慢充",
                "TotalPower", charged[0], "ElecMoney", charged[1], "TotalElecMoney", charged[1].toPlainString(),
                "TotalSeviceMoney", charged[2].toPlainString(), "TotalMoney", charged[1].add(charged[2]),
                "pay_balance", walletOf.apply(o.userId),
                "Soc", Math.min(100, o.startSoc + Math.round(100 * charged[0].doubleValue() / BATTERY_KWH)),
                "start_timestamp", o.start, "end_timestamp", o.status == 2 ? now() : o.end);
    }

    private synchronized Object stopCharge(BackendStub.Request r) {
        ChargeOrder o = chargeOrderOf(r);
        if (o.status != 2) {
            throw new BackendStub.Failure(1, "充电已结束");
        }
        finishCharge(o.seq);
        return null;
    }

    private Map<String, Object> chargeOrderJson(ChargeOrder o) {
        Connector c = connectors.get(o.connectorId);
        Station s = stations.get(c.stationId);
        BigDecimal[] charged = charged(o);
        BigDecimal total = charged[1].add(charged[2]);
        return obj("id", o.seq, "user_id", o.userId, "StartChargeSeq", o.seq, "StartChargeSeqStat", o.status,
                "pay_status", o.payStatus, "StationName", s.name, "StationID", s.id, "ConnectorName", c.name,
                "connector_type_desc", c.fast ? "直流快充" : "交流慢充", "TotalPower", charged[0].toPlainString(),
                "TotalElecMoney", charged[1].toPlainString(), "TotalSeviceMoney", charged[2].toPlainString(),
                "TotalMoney", total.toPlainString(), "create_time", String.valueOf(o.start),
                "status_desc", o.status == 2 ? "充电中" : o.payStatus == 1 ? "已支付" : "待支付", "name", s.name, "tip", "");
    }

    private synchronized Object chargeOrder(BackendStub.Request r) {
        Map<String, Object> order = chargeOrderJson(chargeOrderOf(r));
        order.put("pay_status", String.valueOf(order.get("pay_status")));
        order.put("StartChargeSeqStat", String.valueOf(order.get("StartChargeSeqStat")));
        return obj("order_info", order);
    }

    /** Pays a finished charge from the wallet: the wallet must hold its money. */
    private synchronized Object payChargeOrder(BackendStub.Request r) {
        ChargeOrder o = chargeOrderOf(r);
        if (o.status == 2) {
            throw new BackendStub.Failure(1, "请先结束充电");
        }
        if (o.payStatus == 1) {
            throw new BackendStub.Failure(1, "订单已支付");
        }
        BigDecimal[] charged = charged(o);
        takeFromWallet(o.userId, charged[1].add(charged[2]), "充电支付 " + stations.get(connectors.get(o.connectorId).stationId).name);
        o.payStatus = 1;
        return null;
    }

    private synchronized Object userChargeOrders(BackendStub.Request r) {
        String userId = r.userId();
        List<Object> list = new ArrayList<>();
        for (ChargeOrder o : chargeOrders.values()) {
            if (o.userId.equals(userId)) {
                list.add(0, chargeOrderJson(o));
            }
        }
        return page(list, r);
    }

    private synchronized Object unpaidChargeOrders(BackendStub.Request r) {
        String userId = r.userId();
        List<Object> list = new ArrayList<>();
        for (ChargeOrder o : chargeOrders.values()) {
            if (o.userId.equals(userId) && (o.status == 2 || o.payStatus == 0)) {
                list.add(chargeOrderJson(o));
            }
        }
        return list;
    }

    private void takeFromWallet(String userId, BigDecimal amount, String desc) {
        BigDecimal wallet = walletOf.apply(userId);
        if (wallet.compareTo(amount) < 0) {
            throw new BackendStub.Failure(1, "余额不足，请先充值");
        }
        moveWallet.move(userId, amount.negate(), desc);
    }

    // ---- long/short rent

    private CarType carType(String id) {
        CarType c = carTypes.get(id);
        if (c == null) {
            throw new BackendStub.Failure(1, "车型不存在");
        }
        return c;
    }

    private synchronized Object carTypeList(BackendStub.Request r) {
        List<Object> list = new ArrayList<>();
        for (CarType c : carTypes.values()) {
            if (c.city.equals(r.param("city"))) {
                list.add(obj("long_short_car_type_id", c.id, "car_brand", c.brand, "car_model", c.model,
                        "car_type", c.engine, "car_carriage", c.carriage, "car_seat", c.seat, "mileage_max", "400",
                        "day_price", c.dayPrice, "month_price", c.monthPrice, "car_main_picture", "", "support_long_short", "1"));
            }
        }
        if (list.isEmpty()) {
            throw new BackendStub.Failure(1001, "该城市暂无长短租车辆");
        }
        return obj("list", list);
    }

    private synchronized Object carTypeDetail(BackendStub.Request r) {
        CarType c = carType(r.param("long_short_car_type_id"));
        return obj("detail", obj("long_short_car_type_id", c.id, "car_brand", c.brand, "car_model", c.model,
                "car_type", c.engine, "car_carriage", c.carriage, "car_seat", c.seat, "mileage_max", "400",
                "day_price", c.dayPrice, "month_price", c.monthPrice, "franchisee_id", c.franchiseeId,
                "use_car_instructions", "取车时请携带身份证和驾驶证", "long_use_car_instructions", "月租需签署租车合同",
                "car_main_picture", ""));
    }

    private synchronized Object rentOutletList(BackendStub.Request r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Place> e : rentOutlets.entrySet()) {
            Place p = e.getValue();
            list.add(obj("parking_id", e.getKey(), "parking_lot_name", p.name, "parking_lot_address", p.address,
                    "latitude", String.valueOf(p.lat), "longitude", String.valueOf(p.lng), "status", "1",
                    "support_long_short_rent_car", "1", "img", list()));
        }
        return obj("parking_lot_list", list);
    }

    /** Daily rent: whole days between pick-up and return (seconds), rounded up, at the day price. */
    private synchronized Object shortRentPrice(BackendStub.Request r) {
        CarType c = carType(r.param("long_short_car_type_id"));
        long seconds = Long.parseLong(r.param("scheduled_return_time")) - Long.parseLong(r.param("scheduled_pick_up_time"));
        if (seconds <= 0) {
            throw new BackendStub.Failure(1, "还车时间须晚于取车时间");
        }
        long days = (seconds + 86399) / 86400;
        BigDecimal cost = new BigDecimal(c.dayPrice).multiply(BigDecimal.valueOf(days));
        return obj("cost", cost.toPlainString(), "day_cost", c.dayPrice, "detail", list());
    }

    private synchronized Object longRentPrice(BackendStub.Request r) {
        CarType c = carType(r.param("long_short_car_type_id"));
        int months = Integer.parseInt(r.param("scheduled_months"));
        BigDecimal cost = new BigDecimal(c.monthPrice).multiply(BigDecimal.valueOf(months));
        return obj("cost", cost.toPlainString(), "day_cost", c.dayPrice, "detail", list(
                obj("title", "月租金", "sub_title", months + "个月", "value", c.monthPrice, "type", "rent")));
    }

    /**
     * A new order or application; unless the user goes on anyway (continue_order 1), refused while
     * one is open: 2004 a long-rent one, 2005 a short one, with its order_sn.
     */
    private RentOrder newRentOrder(BackendStub.Request r, String kind) {
        String userId = r.userId();
        carType(r.param("long_short_car_type_id"));
        if (!rentOutlets.containsKey(r.param("parking_lot_id"))) {
            throw new BackendStub.Failure(1, "请选择取车网点");
        }
        for (String open : new String[]{"long_rent", "short_rent"}) {
            for (RentOrder o : rentOrders.values()) {
                if (!"1".equals(r.param("continue_order")) && o.userId.equals(userId) && open.equals(o.kind) && o.status >= 0) {
                    throw open.equals("long_rent") ? new BackendStub.Failure(2004, "您有一个进行中的月租订单", obj("order_sn", o.orderSn))
                            : new BackendStub.Failure(2005, "您有一个进行中的短租订单", obj("order_sn", o.orderSn));
                }
            }
        }
        RentOrder o = new RentOrder();
        o.orderSn = (kind.equals("short_rent") ? "SR" : "LR") + (serial++);
        o.userId = userId;
        o.kind = kind;
        o.typeId = r.param("long_short_car_type_id");
        o.outletId = r.param("parking_lot_id");
        o.pickUp = Long.parseLong(r.param("scheduled_pick_up_time"));
        rentOrders.put(o.orderSn, o);
        return o;
    }

    private synchronized Object createShortOrder(BackendStub.Request r) {
        RentOrder o = newRentOrder(r, "short_rent");
        o.returnTime = Long.parseLong(r.param("scheduled_return_time"));
        long days = (o.returnTime - o.pickUp + 86399) / 86400;
        o.cost = new BigDecimal(carTypes.get(o.typeId).dayPrice).multiply(BigDecimal.valueOf(days));
        return obj("order_sn", o.orderSn, "payable_time", 900, "create_time", String.valueOf(now()));
    }

    private synchronized Object createLongApply(BackendStub.Request r) {
        RentOrder o = newRentOrder(r, "long_rent");
        o.months = Integer.parseInt(r.param("scheduled_months"));
        o.cost = new BigDecimal(carTypes.get(o.typeId).monthPrice);
        return obj("order_sn", o.orderSn, "payable_time", 0, "create_time", String.valueOf(now()));
    }

    private RentOrder rentOrder(BackendStub.Request r) {
        String userId = r.userId();
        RentOrder o = rentOrders.get(r.param("order_sn"));
        if (o == null || !o.userId.equals(userId)) {
            throw new BackendStub.Failure(1, "订单不存在");
        }
        return o;
    }

    private synchronized Object cancelShortOrder(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        if (o.status != 0) {
            throw new BackendStub.Failure(1002, "订单已不能取消");
        }
        o.status = -1;
        return null;
    }

    /** 1 once one of a short order's payments is paid, else 0. */
    private int payStatus(RentOrder o) {
        for (String sn : o.paySns) {
            if (paid.test(sn)) {
                return 1;
            }
        }
        return o.payStatus;
    }

    /** The user's short order waiting for payment is paid by WeChat or Alipay: a pay order for its cost, unpaid until paid. */
    private synchronized Object payShortOrder(BackendStub.Request r, boolean alipay) {
        RentOrder o = rentOrder(r);
        if (!"short_rent".equals(o.kind) || o.status != 0 || payStatus(o) == 1) {
            throw new BackendStub.Failure(1, "订单无需支付");
        }
        com.google.gson.JsonObject pay = payOrders.start(o.userId, o.cost, alipay);
        o.paySns.add(pay.get("pay_order_sn").getAsString());
        return pay;
    }

    private synchronized Object autoCancelShortOrder(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        if (payStatus(o) == 1) {
            throw new BackendStub.Failure(1001, "订单已支付");
        }
        o.status = -1;
        return null;
    }

    private synchronized Object shortOrderDetail(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        return obj("order_sn", o.orderSn, "order_status", o.status, "pick_up_time", o.pickUp, "cost", o.cost.toPlainString(),
                "use_car_instructions", "取消已付款的订单，费用原路退回");
    }

    private synchronized Object refundDetail(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        return obj("refund_amount", o.cost.toPlainString(), "refund_detail_desc", "原路退回", "cancel_time", String.valueOf(now()),
                "refund_status", 0, "refund_status_title", "退款中", "refund_status_desc", "1-3个工作日内到账",
                "cancel_status_title", "已取消", "cancel_status_desc", "订单已取消", "refund_time", "", "use_car_instructions", "");
    }

    private synchronized Object payResult(BackendStub.Request r) {
        String userId = r.userId();
        for (RentOrder o : rentOrders.values()) {
            if (o.userId.equals(userId) && o.paySns.contains(r.param("pay_order_sn")) && payStatus(o) == 1) {
                return obj("order_sn", o.orderSn, "pay_money", o.cost.toPlainString(), "title", "支付成功", "note", "请按预约时间到网点取车");
            }
        }
        throw new BackendStub.Failure(1, "支付未完成");
    }

    private Map<String, Object> longOrderJson(RentOrder o) {
        CarType c = carTypes.get(o.typeId);
        Place outlet = rentOutlets.get(o.outletId);
        return obj("order_sn", o.orderSn, "pay_status", o.payStatus, "create_time", String.valueOf(o.pickUp),
                "rent_time_month", String.valueOf(o.months), "brand_model_name", c.brand + " " + c.model,
                "car_num", String.valueOf(Math.max(1, o.cars.size())), "order_status", o.status,
                "order_status_desc", o.status == -1 ? "已取消" : o.contractSn == null ? "待签约" : o.status == 0 ? "待确认合同" : "待取车",
                "cost", o.cost.toPlainString(), "latitude", String.valueOf(outlet.lat), "longitude", String.valueOf(outlet.lng));
    }

    private synchronized Object longOrderList(BackendStub.Request r) {
        String userId = r.userId();
        List<Object> list = new ArrayList<>();
        for (RentOrder o : rentOrders.values()) {
            if (o.userId.equals(userId) && "long_rent".equals(o.kind)) {
                list.add(longOrderJson(o));
            }
        }
        return obj("list", Integer.parseInt(r.param("page_num").isEmpty() ? "1" : r.param("page_num")) == 1 ? list : new ArrayList<>());
    }

    private synchronized Object longOrderDetail(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        CarType c = carTypes.get(o.typeId);
        Map<String, Object> d = longOrderJson(o);
        d.put("car_main_picture", "");
        d.put("car_carriage", c.carriage);
        d.put("car_seat", c.seat);
        d.put("car_type", c.engine);
        d.put("parking_lot_name", rentOutlets.get(o.outletId).name);
        d.put("deposit_balance", "3000");
        d.put("rental_price", c.monthPrice);
        d.put("service_price", "100");
        d.put("expect_pick_up_time", String.valueOf(o.pickUp));
        d.put("title", o.contractSn == null ? "工作人员正在为您准备合同" : "请确认合同后按时取车");
        d.put("contract_sn", o.contractSn == null ? "" : o.contractSn);
        d.put("contract_file_status", o.contractConfirmed ? 1 : 0);
        d.put("business_contract_link", o.contractSn == null ? "" : backend.storageUrl() + "/" + contractFile(o, "rental.pdf"));
        d.put("service_contract_link", "");
        d.put("bill_collection", new ArrayList<>(o.billsPaid.keySet()));
        return d;
    }

    private synchronized Object cancelLongOrder(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        if (o.status != 0 && o.status != 1) {
            throw new BackendStub.Failure(1, "订单已不能取消");
        }
        o.status = -1;
        return null;
    }

    private RentOrder orderOfContract(BackendStub.Request r) {
        String userId = r.userId();
        for (RentOrder o : rentOrders.values()) {
            if (o.userId.equals(userId) && r.param("contract_sn").equals(o.contractSn)) {
                return o;
            }
        }
        throw new BackendStub.Failure(1, "合同不存在");
    }

    private synchronized Object contractScans(BackendStub.Request r) {
        return obj("list", list(backend.storageUrl() + "/" + contractFile(orderOfContract(r), "page1.png")));
    }

    private synchronized Object confirmContract(BackendStub.Request r) {
        RentOrder o = orderOfContract(r);
        o.contractConfirmed = true;
        o.status = 1;
        return null;
    }

    private synchronized Object confirmRenewal(BackendStub.Request r) {
        RentOrder o = rentOrder(r);
        int months = Integer.parseInt(r.param("renewal_month"));
        for (String plate : o.cars) {
            for (int m = o.months + 1; m <= o.months + months; m++) {
                o.billsPaid.put(plate + "#" + m, false);
            }
        }
        o.months += months;
        return null;
    }

    private synchronized Object orderCars(BackendStub.Request r) {
        RentOrder o = orderOfContract(r);
        CarType c = carTypes.get(o.typeId);
        List<Object> list = new ArrayList<>();
        for (String plate : o.cars) {
            list.add(obj("car_manage_id", plate, "car_license_plate", plate, "brand_model_name", c.brand + " " + c.model,
                    "car_carriage", c.carriage, "car_seat", c.seat, "predict_return_time", String.valueOf(o.pickUp + o.months * 30L * 86400)));
        }
        return obj("list", list);
    }

    /** Pick-up condition is recorded when the order is made; nothing is recorded for a car not returned. */
    private synchronized Object carCondition(BackendStub.Request r, boolean pickUp) {
        RentOrder o = orderOfContract(r);
        if (!o.cars.contains(r.param("id"))) {
            throw new BackendStub.Failure(1, "车辆不存在");
        }
        if (!pickUp) {
            return new LinkedHashMap<>();
        }
        return obj("road_worthiness_certificate", "1", "clivta_sticker", "1", "tripod", "1", "car_machine", "0",
                "driving_recorder", "1", "charging_bag", "1", "soc_more_than_90", "1", "annual_inspection_sticker", "1",
                "fire_extinguisher", "1", "tow_hook", "0", "carpet", "1", "logo_sticker", "1", "kilometers", "1200",
                "key_num", "2", "clivta_company_name", "某保险公司", "clivta_invalid_date", String.valueOf(o.pickUp + 300L * 86400),
                "vi_company_name", "某保险公司", "vi_invalid_date", String.valueOf(o.pickUp + 300L * 86400),
                "annual_inspection_date", String.valueOf(o.pickUp + 200L * 86400), "condition_desc", "车况良好",
                "condition_pics", list());
    }

    private Map<String, Object> billJson(RentOrder o, String key) {
        String plate = key.substring(0, key.indexOf('#'));
        int month = Integer.parseInt(key.substring(key.indexOf('#') + 1));
        CarType c = carTypes.get(o.typeId);
        boolean paid = o.billsPaid.get(key);
        long start = o.pickUp + (month - 1) * 30L * 86400;
        BigDecimal total = new BigDecimal(c.monthPrice).add(new BigDecimal("100"));
        return obj("bill_month", "第" + month + "期", "billing_cycle", String.valueOf(month), "car_manage_id", plate,
                "car_license_plate", plate, "brand_model_name", c.brand + " " + c.model,
                "start_time", String.valueOf(start), "end_time", String.valueOf(start + 30L * 86400),
                "pay_time", paid ? String.valueOf(now()) : "0", "pay_method", paid ? "余额支付" : "",
                "rental_price", c.monthPrice, "service_price", "100", "total_cost", total.toPlainString(),
                "paid_amount", paid ? total.toPlainString() : "0", "need_pay_amount", paid ? "0" : total.toPlainString(),
                "pay_status", paid ? "1" : "0", "pay_status_desc", paid ? "已支付" : "待支付");
    }

    private synchronized Object billList(BackendStub.Request r) {
        RentOrder o = orderOfContract(r);
        List<Object> all = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (String key : o.billsPaid.keySet()) {
            Map<String, Object> bill = billJson(o, key);
            all.add(bill);
            total = total.add(new BigDecimal((String) bill.get("total_cost")));
            paid = paid.add(new BigDecimal((String) bill.get("paid_amount")));
        }
        Map<String, Object> page = page(all, r);
        page.put("total_deposit", "3000");
        page.put("paid_deposit", "3000");
        page.put("total_charge", total.toPlainString());
        page.put("paid_charge", paid.toPlainString());
        page.put("need_pay_charge", total.subtract(paid).toPlainString());
        return page;
    }

    private String billKey(RentOrder o, String carManageId, String cycle) {
        String key = carManageId + "#" + cycle;
        if (!o.billsPaid.containsKey(key)) {
            throw new BackendStub.Failure(1, "账单不存在");
        }
        return key;
    }

    private synchronized Object billDetail(BackendStub.Request r) {
        RentOrder o = orderOfContract(r);
        return billJson(o, billKey(o, r.param("car_manage_id"), r.param("billing_cycle")));
    }

    /** Pays bills from the wallet: 4001 a bill already paid, 4002 an amount that is not the bills'. */
    private synchronized Object payBill(BackendStub.Request r) {
        RentOrder o = orderOfContract(r);
        List<String> keys = new ArrayList<>();
        BigDecimal due = BigDecimal.ZERO;
        for (String cycle : r.params.getOrDefault("bill_collection[]", "").split(",")) {
            String key = billKey(o, r.param("car_manage_id"), cycle);
            if (o.billsPaid.get(key)) {
                throw new BackendStub.Failure(4001, "该账单已支付");
            }
            keys.add(key);
            due = due.add(new BigDecimal((String) billJson(o, key).get("need_pay_amount")));
        }
        if (due.compareTo(new BigDecimal(r.param("pay_amount"))) != 0) {
            throw new BackendStub.Failure(4002, "账单金额已变化，请刷新");
        }
        takeFromWallet(o.userId, due, "长租账单支付");
        for (String key : keys) {
            o.billsPaid.put(key, true);
        }
        return null;
    }

    /** A WeChat or Alipay payment is started and never completes here. */
    private synchronized Object startPayment(BackendStub.Request r, boolean wechat) {
        orderOfContract(r);
        String paySn = "PAY" + (serial++);
        if (wechat) {
            return obj("pay_order_sn", paySn, "appPayParameters", obj("appid", "wx0000000000000000", "partnerid", "0",
                    "prepayid", paySn, "package", "Sign=WXPay", "noncestr", paySn, "timestamp", String.valueOf(now()), "sign", "0"));
        }
        return obj("pay_order_sn", paySn, "order_sn", r.param("contract_sn"), "param_str", "pay_order_sn=" + paySn);
    }

    // ---- helpers

    private static Map<String, Object> page(List<Object> all, BackendStub.Request r) {
        int num = r.param("page_num").isEmpty() ? 1 : Integer.parseInt(r.param("page_num"));
        int size = r.param("page_size").isEmpty() ? 10 : Integer.parseInt(r.param("page_size"));
        int from = Math.min(all.size(), (num - 1) * size);
        return obj("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "count", all.size());
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
