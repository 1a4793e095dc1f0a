/*
 * Builds the edit dialog for an AdcInstruction with a numeric input, a lag gain, a lead gain, a
 * numeric output and a comment. The constructor creates the components, lays them out, packs the
 * dialog, types and names the four browser fields, and registers five components with loadFields.
 * createItems returns all four browser fields. getItems returns only input, lagGain and output, so
 * leadGain stays out of that collection whatever it holds.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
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

public class AdcInst_LEADLAG_Editor extends InstructionDialog {

   private CommentPanel comment;
   private JLabel inputLabel;
   private JLabel lagGainLabel;
   /**
    * Numeric field typed NUMBER_IN and registered under the key "LagGain". It appears in both
    * getItems and createItems.
    */
   private ValueBrowserField lagGain;
   private JLabel outputLabel;
   /**
    * Numeric output typed NUMBER_OUT and registered under the key "OutputValue".
    */
   private ValueBrowserField output;
   /**
    * Numeric input typed NUMBER_IN and registered under the key "InputValue". Its row also carries
    * the output pair in the horizontal layout.
    */
   private ValueBrowserField input;
   private JLabel leadGainLabel;
   /**
    * Numeric field typed NUMBER_IN and registered under the key "LeadGain". It is listed by
    * createItems but never by getItems.
    */
   private ValueBrowserField leadGain;

   public AdcInst_LEADLAG_Editor(Frame f, AdcInstruction inst) {
      // The tagLookup and instruction fields read near the end of this constructor are inherited
      // from the parent class called here.
      super(f, inst);
      //
      // Initialize components
      //

      this.leadGain = new ValueBrowserField();
      this.comment = new CommentPanel();
      this.inputLabel = new JLabel();
      this.lagGainLabel = new JLabel();
      this.lagGain = new ValueBrowserField();
      this.outputLabel = new JLabel();
      this.output = new ValueBrowserField();
      this.input = new ValueBrowserField();
      this.leadGainLabel = new JLabel();
      //
      // Setup the layout
      //

      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.inputLabel.setText("Input");
      this.lagGainLabel.setText("Lag Gain");
      this.outputLabel.setText("Output");
      this.leadGainLabel.setText("Lead Gain");

      // GroupLayout needs each component in both the horizontal and the vertical group, so a new
      // field has to be added to both.
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // The outer parallel group is created non-resizable, so the comment panel only stretches to
      // the width of the widest field row, not of the dialog. The input, lead-gain and lag-gain
      // captions are right-aligned in one column. The input row continues with a 30-pixel gap,
      // outputLabel, a 4-pixel gap and output.
      layout.setHorizontalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                      .addComponent(comment, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                              Short.MAX_VALUE
                                      )
                                      .addGroup(
                                              Alignment.LEADING, layout.createSequentialGroup()
                                                      .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                              .addComponent(inputLabel)
                                                              .addComponent(leadGainLabel)
                                                              .addComponent(lagGainLabel)
                                                      )
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                              .addComponent(leadGain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                              .addGroup(layout.createSequentialGroup()
                                                                      .addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                                              GroupLayout.PREFERRED_SIZE
                                                                      )
                                                                      .addGap(30, 30, 30)
                                                                      .addComponent(outputLabel)
                                                                      .addGap(4, 4, 4)
                                                                      .addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                                              GroupLayout.PREFERRED_SIZE
                                                                      )
                                                              )
                                                              .addComponent(lagGain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      )
                                      )
                              )
                              .addContainerGap()
                      )
      );
      // Down the dialog, the input, lag-gain and lead-gain rows stack in that order, each
      // baseline-aligned. The output pair sits beside them in parallel and may grow to the height
      // of the whole stack. A fixed 30-pixel gap then separates the stack from the comment panel.
      layout.setVerticalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                      .addGroup(layout.createSequentialGroup()
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(inputLabel)
                                                      .addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                              GroupLayout.PREFERRED_SIZE
                                                      )
                                              )
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(lagGainLabel)
                                                      .addComponent(lagGain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                              GroupLayout.PREFERRED_SIZE
                                                      )
                                              )
                                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                              .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(leadGainLabel)
                                                      .addComponent(leadGain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                              GroupLayout.PREFERRED_SIZE
                                                      )
                                              )
                                      )
                                      .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                              .addComponent(outputLabel)
                                              .addComponent(output, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                      )
                              )
                              .addGap(30, 30, 30)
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
      // Every numeric parameter, lead and lag gains included, accepts NUMBER_IN, and only output
      // accepts NUMBER_OUT.
      this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.input.setName("Input");
      this.lagGain.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.lagGain.setName("Lag Gain");
      this.leadGain.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.leadGain.setName("Lead Gain");
      this.output.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.output.setName("Output");
      // Keys and components pair by index, so "InputValue" belongs to input and "OutputValue" to
      // output. Adding a field means inserting into both rows at the same position.
      this.loadFields(
              new Object[][]{
                      {
                              "Comment",
                              "InputValue",
                              "LagGain",
                              "LeadGain",
                              "OutputValue"
                      },
                      {
                              this.comment,
                              this.input,
                              this.lagGain,
                              this.leadGain,
                              this.output
                      }
              }
      );

      // The tooltip of the comment panel's help button comes from the inherited instruction.
      HelpManager.setToolTipForObject(this.comment.getHelpButton(), this.instruction);
   }

   /**
    * Returns a new mutable list of exactly three fields in the order input, lagGain, output.
    * leadGain is neither checked nor added, so its value never changes this collection.
    */
   @Override
   protected final Collection getItems() {
      List<ModuleView> rv = new ArrayList();
      rv.add(input);
      rv.add(lagGain);
      rv.add(output);
      return rv;
   }

   /**
    * Holds the same fields as getItems with leadGain placed between lagGain and output, four
    * entries in all, also built fresh and mutable on each call.
    */
   @Override
   protected final Collection createItems() {
      List<ModuleView> rv = new ArrayList();
      rv.add(input);
      rv.add(lagGain);
      rv.add(leadGain);
      rv.add(output);
      return rv;
   }
}
