/*
 * Builds and shows a non-cancelable update dialog from an AppUpdataBean, with its HTML description
 * in a scrollable text view and a progress button wired to AnimButtonState. The dialog is kept in
 * a file-level variable, replaced on each call, so the cancel listener can dismiss it.
 */
package com.cyverix.ambg.download

import android.app.Activity
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gushenge.atools.ui.ArcButton
import com.cyvirex.core.download.AnimButtonState
import com.lzy.okserver.OkDownload
import com.solvefen.updateapp.R
import com.solvefen.updateapp.download.AppUpdataBean
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton

private var updateDialog: AlertDialog? = null
fun Activity.showUpdateDialog(data: AppUpdataBean) {
    updateDialog =
        AlertDialog.Builder(this, R.style.updateDialog).setView(getView(this, data))
            .setCancelable(false).create()
    updateDialog?.apply {
        show()
    }
}


private fun getView(activity: Activity, data: AppUpdataBean): View {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_new, null)
    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
    val btCancel = view.findViewById<ArcButton>(R.id.tvCancel)
    val btnStart: AnimDownloadProgressButton = view.findViewById(R.id.tvUpdate)
    btnStart.setTextSize(26F)
    tvDesc.text = Html.fromHtml(data.desc)
    tvDesc.setVerticalScrollBarEnabled(true)
    tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance())
    btCancel.setOnClickListener { updateDialog?.dismiss() }
    btCancel.visibility = View.GONE
    // Any stored task for this URL is removed before checkState looks it up by the same tag, and
    // the label checkState sets is overwritten two lines below.
    OkDownload.getInstance().removeTask(data.url)
    AnimButtonState().checkState(data.url, btnStart)
    btnStart.setCurrentText("立即更新")
    // The version string is passed as the task name, which becomes the downloaded file name, and
    // the icon is passed as an empty string.
    btnStart.setOnClickListener { v ->
        AnimButtonState().startDownload(activity,data.url,data.version,"", btnStart)
    }
    return view
}
