// Stand-in for SmartRefreshLayout's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
