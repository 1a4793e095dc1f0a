/*
 * Shows a panel for an increment/decrement instruction with two operands, amount and output.
 * initComponents builds a caption, a static value label and a live value label for each operand
 * and lays them out side by side. onStateChanged fills in the static values, sets hasAmount and
 * hasOutput, swaps in fresh live labels and sets their visibility. refresh then writes each
 * present operand's current tag value, so it updates nothing until onStateChanged has run.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_INCDEC;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_INCDEC_Widget
  extends InstructionPanel
{
  /**
   * Button captions returned by getLabels; the constructor sets them to "Inc" and "Dec".
   */
  private String incLabel;
  private String decLabel;
  private AdcInst_INCDEC incDecInstruction = null;
  /**
   * Written by onStateChanged and read by refresh. Each is true only when the operand is non-null
   * with non-empty display text.
   */
  private boolean hasAmount = false;
  private boolean hasOutput = false;
  private JLabel amountLiveValue;
  private JLabel outputLiveValue;
  
  public AdcInst_INCDEC_Widget()
  {
    this.title = "INC/DEC";
    this.incLabel = "Inc";
    this.decLabel = "Dec";
    initComponents();
  }
  
  private JLabel amountValue;
  private JLabel amountLabel;
  private JLabel outputLabel;
  private JLabel outputValue;
  
  @Override
  protected final String[] getLabels()
  {
    // Two captions, matched by index with the two flags from getArrowFlags.
    return new String[] { this.incLabel, this.decLabel };
  }
  
  @Override
  protected final boolean[] getArrowFlags()
  {
    // Both flags equal the instruction's one-shot setting. It is read on every call, so the flags
    // follow changes to that setting. The cast expects this.instruction to hold an AdcInst_INCDEC.
    AdcInst_INCDEC instr = (AdcInst_INCDEC)this.instruction;
    boolean oneShot = instr.getOneShot();
    return new boolean[] { oneShot, oneShot };
  }
  
  @Override
  protected final void onStateChanged(boolean liveIsVisible)
  {
    AdcInst_INCDEC instr = (AdcInst_INCDEC)this.instruction;
    this.amountValue.setText(toDisplayText(instr.getAmount()));
    this.outputValue.setText(toDisplayText(instr.getOutput()));
    this.hasAmount = ((instr.getAmount() != null) && (!toDisplayText(instr.getAmount()).isEmpty()));
    this.hasOutput = ((instr.getOutput() != null) && (!toDisplayText(instr.getOutput()).isEmpty()));
    // The label returned by replaceLabel is stored back so that setVisible and refresh address the
    // new label rather than the old one.
    if (liveIsVisible)
    {
      if (this.hasAmount) {
        this.amountLiveValue = replaceLabel(this.amountLiveValue, TagUtils.getFormattedWidth(instr.getAmount().getTag()));
      }
      if (this.hasOutput) {
        this.outputLiveValue = replaceLabel(this.outputLiveValue, TagUtils.getFormattedWidth(instr.getOutput().getTag()));
      }
    }
    // A live label shows only when live display is on and its operand is present. Captions and
    // static values are never hidden here.
    this.amountLiveValue.setVisible((liveIsVisible) && (this.hasAmount));
    this.outputLiveValue.setVisible((liveIsVisible) && (this.hasOutput));
  }
  
  @Override
  public final void refresh()
  {
    AdcDataType adcDataType = null;
    this.incDecInstruction = ((AdcInst_INCDEC)this.instruction);
    if (this.hasAmount)
    {
      adcDataType = this.incDecInstruction.getAmount().getTag().getCurnValue();
      // A null current value writes four spaces, which overwrites any earlier reading.
      this.amountLiveValue.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
    }
    if (this.hasOutput)
    {
      adcDataType = this.incDecInstruction.getOutput().getTag().getCurnValue();
      this.outputLiveValue.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
    }
  }
  
  private void initComponents()
  {
    AdcInst_INCDEC_Widget thisWidget = this;
    
    this.amountLabel = new JLabel();
    this.outputLabel = new JLabel();
    this.amountValue = new JLabel();
    this.outputValue = new JLabel();
    this.amountLiveValue = new JLabel();
    this.outputLiveValue = new JLabel();
    




    setDoubleBuffered(false);
    setOpaque(false);
    
    this.amountLabel.setFont(null);
    this.amountLabel.setForeground(Color.blue);
    this.amountLabel.setText("Inc/Dec Amount");
    
    this.outputLabel.setFont(null);
    this.outputLabel.setForeground(Color.blue);
    this.outputLabel.setText("Output");
    
    this.amountValue.setFont(null);
    this.amountValue.setForeground(null);
    // Placeholder; onStateChanged replaces the "T" texts and refresh replaces the "V" texts.
    this.amountValue.setText("T");
    
    this.outputValue.setFont(null);
    this.outputValue.setForeground(null);
    this.outputValue.setText("T");
    
    this.amountLiveValue.setFont(null);
    this.amountLiveValue.setForeground(null);
    this.amountLiveValue.setText("V");
    
    this.outputLiveValue.setFont(null);
    this.outputLiveValue.setForeground(null);
    this.outputLiveValue.setText("V");
    
    GroupLayout layout = new GroupLayout(thisWidget);
    thisWidget.setLayout(layout);
    // Amount and output form two columns separated by an unrelated-size gap. Each live label is
    // indented 10 pixels and placed directly below its caption row with no vertical gap.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addComponent(thisWidget.amountLabel)
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(thisWidget.amountValue))
      .addGroup(layout.createSequentialGroup()
      .addGap(10, 10, 10)
      .addComponent(thisWidget.amountLiveValue)))
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addComponent(thisWidget.outputLabel)
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(thisWidget.outputValue))
      .addGroup(layout.createSequentialGroup()
      .addGap(10, 10, 10)
      .addComponent(thisWidget.outputLiveValue)))));
    
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.amountLabel)
      .addComponent(thisWidget.amountValue))
      .addGap(0, 0, 0)
      .addComponent(thisWidget.amountLiveValue))
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(thisWidget.outputLabel)
      .addComponent(thisWidget.outputValue))
      .addGap(0, 0, 0)
      .addComponent(thisWidget.outputLiveValue)));
  }
}
