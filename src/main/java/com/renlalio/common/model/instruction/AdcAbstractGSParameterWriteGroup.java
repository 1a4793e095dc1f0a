/*
 * Holds two independent operand lists, one for run parameters and one for stop parameters, and
 * both use one shared drive type. Each list has its own row count, flags map and packed layout in
 * which the k-th row enabled for the drive type owns slot k. The operand getters and setters turn
 * a row index into a slot by counting the enabled rows before it. The table methods exchange rows
 * of parameter, item and operand with a caller, and operands whose tag is missing or deleted read
 * as null.
 */
package com.renlalio.common.model.instruction;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;

public abstract class AdcAbstractGSParameterWriteGroup implements Copyable {

	private int driveType = 0;
	/**
	 * Starts empty, because the constructor argument is only a capacity. setRunTableData replaces
	 * it wholesale.
	 */
	private Vector runTagValues = null;
	private Vector stopTagValues = null;
	/**
	 * Each map takes a row index to a boolean array read at driveType - 1, and every row that is
	 * read must have an entry. copy hands these same map objects to the target.
	 */
	HashMap runDriveFlags = new HashMap();
	HashMap stopDriveFlags = new HashMap();

	public AdcAbstractGSParameterWriteGroup(int runParamCount, int stopParamCount) {
		runTagValues = new Vector(runParamCount);
		stopTagValues = new Vector(stopParamCount);

	}

	public AdcAbstractGSParameterWriteGroup(int driveType, int runParamCount, int stopParamCount) {
		this(runParamCount, stopParamCount);
		this.driveType = driveType;
	}

	protected abstract int getRunRowCount();

	protected abstract int getStopRowCount();

	public abstract Vector getRunParamValues();

	public abstract Vector getRunItemValues();

	public abstract Vector getStopParamValues();

	public abstract Vector getStopItemValues();
	
	/**
	 * Returns the operand only if its tag exists and is not deleted, else null.
	 */
	private static AdcDataOperand validateOperand(AdcDataOperand operand)
	{
		AdcDataOperand result;
		result = null;

		if (operand != null && operand.getTag() != null && operand.getTag().isDeleted() == false)
		{
			result = operand;
		}

		return result;
	}
	
	protected final AdcDataOperand getRunOperandAt(int index) {

		AdcDataOperand result = null;
		Vector vect = runTagValues;
		if (vect != null && !vect.isEmpty()) {

			int parameterIndex = 0;

			// The slot is the count of enabled run rows before index. With flags true, true,
			// false, true, row 3 maps to slot 2. A disabled row gives -1 and so null.
			if (getRunDriveFlags(index)[getDriveType() - 1]) {
				for (int ctr = 0; ctr < index; ctr++) {
					if (getRunDriveFlags(ctr)[getDriveType() - 1])
						parameterIndex++;
				}
			} else {
				parameterIndex = -1;

			}
			if (parameterIndex >= 0) {
				result = (AdcDataOperand) vect.get(parameterIndex);
			} else {
				result = null;
			}

		}
		result = validateOperand(result);

		return result;
	}

	protected final AdcDataOperand getStopOperandAt(int index) {

		AdcDataOperand result = null;
		Vector vect = stopTagValues;
		if (vect != null && !vect.isEmpty()) {

			int parameterIndex = 0;

			// Same slot mapping as getRunOperandAt, but over stopDriveFlags and stopTagValues.
			if (getStopDriveFlags(index)[getDriveType() - 1]) {
				for (int ctr = 0; ctr < index; ctr++) {
					if (getStopDriveFlags(ctr)[getDriveType() - 1])
						parameterIndex++;
				}
			} else {
				parameterIndex = -1;

			}
			if (parameterIndex >= 0) {
				result = (AdcDataOperand) vect.get(parameterIndex);
			} else {
				result = null;
			}

		}
		result = validateOperand(result);

		return result;
	}

	/**
	 * Both setters share one helper; only the list, the flags map and the row count differ.
	 */
	protected final void setRunOperandAt(int index, AdcDataOperand operand) {
		setOperandAt(runTagValues, runDriveFlags, getRunRowCount(), index, operand);
	}

	protected final void setStopOperandAt(int index, AdcDataOperand operand) {
		setOperandAt(stopTagValues, stopDriveFlags, getStopRowCount(), index, operand);
	}

