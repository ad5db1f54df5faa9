package com.fenrovex.stub;

import com.fenrovex.xxzc.util.CoordinateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the backend's car-group and car-owner routes (/api/v3/group/*, car/*, car_owner/*,
 * car_share_owner_order/*, charge_standard/*, car_group_return_address/*). The backend commands
 * the cars and pays the owners, so it is not rebuilt: these routes keep groups with their members
 * and applications, the owners' cars with their share settings, charge packages and return
 * points, the share orders of those cars (the rental routes' orders: one store) and the income
 * they bring, and answer from that state, so that what one call changes shows in the next list.
 * <p>
 * The acting user is the one the request's token names ({@link BackendStub.Request#userId()}).
 * Cars, their orders and other users' names come into the state through {@link #addUser},
 * {@link #addCar} and {@link #addOrder} (the app never creates them); with {@link #nicknames} wired
 * (the start), a user's name is the account's nickname. A car is a record of the
 * rental routes' one car table ({@link RentalRoutes}), which lists the shared ones (from
 * {@link #sharedPlaces}) in the nearby car list and on the home's map and rents them. A list field
 * sent more than once (address_id_arr[]) arrives joined with commas. A change answers with a
 * message saying what was done.
 */
public class GroupRoutes {

    static final String SERVICE_PHONE = "4000000000";
    static final int FAILED = 1;
    /** join types of a member: 1 joined, 2 applying, 3 free of deposit and rent, 4 blocked, 5 free of deposit */
    static final int JOINED = 1, APPLYING = 2, FREE_ALL = 3, BLOCKED = 4, FREE_DEPOSIT = 5;

    static class Person {
        String id;
        String nickname;
        String mobile;
    }

    static class Group {
        String num;
        String name;
        String ownerId;
        int authType;
        int depositStatus;
        long createTime;
        long updateTime;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    static class Member {
        String userId;
        int type;
        long time;
    }

    /** A car of an owner: one record of the rental routes' car table (with its position, group and packages). */
    static class Car extends RentalRoutes.Car {
        String shareType = "self_use";
        long useStart;
        long useEnd;
        List<String> returnPointIds = new ArrayList<>();
        boolean couponUsable = true;
        boolean bound = true;
    }

    static class ReturnPoint {
        String id;
        String ownerId;
        String carId;
        String address;
        String note;
        String lat;
        String lng;
        long createTime;
        long updateTime;
    }

    /** A share order of a car, as its owner sees it (a view of the rental routes' order). */
    static class Order {
        String sn;
        String carId;
        String renterId;
        double cost;
        long time;
        boolean paid;
        boolean going;
    }

    static class Application {
        String userId;
        double amount;
        long time;
        int status = 1;
    }

    static class Withdrawal {
        String userId;
        double amount;
        long time;
        int status = 1;
    }

    private final BackendStub stub;
    private final RentalRoutes rental;
    private final Map<String, Person> people = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Car> cars = new LinkedHashMap<>();
    private final Map<String, ReturnPoint> points = new LinkedHashMap<>();
    private final List<Application> applications = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextGroup = 100001;
    private int nextCar = 1;
    private int nextPoint = 1;
    private int nextOrder = 1;

    /** Told of each group created (number, name, owner): its chat room comes with it (AppMain hands it to the chat stand-in). */
    public interface GroupCreated {
        void created(String groupNum, String name, String ownerId);
    }

    public GroupCreated onGroupCreated = (groupNum, name, ownerId) -> { };

    /** Told when a user comes into a group (joined) or goes out of it (left, removed, blocked): the group's chat room follows. */
    public interface MembershipChanged {
        void changed(String groupNum, String userId, boolean joined);
    }

    public MembershipChanged onMembership = (groupNum, userId, joined) -> { };

    /** Credits an amount to the user's balance (the account part's, as AppMain wires it). */
    public java.util.function.BiConsumer<String, Double> creditBalance = (userId, amount) -> { };

    /** A user's nickname as the account keeps it (AppMain wires the account part's, as the chat's); unset: the names given to addUser. */
    public java.util.function.Function<String, String> nicknames;

    /** The group routes, with rental routes of their own for the cars (served on stub). */
    public GroupRoutes(BackendStub stub) {
        this(stub, new RentalRoutes());
        rental.serveOn(stub);
    }

