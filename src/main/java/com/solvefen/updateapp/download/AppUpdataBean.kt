package com.solvefen.updateapp.download

/**
 * The newer version that the update dialog offers: its code, notes, name and file url.
 */
class AppUpdataBean {
    /**
     * 0 until set; the text fields stay null when absent.
     */
    var code: Int = 0
    var desc: String? = null
    var version: String? = null
    var url: String? = null
}
