/*
 * Part of the backend stand-in (see Backend): quick valuation, the valuation history, the
 * intentions sent from a valuation (logged), and the sell-car requests.
 * A valuation is worked out from the catalogue (see Catalog): the model's new-car price, lowered by
 * the car's age in months since its registration month and by its mileage, and set by the city's
 * tier. The same input gives the same prices (within the same month); price() is the computation
 * other areas reuse (mortgage price, inspection report).
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Valuations {

    /** 车况：优秀、良好、一般 relative to the good-condition price. */
    static final double EXCELLENT = 1.05;
    static final double GOOD = 1.0;
    static final double NORMAL = 0.92;
    /** 年均行驶里程的平均水平, in 万公里. */
    static final double AVERAGE_MILES = 1.5;

    static final List<String> INTENTIONS = Arrays.asList(
            "不着急卖车，希望1-2月内卖出", "着急卖车，希望一周内售出", "短期内不卖车，仅来估价");

    private final Backend backend;
    /** valuation id -> the ValuationResult, for every valuation made. */
    final Map<String, Map<String, Object>> valuations = new ConcurrentHashMap<>();
    /** user id -> the VehicleInfo of each valuation filed for the user, newest first. */
    final Map<String, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    /** user id -> the user's sell-car requests, newest first. */
    final Map<String, List<Map<String, Object>>> sellCars = new ConcurrentHashMap<>();

    Valuations(Backend b) {
        backend = b;
        b.route("POST", "app/evaluation/fast", false, r -> valuate(r));
        b.route("POST", "app/evaluation/fastAfterLogin", true, r -> {
            Map<String, Object> result = valuate(r);
            List<Map<String, Object>> list = list(history, r.userId());
            synchronized (list) {
                list.add(0, vehicleInfo(result));
            }
            return result;
        });
        b.route("GET", "app/evaluation/fast/{id}", false, r -> {
            Map<String, Object> result = valuations.get(r.required("id"));
            if (result == null) throw new Backend.Fail("估值记录不存在");
            return result;
        });
        b.route("GET", "app/record/fast_evaluation", true, r -> {
            List<Map<String, Object>> list = list(history, r.userId());
            synchronized (list) {
                return Backend.page(list, r);
            }
        });
        b.route("POST", "app/evaluation/intention", false, r -> {
            String id = String.valueOf(Catalog.number(r, "id"));
            if (!valuations.containsKey(id)) throw new Backend.Fail("估值记录不存在");
            b.log("intention on valuation " + id + ": " + r.required("intention")
                    + (r.user == null ? "" : " (user " + r.userId() + ")"));
            return null;
        });
        b.route("POST", "app/sellcar", true, r -> {
            Catalog.Model model = Catalog.model(b, Catalog.number(r, "modelId"));
            Catalog.City city = Catalog.city(b, Catalog.number(r, "cityCode"));
            int intention = r.intParam("intention", 1);
            if (intention < 0 || intention >= INTENTIONS.size()) throw new Backend.Fail("卖车意向不正确");
            double miles = miles(r.param("mileage") == null ? "0" : r.param("mileage"));
            // 商家报价：估值带来的价格；没有时按车况优秀估出
            String dealerSalePrice = r.param("dealerSalePrice");
            double price;
            if (dealerSalePrice != null && !dealerSalePrice.trim().isEmpty()) {
                try {
                    price = Double.parseDouble(dealerSalePrice.replace("万", "").trim());
                } catch (NumberFormatException e) {
                    throw new Backend.Fail("商家报价不正确");
                }
            } else {
                int age = ageMonths(month(r.required("licensePlateDate")));
                price = price(model.price, age, miles, city.level) * EXCELLENT;
            }
            Map<String, Object> sellCar = new LinkedHashMap<>();
            sellCar.put("brand", model.brand);
            sellCar.put("series", model.series);
            sellCar.put("model", model.name);
            sellCar.put("indicativePrice", num(price));
            sellCar.put("city", city.name);
            sellCar.put("mileage", num(miles));
            sellCar.put("createdOn", Backend.now("yyyy-MM-dd HH:mm"));
            List<Map<String, Object>> list = list(sellCars, r.userId());
            synchronized (list) {
                list.add(0, sellCar);
            }
            b.log("sell-car request from user " + r.userId() + ": " + model.fullname() + ", " + city.name
                    + ", " + num(price) + "万, " + INTENTIONS.get(intention));
            return null;
        });
        b.route("GET", "app/sellcar/list", true, r -> {
            List<Map<String, Object>> list = list(sellCars, r.userId());
            synchronized (list) {
                return Backend.page(list, r);
            }
        });
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> lists, String userId) {
        return lists.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> vehicleInfo(Map<String, Object> result) {
        return (Map<String, Object>) result.get("vehicleInfo");
    }

    /** 上牌月份: "yyyy-M", "yyyy-MM" or "yyyy-MM-dd"; not after this month. */
    static YearMonth month(String licensePlateDate) {
        Matcher m = Pattern.compile("(\\d{4})[-/.年](\\d{1,2})(\\D.*)?").matcher(licensePlateDate.trim());
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            throw new Backend.Fail("上牌时间格式不正确");
        }
        YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        if (month.isAfter(YearMonth.now())) throw new Backend.Fail("上牌时间不能晚于当前时间");
        return month;
    }

    /** Months from the registration month to this month. */
    static int ageMonths(YearMonth registered) {
        YearMonth now = YearMonth.now();
        return (now.getYear() - registered.getYear()) * 12 + now.getMonthValue() - registered.getMonthValue();
    }

    /** 行驶里程, in 万公里. */
    static double miles(String mileage) {
        double miles;
        try {
            miles = Double.parseDouble(mileage.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("行驶里程不正确");
        }
        if (miles < 0 || Double.isNaN(miles) || Double.isInfinite(miles)) throw new Backend.Fail("行驶里程不正确");
        return miles;
    }

    /**
     * 估值: the retail price in 万元 of a car in good condition (unrounded; multiply by EXCELLENT or
     * NORMAL for the other grades). A used car in good condition starts 5% below the new-car price;
     * it loses 1.5% a month in its first year and 0.8% a month after; mileage lowers it by
     * 1 / (1 + 0.015 * 万公里); a second-tier city takes 2% off, a smaller city 5%.
     */
    static double price(double newPrice, int ageMonths, double miles, int cityLevel) {
        double age = Math.pow(0.985, Math.min(ageMonths, 12)) * Math.pow(0.992, Math.max(ageMonths - 12, 0));
        double mileage = 1 / (1 + 0.015 * miles);
        double city = cityLevel == 1 ? 1.0 : cityLevel == 2 ? 0.98 : 0.95;
        return newPrice * 0.95 * age * mileage * city;
    }

    /**
     * For other areas: the good-condition price in 万元, rounded to 2 decimals, of the model
     * registered in the month given ("yyyy-M" etc.) with the mileage in 万公里 (see miles()), in
     * the city. Fails with the reason when the model or city is unknown or the date is wrong.
     */
    static double price(Backend b, int modelId, int cityId, String licensePlateDate, double miles) {
        Catalog.Model model = Catalog.model(b, modelId);
        Catalog.City city = Catalog.city(b, cityId);
        return round(price(model.price, ageMonths(month(licensePlateDate)), miles, city.level));
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number as the app shows it: at most 2 decimals, no trailing zeros ("25.3", "30"). */
    static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Works out a ValuationResult from the body HomeModel sends: modelid, areaid, firstregtime, miles. */
    private Map<String, Object> valuate(Backend.Req r) {
        Catalog.Model model = Catalog.model(backend, Catalog.number(r, "modelid"));
        Catalog.City city = Catalog.city(backend, Catalog.number(r, "areaid"));
        YearMonth registered = month(r.required("firstregtime"));
        double miles = miles(r.required("miles"));
        int age = ageMonths(registered);
        double good = round(price(model.price, age, miles, city.level));
        String id = backend.newId();

        Map<String, Object> vehicleInfo = new LinkedHashMap<>();
        vehicleInfo.put("id", id);
        vehicleInfo.putAll(carInfo(model, city, registered, miles));
        vehicleInfo.put("brand", model.brand);
        vehicleInfo.put("series", model.series);
        vehicleInfo.put("model", model.name);
        vehicleInfo.put("brandId", model.brandId);
        vehicleInfo.put("seriesId", model.seriesId);
        vehicleInfo.put("modelId", model.id);
        vehicleInfo.put("areaId", city.id);
        vehicleInfo.put("provinceId", city.provinceId);
        vehicleInfo.put("price", num(good));
        vehicleInfo.put("evaluationTime", Backend.now("yyyy-MM-dd HH:mm"));

        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("excellent", retail(good * EXCELLENT));
        evaluation.put("good", retail(good));
        evaluation.put("normal", retail(good * NORMAL));

        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("hotCity", hotCity(model));
        // 关注度：价格越低、车龄越短关注的人越多
        long concern = Math.round(95 - model.price * 0.6 - age / 12.0 * 3);
        extend.put("concernRate", String.valueOf(Math.max(15, Math.min(95, concern))));
        extend.put("excellent", grade(model, age, miles, good * EXCELLENT,
                "车况优秀：无事故、无泡水火烧，漆面和内饰几乎没有瑕疵，保养记录齐全"));
        extend.put("good", grade(model, age, miles, good,
                "车况良好：无重大事故，少量剐蹭或补漆，内饰轻微磨损，按时保养"));
        extend.put("normal", grade(model, age, miles, good * NORMAL,
                "车况一般：有钣金喷漆或小事故修复，内饰磨损明显，需要一定整备"));

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", Integer.parseInt(id));
        result.put("vehicleInfo", vehicleInfo);
        result.put("evaluation", evaluation);
        result.put("evaluationExtend", extend);
        result.put("futurePrice", futurePrices(model, age, miles, city.level, GOOD));
        valuations.put(id, result);
        backend.log("valuation " + id + ": " + model.fullname() + ", " + registered
                + ", " + num(miles) + "万公里, " + city.name + " -> " + num(good) + "万");
        return result;
    }

    /** The car's details shown above a valuation (the app's CarInfo). */
    static Map<String, Object> carInfo(Catalog.Model model, Catalog.City city, YearMonth registered, double miles) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fullName", model.fullname());
        m.put("guidingPrice", num(model.price) + "万");
        m.put("img", model.img);
        m.put("city", city.name);
        m.put("licensePlateDate", registered.toString());
        m.put("mileage", num(miles));
        m.put("standard", model.standard);
        return m;
    }

    /**
     * 未来走势: the price of the grade (EXCELLENT, GOOD, ...) in this month of each of the next 5
     * years, the mileage growing by the car's yearly average.
     */
    static List<Object> futurePrices(Catalog.Model model, int age, double miles, int cityLevel, double grade) {
        double perYear = age >= 12 ? miles / (age / 12.0) : AVERAGE_MILES;
        List<Object> future = new ArrayList<>();
        YearMonth now = YearMonth.now();
        for (int k = 0; k < 5; k++) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("key", now.plusYears(k).toString());
            point.put("value", num(price(model.price, age + 12 * k, miles + perYear * k, cityLevel) * grade));
            future.add(point);
        }
        return future;
    }

    private static Map<String, Object> retail(double price) {
        Map<String, Object> retail = new LinkedHashMap<>();
        retail.put("price", num(price));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retail", retail);
        return m;
    }

    /** The details of one grade: 新车价, 裸车剩余价值, 累计贬值, 月均贬值 and the tips. */
    private static Map<String, Object> grade(Catalog.Model model, int age, double miles, double price, String condition) {
        double depreciation = Math.max(0, round(model.price) - round(price));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guidingPrice", num(model.price) + "万");
        m.put("surplusValue", num(price) + "万");
        m.put("depreciation", num(depreciation) + "万");
        m.put("perMonthDepreciation", num(depreciation / Math.max(age, 1)) + "万");
        List<String> description = new ArrayList<>();
        description.add(String.format("车龄%d年%d个月，新车指导价%s万，累计贬值%s%%",
                age / 12, age % 12, num(model.price), num(depreciation / model.price * 100)));
        double perYear = age >= 12 ? miles / (age / 12.0) : miles;
        String level = perYear > AVERAGE_MILES * 1.2 ? "高于" : perYear < AVERAGE_MILES * 0.8 ? "低于" : "接近";
        description.add(String.format("表显里程%s万公里，年均%s万公里，%s平均水平（%s万公里/年）",
                num(miles), num(perYear), level, num(AVERAGE_MILES)));
        description.add(condition);
        m.put("description", description);
        return m;
    }

    /** 热点城市: one of the first-tier cities, fixed per series. */
    private String hotCity(Catalog.Model model) {
        List<Catalog.City> first = new ArrayList<>();
        for (Catalog.City city : Catalog.cities(backend)) {
            if (city.level == 1) first.add(city);
        }
        return first.get(model.seriesId % first.size()).name;
    }
}
