package com.cyratec.infinitytouch.util;

public class OAuthUtils {
}
