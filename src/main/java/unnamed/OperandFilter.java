/*
 * Applies an inner filter to an instruction's data operands. accept succeeds as soon as one
 * non-null operand passes, while countMatchingOperands counts every non-null operand that passes.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.Iterator;

public final class OperandFilter
	extends PropertyFilter
{
	OperandFilter(LadderTaskSearch ltSearch,
			PropertyFilter instructionFilter)
	{
		super(ltSearch);
		lts = ltSearch;
		opFilter = instructionFilter;
	}

	protected final int countMatchingOperands(String taskName,
			AdcInstruction instruction)
	{
		Iterable operands = instruction.getDataOperands();
		Iterator opIter = operands.iterator();

		int ret = 0;

		while (opIter.hasNext())
		{
			AdcDataOperand operand = (AdcDataOperand) opIter.next();
			// Null operands are skipped and not counted.
			if (operand != null)
			{
				if (opFilter.accept(taskName, operand))
				{
					ret++;
				}
			}
		}

		return ret;
	}

	@Override
	protected final boolean accept(String taskName, Object instruction)
	{
		Iterable operands = ((AdcInstruction) instruction).getDataOperands();
		Iterator opIter = operands.iterator();

		while (opIter.hasNext())
		{
			// The search's loaded flag is checked before each operand; once it is false, the scan
			// stops and accept returns false.
			if (!lts.loaded)
			{
				break;
			}
			AdcDataOperand operand = (AdcDataOperand) opIter.next();
			if (lts.loaded)
			{
				if (operand != null)
				{
					if (opFilter.accept(taskName, operand))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	private LadderTaskSearch lts;

	private PropertyFilter opFilter;
}
