/*
 * Builds the NCE contact by casting the model to AdcEdgeContact for ContactInstruction. Any other
 * model type fails with ClassCastException during construction.
 */
package com.renlalio.core.compile.statement.contact;

import com.renlalio.common.model.instruction.AdcEdgeContact;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ContactInstruction;

public class AdcRllStatement_NCE extends ContactInstruction {
	public AdcRllStatement_NCE(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "NCE", (AdcEdgeContact)model, operand);
	}
}
