package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This class holds the gs digital write data.
 */
public class AdcGsDigitalWriteData extends AdcAbstractGSParameterWriteGroup
{
    
    /**
     * P3.00 Source of Operation Command W Tag
     */
    private AdcDataOperand srcOfOpCmd;
    
    /**
     * P3.31 2nd Source of Operation Command W Tag
     */
    private AdcDataOperand srcOfOpCmd2;
    
    /**
     * P3.01 Multi-func Input Terminals W Tag
     */
    private AdcDataOperand inputTerm;
    
    /**
     * P3.02 Multi-func Input (DI3) W Tag
     */
    private AdcDataOperand inputTermDI3;
    
    /**
     * P3.03 Multi-func Input (DI4) W Tag
     */
    private AdcDataOperand inputTermDI4;
    
    /**
     * P3.04 Multi-func Input (DI5) W Tag
     */
    private AdcDataOperand inputTermDI5;
    
    /**
     * P3.05 Multi-func Input (DI6) W Tag
     */
    private AdcDataOperand inputTermDI6;
    
    /**
     * P3.06 Multi-func Input (DI7) W Tag
     */
    private AdcDataOperand inputTermDI7;
    
    /**
     * P3.07 Multi-func Input (DI8) W Tag
     */
    private AdcDataOperand inputTermDI8;
    
    /**
     * P3.08 Multi-func Input (DI9) W Tag
     */
    private AdcDataOperand inputTermDI9;
    
    /**
     * P3.09 Multi-func Input (DI10) W Tag
     */
    private AdcDataOperand inputTermDI10;
    
    /**
     * P3.10 Multi-func Input (DI11) W Tag
     */
    private AdcDataOperand inputTermDI11;
    
    /**
     * P3.11 Multi-func Output Terminal (DO0) W Tag
     */
    private AdcDataOperand outputTermR1;
    
    /**
     * P3.12 Multi-func Output Terminal (DO1) W Tag
     */
    private AdcDataOperand outputTermDO1;
    
    /**
     * P3.13 Multi-func Output Terminal (DO2) W Tag
     */
    private AdcDataOperand outputTermDO2;
    
    /**
     * P3.14 Multi-func Output Terminal (DO3) W Tag
     */
    private AdcDataOperand outputTermDO3;
    
    /**
     * P3.16 Desired Freq 1 W Tag
     */
    private AdcDataOperand desiredFreq1;
    
    /**
     * P3.17 Desired Current W Tag
     */
    private AdcDataOperand desiredAmps1;
    
    /**
     * P3.18 PID Deviation Level W Tag
     */
    private AdcDataOperand pidDevLevel;
    
    /**
     * P3.19 PID Deviation Time W Tag
     */
    private AdcDataOperand pidDevTime;
    
    /**
     * P3.20 Desired Freq 2 W Tag
     */
    private AdcDataOperand desiredFreq2;
    
    /**
     * P3.30 Freq Output Multiplying Factor W Tag
     */
    private AdcDataOperand freqOutputMultiplier;
    
    /**
     * Constructor
     */
    public AdcGsDigitalWriteData()
    {
        // There are 6 run rows and 2 stop rows. These counts must agree with getRunRowCount(),
        // getStopRowCount() and the run and stop lists below.
        super(6, 2);
        // Both maps are built in each constructor. The run map gets 6 keys and the stop map 2, one
        // per row.
        initRunAccessMap();
        initStopAccessMap();
    }
    
    /**
     * Constructor
     * 
     * @param driveType The drive type.
     */
    public AdcGsDigitalWriteData(int driveType)
    {
        super(driveType, 6, 2);
        initRunAccessMap();
        initStopAccessMap();
    }
    
    /**
     * Get the number of rows in the table to write data from.
     * 
     * @return The number of rows from the table to write.
     */
    @Override
    protected final int getRunRowCount()
    {
        // The run row count covers P3.16 to P3.20 and P3.30. Keep it equal to the first
        // constructor count.
        return 6;
    }
    
    /**
     * Get the number of stop rows in the table to write data from.
     * 
     * @return The number of stop rows from the table to write.
     */
    @Override
    protected final int getStopRowCount()
    {
        // The stop row count covers P3.00 and P3.31. Keep it equal to the second constructor
        // count.
        return 2;
    }
    
    /**
     * @return The desiredFreq1WTag.
     */
    public AdcDataOperand getDesiredFreq1WTag()
    {
        // Run rows are indexed from 0, separately from stop rows. Run index 0 is P3.16 in
        // getRunParamValues.
        return getRunOperandAt(0);
    }

