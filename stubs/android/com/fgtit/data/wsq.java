package com.fgtit.data;

/**
 * Stand-in for the fgtit SDK's WSQ encoder (not served by any registry): it stores the raw image
 * uncompressed.
 */
public class wsq {

    private static final wsq INSTANCE = new wsq();

    public static wsq getInstance() {
        return INSTANCE;
    }

    public int RawToWsq(byte[] raw, int size, int width, int height, byte[] out, int[] outSize, float bitrate) {
        outSize[0] = Math.min(Math.min(size, raw.length), out.length);
        System.arraycopy(raw, 0, out, 0, outSize[0]);
        return outSize[0];
    }
}
