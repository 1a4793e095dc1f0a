/*
 * Builds a Swing dialog for an AdcInstruction. Its operands are a push source and a pop target, a
 * peek element number and a copy target, and four status outputs. It also holds a FIFO/LIFO
 * choice, a buffer size, a one-shot flag and a comment. The constructor creates every control,
 * lays them out with nested GroupLayouts and packs the dialog. It then types each value field
 * against tagLookup and hands all twelve controls to loadFields under the instruction's property
 * keys. getItems and createItems give the base dialog two different lists of value fields. getHelp
 * offers an index-tag editor only when the instruction has a non-empty entry under
 * AdcInst_AFL.NO_VALUE.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_AFL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.IndexTagNameEdit;
import unnamed.InstructionDialog;
import unnamed.NumberField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValidatedUndoEdit;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Each value field is created in the constructor and then referenced in three places: loadFields,
 * getItems or createItems, and the layout. Adding or renaming a field means updating all of them.
 */
public class AdcInst_AFL_Editor extends InstructionDialog {
   private JLabel pushLabel;
   private JLabel elementNumberLabel;
   private JLabel bufferSizeLabel;
   private ValueBrowserField bufferEmptyField;
   private ValueBrowserField bufferFullField;
   private ValueBrowserField overflowField;
   private CommentPanel commentField;
   private ValueBrowserField copyDataToField;
   private ValueBrowserField elementCountField;
   private JRadioButton fifoButton;
   private ValueBrowserField inputDataFromField;
   private JLabel readDataToLabel;
   private JLabel elementCountLabel;
   private JLabel bufferFullLabel;
   private JLabel typeLabel;
   private JLabel copyDataToLabel;
   private JLabel bufferEmptyLabel;
   private JLabel overflowLabel;
   private JPanel pushPopPanel;
   private JPanel peekPanel;
   private JRadioButton lifoButton;
   /**
    * Buffer size entry; getHelp also checks its isEnabled3() state before offering the index-tag
    * editor.
    */
   private NumberField numElementsField;
   private BoolCheckBox oneShotCheckBox;
   private ValueBrowserField peekElementNumField;
   /**
    * Holds the FIFO and LIFO buttons; the integer each button stands for is assigned later by
    * setChoices, not at construction.
    */
   private ValuedButtonGroup pushPopTypeGroup;
   private ValueBrowserField readDataToField;

   /**
    * Returns an IndexTagNameEdit over the Vector stored in the instruction's index tag name map
    * under AdcInst_AFL.NO_VALUE. It returns null when that entry is missing or empty, or when
    * numElementsField.isEnabled3() is false. Assigning inside the condition before the null test
    * lets the && chain stop before size() is called on a missing entry. For example, an entry
    * holding two names yields an editor over those two when the field check passes.
    */
   @Override
   public final ValidatedUndoEdit getHelp() {
      Vector v;
      if ((v = (Vector)this.instruction.getIndexTagNameMap().get(AdcInst_AFL.NO_VALUE)) != null && v.size() > 0 && this.numElementsField.isEnabled3()) {
         return new IndexTagNameEdit(this, true, v);
      } else {
         return null;
      }
   }

