package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.Vector;

/**
 * Pass 2 of the compile: turns the blocks found in pass 1 into statements, in block order.
 */
public final class DelayedOutputCompiler {
	private AdcCompiler compiler;

	public DelayedOutputCompiler(AdcCompiler compiler) {
		this.compiler = compiler;
	}

	public final ElementList compile(AdcRllProgram program, Vector nodes) {
		Vector statements = new Vector();
		for (Iterator i = nodes.iterator(); i.hasNext(); ) {
			((RllListInstruction) i.next()).compile(statements, compiler);
		}
		ElementList list = new ElementList();
		list.addElements(compiler, statements);
		return list;
	}
}