    /** The group routes, whose cars stand in rental's car table; rental lists the shared ones. */
    public GroupRoutes(BackendStub stub, RentalRoutes rental) {
        this.stub = stub;
        this.rental = rental;
        rental.groups = this::sharedPlaces;
        rental.returnPoints = this::returnPlaces;
        rental.groupNames = this::groupName;
        route("/api/v3/group/get_group_list_by_user", this::userGroups);
        route("/api/v3/group/get_group_list_by_owner", this::ownerGroups);
        route("/api/v3/group/create_group", this::createGroup);
        route("/api/v3/group/update_group", this::renameGroup);
        route("/api/v3/group/switch_auth_type", this::switchAuthType);
        route("/api/v3/group/switch_deposit_status", this::switchDepositStatus);
        route("/api/v3/group/delete_group", this::dissolveGroup);
        route("/api/v3/group/group_share_info", this::shareInfo);
        route("/api/v3/group/group_apply", this::applyToGroup);
        route("/api/v3/group/out_of_group", this::quitGroup);
        route("/api/v3/group/group_by_user", this::members);
        route("/api/v3/group/agree_group_apply", r -> memberAction(r, "apply_user_id", APPLYING, JOINED));
        route("/api/v3/group/refuse_group_apply", r -> memberAction(r, "apply_user_id", APPLYING, 0));
        route("/api/v3/group/add_into_blacklist", r -> memberAction(r, "group_user_id", -1, BLOCKED));
        route("/api/v3/group/remove_from_blacklist", r -> memberAction(r, "group_user_id", BLOCKED, JOINED));
        route("/api/v3/group/delete_user_from_group", r -> memberAction(r, "group_user_id", -1, 0));
        route("/api/v3/group/update_group_free_deposit",
                r -> memberAction(r, "group_user_id", -1, "1".equals(r.param("free_deposit")) ? FREE_ALL : JOINED));
        route("/api/v3/group/update_group_free_deposit_not_balance",
                r -> memberAction(r, "group_user_id", -1, "1".equals(r.param("free_deposit_not_balance")) ? FREE_DEPOSIT : JOINED));
        route("/api/v3/group/get_car_by_group", this::groupCars);
        route("/api/v3/car/get_my_car_list", this::myCars);
        route("/api/v3/group/update_share_type_group", this::moveCarToGroup);
        route("/api/v3/group/update_car_share_time", this::shareTime);
        route("/api/v3/group/update_car_group_setting", this::shareSetting);
        route("/api/v3/group/update_car_return_point", this::carReturnPoints);
        route("/api/v3/group/owner_get_group_car_going_order", this::goingOrder);
        route("/api/v3/charge_standard/get_car_charge_standard_for_owner", this::chargeStandard);
        route("/api/v3/car/update_sharecar_use_package", this::switchPackage);
        route("/api/v3/car_group_return_address/car_group_return_list", this::returnPoints);
        route("/api/v3/car_group_return_address/car_group_return_create", this::createReturnPoint);
        route("/api/v3/car_group_return_address/car_group_return_update", this::updateReturnPoint);
        route("/api/v3/car_group_return_address/car_group_return_remove", this::removeReturnPoint);
        route("/api/v3/car_owner/income_detail", this::incomeDetail);
        route("/api/v3/car_share_owner_order/have_car_income_list", this::carIncomes);
        route("/api/v3/car_share_owner_order/all_car_list", this::allCars);
        route("/api/v3/car_share_owner_order/order_list", this::orderList);
        route("/api/v3/car_owner/get_refund_amount", this::refundAmount);
        route("/api/v3/car_owner/income_to_balance_apply", this::applyIncomeToBalance);
        route("/api/v3/car_owner/income_to_balance_list", this::incomeToBalanceList);
        route("/api/v3/car_owner/withdrawal", this::withdraw);
        route("/api/v3/car_owner/withdrawal_list", this::withdrawalList);
    }

    /** A route of this part; it holds the rental routes' lock first, as they do when they ask this part. */
    private void route(String path, BackendStub.Route route) {
        stub.route(path, r -> {
            synchronized (rental) {
                return route.answer(r);
            }
        });
    }

    // ---- what the app does not create: people, cars, their orders ----

    public synchronized void addUser(String id, String nickname, String mobile) {
        Person person = person(id);
        person.nickname = nickname;
        person.mobile = mobile;
    }

    /** A car of ownerId at (lat, lng) in WGS-84; the car's id. */
    public String addCar(String ownerId, String plate, String brand, String model, double lat, double lng) {
        synchronized (rental) {
            return addCarLocked(ownerId, plate, brand, model, lat, lng);
        }
    }

    private synchronized String addCarLocked(String ownerId, String plate, String brand, String model, double lat, double lng) {
        Car car = new Car();
        car.id = "car" + nextCar++;
        car.ownerId = ownerId;
        car.plate = plate;
        car.brand = brand;
        car.model = model;
        car.lat = lat;
        car.lng = lng;
        car.soc = 80;
        car.mileage = "200";
        car.pricePerHour = 18;
        car.penaltyPrice = "30";
        car.bluetoothName = "BT" + car.id;
        car.packages.add(new RentalRoutes.Package("1", "day", "日租套餐", "199"));
        car.packages.add(new RentalRoutes.Package("2", "night", "夜租套餐", "59"));
        cars.put(car.id, car);
        rental.cars.put(car.id, car);
        return car.id;
    }

    /**
     * A share order of the car by renterId, made at time (Unix seconds); a going order keeps the
     * car in use, a paid one counts as the owner's income.
     */
    public String addOrder(String carId, String renterId, double cost, long time, boolean paid, boolean going) {
        synchronized (rental) {
            return addOrderLocked(carId, renterId, cost, time, paid, going);
        }
    }

    private synchronized String addOrderLocked(String carId, String renterId, double cost, long time, boolean paid, boolean going) {
        RentalRoutes.Order order = new RentalRoutes.Order();
        order.orderSn = "SO" + nextOrder++;
        order.carId = car(carId).id;
        order.userId = renterId;
        order.cost = cost;
        order.createTime = order.pickUpTime = time;
        order.returnTime = going ? 0 : time;
        order.status = going ? "0" : "1";
        order.paid = paid;
        rental.orders.put(order.orderSn, order);
        car(carId).rented |= going;
        person(renterId);
        return order.orderSn;
    }

    /** The orders of this part's cars: the rental routes' orders (one store), as the owners see them. */
    private List<Order> orders() {
        List<Order> list = new ArrayList<>();
        for (RentalRoutes.Order o : rental.orders.values()) {
            if (cars.containsKey(o.carId) && !o.cancelled) {
                Order order = new Order();
                order.sn = o.orderSn;
                order.carId = o.carId;
                order.renterId = o.userId;
                order.cost = o.cost;
                order.time = o.createTime;
                order.paid = o.paid;
                order.going = "0".equals(o.status);
                list.add(order);
            }
        }
        return list;
    }

