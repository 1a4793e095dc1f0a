/*
 * Loads and caches two arrays of encoded system tag addresses, one from the critical and one from
 * the non-critical error system tag file in the system tag folder. getSystemIds reads a file on
 * the first request for that kind and returns the same array afterwards. Each line not starting
 * with "#" yields one address from its SystemID= field.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/*
* SystemTagLoader loads the system tag IDs listed in the error system tag files.
*/
public final class SystemTagLoader {

    private static long[] criticalIds;
    private static long[] nonCriticalIds;
    private static final String criticalFile = SystemSettings.getSystemTagFolder() + "CriticalErrorSystemTag.txt";
    private static final String nonCriticalFile = SystemSettings.getSystemTagFolder() + "NonCriticalErrorSystemTag.txt";

    private SystemTagLoader() {
    }

    public static long[] getSystemIds(int type) {

        // Type 0 selects the critical list; any other value selects the non-critical one.
        if (type == 0) {
            if (criticalIds == null) {
                criticalIds = SystemTagLoader.loadSystemIds(SystemTagLoader.criticalFile, 20);
            }
            return SystemTagLoader.criticalIds;
        } else {
            if (nonCriticalIds == null) {
                nonCriticalIds = SystemTagLoader.loadSystemIds(SystemTagLoader.nonCriticalFile, 20);
            }
            return SystemTagLoader.nonCriticalIds;
        }

    }

    private static long[] loadSystemIds(String filepath, int maxTagCount) {

        long[] tagIds = new long[0];
        try {

            // Room for 20 addresses; slots not filled from a line keep 0.
            tagIds = new long[20];
            int tagIdIndex = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(ResourceUtil.openResource(filepath)))) {

            String line;
            while ((line = reader.readLine()) != null) {
                int last = 0;
                long address = -1;
                String sysId = null;
                String tag;
                String key;
                line = line.trim();
                int n = line.length();
                if (line.startsWith("#")) {
                    continue;
                }
                // Splits the line on commas: for "a,SystemID=S1" the field "SystemID=S1" leaves
                // sysId as "S1", and a later SystemID field on the same line replaces an earlier
                // one.
                while (last < n) {
                    int index = line.indexOf(',', last);
                    if (index != -1) {
                        tag = line.substring(last, index).trim();
                        last = index + 1;
                    } else {
                        tag = line.substring(last).trim();
                        last = n;
                    }

                    if (tag.startsWith("SystemID=")) {
                        key = tag.substring(9);  //SystemID removed 
                        sysId = key;
                    }

                }
                address = AddressCodec.encodeAddress(sysId);
                tagIds[tagIdIndex++] = address;
            }
            }

        } catch (Exception ex) {
            AppLogger.logError(ex);
        }

        return tagIds;
    }
}
