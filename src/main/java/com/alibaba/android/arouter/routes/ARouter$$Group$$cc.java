/*
 * Fills the route table for the cc group, so a navigation request for one of these paths can open
 * the matching activity. Each key is a path string and each value is a RouteMeta naming an
 * activity class. ARouter passes in its shared route map, and the commercialcollege root table
 * points group cc to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.activity.CollegeVideoPlayActivity;
import com.elvato.commercialcollege.activity.HomeSortDetailInfoActivity;
import com.elvato.commercialcollege.activity.LecturerDetailsActivity;
import com.elvato.commercialcollege.activity.SpecialLecturerActivity;
import com.elvato.commercialcollege.activity.VideoPlayerActivity;
import java.util.Map;

/**
 * Route table for the "cc" group (the college).
 */
public class ARouter$$Group$$cc implements IRouteGroup {
  /**
   * Every entry has the same shape: route type ACTIVITY, the target class, the path, group "cc", a
   * null parameter-type map, -1 as priority and Integer.MIN_VALUE as extra. A second put with an
   * existing key would overwrite the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capital letters but the path passed to RouteMeta is all lower case, so
    // here key and stored path differ, unlike the other five entries.
    atlas.put("/cc/VideoPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/cc/videoplayeractivity", "cc", null, -1, Integer.MIN_VALUE));
    atlas.put("/cc/school_class_details", RouteMeta.build(RouteType.ACTIVITY, CollegeVideoPlayActivity.class, "/cc/school_class_details", "cc", null, -1, Integer.MIN_VALUE));
    atlas.put("/cc/school_class_list", RouteMeta.build(RouteType.ACTIVITY, HomeSortDetailInfoActivity.class, "/cc/school_class_list", "cc", null, -1, Integer.MIN_VALUE));
    atlas.put("/cc/school_home_page", RouteMeta.build(RouteType.ACTIVITY, MainCollegeActivity.class, "/cc/school_home_page", "cc", null, -1, Integer.MIN_VALUE));
    atlas.put("/cc/school_teacher_details", RouteMeta.build(RouteType.ACTIVITY, LecturerDetailsActivity.class, "/cc/school_teacher_details", "cc", null, -1, Integer.MIN_VALUE));
    atlas.put("/cc/school_teacher_list", RouteMeta.build(RouteType.ACTIVITY, SpecialLecturerActivity.class, "/cc/school_teacher_list", "cc", null, -1, Integer.MIN_VALUE));
  }
}
