/*
 * Copies the launching Intent's "status" int extra into ServiceManagerActivity.status. It also
 * fetches a SerializationService through ARouter and keeps it in a field.
 */
package com.business.zhi20.v2.view.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceManagerActivity substitute = (ServiceManagerActivity)target;
    // The field's current value is the fallback, so a missing extra leaves status unchanged (0
    // unless set earlier).
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
