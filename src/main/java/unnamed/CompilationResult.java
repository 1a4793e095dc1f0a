/*
 * Holds the outcome of compiling a ladder program: status code and message, the rung and line a
 * message refers to, memory layout objects, and lookup maps between task keys and addresses.
 * findByAddress, resolveAddresses and collectAddresses depend on setMaps, which installs the maps
 * and builds the sorted key lists that the binary searches use. resolveAddresses walks a chain of
 * task keys, mapping each address back to its owning key through findByAddress and expanding keys
 * with a negative rung number recursively.
 */
package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Result of compiling an AdcRllProgram.
 */
public final class CompilationResult
{
	/**
	 * Starts at 1 until a compiler assigns it; toString reports it as rc.
	 */
	public int resultCode = 1;

	public int firstRung = -1;

	public int lastRung = -1;

	public AdcRllProgram program = null;

	// The name of the program that was compiled.
	public String programName = "<ALL>";

	// Status message.
	public String message = "";

	// Rung and line the result refers to.
	public int rungId = -1;

	public int lineId = -1;

	// Program file name; never assigned.
	private String fileName = null;

	public MemoryLayout encoder;

	public MemoryMapLayout ladder;

	public TagAddressMap layout;

	public TagMemoryLayout buildInfo;

	public ScanTagRegistry debugInfo;

	public int offset;

	public int baseOffset;

	public int extraSize;

	public SortedSet sortedKeys;

	public Vector entries;

	// The TaskKey-to-index map.
	private TreeMap addressIndex = new TreeMap();

	// The ordered address-to-TaskKey lookup map.
	private TreeMap addressTargets = new TreeMap();

	// An ordered ArrayList of keys for addressTargets map.
	private ArrayList sortedOffsets = new ArrayList();

	// The TaskKey-to-address-list map.
	private TreeMap addressLists = new TreeMap();

	// An ordered ArrayList of keys for addressIndex map.
	private ArrayList sortedAddresses = new ArrayList();

	/**
	 * Default constructor. Creates an empty CompilationResult.
	 */
	public CompilationResult()
	{
	}

	/**
	 * Constructor. Creates a CompilationResult with the specified status message.
	 *
	 * @param msg
	 *            The status message of the CompilationResult.
	 */
	public CompilationResult(String msg)
	{
		this.message = msg;
	}

	/**
	 * Builds a one-based label and appends the sub-rung only when it is non-zero, e.g. rung number
	 * 4 with sub-rung 2 gives "5.2" and with sub-rung 0 gives "5". Returns null when program has
	 * no rung for rungId; program must be set first.
	 */
	public final String getRungLabel()
	{
		Rung rung;
		if ((rung = program.getRung(rungId)) == null)
		{
			return null;
		}

		int number = rung.getRungNumber() + 1;
		int subNumber = rung.getSubRungNumber();
		String subString = subNumber == 0 ? "" : "." + subNumber;
		return number + subString + "";
	}

	public final String getLineNumberText()
	{
		// Two line ids share each displayed line: lineId 5 gives 5 / 2 = 2, shown as "3".
		int i = lineId / 2;
		return String.valueOf(i + 1);
	}

	public final int getStartAddress(int sectionId)
	{
		return layout.getStartAddress(sectionId);
	}

	public final int getEndAddress(int sectionId)
	{
		return layout.getTotalSize(sectionId);
	}

	public final int getTotalSize()
	{
		// Sums the layout size, this result's offset, the layout's extra block size and its tag
		// block count, then narrows the total to int.
		return (int) (layout.size + offset + layout.getExtraBlockSize() + layout.getTagBlockCount());
	}

	public final long getHash(Object key)
	{
		// The mask keeps only the low 28 bits of the encoder's value.
		return encoder.getValueOf(key) & 0xFFFFFFFL;
	}

	/**
	 * Keys are appended in TreeMap ascending order, which the binary searches require; the lists
	 * are only appended to, so each call adds to what earlier calls left.
	 */
	public final void setMaps(TreeMap addressIndex, TreeMap addressTargets, TreeMap addressLists)
	{
		this.addressIndex = addressIndex;
		this.addressTargets = addressTargets;
		this.addressLists = addressLists;
		for (Iterator<?> iterator = addressTargets.keySet().iterator(); iterator.hasNext();)
		{
			sortedOffsets.add(iterator.next());
		}

		for (Iterator<?> iterator1 = addressIndex.keySet().iterator(); iterator1.hasNext();)
		{
			sortedAddresses.add(iterator1.next());
		}
	}

