/*
 * Compiles SCALEN, a table of up to 16 input/output mapping points. Points with both operands
 * present are packed into input slots from 3 and output slots from 19, and the slots left over are
 * zero-filled. The point count goes to slot 2, and the value to map and the result go to slots 35
 * and 36. Constant inputs are checked for non-decreasing order as they are packed.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_SCALEN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SCALEN extends PortInstruction {
	public AdcRllStatement_SCALEN(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "SCALEN", inst, input);
		AdcInst_SCALEN scaln = (AdcInst_SCALEN) inst;
		Vector inpPts = scaln.getInputValues();
		Vector outPts = scaln.getOutputValues();
		AdcDataOperand inputOp;
		AdcDataOperand outputOp;

		writeValue(1,input,DataTypeSet.inputBitTypes);
		Vector mapEnables = scaln.getMapEnables();
		mapEnables.size();
		int numEnabled = 0;
		int outOfOrderLimit = 0;
		double prevVal = 0.0;
		double value = 0.0;

		// up to 16 mapping points; enabled ones are packed from slot 3 (inputs) and slot 19 (outputs)
		for(int i=0; i < 16; i++) {
			// Both vectors are read at indices 0 to 15, so each must hold at least 16 elements.
			inputOp = (AdcDataOperand) inpPts.get(i);
			outputOp = (AdcDataOperand) outPts.get(i);

			// A point is kept only if both operands are non-null and neither one's data equals an
			// empty string. Skipped points leave no gap: with points 0 and 2 kept, point 2 goes to
			// slots 4 and 20.
			if(inputOp != null && outputOp != null && !"".equals(inputOp.getData()) && !"".equals(outputOp.getData())) {
				writeValue(numEnabled + 3, inputOp, DataTypeSet.outputBitTypes);
				writeValue(numEnabled + 8*2 + 3,outputOp,DataTypeSet.outputBitTypes);
				numEnabled++;

				if (inputOp.getDataType()==9){ // extract const value to value
					outOfOrderLimit++; // error check to avoid multiple points out of order
					// Only Int32 and Float32 constants update value; any other constant leaves the
					// previous value in place for the comparison.
					if(((AdcConstTag)inputOp.getData()).getConstValue() instanceof AdcInt32){
						value = ((AdcInt32)((AdcConstTag)inputOp.getData()).getConstValue()).getValue();
					}
					else if(((AdcConstTag)inputOp.getData()).getConstValue() instanceof AdcFloat32){
						value = ((AdcFloat32)((AdcConstTag)inputOp.getData()).getConstValue()).getValue();
					}
					// Non-constant inputs are left out of the check, so constants 10 then 5 throw
					// even with a tag point between them, while 5 then 10 pass.
					if(outOfOrderLimit >= 2 && prevVal > value) throw new CompilerException("NONLINEAR_ORDER_ERROR");
					prevVal = value;
				}
			}
		}

		// The condition passed is true when fewer than two points were packed.
		checkNullTag(numEnabled < 2);

		// With 3 points packed, zeros fill slots 6 to 18 and 22 to 34.
		for(int i=numEnabled; i < 16; i++) {
			writeValue(i+3,0);
			writeValue(i+8*2+3,0);
		}
		// The count is written after the loop, because it is only known once every point has been
		// examined.
		writeValue(1+1,numEnabled);
		writeValue(35,scaln.getInput(),DataTypeSet.outputBitTypes,true);
		writeOutput(8*4+4,scaln.getOutput(),DataTypeSet.outputBitTypesExtended,true);
	}
}
