/*
 * Each test builds an instruction or option, sets some of its values, clones it, and then either
 * reads the values back from the clone or changes the clone and checks that the original still has
 * its old values. A kept value shows the clone copied it; an unchanged original shows the clone
 * does not share that object or array with it. For the GSW and GSR, values are set through a data
 * group and read back through the rows of the clone's tables or through getDataOperands, so the
 * tests also fix how groups map to those rows and lists.
 */
package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Copy/paste and the instruction editors work on an instruction's clone: a GSW's or GSR's clone
 * keeps the drive parameters the instruction writes or reads, and other instructions' clones keep
 * their settings.
 */
public class AdcInst_GSWCopyTest {

    @Test
    public void cloneKeepsTheDigitalTerminalTags() {
        AdcInst_GSW gsw = new AdcInst_GSW();
        // Operands are built from tag names, and the clone's operands are compared by tag name.
        gsw.getDigitalData().setInputTermDI3WTag(new AdcDataOperand("Jog"));
        gsw.getDigitalData().setOutputTermR1WTag(new AdcDataOperand("Fault"));
        AdcGsDigitalWriteData copy = ((AdcInst_GSW) gsw.clone()).getDigitalData();
        assertEquals("Jog", copy.getInputTermDI3WTag().getTagName());
        assertEquals("Fault", copy.getOutputTermR1WTag().getTagName());
    }

    @Test
    public void cloneKeepsTheAnalogParameterTagsSetOnTheGroup() {
        AdcInst_GSW gsw = new AdcInst_GSW();
        // The values are set on the analog group but read from the clone's run and stop tables,
        // whose rows are vectors with the operand at index 2.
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
        // Drive type 2 is set before the PID tags, so the operand-list check covers that drive
        // type only.
        gsw.setDriveType(2);
        AdcDataOperand kp = new AdcDataOperand(0, new AdcTag("Kp"));
        AdcDataOperand limit = new AdcDataOperand(0, new AdcTag("Limit"));
        gsw.getPidData().setPidProportionalWTag(kp);
        gsw.getPidData().setPidFreqLimitWTag(limit);
        // the operands the GSW reports for tag use: P7.20 Proportional (run) and P7.25 PID Output Freq Limit (stop)
        assertTrue(gsw.getDataOperands().contains(kp));
        assertTrue(gsw.getDataOperands().contains(limit));
    }

    @Test
    public void gsrCloneKeepsTheCommParameterTagsSetOnTheGroup() {
        AdcInst_GSR gsr = new AdcInst_GSR();
        // Set on the comm group and read back from the clone's comm table, with the operand at
        // index 2 of each row vector.
        gsr.getCommData().setBlockTransferParam2RTag(new AdcDataOperand(0, new AdcTag("Block")));
        gsr.getCommData().setModelNameRTag(new AdcDataOperand(0, new AdcTag("Model")));
        AdcInst_GSR copy = (AdcInst_GSR) gsr.clone();
        // the rows the GSR editor shows on a new GSR's drive type 1, where P9.21 to P9.25 and P9.40 have no row:
        // P9.12 Block Transfer Parameter 2 (row 9) and P9.41 GS Series Number (row 25)
        assertEquals("Block", ((AdcDataOperand) ((Vector) copy.getCommTable().get(9)).get(2)).getTag().getTagName());
        assertEquals("Model", ((AdcDataOperand) ((Vector) copy.getCommTable().get(25)).get(2)).getTag().getTagName());
    }

    @Test
    public void gsrOperandListHoldsTheDigitalParameterTagsSetOnTheGroup() {
        AdcInst_GSR gsr = new AdcInst_GSR();
        AdcDataOperand relay = new AdcDataOperand(0, new AdcTag("Relay"));
        AdcDataOperand freq = new AdcDataOperand(0, new AdcTag("Freq"));
        gsr.getDigitalData().setOutputTermR1RTag(relay);
        gsr.getDigitalData().setDesiredFreq1RTag(freq);
        // the operands the GSR reports for tag use: P3.11 Multi-func Output Terminal and P3.16 Desired Freq 1
        assertTrue(gsr.getDataOperands().contains(relay));
        assertTrue(gsr.getDataOperands().contains(freq));
    }

    @Test
    public void dstrCloneKeepsItsStringSettings() {
        AdcInst_DSTR dstr = new AdcInst_DSTR();
        // Each setter gets a distinct value, so a clone that kept any other value fails the
        // matching assertion.
        dstr.setDelimOption(false);
        dstr.setDelimiter(3);
        dstr.setNumCharsPerTag(8);
        dstr.setIndexOffset(new AdcDataOperand("Offset"));
        dstr.setPrecisionOption(true);
        dstr.setPrecision(2);
        AdcInst_DSTR copy = (AdcInst_DSTR) dstr.clone();
        assertEquals(false, copy.getDelimOption());
        assertEquals(3, copy.getDelimiter());
        assertEquals(8, copy.getNumCharsPerTag());
        assertEquals("Offset", copy.getIndexOffset().getTagName());
        assertEquals(true, copy.getPrecisionOption());
        assertEquals(2, copy.getPrecision());
    }

