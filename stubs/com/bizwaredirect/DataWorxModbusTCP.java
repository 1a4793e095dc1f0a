/*
 * Stand-in for the com.bizwaredirect.DataWorxModbusTCP of the DataWorX database gateway library
 * (not served by any registry). The gateway's own file format is not available here, so this
 * stand-in reads a configuration file holding a serialized DataWorxConfiguration.
 */
package com.bizwaredirect;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class DataWorxModbusTCP {
    /** Returns the configuration in the file, or null when it cannot be read as one. */
    public static DataWorxConfiguration ReadConfiguration(String path) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            Object o = in.readObject();
            return o instanceof DataWorxConfiguration ? (DataWorxConfiguration) o : null;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
