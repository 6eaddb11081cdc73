/*
 * Callback run by showDialog's button before it dismisses the dialog, when status is not 2.
 */
package com.business.zhi20.v2.view.newMall.commonView;

public interface GreatGiftPackListener {
    void take();
}
