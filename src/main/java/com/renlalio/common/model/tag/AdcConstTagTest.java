package com.renlalio.common.model.tag;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class AdcConstTagTest extends TestCase
{
    public AdcConstTagTest()
    {
    }

    public static void main(String args[])
    {
        TestRunner.run(AdcConstTagTest.class);
    }

    /**
     * Walks one tag through several data type codes and, after each step, checks its text, data
     * type code and value.
     */
    public void testUpdateDataType()
    {
        // Starts from the int 10, which parses as int32 (43).
        AdcConstTag constTag = new AdcConstTag(10);

        // Check the contstant text
        assertEquals("=10", constTag.getConstText());
        assertEquals(43, constTag.getDataType());
        assertEquals(new AdcInt32(10), constTag.getConstValue());

        // Change the data type for the tag
        constTag.updateDataType(23);
        assertEquals("=10", constTag.getConstText());
        assertEquals(23, constTag.getDataType());
        assertEquals(new AdcInt16((short) 10), constTag.getConstValue());

        // Change the data type for the tag
        constTag.updateDataType(33);
        assertEquals("=10", constTag.getConstText());
        assertEquals(33, constTag.getDataType());
        assertEquals(new AdcUint16((short) 10), constTag.getConstValue());

        // Change the data type for the tag
        constTag.updateDataType(173);
        assertEquals("=0a", constTag.getConstText());
        assertEquals(173, constTag.getDataType());
        assertEquals(new AdcUint8((short) 10), constTag.getConstValue());

        // Change the data type for the tag
        constTag.updateDataType(63);
        assertEquals("=10.0", constTag.getConstText());
        assertEquals(63, constTag.getDataType());
        assertEquals(new AdcFloat32(10.0f), constTag.getConstValue());

        // Create a new float tag that has a decimal value
        constTag = new AdcConstTag(20.5f);
        // Check the contstant text
        assertEquals("=20.5", constTag.getConstText());
        assertEquals(63, constTag.getDataType());
        assertEquals(new AdcFloat32(20.5f), constTag.getConstValue());

        // Now update the data type and see if it is correct
        constTag.updateDataType(63);
        assertEquals("=20.0", constTag.getConstText());
        assertEquals(63, constTag.getDataType());
        assertEquals(new AdcFloat32(20.0f), constTag.getConstValue());

        // Create a new tag from a hex number
        constTag = new AdcConstTag("=0x11");
        assertEquals("=0x11", constTag.getConstText());
        assertEquals(43, constTag.getDataType());
        assertEquals(new AdcHex16(17), constTag.getConstValue());

        // Now update the data type and see if it is correct
        constTag.updateDataType(63);
        assertEquals("=17.0", constTag.getConstText());
        assertEquals(63, constTag.getDataType());
        assertEquals(new AdcFloat32(17.0f), constTag.getConstValue());

    }
}
