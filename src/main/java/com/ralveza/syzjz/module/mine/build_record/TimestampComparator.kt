package com.ralveza.syzjz.module.mine.build_record

import com.ralveza.syzjz.data.bean.BuildRecord

class TimestampComparator : Comparator<BuildRecord> {
    override fun compare(obj1: BuildRecord, obj2: BuildRecord): Int {
        // 在这里根据Timestamp字段进行升序比较
        return compareValues(obj1.timestamp, obj2.timestamp)
    }
}
