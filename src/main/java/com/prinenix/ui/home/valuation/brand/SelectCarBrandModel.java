/*
 * Fetches the brands grouped by initial and flattens them into one row list, with each group's
 * header followed by that group's brands. It records where each header sits, keyed by initial, so
 * the index bar can scroll to it. Results are posted to a LiveData that is kept for reuse. An
 * empty or failed response becomes an error instead of an empty list.
 */
package com.prinenix.ui.home.valuation.brand;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ApiException;
import cn.talmeno.common.http.rx.api.HttpSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Brand;
import com.prinenix.bean.BrandResult;
import com.prinenix.bean.BrandSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SelectCarBrandModel extends BaseViewModel {
    /**
     * 车品牌列表
     */
    private MutableLiveData<HttpResult<List<BrandSection>>> mData;
    /**
     * Maps an initial to the row position of its header in the flattened list. It is null until
     * the first non-empty response and is replaced with a new map on each one.
     */
    private Map<String, Integer> mIndex;

    public MutableLiveData<HttpResult<List<BrandSection>>> getBrands() {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        // 品牌分组渲染处理
        Observable<HttpResult<List<BrandSection>>> observable = getApi()
                .requestCarBrands()
                .map(new Func1<HttpResult<List<BrandResult>>, HttpResult<List<BrandSection>>>() {
                    @Override
                    public HttpResult<List<BrandSection>> call(HttpResult<List<BrandResult>> listHttpResult) {
                        List<BrandSection> sections = null;
                        // A failed response, a null response or an empty one leaves sections null,
                        // and that leads to the empty-data error below.
                        if (listHttpResult != null && listHttpResult.isSuccess() && listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                            sections = new ArrayList<>();
                            int position = 0;
                            mIndex = new HashMap<>();
                            for (BrandResult result : listHttpResult.getData()) {
                                sections.add(new BrandSection(true, result.getInitial()));
                                // If two groups share an initial, the later group's position
                                // replaces the earlier one.
                                mIndex.put(result.getInitial(), position);
                                // Moves past this header and all its brands. Example: group A with
                                // 3 brands has its header at 0, so B's header lands at 4. If B has
                                // 2 brands, the next header is at 7.
                                position = position + result.getBrands().size() + 1;
                                for (Brand brand : result.getBrands()) {
                                    sections.add(new BrandSection(brand));
                                }
                            }
                        }
                        // Throwing inside map makes the stream end with an error instead of
                        // sending out a result, so the observer's failure path runs.
                        if (sections == null || sections.size() == 0) {
                            throw new ApiException(EXCEPTION_EMPTY_DATA, EXCEPTION_EMPTY_DATA_STRING);
                        }
                        // Wraps the flattened rows in a new HttpResult for the HttpSubscriber.
                        return HttpResult.createHttpResultBean(sections);
                    }
                });
        request(observable, new HttpSubscriber<>(mData));
        return mData;
    }

    public Map<String, Integer> getIndex() {
        // Gives back the model's own map object, not a copy.
        return mIndex;
    }

    public void setIndex(Map<String, Integer> index) {
        mIndex = index;
    }
}
