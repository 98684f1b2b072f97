/*
 * Holds shared constants: string keys whose values mostly repeat the constant name without its
 * KEY_ prefix, and int codes. Keys match only by exact string, so a value must stay identical
 * wherever it is written and read. The final fields are compile-time constants, copied into the
 * code that uses them.
 */
package com.prinenix.utils;

public  class KeyConstants {

    /**
     * Not final, so it can be reassigned at run time and each read sees the current value, unlike
     * every other field here.
     */
    public static String WECHATID = "YOUR_WECHAT_APP_ID";

    public static final String KEY_REGION_CACHE = "REGION_CACHE";
    public static final String KEY_BRAND_CACHE = "BRAND_CACHE";

    public static final String KEY_IS_PRIORITY = "IS_PRIORITY";
    public static final String KEY_ACCIDENT_DETAIL = "ACCIDENT_DETAIL";
    public static final String KEY_CARSERIES_NAME = "CARSERIES_NAME";
    public static final String KEY_BRAND_NAME = "BRAND_NAME";
    public static final String KEY_EVALUATE_IMAGE  = "EVALUATE_IMAGE";
    public static final String KEY_EVALUATE_ID  = "EVALUATE_ID";
    public static final String KEY_BRAND  = "BRAND";
    public static final String KEY_MILES  = "MILES";
    public static final String KEY_VEHICLEINFO = "VEHICLEINFO";

    /**
     * The int codes are distinct and positive, so none equals another or the -1 that Activities
     * uses for no result; keep new codes unique.
     */
    public static final int RESULT_CODE_CITY = 3;
    public static final int RESULT_CODE_BRAND = 1;
    public static final int RESULT_CODE_TIME = 2;
    public static final int RESULT_CODE_UPLOAD_SUCCESS = 1234;
    public static final int RESULT_CODE_SELL_CAR_SUCCESS = 222;


    /**
     * This key and the two below keep the KEY_ prefix inside the string value, unlike most keys
     * here.
     */
    public static final String  KEY_IMAGE_JSON  = "KEY_IMAGE_JSON";


    public static final String KEY_CHANGE_TAB_BROADCASTRECEIVER  = "KEY_CHANGE_TAB_BROADCASTRECEIVER";

    public static final String  KEY_CAR_SERIES = "KEY_CAR_SERIES";

    public static final String KEY_PROVINCE_ID = "PROVINCE_ID";
    public static final String KEY_CITY_ID = "CITY_ID";
    public static final String KEY_BRAND_ID = "BRAND_ID";
    public static final String KEY_ORDER_NUM = "ORDER_NUM";
    public static final String KEY_CODE = "CODE";
    public static final String KEY_CAR_FULL_NAME = "CAR_FULL_NAME";
    public static final String KEY_CARSERIES_ID = "CARSERIES_ID";
    public static final String KEY_CAR_MODEL = "CAR_MODEL";
    public static final String KEY_CAR_MODEL_ID = "CAR_MODEL_ID";
    public static final String KEY_FIRSTREGTIME = "FIRSTREGTIME";
    public static final String KEY_YEAR = "YEAR";
    public static final String KEY_MONTH = "MONTH";
    /**
     * MODELID differs from KEY_CAR_MODEL_ID's value, so a value stored under one is not found
     * under the other.
     */
    public static final String KEY_MODELID = "MODELID";
    public static final String KEY_FASTEVALUATEID = "FASTEVALUATEID";
    public static final String KEY_VALUATIONRESULT = "VALUATIONRESULT";
    public static final String KEY_VALUATIONRESULT_ID = "VALUATIONRESULT_ID";
    public static final String KEY_DEALERSALEPRICE = "DEALERSALEPRICE";
    /**
     * CITYID is a different string from KEY_CITY_ID's CITY_ID, so the two keys never share a
     * value.
     */
    public static final String KEY_CITYID = "CITYID";
    public static final String KEY_MORTGAGEID = "MORTGAGEID";
    public static final String KEY_MORTGAGE = "MORTGAGE";
    public final static String KEY_IMAGE = "IMAGE";
    public final static String KEY_IS_YEAR = "IS_YEAR";
    /**
     * The spelling POSTION is part of the value, so renaming the constant must not change the
     * string.
     */
    public final static String KEY_POSTION = "POSTION";
    //最近搜索历史key
    public final static String KEY_SEARCH_HISTORY = "SEARCH_HISTORY";
    public final static String KEY_PROVINCE = "PROVINCE";
    public final static String KEY_CITY = "CITY";
    public final static String KEY_CITY_NAME = "CITY_NAME";

    public final static String KEY_VERIFICATION = "VERIFICATION";
    public final static String KEY_PHONE = "PHONE";

    public static final String KEY_VIN_ID = "VIN_ID";
    public static final String KEY_VIN = "VIN";
    public static final String KEY_MAINTENANCE_ID = "MAINTENANCE_ID";
    public static final String KEY_WECHAT_PAY_SUCCSS = "WECHAT_PAY_SUCCSS";
    public static final String KEY_VIOLATION_ID = "VIOLATION_ID";
    public static final int RESULT_CODE_REJECT_UPDATE_SUCCESS = 3333;
    public static final int RESULT_CODE_TOOL_PAY_SUCCSS = 4444;
    public static final int RESULT_CODE_VIN_CONFIG_SUCCESS = 5555;
}
