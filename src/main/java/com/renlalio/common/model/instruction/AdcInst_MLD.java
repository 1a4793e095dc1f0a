/*
 * Stores settings for a function block: an output module name and channel, an inhibit direction,
 * optional minimum and maximum over-travel positions with their status operands, physical
 * clockwise and counter-clockwise inputs, and a soft e-stop input. Getters and setters pass values
 * in and out as stored, without checks. copy writes every field onto the target, cloning operands,
 * then hands it to the superclass copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_MLD extends AdcFunctionBlock {
	
	// parameters for MLD function block
    private boolean enable = false;
    /**
     * Starts as an empty string; copy builds a new String from it, so it must not be set to null.
     */
    private String outModName = "";
    /**
     * Has no initializer, so it starts at 0 like the other int fields.
     */
    private int outChNum;
    private int inhibitDir = 0;
    /**
     * Private, with no getter or setter, so copy is the only code here that reads or writes it.
     */
    private boolean spareFlag = false;
    /**
     * Each option flag is stored apart from the operands it goes with; turning an option off
     * leaves its operands as they were.
     */
    private boolean minOverTravelPosOption = false;
    private AdcDataOperand minOverTravelPosName = null;
    private AdcDataOperand minOverTravelStatusName = null;
    private boolean maxOverTravelPosOption = false;
    private AdcDataOperand maxOverTravelPosName = null;
    private AdcDataOperand maxOverTravelStatusName = null;
    private boolean overTravelPhyOption = false;
    private boolean cwTravelPhyOption = false;
    /**
     * Input numbers are plain ints kept beside their option flags, with no range check here.
     */
    private int cwInputNum = 0;
    private boolean ccwTravelPhyOption = false;
    private int ccwInputNum = 0;
    private boolean softEstopDetOption = false;
    private AdcDataOperand estopInputName = null;
    
	public AdcInst_MLD(){
		super();
	}

	public AdcInst_MLD(String name){
		super(name);
	}
	
	public static AdcInst_MLD DefaultInstance() {
		return new AdcInst_MLD("Move Limit Detection");
	}
	
	// GET Methods
	
	
	public boolean getEnable() {
		return enable;
	}
	
	public String getOutModName() {
		return outModName;
	}

	public int getOutChNum() {
		return outChNum;
	}

	public int getInhibitDir() {
		return inhibitDir;
	}

	public boolean getMinOverTravelPosOption() {
		return minOverTravelPosOption;
	}

	public AdcDataOperand getMinOverTravelPosName() {
		return minOverTravelPosName;
	}

	public AdcDataOperand getMinOverTravelStatusName() {
		return minOverTravelStatusName;
	}

	public boolean getMaxOverTravelPosOption() {
		return maxOverTravelPosOption;
	}

	public AdcDataOperand getMaxOverTravelPosName() {
		return maxOverTravelPosName;
	}

	public AdcDataOperand getMaxOverTravelStatusName() {
		return maxOverTravelStatusName;
	}
	
	public boolean getSoftEstopDetOption() {
		return softEstopDetOption;
	}


	public boolean getOverTravelPhyOption() {
		return overTravelPhyOption;
	}

	public boolean getCwTravelPhyOption() {
		return cwTravelPhyOption;
	}

	public int getCwInputNum() {
		return cwInputNum;
	}

	public boolean getCcwTravelPhyOption() {
		return ccwTravelPhyOption;
	}

	public int getCcwInputNum() {
		return ccwInputNum;
	}
	
	public AdcDataOperand getEstopInputName() {
		return estopInputName;
	}

	// SET Methods
	
	
	public void setEnable(boolean flag) {
		enable = flag;
	}

	public void setOutModName(String modName) {
		this.outModName = modName;
	}

	public void setOutChNum(int chNum) {
		this.outChNum = chNum;
	}

	public void setInhibitDir(int dir) {
		this.inhibitDir = dir;
	}

	public void setMinOverTravelPosOption(boolean flag) {
		this.minOverTravelPosOption = flag;
	}

	public void setMinOverTravelPosName(AdcDataOperand posName) {
		this.minOverTravelPosName = posName;
	}

	public void setMinOverTravelStatusName(AdcDataOperand statusName) {
		this.minOverTravelStatusName = statusName;
	}

	public void setMaxOverTravelPosOption(boolean flag) {
		this.maxOverTravelPosOption = flag;
	}

	public void setMaxOverTravelPosName(AdcDataOperand posName) {
		this.maxOverTravelPosName = posName;
	}

	public void setMaxOverTravelStatusName(AdcDataOperand statusName) {
		this.maxOverTravelStatusName = statusName;
	}
	
	public void setSoftEstopDetOption(boolean softEstopDetOption) {
		this.softEstopDetOption = softEstopDetOption;
	}
	
	
	public void setOverTravelPhyOption(boolean flag) {
		this.overTravelPhyOption = flag;
	}

	public void setCwTravelPhyOption(boolean cwTravelPhyOption) {
		this.cwTravelPhyOption = cwTravelPhyOption;
	}

	public void setCwInputNum(int cwInputNum) {
		this.cwInputNum = cwInputNum;
	}

	public void setCcwTravelPhyOption(boolean ccwTravelPhyOption) {
		this.ccwTravelPhyOption = ccwTravelPhyOption;
	}

	public void setCcwInputNum(int ccwInputNum) {
		this.ccwInputNum = ccwInputNum;
	}
	
	public void setEstopInputName(AdcDataOperand estopInputName) {
		this.estopInputName = estopInputName;
	}
		
	 public Object clone() {
	        return copy(new AdcInst_MLD());
	    }

	    /**
	     * Every field, spareFlag included, is written onto the target: outModName gets a new
	     * String with the same text, and each non-null operand is cloned so the two blocks share
	     * none. If obj is not an AdcInst_MLD, only the superclass copy runs.
	     */
	    public Object copy(Object obj) {
	    	AdcInst_MLD m;
	        if (obj instanceof AdcInst_MLD) {
	        	m = (AdcInst_MLD)obj;
		            m.enable = this.enable;
		            m.outModName = new String(this.outModName);
					m.outChNum = this.outChNum;
					m.inhibitDir = this.inhibitDir;
					m.spareFlag = this.spareFlag;
					m.minOverTravelPosOption = this.minOverTravelPosOption;
					m.minOverTravelPosName = (AdcDataOperand)((this.minOverTravelPosName != null) ? minOverTravelPosName.clone() : null);
					m.minOverTravelStatusName = (AdcDataOperand)((this.minOverTravelStatusName != null) ? minOverTravelStatusName.clone() : null);
					m.maxOverTravelPosOption = this.maxOverTravelPosOption;
					m.maxOverTravelPosName = (AdcDataOperand)((this.maxOverTravelPosName != null) ? maxOverTravelPosName.clone() : null);
					m.maxOverTravelStatusName = (AdcDataOperand)((this.maxOverTravelStatusName != null) ? maxOverTravelStatusName.clone() : null);
					m.softEstopDetOption = this.softEstopDetOption;
					m.overTravelPhyOption = this.overTravelPhyOption;
					m.cwTravelPhyOption = this.cwTravelPhyOption;
					m.cwInputNum = this.cwInputNum;
					m.ccwTravelPhyOption = this.ccwTravelPhyOption;
					m.ccwInputNum = this.ccwInputNum;
					m.estopInputName = (AdcDataOperand)((this.estopInputName != null) ? estopInputName.clone() : null);
	        }
	        return super.copy(obj);
	    }
	
	public String getInstructionName(){
		return "MLD";
	}
	
	/**
	 * The generated code is the same text as getInstructionName.
	 */
	public String generateCode(){
	    	return "MLD";
	}
	
	// toString() Method
	public final String toString(){
		StringBuffer sBuff = new StringBuffer();

        sBuff.append("\n");
        sBuff.append("AdcInst_MLD::");
        sBuff.append(super.toString());
        return sBuff.toString();
	}
}
