/*
 * Swing table UI that paints a DataTable whose rows can carry joined cells described by Span
 * objects. paint turns the clip rectangle into a row and column range and widens the row range to
 * cover spans cut by the clip. It then calls drawGridLines and paintJoinedCells in that order, so
 * cell content lands on top of the grid. Both helpers ask the table for the span at each row:
 * drawGridLines shortens horizontal lines through joined cells, and paintJoinedCells skips covered
 * cells. paintCell serves both normal and dragged-column painting; it either positions the live
 * editor or stamps a renderer through the inherited rendererPane.
 */
package com.renlalio.apps.table;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.DataTable;
import unnamed.Span;

public class AdcJoinedCellsTableUI extends BasicTableUI
{
    /**
     * Factory that Swing's UI lookup calls by reflection; each call returns a new instance, and
     * the component argument is not used.
     */
    public static ComponentUI createUI(JComponent jcomponent)
    {
        return new AdcJoinedCellsTableUI();
    }

    @Override
    public void paint(Graphics g, JComponent jcomponent)
    {
        // Nothing is painted for a table with no rows or no columns; this also keeps the -1
        // fallbacks below from turning into invalid indices.
        if (table.getRowCount() <= 0 || table.getColumnCount() <= 0)
            return;
        Rectangle clip = g.getClipBounds();
        Point topLeft = clip.getLocation();
        Point bottomRight = new Point((clip.x + clip.width) - 1, (clip.y + clip.height) - 1);
        // rowAtPoint returns -1 for points above or below all rows, which the next steps replace
        // with the first or last row.
        int firstRow = table.rowAtPoint(topLeft);
        int lastRow = table.rowAtPoint(bottomRight);
        if (firstRow == -1)
            firstRow = 0;
        // widen the painted row range so joined cells cut by the clip are painted whole
        Span firstSpan;
        // The cast means this UI works only when installed on a DataTable. If the first visible
        // row lies inside a span that began earlier, painting starts at span.start; e.g. a clip
        // starting at row 5 with a span starting at row 3 gives firstRow 3.
        if ((firstSpan = ((DataTable) table).getSpanAtRow(firstRow)) != null)
        {
            if (firstSpan.start < firstRow)
                firstRow = firstSpan.start;
        }
        if (lastRow == -1)
            lastRow = table.getRowCount() - 1;
        Span lastSpan;
        if ((lastSpan = ((DataTable) table).getSpanAtRow(lastRow)) != null)
        {
            // A last visible row inside a span that began above it moves lastRow to start + end -
            // 1, the same final row drawGridLines uses; e.g. start 8 and end 4 give lastRow 11. A
            // span starting exactly at lastRow does not extend it.
            if (lastSpan.start < lastRow)
                lastRow = lastSpan.start + lastSpan.end - 1;
        }
        boolean leftToRight = table.getComponentOrientation().isLeftToRight();
        // In right-to-left orientation column 0 sits at the right edge, so the clip's bottom-right
        // point gives the first column and its top-left point the last.
        int firstColumn = table.columnAtPoint(leftToRight ? topLeft : bottomRight);
        int lastColumn = table.columnAtPoint(leftToRight ? bottomRight : topLeft);
        if (firstColumn == -1)
            firstColumn = 0;
        if (lastColumn == -1)
            lastColumn = table.getColumnCount() - 1;
        drawGridLines(g, firstRow, lastRow, firstColumn, lastColumn);
        paintJoinedCells(g, firstRow, lastRow, firstColumn, lastColumn);
    }

