/*
 * Compiles a CPY instruction by pairing source and destination items and writing the kept pairs as
 * alternating port values. Items are read in step until either list runs out, and each is
 * validated by the instruction. Kept pairs are collected into two parallel vectors before anything
 * is written, because the size and count ports depend on how many pairs survive.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CPY;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Iterator;
import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CPY extends PortInstruction {

	public AdcRllStatement_CPY(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		this(adc, "CPY", inst, row);
	}

	private AdcRllStatement_CPY(AdcCompiler adc, String command,
			AdcInstruction inst, AdcRllOperand row) {
		super(adc, command, inst, row);

		AdcDataOperand lastValid = null;
		AdcDataOperand source, srcX;
		AdcDataOperand dest;
		Iterator destItr, sourceItr;

		boolean state;
		int len;
		Vector srcData, dstData, srcItems, dstItems;

		AdcInst_CPY sourceInst = (AdcInst_CPY) inst;

		writeValue(2, row, DataTypeSet.inputBitTypes);
		writeValue(3, sourceInst.getCopyType());

		srcData = new Vector();
		dstData = new Vector();

		srcItems = sourceInst.getSourceItems();
		dstItems = sourceInst.getDestItems();

		sourceItr = (srcItems == null ? null : srcItems.iterator());
		destItr = (dstItems == null ? null : dstItems.iterator());

		while (sourceItr != null && sourceItr.hasNext() && destItr != null
				&& destItr.hasNext()) {
			srcX = sourceInst.validateDataOperand((AdcDataOperand) sourceItr
					.next());
			dest = sourceInst.validateDataOperand((AdcDataOperand) destItr
					.next());

			{
				{
					// lastValid holds the latest source that had a destination. A null source with
					// a non-null destination reuses it, and a pair with both sides null clears it.
					if ((srcX == null)) {
						if (dest == null) {
							lastValid = null;
						}
					} else if (dest != null) {
						lastValid = srcX;
					}
				}

				// checkNullTag receives true when exactly one of the carried source and the
				// destination is missing.
				state = (lastValid == null) ^ (dest == null);
				checkNullTag(state);

				if (!(lastValid == null || dest == null)) {
					srcData.add(lastValid);
					dstData.add(dest);
				}
			}
		}

		// Eight per pair plus 16, so three pairs give 40; pair n goes to ports 2n+5 and 2n+6, and
		// the first pair uses ports 5 and 6.
		writeValue(1, (len = srcData.size()) * 8 + 16);
		writeValue(4, len);

		for (int index = 0; index < len; index++) {
			source = (AdcDataOperand) srcData.get(index);
			dest = (AdcDataOperand) dstData.get(index);
			writeValue(index * 2 + 5, source, DataTypeSet.inputAllGroup);
			writeOutput(index * 2 + 6, dest, DataTypeSet.outputAllGroup);
		}
	}
}
