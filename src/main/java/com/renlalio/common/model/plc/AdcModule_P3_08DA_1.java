/*
 * Configures an analog output module that has no option arrays of its own. The constructor passes
 * 8 to the superclass and sets the id and part number. initOptions registers diagnostic-failure
 * item 25 and missing-24V item 26, then zeroes each stop-mode value.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_08DA_1 extends AdcAnalogOutputModule {
    public AdcModule_P3_08DA_1() {
        super(8);
        setModuleId(1141200130);
        setPartNumber("P3-08DA-1");
    }

    @Override
    public int numStatusBits() {
        // 2 counts the two status items that initOptions registers.
        return 2;
    }

    @Override
    public int numModuleDiagFailedStatusBits() {
        return 1;
    }

    @Override
    public int numModuleMissing24vStatusBits() {
        return 1;
    }

    @Override
    public void initOptions() {
        int i;
        AdcIoStatusItem md;

        md = new AdcIoStatusItem(25);
        setModuleDiagFailedStatus(md);

        md = new AdcIoStatusItem(26);
        setModuleMissing24vStatus(md);

        // stop mode option: init to 0
        for (i = 0; i < getNumPoints(); i++) {
            getStopModeValue()[i] = 0;
        }
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_P3_08DA_1::");
        sb.append(super.toString());
        return sb.toString();
    }
}
