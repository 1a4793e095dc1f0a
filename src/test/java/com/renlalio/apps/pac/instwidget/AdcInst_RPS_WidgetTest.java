/*
 * Checks what instruction widgets draw. The first two tests put a tag with a known current value
 * into an instruction, hand it to a widget on the event thread, switch the widget's state on and
 * refresh it, then search the widget's component tree for a visible label whose text is that
 * value. The expected text comes from the tag's own formatter, so the tests follow whatever format
 * it produces. The third test paints a debounce widget onto a white image and finds the leftmost
 * painted column.
 */
package com.renlalio.apps.pac.instwidget;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DBN;
import com.renlalio.common.model.instruction.AdcInst_RPS;
import com.renlalio.common.model.instruction.AdcInst_UDF;
import com.renlalio.common.model.tag.AdcTag;

import unnamed.DisplaySettings;
import unnamed.GuiTestSupport;
import unnamed.TagUtils;

/**
 * Monitor Mode: a Ramp/Soak box whose step has a set point but no ramp or soak time
 * still shows the set point's value.
 */
public class AdcInst_RPS_WidgetTest {

    @Test
    public void aStepWithoutRampAndSoakTimeShowsItsSetPointValue() throws Exception {
        GuiTestSupport.startNewProject();
        AdcTag setPoint = new AdcTag("SetPoint", 23);
        setPoint.setCurnValue(TagUtils.createScalarType(23, "5", 0));
        // The step holds a number, the set-point operand and two null entries, which leave the
        // ramp and soak time empty.
        Vector step = new Vector();
        step.add(Integer.valueOf(1));
        step.add(new AdcDataOperand(0, setPoint));
        step.add(null);
        step.add(null);
        Vector table = new Vector();
        table.add(step);
        final AdcInst_RPS rps = new AdcInst_RPS();
        rps.setRampSoakTable(table);
        final AdcInst_RPS_Widget widget = new AdcInst_RPS_Widget();
        final String value = setPoint.getCurnValue().toFormattedString();
        // One-element array lets the anonymous Runnable hand its result back, since a captured
        // local must be final.
        final boolean[] shown = new boolean[1];
        // The assertion reads shown[0] after onEdt returns, so it relies on the Runnable having
        // run by then.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                widget.setInstruction(rps);
                // The instruction is set before the state change and the refresh, so the refresh
                // draws this instruction's operands.
                widget.onStateChanged(true);
                widget.refresh();
                shown[0] = shows(widget, value);
            }
        });
        assertTrue(shown[0]);
    }

    @Test
    public void aUserDefinedFaultShowsItsErrorCodeValue() throws Exception {
        GuiTestSupport.startNewProject();
        AdcTag errorCode = new AdcTag("ErrorCode", 23);
        errorCode.setCurnValue(TagUtils.createScalarType(23, "7", 0));
        final AdcInst_UDF udf = AdcInst_UDF.DefaultInstance();
        udf.setErrRecord(new AdcDataOperand(0, errorCode));
        final AdcInst_UDF_Widget widget = new AdcInst_UDF_Widget();
        final String value = errorCode.getCurnValue().toFormattedString();
        final boolean[] shown = new boolean[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                widget.setInstruction(udf);
                widget.onStateChanged(true);
                widget.refresh();
                shown[0] = shows(widget, value);
            }
        });
        assertTrue(shown[0]);
    }

    @Test
    public void debounceDetailRowsStartAtTheLeadLineIndent() throws Exception {
        // The image starts all white, so any non-white pixel afterwards was drawn by the widget.
        DisplaySettings options = new DisplaySettings();
        AdcInst_DBN_Widget widget = new AdcInst_DBN_Widget();
        widget.setInstruction(AdcInst_DBN.DefaultInstance());
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 400, 100);
        // The measured size is passed back to measureWithin, which draws into g.
        Dimension size = widget.measure(g, options);
        widget.measureWithin(g, options, size);
        int left = image.getWidth();
        // Columns are scanned from the left; the outer loop stops as soon as left is set, so left
        // ends at the first column with a non-white pixel.
        for (int x = 0; x < image.getWidth() && left == image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) != Color.white.getRGB()) {
                    left = x;
                    break;
                }
            }
        }
        // At scale 1 the lead line is 56 pixels wide; the rows start past it.
        assertTrue("rows start at x " + left, left >= 56);
    }

    /**
     * Depth-first search that returns on the first match; only the label's own visibility is
     * checked, not that of the containers around it.
     */
    private static boolean shows(Container c, String text) {
        for (Component k : c.getComponents()) {
            if ((k instanceof JLabel && k.isVisible() && text.equals(((JLabel) k).getText()))
                    || (k instanceof Container && shows((Container) k, text))) {
                return true;
            }
        }
        return false;
    }
}
