/*
 * Exposes the network base address from HttpApi as a routing constant.
 */
package com.cyverix.driver.component_base.arouter;

import com.cyverix.driver.component_base.okgo.HttpApi;

/**
 * 路由路径定义
 */

public final class Router {
    public static final String BaseUrl = HttpApi.BASEURL;
}
