/*
 * Builds the settings window for a four-channel analog output card and moves per-channel settings
 * between that window and the module model. initComponents creates the widgets and table models
 * first. The constructor then attaches editors, column widths and the module's saved range and
 * stop-mode values to the channel table. The channel table holds point, tag name, output range and
 * stop-mode value; the status table holds two fixed status items, each with a tag name. When
 * changes are applied, applyOptions runs the superclass logic and then writes the range and
 * stop-mode columns back as the PowerOption and StopModeValue options.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_04DA;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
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

import unnamed.BooleanColumnTable;
import unnamed.DaModuleTableModel;
import unnamed.DaModuleTypedTableModel;
import unnamed.ViewCloseAction;
import unnamed.ViewGoAction;
import unnamed.DaViewActionListener;
import unnamed.P04DAViewMonitorListener;
import unnamed.P04DAViewOkListener;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

public class AdcModule_P3_04DA_View extends BooleanColumnTable {

  /**
   * The same object as the constructor argument, narrowed to this card's model type. It stays null
   * until the cast in the constructor runs, and the loaders, onModuleInfo and getModule all read
   * it.
   */
  private AdcModule_P3_04DA module;

  /**
   * The AdcModule passed in must be an AdcModule_P3_04DA. Otherwise the cast below throws
   * ClassCastException, after the widgets have already been built.
   */
  public AdcModule_P3_04DA_View(Window parent, AdcModule anAdcModule) {
    super(parent, anAdcModule);
    setTitle("P3-04DA");
    // This must come before every later step, because each component field is null until
    // initComponents assigns it.
    initComponents();
    configureDefaultButton(okButton);
    bindEscapeToClose(cancelButton);
    module = (AdcModule_P3_04DA) anAdcModule;
    // This call takes the narrowed module, so it has to follow the cast on the line above.
    initAutoVerifyOptions(buttonGroup, autoVerifyRadio, noVerifyRadio, module);
    // one text field instance edits both the point and the tag name column
    NamedTextField tagNameField = new NamedTextField();
    tagNameField.setMaxLength(32);
    // There are four controls for the four channel columns, in model order. Index 2 is a combo box
    // whose three labels are listed against the values 0, 1 and 2. Index 3 is a number field for
    // the stop-mode value.
    ValueControl[] controls = new ValueControl[] {
    
      tagNameField,

      tagNameField,
         
      new ValueComboBox(

        Arrays.asList("+/-10 V", "4-20 ma source", "4-20 ma sink"),
        Arrays.asList(0, 1, 2)
        
      ),
      
      new NumberField()
      
    };
    // The width fractions match the four channel columns one for one and add up to 1.0 (0.14 +
    // 0.34 + 0.28 + 0.24).
    addRow(
      channelTable,
      controls,
      new float[] {0.14f, 0.34f, 0.28f, 0.24f}
    );
    // A header height of 40 leaves room for the two-line HTML titles of the range and stop-mode
    // columns.
    channelTable.getTableHeader().setPreferredSize(new Dimension(0, 40));
    // Two fractions for the status table's two columns, again adding up to 1.0.
    setupTable(statusTable, 0.40f, 0.60f);
    initControls(monitorButton, moduleInfoButton);
    // The column indexes follow the model's header order: 2 is Select Range, loaded from
    // getPowerOption, and 3 is Stop Mode Value. applyOptions reads these same indexes when writing
    // back.
    setBooleanColumn(channelTable, 2, module.getPowerOption());
    setBooleanColumn(channelTable, 3, module.getStopModeValue());
    // The window is packed only after the tables, header height and loaded values are in place, so
    // it is sized to its final preferred content.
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
    okButton.addActionListener(new P04DAViewOkListener(this));

    //---- cancelButton ----
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new ViewCloseAction(this));

    //---- helpButton ----
    helpButton.setText("Help");
    helpButton.addActionListener(new ViewGoAction(this));

    //---- cardImageLabel ----
    cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_04DA.png")));

    //======== infoPanel ========
    {
        infoPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        //---- descriptionLabel ----
        descriptionLabel.setText("4 Channel 16 Bit Bipolar Voltage or Current Sink/Source Out");

        //---- autoVerifyRadio ----
        autoVerifyRadio.setText("Automatic Module Verification");
        // Removing the border and margin keeps the radio from adding padding in the column it
        // shares with the label and the tables.
        autoVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        autoVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        // Both radios go into one ValuedButtonGroup. The constructor later passes that group to
        // initAutoVerifyOptions, and createOptionGroup returns it.
        buttonGroup.add(autoVerifyRadio);

        //---- noVerifyRadio ----
        noVerifyRadio.setText("No Verification and Enable Hot Swap");
        noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup.add(noVerifyRadio);

        //---- statusTable ----
        statusTable.setModel(new DaModuleTypedTableModel(
            this,

            new Object[][] {

                {"Module Failed", null},
                {"Missing 24V", null},
            },
            new String[] {
                "Status Bit Item", "User Tagname"
            }
        ));
        statusScroll.setViewportView(statusTable);

        //---- channelTable ----
        channelTable.setModel(new DaModuleTableModel(
            this,

            new Object[][] {
                {"1", null, null, null},
                {"2", null, null, null},
                {"3", null, null, null},
                {"4", null, null, null},
            },
            new String[] {
                "Point", "User Tagname", "<html>Select<br>Range</html>", "<html>Stop Mode<br>Value</html>"
            }

        ));
        // The channel model set just above has four rows, points 1 to 4, with the other three
        // cells of each row starting as null.
        channelScroll.setViewportView(channelTable);

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        // Horizontally, the channel table starts at 388 pixels and can grow to Short.MAX_VALUE.
        // The status table stays fixed at 237.
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup()
                .add(infoPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(infoPanelLayout.createParallelGroup()
                        .add(channelScroll, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                        .add(autoVerifyRadio)
                        .add(noVerifyRadio)
                        .add(descriptionLabel)
                        .add(statusScroll, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
        // Vertically, the panel stacks the description, both radios, the 129-pixel channel table
        // and the 83-pixel status table. The bottom gap is at least 15 pixels and can stretch.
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
                    .add(channelScroll, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(statusScroll, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(15, Short.MAX_VALUE))
        );
    }

    //---- monitorButton ----
    monitorButton.setText("Monitor");
    monitorButton.addActionListener(new P04DAViewMonitorListener(this));

    //---- moduleInfoButton ----
    moduleInfoButton.setText("Module Info");
    moduleInfoButton.addActionListener(new DaViewActionListener(this));

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Monitor and Module Info sit on the left, and OK, Cancel and Help on the right. A gap of at
    // least 43 pixels between the two sets takes up any extra width. Above the buttons, the card
    // image sits left of the info panel, which fills the remaining width.
    layout.setHorizontalGroup(
        layout.createParallelGroup()
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup()
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(monitorButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(moduleInfoButton)
                        .addPreferredGap(LayoutStyle.RELATED, 43, Short.MAX_VALUE)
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
    // Gives OK, Cancel and Help one shared width.
    layout.linkSize(new Component[] {cancelButton, helpButton, okButton}, GroupLayout.HORIZONTAL);
    // The info panel is held at its preferred height, so extra window height goes into the
    // stretchable gap above the button row. The buttons in that row line up on their text
    // baselines.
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
 * Delegates to the inherited monitorTags. No module is passed, unlike in onModuleInfo.
 */
public void onMonitor() {
    
    monitorTags();

}

/**
 * Passes the narrowed module field, which is the object the window was opened with, to
 * openModuleEditor.
 */
public void onModuleInfo() {
    
    openModuleEditor(module);

}

public void onHelp() {
    
    showHelpTopic();

}

/**
 * Saving is handed entirely to the inherited saveChanges.
 */
public void onOk() {
    
    saveChanges(); 

}
    /**
     * These widget fields are assigned only inside initComponents.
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
   * Runs the superclass apply first, then adds this card's two per-channel arrays. tables must
   * have at least one element. Index 0 is treated as the channel table, which is the position
   * getDisplayTables gives it.
   */
  @Override
  protected final void applyOptions(
    AdcModule anAdcModule,
    ValuedButtonGroup aButtonGroup,
    EditableTable[] tables,
    ValueControl... extraControls
  ) {
    
    super.applyOptions(anAdcModule, aButtonGroup, tables, extraControls);
    // This local variable shadows the channelTable field, so the columns are read from whichever
    // table the caller put first.
    EditableTable channelTable = tables[0];
    // Both arrays are written only when isEnabled3 returns true. Otherwise the module keeps its
    // earlier range and stop-mode options.
    if (channelTable.isEnabled3()) {
      // write out ranges and stop mode values
      putOption(anAdcModule, "PowerOption", buildColumnArray(channelTable, 2, Byte.class));
      
      // Stop-mode values are collected as Integer, while the range column is collected as Byte.
      // The range codes 0 to 2 fit in a byte.
      putOption(anAdcModule, "StopModeValue", buildColumnArray(channelTable, 3, Integer.class));

    }
    
  }

  @Override
  protected final EditableTable[] getDisplayTables() {
    // Returns a new array on each call, with the channel table first and the status table second.
    return new EditableTable[]{channelTable, statusTable};
  }

  @Override
  protected final ValuedButtonGroup createOptionGroup() {
    // Returns the group built in initComponents rather than creating a new one, so callers get the
    // same instance the two radios belong to.
    return buttonGroup;
  }

  @Override
  public final AdcModule getModule() {
    // Returns the narrowed module under the base AdcModule type.
    return module;
  }
  
}
