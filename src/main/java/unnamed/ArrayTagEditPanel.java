package unnamed;

import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * <p>Title: ArrayTagEditPanel base class</p>
 * <p>Description:  This panel is the parent class for all array editing
 * panels in the tagname editor.
 * <p>
 * The tag list table is completely controlled in this base class; for the
 * most part, subclasses do not need to know about the table.  Subclasses
 * supply the tag name panel and react to tag selection.
 * </p>
 */

public abstract class ArrayTagEditPanel extends TagTypeEditorPanel
    implements ValueListener, DocumentListener, ListSelectionListener
{
    /**
     * Static, so it is shared by every array panel. Once the user ticks the option in the run-time
     * edit dialog it stays false, and later edits to rows below the highest tag number are refused
     * with a message instead of being asked about.
     */
    private static boolean showRtEditWarning = true;

    /** tag name editor field */
    protected TextFieldWidget tagNameField;

    /** retentive mode check box */
    protected BooleanCheckBoxField retentiveField;

    /** holds the tagname selection list */
    protected JTable tagTable;

    /** the current tag being edited */
    protected AdcTag currentTag;

    /** flag set when the data on the current tag changes */
    protected boolean changed;

    /** the selected row */
    private int selectedRow = -1;

    /** the name of the tag on the current row */
    private String currentTagName;

    /** Starting offset of the displayed array */
    protected int arrayOffset = 0;

    /** Starting index of the block tag */
    protected int startIndex = 0;

    /** Scroll up one page button */
    protected JButton pageUpButton;

    /** Scroll down one page button */
    protected JButton pageDownButton;

    /** Scroll to first page button */
    protected JButton firstPageButton;

    /** Scroll to last page button */
    protected JButton lastPageButton;

    /** stores offset values for individual elements */
    protected HashMap offsetValues = new HashMap();

    /**
     * <p>Constructor</p>
     *
     */
    public ArrayTagEditPanel()
    {
        super();

        tagNameField = new TextFieldWidget(20);
        // Accepted values from the name field come back through accept(), where duplicate and
        // invalid names are checked.
        tagNameField.setParentEditor(this);    //callback to accept()

        // set the document so we can track changes in text editing
        LengthLimitedDocument doc = new LengthLimitedDocument();
        tagNameField.setDocument(doc);
        // The listener is added after the document is installed; insertUpdate and removeUpdate
        // turn editing on or off as the name text becomes non-empty or empty.
        doc.addDocumentListener(this);

        // set up the retentive mode check box
        retentiveField = new BooleanCheckBoxField();

        // set up the tag list table
        tagTable = new DataTable();

        // listen for selection changes
        ListSelectionModel lsm = tagTable.getSelectionModel();
        // Every selection change in the tag list goes to valueChanged, which commits pending name
        // edits and shows the selected tag.
        lsm.addListSelectionListener(this);

        // add the row table model and column headers
        RowTableModel rtm = new RowTableModel();
        // Column 0 of the tag list holds the system id string that getTagAt, resetRow,
        // valueChanged and confirmRunTimeEdit read back to find the tag.
        rtm.setColumnIdentifiers(ArrayUtil.toVector(TagNameHolder.getTagNameKeys()));
        tagTable.setModel(rtm);

        tagTable.setRowHeight(16);

        tagTable.setRowSelectionAllowed(true);
        tagTable.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        tagTable.addMouseListener(new ModuleContextMenuListener(this, this));
    }

    /**
     * <p>
     * Initializes this panel for the data type, tags and context given.
     * </p>
     *
     * @param type the new data type to edit
     */
    @Override
    public final void
    initialize(
        int type
      , Vector holder
      , SpinnerNumberModel spinModel
      , ElementListener context)
    {
        currentTagName = new String();

        dataType = type;
        tags = holder;
        spinnerModel = spinModel;
        // The spinner model passed in is capped at 100 each time a panel is initialized.
        spinnerModel.setMaximum(new Integer(100));
        tagContext = context;

        // set up the table models
        setupTable(dataType);

        // These are display rows for the tag list. They are separate from the rows field, which is
        // replaced by the sorted tags at the end of this method.
        Vector rows = new Vector();

        rows.addAll(TagNameHolder.fromAdcTags(tags));

       
         AdcTag tag = null;

         // Blank rows are numbered after the last tag in the holder, or from 1 when the holder is
         // empty. Example: a last tag numbered 12 gives blank rows starting at 13.
         int nextTagNum=1;
           if (tags.size() > 0)
           {
             tag = (AdcTag) sortTags(tags).lastElement();
             AdcTagSystemId sysId = tag.getTagSystemId();

             // get the next tag to use
             nextTagNum = sysId.getNumber() + 1;
           }

        // add new rows for tags that don't have any
        rows.addAll(TagNameHolder.createTags(
            25, dataType, nextTagNum));

         RowTableModel model = ((RowTableModel) (tagTable.getModel()));
         model.setRows(rows);


        // This transfer handler is for the tag list; the element table gets its own in setupTable.
        transferHandler
            = new TagTableTransferHandler(tagContext, dataType,
                ProjectState.getProject().getModbusAddrOption(), tagTable, tags, 0);

        tagTable.setTransferHandler(transferHandler);

        // table is created by setupTable, so that call has to stay before this line.
        scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        table.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // set up the main panel layout
        mainPanel.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.gridx = 0;
        gc.anchor = GridBagConstraints.FIRST_LINE_START;
        gc.fill = GridBagConstraints.BOTH;
        // The tag list spans two grid rows in column 0 and takes 30% of extra width; column 1 gets
        // the other 70%.
        gc.gridheight = 2;
        gc.weightx = 0.30; // width of the tag list
        gc.insets.right = 6;

        JScrollPane scrPane = new JScrollPane(tagTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        mainPanel.add(scrPane, gc);
        
        gc.gridx++;
        gc.gridheight = 1;
        gc.weightx = 0.70;
        gc.insets.right = 0;
        gc.gridy++;
        // The element table sits in row 1 of column 1 and takes all extra height.
        gc.weighty = 1.0;
        mainPanel.add(scrollPane, gc);

        // tag name panel and paging buttons below the element table
        final ArrayTagEditPanel me = this;
        JPanel buttonPanel = new JPanel(new BorderLayout());
        JComponent pnlPageButton = createTagNamePanel();
        buttonPanel.add(pnlPageButton, BorderLayout.WEST);

        //this panel takes layout and adds the paging buttons
        JPanel pagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // GridLayout fills row by row: page up and first page on top, page down and last page
        // below.
        JPanel pageGrid = new JPanel(new GridLayout(2, 2));
        pagePanel.add(pageGrid);
        pageUpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PAGE_UP"));
        pageUpButton.addActionListener(me);
        pageGrid.add(pageUpButton);
        firstPageButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FIRST_PAGE"));
        firstPageButton.addActionListener(me);
        pageGrid.add(firstPageButton);
        pageDownButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "PAGE_DOWN"));
        pageDownButton.addActionListener(me);
        pageGrid.add(pageDownButton);
        lastPageButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_PAGE"));
        lastPageButton.addActionListener(me);
        pageGrid.add(lastPageButton);

        buttonPanel.add(pagePanel, BorderLayout.SOUTH);

        // The button row keeps its preferred height and only stretches horizontally.
        gc.weighty = 0;
        gc.gridy++;
        gc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(buttonPanel, gc);
        createButtonPanel();

        // set up the edit panel
        createEditPanel();

        // From here on the rows field holds the sorted tags of this type; the system id lookups in
        // valueChanged and resetRow search it.
        this.rows = sortTags(tags);

        // select the first row of the first tag, if nothing is already selected
        if (tagTable.getSelectedRow() == -1)
        {
            // Selecting row 0 fires valueChanged, which shows the first tag or clears the editor
            // for an empty row.
            tagTable.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * <p>Builds the edit panel with the modbus start address fields and
     * the option, delete and fill-down buttons.</p>
     */
    @Override
    protected final void createEditPanel()
    {
        editPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets.left = 5;
        gbc.insets.top = 2;
        gbc.insets.bottom = 3;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        // Glue in column 0 takes all extra width, pushing the address fields and buttons to the
        // right.
        editPanel.add(Box.createHorizontalGlue(), gbc);

        gbc.weightx = 0.0;

        gbc.gridx++;
        // The label spans columns 1 to 3; the prefix label goes in column 4 and the offset field
        // in column 5.
        gbc.gridwidth = 3;
        JLabel startModbusLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_MOD_ADDR"));
        editPanel.add(startModbusLabel, gbc);
        gbc.gridx += 3;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.LINE_END;

        // create modbus address editor components
        prefixLabel = new JLabel();
        prefixLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        editPanel.add(prefixLabel, gbc);

        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.gridx++;
        offsetField = new ZeroDefaultTextField(5, true);
        editPanel.add(offsetField, gbc);

        gbc.gridy++;
        // Second row: option in column 1, delete across columns 2 and 3, fill-down across columns
        // 4 and 5 under the address fields.
        gbc.gridx = 1;
        optionButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OPTION"));
        optionButton.addActionListener(this);
        editPanel.add(optionButton, gbc);

        gbc.gridx++;
        gbc.gridwidth = 2;
        deleteButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DELETE"));
        deleteButton.addActionListener(this);
        editPanel.add(deleteButton, gbc);

        gbc.gridx += 2;
        fillDownButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SET_MODBUS"));
        fillDownButton.addActionListener(this);
        editPanel.add(fillDownButton, gbc);

        // Runs only after prefixLabel and offsetField exist.
        updateInputRanges();
    }

    /**
     * <p>Clears the modbus address range of the current tag.</p>
     */
    @Override
    protected final void deleteSelected()
    {
        // Zeroes both ends of the modbus range. The change happens only through the undo manager,
        // and only when canApply allows it.
        if (currentTag instanceof AdcTag)
        {
            HashMap map = new HashMap();

            map.put("ModbusStartAddr", new Integer(0));
            map.put("ModbusLastAddr", new Integer(0));

            TagMergeAction mergeAction = new TagMergeAction(currentTag, map, tagContext);
            if (mergeAction.apply())
            {
                UndoRedoManager.postEdit(mergeAction);
            }
        }
    }

    /**
     * <p>Fills an array down, based on the current modbus address ranges
     * selected.  This operation will only work if there are no elements
     * currently being used in the address range.</p>
     */
    @Override
    protected final void fillDown()
    {
        if (currentTag instanceof AdcTag)
        {
            try
            {
                // The address is prefix * 100000 + offset. Example: prefix 4 and offset 12 give
                // 400012. Text that is not a number throws here and is only logged below; no
                // dialog is shown.
                int sysid = Integer.parseInt(prefixLabel.getText()) * 100000
                    + Integer.parseInt(AdcDataType.padZero(
                           String.valueOf(Integer.parseInt(offsetField.getText())), 5));

                int size = getArraySize();
                
                // When the range is not available, only the array size error is shown and the tag
                // is left unchanged.
                if (isAddressAvailable(sysid, 0, size))
                {

                    ProjectState.getProject().getModbusAddrOption();
                   
                    HashMap map = new HashMap();
                    Integer start = new Integer(sysid);
                    map.put("ModbusStartAddr", start);
                    // The last address is inclusive: start 400012 with 10 elements gives 400021.
                    map.put("ModbusLastAddr",
                        new Integer(start.intValue() + size - 1));

                    // this is called in order to let subclasses 
                    // add to the map if necessary
                    fillTagProperties(map);
                    
                    // afterArrayUpdate runs only when the merge was posted.
                    TagMergeAction mergeAction = new TagMergeAction(currentTag, map, tagContext);
                    if (mergeAction.apply())
                    {
                        UndoRedoManager.postEdit(mergeAction);

                        // let subclasses do stuff after the array has been filled down
                        afterArrayUpdate();
                    }
                }
                else
                {
                    MessageDialog.showMessage(mainPanel,
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SIZE_ERROR"),
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                }
            }
            catch (Throwable t)
            {
                AppLogger.logError(t);
            }
        }
    }


    /**
     * <p>Creates a new table model appropriate for the current tag.</p>
     *
     * @param tagType data type of the array we're editing
     */
    @Override
    protected final void setupTable(int tagType)
    {
        // Replaces table and tableModel on every call; initialize wraps the new table in its
        // scroll pane after this.
        table = new DataTable();

        tableModel = new RowTableModel();
        ArrayList frozenColNdxs = new ArrayList();
        ArrayList frozenCols = new ArrayList();
        ArrayList scrollColNdxs = new ArrayList();
        ArrayList scrollCols = new ArrayList();
        // Column 0 is frozen; columns 1 and 2 scroll.
        frozenColNdxs.add(new Integer(0));
        scrollColNdxs.add(new Integer(1));
        scrollColNdxs.add(new Integer(2));

        Vector headers;

        switch (tagType)
        {
            // 115 and 116 use tag-name rows; every other type uses array element rows.
            case 115:
            case 116:
                headers = ArrayUtil.toVector(TagNameRow.getHeaders());
                break;
            default:
                headers = ArrayUtil.toVector(TagArrayElement.getColumnNames());
        }
        tableModel.setColumnIdentifiers(headers);

        Vector rows = new Vector();
        switch (tagType)
        {
            case 115:
            case 116:
                // 30 rows per page. This is the same count that refreshRows builds and the rename
                // loop in accept walks.
                rows = TagNameRow.createEmptyRows(30);
                break;
            default:
                rows = TagArrayElement.createEmptyElements(30);
        }
        tableModel.setRows(rows);

        table.setModel(tableModel);

        table.setFrozenColumns(frozenColNdxs, scrollColNdxs);
        table.setFrozenColumns(new ArrayList(), scrollCols);
        // show the columns up to the value column
        TrackingColumnModel tcm = ((TrackingColumnModel) table.getColumnModel());
        // Columns after the value column are hidden.
        tcm.setVisibleRange(0, getValueColumn(tagType));
        table.setFocusable(true);

        // setup the transfer handler
        transferHandler
            = new TagTableTransferHandler(tagContext, tagType,
                ProjectState.getProject().getModbusAddrOption(), table, tags, 0);


        table.setTransferHandler(transferHandler);

        booleanRenderer = new CheckBoxRenderer();
        booleanRenderer.setTransferHandler(transferHandler);
        table.setDefaultRenderer(Boolean.class, booleanRenderer);
        table.setDefaultRenderer(AdcBoolean.class, booleanRenderer);

        cellRenderer = new ColoredCellRenderer();
        cellRenderer.setTransferHandler(transferHandler);
        cellRenderer.setFont(tableFont);

        table.setRowHeight(16);

        table.setDefaultRenderer(Object.class, cellRenderer);
        table.setDefaultRenderer(Number.class, cellRenderer);
        table.setRowSelectionAllowed(true);

        ListSelectionModel sm = table.getSelectionModel();
        sm.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        /*
         * Set up the column renderers. The value column and the column
         * before it use the padded renderer.
         */
        PaddedValueField renderer = new PaddedValueField();
        // getValueColumn must return at least 1, since the column before it also gets the padded
        // renderer.
        TableColumn col = tcm.getColumn(getValueColumn(tagType) - 1);
        col.setCellRenderer(renderer);

        col = tcm.getColumn(getValueColumn(tagType));
        col.setCellRenderer(renderer);

        // set up the editor for boolean elements
        JCheckBox checkBox = new JCheckBox();
        // Boolean and AdcBoolean cells both edit through this one check box, and its edits are
        // reported to this panel.
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setTransferHandler(transferHandler);
        checkBox.setOpaque(true);
        checkBox.setBackground(Color.white);

        CheckBoxCellEditor checkBoxEditor = new CheckBoxCellEditor(checkBox);
        checkBoxEditor.addCellEditorListener(this);
        table.setDefaultEditor(Boolean.class, checkBoxEditor);
        table.setDefaultEditor(AdcBoolean.class, checkBoxEditor);

        // create the default editor for Objects and add this as a cell editor
        // listener
        configureEditors(table);
        // The casts below assume configureEditors leaves DefaultCellEditor instances for Object
        // and Number. A single click starts editing.
        table.getDefaultEditor(Object.class).addCellEditorListener(this);
        ((DefaultCellEditor) table.getDefaultEditor(Object.class))
            .setClickCountToStart(1);
        table.getDefaultEditor(Number.class).addCellEditorListener(this);
        ((DefaultCellEditor) table.getDefaultEditor(Number.class))
            .setClickCountToStart(1);

        // set the editor for the tag name column
        ConfigurableTextField atf = new ConfigurableTextField();
        atf.setTransferHandler(transferHandler);

        // Editor for column 1; editing starts on a single click and stopped edits are reported to
        // this panel.
        DefaultCellEditor cellEditor = new DefaultCellEditor(atf);
        cellEditor.addCellEditorListener(this);
        cellEditor.setClickCountToStart(1);

        col = tcm.getColumn(1);
        col.setCellEditor(cellEditor);

        table.setIntercellSpacing(new Dimension(1, 1));

        JTableHeader header = table.getTableHeader();

        ((DefaultTableCellRenderer) header.getDefaultRenderer()).setFont(tableFont);

        // set up the action map to replace the "escape" key's behavior and add
        // custom tab-stop traversal functionality
        InputMap imap = table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap amap = table.getActionMap();

        // The action name bound to Escape is looked up and its action replaced, so every key
        // mapped to that name now refreshes the table.
        Object key = imap.get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        ActionGroup actionGroup = new ActionGroup();
        actionGroup.addAction(new TableRefreshAction(table));
        amap.put(key, actionGroup);

        // tab
        key = imap.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        // Tab stops the current cell edit; Shift+Tab uses the navigator instead.
        amap.put(key, new TableEditStopper(table));

        // reverse tab
        key
            = imap.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            KeyEvent.SHIFT_DOWN_MASK));
        amap.put(key, new TableEditNavigator(table));
    }

    /**
     * <p>Finds the row currently assigned to the tag</p>
     *
     * @param tag the tag being looked up
     *
     * @return the row of the tag
     */
    @Override
    public final int findRowOf(AdcTag tag)
    {
        int row;

        AdcTagSystemId sysId = tag.getTagSystemId();

        // System number n maps to row n - 1. Numbers 0 and below are returned unchanged, so
        // numbers 0 and 1 both give row 0.
        row = sysId.getNumber();
        if (row > 0)
        {
            row--;
        }

        return row;
    }

    /**
     * <p>Updates the tag table to reflect a change in the data model.
     * This is only required when new tags are created from scratch.</p>
     *
     * @param tag the tag to add a row for
     */
    @Override
    public final void updateTagRow(AdcTag tag)
    {
        // Only tags of this panel's type that are not listed yet are added, and the new tag
        // becomes the one shown.
        if (tag.getDataType() == dataType && !rows.contains(tag))
        {
            rows.add(tag);
            currentTag = tag;
            showTag(currentTag);

            // The element count is rows * cols, e.g. 4 x 5 gives 20.
            allocateTag(tag, tag.getRows() * tag.getCols());
        }
    }

    /**
     * <p>Sets a row's value in the table</p>
     *
     * @param tag the tag that should be set
     * @param index the tag's index in the list (0-based), or -1 to find
     *      the tag in the list
     */
    @Override
    public final void setRowValue(AdcTag tag, int index)
    {
        // Tags of another type, or tags not in the list, are ignored.
        if (tag.getDataType() == dataType && rows.contains(tag))
        {
            // if this is the tag we're showing in the local array, just refresh it
            if (tag == currentTag)
            {
                refreshRows(tag);
            }
            else
            {
                currentTag = tag;
                showTag(currentTag);
            }
        }
    }


    /**
     * Rebuilds the 30 visible element rows starting at arrayOffset; with no tag, 30 empty rows are
     * shown. The local rows hides the rows field.
     */
    protected void refreshRows(AdcTag tag)
    {
        Vector rows = new Vector();
        if (tag != null)
        {
            rows.addAll(TagArrayElement.buildTagElements(tag, arrayOffset, 30, offsetValues));
        }
        else
        {
            rows.addAll(TagArrayElement.createEmptyElements(30));
        }

        RowTableModel model = ((RowTableModel) (table.getModel()));
        model.setRows(rows);
    }

    /**
     * <p>Resets the row currently bound to the tag at the row given.</p>
     *
     * @param row the row to rest
     */
    @Override
    public final void resetRow(int row)
    {
        AdcTag tag = null;

        // The tag is found through the system id in column 0 of the tag list.
        String sysId = String.valueOf(tagTable.getValueAt(row, 0));

        tag = TagUtils.findTagBySysId(rows, sysId);

        if (tag != null)
        {
            // Removed from the list before releaseTag gives back its rows * cols elements.
            rows.remove(tag);

            if (tag == currentTag)
            {
                currentTag = null;
                showTag(currentTag);
            }
            releaseTag(tag, tag.getRows() * tag.getCols());
        }
        else
        {
            // make sure the tagname editor is cleared of any values
            tagNameField.setValue("");
            // With no tag on the row, the editor is cleared directly because showTag is not
            // called.
            currentTagName = "";

            retentiveField.setValue(Boolean.FALSE);

            setEditEnabled(false);

            // manual/edit panel activation with unnamed tags
            onTagSelected((AdcTag)null);
        }
    }


    /**
     * <p>This method is called whenever a value change is accepted.
     * During this method, a check for name duplication is performed into
     * the entire database.  If this occurs, a dialog is shown to the operator
     * notifying them of the problem, and then the value is reverted.</p>
     *
     * @param editor the editor that generated the callback
     * @param obj the value object to apply to the editor
     */
    @Override
    public void accept(AbstractValueEditor editor, Object obj)
    {
        // origValue stays null for any editor other than the name field, so those values skip
        // confirmation.
        String origValue = null;

        if (editor == tagNameField)
        {
            // save a copy of the current value of the tag name
            origValue = currentTagName;
        }

        // name changes on rows without a tag must be confirmed first
        if (origValue == null
            || currentTag != null
            || confirmValueChange(editor, obj, origValue))
        {
            // update the appropriate tag property based on the
            // accepted object
            if (editor == tagNameField)
            {
                // Nothing happens when the text equals the current name.
                if (!String.valueOf(obj).equals(currentTagName))
                {
                    String value = String.valueOf(obj);
                    // An empty name skips the duplicate and validity checks.
                    if (value.length() != 0)
                    {
                        AdcAbstractTag tag = findTagByName(value);

                        // A match on the current tag itself is not a duplicate, so re-entering a
                        // tag's own name passes.
                        if (tag != null && tag != currentTag)
                        {
                            MessageDialog.showMessage(
                                WindowUtils.getMainFrame(),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_EXISTS_ERROR", value),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));

                            // Each failed check reverts the editor to its original value and
                            // returns without creating or renaming a tag.
                            editor.setValue(editor.value);
                            return;
                        }
                        else if (!TagUtils.isUsableTagName(value, ""))
                        {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INVALID_IO_TAGNAME"),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));

                            editor.setValue(editor.value);
                            return;
                        }
                        else if (!TagUtils.isValidTagName(value))
                        {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_ALL_DIGIT_ERROR"),
                                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));

                            editor.setValue(editor.value);
                            return;
                        }
                    }

                    currentTagName = value;

                    // create a new tag using the user's tag name no matter what
                    // (doesn't matter if it's an empty String or not)
                    if (currentTag == null)
                    {
                        // origSysId stays null when no row is selected.
                        String origSysId = null;

                        if (selectedRow > -1)
                        {
                            origSysId = String.valueOf(tagTable.getValueAt(selectedRow, 0));
                        }

                        ProjectState.getProject().getModbusAddrOption();
                        currentTag = TagUtils.createTagFromSysId(value, origSysId, dataType);

                        AddTagUndoableEdit edit = new AddTagUndoableEdit(currentTag, tagContext);
                        if (edit.apply())
                        {
                            // showTag runs only when the add edit could be applied.
                            UndoRedoManager.postEdit(edit);
                            showTag(currentTag);
                        }
                    }
                    else
                    // this is for renaming only
                    {
                        // update the name
                        String tagName = value;
                        // An empty name never renames an existing tag.
                        if (tagName == null || tagName.length() == 0)
                        {
                            return;
                        }

                        // we also need to update the uniquifiers, which is not
                        // in the data model
                        RowTableModel model = (RowTableModel)table.getModel();
                        // Only the 30 visible element rows are updated. Text from the first "(" on
                        // is kept, so "OLD(3)" becomes "NEW(3)" after a rename to NEW.
                        for (int i=0; i<30; i++)
                        {
                            String name = String.valueOf(model.getValueAt(i, 1));
                            if (name != null && name.length() > 0)
                            {
                                int ndx = name.indexOf("(");
                                if (ndx > -1)
                                {
                                    String uniquifer = name.substring(ndx);
                                    model.setValueAt(tagName + uniquifer, i, 1);
                                }
                            }
                        }

                        HashMap map = new HashMap();
                        map.put("TagName", tagName);

                        TagMergeAction mergeAction = new TagMergeAction(currentTag, map, tagContext);
                        if (mergeAction.apply())
                        {
                            UndoRedoManager.postEdit(mergeAction);
                        }
                    }
                }
            }
        }
    }

    /**
     * <p>Grabs the tag at the row given</p>
     *
     * @param row the row to retrieve the tag from
     *
     * @return the tag object located at the row, or null if the tag
     *      cannot be found or if the row given is invalid
     */
    @Override
    protected final AdcTag getTagAt(int row)
    {
        AdcTag tag = null;

        if (row > -1)
        {
            // Searches tags, not the rows field. Column 0 must hold a String or the cast throws;
            // row -1 gives null.
            String sysId = (String)tagTable.getValueAt(row, 0);
            tag = TagUtils.findTagBySysId(tags, sysId);
        }

        return tag;
    }

    /**
     * <p>Processes list selection events</p>
     *
     * @param event event describing the details of the selection event
     */
    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        // ensure that any changes are committed to the current tag
        if (tagNameField.isModified())
        {
            // Pending name text is applied to the tag that was shown before the selection moved.
            accept(tagNameField, tagNameField.getValue());
        }

        selectedRow = tagTable.getSelectedRow();
        // A selection cleared to -1 leaves the shown tag as it is.
        if (selectedRow > -1)
        {
            // find the tag selected in the tag list
            String sysId = String.valueOf(tagTable.getValueAt(selectedRow, 0));
            AdcTag tag = TagUtils.findTagBySysId(rows, sysId);

            // if it's a different tag, apply pending changes to the old one first
            if (tag != currentTag)
            {
                if (currentTag != null)
                {
                    // stopEditing works on currentTag, so it must run before showTag switches to
                    // the new tag.
                    stopEditing();
                }
            }

            showTag(tag);
        }
    }

    // empty method
    @Override
    public void changedUpdate(DocumentEvent e)
    {
    }

    // editing is enabled only while the tag name is not empty
    @Override
    public void insertUpdate(DocumentEvent e)
    {
        setEditEnabled(e.getDocument().getLength() > 0);
    }

    /**
     * Same rule as insertUpdate: editing is enabled only while the name text is non-empty.
     */
    @Override
    public void removeUpdate(DocumentEvent e)
    {
        setEditEnabled(e.getDocument().getLength() > 0);
    }

    /**
     * <p>Stops the cell editing in the table, if an edit is started.
     * Otherwise, nothing is done. After that, it applies any pending
     * changes to the tag name and retentive mode.</p>
     */
    @Override
    protected final void stopEditing()
    {
        if (table != null && table.isEditing())
        {
            TableCellEditor editor = table.getCellEditor();
            // The open cell edit is committed first, so its value lands before the tag properties
            // are merged.
            editor.stopCellEditing();
        }

        // grab the object data and apply it, if the object is
        // still selected

        if (currentTag != null)
        {
            HashMap map = new HashMap();

            // save the tag name if it was changed
            if (tagNameField.isModified())
            {
                map.put("TagName", tagNameField.getValue());
            }

            // save the tag's retentive mode
            if (retentiveField.isModified())
            {
                map.put("RetentiveMode", retentiveField.getValue());
            }

            // let subclasses put other properties into a map as well
            fillTagProperties(map);

            // get a change object that will create the property change
            TagMergeAction mergeAction;

            // An empty map posts no undo edit.
            if (map.size() > 0)
            {
                mergeAction
                    = new TagMergeAction(currentTag, map, tagContext);
                if (mergeAction.apply())
                {
                    UndoRedoManager.postEdit(mergeAction);
                }
            }
        }
    }

    /**
     * <p>Confirms the change made to the value.  If the value differs and
     * the run time edit is not confirmed, the editor is reverted to the
     * old value.</p>
     *
     * @param editor the editor generating the value change
     * @param value the new value being applied
     * @param oldValue the old value before the change was applied
     *
     * @return true if the change should be applied, or false if the
     *      change was canceled
     */
    protected final boolean confirmValueChange(AbstractValueEditor editor,
        Object value, Object oldValue)
    {
        boolean result = true;

        // detach this listener while the value may be reverted
        editor.setParentEditor((ValueListener) null);

        // value must not be null. An unchanged value is accepted without a prompt.
        if (!value.equals(oldValue))
        {
            if (!confirmRunTimeEdit())
            {
                // revert the value
                editor.setValue(oldValue);
                result = false;
            }
        }

        // Reattached whether or not the value was reverted.
        editor.setParentEditor(this);

        return result;
    }

   /**
    * Returns true without asking when run-time edits are allowed or there are no tags. Otherwise
    * rows numbered below the highest tag need confirmation, while rows at or above it pass.
    * selectedRow must be a valid row here.
    */
   protected final boolean confirmRunTimeEdit()
    {
        if (AdcAllowedModes.IsRunTimeEditAllowed()==0 && tags.size() > 0)
         {
           // retrieve highest system #
           AdcTag lastTag = (AdcTag) sortTags(tags).lastElement();

           // retrieve system id associated with current row
           String sysId = (String)tagTable.getValueAt(selectedRow, 0);

           // Example: with a highest tag number of 10, a row numbered 4 needs confirmation and a
           // row numbered 11 does not.
           if (lastTag.getTagSystemId().getNumber() > AdcTagSystemId.getNumber(sysId))
            {
                
               if (showRtEditWarning)
                {

                    JLabel message = new JLabel(
                            ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NO_RT_MESSAGE"));

                   JCheckBox turnOffWarnings = new JCheckBox();
                    turnOffWarnings.setText(
                       ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DISABLE_SHOW_NO_RT"));
                    turnOffWarnings.setSelected(false);

                    JPanel componentList = new JPanel();
                    componentList.setLayout(new BoxLayout(componentList, BoxLayout.Y_AXIS));
                    componentList.add(message);
                    componentList.add(turnOffWarnings);

                    // ask the user to confirm the run time edit
                    int response = JOptionPane.showConfirmDialog(getMainPanel(),
                        componentList,
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RT_EDIT_TITLE"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);

                    // Read after the dialog closes, whatever the answer was. The setting applies
                    // to all panels.
                    showRtEditWarning = !turnOffWarnings.isSelected();

                    // A No answer falls through to return false.
                    if (response == JOptionPane.YES_OPTION)
                    {
                        // mark the project as changed
                        PlcManager.markDirty();
                        return true;
                    }

                }
                else
                {
                    JOptionPane.showMessageDialog(getMainPanel(),
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INVALID_ARRAY_TAG_CHANGE"),
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RT_EDIT_TITLE"),
                        JOptionPane.INFORMATION_MESSAGE);
                }
               return false;
           }
    }
      return true;
  }

    /**
     * <p>Allows subclasses to fill in other properties to a map before they
     * are applied to the tag in a the TagMergeAction</p>
     *
     * @param map the map to fill in
     */
    protected abstract void fillTagProperties(HashMap map);

    // called after an array has been filled down
    protected abstract void afterArrayUpdate();

    /**
     * <p>Returns the size of the current array</p>
     */
    protected abstract int getArraySize();

    /**
     * <p>Shows the data for the given tag</p>
     * @param tag
     */
    private void showTag(AdcTag tag)
    {
        // currentTag is set even to null, which is how a row without a tag is shown.
        currentTag = tag;

        if (tag != null)
        {
            currentTagName = tag.getTagName();

            // updated the tag name list and retentive field
            tagNameField.setValue(currentTagName);
            retentiveField.setValue(Boolean.valueOf(tag.getRetentiveMode()));

            setEditEnabled(true);
        }
        else
        {
            currentTagName = "";
            tagNameField.setValue(currentTagName);
            retentiveField.setValue(Boolean.FALSE);

            setEditEnabled(false);
        }

        // Called last so subclasses see the name and retentive fields already updated.
        onTagSelected(tag);
    }

    /**
     * <p>Enables the editor components if and only if the arguments
     * given are true.</p>
     *
     * @param enabled property denoting the property to enable or disable
     */
    protected void setEditEnabled(boolean enabled)
    {
        // The name field is not touched here, so a name can still be typed on a row without a tag.
        retentiveField.setEditable(enabled);
    }

    /**
     * <p>Abstract method that is called when a tag is selected.  This
     * method allows any components that are specific to the data type
     * to be updated or localized as appropriate</p>
     *
     * @param tag the currently selected tag, which is now being displayed
     */
    protected abstract void onTagSelected(AdcTag tag);

    /**
     * <p>Creates the tag name panel shown beside the paging buttons.</p>
     */
    protected abstract JComponent createTagNamePanel();

    /**
     * <p>Creates the action bound to this panel.</p>
     *
     * @return the action for this panel
     */
    @Override
    public final BaseAction createDeleteAction()
    {
        // Returns a new TagEditorDeleteAction bound to this panel on every call.
        return new TagEditorDeleteAction(this);
    }
}
