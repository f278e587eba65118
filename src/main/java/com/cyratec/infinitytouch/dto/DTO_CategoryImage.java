/*
 * A holder with no setters, passed from DTO_Generator to ImageLoader.getCategoryImage. The
 * category id names the local file, the image name completes the server URL, and directory is the
 * cache folder.
 */
package com.cyratec.infinitytouch.dto;

import java.io.File;

public class DTO_CategoryImage {

    private String categoryId;
    private String imageName;
    private File directory;

    public DTO_CategoryImage(String categoryId, String imageName, File directory) {
        this.categoryId = categoryId;
        this.imageName = imageName;
        this.directory = directory;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImageName() {
        return imageName;
    }

    public File getDirectory() {
        return directory;
    }

}
