/*
 * Builds the settings window for a six-channel isolated current output card and moves each
 * channel's stop-mode value between the window and the module model. initComponents creates the
 * widgets and the two table models. The constructor then attaches editors, column widths and the
 * saved stop-mode values to the three-column channel table. The static click handlers take the
 * view as an argument and forward to its inherited actions; onModuleInfoClick also passes the
 * view's module. When changes are applied, applyOptions runs the superclass logic and then writes
 * only the stop-mode column back, as the StopModeValue option.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_06DAS_1;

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
import unnamed.P06DAS1StatusTableModel;
import unnamed.ModuleThreeColumnTableModel;
import unnamed.P06DAS1ViewHelpListener;
import unnamed.P06DAS1ViewCancelListener;
import unnamed.P06DAS1ViewOkListener;
import unnamed.P06DAS1ViewModuleInfoListener;
import unnamed.P06DAS1ViewMonitorListener;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_06DAS_1_View extends BooleanColumnTable {

  /**
   * Holds the constructor argument narrowed to this card's model type. It is null until the cast
   * in the constructor runs.
   */
  private AdcModule_P3_06DAS_1 module;

  /**
   * The AdcModule passed in must be an AdcModule_P3_06DAS_1, or the cast below throws
   * ClassCastException.
   */
  public AdcModule_P3_06DAS_1_View(Window parent, AdcModule anAdcModule) {
    super(parent, anAdcModule);
    setTitle("P3-06DAS-1");
    // Every step after this one uses component fields that stay null until initComponents assigns
    // them, so this call has to come first.
    initComponents();
    configureDefaultButton(okButton);
    bindEscapeToClose(cancelButton);
    module = (AdcModule_P3_06DAS_1) anAdcModule;
    // Uses the narrowed module, so it must run after the cast.
    initAutoVerifyOptions(buttonGroup, autoVerifyRadio, noVerifyRadio, module);
    // one text field instance edits both the point and the tag name column
    NamedTextField tagNameField = new NamedTextField();
    tagNameField.setMaxLength(32);
    // Three controls for the three channel columns, in order. The shared text field covers indexes
    // 0 and 1, and a number field edits the stop-mode value at index 2.
    ValueControl[] controls = new ValueControl[] {
    
      tagNameField,

      tagNameField,
      
      new NumberField()
      
    };
    // The width fractions match the three channel columns and add up to 1.0 (0.20 + 0.50 + 0.30).
    addRow(
      channelTable,
      controls,
      new float[] {0.20f, 0.50f, 0.30f}
    );
    // A 40-pixel header leaves room for the two-line HTML title of the stop-mode column.
    channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
    // The status table gets two fractions, 0.40 and 0.60, for its two columns.
    setupTable(statusTable, 0.40f, 0.60f);
    initControls(monitorButton, moduleInfoButton);
    // Index 2 is the Stop Mode Value column in this three-column model. applyOptions reads the
    // same index back.
    setBooleanColumn(channelTable, 2, module.getStopModeValue());
    // Packing comes last, so the window's size reflects the loaded tables and the taller header.
    pack();
    HelpManager.setToolTipForObject(helpButton, anAdcModule);
  }

  // Component Initialization

