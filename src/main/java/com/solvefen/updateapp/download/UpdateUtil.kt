/*
 * Forwards to the Activity.showUpdateDialog extension; a null activity throws.
 */
package com.solvefen.updateapp.download

import android.app.Activity
import com.cyverix.ambg.download.showUpdateDialog

object UpdateUtil {
    fun showUpdateDialog(activity: Activity?, bean: AppUpdataBean) {

        activity!!.showUpdateDialog(bean)
    }
}
