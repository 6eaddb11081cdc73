/*
 * Declares the five gift-exchange requests that GiftExchangeViewModel performs.
 */
package com.business.zhi20.v2.model;

public interface IGiftExchangeViewModel {
    void activityIntroduce(int giftId);

    void myGift(int pageNum, int pageSize, String searchKey);

    void giftOrder(int giftId, int addressId);

    void amendOrderAddress(int orderId, int addressId);

    void giftGetDetails(int giftId);
}
