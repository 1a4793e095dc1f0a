/*
 * Builds a Swing dialog for editing a P3-08TD1S output module. The constructor casts the module
 * and creates every control. It attaches a listener object holding this dialog to each of the five
 * buttons, and fills an eight-row point table and a four-row status table whose tagname cells
 * start blank. It then arranges everything with two nested GroupLayouts and calls pack. The
 * inherited dialog logic reaches this class's state through three overrides, which return the cast
 * module, the radio group and both tables. The static handle methods take a dialog argument and
 * forward to inherited operations on it.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TD1S;

import java.awt.Color;
import java.awt.Component;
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

import unnamed.CloseModule08Listener;
import unnamed.ModuleViewActionListener;
import unnamed.ModuleViewCommandListener;
import unnamed.TypedTableModel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.ValuedButtonGroup;
import unnamed.ModuleViewButtonListener;
import unnamed.Module08TD1SPointTableModel;
import unnamed.P08TD1SViewOkListener;

public class AdcModule_P3_08TD1S_View extends ModuleVerifyDialog {

   // Current module being edited
   private AdcModule_P3_08TD1S module;
   /**
    * Holds both verification radios; the constructor passes it to initAutoVerifyOptions, and
    * createOptionGroup returns it.
    */
   private ValuedButtonGroup buttonGroup;
   private JRadioButton verificationRadio;
   private JButton cancelButton;
   private JButton helpButton;
   private JScrollPane pointScrollPane;
   /**
    * Eight rows, one per output point, backed by the module-specific Module08TD1SPointTableModel
    * rather than the generic model used for statusTable.
    */
   private EditableTable pointTable;
   private JLabel cardImageLabel;
   private JLabel descriptionLabel;
   private JPanel cardPanel;
   /**
    * Wraps statusTable and is pinned to 260 by 109 in the card panel layout.
    */
   private JScrollPane statusScrollPane;
   private JButton moduleInfoButton;
   private JButton monitorButton;
   private JRadioButton noVerifyRadio;
   private JButton okButton;
   /**
    * Four rows of external 24V status bits; it comes second in the array from getDisplayTables.
    */
   private EditableTable statusTable;

   // Constructor: builds the dialog with all controls, listeners, and layout for this module type.
   // Parameters: parent - the window that owns this dialog; module - the P3-08TD1S module to edit.
   public AdcModule_P3_08TD1S_View(final Window parent, final AdcModule module) {
      // super runs before this.module and the control fields are assigned, so until the cast below
      // every field is null, and the overrides would return null or an array of nulls if called at
      // this point.
      super(parent, module);
      setTitle("P3-08TD1S");
      // The cast throws ClassCastException for any other AdcModule subtype, after super has
      // already run and before any control is built.
      this.module = (AdcModule_P3_08TD1S) module;

      // All components are created before any is configured, because the listeners and both
      // layouts below refer to several of them together.
      buttonGroup = new ValuedButtonGroup();
      okButton = new JButton();
      cancelButton = new JButton();
      helpButton = new JButton();
      cardImageLabel = new JLabel();
      cardPanel = new JPanel();
      descriptionLabel = new JLabel();
      verificationRadio = new JRadioButton();
      noVerifyRadio = new JRadioButton();
      pointScrollPane = new JScrollPane();
      pointTable = new EditableTable();
      statusScrollPane = new JScrollPane();
      statusTable = new EditableTable();
      monitorButton = new JButton();
      moduleInfoButton = new JButton();

      okButton.setText("OK");
      // Each listener is constructed with this dialog instance, which gives it the dialog it acts
      // on.
      okButton.addActionListener(new P08TD1SViewOkListener(this));

      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new CloseModule08Listener(this));

      helpButton.setText("Help");
      helpButton.addActionListener(new ModuleViewButtonListener(this));

      // If the image is not on the classpath, getResource returns null and the ImageIcon
      // constructor throws, so the whole dialog fails to construct.
      cardImageLabel.setIcon(new ImageIcon(getClass().getResource("/apps/modules/cardimages/P3_08TD1S.png")));

      cardPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

      descriptionLabel.setText("8 Channel 6-27 VDC Sinking Output with 4 Isolated Commons");

      buttonGroup.add(verificationRadio);
      verificationRadio.setText("Automatic Module Verification");
      // The empty border and zero margin remove the radio's default padding, so its left edge
      // lines up with descriptionLabel in the shared leading column.
      verificationRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      verificationRadio.setMargin(new Insets(0, 0, 0, 0));

      buttonGroup.add(noVerifyRadio);
      noVerifyRadio.setText("No Verification and Enable Hot Swap");
      noVerifyRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      noVerifyRadio.setMargin(new Insets(0, 0, 0, 0));

      // Point numbers are stored as strings, and every tagname cell starts null; the eight rows
      // match the eight channels named in the description.
      pointTable.setModel(new Module08TD1SPointTableModel(this, new Object[][] {
            { "1", null },
            { "2", null },
            { "3", null },
            { "4", null },
            { "5", null },
            { "6", null },
            { "7", null },
            { "8", null }
      }, new String[] { "Point", "User Tagname" }));
      pointScrollPane.setViewportView(pointTable);

      // One row per isolated common, four in all, matching the four commons in the description;
      // this table uses the generic TypedTableModel.
      statusTable.setModel(new TypedTableModel(this, new Object[][] {
         { "Ext 24V (1)", null },
         { "Ext 24V (2)", null },
         { "Ext 24V (3)", null },
         { "Ext 24V (4)", null }
      }, new String[] { "Status Bit Item", "User Tagname" }));
      statusScrollPane.setViewportView(statusTable);

      GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
      cardPanel.setLayout(cardPanelLayout);
      // The label, both radios and both tables share one left-aligned column. Using PREFERRED_SIZE
      // as both minimum and maximum pins the tables to 213 and 260 wide, and the trailing gap, at
      // least 93, takes up any extra width.
      cardPanelLayout.setHorizontalGroup(
            cardPanelLayout
                  .createParallelGroup(GroupLayout.LEADING)
                  .add(
                        cardPanelLayout
                              .createSequentialGroup()
                              .addContainerGap()
                              .add(
                                    cardPanelLayout
                                          .createParallelGroup(
                                                GroupLayout.LEADING)
                                          .add(pointScrollPane,
                                                GroupLayout.PREFERRED_SIZE,
                                                213,
                                                GroupLayout.PREFERRED_SIZE)
                                          .add(descriptionLabel)
                                          .add(verificationRadio)
                                          .add(noVerifyRadio)
                                          .add(statusScrollPane,
                                                GroupLayout.PREFERRED_SIZE,
                                                260,
                                                GroupLayout.PREFERRED_SIZE))
                              .addContainerGap(93, Short.MAX_VALUE)));
      // The label and radios sit at the top, and an unbounded gap pushes both tables toward the
      // bottom. The tables are fixed at 187 and 109 high, and a rigid 289 gap ends the sequence.
      cardPanelLayout
            .setVerticalGroup(cardPanelLayout
                  .createParallelGroup(GroupLayout.LEADING)
                  .add(cardPanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(descriptionLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(verificationRadio)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(noVerifyRadio)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(pointScrollPane, GroupLayout.PREFERRED_SIZE, 187,
                              GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(statusScrollPane, GroupLayout.PREFERRED_SIZE, 109,
                              GroupLayout.PREFERRED_SIZE)
                        .add(289, 289, 289)));

      // Monitor and Module Info get their own listener classes; initControls receives both buttons
      // after layout.
      monitorButton.setText("Monitor");
      monitorButton.addActionListener(new ModuleViewCommandListener(this));

      moduleInfoButton.setText("Module Info");
      moduleInfoButton.addActionListener(new ModuleViewActionListener(this));

      GroupLayout layout = new GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      // Top row: the card image at its natural size, then cardPanel stretching to fill the
      // remaining width. Bottom row: Monitor and Module Info on the left, then a gap of at least
      // 36 that grows to push OK, Cancel and Help to the right edge.
      layout.setHorizontalGroup(layout.createParallelGroup(
            GroupLayout.LEADING).add(
            layout.createSequentialGroup().addContainerGap().add(
                  layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                              .add(cardImageLabel).addPreferredGap(
                                    LayoutStyle.RELATED).add(cardPanel,
                                    GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                    Short.MAX_VALUE)).add(
                              layout.createSequentialGroup().add(monitorButton)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(moduleInfoButton).addPreferredGap(
                                          LayoutStyle.RELATED, 36,
                                          Short.MAX_VALUE).add(okButton)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(cancelButton).addPreferredGap(
                                          LayoutStyle.RELATED).add(helpButton)))
                  .addContainerGap()));
      // Makes OK, Cancel and Help as wide as the widest of the three, so label length does not
      // change their widths.
      layout.linkSize(new Component[] { cancelButton, helpButton, okButton }, GroupLayout.HORIZONTAL);
      // cardPanel is pinned to 391 high beside the image. Each button cluster is baseline-aligned,
      // with Monitor and Module Info trailing-aligned in the shared row, and the closing container
      // gap may grow to take extra height.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(
                  layout.createSequentialGroup().addContainerGap()
                        .add(
                              layout.createParallelGroup(
                                    GroupLayout.LEADING).add(cardImageLabel)
                                    .add(
                                          cardPanel,
                                          GroupLayout.PREFERRED_SIZE,
                                          391,
                                          GroupLayout.PREFERRED_SIZE)).addPreferredGap(
                              LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING).add(
                              layout.createParallelGroup(GroupLayout.BASELINE).add(cancelButton)
                                    .add(okButton).add(helpButton)).add(
                              GroupLayout.TRAILING,
                              layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(monitorButton).add(
                                          moduleInfoButton))).addContainerGap(
                              GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

      // Both buttons already have their listeners attached by this point.
      configureDefaultButton(okButton);
      bindEscapeToClose(cancelButton);

      // Initialize verification radio buttons
      initAutoVerifyOptions(buttonGroup, verificationRadio, noVerifyRadio, module);

      // Add tables
      addFullWidthRow(pointTable);
      // statusTable gets two values that sum to 1.0, one for each of its two columns, while
      // pointTable goes through addFullWidthRow instead.
      setupTable(statusTable, 0.3f, 0.7f);

      initControls(monitorButton, moduleInfoButton);

      // pack runs after every model, layout and option has been set, so the window size comes from
      // the final preferred sizes.
      pack();

      // Add tooltip for help button
      HelpManager.setToolTipForObject(helpButton, module);
   }

   /**
    * Returns the module instance that this dialog is editing.
    */
   @Override
   public final AdcModule getModule() {
      // Returns the cast field, which refers to the same object the constructor passed to super.
      return module;
   }

   @Override
   protected final ValuedButtonGroup createOptionGroup() {
      // Returns the group built in the constructor; no new group is made per call.
      return buttonGroup;
   }

   @Override
   protected final EditableTable[] getDisplayTables() {
      // Builds a fresh array on each call, point table first and status table second.
      return new EditableTable[] { pointTable, statusTable };
   }

   /**
    * Forwards to the inherited saveChanges on the given view.
    */
   public static void handleOk(AdcModule_P3_08TD1S_View view, ActionEvent event) {
      view.saveChanges();
   }

   /**
    * Forwards to the inherited showHelpTopic on the given view.
    */
   public static void handleHelp(AdcModule_P3_08TD1S_View view, ActionEvent event) {
      view.showHelpTopic();
   }

   /**
    * Forwards to the inherited monitorTags on the given view.
    */
   public static void handleMonitor(AdcModule_P3_08TD1S_View view, ActionEvent event) {
      view.monitorTags();
   }

   public static void handleModuleInfo(AdcModule_P3_08TD1S_View view, ActionEvent event) {
      // Because this static method is declared inside this class, it can read the private module
      // field of the passed view, so the editor opens on the cast module.
      view.openModuleEditor(view.module);
   }
}
