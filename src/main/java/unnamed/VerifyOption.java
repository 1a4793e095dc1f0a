package unnamed;

/**
 * Auto-verify option values of a module: DEFAULT is a module's initial option, 0
 * (AUTO_MODULE_VERIFY).
 */
public final class VerifyOption {
    public static final Integer DEFAULT = new Integer(0);

    private VerifyOption() {
    }
}
