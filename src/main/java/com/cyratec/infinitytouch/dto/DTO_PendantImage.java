package com.cyratec.infinitytouch.dto;

public class DTO_PendantImage {
}
