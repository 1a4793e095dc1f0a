/*
 * Shows a find min/max instruction with the input operand in the left column and the minimum and
 * maximum operands in the right. Each operand has a type label and a live-value label beneath it.
 * onStateChanged must run before refresh. It fills the three type labels and records in hasInput,
 * hasMinValue and hasMaxValue whether each operand is non-null with non-empty display text. When
 * values are shown, it replaces the value labels through replaceLabel at the tag's formatted
 * width. refresh then writes current tag values only into the value labels whose flag is set.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_MINMAX;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.GroupLayout;
import javax.swing.JLabel;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

/**
 * Find Min / Max
 */
public class AdcInst_MINMAX_Widget extends InstructionPanel
{
  /**
   * Texts for the two entries returned by getLabels, assigned in the constructor before
   * initComponents.
   */
  private String enableName;
  private String resetName;

  /**
   * Recast from the inherited instruction at the start of onStateChanged and refresh.
   */
  private AdcInst_MINMAX minmaxInst = null;
  /**
   * Set by onStateChanged and read by refresh; all start false, so refresh writes nothing until
   * the first mode change.
   */
  private boolean hasInput   = false;
  private boolean hasMinValue= false;
  private boolean hasMaxValue= false;

  /** Creates new form */
  public AdcInst_MINMAX_Widget()
  {
    super();
    this.title =  "FIND MIN/MAX";
    this.enableName = "Enable";
    this.resetName = "Reset";
    initComponents();
  }

  /**
   * Return instruction labels 
   *
   * @return instruction labels
   */
  @Override
  protected final String[] getLabels()
  {
    // Built afresh on each call from the two name fields, enable first and reset second.
    final String labels[] = { enableName, resetName };
    return labels;
  }
  
  /**
   * Return instruction arrows 
   *
   * @return instruction arrows 
   */
  @Override
  protected final boolean[] getArrowFlags()
  {
    // A new array on each call, with both arrow flags false.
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
    // Type labels are updated whatever e is; only the value labels depend on it.
    this.minmaxInst = (AdcInst_MINMAX) this.instruction;
    this.inputType.setText(
        this.toDisplayText(this.minmaxInst.getInput()));
    this.minType.setText(
        this.toDisplayText(this.minmaxInst.getMinValue()));
    this.maxType.setText(
        this.toDisplayText(this.minmaxInst.getMaxValue()));

    // An operand counts as present when it is non-null and its display text is non-empty. For
    // example, a null min operand gives hasMinValue false, which hides minValue and keeps refresh
    // from calling getTag on it. The null test short-circuits before the second toDisplayText
    // call.
    this.hasInput    = this.minmaxInst.getInput() != null 
                       && !this.toDisplayText( 
                       this.minmaxInst.getInput()).isEmpty();
    this.hasMinValue = this.minmaxInst.getMinValue() != null
                       && !this.toDisplayText(
                       this.minmaxInst.getMinValue()).isEmpty();
    this.hasMaxValue = this.minmaxInst.getMaxValue() != null 
                       && !this.toDisplayText( 
                       this.minmaxInst.getMaxValue()).isEmpty();

    // With values shown, each present operand's value label is replaced by replaceLabel's result,
    // sized by TagUtils.getFormattedWidth for that tag; absent operands keep their old label,
    // which the following lines hide.
    if (e)
    {
      if (this.hasInput)
      {
        this.inputValue = replaceLabel(this.inputValue,
            TagUtils.getFormattedWidth( 
              this.minmaxInst.getInput().getTag()));
      }
      if (this.hasMinValue)
      {
        this.minValue = replaceLabel(this.minValue,
            TagUtils.getFormattedWidth( 
              this.minmaxInst.getMinValue().getTag()));
      }
      if (this.hasMaxValue)
      {
        this.maxValue = replaceLabel(this.maxValue,
            TagUtils.getFormattedWidth( 
              this.minmaxInst.getMaxValue().getTag()));
      }
    }
    // A value label is visible only when e is true and its operand is present; e false hides all
    // three.
    this.inputValue.setVisible(e && (this.hasInput));
    this.minValue.setVisible(e && (this.hasMinValue));
    this.maxValue.setVisible(e && (this.hasMaxValue));
  } // onStateChanged 

