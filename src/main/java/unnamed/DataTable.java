package unnamed;

import com.renlalio.apps.table.AdcJoinedCellsTableUI;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table of the tag, history and configuration panels. It paints joined cells (spans added with
 * addSpan) through AdcJoinedCellsTableUI, keeps some columns at a fixed width (setFrozenColumns),
 * can be made read-only, and sorts a RowTableModel by the clicked header when sortable.
 */
public class DataTable extends JTable {

	/** Width of the fixed columns; 0 sizes each to its header and cells. */
	public int columnWidth = 0;
	boolean joinEnabled = true;
	private boolean editable = true;
	private boolean sortable = false;
	private ArrayList spans = new ArrayList();
	private Set fixedColumns = new HashSet();

	public DataTable() {
		super(new RowTableModel());
		// Callers show a range of the columns through TrackingColumnModel.setVisibleRange.
		setColumnModel(new TrackingColumnModel());
		// JTable installs its UI before the fields above are set, so the joined-cells UI is
		// installed here.
		updateUI();
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (sortable && getModel() instanceof RowTableModel) {
					int column = columnAtPoint(e.getPoint());
					if (column >= 0) {
						((RowTableModel) getModel()).sortByColumn(convertColumnIndexToModel(column));
					}
				}
			}
		});
	}

	public void updateUI() {
		if (joinEnabled) {
			setUI(new AdcJoinedCellsTableUI());
		} else {
			super.updateUI();
		}
	}

	public final void setJoinEnabled(boolean flag) {
		joinEnabled = flag;
		updateUI();
	}

	public final void addSpan(Span span) {
		spans.add(span);
		repaint();
	}

	/**
	 * The span whose rows include the given row, or null.
	 */
	public final Span getSpanAtRow(int row) {
		for (Iterator it = spans.iterator(); it.hasNext();) {
			Span span = (Span) it.next();
			if (row >= span.start && row < span.start + span.end) {
				return span;
			}
		}
		return null;
	}

	/**
	 * The span that joins the given cell (columns up to span.mode of its rows), or null.
	 */
	public final Span getSpanAt(int row, int column) {
		Span span = getSpanAtRow(row);
		return (span != null && column <= span.mode) ? span : null;
	}

	/**
	 * A joined cell, asked for by its first row, covers all rows of its span.
	 */
	public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
		Rectangle rect = super.getCellRect(row, column, includeSpacing);
		Span span = (spans == null || spans.isEmpty()) ? null : getSpanAt(row, column);
		if (span != null && row == span.start) {
			int last = Math.min(span.start + span.end, getRowCount()) - 1;
			rect = rect.union(super.getCellRect(last, column, includeSpacing));
		}
		return rect;
	}

	public final void setEditable(boolean flag) {
		editable = flag;
	}

	public boolean isCellEditable(int row, int column) {
		return editable && super.isCellEditable(row, column);
	}

	public final void setSortable(boolean flag) {
		sortable = flag;
	}

	public final void setGridVisible(boolean flag) {
		setShowGrid(flag);
	}

	/**
	 * The columns (model indexes) of the first list keep a fixed width: columnWidth, or else the
	 * width of their header and cells. Those of the second list are resized with the table.
	 */
	public final void setFrozenColumns(ArrayList fixed, ArrayList flexible) {
		fixedColumns.addAll(fixed);
		fixedColumns.removeAll(flexible);
		for (int i = 0; i < getColumnCount(); i++) {
			TableColumn column = getColumnModel().getColumn(i);
			if (fixedColumns.contains(Integer.valueOf(column.getModelIndex()))) {
				int width = columnWidth > 0 ? columnWidth : fitWidth(i);
				column.setMinWidth(width);
				column.setMaxWidth(width);
				column.setPreferredWidth(width);
				column.setResizable(false);
			} else if (flexible.contains(Integer.valueOf(column.getModelIndex()))) {
				column.setMinWidth(15);
				column.setMaxWidth(Integer.MAX_VALUE);
				column.setResizable(true);
			}
		}
	}

	private int fitWidth(int viewColumn) {
		TableColumn column = getColumnModel().getColumn(viewColumn);
		TableCellRenderer header = column.getHeaderRenderer();
		if (header == null) {
			header = getTableHeader().getDefaultRenderer();
		}
		int width = header.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, viewColumn)
				.getPreferredSize().width;
		for (int row = 0; row < getRowCount(); row++) {
			Component cell = prepareRenderer(getCellRenderer(row, viewColumn), row, viewColumn);
			width = Math.max(width, cell.getPreferredSize().width);
		}
		return width + getIntercellSpacing().width + 4;
	}
}