    private void drawGridLines(Graphics g, int firstRow, int lastRow, int firstColumn, int lastColumn)
    {
        g.setColor(table.getGridColor());
        // Rectangles include intercell spacing so that their union covers the whole area whose
        // lines are drawn.
        Rectangle firstRect = table.getCellRect(firstRow, firstColumn, true);
        Rectangle lastRect = table.getCellRect(lastRow, lastColumn, true);
        if (firstRect == null && firstRow > 0)
        {
            for (int r = firstRow - 1; r > -1 && firstRect != null;)
                firstRect = table.getCellRect(r--, firstColumn, true);

        }
        if (lastRect == null && lastRow > 0)
        {
            for (int r = lastRow - 1; r > -1 && lastRect != null;)
                lastRect = table.getCellRect(r--, lastColumn, true);

        }
        // bounds is the union of both corner cells when both exist, otherwise whichever one
        // exists, and the whole table area as a last resort.
        Rectangle bounds;
        if (firstRect != null)
        {
            bounds = firstRect;
            if (lastRect != null)
                bounds = firstRect.union(lastRect);
        } else
        if (lastRect != null)
        {
            bounds = lastRect;
        } else
        {
            bounds = new Rectangle();
            bounds.x = 0;
            bounds.y = 0;
            bounds.width = table.getWidth();
            bounds.height = table.getHeight();
        }
        if (table.getShowHorizontalLines())
        {
            int right = bounds.x + bounds.width;
            // y starts at the top of the range and accumulates row heights, so each line lands on
            // the last pixel row of its row.
            int y = bounds.y;
            int lineEnd = right;
            Span previousSpan = null;
            for (int row = firstRow; row <= lastRow; row++)
            {
                y += table.getRowHeight(row);
                Span span;
                if ((span = ((DataTable) table).getSpanAtRow(row)) != null)
                {
                    // Rows before a span's last row (start + end - 1) get a shortened line; the
                    // span's last row gets a full-width line that closes the joined cell.
                    if (row < span.start + span.end - 1)
                    {
                        // inside a joined cell the line stops where the joined columns begin
                        if (span != previousSpan)
                        {
                            // The end point is computed once per span and then reused for its
                            // later rows through previousSpan. It is bounds.x plus the widths of
                            // columns from firstColumn up to but not including span.mode; e.g.
                            // firstColumn 0, mode 2 and widths 80 and 60 give bounds.x + 140.
                            TableColumnModel columnModel = table.getColumnModel();
                            lineEnd = bounds.x;
                            for (int col = firstColumn; col < span.mode; col++)
                                lineEnd += columnModel.getColumn(col).getWidth();

                            previousSpan = span;
                        }
                    } else
                    {
                        lineEnd = right;
                    }
                } else
                {
                    lineEnd = right;
                }
                g.drawLine(bounds.x, y - 1, lineEnd - 1, y - 1 );
            }

        }
        if (table.getShowVerticalLines())
        {
            TableColumnModel columnModel = table.getColumnModel();
            int bottom = bounds.y + bounds.height;
            if (table.getComponentOrientation().isLeftToRight())
            {
                // Each column's right edge comes from summing widths from bounds.x, and its line
                // at x - 1 runs from the top of the table, not of the clip, down to the bottom of
                // bounds.
                int x = bounds.x;
                for (int col = firstColumn; col <= lastColumn; col++)
                {
                    x += columnModel.getColumn(col).getWidth();
                    g.drawLine(x - 1, 0, x - 1, bottom - 1);
                }

            } else
            {
                // Right-to-left: stepping starts at the right edge of bounds and moves left by
                // each column width. The last column's line is drawn at x rather than x - 1, which
                // puts it on that column's left edge.
                int x = bounds.x + bounds.width;
                for (int col = firstColumn; col < lastColumn; col++)
                {
                    x -= columnModel.getColumn(col).getWidth();
                    g.drawLine(x - 1, 0, x - 1, bottom - 1);
                }

                x -= columnModel.getColumn(lastColumn).getWidth();
                g.drawLine(x, 0, x, bottom - 1);
            }
        }
    }

