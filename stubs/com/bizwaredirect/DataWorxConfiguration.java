/*
 * Stand-in for the com.bizwaredirect.DataWorxConfiguration of the DataWorX database gateway
 * library (not served by any registry): a gateway configuration, i.e. the PLC entry with its
 * address and the database procedures it may call. Read by DataWorxModbusTCP.ReadConfiguration.
 */
package com.bizwaredirect;

import java.io.Serializable;

public class DataWorxConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The PLC as the gateway knows it. */
    public static class PLC implements Serializable {
        private static final long serialVersionUID = 1L;
        public String alias;
        public String ipAddress;
        public int port;
        public PLCProcedure[] myPLCProcedures = new PLCProcedure[0];
    }

    public PLC MyPLC = new PLC();
}
