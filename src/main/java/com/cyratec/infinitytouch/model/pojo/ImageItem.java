/*
 * A plain holder that is filled through its setters and read by GridViewCustomAdapter. The adapter
 * puts the three strings into a cell's texts and decodes imageFile into its image.
 */
package com.cyratec.infinitytouch.model.pojo;

import java.io.File;

/**
 * One picture of the local gallery: display name, "DOB: …" and "DOD: …" labels and the file.
 */
public class ImageItem {

    private String name;
    private String DOB;
    private String DOD;
    /**
     * Must be set before the adapter binds the item, because getView calls getAbsolutePath on it.
     */
    private File imageFile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getDOD() {
        return DOD;
    }

    public void setDOD(String DOD) {
        this.DOD = DOD;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
