// Part of the backend stand-in (see Backend): commerce — the wallet and payments of the app backend
// (trading and deposit records, recharge, WeChat/Alipay payment orders, wallet payments), the shop server
// (product types, products, SKUs, orders) and the rentable equipment (rent, my devices, return). The
// balance is Backend.Account.balance, which getUserInfo reports. WeChat and Alipay can't be reached here:
// their payment orders are created and stay unpaid; only the wallet pays. Seed data: shop.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.Backend.error;
import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Backend.text;

public class ShopRoutes {
    private static final String USER = "uUserService/user/";
    private static final String EQUIPMENT = "uEquipmentService/equipment/";
    private static final String DOCTOR = "uDoctorService/doctor/";
    private static ShopRoutes current;

    private final Backend backend;
    private final Gson gson = new Gson();
    private final List<ProductType> types;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, SkuItem> skuItems = new HashMap<>();          // by skuItemId
    private final Map<String, Equipment> equipment = new LinkedHashMap<>(); // by equipmentId
    private final Map<String, Order> orders = new LinkedHashMap<>();        // by orderNumber, oldest first
    private final Map<String, List<Trade>> trades = new HashMap<>();        // by mobile, newest first
    private final Map<String, List<Deposit>> deposits = new HashMap<>();    // by mobile, newest first
    private final Map<String, Payment> payments = new LinkedHashMap<>();    // WeChat/Alipay orders by outTradeNo
    private final List<SignPayment> signPayments = new ArrayList<>();       // doctor signings paid from the wallet
    private int serial;

    static class Seed {
        List<ProductType> productTypes;
        List<Product> products;
        List<Equipment> equipment;
    }

    static class ProductType {
        String productTypeId;
        String typeName;
    }

    static class Product {
        String productId, productTypeId, title, summarized, avatarUrl, detailsAvatarUrl, detaliHtmlContent;
        double originalPrice, sellPrice, expressPrice;
        List<SkuKey> productSkuKeyResources;
        List<SkuItem> skuItems;
    }

    static class SkuKey {
        String skuKeyId, skuKeyName;
        List<SkuValue> productSkuValueResources;
    }

    static class SkuValue {
        String skuValueId, skuValueName;
    }

    static class SkuItem {
        String skuItemId;
        List<String> skuValueIds;
        double sellPrice;
        int stockNumber;
        transient Product product;
    }

    static class Equipment {
        String equipmentId, equipmentName, equipmentCode, model, descr, fitPeople, fitBodyPart, picUrl;
        String clinicId, clinicName;
        int price;      // deposit
        int useMoney;   // rent per day
        String renter;  // mobile of the account that has it, or null
        String merchantOrder;
        long shareTime;
    }

    static class Order {
        String orderNumber, orderStatus, remark, addressId;
        String expressCompany, expressTrack;   // set when shipped (expressTrack: ExptessTrack as a JSON string)
        Map<String, String> addressResource = new LinkedHashMap<>();
        List<OrderItem> orderItemResourceList = new ArrayList<>();
        double itemTotalPrice, expressPrice, orderTotalPrice;
        long createdDateTimeStamp;
        transient String mobile, logisticCode, trackState;
        transient List<Map<String, String>> traces = new ArrayList<>();
    }

    static class OrderItem {
        String productId, skuItemId, skuName, avatarUrl, title;
        int number;
        double sellPrice;
    }

    /** A trading record of the wallet: amount below 0 is spent, above 0 received. */
    static class Trade {
        double amount;
        String payType, lastUpdatedDate, title, outTradeNo;
    }

    static class Deposit {
        long creationDate;
        double price;
        String equipmentId, equipmentName, equipmentPicture, merchantOrder;
        boolean returned;
    }

    /** A payment order placed with WeChat ("2") or Alipay ("1"); nothing here ever pays it. */
    static class Payment {
        String outTradeNo, payType, mobile, purpose, subject;
        double totalAmount;
        long created;
        boolean paid;
    }

    static class SignPayment {
        String mobile, doctorId, signTime, title;
        double amount;
        long paidAt;
    }

