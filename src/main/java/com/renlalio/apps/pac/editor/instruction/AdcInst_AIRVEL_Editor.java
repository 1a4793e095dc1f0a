/*
 * Builds a Swing dialog for an AdcInstruction with two numeric inputs (air density and velocity
 * pressure), one numeric velocity output and a comment. The constructor follows the same order as
 * the sibling editors. It builds the controls and layout, packs the dialog, types each value field
 * against tagLookup, then passes the controls to loadFields. createItems returns the three value
 * fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Cursor;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;

public class AdcInst_AIRVEL_Editor extends InstructionDialog {
   private ValueBrowserField airDensityField;
   private CommentPanel commentField;
   private JLabel velocityLabel;
   private JLabel airDensityLabel;
   private JLabel velocityPressureLabel;
   private ValueBrowserField velocityField;
   private ValueBrowserField velocityPressureField;

   public AdcInst_AIRVEL_Editor(Frame _parent, AdcInstruction _instruction) {
      super(_parent, _instruction);
      this.airDensityField = new ValueBrowserField();
      this.commentField = new CommentPanel();
      this.velocityPressureLabel = new JLabel();
      this.velocityPressureField = new ValueBrowserField();
      this.velocityLabel = new JLabel();
      this.velocityField = new ValueBrowserField();
      this.airDensityLabel = new JLabel();
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      // The dialog's cursor is set explicitly to the default arrow.
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // All three labels use HTML text, though only the density label uses markup, for its
      // superscript 3.
      this.velocityPressureLabel.setText("<html>Velocity Pressure (in WC)</html>");
      this.velocityLabel.setText("<html>Velocity (ft/min)</html>");
      this.airDensityLabel.setText("<html>Air Density (lb/ft<sup>3</sup>)</html>");
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // A non-resizable group keeps the comment panel as wide as the operand block. The velocity
      // pressure pair comes first, with the density pair under it, indented 33 pixels and with a
      // stretchable gap before its field. The velocity pair follows 30 pixels later.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.commentField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addGroup(layout.createSequentialGroup().addComponent(this.velocityPressureLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.velocityPressureField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(33, 33, 33).addComponent(this.airDensityLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.airDensityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(30, 30, 30).addComponent(this.velocityLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.velocityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
      // Density and velocity share the top row, velocity pressure sits under them, and the comment
      // panel follows 30 pixels lower, with extra height left below it.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.airDensityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.velocityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.velocityLabel).addComponent(this.airDensityLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.velocityPressureLabel).addComponent(this.velocityPressureField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(30, 30, 30).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      this.pack();
      this.commentField.bindListeners(this);
      // Density and velocity pressure are typed NUMBER_IN, velocity NUMBER_OUT.
      this.airDensityField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.airDensityField.setName("Air Density");
      this.velocityPressureField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.velocityPressureField.setName("Velocity Pressure");
      this.velocityField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.velocityField.setName("Velocity");
      // Keys pair by index with controls. The velocity pressure field is loaded under
      // InputVelocity and the velocity field under OutputVelocity, not under names matching their
      // labels.
      this.loadFields(new Object[][]{{"Comment", "AirDensity", "InputVelocity", "OutputVelocity"}, {this.commentField, this.airDensityField, this.velocityPressureField, this.velocityField}});
      HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
   }

   /**
    * Fixed-size list of the three value fields, the two inputs before the output.
    */
   @Override
   protected final Collection createItems() {
      return Arrays.asList(new ValueControl[]{this.airDensityField, this.velocityPressureField, this.velocityField});
   }
}
