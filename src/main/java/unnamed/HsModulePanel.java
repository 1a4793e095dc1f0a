/*
 * Builds the form for a high-speed I/O module: a name field, a two-choice auto-verify option, a
 * table of input rows, a table of output rows and a field for a module error operand. The
 * constructor fixes the row counts through setCounts, resolves a localized function name for each
 * row, and then creates the tables from those names. select later fills the widgets and table rows
 * from the module's stored settings. validateInput checks a changed name, remap copies changed
 * values into the caller's map, and createModOption writes each row's tag name back into the
 * module's option items by row index.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.hsio.AdcHsFunctionDefine;
import com.renlalio.common.model.plc.hsio.AdcHsInputModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The panel for defining the high speed i/o module.
 */
public class HsModulePanel extends JPanel implements RungView, ActionListener {
    /**
     * Module being edited. loadFunctionNames, select and createModOption read from it, and select
     * and createModOption cast it to AdcModule_P3_HSI.
     */
    protected AdcHighSpeedIoModule module;
    protected TextFieldWidget nameField;
    protected RadioGroupPanel autoVerifyField;

    protected DataTable inputTable;
    protected DataTable outputTable;
    /**
     * Localized function names, one per input row and one per output row, built by
     * loadFunctionNames. applyOptions uses the tail of each list for rows that have no configured
     * item.
     */
    protected Vector inputFunctions;
    protected Vector outputFunctions;

    protected Vector cachedRows = null;
    /**
     * Row counts set by setCounts before anything else reads them; loadFunctionNames loops over
     * exactly these counts.
     */
    protected int inputCount;
    protected int outputCount;

    protected ValueBrowserField errorField;

    /**
     * Tag dictionary handed to every row created for either table.
     */
    protected TagNameDictionary context;

