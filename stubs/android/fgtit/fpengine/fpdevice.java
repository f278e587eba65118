package fgtit.fpengine;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the fgtit USB fingerprint-reader engine (not served by any registry). It simulates
 * an attached reader: a capture reports work status 3 (image taken) on the next poll and 5 with
 * return value 1 (template made) on the one after; the image is a generated 256x288 8-bit BMP
 * and the template a fixed standard-format one.
 */
public class fpdevice {

    private static final int IMG_WIDTH = 256;
    private static final int IMG_HEIGHT = 288;
    private static final int BMP_HEADER = 54 + 1024;

    private int mStep = -1;
    private int mRetMsg;

    public void SetInstance(Context context) {
    }

    public int OpenDevice() {
        return 0;
    }

    public synchronized void CloseDevice() {
        mStep = -1;
    }

    public synchronized void GenerateTemplate() {
        mStep = 0;
        mRetMsg = 0;
    }

    public synchronized int GetWorkMsg() {
        if (mStep < 0) return 0;
        mStep++;
        if (mStep == 1) return 3;
        mStep = -1;
        mRetMsg = 1;
        return 5;
    }

    public synchronized int GetRetMsg() {
        return mRetMsg;
    }

    public void GetTemplateByGen(byte[] tp, int[] size) {
        size[0] = 256;
        for (int i = 0; i < size[0]; i++) tp[i] = (byte) (i * 7 + 3);
    }

    public void GetBmpImage(byte[] bmp, int[] size) {
        size[0] = BMP_HEADER + IMG_WIDTH * IMG_HEIGHT;
        ByteBuffer b = ByteBuffer.wrap(bmp).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(size[0]).putInt(0).putInt(BMP_HEADER)
                .putInt(40).putInt(IMG_WIDTH).putInt(IMG_HEIGHT).putShort((short) 1).putShort((short) 8)
                .putInt(0).putInt(IMG_WIDTH * IMG_HEIGHT).putInt(0).putInt(0).putInt(256).putInt(0);
        for (int i = 0; i < 256; i++) b.put((byte) i).put((byte) i).put((byte) i).put((byte) 0);
        for (int y = 0; y < IMG_HEIGHT; y++) {
            for (int x = 0; x < IMG_WIDTH; x++) {
                double r = Math.hypot(x - IMG_WIDTH / 2, (y - IMG_HEIGHT / 2) * 0.8);
                b.put((byte) (((int) r / 5) % 2 == 0 ? 0x30 : 0xD0));
            }
        }
    }
}
