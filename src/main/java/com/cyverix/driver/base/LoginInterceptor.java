package com.cyverix.driver.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.arouter.Router;

/**
 * ARouter runs this interceptor for every navigation. The priority value sets its place relative
 * to any other interceptors.
 */
@Interceptor(priority = 1, name = "登陆验证")
public class LoginInterceptor implements IInterceptor {

    /**
     * Set once in init() and used as the context when routing to the login page.
     */
    Context mContext;
    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 标记为1001的路由需要登录，未登录时跳转登录页
        if (postcard.getExtra() == Router.NEED_LOGIN) {
            // Without a token the original route is interrupted. Its path and extras go to the
            // login page as jumpPath and jumpBundle so it can be resumed after login.
            if (BaseSharedPreference.init().isNeed_login()) {
                ARouter.getInstance().build(Router.LoginActivity)
                        .withString(Router.JUMP_PATH, postcard.getPath())
                        .withBundle(Router.JUMP_BUNDLE, postcard.getExtras())
                        .navigation(mContext);
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            // Routes not marked 1001 pass through without checking login.
            callback.onContinue(postcard);
        }
    }

    /**
     * Called when the interceptor is loaded.
     *
     * @param context ctx
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }
}
