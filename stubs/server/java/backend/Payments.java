/*
 * Part of the backend stand-in (see Backend): payment orders. Alipay and WeChat Pay are billing
 * services that can't be had: an order is made here and stays unpaid. Only the provider's notice
 * that an order is paid, the path notify/paid, which tests alone call, sets it paid.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Payments {

    /** orderNumber -> what paying does to the thing it pays for. */
    private final Map<String, Runnable> pending = new ConcurrentHashMap<>();

    Payments(Backend b) {
        b.route("POST", "notify/paid", false, r -> {
            Runnable paid = pending.remove(r.required("orderNumber"));
            if (paid == null) throw new Backend.Fail("没有待支付的订单");
            paid.run();
            b.log("paid " + r.required("orderNumber"));
            return null;
        });
    }

    /** Makes an order for the thing that onPaid marks paid; it stays unpaid until the notice. */
    void expect(String orderNumber, Runnable onPaid) {
        pending.put(orderNumber, onPaid);
    }

    /** The order string that Alipay's PayTask.payV2 takes. */
    String aliOrder(String orderNumber, String subject, String amount) {
        return "out_trade_no=" + orderNumber + "&subject=" + subject + "&total_amount=" + amount;
    }

    /** The fields of a WeChat Pay request (the app's WeChatPay bean). */
    Map<String, Object> weChatOrder(String orderNumber) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "wx-app");
        m.put("partnerid", "stand-in");
        m.put("prepayId", "prepay-" + orderNumber);
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("package", "Sign=WXPay");
        m.put("sign", "unsigned");
        return m;
    }
}
