/*
 * Part of the backend stand-in (see Backend): the vehicle data queries. Traffic violations are free
 * and answered at once from the "violations" of stubs/server/data.json (by plate, checked against
 * the plate's vehicle in "vehicles"); maintenance and insurance-claim histories are paid: a query is
 * filed unpaid and, once Payments hears it is paid, answered from its VIN's vehicle. Also the plate
 * province abbreviations ("provinceAbbreviations").
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Queries {

    static final String PRICE = "19.90";

    /** One query filed by a user: a violation, maintenance or insurance query. */
    static class Query {
        String kind;
        String orderNumber;
        String userId;
        String vin;
        String engine;
        String licenseNo;
        String createdOn;
        boolean paid;
        /** When the report was made: the query time for violations, the payment time for the others. */
        String reportTime;
        /** The violation records found. */
        List<JsonObject> records = new ArrayList<>();
    }

    private final Backend backend;
    private final List<Query> queries = new ArrayList<>();

    Queries(Backend b) {
        backend = b;
        b.route("GET", "app/area/province_abbreviation_name", false, r -> provinces(b));
        b.route("GET", "app/area/province_abbreviation_name/violation", false, r -> provinces(b));

        b.route("POST", "app/violation/add", true, r -> {
            Query q = newQuery("violation", r);
            q.engine = r.required("engine").toUpperCase();
            q.licenseNo = plate(b, r);
            JsonObject vehicle = null;
            for (JsonElement e : b.data.getAsJsonArray("vehicles")) {
                if (e.getAsJsonObject().get("plate").getAsString().equals(q.licenseNo)) vehicle = e.getAsJsonObject();
            }
            if (vehicle != null) {
                if (!vehicle.get("vin").getAsString().equals(q.vin)) throw new Backend.Fail("VIN码与车牌号码不符，请核对");
                if (!vehicle.get("engine").getAsString().equalsIgnoreCase(q.engine)) {
                    throw new Backend.Fail("发动机号与车牌号码不符，请核对");
                }
            }
            JsonObject violations = b.data.getAsJsonObject("violations");
            if (violations.has(q.licenseNo)) {
                for (JsonElement e : violations.getAsJsonArray(q.licenseNo)) q.records.add(e.getAsJsonObject());
            }
            q.paid = true;
            q.reportTime = q.createdOn;
            add(q);
            b.log("violation query " + q.orderNumber + " for " + q.licenseNo + ": " + q.records.size() + " records");
            return q.orderNumber;
        });
        b.route("POST", "app/violation", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Query q : mine("violation", r)) {
                Map<String, Object> m = violationSums(q);
                m.put("status", "QUERIED");
                m.put("orderNumber", q.orderNumber);
                rows.add(m);
            }
            return Backend.page(rows, r);
        });
        b.route("POST", "app/violation/detail/{id}", false, r -> {
            Query q = query("violation", r.required("id"));
            List<Object> data = new ArrayList<>();
            for (JsonObject record : q.records) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String key : new String[]{"location", "reason", "time", "degree", "count", "status"}) {
                    m.put(key, record.get(key).getAsString());
                }
                data.add(m);
            }
            Map<String, Object> m = violationSums(q);
            m.put("data", data);
            return m;
        });

        b.route("POST", "app/maintenance/add", true, r -> {
            Query q = newQuery("maintenance", r);
            add(q);
            b.log("maintenance query " + q.orderNumber + " for " + q.vin + " (unpaid)");
            return q.orderNumber;
        });
        b.route("POST", "app/insurance/add", true, r -> {
            Query q = newQuery("insurance", r);
            q.engine = r.required("engine").toUpperCase();
            q.licenseNo = plate(b, r);
            add(q);
            b.log("insurance query " + q.orderNumber + " for " + q.vin + " (unpaid)");
            return q.orderNumber;
        });
        b.route("POST", "app/tool/create_ali_order/{orderNumber}", false, r -> {
            Query q = unpaid(r.required("orderNumber"));
            return b.payments.aliOrder(q.orderNumber, "maintenance".equals(q.kind) ? "维保记录查询" : "出险记录查询", PRICE);
        });
        b.route("POST", "app/tool/create_wechat_order", false, r -> {
            Query q = unpaid(r.required("orderNumber"));
            return b.payments.weChatOrder(q.orderNumber);
        });
        b.route("POST", "app/maintenance", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Query q : mine("maintenance", r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brand", VinLookups.brand(b, q.vin));
                m.put("vin", q.vin);
                m.put("createdOn", q.createdOn);
                m.put("orderNumber", q.orderNumber);
                putState(m, q);
                rows.add(m);
            }
            return Backend.page(rows, r);
        });
        b.route("POST", "app/insurance", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Query q : mine("insurance", r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("licenseNo", q.licenseNo);
                m.put("vin", q.vin);
                m.put("createdOn", q.createdOn);
                m.put("orderNumber", q.orderNumber);
                putState(m, q);
                rows.add(m);
            }
            return Backend.page(rows, r);
        });
        b.route("POST", "app/maintenance/detail/{orderNumber}", false, r -> {
            Query q = paid("maintenance", r.required("orderNumber"));
            JsonObject vehicle = VinLookups.vehicle(b, q.vin);
            List<Object> items = new ArrayList<>();
            if (vehicle != null) {
                for (JsonElement e : vehicle.getAsJsonArray("maintenance")) {
                    JsonObject item = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String key : new String[]{"repairdate", "km", "_type", "content"}) {
                        m.put(key, item.get(key).getAsString());
                    }
                    items.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("brand", VinLookups.brand(b, q.vin));
            m.put("vin", q.vin);
            m.put("displacement", vehicle == null ? "" : vehicle.get("displacement").getAsString());
            m.put("gearbox", vehicle == null ? "" : vehicle.get("gearbox").getAsString());
            m.put("items", items);
            return m;
        });
        b.route("POST", "app/insurance/detail/{orderNumber}", false, r -> {
            Query q = paid("insurance", r.required("orderNumber"));
            JsonObject vehicle = VinLookups.vehicle(b, q.vin);
            List<Object> cases = new ArrayList<>();
            if (vehicle != null) {
                for (JsonElement e : vehicle.getAsJsonArray("claims")) {
                    JsonObject claim = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String key : new String[]{"claimHappen", "claimTime", "damageAmount", "dangerLocation",
                            "licenseNo", "renewAmount", "repairAmount"}) {
                        m.put(key, claim.get(key).getAsString());
                    }
                    cases.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(q.orderNumber));
            m.put("brand", VinLookups.brand(b, q.vin));
            m.put("count", String.valueOf(cases.size()));
            m.put("createdOn", q.reportTime);
            m.put("caseMessage", cases);
            return m;
        });
    }

    private static List<Object> provinces(Backend b) {
        List<Object> result = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("provinceAbbreviations")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", e.getAsString());
            result.add(m);
        }
        return result;
    }

    /** The full plate (province abbreviation + the rest), from the request's province and licenseNo. */
    private static String plate(Backend b, Backend.Req r) {
        String province = r.required("province");
        boolean known = false;
        for (JsonElement e : b.data.getAsJsonArray("provinceAbbreviations")) {
            if (e.getAsString().equals(province)) known = true;
        }
        if (!known) throw new Backend.Fail("请选择所在地区");
        String number = r.required("licenseNo").replace(" ", "").toUpperCase();
        if (number.startsWith(province)) number = number.substring(province.length());
        if (!number.matches("[A-Z][A-Z0-9]{5,6}")) throw new Backend.Fail("车牌号码不正确，请核对");
        return province + number;
    }

    private Query newQuery(String kind, Backend.Req r) {
        Query q = new Query();
        q.kind = kind;
        q.vin = VinLookups.checkVin(r.param("vin"));
        q.orderNumber = backend.newId();
        q.userId = r.userId();
        q.createdOn = Backend.now("yyyy-MM-dd HH:mm:ss");
        return q;
    }

    private void add(Query q) {
        synchronized (queries) {
            queries.add(q);
        }
    }

    /** The user's queries of a kind, newest first. */
    private List<Query> mine(String kind, Backend.Req r) {
        List<Query> result = new ArrayList<>();
        synchronized (queries) {
            for (int i = queries.size() - 1; i >= 0; i--) {
                Query q = queries.get(i);
                if (q.kind.equals(kind) && q.userId.equals(r.userId())) result.add(q);
            }
        }
        return result;
    }

    private Query query(String kind, String orderNumber) {
        synchronized (queries) {
            for (Query q : queries) {
                if (q.kind.equals(kind) && q.orderNumber.equals(orderNumber)) return q;
            }
        }
        throw new Backend.Fail("查询记录不存在");
    }

    private Query paid(String kind, String orderNumber) {
        Query q = query(kind, orderNumber);
        synchronized (queries) {
            if (!q.paid) throw new Backend.Fail("订单未支付");
        }
        return q;
    }

    /** The unpaid maintenance or insurance query of the order number, now with an order that pays it. */
    private Query unpaid(String orderNumber) {
        Query found = null;
        synchronized (queries) {
            for (Query q : queries) {
                if (q.orderNumber.equals(orderNumber) && !"violation".equals(q.kind)) found = q;
            }
            if (found == null) throw new Backend.Fail("订单不存在");
            if (found.paid) throw new Backend.Fail("该订单已支付");
        }
        final Query q = found;
        backend.payments.expect(q.orderNumber, () -> {
            synchronized (queries) {
                q.paid = true;
                q.reportTime = Backend.now("yyyy-MM-dd HH:mm:ss");
            }
        });
        return q;
    }

    private void putState(Map<String, Object> m, Query q) {
        synchronized (queries) {
            m.put("payState", q.paid ? "PAID" : "UNPAID");
            m.put("status", q.paid ? "QUERIED" : "UNPAID");
            m.put("statusCh", q.paid ? "查看报告" : "待支付");
        }
    }

    /** licenseNo with the points (degree), number (count) and fines (total) of a violation query. */
    private static Map<String, Object> violationSums(Query q) {
        int degree = 0;
        int fines = 0;
        for (JsonObject record : q.records) {
            degree += Integer.parseInt(record.get("degree").getAsString());
            fines += Integer.parseInt(record.get("count").getAsString());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("licenseNo", q.licenseNo);
        m.put("degree", String.valueOf(degree));
        m.put("count", String.valueOf(q.records.size()));
        m.put("total", String.valueOf(fines));
        return m;
    }
}