    /** The car is no longer the owner's (it shows as unbound among the owner's cars). */
    public synchronized void unbindCar(String carId) {
        car(carId).bound = false;
    }

    /** The join type of userId in the group (0: not in it). */
    public synchronized int memberType(String groupNum, String userId) {
        Group group = groups.get(groupNum);
        Member member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.type;
    }

    public synchronized String carGroup(String carId) {
        return car(carId).groupNum;
    }

    public synchronized String carShareType(String carId) {
        return car(carId).shareType;
    }

    public synchronized List<String> carReturnPoints(String carId) {
        return new ArrayList<>(car(carId).returnPointIds);
    }

    public synchronized boolean packageUsable(String carId, String packageId) {
        for (RentalRoutes.Package p : car(carId).packages) {
            if (p.id.equals(packageId)) {
                return p.usable;
            }
        }
        throw new IllegalArgumentException(packageId);
    }

    // ---- groups ----

    private synchronized Object userGroups(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> groupList = new ArrayList<>();
        List<Object> applyList = new ArrayList<>();
        for (Group group : groups.values()) {
            Member member = group.members.get(userId);
            if ("1".equals(request.param("get_type"))) {
                if (group.ownerId.equals(userId)) {
                    groupList.add(groupInfo(group, "1"));
                }
            } else if (member != null && member.type == APPLYING) {
                applyList.add(groupInfo(group, "3"));
            } else if (member != null && member.type != BLOCKED) {
                groupList.add(groupInfo(group, "3"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group_list", groupList);
        data.put("apply_list", applyList);
        return data;
    }

    private synchronized Object ownerGroups(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.ownerId.equals(userId)) {
                list.add(groupInfo(group, "1"));
            }
        }
        return listOf(list);
    }

    private Map<String, Object> groupInfo(Group group, String role) {
        Person owner = person(group.ownerId);
        int users = 0;
        for (Member member : group.members.values()) {
            if (member.type != APPLYING && member.type != BLOCKED) {
                users++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", group.num);
        info.put("group_num", group.num);
        info.put("group_name", group.name);
        info.put("group_status", "1");
        info.put("owner_id", group.ownerId);
        info.put("owner_nickname", owner.nickname);
        info.put("owner_name", owner.nickname);
        info.put("owner_mobile", owner.mobile);
        info.put("car_count", String.valueOf(carsOfGroup(group.num).size()));
        info.put("user_count", String.valueOf(users));
        info.put("qr_img", "");
        info.put("create_time", String.valueOf(group.createTime));
        info.put("update_time", String.valueOf(group.updateTime));
        info.put("role", role);
        info.put("auth_type", group.authType);
        info.put("deposit_status", group.depositStatus);
        return info;
    }

    private synchronized Object createGroup(BackendStub.Request request) {
        String userId = request.userId();
        String name = request.param("name").trim();
        if (name.isEmpty()) {
            throw new BackendStub.Failure(FAILED, "团体名称不能为空");
        }
        Group group = new Group();
        group.num = String.valueOf(nextGroup++);
        group.name = name;
        group.ownerId = userId;
        group.authType = flag(request.param("auth_type"));
        group.depositStatus = flag(request.param("deposit_status"));
        group.createTime = group.updateTime = now();
        groups.put(group.num, group);
        onGroupCreated.created(group.num, group.name, group.ownerId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group_num", group.num);
        data.put("group_name", group.name);
        data.put("owner_id", group.ownerId);
        data.put("group_status", 1);
        data.put("car_count", "0");
        data.put("qr_img", "");
        data.put("user_count", 0);
        data.put("create_time", group.createTime);
        data.put("update_time", group.updateTime);
        data.put("share_url", shareUrl(group));
        return new BackendStub.Said("团体创建成功", data);
    }

    private synchronized Object renameGroup(BackendStub.Request request) {
        Group group = ownedGroup(request);
        String name = request.param("group_name").trim();
        if (name.isEmpty()) {
            throw new BackendStub.Failure(FAILED, "团体名称不能为空");
        }
        group.name = name;
        group.updateTime = now();
        return new BackendStub.Said("团体名称已修改", null);
    }

    private synchronized Object switchAuthType(BackendStub.Request request) {
        ownedGroup(request).authType = flag(request.param("auth_type"));
        return new BackendStub.Said("审核方式已修改", null);
    }

    private synchronized Object switchDepositStatus(BackendStub.Request request) {
        ownedGroup(request).depositStatus = flag(request.param("deposit_status"));
        return new BackendStub.Said("押金设置已修改", null);
    }

    private synchronized Object dissolveGroup(BackendStub.Request request) {
        Group group = ownedGroup(request);
        groups.remove(group.num);
        for (Car car : carsOfGroup(group.num)) {
            car.groupNum = null;
            car.shareType = "self_use";
        }
        return new BackendStub.Said("团体已解散", null);
    }

    private synchronized Object shareInfo(BackendStub.Request request) {
        Group group = group(request.param("group_num"));
        Map<String, Object> shareData = new LinkedHashMap<>();
        shareData.put("share_title", group.name);
        shareData.put("share_desc", "邀请您加入 " + person(group.ownerId).nickname + " 的团体");
        shareData.put("share_img", "");
        shareData.put("qr_img", "");
        shareData.put("share_url", shareUrl(group));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("group", groupInfo(group, ""));
        data.put("share_data", shareData);
        return data;
    }

    private String shareUrl(Group group) {
        return stub.url() + "group/join?group_num=" + group.num;
    }

    /** Joining a group without review is at once; with review the user applies. */
    private synchronized Object applyToGroup(BackendStub.Request request) {
        String userId = request.userId();
        Group group = group(request.param("group_num"));
        Member member = group.members.get(userId);
        if (group.ownerId.equals(userId) || member != null && member.type != APPLYING && member.type != BLOCKED) {
            throw new BackendStub.Failure(FAILED, "您已在该团体中");
        }
        if (member != null && member.type == BLOCKED) {
            throw new BackendStub.Failure(FAILED, "您已被该团体拉黑，无法加入");
        }
        if (member != null) {
            throw new BackendStub.Failure(FAILED, "已提交申请，请等待团长审核");
        }
        member = new Member();
        member.userId = userId;
        member.type = group.authType == 0 ? JOINED : APPLYING;
        member.time = now();
        group.members.put(userId, member);
        if (member.type == JOINED) {
            onMembership.changed(group.num, userId, true);
        }
        return new BackendStub.Said(member.type == JOINED ? "已加入团体" : "申请已提交，请等待团长审核", null);
    }

    private synchronized Object quitGroup(BackendStub.Request request) {
        String userId = request.userId();
        Group group = group(request.param("group_num"));
        if (group.ownerId.equals(userId)) {
            throw new BackendStub.Failure(FAILED, "团长不能退出团体");
        }
        Member member = group.members.get(userId);
        if (member == null || member.type == APPLYING || member.type == BLOCKED) {
            throw new BackendStub.Failure(FAILED, "您不在该团体中");
        }
        group.members.remove(userId);
        onMembership.changed(group.num, userId, false);
        return new BackendStub.Said("已退出团体", null);
    }

    /** type 1: joined members and applicants; 7: members free of deposit; 3: blocked members. */
    private synchronized Object members(BackendStub.Request request) {
        request.userId();
        Group group = group(request.param("group_num"));
        List<Integer> types;
        switch (request.param("type")) {
            case "1":
                types = Arrays.asList(JOINED, APPLYING);
                break;
            case "7":
                types = Arrays.asList(FREE_ALL, FREE_DEPOSIT);
                break;
            case "3":
                types = Collections.singletonList(BLOCKED);
                break;
            default:
                throw new BackendStub.Failure(FAILED, "参数错误");
        }
        String search = request.param("search");
        List<Object> all = new ArrayList<>();
        for (Member member : group.members.values()) {
            Person person = person(member.userId);
            if (types.contains(member.type)
                    && (search.isEmpty() || person.nickname.contains(search) || person.mobile.contains(search))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", group.num + "_" + member.userId);
                bean.put("user_id", member.userId);
                bean.put("group_num", group.num);
                bean.put("user_type", member.type);
                bean.put("name", person.nickname);
                bean.put("nickname", person.nickname);
                bean.put("mobile", person.mobile);
                bean.put("headimg", "");
                bean.put("create_time", String.valueOf(member.time));
                bean.put("blacklist", member.type == BLOCKED ? "1" : "0");
                bean.put("free_deposit", member.type == FREE_ALL || member.type == FREE_DEPOSIT ? "1" : "0");
                all.add(bean);
            }
        }
        return listOf(page(all, request));
    }

    /**
     * The owner changes a member: from is the type the member must have (-1: any joined type),
     * to the new type (0: out of the group).
     */
    private synchronized Object memberAction(BackendStub.Request request, String userKey, int from, int to) {
        Group group = ownedGroup(request);
        Member member = group.members.get(request.param(userKey));
        boolean joined = member != null && member.type != APPLYING && member.type != BLOCKED;
        if (member == null || (from == -1 ? !joined : member.type != from)) {
            throw new BackendStub.Failure(FAILED, "该成员状态已变化，请刷新");
        }
        if (to == 0) {
            group.members.remove(member.userId);
        } else {
            member.type = to;
        }
        boolean stays = to != 0 && to != BLOCKED;
        if (joined != stays) {
            onMembership.changed(group.num, member.userId, stays);
        }
        return new BackendStub.Said(to == 0 ? (from == APPLYING ? "已拒绝申请" : "已将该成员移出团体") : to == BLOCKED ? "已拉入黑名单" : from == APPLYING ? "已同意申请" : from == BLOCKED ? "已移出黑名单" : "设置成功", null);
    }

    private synchronized String groupName(String num) {
        return groups.containsKey(num) ? groups.get(num).name : "";
    }

    private Group group(String num) {
        Group group = groups.get(num);
        if (group == null) {
            throw new BackendStub.Failure(FAILED, "团体不存在");
        }
        return group;
    }

    private Group ownedGroup(BackendStub.Request request) {
        Group group = group(request.param("group_num"));
        if (!group.ownerId.equals(request.userId())) {
            throw new BackendStub.Failure(FAILED, "只有团长可以操作");
        }
        return group;
    }

    // ---- cars ----

    private synchronized Object groupCars(BackendStub.Request request) {
        request.userId();
        List<Object> list = new ArrayList<>();
        for (Car car : carsOfGroup(group(request.param("group_num")).num)) {
            list.add(carBean(car));
        }
        return listOf(list);
    }

    /**
     * The shared group cars, nearest to lat/lng first, each as its own "share_car" place with what
     * userId (null: logged out) may do with it (member, applying, blocked): what the rental routes
     * list in the nearby car list, on the home's map and on the package screen.
     */
    public synchronized List<Map<String, Object>> sharedPlaces(String userId, double lat, double lng) {
        List<Car> shared = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.bound && "share_use".equals(car.shareType) && car.groupNum != null) {
                shared.add(car);
            }
        }
        shared.sort((a, b) -> Double.compare(metres(a, lat, lng), metres(b, lat, lng)));
        List<Map<String, Object>> places = new ArrayList<>();
        for (Car car : shared) {
            Group group = groups.get(car.groupNum);
            Member member = userId == null ? null : group.members.get(userId);
            boolean inGroup = group.ownerId.equals(userId) || member != null && member.type != APPLYING && member.type != BLOCKED;
            Map<String, Object> bean = carBean(car);
            bean.put("rent_type", "PersonalRent");
            bean.put("auth_type", String.valueOf(group.authType));
            bean.put("owner_nickname", person(car.ownerId).nickname);
            bean.put("owner_name", person(car.ownerId).nickname);
            bean.put("is_in_group", inGroup);
            bean.put("is_applying_group", member != null && member.type == APPLYING);
            bean.put("blackuser", member != null && member.type == BLOCKED ? "1" : "0");
            bean.put("use_coupon", car.couponUsable ? 1 : 0);
            Map<String, Object> owner = new LinkedHashMap<>();
            owner.put("group_num", group.num);
            owner.put("group_name", group.name);
            owner.put("owner_id", group.ownerId);
            bean.put("group", owner);
            Map<String, Object> returnAddress = new LinkedHashMap<>();
            if (!car.returnPointIds.isEmpty() && points.containsKey(car.returnPointIds.get(0))) {
                ReturnPoint point = points.get(car.returnPointIds.get(0));
                returnAddress.put("id", point.id);
                returnAddress.put("address", point.address);
                returnAddress.put("return_note", point.note);
            }
            bean.put("return_address", returnAddress);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("data_type", "share_car");
            place.put("car_unique_id", car.id);
            place.put("title", group.name);
            place.put("latitude", String.valueOf(car.lat));
            place.put("longitude", String.valueOf(car.lng));
            place.put("distance", String.valueOf((int) metres(car, lat, lng)));
            place.put("car_list", new ArrayList<>(List.of(bean)));
            places.add(place);
        }
        return places;
    }

    /** Metres from (lat, lng) to the car, on a sphere. */
    private static double metres(Car car, double lat, double lng) {
        double dLat = Math.toRadians(car.lat - lat);
        double dLng = Math.toRadians(car.lng - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(car.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The user's cars, a page of them, or the one named by car_unique_id. */
    private synchronized Object myCars(BackendStub.Request request) {
        String userId = request.userId();
        String carId = request.param("car_unique_id");
        List<Object> list = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.ownerId.equals(userId) && car.bound && (carId.isEmpty() || car.id.equals(carId))) {
                list.add(carBean(car));
            }
        }
        return listOf(page(list, request));
    }

    private Map<String, Object> carBean(Car car) {
        Order going = goingOrder(car.id);
        Group group = car.groupNum == null ? null : groups.get(car.groupNum);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("car_unique_id", car.id);
        bean.put("use_status", going == null && !car.rented ? 0 : 1);
        bean.put("soc", car.soc);
        bean.put("mileage_surplus", car.mileage);
        bean.put("charge_status", 0);
        bean.put("network_status", 1);
        bean.put("use_start_time", car.useStart == 0 ? "" : minutes(car.useStart));
        bean.put("use_end_time", car.useEnd == 0 ? "" : minutes(car.useEnd));
        bean.put("use_start_timestamp", String.valueOf(car.useStart));
        bean.put("use_end_timestamp", String.valueOf(car.useEnd));
        bean.put("group_name", group == null ? "" : group.name);
        bean.put("group_num", group == null ? "" : group.num);
        bean.put("brand", car.brand);
        bean.put("model", car.model);
        bean.put("seat", "5");
        bean.put("carriage", "3");
        bean.put("license_plate", car.plate);
        bean.put("electricity_prices", "1.00");
        bean.put("starting_price", String.valueOf(car.pricePerHour));
        bean.put("time_price", java.math.BigDecimal.valueOf(car.pricePerHour).stripTrailingZeros().toPlainString());
        bean.put("penalty_pirce", car.penaltyPrice);
        bean.put("red_packet_car", car.redPacket ? 1 : 0);
        bean.put("main_picture", "");
        bean.put("going_order_sn", going == null ? "" : going.sn);
        bean.put("going_order_nickname", going == null ? "" : person(going.renterId).nickname);
        bean.put("car_latitude", String.valueOf(car.lat));
        bean.put("car_longitude", String.valueOf(car.lng));
        bean.put("share_type", car.shareType);
        bean.put("share_type_desc", "share_use".equals(car.shareType) ? "共享" : "自用");
        bean.put("return_address_id_arr", new ArrayList<>(car.returnPointIds));
        bean.put("return_address_num", car.returnPointIds.size());
        return bean;
    }

    /** A car goes into one of its owner's groups and is shared there. */
    private synchronized Object moveCarToGroup(BackendStub.Request request) {
        Car car = ownedCar(request);
        Group group = ownedGroup(request);
        car.groupNum = group.num;
        car.shareType = "share_use";
        return new BackendStub.Said("车辆已加入团体", null);
    }

    private synchronized Object shareTime(BackendStub.Request request) {
        Car car = ownedCar(request);
        long start = number(request.param("use_start"));
        long end = number(request.param("use_end"));
        if (end <= start) {
            throw new BackendStub.Failure(FAILED, "共享结束时间须晚于开始时间");
        }
        car.useStart = start;
        car.useEnd = end;
        return new BackendStub.Said("共享时间已设置", null);
    }

    private synchronized Object shareSetting(BackendStub.Request request) {
        Car car = ownedCar(request);
        String shareType = request.param("share_type");
        if (!"self_use".equals(shareType) && !"share_use".equals(shareType)) {
            throw new BackendStub.Failure(FAILED, "参数错误");
        }
        car.shareType = shareType;
        return new BackendStub.Said("用车模式已修改", null);
    }

    private synchronized Object carReturnPoints(BackendStub.Request request) {
        Car car = ownedCar(request);
        List<String> ids = new ArrayList<>();
        for (String id : request.param("address_id_arr[]").split(",")) {
            ReturnPoint point = points.get(id);
            if (point == null || !point.ownerId.equals(car.ownerId)) {
                throw new BackendStub.Failure(FAILED, "请选择还车点");
            }
            ids.add(id);
        }
        car.returnPointIds = ids;
        return new BackendStub.Said("还车点已设置", null);
    }

    private synchronized Object goingOrder(BackendStub.Request request) {
        String userId = request.userId();
        for (Order order : orders()) {
            if (order.going && order.sn.equals(request.param("order_sn")) && car(order.carId).ownerId.equals(userId)) {
                Person renter = person(order.renterId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_id", renter.id);
                data.put("order_sn", order.sn);
                data.put("create_time", String.valueOf(order.time));
                data.put("use_car_time", String.valueOf(now() - order.time));
                data.put("use_car_time_str", (now() - order.time) / 60 + "分钟");
                data.put("car_unique_id", order.carId);
                data.put("car_license_plate", car(order.carId).plate);
                data.put("user_mobile", renter.mobile);
                data.put("user_name", renter.nickname);
                data.put("nickname", renter.nickname);
                data.put("headimg", "");
                return data;
            }
        }
        throw new BackendStub.Failure(FAILED, "该车辆当前没有进行中的订单");
    }

    private synchronized Object chargeStandard(BackendStub.Request request) {
        Car car = ownedCar(request);
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("title", "使用优惠券");
        coupon.put("descript", "租客用车时可使用优惠券抵扣");
        coupon.put("can_use", car.couponUsable ? "1" : "0");
        List<Object> packages = new ArrayList<>();
        for (RentalRoutes.Package p : car.packages) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("package_id", p.id);
            bean.put("type", p.type);
            bean.put("name", p.name);
            bean.put("price", p.price);
            RentalRoutes.describe(p, bean);
            bean.put("can_use", p.usable ? "1" : "0");
            packages.add(bean);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", car.id);
        data.put("car_unique_id", car.id);
        data.put("charge_standard_name", "标准计费");
        data.put("price", String.format(Locale.US, "%.2f", car.pricePerHour / 60));
        data.put("price_desc", "元/分钟");
        data.put("electricity_prices", "1.00");
        data.put("electricity_desc", "元/度");
        data.put("premiums", "5");
        data.put("premiums_max", "30");
        data.put("premiums_desc", "元/次");
        data.put("discount_desc", "");
        data.put("can_use_coupon", coupon);
        data.put("package", packages);
        return data;
    }

    /** can_use_type "coupon" switches coupons, any other type the package package_id. */
    private synchronized Object switchPackage(BackendStub.Request request) {
        Car car = ownedCar(request);
        boolean usable = flag(request.param("can_use")) == 1;
        if ("coupon".equals(request.param("can_use_type"))) {
            car.couponUsable = usable;
            return new BackendStub.Said("设置成功", null);
        }
        for (RentalRoutes.Package p : car.packages) {
            if (p.id.equals(request.param("package_id"))) {
                p.usable = usable;
                return new BackendStub.Said("设置成功", null);
            }
        }
        throw new BackendStub.Failure(FAILED, "套餐不存在");
    }

    private Car car(String id) {
        Car car = cars.get(id);
        if (car == null) {
            throw new BackendStub.Failure(FAILED, "车辆不存在");
        }
        return car;
    }

    private Car ownedCar(BackendStub.Request request) {
        Car car = car(request.param("car_unique_id"));
        if (!car.ownerId.equals(request.userId())) {
            throw new BackendStub.Failure(FAILED, "不是您的车辆");
        }
        return car;
    }

    private List<Car> carsOfGroup(String groupNum) {
        List<Car> list = new ArrayList<>();
        for (Car car : cars.values()) {
            if (groupNum.equals(car.groupNum)) {
                list.add(car);
            }
        }
        return list;
    }

    private Order goingOrder(String carId) {
        for (Order order : orders()) {
            if (order.going && order.carId.equals(carId)) {
                return order;
            }
        }
        return null;
    }

    // ---- return points ----

    private synchronized Object returnPoints(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (ReturnPoint point : points.values()) {
            if (point.ownerId.equals(userId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", point.id);
                bean.put("car_unique_id", point.carId);
                bean.put("return_longitude", point.lng);
                bean.put("return_latitude", point.lat);
                bean.put("return_note", point.note);
                bean.put("address", point.address);
                bean.put("create_time", String.valueOf(point.createTime));
                bean.put("update_time", String.valueOf(point.updateTime));
                bean.put("editable", true);
                list.add(bean);
            }
        }
        return list;
    }

    /** The car's return points as places to return it at (their BD-09 from the app's map in WGS-84). */
    private synchronized List<RentalRoutes.Outlet> returnPlaces(String carId) {
        List<RentalRoutes.Outlet> places = new ArrayList<>();
        for (String id : car(carId).returnPointIds) {
            ReturnPoint point = points.get(id);
            if (point != null) {
                double[] lngLat = CoordinateConverter.bd09ToWgs84(Double.parseDouble(point.lng), Double.parseDouble(point.lat));
                RentalRoutes.Outlet place = new RentalRoutes.Outlet();
                place.id = point.id;
                place.name = point.note;
                place.address = point.address;
                place.lat = lngLat[1];
                place.lng = lngLat[0];
                places.add(place);
            }
        }
        return places;
    }

    private synchronized Object createReturnPoint(BackendStub.Request request) {
        Car car = ownedCar(request);
        ReturnPoint point = new ReturnPoint();
        point.id = "rp" + nextPoint++;
        point.ownerId = car.ownerId;
        point.carId = car.id;
        point.createTime = now();
        fillReturnPoint(point, request);
        points.put(point.id, point);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", point.id);
        return new BackendStub.Said("还车点已添加", data);
    }

    private synchronized Object updateReturnPoint(BackendStub.Request request) {
        fillReturnPoint(ownedPoint(request), request);
        return new BackendStub.Said("还车点已修改", null);
    }

    private synchronized Object removeReturnPoint(BackendStub.Request request) {
        ReturnPoint point = ownedPoint(request);
        points.remove(point.id);
        for (Car car : cars.values()) {
            car.returnPointIds.remove(point.id);
        }
        return new BackendStub.Said("还车点已删除", null);
    }

    private void fillReturnPoint(ReturnPoint point, BackendStub.Request request) {
        if (request.param("address").trim().isEmpty()) {
            throw new BackendStub.Failure(FAILED, "请设置还车点地址");
        }
        point.address = request.param("address").trim();
        point.note = request.param("return_note");
        point.lat = request.param("return_latitude");
        point.lng = request.param("return_longitude");
        point.updateTime = now();
    }

    private ReturnPoint ownedPoint(BackendStub.Request request) {
        ReturnPoint point = points.get(request.param("id"));
        if (point == null || !point.ownerId.equals(request.userId())) {
            throw new BackendStub.Failure(FAILED, "还车点不存在");
        }
        return point;
    }

    // ---- income ----

    /** A paid order's cost is its owner's income. */
    private List<Order> paidOrders(String ownerId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders()) {
            if (order.paid && car(order.carId).ownerId.equals(ownerId)) {
                list.add(order);
            }
        }
        return list;
    }

    private double income(String ownerId, long from, long to) {
        double sum = 0;
        for (Order order : paidOrders(ownerId)) {
            if (order.time >= from && order.time < to) {
                sum += order.cost;
            }
        }
        return sum;
    }

    /** Income not yet moved to the balance or withdrawn. */
    private double available(String ownerId) {
        double sum = income(ownerId, Long.MIN_VALUE, Long.MAX_VALUE);
        for (Application application : applications) {
            if (application.userId.equals(ownerId) && application.status != 3) {
                sum -= application.amount;
            }
        }
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.userId.equals(ownerId) && withdrawal.status != 3) {
                sum -= withdrawal.amount;
            }
        }
        return sum;
    }

    private synchronized Object incomeDetail(BackendStub.Request request) {
        String userId = request.userId();
        long today = dayStart(0);
        long monday = weekStart();
        long month = monthStart(0);
        double unpaid = 0;
        for (Order order : orders()) {
            if (!order.paid && !order.going && car(order.carId).ownerId.equals(userId)) {
                unpaid += order.cost;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yesterday", period(income(userId, dayStart(-1), today), income(userId, dayStart(-2), dayStart(-1))));
        data.put("week", period(income(userId, monday - 7 * 86400, monday), income(userId, monday - 14 * 86400, monday - 7 * 86400)));
        data.put("month", period(income(userId, monthStart(-1), month), income(userId, monthStart(-2), monthStart(-1))));
        data.put("total", money(income(userId, Long.MIN_VALUE, Long.MAX_VALUE)));
        data.put("not_withdrawal_total_amount", money(unpaid));
        data.put("can_withdrawal_amount", round(available(userId)));
        data.put("max_withdrawal_amount", round(available(userId)));
        data.put("max_withdrawal_amount_desc", "");
        data.put("notice", "收益可转入余额");
        data.put("alipay_account", "");
        return data;
    }

    /** A period's amount and its trend against the period before (1 up, -1 down, 0 the same). */
    private static Map<String, Object> period(double amount, double before) {
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("amount", money(amount));
        period.put("up", Double.compare(amount, before));
        return period;
    }

    private synchronized Object carIncomes(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.ownerId.equals(userId) && car.bound) {
                double total = 0;
                double yesterday = 0;
                for (Order order : paidOrders(userId)) {
                    if (order.carId.equals(car.id)) {
                        total += order.cost;
                        if (order.time >= dayStart(-1) && order.time < dayStart(0)) {
                            yesterday += order.cost;
                        }
                    }
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("car_license_plate", car.plate);
                bean.put("car_brand", car.brand);
                bean.put("car_model", car.model);
                bean.put("total_income", money(total));
                bean.put("yesterday_income", money(yesterday));
                list.add(bean);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_service_phone", Collections.singletonList(SERVICE_PHONE));
        data.put("list", list);
        return data;
    }

    private synchronized Object allCars(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.ownerId.equals(userId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("license_plate", car.plate);
                bean.put("car_unique_id", car.id);
                bean.put("owner_bind_status_desc", car.bound ? "" : "(已解绑)");
                list.add(bean);
            }
        }
        return listOf(list);
    }

    /**
     * The owner's orders made between time_start and time_end (Unix seconds), of one plate when
     * license_plates is given; type 2 keeps the orders not paid yet.
     */
    private synchronized Object orderList(BackendStub.Request request) {
        String userId = request.userId();
        long from = number(request.param("time_start"));
        long to = number(request.param("time_end"));
        String plate = request.param("license_plates");
        boolean unsettled = "2".equals(request.param("type"));
        List<Object> list = new ArrayList<>();
        List<Order> all = orders();
        for (int i = all.size() - 1; i >= 0; i--) {
            Order order = all.get(i);
            Car car = car(order.carId);
            if (car.ownerId.equals(userId) && order.time >= from && order.time <= to
                    && (plate.isEmpty() || plate.equals(car.plate)) && (!unsettled || !order.paid)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("order_sn", order.sn);
                bean.put("cost", money(order.cost));
                bean.put("withdrawable_cash", money(order.paid ? order.cost : 0));
                bean.put("order_status", order.going ? 0 : 1);
                bean.put("pay_status", order.paid ? 1 : 0);
                bean.put("status", order.going ? "进行中" : order.paid ? "已完成" : "待支付");
                bean.put("create_time", minutes(order.time));
                bean.put("pick_up_time", order.time);
                bean.put("car_owner_type", "");
                bean.put("car_license_plate", car.plate);
                bean.put("nickname", person(order.renterId).nickname);
                bean.put("car_time_length", "");
                list.add(bean);
            }
        }
        return listOf(page(list, request));
    }

    private synchronized Object refundAmount(BackendStub.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("can_withdrawal_amount", money(available(request.userId())));
        data.put("desc", "转入余额的收益可用于用车支付");
        return data;
    }

    /** All the income not yet moved goes into one application, reviewed by the backend. */
    private synchronized Object applyIncomeToBalance(BackendStub.Request request) {
        String userId = request.userId();
        double amount = round(available(userId));
        if (amount <= 0) {
            throw new BackendStub.Failure(FAILED, "暂无可转入余额的收益");
        }
        Application application = new Application();
        application.userId = userId;
        application.amount = amount;
        application.time = now();
        applications.add(application);
        return new BackendStub.Said("申请已提交，" + money(amount) + "元收益将在审核后转入余额", null);
    }

    /** The backend's reviewers pass the user's applications to move income: each amount is credited to the balance. */
    public void approveIncomeToBalance(String userId) {
        synchronized (rental) {
            approveIncomeLocked(userId);
        }
    }

    private synchronized void approveIncomeLocked(String userId) {
        for (Application application : applications) {
            if (application.userId.equals(userId) && application.status == 1) {
                application.status = 2;
                creditBalance.accept(userId, application.amount);
            }
        }
    }

    private synchronized Object incomeToBalanceList(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application application = applications.get(i);
            if (application.userId.equals(userId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("create_time", String.valueOf(application.time));
                bean.put("status", application.status);
                bean.put("status_desc", application.status == 1 ? "审核中" : application.status == 2 ? "已完成" : "已拒绝");
                bean.put("refundable_amount", money(application.amount));
                list.add(bean);
            }
        }
        return listOf(page(list, request));
    }

    /** All the income not yet moved is withdrawn at once. */
    private synchronized Object withdraw(BackendStub.Request request) {
        String userId = request.userId();
        double amount = round(available(userId));
        if (amount <= 0) {
            throw new BackendStub.Failure(FAILED, "暂无可提现的收益");
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.userId = userId;
        withdrawal.amount = amount;
        withdrawal.time = now();
        withdrawals.add(withdrawal);
        return new BackendStub.Said("提现申请已提交", null);
    }

    private synchronized Object withdrawalList(BackendStub.Request request) {
        String userId = request.userId();
        List<Object> list = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal withdrawal = withdrawals.get(i);
            if (withdrawal.userId.equals(userId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("create_time", withdrawal.time);
                bean.put("amount", money(withdrawal.amount));
                bean.put("status", withdrawal.status);
                list.add(bean);
            }
        }
        Map<String, Object> data = listOf(page(list, request));
        data.put("count", list.size());
        return data;
    }

    // ---- helpers ----

    private Person person(String id) {
        Person person = people.get(id);
        if (person == null) {
            person = new Person();
            person.id = id;
            person.nickname = "用户" + id;
            person.mobile = "";
            people.put(id, person);
        }
        if (nicknames != null) {
            person.nickname = nicknames.apply(id);
        }
        return person;
    }

    private static Map<String, Object> listOf(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** page_num (from 1) of page_size items; all of them without page_size. */
    private static List<Object> page(List<Object> all, BackendStub.Request request) {
        if (request.param("page_size").isEmpty()) {
            return all;
        }
        long size = number(request.param("page_size"));
        long num = request.param("page_num").isEmpty() ? 1 : number(request.param("page_num"));
        if (size < 1 || num < 1) {
            throw new BackendStub.Failure(FAILED, "参数错误");
        }
        int from = (int) Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
    }

    private static int flag(String value) {
        if ("1".equals(value)) {
            return 1;
        }
        if ("0".equals(value)) {
            return 0;
        }
        throw new BackendStub.Failure(FAILED, "参数错误");
    }

    /** A whole number the app sends (times in Unix seconds, page numbers). */
    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(FAILED, "参数错误");
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Start of today plus days (Unix seconds). */
    public static long dayStart(int days) {
        Calendar calendar = midnight();
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis() / 1000;
    }

    private static long weekStart() {
        Calendar calendar = midnight();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTimeInMillis() / 1000;
    }

    private static long monthStart(int months) {
        Calendar calendar = midnight();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis() / 1000;
    }

    private static Calendar midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String minutes(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
