/*
 * Sets a tag to 2.5 and compares it with the constant 2.5 through both AdcInst_EQ and
 * AdcInst_COMP, expecting status 1 from each.
 */
package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Online monitoring of the compare contacts: a Real tag holding 2.5, compared with the constant
 * 2.5, shows as equal.
 */
public class CompareContactStatusTest {

    @Test
    public void realTagEqualToRealConstantShowsEqual() {
        AdcTag level = new AdcTag("Level", 63);
        level.setCurnValue(new AdcFloat32(2.5f));
        AdcDataOperand constant = new AdcDataOperand(0, new AdcConstTag(2.5f));
        AdcInst_EQ eq = new AdcInst_EQ();
        eq.setOperand(new AdcDataOperand(0, level));
        // One constant operand object serves both instructions. Because 2.5 is exact in binary
        // floating point, the equality does not depend on rounding.
        eq.setCompareTarget(constant);
        assertEquals(Integer.valueOf(1), eq.getCurrentStatus());
        AdcInst_COMP comp = new AdcInst_COMP();
        comp.setOperand(new AdcDataOperand(0, level));
        comp.setCompareTarget(constant);
        assertEquals(Integer.valueOf(1), comp.getCurrentStatus());
    }
}
