/*
 * Declares the backend endpoints as Retrofit methods, each returning an Rx Observable of
 * HttpResult that wraps the payload type. Api.getPrinenixServiceApi creates the proxy from the
 * shared Retrofit, so calls use the client whose interceptor adds the token header for logged-in
 * users. Path values fill URL segments and Query values are appended to the URL. Field values make
 * a url-encoded form body, and Body sends a RequestBody the caller builds. With Retrofit's RxJava
 * adapter, no request is sent until the Observable is subscribed.
 */
package com.prinenix.api;

import cn.talmeno.common.http.bean.HttpResult;

import com.prinenix.bean.Accident;
import com.prinenix.bean.AccidentDetail;
import com.prinenix.bean.BrandResult;
import com.prinenix.bean.CarInfo;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarRegion;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Evaluate;
import com.prinenix.bean.Financeplan;
import com.prinenix.bean.HomeBanner;
import com.prinenix.bean.Invalid;
import com.prinenix.bean.Maintenance;
import com.prinenix.bean.MaintenanceDetail;
import com.prinenix.bean.Mortgage;
import com.prinenix.bean.MortgagePrice;
import com.prinenix.bean.PhotoPlans;
import com.prinenix.bean.RegionResult;
import com.prinenix.bean.Reject;
import com.prinenix.bean.Report;
import com.prinenix.bean.SearchResult;
import com.prinenix.bean.SellCar;
import com.prinenix.bean.Sts;
import com.prinenix.bean.UserInfo;
import com.prinenix.bean.ValuationResult;
import com.prinenix.bean.Vin;
import com.prinenix.bean.VinConfig;
import com.prinenix.bean.VinDetail;
import com.prinenix.bean.VinStatus;
import com.prinenix.bean.Violation;
import com.prinenix.bean.ViolationDetail;
import com.prinenix.bean.WeChatPay;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paged lists take index and size as query parameters and return a CommonList. Some of them, such
 * as insurance, violation and maintenance, are POST requests that still carry only query
 * parameters and no body. Methods typed as raw HttpResult give callers no typed payload, only the
 * wrapper. Retrofit rejects a Field parameter on a method without FormUrlEncoded when it parses
 * that method, so keep the two annotations together when editing.
 */
public interface PrinenixServiceApi {

    //请求短信
    @GET("app/security/login/get_verification/{accountNumber}")
    Observable<HttpResult<String>> requestGetLoginVerifyCode(@Path("accountNumber") String accountNumber);

    /**
     * Has the same shape as the login and forget code requests. The account number is placed into
     * the URL path and percent-encoded by Retrofit, and the answer comes back as a String payload.
     * A null accountNumber makes Retrofit throw when the call is built, because path values cannot
     * be null.
     */
    @GET("app/security/register/verification/{accountNumber}")
    Observable<HttpResult<String>> requestGetRegisterVerifyCode(@Path("accountNumber") String accountNumber);

    /**
     * The code obtained here goes into the verification field of requestModifyForgetPwd, together
     * with the same accountNumber and the new password.
     */
    @GET("app/security/forget/verification/{accountNumber}")
    Observable<HttpResult<String>> requestGetForgetVerifyCode(@Path("accountNumber") String accountNumber);

    //注册
    @FormUrlEncoded
    @POST("app/security/register")
    Observable<HttpResult<UserInfo>> requestRegisterAccount(@Field("accountNumber") String accountNumber, @Field("password") String password, @Field("registerChannel") String registerChannel, @Field("verification") String verification);

    //检查验证码是否正确
    @FormUrlEncoded
    @POST("app/security/check_verification")
    Observable<HttpResult<String>> requestCheckVerifyCode(@Field("accountNumber") String accountNumber, @Field("verification") String verification);

    //忘记密码
    @FormUrlEncoded
    @POST("app/security/forget_pwd")
    Observable<HttpResult<String>> requestModifyForgetPwd(@Field("accountNumber") String accountNumber, @Field("password") String password, @Field("verification") String verification);

    //登录
    @FormUrlEncoded
    @POST("app/security/login")
    Observable<HttpResult<UserInfo>> requestLoginAccount(@Field("accountNumber") String accountNumber, @Field("password") String password);

    //验证码登录
    @FormUrlEncoded
    @POST("app/security/login/shortcut")
    Observable<HttpResult<UserInfo>> requestCodeLoginAccount(@Field("accountNumber") String accountNumber, @Field("verification") String verification);

    //首页轮播图
    @POST("app/banner/homepage")
    Observable<HttpResult<List<HomeBanner>>> requestHomeBanners();

    //获取省份和城市数据
    @GET("app/area/province")
    Observable<HttpResult<List<RegionResult>>> requestRegions();

