/*
 * Builds the options dialog for an eight-point relay output module. The constructor creates the
 * widgets, lays them out with GroupLayout, and sets up an eight-row table of point numbers and
 * user tag names. Unlike the thermocouple dialog, it has no scale, burnout or range settings, so
 * its overrides only hand over the verification radio group and the single channel table. The
 * public methods at the end each forward to one inherited action (monitor, module info, help,
 * save), so code holding the dialog can trigger them.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TRS_1;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import unnamed.Module08TRS1ChannelTableModel;
import unnamed.ViewActionListenerE;
import unnamed.ViewActionListenerF;
import unnamed.ViewGActionListener;
import unnamed.ViewDisposeListener;
import unnamed.ViewHActionListener;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;

/**
 * This class displays the options dialog for P3-08TRS-1 Relay modules.
 */
public class AdcModule_P3_08TRS_1_View extends ModuleVerifyDialog
{
    /**
     * Same object as baseView, cast to the relay model; getModule returns it and showModuleInfo
     * passes it to openModuleEditor.
     */
    private AdcModule_P3_08TRS_1 module;
    /**
     * Holds the two verification radio buttons so that only one can be selected; createOptionGroup
     * returns it.
     */
    private ValuedButtonGroup buttonGroup;
    private JRadioButton automaticVerification;
    private JButton cancelButton;
    private JButton helpButton;
    private JScrollPane channelScroll;
    /**
     * Eight rows of point number and user tag name; it is the only table that getDisplayTables
     * reports.
     */
    private EditableTable channelTable;
    private JLabel imageLabel;
    private JLabel titleLabel;
    private JPanel settingsPanel;
    private JButton moduleInfoButton;
    private JButton monitorButton;
    private JRadioButton hotSwapRadio;
    private JButton okButton;

    /** Create a new options dialog for a P3-08TRS-1 module. */
    public AdcModule_P3_08TRS_1_View(Window parent, AdcModule baseView)
    {
        // The base constructor runs before any field here is assigned, so every widget is created
        // afterwards in this constructor.
        super(parent, baseView);
        setTitle("P3-08TRS-1");

        // Throws ClassCastException if the model passed in is not a P3-08TRS-1; the field and this
        // local refer to the same object.
        final AdcModule_P3_08TRS_1 view = (AdcModule_P3_08TRS_1)baseView;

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
        monitorButton = new JButton();
        moduleInfoButton = new JButton();

        okButton.setText("OK");
        // Each listener is handed this dialog; the public methods at the end give it public entry
        // points for the OK, help, monitor and module info actions.
        okButton.addActionListener(new ViewHActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ViewDisposeListener(this));

        helpButton.setText("Help");
        helpButton.addActionListener(new ViewGActionListener(this));

        // getResource returns null when the image is not on the classpath at this path, so the
        // image file must ship with the application.
        imageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08TRS_1.png")));

        settingsPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        titleLabel.setText("8 Channel Relay Output");

        buttonGroup.add(automaticVerification);
        automaticVerification.setText("Automatic Module Verification");
        automaticVerification.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        automaticVerification.setMargin(new Insets(0, 0, 0, 0));

        buttonGroup.add(hotSwapRadio);
        hotSwapRadio.setText("No Verification and Enable Hot Swap");
        hotSwapRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hotSwapRadio.setMargin(new Insets(0, 0, 0, 0));

        // Column 0 holds the fixed point numbers 1 to 8; column 1 starts as null and holds the
        // user tag names.
        channelTable.setModel(new Module08TRS1ChannelTableModel(this,
            new Object [][] {
                { "1", null },
                { "2", null },
                { "3", null },
                { "4", null },
                { "5", null },
                { "6", null },
                { "7", null },
                { "8", null }
            },
            new String [] {
                "Point", "User Tagname"
            }
        ));

        channelScroll.setViewportView(channelTable);

        //----- Layout for "Setup Panel"
        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        // The channel table is pinned at 213 pixels wide; the trailing container gap of at least
        // 174 pixels takes up any extra width.
        settingsPanelLayout.setHorizontalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(channelScroll, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                    .add(titleLabel)
                    .add(automaticVerification)
                    .add(hotSwapRadio))
                .addContainerGap(174, Short.MAX_VALUE))
        );
        // The channel table is pinned at 194 pixels high, and a flexible gap above it pushes it
        // down below the radio buttons.
        settingsPanelLayout.setVerticalGroup(
            settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(settingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(titleLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(automaticVerification)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(hotSwapRadio)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(channelScroll, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE)
                .add(397, 397, 397))
        );

        monitorButton.setText("Monitor");
        monitorButton.addActionListener(new ViewActionListenerE(this));

        moduleInfoButton.setText("Module Info");
        moduleInfoButton.addActionListener(new ViewActionListenerF(this));

        //----- Create the dialog layout
        GroupLayout mainLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(mainLayout);
        // The image and the settings panel share one row above the button row, and only the
        // settings panel stretches horizontally.
        mainLayout.setHorizontalGroup(
            mainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(mainLayout.createSequentialGroup()
                .addContainerGap()
                .add(mainLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, mainLayout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 32, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton))
                    .add(mainLayout.createSequentialGroup()
                        .add(imageLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Gives OK, Cancel and Help the same width, that of the widest of the three.
        mainLayout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
        mainLayout.setVerticalGroup(
            mainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(mainLayout.createSequentialGroup()
                .addContainerGap()
                .add(mainLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(imageLabel)
                    .add(settingsPanel, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(mainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
        );

        // Registers the OK button with the inherited helper before pack, so the button is in place
        // before the dialog is sized.
        configureDefaultButton(okButton);
        bindEscapeToClose(cancelButton);

        //----- Verification Options
        initAutoVerifyOptions(buttonGroup, automaticVerification, hotSwapRadio, baseView);

        //----- Prepare the table
        addFullWidthRow(channelTable);
        // Receives the Monitor and Module Info buttons, whose listeners were attached above.
        initControls(monitorButton, moduleInfoButton);

        // Sizes the dialog from the preferred sizes set in both layouts, so it runs after the
        // table and controls are set up.
        pack();

        // Attaches a tooltip to the Help button, based on the model passed into the constructor.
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

    /** return a button group with the verification options. */
    @Override
    protected final ValuedButtonGroup createOptionGroup()
    {
        // The same group that holds the two radio buttons built in the constructor.
        return buttonGroup;
    }

    /** return tables with the channel tag names. */
    @Override
    protected final EditableTable[] getDisplayTables()
    {
        // A single table, unlike the thermocouple dialog's two; this dialog has no status-bit
        // table.
        return new EditableTable[] { channelTable };
    }

    public void showMonitor()
    {
        // Each of these public methods forwards to one inherited action and adds no logic of its
        // own.
        monitorTags();
    }

    public void showModuleInfo()
    {
        // Passes the relay model held in the module field.
        openModuleEditor(module);
    }

    public void showHelp()
    {
        // Forwards to the inherited help display, the same action the thermocouple dialog's onHelp
        // uses.
        showHelpTopic();
    }

    public void acceptSettings()
    {
        // Forwards to the inherited saveChanges, the same action the thermocouple dialog's onOk
        // uses.
        saveChanges();
    }

}
