/*
 * Lays out the compiler's memory areas and resolves tags to addresses. The constructor builds the
 * bit and word areas at the given bases. It then places the double-word, real and system areas,
 * each starting from the previous area's size plus extra size rounded up to a multiple of 4.
 * Finally, it gathers retentive tags from the word and double-word areas into a sorted set and
 * checks their total against the compiler's retentive limit. The resolve methods map objects and
 * names to tags, getValueOf returns the first area address found, and getTagSize gives element
 * sizes.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.TreeSet;

public final class MemoryLayout {

	public AdcProject project = null;
	private AdcCompiler compiler = null;
	public MemoryMapLayout bitArea = null;
	public TagAddressMap wordArea = null;
	public TagMemoryLayout doubleWordArea = null;
	public ScanTagRegistry realArea = null;
	public ConstSymbolTable systemArea = null;
	/**
	 * Ordered by TagSortKey's own ordering; a key that compares equal to one already held is not
	 * added again.
	 */
	public TreeSet retentiveTags = new TreeSet();
	/**
	 * Word area size without its extra size, copied from the word area once it is built.
	 */
	public long wordAreaSize = 0L;

	public MemoryLayout(AdcCompiler compiler, long bitAreaBase, long wordAreaBase) {
		this.project = compiler.project;
		this.compiler = compiler;
		this.bitArea = new MemoryMapLayout(this.project, bitAreaBase);
		this.wordArea = new TagAddressMap(this.project, compiler, wordAreaBase);
		this.wordAreaSize = this.wordArea.size;
		// each following area starts at the next 4-byte boundary
		long l1 = (this.wordAreaSize + this.wordArea.extraSize + 3L) / 4L << 2;
		// Rounding example: size 10 plus extra 3 gives (13 + 3) / 4 << 2 = 16, while an exact 16
		// stays 16.
		this.doubleWordArea = new TagMemoryLayout(this.project, l1);
		long l2 = (this.doubleWordArea.size + this.doubleWordArea.extraSize + 3L) / 4L << 2;
		this.realArea = new ScanTagRegistry(compiler, l2);
		long l3 = (this.realArea.size + this.realArea.extraSize + 3L) / 4L << 2;
		this.systemArea = new ConstSymbolTable(compiler, l3);
		// Only the word and double-word areas are scanned for retentive tags.
		for (Alignment area : new Alignment[] { this.wordArea, this.doubleWordArea }) {
			Iterator iterator = area.tags.values().iterator();
			while (iterator.hasNext()) {
				AdcTag tag;
				Long address;
				if ((tag = (AdcTag) iterator.next()).isRetentiveMode()) {
					// A retentive tag with no address in its own area stops compilation with
					// UNDEFINED_TAG.
					if ((address = area.addressOf(tag)) == null) {
						throw new CompilerException("UNDEFINED_TAG", tag.getTagName());
					}
					// The area's stored index for this name becomes the key's index, which the
					// sizing loop below adds to the running total.
					Integer index = (Integer) area.indexes.get(area.findTag(tag.getTagName()));
					TagSortKey sortKey = new TagSortKey(tag, address.longValue(), index.intValue());
					this.retentiveTags.add(sortKey);
				}
			}
		}
		// Example: a key with index 2 that is not valid, then a valid key with index 4, gives i =
		// 2, then padding to 4, then 8.
		int i = 0;
		Iterator iterator = this.retentiveTags.iterator();
		while (iterator.hasNext()) {
			TagSortKey sortKey;
			// flagged keys start on a 4-byte boundary
			if (((sortKey = (TagSortKey) iterator.next()).valid) && (i % 4 > 0)) {
				i += 4 - i % 4;
			}
			i += sortKey.index;
		}
		// A total above the compiler's retentive area size aborts compilation, reporting both
		// numbers.
		if (i > this.compiler.getRetentiveAreaSize()) {
			throw new CompilerException("SIZE_ERR_RETENTIVE_TAGS", Integer.valueOf(i), Integer.valueOf(this.compiler.getRetentiveAreaSize()));
		}
	}

	/**
	 * Array tags are checked before other tags, so they are returned as they are and skip the name
	 * lookup in resolveTag. Strings resolve by name, and null or any other type throws.
	 */
	public final AdcAbstractTag resolveObject(Object object) {
		if (object == null) {
			throw new CompilerException("NULL_TAG");
		}
		if ((object instanceof AdcArrayTag)) {
			return (AdcArrayTag) object;
		}
		if ((object instanceof AdcAbstractTag)) {
			return resolveTag((AdcAbstractTag) object);
		}
		if ((object instanceof String)) {
			return resolveTagName((String) object);
		}
		throw new CompilerException("UNDEFINED_TAG", object.toString());
	}

	/**
	 * Local and constant tags come back unchanged, even before the null check. Any other tag is
	 * looked up again by its name, so the result is the tag the compiler finds.
	 */
	public final AdcAbstractTag resolveTag(AdcAbstractTag tag) {
		if (((tag instanceof AdcLocalTag)) || ((tag instanceof AdcConstTag))) {
			return tag;
		}
		if (tag == null) {
			throw new CompilerException("NULL_TAG");
		}
		return resolveTagName(tag.getTagName());
	}

	/**
	 * A name starting with = becomes a new constant tag. Any other name must be found by the
	 * compiler with a nonzero data type and a non-empty system id, or it throws UNDEFINED_TAG.
	 */
	private AdcAbstractTag resolveTagName(String name) {
		if ((name == null) || (name.equals(""))) {
			throw new CompilerException("NULL_TAG");
		}
		if (name.startsWith("=")) {
			return new AdcConstTag(name);
		}
		AdcTag tag;
		if (((tag = (AdcTag) this.compiler.findTag(name)) == null) || (tag.getDataType() == 0) || (tag.getSystemId().length() == 0)) {
			throw new CompilerException("UNDEFINED_TAG", name);
		}
		return tag;
	}

	/**
	 * A null operand yields address 0 instead of an error.
	 */
	public final long getOperandValue(AdcDataOperand operand) {
		if (operand == null) {
			return 0L;
		}
		return getValueOf(operand.getData());
	}

	public final long getValueOf(Object object) {
		// Areas are searched in this order, and the first one that knows the object supplies the
		// address.
		Alignment[] areas = { this.bitArea, this.wordArea, this.doubleWordArea, this.realArea, this.systemArea };
		for (int i = 0; i < areas.length; i++) {
			Long address;
			if ((address = areas[i].addressOf(object)) != null) {
				return address.longValue();
			}
		}
		// The error names a persistent symbol by getName and anything else by getTagName.
		String name = object instanceof AdcPersistSymTag ? ((AdcPersistSymTag) object).getName() : ((AdcAbstractTag) object).getTagName();
		throw new CompilerException("UNDEFINED_TAG", name);
	}

	/**
	 * Plain tags use their element size, and array tags recurse into the tag their reference
	 * holds. Constants use the element size for arrays and the data size otherwise. Any other kind
	 * gives 0.
	 */
	public final int getTagSize(AdcAbstractTag tag) {
		int i = 0;
		if ((tag instanceof AdcTag)) {
			i = ((AdcTag) tag).getElementSize();
		} else if ((tag instanceof AdcArrayTag)) {
			i = getTagSize((AdcAbstractTag) ((AdcArrayTag) tag).getArrayTagRef().getData());
		} else if ((tag instanceof AdcConstTag)) {
			AdcDataType constValue;
			if (((constValue = ((AdcConstTag) tag).getConstValue()) instanceof AdcArray)) {
				i = ((AdcArray) constValue).elementSize();
			} else {
				i = constValue.dataSize();
			}
		}
		return i;
	}
}
