package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Iterator;
import java.util.Vector;

/**
 * Pass 2 of the compile: walks the links of the rung-start blocks found in pass 1, in block order.
 * A link's contacts give its operand: NO, NC and DIS through their AdcRllOperand_ classes (NC and
 * DIS with a NOT), the other contacts through their statements, each writing its state into a work
 * operand passed in as the connector; several operands are joined by AND. A merge block joins its
 * incoming links by OR and goes on to its own links. An instruction block is compiled once all its
 * incoming links are. Disabled rungs give no code.
 */
public final class DelayedOutputCompiler {
	private static final String OPERAND_PACKAGE = "com.renlalio.core.compile.operand.AdcRllOperand_";

	private AdcCompiler compiler;

	public DelayedOutputCompiler(AdcCompiler compiler) {
		this.compiler = compiler;
	}

	public final ElementList compile(AdcRllProgram program, Vector nodes) {
		Vector statements = new Vector();
		for (Iterator i = nodes.iterator(); i.hasNext(); ) {
			ProgramNode start = (ProgramNode) i.next();
			if (!start.isSelected()) {
				compileLinks(start, null, statements);
			}
		}
		ElementList list = new ElementList();
		list.addElements(compiler, statements);
		return list;
	}

	private void compileLinks(ProgramNode source, AdcRllOperand in, Vector statements) {
		for (Iterator i = source.getRightItems().iterator(); i.hasNext(); ) {
			RllProgramSource link = (RllProgramSource) i.next();
			link.setOperand(compileLink(link, in, statements));
			link.setEnabled(true);
			ProgramNode end = link.getSymbols();
			Vector operands = new Vector();
			for (Iterator j = end.leftItems.iterator(); j.hasNext(); ) {
				RllProgramSource left = (RllProgramSource) j.next();
				if (!left.isValid()) {
					end = null;
					break;
				}
				operands.add(left.getOperand());
			}
			if (end == null) {
				continue;
			}
			if (end.instruction != null) {
				((RllListInstruction) end).compile(statements, compiler);
			} else {
				compileLinks(end, join(new RllOperandElement(end.program), operands, statements), statements);
			}
		}
	}

	/** The operand of one link: the incoming operand and its contacts, in rung and column order. */
	private AdcRllOperand compileLink(RllProgramSource link, AdcRllOperand in, Vector statements) {
		Vector operands = new Vector();
		if (in != null) {
			operands.add(in);
		}
		// Holds the NOT statements of NC and DIS contacts; written before the statements that follow.
		RllDummyCompiler negations = new RllDummyCompiler(compiler);
		statements.add(negations);
		for (Iterator i = link.getLabels().keySet().iterator(); i.hasNext(); ) {
			Integer position = (Integer) i.next();
			AdcInstruction contact = (AdcInstruction) link.getLabels().get(position);
			compiler.programHandler.apply(link.getProgram(), position.intValue() >> 16 & 0xFFFF, position.intValue() & 0xFFFF);
			String name = contact.getInstructionName();
			if (compiler.commandCodeMap.findEntry(name, 0, null) == null) {
				AdcRllOperand operand = (AdcRllOperand) compiler.statementFactory.instantiate(OPERAND_PACKAGE + name,
						new Class[] { AdcCompiler.class, AdcInstruction.class }, new Object[] { compiler, contact });
				operands.add(negations.rewriteOperand(operand));
			} else {
				AdcRllOperand state = new ValueOperand(compiler.counterArea, 2, false);
				statements.add(compiler.statementFactory.createStatement(compiler, contact, state));
				operands.add(state);
			}
		}
		return join(link, operands, statements);
	}

	/** No operand gives null, one stands for itself, several are joined by the link's statement. */
	private AdcRllOperand join(RllProgramSource link, Vector operands, Vector statements) {
		if (operands.size() < 2) {
			return operands.isEmpty() ? null : (AdcRllOperand) operands.get(0);
		}
		DatatypeInstruction statement = link.compile(compiler, (AdcRllOperand) operands.get(0));
		for (int i = 1; i < operands.size(); i++) {
			statement.addOperand((AdcRllOperand) operands.get(i));
		}
		statements.add(statement);
		return statement.getOutputOperand();
	}
}
