/*
 * Models an analog input module with eight-entry channel and power option arrays. initOptions
 * allocates these arrays, and the indexed accessors need them to exist. initOptions builds eight
 * current-loop low and eight high status items plus a diagnostic-failure item and a missing-24V
 * item, matching the status-bit counts. Resolution keeps an array through its array accessors, but
 * the indexed getter reports a constant.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_08AD extends AdcAnalogInputModule {
    /**
     * Holds one byte per channel and stays null until initOptions or setChannelOption(byte[])
     * supplies an array.
     */
    private byte[] channelOption = null;
    private byte[] powerOption = null;
    /**
     * Only read or written through the array accessors; getResolutionOption(int) does not read it.
     */
    private byte[] resolutionOption = null;

    public AdcModule_P3_08AD() {
        super(8);
        setModuleId(882922754);
        setPartNumber("P3-08AD");
    }

    /*
     * GET functions
     */
    public byte[] getChannelOption() {
        return channelOption;
    }

    public byte[] getPowerOption() {
        return powerOption;
    }

    public byte[] getResolutionOption() {
        return resolutionOption;
    }

    /*
     * SET functions
     */
    public void setChannelOption(byte[] c) {
        channelOption = c;
    }

    public void setPowerOption(byte[] p) {
        powerOption = p;
    }

    public void setResolutionOption(byte[] r) {
        resolutionOption = r;
    }
    /*--------------------------------------------------------------*/

    // first numChannelEnabled channels get option 0 (enabled), the rest option 1
    public void enableChannelOption(int numChannelEnabled) {
        int i;
        // For 3, channels 0 to 2 get 0 and channels 3 to 7 get 1. A negative count marks all eight
        // with 1. A count above 8 throws ArrayIndexOutOfBoundsException at index 8.
        for (i = 0; i < numChannelEnabled; i++)
            setChannelOption(i, 0);

        for (; i < 8; i++)
            setChannelOption(i, 1);
    }

    public int getChannelOption(int index) {
        return ((int) channelOption[index]);
    }

    public void setChannelOption(int index, int channelOption) {
        // The parameter shadows the field, so this. is needed. The cast keeps the low 8 bits.
        this.channelOption[index] = (byte) channelOption;
    }

    public int getPowerOption(int index) {
        return ((int) powerOption[index]);
    }

    public void setPowerOption(int index, int powerOption) {
        this.powerOption[index] = (byte) powerOption;
    }

    // resolution is fixed for every channel
    public int getResolutionOption(int index) {
        // Returns 2 for any index, so setResolutionOption does not change this result.
        return 2;
    }

    @Override
    public int numStatusBits() {
        // 18 is the sum of the counts below: 8 low, 8 high, 1 diagnostic and 1 missing-24V.
        return 18;
    }

    @Override
    public int numChannelCurrentLoopLowStatusBits() {
        return 8;
    }

    @Override
    public int numChannelCurrentLoopHighStatusBits() {
        return 8;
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
        Vector statusList;
        AdcIoStatusItem md;

        // channel option: init to "enabled"
        setChannelOption(new byte[8]);
        for (i = 0; i < 8; i++) {
            setChannelOption(i, 0);
        }

        // power supply option
        setPowerOption(new byte[8]);
        for (i = 0; i < 8; i++) {
            // Every channel's power option starts at 3.
            setPowerOption(i, 3);
        }

        statusList = new Vector();
        for (i = 0; i < 8; i++) {
            // For i from 0 to 7, i / 8 is 0, so the item is i + 57: channel 0 gets 57 and channel
            // 7 gets 64.
            int cs = i / 8;
            md = new AdcIoStatusItem(i + 57 - (cs * 16));
            statusList.add(md);
        }
        setChannelCurrentLoopLowStatus(statusList);

        statusList = new Vector();
        for (i = 0; i < 8; i++) {
            int cs = i / 8;
            // By the same arithmetic, channels 0 to 7 get items 89 to 96.
            md = new AdcIoStatusItem(i + 89 - (cs * 16));
            statusList.add(md);
        }
        setChannelCurrentLoopHighStatus(statusList);

        md = new AdcIoStatusItem(25);
        setModuleDiagFailedStatus(md);

        md = new AdcIoStatusItem(26);
        // Registered here, unlike the four-channel input module, to match its count of 1.
        setModuleMissing24vStatus(md);
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_P3_08AD::");
        sb.append(super.toString());
        return sb.toString();
    }
}
