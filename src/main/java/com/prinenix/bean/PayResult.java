package com.prinenix.bean;

import java.util.Map;

/**
 * 支付宝支付结果. Wraps the map that PayTask.payV2 returns (keys resultStatus, result and memo).
 * Not a Gson bean.
 */
public class PayResult {

    /**
     * "9000" 支付成功, "4000" 支付失败, "6001" 用户取消. Null when the map has no such key.
     */
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
