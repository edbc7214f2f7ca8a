/*
 * Orders OrderInformation by indentTimestamp in ascending order; compareValues places a null
 * timestamp before any non-null one.
 */
package com.ralveza.syzjz.module.mine.order_information

import com.ralveza.syzjz.data.bean.OrderInformation
import kotlin.Comparator

class OrderInformationComparator : Comparator<OrderInformation> {
    override fun compare(o1: OrderInformation, o2: OrderInformation): Int {
        return compareValues(o1.indentTimestamp, o2.indentTimestamp)
    }
}
