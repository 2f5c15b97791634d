/*
 * Carries the string list, upload_list, that the upload calls in UtilModel receive as their
 * response data.
 */
package com.cyverix.driver.component_base.util;

import java.util.List;

public class UploadEntity {
    private List<String> upload_list;

    public List<String> getUpload_list() {
        return upload_list;
    }

    public void setUpload_list(List<String> upload_list) {
        this.upload_list = upload_list;
    }
}
