/*
 * When ARouter injects DepositActivity, the activity's money field is set from the launching
 * intent's "money" string extra. If that extra is missing, money is null.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DepositActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DepositActivity substitute = (DepositActivity)target;
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
