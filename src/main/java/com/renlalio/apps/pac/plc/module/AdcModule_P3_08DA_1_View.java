/*
 * Builds the configuration dialog for the module titled P3-08DA-1. The dialog holds a card
 * picture, a verification choice, an eight-row channel table with a numeric Stop Mode Value column
 * and a two-row status table, laid out with GroupLayout. The constructor creates and wires every
 * component, loads column 2 from getStopModeValue and packs the window. On save, applyOptions
 * writes that column back as Integer values under StopModeValue. The four static handle methods
 * take a view argument and call one inherited action on it.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08DA_1;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.BooleanColumnTable;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.P08DA1ViewActionListener;
import unnamed.P08DA1ViewMonitorActionListener;
import unnamed.P08DA1ViewSaveActionListener;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.DaViewDisposeListener;
import unnamed.ViewEditableTableModel;
import unnamed.ViewEventDelegateListener;
import unnamed.ViewTypedTableModel;

public class AdcModule_P3_08DA_1_View extends BooleanColumnTable {
    private AdcModule_P3_08DA_1 plcModule;
    private ValuedButtonGroup verificationGroup;
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JLabel cardImageLabel;
    private JLabel descriptionLabel;
    private JPanel detailPanel;
    private JScrollPane statusScrollPane;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    private JScrollPane channelScrollPane;
    private EditableTable channelTable;
    private EditableTable statusTable;

    public AdcModule_P3_08DA_1_View(Window parentWindow, AdcModule module) {
        super(parentWindow, module);

        setTitle("P3-08DA-1");
        // The cast throws ClassCastException if module is not an AdcModule_P3_08DA_1; by then
        // super(parentWindow, module) has already run.
        plcModule = (AdcModule_P3_08DA_1) module;
        verificationGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardImageLabel = new JLabel();
        detailPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        statusScrollPane = new JScrollPane();
        statusTable = new EditableTable();
        channelScrollPane = new JScrollPane();
        channelTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // Each button listener is given this view; the static handle methods at the end of the
        // class take a view argument and so can be called without one in hand.
        okButton.addActionListener(new P08DA1ViewSaveActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new DaViewDisposeListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new ViewEventDelegateListener(this));

        // No vertical alignment is set, so the label keeps JLabel's default centring of the
        // picture.
        cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08DA_1.png"))); 

        detailPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("8 Channel 16 Bit Current Sourcing Analog Out");

        // Both radio buttons join verificationGroup, which createOptionGroup returns and
        // initAutoVerifyOptions receives; zero borders and margins keep them flush with the
        // description label.
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Only two module-wide rows, which is why the status pane gets a fixed 83-pixel height in
        // the panel layout below.
        statusTable.setModel(new ViewTypedTableModel(
                AdcModule_P3_08DA_1_View.this,
                new Object[][]{new Object[]{"Module Failed", null},
                    new Object[]{"Missing 24V", null}},
                new String[]{"Status Bit Item", "User Tagname"}
                ));

        statusScrollPane.setViewportView(statusTable);

        // Eight channel rows with three columns. Column 2, whose HTML header draws on two lines,
        // is the Stop Mode Value column that setBooleanColumn and applyOptions address by index.
        channelTable.setModel(new ViewEditableTableModel(
                AdcModule_P3_08DA_1_View.this,
                new Object[][]{new Object[]{"1", null, null},
                    new Object[]{"2", null, null},
                    new Object[]{"3", null, null},
                    new Object[]{"4", null, null},
                    new Object[]{"5", null, null},
                    new Object[]{"6", null, null},
                    new Object[]{"7", null, null},
                    new Object[]{"8", null, null}},
                new String[]{"Point", "User Tagname", "<html>Stop Mode<br>Value</html>"}
                ));
        channelScrollPane.setViewportView(channelTable);

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // The five panel components share one leading-aligned column; the trailing gap is at least
        // 120 pixels and takes any extra width.
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(channelScrollPane, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE)
                .add(autoVerifyButton)
                .add(noVerifyButton)
                .add(descriptionLabel)
                .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(120, Short.MAX_VALUE))
                );
        // Top to bottom: description, both radio buttons, the 202-pixel channel pane and the
        // 83-pixel status pane, with a stretchable gap last so added height collects at the
        // bottom.
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(noVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(channelScrollPane, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P08DA1ViewMonitorActionListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new P08DA1ViewActionListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // A gap of at least 33 between Module Info and OK keeps OK, Cancel and Help at the right
        // edge. The picture keeps its natural width beside a detail panel that may stretch.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(monitorButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(moduleInfoButton)
                .addPreferredGap(LayoutStyle.RELATED, 33, Short.MAX_VALUE)
                .add(okButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(cancelButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(helpButton))
                .add(layout.createSequentialGroup()
                .add(cardImageLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
                );

        // OK, Cancel and Help share one width, that of the widest of the three.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // Picture and panel share the top row at preferred height; the stretchable gap above the
        // baseline-aligned button row pushes the buttons down when the window grows.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(cardImageLabel)
                .add(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(cancelButton)
                .add(monitorButton)
                .add(moduleInfoButton)
                .add(okButton)
                .add(helpButton))
                .addContainerGap())
                );

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, plcModule);

        final NamedTextField namedTextField = new NamedTextField();
        namedTextField.setMaxLength(32);
        // One control and one width fraction per column, in order: the same 32-character
        // NamedTextField for Point and User Tagname, and a NumberField for Stop Mode Value; 0.2,
        // 0.5 and 0.3 sum to 1.
        addRow(channelTable, new ValueControl[]{namedTextField, namedTextField, new NumberField()}, new float[]{0.200F, 0.500F, 0.300F});

        // A 40-pixel header height leaves room for the two-line HTML title of column 2.
        channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
        setupTable(statusTable, 0.400f, 0.600f);
        initControls(monitorButton, moduleInfoButton);

        // Column 2 is loaded from getStopModeValue; applyOptions writes the same column back under
        // StopModeValue, so the index and the key must stay paired.
        setBooleanColumn(channelTable, 2, plcModule.getStopModeValue());

        // pack runs after layouts and data are in place, so the window's preferred size reflects
        // them.
        pack();

        HelpManager.setToolTipForObject(helpButton, module);
    }

    /**
     * Returns the field narrowed to AdcModule_P3_08DA_1, the same object the constructor received.
     */
    @Override
    public final AdcModule getModule() {
        return plcModule;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        return verificationGroup;
    }

    /**
     * A new array on each call with the channel table first, since applyOptions reads tables[0] as
     * the channel table.
     */
    @Override
    protected final EditableTable[] getDisplayTables() {
        return new EditableTable[]{channelTable, statusTable};
    }

    /**
     * After the inherited handling, and only when the first table's isEnabled3 returns true,
     * column 2 is built as Integer values with an empty int array and stored under StopModeValue.
     */
    @Override
    protected final void applyOptions(AdcModule module, ValuedButtonGroup optionGroup, EditableTable[] tables, ValueControl... valueControls) {
        super.applyOptions(module, optionGroup, tables, valueControls);
        EditableTable table = tables[0];
        if (table.isEnabled3()) {
            putOption(module, "StopModeValue", buildColumnArray(table, 2, Integer.class, new int[0]));
        }
    }

    public static void handleHelp(AdcModule_P3_08DA_1_View view, ActionEvent evt) {
        view.showHelpTopic();
    }

    public static void handleMonitor(AdcModule_P3_08DA_1_View view, ActionEvent evt) {
        view.monitorTags();
    }

    public static void handleSave(AdcModule_P3_08DA_1_View view, ActionEvent evt) {
        view.saveChanges();
    }

    /**
     * handleModuleInfo can read view.plcModule directly because a private field is visible
     * anywhere inside its own class.
     */
    public static void handleModuleInfo(AdcModule_P3_08DA_1_View view, ActionEvent evt) {
        view.openModuleEditor(view.plcModule);
    }

}
