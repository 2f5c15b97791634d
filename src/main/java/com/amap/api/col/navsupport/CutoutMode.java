/*
 * Two screen-cutout modes, each holding a fixed int code, 0 or 1.
 */
package com.amap.api.col.navsupport;

/**
 * 刘海屏适配模式
 */
public enum CutoutMode {
	NORMAL(0),
	CUTOUT(1);

	private int value;

	private CutoutMode(int value) {
		this.value = value;
	}
}
