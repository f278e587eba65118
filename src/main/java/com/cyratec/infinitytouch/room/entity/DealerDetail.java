package com.cyratec.infinitytouch.room.entity;

public class DealerDetail {
}
