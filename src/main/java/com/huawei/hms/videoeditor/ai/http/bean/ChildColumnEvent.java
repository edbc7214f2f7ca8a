/*
 * Plain holder for a child-column content request. The constructor sets all four fields, and the
 * getters read them back. The fields are public, so they can still change after construction.
 */
package com.huawei.hms.videoeditor.ai.http.bean;

import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

/**
 * 拉取二级栏目内容事件包装类
 *
 */
@KeepOriginal
public class ChildColumnEvent {
    public String columnId;
    public int offset;
    public int count;
    /**
     * When true, the request is meant to skip any cache and go to the network.
     */
    public boolean isForceNetwork;

    /**
     * 拉取子栏目内容接口
     *
     * @param columnId     columnId
     * @param offset       offset
     * @param count        count
     * @param isForceNetwork  是否不用缓存走网络请求
     */
    @KeepOriginal
    public ChildColumnEvent(String columnId, int offset, int count, boolean isForceNetwork){
        this.columnId = columnId;
        this.offset = offset;
        this.count = count;
        this.isForceNetwork = isForceNetwork;
    }

    /**
     *
     * @return columnId
     */
    @KeepOriginal
    public String getColumnId() {
        return columnId;
    }

    /**
     *
     * @return count
     */
    @KeepOriginal
    public int getCount() {
        return count;
    }

    /**
     *
     * @return offset
     */
    @KeepOriginal
    public int getOffset() {
        return offset;
    }

    /**
     *
     * @return isForceNetwork
     */
    @KeepOriginal
    public boolean isForceNetwork() {
        return isForceNetwork;
    }

    /**
     * Prints all four fields in declaration order. For example, columnId "c1", offset 0, count 20
     * and false give "{columnId='c1', offset=0, count=20, isForceNetwork=false}" after the class
     * label.
     */
    @Override
    public String toString() {
        return "MaterialsCutContentEvent{" +
                "columnId='" + columnId + '\'' +
                ", offset=" + offset +
                ", count=" + count +
                ", isForceNetwork=" + isForceNetwork +
                '}';
    }
}
