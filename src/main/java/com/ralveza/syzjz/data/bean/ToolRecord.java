/*
 * Room entity for one tool record: a timestamp, an integer tool type, the original file size as a
 * long, an image URL and an int colour.
 */
package com.ralveza.syzjz.data.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 作用：工具记录
 */

@Entity
public class ToolRecord {
    //主键自增
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    //时间戳
    @ColumnInfo(name = "timestamp")
    public Long timestamp;

    //工具类型
    @ColumnInfo(name = "toolType")
    public int toolType;

    //原始大小
    @ColumnInfo(name = "fileSize")
    public long fileSize;

    //图片显示的imageUrl
    @ColumnInfo(name = "imageUrl")
    public String imageUrl;

    //颜色
    @ColumnInfo(name = "color")
    public int color;
    /**
     * Id is not a parameter and stays 0, so Room's autoGenerate has the database assign it when
     * the row is inserted.
     */
    public ToolRecord(Long timestamp, int toolType, long fileSize, String imageUrl, int color) {
        this.timestamp = timestamp;
        this.toolType = toolType;
        this.fileSize = fileSize;
        this.imageUrl = imageUrl;
        this.color = color;
    }
}
