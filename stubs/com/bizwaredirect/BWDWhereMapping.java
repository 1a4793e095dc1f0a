/*
 * Stand-in for the com.bizwaredirect.BWDWhereMapping of the DataWorX database gateway library
 * (not served by any registry): a WHERE-clause term mapping a PLC data reference to a database
 * field, with its compare operator code and its AND/OR code.
 */
package com.bizwaredirect;

import java.io.Serializable;

public class BWDWhereMapping implements Serializable {
    private static final long serialVersionUID = 1L;
    public String typeAttributes = "";
    public String map = "";
    public BWDMapping.Field field = new BWDMapping.Field();
    public int operator;
    public int andOr;
}
