package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This class holds the gs display read data.
 */
public class AdcGsDisplayReadData extends AdcAbstractGSParameterGroup
{
    /**
     * P8.00 User Defined Display Function R Tag
     */
    private AdcDataOperand userDefinedDisplayFunction;

    /**
     * P8.01 Freq Scale Factor R Tag
     */
    private AdcDataOperand frequencyScaleFactor;

    /**
     * P8.02 Backlight Timer R Tag
     */
    private AdcDataOperand backlightTimer;

    /**
     * Constructor
     */
    public AdcGsDisplayReadData()
    {
        // There are 3 rows, matching getRowCount() and the P8.00 to P8.02 lists below.
        super(3);
        initAccessMap();
    }

    /**
     * Constructor
     * @param driveType The drive type.
     */
    public AdcGsDisplayReadData(int driveType)
    {
        super(driveType, 3);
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
        // Keep this equal to the constructor argument and to the three entries in each list.
        return 3;
    }
    /**
     * @return The userDefinedDisplayFunctionRTag.
     */
    public AdcDataOperand getUserDefinedDisplayFunctionRTag()
    {
        // Row 0 is P8.00. Index order matches getParamValues, getItemValues and initAccessMap.
        return getOperandAt(0);
    }

    /**
     * @return The frequencyScaleFactorRTag.
     */
    public AdcDataOperand getFrequencyScaleFactorRTag()
    {
        return getOperandAt(1);
    }

    /**
     * @return The backlightTimerRTag.
     */
    public AdcDataOperand getBacklightTimerRTag()
    {
        return getOperandAt(2);
    }

    /**
     * Initialize the access drive map.
     */
    private void initAccessMap()
    {
        HashMap<Integer, boolean[]> map = new HashMap<Integer, boolean[]>(); 
        // Keys are row indexes 0 to 2. The backlight timer row (2) sets only the last of the three
        // flags.
        map.put(0, new boolean[]{true, true, true});
        map.put(1, new boolean[]{true, true, true});
        map.put(2, new boolean[]{false, false, true});
        driveFlags = map;
    }
    
    /**
     * Get the parameter values as 'P8.XX'.
     * 
     * @return The parameter values.
     */
    @Override
    public Vector getParamValues()
    {
        Vector param = new Vector();
        param.add("P8.00"); //$NON-NLS-1$
        param.add("P8.01"); //$NON-NLS-1$
        param.add("P8.02"); //$NON-NLS-1$
        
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
        Vector item = new Vector();
        item.add("User Defined Display Function"); //$NON-NLS-1$
        item.add("Freq Scale Factor"); //$NON-NLS-1$
        item.add("Backlight Timer"); //$NON-NLS-1$
        
        return item;
    }
    
    /**
     * Set the new value for User-defined Display Function.
     * 
     * @param userDefinedDisplayFunction The new userDefinedDisplayFunction to set.
     */
    public void setUserDefinedDisplayFunctionRTag(AdcDataOperand userDefinedDisplayFunction)
    {
        setOperandAt(0, userDefinedDisplayFunction);
    }

    /**
     * Set the new value for frequency scale factor.
     * 
     * @param frequencyScaleFactor The new frequencyScaleFactor to set.
     */
    public void setFrequencyScaleFactorRTag(AdcDataOperand frequencyScaleFactor)
    {
        setOperandAt(1, frequencyScaleFactor);
    }    
    
    /**
     * Set the new value for backlight timer.
     * 
     * @param backlightTimer The new backlightTimer to set.
     */
    public void setBacklightTimerRTag(AdcDataOperand backlightTimer)
    {
        setOperandAt(2, backlightTimer);
    }

    /**
     * Get the data operand list.
     * 
     * @return List of the data operands.
     */
    @Override
    public List getDataOperands()
    {
        // Rows are added in order 0 to 2, so list position n is the same operand as
        // getOperandAt(n).
        List ops = new ArrayList();
        ops.add(getUserDefinedDisplayFunctionRTag());
        ops.add(getFrequencyScaleFactorRTag());
        ops.add(getBacklightTimerRTag());
        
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
        // The copy keeps the same drive type. copy() then clones the operand fields into it.
        return copy(new AdcGsDisplayReadData(getDriveType()));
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
        if (inst instanceof AdcGsDisplayReadData)
        {
            AdcGsDisplayReadData actInst = (AdcGsDisplayReadData) inst;
            // Each non-null operand is cloned, and null stays null.
            actInst.userDefinedDisplayFunction = (AdcDataOperand) ((userDefinedDisplayFunction != null) ? userDefinedDisplayFunction.clone() : null);
            actInst.frequencyScaleFactor = (AdcDataOperand) ((frequencyScaleFactor != null) ? frequencyScaleFactor.clone() : null);
            actInst.backlightTimer = (AdcDataOperand) ((backlightTimer != null) ? backlightTimer.clone() : null);
        }
        // The superclass copy runs last, and its result is returned for any inst type.
        return super.copy(inst);
    }

}
