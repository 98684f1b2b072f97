/*
 * Shows one mortgage record passed in through the launching intent: onInitReady fills the vehicle
 * fields and picture previews right away, then requestFinanceplan fetches the linked finance plan
 * and fills the plan section when it arrives. The progress state started in onInitReady is cleared
 * by showContent in every branch of the plan callbacks: success with a plan, success with null,
 * and failure. The help icon gets its listener only after a plan has loaded, and it opens a dialog
 * with the plan's longer description. The priority button starts another screen with the record's
 * id.
 */
package com.prinenix.ui.mortgage.list;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;

import com.bumptech.glide.Glide;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Financeplan;
import com.prinenix.bean.Mortgage;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

public class MortgageDetailActivity extends StateActivity {

    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_new_car_price)
    TextView mTvNewCarPrice;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_car_time)
    TextView mTvCarTime;
    @BindView(R.id.tv_car_km)
    TextView mTvCarKm;
    @BindView(R.id.tv_emission)
    TextView mTvEmission;
    @BindView(R.id.tv_mortgage_price)
    TextView mTvMortgagePrice;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_financeplan_name)
    TextView mTvFinanceplanName;
    @BindView(R.id.tv_service_area)
    TextView mTvServiceArea;
    @BindView(R.id.tv_features)
    TextView mTvFeatures;
    @BindView(R.id.ll_financeplan)
    LinearLayout mLlFinanceplan;
    @BindView(R.id.ll_financeplan_child)
    LinearLayout mLlFinanceplanChild;
    @BindView(R.id.img_example01)
    ImageView mImgExample01;
    @BindView(R.id.img_example02)
    ImageView mImgExample02;
    @BindView(R.id.img_example03)
    ImageView mImgExample03;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.btn_priority)
    Button mBtnPriority;
    @BindView(R.id.ll_priority)
    LinearLayout mLlPriority;

    /**
     * Set from the intent in onInitReady; the click handler and requestFinanceplan both read it,
     * so they depend on onInitReady having run first.
     */
    Mortgage mMortgage;

    @OnClick(R.id.btn_priority)
    public void onViewClicked() {
        Actions.startPriorityAuditActivity(getActivity(), mMortgage.getId());
    }

    private MortgageDetailModel mMortgageDetailModel;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        showProgress();
        // The record must arrive under KEY_MORTGAGE, since every line below dereferences it.
        mMortgage = (Mortgage) getIntent().getSerializableExtra(KeyConstants.KEY_MORTGAGE);
        mTvCarName.setText(mMortgage.getFullName());
        mTvCarKm.setText(String.format("%s万公里",mMortgage.getMiles()));
        mTvCarTime.setText(mMortgage.getFirstregtime());
        mTvEmission.setText(mMortgage.getEngineEnvirStandard());
        mTvCity.setText(mMortgage.getCity());
        mTvNewCarPrice.setText(String.format("新车指导价: %s", mMortgage.getNovelVehiclePrice())+ "万");
        mTvMortgagePrice.setText(mMortgage.getMortgagePrice() + "万");

        Glide.with(App.getApplication()).load(mMortgage.getVehiclePicture()).into(mImgCar);

        // With no pictures the priority section is shown; otherwise the picture row is shown
        // instead. The finance-plan section is made visible in both branches.
        if (mMortgage.getPictures()==null || mMortgage.getPictures().size() == 0){
            mLlFinanceplan.setVisibility(View.VISIBLE);
            mLlPriority.setVisibility(View.VISIBLE);
        }else {
            mLlFinanceplan.setVisibility(View.VISIBLE);
            mLlPic.setVisibility(View.VISIBLE);
            // Only indexes 0 to 2 get a slot. With five pictures, indexes 3 and 4 leave imageView
            // null and are skipped.
            for (int i = 0; i < mMortgage.getPictures().size(); i++) {
                String url = mMortgage.getPictures().get(i).getImageUrl();
                ImageView imageView = null;
                if (i==0){
                    imageView = mImgExample01;
                } else if (i==1){
                    imageView = mImgExample02;
                }else if (i==2){
                    imageView = mImgExample03;
                }
                // Only three preview slots exist in the layout
                if (imageView != null) {
                    Glide.with(App.getApplication()).load(url).into(imageView);
                }
            }
        }

        // Called last, so the record's fields are already shown while the plan request is in
        // flight.
        requestFinanceplan();
    }

    public void requestFinanceplan() {
        // The model is created once and reused if this method runs again.
        if (mMortgageDetailModel == null) {
            mMortgageDetailModel = newModel(MortgageDetailModel.class);
        }
        mMortgageDetailModel.getData(mMortgage.getFinancePlanId(), mMortgage.getAreaId()).observe(this, new OnLiveObserver<Financeplan>() {
            @Override
            public void onSuccess(Financeplan financeplan) {
                // A null plan hides the plan details but still calls showContent, so the progress
                // state ends.
                if (financeplan == null){
                    mLlFinanceplanChild.setVisibility(View.GONE);
                    showContent();
                    return;
                }
                showContent();
                mTvFinanceplanName.setText(financeplan.getPlanName());
                // The string resources are format patterns that each take one value.
                mTvServiceArea.setText(String.format(App.getApplication().getResources().getString(R.string.service_area), financeplan.getServiceArea()));
                mTvFeatures.setText(String.format(App.getApplication().getResources().getString(R.string.features), financeplan.getProductFeatures()));
                Glide.with(App.getApplication()).load(financeplan.getImgSmall()).into(mImgLogo);

                // The listener is attached only here, so the dialog can open only after a non-null
                // plan has loaded.
                findViewById(R.id.img_help).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(financeplan);
                    }
                });
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                // A failure is handled the same way as a null plan.
                mLlFinanceplanChild.setVisibility(View.GONE);
                showContent();
            }
        });
    }

    public void showDialog(Financeplan financeplan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        // The dialog's content comes from its own layout, so these lookups go through dialogView
        // and not through the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_financeplan, null);
        TextView tvName = dialogView.findViewById(R.id.tv_name);
        TextView tvFeatures = dialogView.findViewById(R.id.tv_features);
        TextView tvAdvantage = dialogView.findViewById(R.id.tv_advantage);
        Button btnClose = dialogView.findViewById(R.id.btn_close);
        ImageView imgLogo = dialogView.findViewById(R.id.img_logo);

        tvName.setText(financeplan.getPlanName());
        tvFeatures.setText(financeplan.getFeatures());
        tvAdvantage.setText(financeplan.getAdvantageV2());
        Glide.with(App.getApplication()).load(financeplan.getImgLarge()).into(imgLogo);

        final Dialog dialog =  builder.create();
        dialog.show();
        // Set after show(), because AlertDialog installs its own content when it is first shown
        // and would replace a view set earlier.
        dialog.getWindow().setContentView(dialogView);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mortgage_detail;
    }

    @Override
    public String getChildBarTitle() {
        return "有车想抵";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }
}
