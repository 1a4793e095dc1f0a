/*
 * A named compiler item whose constructor only passes the context and the name INITMOD to its
 * superclass.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.core.compile.AdcCompiler;

import unnamed.NumberedCompilerItem;

public class AdcRllStatement_INITMOD extends NumberedCompilerItem 
{
	public AdcRllStatement_INITMOD(AdcCompiler context)
	{
		super(context, "INITMOD");
	}
}
