package com.cyratec.infinitytouch.rest.request;

public class Request_Authentication {
}