    //获取省份简称,汉字，区域Id对照表
    @GET("app/area/province_abbreviation_name")
    Observable<HttpResult<List<CarRegion>>> requestProvinceShorts();

    //获取省份简称,汉字，区域Id对照表
    @GET("app/area/province_abbreviation_name/violation")
    Observable<HttpResult<List<CarRegion>>> requestProvinceShortsForViolation();

    //汽车品牌
    @GET("app/vehicle/brand")
    Observable<HttpResult<List<BrandResult>>> requestCarBrands();

    //汽车品牌通过品牌ID找品牌的汽车
    @GET("app/vehicle/series")
    Observable<HttpResult<List<CarSeries>>> requestCarSeriesById(@Query("brandId") int brandId);

    //汽车型号
    @GET("app/vehicle/model")
    Observable<HttpResult<List<CarModel>>> requestCarModelById(@Query("seriesId") int seriesId);

    //汽车估值
    @GET("app/vehicle/vehicle_full_info")
    Observable<HttpResult<CarInfo>> requestCarInfo(@Query("modelid") int modelID, @Query("miles") double miles, @Query("firstregtime") String firstregtime, @Query("areaid") int areaid);

    //快速评估
    @POST("app/evaluation/fast")
    Observable<HttpResult<ValuationResult>> requestQuickValuation(@Body RequestBody requestBody);

    /**
     * Takes the same RequestBody and returns the same ValuationResult as requestQuickValuation,
     * differing only in path, so callers can switch between the two without changing their result
     * handling. The token header still depends only on login state, not on which of the two
     * methods is called.
     */
    @POST("app/evaluation/fastAfterLogin")
    Observable<HttpResult<ValuationResult>> requestQuickValuationLogin(@Body RequestBody requestBody);

    //评估记录列表
    @GET("app/record/fast_evaluation")
    Observable<HttpResult<CommonList<ValuationResult.VehicleInfo>>> requestValuations(@Query("index") int currentPageNum, @Query("size") int size);

    //评估详情
    @GET("app/evaluation/fast/{id}")
    Observable<HttpResult<ValuationResult>> requestValuationDetailById(@Path("id") String id);

    //提交意向信息,如果已经登陆就传token
    @POST("app/evaluation/intention")
    Observable<HttpResult> requestSubmitIntention(@Body RequestBody requestBody);

    //融资方案列表
    @GET("app/financeplan/list")
    Observable<HttpResult<CommonList<Financeplan>>> requestFinanceplans(@Query("index") int currentPageNum, @Query("size") int size, @Query("areaCode") int areaCode);

    //评估报告
    @GET("app/evaluate/{id}")
    Observable<HttpResult<Report>> requestEvaluateReport(@Path("id") String id);

    //评估驳回信息
    @GET("app/evaluate/reject/{id}")
    Observable<HttpResult<Reject>> requestEvaluateRejcets(@Path("id") String id);

    //融资方案详情
    @GET("app/financeplan/{id}")
    Observable<HttpResult<Financeplan>> requestFinanceplansById(@Path("id") String id, @Query("areaCode") int areaCode);

    //提交验车
    @POST("app/evaluate/add")
    Observable<HttpResult> reuqestAddEvalate(@Body RequestBody requestBody);

    //修改验车
    @POST("app/evaluate/update")
    Observable<HttpResult> requestModifyEvaluate(@Body RequestBody requestBody);

    //创建卖车订单
    @POST("app/sellcar")
    Observable<HttpResult> reuqestCreateSellCar(@Body RequestBody requestBody);

    //请求更新验车状态
    @GET("app/evaluate/invalid/{id}")
    Observable<HttpResult<Invalid>> requestInvalid(@Path("id") String id);

    //添加优先申请
    @POST("app/mortgage/priority")
    Observable<HttpResult> reuqestAddPriority(@Body RequestBody requestBody);

    //验证页面报告列表
    @GET("app/evaluate/list")
    Observable<HttpResult<CommonList<Evaluate>>> requestEvaluates(@Query("index") int currentPageNum, @Query("size") int size);

    //拍照计划列表
    @GET("app/approvalpics/photo_plans")
    Observable<HttpResult<List<PhotoPlans>>> requestPhotoPlans();

    //卖车列表
    @GET("app/sellcar/list")
    Observable<HttpResult<CommonList<SellCar>>> requestSellCars(@Query("index") int currentPageNum, @Query("size") int size);

    //保险询价列表
    @POST("app/insurance")
    Observable<HttpResult<CommonList<Accident>>> requestAccidents(@Query("index") int currentPageNum, @Query("size") int size);

    //保险询价详情
    @POST("app/insurance/detail/{orderNumber}")
    Observable<HttpResult<AccidentDetail>> requestAccidentDetail(@Path("orderNumber") String orderNumber);

