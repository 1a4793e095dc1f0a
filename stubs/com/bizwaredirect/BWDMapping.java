/*
 * Stand-in for the com.bizwaredirect.BWDMapping of the DataWorX database gateway library (not
 * served by any registry): maps a PLC data reference (map) to a database field, with the type
 * attributes text (e.g. containing "Length n" for strings).
 */
package com.bizwaredirect;

import java.io.Serializable;

public class BWDMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The database field side of a mapping. */
    public static class Field implements Serializable {
        private static final long serialVersionUID = 1L;
        public String alias = "";
        public int size;
        public int fieldType;
    }

    public String typeAttributes = "";
    public String map = "";
    public Field field = new Field();
}
