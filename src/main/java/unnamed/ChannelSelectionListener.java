/*
 * Checks edits made to one channel column of a table model. When the owner table rejects the new
 * state of the edited row, it shows an error dialog and sets that cell back to true.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Listens for channel selection changes in the {@link BooleanColumnTable} model.
 */
final class ChannelSelectionListener implements TableModelListener {

	ChannelSelectionListener( final BooleanColumnTable owner, final int channelColumn, final EditableTable model ) {
		this.owner = owner;
		this.channelColumn = channelColumn;
		this.model = model;
	}

	@Override
	public final void tableChanged( final TableModelEvent event ) {
		// Events for any other column are ignored.
		if( event.getColumn() == this.channelColumn ) {
			// updateSelectAllState returns false when the change is not allowed. Only the first
			// row named by the event is checked.
			if( !this.owner.updateSelectAllState( this.model, event.getFirstRow(), this.channelColumn ) ) {
				JOptionPane.showMessageDialog( this.owner, "At least channel 1 must be selected", "Error", JOptionPane.ERROR_MESSAGE );
				// Select the channel again
				this.model.setValueAt( Boolean.TRUE, event.getFirstRow(), event.getColumn() );
			}
		}
	}

	private BooleanColumnTable owner;
	private int channelColumn;
	private EditableTable model;
}
