/*
 * Room entity for a photo specification whose constructor also derives a sheet layout: copies per
 * row (at most 4), copies per column (at most 2), a rotation of 0 or 90, and a fixed margin of 15.
 */
package com.ralveza.syzjz.data.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 作用：制作记录类表
 */

@Entity
public class Specification {
    //主键自增
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    //制作记录类名称
    @ColumnInfo(name = "specification_name",defaultValue = "")
    public String specificationName;

    //制作记录类型
    @ColumnInfo(name = "specification_type")
    public int specificationType;

    //照片规格长度
    @ColumnInfo(name = "processing_1")
    public int processing1;

    //照片规格长度高度
    @ColumnInfo(name = "processing_2")
    public int processing2;

    //照片规格像素
    @ColumnInfo(name = "pixel1")
    public int pixel1;

    //照片规格像素
    @ColumnInfo(name = "pixel2")
    public int pixel2;

    //每行张数
    @ColumnInfo(name = "across")
    public int across;

    //每列张数
    @ColumnInfo(name = "vertical")
    public int vertical;

    //排版角度
    @ColumnInfo(name = "angle")
    public int angle;

    //相纸右上左下边距
    @ColumnInfo(name = "margin")
    public int margin;

    /**
     * Unlike the other entities here, takes the id from the caller, so a nonzero id is stored as
     * given rather than generated.
     */
    public Specification(int id, String specificationName, int specificationType, int processing1, int processing2, int pixel1, int pixel2) {
        this.id = id;
        this.specificationName = specificationName;
        this.specificationType = specificationType;
        this.processing1 = processing1;
        this.processing2 = processing2;
        this.pixel1 = pixel1;
        this.pixel2 = pixel2;
        // Integer division: the quotient is above 1 only for a pixel2 of 575 or less
        // (1150/575 = 2, 1150/576 = 1), and a pixel2 of 0 throws ArithmeticException.
        if (1150/pixel2 > 1) {
            //纵向排版
            this.across = Math.min(1795 / pixel1,4);
            // Example: pixel1 295 and pixel2 413 give 1150/413 = 2, so this branch runs with
            // across min(1795/295 = 6, 4) = 4 and vertical min(1180/413 = 2, 2) = 2.
            this.vertical = Math.min(1180 / pixel2,2);
            this.angle = 0;
        } else {
            //横向排版
            this.across = Math.min(1795 / pixel2,4);
            // The divisors swap relative to the branch above, and a pixel1 of 0 throws here too;
            // pixel1 413 and pixel2 626 give across min(1795/626 = 2, 4) = 2 and vertical
            // min(1180/413 = 2, 2) = 2.
            this.vertical = Math.min( 1180 / pixel1,2);
            this.angle = 90;
        }
        this.margin = 15;
    }


}
