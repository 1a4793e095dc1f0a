package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcConstTag;

/**
 * What online monitoring reads from an instruction: the status of a compare contact on float
 * values (current float values come as Double), and the operands of a SCALEN block.
 */
public class MonitorStatusTest {

    @Test
    public void greaterThanComparesFloatValues() {
        assertEquals(Integer.valueOf(1), new AdcInst_GT().getCompareStatus(Double.valueOf(2.9), Double.valueOf(2.1)));
    }

    @Test
    public void nonLinearScaleGivesItsInputAsStatusOperand() {
        AdcInst_SCALEN scale = new AdcInst_SCALEN();
        AdcDataOperand input = new AdcDataOperand(9, new AdcConstTag(5));
        scale.setInput(input);
        assertSame(input, scale.getStatusOperands()[0]);
    }
}
