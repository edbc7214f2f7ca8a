/*
 * Adds a list of CutColumn entries to BaseCloudResp. It holds only a getter, a setter and a
 * toString, and the list stays null until it is set.
 */
package com.huawei.hms.videoeditor.ai.http.bean;

import com.huawei.hms.videoeditor.ai.http.base.BaseCloudResp;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

import java.util.List;

/**
 * 模版列表信息
 *
 */
@KeepOriginal
public class ColumnListResp extends BaseCloudResp {
    public List<CutColumn> cutColumnList;

    public List<CutColumn> getCutColumnList() {
        return cutColumnList;
    }

    public void setCutColumnList(List<CutColumn> cutColumnList) {
        this.cutColumnList = cutColumnList;
    }

    @Override
    public String toString() {
        return "GetColumnListResp{" +
                "cutColumnList=" + cutColumnList +
                '}';
    }
}