    /**
     * @return The desiredAmps1WTag.
     */
    public AdcDataOperand getDesiredAmps1WTag()
    {
        return getRunOperandAt(1);
    }

    /**
     * @return The pidDevLevelWTag.
     */
    public AdcDataOperand getPidDevLevelWTag()
    {
        return getRunOperandAt(2);
    }

    /**
     * @return The pidDevTimeWTag.
     */
    public AdcDataOperand getPidDevTimeWTag()
    {
        return getRunOperandAt(3);
    }

    /**
     * @return The desiredFreq2WTag.
     */
    public AdcDataOperand getDesiredFreq2WTag()
    {
        return getRunOperandAt(4);
    }

    /**
     * @return The freqOutputMultiplierWTag.
     */
    public AdcDataOperand getFreqOutputMultiplierWTag()
    {
        // The last run row, index 5, is P3.30.
        return getRunOperandAt(5);
    }    
    
    /**
     * @return The srcOfOpCmdWTag.
     */
    public AdcDataOperand getSrcOfOpCmdWTag()
    {
        // Stop rows restart at index 0. Row 0 is P3.00 and row 1 is P3.31.
        return getStopOperandAt(0);
    }

    /**
     * @return The inputTermWTag.
     */
    public AdcDataOperand getInputTermWTag()
    {
        // The terminal getters return the field itself rather than a run or stop row. None of them
        // appear in getDataOperands or in the run and stop lists.
        return inputTerm;
    }
    
    /**
     * @return The inputTermDI3WTag.
     */
    public AdcDataOperand getInputTermDI3WTag()
    {
        return inputTermDI3;
    }
    
    /**
     * @return The inputTermDI4WTag.
     */
    public AdcDataOperand getInputTermDI4WTag()
    {
        return inputTermDI4;
    }
    
    /**
     * @return The inputTermDI5WTag.
     */
    public AdcDataOperand getInputTermDI5WTag()
    {
        return inputTermDI5;
    }
    
    /**
     * @return The inputTermDI6WTag.
     */
    public AdcDataOperand getInputTermDI6WTag()
    {
        return inputTermDI6;
    }
    
    /**
     * @return The inputTermDI7WTag.
     */
    public AdcDataOperand getInputTermDI7WTag()
    {
        return inputTermDI7;
    }
    
    /**
     * @return The inputTermDI8WTag.
     */
    public AdcDataOperand getInputTermDI8WTag()
    {
        return inputTermDI8;
    }
    
    /**
     * @return The inputTermDI9WTag.
     */
    public AdcDataOperand getInputTermDI9WTag()
    {
        return inputTermDI9;
    }
    
    /**
     * @return The inputTermDI10WTag.
     */
    public AdcDataOperand getInputTermDI10WTag()
    {
        return inputTermDI10;
    }
    
    /**
     * @return The inputTermDI11WTag.
     */
    public AdcDataOperand getInputTermDI11WTag()
    {
        return inputTermDI11;
    }
    
    /**
     * @return The outputTermR1WTag.
     */
    public AdcDataOperand getOutputTermR1WTag()
    {
        return outputTermR1;
    }
    
    /**
     * @return The outputTermDO1WTag.
     */
    public AdcDataOperand getOutputTermDO1WTag()
    {
        return outputTermDO1;
    }
    
    /**
     * @return The outputTermDO2WTag.
     */
    public AdcDataOperand getOutputTermDO2WTag()
    {
        return outputTermDO2;
    }
    
    /**
     * @return The outputTermDO3WTag.
     */
    public AdcDataOperand getOutputTermDO3WTag()
    {
        return outputTermDO3;
    }
    
    /**
     * @return The 2nd srcOfOpCmdWTag.
     */
    public AdcDataOperand getSrcOfOpCmd2WTag()
    {
        return getStopOperandAt(1);
    }
    
    /**
     * Initialize the access map for the run instruction.
     */
    private void initRunAccessMap()
    {
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>();
        // Keys are run row indexes 0 to 5, each holding three flags. Rows 2 and 3 clear the first
        // flag, and rows 4 and 5 (P3.20, P3.30) set only the last.
        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{true, true, true});
        map.put(2, new boolean[]{false, true, true});
        map.put(3, new boolean[]{false, true, true});
        map.put(4, new boolean[]{false, false, true});
        map.put(5, new boolean[]{false, false, true});
        
