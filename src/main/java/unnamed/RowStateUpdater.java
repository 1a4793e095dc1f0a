package unnamed;

import java.util.Vector;

/**
 * Custom listener that updates the rows of the edited column when the
 * state of a control changes: the first row is set to 1, the minimum row
 * is reset to 0 for state 2 and the maximum row is set to 8 for state 1.
 */
final class RowStateUpdater implements CallbackListener {
	/**
	 * The controller that has field on it to update
	 */
	private ConfigDialogBase controller;

	/**
	 * Creates a new listener
	 * @param controller
	 */
	RowStateUpdater(final ConfigDialogBase controller) {
		this.controller = controller;
	}

	@Override
	public void handle(final ValueControl source) {  
		// The control value must be an Integer, otherwise this throws ClassCastException.
		final int state = ((Integer) source.getValue()).intValue();
		// get the table and its model so we can poke in the values
		final EditableTable table = controller.createTable();
		final SerialPortTableModel model = (SerialPortTableModel) table.getModel();
		final Vector outer = model.getDataVector();
		// getEditingColumn is -1 when no cell is being edited, and Vector.get(-1) throws, so this
		// only works during an edit.
		final int column = table.getEditingColumn();
		// the state will determine how we go about updating the fields
		ValueControl vc = (ValueControl) ((Vector) outer.get(controller.getLabelColumnCount())).get(column);
		vc.setValue(Integer.valueOf(1));
		// the minimum value will be determined based on the state of the control
		final int index = controller.getMinColumnCount();
		vc = (ValueControl) ((Vector) outer.get(index)).get(column);
		// For other states the current value is written back unchanged.
		vc.setValue((state == 2) ? Integer.valueOf(0) : vc.getValue());
		model.fireTableCellUpdated(index, column);
		// the maximum value will be determined based on the state of the control
		final int maxidx = controller.getMaxColumnCount();
		vc = (ValueControl) ((Vector) outer.get(maxidx)).get(column);
		vc.setValue((state == 1) ? Integer.valueOf(8) : vc.getValue());
		model.fireTableCellUpdated(maxidx, column);
	}
}
