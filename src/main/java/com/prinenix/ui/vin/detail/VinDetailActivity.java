/*
 * Shows one VIN record's vehicle details. The id and VIN come from the launching intent, and the
 * id is sent to VinDetailModel. On success the screen fills the name and price and builds one
 * VinDetailFragment page per configuration group in a ViewPager tied to a SlidingTabLayout. Each
 * page lists that group's key-value items through VinDetailAdapter. modifyStatus keeps the
 * selected tab title large and shrinks the previous one, and both tab taps and page swipes call
 * it.
 */
package com.prinenix.ui.vin.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;

import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.VinDetail;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class VinDetailActivity extends StateActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vin)
    TextView mTvVin;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private VinDetailModel mVinDetailModel;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The toolbar's back button opens the VIN list and then finishes this screen, rather than
        // only closing it.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Actions.startVinListActivity(getActivity());
                finish();
            }
        });

        mTabLayout.setTextSelectColor(Color.parseColor("#FF3491FF"));
        mTabLayout.setTextUnselectColor(Color.parseColor("#FF414141"));
        mTabLayout.setIndicatorColor(Color.parseColor("#FF3491FF"));

        mVinDetailModel = newModel(VinDetailModel.class);
        // Only the id drives the request. The VIN is just displayed, so its line is set before any
        // response arrives.
        String vinId = getIntent().getStringExtra(KeyConstants.KEY_VIN_ID);
        String vin = getIntent().getStringExtra(KeyConstants.KEY_VIN);
        mTvVin.setText(String.format("VIN码:  %s", vin));
        // Progress stays up until onFail shows the error text in the empty state or onSuccess
        // switches to content.
        showProgress();
        mVinDetailModel.requestVinDetail(vinId).observe(this, new OnLiveObserver<VinDetail>() {
            @Override
            public void onFail(int errorCode, String errorMessage) {
                showEmpty(errorMessage);
            }

            @Override
            public void onSuccess(VinDetail vinDetail) {
                // Content is shown even when the body is null, and then name, price and tabs keep
                // their layout defaults.
                showContent();
                if (vinDetail != null) {
                    mTvName.setText(vinDetail.getFullname());
                    mTvPrice.setText(vinDetail.getReferpriceNew());

                    List<VinDetailFragment> mFragments = new ArrayList<>();
                    // Without groups no adapter is set, so the pager and tabs stay empty.
                    if (vinDetail.getPzList() != null && !vinDetail.getPzList().isEmpty()) {
                        // Titles and fragments are filled in the same loop, so index i in each
                        // refers to the same group. MyPagerAdapter and the tab layout rely on that
                        // pairing.
                        String[] mTitles = new String[vinDetail.getPzList().size()];
                        for (int i = 0; i < vinDetail.getPzList().size(); i++) {
                            mTitles[i] = vinDetail.getPzList().get(i).getType();
                            // The item list is cast to ArrayList because newInstance takes that
                            // type to store it in a Bundle as a Serializable.
                            mFragments.add(VinDetailFragment.newInstance((ArrayList<VinDetail.PzListBean.ItemBean>) vinDetail.getPzList().get(i).getItem()));
                        }

                        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
                        // The tab layout is attached only after the pager has its adapter, and it
                        // uses the same titles array.
                        mTabLayout.setViewPager(mViewPager, mTitles);

                        // Enlarges the first title before any selection event.
                        modifyStatus(0);
                        // Both listeners call modifyStatus, so a tab tap and a swipe each resize
                        // the titles. When both fire for one change, the second call finds the
                        // same view and only sets 20 again.
                        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                modifyStatus(position);
                            }

                            @Override
                            public void onTabReselect(int position) {

                            }
                        });
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                modifyStatus(i);
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Title view last enlarged by modifyStatus; it is null until the first call.
     */
    private TextView mLastSelectTextView;

    /**
     * Enlarges the title at position to 20 and returns the previous one to 12. Selecting tab 0 and
     * then tab 2 leaves tab 0 at 12 and tab 2 at 20. Calling again with 2 skips the shrink because
     * the view is the same.
     */
    public void modifyStatus(int position) {
        TextView currentTextView = mTabLayout.getTitleView(position);
        if (mLastSelectTextView != null && currentTextView != mLastSelectTextView) {
            mLastSelectTextView.setTextSize(12);
        }
        mLastSelectTextView = currentTextView;
        currentTextView.setTextSize(20);
    }

    /**
     * Serves the prebuilt fragments and titles by position. getCount uses the fragment list while
     * getPageTitle indexes the titles array, so both must have the same length.
     */
    private static class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private List<VinDetailFragment> mFragments;

        public MyPagerAdapter(FragmentManager fm, List<VinDetailFragment> mFragments, String[] mTitles) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitles = mTitles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vin_detail;
    }

    @Override
    public String getToolBarTitle() {
        return "车型详情";
    }
}
