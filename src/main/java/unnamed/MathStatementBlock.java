package unnamed;

import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.TreeMap;

public class MathStatementBlock
	extends MathFunctionStatement
{
	public MathStatementBlock(String exp, AdcRllStatement_MATH parent)
	{
		super(parent);
		MathTokenOperand op = new MathTokenOperand(exp, parent);
		setLeft(op);
		// The caches are static and each compiler clears them, so the key's operand is shared by all
		// blocks of one compile.
		Object n = op.getTagKey();
		// Blocks with the same key share one operand.
		AdcRllOperand lut = (AdcRllOperand) operandCache.get(n);
		if (lut == null)
		{
			lut = createOperand();
			operandCache.put(n, lut);
			// instanceCache keeps only the first block created for each key.
			instanceCache.put(n, this);
		}
		operand = lut;
	}

	@Override
	public final int getInstructionCount()
	{
		return 128;
	}

	@Override
	public final int emitCode(int[] counter)
	{
		DataTypeOperand term = registerFunction(statement, 0, counter);
		// counter[0] advances by two per block; counter[1] is shifted by 5, e.g. 3 becomes 96,
		// then incremented once.
		statement.writeValue(counter[0]++, left.getOperand(), DataTypeSet.outputBitTypes);
		term.applyOperand(left.getOperand(), counter[1]<<5);
		statement.writeValue(counter[0]++, getOperand(),
				DataTypeSet.outputBitTypesExtended);
		++counter[1];
		return 3;
	}

	public static void clearCache()
	{
		operandCache.clear();
		instanceCache.clear();
	}

	private static TreeMap operandCache = new TreeMap();

	private static TreeMap instanceCache = new TreeMap();
}
