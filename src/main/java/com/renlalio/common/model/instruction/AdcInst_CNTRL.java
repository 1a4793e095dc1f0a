/*
 * Models a block that shifts or rotates elements of a one-dimensional array between a start and an
 * end index. It takes a value in from input, passes the moved-out element to output, and has an
 * overflow bit, enable and one-shot flags and a numeric control type. getStatusOperands combines
 * the five scalar operands with the array's per-element status operands. getArrayStatusOperands
 * gets those from the parent and caches them for the last array operand seen. copy deep-copies the
 * configuration fields but not that cache.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class AdcInst_CNTRL extends AdcFunctionBlock {

	private boolean enable = false; 							// execution status enable/disable
	private boolean oneShot = true;
	private int controlType = 0; 								// control type: 0 = shift right, 1 = shift left, 2 = rotate right, 3 =rotate left
	private AdcDataOperand controlArray = null; 				// array that will be controlled
	private AdcDataOperand startLocation = null; 				// position of the controlled array where control actions start
	private AdcDataOperand endLocation = null;					// position of the controlled array where control actions end
	private AdcDataOperand input = null;						// data moved into the starting location
	private AdcDataOperand output = null;						// the data that is moved out of the array
	private AdcDataOperand overflowBit = null;

	public AdcInst_CNTRL() {
		super();
	}

	public AdcInst_CNTRL(String instructionClass) {
		super(instructionClass);
	}

	public static AdcInst_CNTRL DefaultInstance() {
		String shortDesc = "Control 1D Array";
		return new AdcInst_CNTRL(shortDesc);
	}

	// GET METHODS
	public boolean getEnable() {
		return this.enable;
	}

	public boolean getOneShot() {
		return this.oneShot;
	}

	public int getControlType() {
		return this.controlType;
	}

	/**
	 * Codes 0 to 3 map to shift right, shift left, rotate right and rotate left; any other value
	 * yields an empty string.
	 */
	public String getControlTypeText() {
		String retText = "";
		int type = getControlType();
		if (type == 0)
			retText = "Shift Array Elements Right";
		else if (type == 1)
			retText = "Shift Array Elements Left";
		else if (type == 2)
			retText = "Rotate Array Elements Right";
		else if (type == 3)
			retText = "Rotate Array Elements Left";
		return retText;
	}

    // cached array operand and its status operands
    private AdcDataOperand arrayOperand = null;
    /**
     * Single-entry cache: arrayStatusOperands belongs to arrayOperand, and both are cleared
     * together when a different array operand arrives.
     */
    private AdcDataOperand[] arrayStatusOperands = null;
    /**
     * @param arrayDataOperand The array tag
     * @return The status operands with the array index unwrapped
     */
    @Override
    public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand arrayDataOperand) {
        AdcDataOperand[] stats = null;
        // Compares by reference, not equals, so an equal but distinct operand object misses the
        // cache and the parent is asked again.
        if (arrayOperand != arrayDataOperand) {
            if (arrayOperand != null) {
                arrayOperand = null;
                arrayStatusOperands = null;
            }
            // The result is cached only when the parent returns a non-null array. A null leaves
            // the cache empty, so the next call asks the parent again.
            if ((stats = super.getArrayStatusOperands(arrayDataOperand)) != null) {
                arrayOperand = arrayDataOperand;
                arrayStatusOperands = stats;
            }
        }
        else {
            // For the same operand as last time, the cached array itself is returned, so callers
            // share it and must not change its elements.
            stats = arrayStatusOperands;
        }
        // Fallback when the parent gives nothing: a one-element array holding the argument itself,
        // e.g. {arrayDataOperand}. arrayOperand is cleared so that this fallback is never served
        // from the cache.
        if (stats == null) {
            stats = new AdcDataOperand[] {arrayDataOperand};
            arrayOperand = null;
        }
        return stats;
    }

	public AdcDataOperand getControlArray() {
		return validateDataOperand(this.controlArray);
	}

	/**
	 * @return The @see AdcDataOperand start location
	 */
	public AdcDataOperand getStartLocation() {
		return validateDataOperand(this.startLocation);
	}

	public AdcDataOperand getEndLocation() {
		return validateDataOperand(this.endLocation);
	}

	public AdcDataOperand getInput() {
		return validateDataOperand(this.input);
	}

	public AdcDataOperand getOutput() {
		return validateDataOperand(this.output);
	}

	public AdcDataOperand getOverflowBit() {
		return validateDataOperand(this.overflowBit);
	}

	/**
	 * @return AdcDataOperand[]
	 *	   @see com.renlalio.common.model.instruction.AdcDataOperand
	 * wraps the status operands in an array
	 */
	@Override
	public AdcDataOperand[] getStatusOperands() {
		AdcDataOperand[] statusOperands = null;

		// The five scalar operands come first, then the array's status operands. With three
		// element statuses the result has 5 + 3 = 8 entries; with the fallback it has 5 + 1 = 6.
		LinkedList operandList = new LinkedList();
		operandList.add(getStartLocation());
		operandList.add(getEndLocation());
		operandList.add(getInput());
		operandList.add(getOverflowBit());
		operandList.add(getOutput());
		operandList.addAll(Arrays.asList(getArrayStatusOperands(getControlArray())));
		statusOperands = new AdcDataOperand[operandList.size()];
		int indx = 0;
		for(Iterator iter = operandList.iterator();iter.hasNext();){
			statusOperands[indx++] = (AdcDataOperand)iter.next();

		}
		return statusOperands;
	}

	// SET METHODS
	public void setEnable(boolean enable_) {
		this.enable = enable_;
	}

	public void setOneShot(boolean oneShot_) {
		this.oneShot = oneShot_;
	}

	public void setControlType(int controlType_) {
		this.controlType = controlType_;
	}

	public void setControlArray(AdcDataOperand controlArray_) {
		this.controlArray = controlArray_;
	}

	public void setStartLocation(AdcDataOperand startLocation_) {
		this.startLocation = startLocation_;
	}

	public void setEndLocation(AdcDataOperand endLocation_) {
		this.endLocation = endLocation_;
	}

	public void setInput(AdcDataOperand input_) {
		this.input = input_;
	}

	public void setOutput(AdcDataOperand output_) {
		this.output = output_;
	}

	public void setOverflowBit(AdcDataOperand overflownBit_) {
		this.overflowBit = overflownBit_;
	}

	@Override
	public Object clone() {

		return copy(new AdcInst_CNTRL());
	}

	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// The cached arrayOperand and arrayStatusOperands are not copied, so a copy rebuilds its
 		// cache on its first getArrayStatusOperands call. Each of the six operands is cloned when
 		// non-null.
 		if (copyDest instanceof AdcInst_CNTRL) {
			AdcInst_CNTRL copyTo = (AdcInst_CNTRL)copyDest;
			copyTo.controlType = this.controlType;
			copyTo.enable = this.enable;
			copyTo.oneShot = this.oneShot;

			copyTo.controlArray = (AdcDataOperand) (this.controlArray != null ?
					this.controlArray.clone(): null);

			copyTo.endLocation = (AdcDataOperand) (this.endLocation != null ?
					this.endLocation.clone(): null);

			copyTo.input = (AdcDataOperand) (this.input != null ?
					this.input.clone(): null);

			copyTo.output = (AdcDataOperand) (this.output != null ?
					this.output.clone(): null);

			copyTo.startLocation = (AdcDataOperand) (this.startLocation != null ?
					this.startLocation.clone(): null);

			copyTo.overflowBit = (AdcDataOperand) (this.overflowBit != null ?
					this.overflowBit.clone(): null);
		}
		return super.copy(copyDest);
	}

	@Override
	public Vector getTunableOperands() {

		final String[] names = {
			"1D Array",
			"Start Index",
			"End Index",
			"Inflow"
		};

		// The four names pair with the four operands by position, so both lists must keep the same
		// order and length.
		return pairConstTags(
			Arrays.asList(names),
			Arrays.<AdcDataOperand>asList(
				this.getControlArray(),
				this.getStartLocation(),
				this.getEndLocation(),
				this.getInput()));
	}

	@Override
	public String getInstructionName() {
		return "CNTRL";
	}

	public String generateCode() {

		return "CNTRL";
	}

    /**
     * to string for easy viewing
     */
        @Override
        public String toString(){

                StringBuffer sbuf = new StringBuffer();
                sbuf.append("\nAdcInst_CNTRL::");
                sbuf.append(super.toString());
                return sbuf.toString();
        }
}
