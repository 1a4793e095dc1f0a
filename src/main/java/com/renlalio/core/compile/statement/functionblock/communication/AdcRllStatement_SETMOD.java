/*
 * Builds the word block for a SETMOD statement from the instruction's Modbus settings, all inside
 * the constructor. Words are written in order from index 18 through a running pointer: a flags
 * word, the function code, the register address, a sequential flag, then either an element count
 * with one array operand or a counted list of tag operands. Word 1 is written last with the final
 * index shifted left by two, so it depends on every earlier write. getOperation pairs the
 * statement with an INITMOD item on the same compiler.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DWX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.Vector;

import unnamed.AbstractModbusInstruction;
import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;

/**
 * Sets attributes for read/write Modbus registers
 */
public class AdcRllStatement_SETMOD extends AbstractModbusInstruction {

	public AdcRllStatement_SETMOD(AdcCompiler compiler, AdcInstruction instr) {
		super(compiler, ("SETMOD"), instr);
		// ptr is the next word to write; with four header words the sequential flag lands on word
		// 21, so the tag count word reserved below is word 22.
		int ptr = 18;

		final Boolean FALSE = new Boolean(false);
		final Integer ZERO = new Integer(0);

		// set the 32->16 bit and word swap flags
		int flags = ((Boolean) getArgument("getMap32To16Bit", FALSE)).booleanValue() ? 1
				: 0;
		// Bit 0 holds the 32-to-16 mapping and bit 1 the word swap, so both set gives 3.
		flags |= (((Boolean) getArgument("getWordSwap", FALSE))
				.booleanValue() ? 1 : 0) << 1;
		writeValue(ptr++, flags);

		// set function code
		Integer fnctCode = (Integer) getArgument("getModbusFunctionCode",
				ZERO);
		writeValue(ptr++, fnctCode.intValue());

		// set address addressing type and value
		Integer addressingType = (Integer) getArgument("getModbusAddressing",
				new Integer(1));
		Integer address = (Integer) getArgument("getModbusAddress", ZERO);
		// With addressing type 1, which is also the default, the address is reduced modulo 100000
		// and lowered by one: 400010 gives 9.
		if (addressingType.intValue() == 1)
		{
			// zero base
			address = new Integer(address.intValue() % 100000 - 1);
		}
		writeValue(ptr++, address.intValue());

		// set sequential flag
		applySequentialFlag(ptr++);

		if (!notSequential)
		{
			Integer startIndex = (Integer) getArgument(
					"getStartingIndex", ZERO);
			Integer endIndex = (Integer) getArgument(
					"getEndIndex", ZERO);
			writeValue(ptr++, endIndex.intValue() - startIndex.intValue()
					+ 1);

			// set the sequential tag
			AdcDataOperand tag = (AdcDataOperand) getArgument(
					"getStartTag", null);
			AdcConstTag c = new AdcConstTag(startIndex.intValue());
			AdcDataOperand ind = new AdcDataOperand(9, c);
			AdcArrayTag t = new AdcArrayTag(tag, ind);
			AdcDataOperand destOp = new AdcDataOperand(
					6, t);
			writeValue(ptr++, destOp, DataTypeSet.inputGroup);
		} else
		{
			// reserve the word for the tag count
			ptr++;
			int count = 0;

			Vector ots = (Vector) getArgument("getModbusTagnames",
					new Vector());
			for (Iterator iter = ots.iterator(); iter.hasNext();)
			{
				AdcDataOperand destDoper = (AdcDataOperand) iter
						.next();

				// Entries that validate to null or carry an empty tag name are skipped and not
				// counted.
				destDoper = instr.validateDataOperand(destDoper);

				if (destDoper != null && !"".equals(destDoper.getTagName()))
				{
					writeValue(ptr++, destDoper, DataTypeSet.inputAllGroup);
					count++;
					int dwt = destDoper.getDataType();
					// these types take extra words for their ASCII length
					if (dwt == 113 || dwt == 115 || dwt == 116 || dwt == 160)
					{
						AdcInst_DWX instjr = (AdcInst_DWX) instr;
						int aInd = ((AdcConstTag) ((AdcDataOperand)(ots.get(0))).getData()).getIntValue();
						int s = 0;
						if (destDoper.getData() instanceof AdcArrayTag)
							s = instjr.getASCIILength(
								aInd, (((AdcArrayTag)destDoper.getData())).getSystemId());
						else
							s = instjr.getASCIILength(
									aInd, (((AdcTag)destDoper.getData())).getSystemId());
						if (s <= 0 || s > 256)
							throw new CompilerException("SIZE_ERR_TAGS");
						// Writes s/2 - 1 extra words, each counted: s = 10 adds four, so the tag
						// fills five words, while any s below 4 adds none.
						for (int i = 1; i < s / 2; i++)
						{
							writeValue(ptr++,(0xb0000000 | s));
							count++;
						}
					}
				}
			}
			writeValue(22, count);
			checkNullTag(count == 0);
		}
		// The value is the last written index times four; a sequential block ends at word 23,
		// giving 92.
		writeValue(1, ((ptr - 1) << 2));
	}

	@Override
	public final NumberedCompilerItem getOperation()
	{
		return new AdcRllStatement_INITMOD(compiler);
	}
}