    ShopRoutes(Backend backend) {
        this.backend = backend;
        current = this;
        Seed seed = gson.fromJson(backend.seed("shop.json"), Seed.class);
        types = seed.productTypes;
        for (Product p : seed.products) {
            products.put(p.productId, p);
            for (SkuItem s : p.skuItems) {
                s.product = p;
                skuItems.put(s.skuItemId, s);
            }
        }
        for (Equipment e : seed.equipment) {
            equipment.put(e.equipmentId, e);
        }

        // app backend: wallet and payments
        backend.route(USER + "getWalletDetail", r -> ok("成功", list(trades, backend.user(r.body).mobile)));
        backend.route(USER + "getShareOrder", r -> ok("成功", list(deposits, backend.user(r.body).mobile)));
        backend.route(USER + "rechargeWallet", r -> platformOrder(backend.user(r.body), text(r.body, "payType"), "",
                amount(r.body, "totalAmount"), "钱包充值", "recharge"));
        backend.route(USER + "wechatOrder", r -> platformOrder(backend.user(r.body), "2", text(r.body, "outTradeNo"),
                amount(r.body, "totalAmount"), text(r.body, "body"), "pay"));
        backend.route(USER + "alipayOrder", r -> platformOrder(backend.user(r.body), "1", text(r.body, "outTradeNo"),
                amount(r.body, "totalAmount"), text(r.body, "subject"), "pay"));
        backend.route(USER + "walletPay", r -> walletResult(() -> walletPay(r.body)));
        backend.route(USER + "businessOrderPay", r -> businessOrderPay(r.body));
        backend.route(DOCTOR + "SubsequentPay", r -> walletResult(() -> signWalletPay(r.body)));
        backend.route(DOCTOR + "SubsequentPlatformPay", r -> platformOrder(backend.user(r.body), text(r.body, "payType"),
                "", amount(r.body, "totalAmount"), "签约医生" + text(r.body, "doctorId"), "sign:" + text(r.body, "doctorId")));

        // app backend: equipment
        backend.route("uEquipmentService/health/scanEquipment", r -> scanEquipment(r.body));
        backend.route(EQUIPMENT + "equipmentInfo", r -> equipmentInfo(r.body));
        backend.route(EQUIPMENT + "getMyEquipment", r -> myEquipment(r.body));
        backend.route(EQUIPMENT + "shareOffline", r -> shareOffline(r.body));
        backend.route(USER + "returnConfirm", r -> returnConfirm(r.body));

        // shop server
        backend.route("products", this::productList);
        backend.route("products/*", this::productPath);
        backend.route("products/sku/*", r -> skus(product(r.lastSegment())));
        backend.route("orders", r -> r.method.equals("POST") ? commitOrder(r) : orderList(r));
        backend.route("orders/*", this::orderPath);
        backend.route("orders/paid/*", this::orderPaid);
    }

    // ---- hooks for tests: what happens outside the app ----

    /** Money put into an account's wallet outside the app (e.g. at a clinic's counter). */
    public static void credit(String mobile, double amount) {
        ShopRoutes s = current;
        synchronized (s.backend) {
            Backend.Account a = s.backend.account(mobile);
            a.balance = round(a.balance + amount);
            s.trade(mobile, amount, "0", "线下充值", s.number("C"));
        }
    }

    /** The shop ships a paid order: it waits for the goods (PAID_WAITGOODS) and gets an express track. */
    public static void ship(String orderNumber, String expressCompany, String logisticCode) {
        ShopRoutes s = current;
        synchronized (s.backend) {
            Order o = s.orders.get(orderNumber);
            if (o == null || !o.orderStatus.equals("PAID_UNDELIVER")) {
                throw new IllegalStateException("not a paid, undelivered order: " + orderNumber);
            }
            o.orderStatus = "PAID_WAITGOODS";
            o.expressCompany = expressCompany;
            o.logisticCode = logisticCode;
            s.track(o, "2", "商家已发货，" + expressCompany + " 运单号 " + logisticCode);
        }
    }

    // ---- wallet and payments ----

