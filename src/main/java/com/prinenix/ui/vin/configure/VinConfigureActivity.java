/*
 * Shows the configurations returned for one VIN record and lets the user pick options and a car
 * model before submitting. onInitReady reads the record id and VIN from the intent and loads the
 * list through VinConfigModel. It then builds three sections: optional features and interior
 * options from the first entry's has and diff lists, and one row per entry for car models. Click
 * listeners record choices in shared maps and fields. onViewClicked checks these choices, flattens
 * them into VinDiff pairs and submits them; a successful submit opens the detail screen and
 * finishes with a result code.
 */
package com.prinenix.ui.vin.configure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.VinConfig;
import com.prinenix.bean.VinDiff;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.WrapLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIN码定车型
 */
public class VinConfigureActivity extends StateActivity {

    @BindView(R.id.wly_has)
    WrapLayout mWlyHas;
    @BindView(R.id.ll_diff_parent)
    LinearLayout mLlDiffParent;
    @BindView(R.id.ll_car_model)
    LinearLayout mLlCarModel;
    @BindView(R.id.fl_diff)
    LinearLayout mFlDiff;
    @BindView(R.id.fl_has)
    LinearLayout mFlHas;
    @BindView(R.id.btn_query)
    Button mBtnQuery;


    /**
     * Both are read once from the intent. mId goes to both requests and to the detail screen; mVin
     * goes only to the detail screen.
     */
    private String mId;
    private String mVin;

    private VinConfigModel mVinConfigModel;

