/*
 * Builds the editing dialog for an AdcModule_P3_08DA_2 card. The dialog holds an eight-row channel
 * table with tag name and stop-mode value columns, a two-row status-bit table, and two grouped
 * verification radio buttons, laid out beside the card image above a row of buttons. The
 * constructor must run in a fixed order: it creates the widgets, attaches listeners built around
 * this dialog, and lays out the panels. It then passes the controls to inherited setup calls,
 * loads stop-mode values from the module into column 2, and packs last. The overrides return the
 * module, the option group and both tables, channel table first. applyOptions adds a
 * "StopModeValue" option taken from that column. The static onX methods each forward to one
 * inherited instance method on the dialog they are given.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08DA_2;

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
import unnamed.DaChannelTableModel;
import unnamed.Module08DA2ChannelTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;
import unnamed.P08DA2ViewModuleInfoListener;
import unnamed.ViewActionRouter;
import unnamed.P08DA2ViewCancelListener;
import unnamed.ViewCommandRouter;
import unnamed.P08DA2ViewHelpListener;

public class AdcModule_P3_08DA_2_View extends BooleanColumnTable
{
    /**
     * Same object as the constructor argument, narrowed to the P3-08DA-2 type. It is set once in
     * the constructor and is what getModule returns and onModuleInfo passes on.
     */
    private AdcModule_P3_08DA_2 module;
    /**
     * Holds both verification radio buttons so that selecting one deselects the other. The same
     * instance is returned by createOptionGroup.
     */
    private ValuedButtonGroup optionGroup;
    private JRadioButton autoVerifyRadio;
    private JButton cancelButton;
    private JButton helpButton;
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JPanel cardPanel;
    private JScrollPane statusScroll;
    private JButton infoButton;
    private JButton monitorButton;
    private JRadioButton noVerifyRadio;
    private JButton okButton;
    private JScrollPane channelScroll;
    private EditableTable channelTable;
    private EditableTable statusTable;

    /**
     * module must be an AdcModule_P3_08DA_2. Any other subtype makes the cast below throw
     * ClassCastException, after the super constructor has already run with it.
     */
    public AdcModule_P3_08DA_2_View(Window owner, AdcModule module) 
    {
        super(owner, module);
        setTitle("P3-08DA-2");
        this.module = (AdcModule_P3_08DA_2) module;
        
        optionGroup = new ValuedButtonGroup();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        iconLabel = new JLabel();
        cardPanel = new JPanel();
        titleLabel = new JLabel();
        autoVerifyRadio = new JRadioButton();
        noVerifyRadio = new JRadioButton();
        statusScroll = new JScrollPane();
        statusTable = new EditableTable();
        channelScroll = new JScrollPane();
        channelTable = new EditableTable();
        monitorButton = new JButton();
        infoButton = new JButton();
        okButton.setText("OK");
        okButton.addActionListener(new ViewActionRouter(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new P08DA2ViewCancelListener(this));
        helpButton.setText("Help");
        helpButton.addActionListener(new P08DA2ViewHelpListener(this));
        // The image is loaded from the classpath. If the resource is absent, getResource returns
        // null and the ImageIcon constructor throws, so the dialog cannot be built.
        iconLabel
                .setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08DA_2.png")));
        cardPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        titleLabel.setText("8 Channel 16 Bit Voltage Analog Out");
        optionGroup.add(autoVerifyRadio);
        autoVerifyRadio.setText("Automatic Module Verification");
        // A zero border and margin keep the radio buttons flush with the title label in the shared
        // leading column.
        autoVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        optionGroup.add(noVerifyRadio);
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        // Two fixed rows, one per status bit, each with an empty tag-name cell. There are two
        // columns here, matching the two weights given to setupTable below.
        statusTable.setModel(new DaChannelTableModel(this, new Object[][]
        {
                { "Module Failed", null },
                { "Missing 24V", null }
        }, new String[]
        {
                "Status Bit Item",
                "User Tagname"
        }));
        statusScroll.setViewportView(statusTable);
        // Eight rows for points 1 to 8. The third column, index 2, is the one setBooleanColumn
        // fills and applyOptions reads back, so its position must not change.
        channelTable.setModel(new Module08DA2ChannelTableModel(this, new Object[][]
        {
                { "1", null, null },
                { "2", null, null },
                { "3", null, null },
                { "4", null, null },
                { "5", null, null },
                { "6", null, null },
                { "7", null, null },
                { "8", null, null }
        }, new String[]
        {
                "Point",
                "User Tagname",
                "<html>Stop Mode<br>Value</html>"
        }));

        channelScroll.setViewportView(channelTable);
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        // The scroll panes have fixed preferred widths of 268 and 237 pixels. The trailing
        // container gap starts at 120 and absorbs any extra width.
        cardPanelLayout.setHorizontalGroup(cardPanelLayout
                .createParallelGroup(GroupLayout.LEADING)
                .add(cardPanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(cardPanelLayout
                                .createParallelGroup(GroupLayout.LEADING)
                                .add(channelScroll, GroupLayout.PREFERRED_SIZE, 268,
                                        GroupLayout.PREFERRED_SIZE).add(autoVerifyRadio)
                                .add(noVerifyRadio).add(titleLabel)
                                .add(statusScroll, GroupLayout.PREFERRED_SIZE, 237,
                                        GroupLayout.PREFERRED_SIZE)).addContainerGap(120, Short.MAX_VALUE)));
        // Both tables have fixed heights of 202 and 83, so the card content does not stretch
        // vertically; only the final gap can grow.
        cardPanelLayout.setVerticalGroup(cardPanelLayout
                .createParallelGroup(GroupLayout.LEADING)
                .add(cardPanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(titleLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(autoVerifyRadio)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(noVerifyRadio)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(channelScroll, GroupLayout.PREFERRED_SIZE, 202,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(statusScroll, GroupLayout.PREFERRED_SIZE, 83,
                                GroupLayout.PREFERRED_SIZE).addContainerGap(
                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ViewCommandRouter(this));
        infoButton.setText("Module Info");
        infoButton
                .addActionListener(new P08DA2ViewModuleInfoListener(this));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button row is aligned TRAILING. The gap after Module Info has a preferred width of
        // 33 and no maximum, so extra width pushes OK, Cancel and Help to the right while Monitor
        // and Module Info stay left.
        layout
                .setHorizontalGroup(layout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(layout
                                        .createParallelGroup(GroupLayout.LEADING)
                                        .add(
                                                GroupLayout.TRAILING,
                                                layout.createSequentialGroup().add(monitorButton)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(infoButton).addPreferredGap(LayoutStyle.RELATED,
                                                                33, Short.MAX_VALUE).add(okButton)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(cancelButton).addPreferredGap(LayoutStyle.RELATED)
                                                        .add(helpButton))
                                        .add(
                                                layout.createSequentialGroup()
                                                        .add(iconLabel).addPreferredGap(LayoutStyle.RELATED)
                                                        .add(cardPanel, GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap()));
        // Gives OK, Cancel and Help one common width, that of the widest of the three.
        layout.linkSize(new Component[]
        {
                cancelButton, helpButton, okButton
        }, GroupLayout.HORIZONTAL);
        // The card panel keeps its preferred height, and a stretchable gap sits above the button
        // row, so extra window height opens space between them. BASELINE lines up the button
        // texts.
        layout.setVerticalGroup(layout
                .createParallelGroup(GroupLayout.LEADING)
                .add(layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING).add(
                                iconLabel).add(cardPanel, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
                                LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
                                layout.createParallelGroup(GroupLayout.BASELINE).add(cancelButton).add(
                                        monitorButton).add(infoButton).add(okButton).add(helpButton)).addContainerGap()));
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        // Uses the narrowed field; it refers to the same object as the constructor argument.
        initAutoVerifyOptions(optionGroup, autoVerifyRadio, noVerifyRadio, this.module);
        // One NamedTextField limited to 32 characters is listed for both the Point and User
        // Tagname columns. The NumberField is for the stop-mode column.
        NamedTextField buffer = new NamedTextField();
        buffer.setMaxLength(32);
        ValueControl[] editors = new ValueControl[] { buffer, buffer, new NumberField() };

        // Three weights, one per column, summing to 1.0: 0.2 for Point, 0.5 for User Tagname and
        // 0.3 for the stop-mode value.
        addRow(channelTable, editors, new float[] { 0.2F, 0.5F, 0.3F });
        // A 40-pixel header gives the two-line HTML title of the third column room to show both
        // lines.
        channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
        // The status table weights, 0.4 and 0.6, also sum to 1.0 across its two columns.
        setupTable(statusTable, 0.4F, 0.6F);
        initControls(monitorButton, infoButton);
        // Fills column 2 from the module's stop-mode values. This runs after addRow has set up the
        // channel table's editors.
        setBooleanColumn(channelTable, 2, this.module.getStopModeValue());
        // Comes after every component, table and header size is set, so the packed size takes them
        // all into account.
        pack();
        HelpManager.setToolTipForObject(helpButton, module);
    }

    @Override
    public final AdcModule getModule()
    {
        return module;
    }

    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        return (optionGroup);
    }

    @Override
    protected final EditableTable[] getDisplayTables()
    {
        // A new array is built on each call. applyOptions treats tables[0] as the channel table,
        // which holds when it receives this ordering.
        return new EditableTable[] { channelTable, statusTable };
    }

    @Override
    protected final void applyOptions(AdcModule module, ValuedButtonGroup choice, EditableTable[] tables,
            ValueControl... extras)
    {
        // The inherited handling runs first, and the stop-mode column is added only after it.
        super.applyOptions(module, choice, tables, extras);
        // When isEnabled3 is false for the first table, no StopModeValue option is put. Otherwise
        // column 2 is collected as Integer values under that key.
        if (tables[0].isEnabled3())
            putOption(module, "StopModeValue", buildColumnArray(tables[0], 2, Integer.class));
    }


    /**
     * Takes the dialog explicitly and forwards to its inherited save method; the event is not
     * used.
     */
    public static void onOk(AdcModule_P3_08DA_2_View master,
			ActionEvent e) {
		master.saveChanges();
	}

	/**
	 * Forwards to the inherited help method on the given dialog; the event is ignored.
	 */
	public static void onHelp(AdcModule_P3_08DA_2_View master,
			ActionEvent e) {
		master.showHelpTopic();
	}

	/**
	 * Forwards to the inherited monitoring method; the event is ignored.
	 */
	public static void onMonitor(AdcModule_P3_08DA_2_View master,
			ActionEvent e) {
		master.monitorTags();
	}

	public static void onModuleInfo(AdcModule_P3_08DA_2_View master,
			ActionEvent e) {
		// Passes the narrowed module field of the given dialog.
		master.openModuleEditor(master.module);
	}


}
