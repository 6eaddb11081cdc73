package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root table of the commercialcollege module: maps each of its route groups to the group's table, which ARouter
 * loads on the first request for a path in that group.
 */
public class ARouter$$Root$$commercialcollege implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cc", ARouter$$Group$$cc.class);
  }
}
