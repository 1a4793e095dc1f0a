package com.renlalio.apps.pac.instwidget;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_RPS;
import com.renlalio.common.model.instruction.AdcInst_UDF;
import com.renlalio.common.model.tag.AdcTag;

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
        final boolean[] shown = new boolean[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                widget.setInstruction(rps);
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
