/*
 * Shows cached images, or fetches them with Picasso and stores them as JPEG files in a local cache
 * directory. For pendant and category images, the public methods build a local path of the form
 * <directory>/<id>.jpeg, and if that file exists the callback gets it at once. Otherwise a server
 * URL is built from the id and image name, and downloadImage fetches the bitmap and writes it to
 * the same path before the callback receives that path. Each instance uses the Picasso object
 * obtained from CyraTec in its constructor.
 */
package com.cyratec.infinitytouch.domain;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.callback.Callback_ImageLoader;
import com.cyratec.infinitytouch.callback.Callback_ImageLoader_Operation;
import com.cyratec.infinitytouch.dto.DTO_CategoryImage;
import com.cyratec.infinitytouch.dto.DTO_PendantImage;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private Picasso picasso;

    /**
     * Constructor of image loader.
     */
    public ImageLoader() {

        picasso = CyraTec.getPicasso(CyraTec.getContext());
        picasso.setIndicatorsEnabled(false);
    }

    /*---------------------------------------------------------------------
     * Download pendant image for showing for user.
     ---------------------------------------------------------------------*/

    /**
     * Load the pendant image and notify the caller through the callback once it is ready.
     * Only the image directory and file information need to be supplied.
     */
    public void getPendantImage(DTO_PendantImage pendantImage, Callback_ImageLoader callback) {
        checkPendantImage(pendantImage, callback);
    }

    /**
     * Check if the image file exists locally, otherwise download it from the server.
     */
    private void checkPendantImage(DTO_PendantImage pendantImage, Callback_ImageLoader callback) {

        try {
            // The local file name is the product id, not the image name: directory
            // <cache>/pendant_image/7 and product id "42" give <cache>/pendant_image/7/42.jpeg.
            File directoryWithFileName = getFullFilePath_directory(pendantImage.getDirectory(), pendantImage.getProductId());

            boolean exists = directoryWithFileName.exists();
            if (!exists) {
                String serverImagePath = getFullFilePath_serverImage(pendantImage.getProductId(), pendantImage.getImageName());

                // The callback runs only after the bitmap has been written, and it rebuilds the
                // same local path. If the download or the write fails, the callback is never
                // called.
                downloadImage(serverImagePath, directoryWithFileName,

                        () -> callback.loadImage(getFullFilePath_directory(pendantImage.getDirectory(),
                                pendantImage.getProductId())));

            } else {
                // The return skips the debug log below, which is reached only when a download was
                // started.
                callback.loadImage(directoryWithFileName);
                return;
            }
            Timber.tag(TAG).d("saveImage: Unable to findDirectory. Path: %s", pendantImage.getDirectory().getAbsolutePath());
        } catch (Exception e) {
            // Exceptions here are only printed; unlike getCategoryImage, this method does not call
            // callback.onError.
            e.printStackTrace();
        }
    }
    /*---------------------------------------------------------------------
     * Download category image for showing for user.
     ---------------------------------------------------------------------*/

    /**
     * Method to get category with dto_categoryImage reference
     */
    public void getCategoryImage(DTO_CategoryImage categoryImage, Callback_ImageLoader callback) {

        try {
            // This follows the same flow as the pendant path, but the local name is the category
            // id: <category dir>/3.jpeg for category "3".
            File directoryWithFileName = getFullFilePath_directory_category(categoryImage.getDirectory(),
                    categoryImage.getCategoryId());
            boolean exists = directoryWithFileName.exists();
            if (!exists) {
                String serverImagePath = getFullFilePath_serverImage_category(categoryImage.getCategoryId(),
                        categoryImage.getImageName());

                downloadImage(serverImagePath, directoryWithFileName,

                        () -> callback.loadImage(getFullFilePath_directory_category(categoryImage.getDirectory(),
                                categoryImage.getCategoryId())));

            } else {
                callback.loadImage(directoryWithFileName);
                return;
            }
            Timber.tag(TAG).d("saveImage: Unable to findDirectory. Path: %s", categoryImage.getDirectory().getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // onError is reached only for exceptions thrown synchronously here, not for download
            // failures, which arrive later on Picasso's Target callbacks.
            callback.onError();
        }
    }

    /*---------------------------------------------------------------------
     * Private Methods from here.
     ---------------------------------------------------------------------*/

    /**
     * get full file path from concatenating with image name **.jpeg.
     *
     * @return FullFilePath
     */
    private File getFullFilePath_directory(File directory, String imageName) {
        // Callers pass an id as imageName. The name is that id plus a fixed ".jpeg" suffix,
        // whatever format the server image has.
        return new File(directory.getAbsolutePath()
                .concat("/")
                .concat(imageName).concat(".jpeg"));
    }

    private File getFullFilePath_directory_category(File directory, String imageName) {
        return new File(directory.getAbsolutePath()
                .concat("/")
                .concat(imageName).concat(".jpeg"));
    }

    /**
     * Get full file path from network for downloading remote server image.
     */
    private String getFullFilePath_serverImage(String productId, String imageName) {

        // The server path puts the id before a fixed "product_image" folder and the stored image
        // name after it.
        return "https://urn-portal.example/app/infinity_dev_DEVELOPMENT/" +
                "admin/" + productId + "/product_image/" + imageName;
    }

    private String getFullFilePath_serverImage_category(String categoryId, String imageName) {

        return "https://urn-portal.example/app/infinity_dev_DEVELOPMENT/" +
                "admin/" + categoryId + "/category_image/" + imageName;
    }

    /**
     * Download image from remote server and save it as JPEG to the given file.
     */
    private void downloadImage(String filePath, final File directoryFilePath, Callback_ImageLoader_Operation callback_imageLoader) {

        // NO_CACHE skips reading Picasso's memory cache and NO_STORE keeps the result out of it,
        // so each download gives a fresh bitmap that is kept only on disk. The placeholder and
        // error drawables are only passed to onPrepareLoad and onBitmapFailed, which ignore them.
        picasso.load(filePath)
                .error(R.drawable.ic_picture)
                .placeholder(R.drawable.ic_picture)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(new Target() {

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                        try (FileOutputStream fos = new FileOutputStream(directoryFilePath.getAbsolutePath())) {
                            // The bitmap is re-encoded as JPEG at quality 80 whatever the source
                            // format, which matches the .jpeg names used for the local paths.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();

                            // This runs only after a successful write; an IOException is logged
                            // and the caller is not notified.
                            callback_imageLoader.onImageDownloadedFromServer();

                        } catch (IOException e) {
                            Timber.tag(TAG).e(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // A failed download is only logged and no callback reaches the caller, so
                        // no local file exists and the next request tries the download again.
                        Timber.tag(TAG).d("downloadImage: Downloading image failed path: %s", filePath);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }

}
