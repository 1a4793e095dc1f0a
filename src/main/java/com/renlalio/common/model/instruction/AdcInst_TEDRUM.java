package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Model of the time-event sequencer drum. Per-step data is kept in parallel vectors, where index i
 * holds step i+1, and output tables are kept in a map of row vectors. getDrumTable and
 * setDrumTable convert these to and from a 7-column row layout.
 */
public class AdcInst_TEDRUM extends AdcFunctionBlock {

    private boolean run = false;
    private boolean jog = false;
    private boolean reset = false;
    /**
     * The default time base is 100 with a type code of 0. Through lengthTypeNames, code 0 displays
     * as "sec".
     */
    private int timeBase = 100;
    private int timeBaseType = 0;
    private int runMode = 0;
    /**
     * The default is 16 steps.
     */
    private int numberOfSteps = 16;
    private AdcTimeEventDrumData drumData = null;
    private boolean initStepOption = false;
    private AdcDataOperand initStep = null;
    private AdcDataOperand curnStep = null;
    private AdcDataOperand curnSeqCount = null;
    private AdcDataOperand runCycles = null;
    private AdcDataOperand elapsedTime = null;
    private AdcDataOperand done = null;
    private boolean disableLowSteps = false;
    private boolean limitCycles = false;
    /**
     * The capacity of 200 matches the fixed 200 rows that getDrumTable always builds.
     */
    private Vector commentsData = new Vector(200);
    private Vector disableStepData = new Vector(200);
    private Vector durationValues = new Vector(200);
    private Vector conditionData = new Vector(200);
    private Vector eventValues = new Vector(200);
    /**
     * Each value is a Vector of row Vectors, and every element of a row is an AdcDataOperand or
     * null. getDataOperands, copy and getOutputTableRow all cast to these types.
     */
    private HashMap outputTables = new HashMap();

    // time base type codes in the order of timeBaseTypeNames
    public static final Integer[] timeBaseTypeValues = {
        Integer.valueOf(1),
        Integer.valueOf(0),
        Integer.valueOf(2),
        Integer.valueOf(3)};

    /**
     * Display order for the time base. Entry i pairs with timeBaseTypeValues[i], so msec has code
     * 1 and sec has code 0.
     */
    public static final String[] timeBaseTypeNames = {
        "msec",
        "sec",
        "min",
        "hour"};

    /**
     * This array is indexed by the time base type code, not by display order. So 0=sec, 1=msec,
     * 2=min and 3=hour. It must stay consistent with timeBaseTypeValues and timeBaseTypeNames.
     */
    private static String[] lengthTypeNames = {
		"sec","msec","min","hour"
	};

    // condition codes in the order of conditionNames
    public static final Integer[] conditionValues = {
        Integer.valueOf(0),
        Integer.valueOf(1),
        Integer.valueOf(2),
        Integer.valueOf(3)};

    /**
     * Entry i pairs with conditionValues[i]. Code 0, "Duration", is also the default condition for
     * an unset step in getDrumTable.
     */
    public static final String[]  conditionNames = {
        "Duration",
        "Event",
        "D and E",
        "D or E"
    };

    /**
     * Creates an empty Drum instruction instance.
     */
    public AdcInst_TEDRUM() {
        super();
    }

    /**
     * Creates a Drum instruction instance with the specified instruction name.
     * @param instructionName The name of the instruction.
     */
    public AdcInst_TEDRUM(String instructionName) {
        // Only this constructor lays out the 3 rungs. The no-arg constructor, which clone() uses,
        // leaves rung setup to the base class or to initNumRungs.
        super(instructionName);

        // set up the rungs
        initRungPlacements(3);
    }

    @Override
    public void initNumRungs() {
        // Must stay at 3 to match the rung count set in the named constructor.
        initRungPlacements(3);
    }

    /**
     * Returns a new TEDrum instruction instance.
     *
     * @return AdcInst_TEDRUM - Returns an TEDrum instruction object.
     */
    public static AdcInst_TEDRUM DefaultInstance() {

        return new AdcInst_TEDRUM("Time Event Sequencer Drum");

    }

