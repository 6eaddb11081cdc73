/** Stand-in for BadgeView 1.1 (q.rorbin, not served by Maven Central): a number badge shown on a target view. */
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;

public interface Badge {
    /** 0 hides the badge, a negative number shows a dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackground(Drawable drawable);
}
