package cn.talmeno.common.utils;

/**
 * 加载类型
 */
public enum LoadType {
    /**
     * 刷新（第一页）
     */
    New,
    /**
     * 加载更多（下一页）
     */
    More
}
