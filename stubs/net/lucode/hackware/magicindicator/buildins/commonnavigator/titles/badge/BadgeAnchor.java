/** Stand-in for MagicIndicator (not served by Maven Central): the edges of a title's content a badge can be placed against. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
