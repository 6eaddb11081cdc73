package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root table of the app module: maps each of its route groups to the group's table, which ARouter
 * loads on the first request for a path in that group.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ck", ARouter$$Group$$ck.class);
  }
}
