/*
 * Compiles a NEXT block as a rung instruction whose operand in slot 1 is checked against
 * DataTypeSet.inputBitTypes. Its only parameter is what vectorMap holds for the emitter right
 * after the position recorded in nextStatement.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_NEXT;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class NextBlockStatement extends RungInstruction
{
	public NumericOperand state;
	public AdcRllStatement_NEXT nextStatement;

	public NextBlockStatement(AdcCompiler compiler, String name, AdcInstruction instruction, AdcRllOperand operand, String label)
	{
		super(compiler, name, instruction, label, operand);

		this.state = new NumericOperand();
		this.nextStatement = null;

		writeValue(1, operand, DataTypeSet.inputBitTypes);
	}

	protected final void bindState(int index)
	{
		writeValue(index, this.state);
	}

	@Override
	public final Vector collectParams(List emitters, Map vectorMap)
	{
		Vector targetVector = new Vector();
		// nextStatement is null after the constructor, so it must be set before this runs.
		// Example: counters {5, 2} look up the key (stageName, 4, 2), and the emitter after it is
		// used.
		int[] marker = this.nextStatement.counters;
		// The target is the emitter that follows the one at the marked position.
		TaskKey nextEmitter = (TaskKey) emitters.get(emitters.indexOf(new TaskKey(this.nextStatement.stageName, marker[0] - 1, marker[1])) + 1);
		targetVector.add(vectorMap.get(nextEmitter));
		return targetVector;
	}
}
