package com.renlalio.common.model.tag;

import static org.junit.Assert.assertArrayEquals;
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

    /** An array cut to 50 characters ends there: the cut kept a stray character, 10006 read "10007...". */
    @Test
    public void cutArrayShowsNoStrayCharacter() {
        AdcArray1D array = new AdcArray1D();
        for (int i = 0; i < 8; i++) {
            array.add(i, new AdcInt16((short) (10000 + i)));
        }
        assertEquals("[10000, 10001, 10002, 10003, 10004, 10005, 1000...", array.toFormattedString());
    }

    /** An array that holds no element yet offers its element type's formats: it threw. */
    @Test
    public void emptyArrayOffersItsElementTypesFormats() {
        AdcArray1D array = new AdcArray1D(3, 23); // 23: Int16
        assertArrayEquals(new AdcInt16((short) 0).getAvailableDisplayFormats(), array.getAvailableDisplayFormats());
    }

    /** An array that holds no element yet grows to the columns asked: it threw. */
    @Test
    public void emptyArrayGrows() {
        AdcArray1D array = new AdcArray1D();
        array.setElementDataType(23); // 23: Int16
        array.setNumCols(3);
        assertEquals("[0, 0, 0]", array.toFormattedString());
    }
}
