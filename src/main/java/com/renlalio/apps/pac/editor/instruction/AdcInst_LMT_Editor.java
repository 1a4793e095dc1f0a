/*
 * Builds the edit dialog for an AdcInstruction with a numeric input, numeric high and low limits,
 * a numeric output, two boolean alarm fields and a comment. The constructor creates the
 * components, lays them out in two columns, packs the dialog, types and names the six browser
 * fields, and registers seven components with loadFields. createItems returns all six browser
 * fields. getItems returns the four numeric fields plus each alarm field that holds a value.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_LMT_Editor extends InstructionDialog {

   private CommentPanel comment;
   private JLabel highLimitAlarmLabel;
   private JLabel lowLimitAlarmLabel;
   private JLabel inputLabel;
   /**
    * Numeric input typed NUMBER_IN and registered under the key "Input". It is always the first
    * entry in getItems.
    */
   private ValueBrowserField input;
   /**
    * Typed NUMBER_IN, like the input, and registered under the key "HLimit". It is always included
    * in getItems.
    */
   private ValueBrowserField highLimit;
   private JLabel highLimitLabel;
   private JLabel lowLimitLabel;
   /**
    * Typed NUMBER_IN and registered under the key "LLimit". It is always included in getItems.
    */
   private ValueBrowserField lowLimit;
   /**
    * The only NUMBER_OUT field here, registered under the key "Output" and always included in
    * getItems.
    */
   private ValueBrowserField output;
   /**
    * Typed BOOLEAN_OUT and registered under the key "HLimitBit". It enters getItems only while its
    * value is non-null.
    */
   private ValueBrowserField highLimitAlarm;
   private JLabel outputLabel;
   /**
    * Typed BOOLEAN_OUT and registered under the key "LLimitBit". It enters getItems only while its
    * value is non-null.
    */
   private ValueBrowserField lowLimitAlarm;

   public AdcInst_LMT_Editor(Frame f, AdcInstruction inst) {
      // The inherited tagLookup and instruction fields read at the end of this constructor belong
      // to the parent class called here.
      super(f, inst);

      //
      // Initialize components
      //

      this.comment = new CommentPanel();
      this.inputLabel = new JLabel();
      this.input = new ValueBrowserField();
      this.highLimitLabel = new JLabel();
      this.highLimit = new ValueBrowserField();
      this.lowLimitLabel = new JLabel();
      this.lowLimit = new ValueBrowserField();
      this.output = new ValueBrowserField();
      this.outputLabel = new JLabel();
      this.highLimitAlarm = new ValueBrowserField();
      this.highLimitAlarmLabel = new JLabel();
      this.lowLimitAlarm = new ValueBrowserField();
      this.lowLimitAlarmLabel = new JLabel();
      //
      // Setup the layout
      //

      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.inputLabel.setText("Input");
      this.highLimitLabel.setText("High Limit");
      this.lowLimitLabel.setText("Low Limit");
      this.outputLabel.setText("Output");
      this.highLimitAlarmLabel.setText("High Limit Alarm");
      this.lowLimitAlarmLabel.setText("Low Limit Alarm");

      // GroupLayout needs each component in both the horizontal and the vertical group below, or
      // layout fails with an IllegalStateException.
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // Across the dialog, a left column holds the input, high-limit and low-limit rows, with the
      // input row indented 19 pixels. After a fixed 30-pixel gap, a right column holds the output,
      // high-alarm and low-alarm rows, right-aligned so their fields share one right edge. The
      // outer parallel group is non-resizable, so the comment panel takes the combined width of
      // the two columns.
      layout.setHorizontalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(
                              layout.createSequentialGroup().addContainerGap()
                                      .addGroup(
                                              layout.createParallelGroup(
                                                      Alignment.TRAILING,
                                                      false
                                              ).addComponent(
                                                      comment,
                                                      Alignment.LEADING,
                                                      GroupLayout.DEFAULT_SIZE,
                                                      GroupLayout.DEFAULT_SIZE,
                                                      Short.MAX_VALUE
                                              ).addGroup(
                                                      Alignment.LEADING,
                                                      layout.createSequentialGroup()
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.LEADING
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addGap(19, 19, 19)
                                                                                      .addComponent(inputLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addComponent(highLimitLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(highLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addComponent(lowLimitLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(lowLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      )
                                                              ).addGap(30, 30, 30)
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.TRAILING
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addComponent(outputLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addComponent(highLimitAlarmLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(highLimitAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      ).addGroup(
                                                                              layout.createSequentialGroup()
                                                                                      .addComponent(lowLimitAlarmLabel)
                                                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                                      .addComponent(lowLimitAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      )
                                                              )
                                              )
                                      ).addContainerGap()
                      )
      );
      // Down the dialog, the two columns run side by side from the top. The right column holds
      // output, the high-limit alarm and, after a 7-pixel gap, the low-limit alarm. The left
      // column holds input, high limit and low limit. Captions are fixed between 21 and 24 pixels
      // high. A 30-pixel gap then separates the taller column from the comment panel.
      layout.setVerticalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(
                              layout.createSequentialGroup().addContainerGap()
                                      .addGroup(
                                              layout.createParallelGroup(
                                                      Alignment.LEADING
                                              ).addGroup(
                                                      layout.createSequentialGroup()
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(outputLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(highLimitAlarmLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(highLimitAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                                              .addGap(7, 7, 7)
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(lowLimitAlarmLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(lowLimitAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                              ).addGroup(
                                                      layout.createSequentialGroup()
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(inputLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(highLimitLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(highLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addGroup(
                                                                      layout.createParallelGroup(
                                                                              Alignment.BASELINE
                                                                      ).addComponent(lowLimitLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                                                              .addComponent(lowLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              )
                                              )
                                      ).addGap(30, 30, 30)
                                      .addComponent(comment, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                      .addContainerGap()
                      )
      );
      // pack follows both layout groups, because the preferred sizes it uses come from them.
      this.pack();

      //
      // Finish up window handling issues
      //

      this.comment.bindListeners(this);
      // The limits accept NUMBER_IN just like the input, and output accepts NUMBER_OUT.
      this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.input.setName("Input");
      this.highLimit.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.highLimit.setName("High Limit");
      this.lowLimit.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.lowLimit.setName("Low Limit");
      this.output.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.output.setName("Output");
      // Both alarm fields accept BOOLEAN_OUT; every other browser field in this dialog is numeric.
      this.lowLimitAlarm.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.lowLimitAlarm.setName("Low Limit Alarm");
      this.highLimitAlarm.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.highLimitAlarm.setName("High Limit Alarm");
      // Keys and components pair by index. The low alarm comes before the high alarm here, the
      // same order createItems and getItems use.
      this.loadFields(
              new Object[][]{
                      {
                              "Comment",
                              "Input",
                              "HLimit",
                              "LLimit",
                              "Output",
                              "LLimitBit",
                              "HLimitBit"
                      },
                      {
                              this.comment,
                              this.input,
                              this.highLimit,
                              this.lowLimit,
                              this.output,
                              this.lowLimitAlarm,
                              this.highLimitAlarm
                      }
              }
      );

      // The tooltip of the comment panel's help button comes from the inherited instruction.
      HelpManager.setToolTipForObject(this.comment.getHelpButton(), this.instruction);
   }

   /**
    * Returns a new list with input, highLimit, lowLimit and output in that order, then each alarm
    * whose value is non-null. For example, only the high alarm set gives five entries ending in
    * highLimitAlarm, and neither set gives four.
    */
   @Override
   protected final Collection getItems() {
      List<ModuleView> rv = new ArrayList();

      rv.add(input);
      rv.add(highLimit);
      rv.add(lowLimit);
      rv.add(output);
      // Alarm bits are optional
      if(lowLimitAlarm.getValue()!=null)
         rv.add(lowLimitAlarm);
      // This is checked apart from the low alarm, so either alarm, both or neither may be present.
      // When both are present, the low one comes first.
      if(highLimitAlarm.getValue()!=null)
         rv.add(highLimitAlarm);
      return rv;
   }

   /**
    * Fixed-size list of all six browser fields in the order getItems uses, with both alarms
    * included whatever their values. The comment panel is not part of it.
    */
   @Override
   protected final Collection createItems() {
      return Arrays.asList(new ModuleView[]{input, highLimit, lowLimit, output, lowLimitAlarm, highLimitAlarm});
   }

}
