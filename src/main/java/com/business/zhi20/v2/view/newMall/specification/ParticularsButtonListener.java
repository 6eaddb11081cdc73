/*
 * Callbacks for the add-to-cart and buy-now buttons of the goods button view.
 */
package com.business.zhi20.v2.view.newMall.specification;

public interface ParticularsButtonListener {
    void addShop();
    void buyNow();
}
