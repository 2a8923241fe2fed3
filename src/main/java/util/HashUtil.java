package util;

/**
 * The running hash of generated Epoxy models: each step multiplies the hash so far by the next
 * factor and adds the next term.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int hash, int f1, int t1, int f2, int t2, int f3, int t3, int f4, int t4, int f5) {
        return ((((hash * f1 + t1) * f2 + t2) * f3 + t3) * f4 + t4) * f5;
    }
}
