/*
 * Drives a download button from OkDownload tasks keyed by their URL tag. checkState looks up an
 * existing task to set the first label and attaches an AnimButtonListener if that task is loading.
 * startDownload toggles the task: it pauses a running task, installs or restarts a finished one,
 * starts any other, or creates, saves and starts a new task. Installation goes through an
 * AndPermission install request.
 */
package com.cyvirex.core.download

import android.content.Context
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton
import com.yanzhenjie.permission.AndPermission
import java.io.File

class AnimButtonState {
    /**
     * 显示当前的状态
     * @param progress
     * @param btnStart
     */
    fun state(progress: Progress, btnStart: AnimDownloadProgressButton) {
        // The percentage is fraction times 100, so a paused task at 0.3 shows the resume label at
        // 30. LOADING and unlisted statuses leave the button unchanged.
        when (progress.status) {
            Progress.NONE -> {
                btnStart.setProgressText("继续", progress.fraction*100)
            }
            Progress.WAITING -> {
                btnStart.setProgressText("准备中", progress.fraction*100)
            }
            Progress.PAUSE -> {
                btnStart.setProgressText("继续", progress.fraction*100)
            }
            Progress.LOADING -> {

            }
            Progress.ERROR -> {
                btnStart.setProgressText("继续", progress.fraction*100)
            }
            Progress.FINISH -> {
                btnStart.setProgressText("安装",progress.fraction*100)
            }
            else -> {
            }
        }
    }

    /**
     * 常规方法
     * @param tag
     * @param btnStart
     */
    fun checkState(tag: String?, btnStart: AnimDownloadProgressButton) {
        // When no task is stored for this tag, run with return exits the whole method and leaves
        // only the default label.
        val task = OkDownload.getInstance().getTask(tag)
            ?: //默认状态，未下载
            run {
                btnStart.setCurrentText("下载")
                return
            }

        state(task.progress, btnStart)
        if (task.progress.status == Progress.LOADING) {
            //如果正在下载，则添加监听
            task.register(AnimButtonListener(task.progress.tag, btnStart))
        } else {
            state(task.progress, btnStart)
        }
    }

    /**
     * 开始、暂停或安装下载任务
     * @param context
     * @param tag
     * @param name
     * @param icon
     * @param btnStart
     */
    fun startDownload(
        context: Context,
        tag:String?,
        name: String?,
        icon: String?,
        btnStart: AnimDownloadProgressButton?,
    ) {
        // btnStart is force-unwrapped on every path except a finished task, so a null button
        // throws there.
        val task = OkDownload.getInstance().getTask(tag)
        if (task != null) {
            if (task.progress.status == Progress.LOADING) {
                // After pausing, a new listener is registered under the task's own tag so later
                // status changes still reach this button.
                task.pause()
                val tag =
                    task.progress.tag

                task.register(AnimButtonListener(tag, btnStart!!))
            } else if (task.progress.status == Progress.FINISH) {
                val file = File(task.progress.filePath)
                // If a finished task's file is gone from disk, the file is downloaded again;
                // otherwise it goes to the installer.
                if (!file.exists()) {
                    task.restart()
                } else {
                    context.appInstall(task)
                }
            } else {
                task.start()
                val tag =
                    task.progress.tag

                task.register(AnimButtonListener(tag, btnStart!!))
            }
        } else {
            val request = OkGo.get<File>(tag)
                .headers("aaa", "111")
                .params("bbb", "222") //这里可以上传参数
            val app = ApkModel()
            app.iconUrl = icon
            app.name = name
            // The new task is keyed by the URL, uses name as its file name, carries the ApkModel
            // as extra data and is saved. The listener is registered before start so that the
            // first callbacks update the button.
            val newTask = OkDownload.request(tag, request)
                .fileName(name)
                .extra1(app)
                .save()
            newTask.register(AnimButtonListener(tag, btnStart!!)).start()
        }

    }


    /**
     * 安装
     */
    fun Context.appInstall(task: DownloadTask) {
        install(this, task)
    }

    /**
     * 请求安装权限并安装下载好的文件
     * @param context
     * @param task
     */
    private fun install(context: Context, task: DownloadTask) {
        // The file to install comes from the path stored in the task's progress.
        val file = File(task.progress.filePath)
        AndPermission.with(context)
            .install()
            .file(file)
            .onGranted { file: File? -> } //安装
            .onDenied { data: File? -> } //失败了
            .start()
    }
}
