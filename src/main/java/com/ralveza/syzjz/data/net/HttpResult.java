/*
 * Mutable holder for an order number and a payment time, both kept as unparsed strings and exposed
 * through plain getters and setters.
 */
package com.ralveza.syzjz.data.net;

public class HttpResult {

    private String tradeNo;//订单号
    private String payTime;//支付成功的时间

    public String getPayTime() {
        return payTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
