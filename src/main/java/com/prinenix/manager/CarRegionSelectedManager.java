/*
 * Fetches a list of CarRegion entries as soon as it is constructed, choosing one of two service
 * endpoints by the isViolation flag, and reports the first entry's name, or null, through
 * OnProvinceShortCallBack. Later, showSelectedRegionDialog shows the list held at that moment as
 * an eight-column grid in a full-width dialog at the bottom of the screen. The request
 * subscription and the dialog are kept in fields so that onDestroy can cancel one and close the
 * other. A dialog opened before a successful reply shows an empty grid.
 */
package com.prinenix.manager;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.TransformUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.api.Api;
import com.prinenix.bean.CarRegion;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 车牌省份简称选择: loads the province abbreviations (the violation query has its own list) and
 * shows them in a dialog.
 */
public class CarRegionSelectedManager {

    private OnProvinceShortCallBack mOnProvinceShortCallBack;
    /**
     * Starts empty and is replaced, not filled, on a successful reply, so an adapter made earlier
     * keeps pointing at the old empty list.
     */
    private List<CarRegion> mCarRegions = new ArrayList<>();
    private Subscription mSubscription;
    private Dialog mDialog;

    /**
     * @param isViolation true: the list for the violation query
     */
    public CarRegionSelectedManager(Activity activity, OnProvinceShortCallBack callBack, boolean isViolation) {
        mOnProvinceShortCallBack = callBack;
        // The request starts here, so onResult can arrive at any time after the constructor
        // returns.
        requestProvinceShorts(isViolation);
    }

    private void requestProvinceShorts(boolean isViolation) {
        Observable<HttpResult<List<CarRegion>>> observable = isViolation
                ? Api.getInstance().getPrinenixServiceApi().requestProvinceShortsForViolation()
                : Api.getInstance().getPrinenixServiceApi().requestProvinceShorts();
        // TransformUtils.defaultSchedulers picks the threads for the request, and the subscription
        // is kept so that onDestroy can cancel it.
        mSubscription = observable.compose(TransformUtils.<HttpResult<List<CarRegion>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResult<List<CarRegion>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports null, the same as an unsuccessful or empty
                        // reply, so the callback cannot tell these cases apart.
                        mOnProvinceShortCallBack.onResult(null);
                    }

                    @Override
                    public void onNext(HttpResult<List<CarRegion>> result) {
                        // The first abbreviation is the default one.
                        if (result != null && result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                            mCarRegions = result.getData();
                            // For example, a reply with three entries reports the first entry's
                            // name and keeps all three for the dialog.
                            mOnProvinceShortCallBack.onResult(mCarRegions.get(0).getName());
                        } else {
                            mOnProvinceShortCallBack.onResult(null);
                        }
                    }
                });
    }

    /**
     * 显示省份简称选择框; the dialog closes after a tap.
     *
     * @param listener gets the tapped position; the adapter's data are CarRegion
     */
    public void showSelectedRegionDialog(Activity activity, final BaseQuickAdapter.OnItemClickListener listener) {
        mDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_car_region, null);
        mDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the content to the full screen width in pixels, and the bottom gravity set below
        // places the window on the screen's lower edge.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // With eight columns, 31 entries fill four rows: three full rows of eight and a last row
        // of seven.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 8));
        BaseQuickAdapter<CarRegion, BaseViewHolder> adapter = new BaseQuickAdapter<CarRegion, BaseViewHolder>(R.layout.adapter_item_car_region, mCarRegions) {
            @Override
            protected void convert(BaseViewHolder helper, CarRegion item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller's listener runs first, with a position into the held list, and the
                // dialog is dismissed after it returns.
                listener.onItemClick(adapter, view, position);
                mDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        mDialog.show();
    }

    /**
     * Each step checks its own state, so this call also works when the request has already
     * finished or no dialog was ever shown.
     */
    public void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnProvinceShortCallBack {
        void onResult(String name);
    }
}
