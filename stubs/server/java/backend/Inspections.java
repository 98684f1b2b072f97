/*
 * Part of the backend stand-in (see Backend): the photo condition inspection (车况鉴定).
 * A user uploads the photos of the 14 slots to the object storage, orders an inspection with them
 * and pays for its report. Two things behind it can't be had here:
 * - Alibaba Cloud OSS: this server issues the temporary upload credentials (common/file/sts),
 *   takes the uploads itself as the OSS SDK sends them (path-style PUT /bucket/key, answered as
 *   OSS answers) and gives the bytes back on GET /bucket/key.
 * - the inspectors' back office: the server's own operator entry (paths under operator/, no
 *   login) rejects chosen photos, refuses an order or completes it with the findings; the report's
 *   prices come from the valuation computation (Valuations.price). Each action is logged.
 * Payment goes through Payments: the report stays UNPAID until the provider's notice.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

class Inspections {

    /** The evaluateStatus values EvaluateListActivity compares. */
    static final String BEING_EVALUATED = "BEING_EVALUATED";
    static final String REJECT = "REJECT";
    static final String INVALID = "INVALID";
    static final String EVALUATE_COMPLETION = "EVALUATE_COMPLETION";
    /** payState: the app routes "UNPAID" to the pay screen, anything else to the report. */
    static final String UNPAID = "UNPAID";
    static final String PAID = "PAID";

    /** The photo slots by sn (1-based), as TakeMainActivity names them; the last one is optional. */
    static final String[] SLOTS = {"行驶证正副页", "登记证1、2页", "登记证3、4页", "左边45度",
            "方向盘+仪表盘", "左ABC柱子", "内饰车顶", "中控台全景", "后备箱盖+后备箱", "右后45度", "右ABC柱",
            "发动机舱", "车辆铭牌", "登记证5、6页(选拍)"};

    /** The one bucket the upload credentials are for. */
    static final String BUCKET = "prinenix-evaluate";
    static final long STS_MINUTES = 60;
    /** 车况较差 relative to the good-condition price (Valuations has the other grades). */
    static final double POOR = 0.85;
    /** 车商收购价 relative to 车商零售价. */
    static final double PURCHASE = 0.9;

    static class Photo {
        int sn;
        String name;
        /** This server's URL of the uploaded picture. */
        String imageUrl;
        /** Why the operator rejected it; null when it is not rejected. */
        String reason;
    }

    static class Inspection {
        String id;
        String userId;
        String orderNumber;
        String createdOn;
        String status = BEING_EVALUATED;
        String payState = UNPAID;
        String area;
        int areaId;
        /** By sn. */
        final Map<Integer, Photo> photos = new TreeMap<>();
        /** 不予评估的原因. */
        List<String> invalid;
        /** The Report, once completed. */
        Map<String, Object> report;
        String vehicleTitle;
        String vin;
        String model;
    }

    /** Issued upload credentials. */
    static class Credential {
        String secret;
        String token;
        String userId;
        long expiry;
    }

    static class StoredObject {
        byte[] bytes;
        String contentType;
        String etag;
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** Newest first. */
    final List<Inspection> inspections = new ArrayList<>();
    /** accessKeyId -> credential. */
    final Map<String, Credential> credentials = new LinkedHashMap<>();
    /** object key in BUCKET -> object. */
    final Map<String, StoredObject> objects = new LinkedHashMap<>();

    Inspections(Backend b) {
        backend = b;
        b.route("GET", "app/approvalpics/photo_plans", false, r -> {
            List<Object> plans = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("photoPlans")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("picUrl", e.getAsJsonObject().get("picUrl").getAsString());
                plans.add(m);
            }
            return plans;
        });
        b.route("GET", "common/file/sts", true, this::sts);
        b.route("PUT", "{bucket}/{key}", false, this::putObject);
        b.route("GET", BUCKET + "/{key}", false, this::getObject);
        b.route("POST", "app/evaluate/add", true, this::add);
        b.route("POST", "app/evaluate/update", true, this::update);
        // before app/evaluate/{id}, which would take "list" for an id
        b.route("GET", "app/evaluate/list", true, this::list);
        b.route("GET", "app/evaluate/reject/{id}", true, this::rejected);
        b.route("GET", "app/evaluate/invalid/{id}", true, this::invalid);
        b.route("GET", "app/evaluate/{id}", true, this::report);
        b.route("GET", "app/alipay/create_order/{outtradeno}", true, r -> {
            Inspection i = payable(r, r.required("outtradeno"));
            return b.payments.aliOrder(i.orderNumber, "车况鉴定报告", b.data.get("inspectionFee").getAsString());
        });
        b.route("POST", "app/wxpay/order", true, r -> {
            Inspection i = payable(r, r.required("orderId"));
            return b.payments.weChatOrder(i.orderNumber);
        });
        b.route("GET", "operator/evaluate/list", false, this::operatorList);
        b.route("POST", "operator/evaluate/reject", false, this::operatorReject);
        b.route("POST", "operator/evaluate/invalid", false, this::operatorInvalid);
        b.route("POST", "operator/evaluate/complete", false, this::operatorComplete);
    }

    // ---------------------------------------------------------------- object storage

    private synchronized Object sts(Backend.Req r) {
        Credential c = new Credential();
        String accessKeyId = "STS." + secret(12);
        c.secret = secret(20);
        c.token = secret(32);
        c.userId = r.userId();
        c.expiry = System.currentTimeMillis() + STS_MINUTES * 60_000;
        credentials.put(accessKeyId, c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("host", "http://" + Backend.host(r.exchange));
        m.put("bucket", BUCKET);
        m.put("accessKeyId", accessKeyId);
        m.put("accessKeySecret", c.secret);
        m.put("securityToken", c.token);
        return m;
    }

    /** PUT /bucket/key as the OSS SDK sends it, signed "OSS accessKeyId:signature" with an issued key. */
    private synchronized Object putObject(Backend.Req r) throws Exception {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        Headers in = r.exchange.getRequestHeaders();
        String authorization = in.getFirst("Authorization");
        Credential c = null;
        if (authorization != null && authorization.startsWith("OSS ") && authorization.indexOf(':') > 4) {
            c = credentials.get(authorization.substring(4, authorization.indexOf(':')));
        }
        if (c == null) {
            return ossError(r, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", requestId);
        }
        if (c.expiry < System.currentTimeMillis()) {
            return ossError(r, 403, "SecurityTokenExpired", "The security token you provided has expired.", requestId);
        }
        if (!c.token.equals(in.getFirst("x-oss-security-token"))) {
            return ossError(r, 403, "InvalidSecurityToken", "The security token you provided is invalid.", requestId);
        }
        if (!BUCKET.equals(r.path.get("bucket"))) {
            return ossError(r, 404, "NoSuchBucket", "The specified bucket does not exist.", requestId);
        }
        StoredObject o = new StoredObject();
        o.bytes = r.body;
        o.contentType = in.getFirst("Content-Type") == null ? "application/octet-stream" : in.getFirst("Content-Type");
        StringBuilder md5 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(r.body)) md5.append(String.format("%02X", x));
        o.etag = md5.toString();
        String key = r.path.get("key");
        objects.put(key, o);
        backend.log("upload " + BUCKET + "/" + key + " (" + o.bytes.length + " bytes) by user " + c.userId);
        // com.sun.net.httpserver writes a header name with its first letter up and the rest down
        // ("Etag"), while the OSS SDK looks "ETag" up exactly. Headers.set and add refuse a line
        // break in a value, but Headers.get gives back the header's own list of values, which is
        // written out unchecked: the line of x-oss-request-id carries the ETag line after it.
        Headers out = r.exchange.getResponseHeaders();
        out.set("x-oss-request-id", requestId);
        out.get("x-oss-request-id").set(0, requestId + "\r\nETag: \"" + o.etag + "\"");
        return new Backend.Raw(200, new byte[0], Collections.<String, String>emptyMap());
    }

    private synchronized Object getObject(Backend.Req r) {
        StoredObject o = objects.get(r.path.get("key"));
        if (o == null) {
            return ossError(r, 404, "NoSuchKey", "The specified key does not exist.", UUID.randomUUID().toString());
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", o.contentType);
        headers.put("ETag", "\"" + o.etag + "\"");
        return new Backend.Raw(200, o.bytes, headers);
    }

    /** An error as OSS gives it: XML with Code, Message, RequestId and HostId. */
    private static Backend.Raw ossError(Backend.Req r, int code, String errorCode, String message, String requestId) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + errorCode + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + Backend.host(r.exchange)
                + "</HostId>\n</Error>\n";
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/xml");
        return new Backend.Raw(code, xml.getBytes(StandardCharsets.UTF_8), headers);
    }

    private String secret(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < length; k++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    /**
     * This server's URL of an uploaded picture, from the URL the app sends: UploadActivity makes
     * "https://<bucket>.<host>/<key>"; this server's own "http://<host>/<bucket>/<key>" passes too.
     * Fails when nothing was uploaded under that key.
     */
    String uploaded(Backend.Req r, String url) {
        if (url == null || url.trim().isEmpty()) throw new Backend.Fail("照片未上传");
        String key = url.substring(url.lastIndexOf('/') + 1);
        if (!url.contains(BUCKET) || !objects.containsKey(key)) throw new Backend.Fail("照片未上传: " + url);
        return "http://" + Backend.host(r.exchange) + "/" + BUCKET + "/" + key;
    }

    // ---------------------------------------------------------------- the user's side

    /** 提交验车: {area, areaId, images: [{imageUrl, name, sn}]}; slots 1-13 are required. */
    private synchronized Object add(Backend.Req r) {
        Catalog.City city = Catalog.city(backend, Catalog.number(r, "areaId"));
        Map<Integer, Photo> photos = new TreeMap<>();
        for (JsonObject image : images(r)) {
            Photo p = new Photo();
            p.sn = sn(Backend.text(image, "sn"));
            if (photos.containsKey(p.sn)) throw new Backend.Fail("照片重复: " + SLOTS[p.sn - 1]);
            p.name = Backend.text(image, "name") != null ? Backend.text(image, "name") : SLOTS[p.sn - 1];
            p.imageUrl = uploaded(r, Backend.text(image, "imageUrl"));
            photos.put(p.sn, p);
        }
        for (int sn = 1; sn < SLOTS.length; sn++) {
            if (!photos.containsKey(sn)) throw new Backend.Fail(SLOTS[sn - 1] + " 未上传");
        }
        Inspection i = new Inspection();
        i.id = backend.newId();
        i.userId = r.userId();
        i.orderNumber = "JD" + Backend.now("yyyyMMddHHmmss") + i.id;
        i.createdOn = Backend.now("yyyy-MM-dd HH:mm");
        i.area = city.name;
        i.areaId = city.id;
        i.photos.putAll(photos);
        i.vehicleTitle = "车况鉴定（" + city.name + "）";
        inspections.add(0, i);
        backend.log("inspection " + i.id + " (" + i.orderNumber + ") ordered by user " + i.userId + " in "
                + city.name + " with " + photos.size() + " photos");
        return evaluate(i);
    }

    /** 修改验车: {evaluateId, images: [{available, imageUrl, sn, reason, name}]}, the retaken rejected photos. */
    private synchronized Object update(Backend.Req r) {
        Inspection i = mine(r, r.required("evaluateId"));
        if (!REJECT.equals(i.status)) throw new Backend.Fail("该鉴定没有驳回的照片");
        Map<Integer, String> urls = new TreeMap<>();
        for (JsonObject image : images(r)) {
            int sn = sn(Backend.text(image, "sn"));
            Photo p = i.photos.get(sn);
            if (p == null || p.reason == null) throw new Backend.Fail(SLOTS[sn - 1] + " 没有被驳回");
            urls.put(sn, uploaded(r, Backend.text(image, "imageUrl")));
        }
        List<String> kept = new ArrayList<>();
        for (Photo p : new ArrayList<>(i.photos.values())) {
            if (p.reason == null) continue;
            if (urls.containsKey(p.sn)) {
                p.imageUrl = urls.get(p.sn);
            } else {
                kept.add(p.name);
                if (p.imageUrl == null) i.photos.remove(p.sn);
            }
            p.reason = null;
        }
        i.status = BEING_EVALUATED;
        backend.log("inspection " + i.id + ": user " + i.userId + " retook " + urls.keySet()
                + (kept.isEmpty() ? "" : ", not retaken: " + kept));
        return null;
    }

    private synchronized Object list(Backend.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Inspection i : inspections) {
            if (i.userId.equals(r.userId())) rows.add(evaluate(i));
        }
        return Backend.page(rows, r);
    }

    /** Reject: {id, images: [{imageUrl, name, reason, sn}]}, the rejected photos. */
    private synchronized Object rejected(Backend.Req r) {
        Inspection i = mine(r, r.required("id"));
        if (!REJECT.equals(i.status)) throw new Backend.Fail("该鉴定没有驳回记录");
        List<Object> images = new ArrayList<>();
        for (Photo p : i.photos.values()) {
            if (p.reason == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imageUrl", p.imageUrl);
            m.put("name", p.name);
            m.put("reason", p.reason);
            m.put("sn", p.sn);
            images.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("images", images);
        return m;
    }

    /** Invalid: {content: [reason...]}. */
    private synchronized Object invalid(Backend.Req r) {
        Inspection i = mine(r, r.required("id"));
        if (!INVALID.equals(i.status)) throw new Backend.Fail("没有不予评估数据");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", new ArrayList<>(i.invalid));
        return m;
    }

    /** The Report, once completed and paid. */
    private synchronized Object report(Backend.Req r) {
        Inspection i = mine(r, r.required("id"));
        if (!EVALUATE_COMPLETION.equals(i.status)) throw new Backend.Fail("报告尚未出具");
        if (!PAID.equals(i.payState)) throw new Backend.Fail("报告未支付");
        return i.report;
    }

    /** The user's completed, unpaid inspection of the order number, now expected to be paid. */
    private synchronized Inspection payable(Backend.Req r, String orderNumber) {
        Inspection found = null;
        for (Inspection i : inspections) {
            if (i.orderNumber.equals(orderNumber) && i.userId.equals(r.userId())) found = i;
        }
        if (found == null) throw new Backend.Fail("订单不存在");
        if (!EVALUATE_COMPLETION.equals(found.status)) throw new Backend.Fail("报告尚未出具");
        if (!UNPAID.equals(found.payState)) throw new Backend.Fail("该报告已支付");
        final Inspection i = found;
        backend.payments.expect(i.orderNumber, () -> paid(i));
        return i;
    }

    private synchronized void paid(Inspection i) {
        i.payState = PAID;
        backend.log("inspection " + i.id + ": report paid");
    }

    private Inspection mine(Backend.Req r, String id) {
        Inspection i = find(id);
        if (!i.userId.equals(r.userId())) throw new Backend.Fail("鉴定记录不存在");
        return i;
    }

    private Inspection find(String id) {
        for (Inspection i : inspections) {
            if (i.id.equals(id)) return i;
        }
        throw new Backend.Fail("鉴定记录不存在");
    }

    /** Evaluate, a row of the list. */
    private static Map<String, Object> evaluate(Inspection i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("ordeNum", i.orderNumber);
        m.put("createdOn", i.createdOn);
        m.put("evaluateStatus", i.status);
        m.put("payState", i.payState);
        m.put("vehicleTitle", i.vehicleTitle);
        m.put("vin", i.vin);
        m.put("model", i.model);
        return m;
    }

    private static List<JsonObject> images(Backend.Req r) {
        if (r.json == null || !r.json.has("images") || !r.json.get("images").isJsonArray()
                || r.json.getAsJsonArray("images").size() == 0) {
            throw new Backend.Fail("缺少参数 images");
        }
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray("images")) images.add(e.getAsJsonObject());
        return images;
    }

    private static int sn(String text) {
        int sn;
        try {
            sn = (int) Double.parseDouble(text == null ? "" : text);
        } catch (NumberFormatException x) {
            throw new Backend.Fail("照片序号不正确");
        }
        if (sn < 1 || sn > SLOTS.length) throw new Backend.Fail("照片序号不正确: " + sn);
        return sn;
    }

    // ---------------------------------------------------------------- the operator's side

    /** Every inspection, newest first, with its photos. */
    private synchronized Object operatorList(Backend.Req r) {
        List<Object> result = new ArrayList<>();
        for (Inspection i : inspections) {
            Map<String, Object> m = evaluate(i);
            m.put("userId", i.userId);
            m.put("area", i.area);
            m.put("areaId", i.areaId);
            List<Object> images = new ArrayList<>();
            for (Photo p : i.photos.values()) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("sn", p.sn);
                image.put("name", p.name);
                image.put("imageUrl", p.imageUrl);
                image.put("reason", p.reason);
                images.add(image);
            }
            m.put("images", images);
            m.put("content", i.invalid);
            result.add(m);
        }
        return result;
    }

    /** id, sn (one or more, "4,7"), reason: rejects those photos; again while REJECT adds more. */
    private synchronized Object operatorReject(Backend.Req r) {
        Inspection i = find(r.required("id"));
        if (!BEING_EVALUATED.equals(i.status) && !REJECT.equals(i.status)) throw new Backend.Fail("该鉴定不在评估中");
        String reason = r.required("reason");
        List<Integer> sns = new ArrayList<>();
        for (String s : items(r, "sn", ",")) sns.add(sn(s));
        for (int sn : sns) {
            Photo p = i.photos.get(sn);
            if (p == null) {
                // a slot that was not shot (the optional one): asked for now
                p = new Photo();
                p.sn = sn;
                p.name = SLOTS[sn - 1];
                i.photos.put(sn, p);
            }
            p.reason = reason;
        }
        i.status = REJECT;
        backend.log("operator: inspection " + i.id + " rejected photos " + sns + ": " + reason);
        return evaluate(i);
    }

    /** id, reason (one or more, separated by "|"): refuses the inspection. */
    private synchronized Object operatorInvalid(Backend.Req r) {
        Inspection i = find(r.required("id"));
        if (!BEING_EVALUATED.equals(i.status) && !REJECT.equals(i.status)) throw new Backend.Fail("该鉴定不在评估中");
        i.invalid = items(r, "reason", "|");
        for (Photo p : i.photos.values()) p.reason = null;
        i.status = INVALID;
        backend.log("operator: inspection " + i.id + " refused: " + i.invalid);
        return evaluate(i);
    }

    /**
     * Completes the inspection with the findings. Required: id, modelId, regDate (上牌月份,
     * yyyy-MM), km (表显里程, 万公里), vin, licence, carMaintenance (1 一般, 2 良好, 3 优秀, 4 较差),
     * accidentType ("1" none, or codes of 19 事故 / 7 水泡 / 8 调表 / 9 火烧 separated by ",").
     * Optional: cityId (the order's city), regArea (the city), engineNo, factoryDate, color,
     * displacement, kw, useType, isMortgage (true/false, false), transferNumber (0), the texts
     * appearance, engineNacelle, structure, carInner, remark and the checks clwg, fdjc, csjg, csns
     * (0 passed, 1 failed; 0).
     */
    private synchronized Object operatorComplete(Backend.Req r) {
        Inspection i = find(r.required("id"));
        if (!BEING_EVALUATED.equals(i.status)) throw new Backend.Fail("该鉴定不在评估中");
        Catalog.Model model = Catalog.model(backend, Catalog.number(r, "modelId"));
        Catalog.City city = Catalog.city(backend, r.param("cityId") == null ? i.areaId : Catalog.number(r, "cityId"));
        YearMonth registered = Valuations.month(r.required("regDate"));
        double miles = Valuations.miles(r.required("km"));
        String vin = VinLookups.checkVin(r.required("vin"));
        int maintenance = Catalog.number(r, "carMaintenance");
        double grade;
        if (maintenance == 1) grade = Valuations.NORMAL;
        else if (maintenance == 2) grade = Valuations.GOOD;
        else if (maintenance == 3) grade = Valuations.EXCELLENT;
        else if (maintenance == 4) grade = POOR;
        else throw new Backend.Fail("车况评价不正确");
        List<String> accidents = items(r, "accidentType", ",");
        for (String a : accidents) {
            if (!a.matches("1|19|7|8|9") || (a.equals("1") && accidents.size() > 1)) throw new Backend.Fail("事故类型不正确");
        }
        String isMortgage = r.param("isMortgage") == null ? "false" : r.param("isMortgage").trim();
        if (!isMortgage.matches("true|false")) throw new Backend.Fail("是否抵押不正确");
        String transferNumber = r.param("transferNumber") == null ? "0" : r.param("transferNumber").trim();
        if (!transferNumber.matches("\\d+")) throw new Backend.Fail("过户次数不正确");
        int[] checks = new int[4];
        String[] checkNames = {"clwg", "fdjc", "csjg", "csns"};
        for (int k = 0; k < 4; k++) {
            checks[k] = r.intParam(checkNames[k], 0);
            if (checks[k] != 0 && checks[k] != 1) throw new Backend.Fail("参数 " + checkNames[k] + " 不正确");
        }
        String regDate = registered.toString();

        int age = Valuations.ageMonths(registered);
        double good = Valuations.round(Valuations.price(model.price, age, miles, city.level));
        double sale = Valuations.round(good * grade);
        double purchasing = Valuations.round(sale * PURCHASE);

        Map<String, Object> report = new LinkedHashMap<>();
        report.put("carType", model.fullname());
        report.put("vin", vin);
        report.put("licence", r.required("licence"));
        report.put("regArea", r.param("regArea") == null ? city.name : r.param("regArea"));
        report.put("engineNo", r.param("engineNo"));
        report.put("factoryDate", r.param("factoryDate"));
        report.put("regDate", regDate);
        report.put("km", Valuations.num(miles));
        report.put("color", r.param("color"));
        report.put("displacement", r.param("displacement"));
        report.put("kw", r.param("kw"));
        report.put("useType", r.param("useType"));
        report.put("isMortgage", isMortgage);
        report.put("transferNumber", transferNumber);
        report.put("carMaintenance", maintenance);
        report.put("appearance", r.param("appearance"));
        report.put("engineNacelle", r.param("engineNacelle"));
        report.put("structure", r.param("structure"));
        report.put("carInner", r.param("carInner"));
        report.put("remark", r.param("remark"));
        report.put("clwg", checks[0]);
        report.put("fdjc", checks[1]);
        report.put("csjg", checks[2]);
        report.put("csns", checks[3]);
        report.put("accidentType", String.join(",", accidents));
        report.put("indicativePrice", Valuations.num(model.price));
        report.put("salePrice", Valuations.num(sale));
        report.put("purchasingPrice", Valuations.num(purchasing));
        report.put("assessTime", Backend.now("yyyy-MM-dd HH:mm"));
        report.put("orderNumber", i.orderNumber);
        report.put("brand", model.brand);
        report.put("brandId", model.brandId);
        report.put("serial", model.series);
        report.put("serialId", model.seriesId);
        report.put("model", model.name);
        report.put("modelId", model.id);
        report.put("img", model.img);
        report.put("area", city.name);
        report.put("areaId", city.id);
        report.put("standard", model.standard);
        report.put("priceTrend", Valuations.futurePrices(model, age, miles, city.level, grade));

        i.report = report;
        i.status = EVALUATE_COMPLETION;
        i.vehicleTitle = model.fullname();
        i.vin = vin;
        i.model = model.name;
        backend.log("operator: inspection " + i.id + " completed: " + model.fullname() + ", " + regDate + ", "
                + Valuations.num(miles) + "万公里, " + city.name + " -> 零售 " + Valuations.num(sale) + "万, 收购 "
                + Valuations.num(purchasing) + "万");
        return evaluate(i);
    }

    /** A list parameter: a JSON array, or one text with the items separated by sep. */
    private static List<String> items(Backend.Req r, String name, String sep) {
        List<String> items = new ArrayList<>();
        if (r.json != null && r.json.has(name) && r.json.get(name).isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray(name)) items.add(e.getAsString().trim());
        } else {
            for (String s : r.required(name).split(Pattern.quote(sep))) items.add(s.trim());
        }
        items.removeIf(String::isEmpty);
        if (items.isEmpty()) throw new Backend.Fail("缺少参数 " + name);
        return items;
    }
}
