/*
 * Searches brands and series as the user types, keeps a short history of chosen results, and opens
 * the next selection screen for a pick. Each text change either runs searchBrand, which observes
 * SearchBrandModel and fills the result list through initData, or hides the results and reloads
 * the history list. Tapping a result saves it to history and routes it through dispostClick;
 * tapping a history entry only routes it. The history is a JSON list in shared preferences under
 * one key, read by getHistorys and written by saveHistory. A result with RESULT_CODE_BRAND from a
 * later screen is passed back to this screen's caller by onActivityResult.
 */
package com.prinenix.ui.home.valuation.brand.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.utils.CheckUtils;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.SharedPrefsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Brand;
import com.prinenix.bean.CarSeries;
import com.prinenix.bean.SearchResult;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;
import com.prinenix.widget.MItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 搜索品牌
 * 1.得到输入结果搜索
 * 2.保存历史记录
 * 3.清除历史记录
 * 4.点击结果跳转 与 点击历史记录跳转 -- 结果是品牌就跳转到车系界面，结果是车系就跳转到车型界面
 */
public class SearchBrandActivity extends StateActivity {

    @BindView(R.id.et_brand)
    EditText mEtBrand;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_history_clear)
    TextView mTvHistoryClear;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.rv_brand)
    RecyclerView mRvBrand;

    private SearchBrandModel mSearchBrandModel;
    private SearchBrandAdapter mSearchBrandAdapter;
    private SearchBrandAdapter mHistoryBrandAdapter;

    /**
     * Created by the first search and reused for every later one.
     */
    public OnLiveObserver<List<SearchResult>> mOnLiveObserver = null;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The model must exist before the text listener below can call searchBrand.
        mSearchBrandModel = newModel(SearchBrandModel.class);

        mEtBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even only spaces, shows the result area and searches with
                // the trimmed text, so '  ' sends an empty name; clearing the field returns to the
                // history view.
                if (s.length() > 0) {
                    changeVisibility(true);
                    String name = s.toString().trim();
                    searchBrand(name);
                } else {
                    changeVisibility(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fills the history list once at start so it shows before anything is typed.
        initHistoryData();
    }

    /**
     * true shows the state view holding the search results and hides the history block; false
     * reloads history from preferences first, then shows it and hides the results.
     */
    public void changeVisibility(boolean flag) {
        if (flag) {
            mStateView.setVisibility(View.VISIBLE);
            mLlHistory.setVisibility(View.GONE);
        } else {
            initHistoryData();
            mStateView.setVisibility(View.GONE);
            mLlHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_brand;
    }

    @Override
    public boolean isAddContentViewBefor() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_search_brand);
    }

    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }

    /**
     * des:根据输入的值搜索品牌
     *
     * @param name 类似宝马、奥迪的字段名称
     */
    public void searchBrand(String name) {
        // Progress shows at once, and the shared observer later replaces it with an error, the 'no
        // related brand found' message or the list.
        showProgress();
        if (mOnLiveObserver == null) {
            mOnLiveObserver = new OnLiveObserver<List<SearchResult>>() {
                @Override
                public void onFail(int code, String msg) {
                    showError(msg);
                }

                @Override
                public void onSuccess(List<SearchResult> data) {
                    if (CheckUtils.isListEmpty(data)) {
                        showEmpty("没有搜索到相关的品牌");
                        return;
                    }
                    initData(data);
                }
            };
        }

        // Each search observes the same LiveData the model returns, with the same observer
        // instance.
        mSearchBrandModel.searchBrand(name).observe(this, mOnLiveObserver);
    }


    /**
     * des:获取搜索的结果
     */
    public void initData(List<SearchResult> data) {
        showContent();
        // The adapter and list setup are made on the first result only; later results replace the
        // adapter's data.
        if (mSearchBrandAdapter == null) {
            mSearchBrandAdapter = new SearchBrandAdapter(data);
            mSearchBrandAdapter.openLoadAnimation();
            mRvBrand.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            mRvBrand.addItemDecoration(new MItemDecoration(getApplicationContext()));
            mRvBrand.setAdapter(mSearchBrandAdapter);
        }else{
            mSearchBrandAdapter.setNewData(data);
        }

        // The click listener is set again on every result and replaces the previous one.
        mSearchBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResult searchResult = mSearchBrandAdapter.getData().get(position);
                // Saving comes before navigation, so the pick is in history once the next screen
                // opens.
                saveHistory(searchResult);
                dispostClick(searchResult);

            }
        });
    }

    /**
     * des:处理点击事件
     */
    public void dispostClick(SearchResult searchResult) {
        if(searchResult==null){
            return;
        }
        // A masterid of 0 marks a brand: id 7 with masterid 0 builds Brand 7 and opens the series
        // screen. Otherwise the result is a series under brand masterid: id 42 with masterid 3
        // builds Brand 3 with mastername and CarSeries 42, then opens the model screen.
        if(searchResult.getMasterid()==0){
            Brand brand=new Brand();
            brand.setId(searchResult.getId());
            brand.setName(searchResult.getName());
            Actions.startSelectCarSeriesActivity(getActivity(),brand);
        }else{
            Brand brand=new Brand();
            brand.setId(searchResult.getMasterid());
            brand.setName(searchResult.getMastername());
            CarSeries carSeries =new CarSeries();
            carSeries.setId(searchResult.getId());
            carSeries.setName(searchResult.getName());
            Actions.startSelectCarModelActivity(getActivity(),brand,carSeries);
        }
    }

    /**
     * des:历史记录
     */
    public void initHistoryData() {
        // getHistorys may return null when nothing is stored, and on first use that null goes to
        // the adapter constructor, whose parameter is annotated @Nullable.
        ArrayList<SearchResult> searchResults = getHistorys();
        if (mHistoryBrandAdapter == null) {
            mHistoryBrandAdapter = new SearchBrandAdapter(searchResults);
            mRvHistory.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            mRvHistory.addItemDecoration(new MItemDecoration(getApplicationContext()));
            mRvHistory.setAdapter(mHistoryBrandAdapter);

            // History taps navigate without saving again, so the history order stays as it was.
            mHistoryBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchResult searchResult = mHistoryBrandAdapter.getData().get(position);
                    dispostClick(searchResult);
                }
            });
        } else {
            mHistoryBrandAdapter.setNewData(searchResults);
        }


    }

    /**
     * des:取得历史记录
     */
    public ArrayList<SearchResult> getHistorys() {
        // An absent key gives the empty default, which maps to null rather than an empty list, so
        // callers must handle null.
        String history = SharedPrefsUtils.get(KeyConstants.KEY_SEARCH_HISTORY, "");
        ArrayList<SearchResult> searchResults = null;
        if (!TextUtils.isEmpty(history)) {
            searchResults = JsonUtils.shareJsonUtils().parseJson2List(history, SearchResult.class);
        }
        return searchResults;
    }


    /**
     * des:保存历史记录 最多保存5条
     */
    public void saveHistory(SearchResult searchResult) {
        ArrayList<SearchResult> searchResults = getHistorys();
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }

        // The cap holds by dropping the last entry when the list is full: with 5 stored, index 4
        // goes and the new one is put at index 0, leaving 5, newest first. No check for an equal
        // entry is made, so picking the same result twice stores it twice.
        if (searchResults.size() == 5) {
            searchResults.remove(4);
        }

        searchResults.add(0, searchResult);
        // The whole list is written back as JSON and replaces the stored value.
        SharedPrefsUtils.put(KeyConstants.KEY_SEARCH_HISTORY, JsonUtils.shareJsonUtils().parseObj2Json(searchResults));
    }

    /**
     * des:清除历史记录
     */
    public void clearHistory() {
        // After removal getHistorys returns null, and the history list is refreshed with that.
        SharedPrefsUtils.remove(getApplicationContext(), KeyConstants.KEY_SEARCH_HISTORY);
        initHistoryData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_history_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Clearing the text triggers onTextChanged with length 0, which swaps back to the
                // history view.
                mEtBrand.setText("");
                break;
            case R.id.tv_history_clear:
                clearHistory();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_BRAND, as set by SelectCarModelActivity on a pick, is passed on: the
        // same intent becomes this screen's result and the screen finishes. Other results leave it
        // open.
        if (resultCode == KeyConstants.RESULT_CODE_BRAND) {
            setResult(resultCode,data);
            finish();
        }
    }
}
