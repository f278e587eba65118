package com.cyratec.infinitytouch.model.pojo;

public class ResponseData_Category {
}
