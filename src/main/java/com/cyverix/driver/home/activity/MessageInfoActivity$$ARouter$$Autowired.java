package com.cyverix.driver.home.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the routing extra "cid" (the message's id) into MessageInfoActivity before initWidget reads it.
 */
public class MessageInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MessageInfoActivity substitute = (MessageInfoActivity)target;
    // getStringExtra returns null when the extra is absent, so cid can be null.
    substitute.cid = substitute.getIntent().getStringExtra("cid");
  }
}
