/*
 * Builds a modal, fixed-size dialog that lists tags needing definitions and turns its rows into
 * project tags. The constructor fills one row per undeclared tag, using a parallel list of array
 * sizes and choosing an initial-value widget by data type. If a name is unusable, it sets aborted
 * instead, and setVisible then never shows the dialog. commitTags reads each row back and creates
 * the tag with an initial value chosen by type code. It checks the array cell limit, posts an
 * undoable add edit, and finally disposes the dialog.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_LCD_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint32;
import com.renlalio.common.model.tag.AdcUint8;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Modal dialog box for defining undeclared tags.
 *
 */
public final class TagDefinitionDialog extends BaseDialog
{
    /**
     * The undeclared-tag list passed to the constructor, kept as given. Its elements are cast to
     * ModuleView when the rows are built.
     */
    List tags;
    /**
     * Set when a tag name fails TagUtils.isUsableTagName. Once it is true, setVisible does
     * nothing, so the dialog is never shown.
     */
    boolean aborted = false;
    private JButton cancelButton;
    private JButton helpButton;
    private JLabel instructionLabel;
    private JScrollPane tableScrollPane;
    EditableTable tagTable;
    private JButton okButton;

    /**
     * Creates and initializes a new JDialog to define a list of tags
     * identified by name.
     *
     * @param parent - Parent window for this dialog.
     * @param undeclaredTags - Collection of Tag reference objects which were
     *            previously undeclared.
     */

    public TagDefinitionDialog(Window parent, List undeclaredTags, List tagSizes)
    {
        // Modal, so showing the dialog blocks the caller until it is closed.
        super(parent, "Define Tags", true);
        this.setResizable(false);
        this.tableScrollPane = new JScrollPane();
        this.tagTable = new EditableTable();
        this.helpButton = new JButton();
        this.cancelButton = new JButton();
        this.okButton = new JButton();
        this.instructionLabel = new JLabel();
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The placeholder row of eight nulls only sets up the columns. The model's data vector is
        // cleared before the real rows are added.
        this.tagTable.setModel(new TagDefinitionTableModel(this, new Object [][] {
                { null, null, null, null, null, null, null, null }
            },
            new String [] { "Description", "Tag Name", "Data Type", "Retentive", "<html>String<br>Length</html>", "Rows", "Columns", "Initial Value" }));
        this.tableScrollPane.setViewportView(this.tagTable);

        this.helpButton.setText("Help");
        this.helpButton.addActionListener(new DefineTagsAction(this));

        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new TagDefinitionCancelListener(this));

        this.okButton.setText("OK");
        this.okButton.addActionListener(new ResetListener(this));

