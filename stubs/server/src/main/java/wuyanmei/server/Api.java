// Stand-in for the app's backend (which does not exist), written for tests and local runs.
// The endpoint handlers of shared/api.md §2; every value in rows and detail objects is a string.
package wuyanmei.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Api {
    /** One request: its params (body over query string) and the base URL for site-relative values. */
    static final class Req {
        final Map<String, String> params;
        final String base;

        Req(Map<String, String> params, String base) {
            this.params = params;
            this.base = base;
        }

        /** The param's value, or "" when it is absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** A value starting with /static/ becomes a full URL on the host the app asked. */
        String url(String v) {
            return v != null && v.startsWith("/static/") ? base + v : (v == null ? "" : v);
        }
    }

    private final Store db;
    private final Random random = new SecureRandom();

    Api(Store db) {
        this.db = db;
    }

    /** Runs the endpoint at path (without the leading slash); null means there is no such endpoint. */
    synchronized JSONObject call(String path, Req r) {
        switch (path) {
            case "app_login/login_code": return loginCode(r);
            case "app_login/login": return login(r);
            case "app_user/userDetails": return userDetails(r);
            case "app_index/homepage": return homepage(r);
            case "app_index/classification": return classification();
            case "app_index/indexlist": return indexList();
            case "app_groupinformation/groupinformationlist": return groupInformationList();
            case "app_groupQuotations/groupQuotationslist": return groupQuotationsList(r);
            case "app_industryInformation/industryInformationlist": return newsList(r);
            case "app_industryInformation/industryInformationDetails": return newsDetails(r);
            case "app_source/releaseSource": return releaseSource(r);
            case "app_source/sourcelist": return sourceList(r);
            case "app_source/sourceDetaile": return sourceDetails(r);
            case "app_source/productShelf": return productShelf(r);
            case "app_source/entrust": return entrust(r);
            case "app_order/orderOperation": return orderOperation(r);
            case "app_order/orderList": return orderList(r);
            case "app_order/orderDetails": return orderDetails(r);
            case "app_order/signingContract": return signingContract(r);
            case "app_order/sellerOrderList": return sellerOrderList(r);
            case "app_order/myCollection": return myCollection(r);
            case "app_order/myOrderList": return myOrderList(r);
            case "app_logistics/releaseLogistics": return releaseLogistics(r);
            case "app_logistics/logisticslist": return logisticsList(r);
            case "app_logistics/logisticsDetails": return logisticsDetails(r);
            case "app_logistics/logisticsShelf": return logisticsShelf(r);
            case "app_company/companylist": return companyList(r);
            case "app_company/setDefaultCompany": return setDefaultCompany(r);
            default: return null;
        }
    }

    // ---- 2.1 - 2.3 login and user ----

    private JSONObject loginCode(Req r) {
        String phone = r.p("phone").trim();
        if (!validPhone(phone)) return fail("手机号错误");
        int code = 100000 + random.nextInt(900000);
        db.loginCodes.put(phone, code);
        System.out.println("[stand-in SMS] verification code for " + phone + ": " + code);
        JSONObject o = ok();
        o.put("registered_test", code);
        return o;
    }

    private JSONObject login(Req r) {
        String phone = r.p("phone").trim();
        if (!validPhone(phone)) return fail("手机号错误", "anthraciteUser");
        Integer code = db.loginCodes.get(phone);
        if (code == null || !r.p("code").trim().equals(code.toString())) return fail("验证码错误", "anthraciteUser");
        JSONObject u = db.userByPhone(phone);
        if (u == null) {
            u = new JSONObject(true);
            u.put("userUuid", db.newId("U"));
            u.put("phone", phone);
            u.put("nickname", "");
            u.put("headimgurl", "");
            u.put("QQ", "");
            db.users.put(u.getString("userUuid"), u);
        }
        return ok("anthraciteUser", userRows(u, r));
    }

    private JSONObject userDetails(Req r) {
        JSONObject u = db.user(r.p("userUuid"));
        if (u == null) return fail("用户不存在", "anthraciteUser");
        return ok("anthraciteUser", userRows(u, r));
    }

    private static JSONArray userRows(JSONObject u, Req r) {
        JSONObject row = row(u, "userUuid", "nickname");
        row.put("headimgurl", r.url(u.getString("headimgurl")));
        return array(row);
    }

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- 2.4 - 2.10 home, classification, index, market, news ----

    private JSONObject homepage(Req r) {
        JSONArray lunbo = new JSONArray();
        for (JSONObject b : db.banners) {
            JSONObject row = new JSONObject(true);
            row.put("pictureUrl", r.url(b.getString("pictureUrl")));
            row.put("pictureJump", r.url(b.getString("pictureJump")));
            lunbo.add(row);
        }
        JSONObject o = ok("lunbo", lunbo);
        o.put("foam", db.foam.isEmpty() ? "" : db.foam.get(0).getString("i"));
        o.put("block", db.block.isEmpty() ? "" : db.block.get(0).getString("i"));
        return o;
    }

    private JSONObject classification() {
        JSONObject o = ok();
        o.putAll(db.classification);
        return o;
    }

    private JSONObject indexList() {
        JSONObject index = new JSONObject(true);
        index.put("block", new JSONArray(new ArrayList<Object>(db.block)));
        index.put("foam", new JSONArray(new ArrayList<Object>(db.foam)));
        return ok("index", index);
    }

    private JSONObject groupInformationList() {
        JSONArray info = new JSONArray();
        for (JSONObject g : db.groups.values()) info.add(row(g, "id", "company_userId", "company_name"));
        JSONObject o = ok("groupinformationList", info);
        o.put("groupQuotationslist", new JSONArray(new ArrayList<Object>(db.groups.values())));
        return o;
    }

    private JSONObject groupQuotationsList(Req r) {
        String company = r.p("company_userId");
        JSONArray rows = new JSONArray();
        for (JSONObject g : db.groups.values()) {
            if (company.isEmpty() || company.equals(g.getString("company_userId"))) rows.add(g);
        }
        return ok("groupQuotationslist", rows);
    }

    private JSONObject newsList(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject n : page(newestFirst(db.news.values(), "create_time", "id"), r)) {
            rows.add(row(n, "id", "title", "create_time"));
        }
        return ok("industryInformation", rows);
    }

    private JSONObject newsDetails(Req r) {
        JSONObject n = db.news.get(r.p("id"));
        if (n == null) return failObject("资讯不存在", "industryInformation");
        return ok("industryInformation", n);
    }

    // ---- 2.11 - 2.15 sources (supply and finance) and entrusts ----

    private JSONObject releaseSource(Req r) {
        if (db.user(r.p("publisher")) == null) return fail("请先登录");
        String type = r.p("serviceType");
        if (!type.equals("0") && !type.equals("1")) return fail("服务类型错误");
        JSONObject s = Store.record(Store.SOURCE, r.params);
        s.put("id", db.newId("S"));
        s.put("createTime", Store.now());
        if (s.getString("state").isEmpty()) s.put("state", "0");
        s.put("deliveryTime", Store.time(s.getString("deliveryTime")));
        s.put("deliveryEndTime", Store.time(s.getString("deliveryEndTime")));
        db.sources.put(s.getString("id"), s);
        return ok();
    }

    private JSONObject sourceList(Req r) {
        String subclass = r.p("product_subclass_userId");
        if (subclass.isEmpty()) subclass = r.p("product_type_userId");
        String word = r.p("word").trim().toLowerCase(Locale.ROOT);
        String userId = r.p("userId");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject s : newestFirst(db.sources.values(), "createTime", "id")) {
            String category = db.category(s.getString("productSubclassUserid"));
            if (matches(subclass, s, "productSubclassUserid") && matches(r.p("specifications"), s, "specifications")
                    && matches(r.p("serviceType"), s, "serviceType") && matches(r.p("publisher"), s, "publisher")
                    && matches(r.p("finance_type_uid"), s, "finance_type_uid")
                    && matches(r.p("finance_class_uid"), s, "finance_class_uid")
                    && (word.isEmpty() || contains(s.getString("productName"), word) || contains(category, word)
                    || contains(s.getString("manufacturer"), word))) {
                hits.add(s);
            }
        }
        sort(hits, r, "price", "createTime", "supply");
        JSONArray rows = new JSONArray();
        for (JSONObject s : page(hits, r)) {
            JSONObject row = new JSONObject(true);
            row.put("id", s.getString("id"));
            row.put("product_name", s.getString("productName"));
            row.put("category", db.category(s.getString("productSubclassUserid")));
            row.put("price", s.getString("price"));
            row.put("ton", s.getString("supply"));
            row.put("specifications", s.getString("specifications"));
            row.put("time", s.getString("createTime"));
            row.put("delivery_time", s.getString("deliveryTime"));
            row.put("delivery_end_time", s.getString("deliveryEndTime"));
            row.put("state", s.getString("state"));
            row.put("is_entrust", db.isEntrust(s.getString("id"), userId));
            rows.add(row);
        }
        return ok("sourceList", rows);
    }

    private JSONObject sourceDetails(Req r) {
        JSONObject s = db.sources.get(r.p("id"));
        if (s == null) return failObject("货源不存在", "productDetails");
        String userId = r.p("userId");
        JSONObject publisher = db.user(s.getString("publisher"));
        JSONObject d = new JSONObject(true);
        d.putAll(s);
        d.put("category", db.category(s.getString("productSubclassUserid")));
        d.put("sys_username", orElse(s.getString("contacts"), publisher, "nickname"));
        d.put("sys_mobile", orElse(s.getString("contactNumber"), publisher, "phone"));
        d.put("sys_qq", orElse(s.getString("QQ"), publisher, "QQ"));
        d.put("collection", db.collectionCid(s.getString("id"), "1", userId));
        d.put("is_entrust", db.isEntrust(s.getString("id"), userId));
        return ok("productDetails", d);
    }

    private JSONObject productShelf(Req r) {
        JSONObject s = db.sources.get(r.p("id"));
        if (s == null) return fail("货源不存在");
        s.put("state", r.p("state"));
        return ok();
    }

    private JSONObject entrust(Req r) {
        String userId = r.p("userId");
        if (db.user(userId) == null) return fail("请先登录");
        JSONObject s = db.sources.get(r.p("id"));
        if (s == null) return fail("货源不存在");
        if (db.isEntrust(s.getString("id"), userId).equals("1")) return fail("已委托");
        JSONObject e = new JSONObject(true);
        e.put("id", db.newId("E"));
        e.put("sourceId", s.getString("id"));
        e.put("userId", userId);
        e.put("number", r.p("number"));
        e.put("remarks", r.p("remarks"));
        e.put("time", Store.now());
        db.entrusts.put(e.getString("id"), e);
        return ok();
    }

    // ---- 2.16 - 2.20 purchase orders ----

    private JSONObject orderOperation(Req r) {
        if (db.user(r.p("creat_people")) == null) return fail("请先登录");
        if (!r.p("id").isEmpty()) return fail("参数错误");
        JSONObject o = Store.record(Store.ORDER, r.params);
        String id = db.newId("O");
        String now = Store.now();
        o.put("id", id);
        o.put("order_userId", id);
        o.put("creatTime", now);
        o.put("throughTime", now);
        o.put("auditStatus", "0");
        o.put("operatorText", "");
        o.put("company_userName", "");
        o.put("contract_url", "");
        db.orders.put(id, o);
        return ok();
    }

    private JSONObject orderList(Req r) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject o : newestFirst(db.orders.values(), "creatTime", "id")) {
            if (matches(r.p("product_subclass_userId"), o, "product_subclass_userId")
                    && matches(r.p("specifications"), o, "specifications")
                    && matches(r.p("creat_people"), o, "creat_people")) hits.add(o);
        }
        sort(hits, r, "expected_price", "creatTime", "purchase_quantity");
        JSONArray rows = new JSONArray();
        for (JSONObject o : page(hits, r)) {
            JSONObject row = new JSONObject(true);
            row.put("id", o.getString("id"));
            row.put("category", db.category(o.getString("product_subclass_userId")));
            row.put("time", o.getString("creatTime"));
            row.put("price", o.getString("expected_price"));
            row.put("ton", o.getString("purchase_quantity"));
            row.put("specifications", o.getString("specifications"));
            row.put("auditStatus", o.getString("auditStatus"));
            rows.add(row);
        }
        return ok("orderList", rows);
    }

    private JSONObject orderDetails(Req r) {
        JSONObject o = db.orders.get(r.p("id"));
        if (o == null) return fail("订单不存在", "purchaseOrder");
        JSONObject d = new JSONObject(true);
        d.put("id", o.getString("id"));
        d.put("order_userId", o.getString("id"));
        d.put("category", db.category(o.getString("product_subclass_userId")));
        d.put("specifications", o.getString("specifications"));
        d.put("manufacturer", o.getString("manufacturer"));
        String[][] renamed = {{"caloriePosition", "calorie_position"}, {"moisture", "moisture"},
                {"totalSulphur", "total_sulphur"}, {"volatiles", "volatiles"}, {"ash", "ash"},
                {"fixedCarbon", "fixed_carbon"}, {"grindabilityIndex", "grindability_index"},
                {"ashFusibility", "ash_fusibility"}, {"pressureStrength", "pressure_strength"},
                {"fallingStrength", "falling_strength"}, {"apertureLimit", "aperture_limit"},
                {"purchaseQuantity", "purchase_quantity"}, {"expectedPrice", "expected_price"},
                {"contacts", "contacts"}, {"contactNumber", "contact_number"}, {"QQ", "QQ"}, {"remarks", "remarks"},
                {"creatTime", "creatTime"}, {"throughTime", "throughTime"}, {"auditStatus", "auditStatus"},
                {"operatorText", "operatorText"}, {"company_userName", "company_userName"}};
        for (String[] k : renamed) d.put(k[0], o.getString(k[1]));
        d.put("contract_url", r.url(o.getString("contract_url")));
        d.put("collection", db.collectionCid(o.getString("id"), "0", r.p("userId")));
        return ok("purchaseOrder", array(d));
    }

    private JSONObject signingContract(Req r) {
        JSONObject o = db.orders.get(r.p("id"));
        if (o == null) return fail("订单不存在");
        if (!o.getString("auditStatus").equals("4") || r.p("userId").isEmpty()
                || !o.getString("creat_people").equals(r.p("userId"))) return fail("当前状态不能签约");
        o.put("auditStatus", "5");
        o.put("throughTime", Store.now());
        return ok();
    }

    private JSONObject sellerOrderList(Req r) {
        String userId = r.p("userId");
        if (db.user(userId) == null) return fail("请先登录", "sellerOrderList");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject e : newestFirst(db.entrusts.values(), "time", "id")) {
            JSONObject s = db.sources.get(e.getString("sourceId"));
            if (s != null && s.getString("publisher").equals(userId)) hits.add(e);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject e : page(hits, r)) {
            JSONObject s = db.sources.get(e.getString("sourceId"));
            JSONObject row = new JSONObject(true);
            row.put("time", e.getString("time"));
            row.put("product_type", db.category(s.getString("productSubclassUserid")));
            row.put("purchase_quantity", e.getString("number"));
            row.put("company_name", companyName(e.getString("userId")));
            rows.add(row);
        }
        return ok("sellerOrderList", rows);
    }

    /** The user's default company name; else the newest of the user's companies; else the nickname. */
    private String companyName(String userId) {
        List<JSONObject> own = companiesOf(userId);
        if (!own.isEmpty()) return own.get(0).getString("company_name");
        JSONObject u = db.user(userId);
        return u == null ? "" : u.getString("nickname");
    }

    // ---- 2.21 - 2.22 favourites ----

    private JSONObject myCollection(Req r) {
        String id = r.p("id");
        String target = r.p("collection_id");
        String type = r.p("collection_type");
        String userId = r.p("user_userId");
        if (target.isEmpty()) {
            if (id.isEmpty()) return fail("记录不存在");
            db.collections.remove(id);
            return ok();
        }
        if (!id.isEmpty()) {
            JSONObject c = db.collection(target, type, userId);
            if (c != null) db.collections.remove(c.getString("cid"));
            return ok();
        }
        if (db.user(userId) == null) return fail("请先登录");
        if (target(type, target) == null) return fail("记录不存在");
        JSONObject c = db.collection(target, type, userId);
        if (c == null) {
            c = new JSONObject(true);
            c.put("cid", db.newId("F"));
            c.put("collection_id", target);
            c.put("collection_type", type);
            c.put("user_userId", userId);
            c.put("time", Store.now());
            db.collections.put(c.getString("cid"), c);
        }
        return ok("cid", c.getString("cid"));
    }

    /** The order ("0") or source ("1") a collection points to, or null. */
    private JSONObject target(String type, String id) {
        if (type.equals("0")) return db.orders.get(id);
        if (type.equals("1")) return db.sources.get(id);
        return null;
    }

    private JSONObject myOrderList(Req r) {
        String userId = r.p("user_userId");
        if (db.user(userId) == null) return fail("请先登录", "orderList");
        String type = r.p("collection_type");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : newestFirst(db.collections.values(), "time", "cid")) {
            if (c.getString("user_userId").equals(userId) && c.getString("collection_type").equals(type)
                    && target(type, c.getString("collection_id")) != null) hits.add(c);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(hits, r)) {
            JSONObject t = target(type, c.getString("collection_id"));
            JSONObject row = new JSONObject(true);
            row.put("id", c.getString("cid"));
            row.put("orderId", t.getString("id"));
            if (type.equals("1")) {
                row.put("product_name", t.getString("productName"));
                row.put("category", db.category(t.getString("productSubclassUserid")));
                row.put("specifications", t.getString("specifications"));
                row.put("time", t.getString("createTime"));
                row.put("expected_price", t.getString("price"));
                row.put("is_entrust", db.isEntrust(t.getString("id"), userId));
            } else {
                row.put("category", db.category(t.getString("product_subclass_userId")));
                row.put("specifications", t.getString("specifications"));
                row.put("time", t.getString("creatTime"));
                row.put("expected_price", t.getString("expected_price"));
                row.put("purchase_quantity", t.getString("purchase_quantity"));
            }
            rows.add(row);
        }
        return ok("orderList", rows);
    }

    // ---- 2.23 - 2.26 logistics ----

    private JSONObject releaseLogistics(Req r) {
        if (db.user(r.p("creat_people")) == null) return fail("请先登录");
        JSONObject l = Store.record(Store.LOGISTICS, r.params);
        l.put("id", db.newId("L"));
        l.put("state", "0");
        l.put("creat_time", Store.now());
        l.put("load_time", Store.time(l.getString("load_time")));
        db.logistics.put(l.getString("id"), l);
        return ok();
    }

    private JSONObject logisticsList(Req r) {
        String place = r.p("start_end").trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject l : newestFirst(db.logistics.values(), "creat_time", "id")) {
            if (matches(r.p("creat_people"), l, "creat_people") && (place.isEmpty()
                    || l.getString("departure").contains(place) || l.getString("destination").contains(place))) {
                hits.add(l);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject l : page(hits, r)) {
            rows.add(row(l, "id", "departure", "destination", "car_length", "weight", "freight",
                    "product_type_name", "load_time"));
        }
        return ok("logisticsList", rows);
    }

    private JSONObject logisticsDetails(Req r) {
        JSONObject l = db.logistics.get(r.p("id"));
        if (l == null) return fail("记录不存在", "logistics");
        return ok("logistics", array(row(l, "id", "departure", "destination", "car_length", "weight", "freight",
                "product_type_name", "load_time", "creat_time", "contacts", "contact_number", "remarks", "state")));
    }

    private JSONObject logisticsShelf(Req r) {
        JSONObject l = db.logistics.get(r.p("id"));
        if (l == null) return fail("记录不存在");
        l.put("state", r.p("state"));
        return ok();
    }

    // ---- 2.27 - 2.28 companies ----

    private JSONObject companyList(Req r) {
        String userId = r.p("userId");
        if (db.user(userId) == null) return fail("请先登录", "companyList");
        JSONArray rows = new JSONArray();
        for (JSONObject c : companiesOf(userId)) {
            rows.add(row(c, "company_name", "creat_time", "audit_status", "company_userId"));
        }
        return ok("companyList", rows);
    }

    /** The user's companies: the default one first, the rest newest creat_time first. */
    private List<JSONObject> companiesOf(String userId) {
        List<JSONObject> own = newestFirst(db.companiesOf(userId), "creat_time", "company_userId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : own) if (c.getString("default").equals("1")) out.add(c);
        for (JSONObject c : own) if (!c.getString("default").equals("1")) out.add(c);
        return out;
    }

    private JSONObject setDefaultCompany(Req r) {
        String userId = r.p("userId");
        if (db.user(userId) == null) return fail("请先登录");
        JSONObject c = db.companies.get(r.p("companyUserId"));
        if (c == null || !c.getString("userId").equals(userId)) return fail("公司不存在");
        if (!c.getString("audit_status").equals("1")) return fail("该公司审核未完成");
        for (JSONObject other : db.companiesOf(userId)) other.put("default", "0");
        c.put("default", "1");
        return ok();
    }

    // ---- helpers: replies, filters, order, sorts, paging ----

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", "0");
        return o;
    }

    private static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    /** {code:"1", msg} plus each named list key as []. */
    static JSONObject fail(String msg, String... listKeys) {
        JSONObject o = new JSONObject(true);
        o.put("code", "1");
        o.put("msg", msg);
        for (String k : listKeys) o.put(k, new JSONArray());
        return o;
    }

    /** {code:"1", msg} plus the detail object key as {}. */
    private static JSONObject failObject(String msg, String objectKey) {
        JSONObject o = fail(msg);
        o.put(objectKey, new JSONObject(true));
        return o;
    }

    private static JSONObject row(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String k : keys) {
            String v = from.getString(k);
            row.put(k, v == null ? "" : v);
        }
        return row;
    }

    private static JSONArray array(Object element) {
        JSONArray a = new JSONArray();
        a.add(element);
        return a;
    }

    private static String orElse(String value, JSONObject user, String userKey) {
        if (!value.isEmpty() || user == null) return value;
        return user.getString(userKey);
    }

    /** An empty filter matches everything; otherwise the stored value must be equal. */
    private static boolean matches(String filter, JSONObject rec, String key) {
        return filter.isEmpty() || filter.equals(rec.getString(key));
    }

    private static boolean contains(String value, String lowerWord) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerWord);
    }

    /** Newest first: by the time field descending, then by id descending (numeric part compared by length). */
    private static List<JSONObject> newestFirst(Collection<JSONObject> records, final String timeKey,
                                                final String idKey) {
        List<JSONObject> out = new ArrayList<>(records);
        Collections.sort(out, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = b.getString(timeKey).compareTo(a.getString(timeKey));
                if (c != 0) return c;
                String x = a.getString(idKey), y = b.getString(idKey);
                return x.length() != y.length() ? y.length() - x.length() : y.compareTo(x);
            }
        });
        return out;
    }

    /**
     * Applies the first non-empty of the sort params price, time, ton ("desc" = descending, else ascending).
     * Price and ton compare as decimals, time as text; values that do not parse (or are empty) go last.
     * The sort is stable, so ties keep the newest-first order.
     */
    private static void sort(List<JSONObject> list, Req r, String priceKey, String timeKey, String tonKey) {
        String[][] options = {{"price", priceKey}, {"time", timeKey}, {"ton", tonKey}};
        for (String[] opt : options) {
            String dir = r.p(opt[0]).trim();
            if (dir.isEmpty()) continue;
            final boolean desc = dir.equalsIgnoreCase("desc");
            final boolean numeric = !opt[0].equals("time");
            final String key = opt[1];
            Collections.sort(list, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    Comparable<Object> x = sortKey(a.getString(key), numeric);
                    Comparable<Object> y = sortKey(b.getString(key), numeric);
                    if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
                    int c = x.compareTo(y);
                    return desc ? -c : c;
                }
            });
            return;
        }
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> sortKey(String v, boolean numeric) {
        String s = v == null ? "" : v.trim();
        if (s.isEmpty()) return null;
        if (!numeric) return (Comparable<Object>) (Comparable<?>) s;
        try {
            return (Comparable<Object>) (Comparable<?>) new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Rows [(page-1)*limit, page*limit); a non-numeric or non-positive page or limit falls back to 1 or 10. */
    private static List<JSONObject> page(List<JSONObject> all, Req r) {
        int page = positive(r.p("page"), 1);
        int limit = positive(r.p("limit"), 10);
        long from = (long) (page - 1) * limit;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    private static int positive(String v, int fallback) {
        try {
            int n = Integer.parseInt(v.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
