/*
 * Holds the settings of a stage counter instruction: count-up and count-down flags, plus operands
 * for clear, the equal, greater and less preset bits, the preset value and the current value.
 * Callers fill it through the setters and read it back through the getters. clone builds an empty
 * instance and hands it to copy, which clones each operand before the superclass copies its own
 * part. The status array holds only the current value, and the instruction reserves two rung
 * placements.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_SGCNT
	extends AdcStageInstruction
{
	/**
	 * Both count flags start false and change only through their setters or copy.
	 */
	private boolean countUp = false;
	private boolean countDown = false;
	/**
	 * Operand fields start null, and these getters return them as stored, without
	 * validateDataOperand, so callers must be ready for null.
	 */
	private AdcDataOperand clear = null;
	private AdcDataOperand eqPresetBit = null;
	private AdcDataOperand gtPresetBit = null;
	private AdcDataOperand ltPresetBit = null;
	private AdcDataOperand presetValue = null;
	private AdcDataOperand currentValue = null;

	public AdcInst_SGCNT()
	{
	}

	/**
	 * Only the named constructor calls init(); the no-argument constructor skips it, so a clone
	 * gets its state from copy instead.
	 */
	public AdcInst_SGCNT(final String name)
	{
		super(name);
		init();
	}

	public boolean getCountUp()
	{
		return this.countUp;
	}

	public boolean getCountDown()
	{
		return this.countDown;
	}

	public AdcDataOperand getClear()
	{
		return this.clear;
	}

	public AdcDataOperand getEqPresetBit()
	{
		return this.eqPresetBit;
	}

	public AdcDataOperand getGtPresetBit()
	{
		return this.gtPresetBit;
	}

	public AdcDataOperand getLtPresetBit()
	{
		return this.ltPresetBit;
	}

	public AdcDataOperand getPresetValue()
	{
		return this.presetValue;
	}

	public AdcDataOperand getCurrentValue()
	{
		return this.currentValue;
	}

	/**
	 * The one-slot array holds null if setCurrentValue was never called.
	 */
	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]
		{
			getCurrentValue()
		};
	}

	public void setCountUp(final boolean countUp)
	{
		this.countUp = countUp;
	}

	public void setCountDown(final boolean countDown)
	{
		this.countDown = countDown;
	}

	public void setClear(final AdcDataOperand clear)
	{
		this.clear = clear;
	}

	public void setEqPresetBit(final AdcDataOperand eqPresetBit)
	{
		this.eqPresetBit = eqPresetBit;
	}

	public void setGtPresetBit(final AdcDataOperand gtPresetBit)
	{
		this.gtPresetBit = gtPresetBit;
	}

	public void setLtPresetBit(final AdcDataOperand ltPresetBit)
	{
		this.ltPresetBit = ltPresetBit;
	}

	public void setPresetValue(final AdcDataOperand presetValue)
	{
		this.presetValue = presetValue;
	}

	public void setCurrentValue(final AdcDataOperand currentValue)
	{
		this.currentValue = currentValue;
	}

	/**
	 * Factory that names the instance "Stage Counter" through the named constructor, so init()
	 * also runs.
	 */
	public static AdcInst_SGCNT DefaultInstance() {
		return new AdcInst_SGCNT("Stage Counter");
	}

	@Override
	public Object clone()
	{
		// The result is whatever copy, and in the end super.copy, returns for the fresh instance.
		return copy(new AdcInst_SGCNT());
	}

	@Override
	public Object copy(final Object obj)
	{
		// If obj is not a stage counter, these fields are skipped and only the superclass part is
		// copied.
		if (obj instanceof AdcInst_SGCNT)
		{
			final AdcInst_SGCNT copy = (AdcInst_SGCNT)obj;
			// Each operand is cloned rather than shared, so editing the copy leaves the original
			// untouched; a null operand stays null.
			copy.clear = (AdcDataOperand)((this.clear != null) ? this.clear.clone() : null);
			copy.countDown = this.countDown;
			copy.countUp = this.countUp;
			copy.currentValue = (AdcDataOperand)((this.currentValue != null) ? this.currentValue.clone() : null);
			copy.eqPresetBit = (AdcDataOperand)((this.eqPresetBit != null) ? this.eqPresetBit.clone() : null);
			copy.gtPresetBit = (AdcDataOperand)((this.gtPresetBit != null) ? this.gtPresetBit.clone() : null);
			copy.ltPresetBit = (AdcDataOperand)((this.ltPresetBit != null) ? this.ltPresetBit.clone() : null);
			copy.presetValue = (AdcDataOperand)((this.presetValue != null) ? this.presetValue.clone() : null);
		}
		return super.copy(obj);
	}

	@Override
	public void initNumRungs()
	{
		// Asks for two rung placements.
		initRungPlacements(2);
	}

	@Override
	public String getInstructionName()
	{
		return "SGCNT";
	}

	@Override
	public String generateCode()
	{
		// Emits only the mnemonic, the same text as getInstructionName.
		return "SGCNT";
	}

	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SGCNT::");
		sb.append(super.toString());
		return sb.toString();
	}

}
