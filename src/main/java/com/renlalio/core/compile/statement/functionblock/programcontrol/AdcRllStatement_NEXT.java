/*
 * Closes a FOR loop. The constructor pops the innermost FOR from the compiler's context stack,
 * collects it and any BRKs recorded for it into loopBodies, and drops its table entry. Once this
 * statement's base is known, setDepth points every collected statement at the address just past
 * NEXT. It also sets the jump operand held in slot 1 to the FOR's header size.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInst_NEXT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Iterator;
import java.util.Vector;

import unnamed.CompilerException;
import unnamed.ContextStacks;
import unnamed.NextBlockStatement;
import unnamed.NumericOperand;
import unnamed.RungInstruction;

// ################################################################
//	Class:	AdcRllStatement_NEXT
//	Purpose:	create rll NEXT instruction
// ################################################################
public class AdcRllStatement_NEXT extends RungInstruction {
	/**
	 * public constructor.
	 * 
	 * @param owner
	 *            the compiler object.
	 * @param inst
	 *            the instruction instance.
	 */
	public AdcRllStatement_NEXT(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand operand) {
		super(owner, "NEXT", inst, ((AdcInst_NEXT) inst)
				.getLoopName(), operand);
		final ContextStacks contextStacks = owner.contextStacks;
		if (contextStacks.stack.isEmpty()) {
			// mismatching LOOP/NEXT
			throw new CompilerException("NO_BEGIN_LOOP");
		}
		// Popping closes the loop, unlike BRK's peek, so a later NEXT pairs with the enclosing
		// FOR. If the top is not a FOR, the cast fails.
		final AdcRllStatement_FOR forLabel = (AdcRllStatement_FOR) contextStacks.stack
				.pop();
		final Vector v = (Vector) contextStacks.table.get(forLabel);
		beginStatement = forLabel;
		loopBodies.add(forLabel);
		if (v != null) {
			loopBodies.addAll(v);
		}
		contextStacks.table.remove(forLabel);
		inst.setNumInpRungs(0);
		// jumpTarget is still unset here, and setDepth fills it in afterwards through the same
		// object.
		writeValue(1, jumpTarget);
	}

	@Override
	public final void setDepth(int base) {
		super.setDepth(base);
		// For example, at base 100 with a total size of 3, the FOR and each BRK receive 103.
		int loopBase = base + getTotalSize();
		for (final Iterator iterator = loopBodies.iterator(); iterator.hasNext();) {
			final NextBlockStatement statement = (NextBlockStatement) iterator
					.next();
			statement.state.setInt(loopBase);
			statement.nextStatement = this;
		}
		// The jump goes to the FOR's header size, which includes its COPYBYTE.
		int jump = beginStatement.getHeaderSize();
		jumpTarget.setInt(jump);
		tagCount = jump;
	}

	public Vector loopBodies = new Vector();
	public AdcRllStatement_FOR beginStatement;
	private NumericOperand jumpTarget = new NumericOperand();
}
//END OF FILE
