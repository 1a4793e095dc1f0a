/*
 * Builds and runs the options dialog for an eight-channel thermocouple input module. The
 * constructor creates the widgets, lays them out with GroupLayout, and loads the channel table,
 * the status table and the scale and burnout combo boxes from the module model. The overridden
 * methods give the inherited dialog code this dialog's radio group, combos and tables, rename
 * edited error tags, and write the edited settings back to the module. The range column of the
 * channel table decides whether the scale and burnout combos are enabled, and applyOptions writes
 * those two settings only while they are enabled. Static methods at the end take the dialog as an
 * argument and forward to its private or inherited methods.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08THM;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.BooleanColumnTable;
import unnamed.ThermocoupleCellEditor;
import unnamed.THMViewFirstListener;
import unnamed.THMViewSecondListener;
import unnamed.THMViewThirdListener;
import unnamed.THMViewRefreshListener;
import unnamed.THMColumnTableModel;
import unnamed.THMViewFourthListener;
import unnamed.ModuleViewListener;
import unnamed.THMEditableTableModel;
import unnamed.HelpManager;
import unnamed.TagUtils;
import unnamed.NamedTextField;
import unnamed.ObservableValue;
import unnamed.ThmCellRenderer;
import unnamed.ValueComboBox;
import unnamed.ValuedButtonGroup;
import unnamed.EditableTable;
import unnamed.BoolCheckBox;
import unnamed.ValueControl;

/**
 * This class displays the options dialog for P3-08THM Thermocouple modules.
 */
public class AdcModule_P3_08THM_View extends BooleanColumnTable
{
    /**
     * Same object as the constructor's baseView, cast to the thermocouple model; getModule returns
     * it and the TagUtils lookups read it.
     */
    private AdcModule_P3_08THM module;
    /**
     * Holds the two verification radio buttons so that only one can be selected; createOptionGroup
     * returns it.
     */
    private ValuedButtonGroup buttonGroup;
    private JRadioButton automaticVerification;
    /**
     * Offers the values 0 (disabled) and 3 (high side); updateEnabledState disables it when every
     * channel uses a voltage range.
     */
    private ValueComboBox burnoutOption;
    private JButton cancelButton;
    private JButton helpButton;
    /**
     * Eight rows and seven columns: point, user tag, channel select checkbox (2), range code (3),
     * and the burnout, under-range and over-range error tag names (4 to 6); code below addresses
     * these columns by index.
     */
    private EditableTable channelTable;
    private JScrollPane channelScroll;
    private JLabel imageLabel;
    private JLabel titleLabel;
    private JLabel scaleLabel;
    private JLabel burnoutLabel;
    private JPanel settingsPanel;
    private JScrollPane statusScroll;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton hotSwapRadio;
    private JButton okButton;
    /**
     * Two rows, module failed and module not ready, each with its tag name in column 1.
     */
    private EditableTable statusTable;
    /**
     * Offers the values 0 (Degrees C) and 4 (Degrees F); it is enabled and disabled together with
     * burnoutOption.
     */
    private ValueComboBox scaleOption;

