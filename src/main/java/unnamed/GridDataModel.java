/*
 * Abstract model for a custom grid. Subclasses supply row and column counts, per-row
 * selectability, expansion, height and editability, cell values and cell actions, and they paint
 * cells through a shared CellRendererPane. selected and changed are plain public fields with no
 * accessors.
 */
package unnamed;

import javax.swing.CellRendererPane;

public abstract class GridDataModel
{
  public Object selected;
  public boolean changed;

  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract Object getValueAt(int paramInt);

  public abstract Object getSelection();

  public abstract boolean isRowSelectable(int paramInt);

  public abstract boolean isRowExpanded(int paramInt);

  public abstract int getRowHeight(int paramInt);

  public abstract boolean isRowEditable(int paramInt);

  public abstract void setSorter(RowMetrics paramIndexSelection);

  public abstract ElementAction getCell(int paramInt1, int paramInt2);

  public abstract void paintCells(CellRendererPane paramCellRendererPane);
}
