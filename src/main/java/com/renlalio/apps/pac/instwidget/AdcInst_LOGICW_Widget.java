/*
 * Shows a logical-word instruction as a panel with two input operands, an output operand and the
 * compare-type text, each operand with a type label and a live-value label beneath it.
 * onStateChanged must run before refresh. It reads the instruction, fills the type labels and
 * records in hasInput1, hasInput2 and hasOutput whether each operand is present. When values are
 * shown, it also rebuilds the value labels through replaceLabel at the tag's formatted width.
 * refresh then only writes current tag values into the value labels whose flag is set.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LOGICW;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.JLabel;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * Logical words 
 */
public class AdcInst_LOGICW_Widget extends InstructionPanel
{
  /**
   * Cast of the inherited instruction, redone at the start of both onStateChanged and refresh so
   * each works on the instruction set at that moment.
   */
  private AdcInst_LOGICW logicInst = null;
  /**
   * Presence flags set only by onStateChanged and read by refresh; all start false, so a refresh
   * before the first mode change writes nothing.
   */
  private boolean hasInput1  = false;
  private boolean hasInput2  = false;
  private boolean hasOutput  = false;

  /** Creates new form */
  public AdcInst_LOGICW_Widget()
  {
    this.title = "LOGICAL WORDS";
    // Creates and lays out eleven labels; the T and V texts are placeholders that onStateChanged
    // and refresh overwrite, while the section labels keep their fixed text.
    initComponents();
  }

  @Override
  protected final String[] getLabels()
  {
    // A new one-element array on each call, holding the Enable text for the inherited panel.
    final String labels[] = { "Enable" };
    return labels;
  }
  
  @Override
  protected final boolean[] getArrowFlags()
  {
    final boolean[] flags = { false, false };
    return flags;
  }
  
  /**
   * Handles changes in the display mode
   * @param e whether the current tag values are shown
   */
  @Override
  protected final void onStateChanged( final boolean e )
  {
    // Recast here so the cached field matches the instruction set when the mode changes.
    this.logicInst = (AdcInst_LOGICW) this.instruction;
    // Type labels are filled in both display modes; only the value labels depend on e.
    this.input1Type.setText(
        this.toDisplayText( this.logicInst.getInput1() ) );
    this.input2Type.setText(
        this.toDisplayText( this.logicInst.getInput2() ) );
    this.outputType.setText(
        this.toDisplayText( this.logicInst.getOutput() ) );
    // The compare-type label shows the instruction's own text for its compare type, not a tag
    // value.
    this.compareType.setText(this.logicInst.getCompareTypeText());

    // An operand counts as present only if it is non-null and its display text is not empty. For
    // example, a non-null operand whose toDisplayText returns "" leaves its flag false, so its
    // value label is hidden and refresh never reads its tag. The null test short-circuits, so a
    // missing operand gives false without the second call.
    this.hasInput1  = this.logicInst.getInput1() != null 
                      && !this.toDisplayText( this.logicInst.getInput1()).isEmpty();
    this.hasInput2  = this.logicInst.getInput2() != null
                      && !this.toDisplayText( this.logicInst.getInput2()).isEmpty();
    this.hasOutput  = this.logicInst.getOutput() != null 
                      && !this.toDisplayText( this.logicInst.getOutput()).isEmpty();

    // Value labels are replaced only when values are to be shown. replaceLabel receives the
    // current label and the width from TagUtils.getFormattedWidth for the operand's tag, and its
    // return value takes the field's place. Later setVisible and refresh calls therefore act on
    // the returned label.
    if ( e )
    {
      if (this.hasInput1)
      {
        this.input1Value = replaceLabel( this.input1Value,
            TagUtils.getFormattedWidth( 
            this.logicInst.getInput1().getTag() ) );
      }
      if (this.hasInput2)
      {
        this.input2Value = replaceLabel( this.input2Value,
            TagUtils.getFormattedWidth( 
            this.logicInst.getInput2().getTag() ) );
      }
      if (this.hasOutput)
      {
        this.outputValue = replaceLabel( this.outputValue,
            TagUtils.getFormattedWidth( 
            this.logicInst.getOutput().getTag() ) );
      }
    } 

    // Visibility is set in both modes: a value label shows only when values are on and its operand
    // is present, so calling with e false hides all three.
    this.input1Value.setVisible(e && (this.hasInput1));
    this.input2Value.setVisible(e && (this.hasInput2));
    this.outputValue.setVisible(e && (this.hasOutput));
  } 

