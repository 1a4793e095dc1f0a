package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import java.util.Collections;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * <p>A class for implementing the <code>TableModel</code> interface via a
 * <code>Vector</code> of row <code>Object</code>s.</p>
 */
public class RowTableModel extends DefaultTableModel
{
  // FIELDS

  /**
   * Row objects of the table
   */
  protected Vector/*<Object>*/  rows = new Vector/*<Object>*/();

  /**
   * Column Which is currently sorted (-1 = no sort)
   */
  protected int sortColumn = -1;

  /**
   * Direction of Sort, (true = ascending)
   */
  protected boolean ascending = true;

    /**
     * Comparator to compare <code>Object</code>'s
     */
    private RowTableColumnComparator comparator;

  // CONSTRUCTORS

  /**
   * No-argument constructor
   */
  public RowTableModel()
  {
    // This replaces the vector already created by the field initializer.
    this.rows            = new Vector/*<Object>*/();
  }

  /** Creates the model from the given rows and column names */
  public RowTableModel( Vector/*<Object>*/ rows, Vector/*<String>*/ columnNames )
  {
    // The given vector is used as it is, not copied. It is not sorted here, because sortColumn
    // starts at -1.
    this.rows = rows;
    this.setColumnIdentifiers(columnNames);
  }

  /** Sets the row vector */
  public final void setRows(final Vector/*<Object>*/ r)
  {
    // Sorts the given vector in place before the table is told about it.
    this.rows = r;
    this.sortRows();
    this.fireTableDataChanged();
  }

  final void setSortColumn(final int val)
  {
    this.sortColumn = val;
  }

  /**
   * Delete a row from the table
   * @param r Index of row to delete (0 based)
   */
  public void removeRow(int r)
  {
    this.rows.removeElementAt(r);
    fireTableDataChanged();
  }

  /**
   * Returns the number of records in the table
   * @return The number of records in the table
   */
  public int getRowCount()
  {
    if ( this.rows != null )
      return this.rows.size();
    return 0;
  }

  /**
   * Returns the value at the specified offset
   * into the table
   * @param row Index of row (0 based)
   * @param column Index of column (0 based)
   * @return The value requested
   */
  public Object getValueAt(int row, int column)
  {
    Object value = null;
    // An out-of-range row gives an empty string, and a column past the end gives an error text,
    // never an exception.
    if ( row >= 0 && row < this.getRowCount() )
      {
         if ( column >= this.getColumnCount() )
           {
              value = new String("Error:Column does not exist");
           }
        else
          {
              synchronized (this.rows)
              {
               value = ((ValueStore) this.rows.elementAt(row)).getValue2(column);
              }
        }
      }
    else
        value = new String("");
    return value;
  }

  /**
   * Returns the java class for a column
   * @param index index of column (0 based)
   * @return The java class for a column
   */
  public Class getColumnClass(int index)
  {
    Class classType = Object.class;
    // The class comes from the first row only. An empty table or a null cell there gives Object.
    if ( this.getRowCount() > 0 )
    {
      Object value = this.rows.elementAt(0);
      if ( value instanceof ValueStore )
      {
        final Object item = ((ValueStore) value).getValue2(index);
        if ( item != null )
          classType = item.getClass();
      }
      else
      {
        classType = value.getClass();
      }
    }
    return classType;
  }

  public final Class getCellClass(final int _row,final int _col)
  {
    Class classType = Object.class;
    if ( this.getRowCount() > _row )
    {
      final Object value = this.rows.elementAt(_row);
      if ( value instanceof ValueStore )
      {
        final Object item = ((ValueStore) value).getValue2(_col);
        if ( item != null )
          classType = item.getClass();
      }
      else
      {
        classType = value.getClass();
      }
    }
    return classType;
  }

