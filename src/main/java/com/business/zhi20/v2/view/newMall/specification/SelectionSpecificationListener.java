package com.business.zhi20.v2.view.newMall.specification;

/**
 * 商品规格监听器
 */
public interface SelectionSpecificationListener {
	/**
	 *  @param position
	 * @param specificationName 商品sku描述
	 * @param groupName 款式名称：月度会员经典机23年11款紫色1年
	 * @param specificationPrice     价格
	 * @param countValue           数量
	 * @param pictureUrl            图片
	 * @param stockNum       库存
	 */
	void selectItem(int position, String specificationName, String groupName, String specificationPrice, String countValue, String pictureUrl, String stockNum);
}
