/*
 * Orders BuildRecord values by timestamp, oldest first.
 */
package com.ralveza.syzjz.module.mine.build_record

import com.ralveza.syzjz.data.bean.BuildRecord

class TimestampComparator : Comparator<BuildRecord> {
    /**
     * compareValues ranks a null timestamp before any non-null one.
     */
    override fun compare(o1: BuildRecord, o2: BuildRecord): Int {
        // 在这里根据Timestamp字段进行升序比较
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
