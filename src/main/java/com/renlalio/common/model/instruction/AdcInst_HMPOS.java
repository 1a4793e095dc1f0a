/*
 * Stores the settings of a home-position function block: an enable flag, a module name,
 * search-procedure, travel-pulse and switch-level numbers, two sets of frequency, input and
 * start-direction operands, accel and decel options with rates, and three output operands. The
 * class only keeps and copies these values, and getStatusOperands exposes just the output operand.
 * clone builds an empty instance through the no-argument constructor, and copy fills in all
 * eighteen fields.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_HMPOS extends AdcFunctionBlock {
	
	public AdcInst_HMPOS () {
		super();
	}
	
	public AdcInst_HMPOS (String label) {
		super(label);
	}
	
	/**
	 * The default instance goes through the label constructor with "Home Position" and leaves
	 * every setting at its field default.
	 */
	public static AdcInst_HMPOS DefaultInstance () {
		return new AdcInst_HMPOS("Home Position");
	}
	
	
	/**
	 * New blocks start disabled, with zero numbers, false options and null operands and module
	 * name.
	 */
	private boolean enable = false;
	private String ctrioModName = null;
	private AdcDataOperand output = null;
	private int searchProcedure = 0;
	private int travelPulses = 0;
	private AdcDataOperand freq1 = null;
	private boolean accelRateOption = false;
	private int accelRate = 0;
	private AdcDataOperand freq1Input = null;
	private AdcDataOperand freq1StartDir = null;
	private AdcDataOperand freq2 = null;
	private boolean decelRateOption = false;
	private int decelRate = 0;
	private AdcDataOperand freq2Input = null;
	private AdcDataOperand freq2StartDir = null;
	private int switchLevelOption = 0;
	private AdcDataOperand outputActive = null;
	private AdcDataOperand outputComplete = null;
	
	
	/**
	 * Getters return the stored objects themselves, so a caller that changes a returned operand
	 * changes this block's operand.
	 */
	public boolean getEnable() { return enable; }
	public String getCtrioModName() { return ctrioModName; }
	public AdcDataOperand getOutput() { return output; }
	public int getSearchProcedure() { return searchProcedure; }
	public int getTravelPulses() { return travelPulses; }
	public AdcDataOperand getFreq1() { return freq1; }
	public boolean getAccelRateOption() { return accelRateOption; }
	public int getAccelRate() { return accelRate; }
	public AdcDataOperand getFreq1Input() { return freq1Input; }
	public AdcDataOperand getFreq1StartDir() { return freq1StartDir; }
	public AdcDataOperand getFreq2() { return freq2; }
	public boolean getDecelRateOption() { return decelRateOption; }
	public int getDecelRate() { return decelRate; }
	public AdcDataOperand getFreq2Input() { return freq2Input; }
	public AdcDataOperand getFreq2StartDir() { return freq2StartDir; }
	public int getSwitchLevelOption() { return switchLevelOption; }
	public AdcDataOperand getOutputActive() { return outputActive; }
	public AdcDataOperand getOutputComplete() { return outputComplete; }
	
	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Only the output operand is reported, even when output is null.
		return new AdcDataOperand[]{getOutput()};
	}


	/**
	 * Setters store references and numbers with no checks.
	 */
	public void setEnable(boolean new_val) { enable = new_val; }
	public void setCtrioModName(String new_val) { ctrioModName = new_val; }
	public void setOutput(AdcDataOperand new_val) { output = new_val; }
	public void setSearchProcedure(int new_val) { searchProcedure = new_val; }
	public void setTravelPulses(int new_val) { travelPulses = new_val; }
	public void setFreq1(AdcDataOperand new_val) { freq1 = new_val; }
	public void setAccelRateOption(boolean new_val) { accelRateOption = new_val; }
	public void setAccelRate(int new_val) { accelRate = new_val; }
	public void setFreq1Input(AdcDataOperand new_val) { freq1Input = new_val; }
	public void setFreq1StartDir(AdcDataOperand new_val) { freq1StartDir = new_val; }
	public void setFreq2(AdcDataOperand new_val) { freq2 = new_val; }
	public void setDecelRateOption(boolean new_val) { decelRateOption = new_val; }
	public void setDecelRate(int new_val) { decelRate = new_val; }
	public void setFreq2Input(AdcDataOperand new_val) { freq2Input = new_val; }
	public void setFreq2StartDir(AdcDataOperand new_val) { freq2StartDir = new_val; }
	public void setSwitchLevelOption(int new_val) { switchLevelOption = new_val; }
	public void setOutputActive(AdcDataOperand new_val) { outputActive = new_val; }
	public void setOutputComplete(AdcDataOperand new_val) { outputComplete = new_val; }
	
	
	@Override
	public Object clone() { return copy(new AdcInst_HMPOS()); }
	
	@Override
	public Object copy(Object obj_place_holder) {
		if (obj_place_holder instanceof AdcInst_HMPOS) {
			AdcInst_HMPOS clone = (AdcInst_HMPOS) obj_place_holder;
			
			clone.accelRate = accelRate;
			clone.accelRateOption = accelRateOption;
			// The module name is copied into a new String, and a null name stays null.
			clone.ctrioModName = (ctrioModName != null) ? new String(ctrioModName) : null;
			clone.searchProcedure = searchProcedure;
			clone.travelPulses = travelPulses;
			clone.decelRate = decelRate;
			clone.decelRateOption = decelRateOption;
			clone.enable = enable;
			// Each operand is cloned when present, so the copy shares no operand objects with this
			// block.
			clone.freq1 = (AdcDataOperand) ((freq1 != null) ? freq1.clone() : null);
			clone.freq1Input = (AdcDataOperand) ((freq1Input != null) ? freq1Input.clone() : null);
			clone.freq1StartDir = (AdcDataOperand) ((freq1StartDir != null) ? freq1StartDir.clone() : null);
			clone.freq2 = (AdcDataOperand) ((freq2 != null) ? freq2.clone() : null);
			clone.freq2Input = (AdcDataOperand) ((freq2Input != null) ? freq2Input.clone() : null);
			clone.freq2StartDir = (AdcDataOperand) ((freq2StartDir != null) ? freq2StartDir.clone() : null);
			clone.output = (AdcDataOperand) ((output != null) ? output.clone() : null);
			clone.outputActive = (AdcDataOperand) ((outputActive != null) ? outputActive.clone() : null);
			clone.outputComplete = (AdcDataOperand) ((outputComplete != null) ? outputComplete.clone() : null);
			clone.switchLevelOption = switchLevelOption;
		}
		// For a target of another class none of the fields above is copied, and only the
		// superclass copy runs.
		return super.copy(obj_place_holder);
	}
	
	@Override
	public String getInstructionName() { return "HMPOS"; }
	public String generateCode() { return "HMPOS"; }
	@Override
	public final String toString() {
		// The result starts with a newline and the class name, followed by the superclass's
		// string.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_HMPOS::");
		buffer.append(super.toString());
		return buffer.toString();
	}
}
