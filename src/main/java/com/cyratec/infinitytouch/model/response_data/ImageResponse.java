package com.cyratec.infinitytouch.model.response_data;

public class ImageResponse {
}
