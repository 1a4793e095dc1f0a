/*
 * Models a Pack Bits function block with an enable flag, one output operand and a Vector of bit
 * operands, which init fills with 32 constant-false operands. The bits are exposed in three ways:
 * as a 32-row table (a 1-based index plus the operand) for editing, as pairs labelled "Bit 1" to
 * "Bit 32" for tuning, and, together with the output, as data and status operands.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcConstTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class AdcInst_PKB extends AdcFunctionBlock {
	private boolean enable = false;
	private AdcDataOperand output = null;
	/**
	 * Created empty with room for 32; it holds elements only after init or setBits, and
	 * getInputTable needs at least 32 of them.
	 */
	private Vector bits = new Vector(32);

	public AdcInst_PKB() {
		super();
	}

	public AdcInst_PKB(String theName) {
		super(theName);
	}

	public static AdcInst_PKB DefaultInstance() {
		return (new AdcInst_PKB("Pack Bits"));
	}

	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getOutput() {
		return validateDataOperand(output);
	}

	public Vector getBits() {
		return bits;
	}

	public Vector getInputTable() {
		// Synthesize the new input table.
		Vector theTable = new Vector();
		for (int i = 0; i < 32; i++) {
			Vector theRow = new Vector();

			// Column 0 holds the 1-based index and column 1 the operand, so the row for i = 0 is
			// [1, bit 0].
			theRow.add(Integer.valueOf(i + 1)); // Index.

			// input name
			theRow.add(validateDataOperand((AdcDataOperand) getBits().get(i)));

			// Add the row to the input table.
			theTable.add(theRow);
		}

		return theTable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	public void setBits(Vector bits) {
		this.bits = bits;
	}

	public void setInputTable(Vector theTable) {
		// Clear out the old data.
		bits = new Vector();

		// The table is expected to hold 32 rows, the operand in column 1.
		for (int i = 0; i < 32; i++) {
			Vector theRow = (Vector) theTable.get(i);
			bits.add(i, (AdcDataOperand) theRow.get(1));
		}
	}

	/**
	 * The output comes first, followed by the non-null bits in order; a null bits Vector yields
	 * only the output.
	 */
	public List getDataOperands() {
		ArrayList operands = new ArrayList();
		operands.add(getOutput());
		Iterator iter = (bits != null) ? bits.iterator() : null;
		while ((iter != null) && iter.hasNext()) {
			AdcDataOperand operand = (AdcDataOperand) iter.next();
			if (operand != null)
				operands.add(operand);
		}

		return operands;
	}

	public Object clone() {
		return this.copy(new AdcInst_PKB());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcInst_PKB) {
			AdcInst_PKB instruction = (AdcInst_PKB) obj;

			// A null bits Vector stays null in the copy, and null entries are kept as null slots
			// so that indexes still line up.
			instruction.bits = (bits != null) ? new Vector(bits.size()) : null;
			for (int i = 0; (bits != null) && (i < bits.size()); i++) {
				AdcDataOperand operand = (AdcDataOperand) bits.get(i);
				instruction.bits.add((operand != null) ? operand.clone() : null);
			}
			instruction.enable = this.enable;
			instruction.output = (AdcDataOperand) ((output != null) ? output.clone() : null);
		}

		return super.copy(obj);
	}

	public Vector getTunableOperands() {
		return pairConstTags(
				Arrays.asList(new String[] { "Bit 1", "Bit 2", "Bit 3", "Bit 4", "Bit 5", "Bit 6", "Bit 7", "Bit 8",
						"Bit 9", "Bit 10", "Bit 11", "Bit 12", "Bit 13", "Bit 14", "Bit 15", "Bit 16", "Bit 17",
						"Bit 18", "Bit 19", "Bit 20", "Bit 21", "Bit 22", "Bit 23", "Bit 24", "Bit 25", "Bit 26",
						"Bit 27", "Bit 28", "Bit 29", "Bit 30", "Bit 31", "Bit 32" }),
				getBits().subList(0, getBits().size()));
	}

	public String getInstructionName() {
		return "PKB";
	}

	public String generateCode() {
		return "PKB";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_PKB::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}

	public AdcDataOperand[] getStatusOperands() {
		// The array has one slot per bit plus one for the output, so 32 bits give 33 entries.
		AdcDataOperand[] result = new AdcDataOperand[getBits().size() + 1];

		result[0] = getOutput();

		for (int i = 0; i < getBits().size(); i++) {
			AdcDataOperand operand = (AdcDataOperand) getBits().elementAt(i);
			// A bit whose operand or tag is missing, or whose tag is deleted, leaves its slot
			// null; for example, if bit 3 (index 2) is deleted, result[3] stays null.
			if ((operand == null) || (operand.getTag() == null) || (operand.getTag().isDeleted())) {
				continue;
			}

			result[i + 1] = operand;
		}

		return result;
	}

	public void init() {
		super.init();

		// Each call appends 32 more operands to whatever bits already holds.
		for (int i = 0; i < 32; i++)
			bits.add(new AdcDataOperand(9, new AdcConstTag(false)));
	}
}
