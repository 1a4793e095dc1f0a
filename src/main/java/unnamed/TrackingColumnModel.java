/*
 * Column model that keeps every added column in the inherited tableColumns list but reports only a
 * separate visible subset to the table. addColumn and removeColumn update both lists.
 * setVisibleRange rebuilds the subset from a contiguous index range, then refreshes the width
 * cache and notifies listeners.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public final class TrackingColumnModel extends DefaultTableColumnModel {
	public TrackingColumnModel() {
		// columns holds the visible subset, while tableColumns from DefaultTableColumnModel holds
		// all of them.
		this.columns = new Vector();
	}

	@Override
	public final void addColumn( final TableColumn column ) {
		this.columns.add( column );
		super.addColumn( column );
	}

	@Override
	public final void removeColumn( final TableColumn column ) {
		this.columns.remove( column );
		super.removeColumn( column );
	}

	public final int getAllColumnCount() {
		// Counts every column, including those outside the visible range.
		return this.tableColumns.size();
	}

	@Override
	public final int getColumnCount() {
		return this.columns.size();
	}

	@Override
	public final Enumeration getColumns() {
		// getColumns and getColumn index the visible subset, so index 0 is the column at leftCol.
		return this.columns.elements();
	}

	@Override
	public final TableColumn getColumn( final int index ) {
		return (TableColumn) this.columns.elementAt( index );
	}

	public final void setVisibleRange( final int leftCol, final int rightCol ) {
		this.columns.clear();
		// If either end is out of range, the visible list stays empty. For example, with 5
		// columns, (1,3) shows columns 1 to 3, but (1,5) shows none. A leftCol greater than
		// rightCol also shows none.
		if( leftCol < this.tableColumns.size() && rightCol < this.tableColumns.size() ) {
			for( int i = leftCol; i <= rightCol; i++ ) {
				this.tableColumns.get( i );
				this.columns.add( this.tableColumns.get( i ) );
			}
		}
		// Go ahead & refresh the width cache
		super.recalcWidthCache();
		// ...and notify the listeners
		fireColumnMarginChanged();
	}

	private Vector columns;
}
