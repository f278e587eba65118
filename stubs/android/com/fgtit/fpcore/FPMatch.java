package com.fgtit.fpcore;

/**
 * Stand-in for the fgtit SDK's template matcher (not served by any registry): the score is the
 * percentage of equal bytes of two standard templates.
 */
public class FPMatch {

    private static final FPMatch INSTANCE = new FPMatch();

    public static FPMatch getInstance() {
        return INSTANCE;
    }

    public int InitMatch(int type, String code) {
        return 1;
    }

    public int MatchTemplate(byte[] ref, byte[] mch) {
        int n = Math.min(ref.length, mch.length), same = 0;
        for (int i = 0; i < n; i++) {
            if (ref[i] == mch[i]) same++;
        }
        return n == 0 ? 0 : same * 100 / n;
    }
}
