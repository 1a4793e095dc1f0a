/*
 * Holds the settings of a ramp/soak function block: three parallel vectors give a setpoint, ramp
 * time and soak time operand per step, next to control flags and bits, start and end options, a
 * timebase unit and output operands. getRampSoakTable and setRampSoakTable convert between those
 * vectors and a row table of step number, setpoint, ramp and soak. The status list joins the fixed
 * outputs with table operands whose tags exist and are not deleted. The tunable list pairs fixed
 * labels with operands by position. clone and copy give the copy its own operands and vectors.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class AdcInst_RPS extends AdcFunctionBlock {
    
    /**
     * Index i in each of the three vectors belongs to step i + 1; the 16 is only initial capacity,
     * so each vector starts empty.
     */
    private Vector setpointValues = new Vector(16);
    private Vector rampTimes = new Vector(16);
    private Vector soakTimes = new Vector(16);
    /**
     * Kept apart from the vector sizes; nothing in this class checks one against the other.
     */
    private int nbrOfSteps = 1;
    private AdcDataOperand pvAlarm = null;

    
    private boolean enable = false;
    private boolean run = false;
    private boolean skip = false;
    private boolean reset = false;

    private AdcDataOperand enableRsTableBit = null;
    private AdcDataOperand runPauseBit = null;
    private AdcDataOperand jogBit = null;
    private AdcDataOperand restartBit = null;
    private int startOption = 0;
    private int endOption = 0;
    /**
     * Used as an index into timebaseDisplayNames, so the default 1 shows as "sec".
     */
    private int tableUnit = 1;
    private float initSetPoint = 0.0f;

    private AdcDataOperand currentStep = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand elapsedStep = null;
    private AdcDataOperand elapsedTable = null;
    private AdcDataOperand output = null;


	/**
	 * Maps a display position to a timebaseUnits index: position 0 gives timebaseUnits[2], "min",
	 * and position 2 gives timebaseUnits[0], "msec", which matches timebaseDisplayNames position
	 * by position.
	 */
	public static final Integer[] timebaseOrder = new Integer[]{2, 1, 0, 3};;
	public static final String [] timebaseUnits = new String[] {"msec", "sec", "min", "hour"};	
	/**
	 * Indexed by the table unit: 0 min, 1 sec, 2 msec, 3 hour.
	 */
	private static String[] timebaseDisplayNames = new String [] {"min", "sec", "msec", "hour"};

    /**
     * Unlike the named constructor this one does not call init(); clone uses it and then lets copy
     * overwrite the state.
     */
    public AdcInst_RPS() {
        super();
    }
    
    public AdcInst_RPS(String aName) {
        super(aName);
        init();
    }
    
    public static AdcInst_RPS DefaultInstance() {
		return new AdcInst_RPS("Ramp / Soak");
    }

	public boolean getEnable() {
		return enable;
	}
	
	public boolean getRun() {
		return run;
	}
	
	public boolean getSkip() {
		return skip;
	}
	
	public boolean getReset() {
		return reset;
	}

	public AdcDataOperand getEnableRsTableBit() {
		return validateDataOperand(enableRsTableBit);
	}

	public AdcDataOperand getRunPauseBit() {
		return validateDataOperand(runPauseBit);
	}

	public AdcDataOperand getJogBit() {
		return validateDataOperand(jogBit);
	}

	public AdcDataOperand getRestartBit() {
		return validateDataOperand(restartBit);
	}
	
	public int getStartOption() {
		return startOption;
	}
	
	public int getEndOption() {
		return endOption;
	}
	
	public int getTableUnit() {
		return tableUnit;
	}

	public float getInitSetPoint() {
		return initSetPoint;
	}

	public AdcDataOperand getCurrentStep() {
		return validateDataOperand(currentStep);
	}
	
	public AdcDataOperand getCompleteBit() {
		return validateDataOperand(completeBit);
	}

	public AdcDataOperand getElapsedStep() {
		return validateDataOperand(elapsedStep);
	}
	
	public AdcDataOperand getOutput() {
		return validateDataOperand(output);
	}


    public AdcDataOperand getElapsedTable() {
		return validateDataOperand(elapsedTable);
	}
    
    public AdcDataOperand getPvAlarm() {
        return validateDataOperand(pvAlarm);
    }
    
    public int getNbrOfSteps() {
    	return nbrOfSteps;
    }
    
    /**
     * The live vector is returned, so a caller that changes it changes this block's table.
     */
    public Vector getSetpointValues (){
        return setpointValues;
    }
    
    public Vector getRampTimes (){
        return rampTimes;
    }
    
    public Vector getSoakTimes (){
        return soakTimes;
    }
    
    public Vector getRampSoakTable() {
    	Vector rsTable = new Vector();
    	// Always builds 16 rows, whatever the vector sizes or nbrOfSteps; a step with no entry
    	// gets null. With 3 setpoints, rows 4 to 16 hold null in the setpoint column, and entries
    	// past index 15 are left out.
    	for (int aIx = 0; aIx < 16; aIx++) {
    		Vector row = new Vector();
    		row.add(aIx + 1);
    		if (getSetpointValues().size() > aIx) {
    			// The vectors must hold only AdcDataOperand values, or this cast throws.
    			row.add(validateDataOperand((AdcDataOperand)getSetpointValues().get(aIx)));
    		} else {
    			row.add(null);
    		}
    		if (getRampTimes().size() > aIx) {
    			row.add(validateDataOperand((AdcDataOperand)getRampTimes().get(aIx)));
    		} else {
    			row.add(null);
    		}
			if (getSoakTimes().size() > aIx) {
				row.add(validateDataOperand((AdcDataOperand)getSoakTimes().get(aIx)));
			} else {
				row.add(null);
			}
    		rsTable.add(row);
    	}
    	return rsTable;
    }
    
	/**
	 * Get the display name of the ramp soak timebase units
	 * @return the display name
	 */
	public String getTimebaseDisplayText() {
		// Uses the stored table unit, so the default of 1 gives "sec".
		return getTimebaseDisplayText(getTableUnit());
	}

	/**
	 * Get the display name of the ramp soak timebase units
	 * @param tu the configured timebase
	 * @return the display name
	 */
	public String getTimebaseDisplayText(Integer tu) {

		// default in case of invalid TU
		String displayTU = "Undefined";	

		// An index outside 0..3, such as 4 or -1, is caught and leaves "Undefined"; a null tu
		// throws NullPointerException when unboxed, and that is not caught.
		try {
			displayTU = timebaseDisplayNames[tu];
		} catch (ArrayIndexOutOfBoundsException aex) {
			// do nothing
		}
		
		return displayTU;
	}    

    public void setEnable(boolean aVal) {
    	enable = aVal;
    }
    
    public void setRun(boolean aVal) {
        run = aVal;
    }

    public void setSkip(boolean aVal) {
        skip = aVal;
    }

    public void setReset(boolean aVal) {
        reset = aVal;
    }
    
    public void setRampSoakTable(Vector aVal) {
        // New vectors replace the old ones, so any vector a caller got earlier from a getter no
        // longer belongs to this block.
        setpointValues = new Vector();
        rampTimes = new Vector();
        soakTimes = new Vector();
        // Each row must be a Vector of at least four elements; column 0, the step number, is
        // ignored and columns 1 to 3 may be null. Feeding back the 16 rows from getRampSoakTable
        // leaves each vector with 16 entries.
        for (int aIx = 0; aIx < aVal.size(); aIx++) {
        	Vector aRow = (Vector)aVal.get(aIx);
        	setpointValues.add(aIx, (AdcDataOperand)aRow.get(1));
        	rampTimes.add(aIx, (AdcDataOperand)aRow.get(2));
        	soakTimes.add(aIx, (AdcDataOperand)aRow.get(3));        	
        }
    }
    
    public void setNbrOfSteps(int aVal) {
    	nbrOfSteps = aVal;
    }
    
	public void setEnableRsTableBit(AdcDataOperand bit) {
		enableRsTableBit = bit;
	}

	public void setRunPauseBit(AdcDataOperand runPauseBit) {
		this.runPauseBit = runPauseBit;
	}

	public void setJogBit(AdcDataOperand jogBit) {
		this.jogBit = jogBit;
	}
	
	public void setRestartBit(AdcDataOperand restartBit) {
		this.restartBit = restartBit;
	}
	
	public void setStartOption(int aVal) {
		startOption = aVal;
	}
	
	public void setEndOption(int aVal) {
		endOption = aVal;
	}
	
	public void setTableUnit(int aVal) {
		tableUnit = aVal;
	}

	public void setInitSetPoint(float initSetPoint) {
		this.initSetPoint = initSetPoint;
	}
		
	public void setCurrentStep(AdcDataOperand currentStep) {
		this.currentStep = currentStep;
	}
	
	public void setCompleteBit(AdcDataOperand completeBit) {
		this.completeBit = completeBit;
	}

	/**
	 * @param output The output operand to set.
	 */
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

    /**
     * 
     * @param elapsedStep The elapsedStep to set.
     */
    public void setElapsedStep(AdcDataOperand elapsedStep) {
        this.elapsedStep = elapsedStep;
    }
    
    /**
     * 
     * @param elapsedTable The elapsedTable to set.
     */
    public void setElapsedTable(AdcDataOperand elapsedTable) {
        this.elapsedTable = elapsedTable;
    }
    public void setPvAlarm(AdcDataOperand pvAlarm) {
        this.pvAlarm = pvAlarm;
    }
    
	private static AdcDataOperand[] toOperandArray(LinkedList list) {
		// Copies the list into an array in iteration order; every element must be an
		// AdcDataOperand or null.
		AdcDataOperand[] result = new AdcDataOperand[list.size()];
		int index = 0;
		for (Iterator ix = list.iterator(); ix.hasNext();) {
			result[index++] = (AdcDataOperand)ix.next();
		}
		return result;
	}

	/**
	 * Keeps, in index order, the soak operands that are non-null and have a tag that exists and is
	 * not deleted. Skipped entries shorten the list, so a position in the result no longer gives
	 * the step number.
	 */
	private LinkedList validSoakTimeOperands() {
		LinkedList table = new LinkedList();
		Vector soakTimes = null;
		if ((soakTimes = getSoakTimes()) != null) {
			int size = getSoakTimes().size();
			for (int ix = 0; ix < size; ix++) {
				AdcDataOperand tmpop = null;
				if ((tmpop = (AdcDataOperand) soakTimes.get(ix)) != null 
						&& tmpop.getTag() != null && !tmpop.getTag().isDeleted()) 
				{
					table.add(tmpop);
				}
			}
		}		
		return table;
	}
	
	/**
	 * Same filter as the soak list, applied to the ramp times.
	 */
	private LinkedList validRampTimeOperands() {
		LinkedList table = new LinkedList();
		Vector rampTimes = null;
		if ((rampTimes = getRampTimes()) != null) {
			int size = getRampTimes().size();
			for (int ix = 0; ix < size; ix++) {
				AdcDataOperand tmpop = null;
				if ((tmpop = (AdcDataOperand) rampTimes.get(ix)) != null 
						&& tmpop.getTag() != null && !tmpop.getTag().isDeleted()) 
				{
					table.add(tmpop);
				}
			}
		}		
		return table;
	}

	/**
	 * Same filter again, applied to the setpoints.
	 */
	private LinkedList validSetpointOperands() {
		LinkedList table = new LinkedList();
		Vector setpointValues = null;
		if ((setpointValues = getSetpointValues()) != null) {
			int size = getSetpointValues().size();
			for (int ix = 0; ix < size; ix++) {
				AdcDataOperand tmpop = null;
				if ((tmpop = (AdcDataOperand) setpointValues.get(ix)) != null 
						&& tmpop.getTag() != null && !tmpop.getTag().isDeleted()) 
				{
					table.add(tmpop);
				}
			}
		}		
		return table;
	}

	public AdcDataOperand[] getStatusOperands() {
		LinkedList list = new LinkedList();
		// The four fixed operands go in without filtering; the table operands follow in the order
		// soak, ramp, setpoint, which is the reverse of the tunable list.
		list.add(getCurrentStep());
		list.add(getElapsedStep());
		list.add(getOutput());
		list.add(getCompleteBit());
		list.addAll(validSoakTimeOperands());
		list.addAll(validRampTimeOperands());
		list.addAll(validSetpointOperands());
		return toOperandArray(list);
	}

	public Vector getTunableOperands() {
		// Labels pair with operands by position: 4 fixed entries, then 16 each for setpoint, ramp
		// and soak. The vectors are added whole, so they line up only when each holds exactly 16
		// entries; a setpoint vector with 3 entries would put the "Set Point 4" label on the first
		// ramp time.
		List tmpVector = new ArrayList();
		tmpVector.add(getCurrentStep());
		tmpVector.add(getElapsedStep());
		tmpVector.add(getOutput());
		tmpVector.add(getCompleteBit());
		tmpVector.addAll(getSetpointValues());
		tmpVector.addAll(getRampTimes());
		tmpVector.addAll(getSoakTimes());		
		
		return pairConstTags(Arrays.asList(new String[]{
				"Current Step Number", "Elapsed Time in Step", "Output", "Complete",
				"Set Point 1", "Set Point 2", "Set Point 3", "Set Point 4", "Set Point 5",
				"Set Point 6", "Set Point 7", "Set Point 8", "Set Point 9", "Set Point 10",
				"Set Point 11", "Set Point 12", "Set Point 13", "Set Point 14", "Set Point 15", "Set Point 16",
				"Ramp Time 1", "Ramp Time 2", "Ramp Time 3", "Ramp Time 4", "Ramp Time 5",
				"Ramp Time 6", "Ramp Time 7", "Ramp Time 8", "Ramp Time 9", "Ramp Time 10",
				"Ramp Time 11", "Ramp Time 12", "Ramp Time 13", "Ramp Time 14", "Ramp Time 15", "Ramp Time 16",
				"Soak Time 1", "Soak Time 2", "Soak Time 3", "Soak Time 4", "Soak Time 5",
				"Soak Time 6", "Soak Time 7", "Soak Time 8", "Soak Time 9", "Soak Time 10",
				"Soak Time 11", "Soak Time 12", "Soak Time 13", "Soak Time 14", "Soak Time 15", 
				"Soak Time 16"}
				), tmpVector);
	}
	
	public List getDataOperands() {
		// Reads the raw fields without validateDataOperand and keeps nulls; the setpoint, ramp and
		// soak vectors are not part of this list.
		List ops = new ArrayList();
		ops.add(enableRsTableBit);
		ops.add(runPauseBit);
		ops.add(jogBit);
		ops.add(restartBit);
		ops.add(currentStep);
		ops.add(completeBit);
		ops.add(elapsedStep);
		ops.add(output);
		ops.add(elapsedTable);
		ops.add(pvAlarm);
		
		return ops;
	}

	public Object clone() {
		return copy(new AdcInst_RPS());
	}
	
	public Object copy(Object aDst) {
		if (aDst instanceof AdcInst_RPS) {
			// For any other destination type only the inherited state is copied; here scalars are
			// assigned and each non-null single operand is cloned.
			AdcInst_RPS lDst = (AdcInst_RPS)aDst;
			lDst.enable = enable;
			lDst.run = run;
			lDst.skip = skip;
			lDst.reset = reset;
			lDst.enableRsTableBit = enableRsTableBit != null ? (AdcDataOperand)enableRsTableBit.clone() : null;
			lDst.runPauseBit = runPauseBit != null ? (AdcDataOperand)runPauseBit.clone() : null;
			lDst.jogBit = jogBit != null ? (AdcDataOperand)jogBit.clone() : null;
			lDst.restartBit = restartBit != null ? (AdcDataOperand)restartBit.clone() : null;
			lDst.startOption = startOption;
			lDst.endOption = endOption;
			lDst.initSetPoint = initSetPoint;
			lDst.tableUnit = tableUnit;
			lDst.nbrOfSteps = nbrOfSteps;
			lDst.currentStep = currentStep != null ? (AdcDataOperand)currentStep.clone() : null;
			lDst.completeBit = completeBit != null ? (AdcDataOperand)completeBit.clone() : null;
			lDst.elapsedStep = elapsedStep != null ? (AdcDataOperand)elapsedStep.clone() : null;	
			lDst.output = output != null ? (AdcDataOperand)output.clone() : null;
			lDst.elapsedTable = elapsedTable != null ? (AdcDataOperand)elapsedTable.clone() : null;
            lDst.pvAlarm = pvAlarm != null ? (AdcDataOperand)pvAlarm.clone() : null;
			// The copy gets new vectors holding clones of the source's operand objects.
			lDst.setpointValues = setpointValues != null ? new Vector(cloneTags(setpointValues)) : null;
			lDst.rampTimes = rampTimes != null ? new Vector(cloneTags(rampTimes)) : null;
			lDst.soakTimes = soakTimes != null ? new Vector(cloneTags(soakTimes)) : null;
		}
		return super.copy(aDst);
	}
	
	public void initNumRungs() {
		// Sets the rung placements for this block to 4 through the inherited initRungPlacements.
		initRungPlacements(4);
	}
    
    public String getInstructionName() {
        return "RPS";
    }

    public String generateCode() {
        return "RPS";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        lResult.append("\nAdcInst_RPS::");
		lResult.append(super.toString());
        return lResult.toString();
    }
    
}
