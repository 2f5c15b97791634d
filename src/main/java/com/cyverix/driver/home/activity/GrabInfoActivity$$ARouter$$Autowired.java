/*
 * Injects router arguments into a GrabInfoActivity: it fetches the SerializationService, then sets
 * order_sn from the launching intent's "order_sn" extra, which replaces the field's empty default
 * with null when the extra is absent.
 */
package com.cyverix.driver.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GrabInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GrabInfoActivity substitute = (GrabInfoActivity)target;
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
