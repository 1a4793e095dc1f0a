/*
 * Stand-in for the com.bizwaredirect.PLCProcedure of the DataWorX database gateway library (not
 * served by any registry): one database procedure the PLC can trigger, with its table, command
 * type, confirmation tag and the tag/field mappings of its data and WHERE clause.
 */
package com.bizwaredirect;

import java.io.Serializable;

public class PLCProcedure implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String myName = "";
    public String myTableName = "";
    public int commandType;
    public String ConfirmationTag = "";
    public BWDMapping[] myMappings = new BWDMapping[0];
    public BWDWhereMapping[] myWhereMappings = new BWDWhereMapping[0];
}
