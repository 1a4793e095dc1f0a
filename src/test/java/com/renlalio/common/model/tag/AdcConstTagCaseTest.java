package com.renlalio.common.model.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs the JUnit 3 case of src/main (AdcConstTagTest.testUpdateDataType) in the test build, and
 * the hex constant it expects.
 */
public class AdcConstTagCaseTest {

    @Test
    public void updateDataType() {
        new AdcConstTagTest().testUpdateDataType();
    }

    /**
     * A hex constant keeps its base when its value is set from text (Tune Constants,
     * TagUtils.setEditValueFromString): "20" is read as 0x20.
     */
    @Test
    public void hexConstantIsRetunedInHex() {
        AdcConstTag tag = new AdcConstTag("0x10");
        assertEquals(43, tag.getDataType());
        assertTrue(tag.getConstValue() instanceof AdcHex16);
        assertTrue(unnamed.TagUtils.setEditValueFromString(tag, "20"));
        assertEquals(0x20, tag.getConstValue().intValue());
        // wider than 16 bits it stays an int32
        assertEquals(0x12345, new AdcConstTag("0x12345").getConstValue().intValue());
    }
}
