/*
 * Shows the tags of one data type as rows of a Swing table keyed by system id, and turns table
 * edits and edit-panel commands into undoable tag changes. A caller constructs the panel and then
 * calls initialize, which builds the table, the edit and button panels, and fills the rows from
 * the sorted tag vector. dataType is fixed there and steers every switch that picks row classes,
 * columns, editors and address prefixes. Changes go through TagMergeAction, AddTagUndoableEdit or
 * DeleteTagUndoableEdit. Multi-row commands wrap them in UndoRedoManager.beginUpdate, closed with
 * endUpdate on success or flushUpdate after a failed step.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcRuntimeEditMemData;
import com.renlalio.common.model.project.AdcRuntimeEditMemMap;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcSysInt16;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint8;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * One instance is the listener for the edit-panel buttons, focus on the offset and count fields,
 * mouse release on the table, stop and cancel from the cell editors, and registry notifications.
 * Each callback therefore tells events apart by source or property id rather than by separate
 * listener objects.
 */
public class TagTypeEditorPanel implements RegistryChangeHandler, ActionListener, FocusListener, MouseListener,
                                        CellEditorListener {
    /**
     * This size-9 font is used for cells and headers.
     */
    protected static final Font tableFont = new Font("SansSerif", Font.PLAIN, 9);
    /**
     * Created by setupTable during initialize; every method that reads the table assumes
     * initialize has already run.
     */
    protected DataTable table;
    protected JScrollPane scrollPane;
    /**
     * setupTable creates a BufferedRowTableModel here, and growTable, updateTagRow and
     * populateRows cast to that class to reach its row vector and append index.
     */
    protected RowTableModel tableModel;
    protected JPanel mainPanel;
    protected JPanel editPanel;
    protected JPanel buttonPanel;
    /**
     * Five-digit offset part of the start Modbus address; fillDown adds it to the prefix digit
     * times 100000. Its verifier is installed by updateInputRanges.
     */
    protected ZeroDefaultTextField offsetField;
    /**
     * Number of rows that fillDown and deleteSelected act on, counted from the selected row; it
     * starts as 1 and its verifier limits it to 1 through 1000.
     */
    private ZeroDefaultTextField countField;
    /**
     * Holds one digit chosen from dataType by updateInputRanges; fillDown parses it and multiplies
     * by 100000, so text that is not a number ends in the number-format message.
     */
    protected JLabel prefixLabel;
    protected AbstractButton optionButton;
    protected AbstractButton fillDownButton;
    protected AbstractButton deleteButton;
    /**
     * Passed unchanged into every TagMergeAction, AddTagUndoableEdit and DeleteTagUndoableEdit
     * built here and into the transfer handler.
     */
    protected ElementListener tagContext;
    /**
     * Type code set by initialize. It selects row classes, column layout, editors and the address
     * prefix, and whether address sizes come from string lengths (113 and 160).
     */
    protected int dataType;
    /**
     * Tag vector the rows were built from; initialize sorts it in place and getTagAt searches it
     * by system id.
     */
    protected Vector tags;
    /**
     * initialize sets it to the same vector as tags after sorting.
     */
    protected Vector rows;
    protected ColoredCellRenderer cellRenderer;
    protected CheckBoxRenderer booleanRenderer;
    protected TagTableTransferHandler transferHandler;
    /**
     * Upper bound on rows that incrementNames may fill for I/O and mod-stat-bits types, counted
     * from row 0. populateRows resets it to 100 and then may narrow it to a converted row count.
     */
    private int rowLimit = 100;
    protected SpinnerNumberModel spinnerModel;
    
    /**
     * Registers for registry property 31 at construction, so handleChange can be called before
     * initialize; handleChange uses the table, which exists only after initialize.
     */
    public TagTypeEditorPanel() {
        rows = new Vector<>();
        mainPanel = new JPanel(new BorderLayout());
        ListenerRegistry.addListener(31, this);
    }
    
    public final int getDataType() { return dataType; }
    
    /**
     * Called by initialize after createEditPanel. Here it only makes an empty FlowLayout panel;
     * being protected and non-final, it can be overridden to add buttons.
     */
    protected void createButtonPanel() {
        buttonPanel = new JPanel(new FlowLayout());
    }
    
    /**
     * Compares the event source with the three edit-panel buttons by identity; the delete and
     * fill-down branches return at once, and any other source is ignored.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == deleteButton) {
            deleteSelected();
            return;
        } 
        if (event.getSource() == fillDownButton) {
            fillDown();
            return;
        } 
        if (event.getSource() == optionButton) {
            // The option button opens a ModbusAddressDialog parented to the main frame; nothing
            // from the dialog is read back here.
            ModbusAddressDialog dialog;
           (dialog = new ModbusAddressDialog(
                    WindowUtils.getMainFrame())).setVisible(true);
        } 
    }
    
    /**
     * Assigns consecutive Modbus address ranges to the tags in countField rows, starting at the
     * selected row. The start address is the prefix digit times 100000 plus the offset. The whole
     * span is checked with isAvailable before any tag changes, and each merge is posted inside one
     * UndoRedoManager update so the block undoes as one step.
     */
    protected void fillDown() {
        int i = 0, j = 0;
        try {
            // Example: prefix 4 gives 400000. A prefix, count or offset that is not numeric throws
            // NumberFormatException, which the catch below turns into the NUM_FORMAT_ERROR
            // message.
            int i2 = Integer.parseInt(prefixLabel.getText())*100000;
            int j1 = Integer.parseInt(countField.getText());
            // The offset is parsed, turned back into text without leading zeros, then padded to
            // five digits; offset text 012 gives 00012, and with prefix 4 the start address below
            // becomes 400012.
            String s = String.valueOf(Integer.parseInt(offsetField.getText()));
            String s3 = AdcDataType.padZero(s, 5);
            int k = i2+Integer.parseInt(s3); 
            int k1 = j1;
            int k2 = k; 
            int k3=0;
            TagTypeEditorPanel tagEditorPanel2;
            // With no selected row there is nothing to fill, and the method returns before opening
            // an undo group.
            if ((k3 = (tagEditorPanel2= this).table.getSelectedRow()) <= -1)
                return; 
            AdcModbusAddress adcModbusAddress;
            boolean flag1;
            // The span passed to isAvailable is computeAddressSpan for the full count, so one
            // taken address anywhere in the range rejects the whole block.
            if (flag1 = ( adcModbusAddress=ProjectState.getProject().getModbusAddrOption()).
                    isAvailable(tagEditorPanel2.dataType, k2, 
                                0, tagEditorPanel2.computeAddressSpan(k3, k1))) {
                // Opens the undo group; both exits of this branch close it, with endUpdate or
                // flushUpdate.
                UndoRedoManager.beginUpdate();
                int l1 = 0;
                ProjectState.getTagDictionary();
                // Row count of the table bounds how many rows the loop below may visit.
                int rowCount = tagEditorPanel2.table.getRowCount();
                boolean flag = true;
                int l = k2;
                // The loop walks rows from the selected one and stops once countField tags got
                // addresses, so blank, Reserved and unnamed rows are skipped without using up the
                // count. A failed merge clears flag, which also stops it.
                for (int m = 0; l1 < k1 && m < rowCount && flag; m++) {
                    String s5;
                    AdcAbstractTag adcAbstractTag;
                    // The name sits one column right of the system id column; rows whose name
                    // starts with Reserved or that resolve to no AdcTag get no address.
                    if (((s5 = (String) tagEditorPanel2.table.getValueAt(m + k3, 
                                                getSystemIdColumn(
                                                tagEditorPanel2.dataType) + 1)) != null) && 
                        !s5.startsWith("Reserved") && (adcAbstractTag = findTagByName(s5)) instanceof AdcTag) {
                        HashMap hashMap = new HashMap<>();
                        int row = m + k3;
                        int i3 = 0;
                        // String types size each row from its character count in column 2 through
                        // AdcString.ModbusSize; other types use one fixed address size for the
                        // data type. A null character count leaves the size at 0.
                        if (tagEditorPanel2.dataType == 113 || 
                            tagEditorPanel2.dataType == 160) {
                            Integer integer;
                            if ((integer = (Integer) tagEditorPanel2.table.getValueAt(row, 2)) != null)
                                i3 = AdcString.ModbusSize(integer); 
                        } else {
                            AdcModbusAddress adcModbusAddress1;
                            i3 = (adcModbusAddress1 = ProjectState.getProject().
                                    getModbusAddrOption()).getAddressSize(tagEditorPanel2.dataType);
                        } 
                        // Example: with an address size of 2 and start 400012, the first tag gets
                        // 400012 through 400013 and the next tag starts at 400014.
                        hashMap.put("ModbusStartAddr", new Integer(l));
                        hashMap.put("ModbusLastAddr", 
                                    new Integer(l + i3 - 1));
                        TagMergeAction tagMergeAction;
                        boolean flag3;
                        // Only a successful merge is posted, counted and advances the next start
                        // address; a failed one flushes the group and ends the loop.
                        if (flag3 = (tagMergeAction = new TagMergeAction(
                                            (AdcTag)adcAbstractTag, hashMap, 
                                            tagEditorPanel2.tagContext)).apply()) {
                            UndoRedoManager.postEdit(tagMergeAction);
                            l1++;
                            l += i3;
                        } else {
                            UndoRedoManager.flushUpdate();
                            flag = false;
                        } 
                    } 
                } 
                // A run with every merge applied ends the group with endUpdate; after a failed
                // merge flag is false and the group is flushed instead.
                if (flag) {
                    UndoRedoManager.endUpdate();
                } else {
                    UndoRedoManager.flushUpdate();
                }
            } else {
                // With a count of 1 the single-address message is shown, otherwise the
                // multi-address one.
                if (j1 <= 1)
                    MessageDialog.showMessage(
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                            "apps/uilabels/AdcTagnameDb", 
                            "ADDRESS_NA"), ResourceUtil
                            .getText("apps/uilabels/AdcTagnameDb", 
                                        "ERROR")); 
                else
                    MessageDialog.showMessage(
                            WindowUtils.getMainFrame(), 
                            
                            ResourceUtil.getText("apps/uilabels/AdcTagnameDb", 
                                                "MULTI_ADDRESS_NA"), ResourceUtil
                            
                            .getText("apps/uilabels/AdcTagnameDb", 
                                        "ERROR")); 
            }
        } catch (NumberFormatException localNumberFormatException) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil
                    .getText("apps/uilabels/AdcTagnameDb", 
                                "NUM_FORMAT_ERROR"), ResourceUtil
                    .getText("apps/uilabels/AdcTagnameDb", "ERROR"));
        } catch (Throwable throwable) {
            AppLogger.logError(throwable);
        } 
    }
    
    /**
     * Clears the Modbus addresses of tags in countField rows from the selected row by merging 0
     * into both ModbusStartAddr and ModbusLastAddr. Unlike fillDown, each of the count rows is
     * visited whether or not it holds a tag, so empty rows use up the count. Rows after a failed
     * merge are left unchanged.
     */
    protected void deleteSelected() {
        int i = 0;
        try {
            int i1 = Integer.parseInt(countField.getText());
            TagTypeEditorPanel tagEditorPanel2;
            // Returns without opening an undo group when no row is selected.
            if ((i = (tagEditorPanel2 = this).table.getSelectedRow()) <= -1)
                return; 
            UndoRedoManager.beginUpdate();
            Object object = null;
            object = ProjectState.getProject().getModbusAddrOption();
            AdcAbstractTag adcAbstractTag;
            int j = 0;
            boolean flag = true;
            for (; j < i1 && flag; j++) {
                String s1;
                // The name is read one column right of the system id column; findTagByName checks
                // the tag dictionary and then the word types.
                if ((adcAbstractTag = findTagByName(s1 = (String) tagEditorPanel2.table
                                .getValueAt(i + j, 
                                            getSystemIdColumn(tagEditorPanel2.dataType) + 1)))  instanceof AdcTag) {
                    HashMap hashMap;
                    (hashMap = new HashMap<>()).put("ModbusStartAddr", new Integer(0));
                    hashMap.put("ModbusLastAddr", new Integer(0));
                    TagMergeAction tagMergeAction;
                    boolean flag2;
                    // Each successful merge is posted into the open group; the first failure
                    // flushes the group and stops the loop.
                    if (flag2 = (tagMergeAction = new TagMergeAction(
                                        (AdcTag)adcAbstractTag, hashMap, tagEditorPanel2.tagContext)).apply()) {
                        UndoRedoManager.postEdit(tagMergeAction);
                    } else {
                        UndoRedoManager.flushUpdate();
                        flag = false;
                    } 
                } 
            } 
            if (!flag) {
                UndoRedoManager.flushUpdate();
            } else {
                UndoRedoManager.endUpdate();
            }
        } catch (Throwable throwable) {
            AppLogger.logError(throwable);
        } 
    }
    
    /**
     * Lays out two rows in a GridBagLayout. One GridBagConstraints object is reused and changed
     * step by step, so gridwidth, anchor and weightx set for one component carry over to every
     * later add until changed again.
     */
    protected void createEditPanel() {
        editPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        JLabel jLabel1;
        (gridBagConstraints = new GridBagConstraints()).gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets.left = 5;
        gridBagConstraints.insets.top = 2;
        gridBagConstraints.insets.bottom = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0D;
        // Column 0 gets the only horizontal weight, so the glue absorbs extra width and the labels
        // and fields stay packed toward the right.
        editPanel.add(Box.createHorizontalGlue(), gridBagConstraints);
        // Weight is reset at once so no later component takes extra width.
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.gridx++;
        (jLabel1 = new JLabel(ResourceUtil
                .getText("apps/uilabels/AdcTagnameDb", "SELECT_A_ROW")))
                .setFont(jLabel1.getFont().deriveFont(Font.ITALIC));
        gridBagConstraints.gridwidth = 2;
        editPanel.add(jLabel1, gridBagConstraints);
        gridBagConstraints.gridx += 2;
        gridBagConstraints.gridwidth = 3;
        JLabel jLabel2 = new JLabel(ResourceUtil.getText(
                "apps/uilabels/AdcTagnameDb", "START_MOD_ADDR"));
        editPanel.add(jLabel2, gridBagConstraints);
        gridBagConstraints.gridx += 3;
        gridBagConstraints.gridwidth = 1;
        // The prefix label is anchored to the end of its cell so it sits against the offset field
        // in the next column.
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        prefixLabel = new JLabel();
        // Right alignment keeps the prefix digit next to the offset field.
        prefixLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        editPanel.add(prefixLabel, gridBagConstraints);
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.gridx++;
        offsetField = new ZeroDefaultTextField(5, true);
        offsetField.addFocusListener(this);
        editPanel.add(offsetField, gridBagConstraints);
        // The second row starts at column 1, under the hint label; column 0 holds only the glue
        // from the first row.
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;
        optionButton = new JButton(
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OPTION"));
        optionButton.addActionListener(this);
        editPanel.add(optionButton, gridBagConstraints);
        gridBagConstraints.gridx++;
        gridBagConstraints.gridwidth = 2;
        JLabel jLabel3 = new JLabel(
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_LOC"));
        editPanel.add(jLabel3, gridBagConstraints);
        gridBagConstraints.gridx += 2;
        gridBagConstraints.gridwidth = 1;
        // Three-column count field; the text 1 set below gives deleteSelected and fillDown a
        // parsable count before the user types.
        countField = new ZeroDefaultTextField(3, true);
        countField.addFocusListener(this);
        editPanel.add(countField, gridBagConstraints);
        countField.setText("1");
        // The verifier keeps the count between 1 and 1000.
        NumericInputVerifier numericInputVerifier2;
        (numericInputVerifier2 = new NumericInputVerifier()).setMinimum(new Integer(1));
        numericInputVerifier2.setMaximum(new Integer(1000));
        countField.setInputVerifier(numericInputVerifier2);
        gridBagConstraints.gridx++;
        gridBagConstraints.gridwidth = 2;
        deleteButton = new JButton(
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DELETE"));
        deleteButton.addActionListener(this);
        editPanel.add(deleteButton, gridBagConstraints);
        gridBagConstraints.gridx += 2;
        fillDownButton = new JButton(ResourceUtil.getText(
                "apps/uilabels/AdcTagnameDb", "FILL_DOWN"));
        fillDownButton.addActionListener(this);
        editPanel.add(fillDownButton, gridBagConstraints);
        // Runs last because updateInputRanges needs prefixLabel and offsetField to exist to set
        // the prefix digit and the offset verifier.
        updateInputRanges();
    }
    
    /**
     * Sets the prefix digit from dataType and installs a new NumericInputVerifier on the offset
     * field. Example: type 41 gives prefix 3, so fillDown builds addresses of the form 3xxxxx;
     * types not listed get 4.
     */
    protected final void updateInputRanges() {
        switch (dataType) {
            case 12:
            case 14:
            case 15:
            case 16:
            case 142:
                prefixLabel.setText("0");
                break;
            case 11:
            case 141:
            case 180:
                prefixLabel.setText("1");
                break;
            case 41:
            case 61:
            case 151:
            case 160:
                prefixLabel.setText("3");
                break;
            default:
                prefixLabel.setText("4");
                break;
        } 
        // Before createEditPanel makes the offset field, only the prefix digit is set.
        if (offsetField != null) {
            NumericInputVerifier numericInputVerifier = new NumericInputVerifier();
            offsetField.setInputVerifier(numericInputVerifier);
            NumericInputVerifier numericInputVerifier1;
            Number[] numberMinimums = null;
            Number[] numberMaximums = null;
            // Every branch gives the offset the same range, 1 through 65536.
            switch (dataType) {
                case 141:
                case 142:
                case 151:
                case 152:
                    numberMinimums = new Number[] { new Integer(1) };
                    numberMaximums = new Number[] { new Integer(65536) };
                    numericInputVerifier1 = numericInputVerifier;
                    break;
                case 160:
                    numberMinimums = new Number[] { new Integer(1) };
                    numberMaximums = new Number[] { new Integer(65536) };
                    numericInputVerifier1 = numericInputVerifier;
                    break;
                default:
                    numberMinimums = new Number[] { new Integer(1) };
                    numberMaximums = new Number[] { new Integer(65536) };
                    numericInputVerifier1 = numericInputVerifier;
                    break;
            } 
            Number[] numberMaximums1 = numberMaximums;
            Number[] numberMinimums1 = numberMinimums;
            // minimums and maximums are assigned directly as fields, and both land on the one
            // verifier object installed on the offset field above.
            NumericInputVerifier numericInputVerifier2 = numericInputVerifier1;
            (numericInputVerifier1 = numericInputVerifier).minimums = numberMinimums1;
            numericInputVerifier2.maximums = numberMaximums1;
        } 
    }
    
    public final int getRowLimit() { return rowLimit; }

    /** Appends SystemSettings.getNumTagDbRows() empty rows; the table model calls it when few spare rows are left. */
    public final void growTable() {
        // setupTable finds this method by reflection under the name growTable, so renaming it
        // breaks the model's refresher lookup. New rows are numbered from the current size plus
        // one so numbering continues. This method fires no table event itself.
        Vector rows = ((BufferedRowTableModel) tableModel).getRows();
        int size = rows.size();
        rows.addAll(buildRows(SystemSettings.getNumTagDbRows(), dataType, size + 1));
    }
    
    /**
     * Replaces the vector searched by getTagAt without rebuilding rows; the transfer handler keeps
     * the vector it was given in setupTable.
     */
    public void setTags(Vector vector) { tags = vector; }
    
    /**
     * Fields are assigned before setupTable because it hands tags and tagContext to the transfer
     * handler. createEditPanel runs after dataType is set, so the prefix digit matches the type.
     */
    public void initialize(int dataType, Vector vector,
                              SpinnerNumberModel spinnerNumberModel,
                              ElementListener tagContext) {
        this.dataType = dataType;
        tags = vector;
        spinnerModel = spinnerNumberModel;
        this.tagContext = tagContext;
        setupTable(this.dataType);
        // Rows scroll vertically with the bar always shown; the horizontal scrollbar is never
        // shown.
        scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        table.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.add(scrollPane, "Center");
        createEditPanel();
        createButtonPanel();
        // sortTags sorts the tag vector in place, so tags and rows refer to the same sorted
        // vector.
        rows = sortTags(tags);
        populateRows(rows);
    }
    
    /**
     * Sorts the given vector in place with TagSystemIdComparator and returns it, so the caller and
     * the field share the sorted order.
     */
    protected Vector sortTags(Vector sourceTags) {
        Collections.sort(sourceTags, new TagSystemIdComparator(this));
        return sourceTags;
    }
    
    /**
     * Builds the model rows for dataType from a vector sorted by system id number. By reflection
     * it picks a converter fromTags(Vector) and a blank-row factory taking count, data type and
     * first number. It then lays out tag rows and blank rows so that row positions follow system
     * id numbers, ending with 25 spare blank rows. Reflection or conversion errors are logged, and
     * the model keeps the rows it had.
     */
    protected final void populateRows(Vector tags) {
        Vector vector = new Vector<>();
        Object object = null;
        BufferedRowTableModel bufferedRowTableModel = (BufferedRowTableModel) table.getModel();
        // Signature of the converter: a single Vector argument.
        Class[] arrayOfClass;
        (arrayOfClass = new Class[1])[0] = Vector.class;
        // Signature of the blank-row factory: count, data type and first row number, the same
        // shape as buildRows.
        Class[] arrayOfClass1;
        (arrayOfClass1 = new Class[3])[0] = int.class;
        arrayOfClass1[1] = int.class;
        arrayOfClass1[2] = int.class;
        // Reset before each rebuild; the paths below may narrow it.
        rowLimit = 100;
        try {
            Class rowClass;
            Method method1;
            Method method2;
            switch (dataType) {
                case 1:
                    rowClass = TagnameRow.class;
                    method1 = TagnameRow.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagnameRow.class.getMethod("createRows", 
                                                            arrayOfClass1);
                    break;
                case 11:
                case 41:
                case 61:
                    rowClass = InputTagRow.class;
                    method1 = InputTagRow.class.getMethod("fromTags", 
                                                        arrayOfClass);
                    // Types with no blank-row factory of their own use this class's private static
                    // buildRows, whose parameters match.
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                        arrayOfClass1);
                    break;
                case 12:
                case 42:
                case 62:
                    rowClass = OutputTagRecord.class;
                    method1 = OutputTagRecord.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                            arrayOfClass1);
                    break;
                case 113:
                    rowClass = StringTagTableRow.class;
                    method1 = StringTagTableRow.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = StringTagTableRow.class.getMethod("createRows", 
                                                            arrayOfClass1);
                    break;
                case 141:
                case 151:
                    rowClass = ReadOnlySystemTagRecord.class;
                    method1 = ReadOnlySystemTagRecord.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                            arrayOfClass1);
                    break;
                case 142:
                case 152:
                    rowClass = TagRecord.class;
                    method1 = TagRecord.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                            arrayOfClass1);
                    break;
                case 160:
                    rowClass = SystemStringTagTableRow.class;
                    method1 = SystemStringTagTableRow.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                            arrayOfClass1);
                    break;
                case 180:
                    rowClass = AbstractTagProperties.class;
                    method1 = OutputTagRecord.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = TagTypeEditorPanel.class.getDeclaredMethod("buildRows", 
                                                            arrayOfClass1);
                    break;
                default:
                    rowClass = UserTagRecord.class;
                    method1 = UserTagRecord.class.getMethod("fromTags", 
                                                            arrayOfClass);
                    method2 = UserTagRecord.class.getMethod("createTags", 
                                                            arrayOfClass1);
                    break;
            } 
            if (method1 == null || method2 == null)
                return; 
            // Argument slots for the blank-row factory: index 0 the count, index 1 the data type,
            // index 2 the first row number. Index 1 stays fixed; the others are set before each
            // call.
            Object[] arrayOfObject = new Object[1];
            Object[] arrayOfObject1;
            (arrayOfObject1 = new Object[3])[1] = new Integer(dataType);
            // No tags: 25 blank rows numbered from 1 and an append index of 0.
            if (tags.size() <= 0) {
                arrayOfObject1[0] = new Integer(25);
                arrayOfObject1[2] = new Integer(1);
                // rowClass is passed as the receiver, which Method.invoke ignores for static
                // methods.
                vector.addAll((Vector) method2.invoke(rowClass, arrayOfObject1));
                bufferedRowTableModel.setAppendIndex(0);
                bufferedRowTableModel.setRows(vector);
                return;
            } 
            // After sorting, the last tag has the highest system id number; j stays -1 when it has
            // no system id.
            AdcTagSystemId adcTagSystemId = ((AdcTag) tags.lastElement()).getTagSystemId();
            int j = -1;
            if (adcTagSystemId != null)
                j = adcTagSystemId.getNumber(); 
            // Without gaps in the system id numbers all tags are converted at once
            if (j == tags.size() || adcTagSystemId != null && adcTagSystemId.getSysId().
                    indexOf(".") != -1) {
                // Example: tags numbered 1, 2 and 3 give j equal to the size 3, so all are
                // converted, 25 blanks follow numbered from 4, and the append index is 3. A system
                // id containing a dot also takes this path whatever the gaps.
                arrayOfObject[0] = tags;
                Vector vector2 = (Vector) method1.invoke(rowClass, arrayOfObject);
                // For I/O and mod-stat-bits types the converted row count becomes the limit for
                // incrementNames.
                if (TagUtils.isIoType(dataType) || 
                    TagUtils.isModStatBitsType(dataType)) {
                    rowLimit = vector2.size();
                }
                vector.addAll(0, vector2);
                arrayOfObject1[0] = new Integer(25);
                arrayOfObject1[2] = new Integer(j + 1);
                vector.addAll((Vector) method2.invoke(rowClass, arrayOfObject1));
                bufferedRowTableModel.setAppendIndex(vector2.size());
                bufferedRowTableModel.setRows(vector);
                return;
            } 
            // Gaps between system id numbers are filled with empty rows
            int k = tags.size();
            int l = 0;
            Vector vector1 = new Vector<>();
            for (int i = 0; i < k; i++) {
                AdcTag adcTag;
                AdcTagSystemId adcTagSystemId1;
                // Tags without a system id are skipped and add no row.
                if ((adcTagSystemId1 = (adcTag = 
                                            (AdcTag) tags.get(i)).getTagSystemId()) != null) {
                    int m;
                    int gap;
                    // A gap larger than one flushes the pending run of consecutive tags, then
                    // inserts gap minus one blank rows numbered from the previous number plus one.
                    // The first tag is compared with 0, so numbers starting above 1 get leading
                    // blank rows.
                    if ((gap = (m = adcTagSystemId1.getNumber()) - l) > 1) {
                        if (vector1.size() > 0) {
                            arrayOfObject[0] = vector1;
                            Vector vector3 = (Vector) method1.invoke(rowClass, arrayOfObject);
                            // On this path only I/O types narrow rowLimit, and each converted run
                            // overwrites it, so the last run's size remains.
                            if (TagUtils.isIoType(dataType)) {
                                rowLimit = vector3.size();
                            }
                            vector.addAll(vector3);
                            vector1.clear();
                        } 
                        arrayOfObject1[0] = new Integer(gap - 1);
                        arrayOfObject1[2] = new Integer(l + 1);
                        vector.addAll((Vector) method2.invoke(rowClass, arrayOfObject1));
                    } 
                    l = m;
                    vector1.add(adcTag);
                } 
            } 
            // The final run of consecutive tags is still pending after the loop and is converted
            // here.
            if (vector1.size() > 0) {
                arrayOfObject[0] = vector1;
                Vector vector3 = (Vector) method1.invoke(rowClass, arrayOfObject);
                if (TagUtils.isIoType(dataType)) {
                    rowLimit = vector3.size();
                }
                vector.addAll(vector3);
                vector1.clear();
            } 
            arrayOfObject1[0] = new Integer(25);
            arrayOfObject1[2] = new Integer(j + 1);
            vector.addAll((Vector) method2.invoke(rowClass, arrayOfObject1));
            // The append index is the highest system id number, not the number of rows.
            bufferedRowTableModel.setAppendIndex(j);
            bufferedRowTableModel.setRows(vector);
        } catch (Exception exception) {
            AppLogger.logError(exception);
        } 
    }
    
    public final JComponent getMainPanel() { return mainPanel; }
    
    public final JComponent getButtonPanel() { return buttonPanel; }
    
    public final JComponent getEditPanel() { return editPanel; }
    
    public final JTable getTable() { return table; }

    public final TransferHandler getTransferHandler() {
        return transferHandler;
    }
    
    /**
     * Rebuilds the row for a tag of this panel's data type and puts it in place; tags of other
     * data types are ignored. For string type 113 and the default user types one runtime-edit unit
     * is allocated before the row lookup, so that happens even when no row matches.
     */
    public void updateTagRow(AdcTag tag) {
        if (tag.getDataType() == dataType) {
            Object object = null;
            switch (dataType) {
                case 1:
                    object = TagnameRow.fromTag(tag);
                    break;
                case 11:
                case 41:
                case 61:
                    object = InputTagRow.fromTag(tag);
                    break;
                case 12:
                case 42:
                case 62:
                case 180:
                    object = OutputTagRecord.fromTag(tag);
                    break;
                case 113:
                    object = StringTagTableRow.fromTag(tag);
                    allocateTag(tag, 1);
                    break;
                case 141:
                case 151:
                    object = ReadOnlySystemTagRecord.fromTag(tag);
                    break;
                case 142:
                case 152:
                    object = TagRecord.fromTag(tag);
                    break;
                case 160:
                    object = SystemStringTagTableRow.fromTag(tag);
                    break;
                default:
                    object = UserTagRecord.fromTag(tag);
                    allocateTag(tag, 1);
                    break;
            } 
            int i;
            // findRowOf matches by system id prefix or by name; -1 means no row, and nothing is
            // replaced.
            if ((i = findRowOf(tag)) > -1) {
                // Near the end of the table more empty rows are appended
                if (i >= ((BufferedRowTableModel) tableModel)
                            .getRows().size() - 3) {
                    BufferedRowTableModel bufferedRowTableModel;
                    // Example: with 100 rows, a tag on row 97 or later adds getNumTagDbRows rows
                    // numbered from 101 and fires an insert event for exactly their range.
                    int j = (bufferedRowTableModel = 
                                    (BufferedRowTableModel) tableModel).getRows().size();
                    Vector vector2 = buildRows(SystemSettings.
                            getNumTagDbRows(), dataType, j + 1);
                    bufferedRowTableModel.getRows().addAll(vector2);
                    bufferedRowTableModel.fireTableRowsInserted(j, j + vector2
                                                                            .size() - 1);
                } 
                TableCellEditor tableCellEditor;
                // An open editor is cancelled so its stale value is not committed into the new row
                // object.
                if ((tableCellEditor = table.getCellEditor()) != null)
                    tableCellEditor.cancelCellEditing(); 
                tableModel.replaceRow(i, object);
            } 
        } 
    }
    
    /**
     * Adds the tag to the mixed-types set and, when its data type has free units, allocates
     * numRows units in the runtime-edit memory map. If the type had no free units, or has none
     * left after allocating, PlcManager.markDirty is called. Unlike releaseTag, this runs in any
     * system mode.
     */
    protected static void allocateTag(AdcTag tag, int numRows) {
        int i = 0;
        AdcProject adcProject = ProjectState.getProject();
        TagUtils.getMixedTypes().add(tag);
        AdcRuntimeEditMemMap rtdit;
        int mapIndex = (rtdit = adcProject
                                .getRuntimeEditMemMap()).getMapIndex(tag.getDataType());
        AdcRuntimeEditMemData[] rtedits;
        boolean hasFreeUnits;
        if (hasFreeUnits = (rtedits = rtdit.getMemMap())[mapIndex].getFreeUnits() > 0) {
            rtdit.allocUnits(tag.getDataType(), numRows);
            hasFreeUnits = rtedits[mapIndex].getFreeUnits() > 0;
        } 
        if (!hasFreeUnits)
            PlcManager.markDirty(); 
    }
    
    /**
     * Gives back numRows units only in system mode 3 and only for a tag in the mixed-types set,
     * which it also removes from the set; any other call changes nothing.
     */
    protected static void releaseTag(AdcTag tag, int numRows) {
        AdcProject adcProject = ProjectState.getProject();
        if (SystemState.getMode() == 3 && 
             TagUtils.getMixedTypes().contains(tag)) {
            AdcRuntimeEditMemMap rtdit = adcProject.getRuntimeEditMemMap();
            TagUtils.getMixedTypes().remove(tag);
            rtdit.deallocUnits(tag.getDataType(), numRows);
        } 
    }
    
    /**
     * Adjusts runtime-edit units when a tag's row count changes, in system mode 3 only. A tag not
     * in the mixed-types set is allocated the full new count, and only when growing. A listed tag
     * growing from 2 to 5 gets 3 more units if its type has free units, with markDirty when none
     * remain. Shrinking from 4 to 1 deallocates 3; an equal count deallocates 0.
     */
    protected final void resizeTagAllocation(AdcTag tag, int newRowCnt, int oldRowCnt) {
        if (SystemState.getMode() == 3) {
            AdcProject adcProject = ProjectState.getProject();
            if (!TagUtils.getMixedTypes().contains(tag)) {
                if (newRowCnt > oldRowCnt)
                    allocateTag(tag, newRowCnt); 
            } else if (newRowCnt > oldRowCnt) {
                AdcRuntimeEditMemMap rtdit;
                int mapIndex = (rtdit = adcProject
                                        .getRuntimeEditMemMap()).getMapIndex(tag.getDataType());
                AdcRuntimeEditMemData[] rtedits;
                boolean hasFreeUnits;
                if (hasFreeUnits = (rtedits = rtdit.getMemMap())[mapIndex].getFreeUnits() > 0) {
                    rtdit.allocUnits(tag.getDataType(), newRowCnt - oldRowCnt);
                    hasFreeUnits = rtedits[mapIndex].getFreeUnits() > 0;
                } 
                if (!hasFreeUnits)
                    PlcManager.markDirty(); 
            } else {
                adcProject.getRuntimeEditMemMap().
                                            deallocUnits(
                                                        tag.getDataType(), oldRowCnt - newRowCnt);
            } 
        } 
    }
    
    /**
     * Replaces a row with one fresh blank row numbered rowIndex plus one and releases one unit for
     * the tag that was there. The tag is looked up first because getTagAt reads the system id from
     * the row being replaced.
     */
    public void resetRow(int rowIndex) {
        AdcTag tag = getTagAt(rowIndex);
        tableModel.getValueAt(rowIndex, 0);
        Vector vector = buildRows(1, dataType, rowIndex + 1);
        TableCellEditor tableCellEditor;
        if ((tableCellEditor = table.getCellEditor()) != null)
            tableCellEditor.cancelCellEditing(); 
        tableModel.replaceRow(rowIndex, vector.get(0));
        if (tag != null)
            releaseTag(tag, 1);
    }
    
    /**
     * Builds a row for the tag and puts it at the given index without searching, allocating or
     * growing the table; tags of another data type are ignored. Types 120 and 130 get TagTableRow
     * here, while updateTagRow builds UserTagRecord rows for them.
     */
    public void setRowValue(AdcTag tag, int rowIndex) {
        if (tag.getDataType() == dataType) {
            Object object = null;
            switch (dataType) {
                case 1:
                    object = TagnameRow.fromTag(tag);
                    break;
                case 11:
                case 41:
                case 61:
                    object = InputTagRow.fromTag(tag);
                    break;
                case 12:
                case 42:
                case 62:
                case 180:
                    object = OutputTagRecord.fromTag(tag);
                    break;
                case 113:
                    object = StringTagTableRow.fromTag(tag);
                    break;
                case 120:
                case 130:
                    object = TagTableRow.fromTag(tag);
                    break;
                case 141:
                case 151:
                    object = ReadOnlySystemTagRecord.fromTag(tag);
                    break;
                case 142:
                case 152:
                    object = TagRecord.fromTag(tag);
                    break;
                case 160:
                    object = SystemStringTagTableRow.fromTag(tag);
                    break;
                default:
                    object = UserTagRecord.fromTag(tag);
                    break;
            } 
            TableCellEditor tableCellEditor;
            if ((tableCellEditor = table.getCellEditor()) != null)
                tableCellEditor.cancelCellEditing(); 
            tableModel.replaceRow(rowIndex, object);
        } 
    }
    
    /**
     * Copies the selected row's name to the rows below it, raising the trailing number by one per
     * row, and gives each the selected row's init value. incrementCount includes the selected row,
     * so 3 fills two rows. Existing tags are renamed by merge, empty rows get new tags from their
     * system id, and all edits share one undo group, flushed when a name collides.
     */
    public final void incrementNames(int incrementCount) {
        // The queued CancelEditRunnable runs only after this method returns.
        refreshLater();
        int j;
        if ((j = table.getSelectedRow()) > -1) {
            String hold = String.valueOf(table.getValueAt(j, 1));
            Integer hold2 = null;
            Object object;
            // For strings the init value comes from column 4 and the character count from column
            // 2; a cell that is not an AdcString is replaced by a new AdcString with its own
            // character count. Other types take column 3.
            if (dataType == 113) {
                if (!((object = table
                                .getValueAt(j, 4)) instanceof AdcString)) {
                    object = new AdcString();
                    hold2 = new Integer((
                            (AdcString) object).getNumChars());
                } else {
                    hold2 = (Integer) table.getValueAt(j, 2);
                } 
            } else {
                object = table.getValueAt(j, 3);
            } 
            if (hold.length() > 0) {
                String fieldValue = hold;
                UndoRedoManager.beginUpdate();
                boolean flag = false;
                // For I/O and mod-stat-bits types the count is cut to rowLimit minus the selected
                // row, so selected row 95 with limit 100 allows at most 5.
                if (TagUtils.isIoType(dataType) || 
                    TagUtils.isModStatBitsType(dataType)) {
                    int i;
                    if (incrementCount > (i = rowLimit - j))
                        incrementCount = i; 
                }
                // fieldValue carries over between iterations, so each row gets the number after
                // the previous row's name.
                int i = 1; while (i < incrementCount && !flag) {
                    // Column 0 holds the system id used if a new tag must be created for this row.
                    String sz2 = String.valueOf(
                                        table.getValueAt(j + i, 0));
                    table.getValueAt(j + i, 1);
                    char[] c = fieldValue.toCharArray();
                    int g = 0;
                    // Increment the trailing number of the name, keeping its leading zeros
                    if (Character.isDigit(c[c.length - 1])) {
                        // Scans left from the last character while digits continue, leaving k at
                        // the first digit of the trailing run.
                        int k = c.length - 1;
                        boolean flag1 = false;
                        for (int l = c.length - 2; l > -1 && !flag1; l--) {
                            if (Character.isDigit(c[l])) {
                                k = l;
                                continue;
                            } 
                            flag1 = true;
                        } 
                        try {
                            String fieldVal = fieldValue
                                        .substring(k);
                            int j2 = Integer.parseInt(fieldVal);
                            String digit2 = String.valueOf(j2);
                            String digit1 = String.valueOf(j2 + 1);
                            // padSpaces counts leading zeros in the run. Pump09 becomes Pump10,
                            // with one character dropped because the digits grew. A007 becomes
                            // A008, and A00 becomes A01 via 00 plus 1 with one character dropped.
                            // A0 and Pump99 have no padding and become A1 and Pump100.
                            int padSpaces = c.length - k - digit2.length();
                            String newDigits = digit1;
                            if (padSpaces > 0) {
                                int grow;
                                g = (grow = digit1.length() - digit2.length()) > 0 ? grow : 0;
                                if (j2 != 0) {
                                    newDigits = fieldVal.replaceFirst(digit2, digit1);
                                } else {
                                    newDigits = fieldVal + digit1;
                                    g++;
                                } 
                            } 
                            fieldValue = 
                                    fieldValue.substring(0, k) + newDigits.substring(g);
                        } catch (Exception e) {
                            // A digit run too long for int is logged, and the name stays unchanged
                            // for this row.
                            AppLogger.logError(e);
                        } 
                    } else {
                        // A name with no trailing digit gets 1 appended: Tank becomes Tank1.
                        fieldValue = fieldValue + "1";
                    } 
                    // A name longer than 32 characters stops the loop; edits already posted stay
                    // in the group, which is then ended normally since flag is still false.
                    if (fieldValue.length() > 32) {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), 
                                                    "Tagname exceeds maximum tagname length.", 
                                                    "Error");
                        break;
                    }
                    AdcTag adcTag;
                    NameValuePair nvp = null;
                    nvp = ProjectState.
                                    getTagDictionary().find(fieldValue);
                    // getTagAt finds the tag by this row's system id; a rename is allowed when the
                    // name is free or already belongs to that same tag.
                    if (((adcTag = getTagAt(j + 
                                    i)) != null)) {
                        if (nvp == null || 
                            nvp.value == adcTag) {
                            HashMap updates;
                            (updates = 
                                    new HashMap<>()).put("TagName", fieldValue);
                            // The same init value object goes into every row's update.
                            updates.put("InitValue", object);
                            if (object instanceof AdcString)
                                ((AdcString) object).setNumChars(hold2);
                            TagMergeAction tagMergeAction;
                            boolean flag5;
                            if (flag5 = (tagMergeAction = 
                                            new TagMergeAction(adcTag, 
                                                            updates, 
                                                            tagContext)).apply())
                                UndoRedoManager.postEdit(tagMergeAction); 
                        } else {
                            // A name owned by another tag shows TAGNAME_EXISTS_ERROR and sets
                            // flag, which stops the loop and flushes the group.
                            MessageDialog.showMessage(
                                                    WindowUtils.getMainFrame(), 
                                                    ResourceUtil.getText(
                                                                "apps/uilabels/AdcTagnameDb", 
                                                                "TAGNAME_EXISTS_ERROR", 
                                                                fieldValue), ResourceUtil
                                                        
                                                        .getText("apps/uilabels/AdcTagnameDb", 
                                                                "ERROR"));
                            flag = true;
                        } 
                    } else if (nvp != null) {
                        MessageDialog.showMessage(
                                            WindowUtils.getMainFrame(), 
                                            ResourceUtil.getText(
                                                        "apps/uilabels/AdcTagnameDb", 
                                                        "TAGNAME_EXISTS_ERROR", 
                                                        fieldValue), ResourceUtil
                                                
                                                .getText("apps/uilabels/AdcTagnameDb", 
                                                        "ERROR"));
                        flag = true;
                    } else {
                        // Empty row with a free name: a new tag is built from the row's system id
                        // and, when the value is an AdcDataType, given the copied init value.
                        String s = sz2;
                        AdcModbusAddress adcModbusAddress;
                        adcModbusAddress = 
                            ProjectState.getProject().
                                    getModbusAddrOption();
                        adcTag = TagUtils.createTagFromSysId(
                                                fieldValue, s, dataType);
                        if (object instanceof AdcString)
                            ((AdcString) object).setNumChars(hold2);
                        if (object instanceof AdcDataType) {
                            adcTag.setInitValue((AdcDataType) object);
                        } 
                        AddTagUndoableEdit addTagUndoableEdit;
                        boolean flag4;
                        if (flag4 = (addTagUndoableEdit = 
                                        new AddTagUndoableEdit(adcTag, 
                                                                tagContext)).apply())
                            UndoRedoManager.postEdit(addTagUndoableEdit); 
                    } 
                    i++;
                }
                if (flag) {
                    UndoRedoManager.flushUpdate();
                } else {
                    UndoRedoManager.endUpdate();
                }
            } 
        } 
    }
    
    /**
     * Asks the project's Modbus address option whether addressSpan addresses from startAddress are
     * free for dataType; the third argument to isAvailable is always 0 here.
     */
    protected final boolean isAddressAvailable(int startAddress, int rowCount, int addressSpan) {
        boolean flag = false;
        AdcModbusAddress adcModbusAddress;
              
        if ((adcModbusAddress = ProjectState.getProject().
                    getModbusAddrOption())
                    .isAvailable(dataType, startAddress, 0, addressSpan)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Builds the table, its model, renderers, editors, transfer handler and key bindings for one
     * data type. growTable is found by reflection and handed to the model as its refresher. The
     * model starts with one blank row, which populateRows later replaces, and the column names
     * come from the row class for the type.
     */
    protected void setupTable(int dataType2) {
        table = new DataTable();
        table.joinEnabled = true;
        tableModel = new BufferedRowTableModel();
        try {
            Method method;
            if ((method = 
                        getClass()
                                .getMethod("growTable", new Class[0])) != null) {
                ((BufferedRowTableModel) tableModel).
                        setRefresher(this, method, null);
            } 
        } catch (Exception exception) {
            AppLogger.logError(exception);
        } 
        // Per-type column indexes go in the first list passed to setFrozenColumns; the second list
        // holds only column 1.
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<Integer> arrayList1 = new ArrayList<>();
        (arrayList1 = new ArrayList<>())
                .add(new Integer(1));

        Vector<String> vector;
        switch (dataType2) {
            case 1:
                vector = ArrayUtil.toVector(
                                            TagnameRow.getStageColumnNames(1));
                arrayList.add(new Integer(2));
                arrayList.add(new Integer(3));
                break;
            case 11:
            case 12:
            case 41:
            case 42:
            case 61:
            case 62:
            case 180:     
                vector = ArrayUtil.toVector(
                                            AbstractTagProperties.getLabels());
                arrayList.add(new Integer(2));
                arrayList.add(new Integer(3));
                break;
            case 113:
                vector = ArrayUtil.toVector(
                                            StringTagTableRow.getColumnLabels());
                arrayList.add(new Integer(2));
                break;
            case 141:
            case 151:
                vector = ArrayUtil.toVector(ReadOnlySystemTagRecord.getLabels());
                break;
            case 142:
            case 152:
                vector = ArrayUtil.toVector(TagRecord.getColumnNames());
                break;
            case 160:
                vector = ArrayUtil.toVector(SystemStringTagTableRow.getLabels());
                arrayList.add(new Integer(2));
                break;
            default:
                vector = ArrayUtil.toVector(UserTagRecord.getColumnNames());
                arrayList.add(new Integer(2));
                break;
        } 
        Vector<String> vector2 = vector;
        RowTableModel rowTableModel = tableModel;
        tableModel.setColumnIdentifiers(vector2);
        Vector vector1 = buildRows(1, dataType2, 1);
        tableModel.setRows(vector1);
        table.setModel(tableModel);
        table.setJoinEnabled(false);
        table.setFrozenColumns(arrayList, arrayList1);
        TrackingColumnModel trackingColumnModel;
        // Column 0 gets a minimum width of 100.
        TableColumn tableColumn;
        (tableColumn = 
            (trackingColumnModel = (TrackingColumnModel) this.table
                    .getColumnModel()).getColumn(0)).setMinWidth(100);
        // Shows the columns from the system id column through the value column; for type 1 that is
        // columns 0 through 5.
        trackingColumnModel.setVisibleRange(
                                            getSystemIdColumn(dataType2), 
                                            getValueColumn(dataType2));
        table.setFocusable(true);
        // The transfer handler receives the current tags vector and tagContext, which is why
        // initialize assigns them before calling setupTable; the same handler is set on the
        // renderers and editors below.
        this.transferHandler = new TagTableTransferHandler(tagContext, 
                                                            dataType2, 
                                                            ProjectState.getProject().getModbusAddrOption(), table, 
                                                            tags, 
                                                            getSystemIdColumn(dataType2));
        table.setTransferHandler(transferHandler);
        this.booleanRenderer = new CheckBoxRenderer();
        this.booleanRenderer.setTransferHandler(transferHandler);
        // Plain Boolean and AdcBoolean cells share one checkbox renderer.
        table.setDefaultRenderer(Boolean.class, booleanRenderer);
        table.setDefaultRenderer(AdcBoolean.class, booleanRenderer);
        cellRenderer = new ColoredCellRenderer();
        cellRenderer.setTransferHandler(transferHandler);
        cellRenderer.setFont(tableFont);
        // Rows are 16 pixels high, sized for the size-9 table font.
        table.setRowHeight(16);
        table.setDefaultRenderer(Object.class, cellRenderer);
        // Object and Number cells share one colored renderer using the table font.
        table.setDefaultRenderer(Number.class, cellRenderer);
        table.setRowSelectionAllowed(true);
        // Columns cannot be resized by dragging the header.
        table.getTableHeader().setResizingAllowed(false);

        // Only one contiguous block of rows can be selected; editingCanceled reselects from the
        // first to the last selected row, which matches this mode.
        ListSelectionModel listSelectionModel;
        (listSelectionModel = table.getSelectionModel()).
                                    setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Two mouse listeners are added: the popup listener and this panel, whose mouseReleased
        // starts editing the name column.
        table.addMouseListener(new TablePopupListener(this, this));
        table.getSelectionModel().
                addListSelectionListener(new PanelRowSelectionListener(this));

        table.addMouseListener(this);
        PaddedValueField paddedValueField = new PaddedValueField();
        // The padded renderer covers the value column and the column just before it.
        TableColumn tableColumn1;
        (tableColumn1 = trackingColumnModel.getColumn(
                                getValueColumn(dataType2) - 1)).setCellRenderer(paddedValueField);
        TableColumn tableColumn2;
        (tableColumn2 = trackingColumnModel.getColumn(
                                getValueColumn(dataType2))).setCellRenderer(paddedValueField);
        JCheckBox jCheckBox;
        (jCheckBox = new JCheckBox()).setHorizontalAlignment(SwingConstants.CENTER);
        jCheckBox.setTransferHandler(transferHandler);
        jCheckBox.setOpaque(true);
        jCheckBox.setBackground(Color.white);
        // Boolean cells edit through a centered white checkbox that shares the transfer handler;
        // this panel hears its stop and cancel events.
        CheckBoxCellEditor checkBoxCellEditor;
        (checkBoxCellEditor = new CheckBoxCellEditor(jCheckBox))
                .addCellEditorListener(this);
        table.setDefaultEditor(Boolean.class, checkBoxCellEditor);
        table.setDefaultEditor(AdcBoolean.class, checkBoxCellEditor);
        // Type-specific numeric editors are registered first; then the generic Object and Number
        // editors get this panel as listener and start on a single click.
        configureEditors(table);
        table.getDefaultEditor(Object.class).
                addCellEditorListener(this);
        ((DefaultCellEditor) table
                            .getDefaultEditor(Object.class)).
                                                        setClickCountToStart(1);
        table.getDefaultEditor(Number.class)
                .addCellEditorListener(this);
        ((DefaultCellEditor) table
                                .getDefaultEditor(Number.class)).
                                                                setClickCountToStart(1);
        ConfigurableTextField configurableTextField;
        (configurableTextField = new ConfigurableTextField())
                    .setTransferHandler(transferHandler);
        configurableTextField.addMouseListener(new TablePopupListener(this, this));
        // The name column, column 1, gets its own text field editor tied to this panel, also
        // starting on one click, with the popup listener on its field.
        DefaultCellEditor textFieldCellEditor2;
        (textFieldCellEditor2 = new TagEditorTextFieldCellEditor(this, configurableTextField))
                    .addCellEditorListener(this);
        textFieldCellEditor2.setClickCountToStart(1);
        TableColumn tableColumn3;
        (tableColumn3 = trackingColumnModel.getColumn(1))
                    .setCellEditor(textFieldCellEditor2);
        table.setIntercellSpacing(new Dimension(1, 1));

        // Header cells use the same size-9 font as the table cells.
        JTableHeader jTableHeader = (table.getTableHeader());

        ((DefaultTableCellRenderer) jTableHeader.
                getDefaultRenderer()).setFont(tableFont);

        // The action keys bound to Escape, Tab and Shift+Tab are looked up, so the table's own
        // bindings run these actions instead.
        InputMap inputMap = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = table.getActionMap();
        // Escape runs an ActionGroup holding a TableRefreshAction on the table.
        Object escapeKey = inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        ActionGroup actionGroup;
        (actionGroup = new ActionGroup())
                    .addAction(new TableRefreshAction(table));
        actionMap.put(escapeKey, actionGroup);
        // Tab runs a TableEditStopper and Shift+Tab a TableEditNavigator.
        actionMap.put(
                    inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)), 
                    new TableEditStopper(table));
        actionMap.put(
                        inputMap.get(KeyStroke
                                    .getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK)), 
                        new TableEditNavigator(table));
    }
    
    /**
     * Installs a numeric text-field editor for a type family's value class and for LabelHolder
     * cells, each with a NumericInputVerifier whose range TagViewUtil.applyRangeVerifier sets from
     * the two codes passed. Float fields use a LimitedTextField capped at 30 characters and 8-bit
     * fields a DocumentTextField, matching the three field classes validateEditorInput checks.
     * Types outside the listed codes keep the table's default editors.
     */
    protected final void configureEditors(JTable table2) {
        switch (this.dataType) {
            case 20:
            case 23:
            case 25:
            case 26:
                {
                    // Signed 16-bit types register one editor for both AdcInt16 and AdcSysInt16.
                    ZeroDefaultTextField zeroDefaultTextField = new ZeroDefaultTextField();
                    zeroDefaultTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(23, 1007, zeroDefaultTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(zeroDefaultTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcInt16.class, textFieldCellEditor);
                    table2.setDefaultEditor(AdcSysInt16.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            case 30:
            case 33:
            case 35:
            case 36:
            case 150:
            case 151:
            case 152:
                {
                    ZeroDefaultTextField zeroDefaultTextField = new ZeroDefaultTextField(true);
                    zeroDefaultTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(33, 1007, zeroDefaultTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(zeroDefaultTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcUint16.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            case 40:
            case 41:
            case 42:
            case 43:
            case 45:
            case 46:
                {
                    ZeroDefaultTextField zeroDefaultTextField = new ZeroDefaultTextField();
                    zeroDefaultTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(43, 1007, zeroDefaultTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(zeroDefaultTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcInt32.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            case 60:
            case 61:
            case 62:
            case 63:
            case 65:
            case 66:
                {
                    LimitedTextField limitedTextField;
                    (limitedTextField = new LimitedTextField()).setMaxLength(30);
                    limitedTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(63, 1004, limitedTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(limitedTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcFloat32.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            case 90:
            case 93:
            case 95:
            case 96:
                {
                    ZeroDefaultTextField zeroDefaultTextField = new ZeroDefaultTextField(true);
                    zeroDefaultTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(93, 1013, zeroDefaultTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(zeroDefaultTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcBcd16.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            case 100:
            case 103:
            case 105:
            case 106:
                {
                    ZeroDefaultTextField zeroDefaultTextField = new ZeroDefaultTextField(true);
                    zeroDefaultTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(103, 1013, zeroDefaultTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(zeroDefaultTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcBcd32.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    break;
                }
            case 170:
            case 173:
            case 175:
            case 176:
                {
                    DocumentTextField documentTextField = new DocumentTextField();
                    documentTextField.setInputVerifier(new NumericInputVerifier());
                    TagViewUtil.applyRangeVerifier(173, 1005, documentTextField);
                    TextFieldCellEditor textFieldCellEditor;
                    (textFieldCellEditor = new TextFieldCellEditor(documentTextField))
                            .addCellEditorListener(this);
                    textFieldCellEditor.setClickCountToStart(1);
                    table2.setDefaultEditor(AdcUint8.class, textFieldCellEditor);
                    table2.setDefaultEditor(LabelHolder.class, textFieldCellEditor);
                    return;
                }
            default:
                break;
        } 
    }
    
    /**
     * Reads the system id from the row's system id column and searches tags for it; a negative
     * index returns null without reading the table.
     */
    protected AdcTag getTagAt(int rowIndex) {
        AdcTag adcTag = null;
        if (rowIndex > -1) {
            int column = getSystemIdColumn(dataType);
            String systemId = (String) table.getValueAt(rowIndex, column);
            adcTag = TagUtils.findTagBySysId(tags, systemId);
        } 
        return adcTag;
    }

    /**
     * Returns the first row whose system id text starts with the tag's system id, or whose name
     * column equals the tag's name, or -1. Matching is by prefix, so scanning from the top, the
     * first row whose id begins with the tag's id wins.
     */
    public int findRowOf(AdcTag tag) {
        int result = -1;
        String systemId = tag.getSystemId();
        String tagName = tag.getTagName();
        int column = getSystemIdColumn(dataType);
        int rowCount = table.getRowCount();
        for (int i = 0; i < rowCount && result == -1; i++) {
            String tableId;
            if((tableId = String.valueOf(table.getValueAt(i, column))).startsWith(systemId) 
                || tagName.equals(table.getValueAt(i, 1))) 
                result = i;
        } 
        return result;
    }

    /**
     * Same top-down prefix scan on the system id column without the name check; handleChange uses
     * it to pick the row to select.
     */
    public final int findRowByPrefix(String sysIdPrefix) {
        int result = -1;
        int column = getSystemIdColumn(dataType);
        int rowCount = table.getRowCount();
        for (int i = 0; 
            i < rowCount && result == -1; i++) {
            String tableId;
            if ((tableId = String.valueOf(table.getValueAt(i, column))).
                    startsWith(sysIdPrefix))
                result = i; 
        } 
        return result;
    }

    /**
     * Column holding the system id for a data type: 1 for the listed types from 15 to 176 and for
     * 115 and 116, otherwise 0. fillDown, deleteSelected and mouseReleased read the name one
     * column to its right.
     */
    static int getSystemIdColumn(int dataType) {
        int result;
        switch (dataType) {
            case 1:
                result = 0;
                break;
            
            case 11:
            case 12:
            case 41:
            case 42:
            case 61:
            case 62:
            case 180:        
                result = 0;
                break;
            case 113:         
                result = 0;
                break;
            case 15:
            case 16:
            case 25:
            case 26:
            case 35:
            case 36:
            case 45:
            case 46:
            case 65:
            case 66:
            case 95:
            case 96:
            case 105:
            case 106:
            case 175:
            case 176:
                result = 1;
                break;
                
            case 115:
            case 116:
                result = 1;
                break;
                
            case 142:
            case 152:
                result = 0;
                break;
                
            case 141:
            case 151:
                result = 0;
                break;
                
            case 160:
                result = 0;
                break;
                             
            default:
                result = 0;
                break;
        } 
        return result;
    }

    /**
     * Last visible column for a data type, paired with getSystemIdColumn in setupTable; this
     * column and the one before it get the padded renderer. Types not listed give 5.
     */
    static int getValueColumn(int dataType) {           
        switch (dataType) {
            case 1:
                return 5;
            case 11:
            case 12:
            case 41:
            case 42:
            case 61:
            case 62:
            case 180:
                return 6;
            case 113:
                return 6;
            case 15:
            case 16:
            case 25:
            case 26:
            case 35:
            case 36:
            case 45:
            case 46:
            case 65:
            case 66:
            case 95:
            case 96:
            case 105:
            case 106:
            case 175:
            case 176:
                return 5;
           
             
            case 115:
            case 116:
                 return 4;
                
            case 141:
            case 151:
                return 3;
                
            case 142:
            case 152:
                return 3; 
                
            case 160:
                return 4;
                                  
        } 
        return 5;
    }

    // Number of Modbus addresses taken by rowCount rows starting at firstRow
    private int computeAddressSpan(int firstRow,
                                      int rowCount) {
        int j = 0;
        // Fixed-size types multiply: 3 rows with an address size of 2 span 6. String types 113 and
        // 160 add AdcString.ModbusSize of each row's character count from column 2, stop at the
        // end of the table, and skip counts that are zero or not numeric.
        if (dataType != 113 && dataType != 160) {
            AdcModbusAddress adcModbusAddress;
            j = rowCount * (
                    adcModbusAddress = ProjectState.getProject().getModbusAddrOption())
                                                    .getAddressSize(dataType);
        } else {
            int k = table.getRowCount();
            for (int i = 0; i < rowCount && firstRow + i < k; i++) {
                String s1 = String.valueOf(table.getValueAt(firstRow + i, 2));
                int l = 0;
                try {
                    l = Integer.parseInt(s1);
                } catch (Exception exception) {
                    l = 0;
                } 
                if (l != 0)
                    j += AdcString.ModbusSize(l); 
            } 
        } 
        return j;
    }
    
    /**
     * Looks the name up in the tag dictionary first and, when that gives no AdcAbstractTag,
     * searches the word types; returns null when neither finds it.
     */
    protected static AdcAbstractTag findTagByName(String tagName) {
        AdcAbstractTag adcAbstractTag = null;

        NameValuePair nvp = null;
        nvp = ProjectState.getTagDictionary().find(tagName);
        if (nvp != null) {
            Object value = nvp.value;
            if (value instanceof AdcAbstractTag) {
                adcAbstractTag = (AdcAbstractTag) value;
            } 
        } 
        if (adcAbstractTag == null) {
            adcAbstractTag = 
                TagUtils.findTagByName(
                    TagUtils.getWordTypes(), tagName);
        }
        return adcAbstractTag;
    }
    
    /**
     * When a column is selected, clears the column selection and selects from the first to the
     * last selected row, so a cancelled edit leaves whole rows selected.
     */
    @Override
    public void editingCanceled(ChangeEvent event) {
        int selectedColumn;
        if ((selectedColumn = table.getSelectedColumn()) > -1) {
            TableColumnModel tcm;
            (tcm = table.getColumnModel()).getSelectionModel()
                                                .clearSelection();
            int[] rowIndices = table.getSelectedRows();
            table.setRowSelectionInterval(rowIndices[0], 
                                            rowIndices[rowIndices.length - 1]);
        } 
        selectedColumn = table.getSelectedColumn();
    }

    /**
     * Turns a finished cell edit into tag changes; the edited cell is the selected row and the
     * last selected column. For a row with a tag, the name is checked or the value validated, then
     * a per-type change map built from that column is merged. A row without a tag gets a new tag
     * when a valid name is typed into column 1. Each rejected name shows a message and restores
     * the cell.
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        int[] columnIndices = table.getSelectedColumns();
        int selectedColumn = -1;
        if (columnIndices.length > 0)
            selectedColumn = columnIndices[columnIndices.length - 1]; 
        int selectedRow = table.getSelectedRow();
        if (selectedColumn > -1 && selectedRow > -1) {
            TableCellEditor tableCellEditor = 
                            table.getCellEditor(selectedRow, 
                                                selectedColumn);
            AdcTag adcTag;
            // the row already holds a tag
            if ((adcTag = getTagAt(selectedRow)) != null) {
                // Column 1 holds the name; the checks run in order: emptied, taken by another tag,
                // unusable for this system id, invalid.
                if (selectedColumn == 1) {
                    String tagName;
                    if ((tagName = String.
                                        valueOf(table.getValueAt(selectedRow, 
                                                                    selectedColumn)).trim()).length() == 0) {
                        // an emptied name deletes the tag unless it is in use
                        if (adcTag.getUseCount() > 0) {
                            MessageDialog.showMessage
                            (
                                WindowUtils.getMainFrame(), 
                                ResourceUtil.getText(
                                    "apps/uilabels/AdcTagnameDb", 
                                    "DELETE_ERROR_TAG_USED", 
                                    adcTag.getDisplayTagName()), 
                                    ResourceUtil.getText(
                                    "apps/uilabels/AdcTagnameDb", 
                                    "ERROR"));
                            // A tag still in use keeps its name: the display name is written back
                            // into the cell.
                            table.setValueAt(
                                            adcTag.getDisplayTagName(), 
                                            selectedRow, selectedColumn);
                            return;
                        } 
                        // deleteTag posts a DeleteTagUndoableEdit when it applies; the method then
                        // returns without building a change map.
                        deleteTag(adcTag);
                        return;
                    } 
                    AdcAbstractTag adcAbstractTag;
                    // A match on this same tag passes, so re-entering the current name is not
                    // rejected.
                    if ((adcAbstractTag = findTagByName(tagName)) != null && 
                            adcAbstractTag != adcTag) {
                        MessageDialog.showMessage
                        (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                                "apps/uilabels/AdcTagnameDb", 
                                                "TAGNAME_EXISTS_ERROR", 
                                                tagName), 
                                                ResourceUtil.getText(
                                                "apps/uilabels/AdcTagnameDb", 
                                                "ERROR"));
                        table.setValueAt(
                                            adcTag.getTagName(), 
                                            selectedRow, selectedColumn);
                        return;
                    } 
                    // isUsableTagName checks the name against the tag's system id; a failure shows
                    // INVALID_IO_TAGNAME and restores the old name.
                    if (!TagUtils.isUsableTagName(tagName, 
                            adcTag.getSystemId())) {
                        MessageDialog.showMessage
                            (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                            "apps/uilabels/AdcTagnameDb", 
                                            "INVALID_IO_TAGNAME"), 
                                            ResourceUtil.getText(
                                            "apps/uilabels/AdcTagnameDb", 
                                            "ERROR"));
                        table.setValueAt(
                                            adcTag.getTagName(), 
                                            selectedRow, selectedColumn);
                        return;
                    } 
                    // isValidTagName failures show TAGNAME_ALL_DIGIT_ERROR and restore the old
                    // name.
                    if (!TagUtils.isValidTagName(tagName)) {
                        MessageDialog.showMessage
                        (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                                    "apps/uilabels/AdcTagnameDb", 
                                                    "TAGNAME_ALL_DIGIT_ERROR"), 
                                                    ResourceUtil.getText(
                                                    "apps/uilabels/AdcTagnameDb", 
                                                    "ERROR"));
                        table.setValueAt(
                                            adcTag.getTagName(), 
                                            selectedRow, selectedColumn);
                        return;
                    } 
                } else if (e.getSource() instanceof 
                            TextFieldCellEditor) {
                    // A value outside the verifier's range stops here without any merge;
                    // validateEditorInput has already shown the message.
                    if (!validateEditorInput(e))
                        return; 
                } else if (e.getSource() instanceof 
                            CheckBoxCellEditor) {
                    // After a checkbox edit, focus returns to the table.
                    table.requestFocus();
                } 
                HashMap updates2;
                // A name that passed the checks falls through to here, so renames go through the
                // same per-type change map as value edits.
                switch (dataType) {
                    case 11:
                    case 12:
                    case 41:
                    case 42:
                    case 61:
                    case 62:
                    case 180:
                        updates2 = 
                                AbstractTagProperties.buildTagProperties(
                                    adcTag, 
                                    selectedColumn, 
                                    table.getValueAt(selectedRow, 
                                                        selectedColumn));
                        break;
                    case 113:
                        updates2 = 
                                StringTagTableRow.buildEditValues(
                                    adcTag, 
                                    table, selectedRow, 
                                    selectedColumn);
                        break; 
                    case 141:
                    case 151:
                        updates2 = 
                                ReadOnlySystemTagRecord.toTagNameMap(
                                                            selectedColumn, 
                                                            table.getValueAt(selectedRow, 
                                                                                selectedColumn));
                        break;
                    case 142:
                    case 152:
                        updates2 = 
                                TagRecord.buildFilter(selectedColumn, 
                                                            table.getValueAt(selectedRow, 
                                                                                selectedColumn));
                        break;
                    case 160:
                        updates2 = SystemStringTagTableRow.buildTagEditChanges(adcTag, 
                                                                    table, selectedRow, 
                                                                    selectedColumn);
                        break;
                    default:
                        updates2 = UserTagRecord.computeChanges(adcTag, selectedColumn, 
                                                                table.getValueAt(selectedRow, 
                                                                                selectedColumn));
                        break;
                } 
                TagMergeAction tagMergeAction;
                // An empty change map posts nothing; otherwise the merge is posted for undo only
                // if it applies.
                if (updates2.size() > 0 && (tagMergeAction = new TagMergeAction(
                                    adcTag, updates2, tagContext))
                                            .apply()) {
                    UndoRedoManager.postEdit(tagMergeAction);
                } 
            } else if (selectedColumn == 1) {
                String tagName;
                String tagName2 = 
                            ((tagName = String.valueOf
                                                (table.getValueAt(selectedRow, 
                                                                    selectedColumn))) == 
                                                                    null) ? "" : tagName.trim();
                if (tagName2.length() > 0 && 
                    tagName2.trim().length() > 0) {
                    AdcAbstractTag adcAbstractTag;
                    // A name already in use is accepted only when the found tag is in the int
                    // types set; its Modbus start and last addresses are then copied to the new
                    // tag below.
                    if ((adcAbstractTag = findTagByName(tagName2)) != null && 
                            !TagUtils.getIntTypes().contains(adcAbstractTag)) {
                        MessageDialog.showMessage
                        (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                                        "apps/uilabels/AdcTagnameDb", 
                                                        "TAGNAME_EXISTS_ERROR", 
                                                        tagName2), 
                                                        ResourceUtil.getText(
                                                        "apps/uilabels/AdcTagnameDb", 
                                                        "ERROR"));
                        // The rejected name is cleared from the empty row.
                        table.setValueAt("", selectedRow, selectedColumn);
                        return;
                    } 
                    if (!TagUtils.isUsableTagName(tagName2, 
                            (String) table.getValueAt(selectedRow, 
                                                        getSystemIdColumn(dataType)))) {
                        MessageDialog.showMessage
                        (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                                "apps/uilabels/AdcTagnameDb", 
                                                "INVALID_IO_TAGNAME"), 
                                                ResourceUtil.getText(
                                                "apps/uilabels/AdcTagnameDb", 
                                                "ERROR"));
                        table.setValueAt("", selectedRow, selectedColumn);
                        return;
                    } 
                    if (!TagUtils.isValidTagName(tagName2)) {
                        MessageDialog.showMessage
                        (
                            WindowUtils.getMainFrame(), 
                            ResourceUtil.getText(
                                            "apps/uilabels/AdcTagnameDb", 
                                            "TAGNAME_ALL_DIGIT_ERROR"), 
                                            ResourceUtil.getText(
                                            "apps/uilabels/AdcTagnameDb", 
                                            "ERROR"));
                        table.setValueAt("", selectedRow, selectedColumn);
                        return;
                    } 

                    String s3 = String.valueOf(
                                                table.getValueAt(selectedRow, 
                                                                    getSystemIdColumn(dataType)));
                    AdcTag adcTag2 = null;
                    AdcModbusAddress adcModbusAddress;
                    adcModbusAddress = 
                        ProjectState.getProject().
                                                                            getModbusAddrOption();
                    // The new tag takes its system id from the row's system id column and this
                    // panel's data type.
                    adcTag2 = TagUtils.createTagFromSysId
                                            (tagName2, s3, dataType);
                    // adcAbstractTag still holds the lookup result from the duplicate check above.
                    if (adcAbstractTag instanceof AdcTag) {
                        adcTag2.setModbusStartAddr((
                                            (AdcTag) adcAbstractTag).getModbusStartAddr());
                        adcTag2.setModbusLastAddr((
                                            (AdcTag) adcAbstractTag).getModbusLastAddr());
                    } 
                    AddTagUndoableEdit addTagUndoableEdit;
                    if ((addTagUndoableEdit = 
                                new AddTagUndoableEdit(adcTag2, tagContext))
                            .apply()) {
                        UndoRedoManager.postEdit(addTagUndoableEdit);
                    } 
                } else if (tagName2.length() > 0) {
                    table.setValueAt("", selectedRow, selectedColumn);
                } 
            } 
            // After a checkbox edit, the selection is narrowed back to the single edited cell.
            if (tableCellEditor instanceof 
                        CheckBoxCellEditor) {
                table.setRowSelectionInterval(selectedRow, 
                                                            selectedRow);
                table.setColumnSelectionInterval(selectedColumn, 
                                                                selectedColumn);
            } 
        } 
    }
    
    /**
     * Makes blank rows for a data type. Only TagnameRow, StringTagTableRow and UserTagRecord use
     * startRow; input and output rows use only the count. Types 141, 142, 151, 152 and 160 call
     * factories that take neither count nor start.
     */
    private static Vector buildRows(int rowCount, int dataType2, int startRow) {
        new Vector<>();
        Object object = null;
        switch (dataType2) {
            case 1:
                object = TagnameRow.createRows(rowCount, dataType2, 
                                                startRow);
                break;
            case 11:
            case 41:
            case 61:
                object = InputTagRow.createRows(rowCount);
                break;
            case 12:
            case 42:
            case 62:
            case 180:
                object = OutputTagRecord.createList(rowCount);
                break;
            case 113:
                object = StringTagTableRow.createRows(rowCount, dataType2, 
                                                    startRow);
                break;
            case 141:
            case 151:
                object = ReadOnlySystemTagRecord.createList();
                break;
            case 142:
            case 152:
                object = TagRecord.createList();
                break;
            case 160:
                object = SystemStringTagTableRow.createList();
                break;
            default:
                object = UserTagRecord.createTags(rowCount, dataType2, 
                                                startRow);
                break;
        } 
        return (Vector)object;
    }

    /**
     * Commits an open edit, then enables the action returned by getInstance, if any.
     */
    protected void stopEditing() {
        // stopCellEditing commits the value, which for editors this panel listens to runs
        // editingStopped and its validation.
        if (table != null && table.isEditing())
            table.getCellEditor().stopCellEditing(); 
        Action action;
    
        if ((action = KeyBoundCopyAction.getInstance()) != null)
            action.setEnabled(true); 
    }
    
    /**
     * Responds only to property 31, the id the constructor registered for, by selecting the first
     * row whose system id starts with the text of oldValues.
     */
    @Override
    public void handleChange(Object source, int property, Object oldValues, Object newValues) {
        if (property == 31) {
            int j = findRowByPrefix(oldValues.toString());
            table.getSelectionModel().setSelectionInterval(j, j);
        } 
    }
    
    /**
     * Registered on the offset and count fields: moving focus there commits any open table edit,
     * so its change is applied before fill down or delete reads the table.
     */
    @Override
    public void focusGained(FocusEvent fe) {
        if (table.isEditing()) {
            TableCellEditor tableCellEditor;
            (tableCellEditor = table.getCellEditor()).stopCellEditing();
        } 
    }
    
    @Override
    public void focusLost(FocusEvent focusEvent) {}
    
    /**
     * Of the mouse callbacks, only mouseReleased acts.
     */
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {}
    
    @Override
    public void mouseEntered(MouseEvent mouseEvent) {}
    
    @Override
    public void mouseExited(MouseEvent mouseEvent) {}
    
    @Override
    public void mousePressed(MouseEvent mouseEvent) {}
    
    /**
     * With exactly one row selected and no editable cell chosen, starts editing that row's name
     * column, one right of the system id column, and selects that column. With no row or several
     * rows selected, focus moves to the option button.
     */
    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        int rowIndex = table.getSelectedRow();
        int columnIndex = table.getSelectedColumn();
        if (rowIndex > -1 && table.getSelectedRowCount() == 1) {
            if (columnIndex == -1 || 
                !table.isCellEditable(rowIndex, columnIndex)) {
                int column = getSystemIdColumn(dataType) + 1;
                table.editCellAt(rowIndex, column);
                table.setColumnSelectionInterval(column, column);
            }
        } else {
            optionButton.requestFocus();
        } 
    }
    
    /**
     * Applies a DeleteTagUndoableEdit and posts it for undo only when it succeeds.
     */
    protected void deleteTag(AdcTag adcTag) {
        DeleteTagUndoableEdit deleteTagUndoableEdit;
        if ((deleteTagUndoableEdit = 
                    new DeleteTagUndoableEdit(adcTag, tagContext))
                .apply()) {
            UndoRedoManager.postEdit(deleteTagUndoableEdit);
          }
    }
    
    /**
     * Returns a new TagEditorDeleteAction bound to this panel on each call.
     */
    public BaseAction createDeleteAction() { return new TagEditorDeleteAction(this); }
    
    /**
     * Queues a CancelEditRunnable on the event dispatch thread, so it runs after the current event
     * has finished.
     */
    protected final void refreshLater() {
        SwingUtilities.invokeLater(new CancelEditRunnable(this));
    }
    
    /**
     * Returns true for editors whose field is not a ZeroDefaultTextField, LimitedTextField or
     * DocumentTextField. For those three classes it casts the field's input verifier to
     * NumericInputVerifier, which configureEditors installs on each. A failed verify shows the
     * OUT_OF_RANGE message and returns false, so editingStopped skips the merge.
     */
    protected static boolean validateEditorInput(ChangeEvent changeEvent) {
        TextFieldCellEditor textFieldCellEditor = 
                            (TextFieldCellEditor) changeEvent.getSource();
        JTextField customTextField;
        if (!((customTextField = 
                            (JTextField) textFieldCellEditor
                                            .getComponent()) instanceof 
                        ZeroDefaultTextField) && 
            !(customTextField instanceof LimitedTextField) && 
            !(customTextField instanceof DocumentTextField))
            return true; 
        NumericInputVerifier numericInputVerifier;
        if (!(numericInputVerifier = (NumericInputVerifier) customTextField.
                                    getInputVerifier())
                                .verify(customTextField)) {
            MessageDialog.showMessage(
                WindowUtils.getMainFrame(), 
                ResourceUtil.getText(
                            "apps/uilabels/AdcTagnameDb", 
                            "OUT_OF_RANGE_ERROR"), 
                            ResourceUtil.getText(
                            "apps/uilabels/AdcTagnameDb", 
                            "OUT_OF_RANGE"));
            return false;
        } 
        return true;
    }
}