    //意外询价
    @POST("app/insurance/add")
    Observable<HttpResult<String>> requestAccidentQuery(@Body RequestBody requestBody);

    //获取支付宝订单签名
    @GET("app/alipay/create_order/{outtradeno}")
    Observable<HttpResult<String>> requestAliPayParams(@Path("outtradeno") String outtradeno);

    //保险的支付宝
    @POST("app/tool/create_ali_order/{orderNumber}")
    Observable<HttpResult<String>> requestAccidentsAliPayParams(@Path("orderNumber") String orderNumber);

    //保险的微信
    @FormUrlEncoded
    @POST("app/tool/create_wechat_order")
    Observable<HttpResult<WeChatPay>> requestAccidentWeChatPayParams(@Field("orderNumber") String orderNumber);

    //获取微信订单签名
    @FormUrlEncoded
    @POST("app/wxpay/order")
    Observable<HttpResult<WeChatPay>> requestWeChatPayParams(@Field("orderId") String orderId);

    //违章询价列表
    @POST("app/violation")
    Observable<HttpResult<CommonList<Violation>>> requestViolations(@Query("index") int currentPageNum, @Query("size") int size);

    //违章询价详情
    @POST("app/violation/detail/{id}")
    Observable<HttpResult<ViolationDetail>> requestViolationDetail(@Path("id") String id);

    //违章询价
    @POST("app/violation/add")
    Observable<HttpResult<String>> requestViolationQuery(@Body RequestBody requestBody);

    //保养询价列表
    @POST("app/maintenance")
    Observable<HttpResult<CommonList<Maintenance>>> requestMaintennaces(@Query("index") int currentPageNum, @Query("size") int size);

    //保养询价详情
    @POST("app/maintenance/detail/{orderNumber}")
    Observable<HttpResult<MaintenanceDetail>> requestMaintenanceDetail(@Path("orderNumber") String orderNumber);

    //保养询价
    @POST("app/maintenance/add")
    Observable<HttpResult<String>> requestMaintenanceQuery(@Body RequestBody requestBody);

    //获取sts授权码
    @GET("common/file/sts")
    Observable<HttpResult<Sts>> requestSts();

    //按揭列表
    @GET("app/mortgage/list_mortgages")
    Observable<HttpResult<CommonList<Mortgage>>> requestMortgages(@Query("index") int currentPageNum, @Query("size") int size);

    //按揭价格
    @GET("app/mortgage/query")
    Observable<HttpResult<MortgagePrice>> requestMortgagePrice(@Query("modelId") int modelId, @Query("aeraId") int areaId, @Query("firstregtime") String firstregtime, @Query("miles") double miles);

    //按揭申请
    @POST("app/mortgage/submit")
    Observable<HttpResult<String>> requestMortgageApply(@Body RequestBody requestBody);

    //VIN查询
    @POST("app/vin_search_model/add")
    Observable<HttpResult<String>> requestVinQuery(@Body RequestBody requestBody);

    //VIN报告详情
    @GET("app/vin_search_model/detail/{id}")
    Observable<HttpResult<VinDetail>> requestVinDetail(@Path("id") String id);

    //VIN报告状态
    @GET("app/vin_search_model/report_status/{id}")
    Observable<HttpResult<VinStatus>> requestVinStatus(@Path("id") String id);

    //VIN的支付宝
    @GET("app/vin_search_model/create_ali_order/{id}")
    Observable<HttpResult<String>> requestVinAliPayParams(@Path("id") String id);

    //VIN的微信
    @FormUrlEncoded
    @POST("app/vin_search_model/create_wechat_order")
    Observable<HttpResult<WeChatPay>> requestVinWeChatPayParams(@Field("id") String id);

    //vin列表
    @GET("app/vin_search_model/list")
    Observable<HttpResult<CommonList<Vin>>> requestVins(@Query("index") int currentPageNum, @Query("size") int size);

    //VIN配置列表
    @GET("app/vin_search_model/diff/{id}")
    Observable<HttpResult<List<VinConfig>>> reqeustVinConfigById(@Path("id") String id);

    //提交VIN配置
    @POST("app/vin_search_model/update")
    Observable<HttpResult<String>> requestSbumitVinConfig(@Body RequestBody requestBody);

    //提交反馈
    @FormUrlEncoded
    @POST("app/feedback")
    Observable<HttpResult> requestSubmitFeedBack(@Field("feebackContent") String feedbackContent);

    /**
     * Retrofit appends the content text as the content query parameter and URL-encodes it. A null
     * content drops the parameter entirely rather than sending an empty value. The result is a
     * list of SearchResult, unlike the BrandResult list returned by requestCarBrands.
     */
    @GET("app/vehicle/brand/search")
    Observable<HttpResult<List<SearchResult>>> requestSearchCarBrands(@Query("content") String content);
}
