// Stand-in for the app's backend (which does not exist), written for tests and local runs.
// The in-memory data of one server run, loaded from the classpath resource seed.json (api.md §3, §4).
package wuyanmei.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final String[] USER = {"userUuid", "phone", "nickname", "headimgurl", "QQ"};
    static final String[] COMPANY = {"company_userId", "userId", "company_name", "creat_time", "audit_status", "default"};
    static final String[] NEWS = {"id", "title", "create_time", "source", "content"};
    static final String[] INDEX_POINT = {"time", "i", "increase"};
    static final String[] BANNER = {"pictureUrl", "pictureJump"};
    static final String[] MOUTH = {"specifications", "calorie_position", "total_sulphur", "ash", "volatiles", "price",
            "increase", "publishing_company"};
    static final String[] QUALITY = {"caloriePosition", "moisture", "totalSulphur", "volatiles", "ash", "fixedCarbon",
            "grindabilityIndex", "ashFusibility", "pressureStrength", "fallingStrength", "apertureLimit"};
    static final String[] SOURCE = concat(new String[]{"id", "publisher", "serviceType", "state", "createTime",
            "productSubclassUserid", "productDetailsUserid", "productName", "supply", "price", "specifications",
            "manufacturer"}, QUALITY, new String[]{"contacts", "contactNumber", "QQ", "notice", "deliveryTime",
            "deliveryEndTime", "finance_type_uid", "finance_type_name", "finance_class_uid", "finance_class_name"});
    static final String[] ENTRUST = {"id", "sourceId", "userId", "number", "remarks", "time"};
    static final String[] ORDER = {"id", "order_userId", "creat_people", "creatTime", "throughTime", "auditStatus",
            "product_subclass_userId", "purchase_quantity", "expected_price", "specifications", "manufacturer",
            "calorie_position", "moisture", "total_sulphur", "volatiles", "ash", "fixed_carbon", "grindability_index",
            "ash_fusibility", "pressure_strength", "falling_strength", "aperture_limit", "contacts", "contact_number",
            "QQ", "remarks", "operatorText", "company_userName", "contract_url"};
    static final String[] COLLECTION = {"cid", "collection_id", "collection_type", "user_userId", "time"};
    static final String[] LOGISTICS = {"id", "creat_people", "state", "creat_time", "departure", "destination",
            "car_length", "weight", "freight", "product_type_name", "load_time", "contacts", "contact_number", "remarks"};

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> companies = new LinkedHashMap<>();
    final Map<String, JSONObject> news = new LinkedHashMap<>();
    final Map<String, JSONObject> groups = new LinkedHashMap<>();
    final Map<String, JSONObject> sources = new LinkedHashMap<>();
    final Map<String, JSONObject> entrusts = new LinkedHashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> collections = new LinkedHashMap<>();
    final Map<String, JSONObject> logistics = new LinkedHashMap<>();
    final List<JSONObject> banners = new ArrayList<>();
    final List<JSONObject> block = new ArrayList<>();
    final List<JSONObject> foam = new ArrayList<>();
    final Map<String, Integer> loginCodes = new HashMap<>();
    JSONObject classification;
    private long nextId = 10000;

    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json is not on the classpath");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        } finally {
            in.close();
        }
        JSONObject seed = JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        Store s = new Store();
        s.fill(s.users, seed, "users", USER);
        s.fill(s.companies, seed, "companies", COMPANY);
        s.fill(s.news, seed, "news", NEWS);
        s.fill(s.sources, seed, "sources", SOURCE);
        s.fill(s.entrusts, seed, "entrusts", ENTRUST);
        s.fill(s.orders, seed, "orders", ORDER);
        s.fill(s.logistics, seed, "logistics", LOGISTICS);
        for (JSONObject o : list(seed.getJSONArray("banners"))) s.banners.add(record(BANNER, o));
        JSONObject index = seed.getJSONObject("index");
        for (JSONObject o : list(index == null ? null : index.getJSONArray("block"))) s.block.add(record(INDEX_POINT, o));
        for (JSONObject o : list(index == null ? null : index.getJSONArray("foam"))) s.foam.add(record(INDEX_POINT, o));
        for (JSONObject g : list(seed.getJSONArray("groups"))) {
            JSONObject group = record(new String[]{"id", "company_userId", "company_name"}, g);
            JSONArray mouth = new JSONArray();
            for (JSONObject m : list(g.getJSONArray("mouthList"))) mouth.add(record(MOUTH, m));
            group.put("mouthList", mouth);
            s.groups.put(group.getString("id"), group);
            s.seeId(group.getString("id"));
        }
        s.classification = seed.getJSONObject("classification");
        if (s.classification == null) s.classification = new JSONObject(true);
        s.classification.remove("serialVersionUID");
        for (JSONObject o : s.orders.values()) o.put("order_userId", o.getString("id"));
        return s;
    }

    private void fill(Map<String, JSONObject> into, JSONObject seed, String key, String[] fields) {
        for (JSONObject o : list(seed.getJSONArray(key))) {
            JSONObject r = record(fields, o);
            into.put(r.getString(fields[0]), r);
            seeId(r.getString(fields[0]));
        }
    }

    /** Keeps new ids above every numeric seed id, so "newer" ids also sort higher. */
    private void seeId(String id) {
        String digits = id == null ? "" : id.replaceAll("\\D", "");
        if (!digits.isEmpty() && digits.length() < 15) nextId = Math.max(nextId, Long.parseLong(digits));
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** An ordered record holding exactly the given fields, each a string ("" when absent). */
    static JSONObject record(String[] fields, Map<String, ?> from) {
        JSONObject r = new JSONObject(true);
        for (String f : fields) {
            Object v = from.get(f);
            r.put(f, v == null ? "" : v.toString());
        }
        return r;
    }

    static String[] concat(String[]... parts) {
        List<String> all = new ArrayList<>();
        for (String[] p : parts) for (String s : p) all.add(s);
        return all.toArray(new String[0]);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" (TimeSelector output) gets ":00" appended; other values are kept as they are. */
    static String time(String v) {
        return v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") ? v + ":00" : v;
    }

    JSONObject user(String uuid) {
        return uuid == null || uuid.isEmpty() ? null : users.get(uuid);
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    /** The subclass name of a productSubclassUserid, or "" if the uid is unknown. */
    String category(String subclassUid) {
        if (subclassUid == null || subclassUid.isEmpty()) return "";
        for (JSONObject type : list(classification.getJSONArray("classification"))) {
            for (JSONObject sub : list(type.getJSONArray("classificationSon"))) {
                if (subclassUid.equals(sub.getString("productSubclassUserid"))) {
                    String name = sub.getString("productSubclassName");
                    return name == null ? "" : name;
                }
            }
        }
        return "";
    }

    String isEntrust(String sourceId, String userId) {
        if (userId == null || userId.isEmpty()) return "0";
        for (JSONObject e : entrusts.values()) {
            if (e.getString("sourceId").equals(sourceId) && e.getString("userId").equals(userId)) return "1";
        }
        return "0";
    }

    JSONObject collection(String targetId, String type, String userId) {
        for (JSONObject c : collections.values()) {
            if (c.getString("collection_id").equals(targetId) && c.getString("collection_type").equals(type)
                    && c.getString("user_userId").equals(userId)) return c;
        }
        return null;
    }

    /** "0", or the cid of the user's collection of that target. */
    String collectionCid(String targetId, String type, String userId) {
        JSONObject c = collection(targetId, type, userId);
        return c == null ? "0" : c.getString("cid");
    }

    List<JSONObject> companiesOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : companies.values()) if (c.getString("userId").equals(userId)) out.add(c);
        return out;
    }
}
