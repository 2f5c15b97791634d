/*
 * Reads the int extra "status" from the target DriverEnter3Activity's launch intent into its
 * status field; if the extra is missing, the field keeps the value it already had.
 */
package com.cyverix.driver.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverEnter3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverEnter3Activity substitute = (DriverEnter3Activity)target;
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