  /**
   * Sets the value in the cell at columnIndex and rowIndex to aValue.
   * @param aValue    the new value
   * @param rowIndex  the row whose value is to be changed
   * @param columnIndex   the column whose value is to be changed
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // Rows must be ValueStore objects, or the cast throws.
    synchronized (this.rows)
    {
      ValueStore current = (ValueStore)this.rows.get(rowIndex);
      Object commitValue = aValue;
      Object existing = this.getRow(rowIndex);
      if (existing instanceof TagViewRow)
      {
      TagViewRow row = (TagViewRow)existing;
      // In bit-type rows an AdcBoolean is rebuilt; it is true only when its value equals
      // Boolean.TRUE, and anything else becomes false.
      if (TagUtils.isBitType(row.getDataType().intValue()))
        {
           if ( aValue instanceof AdcBoolean)
           {
              boolean val = Boolean.TRUE.equals(((AdcBoolean)aValue).getValue());
              commitValue = new AdcBoolean(val);
           }
        }
      }
      current.setValue2(commitValue, columnIndex);
      // Changing the sorted column can move rows, so the table re-sorts and the whole table is
      // refreshed, not just one cell.
      if (columnIndex == this.sortColumn)
      {
        this.sortRows();
      }
     }
    if (columnIndex == this.sortColumn)
    {
      //need to fire whole table if sorted
      this.fireTableDataChanged();
    }
    else
    {
      this.fireTableCellUpdated( rowIndex, columnIndex);
    }
  }

  public void replaceRow( int rowindex, Object value )
  {
    if( value != null )
    {
      synchronized(this.rows)
      {
        // Replace the item given the row index.
        this.rows.setElementAt( value, rowindex );
          // After the re-sort, rowindex may no longer hold the replaced row. A null value still
          // fires an update.
          this.sortRows();
      }
    }
    this.fireTableRowsUpdated( rowindex, rowindex );
  }

  public boolean isCellEditable(int row,int col)
  {
    synchronized (this.rows)
    {
      int columnCount = 0;
      ValueStore current = (ValueStore)this.rows.get(row);

      return current.isSet(col);
    }
  }

  /**
   * Direction flips on every call, even when the column changes. The first call on a new model
   * sorts descending.
   */
  public final void sortByColumn(final int column)
  {
      this.sortColumn = column;
      this.ascending = !this.ascending;
      this.sortRows();
      this.fireTableDataChanged();
  }

  /**
   * Sorts the rows of the JTable
   */
  void sortRows()
  {
    // A sortColumn of -1 disables sorting.
    if( this.sortColumn > -1  && this.rows != null)
    {
      if(this.comparator == null)
      {
        this.comparator = new RowTableColumnComparator();
      }
      this.comparator.setColumn(this.sortColumn);
      Collections.sort(this.rows, this.comparator);
      // Descending order is an ascending sort reversed, so equal rows come out in reverse of their
      // earlier order.
      if (this.ascending == false)
      {
        Collections.reverse(this.rows);
      }
    }
  }

  /** Retrieves a row based on the index of the row */
  public final Object getRow(int index)
  {
    synchronized (this.rows)
    {
      // An index past the end gives null.
      if( index < this.rows.size() )
        return this.rows.get(index);
      else
      {
        return null;
      }
    }
  }

  /** Adds a row to the model */
  public void addRow(Object _row)
  {
    if ( _row != null )
    {
      // Add the new row to the vector.
      synchronized(this.rows)
      {
        this.rows.addElement(_row);
        this.sortRows();
      }

      // Notify the rest that the table has been changed.
      this.fireTableDataChanged();
    }
  }

  public void removeRowAt( int index )
  {
    synchronized(this.rows)
    {
      // Be safe before *removing* anything.
      if( index < this.rows.size() && index > -1 )
      {
        // Indexes out of range are ignored and fire no event.
        this.rows.removeElementAt(index);
        this.fireTableRowsDeleted(index, index);
      }
    }
  }

  public void insertRow(  int index, Object item )
  {
    synchronized(this.rows)
    {
      if( (item != null) && ( index > -1 ) )
      {
          if(index >= this.rows.size())
          {
                this.rows.ensureCapacity(index);
                index = this.rows.size();
          }
          this.rows.insertElementAt(item,index);
        this.fireTableChanged(new TableModelEvent(this, index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
      }
    }
  }

  /** Retrieves the list of objects in the model */
  public final Vector getRows()
  {
    // Returns the live vector; changes made through it are neither sorted nor announced.
    return this.rows;
  }
}
