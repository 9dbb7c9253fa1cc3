package support;

/**
 * Arithmetic of the SDK's control-flow guards: (a + b) * c % d, the same value the guards
 * compute inline (a product of consecutive integers when c == a and b == 1, so even).
 */
public final class GuardMath {

    private GuardMath() {
    }

    public static int combine(int a, int b, int c, int d) {
        return (a + b) * c % d;
    }
}
