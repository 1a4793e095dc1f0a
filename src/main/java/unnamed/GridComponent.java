/*
 * Lays out and paints a grid of cells that are measured and drawn through one shared CellPainter,
 * and tracks two selections: a cell selection and a sorted index selection. recalculateLayout
 * measures every cell, the header band and each row's gap band into width, height, gap and offset
 * arrays while holding paintLock. updateSize runs it only once the component has a Graphics, then
 * resizes this component and any row or column header already created. paintComponent reads the
 * same arrays under that lock, so nothing is drawn until a layout exists. Hit testing, scrolling
 * and tooltips turn pixels into rows and columns by summing these arrays, and index runs are
 * outlined when grouping is enabled.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

public final class GridComponent extends JComponent implements RowMetrics, FocusListener, Scrollable {
    /**
     * Guards the layout arrays: recalculateLayout replaces them while holding it and
     * paintComponent reads them while holding it, so a paint never sees a half-built layout.
     */
    private final Object paintLock;
    /**
     * Shared painter whose grid, cell, graphics, row, column and box fields are set before every
     * measure or paint call; left and top act as positions, while right and bottom carry the box
     * width and height.
     */
    CellPainter renderState;
    private ChartComponent rowHeader;
    private SlotNumberPanel columnHeader;
    double totalWidth;
    private double totalHeight;
    private int[] columnWidths;
    /**
     * Per-row cell height from the last layout, excluding the gap band; null until
     * recalculateLayout runs, and the pixel-to-row methods treat null as no layout.
     */
    int[] rowHeights;
    /**
     * Per-row largest cell offset seen while measuring; a cell with a smaller offset is counted
     * taller by the difference.
     */
    private int[] rowExtras;
    /**
     * Height of the band above row 0, measured with row -1 and column 0.
     */
    private int headerHeight;
    /**
     * Per-row height of the band above each row's cells, measured with column -1; the row
     * conversions add it to rowHeights.
     */
    private int[] rowGaps;
    /**
     * Runs of consecutive indexes from selectedColumns, rebuilt by rebuildGroups and given pixel
     * positions by layoutGroups.
     */
    private List groups;
    /**
     * Selected cells; clampSelection may move their columns in place.
     */
    private List selectedCells;
    private Color selectionColor;
    /**
     * Indexes chosen by selectRange, kept sorted so rebuildGroups can merge neighbours into runs.
     */
    List selectedColumns;
    /**
     * selectRange compares its start with this value to decide which end to scroll to.
     */
    private int focusIndex;
    private int pivotIndex;
    private RungCommentProvider tooltipProvider;
    private ComponentPanel mouseHandler;
    private boolean groupingEnabled;
    CellRendererPane rendererPane;
    public static double baseScale = 300.0;
    public static Color shadeColor = Color.lightGray;

    /**
     * Registers itself with the model through setSorter and hands the model and options to the
     * painter; focus traversal keys are disabled so Tab and Shift-Tab reach this component as
     * ordinary key events instead of moving focus.
     */
    public GridComponent(final GridDataModel gridDataModel, final GridOptions options) {
        this.paintLock = new Object();
        this.setBackground(Color.WHITE);
        this.setDoubleBuffered(true);
        gridDataModel.setSorter(this);
        (this.renderState = new CellPainter()).grid = gridDataModel;
        this.renderState.cell = options;
        this.selectedCells = new ArrayList();
        this.selectedColumns = new ArrayList();
        this.selectionColor = Color.BLUE;
        this.groups = new ArrayList();
        this.groupingEnabled = false;
        this.setFocusable(true);
        this.setRequestFocusEnabled(true);
        this.addFocusListener(this);
        this.setFocusTraversalKeysEnabled(false);
        this.rendererPane = new CellRendererPane();
        this.add(this.rendererPane);
    }

    public final CellRendererPane getRendererPane() {
        return this.rendererPane;
    }

    public final void setGroupingEnabled(final boolean groupingEnabled) {
        this.groupingEnabled = groupingEnabled;
    }

    public final boolean isGroupingEnabled() {
        return this.groupingEnabled;
    }

    /**
     * The headers are repainted only if getRowHeader or getColumnHeader has created them.
     */
    public final void refresh() {
        if (this.rowHeader != null) {
            this.rowHeader.repaint();
        }
        if (this.columnHeader != null) {
            this.columnHeader.repaint();
        }
        this.repaint();
    }

    public final void setMouseHandler(final ComponentPanel mouseHandler) {
        this.mouseHandler = mouseHandler;
    }

    public final ComponentPanel getMouseHandler() {
        return this.mouseHandler;
    }

    public final int getFocusIndex() {
        return this.focusIndex;
    }

    public final void setFocusIndex(final int focusIndex) {
        this.focusIndex = focusIndex;
    }

    public final int getPivotIndex() {
        return this.pivotIndex;
    }

    public final void setPivotIndex(final int pivotIndex) {
        this.pivotIndex = pivotIndex;
    }

    /**
     * Selects n2 indexes starting at n, clamped to the last model row, and replaces both
     * selections before scrolling. With 5 rows, n=3 and n2=4, the end is 6, which is clamped to 4
     * and gives [3, 4]. With n2=1 or more, a start past the last row collapses to just the last
     * row. With n2=0, a start inside the grid selects nothing.
     */
    public final void selectRange(final int n, final int n2) {
        if (n < 0 || n2 < 0) {
            return;
        }
        this.clearSelectedCells();
        final int n3 = n + n2 - 1;
        final int lastRow = this.renderState.grid.getRowCount() - 1;
        final int first = Math.min(n, lastRow);
        final int[] array = new int[Math.min(n3, lastRow) - first + 1];
        for (int i = 0; i < array.length; ++i) {
            array[i] = first + i;
        }
        this.selectedColumns.clear();
        for (final int n4 : array) {
            this.selectedColumns.add(new Integer(n4));
        }
        Collections.sort((List<Comparable>)this.selectedColumns);
        // Groups have to follow every change to selectedColumns so that painting and layoutGroups
        // see the current runs.
        this.rebuildGroups();
        this.refresh();
        int n5;
        // The scroll target is the start when it lies above the focus index, otherwise the
        // unclamped end.
        if (n < this.focusIndex) {
            n5 = n;
        }
        else {
            n5 = n3;
        }
        this.scrollToRow(n5);
    }

    /**
     * Scrolls to row n while keeping the horizontal position: it takes the column under the
     * viewport's left edge and backs off one column, because scrollCellIntoView shows that column
     * and the next. Does nothing outside a JViewport.
     */
    public final void scrollToRow(final int n) {
        final JViewport viewport;
        if ((viewport = (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, this)) != null) {
            final int columnAt = this.columnAt(viewport.getViewPosition().x);
            this.scrollCellIntoView(n, (columnAt > 0) ? (columnAt - 1) : columnAt);
        }
    }

    /**
     * Returns the first row whose bottom edge, counted from the header, is at or below the visible
     * top, or -1 before layout or when nothing matches. With a 20-pixel header and 30-pixel row
     * spans, a visible y of 45 is at most 50, so the result is row 0.
     */
    public final int getTopRow() {
        final Rectangle visibleRect = this.getVisibleRect();
        int n = this.headerHeight;
        if (this.rowHeights != null) {
            for (int i = 0; i < this.rowHeights.length; ++i) {
                if (visibleRect.y <= (n += this.rowHeights[i] + this.rowGaps[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the row before the first row whose top edge lies beyond the visible bottom, or the
     * last row if none does; -1 before layout. With a 20-pixel header, 30-pixel spans and a bottom
     * of 70, the tops are 20, 50 and 80, and 80 > 70 at row 2, so the result is 1.
     */
    public final int getBottomRow() {
        final Rectangle visibleRect = this.getVisibleRect();
        if (this.rowHeights != null) {
            final int n = visibleRect.y + visibleRect.height;
            int headerHeight = this.headerHeight;
            int n2;
            for (n2 = 0; n2 < this.rowHeights.length; ++n2) {
                if (headerHeight > n) {
                    return n2 - 1;
                }
                headerHeight += this.rowHeights[n2] + this.rowGaps[n2];
            }
            return n2 - 1;
        }
        return -1;
    }

    /**
     * Walks forward from row n, adding spans while the running total is still within the visible
     * height, and returns the last row added, which may be only partly visible. With a height of
     * 100 and 40-pixel spans from row 0, the totals go 40, 80, 120, so the result is row 2.
     */
    public final int findLastRowFrom(final int n) {
        if (this.rowHeights != null) {
            if (n >= this.rowHeights.length) {
                return this.rowHeights.length - 1;
            }
            final Rectangle visibleRect = this.getVisibleRect();
            int n2 = 0;
            int n3;
            for (n3 = n; n3 < this.rowHeights.length && n2 <= visibleRect.height; n2 += this.rowHeights[n3] + this.rowGaps[n3], ++n3) {}
            return n3 - 1;
        }
        else {
            return -1;
        }
    }

    /**
     * Walks back from row n, subtracting spans from the visible height while it stays
     * non-negative, and returns the row after the one that overshot, or 0 if the walk passes row
     * 0. With a height of 100, 40-pixel spans and n=5, the height goes 60, 20, -20 over rows 5, 4
     * and 3, so the result is 3.
     */
    public final int findFirstRowBefore(final int n) {
        if (this.rowHeights != null) {
            if (n <= 0) {
                return 0;
            }
            final Rectangle visibleRect = this.getVisibleRect();
            int n2;
            int height;
            for (n2 = n, height = visibleRect.height; n2 >= 0 && height >= 0; height -= this.rowHeights[n2] + this.rowGaps[n2], --n2) {}
            return n2 + 1;
        }
        else {
            return -1;
        }
    }

    public final int getHeaderHeight() {
        return this.headerHeight;
    }

    /**
     * Returns 0 before layout or for an index past the layout.
     */
    public final int getRowGap(final int n) {
        if (this.rowGaps != null && this.rowGaps.length > n) {
            return this.rowGaps[n];
        }
        return 0;
    }

    /**
     * Full vertical extent of a row: its gap band plus its cells.
     */
    public final int getRowSpan(final int n) {
        if (this.rowHeights != null && this.rowHeights.length > n) {
            return this.rowHeights[n] + this.rowGaps[n];
        }
        return 0;
    }

    public final int getColumnWidth(final int n) {
        if (this.columnWidths != null && this.columnWidths.length > n) {
            return this.columnWidths[n];
        }
        return 0;
    }

    @Override
    public final int[] getRowHeights() {
        return this.rowHeights;
    }

    public final int getRowExtra(final int n) {
        if (this.rowExtras != null && this.rowExtras.length > n) {
            return this.rowExtras[n];
        }
        return 0;
    }

    @Override
    public final int[] getRowExtras() {
        return this.rowExtras;
    }

    public final int getTotalHeight() {
        return (int)this.totalHeight;
    }

    public final int getTotalWidth() {
        return (int)this.totalWidth;
    }

    /**
     * Returns the top-left pixel of a cell. x is the sum of the widths of earlier columns, and y
     * is the header plus the heights and gaps of earlier rows. y is therefore the top of the row's
     * gap band, so callers add rowGaps to reach the cells. Indexes past the arrays simply stop the
     * sums.
     */
    public final Point cellLocation(final int n, final int n2) {
        int n3 = 0;
        if (this.columnWidths != null) {
            for (int i = 0; i < n2 && i < this.columnWidths.length; ++i) {
                n3 += this.columnWidths[i];
            }
        }
        int headerHeight = this.headerHeight;
        if (this.rowHeights != null) {
            for (int j = 0; j < n && j < this.rowHeights.length; ++j) {
                headerHeight += this.rowHeights[j] + this.rowGaps[j];
            }
        }
        return new Point(n3, headerHeight);
    }

    /**
     * Maps a y pixel to the first row whose bottom edge is below it. Points in the header map to
     * row 0 and points past the end map to the last row. It also returns 0 before layout or when
     * there are no rows.
     */
    public final int rowAt(final int n) {
        if (this.rowHeights != null) {
            int n2 = this.headerHeight;
            for (int i = 0; i < this.rowHeights.length; ++i) {
                n2 += this.rowHeights[i] + this.rowGaps[i];
                if (n2 > n) {
                    return i;
                }
            }
            if (this.rowHeights.length > 0) {
                return this.rowHeights.length - 1;
            }
        }
        return 0;
    }

    /**
     * Same mapping for an x pixel against the column widths, with no header offset.
     */
    public final int columnAt(final int n) {
        if (this.columnWidths != null) {
            int n2 = 0;
            for (int i = 0; i < this.columnWidths.length; ++i) {
                n2 += this.columnWidths[i];
                if (n2 > n) {
                    return i;
                }
            }
            if (this.columnWidths.length > 0) {
                return this.columnWidths.length - 1;
            }
        }
        return 0;
    }

    /**
     * Created lazily and cached; until a caller asks for it, refresh and updateSize skip it.
     */
    public final ChartComponent getRowHeader() {
        if (this.rowHeader == null) {
            this.rowHeader = new ChartComponent(this);
        }
        return this.rowHeader;
    }

    public final SlotNumberPanel getColumnHeader() {
        if (this.columnHeader == null) {
            this.columnHeader = new SlotNumberPanel(this);
        }
        return this.columnHeader;
    }

    public final GridDataModel getModel() {
        return this.renderState.grid;
    }

    public final GridOptions getOptions() {
        return this.renderState.cell;
    }

    public final int getLastColumnIndex() {
        return this.renderState.grid.getColumnCount() - 1;
    }

    @Override
    public final Dimension getPreferredScrollableViewportSize() {
        return this.getPreferredSize();
    }

    public final double getZoom() {
        return this.renderState.cell.getScale();
    }

    /**
     * Pages by one visible width for orientation 0 (SwingConstants.HORIZONTAL) and by one visible
     * height for 1 (VERTICAL).
     */
    @Override
    public final int getScrollableBlockIncrement(final Rectangle rectangle, final int n, final int n2) {
        switch (n) {
            case 0: {
                return rectangle.width;
            }
            case 1: {
                return rectangle.height;
            }
            default: {
                throw new IllegalArgumentException("Invalid orientation: " + n);
            }
        }
    }

    @Override
    public final boolean getScrollableTracksViewportHeight() {
        return false;
    }

    @Override
    public final boolean getScrollableTracksViewportWidth() {
        return false;
    }

    /**
     * A horizontal step is six widths of column 0 and a vertical step is the span of row 0, so
     * both are 0 before layout.
     */
    @Override
    public final int getScrollableUnitIncrement(final Rectangle rectangle, final int n, final int n2) {
        switch (n) {
            case 0: {
                return this.getColumnWidth(0) * 6;
            }
            case 1: {
                return this.getRowSpan(0);
            }
            default: {
                throw new IllegalArgumentException("Invalid orientation: " + n);
            }
        }
    }

    /**
     * Uses the first selected cell, else the first selected index at column 1, else returns (-10,
     * -10), which lies outside the component.
     */
    public final Point getSelectionLocation() {
        final GridCell[] selectedCellArray = this.getSelectedCellArray();
        if (selectedCellArray.length > 0) {
            return this.cellLocation(selectedCellArray[0].row, selectedCellArray[0].col);
        }
        final int[] selectedColumnIndexes = this.getSelectedColumnIndexes();
        if (selectedColumnIndexes.length > 0) {
            return this.cellLocation(selectedColumnIndexes[0], 1);
        }
        return new Point(-10, -10);
    }

    public final int getFirstSelectedIndex() {
        final int[] selectedColumnIndexes = this.getSelectedColumnIndexes();
        if (selectedColumnIndexes.length > 0) {
            return selectedColumnIndexes[0];
        }
        return -1;
    }

    /**
     * Collects the distinct columns of the selected cells, each minus one, in ascending order via
     * the TreeSet; cells in columns 1, 1 and 3 give [0, 2].
     */
    public final int[] getSelectedColumns() {
        final TreeSet<Integer> set = new TreeSet<Integer>();
        final GridCell[] selectedCellArray = this.getSelectedCellArray();
        int i = 0;
        final int length = selectedCellArray.length;
        int n = 0;
        while (i < length) {
            set.add(new Integer(selectedCellArray[n].col - 1));
            ++n;
            ++i;
        }
        final int[] array = new int[set.size()];
        int n2 = 0;
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            array[n2] = (int)(Integer)iterator.next();
            ++n2;
        }
        return array;
    }

    /**
     * Distinct rows of the selected cells in ascending order.
     */
    public final int[] getSelectedRows() {
        final TreeSet<Integer> set = new TreeSet<Integer>();
        final GridCell[] selectedCellArray = this.getSelectedCellArray();
        int i = 0;
        final int length = selectedCellArray.length;
        int n = 0;
        while (i < length) {
            set.add(new Integer(selectedCellArray[n].row));
            ++n;
            ++i;
        }
        final int[] array = new int[set.size()];
        int n2 = 0;
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            array[n2] = (int)(Integer)iterator.next();
            ++n2;
        }
        return array;
    }

    /**
     * Counts the index selection made by selectRange, not the selected cells.
     */
    public final int getSelectedCount() {
        return this.getSelectedColumnIndexes().length;
    }

    /**
     * Asks the provider for the comment on the cell under the pointer. The result is null until
     * both a provider and a layout exist, and a null comment means no tooltip.
     */
    @Override
    public final String getToolTipText(final MouseEvent mouseEvent) {
        if (this.tooltipProvider != null && this.columnWidths != null && this.rowHeights != null) {
            final int rowAt = this.rowAt(mouseEvent.getY());
            return this.tooltipProvider.getComment(rowAt, this.columnAt(mouseEvent.getX()));
        }
        return null;
    }

    /**
     * When the provider has a comment for the hovered cell, places the tooltip at the centre of
     * the cell's content: half the column width across, and half the row height below the gap
     * band.
     */
    @Override
    public final Point getToolTipLocation(final MouseEvent mouseEvent) {
        if (this.tooltipProvider != null && this.columnWidths != null && this.rowHeights != null) {
            final int rowAt = this.rowAt(mouseEvent.getY());
            final int columnAt = this.columnAt(mouseEvent.getX());
            final String comment = this.tooltipProvider.getComment(rowAt, columnAt);
            final int[] hitCell = (comment != null) ? new int[]{rowAt, columnAt} : null;
            if (hitCell != null) {
                final int n = hitCell[0];
                final int n2 = hitCell[1];
                final Point cellLocation = this.cellLocation(n, n2);
                cellLocation.x += this.columnWidths[n2] / 2;
                cellLocation.y += this.rowHeights[n] / 2 + this.rowGaps[n];
                return cellLocation;
            }
        }
        return null;
    }

    /**
     * Scrolls so that the cell and the column after it are visible, padded by one stroke width,
     * with the header height added to the height. Rows past the layout and the last column, which
     * has no successor, are ignored.
     */
    private void scrollCellIntoView(final int n, final int n2) {
        if (this.rowHeights != null && n < this.rowHeights.length && this.columnWidths != null && n2 < this.columnWidths.length - 1) {
            final Point cellLocation = this.cellLocation(n, n2);
            // Stroke width in pixels: line width times zoom, truncated.
            final int n3 = (int)(this.renderState.cell.getLineWidth() * this.renderState.cell.getScale());
            this.scrollRectToVisible(new Rectangle(cellLocation.x - n3 / 2, cellLocation.y, this.getColumnWidth(n2) + this.getColumnWidth(n2 + 1) + 1 + n3, this.headerHeight + this.getRowSpan(n) + n3));
        }
    }

    /**
     * Defers SelectionScroller to the event dispatch thread, so it runs after events already
     * queued.
     */
    public final void scheduleUpdate() {
        SwingUtilities.invokeLater(new SelectionScroller(this));
    }

    /**
     * Registering with the shared ToolTipManager is what makes Swing ask this component for
     * tooltip text and location.
     */
    public final void setTooltipProvider(final RungCommentProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public final void setZoom(final double zoom) {
        this.renderState.cell.setScale(zoom);
    }

    /**
     * Runs clampSelection first, so the returned cells may have had their columns shifted. The
     * array is new, but its GridCell objects are the ones held in the selection.
     */
    public final GridCell[] getSelectedCellArray() {
        this.clampSelection();
        return (GridCell[])(Object)this.selectedCells.toArray(new GridCell[this.selectedCells.size()]);
    }

    /**
     * Splits the selected cells, in list order, into lists of consecutive cells on the same row; a
     * row that appears again after a different row starts a new list. paintComponent outlines each
     * list separately.
     */
    public final List getRowGroups() {
        final ArrayList<List<GridCell>> list = new ArrayList<List<GridCell>>();
        int n = -1;
        List<GridCell> list2 = null;
        this.clampSelection();
        for (final GridCell gridCell : (List<GridCell>)this.selectedCells) {
            if (n < 0 || gridCell.row != n) {
                list.add(list2 = new ArrayList<GridCell>());
                n = gridCell.row;
            }
            list2.add(gridCell);
        }
        return list;
    }

    // Shifts the selected cells left so they fit within the current column count.
    private void clampSelection() {
        // Before layout there is no column count to clamp against.
        if (this.columnWidths == null) {
            return;
        }
        // n becomes the largest overflow: with 4 columns and cells in columns 3 to 5, n = 5 - 4 +
        // 1 = 2, and the cells move to columns 1 to 3.
        int n = 0;
        final Iterator<GridCell> iterator = this.selectedCells.iterator();
        while (iterator.hasNext()) {
            final GridCell gridCell;
            if ((gridCell = iterator.next()).col >= this.columnWidths.length) {
                n = Math.max(n, gridCell.col - this.columnWidths.length + 1);
            }
        }
        if (n > 0) {
            // If any cell would move left of column 0, the whole selection is left unchanged.
            final Iterator<GridCell> iterator2 = this.selectedCells.iterator();
            while (iterator2.hasNext()) {
                final GridCell gridCell2;
                if ((gridCell2 = iterator2.next()).col - n < 0) {
                    return;
                }
            }
            final Iterator<GridCell> iterator3 = this.selectedCells.iterator();
            while (iterator3.hasNext()) {
                iterator3.next().col -= n;
            }
        }
    }

    public final void clearSelectedCells() {
        this.selectedCells.clear();
    }

    /**
     * Replaces the cell selection with every cell in rows n..n2 and columns n3..n4, inclusive,
     * sorts it and scrolls the first cell into view. Both ranges must be non-empty, because the
     * first cell is read after sorting. For example, rows 2..3 and columns 1..2 give four cells.
     * The index selection is not touched.
     */
    public final void selectRectangle(final int n, final int n2, final int n3, final int n4) {
        final GridCell[] array = new GridCell[(n2 - n + 1) * (n4 - n3 + 1)];
        int n5 = 0;
        for (int i = n; i <= n2; ++i) {
            for (int j = n3; j <= n4; ++j) {
                array[n5++] = new GridCell(i, j);
            }
        }
        this.selectedCells.clear();
        for (final GridCell gridCell : array) {
            this.selectedCells.add(gridCell);
        }
        Collections.sort((List<Comparable>)this.selectedCells);
        final GridCell gridCell2 = (GridCell)this.selectedCells.get(0);
        this.scrollCellIntoView(gridCell2.row, gridCell2.col);
    }

    public final int[] getSelectedColumnIndexes() {
        final int size = this.selectedColumns.size();
        final int[] array = new int[size];
        for (int i = 0; i < size; ++i) {
            array[i] = (Integer)this.selectedColumns.get(i);
        }
        return array;
    }

    public final boolean isColumnSelected(final int n) {
        return this.selectedColumns.contains(new Integer(n));
    }

    /**
     * Clears the index selection together with its groups, so painting shows no outdated runs.
     */
    public final void clearColumnSelection() {
        this.selectedColumns.clear();
        this.rebuildGroups();
    }

    /**
     * Lets the event queue merge two pending InvokeLaterEvents into one, so a burst of
     * postRepaintEvent calls is handled once; returning null keeps every other pair of events
     * separate.
     */
    @Override
    protected final AWTEvent coalesceEvents(final AWTEvent awtEvent, final AWTEvent awtEvent2) {
        if (awtEvent instanceof InvokeLaterEvent && awtEvent2 instanceof InvokeLaterEvent) {
            return awtEvent;
        }
        return null;
    }

    /**
     * Posts an InvokeLaterEvent with this component as its source to the system queue, where
     * coalesceEvents can merge it with one still waiting.
     */
    public final void postRepaintEvent() {
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new InvokeLaterEvent(this));
    }

    /**
     * getGraphics returns null while the component is not displayable, and recalculateLayout needs
     * a Graphics to measure with, so the whole resize waits until then. The probe Graphics is used
     * only for this test and is disposed at once.
     */
    public final void updateSize() {
        final Graphics probe = this.getGraphics();
        if (probe == null) {
            return;
        }
        probe.dispose();
        this.recalculateLayout();
        // The size adds three stroke widths of slack: line width 1 at zoom 2 adds 6 pixels to each
        // dimension.
        final int n = (int)(3.0 * this.renderState.cell.getLineWidth() * this.renderState.cell.getScale());
        final Dimension dimension = new Dimension((int)this.totalWidth + n, (int)this.totalHeight + n);
        this.setPreferredSize(dimension);
        this.setSize(dimension);
        // Group positions depend on the new row sizes, so they are recomputed after the layout.
        this.layoutGroups();
        this.repaint();
        if (this.rowHeader != null) {
            final Graphics graphics;
            // The row header is resized to its own computed preferred size only once it has a
            // Graphics.
            if ((graphics = this.rowHeader.getGraphics()) != null) {
                graphics.dispose();
                final ChartComponent rowHeader = this.rowHeader;
                final Dimension computePreferredSize = rowHeader.computePreferredSize();
                rowHeader.setMinimumSize(computePreferredSize);
                rowHeader.setPreferredSize(computePreferredSize);
                rowHeader.setSize(computePreferredSize);
                rowHeader.repaint();
            }
        }
        if (this.columnHeader != null) {
            final Graphics graphics3;
            if ((graphics3 = this.columnHeader.getGraphics()) != null) {
                final SlotNumberPanel columnHeader = this.columnHeader;
                final Dimension dimension2 = new Dimension();
                // The column header takes its width from its layout, and its height from one line
                // of the current font scaled by the layout's zoom.
                dimension2.width = columnHeader.layout.getPreferredSize().width;
                final Font font = graphics3.getFont();
                dimension2.height = graphics3.getFontMetrics(font.deriveFont(font.getSize2D() * (float)columnHeader.layout.getZoom())).getHeight();
                graphics3.dispose();
                columnHeader.setMinimumSize(dimension2);
                columnHeader.setPreferredSize(dimension2);
                columnHeader.setSize(dimension2);
                columnHeader.repaint();
            }
        }
    }

    @Override
    public final void paintComponent(final Graphics graphics) {
        final Object paintLock = this.paintLock;
        synchronized (paintLock) {
            // Nothing is drawn until recalculateLayout has built the arrays.
            if (this.columnWidths == null) {
                return;
            }
            if (this.rowHeights == null) {
                return;
            }
            final int n = (int)this.totalWidth;
            final int n2 = (int)this.totalHeight;
            graphics.setColor(this.getBackground());
            graphics.fillRect(0, 0, n, n2);
            graphics.setColor(this.getForeground());
            this.renderState.graphics = (Graphics2D)graphics;
            this.renderState.top = 0;
            final Rectangle clipBounds = graphics.getClipBounds();
            // topRow is the model's getRowHeight value for the row under the clip's top edge. Rows
            // whose index is below it, and the header unless topRow is 0 or less, are skipped for
            // border painting, but their positions still advance.
            final int topRow = this.renderState.grid.getRowHeight(this.rowAt(clipBounds.y));
            // Only rows and columns up to those under the clip's far edges are visited.
            final int lastVisibleRow = this.rowAt(clipBounds.y + clipBounds.height);
            final int firstVisibleCol = this.columnAt(clipBounds.x);
            final int lastVisibleCol = this.columnAt(clipBounds.x + clipBounds.width);
            final double n5 = this.renderState.cell.getLineWidth() * this.renderState.cell.getScale();
            // Stroke width is line width times zoom, never less than one pixel.
            final double n6 = (n5 < 1.0) ? 1.0 : n5;
            this.renderState.graphics.setFont(this.getFont());
            this.renderState.graphics.setStroke(new BasicStroke((float)n6));
            int headerHeight = this.headerHeight;
            this.renderState.row = -1;
            this.renderState.column = 0;
            // The header box starts after column 0 and spans the remaining width, painted with row
            // -1 and column 0 as in recalculateLayout.
            if (this.rowHeights.length > 0 && topRow <= 0) {
                this.renderState.left = this.columnWidths[0];
                this.renderState.right = (int)this.totalWidth - this.columnWidths[0];
                this.renderState.bottom = this.headerHeight;
                this.renderState.paintCellBorder();
            }
            // top is the painter's running y, and it moves past the header before the first row.
            this.renderState.top += this.headerHeight;
            // Shade rows that cannot be selected.
            this.renderState.graphics.setColor(GridComponent.shadeColor);
            // Each non-selectable row, gap band included, is filled across the full width plus two
            // stroke widths, and one stroke taller than its span.
            for (int i = 0; i < this.rowHeights.length && i <= lastVisibleRow; ++i) {
                final int n8 = this.rowHeights[i] + this.rowGaps[i];
                if (i >= topRow && !this.renderState.grid.isRowSelectable(i)) {
                    this.renderState.graphics.fillRect(0, headerHeight, (int)(this.totalWidth + 2.0 * n6), n8 + (int)n6);
                }
                headerHeight += n8;
            }
            this.renderState.graphics.setColor(this.getForeground());
            // Each row is painted in three steps: column 0 spanning the gap band and the cells,
            // then column -1 for the gap band over the remaining width, then columns 1 onward
            // below the gap at the row's offset.
            for (int j = 0; j < this.rowHeights.length && j <= lastVisibleRow; ++j) {
                this.renderState.cell.setEnabled(this.renderState.grid.isRowEditable(j));
                this.renderState.graphics.setBackground(this.renderState.grid.isRowSelectable(j) ? Color.white : GridComponent.shadeColor);
                this.renderState.row = j;
                this.renderState.column = 0;
                this.renderState.left = 0;
                this.renderState.right = this.columnWidths[0];
                this.renderState.bottom = this.rowHeights[j] + this.rowGaps[j];
                if (j >= topRow) {
                    this.renderState.paintCellBorder();
                }
                this.renderState.left += this.renderState.right;
                // Column -1 matches the coordinates recalculateLayout used to measure the gap
                // band.
                this.renderState.column = -1;
                this.renderState.right = (int)this.totalWidth - this.columnWidths[0];
                this.renderState.bottom = this.rowGaps[j];
                if (j >= topRow) {
                    this.renderState.paintCellBorder();
                }
                // top moves down by the gap, so columns 1 onward start below it; column 0 already
                // covered both the gap and the cells.
                this.renderState.top += this.renderState.bottom;
                this.renderState.bottom = this.rowHeights[j];
                this.renderState.offset = this.rowExtras[j];
                // left accumulates the widths, so each cell starts where the previous one ended;
                // columns left of the clip are not painted but still advance left.
                for (int k = 1; k < this.columnWidths.length && k <= lastVisibleCol; ++k) {
                    this.renderState.column = k;
                    this.renderState.right = this.columnWidths[k];
                    if (j >= topRow && k >= firstVisibleCol) {
                        this.renderState.paintCellBorder();
                    }
                    this.renderState.left += this.renderState.right;
                }
                this.renderState.top += this.renderState.bottom;
            }
            // Selection outlines are drawn over the painted cells, one call per row list; only the
            // first list draws top edges and only the last draws bottom edges.
            if (this.groupingEnabled) {
                graphics.setColor(this.selectionColor);
                final List rowGroups = this.getRowGroups();
                for (int size = rowGroups.size(), l = 0; l < size; ++l) {
                    this.drawCellBorders(graphics, (List)rowGroups.get(l), l == 0, l + 1 == size);
                }
                // Each index group is outlined across the full width, from the y stored in last
                // with the height stored in first, as set by layoutGroups.
                for (int size2 = this.groups.size(), n9 = 0; n9 < size2; ++n9) {
                    final Bounds bounds = (Bounds)this.groups.get(n9);
                    graphics.drawRect(-(int)n6, bounds.last + (int)n6, (int)this.totalWidth + (int)n6, bounds.first - 1);
                }
            }
        }
    }

    /**
     * Outlines one row list: the left edge of its first cell, the right edge of its last cell, and
     * top or bottom edges on every cell when the list is the first (b) or last (b2). Cells outside
     * the current layout are skipped, and y is moved below the gap band so the outline surrounds
     * only the cells.
     */
    private void drawCellBorders(final Graphics graphics, final List list, final boolean b, final boolean b2) {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final GridCell gridCell;
            if ((gridCell = (GridCell)list.get(i)).row < this.rowHeights.length && gridCell.col < this.columnWidths.length) {
                final Point cellLocation = this.cellLocation(gridCell.row, gridCell.col);
                cellLocation.y += this.rowGaps[gridCell.row];
                final int n = this.columnWidths[gridCell.col];
                final int n2 = this.rowHeights[gridCell.row];
                if (i == 0) {
                    graphics.drawLine(cellLocation.x, cellLocation.y, cellLocation.x, cellLocation.y + n2);
                }
                if (b) {
                    graphics.drawLine(cellLocation.x, cellLocation.y, cellLocation.x + n, cellLocation.y);
                }
                if (b2) {
                    graphics.drawLine(cellLocation.x, cellLocation.y + n2, cellLocation.x + n, cellLocation.y + n2);
                }
                if (i + 1 != list.size()) {
                    continue;
                }
                graphics.drawLine(cellLocation.x + n, cellLocation.y, cellLocation.x + n, cellLocation.y + n2);
            }
        }
    }

    /**
     * Sums the heights and gaps of rows n to n2 inclusive; an empty or out-of-range span gives 0.
     */
    private int getRowSpanSum(final int n, final int n2) {
        int n3 = 0;
        if (this.rowHeights != null) {
            for (int i = n; i <= n2 && i < this.rowHeights.length; ++i) {
                n3 += this.rowHeights[i] + this.rowGaps[i];
            }
        }
        return n3;
    }

    public final List getGroups() {
        return this.groups;
    }

    /**
     * Gaining focus queues a coalescible InvokeLaterEvent instead of repainting directly; losing
     * focus does nothing.
     */
    @Override
    public final void focusGained(final FocusEvent focusEvent) {
        this.postRepaintEvent();
    }

    @Override
    public final void focusLost(final FocusEvent focusEvent) {
    }

    // Computes the vertical position and height of each group from the row sizes.
    private void layoutGroups() {
        int headerHeight = this.headerHeight;
        // The starting x of -1 makes the first sum of rows before a group start at row 0.
        Bounds bounds = new Bounds(-1, -1);
        for (int size = this.groups.size(), i = 0; i < size; ++i) {
            // For the first group with y=2 and x=3, a 20-pixel header and 10-pixel row spans: last
            // = 20 + span(0..1) = 40 and first = span(2..3) = 20. The next group then measures
            // from 60, starting after this group's x.
            final Bounds previous;
            (previous = (Bounds)this.groups.get(i)).last = headerHeight + this.getRowSpanSum(bounds.x + 1, previous.y - 1);
            previous.first = this.getRowSpanSum(previous.y, previous.x);
            headerHeight = previous.last + previous.first;
            bounds = previous;
        }
    }

    // Merges consecutive selected indexes into groups.
    private void rebuildGroups() {
        // Expects selectedColumns to be sorted: [2, 3, 4, 7] yields Bounds(2, 4) and Bounds(7, 7),
        // and an empty list yields no groups.
        this.groups.clear();
        final int size = this.selectedColumns.size();
        int n = -1;
        int n2 = -1;
        for (int i = 0; i < size; ++i) {
            final int intValue = (Integer)this.selectedColumns.get(i);
            if (n == -1) {
                n = intValue;
                // n2 is one past the current run's end, so a value equal to it extends the run.
                n2 = intValue + 1;
            }
            else if (intValue == n2) {
                ++n2;
            }
            else {
                this.groups.add(new Bounds(n, n2 - 1));
                n = intValue;
                n2 = intValue + 1;
            }
        }
        if (n > -1) {
            this.groups.add(new Bounds(n, n2 - 1));
        }
        this.layoutGroups();
    }

    /**
     * Rebuilds every size array from scratch under paintLock, measuring with the component's
     * current Graphics, which must exist; updateSize checks this before calling. The size of each
     * cell is read from the shared Dimension after paintCellSized returns true, and cells for
     * which it returns false change no size.
     */
    public final void recalculateLayout() {
        final Object paintLock = this.paintLock;
        synchronized (paintLock) {
            final int n = this.renderState.grid.getRowCount();
            final int columnCount = this.renderState.grid.getColumnCount();
            this.rowHeights = new int[n];
            this.columnWidths = new int[columnCount];
            this.rowGaps = new int[n];
            this.rowExtras = new int[n];
            this.renderState.graphics = (Graphics2D)this.getGraphics();
            final Dimension dimension = new Dimension(0, 0);
            for (int i = 0; i < n; ++i) {
                this.renderState.cell.setEnabled(this.renderState.grid.isRowEditable(i));
                this.renderState.row = i;
                for (int j = 0; j < columnCount; ++j) {
                    this.renderState.column = j;
                    this.renderState.offset = 0;
                    if (this.renderState.paintCellSized(dimension)) {
                        // An offset of 0 is replaced by half the cell height. If the row already
                        // has a larger offset, this cell counts taller by the difference;
                        // otherwise the row height grows by the increase and the row takes the new
                        // offset. For example, a 20-high cell with offset 0 sets the offset to 10
                        // and the height to 20; a later 30-high cell with offset 5 counts as 35,
                        // so the row becomes 35.
                        if (this.renderState.offset == 0) {
                            this.renderState.offset = dimension.height / 2;
                        }
                        if (this.rowExtras[i] > this.renderState.offset) {
                            final Dimension dimension2 = dimension;
                            dimension2.height += this.rowExtras[i] - this.renderState.offset;
                        }
                        else {
                            final int[] rowHeights = this.rowHeights;
                            final int n2 = i;
                            rowHeights[n2] += this.renderState.offset - this.rowExtras[i];
                            this.rowExtras[i] = this.renderState.offset;
                        }
                        this.rowHeights[i] = Math.max(this.rowHeights[i], dimension.height);
                        this.columnWidths[j] = Math.max(this.columnWidths[j], dimension.width);
                    }
                }
            }
            // The total includes column 0, which paintComponent draws at the left of every row.
            this.totalWidth = 0.0;
            for (int k = 0; k < this.columnWidths.length; ++k) {
                this.totalWidth += this.columnWidths[k];
            }
            this.renderState.row = -1;
            this.renderState.column = 0;
            // The header is measured with row -1 and column 0 over the width past column 0; with
            // no columns its height stays 0.
            this.headerHeight = 0;
            if (columnCount > 0) {
                this.renderState.right = (int)this.totalWidth - this.columnWidths[0];
                if (this.renderState.paintCellSized(dimension)) {
                    this.headerHeight = dimension.height;
                }
            }
            // Gap bands are measured per row with column -1 over the same width, and rows that
            // measure nothing keep a gap of 0.
            this.renderState.column = -1;
            for (int l = 0; l < n; ++l) {
                this.rowGaps[l] = 0;
                this.renderState.right = (int)this.totalWidth - this.columnWidths[0];
                this.renderState.row = l;
                if (this.renderState.paintCellSized(dimension)) {
                    this.rowGaps[l] = dimension.height;
                }
            }
            // The total height is the header plus every row's gap and cell height, the same sums
            // that cellLocation and rowAt use.
            this.totalHeight = this.headerHeight;
            for (int n3 = 0; n3 < n; ++n3) {
                this.totalHeight += this.rowHeights[n3] + this.rowGaps[n3];
            }
            // Once all sizes are final, each cell is passed once more to paintCell.
            for (int n4 = 0; n4 < this.rowHeights.length; ++n4) {
                this.renderState.row = n4;
                for (int n5 = 0; n5 < columnCount; ++n5) {
                    this.renderState.column = n5;
                    this.renderState.paintCell();
                }
            }
            // The Graphics obtained for measuring is disposed before the lock is released.
            this.renderState.graphics.dispose();
        }
    }
}
