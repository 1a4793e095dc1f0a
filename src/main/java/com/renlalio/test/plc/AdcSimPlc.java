package com.renlalio.test.plc;

import com.renlalio.common.model.plc.AdcPlc;

/**
 * A PAC configuration built for tests (see AdcPlcTest.BuildSimPlc); it behaves as a plain AdcPlc.
 */
public class AdcSimPlc extends AdcPlc
{
    public AdcSimPlc()
    {
        super();
    }
}
