/*
 * Write-only request body: the id, the chosen model id and the selected VinDiff items, set once in
 * the constructor and exposed by no getters.
 */
package com.prinenix.bean;

import java.util.List;

/**
 * 差异配置提交的请求体, sent as JSON.
 */
public class VinConfigSubmit {

    private String id;
    private int modelId;
    private List<VinDiff> list;

    public VinConfigSubmit(String id, int modelId, List<VinDiff> list) {
        this.id = id;
        this.modelId = modelId;
        this.list = list;
    }
}
