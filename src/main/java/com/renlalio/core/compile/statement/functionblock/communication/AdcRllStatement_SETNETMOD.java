/*
 * Builds the NETMOD configuration block used by the SRX, SWX and WX statements, starting at word
 * 18 with the data type and a sequential flag. A sequential block stores the element count, the
 * remote start tag's encoded address split into two words with the remote starting index added to
 * the low word, and an array operand for the local start tag. Otherwise it stores one three-word
 * entry per local/remote pair and writes their count back to word 20. Word 1 gets the last written
 * index times four, after all other writes.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.BasicTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.Vector;

import unnamed.AbstractModbusInstruction;
import unnamed.AddressCodec;
import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;
import unnamed.TagUtils;

/**
 * Sets configuration values for SRX/SWX/WX functions
 */
public class AdcRllStatement_SETNETMOD extends AbstractModbusInstruction {

	public AdcRllStatement_SETNETMOD(AdcCompiler compiler, AdcInstruction instr) {
		super(compiler, "SETNETMOD", instr);
		// The data type takes word 18 and the sequential flag word 19, so the count reserved in
		// the non-sequential branch is word 20.
		int ptr = 18;

		// data type
		Integer type = (Integer) getArgument("getDataType",
				new Integer(-1));
		writeValue(ptr++, type.intValue());

		// sequential flag
		applySequentialFlag(ptr++);

		if (!notSequential)
		{
			// ask for onsite and offsite starting tags and indexes
			int startIndex = ((Integer) getArgument(
					"getThisStartingIndex", new Integer(0))).intValue();
			int endIndex = ((Integer) getArgument(
					"getThisEndingIndex", new Integer(0))).intValue();
			writeValue(ptr++, endIndex - startIndex + 1);
			AdcDataOperand remdt = (AdcDataOperand) getArgument(
					"getStartTagRemoteProject", null);
			int remoteStartIndex = ((Integer) getArgument(
					"getRemoteStartingIndex", new Integer(0))).intValue();

			long projTicks = AddressCodec.encodeAddress(((BasicTag)remdt.getData()).getSystemId());
			// The high 32 bits of the encoded address go first; the int cast in the next write
			// keeps only the low 32 bits.
			writeValue(ptr++, (int)(projTicks >> 32));
			writeValue(ptr++, (int)projTicks + remoteStartIndex);
			AdcDataOperand ltag = (AdcDataOperand) getArgument(
					"getStartTagThisProject", null);

			// set the sequential tag
			AdcConstTag c = new AdcConstTag(startIndex);
			AdcDataOperand ind = new AdcDataOperand(9, c);
			AdcArrayTag t = new AdcArrayTag(ltag, ind);
			AdcDataOperand destOp = new AdcDataOperand(
					6, t);
			writeValue(ptr++, destOp, DataTypeSet.inputGroup);
		} else
		{
			// Reserves word 20 for the pair count, which is only known after the loop.
			ptr++;
			int count = 0;
			Vector ltags = (Vector) getArgument(
					"getLocalTagnames", new Vector());
			Vector rtags = (Vector) getArgument(
					"getRemoteTagnames", new Vector());
			// The loop runs on the local list and advances the remote iterator in step, so the
			// remote list must hold at least as many entries as the local one.
			for (Iterator remoteIterator = rtags.iterator(), localIterator = ltags.iterator(); localIterator
					.hasNext();)
			{
				AdcDataOperand remoteDoper = (AdcDataOperand) remoteIterator.next();
				AdcDataOperand destDoper = instr.validateDataOperand((AdcDataOperand) localIterator.next());

				boolean isRemoteTag = (remoteDoper != null
						&& !"".equals(remoteDoper.getTagName()));
				boolean isLocalTag = (destDoper != null
						&& !"".equals(destDoper.getTagName()));

				if (isLocalTag && isRemoteTag)
				{
					if (remoteDoper.getData() instanceof BasicTag)
					{
						long projTicks = AddressCodec.encodeAddress(
								((BasicTag)remoteDoper.getData()).getSystemId());
						writeValue(ptr++, (int)(projTicks >> 32));
						writeValue(ptr++, (int)(projTicks));

					} else
					{
						TagUtils.is1DTag(remoteDoper.getTag());
						long projTicks = AddressCodec.encodeAddress(
								((AdcArrayTag)remoteDoper.getData()).getSystemId());
						writeValue(ptr++, (int)(projTicks >> 32));
						writeValue(ptr++, (int)(projTicks));
					}
					writeValue(ptr++, destDoper, DataTypeSet.inputGroup);
					count++;
				} else
				{
					// Only a pair with a remote tag but no local tag passes true here; a pair
					// lacking the remote tag is just skipped and not counted.
					checkNullTag(!isLocalTag && isRemoteTag);
				}
			}
			writeValue(20, count);
			checkNullTag(count == 0);
		}
		writeValue(1, ((ptr - 1) << 2));
	}

	@Override
	public final NumberedCompilerItem getOperation()
	{
		return new AdcRllStatement_INITNETMOD(compiler);
	}
}
