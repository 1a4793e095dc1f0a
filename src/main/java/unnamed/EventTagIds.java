/*
 * Loads and caches event IDs from one of two tag text files, system or user, and reads each file
 * only on its first request. Each non-comment line is split on commas. Its SystemID field is
 * encoded by AddressCodec, and the codes are stored in file order.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class EventTagIds
{
    /**
     * Filled once by getEventIds; every later call returns this same array.
     */
    private static long[] systemEventIds;
    private static long[] userEventIds;

    private final static String systemEventTagFile = SystemSettings.getSystemTagFolder() + "SystemEventTag.txt";
    private final static String userEventTagFile = SystemSettings.getSystemTagFolder() + "UserEventTag.txt";

    private EventTagIds()
    {}

    public static long[] getEventIds(int tagType)
    {
        // Type 0 selects system events; any other value selects user events.
        if (tagType == 0)
        {
            if (systemEventIds == null)
            {
                systemEventIds = readEventIds(systemEventTagFile, 20);
            }
            return systemEventIds;
        }
        else
        {
            if (userEventIds == null)
            {
                userEventIds = readEventIds(userEventTagFile, 20);
            }
            return userEventIds;
        }

    }

    private static long[] readEventIds(String fileName, int arraySize)
    {
        long[] eventIds = new long[0];
        BufferedReader in = null;
        try
        {
            // Fixed at 20 slots; slots past the last line read stay 0.
            eventIds = new long[20];
            int eventIdsIndex = 0;

            String line;
            in = new BufferedReader(new InputStreamReader(ResourceUtil.openResource(fileName)));
            while ((line = in.readLine()) != null)
            {
                String systemId = null;
                int index = 0;
                String trimmedLine = line.trim();
                int lineLength = trimmedLine.length();
                // Lines that start with # after trimming are skipped; every other line, even one
                // with no SystemID field, calls encodeAddress.
                if (!trimmedLine.startsWith("#"))
                {
                    while (index < lineLength)
                    {
                        int commaIndex = trimmedLine.indexOf(',', index);
                        String val;
                        if (commaIndex != -1)
                        {
                            val = trimmedLine.substring(index, commaIndex).trim();
                            index = commaIndex + 1;
                        }
                        else
                        {
                            val = trimmedLine.substring(index).trim();
                            index = lineLength;
                        }
                        // If a line has several SystemID fields, the last one wins; "Name=A,
                        // SystemID=X1" yields "X1".
                        if (val.startsWith("SystemID="))
                            systemId = val.substring(9);
                    }
                    long eventId = AddressCodec.encodeAddress(systemId);
                    eventIds[eventIdsIndex++] = eventId;
                }
            }
        }

        catch (Exception exc)
        {
            // On failure the entries read so far are returned and cached by the caller, so the
            // file is not read again.
            AppLogger.logError(exc);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception exc)
                {
                    AppLogger.logError(exc);
                }
            }
        }
        return eventIds;
    }
}
