package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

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

    @Test
    public void cloneKeepsTheAnalogParameterTagsSetOnTheGroup() {
        AdcInst_GSW gsw = new AdcInst_GSW();
        gsw.getAnalogData().setAnalogInputGainPctWTag(new AdcDataOperand(0, new AdcTag("Gain")));
        gsw.getAnalogData().setLossOfACIWTag(new AdcDataOperand(0, new AdcTag("Loss")));
        AdcInst_GSW copy = (AdcInst_GSW) gsw.clone();
        // the rows the GSW editor shows: P4.03 Frequency Gain (run row 1), P4.05 Loss of AI2 Signal (stop row 3)
        assertEquals("Gain", ((AdcDataOperand) ((Vector) copy.getAnalogRunTable().get(1)).get(2)).getTag().getTagName());
        assertEquals("Loss", ((AdcDataOperand) ((Vector) copy.getAnalogStopTable().get(3)).get(2)).getTag().getTagName());
    }

    @Test
    public void operandListHoldsThePidParameterTagsSetOnTheGroup() {
        AdcInst_GSW gsw = new AdcInst_GSW();
        gsw.setDriveType(2);
        AdcDataOperand kp = new AdcDataOperand(0, new AdcTag("Kp"));
        AdcDataOperand limit = new AdcDataOperand(0, new AdcTag("Limit"));
        gsw.getPidData().setPidProportionalWTag(kp);
        gsw.getPidData().setPidFreqLimitWTag(limit);
        // the operands the GSW reports for tag use: P7.20 Proportional (run) and P7.25 PID Output Freq Limit (stop)
        assertTrue(gsw.getDataOperands().contains(kp));
        assertTrue(gsw.getDataOperands().contains(limit));
    }
}
