package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.monitor.AdcDataViewDataList.AdcDataViewRows;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint8;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Main Window of DataView
 */
public final class DataViewPanel extends JComponent
                                 implements ValueListener, RegistryChangeHandler, ActionListener, 
                                            ComponentListener, KeyListener, MouseListener,
                                            CellEditorListener, TagListListener {

    static {
        // Runs once when the class is loaded; the integer this lookup returns, with -1 as the
        // default, is not stored anywhere in this class.
        UiText.getInt("apps/uilabels/AdcViewSpace", "MAX_TEXT_LIMIT", -1);
    }

    /**
     * Builds only the non-GUI state. Widgets, the table model and the editors do not exist until
     * buildPanel runs, so any method that touches tableView, tagTableModel or a button before then
     * hits a null field.
     */
    protected DataViewPanel() {

        new Date(System.currentTimeMillis());
        
        // The same listener object is registered for three tag properties in buildPanel and
        // removed in removeTagListeners. Removal matches these exact instances, so the fields must
        // not be replaced between the two calls.
        tagNameListener = new TagNameChangeListener(this);
        deletedListener = new DataViewTagDeletedListener(this);
        
        tagList = new AdcTagList();
        // The array starts at ROW_COUNT slots so that it matches the ROW_COUNT empty rows that
        // buildPanel puts into the model; slot i holds the tag shown in model row i.
        rowTags = new AdcAbstractTag[ROW_COUNT];
        readOnly = false;
        
        // -1 means no cell has yet been moved into editing; updateCellEditing compares the current
        // selection against these two values.
        lastColumn = -1;
        lastRow = -1;
        
    }

    /**
    * Set the read-only flag of the panel. If the panel is read-only, the 
    * delete rows button will be disabled, and the cut and DELETE keys will not work.
    */
    
    protected final void setReadOnly(boolean readOnly) {
        
        // buildPanel reads this flag once, when it creates the delete button, and keyPressed reads
        // it on each key. Setting it after buildPanel has run does not re-enable or disable that
        // button.
        this.readOnly = readOnly;
        
    }

    /**
    * Check if panel is read-only
    */
    
    protected final boolean isReadOnly() {
        
        return readOnly;
        
    }
    
    /**
    * Set status bar text.
    */
    
    protected final void setStatusText(String status) {
        
        // statusLabel is created in buildPanel and starts out null, so calling this earlier throws
        // a NullPointerException.
        statusLabel.setText(status);
        
    }

    /**
    * Set tooltip for send button
    */
    
    protected final void setSendTooltip(String tooltip) {
        
        // sendButton is created in buildPanel; before that the field is null.
        sendButton.setToolTipText(tooltip);
        
    }
     
    /**
    * Scrolls view to show a particular row
    */
    
    public final void scrollToRow(Integer rowNumber) {

        // rowNumber counts from 1, while the table counts from 0: passing 1 scrolls to and selects
        // table row 0, and passing 5 selects row 4. A null argument throws when intValue is
        // called.
        tableView.scrollRectToVisible( tableView.getCellRect(rowNumber.intValue() - 1, 0, false ) );
        tableView.setRowSelectionInterval(rowNumber.intValue() - 1, rowNumber.intValue() - 1);

    }

    /**
    * Loads specified tags for display, skipping those that are already present.
    */
    
    protected final synchronized void loadTags(List tags) {

        // Finish any edits in progress
        if(tableView.isEditing()) {
            
            // Commits any value still open in an editor to the model, so that the name scan below
            // sees what the user typed.
            tableView.getCellEditor().stopCellEditing();
            
        }
        
        // Names already shown; a tag in the argument list is skipped when its getTagName string
        // exactly equals one of these, so loading the same list twice adds nothing the second
        // time.
        final HashSet names = new HashSet();
        
        for(AdcAbstractTag tag: rowTags) {

            if (tag != null) names.add(tag.getTagName());

        }

        Vector toLoad = new Vector(); 

        // Each element of the list is cast to AdcAbstractTag, so any element of another type
        // throws a ClassCastException before any row is filled.
        for (Iterator i = tags.iterator(); i.hasNext();) {

            final AdcAbstractTag tag = (AdcAbstractTag)i.next();
            
            // only add tags that are not already in the table
            if(!names.contains(tag.getTagName())) toLoad.add(tag);
            
        }

        String tagname;
        
        // Starts from the last row and walks back over rows whose name is null or empty. With 50
        // rows and names only in rows 0 to 2, rowCount ends at 3 and new tags go into rows 3
        // onward. Blank rows between named rows are not reused.
        int rowCount = tableView.getRowCount();
        
        // skip trailing empty rows
        while(rowCount > 0) {
            
            // Column 0 holds the tag name; column 1 the formatted address, column 3 the value,
            // column 4 the force flag, column 5 the data type code and column 6 the display
            // format, as setRowFromTag writes them.
            tagname = (String)tableView.getValueAt(rowCount-1, 0);
        
            if(tagname == null || tagname.length() == 0) {
                    
                --rowCount;
                    
            } else break;

        }

        // Adds only the rows that are missing. With 50 rows, rowCount 3 and 5 tags to load, the
        // argument is 3 + 5 - 50 = -42 and nothing grows; with rowCount 48 and 5 tags it is 3, so
        // three blank rows are appended. The count includes tags that the loop below skips, so the
        // table can end up with extra blank rows.
        growTagArray(rowCount + toLoad.size() - tableView.getRowCount());
        
        // row advances only for tags that are actually placed, so skipped tags leave no gaps.
        int row = rowCount;

        for(Iterator i = toLoad.iterator(); i.hasNext();) {

            final AdcAbstractTag tag = (AdcAbstractTag)i.next();
            
            // skip whole array tags
            if(tag instanceof AdcTag && !TagUtils.isArrayTag(tag) || tag instanceof AdcArrayTag) {
        
                // force is false here, so the force column is set to false without looking up the
                // tag's current forcing.
                setRowFromTag(tag, row, false);
                row++;

            }
            
        }

        // setRowFromTag already refreshes for each placed row; this call still rebuilds the
        // monitored list when nothing was placed. While not monitoring it does nothing.
        refreshMonitoredTags();

        // The flag stays set until clearDirty is called; no other method resets it.
        dirty = true;
        
    }
    
    /**
     * Appends the specified number of empty rows to the table model and
     * grows the rowTags array to match.
     */
    
    protected final void growTagArray(int k) {
        // Zero or negative counts are ignored, which loadTags relies on, since it often passes a
        // negative difference.
        if (k <= 0) return;

        // The row vector is extended in place by k blank rows and handed back to the model through
        // setRows.
        Vector rows = tagTableModel.getRows();
        rows.addAll(TagViewRow.createRows(k));
        tagTableModel.setRows(rows);

        // increase size of row-Tags array
        AdcAbstractTag[] newRowTags = new AdcAbstractTag[rows.size()];

        // The new array is sized to the model's row count and the old entries are copied into its
        // front. This requires that rowTags is not longer than the model's row vector, or
        // arraycopy throws an IndexOutOfBoundsException.
        System.arraycopy(rowTags, 0, newRowTags, 0, rowTags.length);
        
        this.rowTags = newRowTags;
    }
    
    /**
     * Returns the rowTags array containing the referenced tags that correspond to
     * each row.
     */
    
    protected final AdcAbstractTag[] getRowTags() {
        
        // Returns the panel's own array, not a copy; writes through it change the row-to-tag
        // mapping that other methods use.
        return rowTags;
        
    }

    /**
     * Sets the rowTags array containing the referenced tags that correspond to
     * each row.
     */
    
    protected final void setRowTags(AdcAbstractTag[] tags) {
        
        // The caller's array becomes the row-to-tag mapping. It should be at least as long as the
        // table's row count, because buildTagListFromRows and removeRowAt index it by row.
        this.rowTags = tags;
        
    }

    /**
     * Gives this instance focus by giving focus to the main table.
     */
    
    @Override
    public final void requestFocus() {
        tableView.requestFocus();
    }

    /**
     * Creates all GUI components
     */
    
    protected final JComponent buildPanel() {
        // Later calls return the cached panel without rebuilding anything. The error paths
        // throughout this class call buildPanel only to get a parent component for MessageDialog.
        if (mainPanel != null) {
            return mainPanel;
        }
        // main panel
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        //-----------------------------------------------
        // Toolbar
        //-----------------------------------------------
        JPanel pNorth;
        JPanel pSend;

        pNorth = new JPanel(new BorderLayout(2, 2));

        //-----------------------------------------------
        // Send button
        //-----------------------------------------------
        pSend = new JPanel(new GridLayout(1, 5, 2, 2));
        // The grid has 1 row and 5 cells, filled in the order the components are added below:
        // delete rows, select all, clear edits, send, and the help panel.
        pSend.setSize(new Dimension(300, 10));
        pSend.setMaximumSize(new Dimension(300, 10));
        
        statusLabel = new JLabel();

        sendButton = new JButton("Send Edit(s)");
        sendButton.addActionListener(this);
        // The send button starts disabled; setSendEnabled is the only method here that turns it
        // on, and only while the system is online.
        sendButton.setEnabled(false);

        deleteRowsButton = new JButton("Delete Row(s)");
        deleteRowsButton.addActionListener(this);
        pSend.add(deleteRowsButton);
        // This is the only place where the read-only flag affects the delete button.
        if(readOnly) deleteRowsButton.setEnabled(false);

        selectAllButton = new JButton("Select All");
        selectAllButton.addActionListener(this);
        pSend.add(selectAllButton);

        clearEditsButton = new JButton("Clear Edit(s)");
        clearEditsButton.addActionListener(this);
        pSend.add(clearEditsButton);

        helpButton = new JButton("Help");
        helpButton.addActionListener(this);
      
        HelpManager.setToolTip(helpButton, "DATA_VIEW");
      
        helpPanel = new JPanel(new BorderLayout(20, 5));
        helpPanel.add(helpButton, BorderLayout.EAST);
        // A GridLayout ignores the BorderLayout constraint passed here, so the send button and the
        // help panel simply take the next two grid cells.
        pSend.add(sendButton, BorderLayout.AFTER_LINE_ENDS);
        pSend.add(helpPanel, BorderLayout.AFTER_LINE_ENDS);
      
        JPanel pSendContainer = new JPanel();
        pSendContainer.add(pSend);
        pNorth.add(pSendContainer, BorderLayout.AFTER_LINE_ENDS);
        panel.add(pNorth, BorderLayout.NORTH);

        //-----------------------------------------------
        // Main table
        //-----------------------------------------------
        // tableView
        tableView = new DataViewTagTable(this);

        // The model is installed before any renderer or editor is set, because getColumnModel
        // below must already have the columns created from these identifiers.
        tagTableModel = new RowTableModel();
        
        Vector columnNames = ArrayUtil.toVector(TagViewRow.getColumnNames());
        
        tagTableModel.setColumnIdentifiers(columnNames);

        tableView.setModel(tagTableModel);

        // Creates ROW_COUNT blank rows, matching the size of rowTags chosen in the constructor.
        tagTableModel.setRows(TagViewRow.createRows(ROW_COUNT));
        
        tableView.setRowSelectionAllowed(true);
        ListSelectionModel selectionModel = tableView.getSelectionModel();
        selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Methods such as resetSelectedValues and handleTagList index the model's row vector with
        // view row numbers, which is correct only while the view order matches the model order.
        tableView.setSortable(false);

        tableView.addMouseListener(this);
        tableView.setFocusable(true);
        // Lets a keystroke on a cell move focus into that cell's editor component, so typing in
        // the name column goes straight into the combo box.
        tableView.setSurrendersFocusOnKeystroke(true);

        TrackingColumnModel tcm = (TrackingColumnModel)tableView.getColumnModel();

        // Shows columns 0 to 6 at first; componentResized later narrows the visible range to 0 to
        // 3 when the panel is under 500 pixels wide.
        tcm.setVisibleRange(0, 6);
           
        valueRenderer = new ForceEnabledCellRenderer(this);

        tagRenderer = new TagCellRenderer(this);

        valueEditor = new OwnerCellEditor(this);
        // value (tagDataType)
        formatRenderer = new DataViewFormatCellRenderer(this, TagViewUtil.createViewTypeTable());

        new AdcDataType();
        addressRenderer = new OptionCellRenderer(this, 
                                                 "apps/uilabels/AdcTagnameDb",
                                                 AdcDataType.OldGetAvailableDisplayFormats());

        addressEditor = new ComboCellEditor(this);

        // Columns 2 and 3 share the renderer that column 4 also uses.
        tcm.getColumn(2).setCellRenderer(valueRenderer);
        tcm.getColumn(3).setCellRenderer(valueRenderer);
        
        // Editors are chosen by the class of the cell value, so a value cell holding an AdcInt16
        // gets the Int16 editor, and so on.
        tableView.setDefaultEditor(AdcBoolean.class, new AdcBooleanCellEditor());
        // Accepted ranges: Bcd16 0 to 9999, Bcd32 0 to 99999999, Int16 -32768 to 32767, Uint16 0
        // to 65535, Uint8 0 to 255, Int32 the full int range.
        tableView.setDefaultEditor(AdcBcd16.class, 
            new BoundedTagCellEditor(new RangeCheckedTextField(0, 9999)));
            
        tableView.setDefaultEditor(AdcBcd32.class, 
            new BoundedTagCellEditor(new RangeCheckedTextField(0, 99999999)));
            
        tableView.setDefaultEditor(AdcInt16.class, 
            new BoundedTagCellEditor(new RangeCheckedTextField(-32768, 32767, 16)));
            
        tableView.setDefaultEditor(AdcUint16.class, 
            new BoundedTagCellEditor(new RangeCheckedTextField(0, 65535, 16)));
            
        tableView.setDefaultEditor(AdcUint8.class, 
            new BoundedTagCellEditor(new RangeCheckedTextField(0, 0xff, 8)));
            
        tableView.setDefaultEditor(AdcInt32.class, new BoundedTagCellEditor(new RangeCheckedTextField(
            Integer.MIN_VALUE, Integer.MAX_VALUE, 32)));
            
        tableView.setDefaultEditor(AdcString.class, new CellTextEditor(new JTextField()));
        
        tableView.setDefaultEditor(AdcFloat32.class, new Float32TagCellEditor(new LimitedTextField()));
        
        // this needs to be called to use the above type editors
        new DelegatingCellEditor(3, tableView);
        
        // Column 4 (the force flag) uses the same renderer as the value columns and an
        // OwnerCellEditor bound to this panel.
        tcm.getColumn(4).setCellRenderer(valueRenderer);
        tcm.getColumn(4).setCellEditor(valueEditor);
        tcm.getColumn(5).setCellRenderer(formatRenderer);
        // Column 6 holds the display format code; its options come from
        // AdcDataType.OldGetAvailableDisplayFormats, and setRowFromTag writes -1 there when a tag
        // has no default format.
        tcm.getColumn(6).setCellRenderer(addressRenderer);

        tcm.getColumn(6).setCellEditor(addressEditor);
 
        // The wrapper object is not kept; it is built for column 4 of this table.
        new ColumnRendererWrapper(4, tableView);

        // When an edit in column 6 stops, editingStopped fires a row update for the selected row.
        addressEditor.addCellEditorListener(this);

        // add listener for while tagName is being changed
        new AdcTag().classAddPropertyChangeListener("tagname", tagNameListener);
        // Each registration goes through a fresh AdcTag. removeTagListeners undoes these four
        // registrations with the same property names and listener objects, so both lists must be
        // changed together.
        new AdcTag().classAddPropertyChangeListener("tagdatatype", tagNameListener);
        new AdcTag().classAddPropertyChangeListener("modbusstartaddr", tagNameListener);
        new AdcTag().classAddPropertyChangeListener("deleted", deletedListener);

        //-----------------------------------------------
        // edit tag name combo box
        //-----------------------------------------------
        nameEditor = new TagComboBox();

        //once the nameEditor was created, we need to get the tag names 
        nameChoices = ProjectState.getTagDictionary();
        // The name dropdown starts with the project-wide tag dictionary; accept switches it
        // between that dictionary and the current task's local tags.
        nameEditor.setTagSource(nameChoices);

        // Standard Swing client property that marks the combo box as a table cell editor.
        nameEditor.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);

        // editingStopped reads this editor's row field to learn which row the name edit started
        // on, and compares it with the row selected when the edit stops.
        rowEditor = new ComboBoxCellEditor(this, nameEditor);
        rowEditor.column = 1;
        rowEditor.addCellEditorListener(this);

        // Only column 0 gets the tag name combo box editor.
        tcm.getColumn(0).setCellEditor(rowEditor);
        
        // The same handler is returned by the getTransferHandler override below, so drag
        // operations on the panel and on the table use one object.
        transferHandler = new RowTransferHandler(tableView);
        tableView.setTransferHandler(transferHandler);
        
        // The horizontal scroll bar is never shown, so all visible columns must fit the width;
        // componentResized hides columns and enforces a minimum width of 480 pixels for that
        // reason.
        JScrollPane scroll = new JScrollPane(tableView, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                             JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.setBorder(new LineBorder(Color.GRAY));

        panel.add(scroll, BorderLayout.CENTER);
        // Width 0 leaves the width to the BorderLayout center area; 90 pixels is only the
        // preferred height.
        scroll.setPreferredSize(new Dimension(0, 90));

        // enableButtonAction is an InsertRowsAction enabled by updateCellEditing; deleteAction is
        // bound to Shift+Delete, selectAllAction to Shift+Insert, and copyAction to Ctrl+Enter in
        // the name editor's text field.
        enableButtonAction = new InsertRowsAction(this);

        deleteAction = new CutRowsAction(tableView);
        selectAllAction = new PasteRowsAction(this);
        // This instance is not stored in any field.
        new CopyRowsAction(tableView);
        
        copyAction = new TagCellNavigator(tableView);
        // keyPressed filters cut and Delete keystrokes on the table when the panel is read-only.
        tableView.addKeyListener(this);
      
        // These four actions are chained after Enter, Tab, Shift+Tab and Escape in both cell
        // editors below.
        TableNavigator navigator = new TableNavigator(tableView);
        TableEditStopper roleJumper = new TableEditStopper(tableView);
        TableEditNavigator crossJumper = new TableEditNavigator(tableView);
        TableRefreshAction refresher = new TableRefreshAction(tableView);
      
        // key bindings of the address editor: chain existing actions with the table navigation
        InputMap nim = addressEditor.editorComponent.getInputMap();
        // For each key: when the editor already binds it, the bound action is replaced by an
        // ActionGroup holding that action followed by the table action, so the editor's own
        // handling is kept; when it is unbound, the key is bound to the table action's Class
        // object, used as the action map key.
        ActionMap nam = addressEditor.editorComponent.getActionMap();
      
        // Enter is chained with the TableNavigator.
        Object command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
      
        ActionGroup newgroup = new ActionGroup();
  
        if(command != null) {
  
            newgroup.addAction(nam.get(command));
            newgroup.addAction(navigator);
            nam.put(command, newgroup);
          
        }
      
        else {
  
            // With no existing Enter binding the group holds only the navigator.
            newgroup.addAction(navigator);
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), navigator.getClass());
            nam.put(navigator.getClass(), newgroup);
          
        }
        
        // Tab is chained with the TableEditStopper in the same way.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
          
        newgroup = new ActionGroup();

        if(command != null) {
  
            newgroup.addAction(nam.get(command));
            newgroup.addAction(roleJumper);
            nam.put(command, newgroup);
  
        }
      
        else {
    
            newgroup.addAction(roleJumper);
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), roleJumper.getClass());
            nam.put(roleJumper.getClass(), newgroup);
          
        }
      
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
          
        newgroup = new ActionGroup();
  
        if(command != null) {
  
            newgroup.addAction(nam.get(command));
            newgroup.addAction(crossJumper);
            nam.put(command, newgroup);
  
        }
      
        else {
        
            newgroup.addAction(crossJumper);
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), crossJumper.getClass());
            nam.put(crossJumper.getClass(), newgroup);
  
        }
      
        // Escape is chained with the TableRefreshAction.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
      
        newgroup = new ActionGroup();
  
        if(command != null) {
  
            newgroup.addAction(nam.get(command));
            newgroup.addAction(refresher);
            nam.put(command, newgroup);
          
        }
      
        else {
  
            newgroup.addAction(refresher);
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), refresher.getClass());
            nam.put(refresher.getClass(), newgroup);
        
        }
       
        // A second check of the same four keys: Enter, Tab and Shift+Tab are wrapped only when the
        // action under the key is not yet an ActionGroup, so an action already grouped above is
        // not wrapped twice, and an unbound key is bound directly to the table action.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
     
        newgroup = null;
  
        // The instanceof test is what keeps the navigator from running twice for one Enter press.
        if(command != null && !(nam.get(command) instanceof ActionGroup)) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(navigator);
            nam.put(command, newgroup);
         
        }
     
        else if(command == null) {
  
            // An unbound Enter goes straight to the navigator without a group.
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), navigator.getClass());
            nam.put(navigator.getClass(), navigator);
         
        } 
        
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
     
        newgroup = null;
  
        if(command != null && !(nam.get(command) instanceof ActionGroup)) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(roleJumper);
            nam.put(command, newgroup);
         
        }
     
        else if(command == null) {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), roleJumper.getClass());
            nam.put(roleJumper.getClass(), roleJumper);
         
        }
      
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
     
        newgroup = null;
  
        if(command != null && !(nam.get(command) instanceof ActionGroup)) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(crossJumper);
            nam.put(command, newgroup);
         
        }
     
        else if(command == null) {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), crossJumper.getClass());
            nam.put(crossJumper.getClass(), crossJumper);
         
        } 
        
        // key bindings of the tag name editor
        nameEditor.setFocusTraversalKeysEnabled(false);
        ((JTextField) nameEditor.getEditor().getEditorComponent()).setFocusTraversalKeysEnabled(false);
      
        // The name editor's text field gets its own bindings. Unlike the address editor, an
        // existing binding is wrapped here without the ActionGroup test. Tab and Shift+Tab reach
        // these bindings only because focus traversal keys were switched off on the combo box and
        // its text field just above.
        nim = ((JTextField) nameEditor.getEditor().getEditorComponent()).getInputMap();
        nam = ((JTextField) nameEditor.getEditor().getEditorComponent()).getActionMap();
      
        // Enter in the name field runs the field's existing action, then the navigator.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(navigator);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), navigator.getClass());
            nam.put(navigator.getClass(), navigator);
         
        } 
        
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(roleJumper);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), roleJumper.getClass());
            nam.put(roleJumper.getClass(), roleJumper);
         
        }
      
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(crossJumper);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), crossJumper.getClass());
            nam.put(crossJumper.getClass(), crossJumper);
         
        }         

        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(refresher);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), refresher.getClass());
            nam.put(refresher.getClass(), refresher);
         
        }
     
        // Shift+Delete in the name field runs deleteAction after any existing binding for that
        // key.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_MASK));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(deleteAction);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_MASK), deleteAction.getClass());
            nam.put(deleteAction.getClass(), deleteAction);
         
        }
     
        // Shift+Insert in the name field runs selectAllAction after any existing binding for that
        // key.
        command = nim.get(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK));
     
        newgroup = null;
  
        if(command != null) {
        
            newgroup = new ActionGroup();
            newgroup.addAction(nam.get(command));
            newgroup.addAction(selectAllAction);
            nam.put(command, newgroup);
         
        }
     
        else {
  
            nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK), selectAllAction.getClass());
            nam.put(selectAllAction.getClass(), selectAllAction);
         
        }
      
        // Ctrl+Enter is put directly into the text field's own input map, so it takes precedence
        // over a binding for the same key in a parent input map.
        nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK), copyAction.getClass());
        nam.put(copyAction.getClass(), copyAction);
    
        // Ctrl+A selects all table rows instead of the text in the name field, for the same
        // reason.
        SelectAllRowsAction selectAllRows = new SelectAllRowsAction(this);
        nim.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK), selectAllRows.getClass());
        nam.put(selectAllRows.getClass(), selectAllRows);
       
        // The table's Delete binding uses the accelerator key taken from FocusedDeleteAction.
        Object delete = FocusedDeleteAction.getInstance().getValue("AcceleratorKey");
        
        // getInputMap with no argument returns the map used while the table itself has focus, so
        // this Delete binding fires only then. The accelerator value is cast to KeyStroke.
        tableView.getInputMap().put((KeyStroke)delete, "Delete");
        
        // The action registered under "Delete" receives this panel.
        tableView.getActionMap().put("Delete", new TablePerformAction(this));

        // Caching the panel here is what makes later buildPanel calls return early.
        mainPanel = panel;
        
        return mainPanel;
        
    }

    /**
    * If the data model has changed since it was last loaded, returns true.
    */
    
    protected final boolean isDirty() {
        
        // loadTags, setRowFromTag, editingStopped and removeRowAt set the flag.
        return dirty;
        
    }
    
    /**
    * Returns the row transfer handler of the table.
    */
    
    @Override
    public final TransferHandler getTransferHandler() {
   
        // Null until buildPanel has created the handler.
        return transferHandler;

    }

    /**
    * Listens for action events of the buttons
    */
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        
        // Every button first commits an open edit, so the send path below reads the value that was
        // just typed.
        if(tableView.isEditing()) {
            
            TableCellEditor editor = tableView.getCellEditor();
            
            editor.stopCellEditing();
            
        }

        // The send path runs through each selected row, turns the value in column 3 into an edit
        // value on the referenced tag, collects these tags in sendTags, and collects matching
        // force entries in toSend.
        if(e.getSource() == sendButton) {
            
            DataViewPanel self = this;

            // stopCellEditing above leaves the table editing when the editor rejects its value;
            // such a rejected value is discarded here instead of being sent.
            if (self.tableView.isEditing()) {

                self.tableView.getCellEditor().cancelCellEditing();

            }

            // Only the selected rows are sent; with no selection the loop does nothing and nothing
            // goes out.
            final int[] sel = self.tableView.getSelectedRows();

            // Tag values via tag list string
            final AdcTagList sendTags = new AdcTagList();

            // Collect the valid force entries of the project
            AdcProject project;
            Vector forceData;
            Vector entries = new Vector();
            
            // Project force entries are taken only when both the force flag and the force value
            // have a tag name; with no project or no force data the list stays empty.
            if(((project = ProjectState.getProject()) != null) &&
                ((forceData = project.getForceData()) != null)) {

                for(Iterator forceRows = forceData.iterator(); forceRows.hasNext(); ) {
                        
                    final AdcForceTagEntry ft = (AdcForceTagEntry)forceRows.next();
                    
                    // Both getters are called on every entry, so an entry must return non-null
                    // operands from them.
                    if(ft.getForceFlag().getTagName() != null
                            && ft.getForceValue().getTagName() != null) entries.add(ft);
                        
                }
                    
            }
            
            // entries2 is the list searched below for force entries that match each row's tag.
            final Vector entries2 = entries;

            // toSend collects the force entries to be sent; toSend2 collects their row tags
            // alongside them.
            final Vector toSend = new Vector();
            final Vector toSend2 = new Vector();
        
            Object value;
            AdcDataType type;
    
            // Cells holding a LabelHolder are not edit values and are skipped, including their
            // forcing.
            for(int i = 0; i < sel.length; i++ ) {
            
                // skip edits to labels
                if(!((value = self.tableView.getValueAt(sel[i], 3)) instanceof LabelHolder)){
                    
                    // Each row is handled in its own try, so a failure on one row is logged and
                    // the loop goes on with the next selected row.
                    try {
                        
                        // get a tag list from the current rows
                        self.tagList = self.buildTagListFromRows();

                        AdcAbstractTag refTag;
                        
                        // buildTagListFromRows above also rewrites rowTags and can show one
                        // reference error dialog. The row's name is then looked up in the rebuilt
                        // list; a name that does not resolve skips both the value and the forcing
                        // of that row.
                        if((refTag = self.tagList.findTag((String)self.tableView.getValueAt(sel[i], 0))) != null) {
                            
                           /* Build edit tag list for typed values */
                            
                            if(value instanceof AdcDataType) {

                                // A value that is already an AdcDataType came from one of the
                                // per-type cell editors and needs no parsing.
                                type = (AdcDataType)value;
                                AdcAbstractTag refTag1 = refTag;
                                DataViewPanel self1 = self;
                                boolean valid;
                                
                                // For a scalar tag the typed value becomes the tag's edit value; a
                                // string value also takes the character count of the tag's init
                                // value.
                                if(refTag1 instanceof AdcTag) {

                                    ((AdcTag)refTag1).setEditValue(type);

                                    if(type instanceof AdcString) {

                                        AdcString initValue = (AdcString)((AdcTag)refTag1).getInitValue();

                                        ((AdcString)type).setNumChars(initValue.getNumChars());

                                    }

                                    // Scalar edits are always valid; the value check below still
                                    // decides whether the tag is sent.
                                    valid = true;

                                } else if(refTag1 instanceof AdcArrayTag) {
                                    
                                    /* Retrieve underlying array tag */

                                    AdcTag arrayTagRef = (AdcTag)(
                                            (AdcArrayTag)refTag1).getArrayTagRef().getData();
                                    
                                    // For an array element the edit goes into the edit value of
                                    // the whole array tag, one slot per element.
                                    if(TagUtils.is1DType(arrayTagRef.getDataType())) {
                                        
                                        /* A 1D array: one constant index is required. */
                                            
                                        AdcDataOperand colData = ((AdcArrayTag)refTag1).getColTagRef();
                                        
                                        AdcAbstractTag refTag2;
                                        
                                        // The index must be a constant; an index taken from
                                        // another tag cannot be written and shows the
                                        // CONST_REF_WRITE error.
                                        if(!((refTag2 = (AdcAbstractTag)colData.getData()) instanceof AdcConstTag)) {

                                            MessageDialog.showMessage(
                                                    self1.buildPanel(), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONST_REF_WRITE"), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                            valid = false;

                                        } else {

                                            // The constant index counts from 1.
                                            int i1 = ((AdcConstTag)refTag2).getIntValue();

                                            AdcArray1D aA1 = null;

                                            // The edit array is created once and then reused, so
                                            // edits to several elements of the same array within
                                            // one send collect in one edit value.
                                            if(arrayTagRef.getEditValue() == null) {
                                                
                                                aA1 = TagUtils.createArray1D(arrayTagRef.getDataType(), arrayTagRef.getCols());
                                                
                                                arrayTagRef.setEditValue(aA1);
                                                
                                            } else aA1 = (AdcArray1D)arrayTagRef.getEditValue();

                                            // The pre-decrement turns the 1-based index into a
                                            // 0-based slot: index 3 is stored in slot 2.
                                            aA1.set(--i1, type);

                                            // A string element takes its character count from
                                            // element 0 of the array's init value.
                                            if(type instanceof AdcString) {

                                                AdcString initString = (AdcString)((AdcArray1D)arrayTagRef.getInitValue()).get(0);

                                                ((AdcString)type).setNumChars(initString.getNumChars());

                                            }

                                            valid = true;

                                        }

                                    } else {

                                        /* A 2D array: two constant indices are required. */

                                        final AdcAbstractTag colTag = (AdcAbstractTag)((AdcArrayTag)refTag1).getColTagRef().getData();
                                        // For a 2D array both the column and the row reference
                                        // must be constants.
                                        final AdcAbstractTag rowTag = (AdcAbstractTag)((AdcArrayTag)refTag1).getRowTagRef().getData();
                                        
                                        if(!(colTag instanceof AdcConstTag) ||
                                                !(rowTag instanceof AdcConstTag)) {
                                            
                                            MessageDialog.showMessage(
                                                self1.buildPanel(), 
                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONST_REF_WRITE"), 
                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));
                                                        
                                            valid = false;                                        

                                        } else {

                                            // i1 is the column index and i2 the row index, both
                                            // counting from 1.
                                            int i1 = ((AdcConstTag)colTag).getIntValue();
                                            int i2 = ((AdcConstTag)rowTag).getIntValue();
                                            
                                            AdcArray2D aA2 = null;
                                            
                                            if(arrayTagRef.getEditValue() == null) {
                                                
                                                aA2 = TagUtils.createArray2D(arrayTagRef.getDataType(), arrayTagRef.getRows(), arrayTagRef.getCols());
                                                
                                                arrayTagRef.setEditValue(aA2);
                                                
                                            } else aA2 = (AdcArray2D)arrayTagRef.getEditValue();

                                            // Stored as (row - 1, column - 1): a row index of 2
                                            // and a column index of 3 go to set(1, 2).
                                            aA2.set(--i2, --i1, type);

                                            if(type instanceof AdcString) {

                                                AdcString initString = (AdcString)((AdcArray2D)arrayTagRef.getInitValue()).get(0, 0);

                                                ((AdcString)type).setNumChars(initString.getNumChars());

                                            }

                                            valid = true;

                                        }
                                        
                                    }
                                                                        
                                } else valid = true;

                                // A typed value is sent only when its getValue is not null, so a
                                // typed cell left without a value adds nothing to sendTags.
                                if(valid) {

                                    // refTag is the row's tag or array element reference, not the
                                    // underlying array tag; the array's edit value was set above.
                                    if((((AdcDataType)value).getValue() != null)) {
                                        
                                        sendTags.addTag(refTag);
                                        
                                    }
                                    
                                }
                                
                            }
                            
                            /* Build edit tag list for values entered as text */

                            if(!(value instanceof AdcDataType)) {

                                // A cell that is not an AdcDataType is read as text;
                                // String.valueOf turns null into the text "null" before parsing.
                                final String valueString = String.valueOf(value);

                                boolean valid;
                                AdcAbstractTag refTag1 = refTag;
                                DataViewPanel self1 = self;

                                // The text is parsed according to the tag's own data type code.
                                if(refTag1 instanceof AdcTag) {

                                    // Here the character count is set on the parsed string before
                                    // it becomes the edit value.
                                    type = TagUtils.createDataTypeFromString(((AdcTag)refTag1).getDataType(), valueString);

                                    if(type instanceof AdcString) {

                                        AdcString initValue = (AdcString)((AdcTag)refTag1).getInitValue();

                                        ((AdcString)type).setNumChars(initValue.getNumChars());

                                    }

                                    ((AdcTag)refTag1).setEditValue(type);
                                    
                                    valid = true;

                                } else if(refTag1 instanceof AdcArrayTag) {
                                    
                                    /* Retrieve underlying array tag */

                                    final AdcTag arrayTagRef = (AdcTag)((AdcArrayTag)refTag1).getArrayTagRef().getData();

                                    // For an array element the text is parsed with the data type
                                    // of the underlying array tag.
                                    type = TagUtils.createDataTypeFromString(arrayTagRef.getDataType(), valueString);
                                    
                                    if(TagUtils.is1DType(arrayTagRef.getDataType())) {

                                        /* A 1D array: one constant index within bounds is required. */
                                            
                                        AdcDataOperand colData = ((AdcArrayTag)refTag1).getColTagRef();
                                        
                                        // The text path checks, in order, that the index reference
                                        // exists, that it is a constant, that it is at least 1 and
                                        // that it is within the array; each failure shows an error
                                        // and skips the row.
                                        if(colData == null) {

                                            MessageDialog.showMessage(
                                                    self1.buildPanel(), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                            valid = false;

                                        } else {

                                            AdcAbstractTag refTag2;
                                            
                                            if(!((refTag2 = (AdcAbstractTag)colData.getData()) instanceof AdcConstTag)) {

                                                MessageDialog.showMessage(
                                                        self1.buildPanel(), 
                                                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONST_REF_WRITE"), 
                                                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                valid = false;

                                            } else {

                                                // The constant index counts from 1, so 0 or a
                                                // negative value is rejected.
                                                int i1 = ((AdcConstTag)refTag2).getIntValue();

                                                // Example: index 0 shows INDEX_REF_WRITE and the row
                                                // is skipped.
                                                if(i1 < 1) {

                                                    MessageDialog.showMessage(
                                                            self1.buildPanel(), 
                                                            ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                            ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                    valid = false;

                                                } else {
                                                    AdcArray1D aA1 = null;
                                                    
                                                    // The edit array is created and attached to the tag
                                                    // before the upper bound is checked.
                                                    if(arrayTagRef.getEditValue() == null) {
                                                        
                                                        aA1 = TagUtils.createArray1D(arrayTagRef.getDataType(), arrayTagRef.getCols());
                                                        
                                                        arrayTagRef.setEditValue(aA1);
                                                        
                                                    }

                                                    else aA1 = (AdcArray1D)arrayTagRef.getEditValue();
                                                    
                                                    // Example: with 10 columns, index 10 is accepted and
                                                    // stored in slot 9, while index 11 shows
                                                    // INDEX_REF_WRITE and leaves the row unsent.
                                                    if(i1 > aA1.getCols()) {

                                                        MessageDialog.showMessage(
                                                                self1.buildPanel(), 
                                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                        valid = false;

                                                    } else {

                                                        // The index is 1-based, so slot i1 - 1 is written.
                                                        aA1.set(--i1, type);

                                                        if(type instanceof AdcString) {

                                                            AdcString initString = (AdcString)((AdcArray1D)arrayTagRef.getInitValue()).get(0);

                                                            ((AdcString)type).setNumChars(initString.getNumChars());

                                                        }

                                                        valid = true;

                                                    }

                                                }
                                            
                                            }
                                            
                                        }
                                        
                                    } else {
                                        
                                        /* A 2D array: two constant indices within bounds are required. */
                                            
                                        AdcDataOperand colData = ((AdcArrayTag)refTag1).getColTagRef();
                                        // Both references must exist, be constants and lie within
                                        // the array's size.
                                        AdcDataOperand rowData = ((AdcArrayTag)refTag1).getRowTagRef();

                                        // An element with a missing row or column reference cannot
                                        // be written.
                                        if(colData == null || rowData == null) {

                                            MessageDialog.showMessage(
                                                    self1.buildPanel(), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                            valid = false;

                                        } else {

                                            final AdcAbstractTag colTag = (AdcAbstractTag)colData.getData();
                                            final AdcAbstractTag rowTag = (AdcAbstractTag)rowData.getData();

                                            if(!(colTag instanceof AdcConstTag) ||
                                                !(rowTag instanceof AdcConstTag)) {

                                                MessageDialog.showMessage(
                                                        self1.buildPanel(), 
                                                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONST_REF_WRITE"), 
                                                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                valid = false;                                        

                                            } else {

                                                // i1 comes from the column reference and i2 from the
                                                // row reference.
                                                int i1 = ((AdcConstTag)colTag).getIntValue();
                                                int i2 = ((AdcConstTag)rowTag).getIntValue();

                                                // Either index below 1 rejects the row.
                                                if((i1 < 1) || (i2 < 1)) {

                                                    MessageDialog.showMessage(
                                                            self1.buildPanel(), 
                                                            ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                            ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                    valid = false;

                                                } else {
                                                    
                                                    AdcArray2D aA2 = null;
                                                    
                                                    if(arrayTagRef.getEditValue() == null) {
                                                        
                                                        aA2 = TagUtils.createArray2D(arrayTagRef.getDataType(), arrayTagRef.getRows(), arrayTagRef.getCols());
                                                        
                                                        arrayTagRef.setEditValue(aA2);
                                                        
                                                    } else aA2 = (AdcArray2D)arrayTagRef.getEditValue();                                                    
                                                    
                                                    // The bounds come from the edit array, which has the
                                                    // same size as the tag's rows and columns.
                                                    final int nColumns = aA2.getCols();
                                                    final int nRows = aA2.getRows();
                                                    
                                                    // Example with 3 rows and 4 columns: row 2, column 4
                                                    // passes; row 4, column 1 fails because 4 > 3.
                                                    if((i1 > nColumns) || (i2 > nRows)) {

                                                        MessageDialog.showMessage(
                                                                self1.buildPanel(), 
                                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_REF_WRITE"), 
                                                                ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                                                        valid = false;

                                                    } else {

                                                        // Row 2, column 4 is stored at set(1, 3).
                                                        aA2.set(--i2, --i1, type);

                                                        if(type instanceof AdcString) {

                                                            AdcString initString = (AdcString)((AdcArray2D)arrayTagRef.getInitValue()).get(0, 0);

                                                            ((AdcString)type).setNumChars(initString.getNumChars());

                                                        }

                                                        valid = true;

                                                    }

                                                }

                                            }
                                            
                                        }
                                        
                                    }
                                    
                                } else valid = true;

                                // Text values are sent whenever they are valid; unlike the typed
                                // branch, no null value check is made.
                                if(valid) {

                                    sendTags.addTag(refTag);

                                }
                                    
                            }

                           /* Forward tag forcing if required */
                            
                            if(refTag instanceof AdcTag && 
                                    ((AdcTag)refTag).isForceable() != null && ((AdcTag)refTag).isForceable()) {

                                // For a forceable scalar tag, every project force entry whose
                                // force tag has the same display name is updated and queued;
                                // isForceable is checked for null before unboxing.
                                for(Iterator i1 = entries2.iterator(); i1.hasNext(); ) {
                                
                                    final AdcForceTagEntry ft = (AdcForceTagEntry)i1.next();
                                    
                                    // Entries are matched by display name, not by object identity.
                                    if(refTag.getDisplayTagName().equals(
                                        ft.getForceTag().getDisplayTagName())) {
                                                
                                            // Column 4 holds the row's force flag as a Boolean.
                                            final Boolean bool = (Boolean)self.tableView.getValueAt(sel[i], 4);

                                            // A typed value is forwarded as the force value; for
                                            // text, only the flag is updated.
                                            if((value = self.tableView.getValueAt(sel[i], 3)) instanceof AdcDataType) {

                                                ft.update(bool, (AdcDataType)value);
                                            
                                            } else ft.update(bool);
                                            
                                            toSend.add(ft);
                                            toSend2.add(refTag);
                                            
                                    }
                                    
                                }

                            } 

                        }

                    } catch(Exception ie) {

                        // The failing row is logged and no dialog is shown.
                        AppLogger.logError(ie);

                    }

                }
                
            }

           /* Send the data */

            if(monitoring && sendTags.sizeOfTags() > 0) {

                // Value edits are sent only while monitoring and only when at least one tag was
                // collected.
                ProjectTagLinks.startTagTask(PlcManager.getLink(), sendTags);

            }

            // Force entries are sent whether or not monitoring is on.
            if(toSend.size() > 0) {

                final AdcForceTagList forceList = new AdcForceTagList(toSend);

                // Each send starts a new thread, so the force list is sent off the event thread.
                new Thread(new ForceTagLoader(self, forceList)).start();
                
            }
            
        } else if(e.getSource() == selectAllButton) {
        	
            // Selects every row, blank rows included.
            tableView.selectAll();
    		
        }  else if(e.getSource() == deleteRowsButton) {
            
            // The Delete Row(s) button first clears the forcing of the selected rows and then
            // removes them; see forceSelectedRows.
            forceSelectedRows();
            
        } else if (e.getSource() == clearEditsButton) {
	    	
            // Sets the value cell of each selected row to the parsed zero of its type.
            resetSelectedValues();
            
        } else if (e.getSource() == helpButton) {
	        
            HelpManager.showTopic("DATA_VIEW");
	      
        }
    }
 
    /**
     * Sets the edit value of the selected rows to the zero value
     * of each row's data type.
     */
    
    private void resetSelectedValues(){
        // Reads the selection from the view and indexes the model's row vector with it.
        final int[] selected = tableView.getSelectedRows();
        // With no selection nothing changes.
        if(selected.length == 0) return;

        // The row vector comes straight from the model, so row i of the view is read as element i.
        Vector allTableRows = ((RowTableModel)tableView.getModel()).getRows();
        TagViewRow tagViewRow;
        for(int i = 0; i < selected.length; i++) {
            tagViewRow = (TagViewRow)allTableRows.elementAt(selected[i]);
            int dataType = tagViewRow.getDataType().intValue();
            // Parses "0" with the row's data type code, so an Int16 row gets an Int16 zero and a
            // float row a float zero.
            AdcDataType objectValue = TagUtils.createDataTypeFromString(dataType,"0");
            // Writing through the table updates column 3 of that row.
            tableView.setValueAt(objectValue, selected[i], 3);
        }
    }

    /**
    * Select all Rows
    */
    
    protected final void selectAllRows(){
        // Same effect as the Select All button.
        tableView.selectAll();
    }
    
    /**
    * Creates a list of force entries for the currently selected forceable rows,
    * each with its force flag cleared.
    */
    
    private Vector collectForceEntries(boolean forcing) {

        // Unlike actionPerformed, an open edit is cancelled here, so a value still being typed is
        // dropped rather than committed.
        if(tableView.isEditing()) {
            
            TableCellEditor editor = tableView.getCellEditor();
                
            editor.cancelCellEditing();
            
        }
        
        // The selection is read after the edit is cancelled.
        final int[] sel = tableView.getSelectedRows();
        
        final Vector entries = new Vector();
        
        Object value; 
    
        // Walks the selection from the last index to the first, so the returned list is in
        // descending row order.
        for(int i = sel.length - 1; i >= 0; i-- ) {
            
            try {

                final TagViewRow currentRow = (TagViewRow) ((RowTableModel)tableView.getModel()).getRow(sel[i]);

                // resolveTagRef returns an array whose element 0 is the resolved tag or null; only
                // forceable scalar AdcTag results are used.
                final Object[] refTag = TagUtils.resolveTagRef(currentRow.getTagName(), false);
                
                AdcAbstractTag tT;
                
                // isForceable can return null, so it is tested for null before it is unboxed.
                if((tT = (AdcAbstractTag)refTag[0]) instanceof AdcTag && 
                        ((AdcTag)tT).isForceable() != null && ((AdcTag)tT).isForceable()) {
                
                    // A new entry is built from the row's tag instead of taking one from the
                    // project's force data.
                    final AdcForceTagEntry ft = new AdcForceTagEntry(tT);
                    
                    if(tT.getDisplayTagName().equals(ft.getForceTag().getDisplayTagName())) {
                        
                        // false clears the forcing for each collected entry.
                        final Boolean bool = false;

                        // A typed value in column 3 is carried over as the force value.
                        if((value = tableView.getValueAt(sel[i], 3)) instanceof AdcDataType) {
                            
                            ft.update(bool, (AdcDataType)value);
                            
                        } else ft.update(bool); // text keeps the entry's init force value
                        
                        entries.add(ft);
                        
                    }
                    
                }
                
            } catch(Exception ie) {

                // Any failure for one row is logged, and the other rows are still collected.
                AppLogger.logError(ie);

            }

        }

        return entries;
        
    }

    /**
    * Check if the tag has a forcing value.
    */
    
    boolean isTagForced(AdcAbstractTag refTag) {

        // Returns false unless a PLC link exists, the tag is a scalar AdcTag, tagStates is set and
        // it maps this tag object to TRUE.
        boolean forced = false;
        
        final AdcProjectLink link;

        // The link is only tested for null; it takes no other part in the result.
        if((link = PlcManager.getLink()) != null && refTag != null && (refTag instanceof AdcTag)) {
                
            if(tagStates!=null) {
                
                // The lookup key is the tag object, so the map must hold the same tag instances,
                // or equal ones.
                if((Boolean)tagStates.get(refTag) != null) forced = (Boolean)tagStates.get(refTag);
                
            }
                
        }
                
        return forced;
        
    }
    
    /**
    * Returns the tag referenced by the name in the given row, or null.
    */
    
    AdcAbstractTag getRowTag(int row) {
        
        // Resolves the row's name afresh instead of reading rowTags, so the result reflects the
        // current cell text.
        AdcAbstractTag tag = null;
        String tagName;
        
        // A null or empty name gives null without calling resolveTagRef.
        if((tagName = (String)tableView.getValueAt(row, 0)) != null && tagName.length() > 0) {
            
            // Only element 0 of the resolved pair is used; a reference error is ignored here.
            tag = (AdcAbstractTag)TagUtils.resolveTagRef(tagName, false)[0];
            
        }
        
        return tag;
        
    }
    
    /**
    * Check if the tag is among the forced tags of the project.
    */
    
    boolean isTagInForceList(AdcAbstractTag refTag) {
        
        ProjectState.getProject();
        
        Collection forceTags = new Vector();
        AdcProject project;
        Vector forceData;
        
        // Collects entries whose force tag and force value both have a name; the send path checks
        // the force flag's name instead of the force tag's.
        if((project = ProjectState.getProject()) != null && (forceData = project.getForceData()) != null) {
            
            for(Iterator i = forceData.iterator(); i.hasNext(); ) {
                
                final AdcForceTagEntry ft = (AdcForceTagEntry)i.next();
                
                if(ft.getForceTag().getTagName() != null && ft.getForceValue().getTagName() != null) {
                    
                    forceTags.add(ft.getForceTag());
                    
                }
                
            }
            
        }
        
        // A null tag is never reported as forced.
        if(refTag != null) {
            
            for(Iterator i = forceTags.iterator(); i.hasNext(); ) {
                
                final AdcAbstractTag forceTag = (AdcAbstractTag)i.next();
                
                // Matching is by display tag name, compared case-sensitively.
                if(refTag.getDisplayTagName().equals(forceTag.getDisplayTagName())) return true;
                
            }
            
        }
        
        return false;
        
    }
    
    /**
    * Called when a tag has changed: refreshes the monitored tags.
    */
    
    void onTagChanged(AdcAbstractTag refTag) {
        
        // The changed tag is not examined; the whole monitored list is rebuilt when monitoring is
        // on.
        refreshMonitoredTags();
        
    }
    
    /**
    * Value editor callback
    */

    @Override
    public final void accept(AbstractValueEditor source, Object payload) {
        // An open edit is cancelled first, because the name choices may be replaced below.
        TableCellEditor editor = tableView.getCellEditor();
        
        if(editor != null) {
            
            editor.cancelCellEditing();
            
        }
        
        // With a null source the payload must be an Integer, or the cast throws; the method then
        // returns without changing the choices.
        if(source != null);
        else {
            
            ((Integer)payload).intValue();

            return;
        }

        if(source != null) {
            
            // A payload equal to 0 selects the project dictionary; any other payload selects the
            // current task's local tags.
            if(ZERO.equals(payload)) {

                // show the project tags
                nameChoices = ProjectState.getTagDictionary();

                nameEditor.setTagSource(nameChoices);

            } else {

                // update list to show local tags for the task
                final AdcTask tsk = ProjectState.getCurrentTask();
                final AdcTagList local;
    
                // The current task must exist here, or getLocalTags is called on null.
                local = tsk.getLocalTags();
    
                // A fresh dictionary is built on each call, so local tags from an earlier task do
                // not remain.
                nameChoices = new TagNameDictionary(true);
    
                nameChoices.loadTags(local);
    
                nameEditor.setTagSource(nameChoices);

            }
            
        }
        
    }

    /**
    * ChangeHandler callback
    */
    
    @Override
    public final void handleChange(Object source, int event, Object payload, Object info) {
        
        // Only event 11 with payload -100 is handled. startMonitor registers this panel for events
        // 11 and 12, and event 12 is ignored here.
        if(event == 11) {
            
            // equals returns false for a null or non-Integer payload, so no cast or null check is
            // needed.
            if(new Integer(-100).equals(payload)) {
                
                stopMonitor(); 
                
            }
        }
        
    }

    /**
    * CellEditorListener callback
    */
    
    @Override
    public final void editingCanceled(ChangeEvent e) {
        
        // Returns focus to the table so keyboard navigation continues after Escape.
        tableView.requestFocus();
         
    }
    
    @Override
    public final void editingStopped(ChangeEvent e) {
       
        // The row comes from the current selection; the name path compares it with the row the
        // name editor was opened on.
        final int row = tableView.getSelectedRow();
        String value;
        String valueTrimmed;
        
       /* See if tag name has been modified */
        
        if(tableView.getSelectedColumn() == 0) {
            
            // Column 0 must hold a String, since trim is called on it.
            value = (String)tableView.getValueAt(row, 0);
            
            valueTrimmed = value.trim();

            // The row that the name editor was started on; it can differ from the selected row
            // when the selection moved during the edit.
            final int oldRow = rowEditor.row;
            
            final TagViewRow currentRow = (TagViewRow)((RowTableModel)tableView.getModel()).getRow(oldRow);
            
            // A name equal to the row's original name, ignoring case, changes nothing.
            if(currentRow.originalTagName.equalsIgnoreCase(valueTrimmed)) return;

            AdcAbstractTag prevTag = null;   /* previous tag info, null for new tag name */
            
            // The lookup is guarded because the selected row can be -1 or beyond the array;
            // prevTag then stays null.
            try {

                prevTag = rowTags[row];
                
            } catch(Exception ie) {

                AppLogger.logError(ie);

            }
            
            // An empty name is treated as clearing the row, but only when it held a tag and the
            // edit finished on the same row; otherwise the empty name is left in place.
            if(valueTrimmed == null || valueTrimmed.length() <= 0) {
                
                if(valueTrimmed.equals("") && prevTag != null && oldRow == row) {

                   /* An existing tag name was cleared: clear all fields of the row */

                    dirty = true;

                    // Clears columns 1 to 6: text columns become "", value and force become null,
                    // the data type becomes 0 and the display format -1, the same -1 that
                    // setRowFromTag writes when there is no format.
                    tableView.setValueAt("", row, 2);
                    tableView.setValueAt(null, row, 3);
                    tableView.setValueAt(null, row, 4);
                    tableView.setValueAt("", row, 1);
                    tableView.setValueAt(new Integer(0), row, 5);
                    tableView.setValueAt(new Integer(-1), row, 6);

                    // rowTags is not cleared here; while monitoring, buildTagListFromRows inside
                    // this refresh rewrites every slot from the names, which sets this slot to
                    // null.
                    refreshMonitoredTags();

                    // After clearing, updateCellEditing moves editing to the blank row's name
                    // cell.
                    updateCellEditing();

                }

                return;
                
            }
            
            // Any other changed name marks the table dirty before it is resolved.
            dirty = true;
            
           /* Attempt to resolve the tag reference; an empty index "()" is read as "(1)" */
                    
            Object[] refTag;
            AdcAbstractTag refTag2 = null;
            
            // When a name fails to resolve and contains "()", every "()" is replaced by "(1)" and
            // the name is resolved again: "ARR()" is retried as "ARR(1)".
            if((refTag2 = (AdcAbstractTag)(refTag = TagUtils.resolveTagRef(valueTrimmed, false))[0]) == null && 
                    valueTrimmed.contains("()")) {
                
                valueTrimmed = valueTrimmed.replace("()", "(1)");
                
                refTag2 = (AdcAbstractTag)(refTag = TagUtils.resolveTagRef(valueTrimmed, false))[0];
                
            }

            // When neither attempt resolves, an error is shown if the resolver returned a message
            // key, and the cell goes back to the previous tag's name, or to "" for a new row.
            if(refTag2 == null) {

                if(refTag[1] != null) {
                    
                    MessageDialog.showMessage(
                            this.buildPanel(), 
                            ResourceUtil.getText("apps/uilabels/AdcDataVerifier", (String)refTag[1]), 
                            ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                }

                // Restoring the old text keeps column 0 in step with rowTags.
                tableView.setValueAt(prevTag != null ? prevTag.getTagName() : "", row, 0);

                return;
                
            }
            
           /* Ignore the change if it belongs to another row than the one being edited */
            
            if(oldRow != row) return;

            // remove the previous tag and fill the row from the new one
            tagList.removeTag(prevTag);

            // force is true, so column 4 shows the tag's current forced state through isTagForced.
            setRowFromTag(refTag2, row, true);
            
            return;
        }
        
        else if(tableView.getSelectedColumn() == 6) {
            
            // No row is selected; nothing to repaint.
            if (row <= -1) return;
        	
            // Repaints the row after its display format changed.
            tagTableModel.fireTableRowsUpdated(row, row);
            
        }

        // Reached for every column except 0, whose paths all return above.
        updateCellEditing();

    }

    /**
    * Fills the given row with the tag's info.
    */
    private void setRowFromTag(AdcAbstractTag refTag, int row, boolean force) {
    
            try {
                // An open editor is stopped first, so it cannot later write its own value over the
                // cells filled below.
                if (tableView.isEditing())
                    tableView.getCellEditor().stopCellEditing();
                // Writing through tableView uses view row indices, matching the model only while
                // the row order is not changed.
                tableView.setValueAt(refTag.getTagName(), row, 0);

                // See formatAddress for how the address text is built.
                tableView.setValueAt(formatAddress(refTag), row, 1);

                // Parsing a null text gives the starting value of the tag's type, which also
                // selects the cell editor by class.
                tableView.setValueAt(TagUtils.createDataTypeFromString(refTag.getDataType(), null),row, 3);
                boolean active = false;
                
                if(force) {

                    // tagStates is cleared before the lookup, so isTagForced reads it in its
                    // cleared state.
                    tagStates = null;
                    
                    active = isTagForced(refTag);
                    
                }
                
                int dt = refTag.getDataType();
                // active stays false when force is false, so loaded rows start unforced.
                tableView.setValueAt(active, row, 4);
                
                // The data type code is stored as an Integer in column 5.
                tableView.setValueAt(new Integer(dt), row, 5);
                
                // initialize display format
                
                if(refTag instanceof AdcTag && ((AdcTag)refTag).getInitValue() != null) {
                    
                    // A scalar tag with an init value takes that value's default display format.
                    tableView.setValueAt(((AdcTag)refTag).getInitValue().OldGetDefaultFormat(), row, 6);
                    
                } else if(refTag instanceof AdcArrayTag) {
                    
                    // An array element takes the default format of the underlying array tag's init
                    // value; that tag must have one, or this throws and the catch below logs it.
                    tableView.setValueAt(((AdcTag)((AdcArrayTag)refTag).getArrayTagRef().getData()).getInitValue().
                            OldGetDefaultFormat(), row, 6);

                } else tableView.setValueAt(new Integer(-1), row, 6);

                // While monitoring, buildTagListFromRows inside this call already fills rowTags
                // from the names; the assignment below sets the slot in every case.
                refreshMonitoredTags();
                                
                // rowTags must be at least row + 1 long, which loadTags ensures by growing it
                // first.
                rowTags[row] = refTag;
                
                dirty = true;
                                
            } catch(Exception ie) {

                // A failure part way leaves the row partly filled and only logs the error.
                AppLogger.logError(ie);

            }
            
    }
    
    /**
     * Build a list of tags from row data.
     */
    
    final AdcTagList buildTagListFromRows() {

        // Besides returning the list, this method rewrites every rowTags slot from the current
        // names, so it must not run with rowTags shorter than the row count.
        final AdcTagList dataList = new AdcTagList();
        
        // Blank rows are resolved too; they leave their slot null.
        for(int i = 0; i < tableView.getRowCount(); i++) {

            final Object[] refTag = TagUtils.resolveTagRef((String)tableView.getValueAt(i, 0), false); 

            // The assignment to rowTags[i] happens even when the result is null, which clears
            // stale slots.
            if((rowTags[i] = ((AdcAbstractTag)refTag[0])) != null) {

                // avoid adding a tag twice
                if(dataList.findTag(rowTags[i]) == -1) dataList.addTag(rowTags[i]);
            
            } else if(refTag[1] != null && !addressErrorShown) {
                
                // The flag is set here only and never reset, so at most one reference error dialog
                // is shown by this method for the life of the panel.
                addressErrorShown = true;
                
                MessageDialog.showMessage(
                    this.buildPanel(), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", (String)refTag[1]), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

            }
            
        }
   
        return dataList;

    }
    
    /**
    * TagListListener callback
    */

    @Override
    public final void handleTagList(AdcTagList dataList) {
        // A null list is treated as empty.
        int len = dataList != null ? dataList.sizeOfTags() : 0;
        AdcTag t;
        AdcAbstractTag tT;

        for(int ti = 0; ti< len; ti++) {

            tT = dataList.getTag(ti);

            if(tT instanceof AdcTag) {
                
                t = (AdcTag)tT;

                // update matching rows with new value
                for(int i = 0; i < tableView.getRowCount(); i++) {

                    TagViewRow currentRow = (TagViewRow)tagTableModel.getRow(i);
                    
                    // Every row whose name equals the tag's display name, ignoring case, gets the
                    // current value, so duplicate rows all update.
                    if(currentRow.tagName.equalsIgnoreCase(t.getDisplayTagName())) {
                               
                        // The model row is changed directly, and the update event below repaints
                        // it.
                        currentRow.value = t.getCurnValue();
  
                        tagTableModel.fireTableRowsUpdated(i, i);
                           
                    }
                }

            } else if(tT instanceof AdcArrayTag) {
                
                AdcArrayTag array = (AdcArrayTag)tT;

                // update matching rows with new value
                for(int i = 0; i < tableView.getRowCount(); i++) {
                        
                    TagViewRow currentRow = (TagViewRow)tagTableModel.getRow(i);
    
                    // Only rows whose name contains "(" can show an array element.
                    if(currentRow.tagName.indexOf("(") != -1) {

                        // The current value of the whole array is read once per row, before the
                        // name is compared.
                        final AdcTag tag = (AdcTag)array.getArrayTagRef().getData();
                           
                        final AdcDataType arrayValue;
                           
                        arrayValue = tag.getCurnValue();
                        
                        // The row's name must equal the reference's text, ignoring case.
                        if(currentRow.tagName.equalsIgnoreCase(array.getText())) {

                            int lIndex = 0;
                            int cIndex = 0;

                            AdcDataOperand rowRef = array.getRowTagRef();
                            AdcDataOperand colRef = array.getColTagRef();

                            // A missing index reference leaves that index at 0.
                            AdcAbstractTag nameInRow = rowRef != null ? (AdcAbstractTag)rowRef.getData() : null;
                            AdcAbstractTag nameInCol = colRef != null ? (AdcAbstractTag)colRef.getData() : null;
                           
                            // A constant index is parsed from its text; an index held in another
                            // tag uses that tag's current value, or 0 when it has none.
                            if(nameInRow instanceof AdcConstTag) lIndex = Integer.parseInt(((AdcConstTag) nameInRow).getConstText());
                            else if(nameInRow instanceof AdcTag) {

                                AdcDataType dataType;
                                
                                // Example: an index tag whose current value is 4 gives lIndex 4.
                                lIndex = (dataType = ((AdcTag) nameInRow).getCurnValue()) != null ? dataType.intValue() : 0;
                                
                            }
                           
                            if(nameInCol instanceof AdcConstTag) cIndex = Integer.parseInt(((AdcConstTag) nameInCol).getConstText());
                            else if(nameInCol instanceof AdcTag) {
                                
                                AdcDataType dataType;
                                
                                cIndex = (dataType = ((AdcTag) nameInCol).getCurnValue()) != null ? dataType.intValue() : 0;
                                
                            }
                            
                            // The 1D case uses only the column index.
                            if(arrayValue instanceof AdcArray1D) {

                                ArrayList arrayData = ((AdcArray1D)arrayValue).getValue();

                                try {

                                    // The index counts from 1: "(3)" reads element 2. An index of
                                    // 0 gives get(-1), which throws IndexOutOfBoundsException and
                                    // shows the out-of-bound text instead of a value.
                                    currentRow.value = (AdcDataType)arrayData.get(--cIndex);
                                    
                                } catch(IndexOutOfBoundsException ie) {

                                    // The cell then holds a message String instead of an
                                    // AdcDataType.
                                    currentRow.value = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_OUTOF_BOUND");

                                }

                                tagTableModel.fireTableRowsUpdated(i, i);

                            } else if(arrayValue instanceof AdcArray2D) {

                                ArrayList arrayData = ((AdcArray2D)arrayValue).getValue();

                              /* For a 2D array the leftmost index is the row. */

                                try {

                                    // The value is a list of row lists: row 2, column 3 reads
                                    // arrayData.get(1).get(2).
                                    currentRow.value = (AdcDataType)((ArrayList)arrayData.get(--lIndex)).
                                        get(--cIndex);

                                } catch(IndexOutOfBoundsException ie) {

                                    currentRow.value = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INDEX_OUTOF_BOUND");
                                    
                                }

                                tagTableModel.fireTableRowsUpdated(i, i);

                            }
                            
                        }
                    }
                }
            }
        }
    }

    /**
    * Get rows data from table
    */
    
    protected final AdcDataViewRows getRowsData() {

        // Collects every model row, blank rows included, in table order.
        AdcDataViewRows rowList = new AdcDataViewRows();

        // Each row contributes name, address, edit value, force flag, data type and view type, in
        // that order.
        for(Iterator iterator = tagTableModel.getRows().iterator(); iterator.hasNext();) {

            TagViewRow rowData = (TagViewRow)iterator.next();

            rowList.addRow(rowData.getTagName(), rowData.getModbusAddress(), rowData.getEdit(),
                    rowData.getForce(), rowData.getDataType(), rowData.getViewType());
        
        }
      
        return rowList;

    }

    /**
    * Sets the dirty flag to false.
    */
    
    protected final void clearDirty() {
        
        // The only place the flag goes back to false.
        dirty = false;
        
    }
    
    /**
    * Load Rows data to table 
    */
    
    protected final void loadRows(AdcDataViewRows tagList) {
        
        try{
            
            AdcDataViewRows rows = tagList;
            final DataViewPanel self = this;

            if(rows != null) {
                
                // The saved rows replace the whole model.
                final Vector dataRows = TagViewRow.toRows(rows.getRows());
                // Blank rows pad the saved rows up to the current row count: 12 saved rows in a
                // 50-row table add 38 blanks. When more rows were saved than the table has, no
                // padding is added and the table grows to the saved count.
                final int extra = self.tableView.getRowCount() - dataRows.size();

                if(extra > 0) dataRows.addAll(TagViewRow.createRows(extra));

                self.tagTableModel.setRows(dataRows);

                Object o;
                AdcAbstractTag tag;
                final int k = dataRows.size();
        
                // A new array is made only when the current one is too short; the loop below then
                // writes every slot up to k.
                if(self.rowTags.length < k) self.rowTags = new AdcAbstractTag[k];
        
                for(int i = 0; i < k; i++) {
          
                    // A row with an empty name gets a null slot and keeps its saved cells as they
                    // are.
                    if((o = String.valueOf(self.tagTableModel.getValueAt(i, 0))) == null || (((String)o)).length() <= 0) {
                        self.rowTags[i] = null;
                        continue;
                    }
                  
                    // Each name is resolved against the current project, so a tag whose address
                    // changed gets its new address.
                    Object[] refTag = TagUtils.resolveTagRef((String)o, false);

                    if((tag = (AdcAbstractTag)refTag[0]) != null) {

                        self.rowTags[i] = tag;
                        // The address is recomputed rather than taken from the saved data.
                        self.tagTableModel.setValueAt(self.formatAddress(tag), i, 1);
                        // The force column always starts as false after loading.
                        self.tagTableModel.setValueAt(false, i, 4);                          
                        
                    } else {

                        // Unlike buildTagListFromRows, this shows a dialog for each unresolved row
                        // that has a message key.
                        if(refTag[1] != null) {
                     
                            MessageDialog.showMessage(
                                    self.buildPanel(), 
                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", (String)refTag[1]), 
                                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

                        }
                        
                        /* Keep an unknown tag name as a new tag */

                        final AdcTag newTag = new AdcTag((String)o);

                        // An unresolved name is kept as a new AdcTag with that name, so the row
                        // and its slot are not emptied.
                        self.rowTags[i] = newTag;
                        self.tagTableModel.setValueAt(o, i, 0);

                    }

                }

                // Selects the first row after loading.
                self.tableView.getSelectionModel().setSelectionInterval(0, 0);
                
            } 
            
        }catch(Exception ie) {

            // Any failure is logged at debug level and reported with one LOAD_ERROR dialog; the
            // rows may already be partly loaded.
            AppLogger.logDebug(ie);

            MessageDialog.showMessage(
                    this.buildPanel(), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "LOAD_ERROR"), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

        }
        
    }
 
    /**
    * While monitoring, stops monitoring the old tag list, rebuilds it from
    * the rows and monitors the new list.
    */
    
    protected final void refreshMonitoredTags() {

        // Does nothing unless monitoring is on.
        if(monitoring) {

            // The old list is stopped first, while tagList still refers to it; after the rebuild
            // below the old list can no longer be reached.
            if(tagList.sizeOfTags() > 0) {
                
                // The PLC must be known here, since its id is read without a null check.
                final AdcPlc plc = PlcManager.getPlc();
                
                // stop monitoring the old tag list
                ProjectTagLinks.sendText(plc.getPlcId(), this);
                
            }

            // Rebuilding also rewrites rowTags from the current names.
            tagList = buildTagListFromRows();

            // only start monitoring again if the list has valid tags
            if(tagList.sizeOfTags() > 0) {

                // An empty list is not sent, so a table with no resolvable names stops monitoring
                // without starting again.
                ProjectTagLinks.sendTags(PlcManager.getLink(), tagList, this);

            }

        }

    }

    /**
    * Moves editing to the name column of a newly selected row.
    */
    
    private void updateCellEditing() {

        final int selectedRowCount;
        // With more than one row selected, editing is left as it is.
        if((selectedRowCount = tableView.getSelectedRowCount()) > 1);
        else {

            // getSelectedRow is -1 with no selection; then both branches below are skipped, and
            // the row remembered in lastRow, if there is one, is selected again.
            final int selectedRow = tableView.getSelectedRow();
            final int selectedColumn = tableView.getSelectedColumn();
            
            if(selectedRow > -1) {
                
                Object tagName;

                // A blank row: editing moves to its name cell when the selection moved to a cell
                // other than the last one handled.
                if((tagName = tableView.getValueAt(selectedRow, 0)) == null || String.valueOf(tagName).equals("")) {

                   /* Selecting a blank row: edit its name column */
                    
                    if(selectedRow != lastRow || selectedColumn != lastColumn) {
                    
                        // The current editor is stopped, committing its value, before a new cell
                        // is edited.
                        if(tableView.isEditing()) {
                    
                            TableCellEditor currentEditor = tableView.getCellEditor();
                    
                            currentEditor.stopCellEditing();
                    
                        }
                        
                        lastRow = selectedRow;
                        // lastColumn is set to 0 rather than to the clicked column, so a later
                        // click on another column of the same row counts as a move.
                        lastColumn = 0;
                    
                        tableView.setColumnSelectionInterval(lastColumn, lastColumn);
                        tableView.editCellAt(selectedRow, 0);

                    } return;

                } else {
                    
                    // Selecting a row with a tag enables the InsertRowsAction.
                    enableButtonAction.setEnabled(true);
                    
                   /* Selecting a row containing a tag: edit its name column unless
                      the value or format column is selected. */
                    
                    if(selectedRow != lastRow || selectedColumn != lastColumn) {

                        // Columns 3 (value) and 6 (display format) keep their own editors, so
                        // editing is not moved to the name cell for them.
                        if ( selectedColumn == 3 || selectedColumn == 6 ) return; 

                        if(tableView.isEditing()) {
        
                            TableCellEditor currentEditor = tableView.getCellEditor();
        
                            currentEditor.stopCellEditing();
        
                        }
                        
                        lastRow = selectedRow;
                        lastColumn = 0;
        
                        tableView.setColumnSelectionInterval(lastColumn, lastColumn);
                        tableView.editCellAt(selectedRow, 0);

                    }
                    
                    return;

                }

            } if(lastRow >= 0) tableView.setRowSelectionInterval(lastRow, lastRow);
            
        }
        
    }

    /**
    * Clears the forcing of the selected rows and removes them.
    */
    
    final void forceSelectedRows() {

        // Forcing is cleared and the rows removed one by one from the highest selected index down,
        // so removing a row never shifts a row that is still to be removed: a selection of rows 2
        // and 5 removes 5, then 2.
        final int[] sel = tableView.getSelectedRows();
        
        // Each pass collects force entries from the selection as it stands at that moment and
        // starts its own loader thread.
        for(int i = sel.length - 1; i >= 0; i-- ) {
        
            // The collected entries all carry a cleared force flag; see collectForceEntries.
            AdcForceTagList forceRows = new AdcForceTagList(collectForceEntries(true));
            new Thread(new ForceTagLoader(this, forceRows)).start();
            // removeRowAt appends a blank row for each one removed, so the row count stays the
            // same.
            removeRowAt(sel[i]);

        }

        // Repaints once after all rows are gone.
        tableView.repaint();
        
    }

    /**
    * Removes any row containing a reference to the tag. This operation should be
    * done prior to removing a tag.
    * @param refTag A reference to a tag to be removed.
    */

    protected final void removeTagRows(AdcAbstractTag refTag) {
    
        String tempTagName;
        boolean changed = false;
        // Removes rows whose name equals the tag's name exactly and, for an AdcTag that is an
        // array, also rows naming one of its elements: removing "ARR" also removes "ARR(3)" and
        // "ARR(1,2)".
        final String tagName1 = refTag.getTagName();

        // The row count is read on each pass, since removeRowAt removes one row and appends a
        // blank one.
        for(int i = 0; i < tableView.getRowCount(); i++) {
        
            // removeRowAt is called only after the name test succeeds, because && stops at the
            // first false operand.
            if((((tempTagName = (String)tableView.getValueAt(i, 0)) != null && tempTagName.equals(tagName1)) || refTag instanceof AdcTag &&
                    TagUtils.isArrayTag(refTag) && tempTagName.indexOf("(") != -1 &&
                            tempTagName.substring(0, tempTagName.indexOf("(")).equals(tagName1)) && removeRowAt(i)) {
                
                changed = true;
                // Steps back so that the row which moved up into this index is tested too.
                --i;

            }
            
        }
 
        // The monitored list is rebuilt once, and only when something was removed.
        if(changed) refreshMonitoredTags();
        
    }

    /**
    * Removes the row at the specified location, clears its tag reference and
    * appends an empty row.
    *
    * @param index the row location.
    * @return true, if the row was removed, and false otherwise.
    */
    
    private boolean removeRowAt(int index) {
        
        final String tempName;
        
        // A row whose name is "" is not removed, and false is returned.
        if(!"".equals(tempName = (String)tableView.getValueAt(index, 0))) {

            int i = 0;
            
            final String tagName = tempName;
            final AdcAbstractTag[] tags = rowTags;
            AdcAbstractTag tT;

            // Clears the first rowTags slot whose tag has this name; i counts alongside j, so it
            // names the same slot.
            for(int j = 0; j < tags.length; j++) {
                
                if((tT = tags[j]) != null && tT.getTagName().equals(tagName)) {
                    
                    rowTags[i] = null;
                    
                    break;
                }
                
                i++;
            }

            // The model is cast to DefaultTableModel for removeRow.
            DefaultTableModel model = (DefaultTableModel)tableView.getModel();

            // Removal uses the view index directly as the model index.
            model.removeRow(index);

            // keep rowTags aligned with the rows that moved up
            System.arraycopy(rowTags, index + 1, rowTags, index, rowTags.length - index - 1);
            // The slots after the removed row shift down by one and the last slot is cleared: with
            // 50 slots and index 10, slots 11 to 49 move to 10 to 48 and slot 49 becomes null.
            rowTags[rowTags.length - 1] = null;

            // Appends one blank row, so the table keeps its row count, and re-sizes rowTags to the
            // model's row count.
            growTagArray(1);
            dirty = true;
            
            return true;

        } else return false;
        
    }

    /**
    * MouseListener callbacks
    */
    
    @Override
    public final void mouseClicked(MouseEvent evt) {}
    @Override
    public final void mousePressed(MouseEvent evt) {}
    @Override
    public final void mouseReleased(MouseEvent evt) {}
    @Override
    public final void mouseEntered(MouseEvent evt) {}
    @Override
    public final void mouseExited(MouseEvent evt) {}

    /**
    * ComponentListener callbacks
    */
    
    @Override
    public final void componentMoved(ComponentEvent evt) {}
    @Override
    public final void componentHidden(ComponentEvent evt) {}
    @Override
    public final void componentShown(ComponentEvent evt) {}
    @Override
    public final void componentResized(ComponentEvent evt) {

        // The resized component is the one the event came from, whichever component this listener
        // is attached to.
        final Component component = evt.getComponent();
        // adjust column visibility
        final Dimension dim = component.getSize();
        int pW;

        // Above 500 pixels all seven columns show; below 500 only columns 0 to 3; at exactly 500
        // the visible range is left as it was.
        if(dim.width > 500) {
            
            TrackingColumnModel tcm = (TrackingColumnModel)tableView.getColumnModel();
    
            tcm.setVisibleRange(0, 6);

        } else if(dim.width < 500) {
            
            TrackingColumnModel tcm = (TrackingColumnModel)tableView.getColumnModel();

            // Columns 4 to 6, the force flag, data type and display format, are hidden on narrow
            // panels.
            tcm.setVisibleRange(0, 3);
            
        }

        // Below 480 pixels the component is set back to 480 wide, so it cannot be resized narrower
        // than that.
        if(dim.width < (pW = 480)) {
            
            dim.width = pW;
     
            component.setSize(dim);

        }
        
    }

    /**
    * Remove listener from objects associated with app.
    */
    
    protected final void removeTagListeners() {
        
        // The listeners are removed through a fresh AdcTag, matching the way buildPanel added
        // them.
        AdcTag adcTag = new AdcTag();
      
        adcTag.classRemovePropertyChangeListener("tagname", tagNameListener);
        adcTag.classRemovePropertyChangeListener("tagdatatype", tagNameListener);
        adcTag.classRemovePropertyChangeListener("modbusstartaddr", tagNameListener);
        adcTag.classRemovePropertyChangeListener("deleted", deletedListener);
        
    }

    /**
    * Enable/disable send button
    * @param val Set the enabled state to val.
    */
    
    protected final void setSendEnabled(boolean val) {

        // Offline, the button is disabled whatever value is passed.
        if(SystemState.isOnline()) sendButton.setEnabled(val);
        else sendButton.setEnabled(false);
        
    }

    /**
    * Start monitoring the PLC. Registers this instance for system events;
    * if online, starts monitoring the tag list of the rows and launches a
    * task that refreshes the current forcings.
    */
    
    protected final synchronized void startMonitor() {

        // Before buildPanel has run there is no table to monitor, so nothing happens.
        if(mainPanel == null) return;
        
        final DataViewPanel self = this;
        
        // The panel is registered for events 12 and 11 whether or not the system is online;
        // stopMonitor removes both registrations.
        ListenerRegistry.addListener(12, self);
        ListenerRegistry.addListener(11, self);

        // Offline, only the listener registrations take effect and the monitoring flag is left as
        // it was.
        if(SystemState.isOnline()) {

            monitoring = true;
            
            try {

                // monitoring was set true just above, so this test always passes at this point.
                if(self.monitoring) {
                    
                    // get a tag list from the current rows
                    self.tagList = self.buildTagListFromRows();

                    if(self.tagList.sizeOfTags() > 0) {

                        // true makes the task start monitoring of the rebuilt list; it runs later
                        // on the Swing event thread.
                        Runnable r = new MonitorToggleTask(WindowUtils.getMainFrame(), self.tagList, true, self);

                        SwingUtilities.invokeLater(r);

                    }

                }
                
            } catch(Exception ie) {

                AppLogger.logError(ie);
            
                MessageDialog.showMessage(
                        this.buildPanel(), 
                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "START_MONITOR_ERROR"), 
                        ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

            }

            // A running timer is kept, so calling startMonitor twice does not start a second poll.
            if(pollTimer == null) {

                pollTimer = new Timer("DataView.UpdateCurrentForce");
                pollTask = new TagUpdateTask(this);

                // java.util.Timer runs the task on its own background thread, first at once and
                // then every 3000 ms.
                pollTimer.scheduleAtFixedRate(pollTask, 0L, 3000L);

            }

        }
        
    }

    /**
    * Stop monitoring
    */
    
    protected final synchronized void stopMonitor() {

        // Nothing was started before buildPanel, so there is nothing to stop.
        if(mainPanel == null) return;
        
        // The monitor task is only stopped when online. The timer, the flag and the listeners
        // are reset in every case.
        if(SystemState.isOnline()) {

            final DataViewPanel self = this;

            try {

                // The stop task is queued only when the current list has tags.
                if(self.tagList.sizeOfTags() > 0) {
                    // false makes the task stop monitoring of this list; it runs later on the
                    // Swing event thread.
                    Runnable r = new MonitorToggleTask(WindowUtils.getMainFrame(), self.tagList, false, self);

                    SwingUtilities.invokeLater(r);

                }

            } catch(Exception ie) {

                AppLogger.logError(ie);

                MessageDialog.showMessage(
                    this.buildPanel(), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "STOP_MONITOR_ERROR"), 
                    ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));

            }

        }

        // Cancelling stops further runs of the force poll; a new timer is created by the next
        // startMonitor.
        if(pollTimer != null) {

            pollTimer.cancel();
            pollTimer = null;

        }

        // Once cleared, refreshMonitoredTags and the send path stop talking to the PLC.
        monitoring = false;

        // Removes the same two registrations that startMonitor added.
        ListenerRegistry.removeListener(12, this);
        ListenerRegistry.removeListener(11, this);
        
    }

    /**
    * Utility to return a reference to the jtable view
    */
    
    public final DataTable getTableView() {

        // Null until buildPanel has created the table.
        return tableView;
        
    }

    /**
    * Utility to format the plc address of the refTag.
    * Currently we only do modbus.
    */
    
    private String formatAddress(AdcAbstractTag refTag) {

        // A scalar tag with a start address above 0 gives that address passed through padZero with
        // length 6; any other case gives an empty string.
        AdcDataType initValue;

        String value = new String();
        // Width passed to padZero for both scalar and array addresses.
        int addrLength = 6;

        int modbusStartAddr = 0;
        
        if(refTag instanceof AdcTag) {

            // A start address of 0 or less leaves the empty string.
            if((modbusStartAddr = ((AdcTag)refTag).getModbusStartAddr()) > 0) {

                value = AdcDataType.padZero(String.valueOf(modbusStartAddr), addrLength);

            }

            // Scalar tags end here, before the array code below.
            return value;

        }

        // An array element's address is the array's start address plus its element offset times
        // the size of one element.
        if(refTag instanceof AdcArrayTag) {
            int dataType;
            AdcDataOperand rowData;
            AdcDataOperand colData;

            AdcTag tag = (AdcTag)((AdcArrayTag)refTag).getArrayTagRef().getData();

            dataType = tag.getDataType();
            initValue = tag.getInitValue();

            rowData = ((AdcArrayTag)refTag).getRowTagRef();
            colData = ((AdcArrayTag)refTag).getColTagRef();

            AdcConstTag nameInRow = null;
            AdcConstTag nameInCol = null;

            Object o;

            // Only constant indices count; an index held in another tag leaves the index at 0,
            // which returns an empty address below.
            if(rowData != null && (o = rowData.getData()) != null && o instanceof AdcConstTag) nameInRow = (AdcConstTag)o;
            if(colData != null && (o = colData.getData()) != null && o instanceof AdcConstTag) nameInCol = (AdcConstTag)o;

            // Constant indices are parsed from their text and count from 1.
            int lIndex = nameInRow != null ? Integer.parseInt(nameInRow.getConstText()) : 0;
            int cIndex = nameInCol != null ? Integer.parseInt(nameInCol.getConstText()) : 0;

            int delta;

            // For a 1D array the offset is index - 1, and an index outside 1 to the column count
            // gives an empty address: index 3 gives offset 2.
            if(TagUtils.is1DTag(tag)) {

                // The bounds come from the array's init value.
                if(cIndex > ((AdcArray1D)initValue).getCols()) return value;
                else if(cIndex <= 0) return value;

                // The pre-decrement gives the 0-based offset.
                delta = --cIndex;

            } else if(TagUtils.is2DTag(tag)) {

                // For a 2D array the size comes from the init value, read as rows and columns.
                int nC = ((AdcArray2D)initValue).getCols();
                int nR = ((AdcArray2D)initValue).getRows();

                // Both indices must lie in 1 to the size. The offset is (row - 1) * columns +
                // (column - 1): in a 3 by 4 array, row 2, column 3 gives 1 * 4 + 2 = 6.
                if(cIndex > nC || lIndex > nR) return value;
                else if(cIndex <= 0 || lIndex <= 0) return value;

               /* In the event of a 2D array, the leftmost index
                  is a row value not column. */

                delta = ((--lIndex) * ((AdcArray2D)initValue).getCols()) + (cIndex - 1);

            } else delta = 0;

            // The project's address option supplies the per-element size for non-string data
            // types.
            final AdcModbusAddress modbusAddrOption = ProjectState.getProject().getModbusAddrOption();

            // An array with no start address above 0 keeps the empty string.
            if((modbusStartAddr = tag.getModbusStartAddr()) > 0) {  // modbus device

                // For the two string data type codes tested here the first element of the init
                // value must be a string, or initStr stays null and getNumChars throws.
                if(tag.getDataType() == 115 || tag.getDataType() == 116) {

                    AdcDataType val = initValue;
                    AdcString initStr = null;
    
                    if(val instanceof AdcArray1D) initStr = (AdcString)((AdcArray1D)val).get(0);
                    else if(val instanceof AdcArray2D) initStr = (AdcString)((AdcArray2D)val).get(0, 0);
                
                    // layout each string according to max number of chars
                    int maxStrLen = initStr.getNumChars();
                
                    // For the two data type codes tested above, each element spans
                    // AdcString.ModbusSize(maxStrLen) registers. The string length is read from
                    // the first element of the init value, and this result is not
                    // zero-padded.
                    value = String.valueOf(modbusStartAddr + delta * AdcString.ModbusSize(maxStrLen));
              
                } else {

                    // Example: start address 100, offset 6 and an element size of 2 give 100 + 12
                    // = 112, passed through padZero with length 6.
                    value = AdcDataType.padZero(String.valueOf(modbusStartAddr + 
                            (delta * modbusAddrOption.getAddressSize(dataType))), addrLength);

                }

            }            

        }
        
        // Array references with an invalid index, or without a start address, return the empty
        // string.
        return value;
        
    }
    
    /**
    * Suppress cut and delete key event if this window is readonly 
    */
    
    @Override
    public final void keyPressed(KeyEvent e) {
        
        // Key listeners run before the component's key bindings, and Swing skips the bindings for
        // a consumed event, so consuming here keeps the table's cut and Delete bindings from
        // running.
        if(readOnly) {

            // Only plain Ctrl+X is caught, so Ctrl+Shift+X passes through. Delete is caught with
            // any modifiers.
            if((e.getKeyCode() == KeyEvent.VK_X && e.getModifiers() == InputEvent.CTRL_MASK)
                || e.getKeyCode() == KeyEvent.VK_DELETE) e.consume();

        }

    }
    
    /**
    * Called after the key is typed. 
    */
    
    @Override
    public final void keyTyped(KeyEvent e) {}    
    
    /**
    * Called when a key has been released
    */
    
    @Override
    public final void keyReleased(KeyEvent e) {}
    
    // ---------------------------------------------------------
    // Private instance variables
    //----------------------------------------------------------
    
    private static final Integer ZERO = 0;	
    /**
     * Number of blank rows the table starts with, and the initial length of rowTags.
     */
    private static final int ROW_COUNT = 50;
    /**
     * A non-null value means the force poll is running. It is reset to null only in stopMonitor.
     */
    private Timer pollTimer = null;
    /**
     * The task scheduled on pollTimer; a new one is created each time a new timer starts.
     */
    private TagUpdateTask pollTask = null;

    private ProjectTagLinks forceCache = new ProjectTagLinks(); 

    /**
     * Maps tag objects to Boolean force states for isTagForced; setRowFromTag clears it to null.
     */
    Map tagStates; // used to hold force status for each tag

    /**
     * Set at the end of buildPanel; a null value makes buildPanel build the widgets and makes
     * startMonitor and stopMonitor return at once.
     */
    private JComponent mainPanel;
    private JButton sendButton;
    private JButton selectAllButton;
    private JButton deleteRowsButton;
    private JButton clearEditsButton;
    private JButton helpButton = null;
    private JPanel helpPanel = null;
    /**
     * Package-visible, so other classes in this package can use the table directly.
     */
    DataTable tableView;
    private RowTableModel tagTableModel;
    /**
     * Tag names dropdown.
     */
    private TagComboBox nameEditor;
    /**
     * Replaced by accept when the choice between project and local tags changes.
     */
    TagNameDictionary nameChoices;
    private ForceEnabledCellRenderer valueRenderer;
    TagCellRenderer tagRenderer;
    private DataViewFormatCellRenderer formatRenderer;
    private OptionCellRenderer addressRenderer;
    /**
     * Display format cell editor.
     */
    private ComboCellEditor addressEditor;
    private OwnerCellEditor valueEditor;
    /**
     * Installed on column 0; its row field tells editingStopped where a name edit began.
     */
    private ComboBoxCellEditor rowEditor;

    /**
     * The list that is being monitored. buildTagListFromRows replaces it, in startMonitor,
     * refreshMonitoredTags and each pass of the send loop.
     */
    private AdcTagList tagList;
    /**
     * Current tags.
     */
    private AdcAbstractTag[] rowTags; 
    /**
     * Is current display being updated.
     */
    boolean monitoring;
    /**
     * Is current table dirty.
     */
    private boolean dirty;
    /**
     * Is editing disabled.
     */
    boolean readOnly;
    /**
     * Set once a tag reference error was shown
     */
    private boolean addressErrorShown = false;
    /**
     * Row and column last moved into editing by updateCellEditing, both -1 until then.
     */
    private int lastRow;
    private int lastColumn;
    /**
     * Enabled in updateCellEditing when a row holding a tag is selected.
     */
    private InsertRowsAction enableButtonAction;
    private RowTransferHandler transferHandler; // regulates dragging of rows
    private CutRowsAction deleteAction;
    private PasteRowsAction selectAllAction;
    /**
     * Bound to Ctrl+Enter in the name editor's text field.
     */
    private TagCellNavigator copyAction;

    // tracks changes of tag name, data type and modbus address
    private PropertyChangeListener tagNameListener;
    // tracks tag deletion
    private PropertyChangeListener deletedListener;
    
    /**
     * Status bar
     */
    private JLabel statusLabel = null;
}
