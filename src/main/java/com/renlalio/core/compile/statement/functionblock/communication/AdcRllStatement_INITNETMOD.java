/*
 * A named compiler item whose constructor only passes the context and the name INITNETMOD to its
 * superclass.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.core.compile.AdcCompiler;

import unnamed.NumberedCompilerItem;

public class AdcRllStatement_INITNETMOD extends NumberedCompilerItem {
	public AdcRllStatement_INITNETMOD(AdcCompiler context) {
		super(context, "INITNETMOD");
	}
}
