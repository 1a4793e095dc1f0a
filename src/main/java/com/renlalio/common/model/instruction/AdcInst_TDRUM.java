/*
 * Holds the settings of a timed step sequencer instruction: run, jog and reset flags, time base,
 * step count, step and timing operands, sixteen output operands, and a per-step table of output
 * bits, durations, condition codes and event operands. The table goes in and out as a 200-row
 * Vector of row Vectors through getDrumTable and setDrumTable, while the output bits are kept in a
 * HashMap keyed by row and bit. A separate AdcTimeDrumData object, reached through the step and
 * step-output accessors, is used only when one has been set. getDataOperands, getTunableOperands
 * and getStatusOperands each expose a different selection of operands, and clone/copy duplicate
 * every field before handing off to the inherited copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_TDRUM extends AdcFunctionBlock
{
	
	//
    //  Drum Parameters
    private boolean jog = false;
	private boolean reset = false;
	private int timeBase = 100;
	private int timeBaseType = 0;
	private int runMode = 0;
	private int runCycles = 1;
	private int numberOfSteps = 16;
	private AdcTimeDrumData drumData = null;
	private boolean initStepOption = false;
	private AdcDataOperand initStep = null;
	private AdcDataOperand curnStep = null;
	private AdcDataOperand curnSeqCount = null;
	private boolean disableLowSteps = false;
    //
    // Drum Inputs
    private boolean run = false;
    //
    //  Drum Outputs
    private AdcDataOperand stepNumber = null;
    private AdcDataOperand elapsedTime = null;
	private AdcDataOperand done = null;
    /**
     * Output bit table keyed by the Integer (row << 16) + bit, so row 2 bit 5 is 131077; a missing
     * key reads as false in getDrumTable.
     */
    private java.util.HashMap outputValues = new java.util.HashMap();
    /**
     * One slot per drum output; getOutput1..16 and setOutput1..16 map to indexes 0..15, matching
     * the 16 bit columns of the table.
     */
    private AdcDataOperand[] outputOperands = new AdcDataOperand[16];
    /**
     * Per-step duration operands; the list index is the 0-based step, and the capacity of 200
     * matches the row count of getDrumTable.
     */
    private java.util.Vector durationValues = new java.util.Vector(200);
    /**
     * Per-step condition values, indexed like durationValues; a missing entry reads as 0 in
     * getDrumTable.
     */
    private java.util.Vector conditionData = new java.util.Vector(200);
    private java.util.Vector eventValues = new java.util.Vector(200);
    //
    //  Class constants
    public static final Integer[] timeBaseTypeCodes = {0x0001, 0x0000, 0x0002, 0x0003};
    public static final String[] timeBaseTypeLabels = {"msec", "sec",
    													"min", "hour"};
    /**
     * Indexed by the type code itself rather than by dropdown position, so code 0 is "sec" and
     * code 1 is "msec", in agreement with timeBaseTypeCodes.
     */
    private static String[] lengthTypeLabels = {"sec", "msec",
    											 "min", "hour"};
    public static final Integer[] lengthTypeCodes = {0x0000, 0x0001,
    												 0x0002, 0x0003};

    public static final String[] conditionTypeLabels = {"Duration", "Event",
    													"D and E", "D or E"};

	/**
	  *  Constructor
	  */
	public AdcInst_TDRUM() {}

	public AdcInst_TDRUM(String instructionName) {
		super(instructionName);
		// init() runs only on this path; the no-argument constructor used by clone skips it, and
		// copy then sets the fields.
		init();
	}

	@Override
	public void initNumRungs() {
		// The instruction is laid out over three rungs.
		initRungPlacements(3);
	}
    //
    //  Static method to create a default instance of an instruction
    public static AdcInst_TDRUM DefaultInstance() {
      return new AdcInst_TDRUM("Time Sequencer Drumn");
    }
    //
    //  Getter methods for attributes
    public boolean getRun() { return run; }
    public boolean getJog() { return jog; }
	public boolean getReset() { return reset; }
	public int getTimeBase() { return timeBase; }
	public int getTimeBaseType() { return timeBaseType; }
	/**
	 * Uses the stored time base type as an index into lengthTypeLabels, so a value of 1 gives
	 * "msec"; any value below 0 or above 3 throws inside the try and leaves "Undefined".
	 */
	public String getLengthTypeText() {
		String typestring = "Undefined";
		try
		{
			int typeindex = getTimeBaseType();
			typestring = lengthTypeLabels[typeindex];
		}
		catch (ArrayIndexOutOfBoundsException ex) { }
		
		return typestring;
	}
	public int getRunMode() { return runMode; }
	public int getRunCycles() { return runCycles; }
	public int getNumberOfSteps() { return numberOfSteps; }
	public AdcTimeDrumData getDrumData() { return drumData; }
	public boolean getInitStepOption() { return initStepOption; }
	/**
	 * The operand getters pass the stored field through the inherited validateDataOperand instead
	 * of returning it directly.
	 */
	public AdcDataOperand getInitStep() { return validateDataOperand(initStep); }
	public AdcDataOperand getCurnStep() { return validateDataOperand(curnStep); }
	public AdcDataOperand getCurnSeqCount() { return validateDataOperand(curnSeqCount); }
	public boolean getDisableLowSteps() { return disableLowSteps; }
    public AdcDataOperand getStepNumber()
    	{ return validateDataOperand(stepNumber); }
    public AdcDataOperand getElapsedTime()
    	{ return validateDataOperand(elapsedTime); }
	public AdcDataOperand getDone()
		{ return validateDataOperand(done); }
    public AdcDataOperand getOutput1()
    {
        return validateDataOperand(outputOperands[0]);
    }
    public AdcDataOperand getOutput2()
    {
        return validateDataOperand(outputOperands[1]);
    }
    public AdcDataOperand getOutput3()
    {
        return validateDataOperand(outputOperands[2]);
    }
    public AdcDataOperand getOutput4()
    {
        return validateDataOperand(outputOperands[3]);
    }
    public AdcDataOperand getOutput5()
    {
        return validateDataOperand(outputOperands[4]);
    }
    public AdcDataOperand getOutput6()
    {
        return validateDataOperand(outputOperands[5]);
    }
    public AdcDataOperand getOutput7()
    {
        return validateDataOperand(outputOperands[6]);
    }
    public AdcDataOperand getOutput8()
    {
        return validateDataOperand(outputOperands[7]);
    }
    public AdcDataOperand getOutput9()
    {
        return validateDataOperand(outputOperands[8]);
    }
    public AdcDataOperand getOutput10()
    {
        return validateDataOperand(outputOperands[9]);
    }
    public AdcDataOperand getOutput11()
    {
        return validateDataOperand(outputOperands[10]);
    }
    public AdcDataOperand getOutput12()
    {
        return validateDataOperand(outputOperands[11]);
    }
    public AdcDataOperand getOutput13()
    {
        return validateDataOperand(outputOperands[12]);
    }
    public AdcDataOperand getOutput14()
    {
        return validateDataOperand(outputOperands[13]);
    }
    public AdcDataOperand getOutput15()
    {
        return validateDataOperand(outputOperands[14]);
    }
    public AdcDataOperand getOutput16()
    {
        return validateDataOperand(outputOperands[15]);
    }
	public java.util.Vector getDurationValues() { return durationValues; }
	public java.util.Vector getConditionData() { return conditionData; }
	public java.util.Vector getEventValues() { return eventValues; }
	public java.util.HashMap getOutputValues() { return outputValues; }
	/**
	 * Always builds 200 rows whatever numberOfSteps is, each with 20 columns: 1-based step number
	 * at 0, output bits at 1..16, duration at 17, condition at 18 and event at 19. setDrumTable
	 * reads back the same positions.
	 */
	public java.util.Vector getDrumTable() {
		java.util.Vector rowvec, tablevec = new java.util.Vector();
		for (int row = 0; row < 200; row++) {
			rowvec = new java.util.Vector();
			rowvec.add(Integer.valueOf(row + 1)); // step numbers are 1 based
			for (int bit = 0; bit < 16; bit++) {
				// Row 3 (step 4) bit 0 looks up key 196608; Boolean.FALSE stands in for keys never
				// stored.
				Boolean value = (Boolean)(outputValues.get((row << 16) + bit));
				rowvec.add(value != null ? value : Boolean.FALSE);
			}
			// The three lists may be shorter than 200, so rows past their end get null, 0 and null
			// placeholders.
			if (getDurationValues().size() > row)
				rowvec.add(validateDataOperand((AdcDataOperand)
						getDurationValues().get(row)));
			else
				rowvec.add(null);
			if (getConditionData().size() > row)
				rowvec.add(getConditionData().get(row));
			else
				rowvec.add(0);
			if (getEventValues().size() > row)
				rowvec.add(validateDataOperand((AdcDataOperand)
						getEventValues().get(row)));
			else
				rowvec.add(null);
				
			tablevec.add(rowvec);
		}
		
		return tablevec;
	}
    //
    //    Setter methods for attributes
    public void setRun(boolean runflag) { run = runflag; }
    public void setJog(boolean jogflag) { jog = jogflag; }
	public void setReset(boolean resetflag) { reset = resetflag; }
	public void setTimeBase(int tb) { timeBase = tb; }
	public void setTimeBaseType(int lt) { timeBaseType = lt; }
	public void setRunMode(int mode) { runMode = mode; }
	public void setRunCycles(int cycles) { runCycles = cycles; }
	public void setNumberOfSteps(int steps) { numberOfSteps = steps; }
	public void setDrumData(AdcTimeDrumData oper) { drumData = oper; }
	public void setInitStepOption(boolean istepv) { initStepOption = istepv; }
	public void setInitStep(AdcDataOperand oper) { initStep = oper; }
	public void setCurnStep(AdcDataOperand oper) { curnStep = oper; }
	public void setCurnSeqCount(AdcDataOperand oper) { curnSeqCount = oper; }
	public void setDisableLowSteps(boolean disable) { disableLowSteps = disable; }
	public void setStepNumber(AdcDataOperand oper) { stepNumber = oper; }
    public void setElapsedTime(AdcDataOperand oper) { elapsedTime = oper; }
    /**
     * Unlike the other setters, returns the operand just stored.
     */
    public AdcDataOperand setDone(AdcDataOperand doneBit)
	{
		done = doneBit;
		
		return done;
	}
    public void setOutput1(AdcDataOperand oper) { outputOperands[0] = oper; }
    public void setOutput2(AdcDataOperand oper) { outputOperands[1] = oper; }
    public void setOutput3(AdcDataOperand oper) { outputOperands[2] = oper; }
    public void setOutput4(AdcDataOperand oper) { outputOperands[3] = oper; }
    public void setOutput5(AdcDataOperand oper) { outputOperands[4] = oper; }
    public void setOutput6(AdcDataOperand oper) { outputOperands[5] = oper; }
    public void setOutput7(AdcDataOperand oper) { outputOperands[6] = oper; }
    public void setOutput8(AdcDataOperand oper) { outputOperands[7] = oper; }
    public void setOutput9(AdcDataOperand oper) { outputOperands[8] = oper; }
    public void setOutput10(AdcDataOperand oper) { outputOperands[9] = oper; }
    public void setOutput11(AdcDataOperand oper) { outputOperands[10] = oper; }
    public void setOutput12(AdcDataOperand oper) { outputOperands[11] = oper; }
    public void setOutput13(AdcDataOperand oper) { outputOperands[12] = oper; }
    public void setOutput14(AdcDataOperand oper) { outputOperands[13] = oper; }
    public void setOutput15(AdcDataOperand oper) { outputOperands[14] = oper; }
    public void setOutput16(AdcDataOperand oper) { outputOperands[15] = oper; }
	public void setConditionData(java.util.Vector oper) { conditionData = oper; }
	/**
	 * Expects each row in the getDrumTable layout; the step number in column 0 is ignored and the
	 * list position decides the row. The three lists are replaced, but outputValues only has the
	 * keys of the given rows overwritten, so bits stored for later rows stay as they were.
	 */
	public void setDrumTable(java.util.Vector rows) {
		durationValues = new java.util.Vector(rows.size());
		conditionData = new java.util.Vector(rows.size());
		eventValues = new java.util.Vector(rows.size());
		java.util.Iterator rowIter = rows.iterator();
		for (int row = 0; rowIter.hasNext(); row++) {
			java.util.Vector rowvec = (java.util.Vector)(rowIter.next());
			for (int bit = 0; bit < 16; bit++) {
				// The cast allows a null cell, which is then stored under that key and reads back
				// as false.
				outputValues.put((row << 16) + bit, 
								(Boolean)(rowvec.get(bit + 1)));
			}
			// Appends at the current end because row equals the list size on each pass.
			durationValues.add(row, (AdcDataOperand)rowvec.get(17));
			conditionData.add(row, rowvec.get(18));
			eventValues.add(row, (AdcDataOperand)rowvec.get(19));
		}
	}
	/**
	  *  Accessor methods for getting and setting a specific TDrum table entry
	  */
	 public AdcTimeDrumStepData getDrumStep(int entry)
	 {
	 	AdcTimeDrumData tabledata = getDrumData();
	 	if (tabledata != null)
	 		return tabledata.getDrumStep(entry);
	 	else
	 		return null;
	 }

	public void setDrumStep(int entry, AdcTimeDrumStepData data)
	{
		// Does nothing when no drum data object has been set.
		AdcTimeDrumData tabledata = getDrumData();
		if (tabledata != null)
			tabledata.setDrumStep(entry,data);
	}
  //
  //  Accessor methods for getting and setting a specific timed output table entry
  //
   public AdcDrumStepOutputData getStepOutput(int entry, int bit)
   {
   	// Same delegation as getDrumStep, addressed by step entry and output bit.
   	AdcTimeDrumData tabledata = getDrumData();
   	if (tabledata != null)
   		return tabledata.getStepOutput(entry,bit);
   	else
   		return null;
   }

   public void setStepOutput(int entry, int bit, AdcDrumStepOutputData data)
   {
   	AdcTimeDrumData tabledata = getDrumData();
   	if (tabledata != null)
   		tabledata.setStepOutput(entry,bit,data);
   }
    /**
    *  Method to generate a list of all data operands used by this instruction
    */
    @Override
    public java.util.List getDataOperands() {
    	// Lists raw fields without validateDataOperand, so unassigned operands and null list
    	// entries show up as null elements. Order is elapsed time, step number, done, the three
    	// step/count operands, the 16 outputs, then all durations and all events; condition data
    	// and drumData are left out.
    	java.util.ArrayList oplist = new java.util.ArrayList();
      
    	oplist.add(elapsedTime);
    	oplist.add(stepNumber);
    	oplist.add(done);
    	oplist.add(initStep);
    	oplist.add(curnStep);
    	oplist.add(curnSeqCount);
    	// The loop always adds 16 entries from this instance's array, whether or not they are set.
    	if (outputOperands != null)
    		for (AdcDataOperand oper : outputOperands)
    			oplist.add(oper);
    	
    	java.util.Collection collections = java.util.Arrays.asList(
    					durationValues,
    					eventValues);
    	java.util.Iterator iterator = collections.iterator();
    	java.util.Vector vec;
    	while (iterator.hasNext()) {
    		if ((vec = (java.util.Vector)(iterator.next())) != null)
    			for (AdcDataOperand oper : (java.util.Vector<AdcDataOperand>)vec)
    				oplist.add(oper);
    	}
    	
    	return oplist;
    }
    /**
     *  Method to create a duplicate copy of the receiving object with all
     *  of the same attribute values
     */
     @Override
     public Object clone() {
        // Uses the no-argument constructor, so the new instance gets all its state from copy.
        AdcInst_TDRUM newTdrum = new AdcInst_TDRUM();
        return copy(newTdrum);
    }
    /**
	  *  Method to make a copy of this object in the specified object
	  */
	@Override
	public Object copy(Object dupObj)
	{
		AdcInst_TDRUM dupTdrum;
		// A destination of any other type gets only the inherited attributes from super.copy.
		if (dupObj instanceof AdcInst_TDRUM) {
			dupTdrum = (AdcInst_TDRUM)dupObj;
			// Each operand is cloned so editing the copy cannot change this instance's operands;
			// null stays null.
			dupTdrum.curnSeqCount = (AdcDataOperand)
							((curnSeqCount != null) ?
									curnSeqCount.clone() : null);
			dupTdrum.curnStep = (AdcDataOperand)
							((curnStep != null) ? 
									curnStep.clone() : null);
			dupTdrum.drumData = (AdcTimeDrumData)
							((drumData != null) ? 
									drumData.clone() : null);
			dupTdrum.initStep = (AdcDataOperand)
							((initStep != null) ?
									initStep.clone() : null);
			dupTdrum.stepNumber = (AdcDataOperand)
							((stepNumber != null) ?
									stepNumber.clone() : null);
			dupTdrum.elapsedTime = (AdcDataOperand)
							((elapsedTime != null) ?
									elapsedTime.clone() : null);
			dupTdrum.done = (AdcDataOperand)
							((done != null) ?
									done.clone() : null); 
			dupTdrum.durationValues = null;
			if (durationValues != null) {
				// Duration and event operands are cloned one by one, giving the copy its own
				// operand objects; null entries are kept in place so step positions still line up.
				dupTdrum.durationValues = new java.util.Vector();
				for (AdcDataOperand item :
										(java.util.Vector<AdcDataOperand>)
								durationValues)
					dupTdrum.durationValues.add(
							(AdcDataOperand)
							((item != null) ? item.clone() : null));
			}
			// Only the Vector is duplicated; its elements are shared with the original.
			dupTdrum.conditionData = (java.util.Vector)
							((conditionData != null) ?
									conditionData.clone() : null);
			dupTdrum.eventValues = null;
			if (eventValues != null) {
				dupTdrum.eventValues = new java.util.Vector();
				for (AdcDataOperand item :
										(java.util.Vector<AdcDataOperand>)
								eventValues)
					dupTdrum.eventValues.add(
							(AdcDataOperand)
							((item != null) ? item.clone() : null));
			}
			dupTdrum.initStepOption = initStepOption;
			dupTdrum.disableLowSteps = disableLowSteps;
			dupTdrum.jog = jog;
			dupTdrum.reset = reset;
			dupTdrum.run = run;
			dupTdrum.runCycles = runCycles;
			dupTdrum.numberOfSteps = numberOfSteps;
			dupTdrum.runMode = runMode;
			dupTdrum.timeBase = timeBase;
			dupTdrum.timeBaseType = timeBaseType;
			// Keys and values are Integer and Boolean, which are immutable, so a shallow map clone
			// is enough to keep the two bit tables apart.
			dupTdrum.outputValues = (java.util.HashMap)
							((outputValues != null) ?
									outputValues.clone() : null);
			dupTdrum.outputOperands = null;
			if (outputOperands != null) {
				// Sized from this instance's array, so the copy keeps its length.
				dupTdrum.outputOperands =
						new AdcDataOperand[outputOperands.length];
				for (int row = 0; row < outputOperands.length; row++)
					dupTdrum.outputOperands[row] =
							(AdcDataOperand)
							((outputOperands[row] != null) ?
									outputOperands[row].clone() : null);
			}
		}
		//	
		//	Now, call the parent copy method inherited in order to copy
		//	the inherited attributes to the destination instance
		//
		return super.copy(dupObj);
	}
    /**
      *  Method to get a collection of the tunable operands associated with
      *  this instruction, paired with descriptive field names
      */
	@Override
	public java.util.Vector getTunableOperands() {
		// Durations must come before events so that they line up with the label list below.
		// One label is generated for each duration entry and each event entry.
		java.util.Vector tunables = new java.util.Vector(getDurationValues());
		// With two durations and one event the list is [D1, D2, E1] and the labels below are
		// "Duration 1", "Duration 2", "Event 1".
		tunables.addAll(getEventValues());
		
		// generate descriptive field names for each tunable operand
		
		java.util.List fields = new java.util.ArrayList();
		for (int i = 0; i < getDurationValues().size(); i++)
			fields.add("Duration " + (i + 1));
		for (int i = 0; i < getEventValues().size(); i++)
			fields.add("Event " + (i + 1));
		
		// pairConstTags is given both lists in the same order, so label i belongs to operand i.
		return pairConstTags(fields, tunables);
	}    

	@Override
	public String getInstructionName()
	{
		// Both this and generateCode return the fixed mnemonic, whatever name was passed to the
		// constructor.
		return "TDRUM";
	}

    public String generateCode() {
      return "TDRUM";
    }
    
    @Override
    public final String toString() {
        // The class tag goes before the inherited text so the dump shows which instruction it came
        // from.
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_TDRUM::");
        sb.append(super.toString());

        return sb.toString();
    }
    
    @Override
    public AdcDataOperand[] getStatusOperands() {
    	// Always 19 entries built through the validating getters: outputs 1 to 16, then elapsed
    	// time, step number and done, an order that differs from getDataOperands.
    	return new AdcDataOperand[] {
    			getOutput1(),
    			getOutput2(),
    			getOutput3(),
    			getOutput4(),
    			getOutput5(),
    			getOutput6(),
    			getOutput7(),
    			getOutput8(),
    			getOutput9(),
    			getOutput10(),
    			getOutput11(),
    			getOutput12(),
    			getOutput13(),
    			getOutput14(),
    			getOutput15(),
    			getOutput16(),
    			getElapsedTime(),
    			getStepNumber(),
    			getDone()
    	};
    }
}