    private JsonElement platformOrder(Backend.Account a, String payType, String outTradeNo, double amount,
                                      String subject, String purpose) {
        if (!payType.equals("1") && !payType.equals("2")) {
            throw fail(1001, "不支持的支付方式");
        }
        Payment p = new Payment();
        p.outTradeNo = outTradeNo.isEmpty() ? number("P") : outTradeNo;
        p.payType = payType;
        p.mobile = a.mobile;
        p.purpose = purpose;
        p.subject = subject;
        p.totalAmount = amount;
        p.created = System.currentTimeMillis();
        payments.put(p.outTradeNo, p);
        Map<String, String> result = new LinkedHashMap<>();
        if (payType.equals("1")) {
            result.put("orderStr", alipayOrderString(p));
        } else {
            result.put("appid", "YOUR_WECHAT_APP_ID");
            result.put("partnerid", "1900000109");
            result.put("prepayid", "wx" + p.outTradeNo);
            result.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            result.put("timestamp", String.valueOf(p.created / 1000));
            result.put("package", "Sign=WXPay");
            // The sign here is the uppercase MD5 of this map's toString text, which holds no key.
            // WeChat Pay, for an app payment signed with MD5, expects something else. It sorts the
            // parameters by name, joins them as key=value pairs with &, appends the merchant's API
            // key, and then takes the uppercase MD5 of that.
            result.put("sign", md5(result.toString()).toUpperCase(Locale.ROOT));
        }
        return ok("下单成功", result);
    }

