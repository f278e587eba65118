/*
 * Declares a list read, varargs insert and update, and an argument-less delete for Urn records.
 */
package com.cyratec.infinitytouch.room.dao;

import com.cyratec.infinitytouch.room.entity.Urn;

import java.util.List;

public interface UrnDao {

    List<Urn> getUrnList();

    void insertUrnList(Urn... urns);

    void updateUrnList(Urn... urns);

    void deleteUrnList();
}
