/*
 * Groups a preset table operand, an integer output action and an option operand. clone fills a
 * fresh instance through copy.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcCounterTimerData implements Copyable{

	private AdcDataOperand presetTable = null;
	private int outputAction = 0;
	private AdcDataOperand outputActionOption = null;

	public AdcCounterTimerData() {
	}

	/**
	 * Goes through the setters, so each argument is stored as given, null included.
	 */
	public AdcCounterTimerData(AdcDataOperand table, int action,
			AdcDataOperand option) {
		setPresetTable(table);
		setOutputAction(action);
		setOutputActionOption(option);
	}

	public AdcDataOperand getPresetTable() {
		return presetTable;
	}

	public int getOutputAction() {
		return outputAction;
	}

	public AdcDataOperand getOutputActionOption() {
		return outputActionOption;
	}

	public void setPresetTable(AdcDataOperand presetTable) {
		this.presetTable = presetTable;
	}

	public void setOutputAction(int outputAction) {
		this.outputAction = outputAction;
	}

	public void setOutputActionOption(AdcDataOperand option) {
		outputActionOption = option;
	}
	
	@Override
	public Object clone() {
		return copy(new AdcCounterTimerData());
	}
	
	/**
	 * The int is copied by value and each non-null operand is cloned, so no operand is shared with
	 * the source. A target of another type is returned unchanged.
	 */
	public Object copy(Object targetObj) {
		if (targetObj instanceof AdcCounterTimerData) {
			AdcCounterTimerData target = (AdcCounterTimerData) targetObj;
			target.outputAction = outputAction;
			target.outputActionOption = (outputActionOption != null ? (AdcDataOperand)outputActionOption.clone() : null);
			target.presetTable = (presetTable != null ? (AdcDataOperand)presetTable.clone() : null);
		}
		return targetObj;
	}
}
