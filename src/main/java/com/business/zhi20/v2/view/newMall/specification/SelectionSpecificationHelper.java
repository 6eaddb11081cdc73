/*
 * Distinct integer codes that say which screen opened the specification selection.
 */
package com.business.zhi20.v2.view.newMall.specification;

public interface SelectionSpecificationHelper {
	int TYPE_GOOD_PARTICULARS = 257;
	int TYPE_SHOP_CART = 258;
	int TYPE_APPLY_SERVICE_LIST = 259;
	int TYPE_TAKE_DELIVER = 260;

}
