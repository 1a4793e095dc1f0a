package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This class holds the gs digital read data.
 */
public class AdcGsDigitalReadData extends AdcAbstractGSParameterGroup
{
    /**
     * P3.00 Source of Operation Command R Tag
     */
    private AdcDataOperand srcOfOpCmd;

    /**
     * P3.31 2nd Source of Operation Command R Tag
     */
    private AdcDataOperand srcOfOpCmd2;

    /**
     * P3.01 Multi-func Input Terminals R Tag
     */
    private AdcDataOperand inputTerm;

    /**
     * P3.02 Multi-func Input (DI3) R Tag
     */
    private AdcDataOperand inputTermDI3;

    /**
     * P3.03 Multi-func Input (DI4) R Tag
     */
    private AdcDataOperand inputTermDI4;

    /**
     * P3.04 Multi-func Input (DI5) R Tag
     */
    private AdcDataOperand inputTermDI5;

    /**
     * P3.05 Multi-func Input (DI6) R Tag
     */
    private AdcDataOperand inputTermDI6;

    /**
     * P3.06 Multi-func Input (DI7) R Tag
     */
    private AdcDataOperand inputTermDI7;

    /**
     * P3.07 Multi-func Input (DI8) R Tag
     */
    private AdcDataOperand inputTermDI8;
    
    /**
     * P3.08 Multi-func Input (DI9) R Tag
     */
    private AdcDataOperand inputTermDI9;
    
    /**
     * P3.09 Multi-func Input (DI10) R Tag
     */
    private AdcDataOperand inputTermDI10;

    /**
     * P3.10 Multi-func Input (DI11) R Tag
     */
    private AdcDataOperand inputTermDI11;

    /**
     * P3.11 Multi-func Output Terminal (DO0) R Tag
     */
    private AdcDataOperand outputTermR1;

    /**
     * P3.12 Multi-func Output Terminal (DO1) R Tag
     */
    private AdcDataOperand outputTermDO1;

    /**
     * P3.13 Multi-func Output Terminal (DO2) R Tag
     */
    private AdcDataOperand outputTermDO2;

    /**
     * P3.14 Multi-func Output Terminal (DO3) R Tag
     */
    private AdcDataOperand outputTermDO3;

    /**
     * P3.16 Desired Freq 1 R Tag
     */
    private AdcDataOperand desiredFreq1;

    /**
     * P3.17 Desired Current R Tag
     */
    private AdcDataOperand desiredAmps1;

    /**
     * P3.18 PID Deviation Level R Tag
     */
    private AdcDataOperand pidDevLevel;

    /**
     * P3.19 PID Deviation Time R Tag
     */
    private AdcDataOperand pidDevTime;
    
    /**
     * P3.20 Desired Freq 2 R Tag
     */
    private AdcDataOperand desiredFreq2;

    /**
     * P3.30 Freq Output Multiplying Factor R Tag
     */
    private AdcDataOperand freqOutputMultiplier;

    /**
     * Constructor
     */
    public AdcGsDigitalReadData()
    {
        // The row count of 22 must equal getRowCount() and the length of every list this class
        // builds: parameters, items, operands and access-map keys. All of them are matched by
        // index, so a row added or removed here has to be added or removed in each of them.
        super(22);
        initAccessMap();
    }

    /**
     * Constructor
     * 
     * @param driveType The drive type.
     */
    public AdcGsDigitalReadData(int driveType)
    {
        // This builds the same 22 rows as the no-argument constructor but keeps the drive type.
        // clone() rebuilds through this constructor with getDriveType().
        super(driveType, 22);
        // Both constructors call this, so every instance gets its own driveFlags map whichever
        // constructor built it.
        initAccessMap();
    }

    /**
     * Get the number of rows in the table to read data from.
     * 
     * @return The number of rows from the table to read.
     */
    @Override
    protected final int getRowCount()
    {
        // Keep this at 22, equal to the constructor argument and to the 22 entries each list below
        // adds.
        return 22;
    }

    /**
     * @return The srcOfOpCmdRTag.
     */
    public AdcDataOperand getSrcOfOpCmdRTag()
    {
        // This reads row 0 of the base table. Indexes here follow table order, not field
        // declaration order, and match position for position with getParamValues, getItemValues
        // and initAccessMap.
        return getOperandAt(0);
    }

    /**
     * @return The inputTermRTag.
     */
    public AdcDataOperand getInputTermRTag()
    {
        return getOperandAt(1);
    }

