package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Hands out the project's symbol tags for a group of prefixes and numbers the new ones in the
 * gaps left by the existing ones. A symbol's address is the start of its prefix plus its number.
 */
public abstract class SymbolAllocator extends Alignment {

	protected AdcCompiler compiler;
	/** Prefix to the group of prefixes that share one number space. */
	protected HashMap namedGroups = new HashMap();
	/** Prefix to its start address (Long). */
	protected HashMap prefixNumbers = new HashMap();
	/** Prefix to the highest number plus size allowed (Integer). */
	protected HashMap sizeLimits = new HashMap();
	/** New symbols waiting for a number, with the object they stand for. */
	protected HashMap sizes = new HashMap();

	public SymbolAllocator(AdcCompiler compiler, long start) {
		super(compiler.project);
		this.compiler = compiler;
		setStartAddress(start);
		setEndAddress(start);
	}

	public abstract int computeTypeMask(AdcPersistSymTag symbol);

	public abstract void prepare();

	/** Called when a symbol's initial value changed; here the prefix does not depend on it. */
	public void onTagReleased(AdcPersistSymTag symbol) {
	}

	/**
	 * Returns the project's symbol tag of that name when it belongs to this allocator, else a new
	 * symbol with no prefix. Either way the symbol is marked used.
	 */
	public final AdcPersistSymTag getSymbolTag(String name) {
		AdcPersistSymTag tag = null;
		if (name != null && name.indexOf('-') > 0) {
			tag = project.getSymbolTagByName(name);
		}
		if (tag == null || !namedGroups.containsKey(tag.getPrefix())) {
			tag = new AdcPersistSymTag();
			tag.setNew(true);
		}
		tag.setUsed(true);
		return tag;
	}

	/** The free number ranges ({start, length}, -1 for open) of each prefix's group. */
	protected final HashMap buildSizeMap() {
		HashMap gapsByGroup = new HashMap();
		HashMap result = new HashMap();
		for (Iterator i = namedGroups.keySet().iterator(); i.hasNext(); ) {
			String prefix = (String) i.next();
			String[] group = (String[]) namedGroups.get(prefix);
			Vector gaps = (Vector) gapsByGroup.get(group);
			if (gaps == null) {
				gaps = project.getSymTagNumGaps(group);
				gapsByGroup.put(group, gaps);
			}
			result.put(prefix, gaps);
		}
		return result;
	}

	/**
	 * Takes a number for size bytes from the first gap that holds them, aligned to 4 when asked.
	 * Throws SIZE_ERR_TAGS past the prefix's size limit.
	 */
	protected final int allocateFromGaps(String prefix, int size, HashMap freeBlocks, boolean align) {
		Vector gaps = (Vector) freeBlocks.get(prefix);
		for (int i = 0; i < gaps.size(); i++) {
			int[] gap = (int[]) gaps.get(i);
			int start = align ? (gap[0] + 3) / 4 * 4 : gap[0];
			int pad = start - gap[0];
			if (gap[1] >= 0 && gap[1] - pad < size) {
				continue;
			}
			Integer limit = (Integer) sizeLimits.get(prefix);
			if (limit != null && start + size > limit.intValue()) {
				throw new CompilerException("SIZE_ERR_TAGS", prefix, limit);
			}
			if (pad > 0) {
				gaps.insertElementAt(new int[] { gap[0], pad }, i);
			}
			gap[0] = start + size;
			if (gap[1] >= 0) {
				gap[1] -= pad + size;
				if (gap[1] == 0) {
					gaps.remove(gap);
				}
			}
			return start;
		}
		throw new CompilerException("SIZE_ERR_TAGS", prefix, sizeLimits.get(prefix));
	}

	/** Prints the project's symbols of each prefix with their addresses. */
	protected final void printSymbols(String[] prefixes) {
		for (int i = 0; i < prefixes.length; i++) {
			System.out.println("------ " + prefixes[i] + " ------");
			for (Iterator j = project.getSymbolTagsByPrefix(prefixes[i]).iterator(); j.hasNext(); ) {
				AdcPersistSymTag symbol = (AdcPersistSymTag) j.next();
				System.out.println(symbol.getName() + "," + symbol.getDataSize() + "," + addressOf(symbol));
			}
		}
	}

	/** A symbol of this allocator is placed at its prefix's start plus its number. */
	@Override
	public Long addressOf(Object key) {
		// A constant named after a symbol (a force entry's flag or value) is at its symbol.
		if (key instanceof AdcConstTag && ((AdcConstTag) key).getTagName() != null
				&& ((AdcConstTag) key).getTagName().indexOf('-') > 0
				&& project.getSymbolTagByName(((AdcConstTag) key).getTagName()) != null) {
			key = project.getSymbolTagByName(((AdcConstTag) key).getTagName());
		}
		if (key instanceof AdcPersistSymTag) {
			Long start = (Long) prefixNumbers.get(((AdcPersistSymTag) key).getPrefix());
			return start == null ? null : Long.valueOf(start.longValue() + ((AdcPersistSymTag) key).getNumber());
		}
		return super.addressOf(key);
	}
}
