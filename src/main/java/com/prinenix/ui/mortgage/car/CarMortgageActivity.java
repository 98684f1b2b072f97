/*
 * Lists finance plans page by page for a valued car and submits a mortgage application for the
 * plan the user selects. The intent supplies the car details, city, model, first registration time
 * and mileage. At start the screen builds the adapter and its header, then loads the first page
 * and the mortgage price estimate in parallel through one shared CarMortgageModel. Applying
 * requires a login, a selected plan and a price estimate that has already arrived. On success it
 * opens ApplySuccessActivity and finishes.
 */
package com.prinenix.ui.mortgage.car;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.PagingActivity;
import cn.talmeno.common.utils.LoadType;
import cn.talmeno.common.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Financeplan;
import com.prinenix.bean.MortgagePrice;
import com.prinenix.bean.UserInfo;
import com.prinenix.bean.ValuationResult;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.CustomLoadMoreView;

public class CarMortgageActivity extends PagingActivity<CommonList<Financeplan>> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_apply)
    Button mBtnApply;

    private FinanceplanAdapter mFinanceplanAdapter;
    /**
     * Created on the first requestData call and reused for later pages. Only its load type changes
     * between requests.
     */
    private OnLiveObserver<CommonList<Financeplan>> mOnLiveObserver;
    private CarMortgageModel mCarMortgageModel;
    private ValuationResult.VehicleInfo mVehicleInfo;
    /**
     * Stays null until the price request succeeds. apply refuses to submit while it is null.
     */
    private MortgagePrice mMortgagePrice;
    private String mFirstregtime;
    private int mCityId;
    private int mModelId;
    private double mMiles;
    /**
     * 申请抵押贷
     */
    public OnLiveObserver<String> mOnHttpResultObserver = new OnLiveObserver<String>() {
        @Override
        public void onFail(int errorCode, String errorMsg) {
            ToastUtils.show(errorMsg);
        }

        @Override
        public void onSuccess(String mortgageId) {
            ToastUtils.show("申请成功");
            Actions.startApplySuccessActivity(getActivity(), mortgageId);
            finish();
        }
    };

    /**
     * 获取用户估值
     */
    public OnLiveObserver mMortgagePriceLive = new OnLiveObserver<MortgagePrice>() {
        @Override
        public void onFail(int errorCode, String errorMsg) {
            // The error message replaces the price text in the header.
            mTvMortgagePrice.setText(errorMsg);
        }

        @Override
        public void onSuccess(MortgagePrice mortgagePrice) {
            mMortgagePrice = mortgagePrice;
            // The price is shown in units of 万. For example, 8.5 is displayed as "8.5万".
            mTvMortgagePrice.setText(String.valueOf(mortgagePrice.getMortgagePrice()) + "万");
        }
    };
    /**
     * These header views are not bound by ButterKnife. initHeaderView assigns them, so they are
     * null until the adapter has been set up.
     */
    ImageView mImgCar;
    TextView mTvCarName;
    TextView mTvCarKm;
    TextView mTvCarTime;
    TextView mTvEmission;
    TextView mTvCity;
    TextView mTvNewCarPrice;
    TextView mTvMortgagePrice;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mVehicleInfo = (ValuationResult.VehicleInfo) getIntent().getSerializableExtra(KeyConstants.KEY_VEHICLEINFO);
        // A missing city or model id defaults to -1, and missing mileage also defaults to -1.
        // These values are sent to the server as they are.
        mCityId = getIntent().getIntExtra(KeyConstants.KEY_CITYID, -1);
        mModelId = getIntent().getIntExtra(KeyConstants.KEY_MODELID, -1);
        mFirstregtime = getIntent().getStringExtra(KeyConstants.KEY_FIRSTREGTIME);
        mMiles = getIntent().getDoubleExtra(KeyConstants.KEY_MILES, -1);
        // The adapter must exist before the first response arrives, because onDisplayResponse uses
        // it without a null check.
        initAdapter();
        requestData(LoadType.New);
        requestMortgagePrice();

    }

    /**
     * 初始化adapter
     */
    public void initAdapter() {
        // The guard keeps one adapter and its listeners if this method runs again. The header is
        // still added on each call, so repeated calls would stack headers.
        if (mFinanceplanAdapter == null) {
            mFinanceplanAdapter = new FinanceplanAdapter(null);
            mFinanceplanAdapter.openLoadAnimation();
            mFinanceplanAdapter.setOnLoadMoreListener(this, mRecyclerView);
            CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
            // 设置加载更多View
            mFinanceplanAdapter.setLoadMoreView(customLoadMoreView);
            mFinanceplanAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // 设置点击事件
            mFinanceplanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reached through the img_help click registered in FinanceplanAdapter.convert.
                    // It opens the plan's detail dialog without changing the selection.
                    Financeplan financeplan = mFinanceplanAdapter.getData().get(position);
                    showDialog(financeplan);
                }
            });
        }
        mRecyclerView.setAdapter(mFinanceplanAdapter);
        // 添加头部View
        mFinanceplanAdapter.addHeaderView(initHeaderView());
    }

    /**
     * 初始化头部
     */
    public View initHeaderView() {
        // Inflated without a parent because the adapter attaches it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_car_mortgage, null);
        mImgCar = view.findViewById(R.id.img_car);
        mTvCarName = view.findViewById(R.id.tv_car_name);
        mTvCarKm = view.findViewById(R.id.tv_car_km);
        mTvCarTime = view.findViewById(R.id.tv_car_time);
        mTvEmission = view.findViewById(R.id.tv_emission);
        mTvCity = view.findViewById(R.id.tv_city);
        mTvNewCarPrice = view.findViewById(R.id.tv_new_car_price);
        mTvMortgagePrice = view.findViewById(R.id.tv_mortgage_price);
        initCarInfo();
        return view;
    }

    /**
     * 初始化车的数据
     */
    public void initCarInfo() {
        // Without vehicle info the header keeps its layout defaults, and apply later dereferences
        // mVehicleInfo.
        if (mVehicleInfo == null) {
            return;
        }
        ValuationResult.VehicleInfo vehicleInfo = mVehicleInfo;
        mTvCarName.setText(vehicleInfo.getFullName());
        mTvCarKm.setText(String.format("%s万公里", vehicleInfo.getMileage()));
        mTvCarTime.setText(vehicleInfo.getLicensePlateDate());
        mTvEmission.setText(vehicleInfo.getStandard());   // 实际上是发动机排放标准
        mTvCity.setText(vehicleInfo.getCity());
        mTvNewCarPrice.setText(String.format("新车指导价: %s", vehicleInfo.getGuidingPrice()));
        // Glide is given the application context, so the image load is not tied to this activity's
        // lifecycle.
        Glide.with(App.getApplication()).load(vehicleInfo.getImg()).into(mImgCar);
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // apply runs only after checkLogin reports a logged-in user. A failed login just shows the
        // error message.
        UserManager.getInstance().checkLogin(this, new UserManager.OnCheckLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                apply();
            }

            @Override
            public void onLoginFail(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * 申请抵押贷款
     */
    public void apply() {
        if (mFinanceplanAdapter != null) {
            Financeplan financeplan = mFinanceplanAdapter.getSelectedFinanceplan();
            if (financeplan == null) {
                ToastUtils.show("请选择方案");
                return;
            }

            if (mMortgagePrice == null) {
                ToastUtils.show("预估价格还没有获取到,请稍后再试");
                return;
            }

            if (mCarMortgageModel == null) {
                mCarMortgageModel = newModel(CarMortgageModel.class);
            }

            // The guide price is sent without its unit. For example, "15.98万" becomes "15.98".
            String guidingPrice = mVehicleInfo.getGuidingPrice();
            if (guidingPrice.contains("万")) {
                guidingPrice = guidingPrice.replace("万", "");
            }

            // 提交申请
            mCarMortgageModel.requestMorgageApply(getActivity(), mCityId, mVehicleInfo.getCity(),
                    mVehicleInfo.getStandard(), financeplan.getId(), mVehicleInfo.getLicensePlateDate(),
                    mVehicleInfo.getFullName(), mVehicleInfo.getMileage(), mMortgagePrice.getMortgagePrice(),
                    guidingPrice, mVehicleInfo.getImg()).observe(this, mOnHttpResultObserver);

        }
    }

    /**
     * Used both for the first page (LoadType.New) and for later pages (LoadType.More). The
     * superclass is expected to move mPageIndex before this method reads it.
     */
    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        if (mCarMortgageModel == null) {
            mCarMortgageModel = newModel(CarMortgageModel.class);
        }
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<Financeplan>>(loadType) {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    onDisposeError(getLoadType(), errorMsg);
                }

                @Override
                public void onSuccess(CommonList<Financeplan> financeplanCommonList) {
                    onDisplayResponse(getLoadType(), financeplanCommonList);
                }
            };
        } else {
            // Observing the same LiveData again with this same observer is allowed. Updating its
            // load type lets the callbacks pass the current type to onDisplayResponse.
            mOnLiveObserver.setLoadType(loadType);
        }

        mCarMortgageModel.getFinnanceplans(mPageIndex, mPageSize, mCityId).observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType type, CommonList<Financeplan> financeplanCommonList) {
        super.onDisplayResponse(type, financeplanCommonList);
        // An empty first page switches the adapter to its empty view. An empty later page only
        // stops further loading.
        if (type == LoadType.New && (financeplanCommonList == null || (financeplanCommonList.getRows() == null)
                || (financeplanCommonList.getRows().size() == 0))) {   // 如果第一页没有数据，只显示空布局
            showContent();
            mFinanceplanAdapter.isUseEmpty(true);
            return;
        }
        if (financeplanCommonList == null || financeplanCommonList.getRows() == null
                || financeplanCommonList.getRows().size() == 0) {   // 后面的页没有数据，不再加载更多
            mHasMore = false;
            mFinanceplanAdapter.setEnableLoadMore(false);
            return;
        }

        mHasData = true;
        showContent();
        mFinanceplanAdapter.addData(financeplanCommonList.getRows());

        // 当前已加载的数据和总数据相同时禁止加载更多
        if (financeplanCommonList.getTotal() <= mFinanceplanAdapter.getData().size()) {
            mHasMore = false;
            mFinanceplanAdapter.setEnableLoadMore(false);
        } else {
            mFinanceplanAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested after a 500 ms delay on the activity's handler, not directly
        // inside the adapter's callback.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

    /**
     * 获取用户估值
     */
    public void requestMortgagePrice() {
        if (mCarMortgageModel == null) {
            mCarMortgageModel = newModel(CarMortgageModel.class);
        }
        // Runs in parallel with the plan list. apply checks mMortgagePrice because this request
        // may finish later.
        mCarMortgageModel.getMortgagePrice(mModelId, mCityId, mFirstregtime, mMiles).observe(this, mMortgagePriceLive);
    }

    @Override
    public int initPageSize() {
        return 10;
    }

    @Override
    protected boolean hasData() {
        return mHasData;
    }

    @Override
    public String getChildBarTitle() {
        return "有车想抵";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_mortgage;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    /**
     * 点击贷款详情弹出框
     */
    public void showDialog(Financeplan financeplan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_financeplan, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvFeatures = view.findViewById(R.id.tv_features);
        TextView tvAdvantage = view.findViewById(R.id.tv_advantage);
        Button btnClose = view.findViewById(R.id.btn_close);
        ImageView imgLogo = view.findViewById(R.id.img_logo);
        tvAdvantage.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvName.setText(financeplan.getPlanName());
        tvFeatures.setText(financeplan.getFeatures());
        tvAdvantage.setText(financeplan.getAdvantageV2());
        Glide.with(App.getApplication()).load(financeplan.getImgLarge()).into(imgLogo);
        final AlertDialog dlg = builder.create();
        dlg.show();
        // The content view is set after show() because the dialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        dlg.getWindow().setContentView(view);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg.dismiss();
            }
        });
    }
}