        // This assigns the inherited runDriveFlags, with a new map for each instance.
        runDriveFlags = map;
    }
    
    /**
     * Get the parameter values in run instruction as 'P3.XX'.
     * 
     * @return The parameter values in run instruction.
     */
    @Override
    public Vector getRunParamValues()
    {
        // Position n labels getRunOperandAt(n). Keep this list in step with getRunItemValues and
        // initRunAccessMap.
        Vector param = new Vector();
        param.add("P3.16"); //$NON-NLS-1$
        param.add("P3.17"); //$NON-NLS-1$
        param.add("P3.18"); //$NON-NLS-1$
        param.add("P3.19"); //$NON-NLS-1$
        param.add("P3.20"); //$NON-NLS-1$
        param.add("P3.30"); //$NON-NLS-1$
        
        return param;
    }
    
    /**
     * Get the item names in run instruction.
     * 
     * @return The item values run instruction.
     */
    @Override
    public Vector getRunItemValues()
    {
        // This list runs parallel to getRunParamValues by position; for example, item 1 names
        // P3.17.
        Vector item = new Vector();
        item.add("Desired Freq 1");//$NON-NLS-1$
        item.add("Desired Current");//$NON-NLS-1$
        item.add("PID Deviation Level");//$NON-NLS-1$
        item.add("PID Deviation Time");//$NON-NLS-1$
        item.add("Desired Freq 2");//$NON-NLS-1$
        item.add("Freq Output Multiplying Factor");//$NON-NLS-1$
        
        return item;
    }
    
    /**
     * Initialize the access map for the stop instruction.
     */
    private void initStopAccessMap()
    {
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>();
        // Row 0 (P3.00) sets all three flags. Row 1 (P3.31) sets only the last.
        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{false, false, true});
        
        // This assigns the inherited stopDriveFlags, with a new map for each instance.
        stopDriveFlags = map;
    }
    
    /**
     * Get the parameter values in stop instruction as 'P3.XX'.
     * 
     * @return The parameter values in stop instruction.
     */
    @Override
    public Vector getStopParamValues()
    {
        // Position n labels getStopOperandAt(n) and lines up with getStopItemValues.
        Vector param = new Vector();
        param.add("P3.00");//$NON-NLS-1$
        param.add("P3.31");//$NON-NLS-1$
        
        return param;
    }
    
    /**
     * Get the item names in stop instruction.
     * 
     * @return The item values in stop instruction.
     */
    @Override
    public Vector getStopItemValues()
    {
        Vector item = new Vector();
        item.add("Source of Operation Command");//$NON-NLS-1$
        item.add("2nd Source of Operation Command");//$NON-NLS-1$
        
        return item;
    }
    
    /**
     * Set the new value for source of Operation Command.
     * 
     * @param srcOfOpCmd The new srcOfOpCmd to set.
     */
    public void setSrcOfOpCmdWTag(AdcDataOperand srcOfOpCmd)
    {
        setStopOperandAt(0, srcOfOpCmd);
    }

    /**
     * Set the new value for source of Operation Command 2.
     * 
     * @param srcOfOpCmd2 The new srcOfOpCmd2 to set.
     */
    public void setSrcOfOpCmd2WTag(AdcDataOperand srcOfOpCmd2)
    {
        setStopOperandAt(1, srcOfOpCmd2);
    }

    /**
     * Set the new value for Multi-function Input Terminals.
     * 
     * @param inputTerm The new inputTerm to set.
     */
    public void setInputTermWTag(AdcDataOperand inputTerm)
    {
        this.inputTerm = inputTerm;
    }
    
    /**
     * Set the new value for Multi-function Input (DI3).
     * 
     * @param inputTermDI3 The new inputTermDI3 to set.
     */
    public void setInputTermDI3WTag(AdcDataOperand inputTermDI3)
    {
        this.inputTermDI3 = inputTermDI3;
    }
    
    /**
     * Set the new value for Multi-function Input (DI4).
     * 
     * @param inputTermDI4 The new inputTermDI4 to set.
     */
    public void setInputTermDI4WTag(AdcDataOperand inputTermDI4)
    {
        this.inputTermDI4 = inputTermDI4;
    }
    
    /**
     * Set the new value for Multi-function Input (DI5).
     * 
     * @param inputTermDI5 The new inputTermDI5 to set.
     */
    public void setInputTermDI5WTag(AdcDataOperand inputTermDI5)
    {
        this.inputTermDI5 = inputTermDI5;
    }
    
    /**
     * Set the new value for Multi-function Input (DI6).
     * 
     * @param inputTermDI6 The new inputTermDI6 to set.
     */
    public void setInputTermDI6WTag(AdcDataOperand inputTermDI6)
    {
        this.inputTermDI6 = inputTermDI6;
    }
    
    /**
     * Set the new value for Multi-function Input (DI7).
     * 
     * @param inputTermDI7 The new inputTermDI7 to set.
     */
    public void setInputTermDI7WTag(AdcDataOperand inputTermDI7)
    {
        this.inputTermDI7 = inputTermDI7;
    }
    
    /**
     * Set the new value for Multi-function Input (DI8).
     * 
     * @param inputTermDI8 The new inputTermDI8 to set.
     */
    public void setInputTermDI8WTag(AdcDataOperand inputTermDI8)
    {
        this.inputTermDI8 = inputTermDI8;
    }
    
    /**
     * Set the new value for Multi-function Input (DI9).
     * 
     * @param inputTermDI9 The new inputTermDI9 to set.
     */
    public void setInputTermDI9WTag(AdcDataOperand inputTermDI9)
    {
        this.inputTermDI9 = inputTermDI9;
    }
    
    /**
     * Set the new value for Multi-function Input (DI10).
     * 
     * @param inputTermDI10 The new inputTermDI10 to set.
     */
    public void setInputTermDI10WTag(AdcDataOperand inputTermDI10)
    {
        this.inputTermDI10 = inputTermDI10;
    }
    
    /**
     * Set the new value for Multi-function Input (DI11).
     * 
     * @param inputTermDI11 The new inputTermDI11 to set.
     */
    public void setInputTermDI11WTag(AdcDataOperand inputTermDI11)
    {
        this.inputTermDI11 = inputTermDI11;
    }

    /**
     * Set the new value for Multi-function Output Terminal (DO0).
     * 
     * @param outputTermR1 The new outputTermR1 to set.
     */
    public void setOutputTermR1WTag(AdcDataOperand outputTermR1)
    {
        this.outputTermR1 = outputTermR1;
    }
    
    /**
     * Set the new value for Multi-function Output Terminal (DO1).
     * 
     * @param outputTermDO1 The new outputTermDO1 to set.
     */
    public void setOutputTermDO1WTag(AdcDataOperand outputTermDO1)
    {
        this.outputTermDO1 = outputTermDO1;
    }
    
    /**
     * Set the new value for Multi-function Output Terminal (DO2).
     * 
     * @param outputTermDO2 The new outputTermDO2 to set.
     */
    public void setOutputTermDO2WTag(AdcDataOperand outputTermDO2)
    {
        this.outputTermDO2 = outputTermDO2;
    }
    
    /**
     * Set the new value for Multi-function Output Terminal (DO3).
     * 
     * @param outputTermDO3 The new outputTermDO3 to set.
     */
    public void setOutputTermDO3WTag(AdcDataOperand outputTermDO3)
    {
        this.outputTermDO3 = outputTermDO3;
    }
    
    /**
     * Set the new value for Desired Freq1.
     * 
     * @param desiredFreq1 The new desiredFreq1 to set.
     */
    public void setDesiredFreq1WTag(AdcDataOperand desiredFreq1)
    {
        setRunOperandAt(0, desiredFreq1);
    }
    
    /**
     * Set the new value for Desired Amps1.
     * 
     * @param desiredAmps1 The new desiredAmps1 to set.
     */
    public void setDesiredAmps1WTag(AdcDataOperand desiredAmps1)
    {
        setRunOperandAt(1, desiredAmps1);
    }
    
    /**
     * Set the new value for PID Deviation level.
     * 
     * @param pidDevLevel The new pidDevLevel to set.
     */
    public void setPidDevLevelWTag(AdcDataOperand pidDevLevel)
    {
        setRunOperandAt(2, pidDevLevel);
    }
    
    /**
     * Set the new value for PID Deviation Time.
     * 
     * @param pidDevTime The new pidDevTime to set.
     */
    public void setPidDevTimeWTag(AdcDataOperand pidDevTime)
    {
        setRunOperandAt(3, pidDevTime);
    }
    
    /**
     * Set the new value for Desired Freq2.
     * 
     * @param desiredFreq2 The new desiredFreq2 to set.
     */
    public void setDesiredFreq2WTag(AdcDataOperand desiredFreq2)
    {
        setRunOperandAt(4, desiredFreq2);
    }
    
    /**
     * Set the new value for Freq output multiplier.
     * 
     * @param freqOutputMultiplier The new freqOutputMultiplier to set.
     */
    public void setFreqOutputMultiplierWTag(AdcDataOperand freqOutputMultiplier)
    {
        setRunOperandAt(5, freqOutputMultiplier);
    }
    
    /**
     * Get the data operand list.
     * 
     * @return List of the data operands.
     */
    @Override
    public List getDataOperands()
    {
        // Run operands come first, at positions 0 to 5, then stop operands at 6 and 7. For
        // example, position 6 is P3.00 and position 7 is P3.31.
        List ops = new ArrayList();
        ops.add(getDesiredFreq1WTag());
        ops.add(getDesiredAmps1WTag());
        ops.add(getPidDevLevelWTag());
        ops.add(getPidDevTimeWTag());
        ops.add(getDesiredFreq2WTag());
        ops.add(getFreqOutputMultiplierWTag());
        ops.add(getSrcOfOpCmdWTag());
        ops.add(getSrcOfOpCmd2WTag());
        
        return ops;
    }
    
    /**
     * Get deep copy clone object.
     * 
     * @returns the object of its clone copy.
     */
    @Override
    public Object clone()
    {
        // The instance is rebuilt with the same drive type, so its constructor recreates both
        // access maps before copy() fills the operands.
        return copy(new AdcGsDigitalWriteData(getDriveType()));
    }
    
    /**
     * Copy this instruction into the given one.
     * 
     * @param inst The instruction to be copied to.
     * @returns the copied object.
     */
    @Override
    public Object copy(Object inst)
    {
        // Operand fields are copied only when the target is this class. Other targets get the
        // superclass copy alone.
        if (inst instanceof AdcGsDigitalWriteData)
        {
            AdcGsDigitalWriteData actInst = (AdcGsDigitalWriteData) inst;
            // Each non-null operand is cloned, so source and target share no operand objects.
            // Nulls stay null.
            actInst.srcOfOpCmd = (AdcDataOperand) ((srcOfOpCmd != null) ? srcOfOpCmd.clone() : null);
            actInst.srcOfOpCmd2 = (AdcDataOperand) ((srcOfOpCmd2 != null) ? srcOfOpCmd2.clone() : null);
            actInst.desiredFreq1 = (AdcDataOperand) ((desiredFreq1 != null) ? desiredFreq1.clone() : null);
            actInst.desiredAmps1 = (AdcDataOperand) ((desiredAmps1 != null) ? desiredAmps1.clone() : null);
            actInst.pidDevLevel = (AdcDataOperand) ((pidDevLevel != null) ? pidDevLevel.clone() : null);
            actInst.pidDevTime = (AdcDataOperand) ((pidDevTime != null) ? pidDevTime.clone() : null);
            actInst.desiredFreq2 = (AdcDataOperand) ((desiredFreq2 != null) ? desiredFreq2.clone() : null);
            actInst.freqOutputMultiplier = (AdcDataOperand) ((freqOutputMultiplier != null) ? freqOutputMultiplier.clone() : null);
            actInst.inputTerm = (AdcDataOperand) ((inputTerm != null) ? inputTerm.clone() : null);
            actInst.inputTermDI3 = (AdcDataOperand) ((inputTermDI3 != null) ? inputTermDI3.clone() : null);
            actInst.inputTermDI4 = (AdcDataOperand) ((inputTermDI4 != null) ? inputTermDI4.clone() : null);
            actInst.inputTermDI5 = (AdcDataOperand) ((inputTermDI5 != null) ? inputTermDI5.clone() : null);
            actInst.inputTermDI6 = (AdcDataOperand) ((inputTermDI6 != null) ? inputTermDI6.clone() : null);
            actInst.inputTermDI7 = (AdcDataOperand) ((inputTermDI7 != null) ? inputTermDI7.clone() : null);
            actInst.inputTermDI8 = (AdcDataOperand) ((inputTermDI8 != null) ? inputTermDI8.clone() : null);
            actInst.inputTermDI9 = (AdcDataOperand) ((inputTermDI9 != null) ? inputTermDI9.clone() : null);
            actInst.inputTermDI10 = (AdcDataOperand) ((inputTermDI10 != null) ? inputTermDI10.clone() : null);
            actInst.inputTermDI11 = (AdcDataOperand) ((inputTermDI11 != null) ? inputTermDI11.clone() : null);
            actInst.outputTermR1 = (AdcDataOperand) ((outputTermR1 != null) ? outputTermR1.clone() : null);
            actInst.outputTermDO1 = (AdcDataOperand) ((outputTermDO1 != null) ? outputTermDO1.clone() : null);
            actInst.outputTermDO2 = (AdcDataOperand) ((outputTermDO2 != null) ? outputTermDO2.clone() : null);
            actInst.outputTermDO3 = (AdcDataOperand) ((outputTermDO3 != null) ? outputTermDO3.clone() : null);
        }
        // The superclass copy runs after the fields, and its result is returned.
        return super.copy(inst);
    }
    
}