	/**
	 * Stores the operand in the slot that getRunOperandAt or getStopOperandAt reads for row index,
	 * first padding the list with null to one slot per enabled row. A row disabled for this drive
	 * type has no slot, so nothing is stored.
	 */
	private void setOperandAt(Vector vect, HashMap flags, int rowCount, int index, AdcDataOperand operand) {
		if (((boolean[]) flags.get(index))[getDriveType() - 1]) {
			int parameterIndex = 0;
			int slotCount = 0;
			// One pass finds both the slot (enabled rows before index) and the total slot count
			// (all enabled rows). With rowCount 4 and flags true, false, true, true, index 2 gives
			// slot 1 and 3 slots. An empty list is then padded to three nulls before slot 1 is
			// set.
			for (int ctr = 0; ctr < rowCount; ctr++) {
				if (((boolean[]) flags.get(ctr))[getDriveType() - 1]) {
					if (ctr < index)
						parameterIndex++;
					slotCount++;
				}
			}
			while (vect.size() < slotCount)
				vect.add(null);
			vect.set(parameterIndex, validateOperand(operand));
		}
	}
	
	public Vector getRunTableData() {
		Vector tableData = new Vector();
		Vector rowData = null;
		boolean[] driveFlags = null;
		int customCtr = 0;

		// getRunParamValues and getRunItemValues are called again for each row and indexed by row
		// number, not by slot.
		for (int ctr = 0; ctr < getRunRowCount(); ctr++) {
			rowData = new Vector();
			driveFlags = this.getRunDriveFlags(ctr);

			if (driveFlags[driveType - 1]) {
				rowData.add(getRunParamValues().get(ctr));
				rowData.add(getRunItemValues().get(ctr));

				// customCtr is this row's slot; a list shorter than the enabled rows yields null
				// in the operand column.
				if (runTagValues.size() > customCtr)
					rowData.add(validateOperand(
							(AdcDataOperand) runTagValues.get(customCtr)));
				else
					rowData.add(null);

				customCtr++;
				tableData.add(rowData);
			}
		}

		return tableData;
	}

	public Vector getStopTableData() {
		Vector tableData = new Vector();
		Vector rowData = null;
		boolean[] driveFlags = null;
		int customCtr = 0;

		for (int ctr = 0; ctr < getStopRowCount(); ctr++) {
			rowData = new Vector();
			driveFlags = this.getStopDriveFlags(ctr);

			if (driveFlags[driveType - 1]) {
				rowData.add(getStopParamValues().get(ctr));
				rowData.add(getStopItemValues().get(ctr));

				if (stopTagValues.size() > customCtr)
					rowData.add(
						validateOperand(
							(AdcDataOperand) stopTagValues.get(customCtr)));
				else
					rowData.add(null);

				customCtr++;
				tableData.add(rowData);
			}
		}

		return tableData;

	}

	/**
	 * No padding happens here, so the list ends exactly as long as the import. Import row k's
	 * column 2 lands in slot k, matching the order getRunTableData emits; setRunOperandAt pads
	 * later if needed.
	 */
	public void setRunTableData(Vector importData) {

		runTagValues = new Vector();

		for (int ctr = 0; ctr < importData.size(); ctr++) {
			Vector importRowData = (Vector) importData.get(ctr);
			AdcDataOperand operand = validateOperand(
					(AdcDataOperand) importRowData.get(2));
			runTagValues.add(ctr, operand);
		}

	}

	/**
	 * Stop counterpart of setRunTableData, with the same unpadded layout.
	 */
	public void setStopTableData(Vector importData) {

		stopTagValues = new Vector();

		for (int ctr = 0; ctr < importData.size(); ctr++) {
			Vector importRowData = (Vector) importData.get(ctr);
			AdcDataOperand operand = validateOperand(
					(AdcDataOperand) importRowData.get(2));
			stopTagValues.add(ctr, operand);

		}

	}

	public abstract List getDataOperands();

	private boolean[] getRunDriveFlags(int index) {
		return (boolean[]) runDriveFlags.get(index);
	}

	private boolean[] getStopDriveFlags(int index) {
		return (boolean[]) stopDriveFlags.get(index);
	}

	public Vector getRunTagValues() {
		return runTagValues;
	}

	public Vector getStopTagValues() {
		return stopTagValues;
	}

	public int getDriveType() {
		return driveType;
	}

	public void setDriveType(int type) {
		this.driveType = type;
	}

	@Override
	public abstract Object clone();

	/**
	 * Each slot list is cloned, while the operands in it are shared references. Both flags maps
	 * are shared with the target.
	 */
	public Object copy(Object targetObj) {
		if(targetObj instanceof AdcAbstractGSParameterWriteGroup){
			AdcAbstractGSParameterWriteGroup target=(AdcAbstractGSParameterWriteGroup)targetObj;
			target.driveType = this.driveType;
			target.runTagValues = (runTagValues != null ? (Vector)runTagValues.clone() : null);
			target.stopTagValues = (stopTagValues != null ? (Vector)stopTagValues.clone() : null);
			target.runDriveFlags = runDriveFlags;
			target.stopDriveFlags = stopDriveFlags;
		}
		return targetObj;
	}
}