    /**
     * Returns the Run attribute.
     *
     * @return boolean - The Run attribute.
     */
    public boolean getRun(){
        return this.run;
    }

    /**
     * Returns the Jog attribute.
     *
     * @return boolean - The Jog attribute.
     */
    public boolean getJog(){
        return this.jog;
    }

    /**
     * Returns the Reset attribute.
     *
     * @return boolean - The Reset attribute.
     */
    public boolean getReset(){
        return this.reset;
    }

    /**
     * Returns the LimitCycles attribute.
     *
     * @return boolean - The LimitCycles attribute.
     */
    public boolean getLimitCycles(){
        return this.limitCycles;
    }

    public String getLimitCyclesText() {
        String text = "Don't Limit Number of Cycles";
        if (getLimitCycles()) {
            text = "Limit Number of Cycles";
        }
        return text;
    }

    /**
     * Returns the TimeBase attribute.
     *
     * @return int - The TimeBase attribute.
     */
    public int getTimeBase(){
        return this.timeBase;
    }

    /**
     * Returns the timeBaseType attribute.
     *
     * @return int - The timeBaseType attribute.
     */
    public int getTimeBaseType(){
        return this.timeBaseType;
    }

    /**
     * Returns the NumberOfSteps attribute.
     *
     * @return int - The NumberOfSteps value.
     */
    public int getNumberOfSteps(){
        return this.numberOfSteps;
    }

