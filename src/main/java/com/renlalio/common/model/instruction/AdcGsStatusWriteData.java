package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

import unnamed.Copyable;

/**
 * Write data operands for the drive status parameters.
 *
 *
 */

public class AdcGsStatusWriteData implements Copyable {

    /**
     * Data Operand for Error Code parameter
     */
    private AdcDataOperand errorCodeWTag = null;

    /**
     * Data Operand for Status of AC Drive parameter
     */
    private AdcDataOperand statusOfAcDriveWTag = null;

    /**
     * Data Operand for Freq. Cmd F parameter
     */
    private AdcDataOperand freqCmdFWTag = null;

    /**
     * Data Operand for Output Freq. H parameter
     */
    private AdcDataOperand outputFreqHWTag = null;

    /**
     * Data Operand for Output Current A parameter
     */
    private AdcDataOperand outputCurrentAWTag = null;

    /**
     * Data Operand for DC Bus Voltage U parameter
     */
    private AdcDataOperand dcBusVoltageUWTag = null;

    /**
     * Data Operand for Output Voltage E parameter
     */
    private AdcDataOperand outputVoltageEWTag = null;

    /**
     * Data Operand for Motor RPM parameter
     */
    private AdcDataOperand motorRpmWTag = null;

    /**
     * Data Operand for Scale. Freq. (Lo Word)parameter
     */
    private AdcDataOperand scaleFreqLoWordWTag = null;

    /**
     * Data Operand for Scale. Freq. (Hi Word)parameter
     */
    private AdcDataOperand scaleFreqHiWordWTag = null;

    /**
     * Data Operand for Power Factor Angle parameter
     */
    private AdcDataOperand powerFactorAngleWTag = null;

    /**
     * Data Operand for % Load parameter
     */
    private AdcDataOperand pctLoadWTag = null;

    /**
     * Data Operand for PID Set Pt. parameter
     */
    private AdcDataOperand pidSetPtWTag = null;

    /**
     * Data Operand for Software Ver. parameter
     */
    private AdcDataOperand softwareVerWTag = null;

    /**
     * Constructor; the drive type is not used.
     */
    public AdcGsStatusWriteData(int driveType) {
    }

    /**
     * Both constructors leave every operand null. The drive type passed to the other constructor
     * is discarded, so instances built either way start identical.
     */
    public AdcGsStatusWriteData() {
    }

    /**
     * Get the Data operand of Error Code
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getErrorCodeWTag()
    {
        return errorCodeWTag;
    }

    /**
     * Get the Data operand of Status of AC Drive
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getStatusOfAcDriveWTag()
    {
        return statusOfAcDriveWTag;
    }

    /**
     * Get the Data operand of Freq. Cmd F
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getFreqCmdFWTag()
    {
        return freqCmdFWTag;
    }

    /**
     * Get the Data operand of Output Freq. H
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getOutputFreqHWTag()
    {
        return outputFreqHWTag;
    }

    /**
     * Get the Data operand of Output Current A
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getOutputCurrentAWTag()
    {
        return outputCurrentAWTag;
    }

    /**
     * Get the Data operand of DC Bus Voltage U
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getDcBusVoltageUWTag()
    {
        return dcBusVoltageUWTag;
    }

    /**
     * Get the Data operand of Output Voltage E
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getOutputVoltageEWTag()
    {
        return outputVoltageEWTag;
    }

    /**
     * Get the Data operand of Motor RPM
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getMotorRpmWTag()
    {
        return motorRpmWTag;
    }

    /**
     * Get the Data operand of Scale. Freq. (Lo Word)
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getScaleFreqLoWordWTag()
    {
        return scaleFreqLoWordWTag;
    }

    /**
     * Get the Data operand of Scale. Freq. (Hi Word)
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getScaleFreqHiWordWTag()
    {
        return scaleFreqHiWordWTag;
    }

    /**
     * Get the Data operand of Power Factor Angle
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getPowerFactorAngleWTag()
    {
        return powerFactorAngleWTag;
    }

    /**
     * Get the Data operand of % Load
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getPctLoadWTag()
    {
        return pctLoadWTag;
    }

    /**
     * Get the Data operand of PID Set Pt.
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getPidSetPtWTag()
    {
        return pidSetPtWTag;
    }

    /**
     * Get the Data operand of Software Ver.
     * @return AdcDataOperand, the value
     */
    public AdcDataOperand getSoftwareVerWTag()
    {
        return softwareVerWTag;
    }

