package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * The <code>RllDummyCompiler</code> is a compile node named "DUMMY" that resolves the data
 * operands of its operands.
 */
public final class RllDummyCompiler extends RllStatement
{
	/**
	 * Create a <code>RllDummyCompiler</code>.
	 * @param parent The compiler this node belongs to.
	 */
	public RllDummyCompiler(AdcCompiler parent)
	{
		super(parent, "DUMMY");
	}

	/**
	 * Combine the operand with its resolved data operand, if it has one.
	 */
	public final AdcRllOperand rewriteOperand(AdcRllOperand operand)
	{
		// An operand without a data operand is returned unchanged. Otherwise the data operand is
		// resolved with argument 0 and combined into it.
		AdcDataOperand dataOp = operand.getDataOperand();
		if (dataOp != null)
		{
			AdcRllOperand other = resolveOperand(dataOp, 0);
			operand = combineOperands(operand, other);
		}
		return operand;
	}

	/**
	 * Always return true. This is a dummy instruction.
	 */
	@Override
	protected final boolean isFlagged()
	{
		return true;
	}

	/**
	 * Return the number of words used.
	 * @return The size of the data.
	 */
	@Override
	public final int countSize()
	{
		// The size reported is the word count, not a byte count.
		return countWords();
	}

	/**
	 * Write out the code for the operation.
	 * @param buffer The buffer to fill.
	 */
	@Override
	public final void write(IntWordList buffer)
	{
		writeStatementsList(buffer);
	}

	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Prints only the node name, not its operands or statements.
		builder.append(name).append("\n");
		return builder.toString();
	}
}
