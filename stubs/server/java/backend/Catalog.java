/*
 * Part of the backend stand-in (see Backend): the car catalogue (brands, series, models with their
 * new-car prices) and the regions (provinces and cities), both from the "brands" and "regions" keys
 * of stubs/server/data.json. Other areas find a model or a city by id through model() and city().
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Catalog {

    /** A model with its series and brand, as the valuation needs it. */
    static class Model {
        int id;
        String name;
        /** 新车指导价, in 万元. */
        double price;
        String standard;
        String img;
        int seriesId;
        String series;
        int brandId;
        String brand;

        /** Brand, series and model name, e.g. "奥迪 A4L 2020款 40 TFSI 时尚动感型". */
        String fullname() {
            return brand + " " + series + " " + name;
        }
    }

    /** A city with its province; level 1 is a first-tier city, 2 the second tier, 3 the others. */
    static class City {
        int id;
        String name;
        int level;
        int provinceId;
    }

    Catalog(Backend b) {
        b.route("GET", "app/vehicle/brand", false, r -> {
            // 按首字母分组，首字母按字母顺序
            Map<String, List<Object>> groups = new TreeMap<>();
            for (JsonElement e : b.data.getAsJsonArray("brands")) {
                JsonObject brand = e.getAsJsonObject();
                String initial = brand.get("initial").getAsString();
                if (!groups.containsKey(initial)) groups.put(initial, new ArrayList<>());
                groups.get(initial).add(brand(brand));
            }
            List<Object> result = new ArrayList<>();
            for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("initial", g.getKey());
                m.put("brands", g.getValue());
                result.add(m);
            }
            return result;
        });
        b.route("GET", "app/vehicle/series", false, r -> {
            int brandId = number(r, "brandId");
            for (JsonElement e : b.data.getAsJsonArray("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (brand.get("id").getAsInt() != brandId) continue;
                List<Object> result = new ArrayList<>();
                for (JsonElement s : brand.getAsJsonArray("series")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", s.getAsJsonObject().get("id").getAsInt());
                    m.put("name", s.getAsJsonObject().get("name").getAsString());
                    result.add(m);
                }
                return result;
            }
            throw new Backend.Fail("品牌不存在");
        });
        b.route("GET", "app/vehicle/model", false, r -> {
            int seriesId = number(r, "seriesId");
            List<Object> result = new ArrayList<>();
            // An unknown seriesId and a series with no models both give the same 车系不存在 failure,
            // since the check only looks at an empty result.
            for (Model model : models(b)) {
                if (model.seriesId != seriesId) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", model.id);
                m.put("name", model.name);
                m.put("fullname", model.fullname());
                result.add(m);
            }
            if (result.isEmpty()) throw new Backend.Fail("车系不存在");
            return result;
        });
        b.route("GET", "app/vehicle/brand/search", false, r -> {
            // 品牌和车系名称中含有所输入文字的（不分大小写）；车系带上所属品牌
            List<Object> result = new ArrayList<>();
            String content = r.param("content");
            // A blank or missing content gives an empty list, not a failure.
            if (content == null || content.trim().isEmpty()) return result;
            String text = content.trim().toLowerCase();
            for (JsonElement e : b.data.getAsJsonArray("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (brand.get("name").getAsString().toLowerCase().contains(text)) {
                    result.add(hit(brand.get("id").getAsInt(), brand.get("name").getAsString(), 0, null));
                }
                for (JsonElement s : brand.getAsJsonArray("series")) {
                    JsonObject series = s.getAsJsonObject();
                    if (series.get("name").getAsString().toLowerCase().contains(text)) {
                        result.add(hit(series.get("id").getAsInt(), series.get("name").getAsString(),
                                brand.get("id").getAsInt(), brand.get("name").getAsString()));
                    }
                }
            }
            return result;
        });
        b.route("GET", "app/area/province", false, r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement g : b.data.getAsJsonArray("regions")) {
                List<Object> provinces = new ArrayList<>();
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("provinces")) {
                    JsonObject province = p.getAsJsonObject();
                    List<Object> cities = new ArrayList<>();
                    for (JsonElement c : province.getAsJsonArray("cities")) {
                        Map<String, Object> city = new LinkedHashMap<>();
                        city.put("id", c.getAsJsonObject().get("id").getAsInt());
                        city.put("cityName", c.getAsJsonObject().get("cityName").getAsString());
                        cities.add(city);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", province.get("id").getAsInt());
                    m.put("name", province.get("name").getAsString());
                    m.put("cities", cities);
                    provinces.add(m);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("initial", g.getAsJsonObject().get("initial").getAsString());
                m.put("provinces", provinces);
                result.add(m);
            }
            return result;
        });
    }

    /** A required whole-number parameter (an id). */
    static int number(Backend.Req r, String name) {
        String v = r.required(name);
        try {
            // Parsed as a double and then cut to int, so "12.0" and "12.9" both give 12.
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("参数 " + name + " 不正确");
        }
    }

    private static Map<String, Object> brand(JsonObject brand) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", brand.get("id").getAsInt());
        m.put("name", brand.get("name").getAsString());
        m.put("logo", brand.get("logo").getAsString());
        return m;
    }

    private static Map<String, Object> hit(int id, String name, int masterid, String mastername) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("masterid", masterid);
        m.put("mastername", mastername);
        return m;
    }

    /** Every model of the catalogue, brand by brand. */
    static List<Model> models(Backend b) {
        // The list is built again from data.json on every call, so model() scans the whole
        // catalogue each time, as city() does with cities(); standard and img come from the
        // series, so every model of a series shares them.
        List<Model> result = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            for (JsonElement s : brand.getAsJsonArray("series")) {
                JsonObject series = s.getAsJsonObject();
                for (JsonElement m : series.getAsJsonArray("models")) {
                    JsonObject model = m.getAsJsonObject();
                    Model x = new Model();
                    x.id = model.get("id").getAsInt();
                    x.name = model.get("name").getAsString();
                    x.price = model.get("price").getAsDouble();
                    x.standard = series.get("standard").getAsString();
                    x.img = series.get("img").getAsString();
                    x.seriesId = series.get("id").getAsInt();
                    x.series = series.get("name").getAsString();
                    x.brandId = brand.get("id").getAsInt();
                    x.brand = brand.get("name").getAsString();
                    result.add(x);
                }
            }
        }
        return result;
    }

    /** The model of the id; fails when there is none. */
    static Model model(Backend b, int id) {
        for (Model model : models(b)) {
            if (model.id == id) return model;
        }
        throw new Backend.Fail("车型不存在");
    }

    /** Every city, province by province. */
    static List<City> cities(Backend b) {
        // Level is taken from data.json as it stands; no check keeps it within 1 to 3.
        List<City> result = new ArrayList<>();
        for (JsonElement g : b.data.getAsJsonArray("regions")) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("provinces")) {
                JsonObject province = p.getAsJsonObject();
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    City x = new City();
                    x.id = c.getAsJsonObject().get("id").getAsInt();
                    x.name = c.getAsJsonObject().get("cityName").getAsString();
                    x.level = c.getAsJsonObject().get("level").getAsInt();
                    x.provinceId = province.get("id").getAsInt();
                    result.add(x);
                }
            }
        }
        return result;
    }

    /** The city of the id; fails when there is none. */
    static City city(Backend b, int id) {
        for (City city : cities(b)) {
            if (city.id == id) return city;
        }
        throw new Backend.Fail("城市不存在");
    }
}
