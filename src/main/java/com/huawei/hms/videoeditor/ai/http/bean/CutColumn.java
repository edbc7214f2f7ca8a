/*
 * JSON bean describing one column: its id and name, a root type string, pictures, a template
 * string, nested CutContent items and an int content type. It inherits the non-serialized
 * custom-field map and the clone behaviour from JsonBean. Every member is a plain getter or
 * setter, so this class holds no rules of its own.
 */
package com.huawei.hms.videoeditor.ai.http.bean;

import com.huawei.hms.videoeditor.ai.http.base.JsonBean;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

import java.util.List;

/**
 * 模板栏目
 *
 */
@KeepOriginal
public class CutColumn extends JsonBean {
    public String columnId;
    public String columnName;
    public String rootType;
    /**
     * Both list fields stay null until they are set. The setters store the caller's list reference
     * without copying it, so later changes to that list show here too.
     */
    public List<Pic> picture;
    public String template;
    public List<CutContent> content;
    /**
     * This is 0 unless it is set.
     */
    public int contentType;

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<CutContent> getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public List<Pic> getPicture() {
        return picture;
    }

    public String getRootType() {
        return rootType;
    }

    public String getTemplate() {
        return template;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setContent(List<CutContent> content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setPicture(List<Pic> picture) {
        this.picture = picture;
    }

    public void setRootType(String rootType) {
        this.rootType = rootType;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * The lists are printed through their own toString, so each nested Pic and CutContent shows in
     * its own format.
     */
    @Override
    public String toString() {
        return "CutColumn{" +
                "columnId='" + columnId + '\'' +
                ", columnName='" + columnName + '\'' +
                ", rootType='" + rootType + '\'' +
                ", picture=" + picture +
                ", template='" + template + '\'' +
                ", content=" + content +
                ", contentType=" + contentType +
                '}';
    }
}
