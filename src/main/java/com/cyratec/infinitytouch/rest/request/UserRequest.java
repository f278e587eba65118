package com.cyratec.infinitytouch.rest.request;

public class UserRequest {
}
