/*
 * Lays out an AFIND statement. Ports 1 and 2 hold the reserved work area and coil, port 3 the
 * source tag and port 4 the search type. Port 5 gets a search operand whose form depends on that
 * type, and ports 6 to 10 take the index range, embedded tag and the two found outputs.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInst_AFIND;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConstantStringTag;
import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AFIND extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_AFIND (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "AFIND", inst, coil);		

		// Variable
		AdcInst_AFIND node = (AdcInst_AFIND) inst;
		int iPortCount = 1;

		reserveWorkArea (iPortCount++); // Reserved
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		writeValue (iPortCount++, node.getSourceTag(), DataTypeSet.wordInputTypes, true);
		writeValue (iPortCount++, node.getSearchType());

		// Type 0 wraps the literal search string as a constant tag, type 1 uses a string tag, and
		// any other type reads hex control characters.
		switch (node.getSearchType())
		{
			case 0 :
			{
				writeValue (iPortCount++, new ConstantStringTag(compiler, node.getSearchString()));
				break;
			}

			case 1 :
			{
				writeValue (iPortCount++, node.getStringTag(), DataTypeSet.wordInputTypes);
				break;
			}

			default:
			{
				// Control characters given as hex, at most two bytes
				String input = node.getCtrlChars();
				byte[] b = null;
				if (input.length() > 4)
				{
					throw new CompilerException("AFIND_HEX_TOO_LONG");
				}

				int value = Integer.parseInt(input, 16);

				// Three or four hex digits give two bytes, high first: "ABCD" gives 0xAB then
				// 0xCD. One or two digits give a single byte, and non-hex text makes parseInt
				// throw NumberFormatException.
				if (input.length() > 2)
				{
					b = new byte[] { (byte) ( value >> 8), (byte) value };
				}
				else
				{
					b = new byte[] { (byte) value };
				}
				writeValue (iPortCount++, new ConstantStringTag(compiler, new String (b)));
			}	
		}
		
		writeValue (iPortCount++, node.getStartingIndex(), DataTypeSet.outputBitTypes, true);
		writeValue (iPortCount++, node.getToIndex(), DataTypeSet.outputBitTypes, true);
		writeValue (iPortCount++, node.getEmbeddedTag(), DataTypeSet.outputBitTypes);
		writeValue (iPortCount++, node.getFoundIndex(), DataTypeSet.outputBitTypesExtended, true);
		writeValue (iPortCount++, node.getFoundStatus(), DataTypeSet.inputBitTypesExtended, true);
	}

}
