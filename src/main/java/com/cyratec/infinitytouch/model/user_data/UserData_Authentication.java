package com.cyratec.infinitytouch.model.user_data;

public class UserData_Authentication {
}
