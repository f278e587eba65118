/*
 * Declares user and dealer data access in parallel: each kind has a list read, a clear, varargs
 * insert and update, and a lookup by integer id that returns a list rather than a single record.
 */
package com.cyratec.infinitytouch.room.dao;

import com.cyratec.infinitytouch.room.entity.DealerDetail;
import com.cyratec.infinitytouch.room.entity.UserDetail;

import java.util.List;

public interface UserDao {

    List<UserDetail> getUserDetails();

    void clearUserDetails();

    void insertUserDetail(UserDetail... userDetail);

    void updateUserDetail(UserDetail... userDetail);

    List<UserDetail> checkUser(int user_id);

    List<DealerDetail> getDealerDetail();

    void clearDealerDetail();

    void insertDealerDetail(DealerDetail... dealerDetails);

    void updateDealerDetail(DealerDetail... dealerDetails);

    List<DealerDetail> checkDealer(int dealer_id);

}
