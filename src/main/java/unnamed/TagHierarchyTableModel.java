/*
 * Adapts a ProjectTagTableModel for a JIDE hierarchical table. Cell reads, writes and editability
 * pass straight to the source, while the column count, names and classes come from static
 * ProjectTagTableModel methods. Rows whose init value is an AdcArray expand into a
 * TagElementTableModel built on each request. Element events become single-row insert or delete
 * events or a full refresh. The constructor registers listeners on the source and on the AdcTag
 * class, and dispose removes them.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.HierarchicalTableModel;
import com.jidesoft.grid.StyleModel;
import com.jidesoft.grid.ToolTipSupport;

import java.awt.Color;
import java.beans.PropertyChangeListener;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

// ------------------------------------------------------------------------
// TagHierarchyTableModel
// ------------------------------------------------------------------------
public class TagHierarchyTableModel extends AbstractTableModel implements HierarchicalTableModel, StyleModel,
  ToolTipSupport, TableModelListener, ElementListener
{
  // Variables
  private ProjectTagTableModel source;
  /**
   * Both listeners receive this model; the constructor registers them and dispose removes them.
   */
  private PropertyChangeListener tagClassListener = new TagDeletedRefresher(this);
  private PropertyChangeListener tagsListener = new TagsChangeRefresher(this);

  private static final Color backgroundColor = Color.white;
  private static final Color alternateColor = new Color(245, 245, 245);
  private static final CellStyle whiteStyle = new CellStyle();
  private static final CellStyle grayStyle = new CellStyle();

  private boolean disposed = false;

  // Constructors
  public TagHierarchyTableModel(ProjectTagTableModel model)
  {
    this.source = model;

    // Register children listener
    this.addTableModelListener(this);
    this.source.addTableListener(this);

    // Register class listeners
    new AdcTag().classAddPropertyChangeListener(tagClassListener);
    // The new AdcTag created just before this exists only to reach classAddPropertyChangeListener;
    // dispose uses the same pattern to remove the listener.
    this.source.addPropertyChangeListener("tags", tagsListener);
  }

  // Methods
  static
  {
    // Configure styles
    whiteStyle.setBackground(backgroundColor);
    // Wraps the style's existing border in outer padding of 1 pixel at top and bottom and 5 pixels
    // at left and right.
    whiteStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), whiteStyle.getBorder()));

    grayStyle.setBackground(alternateColor);
    grayStyle.setBorder(new CompoundBorder(new EmptyBorder(1, 5, 1, 5), grayStyle.getBorder()));
  }

  @Override
  public Class getColumnClass(int columnIndex)
  {
    // Column metadata comes from static ProjectTagTableModel methods, so it does not depend on which
    // source instance is wrapped.
    return ProjectTagTableModel.getColumnClass(columnIndex);
  }

  @Override
  public int getColumnCount()
  {
    return ProjectTagTableModel.getColumnCount();
  }

  @Override
  public String getColumnName(int columnIndex)
  {
    return ProjectTagTableModel.getColumnName(columnIndex);
  }

  @Override
  public int getRowCount()
  {
    // Rows, cells and editability all come from the source model, so row indices here are the
    // source's indices.
    return this.source.getRowCount();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    return this.source.getValueAt(rowIndex, columnIndex);
  }

  @Override
  public void setValueAt(Object value, int row, int col)
  {
    this.source.setValueAt(value, row, col);
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return this.source.isCellEditable(rowIndex, columnIndex);
  }

  public CellStyle getCellStyleAt(int rowIndex, int columnIndex)
  {
    // Editable cells are white and read-only ones gray, so the colour shows which cells can be
    // changed.
    if(isCellEditable(rowIndex, columnIndex))
      return whiteStyle;

    return grayStyle;
  }

  public boolean isCellStyleOn()
  {
    return true;
  }

  public final void toggleRow(int row)
  {
    // Remove row
    this.source.deleteRow(row);
  }

  @Override
  public void tableChanged(TableModelEvent e)
  {

  }

  @Override
  public final void onElementAdded(TagEvent e)
  {
    // e.value carries the row index, and each event covers exactly one row.
    this.fireTableRowsInserted(e.value.intValue(), e.value.intValue());
  }

  @Override
  public final void onElementRemoved(TagEvent e)
  {
    this.fireTableRowsDeleted(e.value.intValue(), e.value.intValue());
  }

  @Override
  public final void onElementChanged(TagEvent e)
  {
    e.value.intValue();
    // Any element change refreshes the whole table, not just one row.
    this.fireTableDataChanged();
  }

  public boolean hasChild(int row)
  {
    // A row has children only when its InitValue column holds an AdcArray; any other value,
    // including null, gives false.
    Object o = this.source.getValueAt(row, TagnameColumn.InitValue.ordinal());

    if(o instanceof AdcArray)
      return true;

    return false;
  }

  public boolean isExpandable(int row)
  {
    return hasChild(row);
  }

  public boolean isHierarchical(int row)
  {
    return true;
  }

  public final void dispose()
  {
    // Remove listeners
    new AdcTag().classRemovePropertyChangeListener(tagClassListener);
    // Removes the three registrations the constructor made with the source and with the AdcTag
    // class.
    this.source.removePropertyChangeListener("tags", tagsListener);
    this.source.removeTableListener(this);

    this.disposed = true;
  }

  @Override
  protected void finalize() throws Throwable
  {
    // This check runs only when assertions are enabled, and it flags a model that was dropped
    // without dispose.
    assert this.disposed;
    super.finalize();
  }

  public Object getChildValueAt(int row)
  {
    TagElementTableModel model = null;
    // Each call builds a new TagElementTableModel for an array row; any other row returns null.
    if(this.hasChild(row))
    {
      AdcTag tag = this.source.getTag(row);

      model = new TagElementTableModel(tag);
    }

    return model;
  }

  public String getToolTipText(int row)
  {
    return TagnameColumn.values()[row].getTooltip();
  }
}