        this.instructionLabel.setText("The following tags need to be defined:");

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);

        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.tableScrollPane, GroupLayout.DEFAULT_SIZE, 681, Short.MAX_VALUE)
                    .addComponent(this.instructionLabel)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(this.okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.helpButton)))
                .addContainerGap())
        );
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.cancelButton, this.helpButton, this.okButton});

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.instructionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.helpButton)
                    .addComponent(this.cancelButton)
                    .addComponent(this.okButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Packing happens before any rows are loaded. The table area keeps the fixed 146-pixel
        // height from the vertical layout whatever the number of tags.
        this.pack();
        this.configureDefaultButton(this.okButton);
        this.bindEscapeToClose(this.cancelButton);

        // Turn off read-only background painting.
        this.tagTable.paintReadOnlyBackground = false;

        String name;
        int type;

        // Save undeclared tags in this dialog and add them as rows to the
        // table
        this.tags = undeclaredTags;
        this.tagTable.getTableHeader().setReorderingAllowed(false);

        // Set up table columns
        TableColumnModel columns = this.tagTable.getColumnModel();
        // One renderer instance is shared by columns 0, 1, 4, 5, 6 and 7. Column 2 gets its own
        // data-type renderer, and column 3 keeps the table default.
        ValidityCellRenderer cellRenderer = new ValidityCellRenderer(this);
        // Install border coloring on all visible columns
        columns.getColumn(0).setCellRenderer(cellRenderer);
        columns.getColumn(1).setCellRenderer(cellRenderer);

        // Install appropriate cell editors for all editable columns
        columns.getColumn(2).setCellEditor(new DataTypeCellEditor(this));
        columns.getColumn(2).setCellRenderer(new DataTypeCellRenderer(this));
        columns.getColumn(4).setCellEditor(new StringLengthCellEditor(this));
        columns.getColumn(4).setCellRenderer(cellRenderer);
        // Columns 5 and 6, Rows and Columns, use the same editor class but get separate instances.
        columns.getColumn(6).setCellEditor(new ArraySizeCellEditor(this));
        columns.getColumn(6).setCellRenderer(cellRenderer);
        columns.getColumn(5).setCellEditor(new ArraySizeCellEditor(this));
        columns.getColumn(5).setCellRenderer(cellRenderer);
        columns.getColumn(7).setCellEditor(new TagInitialValueCellEditor(this));
        columns.getColumn(7).setCellRenderer(cellRenderer);

        // The header height is forced to 40 pixels so the two-line String Length title fits, while
        // the preferred width is kept.
        Dimension size = this.tableScrollPane.getColumnHeader().getPreferredSize();
        size.height = 40;
        this.tableScrollPane.getColumnHeader().setPreferredSize(size);

        // Set up column widths
        int tableWidth = 0;
        for (int i = 0; i < 8; i++)
            tableWidth += columns.getColumn(0).getPreferredWidth();
        // The eight fractions add up to 1.0 of the computed total width.
        columns.getColumn(0).setPreferredWidth((int)(tableWidth * .14));
        columns.getColumn(1).setPreferredWidth((int)(tableWidth * .14));
        columns.getColumn(2).setPreferredWidth((int)(tableWidth * .2));
        columns.getColumn(3).setPreferredWidth((int)(tableWidth * .1));
        columns.getColumn(4).setPreferredWidth((int)(tableWidth * .08));
        columns.getColumn(6).setPreferredWidth((int)(tableWidth * .08));
        columns.getColumn(5).setPreferredWidth((int)(tableWidth * .1));
        columns.getColumn(7).setPreferredWidth((int)(tableWidth * .16));

        // Rows are written straight into the model's data vector, which fires no events. The
        // fireTableDataChanged call after the loop is what makes the table show them.
        DefaultTableModel model = (DefaultTableModel)this.tagTable.getModel();
        Vector rows = model.getDataVector();
        rows.clear();

        // tagSizes is read at the same index as tags, so it must have at least as many entries.
        int tagCount = this.tags.size();
        for (int i = 0; i < tagCount; i++)
        {
            Vector row = new Vector();
            ModuleView tag = (ModuleView)this.tags.get(i);
            name = ((AdcDataOperand)tag.getValue()).getTagName();
            // An unusable name ends construction here. The error is shown and aborted is set, then
            // the method returns before the table-changed event is fired and before the window
            // listener is added.
            if (!TagUtils.isUsableTagName(name, ""))
            {
                // Report that tag name is not a valid user-assigned tag name
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_IS_SYSID", name), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                aborted = true;
                return;
            }
            // Cells are added in column order, each wrapped in ObservableValue: the tag title as
            // description, name, type code, retentive false, string length, rows, columns and the
            // initial-value cell.
            row.add(new ObservableValue(tag.getTitle()));
            row.add(new ObservableValue(name));
            type = tag.getView().getDataType();
            row.add(new ObservableValue(Integer.valueOf(type)));
            row.add(new ObservableValue(Boolean.valueOf(false)));
            // The default string length is 10 when the parent window is the LCD instruction editor
            // and 15 otherwise.
            if (parent instanceof AdcInst_LCD_Editor)
                row.add(new ObservableValue(Integer.valueOf(10)));
            else
                row.add(new ObservableValue(Integer.valueOf(15)));
            // A null size entry gives 1 row and 1 column. Otherwise element 0 is rows and element
            // 1 is columns, so {4, 8} yields 4 rows of 8 columns.
            int[] tagDims = (int[])tagSizes.get(i);
            row.add(new ObservableValue(Integer.valueOf(tagDims != null ? tagDims[0] : 1)));
            row.add(new ObservableValue(Integer.valueOf(tagDims != null ? tagDims[1] : 1)));

            ValueCell editCell;
            // Array and string types are tested first and get a ColumnRenderer with empty text.
            // Bits get a check box starting false, Float32 a 0.0 float editor, counters a long 0
            // constraint, and every other type an integer 0 field.
            if (TagUtils.isArrayType(type) || TagUtils.isStringType(type))
            {
                // Array and string types
                editCell = new ColumnRenderer(this, "");
            }
            else
            {
                if (TagUtils.isBitType(type))
                {
                    // Boolean handling
                    editCell = new BooleanCheckBoxCell(Boolean.valueOf(false));
                }
                else
                {
                    if (TagUtils.isFloat32Type(type))
                    {
                        editCell = new FloatCellEditor(Float.valueOf(0.0f));
                    }
                    else if (TagUtils.isCounterType(type))
                    {
                        editCell = new LongRangeConstraint(Long.valueOf(0));
                    }
                    else
                    {
                        editCell = new NumericTagField(Integer.valueOf(0));
                    }
                }
            }
            row.add(new ObservableValue(editCell));
            rows.add(row);
        }
        model.fireTableDataChanged();

        // Install window listener.
        this.addWindowListener(new FocusOnOpenListener(this));
    }

    /**
     * Shows or hides this Component depending on the value of parameter
     * <code>visible</code>.
     *
     * @param visible true if this component is to be shown, false if hidden.
     */

    @Override
    public final void setVisible(boolean visible)
    {
        TagDefinitionDialog tagDefinitionDialog = this;
        // Completely suppress this dialog if aborted because of illegal tag
        // name.
        if (aborted)
            return;
        // Hiding also goes through this method, so an aborted dialog ignores hide requests as well
        // as show requests.
        super.setVisible(visible);
    }

    /**
     * Performs the operation of creating tags in the project.
     */

    void commitTags()
    {
        // Rows are processed in view order. The loop always runs to the end and then disposes the
        // dialog, even when some rows are refused.
        AdcDataType initValue;
        AddTagUndoableEdit edit;
        String name;
        int rowCount;
        int typeCode;
        boolean retentive;
        int length;
        int rows;
        int columns;
        Object cellObj;

        // Stop any editing that is in progress
        if (this.tagTable.isEditing())
            this.tagTable.getCellEditor().stopCellEditing();

        // Loop through each row in dialog and create a tag
        rowCount = this.tagTable.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            // The reads expect the cell classes the constructor stored: String name, Integer type,
            // Boolean retentive, Integer length, rows and columns, and a ValueCell in column 7.
            // Stopping the active editor beforehand is what lets a value still being typed take
            // effect.
            name = (String)this.tagTable.getValueAt(i, 1);
            typeCode = ((Integer)this.tagTable.getValueAt(i, 2)).intValue();
            retentive = ((Boolean)this.tagTable.getValueAt(i, 3)).booleanValue();
            length = ((Integer)this.tagTable.getValueAt(i, 4)).intValue();
            rows = ((Integer)this.tagTable.getValueAt(i, 5)).intValue();
            columns = ((Integer)this.tagTable.getValueAt(i, 6)).intValue();
            cellObj = this.tagTable.getValueAt(i, 7);
            // Add new tag to current project at top level using the appropriate
            // Modbus address convention setting for the project.
            AdcTag tag = TagUtils.createTag(name, typeCode, ProjectState.getProject().getModbusAddrOption());
            // Propagate retentive mode from table selection
            tag.setRetentiveMode(retentive);

            // Get the tag initial value from the widget that was bound to the
            // tag
            ValueCell valueCell = (ValueCell)cellObj;
            // Both the cell's text and its typed value are taken. The integer cases pass the text
            // to setRaw next to the numeric value, while the BCD, float, boolean and string cases
            // use only the value.
            String value = valueCell.toString();
            Object valueObj = valueCell.value;
            // Codes in the first group build a one-dimensional array of columns elements, and
            // codes in the second a rows by columns array. Both cap the element string length at
            // 128, so 200 becomes 128 and 40 stays 40. Any code not listed leaves the initial
            // value null.
            switch (typeCode)
            {
                case 15:
                case 25:
                case 35:
                case 45:
                case 55:
                case 65:
                case 85:
                case 95:
                case 105:
                case 115:
                case 175:
                    // Array types
                    initValue = TagUtils.createArray1DWithValue(typeCode, columns, null, (length > 128 ? 128 : length));
                    break;
                case 16:
                case 26:
                case 36:
                case 46:
                case 56:
                case 66:
                case 86:
                case 96:
                case 106:
                case 116:
                case 176:
                    // Array types
                    initValue = TagUtils.createArray2DWithValue(typeCode, rows, columns, null, (length > 128 ? 128 : length));
                    break;
                case 23:
                    // Integer types
                    AdcInt16 int16 = new AdcInt16(((Number)valueObj).intValue());
                    int16.setRaw(value);
                    initValue = int16;
                    break;
                case 43:
                    // Integer types
                    AdcInt32 int32 = new AdcInt32(((Number)valueObj).intValue());
                    int32.setRaw(value);
                    initValue = int32;
                    break;
                case 173:
                    // Integer types
                    AdcUint8 uint8 = new AdcUint8(((Number)valueObj).intValue());
                    uint8.setRaw(value);
                    initValue = uint8;
                    break;
                case 33:
                    // Integer types
                    AdcUint16 uint16 = new AdcUint16(((Number)valueObj).intValue());
                    uint16.setRaw(value);
                    initValue = uint16;
                    break;
                case 53:
                    // Integer types
                    AdcUint32 uint32 = new AdcUint32(((Number)valueObj).longValue());
                    uint32.setRaw(value);
                    initValue = uint32;
                    break;
                case 93:
                    // Integer types
                    AdcBcd16 bcd16 = new AdcBcd16(((Number)valueObj).intValue());
                    initValue = bcd16;
                    break;
                case 103:
                    // Integer types
                    AdcBcd32 bcd32 = new AdcBcd32(((Number)valueObj).intValue());
                    initValue = bcd32;
                    break;
                case 63:
                    // Floating point types
                    AdcFloat32 float32 = new AdcFloat32(((Number)valueObj).floatValue());
                    initValue = float32;
                    break;
                case 14:
                    // Boolean types
                    AdcBoolean boolValue = new AdcBoolean(((Boolean)valueObj).booleanValue());
                    initValue = boolValue;
                    break;
                case 113:
                    // String types
                    if (length > 128)
                        length = 128;
                    AdcString string = new AdcString();
                    string.setNumChars(length);
                    string.setValue(valueObj.toString());
                    initValue = string;
                    break;

                default:
                    initValue = null;
            }
            // Set the initial value
            tag.setInitValue(initValue);
            // Bind tag to the value cell
            valueCell.bindTag(tag);

            // Limit arrays to a total of 65535 cells (rows times columns)
            boolean validLength;
            // The limit is checked for every row, scalars included, where rows and columns are
            // normally 1. For example, 300 by 300 is 90000 cells and is refused with a message,
            // while 255 by 257 is exactly 65535 and passes.
            if (rows * columns > 65535)
            {
                validLength = false;
                MessageDialog.showMessage(this, "<html>In array \"" + name + "\", the total number of cells (rows times columns) exceeds " + 65535 + "</html>", ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OUT_OF_RANGE"));
            }
            else
            {
                validLength = true;
            }

            if (validLength)
            {
                // Add new tag to Undo/Redo queue
                edit = new AddTagUndoableEdit(tag, null);
                // The edit reaches the undo history only when apply reports success. A refused or
                // failed row posts nothing.
                if (edit.apply())
                {
                    UndoRedoManager.postEdit(edit);
                }
            }
        }
        // Close following all tag additions
        TagDefinitionDialog tagDefinitionDialog = this;
        // The dialog is disposed after the last row, whatever happened to each row.
        this.dispose();
    }
}