	public final int getIndexOf(TaskKey taskKey)
	{
		Integer integer;
		// A key with no entry in the index map gives -1.
		if ((integer = (Integer) addressIndex.get(taskKey)) == null)
		{
			return -1;
		}
		else
		{
			return integer.intValue();
		}
	}

	/**
	 * Finds the address list of tasks[index], or of the nearest key after it, then maps each
	 * address to its owning key. Addresses owned by a negative-rung key are expanded, through the
	 * next task in the chain or, when the chain ends or the next slot is null, fully via
	 * collectAddresses. Other addresses are kept by the first task in full, by later tasks only
	 * for the list's first entry.
	 */
	public int[] resolveAddresses(TaskKey[] tasks, int index)
	{
		ArrayList addressList = new ArrayList();
		int addressIndex = Collections.binarySearch(sortedAddresses, tasks[index]);
		if (addressIndex < 0)
		{
			// A miss returns -(insertion point) - 1, e.g. -3 becomes 2, the first key above the
			// sought one; an insertion point past the end falls back to the last key.
			addressIndex = -addressIndex - 1;
			if (addressIndex == sortedAddresses.size())
			{
				addressIndex--;
			}
		}
		TaskKey taskKey = (TaskKey) sortedAddresses.get(addressIndex);
		ArrayList list = (ArrayList) addressLists.get(taskKey);
		int count = list.size();
		for (int i = 0; i < count; i++)
		{
			Integer int1 = (Integer) list.get(i);
			TaskKey tKey = findByAddress(int1.intValue());
			if (tKey.rungNumber < 0)
			{
				int nextIndex = index + 1;
				int addresses[] = tasks.length == nextIndex || tasks[nextIndex] == null ? collectAddresses(tKey)
						: resolveAddresses(tasks, nextIndex);
				for (int k = 0; k < addresses.length; k++)
				{
					addressList.add(new Integer(addresses[k]));
				}

			}
			else if (index == 0 || i == 0)
			{
				addressList.add(int1);
			}
		}

		count = addressList.size();
		int result[] = new int[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = ((Integer) addressList.get(i)).intValue();
		}

		return result;
	}

	/**
	 * Flattens a key's address list, replacing each address owned by a negative-rung key with that
	 * key's own flattened list, recursively; rung-owned addresses are kept as they are.
	 */
	private int[] collectAddresses(TaskKey taskKey)
	{
		ArrayList array = new ArrayList();
		ArrayList list = (ArrayList) addressLists.get(taskKey);
		for (Iterator<?> iterator = list.iterator(); iterator.hasNext();)
		{
			Integer int1 = (Integer) iterator.next();
			TaskKey tKey = findByAddress(int1.intValue());
			if (tKey.rungNumber < 0)
			{
				int addresses[] = collectAddresses(tKey);
				for (int i = 0; i < addresses.length; i++)
				{
					array.add(new Integer(addresses[i]));
				}

			}
			else
			{
				array.add(int1);
			}
		}

		int count = array.size();
		int result[] = new int[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = ((Integer) array.get(i)).intValue();
		}

		return result;
	}

	/**
	 * Returns the key registered at the greatest offset not above the given one, or the first key
	 * when the offset is below all of them; an offset of zero or less, or no offsets yet, gives
	 * null.
	 */
	public final TaskKey findByAddress(int offset)
	{
		if (offset <= 0 || sortedOffsets.size() == 0)
			return null;
		Integer key = new Integer(offset);
		int index = Collections.binarySearch(sortedOffsets, key);
		if (index < 0)
			if (index == -1)
			{
				index = 0;
			}
			else
			{
				// For a miss at insertion point p the search returns -p-1, so -index-2 is p-1, the
				// preceding offset: with offsets [10, 20, 30] and 25, the search gives -3 and
				// index becomes 1, offset 20.
				index = -index - 2;
			}
		key = (Integer) sortedOffsets.get(index);
		return (TaskKey) addressTargets.get(key);
	}

	@Override
	public final String toString()
	{
		StringBuffer buff = new StringBuffer();
		buff.append("AdcCompilationResult::");
		buff.append("rc=");
		buff.append(resultCode);
		buff.append(", progName=");
		buff.append(programName);
		buff.append(", message=");
		buff.append(message);
		buff.append(", progFileName=");
		buff.append(fileName);
		return buff.toString();
	}
}
