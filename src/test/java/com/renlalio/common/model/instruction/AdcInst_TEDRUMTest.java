/*
 * Checks two behaviours of AdcInst_TEDRUM through its setters: replacing its drum table with a
 * shorter one, and which operand getTunableOperands lists under the run-cycles label. Both tests
 * build their rows with table(), so every row has the same shape.
 */
package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcConstTag;

/**
 * The time/event drum's table and its Tune Constants list.
 */
public class AdcInst_TEDRUMTest {

    /**
     * Builds one seven-element row per comment: the step number counting from 1, then fixed
     * values, with the comment last at index 6. A null entry in the array gives that row a null
     * comment.
     */
    private static Vector table(String[] comments) {
        Vector table = new Vector();
        for (int i = 0; i < comments.length; i++)
            table.add(new Vector(Arrays.asList(new Object[] {
                Integer.valueOf(i + 1), "Show", null, Integer.valueOf(0), null, Boolean.FALSE, comments[i] })));
        return table;
    }

    /** Applying a shorter table leaves no comment of the longer one behind. */
    @Test
    public void shorterTableDropsOldComments() {
        AdcInst_TEDRUM drum = new AdcInst_TEDRUM();
        drum.setDrumTable(table(new String[] { "Fill", "Drain" }));
        drum.setDrumTable(table(new String[] { "Mix" }));
        Vector rows = drum.getDrumTable();
        assertEquals("Mix", ((Vector) rows.get(0)).get(6));
        // The drum still reports a second row after the one-row table, and that row's comment must
        // be empty rather than Drain.
        assertEquals("", ((Vector) rows.get(1)).get(6));
    }

    /** "Run Number of Cycles" tunes the run cycles constant. */
    @Test
    public void runCyclesAreTunedUnderTheirName() {
        AdcInst_TEDRUM drum = new AdcInst_TEDRUM();
        drum.setDrumTable(table(new String[16]));
        AdcConstTag four = new AdcConstTag(4);
        AdcDataOperand runCycles = new AdcDataOperand(four.getDataType(), four);
        drum.setRunCycles(runCycles);
        AdcDataOperand tuned = null;
        // Each entry pairs a label with an operand. The loop keeps the last entry labelled Run
        // Number of Cycles, and assertSame then requires the very object passed to setRunCycles.
        for (Iterator it = drum.getTunableOperands().iterator(); it.hasNext();) {
            AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) it.next();
            if ("Run Number of Cycles".equals(entry.getKey()))
                tuned = (AdcDataOperand) entry.getValue();
        }
        assertSame(runCycles, tuned);
    }
}
