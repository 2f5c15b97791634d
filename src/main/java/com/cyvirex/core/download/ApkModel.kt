package com.cyvirex.core.download

import java.io.Serializable

/**
 * The app being downloaded, kept with its download task.
 */
class ApkModel : Serializable {
    /**
     * Serializable so it can be stored with the task. Both fields may be null.
     */
    var iconUrl: String? = null
    var name: String? = null
}
