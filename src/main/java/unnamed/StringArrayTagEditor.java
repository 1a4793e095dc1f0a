/*
 * Edits a one-dimensional array of string tags. It adds a second spinner, for characters per
 * element, to the array editor. The table shows 30 elements per page starting at arrayOffset, and
 * each paging button commits typed edits, moves the offset and rebuilds the rows. accept handles
 * changes from the size and character spinners: growth is checked with isResizeAvailable and then
 * allocated in the project's Modbus address map, and shrinking frees the tail. Either way the
 * tag's last Modbus address is updated. fillTagProperties later writes the new size, character
 * count and edited cell text into the array stored under "InitValue".
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

public final class StringArrayTagEditor extends ArrayTagEditor
{
   private SpinnerValueEditor charsSpinner;
   /**
    * The character count last accepted for the current tag. accept compares new spinner values
    * against it and restores the spinner to it when a change is refused.
    */
   private int charsValue;

   public final void actionPerformed(ActionEvent event) {
      Object source = event.getSource();
      // Each paging branch first stops any active cell edit and calls commitRows, so text being
      // typed is saved before the page changes.
      if (source == this.pageUpButton) {
         if (this.table.getCellEditor() != null) {
            this.table.getCellEditor().stopCellEditing();
         }

         this.commitRows();
         // Moves back one page of 30, clamped at 0; for example, offset 10 becomes -20 and then 0.
         this.arrayOffset -= 30;
         if (this.arrayOffset < 0) {
            this.arrayOffset = 0;
         }

         // Rows are rebuilt from the current tag, the new offset, the size spinner's value and a
         // page size of 30.
         Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
         RowTableModel model = (RowTableModel)this.table.getModel();
         model.setRows(rows);
      } else if (source == this.pageDownButton) {
         if (this.table.getCellEditor() != null) {
            this.table.getCellEditor().stopCellEditing();
         }

         this.commitRows();
         this.arrayOffset += 30;
         // The offset stops at elementCount, which is set from the array size.
         if (this.arrayOffset > this.elementCount) {
            this.arrayOffset = this.elementCount;
         }

         Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
         RowTableModel model = (RowTableModel)this.table.getModel();
         model.setRows(rows);
      } else if (source == this.firstPageButton) {
         if (this.table.getCellEditor() != null) {
            this.table.getCellEditor().stopCellEditing();
         }

         this.commitRows();
         // The first page always starts at element 0.
         this.arrayOffset = 0;
         Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
         RowTableModel model = (RowTableModel)this.table.getModel();
         model.setRows(rows);
      } else if (source == this.lastPageButton) {
         if (this.table.getCellEditor() != null) {
            this.table.getCellEditor().stopCellEditing();
         }

         this.commitRows();
         // Example: elementCount 75 gives 2 pages, so the offset ends at 60. Rows are rebuilt at each
         // step.
         int pages = (this.elementCount - 1) / 30;
         this.arrayOffset = 0;

         for(int i = 0; i < pages; ++i) {
            this.arrayOffset += 30;
            Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
            RowTableModel model = (RowTableModel)this.table.getModel();
            model.setRows(rows);
         }
      } else if (event.getSource() == this.gotoButton) {
         if (this.table.getCellEditor() != null) {
            this.table.getCellEditor().stopCellEditing();
         }

         this.commitRows();
         String offset;
         // A null or empty go-to field leaves the page unchanged, although edits were already
         // committed above.
         if ((offset = (String)this.gotoSeqField.getValue()) != null && offset.length() > 0) {
            try {
               // The field is 1-based, so entering 5 gives offset 4; the result is clamped to the
               // range 0 to elementCount.
               this.arrayOffset = Integer.parseInt(offset) - 1;
               if (this.arrayOffset < 0) {
                  this.arrayOffset = 0;
               } else if (this.arrayOffset > this.elementCount) {
                  this.arrayOffset = this.elementCount;
               }

               Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
               RowTableModel model = (RowTableModel)this.table.getModel();
               model.setRows(rows);
            } catch (Throwable e) {
               AppLogger.logDebug((Object)e);
            }
         }
      } else {
         // Events from any other source are handled by the array editor's own logic.
         super.actionPerformed(event);
      }

   }

   /**
    * Lays out two grid rows: labels for tag name, element count, retentive flag and character
    * count in row 0, and the matching editors below them in row 1. The size spinner allows 1 to
    * 1024 elements, starting at 1. The character spinner allows 1 to 128, starting at 18. Both
    * start read-only until setEditEnabled turns them on. A final glue cell with weightx 1 takes
    * the spare width, so the fields stay on the left.
    */
   protected final void createButtonPanel() {
      this.buttonPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc;
      (gbc = new GridBagConstraints()).gridy = 0;
      gbc.gridx = 0;
      gbc.insets.left = 5;
      gbc.insets.top = 2;
      gbc.insets.bottom = 3;
      gbc.insets.right = 0;
      gbc.anchor = GridBagConstraints.FIRST_LINE_START;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      JLabel label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEL_ARRAY_TAGNAME"));
      label.setFont(this.tableFont);
      this.buttonPanel.add(label, gbc);
      ++gbc.gridx;
      label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_ELEMS"));
      label.setFont(this.tableFont);
      this.buttonPanel.add(label, gbc);
      ++gbc.gridx;
      label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RETENTIVE"));
      label.setFont(this.tableFont);
      this.buttonPanel.add(label, gbc);
      ++gbc.gridx;
      label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS"));
      label.setFont(this.tableFont);
      this.buttonPanel.add(label, gbc);
      gbc.gridx = 0;
      gbc.gridy = 1;
      // The editor row has no bottom inset, unlike the label row.
      gbc.insets.bottom = 0;
      this.buttonPanel.add(this.tagNameField.getComponent(), gbc);
      ++gbc.gridx;
      this.spinner = new SpinnerValueEditor();
      this.spinner.setSpinnerModel(new SpinnerNumberModel(1, 1, 1024, 1));
      this.spinner.setEditorFont(this.tableFont);
      this.spinner.setParentEditor(this);
      this.spinner.setEditable(false);
      this.buttonPanel.add(this.spinner.getComponent(), gbc);
      ++gbc.gridx;
      this.buttonPanel.add(this.retentiveField.getComponent(), gbc);
      ++gbc.gridx;
      this.charsSpinner = new SpinnerValueEditor();
      this.charsSpinner.setSpinnerModel(new SpinnerNumberModel(18, 1, 128, 1));
      this.charsSpinner.setEditorFont(this.tableFont);
      this.charsSpinner.setParentEditor(this);
      this.charsSpinner.setEditable(false);
      this.buttonPanel.add(this.charsSpinner.getComponent(), gbc);
      gbc.weightx = 1.0D;
      ++gbc.gridx;
      this.buttonPanel.add(Box.createHorizontalGlue(), gbc);
   }

   public final void accept(AbstractValueEditor editor, Object value) {
      // -1 marks an editor other than the two spinners; for those, confirmValueChange is skipped
      // and the change goes straight to the superclass.
      int oldSize = -1;
      if (editor == this.charsSpinner) {
         oldSize = this.charsValue;
      } else if (editor == this.spinner) {
         oldSize = this.arraySize;
      }

      if (oldSize == -1 || this.confirmValueChange(editor, value, new Integer(oldSize))) {
         int num;
         AdcModbusAddress modbusAddrOption;
         if (editor == this.charsSpinner && value instanceof Integer && this.currentTag != null) {
            modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
            num = (Integer)value;
            int modbusStartAddr = this.currentTag.getModbusStartAddr();
            // A larger character count is checked with the element count unchanged. If space is
            // refused, an error is shown and the spinner reverts. Otherwise the view returns to
            // page 0, and a mapped tag gets arraySize * ModbusSize(num) allocated from its start
            // address. For example, start 100, 3 elements and ModbusSize 10 give a length of 30
            // and a last address of 129.
            if (num > this.charsValue) {
               if (!isResizeAvailable(this.currentTag, this.arraySize, this.arraySize, num, this.charsValue)) {
                  MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                  this.charsSpinner.restoreValue(new Integer(this.charsValue));
               } else {
                  this.arrayOffset = 0;
                  Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
                  RowTableModel model = (RowTableModel)this.table.getModel();
                  model.setRows(rows);
                  if (modbusStartAddr > 0) {
                     int len = this.arraySize * AdcString.ModbusSize(num);
                     modbusAddrOption.allocateNum(this.dataType, modbusStartAddr, len);
                     this.currentTag.setModbusLastAddr(modbusStartAddr + len - 1);
                  }

                  this.charsValue = num;
               }
            } else if (num != this.charsValue) {
               Vector rows = TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30);
               RowTableModel model = (RowTableModel)this.table.getModel();
               model.setRows(rows);
               if (modbusStartAddr > 0) {
                  int len = this.arraySize * AdcString.ModbusSize(num);
                  int stillFree = AdcString.ModbusSize(this.charsValue) - AdcString.ModbusSize(num);
                  modbusAddrOption.deallocateNum(this.dataType, modbusStartAddr + len, this.arraySize * stillFree);
                  this.currentTag.setModbusLastAddr(modbusStartAddr + len - 1);
               }

               this.charsValue = num;
            }
         } else if (editor == this.spinner && value instanceof Integer && this.currentTag != null) {
            modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
            num = (Integer)value;
            int chars = (Integer)this.charsSpinner.getValue();
            int modbusStartAddr = this.currentTag.getModbusStartAddr();
            // Growing the array is checked with the character count unchanged; on refusal, the
            // size spinner reverts to arraySize.
            if (num > this.arraySize) {
               if (!isResizeAvailable(this.currentTag, num, this.arraySize, chars, chars)) {
                  MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                  this.spinner.restoreValue(new Integer(this.arraySize));
               } else {
                  // elementCount and the goto range follow the new size, and the view returns to the
                  // first page.
                  this.elementCount = num;
                  this.arrayOffset = 0;
                  this.gotoSeqField.setMaximum(num);
                  this.gotoSeqField.setValue(new Integer(1));
                  ((RowTableModel)this.table.getModel()).setRows(TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30));
                  if (modbusStartAddr > 0) {
                     int len = num * AdcString.ModbusSize(chars);
                     modbusAddrOption.allocateNum(this.dataType, modbusStartAddr, len);
                     this.currentTag.setModbusLastAddr(modbusStartAddr + len - 1);
                  }

                  // This is called before arraySize takes the new value, so it still receives both
                  // the new size and the old one.
                  resizeTagAllocation(this.currentTag, num, this.arraySize);
                  this.arraySize = num;
               }
            } else if (num != this.arraySize) {
               if (isResizeAvailable(this.currentTag, num, this.arraySize, chars, chars)) {
                  this.elementCount = num;
                  this.arrayOffset = 0;
                  this.gotoSeqField.setMaximum(num);
                  this.gotoSeqField.setValue(new Integer(1));
                  ((RowTableModel)this.table.getModel()).setRows(TagNameRow.createArray1DRows(this.currentTag, this.arrayOffset, (Integer)this.spinner.getValue(), 30));
                  int numRemoved = this.arraySize - num;
                  if (modbusStartAddr > 0) {
                     // Frees the removed elements' words that follow the kept ones. For example,
                     // start 200, 5 to 3 elements and ModbusSize 4 free 8 from address 212,
                     // leaving a last address of 211.
                     modbusAddrOption.deallocateNum(this.dataType, modbusStartAddr + num * AdcString.ModbusSize(chars), numRemoved * AdcString.ModbusSize(chars));
                     this.currentTag.setModbusLastAddr(modbusStartAddr + num * AdcString.ModbusSize(chars) - 1);
                  }

                  resizeTagAllocation(this.currentTag, num, this.arraySize);
                  this.arraySize = num;
               } else {
                  MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                  this.spinner.restoreValue(new Integer(this.arraySize));
               }
            }
         } else {
            super.accept(editor, value);
         }

      }
   }

   /**
    * Tags with a start address of 0 or less have no Modbus mapping and always pass. For mapped
    * tags, only growth is checked: the project's address map is asked whether the tag's data type
    * has room at the start address for the new length, given the old length.
    */
   private static boolean isResizeAvailable(AdcTag tag, int newSize, int oldSize, int newChars, int oldChars) {
      AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();
      if (tag.getModbusStartAddr() > 0) {
         int requiredLen = AdcString.ModbusSize(oldChars) * oldSize;
         int newLen = AdcString.ModbusSize(newChars) * newSize;
         if (newLen > requiredLen && !modbusAddrOption.isAvailable(tag.getDataType(), tag.getModbusStartAddr(), requiredLen, newLen)) {
            return false;
         }
      }

      return true;
   }

   /**
    * The character spinner is switched on and off together with the superclass's editors.
    */
   protected final void setEditEnabled(boolean enable) {
      super.setEditEnabled(enable);
      this.charsSpinner.setEditable(enable);
   }

   /**
    * A null tag gives a table with no rows, whereas onTagSelected shows 30 empty rows for no
    * selection.
    */
   protected final void refreshRows(AdcTag tag) {
      Vector rows = new Vector();
      if (tag != null) {
         rows.addAll(TagNameRow.createTagRows(tag, this.arrayOffset, 30));
      }

      RowTableModel model = (RowTableModel)this.table.getModel();
      model.setRows(rows);
   }

   protected final void onTagSelected(AdcTag tag) {
      // A newly selected tag starts at its first page.
      this.arrayOffset = 0;
      Vector rows = new Vector();
      if (tag != null) {
         AdcArray1D array = (AdcArray1D)tag.getInitValue();
         this.arraySize = array.getCols();
         // 15 is the fallback when the first element cannot be read, for example when the value
         // list is empty and get(0) throws.
         this.charsValue = 15;

         try {
            // The first element's character count is taken as the count for the whole array.
            this.charsValue = ((AdcString)array.getValue().get(0)).getNumChars();
         } catch (Exception e) {
            AppLogger.logError(e);
         }

         this.spinner.setValue(new Integer(this.arraySize));
         this.charsSpinner.setValue(new Integer(this.charsValue));
         // elementCount changes only when a tag is selected.
         this.elementCount = this.arraySize;
         rows.addAll(TagNameRow.createTagRows(tag, this.arrayOffset, 30));
      } else {
         // With no tag selected, the spinners show 1 element of 15 characters.
         this.arraySize = 1;
         this.charsValue = 15;
         this.spinner.setValue(new Integer(this.arraySize));
         this.charsSpinner.setValue(new Integer(this.charsValue));
         rows.addAll(TagNameRow.createEmptyRows(30));
      }

      RowTableModel model = (RowTableModel)this.table.getModel();
      model.setRows(rows);
      this.offsetValues.clear();
   }

   /**
    * Returns the Modbus length of the array, ModbusSize(chars) times the element count, not the
    * element count itself.
    */
   protected final int getArraySize() {
      int num = (Integer)this.spinner.getValue();
      int chars = (Integer)this.charsSpinner.getValue();
      return AdcString.ModbusSize(chars) * num;
   }

   protected final void afterArrayUpdate() {
      this.charsSpinner.setValue(this.charsSpinner.getValue());
      super.afterArrayUpdate();
   }

   /**
    * Runs in two stages. If either spinner was modified, the tag's array is resized: new
    * AdcStrings of the chosen character count are added, or the tail is removed, and every element
    * gets the new count if it differs from the first element's. If table cells changed, the
    * visible page's text is then parsed into the array. Both stages store the array under
    * "InitValue".
    */
   protected final void fillTagProperties(HashMap props) {
      int newSize;
      AdcArray1D array;
      if (this.currentTag != null && (this.spinner.isModified() || this.charsSpinner.isModified())) {
         newSize = (Integer)this.spinner.getValue();
         int chars = (Integer)this.charsSpinner.getValue();
         array = (AdcArray1D)this.currentTag.getInitValue();
         int oldSize = array.getCols();
         array.setCols(newSize);
         ArrayList values = array.getValue();
         int i;
         int count;
         if (newSize > oldSize) {
            count = newSize - oldSize;

            for(i = 0; i < count; ++i) {
               AdcString str = new AdcString();
               str.setNumChars(chars);
               values.add(str);
            }
         } else if (newSize != oldSize) {
            count = oldSize - newSize;

            // Removes from the highest index down, so earlier indices stay valid. For example,
            // size 5 to 2 gives count 3 and removes indices 4, 3 and 2 in that order.
            for(i = count - 1; i >= 0 && values.size() > i; --i) {
               values.remove(i + newSize);
            }
         }

         // All elements share one character count, so comparing with the first element decides
         // whether every element must be updated.
         if (chars != ((AdcString)values.get(0)).getNumChars()) {
            Iterator it = values.iterator();

            while(it.hasNext()) {
               AdcString str = (AdcString)it.next();
               str.setNumChars(chars);
            }
         }

         props.put("InitValue", array);
      }

      if (this.currentTag != null && this.changed) {
         // The flag is cleared first, so the same edits are not written again on the next call.
         this.changed = false;
         newSize = (Integer)this.spinner.getValue();
         // The array resized in the first stage is reused when present, so the size change and the
         // cell edits end up in one array.
         if ((array = (AdcArray1D)props.get("InitValue")) == null) {
            array = (AdcArray1D)this.currentTag.getInitValue();
         }

         ArrayList values = array.getValue();

         // Only elements on the current page are copied, and never past the new size. For example,
         // offset 30, size 45 and 30 table rows copy elements 30 to 44 from rows 0 to 14.
         for(int i = this.arrayOffset; i < newSize && i - this.arrayOffset < this.table.getRowCount(); ++i) {
            int off = i - this.arrayOffset;
            int col = 3;
            // Column 3 holds the element's value text for element i.
            String value = String.valueOf(this.table.getValueAt(off, col));
            values.set(i, TagUtils.createDataTypeFromString(array.getElementDataType(), value));
         }

         props.put("InitValue", array);
      }

   }
}