    @Test
    public void editingASourceSettingOfADstrCloneLeavesTheOriginal() {
        AdcInst_DSTR dstr = new AdcInst_DSTR();
        // One-element arrays give a single source at index 0, edited below through the clone's
        // per-index setters.
        dstr.setSrcTagOptions(new boolean[] { false });
        dstr.setDigits(new int[] { 4 });
        dstr.setDelimiters(new int[] { 1 });
        dstr.setPrecisions(new int[] { 0 });
        AdcInst_DSTR copy = (AdcInst_DSTR) dstr.clone();
        // If the clone shared these arrays with the original, these writes would show up in dstr.
        copy.setSrcTagOption(0, true);
        copy.setDigit(0, 6);
        copy.setDelimiter(0, 2);
        copy.setPrecision(0, 3);
        assertEquals(false, dstr.getSrcTagOption(0));
        assertEquals(4, dstr.getDigit(0));
        assertEquals(1, dstr.getDelimiter(0));
        assertEquals(0, dstr.getPrecision(0));
    }

    @Test
    public void editingAPresetOfAnEgtmrCloneLeavesTheOriginal() {
        AdcInst_EGTMR egtmr = new AdcInst_EGTMR();
        // The entry is added straight into the list that getPresetTable returns, so the clone must
        // copy the entries, not only the list.
        egtmr.getPresetTable().add(new AdcCounterTimerData(new AdcDataOperand("Preset1"), 1, null));
        AdcInst_EGTMR copy = (AdcInst_EGTMR) egtmr.clone();
        // Both the output action and the preset operand of the copied entry are changed.
        copy.getPresetEntry(0).setOutputAction(2);
        copy.getPresetEntry(0).setPresetTable(new AdcDataOperand("Preset2"));
        assertEquals(1, egtmr.getPresetEntry(0).getOutputAction());
        assertEquals("Preset1", egtmr.getPresetEntry(0).getPresetTable().getTagName());
    }

    @Test
    public void editingAPresetOfAnRstctrioCloneLeavesTheOriginal() {
        AdcInst_RSTCTRIO rstctrio = new AdcInst_RSTCTRIO();
        rstctrio.getPresetTable().add(new AdcCounterTimerData(new AdcDataOperand("Preset1"), 1, null));
        AdcInst_RSTCTRIO copy = (AdcInst_RSTCTRIO) rstctrio.clone();
        copy.getPresetEntry(0).setOutputAction(2);
        // Only the output action is checked for this instruction.
        assertEquals(1, rstctrio.getPresetEntry(0).getOutputAction());
    }

    @Test
    public void editingTheRateOfAFlashCloneLeavesTheOriginal() {
        AdcInst_FLASH flash = new AdcInst_FLASH();
        AdcInst_FLASH copy = (AdcInst_FLASH) flash.clone();
        // The assertion expects a new FLASH's rate operand to read "1000" after the copy's operand
        // is set to "500".
        copy.getFlashRate().setData("500");
        assertEquals("1000", flash.getFlashRate().getTagName());
    }

    @Test
    public void aDefaultSgbcallCloneKeepsTheStageNamesAddedToIt() {
        // The name is added after DefaultInstance, so the clone must copy names added later, not
        // only the default ones.
        AdcInst_SGBCALL sgbcall = AdcInst_SGBCALL.DefaultInstance();
        sgbcall.addStageName("S1");
        assertEquals("S1", ((AdcInst_SGBCALL) sgbcall.clone()).getTargetStageNames().get(0));
    }

    @Test
    public void editingTheTagOfATextOptionCloneLeavesTheOriginal() {
        AdcEmbeddedTxtOption option = new AdcEmbeddedTxtOption();
        option.setDataTagName(new AdcDataOperand("Speed"));
        AdcEmbeddedTxtOption copy = (AdcEmbeddedTxtOption) option.clone();
        // setData on the copy's operand must not reach the operand held by the original option.
        copy.getDataTagName().setData("Level");
        assertEquals("Speed", option.getDataTagName().getTagName());
    }

    @Test
    public void settingACellOfAMathCloneLeavesTheOriginal() {
        AdcInst_MATH math = new AdcInst_MATH();
        // Five-entry A column whose first entry is the operand that the assertion reads back as
        // cell A1.
        math.setAColumn(new AdcDataOperand[] { new AdcDataOperand("Level"), null, null, null, null });
        AdcInst_MATH copy = (AdcInst_MATH) math.clone();
        copy.setCell("A1", new AdcDataOperand("Count"));
        assertEquals("Level", math.getCell("A1").getTagName());
    }

    /** Find / Replace in a copied task (task tree drag with Ctrl) sets its Math formula operands' tag (DataOperandTagEdit). */
    @Test
    public void replacingAFormulaTagOfAMathCloneLeavesTheOriginal() {
        AdcInst_MATH math = new AdcInst_MATH();
        Vector formula = new Vector();
        // The formula mixes operand objects and plain text; only the operand at index 0 is changed
        // on the copy.
        formula.add(new AdcDataOperand(0, new AdcTag("Level")));
        formula.add(" * 2");
        math.setFormula(formula);
        AdcInst_MATH copy = (AdcInst_MATH) math.clone();
        ((AdcDataOperand) copy.getFormula().get(0)).setData(new AdcTag("Count"));
        // The original's operand must still name Level, so the clone must copy the formula's
        // operands, not only the vector.
        assertEquals("Level", ((AdcDataOperand) math.getFormula().get(0)).getTag().getTagName());
    }
}
