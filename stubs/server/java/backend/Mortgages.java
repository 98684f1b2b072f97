/*
 * Part of the backend stand-in (see Backend): car mortgage loans. The car's details for the
 * mortgage screen, the mortgage price (the share of the car's valuation a plan lends, see
 * Valuations.price), the finance plans of an area (the "financeplans" key of
 * stubs/server/data.json; each plan serves the cities and provinces in its "areas"), the users'
 * applications and the pictures sent for a priority review.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

class Mortgages {

    /** 抵押贷款额度: the share of the good-condition price that is lent. */
    static final double LOAN_SHARE = 0.7;

    /** The priority-review pictures by sn, as PriorityAuditActivity names its slots. */
    static final List<String> PICTURE_NAMES = Arrays.asList("车辆正面照", "左前45度", "行驶证正副页");

    private final Backend backend;
    /** user id -> the user's applications (in the fields of the app's Mortgage), newest first. */
    final Map<String, List<Map<String, Object>>> byUser = new ConcurrentHashMap<>();

    Mortgages(Backend b) {
        backend = b;
        b.route("GET", "app/vehicle/vehicle_full_info", false, r -> {
            Catalog.Model model = Catalog.model(b, Catalog.number(r, "modelid"));
            Catalog.City city = Catalog.city(b, Catalog.number(r, "areaid"));
            YearMonth registered = Valuations.month(r.required("firstregtime"));
            double miles = Valuations.miles(r.required("miles"));
            return Valuations.carInfo(model, city, registered, miles);
        });
        b.route("GET", "app/mortgage/query", false, r -> {
            // 参数名是 aeraId（应用里就这么拼）
            double good = Valuations.price(b, Catalog.number(r, "modelId"), Catalog.number(r, "aeraId"),
                    r.required("firstregtime"), Valuations.miles(r.required("miles")));
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("mortgagePrice", Valuations.round(good * LOAN_SHARE));
            return price;
        });
        b.route("GET", "app/financeplan/list", false, r -> {
            Catalog.City city = Catalog.city(b, Catalog.number(r, "areaCode"));
            List<Map<String, Object>> plans = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("financeplans")) {
                if (serves(e.getAsJsonObject(), city)) plans.add(plan(e.getAsJsonObject()));
            }
            return Backend.page(plans, r);
        });
        b.route("GET", "app/financeplan/{id}", false, r -> {
            Catalog.City city = Catalog.city(b, Catalog.number(r, "areaCode"));
            JsonObject plan = findPlan(r.required("id"));
            if (!serves(plan, city)) throw new Backend.Fail("该方案不服务" + city.name);
            return plan(plan);
        });
        b.route("POST", "app/mortgage/submit", true, r -> {
            Catalog.City city = Catalog.city(b, Catalog.number(r, "areaId"));
            JsonObject plan = findPlan(r.required("financePlanId"));
            if (!serves(plan, city)) throw new Backend.Fail(plan.get("planName").getAsString() + "不服务" + city.name);
            double mortgagePrice;
            try {
                mortgagePrice = Double.parseDouble(r.required("mortgagePrice"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail("抵押价格不正确");
            }
            if (!(mortgagePrice > 0)) throw new Backend.Fail("抵押价格不正确");
            String firstregtime = r.required("firstregtime");
            Valuations.month(firstregtime);
            String id = b.newId();
            Map<String, Object> mortgage = new LinkedHashMap<>();
            mortgage.put("id", id);
            mortgage.put("fullName", r.required("fullName"));
            mortgage.put("miles", Valuations.num(Valuations.miles(r.required("miles"))));
            mortgage.put("firstregtime", firstregtime);
            mortgage.put("engineEnvirStandard", r.param("engineEnvirStandard"));
            mortgage.put("city", r.param("city") == null ? city.name : r.param("city"));
            mortgage.put("novelVehiclePrice", r.param("novelVehiclePrice"));
            mortgage.put("mortgagePrice", Valuations.num(mortgagePrice));
            mortgage.put("vehiclePicture", r.param("vehiclePicture"));
            mortgage.put("pictures", null);
            mortgage.put("financePlanId", plan.get("id").getAsString());
            mortgage.put("areaId", city.id);
            mortgage.put("createTime", Backend.now("yyyy-MM-dd HH:mm"));
            List<Map<String, Object>> list = list(r.userId());
            synchronized (list) {
                list.add(0, mortgage);
            }
            b.log("mortgage " + id + " (user " + r.userId() + "): " + mortgage.get("fullName") + ", "
                    + mortgage.get("mortgagePrice") + "万, " + plan.get("planName").getAsString() + ", " + city.name);
            return id;
        });
        b.route("GET", "app/mortgage/list_mortgages", true, r -> {
            List<Map<String, Object>> list = list(r.userId());
            synchronized (list) {
                return Backend.page(list, r);
            }
        });
        b.route("POST", "app/mortgage/priority", true, r -> {
            String id = r.required("mortgageId");
            Map<String, Object> mortgage = null;
            List<Map<String, Object>> list = list(r.userId());
            synchronized (list) {
                for (Map<String, Object> m : list) {
                    if (id.equals(m.get("id"))) mortgage = m;
                }
            }
            if (mortgage == null) throw new Backend.Fail("抵押申请不存在");
            if (r.json == null || !r.json.has("pictures") || !r.json.get("pictures").isJsonArray()) {
                throw new Backend.Fail("缺少参数 pictures");
            }
            // 三张图片各一张：sn 1 到 3，按 sn 排好
            Map<Integer, Map<String, Object>> pictures = new TreeMap<>();
            for (JsonElement e : r.json.getAsJsonArray("pictures")) {
                JsonObject p = e.getAsJsonObject();
                int sn = p.has("sn") ? p.get("sn").getAsInt() : 0;
                if (sn < 1 || sn > PICTURE_NAMES.size()) throw new Backend.Fail("图片序号不正确");
                String imageUrl = Backend.text(p, "imageUrl");
                if (imageUrl == null || imageUrl.trim().isEmpty()) {
                    throw new Backend.Fail(PICTURE_NAMES.get(sn - 1) + " 未上传");
                }
                Map<String, Object> picture = new LinkedHashMap<>();
                picture.put("available", p.has("available") ? p.get("available").getAsInt() : 1);
                // this server's URL of the upload (the app sends the one it makes of the OSS host)
                picture.put("imageUrl", b.inspections.uploaded(r, imageUrl.trim()));
                picture.put("reason", Backend.text(p, "reason") == null ? "" : Backend.text(p, "reason"));
                picture.put("sn", sn);
                picture.put("name", PICTURE_NAMES.get(sn - 1));
                pictures.put(sn, picture);
            }
            for (int sn = 1; sn <= PICTURE_NAMES.size(); sn++) {
                if (!pictures.containsKey(sn)) throw new Backend.Fail(PICTURE_NAMES.get(sn - 1) + " 未上传");
            }
            mortgage.put("pictures", new ArrayList<>(pictures.values()));
            b.log("mortgage " + id + ": priority review requested with " + pictures.size() + " pictures");
            return null;
        });
    }

    private List<Map<String, Object>> list(String userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The plan of the id; fails when there is none. */
    private JsonObject findPlan(String id) {
        for (JsonElement e : backend.data.getAsJsonArray("financeplans")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Backend.Fail("融资方案不存在");
    }

    /** Whether the plan serves the city: its areas name the city or the city's province. */
    private static boolean serves(JsonObject plan, Catalog.City city) {
        for (JsonElement area : plan.getAsJsonArray("areas")) {
            if (area.getAsInt() == city.id || area.getAsInt() == city.provinceId) return true;
        }
        return false;
    }

    /** A plan as Financeplan reads it. */
    private static Map<String, Object> plan(JsonObject plan) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"id", "planName", "features", "advantageV2", "serviceArea",
                "productFeatures", "imgSmall", "imgLarge"}) {
            m.put(key, plan.get(key).getAsString());
        }
        return m;
    }
}