    /**
     * Set the Data operand of Error Code
     * param value, the AdcDataOperand
     */
    public void setErrorCodeWTag(AdcDataOperand value)
    {
        // Null is accepted here and by every other setter. A null operand still takes its slot in
        // getDataOperands and is copied as null.
        errorCodeWTag = value;
    }

    /**
     * Set the Data operand of Status of AC Drive
     * param value, the AdcDataOperand
     */
    public void setStatusOfAcDriveWTag(AdcDataOperand value)
    {
        statusOfAcDriveWTag = value;
    }

    /**
     * Set the Data operand of Freq. Cmd F
     * param value, the AdcDataOperand
     */
    public void setFreqCmdFWTag(AdcDataOperand value)
    {
        freqCmdFWTag = value;
    }

    /**
     * Set the Data operand of Output Freq. H
     * param value, the AdcDataOperand
     */
    public void setOutputFreqHWTag(AdcDataOperand value)
    {
        outputFreqHWTag = value;
    }

    /**
     * Set the Data operand of Output Current A
     * param value, the AdcDataOperand
     */
    public void setOutputCurrentAWTag(AdcDataOperand value)
    {
        outputCurrentAWTag = value;
    }

    /**
     * Set the Data operand of DC Bus Voltage U
     * param value, the AdcDataOperand
     */
    public void setDcBusVoltageUWTag(AdcDataOperand value)
    {
        dcBusVoltageUWTag = value;
    }

    /**
     * Set the Data operand of Output Voltage E
     * param value, the AdcDataOperand
     */
    public void setOutputVoltageEWTag(AdcDataOperand value)
    {
        outputVoltageEWTag = value;
    }

    /**
     * Set the Data operand of Motor RPM
     * param value, the AdcDataOperand
     */
    public void setMotorRpmWTag(AdcDataOperand value)
    {
        motorRpmWTag = value;
    }

    /**
     * Set the Data operand of Scale. Freq. (Lo Word)
     * param value, the AdcDataOperand
     */
    public void setScaleFreqLoWordWTag(AdcDataOperand value)
    {
        scaleFreqLoWordWTag = value;
    }

    /**
     * Set the Data operand of Scale. Freq. (Hi Word)
     * param value, the AdcDataOperand
     */
    public void setScaleFreqHiWordWTag(AdcDataOperand value)
    {
        scaleFreqHiWordWTag = value;
    }

    /**
     * Set the Data operand of Power Factor Angle
     * param value, the AdcDataOperand
     */
    public void setPowerFactorAngleWTag(AdcDataOperand value)
    {
        powerFactorAngleWTag = value;
    }

    /**
     * Set the Data operand of % Load
     * param value, the AdcDataOperand
     */
    public void setPctLoadWTag(AdcDataOperand value)
    {
        pctLoadWTag = value;
    }

    /**
     * Set the Data operand of PID Set Pt.
     * param value, the AdcDataOperand
     */
    public void setPidSetPtWTag(AdcDataOperand value)
    {
        pidSetPtWTag = value;
    }

    /**
     * Set the Data operand of Software Ver.
     * param value, the AdcDataOperand
     */
    public void setSoftwareVerWTag(AdcDataOperand value)
    {
        softwareVerWTag = value;
    }

