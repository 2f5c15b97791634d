// Stand-in for Umeng share's platforms (not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, ALIPAY
}
