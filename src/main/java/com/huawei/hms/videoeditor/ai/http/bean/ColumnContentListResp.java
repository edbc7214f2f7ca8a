/*
 * Adds one page of CutContent items and a next-page indicator to BaseCloudResp, with a getter and
 * setter for each and a toString.
 */
package com.huawei.hms.videoeditor.ai.http.bean;

import com.huawei.hms.videoeditor.ai.http.base.BaseCloudResp;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

import java.util.List;

/**
 * 模板列表信息
 *
 */
@KeepOriginal
public class ColumnContentListResp extends BaseCloudResp {

    public List<CutContent> contentList;


    /**
     * An int rather than a boolean. It is 0 until it is set, and this class does not interpret its
     * values.
     */
    public int hasNextPage;


    public List<CutContent> getContentList() {
        return contentList;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setContentList(List<CutContent> contentList) {
        this.contentList = contentList;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    @Override
    public String toString() {
        return "CutContentResp{" +
                "contentList=" + contentList +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