private void initComponents() {
    buttonGroup = new ValuedButtonGroup();
    okButton = new JButton();
    cancelButton = new JButton();
    helpButton = new JButton();
    cardImageLabel = new JLabel();
    infoPanel = new JPanel();
    descriptionLabel = new JLabel();
    autoVerifyRadio = new JRadioButton();
    noVerifyRadio = new JRadioButton();
    statusScroll = new JScrollPane();
    statusTable = new EditableTable();
    channelScroll = new JScrollPane();
    channelTable = new EditableTable();
    monitorButton = new JButton();
    moduleInfoButton = new JButton();

    //---- okButton ----
    okButton.setText("OK");
    okButton.addActionListener(new P06DAS1ViewOkListener(this));

    //---- cancelButton ----
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new P06DAS1ViewCancelListener(this));

    //---- helpButton ----
    helpButton.setText("Help");
    helpButton.addActionListener(new P06DAS1ViewHelpListener(this));

    //---- cardImageLabel ----
    cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_06DAS_1.png")));

    //======== infoPanel ========
    {
        infoPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        //---- descriptionLabel ----
        descriptionLabel.setText("6 Channel 16 Bit Isolated Current Out");

        //---- autoVerifyRadio ----
        autoVerifyRadio.setText("Automatic Module Verification");
        // Clearing the border and margin stops the radio from adding padding inside the panel's
        // left-aligned column.
        autoVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        // Both radios share this group. The constructor hands it to initAutoVerifyOptions, and
        // createOptionGroup returns it.
        buttonGroup.add(autoVerifyRadio);

        //---- noVerifyRadio ----
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup.add(noVerifyRadio);

        //---- statusTable ----
        statusTable.setModel(new P06DAS1StatusTableModel(
            this,

            new Object[][] {
                {"Module Failed", null},
                {"Missing 24V", null},
            },
            new String[] {
                "Status Bit Item", "User Tagname"
            }
        ));
        // The status model placed in this scroll pane has two fixed rows, Module Failed and
        // Missing 24V, and their tag-name cells start as null.
        statusScroll.setViewportView(statusTable);

        //---- channelTable ----
        channelTable.setModel(new ModuleThreeColumnTableModel(
            this,

            new Object[][] {
                {"1", null, null},
                {"2", null, null},
                {"3", null, null},
                {"4", null, null},
                {"5", null, null},
                {"6", null, null},
            },
            new String[] {
                "Point", "User Tagname", "<html>Stop Mode<br>Value</html>"
            }
        ));
        // The channel model above has six rows, points 1 to 6, with the tag-name and stop-mode
        // cells starting as null.
        channelScroll.setViewportView(channelTable);

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        // The channel table is fixed at 268 pixels and the status table at 237. The trailing gap
        // is at least 93 pixels and takes up any extra width, so neither table stretches sideways.
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup()
                .add(infoPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(infoPanelLayout.createParallelGroup()
                        .add(channelScroll, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE)
                        .add(autoVerifyRadio)
                        .add(noVerifyRadio)
                        .add(descriptionLabel)
                        .add(statusScroll, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(93, Short.MAX_VALUE))
        );
        // The channel table is 174 pixels tall here, 45 more than the 129 used for the four-row
        // card, because this model has six rows. The status table stays at 83.
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup()
                .add(infoPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(descriptionLabel)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(autoVerifyRadio)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(noVerifyRadio)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(channelScroll, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(statusScroll, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    //---- monitorButton ----
    monitorButton.setText("Monitor");
    monitorButton.addActionListener(new P06DAS1ViewMonitorListener(this));

    //---- moduleInfoButton ----
    moduleInfoButton.setText("Module Info");
    moduleInfoButton.addActionListener(new P06DAS1ViewModuleInfoListener(this));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Monitor and Module Info sit on the left and OK, Cancel and Help on the right. The
    // stretchable gap between them takes up any extra width.
    layout.setHorizontalGroup(
        layout.createParallelGroup()
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup()
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(okButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cancelButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(helpButton))
                    .add(layout.createSequentialGroup()
                        .add(cardImageLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
    );
    // Makes OK, Cancel and Help the same width.
    layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
    // The info panel stays at its preferred height, and the gap above the baseline-aligned button
    // row takes up any extra window height.
    layout.setVerticalGroup(
        layout.createParallelGroup()
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup()
                    .add(cardImageLabel)
                    .add(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cancelButton)
                    .add(monitorButton)
                    .add(moduleInfoButton)
                    .add(okButton)
                    .add(helpButton))
                .addContainerGap())
    );
}

/**
 * A static handler, so it acts on the view passed in. It saves through that view's inherited
 * saveChanges.
 */
public static void onOkClick(AdcModule_P3_06DAS_1_View view, ActionEvent event) {

  view.saveChanges();

}

/**
 * Opens help for the given view through its inherited showHelpTopic.
 */
public static void onHelpClick(AdcModule_P3_06DAS_1_View view, ActionEvent event) {

  view.showHelpTopic();

}

/**
 * Starts tag monitoring on the given view through its inherited monitorTags.
 */
public static void onMonitorClick(AdcModule_P3_06DAS_1_View view, ActionEvent event) {

  view.monitorTags();

}

/**
 * Because this static method is in the same class, it can read the private module field of the
 * view it receives and pass it to openModuleEditor.
 */
public static void onModuleInfoClick(AdcModule_P3_06DAS_1_View view, ActionEvent event) {
    
  view.openModuleEditor(view.module);

}
    /**
     * Widget fields that only initComponents assigns.
     */
    private ValuedButtonGroup buttonGroup;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JLabel cardImageLabel;
    private JPanel infoPanel;
    private JLabel descriptionLabel;
    private JRadioButton autoVerifyRadio;
    private JRadioButton noVerifyRadio;
    private JScrollPane statusScroll;
    private EditableTable statusTable;
    private JScrollPane channelScroll;
    private EditableTable channelTable;
    private JButton monitorButton;
    private JButton moduleInfoButton;

  /**
   * Runs the superclass apply first, then writes the stop-mode array. tables must have at least
   * one element, and index 0 is treated as the channel table, the position getDisplayTables gives
   * it.
   */
  @Override
  protected final void applyOptions(
    AdcModule anAdcModule,
    ValuedButtonGroup aButtonGroup,
    EditableTable[] tables,
    ValueControl... extraControls
  ) {
    super.applyOptions(anAdcModule, aButtonGroup, tables, extraControls);
    // This local variable shadows the field of the same name, so the column comes from the table
    // the caller put first.
    EditableTable channelTable = tables[0];
    // The stop-mode values are written only when isEnabled3 returns true. They are collected as
    // Integer from column 2, the index the constructor loaded them into.
    if (channelTable.isEnabled3()) {
      // write out stop mode values
      
      putOption(anAdcModule, "StopModeValue", buildColumnArray(channelTable, 2, Integer.class));

    }
  
  }

  @Override
  protected final EditableTable[] getDisplayTables() {
    // Builds a new array each time, with the channel table first and the status table second.
    return new EditableTable[]{channelTable, statusTable};
  }

  @Override
  protected final ValuedButtonGroup createOptionGroup() {
    // Returns the group that initComponents created and the radios joined, rather than a new one.
    return buttonGroup;
  }

  @Override
  public final AdcModule getModule() {
    // Returns the narrowed module as the base AdcModule type.
    return module;
  }
  
}
