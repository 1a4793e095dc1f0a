/*
 * Holds a group of fourteen drive parameters for analog input and output, each kept as an operand
 * slot in the parent parameter group at index 0 to 13. Named getters and setters map to those
 * fixed indices. getParamValues, getItemValues and getDataOperands all return their entries in the
 * same index order. initFlagMap attaches a three-flag entry per row, which the parent keeps in
 * driveFlags. clone builds a new instance for the current drive type, and copy then delegates to
 * the parent's copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsAnalogReadData  extends AdcAbstractGSParameterGroup{	
    private AdcDataOperand srcOfFreqCmd      = null;
	private AdcDataOperand analogInputOffset = null;
	private AdcDataOperand analogInputOffsetPct = null;
	private AdcDataOperand analogInputGainPct   = null;
	private AdcDataOperand srcOfFreqCmd2      = null;
	private AdcDataOperand analogInputOffset2 = null;
	private AdcDataOperand analogInputOffsetPct2 = null;
	private AdcDataOperand analogInputGainPct2   = null;
	private AdcDataOperand analogInputReverseMotionEnable = null;
	private AdcDataOperand lossOfACI = null;
	private AdcDataOperand analogOutputSignal = null;
	private AdcDataOperand analogOutputGain = null;
	private AdcDataOperand timeRefFreq = null;	
	private AdcDataOperand timeModeSelect = null;
	
	
	/**
	 * Passes the row count 14 to the parent, then installs the flag table for this instance.
	 */
	public AdcGsAnalogReadData()
	{
		super(14);
		initFlagMap();
	}

	/**
	 * Works like the default constructor but also passes rowTypeId to the parent; clone calls this
	 * with the current drive type.
	 */
	public AdcGsAnalogReadData(int rowTypeId) {
		super(rowTypeId,14);
		initFlagMap(); 
	}
	

	@Override
	protected final int getRowCount()
	{
		return 14;
	}	
	
	/**
	 * Each getter reads one fixed slot. Slots 0 to 7 are source of frequency command, offset
	 * polarity, offset %, gain %, reverse motion enable, loss of ACI, output signal and output
	 * gain. Slots 8 to 11 hold the second source, offset, offset % and gain. Slot 12 is the trim
	 * reference frequency and slot 13 the mode select.
	 */
	public AdcDataOperand getSrcOfFreqCmdRTag() {
	    return getOperandAt(0);
	}
	
	public AdcDataOperand getAnalogInputOffsetRTag() {
		return getOperandAt(1);
	}
	
	public AdcDataOperand getAnalogInputOffsetPctRTag() {
		return getOperandAt(2);
	}
	
	public AdcDataOperand getAnalogInputGainPctRTag() {
		return getOperandAt(3);
	}	
	
	public AdcDataOperand getAnalogInputReverseMotionEnableRTag() {
		return getOperandAt(4);
	}
	
	public AdcDataOperand getLossOfACIRTag() {
		return getOperandAt(5);
	}
	
	public AdcDataOperand getAnalogOutputSignalRTag() {
		return getOperandAt(6);
	}
	
	public AdcDataOperand getAnalogOutputGainRTag() {
		return getOperandAt(7);
	}

	public AdcDataOperand getSrcOfFreqCmd2RTag() {
	    return getOperandAt(8);
	}
	
	public AdcDataOperand getAnalogInputOffset2RTag() {
		return getOperandAt(9);
	}
	
	public AdcDataOperand getAnalogInputOffsetPct2RTag() {
		return getOperandAt(10);
	}
	
	public AdcDataOperand getAnalogInputGainPct2RTag() {
		return getOperandAt(11);
	}
	
	public AdcDataOperand getTimeRefFreqRTag() {
		return getOperandAt(12);
	}
	
	public AdcDataOperand getTimeModeSelectRTag() {
		return getOperandAt(13);
	}	
		
	
	/**
	 * Maps each slot index to three booleans. Slots 0 to 5 are true in every position, 6 and 7 are
	 * false only in the first position, and 8 to 13 are true only in the last position. A new map
	 * is built for each instance and assigned to the parent's driveFlags, replacing whatever it
	 * held.
	 */
	private void initFlagMap(){
		HashMap map = new HashMap();
		map.put(Integer.valueOf(0), new boolean[]{true,true,true});		
		map.put(Integer.valueOf(1), new boolean[]{true,true,true});
		map.put(Integer.valueOf(2), new boolean[]{true,true,true});
		map.put(Integer.valueOf(3), new boolean[]{true,true,true});
		map.put(Integer.valueOf(4), new boolean[]{true,true,true});
		map.put(Integer.valueOf(5), new boolean[]{true,true,true});
		map.put(Integer.valueOf(6), new boolean[]{false,true,true});
		map.put(Integer.valueOf(7), new boolean[]{false,true,true});
		map.put(Integer.valueOf(8), new boolean[]{false,false,true});
		map.put(Integer.valueOf(9), new boolean[]{false,false,true});
		map.put(Integer.valueOf(10), new boolean[]{false,false,true});
		map.put(Integer.valueOf(11), new boolean[]{false,false,true});	
		map.put(Integer.valueOf(12), new boolean[]{false,false,true});
		map.put(Integer.valueOf(13), new boolean[]{false,false,true});
		this.driveFlags = map;		
	}

	@Override
	public Vector getParamValues()
	{
		Vector paramValues = new Vector();
		paramValues.add("P4.00");  //source of Frequence command
		paramValues.add("P4.01");  // Analog input offset, polarity
		paramValues.add("P4.02");  // Analog input offset %
		paramValues.add("P4.03");  // Analog input gain %
		paramValues.add("P4.04");  // Analog input reverse motion enable
		paramValues.add("P4.05");  // Loss of ACI
		paramValues.add("P4.11");  // Analog output signal
		paramValues.add("P4.12");  // Analog output gain
		paramValues.add("P4.13");  // 2.source of Frequence command
		paramValues.add("P4.14");  // 2.Analog input offset, polarity
		paramValues.add("P4.15");  // 2.Analog input offset %
		paramValues.add("P4.16");  // 2.Analog input gain %
		paramValues.add("P4.17");  // Time Ref Freq
		paramValues.add("P4.18");  // Time Mode select		

		return paramValues;
	}	

	@Override
	public Vector getItemValues()
	{
		Vector itemValues = new Vector();
		itemValues.add("Source of Freq Command");  //source of Frequence command 

		itemValues.add("Frequency Offset Polarity"); // Analog input offset, polarity
		itemValues.add("Frequency Offset");  // Analog input offset %
		itemValues.add("Frequency Gain"); // Analog input gain %
		itemValues.add("Frequence Command Reverse Motion Enable");  // Analog input reverse motion enable
		itemValues.add("Loss of AI2 Signal (4-20mA)");  // Loss of ACI
		itemValues.add("Analog Output Signal");  // Analog output signal
		itemValues.add("Analog Output Gain");  // Analog output gain
		itemValues.add("2nd Source of Freq Command");  // 2.source of Frequence command 
		itemValues.add("2nd Frequency Offset Polarity"); // 2.Analog input offset, polarity 
		itemValues.add("2nd Frequency Offset");  // 2.Analog input offset %
		itemValues.add("2nd Frequency Gain"); // 2.Analog input gain %
		itemValues.add("Trim Reference Frequency");  // Time Ref Freq
		itemValues.add("Trim Model Select");
		return itemValues;
	}		
	
	  /**
	   * The setters write the same fixed slots as the getters but appear out of index order here,
	   * so check the index, not the position, when editing one.
	   */
	  public void setSrcOfFreqCmdRTag(AdcDataOperand remoteTag) {
		    setOperandAt(0, remoteTag);
	  }
		
	public void setAnalogInputOffsetRTag(AdcDataOperand remoteTag) {
		setOperandAt(1, remoteTag);
	}
	
	public void setAnalogInputOffsetPctRTag(AdcDataOperand remoteTag) {
		setOperandAt(2, remoteTag);
	}
	
	public void setAnalogInputGainPctRTag(AdcDataOperand remoteTag) {
		setOperandAt(3, remoteTag);
	}
	
	  public void setSrcOfFreqCmd2RTag(AdcDataOperand remoteTag) {
		    setOperandAt(8, remoteTag);
	  }
		
	public void setAnalogInputOffset2RTag(AdcDataOperand remoteTag) {
		setOperandAt(9, remoteTag);
	}
	
	public void setAnalogInputOffsetPct2RTag(AdcDataOperand remoteTag) {
		setOperandAt(10, remoteTag);
	}
	
	public void setAnalogInputGainPct2RTag(AdcDataOperand remoteTag) {
		setOperandAt(11, remoteTag);
	}
	
	public void setAnalogInputReverseMotionEnableRTag(AdcDataOperand remoteTag) {
		setOperandAt(4, remoteTag);
	}	
	
	public void setLossOfACIRTag(AdcDataOperand remoteTag) {
		setOperandAt(5, remoteTag);
	}
	
	public void setAnalogOutputSignalRTag(AdcDataOperand remoteTag) {
		setOperandAt(6, remoteTag);
	}
	
	public void setAnalogOutputGainRTag(AdcDataOperand remoteTag) {
		setOperandAt(7, remoteTag);
	}
	
	public void setTimeRefFreqRTag(AdcDataOperand remoteTag) {
		setOperandAt(12, remoteTag);
	}
	
	public void setTimeModeSelectRTag(AdcDataOperand remoteTag) {
		setOperandAt(13, remoteTag);
	}
	

    @Override
    public List getDataOperands() {
        List operands = new ArrayList();
        operands.add(this.getSrcOfFreqCmdRTag());
        operands.add(this.getAnalogInputOffsetRTag());
        operands.add(this.getAnalogInputOffsetPctRTag());
        operands.add(this.getAnalogInputGainPctRTag());
        operands.add(this.getAnalogInputReverseMotionEnableRTag());
        operands.add(this.getLossOfACIRTag());
        operands.add(this.getAnalogOutputSignalRTag());
        operands.add(this.getAnalogOutputGainRTag());
        operands.add(this.getSrcOfFreqCmd2RTag());
        operands.add(this.getAnalogInputOffset2RTag());
        operands.add(this.getAnalogInputOffsetPct2RTag());
        operands.add(this.getAnalogInputGainPct2RTag());
        operands.add(this.getTimeRefFreqRTag());
        operands.add(this.getTimeModeSelectRTag());
        return operands;
    }
	
    @Override
    public Object clone(){
        AdcGsAnalogReadData gsAnalogData = new AdcGsAnalogReadData(this.getDriveType());
        return copy(gsAnalogData);
    }

    @Override
    public Object copy(Object gsAnalogData){
        
        if(gsAnalogData instanceof AdcGsAnalogReadData){
            AdcGsAnalogReadData copyGsAnalogData = (AdcGsAnalogReadData)gsAnalogData;
            
            
            copyGsAnalogData.srcOfFreqCmd   = (this.srcOfFreqCmd != null)?(AdcDataOperand)this.srcOfFreqCmd.clone():null;
            copyGsAnalogData.analogInputOffset = (this.analogInputOffset != null)?(AdcDataOperand)this.analogInputOffset.clone():null;
            copyGsAnalogData.analogInputOffsetPct = (this.analogInputOffsetPct != null) ?(AdcDataOperand)this.analogInputOffsetPct.clone():null;
            copyGsAnalogData.analogInputGainPct = (this.analogInputGainPct != null) ?(AdcDataOperand)this.analogInputGainPct.clone():null;
            copyGsAnalogData.analogInputReverseMotionEnable  = (this.analogInputReverseMotionEnable!= null) ?(AdcDataOperand)this.analogInputReverseMotionEnable.clone():null;
            copyGsAnalogData.srcOfFreqCmd2 = (this.srcOfFreqCmd2 != null) ? (AdcDataOperand)this.srcOfFreqCmd2.clone():null;
            copyGsAnalogData.analogInputOffset2  = (this.analogInputOffset2!= null) ? (AdcDataOperand)this.analogInputOffset2.clone():null;
            copyGsAnalogData.analogInputOffsetPct2  = (this.analogInputOffsetPct2!= null) ? (AdcDataOperand)this.analogInputOffsetPct2.clone():null;
            copyGsAnalogData.analogInputGainPct2 = (this.analogInputGainPct2 != null) ? (AdcDataOperand)this.analogInputGainPct2.clone():null;            
            copyGsAnalogData.analogInputReverseMotionEnable  = (this.analogInputReverseMotionEnable != null) ? (AdcDataOperand)this.analogInputReverseMotionEnable.clone():null;
            copyGsAnalogData.lossOfACI  =  (this.lossOfACI != null)?(AdcDataOperand)this.lossOfACI.clone():null;
            copyGsAnalogData.analogOutputSignal  = (this.analogOutputSignal!=null)?(AdcDataOperand)this.analogOutputSignal.clone():null;
            copyGsAnalogData.analogOutputGain = (this.analogOutputGain!=null)?(AdcDataOperand)this.analogOutputGain.clone():null;
            copyGsAnalogData.timeRefFreq = (this.timeRefFreq!=null)?(AdcDataOperand)this.timeRefFreq.clone():null;         
            copyGsAnalogData.timeModeSelect = (this.timeModeSelect != null) ? (AdcDataOperand)this.timeModeSelect.clone():null;
            
        }        
        return super.copy(gsAnalogData);
    }
}