   /**
    * Every control must exist before the layout code refers to it, and both layout groups must be
    * set before pack(). Value typing and loadFields come after pack, so the controls are already
    * placed when loadFields receives them.
    */
   public AdcInst_AFL_Editor(Frame _parent, AdcInstruction _instruction) {
      super(_parent, _instruction);
      this.pushPopTypeGroup = new ValuedButtonGroup();
      this.commentField = new CommentPanel();
      this.bufferFullField = new ValueBrowserField();
      this.elementCountField = new ValueBrowserField();
      this.bufferEmptyField = new ValueBrowserField();
      this.overflowField = new ValueBrowserField();
      this.pushPopPanel = new JPanel();
      this.inputDataFromField = new ValueBrowserField();
      this.pushLabel = new JLabel();
      this.readDataToField = new ValueBrowserField();
      this.readDataToLabel = new JLabel();
      this.fifoButton = new JRadioButton();
      this.numElementsField = new NumberField();
      this.typeLabel = new JLabel();
      this.lifoButton = new JRadioButton();
      this.bufferSizeLabel = new JLabel();
      this.peekPanel = new JPanel();
      this.peekElementNumField = new ValueBrowserField();
      this.copyDataToLabel = new JLabel();
      this.copyDataToField = new ValueBrowserField();
      this.elementNumberLabel = new JLabel();
      this.elementCountLabel = new JLabel();
      this.bufferEmptyLabel = new JLabel();
      this.overflowLabel = new JLabel();
      this.bufferFullLabel = new JLabel();
      this.oneShotCheckBox = new BoolCheckBox();
      // Closing the window disposes the dialog instead of hiding it.
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      // The push/pop panel gets both a titled border and a tooltip with the same text; the peek
      // panel below gets only the border.
      this.pushPopPanel.setBorder(BorderFactory.createTitledBorder("Push/Pop"));
      this.pushPopPanel.setToolTipText("Push/Pop");
      this.pushLabel.setText("Input Data From (Push)");
      this.readDataToLabel.setText("Read Data To (Pop)");
      GroupLayout pushPopLayout = new GroupLayout(this.pushPopPanel);
      this.pushPopPanel.setLayout(pushPopLayout);
      // One row: push label and field, then a fixed 49-pixel gap, then pop label and field. A
      // trailing gap of at least 23 pixels can grow, so extra width collects on the right.
      pushPopLayout.setHorizontalGroup(pushPopLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pushPopLayout.createSequentialGroup().addComponent(this.pushLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.inputDataFromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(49, 49, 49).addComponent(this.readDataToLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.readDataToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(23, Short.MAX_VALUE)));
      // Baseline alignment keeps both labels level with the text in the two fields.
      pushPopLayout.setVerticalGroup(pushPopLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputDataFromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.pushLabel, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE).addComponent(this.readDataToLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).addComponent(this.readDataToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
      // Both radio buttons join pushPopTypeGroup here; their stored values are paired with them
      // later by setChoices.
      this.pushPopTypeGroup.add(this.fifoButton);
      this.fifoButton.setText("FIFO");
      this.fifoButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.fifoButton.setMargin(new Insets(0, 0, 0, 0));
      this.numElementsField.setText("integerTextField1");
      this.typeLabel.setText("Type");
      this.pushPopTypeGroup.add(this.lifoButton);
      this.lifoButton.setText("LIFO");
      this.lifoButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.lifoButton.setMargin(new Insets(0, 0, 0, 0));
      this.bufferSizeLabel.setText("Buffer Size");
      this.peekPanel.setBorder(BorderFactory.createTitledBorder("Peek"));
      this.copyDataToLabel.setText("Copy Data To");
      this.elementNumberLabel.setText("Element Number");
      GroupLayout peekLayout = new GroupLayout(this.peekPanel);
      this.peekPanel.setLayout(peekLayout);
      // The peek row mirrors the push/pop row but starts 35 pixels in and separates its two
      // label/field pairs by 77 pixels.
      peekLayout.setHorizontalGroup(peekLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(peekLayout.createSequentialGroup().addGap(35, 35, 35).addComponent(this.elementNumberLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.peekElementNumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(77, 77, 77).addComponent(this.copyDataToLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.copyDataToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(24, Short.MAX_VALUE)));
      // The inner baseline group puts all four peek components on one text line.
      peekLayout.setVerticalGroup(peekLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(peekLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.copyDataToLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).addComponent(this.copyDataToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.peekElementNumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.elementNumberLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)));
      this.elementCountLabel.setText("Element Count");
      this.bufferEmptyLabel.setText("Buffer Empty");
      this.overflowLabel.setText("Overflow/Underflow");
      this.bufferFullLabel.setText("Buffer Full");
      this.oneShotCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.oneShotCheckBox.setText("One Shot");
      this.oneShotCheckBox.setMargin(new Insets(0, 0, 0, 0));
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // The top block puts the Type label beside a column of the LIFO and FIFO buttons, with the
      // Buffer Size row beneath. After a fixed 196-pixel gap come a right-aligned column of the
      // four status labels and a left-aligned column of their fields. The push/pop, peek and
      // comment panels share a non-resizable parallel group so they take a common width, with the
      // comment panel preferring 616 pixels. The one-shot box gets its own row.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addComponent(this.typeLabel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.lifoButton)
            .addComponent(this.fifoButton)))
            .addGroup(layout.createSequentialGroup().addComponent(this.bufferSizeLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.numElementsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addGap(196, 196, 196)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.elementCountLabel)
            .addComponent(this.bufferEmptyLabel).addComponent(this.overflowLabel).addComponent(this.bufferFullLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.bufferEmptyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.elementCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.bufferFullField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(this.pushPopPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.peekPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.LEADING,
            layout.createSequentialGroup().addContainerGap().addComponent(this.commentField, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)))
            .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.oneShotCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(10, Short.MAX_VALUE)));
      // The panels stack first, push/pop then peek, and the next band runs three columns side by
      // side. These are the four status rows, the FIFO row 6 pixels down with LIFO 6 pixels under
      // it, and the Buffer Size row at a fixed 64-pixel offset. A 9-pixel gap then leads to the
      // one-shot box, with the comment panel at the bottom.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addComponent(this.pushPopPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.peekPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.elementCountLabel)
            .addComponent(this.elementCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bufferFullField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.bufferFullLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bufferEmptyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.bufferEmptyLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addGroup(layout.createSequentialGroup().addGap(6, 6, 6)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.fifoButton)
            .addComponent(this.typeLabel)).addGap(6, 6, 6).addComponent(this.lifoButton))
            .addGroup(layout.createSequentialGroup().addGap(64, 64, 64)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numElementsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.bufferSizeLabel)))).addGap(9, 9, 9).addComponent(this.oneShotCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap()));
      // pack() sizes the dialog from the preferred sizes of the laid-out components, so it has to
      // follow both setHorizontalGroup and setVerticalGroup.
      this.pack();
      this.commentField.bindListeners(this);
      // Each value field receives tagLookup and a TagDataTypeMap for one TagDataType. The push
      // source is PRIMITIVE_IN, the pop and copy targets PRIMITIVE_OUT, the element number
      // NUMBER_IN, the element count NUMBER_OUT, and the three status bits BOOLEAN_OUT. The
      // setName value is the Swing component name and differs from the loadFields key: this field
      // is named InputDataFrom but loaded under InsertDataFrom.
      this.inputDataFromField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_IN));
      this.inputDataFromField.setName("InputDataFrom");
      this.readDataToField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_OUT));
      this.readDataToField.setName("ReadDataTo");
      this.peekElementNumField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
      this.peekElementNumField.setName("ElementNumber");
      this.copyDataToField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_OUT));
      this.copyDataToField.setName("CopyDataTo");
      this.elementCountField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
      this.elementCountField.setName("ElementCount");
      this.bufferFullField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.bufferFullField.setName("BufferFull");
      this.bufferEmptyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.bufferEmptyField.setName("BufferEmpty");
      this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
      this.overflowField.setName("BufferOverflow/Underflow");
      // FIFO is paired with 0 and LIFO with 1 by array index, so reordering one array without the
      // other swaps the stored values.
      JRadioButton[] buttons = new JRadioButton[]{this.fifoButton, this.lifoButton};
      Integer[] buttonVals = new Integer[]{0, 1};
      this.pushPopTypeGroup.setChoices(Arrays.asList(buttons), Arrays.asList(buttonVals));
      // Row one holds property keys and row two the controls at the same index, twelve of each,
      // and the two rows must stay aligned. Several keys differ from labels and component names:
      // the pop field loads RemoveDataTo, and the status fields load BuffFullBit, BuffEmptyBit and
      // BuffOverflowBit.
      this.loadFields(new Object[][]{{"Comment", "NumElements", "PushPopType", "InsertDataFrom", "RemoveDataTo", "PeekElementNum", "CopyDataTo", "ElementCount", "BuffFullBit", "BuffEmptyBit", "BuffOverflowBit", "OneShot"}, {this.commentField, this.numElementsField, this.pushPopTypeGroup, this.inputDataFromField, this.readDataToField, this.peekElementNumField, this.copyDataToField, this.elementCountField, this.bufferFullField, this.bufferEmptyField, this.overflowField, this.oneShotCheckBox}});
      // The comment panel's help button takes its tooltip from the edited instruction.
      HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
   }

   // Push/pop operands are always included; the peek operands only when one of them is set.
   @Override
   protected final Collection getItems() {
      ArrayList result = new ArrayList();
      result.add(this.inputDataFromField);
      result.add(this.readDataToField);
      // With both peek fields empty the list holds the two push/pop fields. Setting only Copy Data
      // To still adds both peek fields, giving four.
      if (this.peekElementNumField.getValue() != null || this.copyDataToField.getValue() != null) {
         result.add(this.peekElementNumField);
         result.add(this.copyDataToField);
      }

      return result;
   }

   /**
    * Unlike getItems, this returns all eight value fields, peek and status outputs included,
    * whatever they hold. Arrays.asList makes the list fixed-size, so callers cannot add or remove
    * entries.
    */
   @Override
   protected final Collection createItems() {
      return Arrays.asList(new ValueControl[]{this.inputDataFromField, this.readDataToField, this.peekElementNumField, this.copyDataToField, this.elementCountField, this.bufferFullField, this.bufferEmptyField, this.overflowField});
   }
}
