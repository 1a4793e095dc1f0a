package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdcInst_RSTCTRIO extends AdcFunctionBlock {
	//
	//  Use this block to load a preset table into a CTRIO counter.
	//  EN - the enable condition of the block.
	//  CTRIO_MOD_NAME - the name of the CTRIO module that holds the counter.
	//  CTR_NAME - the name of the CTRIO counter.
	//  INCR_REGISTER_OPTION - select this option to use the preset incrementer register.
	//  INCR_REGISTER - the register of the CTRIO preset incrementer.
	//  TABLE_COMPLETE - a bit that signals the preset table is complete.

	// The preset table is created with room for 256 entries
	private boolean enable = false;
    private boolean resetTbl  = false;
    private String ctrioModName = null;
    private String counterName = null;
    private AdcDataOperand output = null;
    private boolean incrRegisterOption  = false;
    private AdcDataOperand incrRegister = null;
    private AdcDataOperand tableComplete = null;
    /**
     * Starts empty, since 256 is only the initial capacity. getPresetEntry and setPresetEntry work
     * only on rows already added.
     */
    private ArrayList presetTable = new ArrayList(256);
    
    public AdcInst_RSTCTRIO() {
        super();
        // Both constructors set two rung placements, so a clone target made by the no-arg
        // constructor has them too.
        initRungPlacements(2);
    }
    
    public AdcInst_RSTCTRIO(String aName) {
        super(aName);
        initRungPlacements(2);
    }
    
    public static AdcInst_RSTCTRIO DefaultInstance() {
		return new AdcInst_RSTCTRIO("CTRIO Preset");
    }

	public boolean getEnable() {
		return enable;
	}
	
	public boolean getResetTbl() {
		return resetTbl;
	}
	
	public String getCtrioModName() {
		return ctrioModName;
	}
	
	public String getCounterName() {
		return counterName;
	}

	public AdcDataOperand getOutput() {
		return output;
	}

	public boolean getIncrRegisterOption() {
		return incrRegisterOption;
	}
	
	public AdcDataOperand getIncrRegister() {
		return incrRegister;
	}
	
	public AdcDataOperand getTableComplete() {
		return tableComplete;
	}
	
	/**
	 * Returns the live list, so changes by the caller change this block.
	 */
	public ArrayList getPresetTable() {
		return presetTable;
	}
	
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] {getOutput()};
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public void setResetTbl(boolean resetTbl) {
		this.resetTbl = resetTbl;
	}	
	
	public void setCtrioModName(String ctrioModName) {
		this.ctrioModName = ctrioModName;
	}
	
	public void setCounterName(String counterName) {
		this.counterName = counterName;
	}
	
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}
	
	public void setIncrRegisterOption(boolean incrRegisterOption) {
		this.incrRegisterOption = incrRegisterOption;
	}
	
	public void setIncrRegister(AdcDataOperand incrRegister) {
		this.incrRegister = incrRegister;
	}
	
	public void setTableComplete(AdcDataOperand tableComplete) {
		this.tableComplete = tableComplete;
	}
	
	/**
	 * Stores the caller's list without copying it.
	 */
	public void setPresetTable(ArrayList presetTable) {
		this.presetTable = presetTable;
	}	
	
    public List getDataOperands() {
		List ops = new ArrayList();
		ops.add(output);
		ops.add(incrRegister);
		ops.add(tableComplete);
		
		// Every element must be an AdcCounterTimerData, or the cast fails. With n rows the result
		// holds 3 + 2n entries; 5 rows give 13.
		for(Iterator ix=presetTable.iterator(); ix.hasNext();) {
			// each preset table row contributes two entries - add both here
			AdcCounterTimerData ctrow = (AdcCounterTimerData)ix.next();
			ops.add(ctrow.getPresetTable());
			ops.add(ctrow.getOutputActionOption());
		}
		
		return ops;
    }

    public Object clone() {		
		return copy(new AdcInst_RSTCTRIO());
	}
	
	public Object copy(Object aDst) {
		if (aDst instanceof AdcInst_RSTCTRIO) {
			AdcInst_RSTCTRIO lDst = (AdcInst_RSTCTRIO)aDst;
			// The names are copied as new String objects with equal content.
			lDst.counterName = counterName != null ? new String(counterName) : null;
			lDst.ctrioModName = ctrioModName != null ? new String(ctrioModName) : null;
			lDst.enable = enable;
			lDst.incrRegister = incrRegister != null ? (AdcDataOperand)incrRegister.clone() : null;
			lDst.incrRegisterOption = incrRegisterOption;
			lDst.output = output != null ? (AdcDataOperand)output.clone() : null;
			// Each row is cloned too, so a row changed through one block does not show in the other.
			lDst.presetTable = presetTable != null ? (ArrayList)presetTable.clone() : null;
			for (int i = 0; lDst.presetTable != null && i < lDst.presetTable.size(); i++) {
				AdcCounterTimerData row = (AdcCounterTimerData)lDst.presetTable.get(i);
				lDst.presetTable.set(i, row != null ? row.clone() : null);
			}
			lDst.resetTbl = resetTbl;
			lDst.tableComplete = tableComplete != null ? (AdcDataOperand)tableComplete.clone() : null;
		}
		return super.copy(aDst);
	}
	
	/**
	 * Get the preset table entry for the given row
	 * @param row - int row number
	 * @return presetTableRow - AdcCounterTimerData object with the data from the preset table in the given row
	 */    
    public AdcCounterTimerData getPresetEntry(int row) {
    	// row must be in 0..size()-1, otherwise get throws IndexOutOfBoundsException.
    	return (AdcCounterTimerData)getPresetTable().get(row);
    }

	/**
	 * Set the preset table entry for the given row
	 * @param row - int row number
	 */    
	public void setPresetEntry(int row, AdcCounterTimerData aTimerData) {
		// List.set only replaces an existing row and never grows the list, so row must be below
		// size().
		getPresetTable().set(row, aTimerData);
	}	
    
    public String getInstructionName() {
        return "RSTCTRIO";
    }

    public String generateCode() {
        return "RSTCTRIO";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        
        lResult.append("\nAdcInst_RSPCTRIO::");
		lResult.append(super.toString());
        return lResult.toString();
    }

}
