/*
 * Modal dialog for editing the output table that a TEDRUM instruction keeps under one row key.
 * Each row holds an output tag, a start value and an end value. The constructor builds the layout,
 * binds the comment panel, and fills the table from the instruction. It then blocks in setVisible
 * until the dialog closes. On acceptance, createItems supplies the operands column by column, and
 * isInputValid rejects rows that are partly filled or whose three operands differ in type.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_TEDRUM;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jdesktop.layout.GroupLayout;

@SuppressWarnings("serial")
public final class SeqOutputDialog extends InstructionDialog {

    /**
     * Supplies the rows shown in the table and validates each operand when the input is checked.
     */
    AdcInst_TEDRUM drumInstruction;
    /**
     * Key passed to getOutputTableRow to choose which output table this dialog edits.
     */
    String rowKey;
    private CommentPanel setupPanel;
    private JScrollPane tableScroll;
    EditableTable table;
    // End of variables declaration                   
    /**
     * Creates new form SeqOutputDialog
     */
    public SeqOutputDialog(Window parentFrame, AdcInst_TEDRUM inst, String rk) {
        // The order matters: setupPanel exists only after initComponents, and setModal must come
        // before setVisible, so that setVisible blocks until the dialog is closed.
        super(parentFrame, inst);
        drumInstruction = inst;
        rowKey = rk;
        initComponents();
        setupPanel.bindListeners(this);
        populateTable();
        setModal(true);
        setVisible(true);
    }

    private void initComponents() {
        tableScroll = new JScrollPane();
        table = new EditableTable();
        setupPanel = new CommentPanel();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("SEQ Output Setup");
        setIconImage(null);
        setIconImages(null);

        // Initial model of 16 empty three-column rows; it stays in place when the instruction has
        // no output table for rowKey.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null}, {null, null, null}, {null, null, null}, {null, null, null},
                        {null, null, null}, {null, null, null}, {null, null, null}, {null, null, null},
                        {null, null, null}, {null, null, null}, {null, null, null}, {null, null, null},
                        {null, null, null}, {null, null, null}, {null, null, null}, {null, null, null}},
                new String[]{"Output Tag", "Start Value", "End Value"}));
        tableScroll.setViewportView(table);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // In this GroupLayout, 1 is LEADING and 2 is TRAILING.
        layout.setHorizontalGroup(layout.createParallelGroup(1)
                .add(layout.createSequentialGroup().addContainerGap()
                        .add(layout.createParallelGroup(1)
                                .add(2, setupPanel, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE)
                                .add(2, tableScroll, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE))
                        .addContainerGap()));
        // The table scroll pane is fixed at a preferred height of 279 pixels, with a 9-pixel gap
        // above the comment panel at its preferred height.
        layout.setVerticalGroup(layout.createParallelGroup(1)
                .add(layout.createSequentialGroup().addContainerGap()
                        .add(tableScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                        .add(9, 9, 9)
                        .add(setupPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()));

        // Sizes the dialog to the preferred sizes set by the layout.
        pack();
    }

    @Override
    public final ActionListener getKeyListener() {
        ActionListener l = super.getKeyListener();
        return new TableSyncListener(this, l);
    }

    @Override
    protected final Collection getExtraItems() {
        // The table is the only extra component this dialog adds to those the superclass handles.
        return Arrays.asList(new EditableTable[]{table});
    }

    private void populateTable() {
        // One value browser per column: column 0 offers ANY_OUT tags, and the start and end
        // columns offer ANY_IN values.
        ValueControl[] models = new ValueControl[3];
        models[0] = new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(TagDataType.ANY_OUT));
        models[1] = new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(TagDataType.ANY_IN));
        models[2] = new ValueBrowserField(ProjectState.getTagDictionary(), new TagDataTypeMap(TagDataType.ANY_IN));

        table.setItems(models);

        // Sums the preferred widths of all columns, then gives the first column a third of that
        // sum; for example, widths 100, 60 and 60 give 220, so column 0 becomes 73.
        int totalColWidth = 0;
        TableColumnModel m = table.getColumnModel();
        Iterator it = Collections.list(m.getColumns()).iterator();

        while (it.hasNext()) {
            TableColumn c = (TableColumn) it.next();
            totalColWidth += c.getPreferredWidth();
        }

        m.getColumn(0).setPreferredWidth(totalColWidth / 3);

        // Each element is itself a Vector of cells, and each cell is wrapped in an ObservableValue
        // so the new model holds wrappers rather than the raw values.
        Vector outputTableRow = drumInstruction.getOutputTableRow(rowKey);
        Vector rows = new Vector();
        // Copy the rows, wrapping each cell value
        if (outputTableRow != null) {
            for (Object t : outputTableRow) {
                Vector sourceRow = (Vector) t;
                Vector newRow = new Vector();
                for (Object cell : sourceRow) {
                    newRow.add(new ObservableValue(cell));
                }
                rows.add(newRow);
            }
        }
        // The new model has as many rows as the instruction's output table and uses the same three
        // titles as the initial model.
        if (outputTableRow != null) {
            Vector colTitles = new Vector();
            String title1 = "Output Tag";
            colTitles.add(title1);

            String title2 = "Start Value";
            colTitles.add(title2);

            String title3 = "End Value";
            colTitles.add(title3);

            DefaultTableModel model = new DefaultTableModel();
            model.setDataVector(rows, colTitles);
            table.setModel(model);
        }
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    @Override
    protected final Collection getItems() {
        // Returns an empty list, so every operand this dialog supplies comes from createItems.
        return new ArrayList();
    }

    @Override
    protected final Collection createItems() {
        // Operands are added column by column: all output tags first, then all start values, then
        // all end values.
        ArrayList defaultCols = new ArrayList();
        defaultCols.addAll(table.getColumnOperands(0));
        defaultCols.addAll(table.getColumnOperands(1));
        defaultCols.addAll(table.getColumnOperands(2));
        return defaultCols;
    }

    @Override
    protected final boolean isInputValid() {
        String msg;
        boolean result = true;
        StringBuffer incompleteRows = new StringBuffer();
        TableModel model = table.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            // Each cell is validated through the instruction, and a null result counts as an empty
            // cell in the checks below.
            AdcDataOperand d1 = (AdcDataOperand) table.getValueAt(i, 0);
            AdcDataOperand d2 = (AdcDataOperand) table.getValueAt(i, 1);
            AdcDataOperand d3 = (AdcDataOperand) table.getValueAt(i, 2);

            d1 = drumInstruction.validateDataOperand(d1);
            d2 = drumInstruction.validateDataOperand(d2);
            d3 = drumInstruction.validateDataOperand(d3);

            // The table may have empty rows.
            // Once any cell of a row is filled, all values of that row
            // are required.
            if (null != d1 || null != d2 || null != d3) {
                // any of the i/o table field is not filled
                if (null == d1 || null == d2 || null == d3) {
                    // Row numbers are reported 1-based, each followed by ", ".
                    result = false;
                    incompleteRows.append((i + 1) + ", ");
                } else {
                    // Each operand's data is a tag; its data type decides whether the row's three
                    // values are compatible.
                    AdcAbstractTag t1 = (AdcAbstractTag) d1.getData();
                    AdcAbstractTag t2 = (AdcAbstractTag) d2.getData();
                    AdcAbstractTag t3 = (AdcAbstractTag) d3.getData();

                    int d1Type = 0;
                    int d2Type = 0;
                    int d3Type = 0;

                    boolean b1 = false;
                    boolean b2 = false;
                    boolean b3 = false;

                    /*
                     * Resolve the data type of inline constants, array
                     * elements and plain tags.
                     */
                    if (t1 instanceof AdcConstTag) {
                        d1Type = t1.getDataType();
                    } else if (t1 instanceof AdcArrayTag) {
                        AdcArrayTag at = (AdcArrayTag) t1;
                        AdcAbstractTag t = tagLookup.findTag(at.getArrayTagRef().getTagName());
                        d1Type = t.getDataType();
                    } else {
                        d1Type = tagLookup.findTag(t1.getTagName()).getDataType();
                    }

                    // Counts as integer-like if the type is integral or 32-bit integer.
                    b1 = TagUtils.isIntegralType(d1Type) || TagUtils.isInt32Type(d1Type);

                    if (t2 instanceof AdcConstTag) {
                        d2Type = t2.getDataType();
                    } else if (t2 instanceof AdcArrayTag) {
                        AdcArrayTag at = (AdcArrayTag) t2;
                        AdcAbstractTag t = tagLookup.findTag(at.getArrayTagRef().getTagName());
                        d2Type = t.getDataType();
                    } else {
                        d2Type = tagLookup.findTag(t2.getTagName()).getDataType();
                    }

                    b2 = TagUtils.isIntegralType(d2Type) || TagUtils.isInt32Type(d2Type);

                    if (t3 instanceof AdcConstTag) {
                        d3Type = t3.getDataType();
                    } else if (t3 instanceof AdcArrayTag) {
                        AdcArrayTag at = (AdcArrayTag) t3;
                        AdcAbstractTag t = tagLookup.findTag(at.getArrayTagRef().getTagName());
                        d3Type = t.getDataType();
                    } else {
                        d3Type = tagLookup.findTag(t3.getTagName()).getDataType();
                    }

                    b3 = TagUtils.isIntegralType(d3Type) || TagUtils.isInt32Type(d3Type);

                    // A row is accepted only if all three operands are integer-like or all three
                    // are 32-bit float; for example, an integer output tag with a float start
                    // value fails.
                    if ((b1 && b2 && b3)
                            || (TagUtils.isFloat32Type(d1Type) && TagUtils.isFloat32Type(d2Type)
                                    && TagUtils.isFloat32Type(d3Type))) {
                        // nothing to do here.
                    } else {
                        result = false;
                        incompleteRows.append((i + 1) + ", ");
                    }
                }
            }
        }
        if (result == false) {
            // Result is false only after at least one row number has been appended, so the buffer
            // ends in ", "; deleting the character at length minus 2 removes that last comma,
            // turning "2, 5, " into "2, 5 ".
            incompleteRows.deleteCharAt(incompleteRows.length() - 2);
            msg = "Incomplete Row or Data Type Mismatched, Row(s): " + incompleteRows;
            // The error lists every incomplete or mismatched row in one message, and the method
            // then returns false.
            JOptionPane.showMessageDialog(this, msg, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return result;
    }

}
