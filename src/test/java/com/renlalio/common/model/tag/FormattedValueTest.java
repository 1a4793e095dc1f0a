package com.renlalio.common.model.tag;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Values as the data views and tag tables show them (toFormattedString, FormattedCellRenderer).
 */
public class FormattedValueTest {

    /** The trailing zero of the exponent stays: 1e10 read "1.00000e+1". */
    @Test
    public void largeFloatKeepsItsExponent() {
        assertEquals("1.0e+10", new AdcFloat32(1.0e10f).toFormattedString().trim());
    }
}
