/*
 * Shows past valuation records as a paged list. onInitReady builds the adapter and asks for the
 * first page. requestData reuses one observer and asks ValuationListModel for the page at
 * mPageIndex with mPageSize rows. onDisplayResponse appends the rows and compares the server total
 * with the rows held to decide whether more pages exist. Scrolling to the end requests the next
 * page after a short delay. Tapping a record rebuilds brand, series, model, city and province
 * objects from its fields and opens the valuation result screen.
 */
package com.prinenix.ui.home.valuation.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.talmeno.common.base.PagingActivity;
import cn.talmeno.common.utils.LoadType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarModel;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.City;
import com.prinenix.bean.CommonList;
import com.prinenix.bean.Province;
import com.prinenix.bean.ValuationResult;
import com.prinenix.utils.Actions;
import com.prinenix.widget.CustomLoadMoreView;

/**
 * @description: 查看估价记录列表
 * -----------------------------------------------------------------
 */
public class ValuationListActivity extends PagingActivity<CommonList<ValuationResult.VehicleInfo>> implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 声明控件
     **/
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;    /*RecycleView*/

    private OnLiveObserver<CommonList<ValuationResult.VehicleInfo>> mOnLiveObserver;   /*获取数据的观察者*/
    private ValuationListModel mValuationListModel;   /*获取数据的viewModel*/
    private ValuationListAdapter mValuationListAdapter;   /*适配器*/

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "估值记录";
    }


    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        initAdapter();
        requestData(LoadType.New);
    }

    public void initAdapter() {
        // The adapter is built only once, but setAdapter below runs on every call.
        if (mValuationListAdapter == null) {
            mValuationListAdapter = new ValuationListAdapter(null);
            mValuationListAdapter.openLoadAnimation();
            // Registers this activity so that onLoadMoreRequested runs when the list is scrolled
            // to its end.
            mValuationListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            mValuationListAdapter.setLoadMoreView(new CustomLoadMoreView());
            mValuationListAdapter.setEnableLoadMore(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            // 点击单条记录跳转到估值结果界面
            mValuationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ValuationResult.VehicleInfo vehicleInfo = mValuationListAdapter.getData().get(position);

                    // The licence plate date is passed on as the first registration time.
                    String firstRegTime = vehicleInfo.getLicensePlateDate();

                    CarModel carModel = new CarModel();
                    carModel.setId(vehicleInfo.getModelId());
                    carModel.setName(vehicleInfo.getModel());
                    carModel.setFullname(vehicleInfo.getFullName());

                    Brand brand = new Brand();
                    brand.setId(vehicleInfo.getBrandId());
                    brand.setName(vehicleInfo.getBrand());

                    CarSeries carSeries = new CarSeries();
                    carSeries.setId(vehicleInfo.getSeriesId());
                    carSeries.setName(vehicleInfo.getSeries());

                    City city = new City();
                    city.setId(vehicleInfo.getAreaId());
                    city.setCityName(vehicleInfo.getCity());

                    Province province = new Province();
                    // Only the province id is set from the record. No province name is given.
                    province.setId(vehicleInfo.getProvinceId());

                    // Mileage must parse as a number: "3.5" becomes 3.5, while null or non-numeric
                    // text makes parseDouble throw.
                    Actions.startValutaionResultActivityFromList(getActivity(), vehicleInfo.getId(),
                            firstRegTime, Double.parseDouble(vehicleInfo.getMileage()), carModel, brand,
                            carSeries, city, province);
                }
            });

        }
        mRecyclerView.setAdapter(mValuationListAdapter);
    }

    @Override
    protected boolean hasData() {
        // mHasData becomes true once any page with rows has been shown.
        return mHasData;
    }

    @Override
    protected void requestData(LoadType loadType) {
        super.requestData(loadType);
        if (mValuationListModel == null) {
            mValuationListModel = newModel(ValuationListModel.class);
        }

        // A single observer is kept. LiveData ignores a repeated observe call with the same
        // observer and owner, so each result reaches it only once.
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<CommonList<ValuationResult.VehicleInfo>>(loadType) {

                @Override
                public void onFail(int code, String message) {
                    // getLoadType reads the type stored by the latest requestData call, so a
                    // response is handled as either a first load or a further page.
                    onDisposeError(getLoadType(), message);
                }

                @Override
                public void onSuccess(CommonList<ValuationResult.VehicleInfo> carList) {
                    onDisplayResponse(getLoadType(), carList);
                }
            };
        } else {
            mOnLiveObserver.setLoadType(loadType);
        }
        // The page index and size come from the paging base class and are not changed in this
        // activity.
        mValuationListModel.getValuationDatas(mPageIndex, mPageSize).observe(this, mOnLiveObserver);
    }

    @Override
    protected void onDisplayResponse(LoadType loadType, CommonList<ValuationResult.VehicleInfo> valuationlist) {
        super.onDisplayResponse(loadType, valuationlist);
        if (loadType == LoadType.New) {
            // On a first load with no rows, the empty state is shown and nothing is added.
            if (valuationlist == null || valuationlist.getRows() == null || valuationlist.getRows().size() == 0) {
                showEmpty("没有估值记录");
                return;
            }
        } else if (valuationlist == null || valuationlist.getRows() == null || valuationlist.getRows().size() == 0) {
            // On a further page with no rows, paging stops and nothing is added.
            mHasMore = false;
            mValuationListAdapter.setEnableLoadMore(false);
            return;
        }
        mHasData = true;
        // 显示列表
        showContent();
        mValuationListAdapter.addData(valuationlist.getRows());

        // 对RecycleView做分页处理（根据条目总数）
        if (valuationlist.getTotal() <= mValuationListAdapter.getData().size()) {
            mHasMore = false;
            mValuationListAdapter.setEnableLoadMore(false);
        } else {
            mValuationListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {    /*上拉加载事件*/
        // The next page is requested 500 ms after the end of the list is reached.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(LoadType.More);
            }
        }, 500);
    }

}
