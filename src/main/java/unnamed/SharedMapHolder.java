/*
 * Gives every caller one lazily created holder whose public HashMap is shared across the program;
 * the first getInstance call creates it.
 */
package unnamed;

import java.util.HashMap;

public final class SharedMapHolder {

    public HashMap map = new HashMap();

    private static SharedMapHolder instance;

    public static SharedMapHolder getInstance() {
        if (instance == null) {
            instance = new SharedMapHolder();
        }
        return instance;
    }

    protected SharedMapHolder() {
    }
}
