/*
 * Runs a two-step picker for a registration date, first a year and then a month, and returns both
 * in one result. The intent extra chooses the step; year is the default when the extra is absent.
 * Picking a year stores it, survives recreation through the saved state, and opens the month step.
 * Picking a month returns a two-digit month; the year screen then adds its stored year to that
 * result and passes it on.
 */
package com.prinenix.ui.home.valuation.time;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.talmeno.common.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.MItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectTimeActivity extends BaseActivity {

    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private SelectTimeAdapter mSelectTimeAdapter;
    private String mSelectYear;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Restores the year chosen before recreation so it can still be attached once the month
        // step returns.
        if (savedInstanceState != null) {
            mSelectYear = savedInstanceState.getString(KeyConstants.KEY_YEAR);
        }

        boolean isYear = getIntent().getBooleanExtra(KeyConstants.KEY_IS_YEAR, true);
        if (isYear) {
            initData(isYear, getYearDatas());
            mTvTimeTitle.setText("选择年份");
        } else {
            initData(isYear, getMonthDatas());
            mTvTimeTitle.setText("选择月份");
        }
    }

    public void initData(final boolean isYear,List<String> strings) {

        mSelectTimeAdapter = new SelectTimeAdapter(isYear, strings);
        // Each call adds another item decoration, so initData should run only once per
        // RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.addItemDecoration(new MItemDecoration(getApplicationContext()));
        mRecyclerView.setAdapter(mSelectTimeAdapter);
        mSelectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the label from the adapter's list, which holds bare numbers; the unit is
                // added only when displayed.
                String data = mSelectTimeAdapter.getData().get(position);
                // Choosing a year only stores it (kept across recreation) and opens the month
                // step. The result is returned later through onActivityResult.
                if (isYear) {
                    mSelectYear = data;
                    Actions.startSelectMonthActivity(getActivity());
                } else {
                    String month = "";
                    // Pads single-digit months to two characters, for example "3" becomes "03"
                    // while "11" stays as is; parseInt is safe because the items come from
                    // getMonthDatas.
                    if(Integer.parseInt(data) < 10){
                        month = "0" + data;
                    }else {
                        month = data;
                    }

                    Intent intent = new Intent();
                    intent.putExtra(KeyConstants.KEY_MONTH,month);
                    // The month result carries only KEY_MONTH here; the year is added by the year
                    // screen in onActivityResult.
                    setResult(KeyConstants.RESULT_CODE_TIME, intent);
                    finish();
                }

            }
        });
    }


    public List<String> getYearDatas(){
        List<String> myDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Produces 30 years in descending order, from the current year Y down to Y minus 29.
        for(int i = currentYear;i > currentYear - 30; i-- ){
            myDatas.add(String.valueOf(i));
        }

        return myDatas;
    }


    /**
     * Months are plain strings "1" to "12"; padding to two digits happens on selection.
     */
    public List<String> getMonthDatas(){
        List<String> myDatas = new ArrayList<>();
        myDatas.add("1");
        myDatas.add("2");
        myDatas.add("3");
        myDatas.add("4");
        myDatas.add("5");
        myDatas.add("6");
        myDatas.add("7");
        myDatas.add("8");
        myDatas.add("9");
        myDatas.add("10");
        myDatas.add("11");
        myDatas.add("12");
        return myDatas;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_time;
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "上牌日期";
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected year, which may be null if no year has been picked yet.
        outState.putString(KeyConstants.KEY_YEAR, mSelectYear);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any child result with RESULT_CODE_TIME and data is forwarded with the stored year
            // added; requestCode is not checked.
            if(resultCode == KeyConstants.RESULT_CODE_TIME && data != null){
                data.putExtra(KeyConstants.KEY_YEAR,mSelectYear);
                setResult(resultCode,data);
                finish();
            }
    }
}
