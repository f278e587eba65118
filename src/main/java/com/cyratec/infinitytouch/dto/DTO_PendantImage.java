package com.cyratec.infinitytouch.dto;

import java.io.File;

/**
 * directory is the category's pendant folder, where the image is cached under the product id;
 * imageName is the server file.
 */
public class DTO_PendantImage {

    private String categoryId;
    private String productId;
    private File directory;
    private File imageDirectory;
    private String imageName;

    public DTO_PendantImage(String categoryId, String productId, File directory, File imageDirectory, String imageName) {
        this.categoryId = categoryId;
        this.productId = productId;
        this.directory = directory;
        this.imageDirectory = imageDirectory;
        this.imageName = imageName;
    }

    public String getProductId() {
        return productId;
    }

    public File getDirectory() {
        return directory;
    }

    public String getImageName() {
        return imageName;
    }

}
