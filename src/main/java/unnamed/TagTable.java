/*
 * Single-selection Swing table over a TagTableModel built from a TableContext. It keeps a
 * select-all checkbox state in step with whether every row is selected. The constructor installs
 * renderers, a checkbox editor, column widths, a header listener and a row sorter. tableChanged
 * refreshes the checkbox state and repaints the header after the relevant model events.
 * valueChanged clears the context's search results and starts a TagRefreshThread for the newly
 * selected row under a wait cursor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class TagTable extends JTable implements ListSelectionListener
{
	StyledCheckBox selectAllBox = new StyledCheckBox(IconStyle.crossStyle, Color.red);

	final TableContext tagModel;

	public final void tableChanged( TableModelEvent evt )
	{
		super.tableChanged( evt );
		// Edits to the checkbox column and added, removed or reloaded rows can change the select-all state.
		if( (evt.getType() != TableModelEvent.UPDATE) || (evt.getColumn() == 4)
			|| ((evt.getColumn() == TableModelEvent.ALL_COLUMNS) && (evt.getFirstRow() != TableModelEvent.HEADER_ROW)) )
		{
			// Recomputes the state from all rows instead of tracking single changes, so inserts,
			// deletes and reloads are all covered.
			selectAllBox.setSelected( TagTableModel.allRowsSelected((TagTableModel)getModel()) );
			tableHeader.repaint();
		}
	}

	public final void valueChanged(ListSelectionEvent listSelectionEvent)
	{
		super.valueChanged( listSelectionEvent );
		// Acts only once the selection settles, so dragging across rows doesn't start a thread for
		// each row passed over.
		if( !listSelectionEvent.getValueIsAdjusting() )
		{
			TagTable table = this;
			int iRowIndex = getSelectedRow();

			table.tagModel.searchPanel.clearResults();

			// -1 means nothing is selected; the search results are cleared in that case too.
			if( iRowIndex >= 0 )
			{
				table.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
				new TagRefreshThread( table, iRowIndex ).start();
			}
		}
	}

	TagTable( TableContext model )
	{
		super();

		this.tagModel = model;
		// Setting the model creates the default columns from it, and the width code below reads
		// those columns.
		this.setModel( new TagTableModel( model ) );

		this.tableHeader.setReorderingAllowed( false );
		this.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

		// render checkboxes as text, grey text, and colored crossed out
		this.setDefaultRenderer( String.class, new GrayedTableCellRenderer( this, model ) );
		this.setDefaultRenderer( Boolean.class, new BooleanCellRenderer( this, model ) );

		// editor is just a checkbox
		DefaultCellEditor cellEditor = new DefaultCellEditor( new StyledCheckBox(
			IconStyle.crossStyle, Color.red, 0, 0 ) );
		this.setDefaultEditor( Boolean.class, cellEditor );

		// Now distribute the total width over the columns
		int iColumnWidth = 0;
		java.util.List list = Collections.list( this.getColumnModel().getColumns() );

		for( Iterator iterator = list.iterator(); iterator.hasNext(); )
		{
			TableColumn column = (TableColumn) iterator.next();
			iColumnWidth += column.getPreferredWidth();
		}

		TableColumnModel tcm = this.getColumnModel();
		// The total preferred width is split into eighteenths: 4, 4, 3, 5 and 2 units. For a total
		// of 375 the unit is 20, giving 80, 80, 60, 100 and 40; shifting left by 2 multiplies by
		// 4, and by 1 multiplies by 2.
		tcm.getColumn( 0 ).setPreferredWidth( ((iColumnWidth / 18) << 2)  );
		tcm.getColumn( 1 ).setPreferredWidth( ((iColumnWidth / 18) << 2)  );
		tcm.getColumn( 2 ).setPreferredWidth( ((iColumnWidth / 18) * 3)  );
		tcm.getColumn( 3 ).setPreferredWidth( ((iColumnWidth / 18) * 5)  );
		tcm.getColumn( 4 ).setPreferredWidth( ((iColumnWidth / 18) << 1) );
		this.getColumnModel().getColumn( 4 ).setHeaderRenderer( new HeaderIconRenderer( this, model ) );

		this.tableHeader.addMouseListener( new SelectAllHeaderListener( this, model ) );

		// sort every column with the same comparator
		NaturalOrderComparator nc = new NaturalOrderComparator();
		// The same comparator instance is passed four times.
		this.setRowSorter(new ComparatorRowSorter( (TagTableModel)this.getModel(), nc,nc,nc,nc ));
	}

}
