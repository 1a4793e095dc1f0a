package unnamed;

/**
 * Class to hold any utilities that have to do with operating system or platform level
 * information.
 */
public final class PlatformUtil {

    /** Operating system name */
    private static String osName = System.getProperty("os.name").trim();

    /**
     * Indicates if this JVM is running on Mac OS.
     * @return <code>true</code> if this JVM is running on Mac OS, <code>false</code> if it is not
     */
    public static boolean isMacOs() {
        // os.name is read once at class load. Exact match after trim and lowercase, so only "Mac
        // OS X" in any letter case counts.
        return osName.toLowerCase().equals("mac os x");
    }

}
