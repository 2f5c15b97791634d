/*
 * Fills BuyCarActivity's route fields from the launching Intent's string extras, each read under
 * the key of the same name. A field is left null when its extra is absent.
 */
package com.cyverix.driver.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other object, so inject must only be given a
    // BuyCarActivity.
    BuyCarActivity substitute = (BuyCarActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.code_url = substitute.getIntent().getStringExtra("code_url");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.original_id = substitute.getIntent().getStringExtra("original_id");
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