    private static String alipayOrderString(Payment p) {
        try {
            String biz = "{\"out_trade_no\":\"" + p.outTradeNo + "\",\"total_amount\":\"" + String.format(Locale.ROOT, "%.2f",
                    p.totalAmount) + "\",\"subject\":\"" + p.subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String q = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(date(p.created), "UTF-8") + "&version=1.0";
            // sign_type says RSA2, but sign is the hex MD5 of the query built above. Alipay
            // expects a Base64 RSA signature over SHA-256, made with the merchant's private key
            // over the sorted parameters.
            return q + "&sign=" + md5(q);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pays a shop order: from the wallet ("3"), or places its WeChat ("2") / Alipay ("1") payment order. */
    private JsonElement businessOrderPay(JsonObject body) {
        Backend.Account a = backend.user(body);
        Order o = orders.get(text(body, "outTradeNo"));
        if (o == null || !o.mobile.equals(a.mobile)) {
            throw fail(1001, "订单不存在");
        }
        if (!o.orderStatus.equals("UNPAID")) {
            throw fail(1001, o.orderStatus.equals("CANCEL") ? "订单已取消" : "订单已支付");
        }
        String payType = text(body, "payType");
        if (!payType.equals("3")) {
            return platformOrder(a, payType, o.orderNumber, o.orderTotalPrice, o.orderItemResourceList.get(0).title, "order");
        }
        payOrder(a, o);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("outTradeNo", o.orderNumber);
        result.put("balance", a.balance);
        return ok("支付成功", result);
    }

    private void payOrder(Backend.Account a, Order o) {
        debit(a, o.orderTotalPrice, "商城订单-" + o.orderItemResourceList.get(0).title, o.orderNumber);
        o.orderStatus = "PAID_UNDELIVER";
        track(o, "0", "订单已支付，等待商家发货");
    }

    /** walletPay: a shop order of the account when outTradeNo names one, else the given amount. */
    private String walletPay(JsonObject body) {
        Backend.Account a = backend.user(body);
        Order o = orders.get(text(body, "outTradeNo"));
        if (o != null && o.mobile.equals(a.mobile)) {
            if (!o.orderStatus.equals("UNPAID")) {
                throw fail(1001, "订单已支付或已取消");
            }
            payOrder(a, o);
        } else {
            debit(a, amount(body, "totalAmount"), text(body, "title"), text(body, "outTradeNo"));
        }
        return "支付成功";
    }

    private String signWalletPay(JsonObject body) {
        Backend.Account a = backend.user(body);
        if (text(body, "doctorId").isEmpty()) {
            throw fail(1001, "医生不存在");
        }
        SignPayment s = new SignPayment();
        s.mobile = a.mobile;
        s.doctorId = text(body, "doctorId");
        s.signTime = text(body, "signTime");
        s.title = text(body, "title");
        s.amount = amount(body, "totalAmount");
        debit(a, s.amount, s.title.isEmpty() ? "签约医生" : s.title, number("S"));
        s.paidAt = System.currentTimeMillis();
        signPayments.add(s);
        return "支付成功";
    }

    interface Step {
        String run();
    }

    /** The reply WalletResult reads: resultCode as text and the message inside result, on failure too. */
    private static JsonObject walletResult(Step step) {
        String code = "1000";
        String msg;
        try {
            msg = step.run();
        } catch (Backend.Reply r) {
            JsonObject json = r.json.getAsJsonObject();
            code = json.get("resultCode").getAsString();
            msg = json.get("resultMsg").getAsString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("resultMsg", msg);
        JsonObject json = new JsonObject();
        json.addProperty("resultCode", code);
        json.addProperty("resultMsg", msg);
        json.add("result", result);
        return json;
    }

    private void debit(Backend.Account a, double amount, String title, String outTradeNo) {
        if (a.balance + 0.001 < amount) {
            throw fail(1001, "余额不足");
        }
        a.balance = round(a.balance - amount);
        trade(a.mobile, -amount, "3", title, outTradeNo);
    }

    private void trade(String mobile, double amount, String payType, String title, String outTradeNo) {
        Trade t = new Trade();
        t.amount = round(amount);
        t.payType = payType;
        t.title = title;
        t.outTradeNo = outTradeNo;
        t.lastUpdatedDate = String.valueOf(System.currentTimeMillis());
        records(trades, mobile).add(0, t);
    }

    // ---- equipment ----

    private Equipment equipmentOf(JsonObject body) {
        Equipment e = equipment.get(text(body, "equipmentId"));
        if (e == null) {
            throw fail(1001, "设备不存在");
        }
        return e;
    }

    private JsonElement scanEquipment(JsonObject body) {
        backend.user(body);
        Equipment e = equipmentOf(body);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("equipmentId", e.equipmentId);
        r.put("equipmentName", e.equipmentName);
        r.put("equipmentCode", e.equipmentCode);
        r.put("model", e.model);
        r.put("descr", e.descr);
        r.put("fitPeople", e.fitPeople);
        r.put("fitBodyPart", e.fitBodyPart);
        r.put("price", e.price);
        r.put("equipmentPicture", e.picUrl);
        r.put("status", e.renter == null ? "0" : "1");
        return ok("成功", r);
    }

    private JsonElement equipmentInfo(JsonObject body) {
        Backend.Account a = backend.user(body);
        Equipment e = equipmentOf(body);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("equipmentId", e.equipmentId);
        r.put("equipmentName", e.equipmentName);
        r.put("equipmentCode", e.equipmentCode);
        r.put("description", e.descr);
        r.put("picUrl", e.picUrl);
        r.put("price", e.price);
        r.put("clinicId", e.clinicId);
        r.put("clinicName", e.clinicName);
        r.put("useMoney", e.useMoney);
        if (a.mobile.equals(e.renter)) {
            r.put("shareTime", String.valueOf(e.shareTime));
            r.put("merchantOrder", e.merchantOrder);
            r.put("useDays", useDays(e));
        }
        return ok("成功", r);
    }

    private JsonElement myEquipment(JsonObject body) {
        Backend.Account a = backend.user(body);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Equipment e : equipment.values()) {
            if (a.mobile.equals(e.renter)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("equipmentId", e.equipmentId);
                r.put("name", e.equipmentName);
                r.put("description", e.descr);
                r.put("picUrl", e.picUrl);
                r.put("shareTime", date(e.shareTime));
                r.put("shareTimeStamp", e.shareTime);
                mine.add(r);
            }
        }
        mine.sort((x, y) -> Long.compare((Long) y.get("shareTimeStamp"), (Long) x.get("shareTimeStamp")));
        int position = Math.max(0, body.has("position") ? body.get("position").getAsInt() : 0);
        int count = 10;   // the server pages my devices by 10, as the app's other lists, whatever count is sent
        return ok("成功", mine.subList(Math.min(position, mine.size()), Math.min(position + count, mine.size())));
    }

    /** Takes a device: its deposit comes out of the wallet (payType "3", the only way the app sends here). */
    private JsonElement shareOffline(JsonObject body) {
        Backend.Account a = backend.user(body);
        Equipment e = equipmentOf(body);
        if (!text(body, "payType").equals("3")) {
            throw fail(1001, "不支持的支付方式");
        }
        if (e.renter != null) {
            throw fail(1001, "设备已被领用");
        }
        e.merchantOrder = number("R");
        debit(a, e.price, "押金-" + e.equipmentName, e.merchantOrder);
        e.renter = a.mobile;
        e.shareTime = System.currentTimeMillis();
        Deposit d = new Deposit();
        d.creationDate = e.shareTime;
        d.price = e.price;
        d.equipmentId = e.equipmentId;
        d.equipmentName = e.equipmentName;
        d.equipmentPicture = e.picUrl;
        d.merchantOrder = e.merchantOrder;
        records(deposits, a.mobile).add(0, d);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("merchantOrder", e.merchantOrder);
        r.put("equipmentId", e.equipmentId);
        r.put("balance", a.balance);
        return ok("领用成功", r);
    }

    /** Returns a rented device: the rent (days x per day) is paid and the deposit goes back to the wallet. */
    private JsonElement returnConfirm(JsonObject body) {
        Backend.Account a = backend.user(body);
        String userId = text(body, "userId");
        if (!userId.isEmpty() && !userId.equals(String.valueOf(a.userId))) {
            throw fail(1001, "用户不匹配");
        }
        Equipment e = null;
        for (Equipment x : equipment.values()) {
            if (a.mobile.equals(x.renter) && text(body, "merchantOrder").equals(x.merchantOrder)) {
                e = x;
            }
        }
        if (e == null) {
            throw fail(1001, "租用记录不存在");
        }
        double rent = useDays(e) * e.useMoney;
        if (a.balance + e.price + 0.001 < rent) {
            throw fail(1001, "余额不足");
        }
        a.balance = round(a.balance + e.price - rent);
        trade(a.mobile, e.price, "3", "押金退还-" + e.equipmentName, e.merchantOrder);
        trade(a.mobile, -rent, "3", "租金-" + e.equipmentName, e.merchantOrder);
        for (Deposit d : records(deposits, a.mobile)) {
            d.returned |= e.merchantOrder.equals(d.merchantOrder);
        }
        e.renter = null;
        e.merchantOrder = null;
        e.shareTime = 0;
        Map<String, String> r = new LinkedHashMap<>();
        r.put("resultOper", "1");
        r.put("balance", String.format(Locale.ROOT, "%.2f", a.balance));
        r.put("resultMsg", "归还成功，租金" + rent + "元");
        return ok("归还成功", r);
    }

    private static int useDays(Equipment e) {
        long days = (System.currentTimeMillis() - e.shareTime + 86_399_999L) / 86_400_000L;
        return (int) Math.max(1, days);
    }

    // ---- shop: products ----

    private Product product(String id) {
        Product p = products.get(id);
        if (p == null) {
            throw new Backend.Reply(404, error("商品不存在"));
        }
        return p;
    }

    private JsonElement productList(Backend.Request r) {
        String type = r.query.getOrDefault("productTypeId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (type.isEmpty() || type.equals(p.productTypeId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productId", p.productId);
                m.put("productTypeId", p.productTypeId);
                m.put("title", p.title);
                m.put("summarized", p.summarized);
                m.put("avatarUrl", p.avatarUrl);
                m.put("sellPrice", p.sellPrice);
                list.add(m);
            }
        }
        return page(list, r);
    }

