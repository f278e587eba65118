package com.cyratec.infinitytouch.applicaton;

public class CyraTec {
}