    /** Create a new options dialog for a P3-08THM module. */
    public AdcModule_P3_08THM_View(Window parent, AdcModule baseView)
    {
        // The base constructor runs before any field here is assigned, so every widget is created
        // afterwards in this constructor.
        super(parent, baseView);
        setTitle("P3-08THM");

        // Throws ClassCastException if the model passed in is not a P3-08THM; the field and this
        // local refer to the same object.
        final AdcModule_P3_08THM view = (AdcModule_P3_08THM)baseView;

        module = view;
        buttonGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        imageLabel = new JLabel();
        settingsPanel = new JPanel();
        titleLabel = new JLabel();
        automaticVerification = new JRadioButton();
        hotSwapRadio = new JRadioButton();
        channelScroll = new JScrollPane();
        channelTable = new EditableTable();
        statusScroll = new JScrollPane();
        statusTable = new EditableTable();
        scaleOption = new ValueComboBox();
        burnoutOption = new ValueComboBox();
        scaleLabel = new JLabel();
        burnoutLabel = new JLabel();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // Each listener is handed this dialog; the static onOk, onCancel and onHelp methods below
        // take the dialog the same way.
        okButton.addActionListener(new THMViewSecondListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new THMViewFirstListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new THMViewThirdListener(this));

        // getResource returns null when the image is not on the classpath at this path, so the
        // image file must ship with the application.
        imageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08THM.png")));
        imageLabel.setVerticalAlignment(SwingConstants.TOP);

        settingsPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        titleLabel.setText("8 Channel 16 Bit Thermocouple Input");

        buttonGroup.add(automaticVerification);
        automaticVerification.setText("Automatic Module Verification");
        automaticVerification.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        automaticVerification.setMargin(new Insets(0, 0, 0, 0));

        buttonGroup.add(hotSwapRadio);
        hotSwapRadio.setText("No Verification and Enable Hot Swap");
        hotSwapRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hotSwapRadio.setMargin(new Insets(0, 0, 0, 0));

        // Column 0 holds the fixed point numbers 1 to 8; the null cells in columns 1 to 6 are
        // filled later by addRow, setBooleanColumnFromBytes, setBooleanColumn and fillColumn.
        channelTable.setModel(new THMEditableTableModel(this,
            new Object [][] {
                { "1", null, null, null,  null, null, null },
                { "2", null, null, null,  null, null, null },
                { "3", null, null, null,  null, null, null },
                { "4", null, null, null,  null, null, null },
                { "5", null, null, null,  null, null, null },
                { "6", null, null, null,  null, null, null },
                { "7", null, null, null,  null, null, null },
                { "8", null, null, null,  null, null, null }
            },
            new String [] {
                "Point", "User Tagname", "Ch. Select", "Range", "Burnout Error", "<html>Under Range<br>Error</html>", "<html>Over Range<br>Error</html>"
            }
        ));

        channelScroll.setViewportView(channelTable);

        // Column 1 is filled by the overridden setupTable below with the failed and not-ready
        // status tags.
        statusTable.setModel(new THMColumnTableModel(this,
            new Object [][] {
                { "Module Failed", null },
                { "Module Not Ready", null }
            },
            new String [] {
                "Status Bit Item", "User Tagname"
            }
        ));

        statusScroll.setViewportView(statusTable);

        scaleLabel.setText("Temperature Scale");

        burnoutLabel.setText("Burnout Detection");

        //----- Layout for "Setup Panel"
        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        // The channel table starts 670 pixels wide and can grow with the panel, while the status
        // table is fixed at 297 pixels and the scale and burnout combos at 90 and 176.
        settingsPanelLayout.setHorizontalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(channelScroll, GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE)
                    .add(automaticVerification)
                    .add(hotSwapRadio)
                    .add(titleLabel)
                    .add(settingsPanelLayout.createSequentialGroup()
                        .add(settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(scaleLabel)
                            .add(burnoutLabel))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(burnoutOption, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                            .add(scaleOption, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .add(statusScroll, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        settingsPanelLayout.setVerticalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(titleLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(automaticVerification)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(hotSwapRadio)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(settingsPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(scaleOption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(scaleLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(settingsPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(burnoutOption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(burnoutLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(channelScroll, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusScroll, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new THMViewFourthListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ModuleViewListener(this));

        //----- Create the dialog layout
        GroupLayout mainLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(mainLayout);
        mainLayout.setHorizontalGroup(
            mainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, mainLayout.createSequentialGroup()
                .addContainerGap()
                .add(mainLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(mainLayout.createSequentialGroup()
                        .add(imageLabel, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                        .add(547, 547, 547))
                    .add(GroupLayout.LEADING, mainLayout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 413, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton)))
                .addContainerGap())
        );

        // Gives OK, Cancel and Help the same width, that of the widest of the three.
        mainLayout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        mainLayout.setVerticalGroup(
            mainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, mainLayout.createSequentialGroup()
                .addContainerGap()
                .add(mainLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, imageLabel, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(mainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
        );

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        //----- Verification & Hot Swap Options
        initAutoVerifyOptions(buttonGroup, automaticVerification, hotSwapRadio, module);

        //----- Temperature Scale setup
        scaleOption.setItems(null, Arrays.asList("Degrees C",   "Degrees F"),
                                   Arrays.asList(0,             4));
        // Labels and values are parallel lists, so Degrees C stores 0 and Degrees F stores 4; the
        // module's current scale value picks the shown entry.
        scaleOption.setDefaultValue(view.getTempScale());

        //----- Burnout Detection setup
        burnoutOption.setItems(null, Arrays.asList("Disable Burnout Detection", "High Side Burnout Detection"),
                                     Arrays.asList(0,                           3));
        // The burnout combo's only values are 0 and 3, so the stored value is adjusted before it
        // selects an entry.
        int burnout = view.getBurnout();
        // Copies bit 0 into bit 1 so that the stored value lines up with a combo entry: a stored 1
        // gives 1 | (1 << 1) = 3, the High Side entry; 0 stays 0 and 3 stays 3.
        burnout |= ((burnout & 1) << 1);
        burnoutOption.setDefaultValue(burnout);

        //----- Prepare the table
        final NamedTextField tagEditor = new NamedTextField();
        // Tag names typed into any of the text-field columns of the channel table are limited to
        // 32 characters.
        tagEditor.setMaxLength(32);

        // Fifteen range labels with their codes: thermocouple types J to C use 0x0 to 0x8 and the
        // voltage ranges use 0x9 to 0xE. The list is not in code order (+/-156 mV is 0xD, 0-156 mV
        // is 0xC), so each label is tied to the code at the same list position, not to its index.
        final ValueComboBox rangeEditor = new ValueComboBox(Arrays.asList("Type J",    "Type K",    "Type E",    "Type R",    "Type S",    "Type T",    "Type B",    "Type N",    "Type C",    "0-39 mV",   "+/-39 mV",  "+/-78 mV",  "+/-156 mV", "0-156 mV",  "0-1.25 V"),
                                                           Arrays.asList((Integer)0x0000, (Integer)0x0001, (Integer)0x0002, (Integer)0x0003, (Integer)0x0004, (Integer)0x0005, (Integer)0x0006, (Integer)0x0007, (Integer)0x0008, (Integer)0x0009, (Integer)0x000A, (Integer)0x000B, (Integer)0x000D, (Integer)0x000C, (Integer)0x000E));
        // The listener is handed this dialog; refreshEnabledState below is the public route to
        // updateEnabledState, whose result depends only on the range codes in column 3.
        rangeEditor.addActionListener(new THMViewRefreshListener(this));

        // One control per column, in column order: the single tagEditor serves columns 0, 1 and 4
        // to 6, column 2 gets a checkbox and column 3 the range combo. The float array gives a
        // width share for each of the seven columns.
        addRow(channelTable, new ValueControl[] {
                                tagEditor,
                                tagEditor,
                                new BoolCheckBox(0),
                                rangeEditor,     // Index = 3
                                tagEditor,       // Index = 4
                                tagEditor,       // Index = 5
                                tagEditor        // Index = 6
                               },
                  new float[] { 0.140f, 0.400f, 0.250f, 0.260f, 0.400f, 0.400f, 0.400f });

        // Dispatches to this class's override, which loads the status tag names and reorders the
        // inherited tags list.
        setupTable(statusTable, 0.5f, 0.5f);

        initControls(monitorButton, moduleInfoButton);

        // Loads the channel-select flags from the module's ChannelOption bytes into column 2,
        // starting at offset 0; applyOptions writes this column back under the same key.
        setBooleanColumnFromBytes(channelTable, 2, view.getChannelOption(), 0);
        installSelectAllHeader(channelTable, 2);

        // Column 3 receives the module's input range codes; updateEnabledState casts these cells
        // to Integer, so this step must run before it.
        setBooleanColumn(channelTable, 3, view.getInputRanges());
        // Columns 4 to 6 get the current error tag names; commitTagNames later looks up tags by
        // each cell's default value and renames them to the cell's current value.
        fillColumn(channelTable, 4, TagUtils.getBurnoutErrorNames(project, module));
        fillColumn(channelTable, 5, TagUtils.getUnderRangeErrorNames(project, module));
        fillColumn(channelTable, 6, TagUtils.getOverRangeErrorNames(project, module));

        // Each error column gets its own editor and renderer, each built around this dialog; all
        // three editors wrap the shared tagEditor.
        channelTable.getColumnModel().getColumn(4).setCellEditor(new ThermocoupleCellEditor(this, tagEditor));
        channelTable.getColumnModel().getColumn(4).setCellRenderer(new ThmCellRenderer(this));

        channelTable.getColumnModel().getColumn(5).setCellEditor(new ThermocoupleCellEditor(this, tagEditor));
        channelTable.getColumnModel().getColumn(5).setCellRenderer(new ThmCellRenderer(this));

        channelTable.getColumnModel().getColumn(6).setCellEditor(new ThermocoupleCellEditor(this, tagEditor));
        channelTable.getColumnModel().getColumn(6).setCellRenderer(new ThmCellRenderer(this));

        // Sets the starting enabled state of the scale and burnout combos from the ranges loaded
        // above.
        updateEnabledState();
        // Sizes the dialog from the preferred sizes set in both layouts, so it has to run after
        // all content is in place.
        pack();

        HelpManager.setToolTipForObject(helpButton, baseView);
    }

    /**
     * Return the model that was configured by this dialog.
     */
    @Override
    public final AdcModule getModule()
    {
        // Returns the model object the constructor received; no copy is made here.
        return module;
    }

    /** Fill the status table with the module failed / not ready tag names. */
    @Override
    @SuppressWarnings("unchecked")
    protected final void setupTable(EditableTable table, float firstWidth, float secondWidth)
    {
        // A separate editor from the constructor's, also limited to 32 characters.
        NamedTextField tagEditor = new NamedTextField();
        tagEditor.setMaxLength(32);

        // Row order matters: index 0 is the failed tag and index 1 the not-ready tag, matching the
        // rows of the status table.
        Vector values = new Vector();
        values.add(TagUtils.getFailedStatusTag(project, module));
        values.add(TagUtils.getNotReadyStatusTag(project, module));

        setupTableColumns(table, new ValueControl[] { tagEditor, tagEditor }, values, new float[] { firstWidth, secondWidth });
        // The status tag list leads with the same two tags, so validation and commit pair each
        // status row with its own tag.
        tags.removeAll(values);
        // Removing the tags first keeps each one listed only once; inserting at index 0 keeps the
        // failed tag ahead of the not-ready tag.
        tags.addAll(0, values);
    }

    /** return a button group with the verification options. */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        // The same group that holds the two radio buttons built in the constructor.
        return buttonGroup;
    }

    /** return the various option renderers. */
    @Override
    protected final ValueControl[] createRenderers()
    {
        // Scale first, then burnout; applyOptions reads these two controls through its fields.
        return new ValueControl[] { scaleOption, burnoutOption };
    }

    /** return the channel and status bit tables. */
    @Override
    protected final EditableTable[] getDisplayTables()
    {
        // The channel table must stay at index 0, because commitTagNames and applyOptions both
        // read tables[0] as the channel table.
        return new EditableTable[] { channelTable, statusTable };
    }

    /** Apply the changed error tag names of the channel table to their tags. */
    @Override
    @SuppressWarnings("unchecked")
    protected final void commitTagNames(EditableTable[] tables)
    {
        // Base handling runs first; the loop below only adds the renaming of the three error-tag
        // columns.
        super.commitTagNames(tables);

        Vector[] taglists = getTagLists();

        EditableTable table = tables[0];
        // The error tags are searched in the second of the tag lists returned by getTagLists.
        Vector tags = taglists[1];

        DefaultTableModel model = (DefaultTableModel)table.getModel();
        Vector rows = model.getDataVector();
        int size = rows.size();

        for (int row = 0; row < size; ++row)
        {
            // Each error cell holds an ObservableValue whose default value serves as the existing
            // tag name to look up and whose value is the new name; a cell that fails isEnabled3 is
            // skipped.
            ObservableValue obj = (ObservableValue)((Vector)rows.get(row)).get(4);
            if (obj.isEnabled3())
                setTagName(findTag(tags, (String)obj.getDefaultValue()), (String)obj.getValue());

            obj = (ObservableValue)((Vector)rows.get(row)).get(5);
            if (obj.isEnabled3())
                setTagName(findTag(tags, (String)obj.getDefaultValue()), (String)obj.getValue());

            obj = (ObservableValue)((Vector)rows.get(row)).get(6);
            if (obj.isEnabled3())
                setTagName(findTag(tags, (String)obj.getDefaultValue()), (String)obj.getValue());
        }
    }

    /**
     * Find the tag in the <code>tags</code> list that has
     * a display tag name of <code>name</code>.  Return null
     * if the name is not found in the list.
     */
    private static AdcTag findTag(Vector tags, String name)
    {
        // Linear scan that returns the first tag whose display name equals name; an empty list
        // returns null without testing name.
        AdcTag match = null;

        int size = tags.size();
        for (int ii = 0; ii < size; ++ii)
        {
            // Checked only when assertions are enabled; without them, a null name throws
            // NullPointerException at the equals call.
            assert name != null;
            if (name.equals(((AdcTag)tags.get(ii)).getDisplayTagName()))
                { match = (AdcTag)tags.get(ii); break; }
        }

        return match;
    }

    /**
     * Disable the thermocouple scale and burnout options if all
     * channels were configured as "voltage" mode.
     */
    private void updateEnabledState()
    {
        // Starts as false so the combos end up disabled unless some row holds a thermocouple code;
        // a table with no rows also leaves them disabled.
        boolean enabled = false;

        int size = channelTable.getRowCount();
        // Example: seven rows at 0x0009 and one at Type K (0x0001) enable both combos, while all
        // eight at voltage codes disable them; the first thermocouple row ends the scan.
        for (int ii = 0; ii < size; ++ii)
            if (!isVoltageRange(((Integer)channelTable.getValueAt(ii, 3)).intValue()))
                { enabled = true; break; }

        scaleOption.setEnabled(enabled);
        burnoutOption.setEnabled(enabled);
    }

    /** Return true if range is a voltage range. */
    private boolean isVoltageRange(int range)
    {
        // True for exactly the six codes 0x9 to 0xE, which are the mV and V entries of the range
        // combo; the thermocouple codes 0x0 to 0x8 return false.
        return (range == 0x0009 ||
                range == 0x000A ||
                range == 0x000B ||
                range == 0x000D ||
                range == 0x000C ||
                range == 0x000E);
    }

    /**
     * Save the results of this dialog.
     */
    @Override
    protected final void applyOptions(AdcModule module, ValuedButtonGroup protect, EditableTable[] tables, ValueControl... renderers)
    {
        // The module parameter shadows the field, so every write goes to the object passed in.
        super.applyOptions(module, protect, tables, renderers);

        // Channel settings are written only when the channel table passes isEnabled3.
        if (tables[0].isEnabled3())
        {
            // The column 2 checkboxes become Byte entries under ChannelOption, which the
            // constructor reads back through setBooleanColumnFromBytes; the column 3 range codes
            // become Byte entries under InputRanges.
            putOption(module, "ChannelOption", buildColumnArray(tables[0], 2, Byte.class, 0, 1));
            putOption(module, "InputRanges", buildColumnArray(tables[0], 3, Byte.class));
        }

        // When every channel uses a voltage range, both combos are disabled, so this method leaves
        // TempScale and Burnout unchanged.
        if (scaleOption.isEnabled3())
            putOption(module, "TempScale", scaleOption.getValue());

        // Burnout is written as the combo value, 0 or 3, so a stored 1 read in the constructor is
        // written back as 3.
        if (burnoutOption.isEnabled3())
            putOption(module, "Burnout", burnoutOption.getValue());
    }

    /**
     * These static methods take the dialog explicitly and forward to its private or inherited
     * methods, so classes that hold only a dialog reference can reach them.
     */
    public static void refreshEnabledState(AdcModule_P3_08THM_View dialog)
    {
        dialog.updateEnabledState();
    }

    /**
     * Exposes the private range test, with the same result for each code as isVoltageRange.
     */
    public static boolean checkVoltageRange(AdcModule_P3_08THM_View dialog, int range)
    {
        return dialog.isVoltageRange(range);
    }

    public static void onOk(AdcModule_P3_08THM_View dialog, ActionEvent event)
    {
        // Forwards to the inherited saveChanges; the event is not used.
        dialog.saveChanges();
    }

    public static void onCancel(AdcModule_P3_08THM_View dialog, ActionEvent event)
    {
        // Closes the dialog without calling saveChanges.
        dialog.dispose();
    }

    public static void onHelp(AdcModule_P3_08THM_View dialog, ActionEvent event)
    {
        dialog.showHelpTopic();
    }

    public static void onMonitor(AdcModule_P3_08THM_View dialog, ActionEvent event)
    {
        dialog.monitorTags();
    }

    public static void onModuleInfo(AdcModule_P3_08THM_View dialog, ActionEvent event)
    {
        // Reads the private module field, which only code inside this class can reach.
        dialog.openModuleEditor(dialog.module);
    }
}
