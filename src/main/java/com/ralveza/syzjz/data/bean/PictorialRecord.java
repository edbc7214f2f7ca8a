/*
 * Room entity storing one processing record: a name and integer type, two size values, two pixel
 * values, a background colour kept as a string, the source file size, a timestamp, the displayed
 * image URL, the file name it came from and a show/hide flag.
 */
package com.ralveza.syzjz.data.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 作用：处理记录类表
 */

@Entity
public class PictorialRecord {
    //主键自增
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    //处理记录类名称
    @ColumnInfo(name = "pictorialRecord_name",defaultValue = "")
    public String pictorialRecordName;

    //处理记录类型
    @ColumnInfo(name = "pictorialRecord_type")
    public int pictorialRecordType;

    //处理记录1_长度
    @ColumnInfo(name = "processing_1")
    public int processing1;

    //处理记录2_高度
    @ColumnInfo(name = "processing_2")
    public int processing2;

    //照片像素1
    @ColumnInfo(name = "pixel1")
    public int pixel1;

    //照片像素2
    @ColumnInfo(name = "pixel2")
    public int pixel2;

    //照片背景色
    @ColumnInfo(name = "backgroundColor")
    public String backgroundColor;

    //源文件大小
    @ColumnInfo(name = "fileSize")
    public int fileSize;

    //时间戳
    @ColumnInfo(name = "timestamp")
    public Long timestamp;

    //图片显示的imageUrl
    @ColumnInfo(name = "imageUrl")
    public String imageUrl;

    //imageUrl生成来源的源文件名
    @ColumnInfo(name = "masterFileNameUrl")
    public String masterFileNameUrl;

    //true 展示中,false 隐藏中
    @ColumnInfo(name = "displayStatus")
    public boolean displayStatus;

    /**
     * Assigns every column except id, which stays 0 so Room's autoGenerate lets the database pick
     * it on insert. processing1/processing2 and pixel1/pixel2 are adjacent int parameters, so
     * swapping either pair compiles without complaint; callers must keep the order of the field
     * declarations.
     */
    public PictorialRecord(String pictorialRecordName, int pictorialRecordType, int processing1, int processing2, int pixel1, int pixel2, String backgroundColor, int fileSize, Long timestamp, String imageUrl, String masterFileNameUrl, boolean displayStatus) {
        this.pictorialRecordName = pictorialRecordName;
        this.pictorialRecordType = pictorialRecordType;
        this.processing1 = processing1;
        this.processing2 = processing2;
        this.pixel1 = pixel1;
        this.pixel2 = pixel2;
        this.backgroundColor = backgroundColor;
        this.fileSize = fileSize;
        this.timestamp = timestamp;
        this.imageUrl = imageUrl;
        this.masterFileNameUrl = masterFileNameUrl;
        this.displayStatus = displayStatus;
    }
}