	/**
	 * Returns a String representing the length type.
	 * @return A String representing the length type.
     */
    public String getLengthTypeText() {
        // A code outside 0..3, including a negative one, throws inside the lookup. The exception
        // is swallowed, so the text stays "Undefined".
        String text = "Undefined";
		try {
			text = lengthTypeNames[getTimeBaseType()];
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
        return text;
    }

    /**
     * Returns the RunMode attribute.
     *
     * @return int - The RunMode attribute.
     */
    public int getRunMode(){
        return this.runMode;
    }

    /**
     * Returns the RunCycles AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the RunCycles AdcDataOperand object.
     */
    public AdcDataOperand getRunCycles(){
		return validateDataOperand(runCycles);
    }

    /**
     * Returns the DrumData AdcTimeEventDrumData object.
     *
     * @return AdcTimeEventDrumData - Returns the DrumData AdcTimeEventDrumData object.
     */
    public AdcTimeEventDrumData getDrumData() {
        return this.drumData;
    }

    /**
     * Returns the InitStepOption attribute.
     *
     * @return boolean - The InitStepOption attribute.
     */
    public boolean getInitStepOption(){
        return this.initStepOption;
    }

    /**
     * Returns the InitStep AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the InitStep AdcDataOperand object.
     */
    public AdcDataOperand getInitStep(){
		return validateDataOperand(initStep);
    }

    /**
     * Returns the CurnStep AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the CurnStep AdcDataOperand object.
     */
    public AdcDataOperand getCurnStep(){
		return validateDataOperand(curnStep);
    }

    /**
     * Returns the CurnSeqCount AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the CurnSeqCount AdcDataOperand object.
     */
    public AdcDataOperand getCurnSeqCount(){
		return validateDataOperand(curnSeqCount);
    }

    /**
     * Returns the ElapsedTime AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the ElapsedTime AdcDataOperand object.
     */
    public AdcDataOperand getElapsedTime(){
        return validateDataOperand(elapsedTime);
    }

    /**
     * Returns the Done AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Done AdcDataOperand object.
     */
    public AdcDataOperand getDone(){
		return validateDataOperand(done);
    }

    /**
     * Returns the DisableLowSteps attribute.
     *
     * @return boolean - The DisableLowSteps attribute.
     */
    public boolean getDisableLowSteps(){
        return this.disableLowSteps;
    }

    public String getDisableLowStepsText() {
        String text = "Don't Disable Lower Number Steps";
        if (getDisableLowSteps()) {
            text = "Disable Lower Number Steps";
        }
        return text;
    }

    /**
     * Returns the Duration AdcDataOperand that is used for EACH step of the Drum.
     * The value of the 'Duration' in each Drum step may either constant or it may be dynamic.
     * In either case, it will be an AdcDataOperand.
     *
     * @return Vector - Returns the durationValues attribute.
     */
    public Vector getDurationValues(){
        return durationValues;
    }

    /**
     * Returns the event values of the function block.
     * The value of the 'Event' in each drum step may either be constant or dynamic.
     * In either case, it will be an AdcDataOperand.
     *
     * @return Vector - Returns the Drum's eventValues attribute.
     */
    public Vector getEventValues(){
        return eventValues;
    }

    /**
     * Returns the condition values of the function block.
     * The value of the 'Condition' in each drum step will be one of the conditionValues.
     *
     * @return Vector - Returns the Drum's conditionData attribute.
     */
    public Vector getConditionData(){
        return conditionData;
    }

    /**
     * Returns the disable step values of the function block.
     * The value of the 'DisableStep' in each drum step will be one of the Boolean.TRUE or Boolean.FALSE values.
     *
     * @return Vector - Returns the Drum's disableStepData attribute.
     */
    public Vector getDisableStepData(){
        return disableStepData;
    }

    /**
     * Returns the comments values of the function block.
     *
     * @return Vector - Returns the Drum's commentsData attribute.
     */
    public Vector getCommentsData(){
        return commentsData;
    }

    /**
     * Returns the drum data of the function block.
     *
     * @return Vector - Returns the Drum's data attribute.
     */
    public Vector getDrumTable(){
        // Always returns exactly 200 rows, whatever numberOfSteps or the vector sizes are. Row
        // columns are: 0 step number, 1 "Show", 2 duration, 3 condition, 4 event, 5 disable flag,
        // 6 comment. setDrumTable reads columns 2 to 6 by these positions.
        Vector table = new Vector();
        Vector row;
        for(int i = 0; i < 200; i++){
            row = new Vector();
            // Step numbers are 1-based, so row index 0 shows step 1.
            row.add(Integer.valueOf(i + 1));
            row.add(new String("Show"));
            if(getDurationValues().size() > i){
                // A short vector is padded per column. A missing duration or event becomes null, a
                // condition becomes 0, a disable flag becomes FALSE and a comment becomes "".
                row.add(validateDataOperand((AdcDataOperand)getDurationValues().get(i))); // duration
            }
            else{
                row.add(null); // duration
            }
            if(getConditionData().size() > i){
                row.add(getConditionData().get(i)); // condition
            }
            else{
                row.add(Integer.valueOf(0)); // condition
            }
            if(getEventValues().size() > i){
                row.add(validateDataOperand((AdcDataOperand)getEventValues().get(i))); // event
            }
            else{
                row.add(null); // event
            }
            if(getDisableStepData().size() > i){
                row.add(getDisableStepData().get(i)); // disable
            }
            else{
                row.add(Boolean.FALSE); // disable
            }
            if(getCommentsData().size() > i){
                row.add(getCommentsData().get(i)); // comments
            }
            else{
                row.add(new String("")); // comments
            }
            table.add(row);
        }
        return table;
    }

    /**
     * Returns the outputTables hashmap.
     *
     * @return HashMap - Returns the output tables.
     */
    public HashMap getOutputTables(){
        return outputTables;
    }

    /**
     * Returns the outputTables entry with the specified key.
     *
     * @param key The Output identifier.
     * @return Vector - Returns a Vector object.
     */
    public Vector getOutputTableRow(String key){
        // Returns null for an unknown key. Otherwise returns the stored vector itself, not a copy.
        Vector row = null;
        if(outputTables.containsKey(key)){
            row = (Vector)outputTables.get(key);
            for(int i = 0; i < row.size(); i++){
                Vector item = (Vector)row.get(i);
                if((item != null) && (!item.isEmpty())){
                    // This replaces element 0 of each non-empty item inside the stored table.
                    // Reading a row therefore also rewrites the map's contents. Null and empty
                    // items are left as they are.
                    item.setElementAt(validateDataOperand((AdcDataOperand)item.get(0)), 0);
                }
            }
        }
        return row;
    }

	 /**
	  * Sets the Run attribute value.
	  * @param run - The Run attribute.
	  */
    public void setRun(boolean run){
        this.run = run;
    }

	 /**
	  * Sets the Jog attribute value.
	  * @param jog - The Jog attribute.
	  */
    public void setJog(boolean jog){
        this.jog = jog;
    }

	 /**
	  * Sets the Reset attribute value.
	  * @param reset - The Reset attribute.
	  */
    public void setReset(boolean reset){
        this.reset = reset;
    }

	 /**
	  * Sets the LimitCycles attribute value.
	  * @param limitCycles - The LimitCycles attribute.
	  */
    public void setLimitCycles(boolean limitCycles){
        this.limitCycles = limitCycles;
    }

	 /**
	  * Sets the TimeBase attribute value.
	  * @param timeBase - The TimeBase attribute.
	  */
    public void setTimeBase(int timeBase){
        this.timeBase = timeBase;
    }

    /**
     * Sets the TimeBaseType attribute value.
     * @param timeBaseType - The TimeBaseType attribute.
     */
    public void setTimeBaseType(int timeBaseType){
        this.timeBaseType = timeBaseType;
    }

	 /**
	  * Sets the RunMode attribute value.
	  * @param runMode - The RunMode attribute.
	  */
    public void setRunMode(int runMode){
        this.runMode = runMode;
    }

	 /**
	  * Sets the RunCycles AdcDataOperand value.
	  * @param runCycles - The RunCycles AdcDataOperand.
	  */
	public void setRunCycles(AdcDataOperand runCycles){
        this.runCycles = runCycles;
    }

	 /**
	  * Sets the DrumData AdcTimeEventDrumData value.
	  * @param drumData - The DrumData AdcTimeEventDrumData.
	  */
    public void setDrumData(AdcTimeEventDrumData drumData) {
        this.drumData = drumData;
    }

	 /**
	  * Sets the InitStepOption attribute value.
	  * @param initStepOption - The InitStepOption attribute.
	  */
    public void setInitStepOption(boolean initStepOption){
        this.initStepOption = initStepOption;
    }

	 /**
	  * Sets the InitStep AdcDataOperand value.
	  * @param initStep - The InitStep AdcDataOperand.
	  */
	public void setInitStep(AdcDataOperand initStep){
        this.initStep = initStep;
    }

	 /**
	  * Sets the CurnStep AdcDataOperand value.
	  * @param curnStep - The CurnStep AdcDataOperand.
	  */
	public void setCurnStep(AdcDataOperand curnStep){
        this.curnStep = curnStep;
    }

	 /**
	  * Sets the CurnSeqCount AdcDataOperand value.
	  * @param curnSeqCount - The CurnSeqCount AdcDataOperand.
	  */
	public void setCurnSeqCount(AdcDataOperand curnSeqCount){
        this.curnSeqCount = curnSeqCount;
    }

	 /**
	  * Sets the ElapsedTime AdcDataOperand value.
	  * @param elapsedTime - The ElapsedTime AdcDataOperand.
	  */
	public void setElapsedTime(AdcDataOperand elapsedTime){
        this.elapsedTime = elapsedTime;
    }

	 /**
	  * Sets the Done AdcDataOperand value.
	  * @param done - The Done AdcDataOperand.
	  */
	public void setDone(AdcDataOperand done){
        this.done = done;
    }

	 /**
	  * Sets the DisableLowSteps attribute value.
	  * @param disableLowSteps - The DisableLowSteps attribute.
	  */
    public void setDisableLowSteps(boolean disableLowSteps){
        this.disableLowSteps = disableLowSteps;
    }

    /**
     * Sets the Vector of condition values of the Drum steps.
     * @param condition - The Drum condition attributes.
     */
    public void setConditionData(Vector condition){
        // The argument must not be null, because size() is called on it for the console message.
        this.conditionData = condition;

        System.out.println("setConditionData has called with " + condition.size() + " defined.");
    }

    /**
     * Sets the Vector of boolean values representing the Drum disable steps.
     * @param disableSteps - The disable attributes.
     */
    public void setDisableStepData(Vector disableSteps){
        this.disableStepData = disableSteps;
    }

    /**
     * Sets the Vector of String values representing the Drum comments.
     * @param comments - The comments attributes.
     */
    public void setCommentsData(Vector comments){
        this.commentsData = comments;
    }

    /**
     * Sets the number of steps the Drum may run.
     * @param numberOfSteps - The maximum number of steps.
     */
    public void setNumberOfSteps(int numberOfSteps){
        this.numberOfSteps = numberOfSteps;
    }

    /**
     * Sets all the Drum table data.
     * @param table - The Drum table data.
     */
    public void setDrumTable(Vector table){
        // Each row must be a Vector of at least 7 elements, using the column layout from
        // getDrumTable. Columns 2 to 6 must hold AdcDataOperand, Integer, AdcDataOperand, Boolean
        // and String, or a cast throws ClassCastException.
        int tableSize = table.size();
        // The duration, condition, event, disable and comment vectors are rebuilt at the table's
        // size.
        durationValues = new Vector(tableSize);
        conditionData = new Vector(tableSize);
        eventValues = new Vector(tableSize);
        disableStepData = new Vector(tableSize);
        commentsData = new Vector(tableSize);
        Vector row;
        for(int i = 0; i < tableSize; i++){
            row = (Vector)table.get(i);
            durationValues.add(i, (AdcDataOperand)row.get(2)); // duration
            conditionData.add(i, (Integer)row.get(3)); // condition
            eventValues.add(i, (AdcDataOperand)row.get(4)); // event
            disableStepData.add(i, (Boolean)row.get(5)); // disable
            commentsData.add(i, (String)row.get(6)); // comments
        }
    }

    /**
     * Replaces or add the Vector object specified by key.
     * @param key - The Output identifier.
     * @param row - The Vector that replaces the current Vector specified by the identifier.
     */
    public void setOutputTableRow(String key, Vector row){
        // Adds the row under a new key, or replaces the existing row for that key.
        outputTables.put(key, row);
    }


    /**
     * Sets the entire list of output tables that the 
     * instruction may use.
     * @param tables - HashMap containing the output tables.
     */
    public void setOutputTables( HashMap tables ){
        this.outputTables = tables;
    }
    
    
	/**
	 * Returns the time event drum step data for a particular step or
	 * index of time event data.
     * @param step - The step to retrieve.
     * @return stepData - The data associated with the step.
	 */
	public AdcTimeEventDrumStepData getDrumStep(int step)
	{
        // Returns null when no drum data is attached. The return below runs whether or not the if
        // above it does.
        AdcTimeEventDrumStepData stepData = null;
        AdcTimeEventDrumData data = getDrumData();
        
        // get the drum data holder object
        if (data != null)
        	stepData = data.getDrumStep(step);
        	
        	return stepData;
	}
	
	/**
	 * Sets the data for a particular step of the sequence.
     * @param step - The step to retrieve.
     * @param stepData - The data associated with the step.
	 */
	public void setDrumStep(int step, AdcTimeEventDrumStepData stepData)
	{
        AdcTimeEventDrumData data = getDrumData();
        // Does nothing when no drum data is attached.
        if (data != null)
        	data.setDrumStep(step,stepData);	
	}


	/**
	 * Gets an event action for a particular step of the sequence.
     * @param step - The step to retrieve.
     * @return actionData - The data associated with the action.
	 */
	public AdcDrumStepActionData getStepEventAction(int step)
	{
                AdcDrumStepActionData actionData = null;
	                AdcTimeEventDrumData tbeData = getDrumData();
	                // With no drum data, the method returns null instead of delegating.
	                if (tbeData != null)
				actionData = tbeData.getStepEventAction(step);

				return actionData;
	}

	public void setStepEventAction(int step, AdcDrumStepActionData actionData)
	{
                AdcTimeEventDrumData tbeData = getDrumData();
	                if (tbeData != null)
                        tbeData.setStepEventAction(step,actionData);
	}

    /**
	 * Gets an output action for a particular step of the sequence.
     * @param step - The step to retrieve.
     * @param bitNumber - The output bit of the step.
     * @return outputData - The data associated with the output.
     */
    public AdcDrumStepOutputData getStepOutput( int step, int bitNumber )
	{
        AdcDrumStepOutputData outputData = null;
        AdcTimeEventDrumData  tbeData    = getDrumData();
        
        // With no drum data, the method returns null instead of delegating.
        if (tbeData != null)
        {	
            outputData = tbeData.getStepOutput(step,bitNumber);
		}
		
        return outputData;
	}

	public void setStepOutput(int step, int bitNumber, AdcDrumStepOutputData outpData)
	{
	   AdcTimeEventDrumData tbeData = getDrumData();
	   if (tbeData != null)
		tbeData.setStepOutput(step,bitNumber,outpData);
	}


	/**
	 * Returns the DataOperands for the object, including the
	 * step durations, step events and output table operands.
	 */
	@Override
	public java.util.List getDataOperands()
	{
		// Order of the result: the six single operands, then every duration, then every event,
		// then output table operands. Operands are added as stored, without validation, so unset
		// ones appear as null.
		ArrayList dataOperands = new ArrayList();

		// add the basic data operands
		
		dataOperands.add(runCycles);
		dataOperands.add(initStep);
		dataOperands.add(curnStep);
		dataOperands.add(curnSeqCount);
		dataOperands.add(elapsedTime);
		dataOperands.add(done);
		
        // start with the durationValues and eventValues Vectors
        Vector vectorsToCheck[] = {
            durationValues,                      // durations
            eventValues                          // events
        };

        // check each vector
        for(Vector vectorToCheck : Arrays.asList(vectorsToCheck))
        {
			if(vectorToCheck != null)
			{
				for(Object nextDataOperand : vectorToCheck)
				{
                    // Null entries in the duration and event vectors are copied into the list
                    // unchanged.
                    dataOperands.add(nextDataOperand);
                }
            }
        }

        // do hashmap entries
        if(null != outputTables)
        {
            // HashMap iteration order is unspecified. So the order of output table operands in the
            // result can change between runs.
            Vector outputList[] = (Vector[])outputTables.values().toArray(new Vector[0]);
            
            for(Vector nextVector : Arrays.asList(outputList))
            {
                // Every row in an output table must be a non-null Vector, since each one is cast
                // and iterated.
                for(Object nextSequence : nextVector)
                {
                    for(Object nextElement : (Vector)nextSequence)
                    {
                        AdcDataOperand nextOperand = (AdcDataOperand)nextElement;
                        dataOperands.add(nextOperand);
                    }
                }
            }
        }
        
        return dataOperands;
    }

	@Override
	public Object clone()
	{
		return copy(new AdcInst_TEDRUM());
	}

	@Override
	public Object copy(Object obj)
	{
        if(obj instanceof AdcInst_TEDRUM)
        {
            AdcInst_TEDRUM inst = (AdcInst_TEDRUM)obj;
            
            // Operands are cloned so that the copy can be edited without changing this instance.
            inst.curnSeqCount = ((curnSeqCount != null) ? (AdcDataOperand)curnSeqCount.clone() : null);
            inst.curnStep = ((curnStep != null) ? (AdcDataOperand)curnStep.clone() : null);
            inst.drumData = ((drumData != null) ? (AdcTimeEventDrumData)drumData.clone() : null);
            inst.initStep = ((initStep != null) ? (AdcDataOperand)initStep.clone() : null);
            inst.elapsedTime = ((elapsedTime != null) ? (AdcDataOperand)elapsedTime.clone() : null);
            inst.done = ((done != null) ? (AdcDataOperand)done.clone() : null);
            
            inst.durationValues = null;
            if(null != durationValues)
            {
                inst.durationValues = new Vector();
                for(AdcDataOperand nextOperand : (Vector<AdcDataOperand>)durationValues)
                {
                    inst.durationValues.add((null == nextOperand) ? null : nextOperand.clone());
                }
            }
            
            // Vector.clone copies only element references. For conditions, comments and disable
            // flags, the elements are immutable Integer, String and Boolean values, so sharing
            // them is harmless.
            inst.conditionData = ((conditionData != null) ? (Vector)conditionData.clone() : null);
            
            inst.eventValues = null;
            if(null != eventValues)
            {
                inst.eventValues = new Vector();
                for(AdcDataOperand nextOperand : (Vector<AdcDataOperand>)eventValues)
                {
                    inst.eventValues.add((null == nextOperand) ? null : nextOperand.clone());
                }
            }
            
            inst.initStepOption = initStepOption;
            inst.disableLowSteps = disableLowSteps;
            inst.limitCycles = limitCycles;
            inst.jog = jog;
            inst.reset = reset;
            inst.run = run;
            inst.runCycles = ((runCycles != null) ? (AdcDataOperand)runCycles.clone() : null);
            inst.runMode = runMode;
            inst.timeBase = timeBase;
            inst.timeBaseType = timeBaseType;
            inst.numberOfSteps = numberOfSteps;
            inst.commentsData = ((commentsData != null) ? (Vector)commentsData.clone() : null);
            inst.disableStepData = ((disableStepData != null) ? (Vector)disableStepData.clone() : null);
                
            // Output tables are copied three levels deep: new map, new row vectors, and cloned
            // operands. Null operands stay null.
            inst.outputTables = null;
            if(outputTables != null)
            {
                inst.outputTables = new HashMap();
                for(String key : (Set<String>)outputTables.keySet())
                {
                    Vector orig = (Vector)outputTables.get(key);
                    Vector rowCopy = new Vector();
                    for(Vector row : (Vector<Vector>)orig)
                    {
                        Vector itemCopy = new Vector();
                        for(AdcDataOperand item : (Vector<AdcDataOperand>)row)
                        {
                            itemCopy.add((item != null) ? (AdcDataOperand)item.clone() : null);
                        }
                        rowCopy.add(itemCopy);
                    }
                    inst.outputTables.put(key, rowCopy);
                }
            }
        }

        // Base class fields are copied last. If obj is not an AdcInst_TEDRUM, only this base copy
        // is applied.
        return super.copy(obj);
    }

	/**
	 * Returns a Vector containing a set of tags and operand pairs that can be
	 * modified by the user during simulation mode.  This is really an ordered
	 * Map implementation.
	 */    
    @Override
    public Vector getTunableOperands()
	{
        // Operands are built in the same order as the labels below: durations, events, then two
        // trailing operands. One label is built for each duration and each event.
        List operands = new ArrayList(getDurationValues());
        operands.addAll(getEventValues());
        operands.add(getRunCycles());
        operands.add(getInitStep());

        List labels = new ArrayList();
        for(int i = 0; i < getDurationValues().size(); i++)
            labels.add("Duration " + (i + 1));
        for(int i = 0; i < getEventValues().size(); i++)
            labels.add("Event " + (i + 1));
        labels.add("Run Number of Cycles");
        labels.add("Initial Step");
        return pairConstTags(labels, operands);
    }

    /**
     * Method for returning the unique name associated with the
     * instruction, NOT the instance.
     *
     * @return String - Returns the instruction name.
     */
    @Override
    public String getInstructionName() {
        return "TEDRUM";
    }

    /**
     * Returns the instruction as generated text.
     *
     * @return String instruction out as text.
     */
    public String generateCode(){
        return "TEDRUM";
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_TEDRUM::");
        sb.append(super.toString());
        sb.append(", drumData=");
        sb.append(getDrumData());
        return sb.toString();
    }

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// The order here is fixed: run cycles, initial step, current step, sequence count, elapsed
		// time, done. Each operand first passes through validateDataOperand.
		AdcDataOperand[] operands = {
			getRunCycles(),
			getInitStep(),
			getCurnStep(),
			getCurnSeqCount(),
			getElapsedTime(),
			getDone()
		};
		return operands;
	}

}
