// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.entity.SectionEntity
// (a list entry that is either a section header with a title or a row wrapping one item).
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    /**
     * true for a header row; then {@link #header} holds the title and {@link #t} is null.
     */
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
