/*
 * Edits a two-dimensional array tag. Row and column spinners resize the tag's init, edit and
 * current value arrays and its Modbus address block, while a 30-row table pages through the
 * flattened elements. When the page changes or properties are filled, applyCellEdits gathers the
 * edits on the visible page into offsetValues, keyed by row and then column, and fillTagProperties
 * writes them into the init value. rows2 and cols hold the committed size, which accept compares
 * against the spinners to choose between growing and shrinking. arrayOffset is the flattened index
 * of the first shown element, and startIndex is the element count that bounds paging.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

public class ArraySizeTagPanel extends ArrayTagEditPanel
{

  /**
   * Row counts run from 2 to 1024 and column counts from 1 to 1024, as set in createButtonPanel.
   * The spinner width is what paging and applyCellEdits divide by.
   */
  protected SpinnerValueEditor rowsSpinner;
  protected SpinnerValueEditor colsSpinner;

  /**
   * Navigation inputs for the Go button. Their 1-based entries are turned into a 0-based flattened
   * offset in actionPerformed.
   */
  protected BoundedNumberField gotoSeqField;
  protected BoundedNumberField gotoRowField;
  protected BoundedNumberField gotoColField;

  private ButtonGroup buttonGroup;
  /**
   * These decide which navigation fields are editable and which ones the Go button reads. Sequence
   * mode is selected at the start.
   */
  protected JRadioButton seqRadio;
  protected JRadioButton rowColRadio;
  protected JButton goButton;

  /**
   * Committed array height and width. accept compares new spinner values against them and moves
   * them only after a resize passes its checks. With no tag selected they default to 2 by 1.
   */
  protected int rows2;
  protected int cols;


  @Override
  protected void createButtonPanel()
  {

    // The grid has two rows: captions in row 0 and, in row 1, the editor under each caption in the
    // same column order.
    buttonPanel = new JPanel(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.insets.left = 5;
    gbc.insets.top = 2;
    gbc.insets.bottom = 3;
    gbc.insets.right = 0;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    JLabel label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEL_ARRAY_TAGNAME"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx++;
    label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_NUM_ROWS"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx++;
    label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_NUM_COLS"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx++;
    label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RETENTIVE"));
    label.setFont(tableFont);
    buttonPanel.add(label, gbc);

    gbc.gridx = 0;
    gbc.gridy = 1;
    // The editor row drops the bottom inset that the caption row used.
    gbc.insets.bottom = 0;

    buttonPanel.add(tagNameField.getPanel(), gbc);

    gbc.gridx++;
    rowsSpinner = new SpinnerValueEditor();
    // The minimum of 2 rows and 1 column matches the defaults onTagSelected uses when there is no
    // tag. Both spinners start read-only until setEditEnabled turns editing on.
    rowsSpinner.setSpinnerModel(new SpinnerNumberModel(2, 2, 1024, 1));
    rowsSpinner.setEditorFont(tableFont);
    rowsSpinner.setParentEditor(this);
    rowsSpinner.setEditable(false);
    buttonPanel.add(rowsSpinner.getPanel(), gbc);

    gbc.gridx++;
    colsSpinner = new SpinnerValueEditor();
    colsSpinner.setSpinnerModel(new SpinnerNumberModel(1, 1, 1024, 1));
    colsSpinner.setEditorFont(tableFont);
    colsSpinner.setParentEditor(this);
    colsSpinner.setEditable(false);
    buttonPanel.add(colsSpinner.getPanel(), gbc);

    gbc.gridx++;
    buttonPanel.add(retentiveField.getPanel(), gbc);

    // Only the trailing glue has weight, so it takes all the extra width and the editors keep
    // their preferred widths at the left.
    gbc.weightx = 1;
    gbc.gridx++;
    buttonPanel.add(Box.createHorizontalGlue(), gbc);
  }





  @Override
  protected void setEditEnabled(boolean b)
  {

    // The size spinners follow the same editable state as the base editors.
    super.setEditEnabled(b);

    rowsSpinner.setEditable(b);
    colsSpinner.setEditable(b);
  }




  /**
   * Harvests the visible page into offsetValues. It runs only after editingStopped has set
   * changed, and it clears the flag first, so repeated calls before another edit do nothing.
   */
  protected final void applyCellEdits()
  {

    if (changed)
    {
      changed = false;

      ArraySizeTagPanel arraytagtagnameeditpanel1 = this;

      AdcArray2D adcarray2d = (AdcArray2D)arraytagtagnameeditpanel1.currentTag.getInitValue();

      int rows = ((Integer)arraytagtagnameeditpanel1.rowsSpinner.getValue()).intValue();

      int cols = ((Integer)arraytagtagnameeditpanel1.colsSpinner.getValue()).intValue();

      for (int i = 0; i < 30; i++)
      {

        // Column 0 holds the element's 1-based sequence number as text, and column 3 holds its
        // value. Rows that fail to parse or convert fall into the catch and are skipped.
        String address = (String)arraytagtagnameeditpanel1.table.getValueAt(i, 0);

        try
        {

          // Example with 5 columns: sequence "13" gives offset 12, which is row 2, column 2. The
          // split uses the spinner width, not the committed cols.
          int offset = Integer.parseInt(address) - 1;

          int row = offset / cols;
          int col = offset % cols;

          HashMap map = null;
          // Pending values are grouped per row in a nested map that is created on first use. A
          // later edit to the same cell replaces the earlier value.
          map = (HashMap)arraytagtagnameeditpanel1.offsetValues.get(new Integer(row));

          if (map == null)
          {

            map = new HashMap();
            arraytagtagnameeditpanel1.offsetValues.put(new Integer(row), map);
          }

          String s = String.valueOf(arraytagtagnameeditpanel1.table.getValueAt(i, 3));

          // The text is converted to the element type of the current init array before it is
          // stored.
          Object obj = TagUtils.createDataTypeFromString(adcarray2d.getElementDataType(), s);

          map.put(new Integer(col), obj);
        }
        catch (Throwable e)
        {

          // A failing row is only logged at debug level, and the loop moves on to the next of the
          // 30 rows.
          AppLogger.logDebug(e);
        }
      }
    }
  }


  /**
   * Resets paging for a newly chosen tag and fills the first page. A null tag shows 30 empty rows
   * with the default 2 by 1 size.
   */
  @Override
  protected void onTagSelected(AdcTag tag)
  {

    // A newly selected tag starts at its first page, without the previous tag's pending edits.
    offsetValues.clear();
    arrayOffset = 0;

    Vector vector = new Vector();

    if (tag != null)
    {

      AdcArray2D adcarray2d = (AdcArray2D) tag.getInitValue();

      rows2 = adcarray2d.getRows();
      cols = adcarray2d.getCols();

      // startIndex is the element count and bounds forward paging; a 4 by 6 array gives 24.
      startIndex = rows2 * cols;

      rowsSpinner.setValue(new Integer(adcarray2d.getRows()));
      colsSpinner.setValue(new Integer(adcarray2d.getCols()));

      // Builds the first 30 elements, from arrayOffset 0, out of the tag and the pending-edit map.
      vector.addAll(TagArrayElement.buildTagElements(tag, arrayOffset, 30, offsetValues));
    }
    else
    {

      rows2 = 2;
      cols = 1;

      rowsSpinner.setValue(new Integer(2));
      colsSpinner.setValue(new Integer(1));

      vector.addAll(TagArrayElement.createEmptyElements(30));
    }

    RowTableModel rowtablemodel;

    (rowtablemodel = (RowTableModel)table.getModel()).setRows(vector);

    // The map is emptied again after the table is built, so edits made on this tag start from an
    // empty map.
    offsetValues.clear();
  }

  /**
   * Only flags the page as edited. The values are read from the table later by applyCellEdits.
   */
  @Override
  public void editingStopped(ChangeEvent changeEvent)
  {

    changed = true;
  }


  /**
   * Address count for the spinner size. Example: 3 rows by 4 columns with an address size of 2 per
   * element gives 24.
   */
  @Override
  protected int getArraySize()
  {

    AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();

    int rows = ((Integer)rowsSpinner.getValue()).intValue();
    int cols = ((Integer)colsSpinner.getValue()).intValue();

    return cols * rows * modbusAddrOption.getAddressSize(dataType);
  }


  /**
   * Writes each spinner's current value back to it and drops the changed flag, so the next
   * applyCellEdits does not re-read the table.
   */
  @Override
  protected void afterArrayUpdate()
  {

    rowsSpinner.setValue(rowsSpinner.getValue());
    colsSpinner.setValue(colsSpinner.getValue());

    changed = false;
  }


  /**
   * Puts the resized and edited arrays into tagProperties under InitValue, EditValue and
   * CurnValue. Resizing runs only when a spinner reports a modification. Pending cell edits are
   * applied afterwards, onto the resized init array when there is one.
   */
  @Override
  protected void fillTagProperties(HashMap tagProperties)
  {

    if ( (currentTag != null) && ( (rowsSpinner.isModified()) || (colsSpinner.isModified())))
    {

      int rows = ((Integer)rowsSpinner.getValue()).intValue();
      int cols = ((Integer)colsSpinner.getValue()).intValue();

      AdcArray2D adcarray2d;

      // The init array is resized in place. adcarray2d refers to the same object, and it is what
      // goes into the map.
      AdcArray2D adcarray2d1 = (AdcArray2D)currentTag.getInitValue();

      int oldCols = adcarray2d1.getCols();
      int oldRows = adcarray2d1.getRows();

      adcarray2d = adcarray2d1;

      adcarray2d1.setCols(cols);
      adcarray2d1.setRows(rows);

      ArrayList initValue = adcarray2d1.getValue();

      AdcArray2D adcarray2d2 = (AdcArray2D)currentTag.getEditValue();
      // A missing edit or current value is created at the old size, so the row and column steps
      // below find the old shape to change.
      if (adcarray2d2 == null)
      {

        adcarray2d2 = TagUtils.createArray2D(currentTag.getDataType(), oldRows, oldCols);
      }


      adcarray2d2.setCols(cols);
      adcarray2d2.setRows(rows);

      ArrayList editValue = adcarray2d2.getValue();

      AdcArray2D adcarray2d3 = (AdcArray2D)currentTag.getCurnValue();
      if (adcarray2d3 == null)
      {

        adcarray2d3 = TagUtils.createArray2D(currentTag.getDataType(), oldRows, oldCols);
      }


      adcarray2d3.setCols(cols);
      adcarray2d3.setRows(rows);

      ArrayList curnValue = adcarray2d3.getValue();

      // Rows change first, then columns. New rows are built at the new width, so the column step
      // only has to widen rows that already existed.
      if (rows > oldRows)
      {

        int addRows = rows - oldRows;

        for (int rowIndex = 0; rowIndex < addRows; rowIndex++)
        {

          ArrayList lastRow = new ArrayList();

          int offset = 0;

          // Flattened index of the first element of the new row, at the new width; subtracting
          // arrayOffset gives its table row. Example: growing from 2 rows of 4 columns, the first
          // added row starts at 8, which is table row 8 on the first page.
          offset = (oldRows + rowIndex) * cols;


          for (int colIdx = offset; colIdx < offset + cols; colIdx++)
          {

            String value = String.valueOf(table.getValueAt(colIdx - arrayOffset, 3));

            Object element = TagUtils.createDataTypeFromString(adcarray2d1.getElementDataType(), value);

            lastRow.add(element);
          }

          initValue.add(lastRow);
          // Edit and current values get their own list copies. ArrayList.clone copies the element
          // references, not the elements.
          editValue.add(lastRow.clone());
          curnValue.add(lastRow.clone());
        }
      }
      else if (rows != oldRows)
      {

        int deleteRows = oldRows - rows;

        // Removes rows from the end toward the new count so that earlier indexes stay valid.
        // Example: cutting 5 rows to 3 removes index 4, then index 3.
        for (int rowIndex = deleteRows - 1; rowIndex >= 0; rowIndex--)
        {

          initValue.remove(rowIndex + rows);
          editValue.remove(rowIndex + rows);
          curnValue.remove(rowIndex + rows);
        }
      }




      if (cols > oldCols)
      {

        int colIdx = 0;

        // Math.min skips rows just added at the new width and rows already removed.
        for (int rowIndex = 0; rowIndex < Math.min(oldRows, rows); rowIndex++)
        {

          ArrayList firstRow = (ArrayList)initValue.get(rowIndex);
          ArrayList editRow = (ArrayList)editValue.get(rowIndex);
          ArrayList curnRow = (ArrayList)curnValue.get(rowIndex);

          for (colIdx = oldCols; colIdx < cols; colIdx++)
          {

            // The table index is flattened at the new width, less the page offset. Row 1, column 4
            // of a 5-column array reads table row 9 on the first page.
            String value = String.valueOf(table.getValueAt(rowIndex * cols + colIdx - arrayOffset, 3));

            Object element = TagUtils.createDataTypeFromString(adcarray2d1.getElementDataType(), value);

            firstRow.add(element);
            // Only the init value takes the typed cell text. Edit and current values get elements
            // converted from an empty string.
            editRow.add(TagUtils.createDataTypeFromString(adcarray2d1.getElementDataType(), ""));
            curnRow.add(TagUtils.createDataTypeFromString(adcarray2d1.getElementDataType(), ""));
          }
        }
      }
      else if (cols != oldCols)
      {

        int rowCount = initValue.size();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {

          ArrayList firstRow = (ArrayList)initValue.get(rowIndex);
          ArrayList editRow = (ArrayList)editValue.get(rowIndex);
          ArrayList curnRow = (ArrayList)curnValue.get(rowIndex);

          // Columns are removed from the highest index down to the new width, so each removal
          // leaves the lower indexes in place.
          for (int colIdx = oldCols - 1; colIdx >= cols; colIdx--)
          {

            firstRow.remove(colIdx);
            editRow.remove(colIdx);
            curnRow.remove(colIdx);
          }
        }
      }

      // The three arrays are handed over in the map. The init array is the tag's own object,
      // changed in place.
      tagProperties.put("InitValue", adcarray2d);
      tagProperties.put("EditValue", adcarray2d2);
      tagProperties.put("CurnValue", adcarray2d3);
    }

    // Gathers the current page after resizing, so cell positions are computed with the new spinner
    // width.
    applyCellEdits();

    if ( (currentTag != null) && (offsetValues.size() > 0))
    {

      changed = false;

      int rows = ((Integer)rowsSpinner.getValue()).intValue();
      int cols = ((Integer)colsSpinner.getValue()).intValue();

      AdcArray2D adcarray2d;

      // Uses the init array the resize step put into the map if there is one; otherwise writes
      // into the tag's own init value.
      if ((adcarray2d = (AdcArray2D)tagProperties.get("InitValue")) == null)
      {

        adcarray2d = (AdcArray2D)currentTag.getInitValue();
      }

      ArrayList initValue = adcarray2d.getValue();

      Iterator iterator = offsetValues.keySet().iterator();

      while (iterator.hasNext())
      {

        Integer rowKey;
        HashMap rowValues = (HashMap)offsetValues.get(rowKey = (Integer)iterator.next());
        Iterator colIterator = rowValues.keySet().iterator();

        // Each pending value replaces the element at its row and column with set, so the row lists
        // keep their length.
        ArrayList rowData = (ArrayList)initValue.get(rowKey.intValue());

        while (colIterator.hasNext())
        {

          Integer colKey;
          Object value = rowValues.get(colKey = (Integer)colIterator.next());
          rowData.set(colKey.intValue(), value);
        }
      }

      tagProperties.put("InitValue", adcarray2d);
    }
  }


  /**
   * Handles spinner changes by resizing the tag. Any other editor goes to the base class.
   */
  @Override
  public void accept(AbstractValueEditor compEditor, Object compValue)
  {

    int index;

    // The old value passed for confirmation is the committed cols or rows2. Other editors get -1
    // and skip confirmation. A refused confirmation ends the call with nothing changed.
    if ( (index = (compEditor == colsSpinner) ? cols : (compEditor == rowsSpinner ? rows2 : -1)) != -1)
    {
      if (! (confirmValueChange(compEditor, compValue, new Integer(index))))
      {

        return;
      }
    }


    // Rows branch. An equal count does nothing. A smaller count frees the tail of the address
    // block, and a larger one allocates the whole new block from the start address.
    if ( (compEditor == rowsSpinner) && (compValue instanceof Integer) && (currentTag != null))
    {

      int startAddress = currentTag.getModbusStartAddr();

      AdcProject adcproject = ProjectState.getProject();
      AdcModbusAddress modbusAddrOption = adcproject.getModbusAddrOption();

      int numRows = ((Integer) compValue).intValue();

      if (numRows <= rows2)
      {

        if (numRows != rows2)
        {

          // For a smaller size canResize always returns true, since only growth queries the
          // addresses.
          if (!this.canResize(dataType, startAddress, numRows,
                              cols, rows2, cols))
          {

            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
            // On refusal the message is shown and the spinner goes back to the committed rows2.
            rowsSpinner.restoreValue(new Integer(rows2));
          }
          else
          {

            // Navigation bounds and defaults follow the new size, and paging restarts at the first
            // element.
            gotoRowField.setMaximum(numRows);
            gotoRowField.setDefaultValue(new Integer(0));
            gotoSeqField.setDefaultValue(new Integer(0));

            startIndex = numRows * cols;

            arrayOffset = 0;

            int deltaElements = rows2 - numRows;

            // The table is rebuilt from row 0, column 0 at the new size, together with the
            // pending-edit map.
            Vector vector = TagArrayElement.buildArray2D(currentTag, 0, 0, numRows, cols, 30, offsetValues);

            RowTableModel rowtablemodel;

            (rowtablemodel = (RowTableModel)table.getModel()).setRows(vector);

            // Only a tag with a positive start address has its block adjusted.
            if (startAddress > 0)
            {

              int addressSize = modbusAddrOption.getAddressSize(dataType);

              // Frees the tail past the new size. Example: start 100, 4 rows cut to 2, 3 columns,
              // address size 2: frees 12 addresses from 112 and sets the last address to 111.
              modbusAddrOption.deallocateNum(dataType, startAddress + numRows * cols * addressSize, deltaElements * cols * addressSize);

              currentTag.setModbusLastAddr(startAddress + numRows * cols * addressSize - 1);
            }





            // Called with the new and the old element count, after the addresses are adjusted and
            // before rows2 is updated.
            resizeTagAllocation(currentTag, numRows * cols, rows2 * cols);

            rows2 = numRows;
          }
        }
      }
      else if (!canResize(dataType, startAddress, numRows, cols, rows2,
                          cols))
      {

        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
        rowsSpinner.restoreValue(new Integer(rows2));
      }
      else
      {

        gotoRowField.setMaximum(numRows);
        gotoRowField.setDefaultValue(new Integer(0));
        gotoSeqField.setDefaultValue(new Integer(0));

        startIndex = numRows * cols;


        arrayOffset = 0;

        Vector vector = TagArrayElement.buildArray2D(currentTag, 0, 0, numRows, cols, 30, offsetValues);

        RowTableModel rowtablemodel;

        (rowtablemodel = (RowTableModel)table.getModel()).setRows(vector);

        if (startAddress > 0)
        {

          int addressSize = numRows * cols * modbusAddrOption.getAddressSize(dataType);

          // Allocates the whole new block from the start address, not only the added part.
          // Example: start 100, 2 rows grown to 4, 3 columns, size 1: 12 addresses, last address
          // 111.
          modbusAddrOption.allocateNum(dataType, startAddress, addressSize);

          currentTag.setModbusLastAddr(startAddress + addressSize - 1);
        }





        resizeTagAllocation(currentTag, numRows * cols, rows2 * cols);

        // rows2 moves only after every step above has used the old value.
        rows2 = numRows;
      }
    }
    else if ( (compEditor == colsSpinner) && (compValue instanceof Integer) && (currentTag != null))
    {

      // Columns branch. numRows here holds the requested column count, and the steps mirror the
      // rows branch with rows2 held fixed.
      int numRows = ((Integer)compValue).intValue();

      AdcProject adcproject = ProjectState.getProject();
      AdcModbusAddress modbusAddrOption = adcproject.getModbusAddrOption();

      int startAddress = currentTag.getModbusStartAddr();

      if (numRows <= cols)
      {

        if (numRows != cols)
        {

          if (!this.canResize(dataType, startAddress, rows2, numRows, rows2, cols))
          {

            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
            colsSpinner.restoreValue(new Integer(cols));
          }
          else
          {

            gotoColField.setMaximum(numRows);
            gotoColField.setDefaultValue(new Integer(0));
            gotoSeqField.setDefaultValue(new Integer(0));

            startIndex = rows2 * numRows;

            arrayOffset = 0;

            int deltaElements = cols - numRows;

            Vector vector = TagArrayElement.buildArray2D(currentTag, 0, 0, rows2, numRows, 30, offsetValues);

            RowTableModel rowtablemodel;

            (rowtablemodel = (RowTableModel)table.getModel()).setRows(vector);

            if (startAddress > 0)
            {

              int addressSize = modbusAddrOption.getAddressSize(dataType);

              // Example: start 50, 2 rows, 6 columns cut to 4, size 1: frees 4 addresses from 58
              // and sets the last address to 57.
              modbusAddrOption.deallocateNum(dataType, startAddress + numRows * rows2 * addressSize, deltaElements * rows2 * addressSize);

              currentTag.setModbusLastAddr(startAddress + numRows * rows2 * addressSize - 1);
            }





            resizeTagAllocation(currentTag, rows2 * numRows, rows2 * cols);

            cols = numRows;
          }
        }
      }
      else if (!canResize(dataType, startAddress, rows2, numRows, rows2, cols))
      {

        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
        colsSpinner.restoreValue(new Integer(cols));
      }
      else
      {

        gotoColField.setMaximum(numRows);
        gotoColField.setDefaultValue(new Integer(0));
        gotoSeqField.setDefaultValue(new Integer(0));

        startIndex = rows2 * numRows;


        arrayOffset = 0;

        Vector vector = TagArrayElement.buildArray2D(currentTag, 0, 0, rows2, numRows, 30, offsetValues);

        RowTableModel rowtablemodel;

        (rowtablemodel = (RowTableModel)table.getModel()).setRows(vector);

        if (startAddress > 0)
        {

          // The whole block is allocated at the new width; 2 rows by 5 columns at size 2 allocates
          // 20 addresses from the start.
          int addressSize = numRows * rows2 * modbusAddrOption.getAddressSize(dataType);

          modbusAddrOption.allocateNum(dataType, startAddress, addressSize);

          currentTag.setModbusLastAddr(startAddress + addressSize - 1);
        }


        resizeTagAllocation(currentTag, rows2 * numRows, rows2 * cols);

        cols = numRows;
      }
    }
    else
    {

      // Reached for any other editor, a non-Integer value, or no current tag.
      super.accept(compEditor, compValue);
    }
  }


  // Only a grown array needs the extra Modbus addresses to be free.
  private static boolean canResize(int addrType, int startAddress, int numRows2, int numCols, int rows2, int cols)
  {

    AdcProject adcproject = ProjectState.getProject();
    AdcModbusAddress modbusAddrOption = adcproject.getModbusAddrOption();

    // A tag without a positive start address never blocks a resize.
    if (startAddress > 0)
    {

      long currentAddressSize = modbusAddrOption.getAddressSize(addrType) * cols * rows2;

      // Example: size 2, grown from 2 by 3 to 3 by 3: current 12, new 18, so availability is
      // queried. An equal or smaller size returns true without a query.
      int newAddressSize = modbusAddrOption.getAddressSize(addrType) * numCols * numRows2;

      if (newAddressSize > currentAddressSize)
      {

        // The query gets the start address and both sizes, and its answer becomes the result.
        if (modbusAddrOption.isAvailable(addrType, startAddress, (int) currentAddressSize, newAddressSize))
        {
          return true;
        }
        else
        {
          return false;
        }
      }
    }

    return true;
  }


  /**
   * Builds the navigation panel: the sequence-number jump on the first grid row, the row and
   * column jump on the next two, and the Go button after the column field.
   */
  @Override
  protected final JComponent createTagNamePanel()
  {

    javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.GridBagLayout());

    java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();

    c.gridx = 0;
    c.gridy = 0;

    c.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;

    seqRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GOTO_LBL"));
    seqRadio.addActionListener(this);

    rowColRadio = new JRadioButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GOTO_LBL"));
    rowColRadio.addActionListener(this);

    // The group makes the radios exclusive. Both send their clicks to actionPerformed, which
    // switches which fields are editable.
    buttonGroup = new ButtonGroup();
    buttonGroup.add(seqRadio);
    buttonGroup.add(rowColRadio);


    // Sequence mode starts selected, so the row and column fields are made read-only below to
    // match.
    seqRadio.setSelected(true);



    panel.add(seqRadio, c);

    c.gridx++;
    gotoSeqField = new BoundedNumberField();
    gotoSeqField.setValue(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GOTO_SEQ_NUM_2"));
    gotoSeqField.setDefaultValue(new Integer(1));
    // Each field puts its component and its panel in neighbouring grid columns.
    panel.add(gotoSeqField.getComponent(), c);

    c.gridx++;
    panel.add(gotoSeqField.getPanel(), c);

    c.gridy++;
    c.gridx = 0;
    panel.add(rowColRadio, c);

    c.gridx++;
    gotoRowField = new BoundedNumberField();
    gotoRowField.setValue(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GOTO_ROW_NUM"));
    gotoRowField.setDefaultValue(new Integer(1));
    panel.add(gotoRowField.getComponent(), c);

    c.gridx++;

    panel.add(gotoRowField.getPanel(), c);
    gotoRowField.setEditable(false);

    c.gridy++;
    c.gridx = 1;

    gotoColField = new BoundedNumberField();
    gotoColField.setValue(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GOTO_COL_NUM"));
    gotoColField.setDefaultValue(new Integer(1));
    panel.add(gotoColField.getComponent(), c);

    c.gridx++;
    panel.add(gotoColField.getPanel(), c);
    c.gridx++;
    gotoColField.setEditable(false);

    goButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GO_BTN"));


    goButton.addActionListener(this);
    panel.add(goButton, c);

    return panel;
  }


  /**
   * Every navigation button first stops any open cell editor and runs applyCellEdits. That way the
   * typed value reaches the table, and then offsetValues, before the page is rebuilt.
   */
  @Override
  public void actionPerformed(ActionEvent evt) {

    Object source = evt.getSource();

    if(source == pageUpButton){

      if(table.getCellEditor() != null)
          table.getCellEditor().stopCellEditing();
        applyCellEdits();

        // Steps back one 30-element page, clamped at 0. The start row and column come from the
        // offset at the spinner width: offset 30 with 7 columns starts at row 4, column 2.
        this.arrayOffset -= 30;

        if(arrayOffset < 0) arrayOffset = 0;

        RowTableModel rowtablemodel;

        (rowtablemodel = (RowTableModel)table.getModel())
            .setRows(TagArrayElement.buildArray2D(
            currentTag,
            arrayOffset / ((Integer)colsSpinner.getValue()).intValue(),
            arrayOffset % ((Integer)colsSpinner.getValue()).intValue(),
            ((Integer)rowsSpinner.getValue()).intValue(),
            ((Integer)colsSpinner.getValue()).intValue(),
            30,
            offsetValues));


    }else if(source == pageDownButton){

     if(table.getCellEditor() != null)
          table.getCellEditor().stopCellEditing();
        applyCellEdits();

        this.arrayOffset += 30;

        // Clamped at startIndex, the element count.
        if(arrayOffset > startIndex) arrayOffset = startIndex;

        RowTableModel rowtablemodel;

        (rowtablemodel = (RowTableModel)table.getModel())
            .setRows(TagArrayElement.buildArray2D(
            currentTag,
            arrayOffset / ((Integer)colsSpinner.getValue()).intValue(),
            arrayOffset % ((Integer)colsSpinner.getValue()).intValue(),
            ((Integer)rowsSpinner.getValue()).intValue(),
            ((Integer)colsSpinner.getValue()).intValue(),
            30,
            offsetValues));
    }else if(source == firstPageButton){


      if(table.getCellEditor() != null)
          table.getCellEditor().stopCellEditing();
        applyCellEdits();

        this.arrayOffset = 0;

        RowTableModel rowtablemodel;

        (rowtablemodel = (RowTableModel)table.getModel())
            .setRows(TagArrayElement.buildArray2D(
            currentTag,
            arrayOffset / ((Integer)colsSpinner.getValue()).intValue(),
            arrayOffset % ((Integer)colsSpinner.getValue()).intValue(),
            ((Integer)rowsSpinner.getValue()).intValue(),
            ((Integer)colsSpinner.getValue()).intValue(),
            30,
            offsetValues));
    }else if(source == lastPageButton){

      if(table.getCellEditor() != null)
          table.getCellEditor().stopCellEditing();
        applyCellEdits();

        // The last page starts at the largest multiple of 30 below the element count. 100
        // elements give 3 pages and offset 90.
        int pageCount = (startIndex - 1) / 30;

        // Adding 30 pageCount times gives pageCount times 30.
        arrayOffset = 0;

        for(int i = 0; i < pageCount; i++)
                arrayOffset += 30;

        RowTableModel rowtablemodel;

      (rowtablemodel = (RowTableModel)table.getModel())
          .setRows(TagArrayElement.buildArray2D(
          currentTag,
          arrayOffset / ((Integer)colsSpinner.getValue()).intValue(),
          arrayOffset % ((Integer)colsSpinner.getValue()).intValue(),
          ((Integer)rowsSpinner.getValue()).intValue(),
          ((Integer)colsSpinner.getValue()).intValue(),
          30,
          offsetValues));


    }else if(source == goButton){


      if(table.getCellEditor() != null)
      table.getCellEditor().stopCellEditing();
    applyCellEdits();

    // The selected radio decides which inputs Go reads.
    if(seqRadio.isSelected()){

     String str = (String)gotoSeqField.getValue();

        if(str != null && str.length() > 0){
          try{
            // The 1-based entry becomes a 0-based offset, clamped to the range 0 through
            // startIndex. A non-number throws and is logged, and arrayOffset and the page stay
            // unchanged.
            arrayOffset = Integer.parseInt(str)-1;
            if(arrayOffset < 0)
              arrayOffset = 0;
            else if(arrayOffset > startIndex)
              arrayOffset = startIndex;

            RowTableModel rowtablemodel;

            (rowtablemodel = (RowTableModel)table.getModel())
                .setRows(TagArrayElement.buildArray2D(
                currentTag,
                arrayOffset / ((Integer)colsSpinner.getValue()).intValue(),
                arrayOffset % ((Integer)colsSpinner.getValue()).intValue(),
                ((Integer)rowsSpinner.getValue()).intValue(),
                ((Integer)colsSpinner.getValue()).intValue(),
                30,
                offsetValues));
          }catch(Throwable e){
            AppLogger.logDebug(e);
          }
        }


    }else{

      String row = (String)gotoRowField.getValue();
      String col = (String)gotoColField.getValue();
      // This local cols shadows the field and holds the spinner width.
      Integer cols = (Integer)colsSpinner.getValue();

      if(row != null && col != null && cols != null
         &&  row.length() > 0 && col.length() > 0){
        try{

          int r = Integer.parseInt(row)-1;
          int c = Integer.parseInt(col)-1;

          // Row and column entries are 1-based; row 3, column 2 with 5 columns gives offset 11.
          arrayOffset = (r * cols.intValue()) + c;

          if(arrayOffset < 0)
              arrayOffset = 0;
            else if(arrayOffset > startIndex)
              arrayOffset = startIndex;

          RowTableModel rowtablemodel;

          (rowtablemodel = (RowTableModel)table.getModel())
              .setRows(TagArrayElement.buildArray2D(
              currentTag,
              arrayOffset / cols.intValue(),
              arrayOffset % cols.intValue(),
              ((Integer)rowsSpinner.getValue()).intValue(),
              ((Integer)colsSpinner.getValue()).intValue(),
              30,
              offsetValues));
        }catch(Throwable e){
            AppLogger.logDebug(e);
          }
      }
    }

    }else if(source == this.seqRadio){
      // Only the fields of the selected mode stay editable.
      gotoRowField.setEditable(false);
      gotoColField.setEditable(false);
      gotoSeqField.setEditable(true);
    }else if(source == this.rowColRadio){
      gotoRowField.setEditable(true);
      gotoColField.setEditable(true);
      gotoSeqField.setEditable(false);
    }else{
      // Other sources, such as the base panel's controls, go to the base class.
      super.actionPerformed(evt);
    }

  }
}
