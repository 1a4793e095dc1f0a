/*
 * Shows a counter instruction's operands as groups of caption, operand-text and live-value labels,
 * and supplies the count up, count down and reset button captions to its InstructionPanel base.
 * onStateChanged reads the AdcInst_CNT held in the inherited instruction field, fills in the
 * operand texts and records in the has* flags which operands are present. On a reset it also swaps
 * in resized value labels, and then it shows or hides each group. refresh reads current tag values
 * only for the operands those flags mark, so it depends on onStateChanged having run first: until
 * then every flag is false and refresh changes nothing. The constructor builds all labels with
 * placeholder text and lays them out in two columns with a GroupLayout.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_CNT_Widget extends InstructionPanel {

	/**
	 * The three button captions are the only strings getLabels returns, in count up, count down,
	 * reset order.
	 */
	private String countDownLabel = "Cnt Down";
	private String countUpLabel = "Cnt Up";
	private String resetLabel = "Reset";
	
	/**
	 * Reassigned from the inherited instruction at the start of both onStateChanged and refresh,
	 * so it reflects the instruction as of the latest of those calls.
	 */
	private AdcInst_CNT counter =null;

	/**
	 * Presence flags are written only by onStateChanged and read by its own visibility step and by
	 * refresh; each starts false, so refresh is a no-op until the first state change.
	 */
	private boolean hasPresetValue=false;
	private boolean hasResetValue=false;
	private boolean hasCurrentValue=false;
	private boolean hasEqPresetBit=false;
	private boolean hasLtPresetBit=false;
	private boolean hasGtPresetBit=false;
	/**
	 * Each operand has a blue caption, a text label for the operand and a value label for its live
	 * tag value. The value-label fields can be replaced by new instances in onStateChanged, so
	 * code should read the field each time rather than keep an old reference.
	 */
	private JLabel currentValueTagLabel;
	private JLabel eqValueTagLabel;
	private JLabel gtValueTagLabel;
	private JLabel ltValueTagLabel;
	private JLabel presetValueTagLabel;
	private JLabel resetValueTagLabel;
	private JLabel currentValueTextLabel;
	private JLabel eqPresetTextLabel;
	private JLabel gtPresetTextLabel;
	private JLabel presetValueCaptionLabel;
	private JLabel ltPresetTextLabel;
	private JLabel presentValueTextLabel;
	private JLabel resetAutomaticallyLabel;
	private JLabel resetValueTextLabel;
	private JLabel resetToValueCaptionLabel;
	private JLabel currentValueCaptionLabel;
	private JLabel eqPresetCaptionLabel;
	private JLabel gtPresetCaptionLabel;
	private JLabel ltPresetCaptionLabel;

	/**
     * Builds the counter labels and their layout.
     */
	public AdcInst_CNT_Widget() {
		// title is an inherited field; it is set to the heading string before any label is built.
		title = "COUNTER";

        // Every label is created before any is configured, because the GroupLayout built below
        // refers to all of them at once.
        ltPresetCaptionLabel = new JLabel();
        presentValueTextLabel = new JLabel();
        resetValueTextLabel = new JLabel();
        currentValueTextLabel = new JLabel();
        resetValueTagLabel = new JLabel();
        currentValueTagLabel = new JLabel();
        resetToValueCaptionLabel = new JLabel();
        currentValueCaptionLabel = new JLabel();
        eqPresetCaptionLabel = new JLabel();
        presetValueCaptionLabel = new JLabel();
        eqValueTagLabel = new JLabel();
        ltValueTagLabel = new JLabel();
        eqPresetTextLabel = new JLabel();
        ltPresetTextLabel = new JLabel();
        gtPresetCaptionLabel = new JLabel();
        gtValueTagLabel = new JLabel();
        gtPresetTextLabel = new JLabel();
        presetValueTagLabel = new JLabel();
        resetAutomaticallyLabel = new JLabel();

        // Not opaque, so whatever the parent paints behind the panel shows through the gaps
        // between labels.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font or foreground makes a label inherit it from its parent container, so only
        // the blue captions differ from the surrounding style.
        ltPresetCaptionLabel.setFont(null);
        ltPresetCaptionLabel.setForeground(Color.blue);
        ltPresetCaptionLabel.setText("< Preset");

        presentValueTextLabel.setFont(null);
        presentValueTextLabel.setForeground(null);
        // The "T" and "V" strings are only initial text: onStateChanged overwrites every text
        // label, and a value label is overwritten by refresh only once its operand is present.
        presentValueTextLabel.setText("T");

        resetValueTextLabel.setFont(null);
        resetValueTextLabel.setForeground(null);
        resetValueTextLabel.setText("T");

        currentValueTextLabel.setFont(null);
        currentValueTextLabel.setForeground(null);
        currentValueTextLabel.setText("T");

        resetValueTagLabel.setFont(null);
        resetValueTagLabel.setForeground(null);
        resetValueTagLabel.setText("V");

        currentValueTagLabel.setFont(null);
        currentValueTagLabel.setForeground(null);
        currentValueTagLabel.setText("V");

        resetToValueCaptionLabel.setFont(null);
        resetToValueCaptionLabel.setForeground(Color.blue);
        resetToValueCaptionLabel.setText("Reset to Value");

        currentValueCaptionLabel.setFont(null);
        currentValueCaptionLabel.setForeground(Color.blue);
        currentValueCaptionLabel.setText("Current Value");

        eqPresetCaptionLabel.setFont(null);
        eqPresetCaptionLabel.setForeground(Color.blue);
        eqPresetCaptionLabel.setText("= Preset");

        presetValueCaptionLabel.setFont(null);
        presetValueCaptionLabel.setForeground(Color.blue);
        presetValueCaptionLabel.setText("Preset Value");

        eqValueTagLabel.setFont(null);
        eqValueTagLabel.setForeground(null);
        eqValueTagLabel.setText("V");

        ltValueTagLabel.setFont(null);
        ltValueTagLabel.setForeground(null);
        ltValueTagLabel.setText("V");

        eqPresetTextLabel.setFont(null);
        eqPresetTextLabel.setForeground(null);
        eqPresetTextLabel.setText("T");

        ltPresetTextLabel.setFont(null);
        ltPresetTextLabel.setForeground(null);
        ltPresetTextLabel.setText("T");

        gtPresetCaptionLabel.setFont(null);
        gtPresetCaptionLabel.setForeground(Color.blue);
        gtPresetCaptionLabel.setText("> Preset");

        gtValueTagLabel.setFont(null);
        gtValueTagLabel.setForeground(null);
        gtValueTagLabel.setText("V");

        gtPresetTextLabel.setFont(null);
        gtPresetTextLabel.setForeground(null);
        gtPresetTextLabel.setText("T");

        presetValueTagLabel.setFont(null);
        presetValueTagLabel.setForeground(null);
        presetValueTagLabel.setText("V");

        resetAutomaticallyLabel.setFont(null);
        resetAutomaticallyLabel.setForeground(Color.blue);
        // Starts with no text; onStateChanged fills it from getResetAutomaticallyText, and it is
        // never hidden by the visibility step.
        resetAutomaticallyLabel.setText(null);

        // Horizontally, the left column holds preset, the reset-automatically label and
        // reset-to-value, and the right column holds current, =, < and >, with an unrelated-size
        // gap between them. Each value label is indented 10 px under its caption, and the reset
        // value label a further 10 px because its group is itself indented.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(presetValueCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(presentValueTextLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(presetValueTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(resetValueTagLabel))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(resetToValueCaptionLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(resetValueTextLabel))))
                    .addComponent(resetAutomaticallyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ltPresetCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ltPresetTextLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(ltValueTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(gtPresetCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(gtPresetTextLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(gtValueTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currentValueCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currentValueTextLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(currentValueTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(eqPresetCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(eqPresetTextLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(eqValueTagLabel)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the two columns are independent sequential groups placed in parallel, so
        // hiding rows in one column does not shift the other. Each caption and its text label
        // share a baseline, and each value label sits directly below with no gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(presetValueCaptionLabel)
                    .addComponent(presentValueTextLabel))
                .addGap(0, 0, 0)
                .addComponent(presetValueTagLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resetAutomaticallyLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(resetToValueCaptionLabel)
                    .addComponent(resetValueTextLabel))
                .addGap(0, 0, 0)
                .addComponent(resetValueTagLabel))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(currentValueCaptionLabel)
                    .addComponent(currentValueTextLabel))
                .addGap(0, 0, 0)
                .addComponent(currentValueTagLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(eqPresetCaptionLabel)
                    .addComponent(eqPresetTextLabel))
                .addGap(0, 0, 0)
                .addComponent(eqValueTagLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ltPresetCaptionLabel)
                    .addComponent(ltPresetTextLabel))
                .addGap(0, 0, 0)
                .addComponent(ltValueTagLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gtPresetCaptionLabel)
                    .addComponent(gtPresetTextLabel))
                .addGap(0, 0, 0)
                .addComponent(gtValueTagLabel))
        );
    
	}

	/**
	 * Labels for the widget buttons.
	 */
	@Override
	protected final String[] getLabels() {
		// Order here decides the order of the widget's buttons.
		return new String[] { countUpLabel, countDownLabel, resetLabel };
	}

	/**
	 * One-shot flags for the widget buttons.
	 */
	@Override
	protected final boolean[] getArrowFlags() {
		// Same order as getLabels: the count up and count down entries both follow the
		// instruction's one-shot setting, and the reset entry is always false.
		return new boolean[] {
			((AdcInst_CNT) instruction).getOneShot(),
			((AdcInst_CNT) instruction).getOneShot(),
			false
		};
	}

	/**
	 * Refreshes the operand texts and presence flags from the instruction, and when reset is true
	 * rebuilds the value labels for present operands. Visibility is then set from those flags:
	 * value labels are shown only on a reset, so a call with reset false hides all of them while
	 * leaving captions and texts as presence dictates.
	 */
	@Override
	protected final void onStateChanged(boolean reset) {

		counter = (AdcInst_CNT) instruction;

		String text1;
		String text2;
		String text3;
		String text4;
		String text5;
		String text6;
		int tagDefName;

		// Each operand is converted for display here, and toDisplayText is called again below for
		// the presence test, so an operand whose display text is empty counts as absent even when
		// it is non-null.
		text1 = toDisplayText(counter.getPresetValue());
		text2 = toDisplayText(counter.getResetValue());
		text3 = toDisplayText(counter.getCurrentValue());
		text4 = toDisplayText(counter.getEqPresetBit());
		text5 = toDisplayText(counter.getLtPresetBit());
		text6 = toDisplayText(counter.getGtPresetBit());

		presentValueTextLabel.setText(text1);
		resetValueTextLabel.setText(text2);
		currentValueTextLabel.setText(text3);
		eqPresetTextLabel.setText(text4);
		ltPresetTextLabel.setText(text5);
		gtPresetTextLabel.setText(text6);
		resetAutomaticallyLabel.setText(counter.getResetAutomaticallyText());

		// The null check comes first, so toDisplayText is never given a null operand in these
		// tests.
		hasPresetValue=((counter.getPresetValue()!=null) && (!toDisplayText(counter.getPresetValue()).isEmpty()));
		hasCurrentValue=((counter.getCurrentValue()!=null) && (!toDisplayText(counter.getCurrentValue()).isEmpty()));
		hasEqPresetBit=((counter.getEqPresetBit()!=null) && (!toDisplayText(counter.getEqPresetBit()).isEmpty()));
		hasLtPresetBit=((counter.getLtPresetBit()!=null) && (!toDisplayText(counter.getLtPresetBit()).isEmpty()));
		hasGtPresetBit=((counter.getGtPresetBit()!=null) && (!toDisplayText(counter.getGtPresetBit()).isEmpty()));
		// The reset value also needs getResetAutomatically() to be true, so a reset value that is
		// set but not automatic hides the whole reset-to-value group.
		hasResetValue=((counter.getResetValue()!=null) && (!toDisplayText(counter.getResetValue()).isEmpty()) && counter.getResetAutomatically());
		
		// Value labels are rebuilt only on a reset; otherwise the existing instances and their
		// sizes are kept.
		if (reset){

			if (hasPresetValue){
				// The tag's formatted width sizes the replacement label, and the returned label is
				// stored back in the field so later visibility calls and refresh act on the new
				// instance, not the old one.
				tagDefName = TagUtils.getFormattedWidth(counter.getPresetValue().getTag());

				presetValueTagLabel = replaceLabel(presetValueTagLabel, tagDefName);
			}

			if (hasCurrentValue){
				tagDefName = TagUtils.getFormattedWidth(counter.getCurrentValue().getTag());

				currentValueTagLabel = replaceLabel(currentValueTagLabel, tagDefName);

			}

			if (hasEqPresetBit){

				tagDefName = TagUtils.getFormattedWidth(counter.getEqPresetBit().getTag());

				eqValueTagLabel = replaceLabel(eqValueTagLabel, tagDefName);

			}

			if (hasLtPresetBit){

				tagDefName = TagUtils.getFormattedWidth(counter.getLtPresetBit().getTag());

				ltValueTagLabel = replaceLabel(ltValueTagLabel, tagDefName);
			}

			if (hasGtPresetBit){
				tagDefName = TagUtils.getFormattedWidth(counter.getGtPresetBit().getTag());

				gtValueTagLabel = replaceLabel(gtValueTagLabel, tagDefName);
			}

			if (hasResetValue){

				tagDefName = TagUtils.getFormattedWidth(counter.getResetValue().getTag());

				resetValueTagLabel = replaceLabel(resetValueTagLabel, tagDefName);
			}

		}

				// The reset-to-value caption and text follow hasResetValue alone; the preset
				// caption and text are never toggled and stay visible.
				resetValueTextLabel.setVisible(hasResetValue);
				resetValueTagLabel.setVisible(hasResetValue);
				resetToValueCaptionLabel.setVisible(hasResetValue);
				
				// Value labels need both reset and presence, so after a call with reset false
				// every value label, including the reset value label, ends hidden even if its
				// operand is present.
				presetValueTagLabel.setVisible(reset && hasPresetValue);
				resetValueTagLabel.setVisible(reset && hasResetValue);
				currentValueTextLabel.setVisible(hasCurrentValue);
				currentValueCaptionLabel.setVisible(hasCurrentValue);
				currentValueTagLabel.setVisible(reset && hasCurrentValue);
				eqValueTagLabel.setVisible(reset && hasEqPresetBit);
				eqPresetTextLabel.setVisible(hasEqPresetBit);
				eqPresetCaptionLabel.setVisible(hasEqPresetBit);
				ltValueTagLabel.setVisible(reset && hasLtPresetBit);
				ltPresetTextLabel.setVisible(hasLtPresetBit);
				ltPresetCaptionLabel.setVisible(hasLtPresetBit);
				gtValueTagLabel.setVisible(reset && hasGtPresetBit);
				gtPresetTextLabel.setVisible(hasGtPresetBit);
				gtPresetCaptionLabel.setVisible(hasGtPresetBit);
	}

	/**
	 * Copies each flagged operand's current tag value into its value label, using the flags from
	 * the last onStateChanged: an operand added since then is not shown until the next state
	 * change.
	 */
	@Override
	public final void refresh() {

		counter = (AdcInst_CNT) instruction;

		AdcDataType value;

		if (hasPresetValue){

			value = counter.getPresetValue().getTag().getCurnValue();

			// A null current value shows four spaces rather than formatted text, so the label
			// keeps a non-empty placeholder until the tag has a value.
			presetValueTagLabel.setText(value == null ? "    " : value.toFormattedString());

		}

		// This label updates only when the reset is automatic, because hasResetValue also requires
		// getResetAutomatically().
		if (hasResetValue){

			value = counter.getResetValue().getTag().getCurnValue();
			resetValueTagLabel.setText(value == null ? "    " : value.toFormattedString());

		}

		if (hasCurrentValue){

			value =	counter.getCurrentValue().getTag().getCurnValue();

			currentValueTagLabel.setText(value == null ? "    " : value.toFormattedString());

		}

		if (hasEqPresetBit){

			value =	counter.getEqPresetBit().getTag().getCurnValue();

			eqValueTagLabel.setText(value == null ? "    " : value.toFormattedString());


		}

		if (hasLtPresetBit){
						value =	counter.getLtPresetBit().getTag().getCurnValue();

			ltValueTagLabel.setText(value == null ? "    " : value.toFormattedString());
		}

		if (hasGtPresetBit){

						value =	counter.getGtPresetBit().getTag().getCurnValue();

			gtValueTagLabel.setText(value == null ? "    " : value.toFormattedString());

		}

	}

}
