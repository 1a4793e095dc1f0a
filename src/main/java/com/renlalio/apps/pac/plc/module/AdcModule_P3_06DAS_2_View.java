/*
 * Builds the settings window for a six-channel isolated voltage output card. It loads each
 * channel's stop-mode value from the module into a three-column channel table and writes it back
 * on apply. The constructor calls initComponents first, because every widget field it then
 * configures is created there. The static click handlers receive the view explicitly and forward
 * to its inherited save, help, monitor and module-editor actions. applyOptions defers to the
 * superclass and then, if isEnabled3 returns true, stores column 2 as the StopModeValue option.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_06DAS_2;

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
import unnamed.DasEditableTableModel;
import unnamed.DasTypedTableModel;
import unnamed.DasViewCloseListener;
import unnamed.DasViewActionRouterB;
import unnamed.DasViewActionRouterD;
import unnamed.DasViewActionRouterC;
import unnamed.DasViewActionRouterA;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_06DAS_2_View extends BooleanColumnTable {

  /**
   * The constructor argument, cast to this card's model type. It stays null until that cast runs.
   */
  private AdcModule_P3_06DAS_2 module;

  /**
   * The argument must be an AdcModule_P3_06DAS_2, or the cast below throws ClassCastException once
   * the widgets already exist.
   */
  public AdcModule_P3_06DAS_2_View(Window parent, AdcModule anAdcModule) {
    super(parent, anAdcModule);
    setTitle("P3-06DAS-2");
    // Must run before the calls that follow, since they all use component fields that this method
    // assigns.
    initComponents();
    configureDefaultButton(okButton);
    bindEscapeToClose(cancelButton);
    module = (AdcModule_P3_06DAS_2) anAdcModule;
    // Receives the narrowed module, so its position after the cast matters.
    initAutoVerifyOptions(buttonGroup, autoVerifyRadio, noVerifyRadio, module);
    // one text field instance edits both the point and the tag name column
    NamedTextField tagNameField = new NamedTextField();
    tagNameField.setMaxLength(32);
    // Three controls for the three channel columns in order. The shared text field takes the first
    // two slots, and a number field edits stop-mode values.
    ValueControl[] controls = new ValueControl[] {
    
      tagNameField,

      tagNameField,
         
      new NumberField()
      
    };
    // The fractions line up with point, tag name and stop-mode value and add up to 1.0 (0.20 +
    // 0.50 + 0.30).
    addRow(
      channelTable,
      controls,
      new float[] {0.20f, 0.50f, 0.30f}
    );
    // Height 40 makes room for the stop-mode column's two-line HTML title.
    channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
    // Splits the status table 0.40 to 0.60 across its two columns.
    setupTable(statusTable, 0.40f, 0.60f);
    initControls(monitorButton, moduleInfoButton);
    // Column 2 is Stop Mode Value here. applyOptions reads the same index when saving.
    setBooleanColumn(channelTable, 2, module.getStopModeValue());
    // Packing after the tables are set up and their values loaded sizes the window to its finished
    // content.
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
    okButton.addActionListener(new DasViewActionRouterA(this));

    //---- cancelButton ----
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new DasViewCloseListener(this));

    //---- helpButton ----
    helpButton.setText("Help");
    helpButton.addActionListener(new DasViewActionRouterB(this));

    //---- cardImageLabel ----
    cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_06DAS_2.png")));

    //======== infoPanel ========
    {
        infoPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        //---- descriptionLabel ----
        descriptionLabel.setText("6 Channel 16 Bit Isolated Voltage Out");

        //---- autoVerifyRadio ----
        autoVerifyRadio.setText("Automatic Module Verification");
        // Without its border and margin, the radio adds no padding in the left-aligned column it
        // shares with the label and the tables.
        autoVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        // Both radios join this one group, which later goes to initAutoVerifyOptions and is
        // returned by createOptionGroup.
        buttonGroup.add(autoVerifyRadio);

        //---- noVerifyRadio ----
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup.add(noVerifyRadio);

        //---- statusTable ----
        statusTable.setModel(new DasTypedTableModel(
            this,

            new Object[][] {

                {"Module Failed", null},
                {"Missing 24V", null},
            },
            new String[] {
                "Status Bit Item", "User Tagname"
            }
        ));
        // The status model shown in this scroll pane lists Module Failed and Missing 24V, each
        // with a tag-name cell that starts as null.
        statusScroll.setViewportView(statusTable);

        //---- channelTable ----
        channelTable.setModel(new DasEditableTableModel(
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
        // The channel model above has six rows numbered 1 to 6, with the tag-name and stop-mode
        // cells starting as null.
        channelScroll.setViewportView(channelTable);

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        // The channel table is fixed at 268 pixels and the status table at 237. Extra width goes
        // into the trailing gap, which is at least 93 pixels.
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
        // Stacks the description, the radios, the 174-pixel channel table and the 83-pixel status
        // table. The bottom gap is free to stretch.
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
    monitorButton.addActionListener(new DasViewActionRouterC(this));

    //---- moduleInfoButton ----
    moduleInfoButton.setText("Module Info");
    moduleInfoButton.addActionListener(new DasViewActionRouterD(this));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // The left set holds Monitor and Module Info, and the right set holds OK, Cancel and Help. A
    // stretchable gap separates the two sets. The card image sits beside the info panel, which
    // fills the remaining width.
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
    // Gives the three dialog buttons on the right one common width.
    layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
    // The info panel keeps its preferred height. Extra height goes into the gap above the button
    // row, whose buttons align on their text baselines.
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
 * Static, so it acts on the view argument. It saves through that view's inherited saveChanges.
 */
public static void onOkClick(AdcModule_P3_06DAS_2_View view, ActionEvent event) {

  view.saveChanges();

}

/**
 * Shows the help topic of the given view.
 */
public static void onHelpClick(AdcModule_P3_06DAS_2_View view, ActionEvent event) {

  view.showHelpTopic();

}

/**
 * Starts monitoring the given view's tags.
 */
public static void onMonitorClick(AdcModule_P3_06DAS_2_View view, ActionEvent event) {

  view.monitorTags();

}

/**
 * Reads the private module field of the passed view, which a static method in the same class may
 * do, and hands it to openModuleEditor.
 */
public static void onModuleInfoClick(AdcModule_P3_06DAS_2_View view, ActionEvent event) {
    
  view.openModuleEditor(view.module);

}
    /**
     * Component fields, each assigned in initComponents.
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
   * Calls the superclass apply before writing this card's stop-mode array. tables must have at
   * least one element, and its first entry is treated as the channel table, matching the order
   * getDisplayTables returns.
   */
  @Override
  protected final void applyOptions(
    AdcModule anAdcModule,
    ValuedButtonGroup aButtonGroup,
    EditableTable[] tables,
    ValueControl... extraControls
  ) {

    super.applyOptions(anAdcModule, aButtonGroup, tables, extraControls);
    // This local variable shadows the channelTable field, so the values come from the caller's
    // first table.
    EditableTable channelTable = tables[0];
    // Writes only when isEnabled3 returns true, collecting column 2 as Integer values; otherwise
    // the module keeps its earlier StopModeValue.
    if (channelTable.isEnabled3()) {
      // write out stop mode values
      putOption(anAdcModule, "StopModeValue", buildColumnArray(channelTable, 2, Integer.class));

    }
  }

  @Override
  protected final EditableTable[] getDisplayTables() {
    // Returns a new array on each call: channel table first, then status table.
    return new EditableTable[]{channelTable, statusTable};
  }

  @Override
  protected final ValuedButtonGroup createOptionGroup() {
    // Returns the existing group from initComponents, so callers share the instance the radios are
    // in.
    return buttonGroup;
  }

  @Override
  public final AdcModule getModule() {
    // Returns the narrowed module under the base AdcModule type.
    return module;
  }
  
}
