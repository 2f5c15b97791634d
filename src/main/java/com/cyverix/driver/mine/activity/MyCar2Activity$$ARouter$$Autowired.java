/*
 * Fills MyCar2Activity's status field from the launching intent's "status" int extra when ARouter
 * injection runs; without that extra the field keeps its current value.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCar2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCar2Activity substitute = (MyCar2Activity)target;
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
