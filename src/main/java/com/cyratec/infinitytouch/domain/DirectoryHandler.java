/*
 * Creates and hands out directories under the app's cache directory for cached pendant and
 * category images. The pendant and category base directories are resolved lazily: each getter
 * checks its field and, when it is null, calls the matching create method. That method stores the
 * File only once the directory already exists or mkdirs succeeds. Pendant images get one
 * subdirectory per category id, and callers receive File objects to read or write image files in.
 */
package com.cyratec.infinitytouch.domain;

import com.cyratec.infinitytouch.applicaton.CyraTec;

import java.io.File;

import timber.log.Timber;

/**
 * Class use for creating all base directories.
 */
public class DirectoryHandler {

    private static final String TAG = "DirectoryHandler";
    /**
     * These folder names are resolved directly under Context.getCacheDir(), so the system may
     * clear their contents when storage runs low.
     */
    private static final String DIRECTORY_NAME_PENDANT_IMAGE = "pendant_image";
    private static final String DIRECTORY_NAME_CATEGORY_IMAGE = "category_image";

    private String BASE_DIRECTORY_CACHE = null;

    /**
     * These stay null until the matching create method succeeds; a failed mkdirs leaves them null,
     * so the next getter call tries again.
     */
    private File BASE_DIRECTORY_PENDANT_IMAGE;
    private File BASE_DIRECTORY_CATEGORY_IMAGE;

    /**
     * Only the pendant base directory is prepared here; the category directory is created on the
     * first getBaseDirectory_CategoryImage call.
     */
    public void createAllBaseDirectories(){
        createBaseDirectory_PendantDirectory();
    }

    private void createBaseDirectory() {
        File file = new File(CyraTec.getContext().getCacheDir(), "Infinity");

        if (!file.exists()) {
            if (file.mkdir()) {

                Timber.tag(TAG).d("createBaseDirectory: path %s", file.getAbsolutePath());
                BASE_DIRECTORY_CACHE = file.getAbsolutePath();

            } else {
                Timber.tag(TAG).d("createBaseDirectory: Failed to create directory");
            }
        } else {
            BASE_DIRECTORY_CACHE = file.getAbsolutePath();
        }
    }

    private void createBaseDirectory_PendantDirectory() {
        File file = new File(CyraTec.getContext().getCacheDir(), DIRECTORY_NAME_PENDANT_IMAGE);

        if (!file.exists()) {
            // mkdirs also creates missing parents and returns false on failure, in which case only
            // a debug log is written and the field is left unset.
            if (file.mkdirs()) {

                Timber.tag(TAG).d("createBaseDirectory: path %s", file.getAbsolutePath());
                BASE_DIRECTORY_PENDANT_IMAGE = file;

            } else {
                Timber.tag(TAG).d("createBaseDirectory: Failed to create directory");
            }
        } else {
            BASE_DIRECTORY_PENDANT_IMAGE = file;
        }
    }

    private void createBaseDirectory_CategoryDirectory() {
        File file = new File(CyraTec.getContext().getCacheDir(), DIRECTORY_NAME_CATEGORY_IMAGE);

        if (!file.exists()) {
            if (file.mkdirs()) {

                Timber.tag(TAG).d("createBaseDirectory: path %s", file.getAbsolutePath());
                BASE_DIRECTORY_CATEGORY_IMAGE = file;

            } else {
                Timber.tag(TAG).d("createBaseDirectory: Failed to create directory");
            }
        } else {
            BASE_DIRECTORY_CATEGORY_IMAGE = file;
        }
    }

    /*---------------------------------------------------------------------
     * Category Image directory.
     ---------------------------------------------------------------------*/

    /**
     * Create category image directory and return the directory.
     */
    public File getBaseDirectory_CategoryImage() {
        // Returns null when the directory could neither be found nor created.
        if (BASE_DIRECTORY_CATEGORY_IMAGE == null) this.createBaseDirectory_CategoryDirectory();
        return BASE_DIRECTORY_CATEGORY_IMAGE;
    }

    /*---------------------------------------------------------------------
     * Pendant Image directory.
     ---------------------------------------------------------------------*/

    /**
     * Create pendant image directory for the given category and return it.
     */
    public File getBaseDirectory_PendantImage(String categoryImage) {
        if (BASE_DIRECTORY_PENDANT_IMAGE == null) this.createBaseDirectory_PendantDirectory();

        // For category id "7" this resolves to <cache>/pendant_image/7; the mkdirs result is
        // ignored, so the File is returned even if creation failed.
        File file = new File(BASE_DIRECTORY_PENDANT_IMAGE, categoryImage);
        boolean exists = file.exists();

        if (!exists) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Create the category directory and any parent directories of the image inside it,
     * then return the image file path.
     */
    public File getDirectoryFilePath_PendantImage(String categoryImage, String imagePath) {

        if (BASE_DIRECTORY_PENDANT_IMAGE == null) this.createBaseDirectory_PendantDirectory();

        File baseCategoryDirectory = new File(BASE_DIRECTORY_PENDANT_IMAGE, categoryImage);
        if (!baseCategoryDirectory.exists()) {
            baseCategoryDirectory.mkdirs();
        }

        // The image path stays a file: category 7 and image "ring.png" give
        // pendant_image/7/ring.png. A path with slashes creates the nested parent directories.
        File imageFile = new File(baseCategoryDirectory.getAbsolutePath(), imagePath);
        boolean exists = imageFile.exists();
        if (!exists) {
            imageFile.getParentFile().mkdirs();
        }

        // The image file path is returned.
        return imageFile;
    }

}
