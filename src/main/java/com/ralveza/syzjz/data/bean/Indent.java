/*
 * Room entity for one order row: two timestamps, an order number, an amount, a status flag and a
 * show/hide flag, with the id assigned by the database.
 */
package com.ralveza.syzjz.data.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 作用：订单
 */

@Entity
public class Indent {
    //主键自增
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    //索引查询时间戳
    @ColumnInfo(name = "timestampIndexes",defaultValue = "")
    public Long timestampIndexes;
    //订单创建时间戳
    @ColumnInfo(name = "indentTimestamp",defaultValue = "")
    public Long indentTimestamp;
    //订单编号
    @ColumnInfo(name = "indentNumber",defaultValue = "")
    public String indentNumber;
    @ColumnInfo(name = "indentStatus",defaultValue = "")
    public boolean indentStatus;
    //订单金额
    @ColumnInfo(name = "indentMoney",defaultValue = "")
    public Double indentMoney;
    //true 展示中,false 隐藏中
    @ColumnInfo(name = "displayStatus")
    public boolean displayStatus;

    /**
     * Takes every column except id, which stays 0; for an autoGenerate key Room treats 0 as unset,
     * so the database assigns the next id when the row is inserted.
     */
    public Indent(Long timestampIndexes, Long indentTimestamp, String indentNumber, boolean indentStatus, Double indentMoney, boolean displayStatus) {
        this.timestampIndexes = timestampIndexes;
        this.indentTimestamp = indentTimestamp;
        this.indentNumber = indentNumber;
        this.indentStatus = indentStatus;
        this.indentMoney = indentMoney;
        this.displayStatus = displayStatus;
    }
}