    public HsModulePanel(AdcHighSpeedIoModule module) {
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.module = module;
        context = ProjectState.getTagDictionary();
        // Order matters: setCounts must run before loadFunctionNames, which sizes the function
        // lists from the counts, and both must run before createTable builds rows from those
        // lists.
        setCounts();

        loadFunctionNames();

        // Empty hook for subclasses, run after the function names exist and before any widget is
        // built.
        init();

        HsModulePanel self = this;
        self.setLayout(new GridBagLayout());
        // Replaces the 10-pixel border set above, so the panel ends up with a 5-pixel empty
        // border.
        self.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets.top = 5;
        constraints.insets.bottom = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // Each section goes in column 0 on its own grid row, with gridy advanced before every add
        // after the first.
        constraints.weightx = 1;

        //
        // module name
        //
        self.nameField = new TextFieldWidget(16);
        self.nameField.applyValue(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MODULE_NAME"));
        self.nameField.setMaxLength(16);
        FormRowPanel row = new FormRowPanel();
        row.setOpaque(false);
        row.addRow(self.nameField.getNameLabel(), self.nameField.getPanel());
        self.add(row, constraints);

        //
        // auto-verify option
        //
        self.autoVerifyField = new RadioGroupPanel(1);
        Vector names = new Vector();
        Vector values = new Vector();
        names.add("AUTO_MODULE_VERIFY");
        names.add("NO_VERIFY_HOT_SWAP");
        values.add(new Integer(0));
        values.add(new Integer(1));
        // The two label keys and the two values are passed as parallel lists in the same order.
        self.autoVerifyField.buildButtons("apps/uilabels/AdcModuleView", names, values);
        self.autoVerifyField.setValue(new Integer(self.module.getAutoVerifyOption()));
        self.autoVerifyField.setValue(VerifyOption.DEFAULT);

        row = new FormRowPanel();
        row.setOpaque(false);
        row.addRow(self.autoVerifyField.getNameLabel(), self.autoVerifyField.getPanel());
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.gridx = 0;
        constraints.gridy++;
        constraints.gridwidth = 2;
        self.add(row, constraints);

        constraints.gridy++;
        constraints.insets.top = 10;
        constraints.insets.left = 0;
        self.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "INPUT_OPT")), constraints);

        // add input table
        constraints.gridy++;
        constraints.insets.top = 5;
        self.inputTable = createTable(self.inputCount, self.inputFunctions, false);
        JScrollPane scrollPane = new JScrollPane(self.inputTable);
        scrollPane.setOpaque(false);
        // Height fits the header plus every row at about 19.6 pixels each. With the default eight
        // input rows that is 9 * 19.6 = 176.4, cast to 176. The width of 0 is widened by the
        // horizontal fill.
        scrollPane.setPreferredSize(new Dimension(0, (int) ((self.inputTable.getRowCount() + 1) * 19.6)));
        scrollPane.setBorder(BorderFactory.createLineBorder(ColorPalette.lightTeal));
        self.add(scrollPane, constraints);

        //
        // output options
        //
        constraints.gridy++;
        constraints.insets.top = 5;
        self.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "OUTPUT_OPT")), constraints);


        constraints.gridy++;
        constraints.insets.top = 3;
        self.outputTable = createTable(self.outputCount, self.outputFunctions, false);
        scrollPane = new JScrollPane(self.outputTable);
        scrollPane.setOpaque(false);
        // Fixed height, unlike the input table's, which is computed from its row count.
        scrollPane.setPreferredSize(new Dimension(0, 97));
        scrollPane.setBorder(BorderFactory.createLineBorder(ColorPalette.lightTeal));
        self.add(scrollPane, constraints);

        //
        // feedbacks
        //
        constraints.gridy++;
        constraints.insets.top = 15;
        JLabel label = new JLabel("<html><u><font size=3>Status Feedback</font></u></html>");
        self.add(label, constraints);
        constraints.insets.top = 3;

        constraints.gridy++;
        JPanel feedPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        self.errorField = new ValueBrowserField();
        // Restricts the error operand to NUMBER_OUT tags of the project dictionary.
        self.errorField.setTypedValue(ProjectState.getTagDictionary(), new TagDataTypeMap(TagDataType.NUMBER_OUT));
        self.errorField.setName(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MODULE_ERROR_CODE"));

        feedPanel.add(new JLabel(errorField.valueField.getTitle()));
        feedPanel.add(errorField);
        self.add(feedPanel, constraints);

        // wedge
        constraints.gridy++;
        constraints.gridx = 0;
        // The glue takes all spare vertical space, which keeps the sections above packed at the
        // top.
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        self.add(Box.createGlue(), constraints);
    }

    protected void init() {

    }

    /**
     * Asks the module for each row's function number, using 0 for inputs and 1 for outputs plus
     * the row index, and turns that number's function name into localized text.
     */
    private void loadFunctionNames() {
        AdcHighSpeedIoModule m = module;
        int func = 0;
        inputFunctions = new Vector();

        for (int i = 0; i < inputCount; i++) {
            func = m.getModuleFunction(0, i);
            // A function of 0 falls back to a default by position: input row i gets i + 1, so
            // index 2 gets 3.
            if (func == 0)
                func = i + 1;

            String text = ResourceUtil.getText("apps/uilabels/AdcModuleView",
                    AdcHsFunctionDefine.GetFunctionName(func));

            inputFunctions.add(text);
        }

        outputFunctions = new Vector();
        for (int j = 0; j < outputCount; j++) {
            func = m.getModuleFunction(1, j);
            // Outputs default to j + 13, so output row 0 gets 13 and row 3 gets 16.
            if (func == 0)
                func = j + 13;

            String text = ResourceUtil.getText("apps/uilabels/AdcModuleView",
                    AdcHsFunctionDefine.GetFunctionName(func));

            outputFunctions.add(text);
        }
    }

    /**
     * Default sizes are 8 input rows and 4 output rows. The method is protected so a subclass can
     * change them before the constructor uses them.
     */
    protected void setCounts() {
        inputCount = 8;
        outputCount = 4;
    }

    /**
     * Creates a non-editable table with one row per function name, where the tag
     * column is edited with a value cell editor.
     *
     * @return The new data table.
     */
    private DataTable createTable(int count, Vector functions, boolean xxx) {
        DataTable usageTable = new DataTable();
        RowTableModel tableModel = new RowTableModel();

        // Drops the fourth column label (index 3) before the labels become the model's column
        // identifiers.
        Vector ids = ArrayUtil.toVector(HsIoRow.getColumnLabels(false));
        ids.remove(3);
        tableModel.setColumnIdentifiers(ids);

        tableModel.setRows(HsIoRow.createRows(count, context, functions));
        usageTable.setModel(tableModel);
        usageTable.setGridColor(ColorPalette.lightTeal);
        usageTable.setEditable(false);
        usageTable.getTableHeader().setResizingAllowed(false);
        usageTable.setRowHeight(18);
        usageTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //
        // cell editor and renderer of the tag column
        //
        final HsModuleTagCellEditor editor =
                new HsModuleTagCellEditor(this);
        // Column 2 is the tag column; its editor and its renderer both receive this panel.
        usageTable.getColumnModel().getColumn(2).setCellEditor(editor);
        usageTable.getColumnModel().getColumn(2).setCellRenderer(new TagNameCellRenderer(this));


        ArrayList joinings1 = new ArrayList();
        ArrayList joinings2 = new ArrayList();
        joinings1.add(new Integer(0));
        joinings2.add(new Integer(1));
        joinings2.add(new Integer(2));
        // Passes column 0 as the first group and columns 1 and 2 as the second.
        usageTable.setFrozenColumns(joinings1, joinings2);

        return usageTable;
    }

    /**
     * Returns the input table, then the output table; getColumns walks them in this order.
     */
    @Override
    public final List getItems() {
        return Arrays.asList(new DataTable[]{inputTable, outputTable});
    }

    /**
     * Maps each input row's ivRow, parsed as an integer, to that row text plus the tag name when
     * the row has a value. For example, ivRow "3" with tag X gives key 3 and label "3: X". Output
     * rows are left out, and a null input table gives an empty map.
     */
    public final Map getTagMap() {
        HashMap map = new HashMap();
        if (inputTable != null) {
            RowTableModel tableModel = (RowTableModel) inputTable.getModel();
            Vector rows = tableModel.getRows();
            for (int i = 0; i < rows.size(); i++) {
                HsIoRow row1 = (HsIoRow) rows.elementAt(i);
                String label = row1.ivRow;
                DataOperandNode field = row1.cell;
                AdcDataOperand value = (AdcDataOperand) field.getValue();
                if (value != null) {
                    label += ": " + value.getTagName();
                }
                // The key comes from ivRow rather than label, so the appended tag name never
                // reaches Integer.valueOf. ivRow must hold a decimal integer or this line throws
                // NumberFormatException, and a repeated ivRow overwrites the earlier entry.
                map.put(Integer.valueOf(row1.ivRow), label);
            }
        }
        return map;
    }

    /**
     * Lists every row's cell, input rows first and output rows next, with the error field last.
     */
    @Override
    public final List getColumns() {
        List columns = new ArrayList();
        // iterate over i/o items
        for (Iterator i = getItems().iterator(); i.hasNext();) {
            DataTable itemTable = (DataTable) i.next();
            RowTableModel tableModel = (RowTableModel) itemTable.getModel();
            Vector rows = tableModel.getRows();
            for (int k = 0; k < rows.size(); k++) {
                HsIoRow row = (HsIoRow) rows.elementAt(k);
                columns.add(row.cell);
            }
        }

        columns.add(errorField);

        return columns;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        // Events from any other source are ignored.
        if (source == autoVerifyField) {
            autoVerifyField.setValue(autoVerifyField.selectedValue);
        }
    }

    /**
     * Returns the map untouched when nothing changed. Otherwise it adds the name and the
     * auto-verify option only if each was modified, and always adds a newly written ModOption.
     */
    @Override
    public final HashMap remap(HashMap map, int plcVersion) {
        HsModulePanel self = this;
        // Any one of these counts as a change, including a modified row in either table or an
        // error field for which isEnabled3 is true.
        boolean modified = self.nameField.isModified() ||
                self.autoVerifyField.isModified() ||
                self.errorField.isEnabled3() ||
                hasAnyValue(self.inputTable) ||
                hasAnyValue(self.outputTable);
        if (!modified) {
            return map;
        }

        if (self.nameField.isModified()) {
            String name = ((String) self.nameField.getValue());
            map.put("ModuleName", name);
        }

        if (self.autoVerifyField.isModified()) {
            map.put("AutoVerifyOption", self.autoVerifyField.getSelectedValue());
        }

        // Added even when only a table row or the error field changed, so table edits reach the
        // map through the option object.
        map.put("ModOption", createModOption());
        return map;
    }

    /**
     * Casts the module to AdcModule_P3_HSI, so a module of another type fails with
     * ClassCastException. It writes the rows' tag names into the items of the module's option and
     * sets the error operand only when errorField.isEnabled3() is true.
     */
    protected AdcHsModuleOption createModOption() {
        AdcModule_P3_HSI m2 = (AdcModule_P3_HSI) module;
        AdcHsInputModuleOption modOption = m2.getModOption();
        applyTagNames(inputTable, modOption.getBitLevelInputOptions(), null);
        applyTagNames(outputTable, modOption.getBitLevelOutputOptions(), null);
        if (errorField.isEnabled3()) {
            modOption.setModuleError((AdcDataOperand) errorField.getValue());
        }

        return modOption;
    }

    /**
     * Pairs row i with options.get(i), so options needs at least as many items as the table has
     * rows. A row with a null operand, a null tag name or an empty tag name sets the item's
     * reference name to the empty string.
     */
    protected static void applyTagNames(DataTable inputTable, ArrayList options, ArrayList grayedOptions) {
        RowTableModel tableModel = (RowTableModel) inputTable.getModel();
        Vector rows = tableModel.getRows();
        for (int i1 = 0; i1 < rows.size(); i1++) {
            HsIoRow row = (HsIoRow) rows.elementAt(i1);
            DataOperandNode field = row.cell;
            AdcDataOperand data = (AdcDataOperand) field.getValue();
            AdcHsIoItem item = (AdcHsIoItem) options.get(i1);
            if ((data != null) && (data.getTagNameData() != null) && (data.getTagNameData().length() > 0)) {
                item.setRefName(data.getTagNameData());
            } else {
                item.setRefName("");// remove name
            }
        }
    }

    /**
     * Ignores param and loads the module's name, its auto-verify option and, when present, its I/O
     * options into the widgets.
     */
    @Override
    public void select(int param) {
        AdcModule_P3_HSI m = (AdcModule_P3_HSI) module;
        String name = m.getModuleName();
        nameField.setValue(name);
        autoVerifyField.setValue(new Integer(m.getAutoVerifyOption()));

        AdcHsInputModuleOption option = m.getModOption();
        if (option != null) {
            applyOptions(option);
        }
    }

    @Override
    public final void reset() {
    }

    /**
     * Rebuilds a table only when the module has at least one item of that kind; otherwise the rows
     * made by createTable stay.
     */
    protected void applyOptions(AdcHsModuleOption option) {
        ArrayList options;
        Vector rows;
        Vector availableFunctions;
        options = option.getBitLevelInputOptions();
        if ((options != null) && (options.size() > 0)) {
            // create rows from the configured items
            rows = HsIoRow.createRowsFromItems(options, context, inputFunctions);

            // create row for each un-used function
            availableFunctions = new Vector(inputFunctions.subList(options.size(), inputFunctions.size()));
            // The remaining functions follow the configured ones, with a start value of 1 +
            // options.size(). With 8 input functions and 3 items, 3 rows come from the items and 5
            // from the functions at indices 3 to 7, starting at 4. More items than function names
            // would make subList throw.
            rows.addAll(HsIoRow.createRows(availableFunctions.size(), context, availableFunctions, 1 + options.size()));
            ((RowTableModel) inputTable.getModel()).setRows(rows);
        }

        options = option.getBitLevelOutputOptions();
        if ((options != null) && (options.size() > 0)) {
            // create rows from the configured items
            rows = HsIoRow.createRowsFromItems(options, context, outputFunctions);

            availableFunctions = new Vector(outputFunctions.subList(options.size(), outputFunctions.size()));
            rows.addAll(HsIoRow.createRows(availableFunctions.size(), context, availableFunctions, 1 + options.size()));
            ((RowTableModel) outputTable.getModel()).setRows(rows);
        }
        // Runs whether or not either table was rebuilt.
        errorField.setDefaultValue(option.getModuleError());
    }

    @Override
    public final int count() {
        return -1;
    }

    /**
     * Looks up a high-speed module by name in the PLC returned by PlcManager. It is protected so a
     * subclass can change the lookup.
     */
    protected AdcHighSpeedIoModule findHsiModule(String name) {
        return PlcManager.getPlc().getHsiModule(name);
    }

    /**
     * Checks the name only when it was modified. A null, empty or all-blank name fails first, and
     * only a non-blank name is then looked up, so at most one error dialog shows. An unchanged
     * name returns true.
     */
    @Override
    public final boolean validateInput() {
        boolean valid = true;
        HsModulePanel form = HsModulePanel.this;
        if (form.nameField.isModified()) {
            String name = (String) form.nameField.getValue();
            boolean empty = (name == null) || (name.toString().trim().length() == 0);
            if (empty) {
                String message = ResourceUtil.getText("apps/uilabels/AdcModuleView",
                        "HSIO_MODULE_NAME_UNSET");
                MessageDialog.showMessage(HsModulePanel.this, message,
                        ResourceUtil.getText("apps/uilabels/AdcModuleView", "ERROR"));
                valid = false;
            }

            if (valid) {
                // name must be unique
                AdcHighSpeedIoModule hsi = findHsiModule(name);
                // Any existing module with this name makes the input invalid.
                if (hsi != null) {
                    String message = ResourceUtil.getText("apps/uilabels/AdcModuleView",
                            "HSIO_MODULE_NAME_EXIST");
                    MessageDialog.showMessage(HsModulePanel.this, message,
                            ResourceUtil.getText("apps/uilabels/AdcModuleView", "ERROR"));
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Returns true at the first modified row; an empty table returns false.
     */
    private static boolean hasAnyValue(DataTable table) {
        boolean mod = false;

        RowTableModel tableModel = (RowTableModel) table.getModel();
        Vector rows = tableModel.getRows();
        for (int i = 0; i < rows.size(); i++) {
            HsIoRow row = (HsIoRow) rows.elementAt(i);
            if (row.isModified()) {
                mod = true;
                break;
            }
        }

        return mod;
    }

}
