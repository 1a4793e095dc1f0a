/*
 * Models an analog input module with four-entry channel and power option arrays. The constructor
 * fixes its id and part number. initOptions must run, or the arrays must be set, before the
 * indexed option accessors are used, since they read and write those arrays directly. initOptions
 * also builds the per-channel current-loop low and high status lists and one diagnostic-failure
 * item, and the status-bit counts report those sizes.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_04ADS extends AdcAnalogInputModule {
    /**
     * Holds one byte per channel and stays null until initOptions or setChannelOption(byte[])
     * supplies an array.
     */
    private byte[] channelOption = null;
    private byte[] powerOption = null;
    private String comments = null;

    public AdcModule_P3_04ADS() {
        super(4);
        setModuleId(878728449);
        setPartNumber("P3-04ADS");
    }

    /*
     * Get functions
     */

    public byte[] getChannelOption() {
        return channelOption;
    }

    public byte[] getPowerOption() {
        return powerOption;
    }

    /*
     * Set functions
     */

    public void setChannelOption(byte[] c) {
        channelOption = c;
    }

    public void setPowerOption(byte[] p) {
        powerOption = p;
    }

    /*-------------------------------------------------------------------------*/
    // first numChannelEnabled channels get option 0 (enabled), the rest option 1
    public void enableChannelOption(int numChannelEnabled) {
        // For 2, channels 0 and 1 get 0 and channels 2 and 3 get 1. A negative count skips the
        // first loop, so all four get 1. A count above 4 throws ArrayIndexOutOfBoundsException at
        // index 4.
        int i;

        for (i = 0; i < numChannelEnabled; i++)
            setChannelOption(i, 0);
        // i carries over from the first loop, so only the channels not yet set are marked 1.
        for (; i < 4; i++)
            setChannelOption(i, 1);
    }

    public int getChannelOption(int index) {
        return (int) channelOption[index];
    }

    public void setChannelOption(int index, int coption) {
        // The cast keeps the low 8 bits, so 300 is stored as 44. Throws NullPointerException if no
        // array has been set.
        channelOption[index] = (byte) coption;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String c) {
        comments = c;
    }

    public int getPowerOption(int index) {
        return (int) powerOption[index];
    }

    public void setPowerOption(int index, int poption) {
        powerOption[index] = (byte) poption;
    }

    @Override
    public int numStatusBits() {
        // 9 is the sum of the counts below: 4 low, 4 high, 1 diagnostic and 0 missing-24V.
        return 9;
    }

    @Override
    public int numChannelCurrentLoopLowStatusBits() {
        return 4;
    }

    @Override
    public int numChannelCurrentLoopHighStatusBits() {
        return 4;
    }

    @Override
    public int numModuleDiagFailedStatusBits() {
        return 1;
    }

    @Override
    public int numModuleMissing24vStatusBits() {
        // Zero, and initOptions registers no missing-24V item to match.
        return 0;
    }

    @Override
    public void initOptions() {
        int i;
        Vector statusList;
        AdcIoStatusItem md;

        // channel option: init to "enabled"
        setChannelOption(new byte[4]);
        for (i = 0; i < 4; i++) {
            setChannelOption(i, 0);
        }

        // power supply option
        setPowerOption(new byte[4]);
        for (i = 0; i < 4; i++) {
            // Every channel's power option starts at 3.
            setPowerOption(i, 3);
        }

        statusList = new Vector();
        for (i = 0; i < 4; i++) {
            // Channel i gets item i + 57, so channels 0 to 3 get 57 to 60.
            md = new AdcIoStatusItem(i + 57);
            statusList.add(md);
        }
        setChannelCurrentLoopLowStatus(statusList);

        statusList = new Vector();
        for (i = 0; i < 4; i++) {
            // Here channels 0 to 3 get items 89 to 92.
            md = new AdcIoStatusItem(i + 89);
            statusList.add(md);
        }
        setChannelCurrentLoopHighStatus(statusList);

        // A single item for the whole module, matching the count of 1 diagnostic bit.
        md = new AdcIoStatusItem(25);
        setModuleDiagFailedStatus(md);
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("AdcModule_P3_04ADS::");
        sb.append(super.toString());
        return sb.toString();
    }
}
