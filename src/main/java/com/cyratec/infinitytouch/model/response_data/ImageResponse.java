package com.cyratec.infinitytouch.model.response_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the photo-edit upload: the name under which the enhanced image can be downloaded.
 */
public class ImageResponse {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("file_name")
        @Expose
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
