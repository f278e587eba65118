/*
 * Request body carrying one file name, which Gson writes under the key file_name and leaves out
 * when unset.
 */
package com.cyratec.infinitytouch.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadImageRequest {

    @SerializedName("file_name")
    @Expose
    private String file_name;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