  /**
   * Handles the value updating 
   */
  @Override
  public final void refresh()
  {
    // Shared across the three branches; a null current value is written as a four-space blank.
    AdcDataType value = null;

    this.minmaxInst = (AdcInst_MINMAX) this.instruction;

    // Each branch reads its tag's current value only when its flag is set, and writes the
    // formatted string into the matching value label.
    if (this.hasInput)
    {
      value = this.minmaxInst.getInput().getTag().getCurnValue();
      this.inputValue.setText(value == null ? "    " :
                                 value.toFormattedString());
    } // if
    if (this.hasMinValue)
    {
      value = this.minmaxInst.getMinValue().getTag().getCurnValue();
      this.minValue.setText(value == null ? "    " :
                                 value.toFormattedString());
    } // if
    if (this.hasMaxValue)
    {
      value = this.minmaxInst.getMaxValue().getTag().getCurnValue();
      this.maxValue.setText(value == null ? "    " :
                                 value.toFormattedString());
    } // if
  } // refresh 
    
  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {
    final GroupLayout layout;

    // Creates nine labels: three blue section labels, three type labels and three value labels,
    // with T and V placeholders that the other methods overwrite.
    this.inputType = new JLabel();
    this.minType = new JLabel();
    this.inputValue = new JLabel();
    this.minValue = new JLabel();

    this.minLabel = new JLabel();
    this.inputLabel = new JLabel();
    this.maxLabel = new JLabel();
    this.maxValue = new JLabel();
    this.maxType = new JLabel();
    
    // Null font and foreground on the type and value labels let them take the parent's settings;
    // the section labels are blue.
    setDoubleBuffered(false);
    setOpaque(false);
    this.inputType.setFont(null);
    this.inputType.setForeground(null);
    this.inputType.setText("T");
    this.minType.setFont(null);
    this.minType.setForeground(null);
    this.minType.setText("T");
    this.inputValue.setFont(null);
    this.inputValue.setForeground(null);
    this.inputValue.setText("V");
    this.minValue.setFont(null);
    this.minValue.setForeground(null);
    this.minValue.setText("V");
    this.minLabel.setFont(null);
    this.minLabel.setForeground(java.awt.Color.blue);
    this.minLabel.setText("Min Value");
    this.inputLabel.setFont(null);
    this.inputLabel.setForeground(java.awt.Color.blue);
    this.inputLabel.setText("Input");
    this.maxLabel.setFont(null);
    this.maxLabel.setForeground(java.awt.Color.blue);
    this.maxLabel.setText("Max Value");
    this.maxValue.setFont(null);
    this.maxValue.setForeground(null);
    this.maxValue.setText("V");
    this.maxType.setFont(null);
    this.maxType.setForeground(null);
    this.maxType.setText("T");
        
    layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    // Horizontally, two columns are separated by an unrelated gap: the input row with inputValue
    // indented 10 pixels, then the min and max rows with their value labels indented 10.
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(this.inputValue))
        .addGroup(layout.createSequentialGroup()
            .addComponent(this.inputLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.inputType))
        )
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.minLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.minType))
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.maxLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.maxType))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(this.minValue))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(this.maxValue)))
                ));
    // Vertically, both columns start at the top; the right column stacks the min row, minValue, a
    // 1-pixel gap, the max row and maxValue.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(this.inputLabel)
            .addComponent(this.inputType))
        .addGap(0, 0, 0)
        .addComponent(this.inputValue))
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(this.minLabel)
            .addComponent(this.minType))
        .addGap(0, 0, 0)
        .addComponent(this.minValue)
        .addGap(1, 1, 1)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(this.maxLabel)
            .addComponent(this.maxType))
        .addGap(0, 0, 0)
        .addComponent(this.maxValue))
    );
    
  } 

  private JLabel minLabel;
  private JLabel inputLabel;
  private JLabel maxLabel;
  /**
   * inputValue, minValue and maxValue are reassigned in onStateChanged to whatever replaceLabel
   * returns.
   */
  private JLabel inputValue;
  private JLabel minValue;
  private JLabel maxValue;

  private JLabel inputType;
  private JLabel minType;
  private JLabel maxType;
}
