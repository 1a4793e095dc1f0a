package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Undoable replacement of the tag in one data logger slot (the event bit or a logged tag) found
 * by a tag search.
 */
final class LoggerTagEdit extends UndoableProjectEdit {

	private LoggerBitEntry owner;
	private AdcAbstractTag oldTag;
	private AdcAbstractTag newTag;

	LoggerTagEdit(LoggerBitEntry owner, AdcAbstractTag tag) {
		this.owner = owner;
		this.newTag = tag;
		// The old tag is read here, so the edit must be built before the change is applied.
		this.oldTag = owner.eventBit ? loggerData().getEventBitTag()
			: (AdcAbstractTag) loggerData().getTags().get(index());
	}

	private AdcPlcLoggerData loggerData() {
		return project.getLoggerData();
	}

	// same slot layout as LoggerBitEntry.validateTag
	private int index() {
		return (owner.row << 1) + owner.column;
	}

	private void setTag(AdcAbstractTag tag) {
		if (owner.eventBit) {
			loggerData().setEventBitTag(tag);
		} else {
			loggerData().getTags().set(index(), tag);
		}
		ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(8));
	}

	@Override
	public final boolean isSignificant() {
		return oldTag != newTag;
	}

	@Override
	public final void undo() {
		setTag(oldTag);
		super.undo();
	}

	@Override
	public final void redo() {
		setTag(newTag);
		super.redo();
	}
}
