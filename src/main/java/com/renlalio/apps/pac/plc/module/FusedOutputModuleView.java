/*
 * Builds the settings dialog for a discrete output module. It shows a point table with one row per
 * point and a status table that lists the channel fault rows and then the external 24V rows, each
 * with an editable tag name column. Two verification radio buttons and a row of action buttons
 * complete it. The constructor fills both tables, lays out the panels and then passes the tables,
 * buttons and option group to inherited setup helpers before packing. actionPerformed sends each
 * button to an inherited action, and the overridden getters give the base class the module, the
 * option group and both tables.
 */
package com.renlalio.apps.pac.plc.module;

import com.renlalio.common.model.plc.AdcDiscreteOutputModule;
import com.renlalio.common.model.plc.AdcModule;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.ModuleVerifyDialog;
import unnamed.ResourceUtil;
import unnamed.ValuedButtonGroup;

/**
 * Dialog of a discrete output module with per-channel fault (ESCP) status, the P3-08TD1SF,
 * 08TD2SF, 16TD1F and 16TD2F: the point table and the status table (channel faults, then the
 * external 24V of each common) with user tag names, and the verification option, as the views of
 * the modules without channel faults (P3-08TD1S...) have. No card image ships for these modules.
 */
public class FusedOutputModuleView extends ModuleVerifyDialog implements ActionListener {

   private AdcDiscreteOutputModule module;
   private ValuedButtonGroup buttonGroup = new ValuedButtonGroup();
   private EditableTable pointTable = new EditableTable();
   private EditableTable statusTable = new EditableTable();
   private JButton okButton = new JButton("OK");
   private JButton cancelButton = new JButton("Cancel");
   private JButton helpButton = new JButton("Help");
   private JButton monitorButton = new JButton("Monitor");
   private JButton moduleInfoButton = new JButton("Module Info");

   public FusedOutputModuleView(Window parent, AdcModule module) {
      super(parent, module);
      setTitle(module.getPartNumber());
      // The cast throws ClassCastException unless the module is an AdcDiscreteOutputModule, so
      // only modules of that type can open this dialog.
      this.module = (AdcDiscreteOutputModule) module;

      // Each point row has a 1-based label and a null tag name cell; with 16 points the labels run
      // from "1" to "16".
      Object[][] points = new Object[this.module.getNumPoints()][];
      for (int i = 0; i < points.length; i++) {
         points[i] = new Object[] { String.valueOf(i + 1), null };
      }
      int faults = this.module.numChannelEscpStatusBits();
      // The fault rows come first and the 24V rows follow. With 8 fault bits and 2 missing-24V
      // bits there are 10 rows: rows 0 to 7 read "Fault (ch1)" to "Fault (ch8)", and rows 8 and 9
      // give i - 8 + 1, so "Ext 24V (1)" and "Ext 24V (2)".
      Object[][] status = new Object[faults + this.module.numCommonMissing24vStatusBits()][];
      for (int i = 0; i < status.length; i++) {
         status[i] = new Object[] { i < faults ? "Fault (ch" + (i + 1) + ")" : "Ext 24V (" + (i - faults + 1) + ")", null };
      }
      pointTable.setModel(new TagColumnModel(points, new String[] { "Point", "User Tagname" }));
      statusTable.setModel(new TagColumnModel(status, new String[] { "Status Bit Item", "User Tagname" }));

      JRadioButton verificationRadio = new JRadioButton("Automatic Module Verification");
      JRadioButton noVerifyRadio = new JRadioButton("No Verification and Enable Hot Swap");
      buttonGroup.add(verificationRadio);
      buttonGroup.add(noVerifyRadio);

      JPanel cardPanel = new JPanel();
      cardPanel.setLayout(new BoxLayout(cardPanel, BoxLayout.Y_AXIS));
      cardPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // The description key is the part number with hyphens turned into underscores plus "_DESC",
      // so "P3-08TD1SF" looks up "P3_08TD1SF_DESC".
      cardPanel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip",
            module.getPartNumber().replace('-', '_') + "_DESC")));
      cardPanel.add(verificationRadio);
      cardPanel.add(noVerifyRadio);
      cardPanel.add(new JScrollPane(pointTable));
      cardPanel.add(new JScrollPane(statusTable));

      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      // All five buttons share this dialog as their listener, and actionPerformed tells them apart
      // by reference.
      JButton[] buttons = { monitorButton, moduleInfoButton, okButton, cancelButton, helpButton };
      for (int i = 0; i < buttons.length; i++) {
         buttons[i].addActionListener(this);
         buttonPanel.add(buttons[i]);
      }
      getContentPane().add(cardPanel, BorderLayout.CENTER);
      getContentPane().add(buttonPanel, BorderLayout.SOUTH);

      configureDefaultButton(okButton);
      bindEscapeToClose(cancelButton);
      // By this point buttonGroup already holds both radio buttons.
      initAutoVerifyOptions(buttonGroup, verificationRadio, noVerifyRadio, module);
      addFullWidthRow(pointTable);
      setupTable(statusTable, 0.3f, 0.7f);
      initControls(monitorButton, moduleInfoButton);
      // The dialog is packed after every component and helper call, so its size fits the finished
      // layout.
      pack();
      HelpManager.setToolTipForObject(helpButton, module);
   }

   /**
    * Four buttons are matched by identity. The fifth registered button, moduleInfoButton, falls to
    * the else branch, so any new button needs its own branch placed before that else.
    */
   public final void actionPerformed(ActionEvent event) {
      Object source = event.getSource();
      if (source == okButton) {
         saveChanges();
      } else if (source == cancelButton) {
         dispose();
      } else if (source == helpButton) {
         showHelpTopic();
      } else if (source == monitorButton) {
         monitorTags();
      } else {
         openModuleEditor(module);
      }
   }

   @Override
   public final AdcModule getModule() {
      return module;
   }

   @Override
   protected final ValuedButtonGroup createOptionGroup() {
      return buttonGroup;
   }

   @Override
   protected final EditableTable[] getDisplayTables() {
      // A new array is built on each call, with the point table first and the status table second.
      return new EditableTable[] { pointTable, statusTable };
   }

   /** Only the tag name column is editable. */
   private static final class TagColumnModel extends DefaultTableModel {
      TagColumnModel(Object[][] data, Object[] columnNames) {
         super(data, columnNames);
      }

      @Override
      public final boolean isCellEditable(int row, int col) {
         // Column 1 is the User Tagname column; the labels in column 0 stay read-only.
         return col == 1;
      }
   }
}