    /**
     * Holds the loaded list for the checks in onViewClicked; it stays null until the load
     * succeeds.
     */
    private List<VinConfig> mVinConfigs;
    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The progress state stays up until the callback calls showContent or showEmpty.
        showProgress();
        mId = getIntent().getStringExtra(KeyConstants.KEY_VIN_ID);
        mVin =  getIntent().getStringExtra(KeyConstants.KEY_VIN);
        mVinConfigModel = newModel(VinConfigModel.class);
        mVinConfigModel.requestVinConfig(mId).observe(this, new OnLiveObserver<List<VinConfig>>() {
            @Override
            public void onSuccess(List<VinConfig> data) {
                mVinConfigs = data;
                initHasData(data);
                initCarModel(data);
                initDiffData(data);
                showContent();
            }

            @Override
            public void onFail(int code, String msg) {
                showEmpty(msg);
            }
        });
    }

    /**
     * 选中的配置数据
     */
    private LinkedHashMap<String,String> mSelectVinHas = new LinkedHashMap<>();
    /**
     * Holds at most one value per diff key. Both maps keep insertion order, and a removed and
     * re-chosen key moves to the end; this order becomes the order of the submitted list.
     */
    private LinkedHashMap<String,String> mSelectVinDiff = new LinkedHashMap<>();
    /**
     * 选中的车型id，-1表示未选择
     */
    private int mSelectModelId = -1;
    /**
     * 锁存选中的view
     */
    private HashMap<String,TextView> mSelectTextView = new HashMap<>();

    /**
     * 选中的车
     */
    private TextView mLastSelectCarModel = null;

    /**
     * 爱车配置
     */
    public void initHasData(List<VinConfig> data){
        // Only the first entry's has list is used. A null list hides the section, while an empty
        // list leaves the section shown with no chips.
        if(data == null || data.size() <= 0 || data.get(0).getHas() == null){
            mFlHas.setVisibility(View.GONE);
            return;
        }

        List<VinConfig.HasBean> list = data.get(0).getHas();


        for (final VinConfig.HasBean hasBean : list) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vin_has,null);
            final TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(hasBean.getKey());

            mWlyHas.addView(view);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multi-select toggle. The map is updated from the state before the flip, so a
                    // first tap adds key → value and a second tap removes the key.
                    if (tvName.isSelected()) {
                        if (mSelectVinHas.containsKey(hasBean.getKey())) {
                            mSelectVinHas.remove(hasBean.getKey());
                        }
                    } else {
                        mSelectVinHas.put(hasBean.getKey(), hasBean.getValue());
                    }
                    tvName.setSelected(!tvName.isSelected());
                }
            });
        }

    }


    /**
     * 内饰配置
     */

    public void initDiffData(List<VinConfig> data){
        // Unlike the has section, an empty diff list also hides this section.
        if(data == null || data.size() <= 0 || data.get(0).getDiff() == null
                || data.get(0).getDiff().size() <= 0){
            mFlDiff.setVisibility(View.GONE);
            return;
        }

        // Groups values by key. The keys come from the first entry, in its order, and each key
        // collects the distinct values that every entry has for it. For example, entries A {seat:
        // cloth} and B {seat: leather, trim: wood} give seat → [cloth, leather]; trim is dropped
        // because the first entry lacks it.
        LinkedHashMap<String,List<String>> map = new LinkedHashMap();

        for (VinConfig.DiffBean diffBean : data.get(0).getDiff()) {
            List<String> values = new ArrayList<>();

            for (VinConfig vinConfig : data) {
                for (VinConfig.DiffBean itemDiff : vinConfig.getDiff()) {
                    if(itemDiff.getKey().equals(diffBean.getKey())){
                        if(!values.contains(itemDiff.getValue())){
                            values.add(itemDiff.getValue());
                        }
                    }
                }
            }

            map.put(diffBean.getKey(),values);
        }


        for (final Map.Entry<String, List<String>> entry : map.entrySet()) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vin_diff,null);
            TextView tvName = view.findViewById(R.id.tv_name);
            WrapLayout wlyDiff = view.findViewById(R.id.wly_diff);

            tvName.setText(entry.getKey());

            for (final  String value : entry.getValue()) {
                View valueView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vin_diff_child,null);
                final TextView tvValue = valueView.findViewById(R.id.tv_name);
                tvValue.setText(value);

                wlyDiff.addView(valueView);

                // One choice per key. Choosing a value unselects the TextView latched for that key
                // and latches this one. Tapping the chosen value again removes the key, which
                // leaves that row with no selection.
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(tvValue.isSelected()){
                            if(mSelectVinDiff.containsKey(entry.getKey())){
                                mSelectVinDiff.remove(entry.getKey());
                            }
                        }else {
                            mSelectVinDiff.put(entry.getKey(), value);
                            if(mSelectTextView.containsKey(entry.getKey())){
                                mSelectTextView.get(entry.getKey()).setSelected(false);
                            }

                            mSelectTextView.put(entry.getKey(),tvValue);
                        }
                        // The flip comes last, after any earlier choice was cleared, so at most
                        // one value per key stays highlighted.
                        tvValue.setSelected(!tvValue.isSelected());
                    }
                });
            }

            // Each key becomes one row with its own WrapLayout of values.
            mLlDiffParent.addView(view);
        }
    }


    /**
     * 车型配置
     */
    public void initCarModel(List<VinConfig> data){
        // Adds one row per entry, unlike the other two sections, which read only the first entry.
        for (final VinConfig vinConfig : data) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vin_carinfo,null);
            final TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(vinConfig.getName());

            mLlCarModel.addView(view);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One choice across all models. A different earlier pick is unselected, then
                    // this one toggles. Tapping the chosen model again clears it and resets
                    // mSelectModelId to -1, which onViewClicked treats as no choice.
                    if(mLastSelectCarModel != null){
                        if(tvName != mLastSelectCarModel){
                            mLastSelectCarModel.setSelected(false);
                        }
                    }

                    tvName.setSelected(!tvName.isSelected());
                    if(tvName.isSelected()){
                        mSelectModelId = vinConfig.getModelid();
                        mLastSelectCarModel = tvName;
                    }else {
                        mSelectModelId = -1;
                    }

                }
            });

        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vin_configure;
    }

    @Override
    public String getToolBarTitle() {
        return "VIN码定车型";
    }


    @OnClick(R.id.btn_query)
    public void onViewClicked() {
        // This check applies only when the first entry offers has items; at least one of them must
        // be chosen.
        if (mVinConfigs != null && mVinConfigs.size() > 0 && mVinConfigs.get(0).getHas() != null
                && mVinConfigs.get(0).getHas().size() != 0 && mSelectVinHas.size() == 0) {
            ToastUtils.show("请选择爱车配置");
            return;
        }

        if(mVinConfigs != null && mVinConfigs.size() > 0 && mVinConfigs.get(0).getDiff() != null
                && mVinConfigs.get(0).getDiff().size() != 0){
            if(mSelectVinDiff.size() == 0){
                ToastUtils.show("请选择内饰配置");
                return;
            }

            // Every diff key needs a value. With keys seat and trim, choosing only seat gives 1 !=
            // 2, and the method stops here.
            if(mSelectVinDiff.size() != mVinConfigs.get(0).getDiff().size()){
                ToastUtils.show("请选择内饰配置");
                return;
            }
        }

        if(mSelectModelId == -1){
            ToastUtils.show("请选择你的车型");
            return;
        }
        // Has pairs come first, then diff pairs, each in its map's insertion order.
        List<VinDiff> list = new ArrayList<>();

        for (Map.Entry<String,String> entry : mSelectVinHas.entrySet()) {
            VinDiff vinDiff = new VinDiff();
            vinDiff.setKey(entry.getKey());
            vinDiff.setValue(entry.getValue());
            list.add(vinDiff);
        }

        for (Map.Entry<String,String> entry : mSelectVinDiff.entrySet()) {
            VinDiff vinDiff = new VinDiff();
            vinDiff.setKey(entry.getKey());
            vinDiff.setValue(entry.getValue());
            list.add(vinDiff);
        }

        // The observer handles only success. The submit LiveData receives nothing when the request
        // fails.
        mVinConfigModel.requestSubmitVinConfig(getActivity(),mId,mSelectModelId,list)
                .observe(this,mOnHttpResultObserver);
    }

    OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult httpResult) {
            ToastUtils.show("查询成功");
            //跳转到vin定配明细页面
            Actions.startVinDetailActivity(getActivity(),mId,mVin);
            // setResult is called before finish so the caller receives
            // RESULT_CODE_VIN_CONFIG_SUCCESS. The detail screen was started just before, so it
            // opens as this one closes.
            getActivity().setResult(KeyConstants.RESULT_CODE_VIN_CONFIG_SUCCESS);
            getActivity().finish();

        }
    };
}
