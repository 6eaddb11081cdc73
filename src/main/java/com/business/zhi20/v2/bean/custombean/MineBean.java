/*
 * Describes one menu entry on the mine page and is read only through getters. Both constructors
 * set router, name, local icon and type. The five-argument constructor adds content, and the
 * six-argument one adds iconUrl and textColor instead.
 */
package com.business.zhi20.v2.bean.custombean;

/**
 * "我的"页面的菜单项: 跳转路由、名称、本地图标(或网络图标)、说明文字、文字颜色、类型
 * (type 1 订单格子, 2 分销格子, 3 列表项)
 */
public class MineBean {

    private String router;
    private String name;
    private int icon;
    /**
     * Set only by the six-argument constructor; after the five-argument one, iconUrl and textColor
     * stay null, while content stays null after the six-argument one.
     */
    private String iconUrl;
    private String content;
    private String textColor;
    private int type;

    /**
     * @param content 说明文字
     */
    public MineBean(String router, String name, int icon, String content, int type) {
        this.router = router;
        this.name = name;
        this.icon = icon;
        this.content = content;
        this.type = type;
    }

    /**
     * @param iconUrl   网络图标, 为空时用本地图标
     * @param textColor 名称文字颜色(#RRGGBB), 为空时用默认颜色
     */
    public MineBean(String router, String name, int icon, String iconUrl, String textColor, int type) {
        this.router = router;
        this.name = name;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.textColor = textColor;
        this.type = type;
    }

    public String getRouter() {
        return router;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }
}
