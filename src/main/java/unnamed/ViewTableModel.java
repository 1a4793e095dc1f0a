package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model with fixed column classes and column editability
 *
 */
public final class ViewTableModel extends DefaultTableModel
{
  /**
   * Fixed at three columns. A higher column index throws ArrayIndexOutOfBoundsException.
   */
  private Class[] columnClasses = {String.class, Object.class, Object.class};
  /**
   * Column 0 is read-only and columns 1 and 2 are editable in every row.
   */
  private boolean[] cellEditable = {false, true, true};

  /**
   * Constructor to create table model. Model is created as default table model
   * with column classes and editability of the column is set
   *
   * @param parentModule corresponding module view
   * @param data data to be displayed in the table model
   * @param columnNames names of the columns
   * @see javax.swing.table.DefaultTableModel
   */
  public ViewTableModel(AdcModule_P3_ESCM_View parentModule, Object[][] data, Object[] columnNames)
  {
    // parentModule is not stored or used.
    super(data, columnNames);
  }

  /**
   * Method used to retrieve the class of specific column
   *
   * @param column column number
   * @return the class of specified column
   */
  @Override
  public final Class getColumnClass(int column)
  {
    return columnClasses[column];
  }

  /**
   * method used to determine if cell is editable
   *
   * @param rowIdx row of the cell
   * @param colIdx column of the cell
   * @return true if cell can be edited, false otherwise
   */
  @Override
  public final boolean isCellEditable(int rowIdx, int colIdx)
  {
    return cellEditable[colIdx];
  }
}
