package com.solvefen.updateapp.download

import android.app.Activity
import com.cyverix.ambg.download.showUpdateDialog

object UpdateUtil {
    fun showUpdateDioalog(ac: Activity?, bean: AppUpdataBean) {

        ac!!.showUpdateDialog(bean)
    }
}
