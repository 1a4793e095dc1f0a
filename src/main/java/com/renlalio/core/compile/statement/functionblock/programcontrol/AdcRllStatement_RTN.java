/*
 * Builds the RTN statement on top of the END statement. For each entry in the inherited entries
 * list, it finds that entry's key in the ordered statement list and takes the statement that
 * follows it as a return target.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.coil.AdcRllStatement_END;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unnamed.RllStatement;
import unnamed.TaskKey;

public class AdcRllStatement_RTN extends AdcRllStatement_END
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_RTN (AdcCompiler compiler)
	{
		// The single-argument form leaves instruction and coil null.
		this (compiler, null, null);
	}

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_RTN (
		AdcCompiler compiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (compiler, "RTN", inst, coil);
	}
	
	/**
	 * Collect Return Target Statement
	 * 
	 */
	@Override
	public final Vector collectParams(List statements, Map statementMap)
	{
		Vector vRtnEndStateOfAll = new Vector();
		Iterator i = entries.iterator();
		while (i.hasNext())
		{
			RllStatement rtn = (RllStatement) i.next();
			// The key uses the first counter minus one; for counters {5, 2} on stage S it looks up
			// (S, 4, 2), and the entry after that key is mapped to its statement.
			TaskKey key = new TaskKey (rtn.stageName, rtn.counters[0] - 1, rtn.counters[1]);
			int statementIndex = statements.indexOf(key) + 1;
			TaskKey rtnEnd = (TaskKey) statements.get(statementIndex);
			vRtnEndStateOfAll.add (statementMap.get(rtnEnd));
		}
		return vRtnEndStateOfAll;
	}
	
}
