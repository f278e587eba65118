package com.fgtit.data;

/**
 * Stand-in for the fgtit SDK's template converter (not served by any registry). Its ISO form is
 * "FMR\0", the ISO flavour byte (1 or 2) and the standard template; data type 1 is standard, 2
 * and 3 are ISO flavours 1 and 2.
 */
public class Conversions {

    private static final byte[] ISO_HEADER = {'F', 'M', 'R', 0};
    private static final int HEADER_SIZE = 5;
    private static final Conversions INSTANCE = new Conversions();

    public static Conversions getInstance() {
        return INSTANCE;
    }

    public int GetDataType(byte[] temp) {
        for (int i = 0; i < ISO_HEADER.length; i++) {
            if (temp[i] != ISO_HEADER[i]) return 1;
        }
        return temp[4] + 1;
    }

    public void IsoToStd(int flavour, byte[] iso, byte[] std) {
        System.arraycopy(iso, HEADER_SIZE, std, 0, Math.min(iso.length - HEADER_SIZE, std.length));
    }

    public void StdToIso(int flavour, byte[] std, byte[] iso) {
        System.arraycopy(ISO_HEADER, 0, iso, 0, ISO_HEADER.length);
        iso[4] = (byte) flavour;
        System.arraycopy(std, 0, iso, HEADER_SIZE, Math.min(std.length, iso.length - HEADER_SIZE));
    }

    // The stand-in keeps coordinates as they are.
    public void StdChangeCoord(byte[] in, int size, byte[] out, int dir) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }
}
