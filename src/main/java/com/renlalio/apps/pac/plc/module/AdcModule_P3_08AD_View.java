/*
 * Builds the configuration dialog for the module titled P3-08AD. The dialog holds a card picture,
 * a verification choice, an eight-row channel table and an eighteen-row status-bit table, laid out
 * with GroupLayout. The constructor creates and wires every component, loads the channel table
 * from the module's ChannelOption and PowerOption values, then packs the window. getModule,
 * createOptionGroup and getDisplayTables hand those same objects to the inherited
 * BooleanColumnTable code. On save, applyOptions reads the channel table back, so each option key
 * round-trips through one column.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08AD;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.Ad08ColumnTableModel;
import unnamed.Ad08CloseListener;
import unnamed.P08ADViewHelpListener;
import unnamed.P08ADViewMonitorListener;
import unnamed.Ad08TableModel;
import unnamed.Ad08ViewActionListener;
import unnamed.BoolCheckBox;
import unnamed.BooleanColumnTable;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleAdActionListener;
import unnamed.NamedTextField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_08AD_View extends BooleanColumnTable {
    private AdcModule_P3_08AD plcModule;
    private ValuedButtonGroup verificationGroup;
    private JRadioButton autoVerifyButton;
    private JButton cancelButton;
    private JButton helpButton;
    private EditableTable channelTable;
    private JScrollPane channelScrollPane;
    private JLabel cardImageLabel;
    private JLabel descriptionLabel;
    private JPanel detailPanel;
    private JScrollPane statusScrollPane;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyButton;
    private JButton okButton;
    private EditableTable statusTable;

    /**
     * module must be an AdcModule_P3_08AD at run time, or the cast after setTitle throws
     * ClassCastException, after super(parentWindow, module) has already run.
     */
    public AdcModule_P3_08AD_View(Window parentWindow, AdcModule module) {
        super(parentWindow, module);

        setTitle("P3-08AD");
        // plcModule is the field getModule returns and showModuleInfo hands to the module editor.
        plcModule = (AdcModule_P3_08AD) module;
        // Every component is created before any is configured, so the listeners, models and
        // layouts below never see a null field.
        verificationGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        cardImageLabel = new JLabel();
        detailPanel = new JPanel();
        descriptionLabel = new JLabel();
        autoVerifyButton = new JRadioButton();
        noVerifyButton = new JRadioButton();
        channelScrollPane = new JScrollPane();
        channelTable = new EditableTable();
        statusScrollPane = new JScrollPane();
        statusTable = new EditableTable();
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // Each button listener is given this view; saveSettings, showModuleInfo, showMonitor and
        // showHelp at the end of the class are public wrappers around the inherited actions.
        okButton.addActionListener(new ModuleAdActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new Ad08CloseListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new P08ADViewHelpListener(this));

        // The leading slash makes getResource resolve the image from the classpath root, not from
        // this class's package; top alignment pins the picture to the top of its 485-pixel column.
        cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08AD.png"))); 
        cardImageLabel.setVerticalAlignment(SwingConstants.TOP);

        detailPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        descriptionLabel.setText("8 Channel 16 Bit Voltage & Current Sinking Input");

        // Both radio buttons join verificationGroup, which createOptionGroup returns and
        // initAutoVerifyOptions receives; zeroed borders and margins keep them flush with the
        // description label.
        verificationGroup.add(autoVerifyButton);
        autoVerifyButton.setText("Automatic Module Verification");
        autoVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        verificationGroup.add(noVerifyButton);
        noVerifyButton.setText("No Verification and Enable Hot Swap");
        noVerifyButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyButton.setMargin(new Insets(0, 0, 0, 0));

        // Eight rows, one per channel, with Point preset to "1" through "8" and other cells null
        // until the loads near the end of the constructor. Columns are later addressed by index,
        // so 2 is Ch. Select and 3 is Range.
        channelTable.setModel(new Ad08TableModel(
                AdcModule_P3_08AD_View.this,
                new Object[][]{new Object[]{"1", null, null, null},
                    new Object[]{"2", null, null, null},
                    new Object[]{"3", null, null, null},
                    new Object[]{"4", null, null, null},
                    new Object[]{"5", null, null, null},
                    new Object[]{"6", null, null, null},
                    new Object[]{"7", null, null, null},
                    new Object[]{"8", null, null, null}},
                new String[]{"Point", "User Tagname", "Ch. Select", "Range"}
                ));

        channelScrollPane.setViewportView(channelTable);

        // Row order is fixed: rows 0 and 1 are module-wide, rows 2-9 are under-range for channels
        // 1-8 and rows 10-17 over-range, so channel n's over-range bit is row 9 + n (channel 3
        // gives row 12).
        statusTable.setModel(new Ad08ColumnTableModel(
                AdcModule_P3_08AD_View.this,
                new Object[][]{new Object[]{"Module Failed", null},
                    new Object[]{"Missing 24V", null},
                    new Object[]{"Under Range Error (ch1)", null},
                    new Object[]{"Under Range Error (ch2)", null},
                    new Object[]{"Under Range Error (ch3)", null},
                    new Object[]{"Under Range Error (ch4)", null},
                    new Object[]{"Under Range Error (ch5)", null},
                    new Object[]{"Under Range Error (ch6)", null},
                    new Object[]{"Under Range Error (ch7)", null},
                    new Object[]{"Under Range Error (ch8)", null},
                    new Object[]{"Over Range Error (ch1)", null},
                    new Object[]{"Over Range Error (ch2)", null},
                    new Object[]{"Over Range Error (ch3)", null},
                    new Object[]{"Over Range Error (ch4)", null},
                    new Object[]{"Over Range Error (ch5)", null},
                    new Object[]{"Over Range Error (ch6)", null},
                    new Object[]{"Over Range Error (ch7)", null},
                    new Object[]{"Over Range Error (ch8)", null}},
                new String[]{"Status Bit Item", "User Tagname"}
                ));

        statusScrollPane.setViewportView(statusTable);

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // The five panel components share one leading-aligned column, with scroll panes fixed at
        // 357 and 297 wide; the stretchable trailing gap takes any extra width.
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(channelScrollPane, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                .add(autoVerifyButton)
                .add(noVerifyButton)
                .add(descriptionLabel)
                .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // A stretchable gap above the channel table pushes the two tables down. A container gap at
        // the bottom keeps room below the status table inside the panel's fixed 485 height.
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(descriptionLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(autoVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(noVerifyButton)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(channelScrollPane, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new P08ADViewMonitorListener(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new Ad08ViewActionListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The picture and detail panel share one stretchable row ending in a fixed 6-pixel gap.
        // Below them, a gap of at least 18 between Module Info and OK keeps OK, Cancel and Help at
        // the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(cardImageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(6, 6, 6))
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(monitorButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(moduleInfoButton)
                .addPreferredGap(LayoutStyle.RELATED, 18, Short.MAX_VALUE)
                .add(okButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(cancelButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(helpButton)))
                .addContainerGap())
                );

        // Linking gives OK, Cancel and Help one shared width, that of the widest of the three.
        layout.linkSize(new Component[]{cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);

        // The picture (preferred 485, stretchable, then 13 pixels) stands beside the fixed
        // 485-pixel panel; the baseline-aligned button row sits below the taller of the two, and
        // the last gap absorbs extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(cardImageLabel, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
                .add(13, 13, 13))
                .add(layout.createSequentialGroup()
                .add(detailPanel, GroupLayout.PREFERRED_SIZE, 485, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)))
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(cancelButton)
                .add(monitorButton)
                .add(moduleInfoButton)
                .add(okButton)
                .add(helpButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);
        initAutoVerifyOptions(verificationGroup, autoVerifyButton, noVerifyButton, plcModule);

        final NamedTextField namedTextField = new NamedTextField();
        namedTextField.setMaxLength(32);
        // The two lists pair by index: "0-10 V" goes with 1 and "+/-10 V" with 0. The codes are
        // not in label order, so both lists must change together.
        List<String> rangeLabels = Arrays.asList("0-20 ma", "0-5 V", "0-10 V", "+/-5 V", "+/-10 V");
        List<Integer> rangeValues = Arrays.asList(3, 2, 1, 4, 0);
        final ValueComboBox rangeComboBox = new ValueComboBox(rangeLabels, rangeValues);
        // One control and one width fraction per channel-table column, in column order; the same
        // NamedTextField instance, capped at 32 characters, is passed for both Point and User
        // Tagname.
        addRow(channelTable, new ValueControl[]{namedTextField, namedTextField, new BoolCheckBox(0), rangeComboBox}, new float[]{0.150f, 0.280f, 0.200f, 0.180f});

        setupTable(statusTable, 0.500f, 0.500f);
        initControls(monitorButton, moduleInfoButton);

        // Column 2 is loaded from getChannelOption and column 3 from getPowerOption; applyOptions
        // writes the same columns back under ChannelOption and PowerOption, so each column and key
        // must stay paired on both sides.
        setBooleanColumnFromBytes(channelTable, 2, plcModule.getChannelOption(), 0);
        setBooleanColumn(channelTable, 3, plcModule.getPowerOption());

        installSelectAllHeader(channelTable, 2);

        // pack runs last, so the window's preferred size comes from the finished layouts,
        // including the fixed 485-pixel panel.
        pack();

        HelpManager.setToolTipForObject(helpButton, module);
    }

    /**
     * Returns the field narrowed to AdcModule_P3_08AD, the same object the constructor received.
     */
    @Override
    public final AdcModule getModule() {
        return plcModule;
    }

    /**
     * No group is built here; each call returns the one holding the two verification buttons.
     */
    @Override
    protected final ValuedButtonGroup createOptionGroup() {
        return verificationGroup;
    }

    /**
     * A new array on each call with the channel table first; applyOptions treats tables[0] as the
     * channel table, so this order must not change.
     */
    @Override
    protected final EditableTable[] getDisplayTables() {
        return new EditableTable[]{channelTable, statusTable};
    }

    /**
     * The inherited handling runs first. Then, only when the first table's isEnabled3 returns
     * true, column 2 becomes Byte values under ChannelOption (with {0, 1} passed) and column 3
     * becomes Byte values under PowerOption (with an empty array).
     */
    @Override
    protected final void applyOptions(AdcModule module, ValuedButtonGroup optionGroup, EditableTable[] tables, ValueControl... valueControls) {
        super.applyOptions(module, optionGroup, tables, valueControls);

        EditableTable table = tables[0];
        if (table.isEnabled3()) {
            putOption(module, "ChannelOption", buildColumnArray(table, 2, Byte.class, new int[]{0, 1}));
            putOption(module, "PowerOption", buildColumnArray(table, 3, Byte.class, new int[0]));
        }
    }

    public void saveSettings() {
        saveChanges();
    }

    public void showModuleInfo() {
        openModuleEditor(plcModule);
    }

    public void showMonitor() {
        monitorTags();
    }

    public void showHelp() {
        showHelpTopic();
    }

}
