package com.cyratec.infinitytouch.domain;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.dto.DTO_CategoryImage;
import com.cyratec.infinitytouch.dto.DTO_PendantImage;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;

import java.io.File;

/**
 * Generating data transfer object
 * for generating image file location.
 */
public class DTO_Generator {

    /**
     * Get pendant image dto
     */
    public DTO_PendantImage getDTO_pendantImage(ProductList responseData_product) {

        // Both ids are passed on as strings because they become directory and file names.
        String categoryId = String.valueOf(responseData_product.getCategoryId());
        String productId = String.valueOf(responseData_product.getProductId());
        File abstractFile = CyraTec.getDirectoryHandler().getBaseDirectory_PendantImage(categoryId);
        // Only the first product image is used, and an empty image list throws here. This call
        // also creates the image's parent directories and returns the image file path.
        File file = CyraTec.getDirectoryHandler()
                .getDirectoryFilePath_PendantImage(categoryId, responseData_product
                        .getProductImageList().get(0).getImagePath());
        String name = responseData_product.getProductImageList().get(0).getImagePath();

        return new DTO_PendantImage(categoryId,
                productId,
                abstractFile, file, name);
    }

    public DTO_CategoryImage getDTO_categoryImage(ResponseData_Category category) {

        String categoryId = String.valueOf(category.getCategoryId());
        String imageName = category.getCategoryImage();
        File file = CyraTec.getDirectoryHandler().getBaseDirectory_CategoryImage();

        return new DTO_CategoryImage(categoryId, imageName, file);
    }
}
