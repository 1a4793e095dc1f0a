package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable edit that keeps an I/O tag still referenced in the program when its module goes away:
 * the tag is cast to the row's plain data type (which gives it a new system id) and renamed to
 * the row's display name.
 */
public final class TagEditCommand extends TagHolder {
	private IoTagRemovalRow row;
	private AdcTag oldTag;

	public TagEditCommand(AdcTag tag, boolean refresh, IoTagRemovalRow row) {
		super(tag, refresh);
		this.row = row;
		// The state before the edit, put back by undo.
		this.oldTag = (AdcTag) tag.clone();
	}

	public final void redo() {
		AdcTag.applyDataType(tag, row.dataTypeCode);
		AdcTag.applyTagName(tag, row.displayName);
		super.redo();
	}

	public final void undo() {
		AdcTag.copyFrom(tag, oldTag);
		super.undo();
	}
}
