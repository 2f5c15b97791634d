/*
 * Holds one mutable static flag, true by default, shared across the process.
 */
package com.amap.api.col.navsupport;

/**
 * 全局开关
 *
 */
public final class NaviSwitches {
    public static boolean enabled = true;
}
