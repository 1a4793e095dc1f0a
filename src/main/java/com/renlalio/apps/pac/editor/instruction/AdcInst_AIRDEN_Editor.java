/*
 * Builds a Swing dialog for an AdcInstruction with a pressure input, a temperature input, an air
 * density output, a Fahrenheit/Celsius choice and a comment. The constructor creates the controls
 * and lays them out, then packs the dialog. Next it types the three value fields against tagLookup
 * and passes all five controls to loadFields. createItems lists the three value fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Only createItems is overridden here, so getItems and getHelp behaviour is inherited.
 */
public class AdcInst_AIRDEN_Editor extends InstructionDialog {
   private ValueBrowserField airDensityField;
   private ValueBrowserField barometerField;
   private JRadioButton celsiusButton;
   private CommentPanel commentField;
   private JRadioButton fahrenheitButton;
   private JLabel airDensityLabel;
   private JLabel pressureLabel;
   private JLabel temperatureLabel;
   private ValueBrowserField temperatureField;
   /**
    * Holds the unit choice; the value each button stands for is set by setChoices in the
    * constructor.
    */
   private ValuedButtonGroup tempUnitGroup;

   public AdcInst_AIRDEN_Editor(Frame _parent, AdcInstruction _instruction) {
      super(_parent, _instruction);
      this.tempUnitGroup = new ValuedButtonGroup();
      this.barometerField = new ValueBrowserField();
      this.commentField = new CommentPanel();
      this.pressureLabel = new JLabel();
      this.temperatureLabel = new JLabel();
      this.temperatureField = new ValueBrowserField();
      this.airDensityLabel = new JLabel();
      this.airDensityField = new ValueBrowserField();
      this.fahrenheitButton = new JRadioButton();
      this.celsiusButton = new JRadioButton();
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      this.pressureLabel.setText("Pressure (in Hg)");
      this.temperatureLabel.setText("Temperature");
      // The HTML label text lets JLabel render the unit with a superscript 3.
      this.airDensityLabel.setText("<html>Air Density (lb/ft<sup>3</sup>)</html>");
      this.tempUnitGroup.add(this.fahrenheitButton);
      this.fahrenheitButton.setText("Fahrenheit");
      this.fahrenheitButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.fahrenheitButton.setMargin(new Insets(0, 0, 0, 0));
      this.tempUnitGroup.add(this.celsiusButton);
      this.celsiusButton.setText("Celsius");
      this.celsiusButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.celsiusButton.setMargin(new Insets(0, 0, 0, 0));
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // The comment panel spans the full width, preferring 525 pixels. Right-aligned Temperature
      // and Pressure labels sit left of a column holding the barometer field, then 30 pixels later
      // the density label and field, with the temperature field under them. The unit buttons form
      // a column indented 23 pixels.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.commentField, GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.temperatureLabel).addComponent(this.pressureLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.barometerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.airDensityLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.airDensityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(this.temperatureField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addGap(23, 23, 23).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.fahrenheitButton).addComponent(this.celsiusButton)))).addContainerGap()));
      // The left column stacks pressure, temperature, a 20-pixel gap, then Fahrenheit and Celsius,
      // while the density pair sits on the top row beside pressure. The comment panel follows 30
      // pixels below the taller column.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pressureLabel).addComponent(this.barometerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.temperatureField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.temperatureLabel)).addGap(20, 20, 20).addComponent(this.fahrenheitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.celsiusButton)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.airDensityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.airDensityLabel)))).addGap(30, 30, 30).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
      this.pack();
      this.commentField.bindListeners(this);
      // Pressure and temperature are typed NUMBER_IN and density NUMBER_OUT. The names set here
      // are component names, while loadFields uses keys such as OutputValue for the density field.
      this.barometerField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.barometerField.setName("Barometer");
      this.temperatureField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.temperatureField.setName("Temperature");
      this.airDensityField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.airDensityField.setName("Air Density");
      JRadioButton[] buttons = new JRadioButton[]{this.fahrenheitButton, this.celsiusButton};
      // Values run opposite to button order: Fahrenheit, listed first, is paired with 1 and
      // Celsius with 0, and the group is loaded under the TempF key.
      Integer[] buttonVals = new Integer[]{1, 0};
      this.tempUnitGroup.setChoices(Arrays.asList(buttons), Arrays.asList(buttonVals));
      // Five keys paired by index with five controls; adding a control means adding its key at the
      // same position.
      this.loadFields(new Object[][]{{"Comment", "Barometer", "Temperature", "OutputValue", "TempF"}, {this.commentField, this.barometerField, this.temperatureField, this.airDensityField, this.tempUnitGroup}});
      HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
   }

   /**
    * Fixed-size list of the three value fields; the comment panel and unit group are not in it.
    */
   @Override
   protected final Collection createItems() {
      return Arrays.asList(new ValueControl[]{this.barometerField, this.temperatureField, this.airDensityField});
   }
}