    /**
     * Get all operands of data.
     *
     * @return list of AdcDataOperand.
     */
    public List getDataOperands()
    {
        // The list is newly built on each call, so changing it does not change this object. It
        // always holds 14 entries in this fixed order, null fields included. Position is the only
        // thing that ties an entry to its parameter.
        List dataOperands = new ArrayList();

        dataOperands.add(errorCodeWTag);
        dataOperands.add(statusOfAcDriveWTag);
        dataOperands.add(freqCmdFWTag);
        dataOperands.add(outputFreqHWTag);
        dataOperands.add(outputCurrentAWTag);
        dataOperands.add(dcBusVoltageUWTag);
        dataOperands.add(outputVoltageEWTag);
        dataOperands.add(motorRpmWTag);
        // The low word of the scaled frequency comes just before the high word. Keep the two
        // halves adjacent and in this order.
        dataOperands.add(scaleFreqLoWordWTag);
        dataOperands.add(scaleFreqHiWordWTag);
        dataOperands.add(powerFactorAngleWTag);
        dataOperands.add(pctLoadWTag);
        dataOperands.add(pidSetPtWTag);
        dataOperands.add(softwareVerWTag);
        return dataOperands;
    }

    /**
     *Copies the object
     *@return         a clone of this object
     */
    @Override
    public Object clone() 
    {
        // The new instance comes from the no-argument constructor. Nothing besides the fields that
        // copy sets needs carrying over, since the drive type is never stored.
        AdcGsStatusWriteData clone = new AdcGsStatusWriteData();
        return copy(clone);
    }

    /**
     *Copies the instance variables to the specified object
     *@return         the object to copy into
     */
    public Object copy(final Object toCopy) 
    {

        // If the target is not an AdcGsStatusWriteData, nothing is written and it is returned
        // unchanged.
        if (toCopy instanceof AdcGsStatusWriteData) {

            final AdcGsStatusWriteData gsStatusWriteData = (AdcGsStatusWriteData) toCopy;

            // Each non-null operand is cloned rather than shared, so later edits to one object's
            // operands do not show up in the other. Null stays null.
            gsStatusWriteData.errorCodeWTag = (errorCodeWTag != null) ? (AdcDataOperand) errorCodeWTag.clone() : null;

            gsStatusWriteData.statusOfAcDriveWTag = (statusOfAcDriveWTag != null) ? (AdcDataOperand) statusOfAcDriveWTag.clone() : null;

            gsStatusWriteData.freqCmdFWTag = (freqCmdFWTag != null) ? (AdcDataOperand) freqCmdFWTag.clone() : null;

            gsStatusWriteData.outputFreqHWTag = (outputFreqHWTag != null) ? (AdcDataOperand) outputFreqHWTag.clone() : null;

            gsStatusWriteData.outputCurrentAWTag = (outputCurrentAWTag != null) ? (AdcDataOperand) outputCurrentAWTag.clone() : null;

            gsStatusWriteData.dcBusVoltageUWTag = (dcBusVoltageUWTag != null) ? (AdcDataOperand) dcBusVoltageUWTag.clone() : null;

            gsStatusWriteData.outputVoltageEWTag = (outputVoltageEWTag != null) ? (AdcDataOperand) outputVoltageEWTag.clone() : null;

            gsStatusWriteData.motorRpmWTag = (motorRpmWTag != null) ? (AdcDataOperand) motorRpmWTag.clone() : null;

            gsStatusWriteData.scaleFreqLoWordWTag = (scaleFreqLoWordWTag != null) ? (AdcDataOperand) scaleFreqLoWordWTag.clone() : null;

            gsStatusWriteData.scaleFreqHiWordWTag = (scaleFreqHiWordWTag != null) ? (AdcDataOperand) scaleFreqHiWordWTag.clone() : null;

            gsStatusWriteData.powerFactorAngleWTag = (powerFactorAngleWTag != null) ? (AdcDataOperand) powerFactorAngleWTag.clone() : null;

            gsStatusWriteData.pctLoadWTag = (pctLoadWTag != null) ? (AdcDataOperand) pctLoadWTag.clone() : null;

            gsStatusWriteData.pidSetPtWTag = (pidSetPtWTag != null) ? (AdcDataOperand) pidSetPtWTag.clone() : null;

            gsStatusWriteData.softwareVerWTag = (softwareVerWTag != null) ? (AdcDataOperand) softwareVerWTag.clone() : null;

        }

        // The same object passed in is returned, so callers may chain clone() through copy().
        return toCopy;
    }

}
