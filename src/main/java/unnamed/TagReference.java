package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Leaf of a search result tree: one place in the project (ladder instruction, data view row,
 * logger bit, histogram tag) that refers to the searched tag. refresh places the leaf under its
 * source node through a path of label nodes; apply shows the place; validateTag checks and
 * matches performs the replacement of the referenced tag by another one.
 */
abstract class TagReference extends TagTreeNode implements Comparable {

	/** The tag reference text that was searched for. */
	String text;
	/** Root node of the search that found this reference. */
	LabelElement source;

	TagReference(String text, LabelElement source) {
		this.text = text;
		this.source = source;
		setAllowsChildren(false);
	}

	/** Places this leaf in the result tree (see insertPath). */
	abstract void refresh();

	/** Text of this leaf in the result tree. */
	public abstract String getDisplayText();

	/** Shows the place of the reference in its editor or window. */
	public abstract void apply();

	/**
	 * @return why the given tag cannot replace the referenced one, or null when it can
	 */
	public abstract String validateTag(AdcAbstractTag tag);

	public String toString() {
		return getDisplayText();
	}

	/**
	 * Puts this leaf below the source node, under the label nodes of the path (created where
	 * missing and kept in label order), among its siblings in compareTo order, with the given
	 * state; the nodes above are brought up to date.
	 */
	final void insertPath(ChannelStatus status, String... labels) {
		LabelElement node = source;
		for (int i = 0; i < labels.length; i++) {
			node = childLabel(node, labels[i]);
		}
		removeFromParent();
		int index = 0;
		while (index < node.getChildCount() && node.getChildAt(index) instanceof TagReference
				&& ((TagReference) node.getChildAt(index)).getClass() == getClass()
				&& ((Comparable) node.getChildAt(index)).compareTo(this) <= 0) {
			index++;
		}
		node.insert(this, index);
		state = status;
		// The label nodes and the root above take their state from their leaves.
		updateParentState();
	}

	private static LabelElement childLabel(LabelElement parent, String label) {
		int index = 0;
		for (; index < parent.getChildCount(); index++) {
			Object child = parent.getChildAt(index);
			if (child instanceof LabelElement) {
				int c = child.toString().compareTo(label);
				if (c == 0) {
					return (LabelElement) child;
				}
				if (c > 0) {
					break;
				}
			}
		}
		return new LabelElement(label, parent, index);
	}

	/**
	 * Compares the values pairwise (first with second, third with fourth, ...) and returns the
	 * first result that is not 0.
	 */
	static int compareAll(Comparable[] pairs) {
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			int c = pairs[i].compareTo(pairs[i + 1]);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * @return why replacement cannot take the place of current (a data type that does not fit),
	 *         or null when it can
	 */
	static String validateReplacement(AdcAbstractTag current, AdcAbstractTag replacement) {
		if (current == null || replacement == null) {
			return "No tag to replace";
		}
		if (!TagUtils.isCompatibleTags(current, replacement)) {
			return "The data type of " + replacement.getTagName() + " does not fit the place of "
					+ current.getTagName();
		}
		return null;
	}

	/**
	 * validateReplacement for the tag that the reference text names.
	 */
	static String validateReplacementText(String reference, AdcAbstractTag replacement) {
		return validateReplacement((AdcAbstractTag) TagUtils.resolveTagRef(reference, false)[0], replacement);
	}

	/**
	 * The reference text with its tag name replaced by the name of the given tag; an element
	 * index such as "(2,3)" is kept.
	 */
	static String substituteText(String reference, AdcAbstractTag replacement) {
		int index = reference.indexOf('(');
		return replacement.getTagName() + (index >= 0 ? reference.substring(index) : "");
	}
}
