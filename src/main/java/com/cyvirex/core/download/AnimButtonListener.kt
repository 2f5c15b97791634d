/*
 * Mirrors a download task's progress onto an AnimDownloadProgressButton. onProgress maps each task
 * status to a button label, and while loading it also shows the percentage and sets the button
 * state. The error, finish and remove callbacks only log.
 */
package com.cyvirex.core.download

import android.util.Log
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton
import java.io.File
import java.text.NumberFormat

class AnimButtonListener(
    tag: Any?,
    private val btnStart: AnimDownloadProgressButton,
) : DownloadListener(tag) {
    private var numberFormat = NumberFormat.getPercentInstance()

    init {
        numberFormat.minimumFractionDigits = 2
    }


    override fun onStart(progress: Progress) {

    }

    override fun onProgress(progress: Progress) {
        Log.e("flag", "onProgress: " + progress.fraction*100F)
        // NONE, PAUSE, ERROR and any unlisted status all show the same resume label, so the button
        // does not tell them apart.
        when (progress.status) {
            Progress.NONE -> {
                btnStart.setCurrentText("继续")
            }
            Progress.WAITING -> {
                btnStart.setCurrentText("排队中")
            }
            Progress.PAUSE -> {
                btnStart.setCurrentText("继续")
            }
            Progress.LOADING -> {
                // fraction runs from 0 to 1, so a fraction of 0.425 shows as 42.5 on the button.
                btnStart.setProgressText("下载中",progress.fraction*100F)
                btnStart.setState(1)
            }
            Progress.ERROR -> {
                btnStart.setCurrentText("继续")
            }
            Progress.FINISH -> {
                btnStart.setState(0)
                btnStart.setCurrentText("安装")
            }
            else -> {
                btnStart.setCurrentText("继续")
            }
        }

    }

    override fun onError(progress: Progress) {

        Log.e("flag", "onError: ",)
    }

    override fun onFinish(file: File, progress: Progress) {
        Log.e("flag", "onFinish: ",)
    }

    override fun onRemove(progress: Progress) {
        Log.e("flag", "onRemove: ",)
    }
}
