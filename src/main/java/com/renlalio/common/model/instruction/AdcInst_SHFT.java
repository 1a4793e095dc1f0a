/*
 * Models a shift-bits function block: enable and one-shot flags, an integer direction code, an
 * include-sign-bit flag, and operands for input, shift count, bit to shift in and output. Operand
 * getters pass the stored field through validateDataOperand. getTunableOperands and
 * getStatusOperands both build their results from those getters, so they see the same operands.
 * Two text getters turn the direction code and the sign flag into display labels. clone and copy
 * deep-copy every operand before the superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_SHFT
	extends AdcFunctionBlock
{
	private boolean enable = false;
	/**
	 * Unlike enable, oneShot defaults to true.
	 */
	private boolean oneShot = true;
	/**
	 * A direction code read by getShiftDirectionText; the default 0 shows as "Shift Left".
	 */
	private int shiftDirection = 0;
	private AdcDataOperand input = null;
	private AdcDataOperand shiftNumber = null;
	private AdcDataOperand output = null;
	private AdcDataOperand shiftBitIn = null;
	/**
	 * Defaults to true, so a new block reports "Include Sign Bit".
	 */
	private boolean inclSignBit = true;

	public AdcInst_SHFT()
	{
	}

	public AdcInst_SHFT(final String name)
	{
		super(name);
	}

	public static AdcInst_SHFT DefaultInstance() {
		return new AdcInst_SHFT("Shift Bits");
	}

	public boolean getEnable()
	{
		return this.enable;
	}

	public boolean getOneShot()
	{
		return this.oneShot;
	}

	public int getShiftDirection()
	{
		return this.shiftDirection;
	}

	/**
	 * Starts from "Shift Left" and overwrites it for 1, 2 or 3. For example, 2 gives "Rotate
	 * Left", while 0, negative values and anything above 3 all stay "Shift Left". The checks are
	 * separate ifs, but at most one can match.
	 */
	public String getShiftDirectionText() {
		String str = "Shift Left";
		final int val = getShiftDirection();
		if (val == 1) {
			str = "Shift Right";
		}
		if (val == 2) {
			str = "Rotate Left";
		}
		if (val == 3) {
			str = "Rotate Right";
		}
		return str;
	}

	/**
	 * Every operand getter returns the field as filtered by validateDataOperand, not the raw
	 * field.
	 */
	public AdcDataOperand getInput()
	{
		return validateDataOperand(this.input);
	}

	public AdcDataOperand getShiftNumber()
	{
		return validateDataOperand(this.shiftNumber);
	}

	public AdcDataOperand getShiftBitIn()
	{
		return validateDataOperand(this.shiftBitIn);
	}

	public AdcDataOperand getOutput()
	{
		return validateDataOperand(this.output);
	}

	public boolean getInclSignBit()
	{
		return this.inclSignBit;
	}

	public String getInclSignBitText() {
		String str = "Don't Include Sign Bit";
		if (getInclSignBit()) {
			str = "Include Sign Bit";
		}
		return str;
	}

	public void setEnable(final boolean enable)
	{
		this.enable = enable;
	}

	public void setOneShot(final boolean oneShot)
	{
		this.oneShot = oneShot;
	}

	/**
	 * No range check is made; an out-of-range code is stored as given and only shown as "Shift
	 * Left".
	 */
	public void setShiftDirection(final int shiftDirection)
	{
		this.shiftDirection = shiftDirection;
	}

	public void setInput(final AdcDataOperand input)
	{
		this.input = input;
	}

	public void setShiftNumber(final AdcDataOperand shiftNumber)
	{
		this.shiftNumber = shiftNumber;
	}

	public void setShiftBitIn(final AdcDataOperand shiftBitIn)
	{
		this.shiftBitIn = shiftBitIn;
	}

	public void setOutput(final AdcDataOperand output)
	{
		this.output = output;
	}

	public void setInclSignBit(final boolean inclSignBit)
	{
		this.inclSignBit = inclSignBit;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_SHFT());
	}

	@Override
	public Object copy(final Object obj)
	{
		if (obj instanceof AdcInst_SHFT)
		{
			final AdcInst_SHFT copy = (AdcInst_SHFT)obj;
			copy.enable = this.enable;
			copy.oneShot = this.oneShot;
			// Operands are cloned and null is kept as null, so the copy shares no operand objects
			// with the original.
			copy.input = (AdcDataOperand)((this.input != null) ? this.input.clone() : null);
			copy.output = (AdcDataOperand)((this.output != null) ? this.output.clone() : null);
			copy.shiftDirection = this.shiftDirection;
			copy.shiftNumber = (AdcDataOperand)((this.shiftNumber != null) ? this.shiftNumber.clone() : null);
			copy.shiftBitIn = (AdcDataOperand)((this.shiftBitIn != null) ? this.shiftBitIn.clone() : null);
			copy.inclSignBit = this.inclSignBit;
		}
		return super.copy(obj);
	}

	@Override
	public Vector getTunableOperands()
	{
		// The two lists pair by position, so "Number of Bits" labels getShiftNumber(). Reordering
		// one list without the other would mislabel operands, and output is not offered for
		// tuning.
		final List tagList = Arrays.asList("Input",
										   "Number of Bits",
										   "Bit to Shift In");
		final List opList = Arrays.asList(getInput(),
										  getShiftNumber(),
										  getShiftBitIn());
		return pairConstTags(tagList, opList);
	}

	@Override
	public String getInstructionName()
	{
		return "SHFT";
	}

	public String generateCode()
	{
		return "SHFT";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SHFT::");
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// The status order puts output third, before the shift-in bit, which differs from the
		// tunable order.
		return new AdcDataOperand[]
						{
							getInput(),
							getShiftNumber(),
							getOutput(),
							getShiftBitIn()
						};
	}

}
