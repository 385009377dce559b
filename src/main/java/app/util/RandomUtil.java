/*
 * Builds random ints with Math.random, truncated toward zero, so positive bounds sum and ch give
 * values in [0, sum) and [0, ch).
 */
package app.util;

public final class RandomUtil {

    public static final int[] randomPairs(int ch, int sum) {
        int[] arr = {0, 0, 0, 0};
        for (int i = 0; i < 4; i += 2) {
            arr[i] = (int) (sum * Math.random());
            arr[i + 1] = (int) (ch * Math.random());
        }
        return arr;
    }

    /**
     * Fills only indices 0 and 1; indices 2 and 3 stay 0.
     */
    public static final int[] randomPair(int ch, int sum) {
        int[] arr = {0, 0, 0, 0};
        arr[0] = (int) (sum * Math.random());
        arr[1] = (int) (ch * Math.random());
        return arr;
    }

    /**
     * With num 100, a start of 7 returns 27 and a start of 55 returns 55, so results fall in 20 to
     * 99.
     */
    public static final int randomMin20(int num) {
        int start = (int) (num * Math.random());
        // values below 20 are shifted up by 20
        if (start < 20) {
            return start + 20;
        }
        return start;
    }
}
