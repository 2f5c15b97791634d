// Stand-in for SmartRefreshLayout's RefreshKernel.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