  /**
   * Handles real values updating
   */
  @Override
  public final void refresh()
  {
    // Reused for each operand; a null current value is written as a blank of four spaces rather
    // than an empty string.
    AdcDataType value = null;

    // Recast so refresh reads the current instruction; the flags it tests come from the last
    // onStateChanged.
    this.logicInst = (AdcInst_LOGICW) this.instruction;
    // Each branch reads the tag's current value and writes its formatted string. Operands whose
    // flag is false are skipped, which also keeps getTag from being called on a null operand.
    if (this.hasInput1)
    {
      value = this.logicInst.getInput1().getTag()
          .getCurnValue();

      this.input1Value.setText(value == null ? "    " :
            value.toFormattedString());
    }
    if (this.hasInput2)
    {
      value = this.logicInst.getInput2().getTag()
          .getCurnValue();

      this.input2Value.setText(value == null ? "    " :
            value.toFormattedString());
    }
    if (this.hasOutput)
    {
      value = this.logicInst.getOutput().getTag()
          .getCurnValue();

      this.outputValue.setText(value == null ? "    " :
            value.toFormattedString());
    }
  } 
    
  private void initComponents()
  {
    this.logicOptionLabel = new JLabel();
    this.input1Type = new JLabel();
    this.input2Type = new JLabel();
    this.outputType = new JLabel();
    this.input1Value = new JLabel();
    this.input2Value = new JLabel();
    this.outputValue = new JLabel();

    this.input2Label = new JLabel();
    this.outputLabel = new JLabel();
    this.input1Label = new JLabel();
    this.compareType = new JLabel();
       
    // The panel is non-opaque and not double buffered; section labels are blue, while type and
    // value labels get a null font and foreground so they take the parent's settings.
    setDoubleBuffered(false);
    setOpaque(false);
    this.logicOptionLabel.setFont(null);
    this.logicOptionLabel.setForeground(java.awt.Color.blue);
    this.logicOptionLabel.setText("Logic Option:");
    this.input1Type.setFont(null);
    this.input1Type.setForeground(null);
    this.input1Type.setText("T");
    this.input2Type.setFont(null);
    this.input2Type.setForeground(null);
    this.input2Type.setText("T");
    this.outputType.setFont(null);
    this.outputType.setForeground(null);
    this.outputType.setText("T");
    this.input1Value.setFont(null);
    this.input1Value.setForeground(null);
    this.input1Value.setText("V");
    this.input2Value.setFont(null);
    this.input2Value.setForeground(null);
    this.input2Value.setText("V");
    this.outputValue.setFont(null);
    this.outputValue.setForeground(null);
    this.outputValue.setText("V");
    this.input2Label.setFont(null);
    this.input2Label.setForeground(java.awt.Color.blue);
    this.input2Label.setText("Input 2");
    this.outputLabel.setFont(null);
    this.outputLabel.setForeground(java.awt.Color.blue);
    this.outputLabel.setText("Output");
    this.input1Label.setFont(null);
    this.input1Label.setForeground(java.awt.Color.blue);
    this.input1Label.setText("Input 1");
    this.compareType.setFont(null);
    this.compareType.setForeground(null);
    this.compareType.setText("V");
        
    // Horizontally, input2Value sits alone after a container gap. The other labels form a
    // non-resizable left column with the logic-option, input 1 and input 2 rows plus input1Value
    // indented 10 pixels. An unrelated gap follows, then the output column with outputValue also
    // indented 10.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(this.input2Value))
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,false)
        .addGroup(layout.createSequentialGroup()
            .addComponent(this.logicOptionLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.compareType,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE))
        .addGroup(javax.swing.GroupLayout.Alignment.LEADING,layout.createSequentialGroup()
            .addComponent(this.input1Label)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.input1Type,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING,layout.createSequentialGroup()
            .addComponent(this.input2Label)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.input2Type))
        .addGroup(javax.swing.GroupLayout.Alignment.LEADING,layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(this.input1Value))
        )
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
        .addComponent(this.outputLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(this.outputType))
       .addGroup(layout.createSequentialGroup()
        .addGap(10, 10, 10)
        .addComponent(this.outputValue)))
        ));
        
       
    // Vertically, the left stack runs input 1 row, input1Value, input 2 row, input2Value and the
    // logic-option row with gaps of 0 or 1 pixel, while the output row and outputValue start at
    // the top in parallel with it.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(this.input1Label)
        .addComponent(this.input1Type))
      .addGap(0, 0, 0)
      .addComponent(this.input1Value)
      .addGap(1, 1, 1)
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(this.input2Label)
        .addComponent(this.input2Type))
      .addGap(0, 0, 0)
      .addComponent(this.input2Value)
      .addGap(1, 1, 1)
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(this.logicOptionLabel)
        .addComponent(this.compareType)))

      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(this.outputLabel)
            .addComponent(this.outputType))
        .addGap(0, 0, 0)
        .addComponent(this.outputValue))
    );
    
  } 

  private JLabel logicOptionLabel;
  private JLabel input1Type;
  private JLabel input2Type;
  private JLabel outputType;
  /**
   * The three value labels are the only fields reassigned after construction: onStateChanged
   * stores whatever replaceLabel returns in them.
   */
  private JLabel input1Value;
  private JLabel input2Value;
  private JLabel outputValue;

  private JLabel input2Label;
  private JLabel outputLabel;
  private JLabel input1Label;
  private JLabel compareType;
}
