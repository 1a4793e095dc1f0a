/*
 * Builds the configuration dialog for a P3-8AD4DA-2 module on top of AnalogIoPanel. The dialog has
 * an eight-row, five-column input table, a four-row output table, an eighteen-row status table,
 * two verification radios and an output-range combo box. The constructor creates and wires the
 * widgets and lays them out with swing-layout GroupLayout. It then registers the tables with base
 * helpers and loads the module's channel, input-range, resolution, stop-mode and output-range
 * settings into the controls. On save, applyOptions does the reverse, writing each enabled
 * control's values under option keys that pair with the getters the constructor read. The
 * output-range box is also handed to the base through createRenderers.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_8AD4DA_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.AnalogIoPanel;
import unnamed.ChannelApplyListener;
import unnamed.P8AD4DA2ViewMonitorListener;
import unnamed.EditableTable;
import unnamed.FiveColumnTableModel;
import unnamed.HelpManager;
import unnamed.P8AD4DA2ViewHelpListener;
import unnamed.ModuleViewListenerD;
import unnamed.ModuleViewNoOpListener;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.P8AD4DA2OutputTableModel;
import unnamed.P8AD4DA2StatusTableModel;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.ViewCloseListenerA;

public class AdcModule_P3_8AD4DA_2_View extends AnalogIoPanel {

    /**
     * Same object as the module passed to the base constructor, held as the concrete type for its
     * P3-8AD4DA-2 getters; getModule and showModuleInfo use it.
     */
    private AdcModule_P3_8AD4DA_2 module;

    /**
     * Holds both verification radios; the same instance is returned by createOptionGroup and
     * passed to initAutoVerifyOptions.
     */
    private ValuedButtonGroup radioGroup;
    private JRadioButton autoVerifyRadio;
    private JButton cancelButton;
    private JButton helpButton;
    /**
     * Columns: 0 point number, 1 tag name, 2 channel select, 3 input range, 4 resolution;
     * applyOptions reads columns 2 to 4 by these indices.
     */
    private EditableTable inputTable;
    private JScrollPane inputScrollPane;
    private JLabel imageLabel;
    private JLabel titleLabel;
    /**
     * Caption placed to the left of outputRange, below the output table.
     */
    private JLabel rangeLabel;
    private JPanel contentPanel;
    private JScrollPane statusScrollPane;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyRadio;
    private JButton okButton;
    private JScrollPane outputScrollPane;
    /**
     * Columns: 0 point number, 1 tag name, 2 stop-mode value, which pairs with the StopModeValue
     * option.
     */
    private EditableTable outputTable;
    /**
     * Created empty. Its items and initial value are set near the end of the constructor from
     * module.getOutputRange, and applyOptions writes its value back as OutputRange.
     */
    private ValueComboBox outputRange;
    private EditableTable statusTable;


    public AdcModule_P3_8AD4DA_2_View(Window parent, AdcModule module) {
        super(parent, module);
        setTitle("P3-8AD4DA-2");
        // A module of any other AdcModule subtype makes this cast throw ClassCastException, after
        // the base constructor has already run with it.
        this.module = (AdcModule_P3_8AD4DA_2)module;
        radioGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        imageLabel = new JLabel();
        contentPanel = new JPanel();
        titleLabel = new JLabel();
        autoVerifyRadio = new JRadioButton();
        noVerifyRadio = new JRadioButton();
        inputScrollPane = new JScrollPane();
        inputTable = new EditableTable();
        statusScrollPane = new JScrollPane();
        statusTable = new EditableTable();
        outputScrollPane = new JScrollPane();
        outputTable = new EditableTable();
        outputRange = new ValueComboBox();
        rangeLabel = new JLabel();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // OK, Cancel and Help each get a separate listener object that holds this view.
        okButton.addActionListener(new ChannelApplyListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ViewCloseListenerA(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new P8AD4DA2ViewHelpListener(this));

        // The image must be on the classpath at this path; if it is missing, getResource returns
        // null and the ImageIcon constructor throws.
        imageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_8AD4DA_2.png")));

        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        // The HTML markup splits the title over two lines.
        titleLabel.setText("<html>8 Channel 16 Bit Voltage In &<br>4 Channel 16 Bit Voltage Out</html>");

        radioGroup.add(autoVerifyRadio);
        autoVerifyRadio.setText("Automatic Module Verification");
        // An empty border and zero margin let the radios line up flush with the title in the
        // shared leading column.
        autoVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

        radioGroup.add(noVerifyRadio);
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

        // One row per input channel, 1 to 8, with the other cells null here; later in the
        // constructor, module values are passed in for columns 2, 3 and 4.
        inputTable.setModel(new FiveColumnTableModel(this,
                new Object[][]{
                        {"1", null, null, null, null},
                        {"2", null, null, null, null},
                        {"3", null, null, null, null},
                        {"4", null, null, null, null},
                        {"5", null, null, null, null},
                        {"6", null, null, null, null},
                        {"7", null, null, null, null},
                        {"8", null, null, null, null}
                },
                new String[]{"Point", "<html>Input<br>User Tagname</html>", "<html>Input<br>Ch. Select</html>", "<html>Input<br>Range</html>", "<html>Input<br>Resolution</html>"}));
        inputScrollPane.setViewportView(inputTable);

        // Eighteen rows: two module-wide bits, then under-range for channels 1 to 8, then
        // over-range for channels 1 to 8; column 1 takes the tag name.
        statusTable.setModel(new P8AD4DA2StatusTableModel(this,
                new Object[][]{
                        {"Module Failed", null},
                        {"Missing 24V", null},
                        {"Under Range Error (ch1)", null},
                        {"Under Range Error (ch2)", null},
                        {"Under Range Error (ch3)", null},
                        {"Under Range Error (ch4)", null},
                        {"Under Range Error (ch5)", null},
                        {"Under Range Error (ch6)", null},
                        {"Under Range Error (ch7)", null},
                        {"Under Range Error (ch8)", null},
                        {"Over Range Error (ch1)", null},
                        {"Over Range Error (ch2)", null},
                        {"Over Range Error (ch3)", null},
                        {"Over Range Error (ch4)", null},
                        {"Over Range Error (ch5)", null},
                        {"Over Range Error (ch6)", null},
                        {"Over Range Error (ch7)", null},
                        {"Over Range Error (ch8)", null}
                },
                new String[]{"Status Bit Item", "User Tagname"}));
        statusScrollPane.setViewportView(statusTable);

        // One row per output channel, 1 to 4.
        outputTable.setModel(new P8AD4DA2OutputTableModel(this,
                new Object[][]{
                        {"1", null, null},
                        {"2", null, null},
                        {"3", null, null},
                        {"4", null, null},
                },
                new String[]{"Point", "<html>Output<br>User Tagname</html>", "<html>Stop Mode<br>Value</html>"}));
        outputScrollPane.setViewportView(outputTable);

        // The combo box gets its own listener object holding this view, added before its items are
        // set further down.
        outputRange.addActionListener(new ModuleViewNoOpListener(this));

        rangeLabel.setText("Output Range Selection");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, the status pane has a fixed width of 297. The input pane (357) sits beside
        // a column that holds the output pane (303) with the range label and the 66-pixel combo
        // box below it. The trailing container gap absorbs extra width.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE)
                                        .add(contentPanelLayout.createSequentialGroup()
                                                .add(inputScrollPane, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(outputScrollPane, GroupLayout.PREFERRED_SIZE, 303, GroupLayout.PREFERRED_SIZE)
                                                        .add(contentPanelLayout.createSequentialGroup()
                                                                .add(rangeLabel)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(outputRange, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                )
                                        )
                                        .add(autoVerifyRadio)
                                        .add(noVerifyRadio)
                                        .add(titleLabel))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the order is title, two radios and a stretchable gap. Next, the output pane
        // (129 high), with the range row baseline-aligned beneath it, sits beside the input pane
        // (217) stacked over the status pane (181). A fixed 187-pixel gap closes the column.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(titleLabel)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(autoVerifyRadio)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(noVerifyRadio)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add( contentPanelLayout.createSequentialGroup()
                                                .add(outputScrollPane, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add( contentPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(rangeLabel)
                                                        .add(outputRange, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .add( contentPanelLayout.createSequentialGroup()
                                                .add(inputScrollPane, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                        )
                                )
                                .add(187, 187, 187)));

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P8AD4DA2ViewMonitorListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ModuleViewListenerD(this));

        GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentPaneLayout);
        // The outer layout puts Monitor and Module Info at the left of the bottom row, then a gap
        // of at least 321 pixels that grows with the window, then OK, Cancel and Help. Above that
        // row, the card image sits beside the content panel, which takes the remaining width.
        contentPaneLayout.setHorizontalGroup(
                contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPaneLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(GroupLayout.TRAILING, contentPaneLayout.createSequentialGroup()
                                                .add(monitorButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(moduleInfoButton)
                                                .addPreferredGap(LayoutStyle.RELATED, 321, Short.MAX_VALUE)
                                                .add(okButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(helpButton))
                                        .add(contentPaneLayout.createSequentialGroup()
                                                .add(imageLabel)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // Gives OK, Cancel and Help one common width, that of the widest of the three.
        contentPaneLayout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        // The content panel is fixed at 505 pixels high next to the image; the stretchable gap
        // pushes the button row to the bottom, and baseline alignment keeps the button texts
        // level.
        contentPaneLayout.setVerticalGroup(
                contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(contentPaneLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(contentPaneLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(imageLabel)
                                        .add(contentPanel, GroupLayout.PREFERRED_SIZE, 505, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(contentPaneLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(cancelButton)
                                        .add(monitorButton)
                                        .add(moduleInfoButton)
                                        .add(okButton)
                                        .add(helpButton))
                                .addContainerGap())
        );
        configureDefaultButton(okButton);

        bindEscapeToClose(cancelButton);

        // Receives the group after both radios have been added to it, together with the narrowed
        // module.
        initAutoVerifyOptions(radioGroup, autoVerifyRadio, noVerifyRadio, this.module);
        // The same text-field instance is given for both column 0 and column 1 of the input table.
        NamedTextField aupoBox2 = new NamedTextField();
        // Labels and values pair up by position and do not follow list order: "0-5 V" carries 2
        // and "0-10 V" carries 1. This box is the editor for input column 3.
        ValueComboBox Range = new ValueComboBox(
                Arrays.asList("0-5 V", "0-10 V"),
                Arrays.asList(2, 1));
        // Uses the same label and value lists as the input-range editor above, so a given number
        // names the same range in both places. The module's current output range is then passed in
        // as the default.
        outputRange.setItems(null, Arrays.asList("0-5 V", "0-10 V"), Arrays.asList(2, 1));
        outputRange.setDefaultValue(this.module.getOutputRange());
        // Labels and values pair up by position: Coarse 0, Medium 1, Fine 2; this box is the
        // editor for input column 4.
        ValueComboBox Resolution = new ValueComboBox(
                Arrays.asList("Coarse", "Medium", "Fine"),
                Arrays.asList(0, 1, 2));

        // One control and one width fraction per column; the five fractions sum to 1.00 (0.15 +
        // 0.30 + 0.20 + 0.17 + 0.18).
        addInputRow(this.inputTable, new ValueControl[]{
                        aupoBox2,
                        aupoBox2,
                        new BoolCheckBox(0),
                        Range,
                        Resolution,
                }, 0.15f, 0.30f, 0.2f, 0.17f, 0.18f
        );

        // The same text-field instance is given for both column 0 and column 1 of the output
        // table.
        NamedTextField flaggedInput = new NamedTextField();

        addOutputRow(this.outputTable,
                new ValueControl[]{
                        flaggedInput,
                        flaggedInput,
                        new NumberField()
                }, 0.18f, 0.38f, 0.26f
        );
        // A header height of 40 leaves room for the two-line HTML column titles.
        this.outputTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
        setupTable(this.statusTable, 0.5f, 0.5f);

        initControls(monitorButton, moduleInfoButton);
        // Each getter here pairs with an option key written in applyOptions. Input column 2 pairs
        // with ChannelOption, column 3 with InPowerOption, column 4 with ResolutionOption, and
        // output column 2 with StopModeValue.
        setBooleanColumnFromBytes(inputTable, 2, this.module.getChannelOption(), 0);
        setBooleanColumn(inputTable, 3, this.module.getInPowerOption());
        setBooleanColumn(inputTable, 4, this.module.getResolutionOption());
        installSelectAllHeader(inputTable, 2);
        setBooleanColumn(outputTable, 2, this.module.getStopModeValue());
        // Packing comes last so the window is sized from the preferred sizes of the finished
        // layout and filled tables.
        pack();
        // Uses the constructor parameter, which is the same object as the narrowed field.
        HelpManager.setToolTipForObject(helpButton, module);
    }

    @Override
    public final AdcModule getModule() {
        // Returns the narrowed field, seen by callers as the base AdcModule type.
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        // Returns the same group on every call, the one holding both verification radios.
        return this.radioGroup;
    }

    @Override
    protected final ValueControl[] createRenderers() {
        // Returns only the output-range box; applyOptions reads that box through the field rather
        // than through its renderers argument.
        return new ValueControl[]{this.outputRange};
    }

    @Override
    protected final EditableTable[] getDisplayTables() {
        // Builds a new array on each call. Its order (input, output, status) matches tables[0] and
        // tables[1] in applyOptions whenever that array is what gets passed there.
        return new EditableTable[]{this.inputTable, this.outputTable, this.statusTable};
    }

    @Override
	protected final void applyOptions(AdcModule module, ValuedButtonGroup radios, EditableTable[] tables, ValueControl... renderers) {
        // Base options are applied first, and the module-specific keys below are added after them.
        super.applyOptions(module, radios, tables, renderers);
        // Input options are stored only when isEnabled3 is true for table 0; otherwise none of the
        // three input keys is written.
        if (tables[0].isEnabled3()) {
            putOption(module, "ChannelOption", buildColumnArray(tables[0], 2, Byte.class, 0, 1));
            // Column 3, headed Input Range, is stored under InPowerOption, the same key whose
            // getter filled that column in the constructor.
            putOption(module, "InPowerOption", buildColumnArray(tables[0], 3, Byte.class));
            // Resolution moves to column 4 here, one place further right than on the -1 view,
            // because of the extra range column.
            putOption(module, "ResolutionOption", buildColumnArray(tables[0], 4, Byte.class));
        }
        if (tables[1].isEnabled3()) {
            // Stop-mode values come from output column 2 as Integer values, matching the
            // NumberField editor in that column.
            putOption(module, "StopModeValue", buildColumnArray(tables[1], 2, Integer.class));
        }
        // The combo box is checked on its own, so the output range can be stored or skipped
        // independently of both tables.
        if(outputRange.isEnabled3()) {
        	// With the lists given in the constructor, choosing "0-5 V" stores 2 and choosing
        	// "0-10 V" stores 1.
        	putOption(module, "OutputRange", this.outputRange.getValue());
        }
    }


    /**
     * Saves the settings and closes the given view (OK).
     *
     * @param e The ActionEvent that caused this method to be triggered.
     */
    public static void closeDialog(final AdcModule_P3_8AD4DA_2_View _instance, final ActionEvent e) {
        // Acts on the view passed in rather than on shared static state, so each open dialog saves
        // its own module.
        _instance.saveChanges();
    }

    /**
     * Open the monitor tool for the appropriate type of module.
     *
     * @param e The ActionEvent that caused this method to be triggered.
     * @see AnalogIoPanel#monitorTags()
     */
    public static void runMonitor(final AdcModule_P3_8AD4DA_2_View _instance, final ActionEvent e) {
        // Takes the view explicitly so a listener object holding only the view can reach the
        // instance action.
        _instance.monitorTags();
    }

    /**
     * Method triggered when the "Help" button is pressed.
     *
     * @param e The ActionEvent that caused this method to be triggered.
     * @see AnalogIoPanel#showHelpTopic()
     */
    public static void showHelp(final AdcModule_P3_8AD4DA_2_View _instance, final ActionEvent e) {
        // Takes the view explicitly so a listener object holding only the view can reach the
        // instance action.
        _instance.showHelpTopic();
    }

    /**
     * Opens the module editor of the given view for its module.
     *
     * @param evt The action event.
     */
    public static void showModuleInfo(final AdcModule_P3_8AD4DA_2_View _instance, final ActionEvent evt) {
        // Passes the view's narrowed module; this static method can read the private field because
        // it belongs to the same class.
        _instance.openModuleEditor(_instance.module);
    }

}