    /**
     * @return The inputTermDI3RTag.
     */
    public AdcDataOperand getInputTermDI3RTag()
    {
        return getOperandAt(2);
    }

    /**
     * @return The inputTermDI4RTag.
     */
    public AdcDataOperand getInputTermDI4RTag()
    {
        return getOperandAt(3);
    }

    /**
     * @return The inputTermDI5RTag.
     */
    public AdcDataOperand getInputTermDI5RTag()
    {
        return getOperandAt(4);
    }

    /**
     * @return The inputTermDI6RTag.
     */
    public AdcDataOperand getInputTermDI6RTag()
    {
        return getOperandAt(5);
    }

    /**
     * @return The inputTermDI7RTag.
     */
    public AdcDataOperand getInputTermDI7RTag()
    {
        return getOperandAt(6);
    }

    /**
     * @return The inputTermDI8RTag.
     */
    public AdcDataOperand getInputTermDI8RTag()
    {
        return getOperandAt(7);
    }
    
    /**
     * @return The inputTermDI9RTag.
     */
    public AdcDataOperand getInputTermDI9RTag()
    {
        return getOperandAt(8);
    }
    
    /**
     * @return The inputTermDI10RTag.
     */
    public AdcDataOperand getInputTermDI10RTag()
    {
        return getOperandAt(9);
    }

    /**
     * @return The inputTermDI11RTag.
     */
    public AdcDataOperand getInputTermDI11RTag()
    {
        return getOperandAt(10);
    }

    /**
     * @return The outputTermR1RTag.
     */
    public AdcDataOperand getOutputTermR1RTag()
    {
        return getOperandAt(11);
    }

    /**
     * @return The outputTermDO1RTag.
     */
    public AdcDataOperand getOutputTermDO1RTag()
    {
        return getOperandAt(12);
    }

    /**
     * @return The outputTermDO2RTag.
     */
    public AdcDataOperand getOutputTermDO2RTag()
    {
        return getOperandAt(13);
    }

    /**
     * @return The outputTermDO3RTag.
     */
    public AdcDataOperand getOutputTermDO3RTag()
    {
        return getOperandAt(14);
    }

    /**
     * @return The desiredFreq1RTag.
     */
    public AdcDataOperand getDesiredFreq1RTag()
    {
        // Index 15 is P3.16 because the lists have no P3.15 row. From index 15 up to 19, the index
        // is one less than the parameter suffix; for example, index 19 is P3.20.
        return getOperandAt(15);
    }

    /**
     * @return The desiredAmps1RTag.
     */
    public AdcDataOperand getDesiredAmps1RTag()
    {
        return getOperandAt(16);
    }

    /**
     * @return The pidDevLevelRTag.
     */
    public AdcDataOperand getPidDevLevelRTag()
    {
        return getOperandAt(17);
    }

    /**
     * @return The pidDevTimeRTag.
     */
    public AdcDataOperand getPidDevTimeRTag()
    {
        return getOperandAt(18);
    }

    /**
     * @return The desiredFreq2RTag.
     */
    public AdcDataOperand getDesiredFreq2RTag()
    {
        return getOperandAt(19);
    }

    /**
     * @return The freqOutputMultiplierRTag.
     */
    public AdcDataOperand getFreqOutputMultiplierRTag()
    {
        // Index 20 is P3.30. The numbering jumps straight from P3.20 to P3.30 because no rows
        // exist in between.
        return getOperandAt(20);
    }

    /**
     * @return The 2nd srcOfOpCmd2RTag.
     */
    public AdcDataOperand getSrcOfOpCmd2RTag()
    {
        // This is the last row, index 21 (P3.31), even though its field is declared second. Table
        // order, not field order, fixes the index.
        return getOperandAt(21);
    }

    /**
     * Initialize the access drive map.
     */
    private void initAccessMap()
    {
        // The key is the row index, 0 to 21, and every row needs an entry. Each value holds three
        // flags, and all rows use the same flag position for the same meaning.
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>();
        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{true, true, true});
        map.put(2, new boolean[]{true, true, true});
        map.put(3, new boolean[]{true, true, true});
        // The DI5 and DI6 rows (4 and 5) clear only the first flag.
        map.put(4, new boolean[]{false, true, true});
        map.put(5, new boolean[]{false, true, true});
        // Rows 6 to 10 (DI7 to DI11) set only the last of the three flags.
        map.put(6, new boolean[]{false, false, true});
        map.put(7, new boolean[]{false, false, true});
        map.put(8, new boolean[]{false, false, true});
        map.put(9, new boolean[]{false, false, true});
        map.put(10, new boolean[]{false, false, true});
        // The DO0 row sets all three flags. The DO1 to DO3 rows after it set fewer.
        map.put(11, new boolean[]{true, true, true});
        map.put(12, new boolean[]{false, true, true});
        map.put(13, new boolean[]{false, false, true});
        map.put(14, new boolean[]{false, false, true});
        map.put(15, new boolean[]{true, true, true});
        map.put(16, new boolean[]{true, true, true});
        map.put(17, new boolean[]{false, true, true});
        map.put(18, new boolean[]{false, true, true});
        // Rows 19 to 21 (P3.20, P3.30, P3.31) set only the last flag.
        map.put(19, new boolean[]{false, false, true});
        map.put(20, new boolean[]{false, false, true});
        map.put(21, new boolean[]{false, false, true});

