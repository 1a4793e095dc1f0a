/*
 * Assigns memory blocks to tag classes starting at the given first system ID: two blocks of 0x400,
 * two of 0x2000, then a segmented block, with the end address set 0x3200 past the segmented
 * block's start.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.Collections;
import java.util.Map;

/**
 * Memory map tag generator.
 */
public final class MemoryMapLayout extends TagMemoryLayout
{
	private static int blockSize = 0x400;
	private static int wideBlockSize = 0x2000;
	private static int largeBlockSize = 0x3200;

	/**
	 * Constructor.
	 * @param project The project
	 * @param flags The first system ID to assign
	 */
	public MemoryMapLayout(AdcProject project, long flags)
	{
		super(project);

		Map classTableMap = buildTagMap();

		// With flags 0 the blocks start at 0x0, 0x400, 0x800, 0x2800 and 0x4800, and the end
		// address is 0x7A00.
		long currentValue = flags;

		allocate(classTableMap, 14, 141, currentValue);
		currentValue += blockSize;
		allocate(classTableMap, 15, 142, currentValue);
		currentValue += blockSize;

		allocate(classTableMap, 46, 151, currentValue);
		currentValue += wideBlockSize;

		allocate(classTableMap, 47, 152, currentValue);
		currentValue += wideBlockSize;

		allocateSegment(classTableMap, 84, 160, currentValue,
			Collections.nCopies(1, Integer.valueOf(50)));

		setEndAddress(currentValue + largeBlockSize);
	}
}
