/*
 * Declares pendant-type storage operations: insert, update, clear and list PendantType records,
 * look one up by type, and check, delete, save image bytes or names by location.
 */
package com.cyratec.infinitytouch.room.dao;

import com.cyratec.infinitytouch.room.entity.PendantType;

import java.util.List;

public interface PendantDao {
    void insertPendantType(PendantType... pendantTypes);

    void updatePendantType(PendantType... pendantTypes);

    void deleateAllPendantType();

    List<PendantType> getPendantTypeList();

    PendantType getPendant(int type);

    boolean checkPendant(int pendant_location);

    int deletePendant(int pendant_location);

    void saveImage(int pendant_location,byte[] imgaebyte);

    void setImageName(int pendant_location,String imageName);

    String getImageFilePath(String pendantName);



}
