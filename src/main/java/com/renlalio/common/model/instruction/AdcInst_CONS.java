/*
 * Models a string concatenation block: a source string, source index and character count, a
 * destination string and destination index, plus an enable flag. Operands are stored and returned
 * as given, with no validateDataOperand step. The block reports nothing for monitoring:
 * getCurrentStatus and getMonitorDisplayValues return null, and getStatusOperands returns an empty
 * array. copy deep-copies the five operands and the flag before deferring to the parent copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_CONS extends AdcFunctionBlock {

	private boolean enable = false;					// execution status enable/disable
	private AdcDataOperand srcString  = null;           // source string structure (user data type)
	private AdcDataOperand srcIndex   = null;           // source string index location
	private AdcDataOperand numChars   = null;           // character count for user source string operations
	private AdcDataOperand destString = null;           // destination string structure (user data type)
	private AdcDataOperand destIndex  = null;           // destination string index location

	public AdcInst_CONS() {
		super();
 	}

	public AdcInst_CONS(String shortDesc_) {
		super(shortDesc_);
   	}

	public static AdcInst_CONS DefaultInstance() {
		String shortDesc = "ASCII Concatenate String";
		return new AdcInst_CONS(shortDesc);
	}

	public boolean getEnable()  { return this.enable;}
	public AdcDataOperand getSrcString()   { return this.srcString;}
	public AdcDataOperand getSrcIndex()    { return this.srcIndex;}
	public AdcDataOperand getNumChars()    { return this.numChars;}
	public AdcDataOperand getDestString()  { return this.destString;}
	public AdcDataOperand getDestIndex()   { return this.destIndex;}

	public void setEnable(boolean bit)                  { this.enable = bit;}
	public void setSrcString(AdcDataOperand srcString) { this.srcString = srcString;}    // struct type
	public void setSrcIndex(AdcDataOperand srcIndex)   { this.srcIndex = srcIndex;}
	public void setNumChars(AdcDataOperand numChars)   { this.numChars = numChars;}
	public void setDestString(AdcDataOperand destStr)  { this.destString = destStr;}      // struct type
	public void setDestIndex(AdcDataOperand destIndex) { this.destIndex = destIndex;}

	@Override
	public Object clone() {

		return copy(new AdcInst_CONS());
	}

	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// Only a CONS destination receives these fields. Each operand is cloned when non-null, and
 		// super.copy then copies inherited state and supplies the return value.
 		if (copyDest instanceof AdcInst_CONS) {
			AdcInst_CONS copyTo = (AdcInst_CONS)copyDest;
		copyTo.srcString = (AdcDataOperand) (this.srcString != null ?
			this.srcString.clone() : null);

		copyTo.srcIndex = (AdcDataOperand) (this.srcIndex != null ?
			this.srcIndex.clone() : null);

		copyTo.numChars = (AdcDataOperand) (this.numChars != null?
			this.numChars.clone() : null);

		copyTo.destString = (AdcDataOperand) (this. destString != null?
			this.destString.clone() : null);

		copyTo.destIndex = (AdcDataOperand) (this.destIndex != null ?
			this.destIndex.clone() : null);

		copyTo.enable = this.enable;
 		}
		return super.copy(copyDest);
	}

	@Override
	public String getInstructionName() {
		return "CONS";
	}

	public String generateCode() {

		return "CONS";
	}

    /**
     * to string for easy viewing
     */
        @Override
        public final String toString(){

                StringBuffer sbuf = new StringBuffer();
                sbuf.append("\nAdcInst_CONS::");
                sbuf.append(super.toString());
                return sbuf.toString();
        }

        @Override
        public Object getCurrentStatus()
        {
            // Always null; this block computes no status.
            return null;
        }

    	@Override
    	public AdcDataOperand[] getStatusOperands(){
    		// Returns an empty array rather than null, so a caller looping over status operands
    		// simply does no iterations instead of hitting a NullPointerException.
    		return new AdcDataOperand[]{};
    	}

    	@Override
    	public Object getMonitorDisplayValues() {
    		// Returns null, matching getCurrentStatus, since this block has no status operands.
    		return null;
    	}
}
