package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;

/**
 * A program link that merges the values, references and children of added links into itself where possible.
 */
public class PlacementMerge extends ProgramLink {

	/**
	 * Set once a full merge has happened; after that added links only contribute their references.
	 */
	private boolean fullMerge = false;

	public PlacementMerge() {
		super();
	}

	public PlacementMerge(AdcRllProgram program) {
		super(program);
	}

	public void copyFrom(ProgramLink src) {
		super.copyFrom(src);
		// src must be a PlacementMerge, or the cast throws ClassCastException.
		fullMerge = ((PlacementMerge) src).fullMerge;
	}

	public final void addChild(ProgramLink child) {
		if (fullMerge) {
			// After a full merge, later children contribute only their references.
			collectReferences(child);
		} else if (child.isEmpty()) {
			// Full merge.
			fullMerge = true;
			// An empty child triggers the full merge. References from both links are kept, while
			// values and children are dropped.
			collectReferences(this);
			collectReferences(child);

			values.clear();
			children.clear();
		} else if (child instanceof PlacementMerge || child.values.size() + child.children.size() <= 1) {
			// A child with at most one value or child is flattened into this link instead of being
			// nested, and so is any PlacementMerge.
			values.putAll(child.values);
			addReferences(child.references);
			addAllChildren(child.children);
		} else {
			super.addChild(child);
		}
	}
}
