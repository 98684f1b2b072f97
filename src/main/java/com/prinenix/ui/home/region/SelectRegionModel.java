/*
 * Fetches region groups from the API and flattens them into one section list, with each initial as
 * a header followed by its provinces. The result is published through a LiveData that repeated
 * calls share. While flattening, it records the list position of each initial's header, which
 * getIndex exposes.
 */
package com.prinenix.ui.home.region;

import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ApiException;
import cn.talmeno.common.http.rx.api.HttpSubscriber;
import cn.talmeno.common.utils.CheckUtils;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.Province;
import com.prinenix.bean.RegionResult;
import com.prinenix.bean.RegionSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class SelectRegionModel extends BaseViewModel {

    private MutableLiveData<HttpResult<List<RegionSection>>> mData;

    /**
     * Maps an initial to its header position in the flattened list. It stays null until the first
     * non-empty response and is rebuilt from scratch by each one.
     */
    private Map<String, Integer> mIndex;

    /**
     * Every call fires a new request but reuses the same LiveData, so existing observers receive
     * each new result.
     */
    public MutableLiveData<HttpResult<List<RegionSection>>> getRegions() {
        if (mData == null) {
            mData = new MutableLiveData<>();
        }
        request(getApi().requestRegions().map(new Func1<HttpResult<List<RegionResult>>, HttpResult<List<RegionSection>>>() {
            @Override
            public HttpResult<List<RegionSection>> call(HttpResult<List<RegionResult>> listHttpResult) {
                List<RegionSection> sections = null;
                if (listHttpResult != null && listHttpResult.isSuccess() && listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                    sections = new ArrayList<>();
                    int index = 0;
                    mIndex = new HashMap<>();

                    for (RegionResult result : listHttpResult.getData()) {
                        sections.add(new RegionSection(true, result.getInitial()));
                        mIndex.put(result.getInitial(), index);
                        // The index moves past the header and all of its provinces. With group A
                        // (2 provinces) and then B (3), A maps to 0, rows 1 and 2 are its
                        // provinces, and B maps to 0 + 2 + 1 = 3. A repeated initial overwrites
                        // its earlier entry.
                        index += result.getProvinces().size() + 1;

                        for (Province province : result.getProvinces()) {
                            sections.add(new RegionSection(province));
                        }
                    }
                }

                // A failed, null or empty response reaches this check and becomes an ApiException,
                // so an empty list is never published.
                if (sections == null || sections.size() == 0) {
                    throw new ApiException(EXCEPTION_EMPTY_DATA, EXCEPTION_EMPTY_DATA_STRING);
                }

                HttpResult<List<RegionSection>> httpResult = HttpResult.createHttpResultBean(sections);

                CheckUtils.isListEmpty(sections);

                return httpResult;
            }
        }), new HttpSubscriber<HttpResult<List<RegionSection>>>(mData));
        return mData;
    }

    public Map<String, Integer> getIndex() {
        return mIndex;
    }

    public void setIndex(Map<String, Integer> index) {
        mIndex = index;
    }
}
