/*
 * Maps numeric status codes to Chinese user-facing messages through one static lookup. getMessage
 * tests the code against a fixed chain of comparisons. A match replaces whatever message the
 * caller passed, and no match keeps it. A null result becomes a generic unknown-error text. The
 * class holds no state, so calls can come in any order.
 */
package cn.talmeno.common.http.rx.api;

public class StatusCode {

    /**
     * Code whose message is the not-logged-in text; it is the only mapped code that has a named
     * constant here.
     */
    public static final int NOT_LOGIN = 9999;

    /**
     * No branch in getMessage matches this value, so getMessage(SUCCESS, msg) returns msg
     * unchanged, or the unknown-error text when msg is null.
     */
    public static final int SUCCESS = 200;

    /**
     * Returns the fixed text for a recognised status_code, otherwise msg. Several codes share one
     * text (10313, 10314 and 10315 all give the same SN-error message), so the result alone cannot
     * tell which code arrived. Example: getMessage(10021, "server text") gives 参数错误 and drops the
     * server text, while getMessage(12345, "server text") gives "server text".
     */
    public static String getMessage(int status_code, String msg) {
        // Starts as the caller's message so that an unmatched code falls through with it intact.
        String msg_string = msg;
        // Each branch compares one code and assigns a literal; the first match ends the chain.
        if (status_code == NOT_LOGIN) {
            msg_string = "未登录";

        } else if (status_code == 10021) {
            msg_string = "参数错误";

        } else if (status_code == 10070) {
            msg_string = "验证码不匹配";

        } else if (status_code == 10071) {

            msg_string = "用户名与密码不匹配";

        } else if (status_code == 100105) {

            msg_string = "SN不存在";

        } else if (status_code == 100106) {

            msg_string = "SN与IMEI不匹配";

        } else if (status_code == 100107) {

            msg_string = "这个SN已注册";
        } else if (status_code == 10019) {

            msg_string = "access_token 验证失败";
        } else if (status_code == 10108) {
            msg_string = "用户地址不存在";
        } else if (status_code == 200502) {
            msg_string = "IMEI不正确，请重新填写";
        } else if (status_code == 200504) {
            msg_string = "SN不正确，请重新填写";
        } else if (status_code == 10310) {
            msg_string = "该SN存在未完成的服务工单";
        } else if (status_code == 10311) {
            msg_string = "该手机号存在未完成的服务工单";
        } else if (status_code == 10312) {
            msg_string = "该城市暂未开通上门服务";

        } else if (status_code == 10313) {

            msg_string = "SN填写错误";

        } else if (status_code == 10314) {

            msg_string = "SN填写错误";

        } else if (status_code == 10315) {

            msg_string = "SN填写错误";

        } else if (status_code == 10316) {

            msg_string = " 请选择颜色";

        } else if (status_code == 10317) {

            msg_string = "请填写姓名";

        } else if (status_code == 10318) {

            msg_string = "请填写电话";

        } else if (status_code == 10326) {

            msg_string = "V码不可用";

        } else if (status_code == 10325) {
            msg_string = "请填写姓名";
        } else if (status_code == 10328) {
            msg_string = "请填写寄回手机号";
        } else if (status_code == 10329) {
            msg_string = "请填写寄回省";
        } else if (status_code == 10330) {
            msg_string = "请填写寄回市";
        } else if (status_code == 10331) {
            msg_string = "请填写寄回区";
        } else if (status_code == 10332) {
            msg_string = "请填写寄回街道";
        } else if (status_code == 10335) {
            msg_string = "请填写寄回姓名";
        } else if (status_code == 10336) {
            msg_string = "请选择故障类型";
        } else if (status_code == 10337) {
            msg_string = "验证码不正确";
        } else if (status_code == 10343) {
            msg_string = "该地区暂未开放上门快修服务";
        } else if (status_code == 10344) {
            msg_string = "该手机不提供免押金备机服务";
        } else if (status_code == 10346) {
            msg_string = "未匹配到机型";
        } else if (status_code == 10348) {
            msg_string = "该机型不提供此项服务";
        } else if (status_code == 200503) {
            msg_string = " 该SN存在未完成的服务工单";
        } else if (status_code == 200505 || status_code == 200506) {
            msg_string = "该机型暂不提供相关服务";
        } else if (status_code == 110013) {
            msg_string = "请求过于频繁";
        } else if (status_code == 300112) {
            msg_string = "网点代码为空";
        } else if (status_code == 300113) {
            msg_string = "预约时间异常，请重新填写。";
        } else if (status_code == 300115) {
            msg_string = "SN未填写";
        } else if (status_code == 300161) {
            msg_string = "该SN存在未完成的服务工单";
        } else if (status_code == 300162) {
            msg_string = "SN不正确，请重新填写";
        } else if (status_code == 300163) {
            msg_string = "该机型暂不提供此项服务。";
        } else if (status_code == 300164) {
            msg_string = "V码不正确";
        } else if (status_code == 300103) {
            msg_string = "网点代码为空";
        } else if (status_code == 300165) {
            msg_string = "此V码已使用";
        } else if (status_code == 300166) {
            msg_string = " 该手机存在未完成的服务工单，请勿重复预约";
        } else if (status_code == 10505) {
            msg_string = " 有未完成的预约申请，请勿重复预约";
        } else if (status_code == 10102) {
            msg_string = "电话必须填写";
        } else if (status_code == 10103) {
            msg_string = "需要实名";
        } else if (status_code == 10104) {
            msg_string = "登记错误";
        } else if (status_code == 10105) {
            msg_string = "SN不存在";
        } else if (status_code == 10106) {
            msg_string = "SN和IMEI不匹配！";
        } else if (status_code == 10107) {
            msg_string = "SN已经注册";
        } else if (status_code == 201802) {
            msg_string = "同一个用户，一天只能注册3个，你已超过";
        } else if (status_code == 201803) {
            msg_string = " SN不存在";
        } else if (status_code == 201804) {
            msg_string = " IMEI是空的或错的";
        } else if (status_code == 201805) {
            msg_string = " IMEI不匹配";
        } else if (status_code == 201806) {
            msg_string = " SN已经注册";
        } else if (status_code == 201807) {
            msg_string = "该机型暂未开放注册";
        } else if (status_code == 110053) {
            msg_string = "登录异常,请重新登录";
        } else if (status_code == 10500) {
            msg_string = "当前时间预约已满，请重新选择";
        } else if (status_code == 110063) {//验证码过期
            msg_string = "验证码过期";
        } else if (status_code == 110064) {
            msg_string = "验证码不正确";
        } else if (status_code == 110065) {
            msg_string = "验证码获取过于频繁，请稍后再试";
        } else if (status_code == 10060) {
            msg_string = "验证码获取过于频繁，请稍后再试";
        } else if (status_code == 200102) {
            msg_string = "抱歉，暂未查询到相关产品信息，请核对是否输入正确";
        }
        // Reached only when no branch matched and msg was null, since every branch assigns a
        // non-null literal; e.g. getMessage(12345, null) gives 未知错误 (unknown error).
        if (msg_string == null) {
            msg_string = "未知错误";
        }
        return msg_string;
    }
}