    /**
     * Paints cell contents for the range, leaving out the column being dragged in the header. It
     * then repaints that column shifted by the drag distance and finally detaches the renderer
     * components the pane collected.
     */
    private void paintJoinedCells(Graphics g, int firstRow, int lastRow, int firstColumn, int lastColumn)
    {
        DataTable dataTable = table instanceof DataTable ? (DataTable) table : null ;
        JTableHeader header = table.getTableHeader();
        TableColumn draggedColumn = header == null ? null : header.getDraggedColumn();
        TableColumnModel columnModel = table.getColumnModel();
        int columnMargin = columnModel.getColumnMargin();
        if (table.getComponentOrientation().isLeftToRight())
        {
            for (int row = firstRow; row <= lastRow; row++)
            {
                for (int col = firstColumn; col <= lastColumn; col++)
                {
                    // cells covered by a joined cell are skipped; the joined cell is painted from its first cell
                    Rectangle cellRect;
                    Span span;
                    // A cell with no span is painted at its own rectangle. A cell with a span is
                    // painted only when row <= span.start and col <= span.mode; otherwise the
                    // rectangle is null and nothing is drawn.
                    cellRect = (span = dataTable != null ? dataTable.getSpanAt(row, col) : null ) != null ? row <= span.start && col <= span.mode ? table.getCellRect(row, col, false) : null : table.getCellRect(row, col, false);
                    Rectangle rect;
                    if ((rect = cellRect) != null)
                    {
                        TableColumn column = columnModel.getColumn(col);
                        rect.width -= columnMargin;
                        if (column != draggedColumn)
                            paintCell(g, rect, row, col);
                    }
                }

            }

        } else
        {
            for (int row = firstRow; row <= lastRow; row++)
            {
                Rectangle rect;
                // Right-to-left: only the first column's rectangle comes from getCellRect. Each
                // next column moves x left by its width and resets the width, reusing the same
                // Rectangle along the row; spans are not consulted in this branch.
                if ((rect = table.getCellRect(row, firstColumn, false)) != null)
                {
                    TableColumn column;
                    if ((column = columnModel.getColumn(firstColumn)) != draggedColumn)
                    {
                        rect.width = column.getWidth() - columnMargin;
                        paintCell(g, rect, row, firstColumn);
                    }
                    for (int col = firstColumn + 1; col <= lastColumn; col++)
                    {
                        TableColumn nextColumn = columnModel.getColumn(col);
                        int width = nextColumn.getWidth();
                        rect.width = width - columnMargin;
                        rect.x -= width;
                        if (nextColumn != draggedColumn)
                            paintCell(g, rect, row, col);
                    }

                }
            }

        }
        if (draggedColumn != null)
        {
            // The header's drag distance is the horizontal offset applied to every rectangle of
            // the floating column.
            int distance = header.getDraggedDistance();
            int lastDragRow = lastRow;
            int firstDragRow = firstRow;
            Graphics g1 = g;
            AdcJoinedCellsTableUI jointablehelper = this;
            TableColumn column = draggedColumn;
            // view index of the dragged column, -1 if it is not in the model
            TableColumnModel dragColumnModel = table.getColumnModel();
            int columnIndex = -1;
            for (int index = 0; index < dragColumnModel.getColumnCount(); index++)
                if (dragColumnModel.getColumn(index) == column)
                {
                    columnIndex = index;
                    break;
                }
            int draggedIndex = columnIndex;
            Rectangle dragRect = jointablehelper.table.getCellRect(firstDragRow, draggedIndex, true);
            dragRect = dragRect.union(jointablehelper.table.getCellRect(lastDragRow, draggedIndex, true));
            // dragRect spans the dragged column from firstRow to lastRow including spacing. Its
            // original place is filled with the parent's background so it looks empty, and the
            // copy shifted by distance is filled with the table background as the floating
            // column's base.
            g1.setColor(jointablehelper.table.getParent().getBackground());
            g1.fillRect(dragRect.x, dragRect.y, dragRect.width, dragRect.height);

            dragRect.x += distance;
            g1.setColor(jointablehelper.table.getBackground());
            g1.fillRect(dragRect.x, dragRect.y, dragRect.width, dragRect.height);

            if (jointablehelper.table.getShowVerticalLines())
            {
                g1.setColor(jointablehelper.table.getGridColor());
                int left = dragRect.x;
                int top = dragRect.y;
                int right = (left + dragRect.width) - 1;
                int bottom = (top + dragRect.height) - 1;
                // Left and right borders of the floating column, drawn only when the table shows
                // vertical lines.
                g1.drawLine(left - 1, top, left - 1, bottom);
                g1.drawLine(right, top, right, bottom);
            }
            for (int row = firstDragRow; row <= lastDragRow; row++)
            {
                // Each cell of the dragged column is painted at its shifted place without span
                // handling, followed by its bottom grid line when horizontal lines are shown.
                Rectangle cellRect = jointablehelper.table.getCellRect(row, draggedIndex, false);
                cellRect.x += distance;
                jointablehelper.paintCell(g1, cellRect, row, draggedIndex);
                if (jointablehelper.table.getShowHorizontalLines())
                {
                    g1.setColor(jointablehelper.table.getGridColor());
                    Rectangle gridRect = jointablehelper.table.getCellRect(row, draggedIndex, true);
                    gridRect.x += distance;
                    int left = gridRect.x;
                    int top = gridRect.y;
                    int right = (left + gridRect.width) - 1;
                    int bottom = (top + gridRect.height) - 1;
                    g1.drawLine(left, bottom, right, bottom );
                }
            }

        }
        // CellRendererPane.paintComponent adds each renderer to the pane; removing them afterwards
        // keeps renderers from staying attached between paints.
        rendererPane.removeAll();
    }

    private void paintCell(Graphics g, Rectangle rectangle, int row, int column)
    {
        // The cell being edited has a real editor component that Swing paints as a child of the
        // table, so it is only moved to the rectangle and validated. Every other cell is stamped
        // with its prepared renderer, with validation requested from the pane.
        if (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)
        {
            Component component;
            (component = table.getEditorComponent()).setBounds(rectangle);
            component.validate();
        } else
        {
            TableCellRenderer tablecellrenderer = table.getCellRenderer(row, column);
            Component rendererComponent = table.prepareRenderer(tablecellrenderer, row, column);
            rendererPane.paintComponent(g, rendererComponent, table, rectangle.x, rectangle.y, rectangle.width, rectangle.height, true);
        }
    }
}
