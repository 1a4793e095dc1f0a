/*
 * Builds the edit dialog for an AdcInstruction that has an amount field, a numeric output, a
 * one-shot checkbox and a comment. The constructor creates every component, arranges them with a
 * GroupLayout and packs the dialog. It then gives the two browser fields their tag data types and
 * display names, and hands all four components to loadFields under their keys. createItems reports
 * only the two browser fields, so the checkbox and the comment panel stay outside that collection.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_INCDEC_Editor extends InstructionDialog {

   private CommentPanel comment;
   private JLabel outputLabel;
   private JLabel amountLabel;
   /**
    * Numeric input field, restricted to NUMBER_IN after packing. It is registered under the key
    * "Amount", while its display name is "Inc/Dec Amount".
    */
   private ValueBrowserField amount;
   /**
    * Registered under the key "OneShot", but left out of the collection that createItems returns.
    */
   private BoolCheckBox oneShot;
   /**
    * Numeric output field, restricted to NUMBER_OUT and registered under the key "Output".
    */
   private ValueBrowserField output;

   public AdcInst_INCDEC_Editor(Frame f, AdcInstruction inst) {
      // The parent constructor receives the owner frame and the instruction. The inherited
      // tagLookup and instruction fields read at the end of this constructor belong to the parent
      // class.
      super(f, inst);

      //
      // Initialize components
      //

      this.amount = new ValueBrowserField();
      this.comment = new CommentPanel();
      this.amountLabel = new JLabel();
      this.outputLabel = new JLabel();
      this.output = new ValueBrowserField();
      this.oneShot = new BoolCheckBox();

      //
      // Setup the layout
      //

      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.amountLabel.setText("Inc/Dec Amount");
      this.outputLabel.setText("Output");
      // With both the border and the margin at zero, the checkbox lines up flush with the shared
      // LEADING edge used by the label row and the comment panel.
      this.oneShot.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      this.oneShot.setText("One Shot");
      this.oneShot.setMargin(new Insets(0,0,0,0));

      // GroupLayout needs every component in both the horizontal and the vertical group. A
      // component placed in only one of them makes layout fail with an IllegalStateException.
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);

      // Across the dialog, one row holds amountLabel, amount, a fixed 30-pixel gap, outputLabel
      // and output. The comment panel prefers 471 pixels and can stretch to Short.MAX_VALUE, so it
      // sets the dialog width, while the checkbox keeps its preferred size.
      layout.setHorizontalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                      .addGroup(layout.createSequentialGroup()
                                              .addComponent(amountLabel)
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addComponent(amount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                      .addGap(30, 30, 30)
                                                      .addComponent(outputLabel)
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                      )
                                      .addComponent(comment, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                                      .addComponent(oneShot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                              )
                              .addContainerGap()
                      )
      );
      // Down the dialog, the output pair and the amount pair share one band, each pair
      // baseline-aligned, with both labels preferring 23 pixels. A fixed 22-pixel gap separates
      // that band from the checkbox, and an UNRELATED gap comes before the comment panel.
      layout.setVerticalGroup(
              layout.createParallelGroup(Alignment.LEADING)
                      .addGroup(layout.createSequentialGroup()
                              .addContainerGap()
                              .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                      .addGroup(
                                              Alignment.LEADING, layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(outputLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                                                      .addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                      )
                                      .addGroup(
                                              Alignment.LEADING, layout.createParallelGroup(Alignment.BASELINE)
                                                      .addComponent(amountLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                                                      .addComponent(amount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                      )
                              )
                              .addGap(22, 22, 22)
                      .addComponent(oneShot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                              .addComponent(comment, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                              .addContainerGap()
                      )
      );
      // pack sizes the dialog from the layout's preferred sizes, so it has to follow both
      // setHorizontalGroup and setVerticalGroup. With the comment panel preferring 471 pixels plus
      // the container gaps on each side, the width comes out a little over 471 pixels.
      this.pack();

      //
      // Finish up window handling issues
      //

      this.comment.bindListeners(this);
      // Both browser fields resolve tags through the inherited tagLookup. amount accepts
      // NUMBER_IN, and output, two lines down, accepts NUMBER_OUT.
      this.amount.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.amount.setName("Inc/Dec Amount");
      this.output.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.output.setName("Output");
      // The two rows are parallel arrays: the key at each index sits above the component at the
      // same index. A new field must go into both rows at the same position.
      this.loadFields(
              new Object[][]{
                      {"Comment", "Amount", "Output", "OneShot"},
                      {this.comment, this.amount, this.output, this.oneShot}
              }
      );
      // The tooltip of the comment panel's help button comes from the inherited instruction.
      HelpManager.setToolTipForObject(this.comment.getHelpButton(), this.instruction);
   }

   @Override
   protected final Collection createItems() {
      // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
      return Arrays.asList(new ModuleView[]{amount, output});
   }

}
