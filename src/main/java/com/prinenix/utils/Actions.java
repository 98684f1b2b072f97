/*
 * Builds an explicit Intent for each screen of the app and launches it, so navigation between
 * screens and the extras each screen receives are kept in one place. Every method aims an Intent
 * at one target Activity class and attaches its arguments under KeyConstants keys. It then either
 * hands the Intent to the Activities helper, with or without REQUEST_CODE, or calls
 * startActivityForResult directly on the calling Activity or Fragment. Bean arguments go in as
 * extras whole, while image lists are first turned into JSON text. The only shared state is
 * REQUEST_CODE, and every launch here that expects a result uses it.
 */
package com.prinenix.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.talmeno.common.utils.JsonUtils;

import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.City;
import com.prinenix.bean.Image;
import com.prinenix.bean.Mortgage;
import com.prinenix.bean.Province;
import com.prinenix.bean.ValuationResult;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.accident.AccidentActivity;
import com.prinenix.ui.accident.detail.AccidentDetailActivity;
import com.prinenix.ui.accident.list.AccidentListActivity;
import com.prinenix.ui.accident.pay.AccidentPayActivity;
import com.prinenix.ui.accident.pay.AccidentPayResultActivity;
import com.prinenix.ui.evaluate.EvaluateActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.ui.evaluate.invalid.InvalidActivity;
import com.prinenix.ui.evaluate.list.EvaluateListActivity;
import com.prinenix.ui.evaluate.pay.PayActivity;
import com.prinenix.ui.evaluate.pay.PaySuccessActivity;
import com.prinenix.ui.evaluate.reject.RejectActivity;
import com.prinenix.ui.evaluate.report.EvaluateReportActivity;
import com.prinenix.ui.evaluate.take.EvaluateAddSuccessActivity;
import com.prinenix.ui.evaluate.take.TakeMainActivity;
import com.prinenix.ui.evaluate.upload.UploadActivity;
import com.prinenix.ui.home.region.SelectRegionActivity;
import com.prinenix.ui.home.sell.SellCarActivity;
import com.prinenix.ui.home.sell.SellCarSuccessActivity;
import com.prinenix.ui.home.sell.list.SellCarListActivity;
import com.prinenix.ui.home.valuation.brand.SelectCarBrandActivity;
import com.prinenix.ui.home.valuation.brand.model.SelectCarModelActivity;
import com.prinenix.ui.home.valuation.brand.search.SearchBrandActivity;
import com.prinenix.ui.home.valuation.brand.series.SelectCarSeriesActivity;
import com.prinenix.ui.home.valuation.list.ValuationListActivity;
import com.prinenix.ui.home.valuation.result.ValuationResultActivity;
import com.prinenix.ui.home.valuation.time.SelectTimeActivity;
import com.prinenix.ui.maintenance.MaintenanceActivity;
import com.prinenix.ui.maintenance.detail.MaintenanceDetailActivity;
import com.prinenix.ui.maintenance.list.MaintenanceListActivity;
import com.prinenix.ui.maintenance.pay.MaintenancePayActivity;
import com.prinenix.ui.maintenance.pay.MaintenancePayResultActivity;
import com.prinenix.ui.me.AgreementActivity;
import com.prinenix.ui.me.about.AboutActivity;
import com.prinenix.ui.me.feedback.FeedBackActivity;
import com.prinenix.ui.me.forget.ForgetPwdActivity;
import com.prinenix.ui.me.forget.ForgetPwdActivity2;
import com.prinenix.ui.me.forget.ForgetPwdActivity3;
import com.prinenix.ui.me.login.LoginActivity;
import com.prinenix.ui.me.login.LoginInputCodeActivity;
import com.prinenix.ui.me.register.RegisterActivity;
import com.prinenix.ui.me.register.RegisterActivity2;
import com.prinenix.ui.me.register.RegisterActivity3;
import com.prinenix.ui.me.service.ServiceActivity;
import com.prinenix.ui.mortgage.car.ApplySuccessActivity;
import com.prinenix.ui.mortgage.car.CarMortgageActivity;
import com.prinenix.ui.mortgage.list.MortgageDetailActivity;
import com.prinenix.ui.mortgage.list.MortgageListActivity;
import com.prinenix.ui.mortgage.priority.PriorityAuditActivity;
import com.prinenix.ui.mortgage.priority.PriorityAuditSuccessActivity;
import com.prinenix.ui.vin.VinActivity;
import com.prinenix.ui.vin.configure.VinConfigureActivity;
import com.prinenix.ui.vin.detail.VinDetailActivity;
import com.prinenix.ui.vin.list.VinListActivity;
import com.prinenix.ui.vin.pay.VinPayActivity;
import com.prinenix.ui.vin.pay.VinPayResultActivity;
import com.prinenix.ui.violation.ViolationActivity;
import com.prinenix.ui.violation.detai.ViolationDetailActivity;
import com.prinenix.ui.violation.list.ViolationListActivity;

