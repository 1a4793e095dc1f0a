package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.tag.AdcAbstractTag;

// represents single data-logger bit enable
final public class LoggerBitEntry extends TagReference
{
	boolean eventBit;
	int row, column;

	// constructor
	LoggerBitEntry(String prefix, LabelElement parent)
	{
		// This constructor marks the event-bit entry, where row and column stay 0 and are not
		// used.
		super(prefix, parent); eventBit = true;
	}

	// alternate constructor
	LoggerBitEntry(String prefix, int inx, LabelElement parent)
	{
		super(prefix, parent); eventBit = false;
		// The index is split into two columns. For example, inx 5 gives row 2, column 1, shown as
		// "Row 3, Column 2".
		row = inx / 2; column = inx % 2;
	}

	// no index display
	@Override
	final void refresh()  { insertPath(ChannelStatus.none, new String[0]); }
	// descriptive text property
	@Override
	public final String getDisplayText()
	{
		if(eventBit) return "Event Bit";
		return ("Row " + (row + 1) + ", Column " + (column + 1));
	}

	// updates data-logger frame
	@Override
	public final void apply()
	{
		// refreshes all columns at an index
		DataLoggerFrame frame = (DataLoggerFrame)
			DataLoggerFrame.getInstance();
		frame.showAndActivate();

		// The event bit is passed as the range -1, -1.
		if(eventBit) frame.refreshRange(-1, -1);
		else frame.refreshRange(row, column);
	}

	// validates a referenced tag
	@Override
	public final String validateTag(AdcAbstractTag tag)
	{
		// check current logger enable entry
		AdcPlcLoggerData data = ProjectState.getProject().getLoggerData();
		if(eventBit)
			return validateReplacement(data.getEventBitTag(), tag);

		// This is the inverse of the constructor split, so row 2, column 1 gives index 5.
		int inx = (row << 1) + column;
		return validateReplacement((AdcAbstractTag)
			data.getTags().get(inx), tag);
	}

	// assigns a replacement tag
	@Override
	public final boolean matches(AdcAbstractTag tag)
	{
		// create editing operation object
		ProjectUndoBase edit =
			new LoggerTagEdit(this, tag);
		// Only a significant edit is applied and posted. Otherwise nothing changes and false is
		// returned.
		boolean succeeded = edit.isSignificant();

		// edit tag and post to queue
		if(succeeded)
		{
			// The edit is applied before it is posted, so the undo queue holds an edit that
			// already took effect.
			edit.apply(); // lower level modification
			UndoRedoManager.postEdit(edit);	// high level
		}

		return succeeded;
	}

	// reference comparison method
	@Override
	public final int compareTo(Object object)
	{
		LoggerBitEntry other = (LoggerBitEntry) object;
		// Pairs are compared in order: event bit, then row, then column, each as this value
		// against the other's.
		return compareAll(new Comparable[]
			{ eventBit, other.eventBit, row, other.row, column, other.column });
	}
}
