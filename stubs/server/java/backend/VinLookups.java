/*
 * Part of the backend stand-in (see Backend): the paid VIN → car model lookup ("VIN码定车型").
 * A lookup is filed unpaid; once Payments hears it is paid, its result comes from the "vehicles"
 * of stubs/server/data.json: a VIN that names one configuration is COMPLETE, one that names several
 * is DIFFERENT_CONFIGURATION until the user picks the model (update), an unknown VIN is NO_RESULT
 * (refunded). Models, names and new-car prices come from the catalogue (Catalog.model).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VinLookups {

    static final String PRICE = "9.90";

    /** One lookup filed by a user. */
    static class Lookup {
        String id;
        String userId;
        String vin;
        String createTime;
        boolean paid;
        /** The model the user picked among several configurations; 0 until then. */
        int modelId;
        /** The options (key/value) sent with the pick. */
        List<Map<String, Object>> options = new ArrayList<>();
    }

    private final Backend backend;
    private final List<Lookup> lookups = new ArrayList<>();

    VinLookups(Backend b) {
        backend = b;
        b.route("POST", "app/vin_search_model/add", true, r -> {
            Lookup l = new Lookup();
            l.vin = checkVin(r.param("vin"));
            l.id = b.newId();
            l.userId = r.userId();
            l.createTime = Backend.now("yyyy-MM-dd HH:mm:ss");
            synchronized (lookups) {
                lookups.add(l);
            }
            b.log("VIN lookup " + l.id + " for " + l.vin + " (unpaid)");
            return l.id;
        });
        b.route("GET", "app/vin_search_model/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            synchronized (lookups) {
                // 最新的在前
                for (int i = lookups.size() - 1; i >= 0; i--) {
                    Lookup l = lookups.get(i);
                    if (!l.userId.equals(r.userId())) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", l.id);
                    m.put("vin", l.vin);
                    m.put("brand", brand(b, l.vin));
                    m.put("reportStatus", status(l));
                    m.put("createTime", l.createTime);
                    rows.add(m);
                }
            }
            return Backend.page(rows, r);
        });
        b.route("GET", "app/vin_search_model/create_ali_order/{id}", false, r -> {
            Lookup l = unpaid(r.required("id"));
            return b.payments.aliOrder(l.id, "VIN码定车型", PRICE);
        });
        b.route("POST", "app/vin_search_model/create_wechat_order", false, r -> {
            Lookup l = unpaid(r.required("id"));
            return b.payments.weChatOrder(l.id);
        });
        b.route("GET", "app/vin_search_model/report_status/{id}", false, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vinSearchModelReportStatus", status(lookup(r.required("id"))));
            return m;
        });
        b.route("GET", "app/vin_search_model/detail/{id}", false, r -> {
            Lookup l = lookup(r.required("id"));
            String status = status(l);
            if (!"COMPLETE".equals(status)) throw new Backend.Fail(notReady(status));
            JsonObject config = null;
            List<JsonObject> configs = configurations(vehicle(b, l.vin));
            for (JsonObject c : configs) {
                if (configs.size() == 1 || c.get("modelId").getAsInt() == l.modelId) config = c;
            }
            Catalog.Model model = Catalog.model(b, config.get("modelId").getAsInt());
            List<Object> pzList = new ArrayList<>();
            for (JsonElement g : config.getAsJsonArray("groups")) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("type", g.getAsJsonObject().get("type").getAsString());
                group.put("item", pairs(g.getAsJsonObject().getAsJsonArray("item")));
                pzList.add(group);
            }
            if (!l.options.isEmpty()) {
                // 用户定车型时选的配置
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("type", "已选配置");
                group.put("item", l.options);
                pzList.add(group);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fullname", model.fullname());
            m.put("referpriceNew", new DecimalFormat("0.00").format(model.price) + "万");
            m.put("vin", l.vin);
            m.put("pzList", pzList);
            return m;
        });
        b.route("GET", "app/vin_search_model/diff/{id}", false, r -> {
            Lookup l = lookup(r.required("id"));
            String status = status(l);
            if ("UNPAID".equals(status) || "NO_RESULT".equals(status)) throw new Backend.Fail(notReady(status));
            List<Object> result = new ArrayList<>();
            for (JsonObject c : configurations(vehicle(b, l.vin))) {
                Catalog.Model model = Catalog.model(b, c.get("modelId").getAsInt());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", model.fullname());
                m.put("modelid", model.id);
                m.put("has", pairs(c.getAsJsonArray("has")));
                m.put("diff", pairs(c.getAsJsonArray("diff")));
                result.add(m);
            }
            return result;
        });
        b.route("POST", "app/vin_search_model/update", false, r -> {
            Lookup l = lookup(r.required("id"));
            String status = status(l);
            if (!"DIFFERENT_CONFIGURATION".equals(status)) {
                throw new Backend.Fail("COMPLETE".equals(status) ? "该VIN码已确定车型" : notReady(status));
            }
            int modelId = r.intParam("modelId", 0);
            boolean candidate = false;
            for (JsonObject c : configurations(vehicle(b, l.vin))) {
                if (c.get("modelId").getAsInt() == modelId) candidate = true;
            }
            if (!candidate) throw new Backend.Fail("请选择你的车型");
            List<Map<String, Object>> options = new ArrayList<>();
            if (r.json != null && r.json.has("list") && r.json.get("list").isJsonArray()) {
                options = pairs(r.json.getAsJsonArray("list"));
            }
            synchronized (lookups) {
                l.modelId = modelId;
                l.options = options;
            }
            b.log("VIN lookup " + l.id + " set to model " + modelId);
            return l.id;
        });
    }

    /** The VIN upper-cased, when it is 17 characters of the VIN alphabet (no I, O or Q). */
    static String checkVin(String vin) {
        String v = vin == null ? "" : vin.trim().toUpperCase();
        if (v.isEmpty()) throw new Backend.Fail("请输入17位正确的Vin码");
        if (v.length() != 17) throw new Backend.Fail("VIN码应为17位，当前为" + v.length() + "位");
        if (!v.matches("[A-Z0-9]{17}")) throw new Backend.Fail("VIN码只能由数字和字母组成");
        if (!v.matches("[A-HJ-NPR-Z0-9]{17}")) throw new Backend.Fail("VIN码不含字母I、O、Q，请检查");
        return v;
    }

    /** The vehicle of data.json's vehicles with this VIN, or null. */
    static JsonObject vehicle(Backend b, String vin) {
        for (JsonElement e : b.data.getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("vin").getAsString().equalsIgnoreCase(vin)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The brand of a VIN: its vehicle's model when known, else the maker code (its first 3 characters). */
    static String brand(Backend b, String vin) {
        JsonObject vehicle = vehicle(b, vin);
        if (vehicle != null) {
            return Catalog.model(b, configurations(vehicle).get(0).get("modelId").getAsInt()).brand;
        }
        JsonObject wmi = b.data.getAsJsonObject("wmi");
        String code = vin.substring(0, 3);
        return wmi.has(code) ? wmi.get(code).getAsString() : "";
    }

    /** key/value pairs as the app's beans read them. */
    static List<Map<String, Object>> pairs(Iterable<JsonElement> array) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement e : array) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", e.getAsJsonObject().get("key").getAsString());
            m.put("value", e.getAsJsonObject().get("value").getAsString());
            result.add(m);
        }
        return result;
    }

    private static List<JsonObject> configurations(JsonObject vehicle) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : vehicle.getAsJsonArray("configurations")) result.add(e.getAsJsonObject());
        return result;
    }

    private String status(Lookup l) {
        synchronized (lookups) {
            if (!l.paid) return "UNPAID";
            JsonObject vehicle = vehicle(backend, l.vin);
            if (vehicle == null) return "NO_RESULT";
            if (configurations(vehicle).size() == 1 || l.modelId != 0) return "COMPLETE";
            return "DIFFERENT_CONFIGURATION";
        }
    }

    private static String notReady(String status) {
        if ("UNPAID".equals(status)) return "订单未支付";
        if ("NO_RESULT".equals(status)) return "该Vin码暂无法匹配对应车型，已为您退款";
        return "请先选择车型配置";
    }

    private Lookup lookup(String id) {
        synchronized (lookups) {
            for (Lookup l : lookups) {
                if (l.id.equals(id)) return l;
            }
        }
        throw new Backend.Fail("查询记录不存在");
    }

    /** The unpaid lookup of the id, now with an order that pays it. */
    private Lookup unpaid(String id) {
        final Lookup l = lookup(id);
        synchronized (lookups) {
            if (l.paid) throw new Backend.Fail("该订单已支付");
        }
        backend.payments.expect(l.id, () -> {
            synchronized (lookups) {
                l.paid = true;
            }
        });
        return l;
    }
}