import java.util.ArrayList;

/**
 * A holder of static methods with no fields besides the constant, so it is never instantiated.
 * Each method only builds and fires an Intent, and all reading of the extras happens in the target
 * screens. Adding a screen means adding an import, a method and any new KeyConstants keys here,
 * and reading those same keys in the target.
 */
public class Actions {
    /**
     * Every result-expecting launch in this class passes this same value, so a caller's
     * onActivityResult cannot tell which of these screens returned by request code alone. It must
     * rely on the returned data or on which screen it opened.
     */
    public static final int REQUEST_CODE = 666;

    /**
     * Opens the main screen with no extras, using the two-argument helper call that passes no
     * request code.
     */
    public static void startMainActivity(Activity from) {
        Intent intent = new Intent(from, MainActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 登录
     *
     * @param from
     */
    public static void startLoginActivity(Activity from) {
        // Login needs no input from the caller, so the Intent carries no extras.
        Intent intent = new Intent(from, LoginActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 注册第一步
     *
     * @param from
     */
    public static void startRegisterActivity(Activity from) {
        // First registration step starts empty; the phone number is gathered there and passed
        // forward by the next method.
        Intent intent = new Intent(from, RegisterActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 注册第二步
     *
     * @param from
     * @param mobile
     */
    public static void startRegisterActivity2(Activity from, String mobile) {
        Intent intent = new Intent(from, RegisterActivity2.class);
        // The phone number goes under KEY_PHONE, the same key the forgot-password and login-code
        // screens read. Any of these screens can therefore use one constant to recover it.
        intent.putExtra(KeyConstants.KEY_PHONE, mobile);
        Activities.startActivity(from, intent);
    }

    /**
     * 注册第三步
     *
     * @param from
     * @param mobile
     */
    public static void startRegisterActivity3(Activity from, String mobile, String code) {
        Intent intent = new Intent(from, RegisterActivity3.class);
        intent.putExtra(KeyConstants.KEY_PHONE, mobile);
        // Step three receives both values collected earlier, the phone under KEY_PHONE and the
        // code under KEY_CODE. The caller must already hold both before advancing.
        intent.putExtra(KeyConstants.KEY_CODE, code);
        Activities.startActivity(from, intent);
    }

    /**
     * 忘记密码第一步
     *
     * @param from
     */
    public static void startForgetPwdActivty(Activity from) {
        // Mirrors the registration flow: the first step takes no extras, and later steps
        // accumulate the phone and code.
        Intent intent = new Intent(from, ForgetPwdActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 忘记密码第二步
     *
     * @param from
     */
    public static void startForgetPwdActivty2(Activity from, String mobile) {
        Intent intent = new Intent(from, ForgetPwdActivity2.class);
        // Same KEY_PHONE key as the registration step two, so a receiving screen reads it the same
        // way.
        intent.putExtra(KeyConstants.KEY_PHONE, mobile);
        Activities.startActivity(from, intent);
    }

    /**
     * 忘记密码第三步
     *
     * @param from
     */
    public static void startForgetPwdActivty3(Activity from, String mobile, String code) {
        Intent intent = new Intent(from, ForgetPwdActivity3.class);
        intent.putExtra(KeyConstants.KEY_PHONE, mobile);
        // Same two keys, in the same order, as registration step three; only the target class
        // differs.
        intent.putExtra(KeyConstants.KEY_CODE, code);
        Activities.startActivity(from, intent);
    }

    /**
     * 登录输入验证码
     */
    public static void startLoginInputCodeActivity(Activity from, String mobile) {
        Intent intent = new Intent(from, LoginInputCodeActivity.class);
        // Carries only the phone number, under the shared KEY_PHONE key.
        intent.putExtra(KeyConstants.KEY_PHONE, mobile);
        Activities.startActivity(from, intent);
    }

    /**
     * 选择车款品牌
     *
     * @param from
     */
    public static void startSelectCarBrandActivity(Fragment from) {
        // Fragment variant: the context comes from getActivity(), so it must be called while the
        // fragment is attached. Calling Fragment.startActivityForResult sends the result back to
        // the fragment's own onActivityResult rather than only to its host activity.
        Intent intent = new Intent(from.getActivity(), SelectCarBrandActivity.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择车款品牌
     *
     * @param from
     */
    public static void startSelectCarBrandActivity(Activity from) {
        Intent intent = new Intent(from, SelectCarBrandActivity.class);
        // Activity variant calls startActivityForResult directly instead of going through the
        // Activities helper.
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Unlike the brand picker above, search is routed through the Activities helper, with the
     * shared REQUEST_CODE passed along.
     */
    public static void startSelectSearchActivity(Activity from) {
        Intent intent = new Intent(from, SearchBrandActivity.class);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }


    /**
     * 选择车系
     *
     * @param from
     * @param brand 品牌
     */
    public static void startSelectCarSeriesActivity(Activity from, Brand brand) {
        Intent intent = new Intent(from, SelectCarSeriesActivity.class);
        // The whole Brand bean is attached, so Brand must implement Parcelable or Serializable for
        // this putExtra overload to compile.
        intent.putExtra(KeyConstants.KEY_BRAND, brand);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 选择车型
     *
     * @param from
     * @param carSeries 车系
     */
    public static void startSelectCarModelActivity(Activity from, Brand brand, CarSeries carSeries) {
        Intent intent = new Intent(from, SelectCarModelActivity.class);
        // The model picker gets both the series and the brand that led to it, each under its own
        // key, so it can show or return both.
        intent.putExtra(KeyConstants.KEY_CAR_SERIES, carSeries);
        intent.putExtra(KeyConstants.KEY_BRAND, brand);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 选择首次上牌时间
     */
    public static void startSelectTimeActivity(Fragment from) {
        Intent intent = new Intent(from.getActivity(), SelectTimeActivity.class);
        // SelectTimeActivity is reused for two modes. Here KEY_IS_YEAR is true; the Activity
        // method below sends false. The flag is a boolean extra, so the receiver must read it with
        // a boolean getter.
        intent.putExtra(KeyConstants.KEY_IS_YEAR, true);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择首次上牌时间
     */
    public static void startSelectMonthActivity(Activity from) {
        Intent intent = new Intent(from, SelectTimeActivity.class);
        // Same target screen as the year picker but with KEY_IS_YEAR false, launched from an
        // Activity instead of a Fragment.
        intent.putExtra(KeyConstants.KEY_IS_YEAR, false);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 服务条款
     *
     * @param from
     */
    public static void startServiceActivity(Activity from) {
        Intent intent = new Intent(from, ServiceActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 意见反馈
     *
     * @param from
     */
    public static void startFeedBackActivity(Activity from) {
        Intent intent = new Intent(from, FeedBackActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 关于车估估
     *
     * @param from
     */
    public static void startAboutActivity(Activity from) {
        Intent intent = new Intent(from, AboutActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 选择工作城市
     *
     * @param from
     */
    public static void startSelectRegionActivity(Fragment from) {
        Intent intent = new Intent(from.getActivity(), SelectRegionActivity.class);
        // Fragment variant of the region picker; like the brand picker, the result is delivered to
        // the fragment because Fragment.startActivityForResult is used.
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择工作城市
     *
     * @param from
     */
    public static void startSelectRegionActivity(Activity from) {
        // Activity variant with the same target and the same request code.
        Intent intent = new Intent(from, SelectRegionActivity.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 估价结果
     *
     * @param from
     * @param valuationResult
     */
    public static void startValutaionResultActivity(Fragment from,
                                                    ValuationResult valuationResult,
                                                    String firstRegTime,
                                                    double miles,
                                                    CarModel carModel,
                                                    Brand brand,
                                                    CarSeries carSeries,
                                                    City city,
                                                    Province province
    ) {
        // Entry from a fragment right after a valuation: the full ValuationResult object travels
        // under KEY_VALUATIONRESULT, along with every input that produced it.
        Intent intent = new Intent(from.getActivity(), ValuationResultActivity.class);
        intent.putExtra(KeyConstants.KEY_VALUATIONRESULT, valuationResult);
        intent.putExtra(KeyConstants.KEY_CAR_MODEL, carModel);
        intent.putExtra(KeyConstants.KEY_CAR_SERIES, carSeries);
        intent.putExtra(KeyConstants.KEY_BRAND, brand);
        intent.putExtra(KeyConstants.KEY_CITY, city);
        intent.putExtra(KeyConstants.KEY_PROVINCE, province);
        intent.putExtra(KeyConstants.KEY_FIRSTREGTIME, firstRegTime);
        // miles is a double extra, so the receiver must read it with getDoubleExtra. A typed
        // Bundle getter for another type returns its default value instead of the stored number.
        intent.putExtra(KeyConstants.KEY_MILES, miles);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startValutaionResultActivityFromList(Activity from,
                                                            String valuationResultId,
                                                            String firstRegTime,
                                                            double miles,
                                                            CarModel carModel,
                                                            Brand brand,
                                                            CarSeries carSeries,
                                                            City city,
                                                            Province province
    ) {
        // Entry from the valuation list: only an id is passed, under KEY_VALUATIONRESULT_ID.
        // ValuationResultActivity therefore receives either the result object or its id, depending
        // on which method opened it.
        Intent intent = new Intent(from, ValuationResultActivity.class);
        intent.putExtra(KeyConstants.KEY_VALUATIONRESULT_ID, valuationResultId);
        intent.putExtra(KeyConstants.KEY_CAR_MODEL, carModel);
        intent.putExtra(KeyConstants.KEY_CAR_SERIES, carSeries);
        intent.putExtra(KeyConstants.KEY_BRAND, brand);
        intent.putExtra(KeyConstants.KEY_CITY, city);
        intent.putExtra(KeyConstants.KEY_PROVINCE, province);
        intent.putExtra(KeyConstants.KEY_FIRSTREGTIME, firstRegTime);
        intent.putExtra(KeyConstants.KEY_MILES, miles);
        from.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * 估价结果（我要卖车）
     *
     * @param from
     * @param brandName
     * @param brandId
     * @param carSeriesName
     * @param carSeriesId
     * @param carFullName
     * @param carModelId
     * @param cityName
     * @param cityId
     * @param provinceId
     * @param miles
     * @param firstRegTime
     * @param dealerSalePrice 车型平均价格
     */
    public static void startSellCarActivity(Activity from,
                                            String brandName,
                                            int brandId,
                                            String carSeriesName,
                                            int carSeriesId,
                                            String carFullName,
                                            int carModelId,
                                            String cityName,
                                            int cityId,
                                            int provinceId,
                                            double miles,
                                            String firstRegTime,
                                            String dealerSalePrice) {
        // Unlike the valuation screens, selling takes flat names and int ids instead of bean
        // objects. The receiver reads ids with an int getter and dealerSalePrice as a String.
        Intent intent = new Intent(from, SellCarActivity.class);
        intent.putExtra(KeyConstants.KEY_BRAND_NAME, brandName);
        intent.putExtra(KeyConstants.KEY_BRAND_ID, brandId);
        intent.putExtra(KeyConstants.KEY_CARSERIES_NAME, carSeriesName);
        intent.putExtra(KeyConstants.KEY_CARSERIES_ID, carSeriesId);
        intent.putExtra(KeyConstants.KEY_CAR_FULL_NAME, carFullName);
        intent.putExtra(KeyConstants.KEY_CAR_MODEL_ID, carModelId);
        intent.putExtra(KeyConstants.KEY_CITY_NAME, cityName);
        // City and province ids use KEY_CITY_ID and KEY_PROVINCE_ID; the mortgage screen below
        // uses the different constant KEY_CITYID for its city id.
        intent.putExtra(KeyConstants.KEY_CITY_ID, cityId);
        intent.putExtra(KeyConstants.KEY_PROVINCE_ID, provinceId);
        intent.putExtra(KeyConstants.KEY_MILES, miles);
        intent.putExtra(KeyConstants.KEY_FIRSTREGTIME, firstRegTime);
        intent.putExtra(KeyConstants.KEY_DEALERSALEPRICE, dealerSalePrice);

        Activities.startActivity(from, intent);
    }

    /**
     * 我要卖车。提交成功
     *
     * @param from
     */
    public static void startSellCarCommitSuccessActivity(Activity from) {
        Intent intent = new Intent(from, SellCarSuccessActivity.class);
        // The success screen is opened through the helper with REQUEST_CODE, so the selling screen
        // can react when it returns.
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 申请抵押贷款
     *
     * @param from
     * @param vehicleInfo
     * @param cityId
     * @param modelId
     * @param firstRegTime
     * @param miles
     */
    public static void startCarMortgageActivity(Activity from,
                                                ValuationResult.VehicleInfo vehicleInfo,
                                                int cityId,
                                                int modelId,
                                                String firstRegTime,
                                                double miles) {
        Intent intent = new Intent(from, CarMortgageActivity.class);
        // Only the VehicleInfo part of a valuation is passed, not the whole ValuationResult, so
        // that nested type must itself be Parcelable or Serializable.
        intent.putExtra(KeyConstants.KEY_VEHICLEINFO, vehicleInfo);
        // KEY_CITYID and KEY_MODELID differ from KEY_CITY_ID and KEY_CAR_MODEL_ID used elsewhere,
        // so CarMortgageActivity must read exactly these constants.
        intent.putExtra(KeyConstants.KEY_CITYID, cityId);
        intent.putExtra(KeyConstants.KEY_MODELID, modelId);
        intent.putExtra(KeyConstants.KEY_FIRSTREGTIME, firstRegTime);
        intent.putExtra(KeyConstants.KEY_MILES, miles);
        Activities.startActivity(from, intent);
    }

    /**
     * 申请成功
     *
     * @param from
     * @param mortgageId
     */
    public static void startApplySuccessActivity(Activity from, String mortgageId) {
        Intent intent = new Intent(from, ApplySuccessActivity.class);
        // The mortgage id is a String, carried forward so the success screen can refer to the
        // submitted application.
        intent.putExtra(KeyConstants.KEY_MORTGAGEID, mortgageId);
        Activities.startActivity(from, intent);
    }

    /**
     * 优先审核
     *
     * @param from
     * @param mortgageId
     */
    public static void startPriorityAuditActivity(Activity from, String mortgageId) {
        Intent intent = new Intent(from, PriorityAuditActivity.class);
        // Same KEY_MORTGAGEID key as the success screen, so the priority audit screen receives the
        // id the same way.
        intent.putExtra(KeyConstants.KEY_MORTGAGEID, mortgageId);
        Activities.startActivity(from, intent);
    }

    /**
     * 估价列表
     *
     * @param from
     */
    public static void startValuaionListActivity(Activity from) {
        // No extras; the list screen gets its entries on its own.
        Intent intent = new Intent(from, ValuationListActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 卖车列表
     *
     * @param from
     */
    public static void startSellCarListActivity(Activity from) {
        Intent intent = new Intent(from, SellCarListActivity.class);
        Activities.startActivity(from, intent);
    }


    /**
     * 车辆评估介绍
     *
     * @param from
     */
    public static void startEvaluateActivity(Activity from) {
        // Introduction screen for evaluation with no arguments.
        Intent intent = new Intent(from, EvaluateActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 抵押贷款列表
     *
     * @param from
     */
    public static void startMortgageActivity(Activity from) {
        // The method name says mortgage, but the target is the mortgage list screen.
        Intent intent = new Intent(from, MortgageListActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 贷款详情
     */
    public static void startMortgageDetailActivity(Activity from, Mortgage mortgage) {
        Intent intent = new Intent(from, MortgageDetailActivity.class);
        // The full Mortgage bean is passed, so the detail screen shows the data the list already
        // holds instead of receiving only an id.
        intent.putExtra(KeyConstants.KEY_MORTGAGE, mortgage);
        Activities.startActivity(from, intent);
    }

    /**
     * 拍照评估介绍
     */
    public static void startTakeMainActivity(Activity from) {
        // Photo evaluation intro, opened without extras or a request code.
        Intent intent = new Intent(from, TakeMainActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 拍照
     *
     * @param from
     * @param images
     * @param position
     * @param isPriority
     */
    public static void startCameraActivity(Activity from, ArrayList<Image> images, int position, boolean isPriority) {
        Intent intent = new Intent(from, CameraActivity.class);
        // The image list is serialised to a JSON string by JsonUtils instead of being put as a
        // list, so CameraActivity must parse KEY_IMAGE_JSON back into Image objects.
        intent.putExtra(KeyConstants.KEY_IMAGE_JSON, JsonUtils.shareJsonUtils().parseObj2Json(images));
        // The key is spelled "POSTION"; CameraActivity reads it through the same constant.
        intent.putExtra(KeyConstants.KEY_POSTION, position);
        // The boolean lets the camera screen tell the priority flow from the normal one; the
        // overload below always sends false.
        intent.putExtra(KeyConstants.KEY_IS_PRIORITY, isPriority);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * Convenience overload for the normal flow: startCameraActivity(from, images, 3) behaves
     * exactly like startCameraActivity(from, images, 3, false).
     */
    public static void startCameraActivity(Activity from, ArrayList<Image> images, int position) {
        startCameraActivity(from, images, position, false);
    }

    /**
     * 上传
     *
     * @param from
     * @param images
     */
    public static void startUploadImageActivity(Activity from, ArrayList<Image> images) {
        Intent intent = new Intent(from, UploadActivity.class);
        // Uses the same KEY_IMAGE_JSON key and the same JSON encoding as the camera screen, so
        // both screens decode images in one shared way.
        intent.putExtra(KeyConstants.KEY_IMAGE_JSON, JsonUtils.shareJsonUtils().parseObj2Json(images));
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 拍照评估添加成功
     */
    public static void startEvaluateAddSuccessActivity(Activity from) {
        // Success screen opened without a request code, so the caller gets no result back from it.
        Intent intent = new Intent(from, EvaluateAddSuccessActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 优先贷款审核提交成功
     */
    public static void startPriorityAuditSuccessActivity(Activity from) {
        // Shown after a priority audit is submitted; takes no arguments.
        Intent intent = new Intent(from, PriorityAuditSuccessActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 评估报告列表
     */
    public static void startEvaluateListActivity(Activity from) {
        // Report list with no extras.
        Intent intent = new Intent(from, EvaluateListActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 评估超时
     */
    public static void statEvaluateInvalidActivity(Activity from, String evaluateId) {
        // The invalid screen is opened without a request code, while the reject, report and pay
        // screens below pass REQUEST_CODE.
        Intent intent = new Intent(from, InvalidActivity.class);
        intent.putExtra(KeyConstants.KEY_EVALUATE_ID, evaluateId);
        Activities.startActivity(from, intent);
    }

    /**
     * 评估拒绝
     */
    public static void statEvaluateRejectActivity(Activity from, String evaluateId) {
        // Keyed by evaluation id and launched expecting a result, so the caller can act when the
        // reject screen closes.
        Intent intent = new Intent(from, RejectActivity.class);
        intent.putExtra(KeyConstants.KEY_EVALUATE_ID, evaluateId);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 评估报告
     */
    public static void statEvaluateReportActivity(Activity from, String evaluateId) {
        Intent intent = new Intent(from, EvaluateReportActivity.class);
        // Same KEY_EVALUATE_ID key as the other evaluation screens, so one id is passed through
        // the whole flow.
        intent.putExtra(KeyConstants.KEY_EVALUATE_ID, evaluateId);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 评估付费
     */
    public static void statEvaluatePayActivity(Activity from, String evaluateId, String orderNum) {
        Intent intent = new Intent(from, PayActivity.class);
        intent.putExtra(KeyConstants.KEY_EVALUATE_ID, evaluateId);
        // Payment needs both the evaluation id and the order number; both are Strings, so passing
        // them in the wrong order compiles without error.
        intent.putExtra(KeyConstants.KEY_ORDER_NUM, orderNum);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    /**
     * 评估付费成功
     */
    public static void startPaySuccessActivity(Activity from, String evaluateId) {
        Intent intent = new Intent(from, PaySuccessActivity.class);
        // Only the evaluation id is passed on; the order number is not forwarded to the success
        // screen.
        intent.putExtra(KeyConstants.KEY_EVALUATE_ID, evaluateId);
        Activities.startActivity(from, intent);
    }

    //协议
    public static void startAgreementActivity(Activity from) {
        // Agreement page with no arguments.
        Intent intent = new Intent(from, AgreementActivity.class);
        Activities.startActivity(from, intent);
    }

    /**
     * 违章查询介绍
     */
    public static void startViolationActivity(Activity from) {
        Intent intent = new Intent(from, ViolationActivity.class);
        // Violation intro with no extras.
        Activities.startActivity(from, intent);
    }

    /**
     * 违章查询列表
     */
    public static void startViolationListActivity(Activity from) {
        Intent intent = new Intent(from, ViolationListActivity.class);
        // Violation list with no extras.
        Activities.startActivity(from, intent);
    }

    /**
     * 违章查询详情
     */
    public static void startViolationDetailActivity(Activity from, String violationId) {
        Intent intent = new Intent(from, ViolationDetailActivity.class);
        // The violation id is the only extra the detail screen receives.
        intent.putExtra(KeyConstants.KEY_VIOLATION_ID, violationId);
        Activities.startActivity(from, intent);
    }

    //事故报告介绍
    public static void startAccidentActivity(Activity from) {
        // Accident report intro with no arguments.
        Intent intent = new Intent(from, AccidentActivity.class);
        Activities.startActivity(from, intent);
    }

    //事故报告列表
    public static void startAccidentListActivity(Activity from) {
        // Accident report list with no arguments.
        Intent intent = new Intent(from, AccidentListActivity.class);
        Activities.startActivity(from, intent);
    }

    //事故报告详情
    public static void startAccidentDetailActivity(Activity from, String accidentId) {
        Intent intent = new Intent(from, AccidentDetailActivity.class);
        // The accident id is stored under KEY_ACCIDENT_DETAIL, not a key named for an id, so the
        // detail screen must read that constant.
        intent.putExtra(KeyConstants.KEY_ACCIDENT_DETAIL, accidentId);
        Activities.startActivity(from, intent);
    }

    //事故报告付费
    public static void statAccidentPayActivity(Activity from, String vin, String orderNum) {
        Intent intent = new Intent(from, AccidentPayActivity.class);
        // The accident payment gets the VIN and the order number; both are Strings.
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        intent.putExtra(KeyConstants.KEY_ORDER_NUM, orderNum);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    //事故报告付费成功
    public static void statAccidentPaySuccessActivity(Activity from, String orderNum) {
        Intent intent = new Intent(from, AccidentPayResultActivity.class);
        // The result screen receives only the order number and is launched with REQUEST_CODE, so
        // the payment screen can act on its return.
        intent.putExtra(KeyConstants.KEY_ORDER_NUM, orderNum);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    //车辆维修介绍
    public static void startMaintenanceActivity(Activity from) {
        // Maintenance intro with no arguments.
        Intent intent = new Intent(from, MaintenanceActivity.class);
        Activities.startActivity(from, intent);
    }

    //车辆维修列表
    public static void startMaintenanceListActivity(Activity from) {
        // Maintenance list with no arguments.
        Intent intent = new Intent(from, MaintenanceListActivity.class);
        Activities.startActivity(from, intent);
    }

    //车辆维修详情
    public static void startMaintenanceDetailActivity(Activity from, String maintenanceId) {
        Intent intent = new Intent(from, MaintenanceDetailActivity.class);
        // The maintenance id is passed under KEY_MAINTENANCE_ID.
        intent.putExtra(KeyConstants.KEY_MAINTENANCE_ID, maintenanceId);
        Activities.startActivity(from, intent);
    }

    //车辆维修付费
    public static void statMaintenancePayActivity(Activity from, String vin, String orderNum) {
        Intent intent = new Intent(from, MaintenancePayActivity.class);
        // Same key pair and order as the accident payment, the VIN and then the order number,
        // aimed at the maintenance payment screen.
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        intent.putExtra(KeyConstants.KEY_ORDER_NUM, orderNum);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    //车辆维修付费成功
    public static void statMaintenancePaySuccessActivity(Activity from, String orderNum) {
        Intent intent = new Intent(from, MaintenancePayResultActivity.class);
        // Like the accident result screen, only the order number is passed, with REQUEST_CODE.
        intent.putExtra(KeyConstants.KEY_ORDER_NUM, orderNum);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }


    //VIN查询介绍
    public static void startVinActivity(Activity from) {
        // VIN query intro with no arguments.
        Intent intent = new Intent(from, VinActivity.class);
        Activities.startActivity(from, intent);
    }

    //VIN查询列表
    public static void startVinListActivity(Activity from) {
        // VIN query list with no arguments.
        Intent intent = new Intent(from, VinListActivity.class);
        Activities.startActivity(from, intent);
    }

    //VIN查询详情
    public static void startVinDetailActivity(Activity from, String vinId, String vin) {
        Intent intent = new Intent(from, VinDetailActivity.class);
        // The detail screen gets both the VIN record id and the VIN itself. The parameter order
        // here is vinId then vin.
        intent.putExtra(KeyConstants.KEY_VIN_ID, vinId);
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        Activities.startActivity(from, intent);
    }

    //VIN查询付费
    public static void statVinPayActivity(Activity from, String vin, String vinId) {
        Intent intent = new Intent(from, VinPayActivity.class);
        // The parameter order here is vin then vinId, the reverse of the detail and result
        // methods. Both are Strings, so a swapped call still compiles.
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        intent.putExtra(KeyConstants.KEY_VIN_ID, vinId);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    //VIN查询付费成功
    public static void statVinPaySuccessActivity(Activity from, String vinId, String vin) {
        Intent intent = new Intent(from, VinPayResultActivity.class);
        // Back to vinId-then-vin order in the signature, while the extras are stored under the
        // same two keys as the payment screen.
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        intent.putExtra(KeyConstants.KEY_VIN_ID, vinId);
        Activities.startActivity(from, intent, REQUEST_CODE);
    }

    //配置
    public static void startVinConfigActivity(Activity from, String vinId, String vin) {
        Intent intent = new Intent(from, VinConfigureActivity.class);
        // The configuration screen takes the same two values as the detail screen, in the same
        // vinId-then-vin order.
        intent.putExtra(KeyConstants.KEY_VIN_ID, vinId);
        intent.putExtra(KeyConstants.KEY_VIN, vin);
        Activities.startActivity(from, intent);
    }
}
