/*
 * Carries everything one material download needs: a Context, the URL, content id, type and name,
 * category id and name, an encryption key, a checksum and an update flag. It can be built in one
 * step with the full constructor, or with the no-arg constructor followed by setters. Neither path
 * checks any value, so nulls and empty strings pass through unchanged.
 */
package com.huawei.hms.videoeditor.ai.http.bean;

import android.content.Context;

import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

/**
 * 下载素材资源
 *
 */
@KeepOriginal
public class MaterialsDownloadResourceEvent {
    /**
     * Holds a strong reference to the given Context for as long as this event object lives.
     */
    public Context context;
    public String url; //资源下载url
    public String contentId;
    public int contentType; // 内容类型
    public String categoryId; // 分类类型
    public String categoryName;
    public String contentName;
    public String encryptionKey;
    public String checksum;
    public boolean isUpdate;

    /**
     * Most parameters are adjacent Strings, so passing two of them in the wrong order, such as
     * categoryId and categoryName, still compiles and fails silently.
     */
    public MaterialsDownloadResourceEvent(Context context, String url, String contentId, int contentType, String categoryId, String categoryName, String contentName, String encryptionKey, String checksum, boolean isUpdate) {
        this.context = context;
        this.url = url;
        this.contentId = contentId;
        this.contentType = contentType;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.contentName = contentName;
        this.encryptionKey = encryptionKey;
        this.checksum = checksum;
        this.isUpdate = isUpdate;
    }

    /**
     * Leaves every reference null, contentType 0 and isUpdate false until the setters are called.
     */
    public MaterialsDownloadResourceEvent() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public Context getContext() {
        return context;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without a this prefix.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints every field in declaration order, with the context shown through its own toString.
     */
    @Override
    public String toString() {
        return "MaterialsDownloadResourceEvent{" +
                "context=" + context +
                ", url='" + url + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentType=" + contentType +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", contentName='" + contentName + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                ", checksum='" + checksum + '\'' +
                ", isUpdate=" + isUpdate +
                '}';
    }
}
