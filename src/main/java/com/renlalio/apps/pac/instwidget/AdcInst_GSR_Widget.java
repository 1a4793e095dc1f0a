/*
 * Swing panel that displays one AdcInst_GSR instruction: fixed settings (drive node, drive type,
 * poll interval, initial poll delay) plus one row for each attached status or result tag. The
 * constructor builds every label and the GroupLayout once. onStateChanged casts the inherited
 * instruction, fills in the tag names and settings, and sets the has* flags. When state is true it
 * also swaps each attached tag's value label for one sized to that tag. refresh then writes live
 * tag values only for rows whose flag is set, so it shows nothing until onStateChanged has run at
 * least once.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_GSR_Widget extends InstructionPanel {

  /**
   * Cached cast of the inherited instruction; both onStateChanged and refresh reassign it before
   * use, so it never carries a stale instruction between calls.
   */
  private AdcInst_GSR gsrNode = null;

  /**
   * One flag per optional tag row, recomputed on every onStateChanged. They decide row visibility
   * there and are the only guard refresh uses before dereferencing a tag, so a flag must not be
   * true while its getter returns null.
   */
  private boolean hasBusyBit = false;
  private boolean hasCompleteBit = false;
  private boolean hasSuccessBit = false;
  private boolean hasErrorBit = false;
  private boolean hasTimeoutBit = false;
  private boolean hasActualFreq = false;
  private boolean hasExceptionString = false;

  /**
   * The title is assigned before initComponents, so it is already set when the components and
   * layout are built.
   */
  public AdcInst_GSR_Widget() {
    title = "GS DRIVES READ";
    initComponents();
  }

  @Override
  protected final String[] getLabels() {
    // Two mode labels; getArrowFlags returns a flag for each at the same position.
    return new String[]{"Auto Read", "Manual Read"};
  }

  @Override
  protected final boolean[] getArrowFlags() {
    // Positionally paired with getLabels: no arrow for "Auto Read", an arrow for "Manual Read".
    return new boolean[]{false, true};
  }

  @Override
  protected final void onStateChanged(boolean state) {
    // Throws ClassCastException if the panel is given any other instruction type, so the panel can
    // only be used with GSR instructions.
    gsrNode = (AdcInst_GSR) instruction; // cast to specific instruction GSR

    //set the embedded tag text fields
    busyText.setText(toDisplayText(gsrNode.getBusyBit()));
    // Each tag name goes into its *Text label whether or not the tag exists; the rows for missing
    // tags are hidden further down.
    completeText.setText(toDisplayText(gsrNode.getCompleteBit()));
    successText.setText(toDisplayText(gsrNode.getSuccessBit()));
    errorText.setText(toDisplayText(gsrNode.getErrorBit()));
    timeoutText.setText(toDisplayText(gsrNode.getTimeoutBit()));
    responseStringText.setText(toDisplayText(gsrNode.getExceptionString()));
    actualFreqText.setText(toDisplayText(gsrNode.getActualFreq()));

    //set the embedded values
    String val = gsrNode.getPollEvery() + "";
    pollEveryValue.setText(val == null ? "-" : val);

    val = gsrNode.getInitPollDelay() + "";
    initPollDelayValue.setText(val == null ? "-" : val);

    val = gsrNode.getDriveNode() + "";
    driveNodeValue.setText(val == null ? "-" : val);

    // A drive node of 0 is the "nothing configured" case. The caption changes and the type and
    // node values are hidden. The drive type text is only rewritten for a non-zero node, so while
    // hidden it keeps whatever it showed before.
    if (gsrNode.getDriveNode() == 0) {
      driveNodeLabel.setText("No Drive Configured");
      driveTypeLabel.setVisible(false);
      driveTypeValue.setVisible(false);
      driveNodeValue.setVisible(false);
    } else {
      // Every visibility set in the 0 branch is reversed here, so the panel recovers correctly
      // when the same widget is switched from an unconfigured drive to a configured one.
      driveNodeLabel.setText("GS Drive Node");
      driveTypeLabel.setVisible(true);
      driveTypeValue.setVisible(true);
      driveNodeValue.setVisible(true);

      val = gsrNode.getDriveType() + "";
      driveTypeValue.setText(val == null ? "-" : val);
    }

    // A row counts as present only when the tag reference exists and its display text is
    // non-empty. An attached entry with a blank name is treated the same as no tag.
    hasActualFreq = gsrNode.getActualFreq() != null && !toDisplayText(gsrNode.getActualFreq()).isEmpty();
    hasBusyBit = gsrNode.getBusyBit() != null && !toDisplayText(gsrNode.getBusyBit()).isEmpty();
    hasCompleteBit = gsrNode.getCompleteBit() != null && !toDisplayText(gsrNode.getCompleteBit()).isEmpty();
    hasSuccessBit = gsrNode.getSuccessBit() != null && !toDisplayText(gsrNode.getSuccessBit()).isEmpty();
    hasErrorBit = gsrNode.getErrorBit() != null && !toDisplayText(gsrNode.getErrorBit()).isEmpty();
    hasTimeoutBit = gsrNode.getTimeoutBit() != null && !toDisplayText(gsrNode.getTimeoutBit()).isEmpty();
    hasExceptionString = gsrNode.getExceptionString() != null && !toDisplayText(gsrNode.getExceptionString()).isEmpty();

    // The value labels are replaced only in the live state. Whatever label replaceLabel returns
    // becomes the field, so refresh and the visibility calls below act on that new label and not
    // on the one created in initComponents.
    if (state) {
      if (hasActualFreq) {
        // The width comes from TagUtils.getFormattedWidth for this tag, so each value label is
        // sized to its own tag rather than to a shared width.
        actualFreqValue = replaceLabel(
          actualFreqValue, TagUtils.getFormattedWidth(gsrNode.getActualFreq().getTag()));
      }
      if (hasBusyBit) {
        busyValue = replaceLabel(
          busyValue, TagUtils.getFormattedWidth(gsrNode.getBusyBit().getTag()));
      }
      if (hasCompleteBit) {
        completeValue = replaceLabel(
          completeValue, TagUtils.getFormattedWidth(gsrNode.getCompleteBit().getTag()));
      }
      if (hasSuccessBit) {
        successValue = replaceLabel(
          successValue, TagUtils.getFormattedWidth(gsrNode.getSuccessBit().getTag()));
      }
      if (hasErrorBit) {
        errorValue = replaceLabel(
          errorValue, TagUtils.getFormattedWidth(gsrNode.getErrorBit().getTag()));
      }
      if (hasTimeoutBit) {
        timeoutValue = replaceLabel(
          timeoutValue, TagUtils.getFormattedWidth(gsrNode.getTimeoutBit().getTag()));
      }
      if (hasExceptionString) {
        exceptionValue = replaceLabel(
          exceptionValue, TagUtils.getFormattedWidth(gsrNode.getExceptionString().getTag()));
      }
    }

    // The live value shows only when both state and the tag are present. The blue caption and the
    // tag name depend only on the tag. For example, with state false and a busy tag attached, the
    // "In Progress" caption and tag name are visible but the value beneath them is hidden.
    busyValue.setVisible(state && hasBusyBit);
    busyText.setVisible(hasBusyBit);
    busyLabel.setVisible(hasBusyBit);

    completeValue.setVisible(state && hasCompleteBit);
    completeText.setVisible(hasCompleteBit);
    completeLabel.setVisible(hasCompleteBit);

    successValue.setVisible(state && hasSuccessBit);
    successText.setVisible(hasSuccessBit);
    successLabel.setVisible(hasSuccessBit);

    errorValue.setVisible(state && hasErrorBit);
    errorText.setVisible(hasErrorBit);
    errorLabel.setVisible(hasErrorBit);

    timeoutValue.setVisible(state && hasTimeoutBit);
    timeoutText.setVisible(hasTimeoutBit);
    timeoutLabel.setVisible(hasTimeoutBit);

    exceptionValue.setVisible(state && hasExceptionString);
    responseStringText.setVisible(hasExceptionString);
    exceptionLabel.setVisible(hasExceptionString);
    // The exception row is the only one with two captions: the "Exception" heading and the
    // "Response String" caption beside the tag name. Both follow the same flag.
    responseStringLabel.setVisible(hasExceptionString);

    // Actual frequency follows hasActualFreq for its caption and tag text, like the other rows.
    actualFreqValue.setVisible(state && hasActualFreq);
    actualFreqText.setVisible(hasActualFreq);
    actualFreqLabel.setVisible(hasActualFreq);
  }

  @Override
  public final void refresh() {

    Object val = null;
    AdcDataType dataType;
    // The cast is repeated rather than trusting gsrNode, so refresh reads whichever instruction is
    // current. The has* flags, however, still reflect the last onStateChanged call.
    gsrNode = (AdcInst_GSR) instruction;

    //refresh values of attached tags
    if (hasActualFreq) {
      // The flag guards the getTag() dereference. getCurnValue may return null, and in that case
      // the label shows four spaces instead of a formatted value.
      dataType = gsrNode.getActualFreq().getTag().getCurnValue();
      actualFreqValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    // These blocks run whenever the flag is set, even when state is false and the value label is
    // hidden. The text is then already current when the row is shown again.
    if (hasBusyBit) {
      dataType = gsrNode.getBusyBit().getTag().getCurnValue();
      busyValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    if (hasCompleteBit) {
      dataType = gsrNode.getCompleteBit().getTag().getCurnValue();
      completeValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    if (hasSuccessBit) {
      dataType = gsrNode.getSuccessBit().getTag().getCurnValue();
      successValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    if (hasErrorBit) {
      dataType = gsrNode.getErrorBit().getTag().getCurnValue();
      errorValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    if (hasTimeoutBit) {
      dataType = gsrNode.getTimeoutBit().getTag().getCurnValue();
      timeoutValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
    if (hasExceptionString) {
      dataType = gsrNode.getExceptionString().getTag().getCurnValue();
      exceptionValue.setText(dataType == null ? "    " : dataType.toFormattedString());
    }
  }

  /**
   * Creates every label with a placeholder, "V" for values and "T" for tag names, which
   * onStateChanged overwrites. It then lays them out with GroupLayout, so it must run before
   * onStateChanged touches any of these fields.
   */
  private void initComponents() {
    driveNodeValue = new javax.swing.JLabel();
    driveNodeLabel = new javax.swing.JLabel();
    autoReadLabel = new javax.swing.JLabel();
    driveTypeLabel = new javax.swing.JLabel();
    driveTypeValue = new javax.swing.JLabel();
    actualFreqText = new javax.swing.JLabel();
    actualFreqValue = new javax.swing.JLabel();
    actualFreqLabel = new javax.swing.JLabel();
    initPollDelayLabel = new javax.swing.JLabel();
    pollEveryLabel = new javax.swing.JLabel();
    pollEveryValue = new javax.swing.JLabel();
    initPollDelayValue = new javax.swing.JLabel();
    timeoutValue = new javax.swing.JLabel();
    errorValue = new javax.swing.JLabel();
    completeValue = new javax.swing.JLabel();
    timeoutLabel = new javax.swing.JLabel();
    timeoutText = new javax.swing.JLabel();
    errorLabel = new javax.swing.JLabel();
    errorText = new javax.swing.JLabel();
    completeText = new javax.swing.JLabel();
    completeLabel = new javax.swing.JLabel();
    busyLabel = new javax.swing.JLabel();
    busyText = new javax.swing.JLabel();
    busyValue = new javax.swing.JLabel();
    exceptionValue = new javax.swing.JLabel();
    responseStringLabel = new javax.swing.JLabel();
    responseStringText = new javax.swing.JLabel();
    exceptionLabel = new javax.swing.JLabel();
    successLabel = new javax.swing.JLabel();
    successText = new javax.swing.JLabel();
    successValue = new javax.swing.JLabel();

    // A non-opaque panel lets the parent container's background show through behind the labels.
    setDoubleBuffered(false);
    setOpaque(false);

    // A null font and foreground make Swing take both from the parent container. Only the captions
    // below override the colour, with blue.
    driveNodeValue.setFont(null);
    driveNodeValue.setForeground(null);
    driveNodeValue.setText("V");

    driveNodeLabel.setFont(null);
    driveNodeLabel.setForeground(java.awt.Color.blue);
    driveNodeLabel.setText("GS Drive Node");

    autoReadLabel.setFont(null);
    autoReadLabel.setForeground(java.awt.Color.blue);
    autoReadLabel.setText("Auto Read");

    driveTypeLabel.setFont(null);
    driveTypeLabel.setForeground(java.awt.Color.blue);
    driveTypeLabel.setText("GS Drive Type");

    driveTypeValue.setFont(null);
    driveTypeValue.setForeground(null);
    driveTypeValue.setText("V");

    actualFreqText.setFont(null);
    actualFreqText.setForeground(null);
    actualFreqText.setText("T");

    actualFreqValue.setFont(null);
    actualFreqValue.setForeground(null);
    actualFreqValue.setText("V");

    actualFreqLabel.setFont(null);
    actualFreqLabel.setForeground(java.awt.Color.blue);
    actualFreqLabel.setText("Actual Frequency");

    initPollDelayLabel.setFont(null);
    initPollDelayLabel.setForeground(java.awt.Color.blue);
    initPollDelayLabel.setText("Initial Poll Delay");

    pollEveryLabel.setFont(null);
    pollEveryLabel.setForeground(java.awt.Color.blue);
    pollEveryLabel.setText("Poll Every");

    pollEveryValue.setFont(null);
    pollEveryValue.setForeground(null);
    pollEveryValue.setText("V");

    initPollDelayValue.setFont(null);
    initPollDelayValue.setForeground(null);
    initPollDelayValue.setText("V");

    timeoutValue.setFont(null);
    timeoutValue.setForeground(null);
    timeoutValue.setText("V");

    errorValue.setFont(null);
    errorValue.setForeground(null);
    errorValue.setText("V");

    completeValue.setFont(null);
    completeValue.setForeground(null);
    completeValue.setText("V");

    timeoutLabel.setFont(null);
    timeoutLabel.setForeground(java.awt.Color.blue);
    timeoutLabel.setText("Timeout");

    timeoutText.setFont(null);
    timeoutText.setForeground(null);
    timeoutText.setText("T");

    errorLabel.setFont(null);
    errorLabel.setForeground(java.awt.Color.blue);
    errorLabel.setText("Error");

    errorText.setFont(null);
    errorText.setForeground(null);
    errorText.setText("T");

    completeText.setFont(null);
    completeText.setForeground(null);
    completeText.setText("T");

    completeLabel.setFont(null);
    completeLabel.setForeground(java.awt.Color.blue);
    completeLabel.setText("Complete");

    busyLabel.setFont(null);
    busyLabel.setForeground(java.awt.Color.blue);
    busyLabel.setText("In Progress");

    busyText.setFont(null);
    busyText.setForeground(null);
    busyText.setText("T");

    busyValue.setFont(null);
    busyValue.setForeground(null);
    busyValue.setText("V");

    exceptionValue.setFont(null);
    exceptionValue.setForeground(null);
    exceptionValue.setText("V");

    responseStringLabel.setFont(null);
    responseStringLabel.setForeground(java.awt.Color.blue);
    responseStringLabel.setText("Response String");

    responseStringText.setFont(null);
    responseStringText.setForeground(null);
    responseStringText.setText("T");

    exceptionLabel.setFont(null);
    exceptionLabel.setForeground(java.awt.Color.blue);
    exceptionLabel.setText("Exception");

    successLabel.setFont(null);
    successLabel.setForeground(java.awt.Color.blue);
    successLabel.setText("Success");

    successText.setFont(null);
    successText.setForeground(null);
    successText.setText("T");

    successValue.setFont(null);
    successValue.setForeground(null);
    successValue.setText("V");

    // The layout has two columns. The left one holds drive node, drive type, the Auto Read
    // heading, poll interval, initial poll delay and actual frequency. The right one holds the
    // busy, complete, success, error, timeout and exception rows.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Horizontally, the two columns are separated by an 18-pixel gap. Each live value label is
    // indented 10 pixels under its caption row. Text fields with Short.MAX_VALUE maximums stretch
    // to the column width, and the trailing container gap can also grow.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addGroup(layout.createSequentialGroup()
              .addComponent(pollEveryLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(pollEveryValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(actualFreqValue))
            .addGroup(layout.createSequentialGroup()
              .addComponent(initPollDelayLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(initPollDelayValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
              .addComponent(actualFreqLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(actualFreqText))
            .addGroup(layout.createSequentialGroup()
              .addComponent(driveTypeLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(driveTypeValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(autoReadLabel)
            .addGroup(layout.createSequentialGroup()
              .addComponent(driveNodeLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(driveNodeValue)))
          .addGap(18, 18, 18)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(successValue)
              .addGap(62, 62, 62))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(timeoutValue))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(errorValue))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(completeValue))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(busyValue))
            .addGroup(layout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(exceptionValue))
            .addGroup(layout.createSequentialGroup()
              .addComponent(exceptionLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(busyLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(busyText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(completeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(completeText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(successLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(successText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(errorLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(timeoutLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeoutText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(responseStringLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(responseStringText))))
          .addContainerGap(8, Short.MAX_VALUE))
    );
    // Vertically, the two columns are independent sequential groups running side by side. Each
    // caption and its text share a baseline, the value sits directly below with a 0 gap, and rows
    // are spaced 1 pixel apart.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(driveNodeLabel)
            .addComponent(driveNodeValue))
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(driveTypeLabel)
            .addComponent(driveTypeValue))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(autoReadLabel)
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(pollEveryLabel)
            .addComponent(pollEveryValue))
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(initPollDelayLabel)
            .addComponent(initPollDelayValue))
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(actualFreqLabel)
            .addComponent(actualFreqText))
          .addGap(0, 0, 0)
          .addComponent(actualFreqValue))
        .addGroup(layout.createSequentialGroup()
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(busyLabel)
            .addComponent(busyText))
          .addGap(0, 0, 0)
          .addComponent(busyValue)
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(completeLabel)
            .addComponent(completeText))
          .addGap(0, 0, 0)
          .addComponent(completeValue)
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(successLabel)
            .addComponent(successText))
          .addGap(0, 0, 0)
          .addComponent(successValue)
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(errorLabel)
            .addComponent(errorText))
          .addGap(0, 0, 0)
          .addComponent(errorValue)
          .addGap(1, 1, 1)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(timeoutLabel)
            .addComponent(timeoutText))
          .addGap(0, 0, 0)
          .addComponent(timeoutValue)
          .addGap(1, 1, 1)
          .addComponent(exceptionLabel)
          .addGap(0, 0, 0)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(responseStringLabel)
            .addComponent(responseStringText))
          .addGap(0, 0, 0)
          .addComponent(exceptionValue))
    );
  }

  // Variables declaration
  private javax.swing.JLabel actualFreqLabel;
  /**
   * The names follow a pattern: *Label fields are blue captions, *Text fields show the attached
   * tag's name, and *Value fields show either a fixed setting or the live tag value that refresh
   * writes.
   */
  private javax.swing.JLabel actualFreqText;
  /**
   * Unlike the other value labels, actualFreqValue sits in the left column under the
   * actual-frequency caption rather than among the status rows.
   */
  private javax.swing.JLabel actualFreqValue;
  private javax.swing.JLabel autoReadLabel;
  private javax.swing.JLabel busyLabel;
  private javax.swing.JLabel busyText;
  private javax.swing.JLabel busyValue;
  private javax.swing.JLabel completeLabel;
  private javax.swing.JLabel completeText;
  private javax.swing.JLabel completeValue;
  private javax.swing.JLabel driveNodeLabel;
  private javax.swing.JLabel driveNodeValue;
  private javax.swing.JLabel driveTypeLabel;
  private javax.swing.JLabel driveTypeValue;
  private javax.swing.JLabel errorLabel;
  private javax.swing.JLabel errorText;
  private javax.swing.JLabel errorValue;
  private javax.swing.JLabel exceptionLabel;
  /**
   * exceptionValue receives the live value of the exception-string tag and is placed last in the
   * right column, under the response string row.
   */
  private javax.swing.JLabel exceptionValue;
  private javax.swing.JLabel initPollDelayLabel;
  private javax.swing.JLabel initPollDelayValue;
  private javax.swing.JLabel pollEveryLabel;
  private javax.swing.JLabel pollEveryValue;
  private javax.swing.JLabel responseStringLabel;
  private javax.swing.JLabel responseStringText;
  private javax.swing.JLabel successLabel;
  private javax.swing.JLabel successText;
  private javax.swing.JLabel successValue;
  /**
   * The timeout labels follow the same caption, tag-name and value trio as busy, complete, success
   * and error; their visibility is driven by hasTimeoutBit.
   */
  private javax.swing.JLabel timeoutLabel;
  private javax.swing.JLabel timeoutText;
  private javax.swing.JLabel timeoutValue;

}
