/*
 * Fills the cl group's route table with one entry: path /cl/zhibo_lists opens LiveHomeActivity as
 * an activity route, and the interactiveslives root table names this class for group cl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvato.interactiveslives.ui.live.activity.LiveHomeActivity;
import java.util.Map;

/**
 * Route table for the "cl" group (live rooms).
 */
public class ARouter$$Group$$cl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cl/zhibo_lists", RouteMeta.build(RouteType.ACTIVITY, LiveHomeActivity.class, "/cl/zhibo_lists", "cl", null, -1, Integer.MIN_VALUE));
  }
}
