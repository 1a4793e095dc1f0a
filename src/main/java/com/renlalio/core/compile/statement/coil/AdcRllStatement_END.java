/*
 * Builds END statements, or statements under another name that share this base, whose parameters
 * are the depth of each statement in entries. The public constructors that take no name build a
 * pseudo END that writes a rung operand into slot 1. If no operand is given, the compiler supplies
 * a new empty one. The constructor that takes a name skips that write.
 */
package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unnamed.RllStatement;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_END extends PortInstruction {
	/**
	 * Must hold only RllStatement objects, because collectParams casts each one and returns their
	 * depths in list order.
	 */
	public ArrayList entries = new ArrayList();

	public AdcRllStatement_END(AdcCompiler compiler) {
		this(compiler, "END", (AdcInstruction) null, null, true);
	}

	public AdcRllStatement_END(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		this(compiler, "END", model, operand, true);
	}

	public AdcRllStatement_END(AdcCompiler compiler, String stmtName,
			AdcInstruction model, AdcRllOperand operand) {
		this(compiler, stmtName, model, operand, false);
	}

	private AdcRllStatement_END(AdcCompiler compiler, String stmtName,
			AdcInstruction model, AdcRllOperand operand, boolean pseudo) {
		super(compiler, stmtName, model, operand);
		// The operand is written only for pseudo statements, so the named constructor leaves slot
		// 1 unwritten.
		if (pseudo) {
			if (operand == null)
				operand = this.compiler.newEmptyOperand();
			this.writeValue(1, operand, DataTypeSet.inputBitTypes);
		}
	}	

	/**
	 * Ignores nodeList and nodeMap and reads only entries, so an empty entries list yields an
	 * empty vector. For example, entries holding statements of depth 0 and 2 give [0, 2].
	 */
	@Override
	public Vector collectParams(List nodeList, Map nodeMap) {
		Vector allDepth = new Vector();
		for (Iterator nodes = entries.iterator(); nodes.hasNext();) {
			RllStatement node = (RllStatement) nodes.next();
			allDepth.add(new Integer(node.getDepth()));
		}
		return allDepth;
	}
}
