/*
 * Builds the right-click popup for a tag type table. The owner panel supplies the selection count,
 * refresh and data type used for focusing a cell, and the tableHolder panel supplies the table and
 * type used for the menu items. Presses that are popup triggers are deferred to mouseReleased, so
 * both platform conventions share one path. The popup offers cut, copy, paste, an optional Modbus
 * address item and delete.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

final class TablePopupListener extends MouseAdapter
{
	private TagTypeEditorPanel tableHolder;
	private TagTypeEditorPanel owner;
	
	public TablePopupListener(TagTypeEditorPanel owner, TagTypeEditorPanel tableHolder)
	{
		super();
		this.owner = owner;
		this.tableHolder = tableHolder;
	}

	@Override
	public final void mousePressed(final MouseEvent e)
	{
		// On X11 the press is the popup trigger.
		if (e.isPopupTrigger())
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Runs on the event thread after the press finishes. The press event is
					// reused, so its isPopupTrigger is true and the popup gets built.
					mouseReleased(e);
				}
			});
	}

	@Override
	public final void mouseReleased(MouseEvent e)
	{
		// The popup is only built when the event is the platform's popup trigger.
		if(e.isPopupTrigger())
		{
			// A multi-row selection asks the owner for a deferred refresh before the menu is
			// built.
			if(this.owner.table.getSelectedRowCount() > 1)
			{
				this.owner.refreshLater();
			}

			JPopupMenu popup = new JPopupMenu();
			JTable table = this.tableHolder.getTable();
			int row = table.rowAtPoint(e.getPoint());
			int col;
			int lastRow = table.getSelectedRow();
			boolean changed = lastRow != row;
			boolean singleRow = table.getSelectedRowCount() < 2;
			// A click on a row other than the selected one, with at most one row selected and a
			// JTable source, ends any open edit, selects the clicked row and starts editing at the
			// column one past the system id column.
			if(changed && singleRow && (e.getComponent() instanceof JTable))
			{
				if(table.isEditing())
				{
					table.getCellEditor().stopCellEditing();
				}
				row = table.rowAtPoint(e.getPoint());
				table.setRowSelectionInterval(row, row);
				col = 1 + TagTypeEditorPanel.getSystemIdColumn(this.owner.dataType);
				table.setColumnSelectionInterval(col, col);
				table.editCellAt(row, col);
			}
			// Cut, copy, paste and delete items appear only when their getInstance call
			// returns an action.
			KeyBoundCutAction ca1 = KeyBoundCutAction.getInstance();
			if(ca1 != null)
			{
				JMenuItem mi1 = new JMenuItem(ca1);
				mi1.setIcon(null);
				popup.add(mi1);
			}
			KeyBoundCopyAction ca2 = KeyBoundCopyAction.getInstance();
			if(ca2 != null)
			{
				JMenuItem mi2 = new JMenuItem(ca2);
				mi2.setIcon(null);
				popup.add(mi2);
			}
			EditMenuPasteAction ca3 = EditMenuPasteAction.getInstance();
			if(ca3 != null)
			{
				final JMenuItem mi3;
				popup.add((mi3 = new JMenuItem(ca3)));
				mi3.setIcon(null);
			}
			// The Modbus address item appears only when the data type's category maps to more than
			// one type code.
			int[] codes = TagUtils.getTypeCodesForGroup(AdcTagDefine.GetCategory(this.tableHolder.getDataType()));
			if((codes != null) && (codes.length > 1))
			{
				popup.addSeparator();
				JMenuItem mi = new JMenuItem(new AssignModbusAddressAction(this.tableHolder, this.tableHolder.getTable()));
				popup.add(mi);
				// The item is shown but disabled for IO types, module status bit types and data
				// type 14.
				if(	(TagUtils.isIoType(this.tableHolder.getDataType())) ||
					(TagUtils.isModStatBitsType(this.tableHolder.getDataType())) ||
					(this.tableHolder.getDataType() == 14))
				{
					mi.setEnabled(false);
				}
			}
			// This separator is added even when no delete action is available.
			popup.addSeparator();
			FocusedDeleteAction ca4 = FocusedDeleteAction.getInstance();
			if(ca4 != null)
			{
				JMenuItem mi4 = new JMenuItem(ca4);
				mi4.setIcon(null);
				popup.add(mi4);
			}
			// Shows the popup at the click point, relative to the component that received the
			// event.
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
