package com.renlalio.common.model.instruction;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Online monitoring of a FILL: the block shows the destination array's elements from the start
 * row on, one per display slot.
 */
public class FillMonitorTest {

    @Test
    public void showsSuccessiveElementsOfTheArray() {
        AdcArray1D values = new AdcArray1D();
        for (int i = 0; i < 7; i++) {
            values.add(i, new AdcInt32(10 + i));
        }
        AdcTag buffer = new AdcTag("Buffer", 45);
        buffer.setCurnValue(values);
        AdcInst_FILL fill = new AdcInst_FILL();
        fill.setDestArray(new AdcDataOperand(0, buffer));
        fill.setDestStartRow(new AdcDataOperand(0, new AdcConstTag(1)));
        fill.setDestEndRow(new AdcDataOperand(0, new AdcConstTag(6)));
        assertEquals("[11, 12, 13, 14, 15]", Arrays.toString((Object[]) fill.getMonitorDisplayValues()));
    }
}
