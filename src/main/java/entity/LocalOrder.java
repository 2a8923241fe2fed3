package entity;

/**
 * A row of the payment_order table: an order the app created and has not yet seen completed, with
 * the store's purchase token once the purchase is made. Column names are the table's
 * (id = orderId, coin = goodId, premium = goodType, statusDesc = remark, expiryTime = expireTime).
 */
public final class LocalOrder {
    public String skuId;
    public String orderId;
    public int goodId;
    public int goodType;
    public double price;
    public long createTime;
    public int status;
    public String remark;
    public long expireTime;
    public String channel;
    public int orderType;
    public String purchaseToken = "";

    public LocalOrder(String skuId, String orderId, int goodId, int goodType, double price, long createTime,
                      int status, String remark, long expireTime, String channel, int orderType) {
        this.skuId = skuId;
        this.orderId = orderId;
        this.goodId = goodId;
        this.goodType = goodType;
        this.price = price;
        this.createTime = createTime;
        this.status = status;
        this.remark = remark;
        this.expireTime = expireTime;
        this.channel = channel;
        this.orderType = orderType;
    }
}
