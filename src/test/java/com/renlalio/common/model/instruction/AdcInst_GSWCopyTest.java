package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Copy/paste and the instruction editors work on a GSW's clone: the clone keeps the drive
 * parameters the GSW writes.
 */
public class AdcInst_GSWCopyTest {

    @Test
    public void cloneKeepsTheDigitalTerminalTags() {
        AdcInst_GSW gsw = new AdcInst_GSW();
        gsw.getDigitalData().setInputTermDI3WTag(new AdcDataOperand("Jog"));
        gsw.getDigitalData().setOutputTermR1WTag(new AdcDataOperand("Fault"));
        AdcGsDigitalWriteData copy = ((AdcInst_GSW) gsw.clone()).getDigitalData();
        assertEquals("Jog", copy.getInputTermDI3WTag().getTagName());
        assertEquals("Fault", copy.getOutputTermR1WTag().getTagName());
    }
}
