package com.cyverix.driver.util;

public class WinDialog {

    /**
     *多选一
     */
    public interface OnListClickListener{
        /**
         * 选择的回调
         * @param year
         * @param month
         */
        public void confirmClick(String year,String month);
    }

    /**
     *确认事件
     */
    public interface OnSureListener{
        /**
         * 确认事件
         */
        public void confirmClick();
    }

    /**
     * Both layout flags start false, so the default is not full width and not auto height.
     */
    private boolean isAdFullWidth=false;//广告宽度全部
    private boolean isAdAutoHeight=false;//是否自适应高度
}
