/*
 * Models an analog output module with a four-entry power option array that initOptions allocates
 * and zeroes. The indexed power accessors throw NullPointerException if used before that or before
 * setPowerOption(byte[]). initOptions also zeroes the stop-mode values and registers
 * diagnostic-failure item 25 and missing-24V item 26.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_04DA extends AdcAnalogOutputModule {
    private byte[] powerOption = null;

    public AdcModule_P3_04DA() {
        super(4);
        setModuleId(1141069057);
        setPartNumber("P3-04DA");
    }

    /*
     * Get functions
     */

    public byte[] getPowerOption() {
        return powerOption;
    }

    /*
     * Set functions
     */

    public void setPowerOption(byte[] p) {
        powerOption = p;
    }

    /*-------------------------------------------------------------------------*/
    public int getPowerOption(int index) {
        return (int) powerOption[index];
    }

    public void setPowerOption(int index, int poption) {
        // The cast keeps the low 8 bits, so values outside -128 to 127 wrap.
        powerOption[index] = (byte) poption;
    }

    @Override
    public int numStatusBits() {
        // 2 is the sum of one diagnostic bit and one missing-24V bit.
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

        // power supply option
        setPowerOption(new byte[4]);
        for (i = 0; i < 4; i++) {
            setPowerOption(i, 0);
        }

        // stop mode option: init to 0
        for (i = 0; i < getNumPoints(); i++) {
            // Zeroes each stop-mode value from index 0 to getNumPoints() - 1.
            getStopModeValue()[i] = 0;
        }

        md = new AdcIoStatusItem(25);
        setModuleDiagFailedStatus(md);

        md = new AdcIoStatusItem(26);
        setModuleMissing24vStatus(md);
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_P3_04DA::");
        sb.append(super.toString());
        return sb.toString();
    }
}
