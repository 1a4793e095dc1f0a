package unnamed;

import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Edits a one-dimensional array tag in pages of 30 table rows. Edits leave the table by way of
 * offsetValues, keyed by the 0-based element index as a string.
 */
public class ArrayTagEditor extends ArrayTagEditPanel
{
   protected SpinnerValueEditor spinner;
   
   protected int arraySize;   

   /** element count of the edited array; the paging buttons stop at it */
   protected int elementCount;

   protected BoundedNumberField gotoSeqField;

   protected JButton gotoButton;
   
   //{{{ createButtonPanel() method
   @Override
   protected void createButtonPanel()
   {
      /**
       *	create button panel
       */
      buttonPanel = new JPanel(new GridBagLayout());

      /**
       *	setup grid bag constraints for array size labels
       */
      GridBagConstraints c = new GridBagConstraints();
		
      c.gridy = 0;
      c.gridx = 0;
      c.insets.left = 5;
      c.insets.top = 2;
      c.insets.bottom = 3;
      c.insets.right = 0;
      c.anchor = c.FIRST_LINE_START;
      c.fill = c.HORIZONTAL;
		
      /*
       *	SEL_ARRAY_TAGNAME
       */
      JLabel tmplbl = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
         "SEL_ARRAY_TAGNAME"));
      tmplbl.setFont(tableFont);
		
      buttonPanel.add(tmplbl,c);
		
      c.gridx++;
		
      /*
       *	NUM_ELEMS
       */
      tmplbl = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
         "NUM_ELEMS"));
      tmplbl.setFont(tableFont);
		
      buttonPanel.add(tmplbl,c);
		
      c.gridx++;
		
      /*
       *	RETENTIVE
       */
      tmplbl = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
         "RETENTIVE"));
      tmplbl.setFont(tableFont);
		
      buttonPanel.add(tmplbl,c);
	
	
      /**
       *	setup grid bag constraints for array component panels
       */
      c.gridx = 0;
      c.gridy = 1;
      c.insets.bottom = 0;
		
      /**
       *	add comment label to button panel
       */
      buttonPanel.add(tagNameField.getComponent(),c);
		
      c.gridx++;
      
      /**
       *	add spinner control to panel
       */
      spinner = new SpinnerValueEditor();
      // Array size is limited to 1..1024 elements. The spinner stays disabled until
      // setEditEnabled(true).
      spinner.setSpinnerModel(new SpinnerNumberModel(1,1,1024,1));
      spinner.setEditorFont(tableFont);
      spinner.setParentEditor(this);
      spinner.setEditable(false);		
      buttonPanel.add(spinner.getComponent(),c);
		
      c.gridx++;
		
      c.anchor = c.PAGE_START;
		
      /**
       *	add the retentive check box to the panel
       */
      buttonPanel.add(retentiveField.getComponent(),c);
      
      c.weightx = 1.0;
      c.gridx++;
		
      /**
       *	add glue to button panel
       */
      buttonPanel.add(Box.createHorizontalGlue(),c);
   }
   //}}}
   
   //{{{ setEditEnabled(boolean) method
   @Override
   protected void setEditEnabled(boolean en)
   {
      /**
       *	call the super to enable/disable the
       *	tagname dialog box controls
       */
      super.setEditEnabled(en);
		
      /**
       *	enable/disable the spinner control
       */
      spinner.setEditable(en);
   }
   //}}}
   
   //{{{ onTagSelected(AdcTag) method
   @Override
   protected void onTagSelected(AdcTag tag)
   {
      // A newly selected tag starts at its first page, without the previous tag's pending edits.
      offsetValues.clear();
      arrayOffset = 0;

      Vector rows = new Vector();
		
      if (tag != null && tag.getInitValue() != null)
      {
         /**
          *	cache the array
          */
         AdcArray1D array = (AdcArray1D)tag.getInitValue();
			
         /**
          *	set the array size, and display the
          *	correct number of elements
          */
         arraySize = array.getCols();
         
         spinner.setValue(new Integer(array.getCols()));
			
         /**
          *	keep the element count in step with the array size
          */
         this.elementCount = arraySize;
         
			
         // The first page starts at arrayOffset and overlays any pending edits from offsetValues.
         Vector new_rows = TagArrayElement.buildTagElements(tag, arrayOffset, 
            30, offsetValues);
			
         /**
          *	dump the elements into the array table
          */
         rows.addAll(new_rows);
      }
      else
      {
         // With no tag or no initial value, the size is 1 and the table shows 30 empty rows.
         arraySize = 1;
   
         spinner.setValue(new Integer(arraySize));
      	
         Vector new_rows = TagArrayElement.createEmptyElements(30);
            
         /**
          *	dump the elements into the array table
          */
         rows.addAll(new_rows);
      }

      RowTableModel model = 
         (RowTableModel)table.getModel();
         
      model.setRows(rows);

      // Pending edits are dropped once the rows for the new tag are shown.
      offsetValues.clear();
   }
   //}}}
   
   //{{{ editingStopped(ChangeEvent) method
   @Override
   public void editingStopped(ChangeEvent evt)
   {
      Object source = evt.getSource();    
      if(source instanceof SpinnerNumberCellEditor ||
         isCellEditorEvent(evt))
      {
         changed = true;   
      }
   }
   //}}}

   /**
    * True when the event comes from one of the table's cell editors.
    */
   private static boolean isCellEditorEvent(ChangeEvent evt)
   {
      return evt.getSource() instanceof CellEditor;
   }
   
   //{{{ getArraySize() method
   @Override
   protected int getArraySize()
   {
      AdcModbusAddress option = 
         ProjectState.getProject().getModbusAddrOption();      
		  
      // Size in addresses, not elements. For example, 10 elements of a type taking 2 addresses
      // each give 20.
      int size = ((Integer)spinner.getValue()).intValue();

      size *= option.getAddressSize(dataType);
		
      return size;
   }
   //}}}

   //{{{ afterArrayUpdate() method
   @Override
   protected void afterArrayUpdate()
   {
      spinner.setValue(spinner.getValue());
      changed = false;
   }
   //}}}

   //{{{ commitRows() method
   protected final void commitRows()
   {
      /**
       *	transfer changes to the session domain
       */
      if (changed)
      {
         // Only acts after a cell edit. The table must have 30 rows, all read whether shown or
         // empty.
         AdcArray1D initval = 
            (AdcArray1D)currentTag.getInitValue();

         for (int i=0; i<30; i++)
         {
            String tmpkey;
   
            String element_number = (String)table.getValueAt(i, 0);
   
            // Column 0 holds the 1-based element number, and the key is 0-based, so "31" becomes
            // "30". Rows with no number are skipped.
            if (element_number != null && element_number.length() != 0)
               tmpkey = String.valueOf(new Integer(element_number).intValue() - 1);
            else
               tmpkey = null;
   
            if (tmpkey != null)
            {
               String tmpval = String.valueOf(table.getValueAt(i, 3));
   
               /**
                *  scrolling will remove the element from the session
                *  domain store.  this is the point of updating changes to
                *  the session store.
                */
               offsetValues.put(tmpkey, TagUtils.createDataTypeFromString(initval.getElementDataType(), tmpval));
            }
         }
   
         changed = false;
      }
   }
   //}}}
   
   //{{{ fillTagProperties() method
   @Override
   protected void fillTagProperties(HashMap _tag_props)
   {
      //{{{ Update the array dimensions
      if (currentTag != null)
      {
         // The three containers are resized only when the spinner changed. Otherwise only pending
         // edits are applied below.
         if (spinner.isModified())
         {
            int newsize = ((Integer)spinner.getValue()).intValue();
         
            /**
             * If the size has changed, update the initial value and current
             * value containers.
             */
            AdcArray1D initval = (AdcArray1D)currentTag.getInitValue();
            int oldsize = initval.getCols();
         
            /**
             * Update the dimensions (size) of the initial value.
             */
            initval.setCols(newsize);
            ArrayList newinitvals = initval.getValue();
         
         
            /*
             * Edit value, created if none exists.
             */
            AdcArray1D editval = null;
         
            // A missing edit or current value is created at the old size, so the appends or
            // removals below work from the same length as the initial value.
            if ((editval = (AdcArray1D)currentTag.getEditValue()) == null)
               editval = TagUtils.createArray1D(
                  currentTag.getDataType(), oldsize);
         
            editval.setCols(newsize);
            ArrayList neweditvals = editval.getValue();
         
         
            /*
             * Current value, created if none exists.
             */
            AdcArray1D curnval = null;
            if ((curnval = (AdcArray1D)currentTag.getCurnValue()) == null)
               curnval = TagUtils.createArray1D(
                  currentTag.getDataType(), oldsize);
         
            curnval.setCols(newsize);
            ArrayList newcurnvals = curnval.getValue();
         
         
            /*
             * Now fill the containers with default values.  Check for
             * greater or lesser to see if we are expanding or shrinking.
             */
         
            // If the current size is less than the new size, add the needed
            // default values.
            if (newsize > oldsize)
            {
               // add the amount that is needed to make the new size equal.
               int amount_to_build = newsize - oldsize;
               String default_value;
               // When growing from 5 to 8, table rows 5, 6 and 7 supply the new initial values.
               // Edit and current values are parsed from an empty string.
               for (int i=0; i<amount_to_build; i++)
               {
                  /*
                   *  column 3 holds the initial value text
                   */
                  int row = oldsize + i - arrayOffset;
                  default_value = (row >= 0 && row < table.getRowCount())
                     ? String.valueOf(table.getValueAt(row, 3)) : "";
                
                  /**
                   *  Initial value.
                   */
                  newinitvals.add(TagUtils.createDataTypeFromString(
                     initval.getElementDataType(), default_value));
               
                   /**
                    * Edit value.
                    */
                  neweditvals.add(TagUtils.createDataTypeFromString(
                     initval.getElementDataType(), ""));
               
                  /**
                   * Current value.
                   */
                  newcurnvals.add(TagUtils.createDataTypeFromString(
                     initval.getElementDataType(), ""));
               }
            }
            // If we are shrinking the array, remove the elements that make
            // up the difference from the end of the container.
            else if (newsize != oldsize)
            {
               // When shrinking from 10 to 7, indices 9, 8 and 7 are removed from the end, so
               // earlier indices stay valid while removing.
               int amount_to_remove = (oldsize - newsize);
         
               /*
                * Walk backwards to remove elements that are greater
                * than the new array size.
                */
               for (int i=amount_to_remove-1; i>=0 && newinitvals.size() > i; i--)
               {
                  newinitvals.remove(i + newsize);
                  newcurnvals.remove(i + newsize);
                  neweditvals.remove(i + newsize);
               }
            }
            _tag_props.put("InitValue", initval);
            _tag_props.put("EditValue", editval);
            _tag_props.put("CurnValue", curnval);
         }
      }
      	
      /**
       *  transfer changes to the session domain
       */
      commitRows();
         
      // Pending edits go onto the resized initial value when there is one. Keys past the end, for
      // example after a shrink, are ignored. Keys that fail to parse are logged and skipped.
      if (currentTag != null)
      {
         if (offsetValues.size() > 0)
         {
            AdcArray1D initval = 
               (AdcArray1D)_tag_props.get("InitValue");
   
            if (initval == null)
            {   
               initval = (AdcArray1D)currentTag.getInitValue();
            }
         
            ArrayList elemsvals = initval.getValue();
   
            Iterator iter = offsetValues.keySet().iterator();
   
            while(iter.hasNext())
            {
               String key = (String)iter.next();

               try
               {
                  int off = Integer.parseInt(key);
                  
                  if (off < elemsvals.size())
                     elemsvals.set(off, offsetValues.get(key));
               }
               catch(Throwable t)
               {
                  AppLogger.logDebug(t);
               }
         
            }
            _tag_props.put("InitValue", initval);
         }
      }
   }
   //}}}
   
   //{{{ accept(AbstractValueEditor, Object) method
   @Override
   public void accept(AbstractValueEditor view, Object value)
   {
      // Only spinner changes are confirmed against the previous size. If confirmation is refused,
      // nothing changes.
      int oldValue = -1;
   
      if (view == spinner)
      {
         oldValue = arraySize;
      }
   
      if (oldValue != -1 && !confirmValueChange(view, value, new Integer(oldValue)))
         return;
   
      if (view == spinner && value instanceof Integer && currentTag != null)
      {
         int newsize = ((Integer)value).intValue();
         int modbusStartAddress = currentTag.getModbusStartAddr();
         int oldsize = arraySize;  
         AdcModbusAddress option = ProjectState.getProject().
            getModbusAddrOption();
         
         /**
          * keep the element count in step with the spinner
          */
         elementCount = newsize;  
         // An equal size does nothing. A change that fails the address check shows an error and
         // puts the spinner back to arraySize.
         if (newsize <= arraySize)
         {
            if (newsize != arraySize)
            {
               if (isAddressAvailable(dataType, 
                  modbusStartAddress, newsize, oldsize))
               {
                  gotoSeqField.setMaximum(newsize);   
                  gotoSeqField.setDefaultValue(new Integer(1));
                     
                  arrayOffset = 0;
					
                  RowTableModel model = 
                     (RowTableModel)table.getModel();
                  model.setRows(TagArrayElement.buildArray1D(currentTag, 
                     arrayOffset, ((Integer)spinner.getValue()).intValue(), 
                     30, offsetValues));
					   
                  // With start 100, 2 addresses per element and a shrink from 10 to 7, the 6
                  // addresses from 114 are freed and the last address becomes 113.
                  int elemcount = oldsize - newsize;
						 
                  // A start address of 0 or less means the tag has no Modbus block, so no
                  // addresses are freed, allocated or recorded.
                  if (modbusStartAddress > 0)
                  {
                     int elemsize = option.getAddressSize(dataType);  
							   
                     option.deallocateNum(dataType, modbusStartAddress + 
                        (newsize * elemsize),
                        elemcount * elemsize);
                        
                     currentTag.setModbusLastAddr(modbusStartAddress + 
                        (newsize * elemsize) - 1);
                  }
                  arraySize = newsize;
               }
               else
               {
                  MessageDialog.showMessage(WindowUtils.getMainFrame(), 
                     ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
                     "ARRAY_SIZE_ERROR"),
                     ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                  spinner.restoreValue(new Integer(arraySize));
                  elementCount = arraySize;
               }
            }
         }
         else
         {
            if (isAddressAvailable(dataType, 
               modbusStartAddress, newsize, oldsize))
            {
               gotoSeqField.setMaximum(newsize);             
               gotoSeqField.setDefaultValue(new Integer(1));
                  
               arrayOffset = 0;
               RowTableModel model = 
                  (RowTableModel)table.getModel();
               model.setRows(TagArrayElement.buildArray1D(currentTag, 
                  arrayOffset, ((Integer)spinner.getValue()).intValue(), 
                  30, offsetValues));
						
               if (modbusStartAddress > 0)
               {
                  int elemsize = option.getAddressSize(dataType);  
			
                  // Allocation covers the whole new span from the start address, not just the
                  // added tail.
                  option.allocateNum(dataType, modbusStartAddress,
                     newsize * elemsize);	
                  currentTag.setModbusLastAddr(modbusStartAddress + 
                     (newsize * elemsize) - 1);
               }
               arraySize = newsize;
            }
            else
            {
               MessageDialog.showMessage(WindowUtils.getMainFrame(), 
                  ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
                  "ARRAY_SIZE_ERROR"),
                  ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
                  "ERROR"));
               spinner.restoreValue(new Integer(arraySize));
               elementCount = arraySize;
            }
         }
      }
      else
         super.accept(view, value);
   }
   //}}}
   
   //{{{ isAddressAvailable(int, int, int, int) method
   private static boolean isAddressAvailable(int moduleType, int startingAddress, 
      int newsize, int oldsize)
   {
      // Always true without a start address or when the array does not grow. Growing asks whether
      // the span between the old and new sizes is free.
      AdcModbusAddress option = ProjectState.getProject().
         getModbusAddrOption();
         
      if (startingAddress > 0)
      {
         int modcount = option.getAddressSize(moduleType) * oldsize;
         
         int neccessary = option.getAddressSize(moduleType) * newsize;
			
         //if we grow the array, make sure the extra memory we are allocating
         //is available.
         //if we shrink it, no problem.
         if (neccessary > modcount)
         {
            //if the additional is not available, then return false
            //i.e. we cannot grow the array
            return option.isAvailable(moduleType, 
               startingAddress, modcount, neccessary);      
         }
      }
		
      return true;
   }
   //}}}
   
   //{{{ createTagNamePanel() method
   @Override
   protected final JComponent createTagNamePanel()
   {
      JPanel tp = new JPanel(new FlowLayout(FlowLayout.LEFT));
      gotoSeqField = new BoundedNumberField();
      gotoSeqField.setValue(ResourceUtil.getText(
         "apps/uilabels/AdcTagnameDb", "GOTO_SEQ_NUM_1"));

      // Starts at 0. A size change in accept sets it to 1.
      gotoSeqField.setDefaultValue(new Integer(0));
      tp.add(gotoSeqField.getNameLabel());
      tp.add(gotoSeqField.getComponent());
      
      gotoButton = new JButton(
         ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GO_BTN"));
         
      gotoButton.addActionListener(this);
      
      tp.add(gotoButton);
      
      return tp;
   }
   //}}}
   
   //{{{ actionPerformed(ActionEvent) method
   @Override
   public void actionPerformed(ActionEvent evt)
   {
      // Each navigation first stops cell editing and commits the visible rows, so a typed value
      // reaches offsetValues before the page is rebuilt.
      Object source = evt.getSource();
      
      if (source == pageUpButton)
      {
         if(table.getCellEditor() != null)
            table.getCellEditor().stopCellEditing();
            
         /**
          *  transfer changes to the session domain
          */
         commitRows();
         
         /**
          *  go back one page
          */
         arrayOffset -= 30;
         
         /**
          *  check for negative page
          */
         if (arrayOffset < 0)
            arrayOffset = 0;
         RowTableModel model = 
            (RowTableModel)table.getModel();
         model.setRows(TagArrayElement.buildArray1D(currentTag, 
            arrayOffset, ((Integer)spinner.getValue()).intValue(), 
            30, offsetValues));
      }
      else if (source == pageDownButton)
      {
         if(table.getCellEditor() != null)
            table.getCellEditor().stopCellEditing();

         /**
          *  transfer changes to the session domain
          */
         commitRows();

         /**
          *  go forward one page
          */
         arrayOffset += 30;
         
         /**
          *  check for overrun
          */
         if ((arrayOffset > elementCount))
            arrayOffset = elementCount;
         RowTableModel model = 
            (RowTableModel)table.getModel();
         model.setRows(TagArrayElement.buildArray1D(currentTag, 
            arrayOffset, ((Integer)spinner.getValue()).intValue(), 
            30, offsetValues));
      }
      else if (source == firstPageButton)
      {
         if(table.getCellEditor() != null)
            table.getCellEditor().stopCellEditing();

         /**
          *  transfer changes to the session domain
          */
         commitRows();

         /**
          *  go to the first page
          */
         arrayOffset = 0;
         RowTableModel model = 
            (RowTableModel)table.getModel();
         model.setRows(TagArrayElement.buildArray1D(currentTag, 
            arrayOffset, ((Integer)spinner.getValue()).intValue(), 
            30, offsetValues));
      }
      else if (source == lastPageButton)
      {
         if(table.getCellEditor() != null)
            table.getCellEditor().stopCellEditing();
         
         /**
          *  transfer changes to the session domain
          */
         commitRows();

         /**
          *  step page by page to the last page
          */
         int numpages =
            (elementCount - 1) / 30;  
          
         // With elementCount 75 there are 2 pages to step, so arrayOffset ends at 60. Each step
         // rebuilds the rows, and the last build is what stays shown.
         arrayOffset = 0;

         for (int i=0; i<numpages; i++)
         {
            arrayOffset += 30;
            RowTableModel model = 
               (RowTableModel)table.getModel();
            model.setRows(TagArrayElement.buildArray1D(currentTag, 
               arrayOffset, ((Integer)spinner.getValue()).intValue(), 
               30, offsetValues));
         }
      }
      else if (evt.getSource() == gotoButton)
      {
         if (table.getCellEditor() != null)
            table.getCellEditor().stopCellEditing();
         
         /**
          *  transfer changes to the session domain
          */
         commitRows();

         /**
          *	get the selected GOTO seq #
          */
         String seqnum = 
            (String)gotoSeqField.getValue();
			
         if (seqnum != null && seqnum.length() > 0)
         {     
            try
            {
               // Sequence number 5 gives arrayOffset 4, which is then clamped to 0..elementCount. A
               // non-numeric entry is logged and the page stays unchanged.
               arrayOffset = Integer.parseInt(seqnum) - 1;
					
               if (arrayOffset < 0)
                  arrayOffset = 0;
               else if (arrayOffset > elementCount)
                  arrayOffset = elementCount;
					
               RowTableModel model = 
                  (RowTableModel)table.getModel();
               model.setRows(TagArrayElement.buildArray1D(currentTag, 
                  arrayOffset, ((Integer)spinner.getValue()).intValue(), 
                  30, offsetValues));
            }
            catch (Throwable t)
            {
               AppLogger.logDebug(t);
            }
         }
      }
      else
         super.actionPerformed(evt);
   }
   //}}}
}
