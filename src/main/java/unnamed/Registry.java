/*
 * Holds one public untyped map behind a public static instance field.
 */
package unnamed;

import java.util.HashMap;

public final class Registry {
    public static Registry instance;
    public HashMap entries = new HashMap();
}
