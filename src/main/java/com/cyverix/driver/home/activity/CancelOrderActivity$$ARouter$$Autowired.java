/*
 * Fills the activity's order_sn field from the launching Intent's "order_sn" string extra each
 * time inject is called with a CancelOrderActivity.
 */
package com.cyverix.driver.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails this cast with ClassCastException.
    CancelOrderActivity substitute = (CancelOrderActivity)target;
    // getStringExtra gives null when the extra is absent, and that null is what the activity later
    // passes to the presenter.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
