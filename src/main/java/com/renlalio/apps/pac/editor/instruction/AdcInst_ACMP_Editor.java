/*
 * Edits an instruction with two string inputs, a character count input and a boolean "Equal"
 * output, each picked as a tag through a typed browser field. The constructor lays out the four
 * labelled fields above a comment panel and restricts each field to one tag type. It then has
 * loadFields bind the panel and fields to the instruction's keys. createItems reports the four
 * fields as operands and leaves out the comment panel.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

public class AdcInst_ACMP_Editor extends InstructionDialog {
  private CommentPanel commentPanel;
  private ValueBrowserField charCountPort;
  private JLabel charCountLabel;
  private JLabel input1Label;
  private JLabel equalLabel;
  private ValueBrowserField input2Port;
  private JLabel input2Label;
  private ValueBrowserField input1Port;
  /**
   * The only output field; it accepts BOOLEAN_OUT tags and is bound under OutputValue.
   */
  private ValueBrowserField equalPort;


  /**
   * Returns true whatever the four fields hold, so this check never rejects the dialog's input.
   */
  @Override
  public final boolean isInputValid() {
    return true;
  }


  public AdcInst_ACMP_Editor(Frame f, final AdcInstruction inst) {
    super(f, inst);
    this.input1Port = new ValueBrowserField();
    this.commentPanel = new CommentPanel();
    this.input1Label = new JLabel();
    this.input2Label = new JLabel();
    this.input2Port = new ValueBrowserField();
    this.equalLabel = new javax.swing.JLabel();
    this.equalPort = new ValueBrowserField();
    this.charCountPort = new ValueBrowserField();
    this.charCountLabel = new javax.swing.JLabel();
    // DISPOSE_ON_CLOSE releases the dialog's window resources when it is closed, rather than only
    // hiding it.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    this.input1Label.setText("Input 1");
    this.input2Label.setText("Input 2");
    this.equalLabel.setText("Equal");
    this.charCountLabel.setText("Number of Characters");
    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // Labels right-align in one column beside a left-aligned column of fields, and the Equal label
    // and field sit on the input 1 row, 30 pixels past its field. The false argument makes that
    // parallel group non-resizable, so the comment panel takes the width of the rows above. The
    // trailing container gap, not the panel, absorbs extra dialog width.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout
            .createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(this.commentPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.LEADING,
                layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(this.input2Label).addComponent(this.input1Label).addComponent(this.charCountLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.charCountPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(this.input1Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.equalLabel)
                            .addGap(4, 4, 4).addComponent(this.equalPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(this.input2Port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    // Vertically, input 1 shares a baseline row with Equal, then come the input 2 row and the
    // character count row, and the comment panel follows 30 pixels below.
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.input1Label, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
                .addComponent(this.input1Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.equalLabel, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
                .addComponent(this.equalPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.input2Label)
                .addComponent(this.input2Port, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.charCountLabel, GroupLayout.PREFERRED_SIZE,
                21, GroupLayout.PREFERRED_SIZE).addComponent(this.charCountPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(30, 30, 30).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

    pack();

    this.commentPanel.bindListeners(this);

    // Both inputs take STRING_IN tags, the count takes NUMBER_IN and the result takes BOOLEAN_OUT.
    // All four draw from tagLookup.
    this.input1Port.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
    this.input1Port.setName("Input 1");
    this.input2Port.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
    this.input2Port.setName("Input 2");
    this.charCountPort.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
    this.charCountPort.setName("Number of Characters");
    this.equalPort.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
    this.equalPort.setName("Equal");
    // Keys pair by index with controls: String1Input and String2Input to the two inputs,
    // NumberOfChars to the count and OutputValue to the Equal field.
    this.loadFields(new Object[][]{{"Comment", "String1Input", "String2Input", "NumberOfChars", "OutputValue"}, {this.commentPanel,
        this.input1Port, this.input2Port, this.charCountPort, this.equalPort}});

    HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
  }


  @Override
  protected final Collection createItems() {
    // Order is input 1, input 2, count, then the Equal output; the comment panel is not an
    // operand.
    return Arrays.asList(new ModuleView[]{this.input1Port, this.input2Port, this.charCountPort, this.equalPort});
  }
}
