package com.renlalio.common.model.plc;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The P3-16TD1F's status bits: one fault bit per channel, then the two external 24 V bits.
 */
public class AdcModule_P3_16TD1FTest {

    @Test
    public void statusBitsAreNumberedOneToEighteen() {
        AdcModule_P3_16TD1F module = new AdcModule_P3_16TD1F();
        module.init();
        Vector items = module.getStatusItems();
        assertEquals(18, items.size());
        for (int i = 0; i < items.size(); i++)
            assertEquals(i + 1, ((AdcIoStatusItem) items.get(i)).getBitNumber());
    }
}
