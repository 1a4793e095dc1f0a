/*
 * Builds the edit dialog for an AdcInstruction with a numeric input, two learn multipliers, a
 * numeric limit and a boolean alarm for each of the high and low sides, and a comment. The
 * constructor creates and lays out the components, packs the dialog, types and names each browser
 * field, and registers all eight components with loadFields. isInputValid rejects the entry unless
 * at least one learn field holds a value. getItems then returns the input plus only the
 * limit-and-alarm pairs whose learn field is set, while createItems returns all seven browser
 * fields.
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
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_LALRM_Editor extends InstructionDialog {

   private CommentPanel comment;
   private JLabel highLimitLabel;
   private JLabel highAlarmLabel;
   private JLabel lowLimitLabel;
   private JLabel lowAlarmLabel;
   private JLabel inputLabel;
   /**
    * Numeric input, typed NUMBER_IN and registered under the key "Input". It is always the first
    * entry in getItems.
    */
   private ValueBrowserField input;
   /**
    * Its caption reads "Low Learn Multiplier", and the vertical layout places it in the same row
    * as lowLearn, so the visible text matches the field beside it.
    */
   private JLabel highLearnLabel;
   /**
    * Its caption reads "High Learn Multiplier", and the vertical layout places it in the same row
    * as highLearn.
    */
   private JLabel lowLearnLabel;
   /**
    * Typed NUMBER_IN. A non-null value here is what brings lowLimit and lowAlarm into getItems,
    * and it counts toward the check in isInputValid.
    */
   private ValueBrowserField lowLearn;
   /**
    * Typed NUMBER_IN. A non-null value here brings highLimit and highAlarm into getItems, and it
    * counts toward the check in isInputValid.
    */
   private ValueBrowserField highLearn;
   /**
    * Boolean output, typed BOOLEAN_OUT. It appears in getItems only together with lowLimit.
    */
   private ValueBrowserField lowAlarm;
   /**
    * Boolean output, typed BOOLEAN_OUT. It appears in getItems only together with highLimit.
    */
   private ValueBrowserField highAlarm;
   /**
    * Numeric output, typed NUMBER_OUT. It is included in getItems only when lowLearn has a value.
    */
   private ValueBrowserField lowLimit;
   /**
    * Numeric output, typed NUMBER_OUT. It is included in getItems only when highLearn has a value.
    */
   private ValueBrowserField highLimit;

   public AdcInst_LALRM_Editor(Frame f, AdcInstruction inst) {
      // The inherited tagLookup and instruction fields used later in this constructor belong to
      // the parent class that receives the frame and the instruction here.
      super(f, inst);

      //
      // Initialize components
      //

      this.input = new ValueBrowserField();
      this.comment = new CommentPanel();
      this.inputLabel = new JLabel();
      this.highLearnLabel = new JLabel();
      this.lowLearn = new ValueBrowserField();
      this.lowLearnLabel = new JLabel();
      this.highLearn = new ValueBrowserField();
      this.highLimit = new ValueBrowserField();
      this.highLimitLabel = new JLabel();
      this.highAlarm = new ValueBrowserField();
      this.highAlarmLabel = new JLabel();
      this.lowLimit = new ValueBrowserField();
      this.lowLimitLabel = new JLabel();
      this.lowAlarm = new ValueBrowserField();
      this.lowAlarmLabel = new JLabel();

      //
      // Setup the layout
      //

      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.inputLabel.setText("Input");
      // The HTML markup wraps the caption onto two lines, and the non-breaking spaces indent the
      // second line.
      this.highLearnLabel.setText("<html>Low Learn<br>&nbsp; &nbsp;Multiplier</html>");
      this.lowLearnLabel.setText("<html>High Learn<br>&nbsp; &nbsp;Multiplier</html>");
      this.highLimitLabel.setText("High Limit");
      this.highAlarmLabel.setText("High Alarm");
      this.lowLimitLabel.setText("Low Limit");
      this.lowAlarmLabel.setText("Low Alarm");

      // Every component, labels included, must be placed in both the horizontal and the vertical
      // group below, or GroupLayout throws an IllegalStateException at layout time.
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // Across the dialog, the input pair sits alone on a top row. Below it, after a 10-pixel
      // indent, the two learn captions are right-aligned beside their fields. A fixed 73-pixel gap
      // follows, then a second column where the high-limit, low-limit and low-alarm captions are
      // right-aligned against their fields and the high-alarm pair is right-aligned as a unit. The
      // comment panel prefers 515 pixels and can stretch.
      layout.setHorizontalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                      .addComponent(comment, GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE)
                                      .addGroup(layout.createSequentialGroup()
                                              .addGap(10, 10, 10)
                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                      .addComponent(highLearnLabel)
                                                      .addComponent(lowLearnLabel)
                                              )
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                      .addComponent(lowLearn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(highLearn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                              .addGap(73, 73, 73)
                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                      .addGroup(layout.createSequentialGroup()
                                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                                      .addComponent(highLimitLabel)
                                                                      .addComponent(lowLimitLabel)
                                                                      .addComponent(lowAlarmLabel)
                                                              )
                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                      .addComponent(lowAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      .addComponent(lowLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                      .addComponent(highLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                      .addGroup(layout.createSequentialGroup()
                                                              .addComponent(highAlarmLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addComponent(highAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      )
                                              )
                                      )
                                      .addGroup(layout.createSequentialGroup().addComponent(inputLabel)
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                              .addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                      )
                              )
                              .addContainerGap()
                      )
      );
      // Down the dialog, the input row comes first. Next, the high-limit and high-alarm rows stack
      // on the right while, 25 pixels down, the lowLearnLabel caption sits with highLearn. Then,
      // 41 pixels down on the right, the low-limit and low-alarm rows stack beside the
      // highLearnLabel caption and lowLearn, which ends 48 pixels above the bottom of that band.
      // The comment panel closes the column.
      layout.setVerticalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                      .addComponent(inputLabel)
                                      .addComponent(input, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                              )
                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                      .addGroup(layout.createSequentialGroup()
                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                      .addGroup(layout.createSequentialGroup()
                                                              .addGap(11, 11, 11)
                                                              .addComponent(highLimitLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                                                      )
                                                      .addGroup(layout.createSequentialGroup()
                                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                              .addComponent(highLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      )
                                              )
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(highAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(highAlarmLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                              )
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                      )
                                      .addGroup(layout.createSequentialGroup()
                                              .addGap(25, 25, 25)
                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                      .addComponent(lowLearnLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(highLearn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                              )
                                              .addGap(7, 7, 7)
                                      )
                              )
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                      .addGroup(layout.createSequentialGroup()
                                              .addGap(41, 41, 41)
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(lowLimitLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(lowLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                              .addGap(9, 9, 9)
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(lowAlarmLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(lowAlarm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                              .addGap(30, 30, 30))
                                      .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                      .addComponent(highLearnLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                                      .addComponent(lowLearn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                              )
                                              .addGap(48, 48, 48)
                                      )
                              )
                              .addComponent(comment, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                      GroupLayout.PREFERRED_SIZE
                              )
                              .addContainerGap()
                      )
      );
      // pack has to follow both layout groups, because the preferred sizes it uses come from them.
      this.pack();

      //
      // Finish up window handling issues
      //

      this.comment.bindListeners(this);
      // Each browser field is typed before it is registered below. The input and both learn
      // multipliers accept NUMBER_IN, the two limits NUMBER_OUT and the two alarms BOOLEAN_OUT.
      // Each setName gives a caption-style name, separate from the key used in loadFields.
      this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.input.setName("Input");

      this.highLearn.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.highLearn.setName("High Learn Multiplier");

      this.lowLearn.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.lowLearn.setName("Low Learn Multiplier");

      this.highLimit.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.highLimit.setName("High Limit");
      this.highAlarm.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.highAlarm.setName("High Alarm");

      this.lowLimit.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.lowLimit.setName("Low Limit");
      this.lowAlarm.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.lowAlarm.setName("Low Alarm");

      // The rows pair by index: "HValue" goes with highLearn, "LValue" with lowLearn, "HLearn"
      // with highLimit, "HBit" with highAlarm, "LLearn" with lowLimit and "LBit" with lowAlarm.
      // Any reordering must keep both rows in step.
      this.loadFields(
              new Object[][]{
                      {
                              "Comment",
                              "Input",
                              "HValue",
                              "LValue",
                              "HLearn",
                              "HBit",
                              "LLearn",
                              "LBit"
                      },
                      {
                              this.comment,
                              this.input,
                              this.highLearn,
                              this.lowLearn,
                              this.highLimit,
                              this.highAlarm,
                              this.lowLimit,
                              this.lowAlarm
                      }
              }
      );

      // The tooltip of the comment panel's help button comes from the inherited instruction.
      HelpManager.setToolTipForObject(this.comment.getHelpButton(), this.instruction);
   }

   /**
    * Fails only when both learn fields are null, and then shows an error dialog owned by this
    * editor before returning false. For example, lowLearn null with highLearn set returns true and
    * shows no dialog.
    */
   @Override
   protected final boolean isInputValid() {
      boolean valid = true;

      // One defined learn multiplier is enough to pass, because both must be null for the error to
      // show.
      if (this.lowLearn.getValue() == null && this.highLearn.getValue() == null) {
         JOptionPane.showMessageDialog(this, "<html>At least one of the following MUST be defined:<br><br>High Learn or Low Learn</html/>",
                 "Error", JOptionPane.ERROR_MESSAGE);
         valid = false;
      }
      return valid;
   }

   /**
    * Builds a new list on each call: input first, then lowLimit and lowAlarm if lowLearn has a
    * value, then highLimit and highAlarm if highLearn has a value. The learn fields themselves are
    * never added. With only highLearn set the result is input, highLimit, highAlarm; with both set
    * it holds five entries.
    */
   @Override
   protected final Collection getItems() {
      List<ModuleView> result = new ArrayList<>();

      result.add(this.input);

      // The low pair is checked before the high pair, so when both learn fields are set the low
      // entries come right after input.
      if(this.lowLearn.getValue()!=null) {
         result.add(this.lowLimit);
         result.add(this.lowAlarm);
      }

      if(this.highLearn.getValue()!=null) {
         result.add(this.highLimit);
         result.add(this.highAlarm);
      }

      return result;
   }

   @Override
   protected final Collection createItems() {
      // Lists every browser field in a fixed order, the learn fields included, unlike getItems.
      // The comment panel is not part of it, and the list returned by Arrays.asList is fixed-size.
      return Arrays.asList(new ModuleView[]{input, highLearn, lowLearn, highLimit, highAlarm, lowLimit, lowAlarm});
   }

}
