/*
 * Keeps one operand for each parameter row that is enabled for the current drive type, packed in
 * tagValues so the k-th enabled row owns slot k. Every lookup finds a row's slot by counting the
 * enabled rows before it. Subclasses supply the row count and the per-row parameter and item
 * values. getTableData joins these with the operands, and setTableData reads them back.
 */
package com.renlalio.common.model.instruction;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.Copyable;

public abstract class AdcAbstractGSParameterGroup implements Copyable {

	private int driveType = 0;
	private Vector tagValues = null;
	/**
	 * Maps each row index to a boolean array read at driveType - 1, so drive type 1 reads element
	 * 0. Every row the methods below visit needs an entry, or the array access throws.
	 */
	HashMap driveFlags = new HashMap();

	public AdcAbstractGSParameterGroup(int paramCount) {
		tagValues = new Vector(paramCount);
	}

	public AdcAbstractGSParameterGroup(int driveType, int paramCount) {
		this(paramCount);
		this.driveType = driveType;
	}

	protected abstract int getRowCount();

	public abstract Vector getParamValues();

	public abstract Vector getItemValues();
	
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
	
	protected final AdcDataOperand getOperandAt(int index) {

		AdcDataOperand result = null;
		Vector vect = tagValues;
		if (vect != null && !vect.isEmpty()) {

			int parameterIndex = 0;

			// The slot is the number of enabled rows before index. For example, flags true, false,
			// true for rows 0 to 2 put row 2 in slot 1. A disabled row has no slot and yields
			// null.
			if (getDriveFlags(index)[getDriveType() - 1]) {
				for (int ctr = 0; ctr < index; ctr++) {
					if (getDriveFlags(ctr)[getDriveType() - 1])
						parameterIndex++;
				}
			} else {
				parameterIndex = -1;

			}
			if (parameterIndex != -1) {

				result = (AdcDataOperand) vect.get(parameterIndex);
			} else {
				result = null;
			}

		}
		// Validation runs even on a found slot, so a tag deleted after it was stored reads as
		// null.
		result = validateOperand(result);

		return result;
	}

	/**
	 * Stores the operand in the slot that getOperandAt reads for row index, first padding
	 * tagValues with null to getRowCount as setTableData does. A row disabled for this drive type
	 * has no slot, so nothing is stored.
	 */
	protected final void setOperandAt(int index, AdcDataOperand operand) {
		if (getDriveFlags(index)[getDriveType() - 1]) {
			int parameterIndex = 0;
			for (int ctr = 0; ctr < index; ctr++) {
				if (getDriveFlags(ctr)[getDriveType() - 1])
					parameterIndex++;
			}
			while (tagValues.size() < getRowCount())
				tagValues.add(null);
			tagValues.set(parameterIndex, validateOperand(operand));
		}
	}

	public Vector getTableData() {
		Vector tableData = new Vector();
		Vector rowData = null;
		boolean[] driveFlags = null;
		Vector paramValues = getParamValues();
		Vector itemValues = getItemValues();
		int customCtr = 0;

		for (int ctr = 0; ctr < getRowCount(); ctr++) {
			rowData = new Vector();
			driveFlags = this.getDriveFlags(ctr);

			if (driveFlags[driveType - 1]) {
				rowData.add(paramValues.get(ctr));
				rowData.add(itemValues.get(ctr));

				// customCtr is this enabled row's slot. A tagValues shorter than the enabled rows,
				// as right after construction, puts null in the operand column.
				if (tagValues.size() > customCtr)
					rowData.add(validateOperand((AdcDataOperand) tagValues.get(customCtr)));
				else
					rowData.add(null);

				customCtr++;
				tableData.add(rowData);
			}
		}

		return tableData;

	}

	/**
	 * Import row k's column 2 goes to slot k, which matches the order getTableData emits. The rest
	 * is padded with null up to getRowCount, so an empty import gives all-null slots.
	 */
	public void setTableData(Vector importData) {

		tagValues = new Vector();

		int operandSize = getRowCount();
		int importSize = importData.size();

		for (int ctr = 0; ctr < operandSize; ctr++) {

			if (ctr < importSize) {
				Vector importRowData = (Vector) importData.get(ctr);
				AdcDataOperand operand = validateOperand((AdcDataOperand) importRowData.get(2));
				tagValues.add(ctr, operand);
			} else {
				tagValues.add(null);
			}
		}

	}

	public abstract List getDataOperands();

	private boolean[] getDriveFlags(int index) {
		return (boolean[]) driveFlags.get(index);
	}

	public Vector getTagValues() {
		return tagValues;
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
	 * The target gets its own slot list, though Vector.clone copies references, so the operands
	 * are shared. It also gets the same driveFlags map, so flag changes through either object show
	 * in both.
	 */
	public Object copy(Object targetObj) {
		if (targetObj instanceof AdcAbstractGSParameterGroup) {
			AdcAbstractGSParameterGroup target = (AdcAbstractGSParameterGroup) targetObj;
			target.driveType = this.driveType;
			target.tagValues = (tagValues != null ? (Vector)tagValues.clone() : null);
			target.driveFlags = driveFlags;
		}
		return targetObj;
	}
}
