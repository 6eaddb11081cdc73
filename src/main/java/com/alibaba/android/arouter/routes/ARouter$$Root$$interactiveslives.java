package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root table of the interactiveslives module: maps each of its route groups to the group's table, which ARouter
 * loads on the first request for a path in that group.
 */
public class ARouter$$Root$$interactiveslives implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cl", ARouter$$Group$$cl.class);
  }
}
