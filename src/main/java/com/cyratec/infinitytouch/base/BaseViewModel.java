package com.cyratec.infinitytouch.base;

public class BaseViewModel {
}
