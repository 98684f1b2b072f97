/*
 * Shows the not-evaluated details for one evaluation, whose id comes from the launching intent. It
 * first shows a progress state, then asks InvalidModel for the data. Through an OnLiveObserver it
 * either switches to an empty state or builds the adapter and the list. The child title bar is
 * enabled with a fixed title.
 */
package com.prinenix.ui.evaluate.invalid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Invalid;
import com.prinenix.utils.KeyConstants;

public class InvalidActivity extends StateActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private InvalidAdapter mInvalidAdapter;
    private InvalidModel mInvalidModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invalid;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        showProgress();

        // The model is created once per activity instance, and a repeated onInitReady reuses it.
        if (mInvalidModel == null) {
            mInvalidModel = newModel(InvalidModel.class);
        }

        String evaluateId = getIntent().getStringExtra(KeyConstants.KEY_EVALUATE_ID);

        mInvalidModel.getInvalid(evaluateId).observe(this, new OnLiveObserver<Invalid>() {

            @Override
            public void onFail(int code, String message) {
                // On failure, the server message becomes the empty-state text.
                showEmpty(message);
            }

            @Override
            public void onSuccess(Invalid bean) {
                // A null bean or null content is handled like a failure and shows the empty state
                // with a fixed message, instead of an empty list.
                if (bean == null || bean.getContent() == null) {
                    showEmpty("没有不予评估数据");
                    return;
                }
                showContent();
                mInvalidAdapter = new InvalidAdapter(bean.getContent());
                mInvalidAdapter.openLoadAnimation();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                mRecyclerView.setAdapter(mInvalidAdapter);
            }

        });
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "查看详情";
    }
}
