package com.fenrovex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the backend's account and money routes (/api/v3/...): the backend holds the
 * users' money and takes payments, so it is not rebuilt. These routes answer the app's account,
 * certification, wallet, deposit, coupon, membership and violation calls (a user's trips are the
 * rental routes' orders) from the request and a small in-memory state per user (the user_id every request carries). A recharge or
 * deposit payment, or another part's order paid by WeChat or Alipay ({@link #payOrder}), stays unpaid until a test calls
 * {@link #markPaid}; a withdrawal takes the
 * money from the balance at once and a cancelled one gives it back; a redeem code the stand-in
 * holds gives a coupon once, any other code answers an error; an invitation (a friend giving the
 * user's phone as inviter) gives the friend and the inviter each a coupon.
 * <p>
 * The backend stand-in server hands each request here through {@link #handle} (path and the
 * merged query and form parameters) and takes a non-null answer as the reply body; it tells
 * the routes who logged in through {@link #onLogin}, and lends them its SMS codes (phone to
 * the last code sent) for the change of phone number.
 */
public class AccountRoutes {

    public static final String PREFIX = "/api/v3/";
    /** the grades of the membership, lowest first */
    static final String[] GRADES = {"bronze", "silver", "gold", "platinum", "diamonds"};
    /** the deposit a user must hold to rent without a deposit-free */
    static final BigDecimal DEPOSIT = new BigDecimal("500");
    static final String SERVICE_PHONE = "4000000000";
    /** the coupons an invitation gives: the inviter's and the invited friend's */
    static final String INVITER_COUPON = "20";
    static final String FRIEND_COUPON = "10";

    static class Account {
        String userId;
        String mobile = "";
        String nickname = "";
        String headimg = "";
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        int xiangMoney = 120;
        /** the membership's measures: hours of use, contribution, credit score */
        int lengthTime;
        int contribution;
        int memberScore = 600;
        /** each change of the credit score and of the contribution, with its reason and time, newest first */
        final List<JsonObject> scoreChanges = new ArrayList<>(), contributionChanges = new ArrayList<>();
        /** certification: 0 none, 1 in review, 2 passed, 3 failed */
        int authStatus;
        int authStep;
        String realName = "";
        String idCardNo = "";
        String drivingLicenseNo = "";
        String signPicture = "";
        boolean memberFree;
        boolean zhimaFree;
        boolean unfreezing;
        String inviter = "";
        /** the friends who gave this user's phone as their inviter and have given the user the inviter's coupon */
        int invitesRewarded;
        /** when the account was made (registered), in seconds */
        final long registerTime = System.currentTimeMillis() / 1000;
        String freezeNote = "";
        /** a deposit refund under way (applied, not yet paid out), or null */
        BigDecimal refunding;
        final List<JsonObject> transactions = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final List<JsonObject> violations = new ArrayList<>();
    }

    static class Withdrawal {
        String orderSn;
        BigDecimal amount;
        String account;
        String accountName;
        long time;
        /** -1 cancelled, 1 applied, 3 done */
        int status = 1;
    }

    static class PayOrder {
        String sn;
        String userId;
        BigDecimal amount;
        /** 1 deposit, 2 balance; "order": another part's order (a short rent), which no balance takes */
        String rechargeType;
        boolean paid;
        boolean credited;
    }

    private final Gson gson = new Gson();
    private final Function<String, String> sentCodes;
    /**
     * The user's enterprise certification (the enterprise routes' state): {status, enterprise number,
     * enterprise name}; status -1 none, 0 waiting for the admin, 2 a member. Unset: none.
     */
    public Function<String, String[]> enterprise = userId -> new String[]{"-1", "", ""};
    /** Puts a file (key, content) where the app reads it and answers its address (the start's: the storage stand-in). Unset: nowhere (""). */
    public java.util.function.BiFunction<String, byte[], String> publish = (key, file) -> "";
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** redeem code → discount amount; each code gives one coupon */
    private final Map<String, String> redeemCodes = new LinkedHashMap<>();
    private int serial = 1000;

    public AccountRoutes(Function<String, String> sentCodes) {
        this.sentCodes = sentCodes;
        redeemCodes.put("WELCOME20", "20");
        redeemCodes.put("WEEKEND10", "10");
    }

    /** The user the backend just logged in (or registered) with that phone. */
    public synchronized void onLogin(String userId, String mobile) {
        account(userId).mobile = mobile;
        rewardInviter(account(userId));
    }

    /**
     * A test's own call: the payment platform told the backend that this order was paid; its
     * money reaches the balance or the deposit.
     */
    public synchronized void markPaid(String payOrderSn) {
        PayOrder order = payOrders.get(payOrderSn);
        if (order != null) {
            order.paid = true;
            credit(order);
        }
    }

    /**
     * A WeChat or Alipay payment of another part's order (a short rent's) for its amount: a pay
     * order that check_pay_status knows, unpaid until {@link #markPaid}; its pay parameters.
     */
    public synchronized JsonObject payOrder(String userId, BigDecimal amount, boolean alipay) {
        PayOrder order = new PayOrder();
        order.sn = nextSn("P");
        order.userId = userId;
        order.amount = amount;
        order.rechargeType = "order";
        payOrders.put(order.sn, order);
        return payParams(order, alipay);
    }

    /** Whether that pay order has been paid. */
    public synchronized boolean paid(String payOrderSn) {
        PayOrder order = payOrders.get(payOrderSn);
        return order != null && order.paid;
    }

    /** The user's record as past trips left it: hours of use, contribution and credit score. */
    public synchronized void setMembership(String userId, int lengthTime, int contribution, int memberScore) {
        Account a = account(userId);
        a.lengthTime = lengthTime;
        changeMembership(userId, memberScore - a.memberScore, contribution - a.contribution, "用车记录");
    }

    /** The user's credit score and contribution change by these amounts for that reason (完成任务奖励, ...); each change is kept. */
    public synchronized void changeMembership(String userId, int score, int contribution, String reason) {
        Account a = account(userId);
        long now = System.currentTimeMillis() / 1000;
        if (score != 0) {
            a.memberScore += score;
            JsonObject c = new JsonObject();
            c.addProperty("descript", reason);
            c.addProperty("create_time", String.valueOf(now));
            c.addProperty("member_score_des", (score > 0 ? "+" : "") + score);
            a.scoreChanges.add(0, c);
        }
        if (contribution != 0) {
            a.contribution += contribution;
            JsonObject c = new JsonObject();
            c.addProperty("type_desc", reason);
            c.addProperty("create_time", now);
            c.addProperty("score", (contribution > 0 ? "+" : "") + contribution);
            a.contributionChanges.add(0, c);
        }
    }

    /** The operator gave the user a coupon; the newest is listed first. */
    public synchronized void giveCoupon(String userId, String amount) {
        Account a = account(userId);
        a.coupons.add(0, coupon(a, amount));
    }

    /** The traffic police reported a violation in a trip of the user's, unhandled; the newest is listed first. */
    public synchronized void addViolation(String userId, String orderSn, String plate, String address, String reason, String money) {
        JsonObject v = violation(nextSn("V"), orderSn, plate, address, reason, money);
        v.addProperty("deal_status", 0);
        v.addProperty("violation_time", String.valueOf(System.currentTimeMillis() / 1000));
        account(userId).violations.add(0, v);
    }

    /** A test's own call: the backend's reviewers passed the user's certification. */
    public synchronized void approveCertification(String userId) {
        account(userId).authStatus = 2;
    }

    /** The user's coupons (copies): the rental routes' coupons of an order. */
    public synchronized List<JsonObject> coupons(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : account(userId).coupons) {
            list.add(c.deepCopy());
        }
        return list;
    }

    /** A coupon the user paid a trip with is spent. */
    public synchronized void useCoupon(String userId, String couponId) {
        account(userId).coupons.removeIf(c -> c.get("id").getAsString().equals(couponId));
    }

    /** The user's balance, which the other parts' payments from the balance read and lower. */
    public synchronized BigDecimal balance(String userId) {
        return account(userId).balance;
    }

    public synchronized void setBalance(String userId, BigDecimal balance) {
        account(userId).balance = balance;
    }

    /** Money into (positive) or out of (negative) a user's balance, with what it was for. */
    public interface Move {
        void move(String userId, BigDecimal amount, String desc);
    }

    /** A payment from the balance or a credit to it (the other parts'), a row in 交易明细 unless it is nothing. */
    public synchronized void move(String userId, BigDecimal amount, String desc) {
        if (amount.signum() != 0) {
            move(account(userId), amount, desc);
        }
    }

    /** The pay orders made so far, oldest first. */
    public synchronized List<String> payOrderSns() {
        return new ArrayList<>(payOrders.keySet());
    }

    /** The redeem codes the stand-in holds and has not given out yet. */
    public synchronized List<String> redeemCodes() {
        return new ArrayList<>(redeemCodes.keySet());
    }

    /** The feedback texts a user sent. */
    public synchronized List<String> feedback(String userId) {
        return new ArrayList<>(account(userId).feedback);
    }

    public synchronized String handle(String path, Map<String, String> params) {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String route = path.substring(PREFIX.length());
        Account a = account(params.getOrDefault("user_id", "0"));
        switch (route) {
            // ---- account
            case "user/base_info":
                return ok(baseInfo(a));
            case "Index_notice/get_user_center_notice": {
                JsonObject n = new JsonObject();
                n.addProperty("main", 0);
                n.addProperty("violation", countUnhandled(a));
                n.addProperty("coupon", a.coupons.size());
                n.addProperty("activity", 0);
                return ok(n);
            }
            case "Customer_service/get_customer_service_phone": {
                JsonObject p = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(SERVICE_PHONE);
                p.add("phone_list", list);
                return ok(p);
            }
            case "user/update_nickname": {
                String nickname = params.getOrDefault("nickname", "").trim();
                if (nickname.isEmpty() || nickname.length() > 8) {
                    return error(1, "昵称为1到8个字");
                }
                a.nickname = nickname;
                return done("修改成功");
            }
            case "user/upload_head_img":
                a.headimg = params.getOrDefault("headimg", "");
                return done("上传成功");
            case "register/set_inviter_mobile": {
                String inviter = params.getOrDefault("inviter_mobile", "");
                if (!inviter.matches("1\\d{10}") || inviter.equals(a.mobile)) {
                    return error(1, "邀请人手机号无效");
                }
                if (!a.inviter.isEmpty()) {
                    return error(1, "已填写过邀请人");
                }
                a.inviter = inviter;
                // both sides of the invitation get their coupon; an inviter not yet registered gets it at its first login
                a.coupons.add(0, coupon(a, FRIEND_COUPON));
                for (Account i : accounts.values()) {
                    if (inviter.equals(i.mobile)) {
                        rewardInviter(i);
                    }
                }
                return done("");
            }
            case "register/logout":
                return done("");
            case "register/check_user_auth_info":
                if (a.authStatus != 2 || !a.realName.equals(params.get("name"))
                        || !a.drivingLicenseNo.equalsIgnoreCase(params.getOrDefault("driving_license_no", ""))) {
                    return error(1, "身份信息不符");
                }
                return done("");
            case "register/update_user_mobile": {
                String mobile = params.getOrDefault("mobile", "");
                String code = sentCodes.apply(mobile);
                if (code == null || !code.equals(params.get("verification_code"))) {
                    return error(1, "验证码错误");
                }
                a.mobile = mobile;
                return done("");
            }
            case "user_feedback/user_set_feedback": {
                String content = params.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return error(1, "请输入反馈内容");
                }
                a.feedback.add(content);
                return done("感谢您的反馈");
            }
            // ---- certification
            case "user_auth/get_user_auth_result":
                return ok(authResult(a));
            case "user_auth/idcard_auth":
            case "user_auth/driving_auth":
                return certify(a, params);
            case "user_auth/update_step":
                a.authStep = parseInt(params.get("step"), a.authStep);
                return done("");
            case "user_auth/update_user_auth_info_v2":
            case "user_auth/identity_auth_submit": {
                JsonObject check = certifyFields(a, params);
                if (check != null) {
                    return check.toString();
                }
                a.authStatus = 1;
                // the signature made while certifying
                a.signPicture = params.getOrDefault("sign_picture", a.signPicture);
                return done("提交成功，等待审核");
            }
            case "user_auth/sign_complement":
                if (params.getOrDefault("sign_picture", "").isEmpty()) {
                    return error(1, "请上传签名");
                }
                a.signPicture = params.get("sign_picture");
                return done("");
            case "oss/get_sts_token": {
                JsonObject o = new JsonObject();
                o.addProperty("status", 200);
                o.addProperty("AccessKeyId", "STS." + a.userId);
                // The key id, secret and token are made up from the user id and the expiry is
                // fixed, unlike Alibaba Cloud STS, which issues a temporary key pair and security
                // token that OSS checks. OSS itself would refuse these credentials.
                o.addProperty("AccessKeySecret", Integer.toHexString(a.userId.hashCode()));
                o.addProperty("SecurityToken", "token-" + a.userId);
                o.addProperty("Expiration", "2099-12-31T00:00:00Z");
                return ok(o);
            }
            case "oss/get_user_auth_upload_file_object":
                return ok(authUploadInfo(a));
            case "oss/get_upload_file_object": {
                JsonObject o = new JsonObject();
                o.addProperty("bucket_name", "app");
                o.addProperty("object_name", params.getOrDefault("pic_type", "file") + "/" + a.userId + "/");
                JsonArray names = new JsonArray();
                for (int i = 0; i < 9; i++) {
                    names.add(System.currentTimeMillis() + "_" + i + ".jpg");
                }
                o.add("file_name", names);
                return ok(o);
            }
            // ---- balance
            case "user/balance_info":
                return ok(balanceInfo(a));
            case "user/fund_handle_count": {
                JsonObject c = new JsonObject();
                c.addProperty("count", pendingWithdrawals(a).size());
                return ok(c);
            }
            case "user/fund_handle_list": {
                JsonArray list = new JsonArray();
                for (Withdrawal w : pendingWithdrawals(a)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("title", "余额提现");
                    f.addProperty("desc", "提现至支付宝 " + w.account);
                    f.addProperty("amount", w.amount.toPlainString());
                    f.add("node", new JsonArray());
                    list.add(f);
                }
                JsonObject l = new JsonObject();
                l.add("list", list);
                return ok(l);
            }
            case "transaction/get_detail_list":
                return ok(page(a.transactions, params, true));
            case "amount_template/get_amount_template_list": {
                JsonArray list = new JsonArray();
                for (String amount : new String[]{"100", "200", "300", "500", "1000", "-1"}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("amount", amount);
                    list.add(o);
                }
                return ok(list);
            }
            case "recharge_params/alipay_app":
            case "recharge_params/wechat_app_pay":
                return createPayOrder(a, params, route.endsWith("alipay_app"));
            case "recharge_params/check_pay_status":
                return checkPay(a, params.get("pay_order_sn"));
            case "recharge_params/balance_to_deposit": {
                BigDecimal amount = money(params.get("amount"));
                if (amount == null || amount.signum() <= 0 || amount.compareTo(a.balance) > 0) {
                    return error(1, "余额不足");
                }
                move(a, amount.negate(), "余额转押金");
                a.deposit = a.deposit.add(amount);
                return done("");
            }
            // ---- withdraw
            case "balance_refund/info": {
                JsonObject o = new JsonObject();
                o.addProperty("amount", a.balance.toPlainString());
                Withdrawal last = a.withdrawals.isEmpty() ? null : a.withdrawals.get(a.withdrawals.size() - 1);
                o.addProperty("refund_account", last == null ? "" : last.account);
                o.addProperty("refund_account_name", last == null ? "" : last.accountName);
                o.addProperty("tips", "提现将在1至3个工作日内到账");
                return ok(o);
            }
            case "balance_refund/apply_for":
                return withdraw(a, params);
            case "balance_refund/record": {
                JsonArray list = new JsonArray();
                for (int i = a.withdrawals.size() - 1; i >= 0; i--) {
                    list.add(withdrawalJson(a.withdrawals.get(i)));
                }
                JsonObject o = new JsonObject();
                o.addProperty("total", a.withdrawals.size());
                o.add("list", pageOf(list, params));
                return ok(o);
            }
            case "balance_refund/detail": {
                Withdrawal w = findWithdrawal(a, params.get("order_sn"));
                return w == null ? error(1, "提现记录不存在") : ok(withdrawalJson(w));
            }
            case "balance_refund/cancel": {
                Withdrawal w = findWithdrawal(a, params.get("order_sn"));
                if (w == null || w.status != 1) {
                    return error(1, "该提现已不能取消");
                }
                w.status = -1;
                move(a, w.amount, "取消提现");
                return done("");
            }
            // ---- deposit
            case "deposit_transfer_balance_record/deposit_transfer_balance_detail": {
                JsonObject o = new JsonObject();
                o.addProperty("transfer_flag", 1);
                o.addProperty("transfer_explain", "押金转入余额后可用于支付租金");
                o.addProperty("deposit_balance", a.deposit.toPlainString());
                JsonObject active = new JsonObject();
                active.addProperty("text", "转入余额即送优惠券");
                active.add("text_color", new JsonArray());
                o.add("active_detail", active);
                o.add("coupons", new JsonArray());
                return ok(o);
            }
            case "refund/deposit_to_balance_apply":
                return "1".equals(params.get("deposit_transfer_balance_notify")) ? depositToBalance(a) : applyRefund(a, params);
            case "refund/refund_apply_page_info":
                return ok(refundPage(a));
            case "refund/refund_detail":
                return a.refunding == null ? error(1, "没有进行中的退款") : ok(refundDetail(a));
            case "refund/cancel_refund":
                if (a.refunding == null) {
                    return error(1, "没有进行中的退款");
                }
                a.deposit = a.deposit.add(a.refunding);
                a.refunding = null;
                return done("");
            case "refund/refund_before":
                return a.deposit.signum() > 0 ? done("") : error(3005, "您没有可退的押金");
            case "member/get_user_free_deposit_info":
                return ok(freeDepositInfo(a));
            case "member/free_deposit_apply":
                return freeDepositApply(a, params);
            case "member/zhima_apply_check": {
                PayOrder order = payOrders.get(params.getOrDefault("order_sn", ""));
                if (order == null || !order.paid) {
                    return error(1, "芝麻信用授权未完成");
                }
                a.zhimaFree = true;
                return done("已开通芝麻信用免押");
            }
            case "zhima_free_deposit_unfreeze_apply/unfreeze_apply":
                if (!a.zhimaFree) {
                    return error(1, "您没有开通芝麻信用免押");
                }
                a.zhimaFree = false;
                a.unfreezing = true;
                return done("");
            case "zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_detail": {
                JsonArray steps = new JsonArray();
                String[] titles = {"提交解除申请", "解除处理中", "解除完成"};
                for (int i = 0; i < titles.length; i++) {
                    JsonObject st = new JsonObject();
                    st.addProperty("title", titles[i]);
                    st.addProperty("active", a.unfreezing && i < 2 ? 1 : 0);
                    st.addProperty("desc", "");
                    st.addProperty("time", "0");
                    steps.add(st);
                }
                return ok(steps);
            }
            case "zhima_free_deposit_unfreeze_apply/zhima_free_deposit_unfreeze_apply_explain": {
                JsonObject o = new JsonObject();
                o.addProperty("explain", "解除后需缴纳押金才能用车");
                return ok(o);
            }
            // ---- coupons and points
            case "coupon/get_list_by_user_id":
                return ok(couponList(a, params));
            case "redeem_code/redeem":
                return redeem(a, params.getOrDefault("redeem_code", ""));
            case "coupon_category/get_xiang_money_exchange_coupon": {
                JsonArray list = new JsonArray();
                list.add(exchangeCoupon("X5", "5", 50));
                list.add(exchangeCoupon("X10", "10", 100));
                return ok(list);
            }
            case "coupon_category/xiang_money_exchange_coupon": {
                String id = params.getOrDefault("coupon_id", "");
                int cost = "X5".equals(id) ? 50 : "X10".equals(id) ? 100 : -1;
                if (cost < 0) {
                    return error(1, "优惠券不存在");
                }
                if (a.xiangMoney < cost) {
                    return error(1, "想点不足");
                }
                a.xiangMoney -= cost;
                a.coupons.add(coupon(a, "X5".equals(id) ? "5" : "10"));
                return done("兑换成功");
            }
            // ---- membership
            case "member/get_grade_info":
                return ok(grades(a));
            case "member/get_member_info": {
                JsonObject m = new JsonObject();
                m.addProperty("user_id", a.userId);
                m.addProperty("grade", GRADES[grade(a)]);
                m.addProperty("grade_title", GRADES[grade(a)]);
                m.addProperty("length_time", a.lengthTime + "小时");
                m.addProperty("length_time_str", a.lengthTime);
                m.addProperty("member_score", a.memberScore);
                m.addProperty("contribution", a.contribution);
                return ok(m);
            }
            case "member/get_use_car_time_length": {
                JsonObject m = new JsonObject();
                m.addProperty("length_time_str", String.valueOf(a.lengthTime));
                m.addProperty("length_time_exceed_per", "超过了60%的用户");
                m.addProperty("length_time_desc", "累计用车时长");
                m.addProperty("grade", GRADES[grade(a)]);
                return ok(m);
            }
            case "member/get_member_contribution_list":
                return ok(page(a.contributionChanges, params, false));
            case "member/get_member_score_list":
                return ok(page(a.scoreChanges, params, true));
            // ---- invitation, offers
            case "user/invite_share_info": {
                JsonObject i = new JsonObject();
                i.addProperty("share_title", "邀请好友租车");
                i.addProperty("share_tip", "好友注册后双方各得优惠券");
                String shareUrl = "http://127.0.0.1/invite/" + a.userId;
                i.addProperty("share_url", shareUrl);
                i.addProperty("qr_img", publish.apply("invite/" + a.userId + ".png", qrPng(shareUrl)));
                JsonObject coupons = new JsonObject();
                coupons.add("invite_user", discount(INVITER_COUPON));
                coupons.add("register_user", discount(FRIEND_COUPON));
                i.add("coupon", coupons);
                List<Account> invited = invited(a);
                i.addProperty("invited_user_num", invited.size());
                long monthAgo = System.currentTimeMillis() / 1000 - 30 * 24 * 3600;
                i.addProperty("new_invited_user_num", String.valueOf(invited.stream().filter(f -> f.registerTime > monthAgo).count()));
                i.addProperty("invited_coupon_total_amount", new BigDecimal(INVITER_COUPON).multiply(BigDecimal.valueOf(a.invitesRewarded)).toPlainString());
                return ok(i);
            }
            case "user/invite_share_info_detail": {
                List<JsonObject> rows = new ArrayList<>();
                for (Account f : invited(a)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("mobile", f.mobile);
                    r.addProperty("name", f.realName);
                    r.addProperty("register_time", String.valueOf(f.registerTime));
                    r.addProperty("inviter_recharge_status", f.deposit.signum() > 0 ? 1 : 0);
                    r.addProperty("inviter_recharge_desc", f.deposit.signum() > 0 ? "已交押金" : "未交押金");
                    r.addProperty("inviter_authentication_pass_status", f.authStatus == 2 ? 1 : 0);
                    r.addProperty("inviter_authentication_pass_desc", AUTH_STATUS_DESC[f.authStatus]);
                    rows.add(r);
                }
                return ok(page(rows, params, true));
            }
            // ---- the EV-charging page's sign-in: a fresh token of the user's own
            case "xdt/get_new_token": {
                JsonObject o = new JsonObject();
                o.addProperty("token", "xdt-" + a.userId + "-" + nextSn(""));
                return ok(o);
            }
            // ---- violations
            case "car_violation/violation_record_list": {
                int deal = parseInt(params.get("deal_status"), 0);
                List<JsonObject> matching = new ArrayList<>();
                for (JsonObject v : a.violations) {
                    if (v.get("deal_status").getAsInt() == deal) {
                        matching.add(v);
                    }
                }
                return ok(page(matching, params, false));
            }
            default:
                return null;
        }
    }

    // ---- state

    private Account account(String userId) {
        Account a = accounts.get(userId);
        if (a == null) {
            a = new Account();
            a.userId = userId;
            seed(a);
            accounts.put(userId, a);
        }
        return a;
    }

    /** The accounts that gave this user's phone as their inviter, the latest registered first. */
    private List<Account> invited(Account a) {
        List<Account> invited = new ArrayList<>();
        for (Account f : accounts.values()) {
            if (!a.mobile.isEmpty() && a.mobile.equals(f.inviter)) {
                invited.add(0, f);
            }
        }
        return invited;
    }

    /** Gives the inviter the inviter's coupon for each friend who gave its phone since the last one given. */
    private void rewardInviter(Account inviter) {
        for (int n = invited(inviter).size(); inviter.invitesRewarded < n; inviter.invitesRewarded++) {
            inviter.coupons.add(0, coupon(inviter, INVITER_COUPON));
        }
    }

    private static JsonObject discount(String amount) {
        JsonObject d = new JsonObject();
        d.addProperty("discount_amount", new BigDecimal(amount));
        return d;
    }

    /** A PNG of the QR code that reads text, black modules on white. */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a user has before the app does anything: a welcome coupon and a violation (of a past trip). */
    private void seed(Account a) {
        a.coupons.add(coupon(a, "15"));
        JsonObject v = violation("V" + a.userId, "R" + a.userId + "001", "粤B12345", "深南大道与科技路口", "不按导向车道行驶", "100");
        v.addProperty("deal_status", 1);
        v.addProperty("deal_time", "1764730800");
        v.addProperty("violation_time", "1764558000");
        a.violations.add(v);
    }

    private static JsonObject violation(String id, String orderSn, String plate, String address, String reason, String money) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("violation_order_sn", orderSn);
        v.addProperty("car_license_plate", plate);
        v.addProperty("address", address);
        v.addProperty("reason", reason);
        v.addProperty("money", money);
        v.addProperty("degree", "2");
        return v;
    }

    private String nextSn(String prefix) {
        return prefix + (++serial);
    }

    private void move(Account a, BigDecimal amount, String desc) {
        a.balance = a.balance.add(amount);
        JsonObject t = new JsonObject();
        t.addProperty("desc", desc);
        t.addProperty("amount", (amount.signum() > 0 ? "+" : "") + amount.toPlainString());
        t.addProperty("user_id", a.userId);
        t.addProperty("time_end", String.valueOf(System.currentTimeMillis() / 1000));
        a.transactions.add(0, t);
    }

    // ---- answers

    /** What the certification state (driving_license_status) reads as. */
    private static final String[] AUTH_STATUS_DESC = {"未认证", "审核中", "已认证", "认证失败"};
    /** The result page's tip under the status (driving_license_auth_title, driving_license_auth_desc), by the status. */
    private static final String[][] AUTH_TIPS = {{"请完成实名认证", "上传身份证、驾驶证和本人照片，审核通过后即可租车"},
            {"资料已提交，正在审核", "我们将在1个工作日内完成审核，请耐心等待"},
            {"恭喜您，认证已通过", "现在就可以租车出行了"},
            {"认证未通过", "请按示例重新上传清晰的证件照片"}};

    private JsonObject baseInfo(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", a.userId);
        u.addProperty("mobile", a.mobile);
        u.addProperty("nickname", a.nickname);
        u.addProperty("headimg", a.headimg);
        // where the storage keeps the uploaded avatar (oss/get_upload_file_object's bucket and folder)
        u.addProperty("headimgurl", a.headimg.isEmpty() ? ""
                : System.getProperty("app.oss_endpoint", "") + "/app/Head/" + a.userId + "/" + a.headimg);
        String[] enterprise = this.enterprise.apply(a.userId);
        u.addProperty("enterprise_auth_status", Integer.parseInt(enterprise[0]));
        u.addProperty("enterprise_number", enterprise[1]);
        u.addProperty("enterprise_name", enterprise[2]);
        u.addProperty("enterprise_auth_status_desc", "2".equals(enterprise[0]) ? "已认证" : "0".equals(enterprise[0]) ? "审核中" : "未认证");
        u.addProperty("name", a.realName);
        u.addProperty("status", a.authStatus);
        u.addProperty("driving_license_status", a.authStatus);
        u.addProperty("driving_license_status_desc", AUTH_STATUS_DESC[a.authStatus]);
        u.addProperty("driving_license_no", a.drivingLicenseNo);
        u.addProperty("grade", GRADES[grade(a)]);
        u.addProperty("grade_title", GRADES[grade(a)]);
        u.addProperty("grade_num", grade(a) + 1);
        u.addProperty("deposit_balance", a.deposit.toPlainString());
        u.addProperty("pay_balance", a.balance.toPlainString());
        u.addProperty("personal_renting_balance", a.balance.toPlainString());
        u.addProperty("giving_balance", "0");
        u.addProperty("xiang_money", String.valueOf(a.xiangMoney));
        u.addProperty("coupon_count", a.coupons.size());
        u.addProperty("customer_service_phone", SERVICE_PHONE);
        u.addProperty("freeze_note", a.freezeNote);
        u.addProperty("is_car_owner", "0");
        u.addProperty("sign_complement_status", a.authStatus == 2 && a.signPicture.isEmpty() ? 1 : 0);
        u.addProperty("need_pay_deposit_amount", DEPOSIT.subtract(a.deposit).max(BigDecimal.ZERO).doubleValue());
        return u;
    }

    private JsonObject balanceInfo(Account a) {
        JsonObject b = new JsonObject();
        b.addProperty("status", a.authStatus);
        b.addProperty("pay_balance", a.balance.toPlainString());
        b.addProperty("personal_renting_balance", a.balance.toPlainString());
        b.addProperty("giving_balance", "0");
        b.addProperty("deposit_balance", a.deposit.toPlainString());
        b.addProperty("xiang_money", String.valueOf(a.xiangMoney));
        BigDecimal owed = a.memberFree || a.zhimaFree ? BigDecimal.ZERO : DEPOSIT.subtract(a.deposit).max(BigDecimal.ZERO);
        b.addProperty("need_pay_deposit_amount", owed.doubleValue());
        b.addProperty("should_pay_deposit_balance", owed.doubleValue());
        b.addProperty("deposit_balance_status", a.deposit.signum() > 0 ? 1 : 0);
        b.addProperty("deposit_desc", "违章押金用于处理用车期间的交通违章");
        b.addProperty("member_free_deposit", a.memberFree ? 1 : 0);
        b.addProperty("credit_free_deposit", a.zhimaFree ? 1 : 0);
        b.addProperty("member_free_deposit_show", 1);
        b.addProperty("credit_free_deposit_show", 1);
        b.addProperty("member_free_deposit_explain", "金卡及以上会员可免押金");
        b.addProperty("credit_free_deposit_explain", "芝麻分650以上可免押金");
        b.addProperty("is_set_deposit_free", a.memberFree || a.zhimaFree);
        b.addProperty("free_deposit_type", a.memberFree ? 2 : a.zhimaFree ? 1 : 0);
        b.addProperty("driving_license_status", a.authStatus);
        return b;
    }

    private JsonObject authResult(Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("status", a.authStatus);
        r.addProperty("step", a.authStep);
        r.addProperty("name", a.realName);
        r.addProperty("driving_license_no", a.drivingLicenseNo);
        r.addProperty("driving_license_status", a.authStatus);
        r.addProperty("driving_license_status_desc", AUTH_STATUS_DESC[a.authStatus]);
        r.addProperty("driving_license_auth_title", AUTH_TIPS[a.authStatus][0]);
        r.addProperty("driving_license_auth_desc", AUTH_TIPS[a.authStatus][1]);
        // 1: the signature is still to be added (the status page offers it)
        r.addProperty("sign_complement_status", a.authStatus == 2 && a.signPicture.isEmpty() ? 1 : 0);
        r.addProperty("upload_entrance", "");
        r.addProperty("freeze_note", a.freezeNote);
        JsonObject files = new JsonObject();
        files.addProperty("figure_img", "");
        files.addProperty("audit_failure_img", "");
        r.add("files", files);
        return r;
    }

    /**
     * The fields of a certification step: a real name and the id number, 18 characters for a
     * mainland card, 8 to 10 letters and digits for a Hong Kong, Macau or Taiwan one ("GAT").
     */
    private JsonObject certifyFields(Account a, Map<String, String> params) {
        String name = params.getOrDefault("name", a.realName).trim();
        String number = params.getOrDefault("driving_license_no", a.drivingLicenseNo).trim();
        boolean gat = "GAT".equalsIgnoreCase(params.get("upload_entrance"));
        if (name.isEmpty()) {
            return errorJson(1, "请填写真实姓名");
        }
        if (!number.matches(gat ? "[A-Za-z0-9()]{8,10}" : "\\d{17}[\\dXx]")) {
            return errorJson(1, "证件号码格式不正确");
        }
        a.realName = name;
        a.drivingLicenseNo = number.toUpperCase();
        return null;
    }

    private String certify(Account a, Map<String, String> params) {
        JsonObject check = certifyFields(a, params);
        if (check != null) {
            return check.toString();
        }
        JsonObject u = new JsonObject();
        u.addProperty("name", a.realName);
        u.addProperty("driving_license_no", a.drivingLicenseNo);
        u.addProperty("upload_time", (int) (System.currentTimeMillis() / 1000));
        // the stored pictures: their names, and where the storage keeps them
        JsonObject full = new JsonObject();
        for (String key : new String[]{"id_card_pictures", "id_card_back_pictures", "self_picture",
                "driving_license_pictures", "driving_license_back_pictures"}) {
            String name = params.getOrDefault(key, "");
            u.addProperty(key, name);
            full.addProperty(key, name.isEmpty() ? "" : "auth/" + a.userId + "/" + name);
        }
        u.add("full_path", full);
        return ok(u);
    }

    private JsonObject authUploadInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("bucket_name", "auth");
        for (String kind : new String[]{"Drive", "IDCard", "Self", "Sign"}) {
            JsonObject k = new JsonObject();
            k.addProperty("object_name", kind.toLowerCase() + "/" + a.userId + "/");
            JsonArray names = new JsonArray();
            names.add(kind.toLowerCase() + "_0.jpg");
            names.add(kind.toLowerCase() + "_1.jpg");
            k.add("file_name", names);
            o.add(kind, k);
        }
        return o;
    }

    private String createPayOrder(Account a, Map<String, String> params, boolean alipay) {
        BigDecimal amount = money(params.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return error(1, "请输入正确的金额");
        }
        PayOrder order = new PayOrder();
        order.sn = nextSn("P");
        order.userId = a.userId;
        order.amount = amount;
        order.rechargeType = params.getOrDefault("recharge_type", "2");
        payOrders.put(order.sn, order);
        return ok(payParams(order, alipay));
    }

    /** What the app hands to Alipay (param_str) or WeChat (appPayParameters) for a pay order. */
    private JsonObject payParams(PayOrder order, boolean alipay) {
        BigDecimal amount = order.amount;
        JsonObject o = new JsonObject();
        o.addProperty("pay_order_sn", order.sn);
        if (alipay) {
            // This string holds only the trade number and the amount, with no signature. The order
            // string the Alipay SDK takes for an app payment also needs the app id, the method,
            // the business content and a signature made with the merchant's key, so this string
            // cannot start a real Alipay payment.
            o.addProperty("param_str", "out_trade_no=" + order.sn + "&total_amount=" + amount.toPlainString());
        } else {
            JsonObject p = new JsonObject();
            p.addProperty("appid", "wx_stand_in");
            p.addProperty("partnerid", "1900000000");
            p.addProperty("prepayid", "wx" + order.sn);
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", order.sn);
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a hash of the pay order number, unlike WeChat Pay, whose sign is
            // computed over the other parameters with the merchant's key and checked before
            // paying. The appid and partnerid are fixed strings, not a registered app and
            // merchant, so a real WeChat client would refuse these parameters.
            p.addProperty("sign", Integer.toHexString(order.sn.hashCode()));
            o.add("appPayParameters", p);
        }
        return o;
    }

    private String checkPay(Account a, String sn) {
        PayOrder order = payOrders.get(sn);
        if (order == null || !order.userId.equals(a.userId)) {
            return error(1, "支付订单不存在");
        }
        return order.paid ? done("支付成功") : error(1, "支付未完成");
    }

    private void credit(PayOrder order) {
        if (order.credited || "zhima".equals(order.rechargeType) || "order".equals(order.rechargeType)) {
            return;
        }
        order.credited = true;
        Account a = account(order.userId);
        if ("1".equals(order.rechargeType)) {
            a.deposit = a.deposit.add(order.amount);
        } else {
            move(a, order.amount, "余额充值");
        }
    }

    private String withdraw(Account a, Map<String, String> params) {
        String account = params.getOrDefault("refund_account", "").trim();
        String name = params.getOrDefault("refund_account_name", "").trim();
        BigDecimal amount = money(params.get("refund_amount"));
        if (account.isEmpty() || name.isEmpty()) {
            return error(1, "请填写支付宝账号和姓名");
        }
        if (amount == null || amount.signum() <= 0) {
            return error(1, "请输入正确的金额");
        }
        if (amount.compareTo(a.balance) > 0) {
            return error(1, "提现金额超出可提现余额");
        }
        Withdrawal w = new Withdrawal();
        w.orderSn = nextSn("W");
        w.amount = amount;
        w.account = account;
        w.accountName = name;
        w.time = System.currentTimeMillis() / 1000;
        a.withdrawals.add(w);
        move(a, amount.negate(), "余额提现");
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", w.orderSn);
        return ok(o);
    }

    private JsonObject withdrawalJson(Withdrawal w) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", w.orderSn);
        o.addProperty("amount", w.amount.toPlainString());
        o.addProperty("timestamp", String.valueOf(w.time));
        o.addProperty("status", w.status);
        o.addProperty("statusDesc", w.status == 1 ? "申请中" : w.status == 3 ? "已到账" : "已取消");
        o.addProperty("refund_way", "支付宝");
        o.addProperty("refund_account", w.account);
        o.addProperty("refund_account_name", w.accountName);
        o.addProperty("reject_reason", "");
        return o;
    }

    private Withdrawal findWithdrawal(Account a, String sn) {
        for (Withdrawal w : a.withdrawals) {
            if (w.orderSn.equals(sn)) {
                return w;
            }
        }
        return null;
    }

    private List<Withdrawal> pendingWithdrawals(Account a) {
        List<Withdrawal> pending = new ArrayList<>();
        for (Withdrawal w : a.withdrawals) {
            if (w.status == 1) {
                pending.add(w);
            }
        }
        return pending;
    }

    /** 3 done; 3000 violations still unhandled; 3005 no deposit. */
    private String depositToBalance(Account a) {
        if (a.deposit.signum() <= 0) {
            return error(3005, "您还没有缴纳押金");
        }
        if (countUnhandled(a) > 0) {
            return error(3000, "您有未处理的违章，处理后才能转入余额");
        }
        BigDecimal amount = a.deposit;
        a.deposit = BigDecimal.ZERO;
        move(a, amount, "押金转入余额");
        return done("押金已转入余额");
    }

    /** The deposit leaves the account when the refund is applied for; cancelling gives it back. */
    private String applyRefund(Account a, Map<String, String> params) {
        if (params.getOrDefault("reason", "").trim().isEmpty()) {
            return error(1, "请选择退款原因");
        }
        if (a.refunding != null) {
            return error(1, "已有进行中的退款");
        }
        if (a.deposit.signum() <= 0) {
            return error(3005, "您没有可退的押金");
        }
        a.refunding = a.deposit;
        a.deposit = BigDecimal.ZERO;
        return done("退款申请已提交");
    }

    private JsonObject refundPage(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", "0");
        o.addProperty("deposit", a.deposit.toPlainString());
        o.addProperty("amount", a.deposit.toPlainString());
        o.addProperty("detail", "押金退还至原支付账户");
        JsonArray reasons = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("name", "不再使用");
        JsonArray children = new JsonArray();
        children.add("用车需求减少");
        children.add("价格太高");
        group.add("children", children);
        reasons.add(group);
        o.add("reason", reasons);
        return o;
    }

    private JsonObject refundDetail(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("refund_amount", a.refunding.doubleValue());
        o.addProperty("deposit", a.refunding.doubleValue());
        o.addProperty("balance", 0);
        o.add("start_one", step("提交申请", 1));
        o.add("start_two", step("退款处理中", 1));
        o.add("start_three", step("退款到账", 0));
        return o;
    }

    private static JsonObject step(String title, int status) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("status", status);
        s.addProperty("desc", title);
        s.addProperty("time_desc", "");
        return s;
    }

    /** The user's measures against the gold grade's, which frees the deposit, and Zhima's. */
    private JsonObject freeDepositInfo(Account a) {
        JsonObject o = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("length_time", a.lengthTime);
        info.addProperty("contribution", a.contribution);
        info.addProperty("member_score", a.memberScore);
        info.addProperty("name", a.realName);
        info.addProperty("driving_license_no", a.drivingLicenseNo);
        o.add("info", info);
        JsonObject member = new JsonObject();
        member.addProperty("length_time", MIN_LENGTH[2]);
        member.addProperty("contribution", minContribution(2));
        member.addProperty("member_score", minScore(2));
        JsonObject zhima = new JsonObject();
        zhima.addProperty("zhima_score", 650);
        zhima.addProperty("freeze_amount", DEPOSIT.toPlainString());
        JsonObject requirement = new JsonObject();
        requirement.add("member_score", member);
        requirement.add("zhima", zhima);
        o.add("requirement", requirement);
        JsonObject tips = new JsonObject();
        tips.addProperty("member_score", "金卡及以上会员可免押金");
        tips.addProperty("zhima_score", "芝麻分650以上可免押金");
        o.add("tips", tips);
        return o;
    }

    /** type 2: membership (gold and up); type 1: Zhima credit through Alipay, which stays unpaid here. */
    private String freeDepositApply(Account a, Map<String, String> params) {
        int type = parseInt(params.get("type"), 0);
        if (type == 2) {
            if (grade(a) < 2) {
                return error(1, "金卡及以上会员才能免押金");
            }
            a.memberFree = true;
            return done("已开通会员免押");
        }
        if (type == 1) {
            PayOrder order = new PayOrder();
            order.sn = nextSn("Z");
            order.userId = a.userId;
            order.amount = DEPOSIT;
            order.rechargeType = "zhima";
            payOrders.put(order.sn, order);
            JsonObject o = new JsonObject();
            o.addProperty("pay_order_sn", order.sn);
            o.addProperty("param_str", "out_order_no=" + order.sn);
            return ok(o);
        }
        return error(1, "不支持的免押方式");
    }

    private JsonObject couponList(Account a, Map<String, String> params) {
        int type = parseInt(params.get("type"), 0);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject c : a.coupons) {
            if (type == 0 && "1".equals(c.get("can_use").getAsString())) {
                matching.add(c);
            }
        }
        JsonArray all = new JsonArray();
        for (JsonObject c : matching) {
            all.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("list", pageOf(all, params));
        return o;
    }

    private String redeem(Account a, String code) {
        String amount = redeemCodes.remove(code.trim().toUpperCase());
        if (amount == null) {
            return error(1, "兑换码无效或已被使用");
        }
        JsonObject c = coupon(a, amount);
        a.coupons.add(0, c);
        JsonObject o = new JsonObject();
        o.add("coupon_data", c);
        JsonArray list = new JsonArray();
        list.add(c);
        o.add("list", list);
        return ok(o);
    }

    /** How many days a coupon is valid from when it is given. */
    public static final int COUPON_DAYS = 30;

    private JsonObject coupon(Account a, String amount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextSn("C"));
        c.addProperty("user_id", a.userId);
        c.addProperty("name", amount + "元用车券");
        c.addProperty("coupon_name", amount + "元用车券");
        c.addProperty("brief", "租车时抵扣");
        c.addProperty("coupon_type", 1);
        c.addProperty("coupon_type_des", "抵扣券");
        c.addProperty("discount_amount", amount);
        c.addProperty("threshold_amount", "0");
        // valid for COUPON_DAYS from when it is given
        long now = System.currentTimeMillis() / 1000;
        c.addProperty("valid_time_start", String.valueOf(now));
        c.addProperty("valid_time_end", String.valueOf(now + COUPON_DAYS * 24 * 3600L));
        c.addProperty("can_use", "1");
        return c;
    }

    private JsonObject exchangeCoupon(String id, String amount, int cost) {
        JsonObject c = new JsonObject();
        c.addProperty("coupon_id", id);
        c.addProperty("discount_amount", amount);
        c.addProperty("threshold_amount", "0");
        c.addProperty("name", amount + "元用车券");
        c.addProperty("exchange_xiang_money_num", String.valueOf(cost));
        return c;
    }

    /** the hours of use each grade needs */
    static final int[] MIN_LENGTH = {0, 10, 20, 50, 100};
    /** the privileges and the grade from which each is had */
    static final String[][] PRIVILEGES = {{"pick_up_in_advance", "提前取车", "0"}, {"night_package", "夜租优惠", "1"},
            {"free_deposit_balance", "会员免押金", "2"}, {"free_city_rescue", "免费市内救援", "3"},
            {"exclusive_customer_service", "专属客服", "4"}};

    private static int minContribution(int grade) {
        return grade * 100;
    }

    private static int minScore(int grade) {
        return 550 + grade * 25;
    }

    /** The highest grade whose three thresholds the user's measures reach. */
    private static int grade(Account a) {
        int g = 0;
        while (g + 1 < GRADES.length && a.lengthTime >= MIN_LENGTH[g + 1] && a.contribution >= minContribution(g + 1)
                && a.memberScore >= minScore(g + 1)) {
            g++;
        }
        return g;
    }

    private JsonArray grades(Account a) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < GRADES.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("grade", GRADES[i]);
            g.addProperty("grade_title", GRADES[i]);
            g.addProperty("min_length_time", MIN_LENGTH[i]);
            g.addProperty("max_length_time", i + 1 < GRADES.length ? MIN_LENGTH[i + 1] : 1000);
            g.addProperty("min_member_contribution", minContribution(i));
            g.addProperty("min_member_score", minScore(i));
            JsonArray privileges = new JsonArray();
            for (String[] p : PRIVILEGES) {
                JsonObject privilege = new JsonObject();
                privilege.addProperty("privilege_key", p[0]);
                privilege.addProperty("title", p[1]);
                privilege.addProperty("img_url", "");
                privilege.addProperty("is_active", i >= Integer.parseInt(p[2]) ? 1 : 0);
                privilege.addProperty("show_upgrade_icon", i < Integer.parseInt(p[2]));
                privileges.add(privilege);
            }
            g.add("member_privilege_list", privileges);
            list.add(g);
        }
        return list;
    }

    private int countUnhandled(Account a) {
        int n = 0;
        for (JsonObject v : a.violations) {
            if (v.get("deal_status").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }

    // ---- envelope

    private JsonObject page(List<JsonObject> items, Map<String, String> params, boolean withCount) {
        JsonArray all = new JsonArray();
        for (JsonObject item : items) {
            all.add(item);
        }
        JsonObject o = new JsonObject();
        if (withCount) {
            o.addProperty("count", items.size());
        }
        o.add("list", pageOf(all, params));
        return o;
    }

    private static JsonArray pageOf(JsonArray all, Map<String, String> params) {
        int page = Math.max(1, parseInt(params.get("page_num"), 1));
        int size = Math.max(1, parseInt(params.get("page_size"), 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("msg", "");
        o.add("data", data);
        return gson.toJson(o);
    }

    private String done(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("msg", msg);
        return gson.toJson(o);
    }

    private String error(int result, String msg) {
        return gson.toJson(errorJson(result, msg));
    }

    private static JsonObject errorJson(int result, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        return o;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
