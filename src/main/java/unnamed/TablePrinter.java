/*
 * Prints a JTable across as many pages as its width and height need. paintPage, or getFitScale,
 * measures each column from its cell and header text and clamps it to maxWidths and the scale
 * factor. It then splits the columns into width ranges and the rows into height bands, and pairs
 * every band with every column range to form the page list. print draws one entry of that list,
 * offset by pageOffset, with optional centered header and footer lines. Text in fixed columns may
 * span several rows; its height carries over until a splittable row absorbs it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public final class TablePrinter implements PageRenderer {
	private PageFormat pageFormat;
	/**
	 * Multiplies every clamped column width during layout; 1.0 leaves the widths unchanged.
	 */
	double scale;
	private JTable table;
	String header;
	String footer;
	/**
	 * Page index of this table's first page in the print job; print subtracts it to find the local
	 * page.
	 */
	int pageOffset;
	/**
	 * Zero means no layout yet; paintPage lays out only while it is zero.
	 */
	private int pageCount;
	private int fontSize;
	private int[] columnWidths;
	private int headerHeight;
	/**
	 * CellRange entries in print order: for each row band, one per column range.
	 */
	private ArrayList pages;
	private Font font;
	private FontMetrics metrics;
	/**
	 * Upper bound per column index; it needs at least as many entries as the table has columns.
	 */
	private Integer[] maxWidths;
	private Set nonFixedColumns;
	private Set fixedColumns;

	/**
	 * Columns not named in fixedColumnIndexes, counted up to maxWidths.length, become non-fixed.
	 * Both sets hold Integer indexes.
	 */
	public TablePrinter(JTable table, Integer[] maxWidths, Integer[] fixedColumnIndexes, PrintDisplaySettings printSettings) {
		this.pageFormat = printSettings._pageFormat;
		this.table = table;
		this.fontSize = 10;
		this.font = new Font("Helvetica", Font.PLAIN, this.fontSize);
		this.pages = new ArrayList();
		this.maxWidths = maxWidths;
		this.fixedColumns = new HashSet();
		if(fixedColumnIndexes != null) {
			this.fixedColumns.addAll(Arrays.asList(fixedColumnIndexes));
		}

		this.nonFixedColumns = new HashSet();

		for(int column = 0; column < maxWidths.length; ++column) {
			if(!this.fixedColumns.contains(Integer.valueOf(column))) {
				this.nonFixedColumns.add(Integer.valueOf(column));
			}
		}

	}

	public final void setPageIndex(int pageOffset) {
		this.pageOffset = pageOffset;
	}

	/**
	 * Lays out the columns, then clears pageCount so the next paintPage lays out again with the
	 * scale then set. The result is the imageable width over the summed widths; for example,
	 * widths 100, 200 and 300 on a 450-point width give 0.75.
	 */
	public final double getFitScale(Graphics2D graphics) {
		this.paintPage(graphics, 1.0D);
		this.pageCount = 0;
		int totalWidth = 0;
		int[] widths;
		int count = (widths = this.columnWidths).length;

		for(int index = 0; index < count; ++index) {
			totalWidth += widths[index];
		}

		return this.pageFormat.getImageableWidth() / (double)totalWidth;
	}

	/**
	 * scaleFactor is not read; layout uses the scale field. Row height is the imageable height
	 * minus one font line for each nonempty header and footer, and Dimension.setSize rounds
	 * fractional sizes up.
	 */
	public final int paintPage(Graphics2D graphics, double scaleFactor) {
		if(this.pageCount == 0) {
			Dimension area = new Dimension();
			double availableHeight = this.pageFormat.getImageableHeight();
			int lineHeight = graphics.getFontMetrics(this.font).getHeight();
			if(this.footer != null && this.footer.length() > 0) {
				availableHeight -= (double)lineHeight;
			}

			if(this.header != null && this.header.length() > 0) {
				availableHeight -= (double)lineHeight;
			}

			area.setSize(this.pageFormat.getImageableWidth(), availableHeight);
			this.pageCount = this.layoutPages(graphics, area);
		}

		return this.pageCount;
	}

	// Measures the columns and splits the table into pages of row and column ranges.
	private int layoutPages(Graphics2D graphics, Dimension area) {
		// columnWidths, metrics and headerHeight set here are reused later by print.
		if(this.pageCount == 0) {
			graphics.setFont(this.font);
			FontMetrics fontMetrics = graphics.getFontMetrics();
			this.metrics = fontMetrics;
			int columnCount = this.table.getColumnCount();
			int rowCount = this.table.getRowCount();
			this.columnWidths = new int[columnCount];

			for(int row = 0; row < rowCount; ++row) {
				for(int column = 0; column < columnCount; ++column) {
					Object value;
					if((value = this.table.getValueAt(row, column)) != null) {
						// Each width includes seven points of padding. Null cells don't count
						// toward the width.
						int width = fontMetrics.stringWidth(String.valueOf(value)) + 6 + 1;
						this.columnWidths[column] = Math.max(this.columnWidths[column], width);
					}
				}
			}

			this.headerHeight = 0;
			TableColumnModel columnModel = this.table.getColumnModel();

			JLabel headerLabel;
			int column;
			for(column = 0; column < columnCount; ++column) {
				TableColumn tableColumn;
				String headerText = String.valueOf((tableColumn = columnModel.getColumn(column)).getHeaderValue());
				TableCellRenderer headerRenderer;
				// Each column needs a header renderer whose component is a JLabel. Its preferred
				// size sets both the header width and the tallest header height.
				Dimension preferredSize = (headerLabel = (JLabel)(headerRenderer = tableColumn.getHeaderRenderer()).getTableCellRendererComponent(this.table, headerText, false, false, -1, column)).getPreferredSize();
				int width = preferredSize.width + 6 + 1;
				this.columnWidths[column] = Math.max(this.columnWidths[column], width);
				this.headerHeight = Math.max(this.headerHeight, preferredSize.height);
			}

			for(column = 0; column < columnCount; ++column) {
				// Clamping happens before scaling, and the int cast truncates; for example, a
				// clamped 101 at scale 0.5 becomes 50.
				this.columnWidths[column] = Math.min(this.maxWidths[column].intValue(), this.columnWidths[column]);
			}

			if(this.scale != 1.0D) {
				for(column = 0; column < columnCount; ++column) {
					int[] widths = this.columnWidths;
					widths[column] = (int)((double)widths[column] * this.scale);
				}
			}

			this.pageCount = 0;
			this.pages.clear();
			Vector columnRanges = new Vector();
			int usedWidth = 0;
			int columnsOnPage = 0;
			int columnIndex = 0;

			// Greedy split: when a column overflows, the loop steps back one column, closes the
			// range before it, and starts a fresh page with the overflowing column. A column wider
			// than the page gets a range of its own. With widths 50, 60 and 70 on a 100-point
			// page, the ranges are [0,1), [1,2) and [2,3).
			for(; columnIndex < columnCount; ++columnIndex) {
				if((usedWidth += this.columnWidths[columnIndex]) > area.width) {
					if(columnsOnPage > 0) {
						--columnIndex;
						--columnsOnPage;
					}

					columnRanges.add(new int[]{columnIndex - columnsOnPage, columnIndex + 1});
					usedWidth = 0;
					columnsOnPage = -1;
				}

				++columnsOnPage;
			}

			// Closes the last range; with no columns it is the empty range [0,0).
			columnRanges.add(new int[]{columnIndex - columnsOnPage, columnIndex});
			// Each page's height budget starts with the header row.
			int usedHeight = this.headerHeight;
			int pendingHeight = 0;
			int rowsOnPage = 0;
			int rowIndex = 0;

			while(true) {
				// Once all rows are placed, the last band, which may be empty, gets one page per
				// column range.
				while(rowIndex >= rowCount) {
					Iterator rangeIterator = columnRanges.iterator();

					while(rangeIterator.hasNext()) {
						int[] columnRange = (int[])rangeIterator.next();
						this.pages.add(new CellRange(this, rowIndex - rowsOnPage, rowIndex, columnRange[0], columnRange[1]));
						++this.pageCount;
					}

					return this.pageCount;
				}

				// A row's own height comes from its non-fixed columns. A pinned row restarts
				// pendingHeight from its fixed columns, capped at the page's room below the
				// header.
				int rowHeight = this.measureRowHeight(rowIndex, this.nonFixedColumns, null);
				usedHeight += rowHeight;
				if(this.isRowPinned(rowIndex)) {
					pendingHeight = Math.min(this.measureRowHeight(rowIndex, this.fixedColumns, null), area.height - this.headerHeight);
				}

				// Pending height left after this row carries to the next rows, and a splittable
				// row takes the rest at once, up to the room left. For plain table models every
				// row is both pinned and splittable, so the height is the larger of the fixed and
				// non-fixed heights.
				pendingHeight -= rowHeight;
				if(this.isRowSplittable(rowIndex) && pendingHeight > 0) {
					usedHeight += Math.min(pendingHeight, area.height - usedHeight);
					pendingHeight = 0;
				}

				// On overflow, the current row moves to the next page unless it is the page's only
				// row. For example, with a 100-point area, a 20-point header and 30-point rows,
				// rows 0 and 1 fill a page and row 2 starts the next.
				if(usedHeight > area.height || usedHeight + pendingHeight > area.height) {
					if(rowsOnPage > 0) {
						--rowIndex;
						--rowsOnPage;
					}

					Iterator rangeIterator = columnRanges.iterator();

					while(rangeIterator.hasNext()) {
						int[] columnRange = (int[])rangeIterator.next();
						this.pages.add(new CellRange(this, rowIndex - rowsOnPage, rowIndex + 1, columnRange[0], columnRange[1]));
						++this.pageCount;
					}

					usedHeight = this.headerHeight;
					rowsOnPage = -1;
				}

				++rowIndex;
				++rowsOnPage;
			}
		} else {
			return this.pageCount;
		}
	}

	/**
	 * True unless the model is a RowTableModel whose row is a TagRow that is not editable.
	 */
	private boolean isRowPinned(int row) {
		TableModel model;
		Object rowObject;
		return !((model = this.table.getModel()) instanceof RowTableModel) || !((rowObject = ((RowTableModel)model).getRows().get(row)) instanceof TagRow) || ((TagRow)rowObject).isEditable();
	}

	/**
	 * True unless the model is a RowTableModel whose row is a TagRow that is not sortable.
	 */
	private boolean isRowSplittable(int row) {
		TableModel model;
		Object rowObject;
		return !((model = this.table.getModel()) instanceof RowTableModel) || !((rowObject = ((RowTableModel)model).getRows().get(row)) instanceof TagRow) || ((TagRow)rowObject).isSortable();
	}

	// Wraps the cell texts of the given columns and returns the tallest cell height of the row.
	private int measureRowHeight(int row, Set columns, Map wrappedLines) {
		int maxLines = 0;

		for(Iterator columnIterator = columns.iterator(); columnIterator.hasNext(); ) {
			int column = ((Integer)columnIterator.next()).intValue();
			// Text is wrapped two points narrower than the column. When wrappedLines is given, the
			// lines are kept per column for drawing.
			Vector lines = WindowUtils.wrapText(String.valueOf(this.table.getValueAt(row, column)), this.columnWidths[column] - 2, this.metrics);
			if(wrappedLines != null) {
				wrappedLines.put(Integer.valueOf(column), lines);
			}

			maxLines = Math.max(maxLines, lines.size());
		}

		// Adds five points of padding, so an empty column set measures 5.
		return this.metrics.getHeight() * maxLines + 5;
	}

	/**
	 * Draws nothing unless the text is narrower than width. Otherwise it centers the text, so
	 * 100-point text on width 500 starts at x 200, and right-aligns the page number when
	 * pageNumber is positive. print ignores the returned height.
	 */
	private static int drawPageHeader(Graphics graphics, String text, int width, int pageNumber) {
		graphics.setColor(Color.DARK_GRAY);
		FontMetrics fontMetrics;
		int textWidth = (fontMetrics = graphics.getFontMetrics()).stringWidth(text);
		if(textWidth < width) {
			int x = width / 2 - textWidth / 2;
			int ascent = fontMetrics.getAscent();
			graphics.drawString(text, x, ascent);
			if(pageNumber > 0) {
				String pageText = "Page " + pageNumber;
				graphics.drawString(pageText, width - fontMetrics.stringWidth(pageText), ascent);
			}
		}

		return fontMetrics.getHeight() + 5;
	}

	/**
	 * Returns 1 past this table's pages and 0 after drawing one, matching Printable's NO_SUCH_PAGE
	 * and PAGE_EXISTS. Layout through paintPage must run first, since pageCount and pages come
	 * from it.
	 */
	public final int print(Graphics graphics, PageFormat format, int pageIndex) {
		int result = 1;
		int localIndex;
		if((localIndex = pageIndex - this.pageOffset) >= this.pageCount) {
			return result;
		} else {
			Graphics2D g2;
			(g2 = (Graphics2D)graphics).setFont(this.font);
			g2.translate(format.getImageableX(), format.getImageableY());
			FontMetrics fontMetrics = g2.getFontMetrics(this.font);
			int remainingHeight = (int)format.getImageableHeight();
			if(this.header != null && this.header.length() > 0) {
				// The header carries the job-wide page number pageIndex + 1, not the local one.
				drawPageHeader(g2, this.header, (int)format.getImageableWidth(), pageIndex + 1);
				g2.translate(0.0D, (double)fontMetrics.getHeight());
				remainingHeight -= fontMetrics.getHeight();
			}

			if(this.footer != null && this.footer.length() > 0) {
				// The footer sits on the last line of the area below the header. The translation
				// is undone so that rows start right under the header.
				int footerOffset = remainingHeight - fontMetrics.getHeight();
				g2.translate(0.0D, (double)footerOffset);
				drawPageHeader(g2, this.footer, (int)format.getImageableWidth(), -1);
				g2.translate(0.0D, (double)(-footerOffset));
			}

			g2.setColor(Color.black);
			CellRange range;
			int startCol = (range = (CellRange)this.pages.get(localIndex)).startCol;
			int endCol = range.endCol;
			TableColumnModel columnModel = this.table.getColumnModel();
			int shift = 0;
			int headerWidth = 0;

			TableColumn tableColumn;
			Object headerValue;
			// Each column header is drawn at its column's x by translating by the previous
			// column's width. shift totals those moves so they can be undone after the loop.
			for(int column = startCol; column < endCol; ++column) {
				headerWidth += this.columnWidths[column];
				if(column > startCol) {
					shift += this.columnWidths[column - 1];
					g2.translate(this.columnWidths[column - 1], 0);
				}

				if((headerValue = (tableColumn = columnModel.getColumn(column)).getHeaderValue()) != null) {
					TableCellRenderer headerRenderer;
					JLabel headerLabel = (JLabel)(headerRenderer = tableColumn.getHeaderRenderer()).getTableCellRendererComponent(this.table, headerValue, false, false, -1, column);
					headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
					headerLabel.setFont(g2.getFont());
					headerLabel.setBackground(ColorPalette.lightGray);
					headerLabel.setSize(this.columnWidths[column], this.headerHeight);
					headerLabel.print(g2);
				}
			}

			g2.translate(-shift, 0);
			g2.setColor(Color.black);
			g2.drawRect(0, 0, headerWidth, this.headerHeight);
			g2.translate(0.0D, (float)this.headerHeight);

			for(int row = range.startRow; row < range.endRow; ++row) {
				// A pinned row's spare height is capped at the room below the header line, the
				// header row and the footer line.
				int maxSpare = remainingHeight - (this.footer != null && this.footer.length() > 0 ? fontMetrics.getHeight() : 0) - this.headerHeight;
				FontMetrics rowMetrics = g2.getFontMetrics();
				HashMap wrappedLines = new HashMap();
				// range.spare carries a pinned row's fixed-column height across the following rows
				// of this page, as pendingHeight does in layout. wrappedLines gets fixed-column
				// text only for pinned rows, so later rows leave those cells blank.
				if(this.isRowPinned(row)) {
					range.spare = Math.min(this.measureRowHeight(row, this.fixedColumns, wrappedLines), maxSpare);
				}

				int rowHeight = this.measureRowHeight(row, this.nonFixedColumns, wrappedLines);
				// A splittable row stretches to cover whatever spare height is left.
				if(this.isRowSplittable(row)) {
					rowHeight = Math.max(rowHeight, range.spare);
				}

				range.spare -= rowHeight;
				g2.drawLine(0, 0, 0, rowHeight - 1);
				int cellLeft = 0;
				int cellRight = 0;

				for(int column = range.startCol; column < range.endCol; ++column) {
					cellRight += this.columnWidths[column];
					Vector lines;
					if((lines = (Vector)wrappedLines.get(Integer.valueOf(column))) != null) {
						int lineY = 0;

						// The first baseline is one line height below the row top, and each
						// further line steps down one more.
						for(Iterator lineIterator = lines.iterator(); lineIterator.hasNext(); g2.drawString((String)lineIterator.next(), cellLeft + 1, lineY)) {
							lineY += rowMetrics.getHeight();
						}
					}

					// Fixed-column cells get a bottom line only on the page's last row or on a
					// splittable row, so a fixed cell spanning several rows shows as one box.
					if(row + 1 == range.endRow || !this.fixedColumns.contains(column) || this.isRowSplittable(row)) {
						g2.drawLine(cellLeft, rowHeight, cellRight, rowHeight);
					}

					g2.drawLine(cellRight, 0, cellRight, rowHeight - 1);
					cellLeft = cellRight;
				}

				g2.translate(0.0D, (double)rowHeight);
			}

			result = 0;
			return result;
		}
	}
}