        // This assigns the inherited driveFlags. Each call allocates a new map and new arrays, so
        // instances never share flag arrays.
        driveFlags = map;
    }

    /**
     * Get the parameter values as 'P3.XX'.
     * 
     * @return The parameter values.
     */
    @Override
    public Vector getParamValues()
    {
        // Position n here labels getOperandAt(n). P3.15 and P3.21 to P3.29 are not listed, so
        // index and parameter suffix drift apart after P3.14.
        Vector param = new Vector();
        param.add("P3.00"); //$NON-NLS-1$
        param.add("P3.01"); //$NON-NLS-1$
        param.add("P3.02"); //$NON-NLS-1$
        param.add("P3.03"); //$NON-NLS-1$
        param.add("P3.04"); //$NON-NLS-1$
        param.add("P3.05"); //$NON-NLS-1$
        param.add("P3.06"); //$NON-NLS-1$
        param.add("P3.07"); //$NON-NLS-1$
        param.add("P3.08"); //$NON-NLS-1$
        param.add("P3.09"); //$NON-NLS-1$
        param.add("P3.10"); //$NON-NLS-1$
        param.add("P3.11"); //$NON-NLS-1$
        param.add("P3.12"); //$NON-NLS-1$
        param.add("P3.13"); //$NON-NLS-1$
        param.add("P3.14"); //$NON-NLS-1$
        param.add("P3.16"); //$NON-NLS-1$
        param.add("P3.17"); //$NON-NLS-1$
        param.add("P3.18"); //$NON-NLS-1$
        param.add("P3.19"); //$NON-NLS-1$
        param.add("P3.20"); //$NON-NLS-1$
        param.add("P3.30"); //$NON-NLS-1$
        param.add("P3.31"); //$NON-NLS-1$

        return param;
    }

    /**
     * Get the item names.
     * 
     * @return The item values.
     */
    @Override
    public Vector getItemValues()
    {
        // This list runs parallel to getParamValues: item n names parameter n. Insert or remove
        // entries in both lists at the same position.
        Vector item = new Vector();
        item.add("Source of Operation Command"); //$NON-NLS-1$
        item.add("Multi-func Input Terminals"); //$NON-NLS-1$
        item.add("Multi-func Input (DI3)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI4)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI5)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI6)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI7)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI8)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI9)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI10)"); //$NON-NLS-1$
        item.add("Multi-func Input (DI11)"); //$NON-NLS-1$
        item.add("Multi-func Output Terminal (DO0)"); //$NON-NLS-1$
        item.add("Multi-func Output Terminal (DO1)"); //$NON-NLS-1$
        item.add("Multi-func Output Terminal (DO2)"); //$NON-NLS-1$
        item.add("Multi-func Output Terminal (DO3)"); //$NON-NLS-1$
        item.add("Desired Freq 1"); //$NON-NLS-1$
        item.add("Desired Current"); //$NON-NLS-1$
        item.add("PID Deviation Level"); //$NON-NLS-1$
        item.add("PID Deviation Time"); //$NON-NLS-1$
        item.add("Desired Freq 2"); //$NON-NLS-1$
        item.add("Freq Output Multiplying Factor"); //$NON-NLS-1$
        item.add("2nd Source of Operation Command"); //$NON-NLS-1$

        return item;
    }

    /**
     * Set the new value for source of Operation Command.
     * 
     * @param srcOfOpCmd The new srcOfOpCmd to set.
     */
    public void setSrcOfOpCmdRTag(AdcDataOperand srcOfOpCmd)
    {
        setOperandAt(0, srcOfOpCmd);
    }

    /**
     * Set the new value for source of Operation Command 2.
     * 
     * @param srcOfOpCmd2 The new srcOfOpCmd2 to set.
     */
    public void setSrcOfOpCmd2RTag(AdcDataOperand srcOfOpCmd2)
    {
        setOperandAt(21, srcOfOpCmd2);
    }

    /**
     * Set the new value for Multi-function Input Terminals.
     * 
     * @param inputTerm The new inputTerm to set.
     */
    public void setInputTermRTag(AdcDataOperand inputTerm)
    {
        setOperandAt(1, inputTerm);
    }

    /**
     * Set the new value for Multi-function Input (DI3).
     * 
     * @param inputTermDI3 The new inputTermDI3 to set.
     */
    public void setInputTermDI3RTag(AdcDataOperand inputTermDI3)
    {
        setOperandAt(2, inputTermDI3);
    }

    /**
     * Set the new value for Multi-function Input (DI4).
     * 
     * @param inputTermDI4 The new inputTermDI4 to set.
     */
    public void setInputTermDI4RTag(AdcDataOperand inputTermDI4)
    {
        setOperandAt(3, inputTermDI4);
    }

    /**
     * Set the new value for Multi-function Input (DI5).
     * 
     * @param inputTermDI5 The new inputTermDI5 to set.
     */
    public void setInputTermDI5RTag(AdcDataOperand inputTermDI5)
    {
        setOperandAt(4, inputTermDI5);
    }

    /**
     * Set the new value for Multi-function Input (DI6).
     * 
     * @param inputTermDI6 The new inputTermDI6 to set.
     */
    public void setInputTermDI6RTag(AdcDataOperand inputTermDI6)
    {
        setOperandAt(5, inputTermDI6);
    }

    /**
     * Set the new value for Multi-function Input (DI7).
     * 
     * @param inputTermDI7 The new inputTermDI7 to set.
     */
    public void setInputTermDI7RTag(AdcDataOperand inputTermDI7)
    {
        setOperandAt(6, inputTermDI7);
    }

    /**
     * Set the new value for Multi-function Input (DI8).
     * 
     * @param inputTermDI8 The new inputTermDI8 to set.
     */
    public void setInputTermDI8RTag(AdcDataOperand inputTermDI8)
    {
        setOperandAt(7, inputTermDI8);
    }

    /**
     * Set the new value for Multi-function Input (DI9).
     * 
     * @param inputTermDI9 The new inputTermDI9 to set.
     */
    public void setInputTermDI9RTag(AdcDataOperand inputTermDI9)
    {
        setOperandAt(8, inputTermDI9);
    }

    /**
     * Set the new value for Multi-function Input (DI10).
     * 
     * @param inputTermDI10 The new inputTermDI10 to set.
     */
    public void setInputTermDI10RTag(AdcDataOperand inputTermDI10)
    {
        setOperandAt(9, inputTermDI10);
    }

    /**
     * Set the new value for Multi-function Input (DI11).
     * 
     * @param inputTermDI11 The new inputTermDI11 to set.
     */
    public void setInputTermDI11RTag(AdcDataOperand inputTermDI11)
    {
        setOperandAt(10, inputTermDI11);
    }

    /**
     * Set the new value for Multi-function Output Terminal (DO0).
     * 
     * @param outputTermR1 The new outputTermR1 to set.
     */
    public void setOutputTermR1RTag(AdcDataOperand outputTermR1)
    {
        setOperandAt(11, outputTermR1);
    }

    /**
     * Set the new value for Multi-function Output Terminal (DO1).
     * 
     * @param outputTermDO1 The new outputTermDO1 to set.
     */
    public void setOutputTermDO1RTag(AdcDataOperand outputTermDO1)
    {
        setOperandAt(12, outputTermDO1);
    }

    /**
     * Set the new value for Multi-function Output Terminal (DO2).
     * 
     * @param outputTermDO2 The new outputTermDO2 to set.
     */
    public void setOutputTermDO2RTag(AdcDataOperand outputTermDO2)
    {
        setOperandAt(13, outputTermDO2);
    }

    /**
     * Set the new value for Multi-function Output Terminal (DO3).
     * 
     * @param outputTermDO3 The new outputTermDO3 to set.
     */
    public void setOutputTermDO3RTag(AdcDataOperand outputTermDO3)
    {
        setOperandAt(14, outputTermDO3);
    }

    /**
     * Set the new value for Desired freq1.
     * 
     * @param desiredFreq1 The new desiredFreq1 to set.
     */
    public void setDesiredFreq1RTag(AdcDataOperand desiredFreq1)
    {
        setOperandAt(15, desiredFreq1);
    }

    /**
     * Set the new value for Desired Amps1.
     * 
     * @param desiredAmps1 The new desiredAmps1 to set.
     */
    public void setDesiredAmps1RTag(AdcDataOperand desiredAmps1)
    {
        setOperandAt(16, desiredAmps1);
    }

    /**
     * Set the new value for PID Deviation level.
     * 
     * @param pidDevLevel The new pidDevLevel to set.
     */
    public void setPidDevLevelRTag(AdcDataOperand pidDevLevel)
    {
        setOperandAt(17, pidDevLevel);
    }

    /**
     * Set the new value for PID Deviation Time.
     * 
     * @param pidDevTime The new pidDevTime to set.
     */
    public void setPidDevTimeRTag(AdcDataOperand pidDevTime)
    {
        setOperandAt(18, pidDevTime);
    }

    /**
     * Set the new value for Desired freq2.
     * 
     * @param desiredFreq2 The new desiredFreq2 to set.
     */
    public void setDesiredFreq2RTag(AdcDataOperand desiredFreq2)
    {
        setOperandAt(19, desiredFreq2);
    }

    /**
     * Set the new value for Freq output multiplier.
     * 
     * @param freqOutputMultiplier The new freqOutputMultiplier to set.
     */
    public void setFreqOutputMultiplierRTag(AdcDataOperand freqOutputMultiplier)
    {
        setOperandAt(20, freqOutputMultiplier);
    }

    /**
     * Get the data operand list.
     * 
     * @return List of the data operands.
     */
    @Override
    public List getDataOperands()
    {
        // The getters are called in row order 0 to 21, so list position n is the same operand as
        // getOperandAt(n).
        List ops = new ArrayList();
        ops.add(getSrcOfOpCmdRTag());
        ops.add(getInputTermRTag());
        ops.add(getInputTermDI3RTag());
        ops.add(getInputTermDI4RTag());
        ops.add(getInputTermDI5RTag());
        ops.add(getInputTermDI6RTag());
        ops.add(getInputTermDI7RTag());
        ops.add(getInputTermDI8RTag());
        ops.add(getInputTermDI9RTag());
        ops.add(getInputTermDI10RTag());
        ops.add(getInputTermDI11RTag());
        ops.add(getOutputTermR1RTag());
        ops.add(getOutputTermDO1RTag());
        ops.add(getOutputTermDO2RTag());
        ops.add(getOutputTermDO3RTag());
        ops.add(getDesiredFreq1RTag());
        ops.add(getDesiredAmps1RTag());
        ops.add(getPidDevLevelRTag());
        ops.add(getPidDevTimeRTag());
        ops.add(getDesiredFreq2RTag());
        ops.add(getFreqOutputMultiplierRTag());
        ops.add(getSrcOfOpCmd2RTag());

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
        // A fresh instance with the same drive type gets its own access map from the constructor.
        // copy() then fills its operands from this one.
        return copy(new AdcGsDigitalReadData(getDriveType()));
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
        // Fields are copied only when the target is this class. Any other target gets the
        // superclass copy alone.
        if (inst instanceof AdcGsDigitalReadData)
        {
            AdcGsDigitalReadData actInst = (AdcGsDigitalReadData) inst;
            // Each non-null operand is cloned, so source and target share no operand objects. Null
            // fields stay null in the target.
            actInst.srcOfOpCmd = (AdcDataOperand) ((srcOfOpCmd != null) ? srcOfOpCmd.clone() : null);
            actInst.srcOfOpCmd2 = (AdcDataOperand) ((srcOfOpCmd2 != null) ? srcOfOpCmd2.clone() : null);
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
            actInst.desiredFreq1 = (AdcDataOperand) ((desiredFreq1 != null) ? desiredFreq1.clone() : null);
            actInst.desiredAmps1 = (AdcDataOperand) ((desiredAmps1 != null) ? desiredAmps1.clone() : null);
            actInst.pidDevLevel = (AdcDataOperand) ((pidDevLevel != null) ? pidDevLevel.clone() : null);
            actInst.pidDevTime = (AdcDataOperand) ((pidDevTime != null) ? pidDevTime.clone() : null);
            actInst.desiredFreq2 = (AdcDataOperand) ((desiredFreq2 != null) ? desiredFreq2.clone() : null);
            actInst.freqOutputMultiplier = (AdcDataOperand) ((freqOutputMultiplier != null) ? freqOutputMultiplier.clone() : null);
        }
        // The superclass copy runs after the fields, and its result is returned whatever type inst
        // has.
        return super.copy(inst);
    }

}