    private JsonElement productPath(Backend.Request r) {
        String last = r.lastSegment();
        if (last.equals("types")) {
            return gson.toJsonTree(types);
        }
        if (last.equals("skuitem")) {
            return skuItem(r.body);
        }
        Product p = product(last);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.productId);
        m.put("title", p.title);
        m.put("detailsAvatarUrl", p.detailsAvatarUrl);
        m.put("originalPrice", p.originalPrice);
        m.put("sellPrice", p.sellPrice);
        m.put("expressPrice", p.expressPrice);
        m.put("detaliHtmlContent", p.detaliHtmlContent);
        return gson.toJsonTree(m);
    }

    private JsonElement skus(Product p) {
        JsonObject json = new JsonObject();
        json.addProperty("productId", p.productId);
        json.add("productSkuKeyResources", gson.toJsonTree(p.productSkuKeyResources));
        return json;
    }

    /** The SKU item of one value per key: its price and stock. */
    private JsonElement skuItem(JsonObject body) {
        Product p = product(text(body, "productId"));
        Set<String> chosen = new HashSet<>();
        JsonArray msgs = body.has("skuMsgs") ? body.getAsJsonArray("skuMsgs") : new JsonArray();
        for (JsonElement m : msgs) {
            chosen.add(text(m.getAsJsonObject(), "skuValueId"));
        }
        for (SkuItem s : p.skuItems) {
            if (new HashSet<>(s.skuValueIds).equals(chosen)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("skuItemId", s.skuItemId);
                m.put("productId", p.productId);
                m.put("title", p.title);
                m.put("skuName", skuName(s));
                m.put("avatarUrl", p.avatarUrl);
                m.put("sellPrice", s.sellPrice);
                m.put("stockNumber", s.stockNumber);
                return gson.toJsonTree(m);
            }
        }
        throw new Backend.Reply(404, error("没有该规格的商品"));
    }

    private static String skuName(SkuItem s) {
        List<String> names = new ArrayList<>();
        for (SkuKey k : s.product.productSkuKeyResources) {
            for (SkuValue v : k.productSkuValueResources) {
                if (s.skuValueIds.contains(v.skuValueId)) {
                    names.add(v.skuValueName);
                }
            }
        }
        return String.join(" ", names);
    }

    // ---- shop: orders ----

    /** The shop's caller: x-bc-phone / x-bc-token (headers, or query parameters) must be a logged-in account. */
    private Backend.Account shopUser(Backend.Request r) {
        String phone = r.header("x-bc-phone").isEmpty() ? r.query.getOrDefault("x-bc-phone", "") : r.header("x-bc-phone");
        String token = r.header("x-bc-token").isEmpty() ? r.query.getOrDefault("x-bc-token", "") : r.header("x-bc-token");
        Backend.Account a = backend.account(phone);
        if (a == null || token.isEmpty() || !token.equals(a.token)) {
            throw new Backend.Reply(401, error("请先登录"));
        }
        return a;
    }

    private JsonElement commitOrder(Backend.Request r) {
        Backend.Account a = shopUser(r);
        JsonObject body = r.body;
        if (text(body, "recipient").isEmpty() || text(body, "address").isEmpty()) {
            throw new Backend.Reply(400, error("收货地址不能为空"));
        }
        JsonArray lines = body.has("orderSimpleMerchandises") && body.get("orderSimpleMerchandises").isJsonArray()
                ? body.getAsJsonArray("orderSimpleMerchandises") : new JsonArray();
        if (lines.size() == 0) {
            throw new Backend.Reply(400, error("请选择商品"));
        }
        Map<SkuItem, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement line : lines) {
            SkuItem s = skuItems.get(text(line.getAsJsonObject(), "skuItemId"));
            int n = line.getAsJsonObject().has("number") ? line.getAsJsonObject().get("number").getAsInt() : 0;
            if (s == null || n < 1) {
                throw new Backend.Reply(400, error(s == null ? "商品不存在" : "购买数量错误"));
            }
            wanted.merge(s, n, Integer::sum);
        }
        for (Map.Entry<SkuItem, Integer> w : wanted.entrySet()) {
            if (w.getValue() > w.getKey().stockNumber) {
                throw new Backend.Reply(400, error(w.getKey().product.title + " 库存不足"));
            }
        }
        Order o = new Order();
        o.orderNumber = number("");
        o.orderStatus = "UNPAID";
        o.mobile = a.mobile;
        o.remark = text(body, "remark");
        o.addressId = text(body, "addressId");
        o.addressResource.put("recipient", text(body, "recipient"));
        o.addressResource.put("phone", text(body, "phone"));
        o.addressResource.put("address", text(body, "address"));
        for (Map.Entry<SkuItem, Integer> w : wanted.entrySet()) {
            SkuItem s = w.getKey();
            s.stockNumber -= w.getValue();
            OrderItem item = new OrderItem();
            item.productId = s.product.productId;
            item.skuItemId = s.skuItemId;
            item.skuName = skuName(s);
            item.avatarUrl = s.product.avatarUrl;
            item.title = s.product.title;
            item.number = w.getValue();
            item.sellPrice = s.sellPrice;
            o.orderItemResourceList.add(item);
            o.itemTotalPrice = round(o.itemTotalPrice + s.sellPrice * item.number);
            o.expressPrice = Math.max(o.expressPrice, s.product.expressPrice);
        }
        o.orderTotalPrice = round(o.itemTotalPrice + o.expressPrice);
        o.createdDateTimeStamp = System.currentTimeMillis() / 1000;   // seconds, as the app formats it
        orders.put(o.orderNumber, o);
        return gson.toJsonTree(o);
    }

    /** GET orders: the caller's orders, newest first, by status ("" = all; waitGoods=1 adds the shipped ones). */
    private JsonElement orderList(Backend.Request r) {
        Backend.Account a = shopUser(r);
        String status = r.query.getOrDefault("orderStatus", "");
        boolean waitGoods = "1".equals(r.query.get("waitGoods"));
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.mobile.equals(a.mobile) && (status.isEmpty() || status.equals(o.orderStatus)
                    || waitGoods && o.orderStatus.equals("PAID_WAITGOODS"))) {
                list.add(0, o);
            }
        }
        return page(list, r);
    }

    private Order orderOf(Backend.Request r, String number) {
        Backend.Account a = shopUser(r);
        Order o = orders.get(number);
        if (o == null || !o.mobile.equals(a.mobile)) {
            throw new Backend.Reply(404, error("订单不存在"));
        }
        return o;
    }

    /** orders/{n}: GET the detail, PUT confirm receipt, PATCH cancel an unpaid order. */
    private JsonElement orderPath(Backend.Request r) {
        Order o = orderOf(r, r.lastSegment());
        if (r.method.equals("PUT")) {
            if (!o.orderStatus.equals("PAID_UNDELIVER") && !o.orderStatus.equals("PAID_WAITGOODS")) {
                throw new Backend.Reply(400, error("订单当前状态不能确认收货"));
            }
            o.orderStatus = "COMPLETE";
            if (o.expressTrack != null) {
                track(o, "3", "已签收，感谢使用");
            }
        } else if (r.method.equals("PATCH")) {
            if (!o.orderStatus.equals("UNPAID")) {
                throw new Backend.Reply(400, error("只有待付款的订单可以取消"));
            }
            o.orderStatus = "CANCEL";
            for (OrderItem item : o.orderItemResourceList) {
                skuItems.get(item.skuItemId).stockNumber += item.number;
            }
            return ok("订单已取消", null);
        }
        return gson.toJsonTree(o);
    }

    /** PATCH orders/paid/{n}: the app's note that an order was paid; true only when the wallet paid it. */
    private JsonElement orderPaid(Backend.Request r) {
        Order o = orderOf(r, r.lastSegment());
        if (o.orderStatus.equals("UNPAID") || o.orderStatus.equals("CANCEL")) {
            throw new Backend.Reply(400, error("订单未支付"));
        }
        return gson.toJsonTree(o);
    }

    /** Adds a line to the order's history; once shipped it is the express track the app reads. */
    private void track(Order o, String state, String station) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("acceptStation", station);
        t.put("acceptTime", date(System.currentTimeMillis()));
        o.traces.add(0, t);
        o.trackState = state;
        if (o.logisticCode != null) {
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("state", o.trackState);
            track.put("logisticCode", o.logisticCode);
            track.put("traces", o.traces);
            o.expressTrack = gson.toJson(track);
        }
    }

    // ---- helpers ----

    /** A page as the shop answers (page from 0, size 10 unless asked): content, number, size, totals. */
    private JsonElement page(List<?> all, Backend.Request r) {
        int number = Math.max(0, intOf(r.query.get("page"), 0));
        int size = Math.max(1, intOf(r.query.get("size"), 10));
        int from = Math.min(all.size(), number * size);
        List<?> content = all.subList(from, Math.min(all.size(), from + size));
        JsonObject json = new JsonObject();
        json.add("content", gson.toJsonTree(content));
        json.addProperty("number", number);
        json.addProperty("size", size);
        json.addProperty("numberOfElements", content.size());
        json.addProperty("totalElements", all.size());
        json.addProperty("totalPages", (all.size() + size - 1) / size);
        json.addProperty("first", number == 0);
        json.addProperty("last", from + size >= all.size());
        return json;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double amount(JsonObject body, String name) {
        try {
            double v = Double.parseDouble(text(body, name));
            if (v > 0) {
                return round(v);
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw fail(1001, "金额错误");
    }

    private static <T> List<T> records(Map<String, List<T>> map, String mobile) {
        return map.computeIfAbsent(mobile, k -> new ArrayList<>());
    }

    private static <T> List<T> list(Map<String, List<T>> map, String mobile) {
        return map.containsKey(mobile) ? map.get(mobile) : Collections.<T>emptyList();
    }

    private String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++serial);
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
