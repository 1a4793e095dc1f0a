/*
 * Compiles an AFL instruction into port values and then registers it with the compiler, which
 * gives it an index that is written to port 7. Outside a subtask it adds a SymbolTagRef named
 * SCANSTR to the compiler's symbol references and takes the current symbolCount. Inside a subtask
 * it adds itself to that subtask's items and takes the current flagCount. Either way the element
 * count is added to a running total, symbolOffset or errorCount.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_AFL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.SymbolTagRef;
import unnamed.TaskDataModel;

public class AdcRllStatement_AFL extends PortInstruction {
	public int index;
	public int dataSize;
	public int numElements;

	public AdcRllStatement_AFL(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		this(adc, inst, row, DataTypeSet.inputGroup, DataTypeSet.outputGroup);
	}

	private AdcRllStatement_AFL(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row, DataTypeSet insetDataFrom,
			DataTypeSet removeDataTo) {
		super(adc, "AFL", inst, row);
		final AdcInst_AFL sourceInst = (AdcInst_AFL) inst;

		reserveWorkArea(1);
		writeValue(2, row, DataTypeSet.inputBitTypes);

		writeValue(6, sourceInst.getPushPopType());

		numElements = sourceInst.getNumElements();
		// Eight per element plus 24, so 10 elements give 104; it is set before the registration
		// below, which hands it to the SymbolTagRef.
		this.dataSize = (numElements << 3) + 24;

		writeValue(8, numElements);

		writeValue(9, sourceInst.getInsertDataFrom(), insetDataFrom, true);
		writeOutput(10, sourceInst.getRemoveDataTo(), removeDataTo, true);

		// Ports 11 and 12 share one flag, which is true when either a peek element number or a
		// copy destination is given.
		writeOutput(11, sourceInst.getCopyDataTo(), removeDataTo,
				(sourceInst.getPeekElementNum() != null || sourceInst
						.getCopyDataTo() != null));
		writeValue(12, sourceInst.getPeekElementNum(),
				DataTypeSet.outputBitTypes,
				(sourceInst.getPeekElementNum() != null || sourceInst
						.getCopyDataTo() != null));

		writeOutput(13, sourceInst.getElementCount(),
				DataTypeSet.outputBitTypesExtended);
		writeOutput(14, sourceInst.getBuffFullBit(),
				DataTypeSet.inputBitTypesExtended);
		writeOutput(15, sourceInst.getBuffEmptyBit(),
				DataTypeSet.inputBitTypesExtended);
		writeOutput(16, sourceInst.getBuffOverflowBit(),
				DataTypeSet.inputBitTypesExtended);
		writeValue(17, sourceInst.getOneShot() ? 1 : 0);

		TaskDataModel evt;
		if ((evt = adc.subtaskTable.getCurrentSubtask()) == null) {
			final SymbolTagRef ref = new SymbolTagRef(adc, this.instruction,
					AdcInst_AFL.NO_VALUE.intValue(), "SCANSTR");
			ref.setIndex(this.dataSize);
			adc.symbolRefs.add(ref);
			setIndex(adc.symbolCount++);
			adc.symbolOffset += numElements;
		} else {
			// register this guy
			evt.items.add(this);
			setIndex(evt.flagCount++);
			evt.errorCount += numElements;
		}
	}

	/**
	 * Stores the index in the public field and writes it to port 7; both registration branches
	 * pass the counter's value before it is incremented.
	 */
	public final void setIndex(int num) {
		writeValue(7, this.index = num);
	}
}
