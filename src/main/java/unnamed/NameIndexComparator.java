/*
 * Orders NumberedInstruction objects by baseName and then by instanceIndex ascending, so a base
 * name with index 2 comes before the same name with index 5.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;

import java.util.Comparator;

public final class NameIndexComparator implements Comparator
{

	NameIndexComparator(AdcCompiler aCompiler)
	{
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		NumberedInstruction instr1 = (NumberedInstruction)o1;
		NumberedInstruction instr2 = (NumberedInstruction)o2;

		int diff = instr1.baseName.compareTo(instr2.baseName);
		if (diff == 0) {
			return instr1.instanceIndex - instr2.instanceIndex;
		}
		else
			return diff;
	}
}
