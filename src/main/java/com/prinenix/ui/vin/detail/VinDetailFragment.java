/*
 * Shows one configuration group as a vertical list. VinDetailActivity builds each page with
 * newInstance, which stores the items in the fragment's arguments. onInitReady reads them back,
 * sets up a white list with a linear layout manager, and hands them to a VinDetailAdapter.
 */
package com.prinenix.ui.vin.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.talmeno.common.base.BaseFragment;

import com.prinenix.R;
import com.prinenix.bean.VinDetail;

import java.util.ArrayList;

public class VinDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Keeping the items in the arguments Bundle rather than in a field lets the system restore
     * them when it recreates the fragment.
     */
    public static VinDetailFragment newInstance(ArrayList<VinDetail.PzListBean.ItemBean> items) {
        VinDetailFragment fragment = new VinDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("datas", items);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The key must match the one used in newInstance.
        ArrayList<VinDetail.PzListBean.ItemBean> items = (ArrayList<VinDetail.PzListBean.ItemBean>) getArguments().getSerializable("datas");
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        VinDetailAdapter adapter = new VinDetailAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recycleview;
    }

    @Override
    protected void lazyInitData() {

    }
}
