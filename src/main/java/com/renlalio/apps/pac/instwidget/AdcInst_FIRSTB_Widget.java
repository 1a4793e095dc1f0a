/*
 * Displays a FIRSTB instruction as a Swing panel. It shows eight bit operands, a first-detected
 * operand and a first-number operand, each as a blue caption, a tag-name label and an indented
 * live-value label, plus one line of first-bit type text. The constructor builds every label with
 * placeholder text and lays them out with GroupLayout. onStateChanged reads the operands from the
 * inherited instruction, fills in names, records in the has* flags which operands are present,
 * resizes value labels through replaceLabel when enabled and sets visibility. refresh then copies
 * each present operand's current tag value into its value label, so it depends on onStateChanged
 * having run first.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_FIRSTB;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * This widget is utilized if the instruction type is FIRSTB
 */
public class AdcInst_FIRSTB_Widget extends InstructionPanel
{
    /**
     * Tag-name labels for bits 1 to 8. onStateChanged sets their text from toDisplayText of the
     * matching operand and hides each one, together with its caption, when that operand is absent.
     */
    private JLabel bit1Label;
    private JLabel bit2Label;
    private JLabel bit3Label;
    private JLabel bit4Label;
    private JLabel bit5Label;
    private JLabel bit6Label;
    private JLabel bit7Label;
    private JLabel bit8Label;
    /**
     * Live-value labels for bits 1 to 8. refresh writes the tag's current value into them, and
     * onStateChanged may swap each one for the label that replaceLabel returns. Because these
     * fields are reassigned after construction, code here reads the field each time rather than
     * keeping an earlier reference.
     */
    private JLabel bit1Value;
    private JLabel bit2Value;
    private JLabel bit3Value;
    private JLabel bit4Value;
    private JLabel bit5Value;
    private JLabel bit6Value;
    private JLabel bit7Value;
    private JLabel bit8Value;
    /**
     * Live-value label for the first-detected operand. It is handled like the bit value labels:
     * replaced in onStateChanged when enabled and present, and filled in refresh.
     */
    private JLabel firstDetectedValue;
    /**
     * Live-value label for the first-number operand, replaced and filled under the hasFirstNumber
     * flag in the same way.
     */
    private JLabel firstNumberValue;
    /**
     * Holds the text from getFirstBitTypeText. onStateChanged writes it on every call, whatever
     * the enable flag, and it is coloured like the value labels.
     */
    private JLabel firstBitTypeLabel;
    /**
     * Tag-name labels for the first-detected and first-number operands, set from toDisplayText in
     * onStateChanged.
     */
    private JLabel firstDetectedLabel;
    private JLabel firstNumberLabel;

    /**
     * Fixed blue captions for the first-detected, first-bit and first-number rows; their text is
     * set once in the constructor.
     */
    private JLabel firstBitDetectedCaption;
    private JLabel firstBitCaption;
    private JLabel firstBitNumberCaption;
    /**
     * Fixed blue captions "Bit 1" to "Bit 8". onStateChanged hides each one when its operand is
     * absent, together with that bit's name and value labels.
     */
    private JLabel bit1Caption;
    private JLabel bit2Caption;
    private JLabel bit3Caption;
    private JLabel bit4Caption;
    private JLabel bit5Caption;
    private JLabel bit6Caption;
    private JLabel bit7Caption;
    private JLabel bit8Caption;

    /**
     * Cached cast of the inherited instruction. onStateChanged and refresh both re-cast it on
     * entry, so it follows whatever instruction the base panel holds at that moment.
     */
    private AdcInst_FIRSTB instruction31 = null;


    /**
     * Presence flags written by onStateChanged. Each is true only when the operand getter returned
     * non-null and its display text was non-empty. refresh reads them to decide which value labels
     * to update, so while all are still false (their starting value) refresh changes nothing.
     */
    private boolean hasFirstDetected = false;
    private boolean hasFirstNumber = false;
    /**
     * Per-bit presence flags with the same rule; each is computed on its own, so any mix of
     * present and absent bits is possible.
     */
    private boolean hasBit1 = false;
    private boolean hasBit2 = false;
    private boolean hasBit3 = false;
    private boolean hasBit4 = false;
    private boolean hasBit5 = false;
    private boolean hasBit6 = false;
    private boolean hasBit7 = false;
    private boolean hasBit8 = false;



    /**
     * Builds all labels with their fixed captions and the placeholders "T" (tag name) and "V"
     * (value), then places them with GroupLayout. Real names and values only arrive through
     * onStateChanged and refresh.
     */
    public AdcInst_FIRSTB_Widget()
    {
        // The title text goes into a field held by the base panel, not by this class.
        this.title = "FIRST BIT ON/OFF";

        // Every label must exist before the GroupLayout groups below refer to them; the order of
        // creation among them does not matter.
        firstBitDetectedCaption = new JLabel();
        firstDetectedLabel = new JLabel();
        firstDetectedValue = new JLabel();
        bit6Caption = new JLabel();
        bit7Caption = new JLabel();
        bit5Caption = new JLabel();
        bit6Value = new JLabel();
        bit7Value = new JLabel();
        bit5Value = new JLabel();
        bit5Label = new JLabel();
        bit6Label = new JLabel();
        bit7Label = new JLabel();
        bit8Caption = new JLabel();
        bit1Caption = new JLabel();
        bit2Caption = new JLabel();
        bit8Value = new JLabel();
        bit1Value = new JLabel();
        bit2Value = new JLabel();
        bit8Label = new JLabel();
        bit1Label = new JLabel();
        bit2Label = new JLabel();
        bit3Caption = new JLabel();
        bit3Label = new JLabel();
        bit3Value = new JLabel();
        bit4Value = new JLabel();
        bit4Label = new JLabel();
        bit4Caption = new JLabel();
        firstNumberValue = new JLabel();
        firstBitNumberCaption = new JLabel();
        firstNumberLabel = new JLabel();
        firstBitCaption = new JLabel();
        firstBitTypeLabel = new JLabel();

        // The panel is non-opaque, so Swing does not paint a background for it and whatever lies
        // behind shows through. It also does not use its own double buffer.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font makes the label use its parent's font, so all text follows the font of the
        // enclosing panel. The same holds for every setFont(null) below.
        firstBitDetectedCaption.setFont(null);
        // Captions are blue, value labels use ColorPalette.brown, and name labels keep the
        // inherited foreground, which keeps the three kinds of label visually apart.
        firstBitDetectedCaption.setForeground(Color.blue);
        firstBitDetectedCaption.setText("First Bit Detected");

        firstDetectedLabel.setFont(null);
        // Placeholder that onStateChanged replaces with the tag's display text.
        firstDetectedLabel.setText("T");

        firstDetectedValue.setFont(null);
        firstDetectedValue.setForeground(ColorPalette.brown);
        // Placeholder that refresh replaces with the formatted current value. For an absent
        // operand it stays unchanged, but that label is hidden because its flag is false.
        firstDetectedValue.setText("V");

        // Bits 5 to 7 follow the same three-label pattern as every other operand: a blue caption,
        // a plain name label and a brown value label.
        bit6Caption.setFont(null);
        bit6Caption.setForeground(Color.blue);
        bit6Caption.setText("Bit 6");

        bit7Caption.setFont(null);
        bit7Caption.setForeground(Color.blue);
        bit7Caption.setText("Bit 7");

        bit5Caption.setFont(null);
        bit5Caption.setForeground(Color.blue);
        bit5Caption.setText("Bit 5");

        bit6Value.setFont(null);
        bit6Value.setForeground(ColorPalette.brown);
        bit6Value.setText("V");

        bit7Value.setFont(null);
        bit7Value.setForeground(ColorPalette.brown);
        bit7Value.setText("V");

        bit5Value.setFont(null);
        bit5Value.setForeground(ColorPalette.brown);
        bit5Value.setText("V");

        bit5Label.setFont(null);
        bit5Label.setText("T");

        bit6Label.setFont(null);
        bit6Label.setText("T");

        bit7Label.setFont(null);
        bit7Label.setText("T");

        // Bit 8 and bits 1 and 2 are set up the same way; only the caption text differs.
        bit8Caption.setFont(null);
        bit8Caption.setForeground(Color.blue);
        bit8Caption.setText("Bit 8");

        bit1Caption.setFont(null);
        bit1Caption.setForeground(Color.blue);
        bit1Caption.setText("Bit 1");

        bit2Caption.setFont(null);
        bit2Caption.setForeground(Color.blue);
        bit2Caption.setText("Bit 2");

        bit8Value.setFont(null);
        bit8Value.setForeground(ColorPalette.brown);
        bit8Value.setText("V");

        bit1Value.setFont(null);
        bit1Value.setForeground(ColorPalette.brown);
        bit1Value.setText("V");

        bit2Value.setFont(null);
        bit2Value.setForeground(ColorPalette.brown);
        bit2Value.setText("V");

        bit8Label.setFont(null);
        bit8Label.setText("T");

        bit1Label.setFont(null);
        bit1Label.setText("T");

        bit2Label.setFont(null);
        bit2Label.setText("T");

        // Bit 3 uses the same pattern; its row sits at the bottom of the upper left column in the
        // layout.
        bit3Caption.setFont(null);
        bit3Caption.setForeground(Color.blue);
        bit3Caption.setText("Bit 3");

        bit3Label.setFont(null);
        bit3Label.setText("T");

        bit3Value.setFont(null);
        bit3Value.setForeground(ColorPalette.brown);
        bit3Value.setText("V");

        bit4Value.setFont(null);
        bit4Value.setForeground(ColorPalette.brown);
        bit4Value.setText("V");

        bit4Label.setFont(null);
        bit4Label.setText("T");

        bit4Caption.setFont(null);
        bit4Caption.setForeground(Color.blue);
        bit4Caption.setText("Bit 4");

        // Caption for the first-number row. It shares the right-hand upper column with the
        // first-detected row.
        firstBitNumberCaption.setFont(null);
        firstBitNumberCaption.setForeground(Color.blue);
        firstBitNumberCaption.setText("First Bit Number");



        firstNumberValue.setFont(null);
        firstNumberValue.setForeground(ColorPalette.brown);
        firstNumberValue.setText("V");

        firstNumberLabel.setFont(null);
        firstNumberLabel.setText("T");

        // Caption for the last row, placed below bit 8 and paired with the first-bit type text.
        firstBitCaption.setFont(null);
        firstBitCaption.setForeground(Color.blue);
        firstBitCaption.setText("First Bit");

        // Coloured like a value because it shows instruction text rather than a tag name. The "V"
        // placeholder is replaced on every onStateChanged call.
        firstBitTypeLabel.setFont(null);
        firstBitTypeLabel.setForeground(ColorPalette.brown);
        firstBitTypeLabel.setText("V");

        // The layout is bound to this panel. GroupLayout adds the labels used in its groups to the
        // panel itself, so no separate add calls appear here.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, bits 1 and 2 form a left column, and the first-detected and first-number
        // rows form a second column 16 pixels to its right. Bit 3, the bits 4–5 block and the
        // block with bits 6–8 plus the first-bit row each start again at the left edge. Each value
        // label is indented 10 pixels. In the two non-resizable blocks, name labels with a
        // Short.MAX_VALUE maximum stretch to the block width, followed by a trailing container gap
        // of preferred 94 pixels that does not grow.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(bit2Caption)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(bit2Label))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(bit1Caption)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(bit1Label))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(bit2Value))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(bit1Value)))
                                .addGap(16, 16, 16)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(firstBitNumberCaption)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(firstNumberLabel))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(firstBitDetectedCaption)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(firstDetectedLabel))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(firstNumberValue))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(firstDetectedValue))))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(bit3Caption)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bit3Label))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addComponent(bit3Value))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(bit4Value))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(bit5Value))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(bit5Caption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bit5Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(bit4Caption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bit4Label)))
                                        .addContainerGap(94, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(bit8Value))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(bit7Value))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(bit6Value))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(firstBitCaption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(firstBitTypeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(bit8Caption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bit8Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(bit7Caption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bit7Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(bit6Caption)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bit6Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addContainerGap(94, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically, bits 1 to 3 stack in the left column beside the first-detected and
        // first-number rows, then bits 4 to 8 and the first-bit row follow below in one column.
        // Each caption shares a baseline with its name label, and the value label sits directly
        // under them with a zero gap. Entries are mostly separated by 1 pixel, and the first-bit
        // row follows after a related preferred gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(bit1Caption)
                                                        .addComponent(bit1Label))
                                                .addGap(0, 0, 0)
                                                .addComponent(bit1Value)
                                                .addGap(1, 1, 1)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(bit2Caption)
                                                        .addComponent(bit2Label))
                                                .addGap(0, 0, 0)
                                                .addComponent(bit2Value)
                                                .addGap(1, 1, 1)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(bit3Caption)
                                                        .addComponent(bit3Label))
                                                .addGap(0, 0, 0)
                                                .addComponent(bit3Value))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(firstBitDetectedCaption)
                                                        .addComponent(firstDetectedLabel))
                                                .addGap(0, 0, 0)
                                                .addComponent(firstDetectedValue)
                                                .addGap(1, 1, 1)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(firstBitNumberCaption)
                                                        .addComponent(firstNumberLabel))
                                                .addGap(0, 0, 0)
                                                .addComponent(firstNumberValue)))
                                .addGap(0, 0, 0)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bit4Caption)
                                        .addComponent(bit4Label))
                                .addGap(0, 0, 0)
                                .addComponent(bit4Value)
                                .addGap(1, 1, 1)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bit5Caption)
                                        .addComponent(bit5Label))
                                .addComponent(bit5Value)
                                .addGap(0, 0, 0)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bit6Caption)
                                        .addComponent(bit6Label))
                                .addGap(0, 0, 0)
                                .addComponent(bit6Value)
                                .addGap(1, 1, 1)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bit7Caption)
                                        .addComponent(bit7Label))
                                .addGap(0, 0, 0)
                                .addComponent(bit7Value)
                                .addGap(1, 1, 1)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bit8Caption)
                                        .addComponent(bit8Label))
                                .addGap(0, 0, 0)
                                .addComponent(bit8Value)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(firstBitCaption)
                                        .addComponent(firstBitTypeLabel)))
        );

    }


    /**
     * Supplies the base panel with a single label text; a new array is built on every call.
     */
    @Override
    protected final String[] getLabels()
    {
        return new String[] {
                "Enable"
        };
    }


    /**
     * Supplies the base panel with two false flags, in a new array on every call.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
        return new boolean[] {
                false,
                false
        };
    }

    /**
     * This method handles what tags are shown to the user
     */
    @Override
    protected final void onStateChanged(boolean p_bEnable)
    {
        // Re-cast on each call so the widget follows the instruction the base panel currently
        // holds. The cast throws ClassCastException if that instruction is not an AdcInst_FIRSTB.
        this.instruction31 = (AdcInst_FIRSTB) this.instruction;
        // Name labels are written before the flags and whatever the enable state, so tag names
        // stay current even while the panel is disabled.
        bit1Label.setText(toDisplayText(instruction31.getBit1()));
        bit2Label.setText(toDisplayText(instruction31.getBit2()));
        bit3Label.setText(toDisplayText(instruction31.getBit3()));
        bit4Label.setText(toDisplayText(instruction31.getBit4()));
        bit5Label.setText(toDisplayText(instruction31.getBit5()));
        bit6Label.setText(toDisplayText(instruction31.getBit6()));
        bit7Label.setText(toDisplayText(instruction31.getBit7()));
        bit8Label.setText(toDisplayText(instruction31.getBit8()));

        // Name labels for the first-detected and first-number operands are set the same way as the
        // bit labels.
        firstDetectedLabel.setText(toDisplayText(instruction31.getFirstDetected()));

        firstNumberLabel.setText(toDisplayText(instruction31.getFirstNumber()));

        // An operand counts as present only if its getter is non-null and its display text is
        // non-empty. For example, a reference that displays as an empty string gives false, so its
        // value label stays hidden and refresh skips it.
        hasFirstDetected = instruction31.getFirstDetected() != null
                && !toDisplayText(instruction31.getFirstDetected()).isEmpty();
        hasFirstNumber = instruction31.getFirstNumber() != null
                && !toDisplayText(instruction31.getFirstNumber()).isEmpty();
        // The eight bit flags apply the same two-part test, each to its own getter.
        hasBit1 = instruction31.getBit1() != null
                && !toDisplayText(instruction31.getBit1()).isEmpty();
        hasBit2 = instruction31.getBit2() != null
                && !toDisplayText(instruction31.getBit2()).isEmpty();
        hasBit3 = instruction31.getBit3() != null
                && !toDisplayText(instruction31.getBit3()).isEmpty();
        hasBit4 = instruction31.getBit4() != null
                && !toDisplayText(instruction31.getBit4()).isEmpty();
        hasBit5 = instruction31.getBit5() != null
                && !toDisplayText(instruction31.getBit5()).isEmpty();
        hasBit6 = instruction31.getBit6() != null
                && !toDisplayText(instruction31.getBit6()).isEmpty();
        hasBit7 = instruction31.getBit7() != null
                && !toDisplayText(instruction31.getBit7()).isEmpty();
        hasBit8 = instruction31.getBit8() != null
                && !toDisplayText(instruction31.getBit8()).isEmpty();



        // Set outside the enable check, so the first-bit type text is updated whether or not the
        // panel is enabled.
        firstBitTypeLabel.setText(this.instruction31.getFirstBitTypeText());

        // Value labels are replaced only when enabled. When disabled, each keeps its previous
        // label and size and is then hidden by the visibility calls below.
        if(p_bEnable)
        {
            if(hasFirstDetected)
            {
                // replaceLabel may return a different label, so the field takes the result.
                // The visibility calls below and refresh both use the field and would otherwise
                // act on the replaced label. The width comes from the tag's formatted width, so
                // the value label is sized for that tag.
                this.firstDetectedValue =  replaceLabel(this.firstDetectedValue
                        , TagUtils.getFormattedWidth(instruction31.getFirstDetected().getTag()));
            }

            // Same replacement for first-number, sized from that operand's own tag width.
            if(hasFirstNumber)
            {
                this.firstNumberValue =  replaceLabel(this.firstNumberValue
                        , TagUtils.getFormattedWidth(instruction31.getFirstNumber().getTag()));
            }
            // Each bit value label is replaced under its own flag, so getBitN().getTag() is
            // reached only when that getter returned non-null at this call.
            if(hasBit1)
            {
                this.bit1Value = replaceLabel(this.bit1Value
                        , TagUtils.getFormattedWidth(instruction31.getBit1().getTag()));
            }
            if(hasBit2)
            {
                this.bit2Value = replaceLabel(this.bit2Value
                        , TagUtils.getFormattedWidth(instruction31.getBit2().getTag()));
            }
            if(hasBit3)
            {
                this.bit3Value = replaceLabel(this.bit3Value
                        , TagUtils.getFormattedWidth(instruction31.getBit3().getTag()));
            }
            if(hasBit4)
            {
                this.bit4Value = replaceLabel(this.bit4Value
                        , TagUtils.getFormattedWidth(instruction31.getBit4().getTag()));
            }
            if(hasBit5)
            {
                this.bit5Value = replaceLabel(this.bit5Value
                        , TagUtils.getFormattedWidth(instruction31.getBit5().getTag()));
            }
            if(hasBit6)
            {
                this.bit6Value = replaceLabel(this.bit6Value
                        , TagUtils.getFormattedWidth(instruction31.getBit6().getTag()));
            }
            if(hasBit7)
            {
                this.bit7Value = replaceLabel(this.bit7Value
                        , TagUtils.getFormattedWidth(instruction31.getBit7().getTag()));
            }
            // Last of the bit replacements; all of them must finish before the visibility calls,
            // which act on whichever label each field now holds.
            if(hasBit8)
            {
                this.bit8Value = replaceLabel(this.bit8Value
                        , TagUtils.getFormattedWidth(instruction31.getBit8().getTag()));
            }
        }

        // A value label shows only when the panel is enabled and the operand is present. For
        // example, p_bEnable false with hasFirstDetected true hides it, while both true show it.
        firstDetectedValue.setVisible(p_bEnable && hasFirstDetected);

        firstNumberValue.setVisible(p_bEnable && hasFirstNumber);


        // For each bit, the value label needs both the enable state and presence, while the name
        // label and caption need presence alone. Example: p_bEnable false with hasBit3 true hides
        // bit3Value but leaves "Bit 3" and its tag name visible. hasBit3 false hides all three,
        // whatever the enable state.
        bit1Value.setVisible(p_bEnable && hasBit1);
        bit1Label.setVisible(hasBit1);
        bit1Caption.setVisible(hasBit1);
        bit2Value.setVisible(p_bEnable && hasBit2);
        bit2Label.setVisible(hasBit2);
        bit2Caption.setVisible(hasBit2);
        bit3Value.setVisible(p_bEnable && hasBit3);
        bit3Label.setVisible(hasBit3);
        bit3Caption.setVisible(hasBit3);
        bit4Value.setVisible(p_bEnable && hasBit4);
        bit4Label.setVisible(hasBit4);
        bit4Caption.setVisible(hasBit4);
        bit5Value.setVisible(p_bEnable && hasBit5);
        bit5Label.setVisible(hasBit5);
        bit5Caption.setVisible(hasBit5);
        bit6Value.setVisible(p_bEnable && hasBit6);
        bit6Label.setVisible(hasBit6);
        bit6Caption.setVisible(hasBit6);
        bit7Value.setVisible(p_bEnable && hasBit7);
        bit7Label.setVisible(hasBit7);
        bit7Caption.setVisible(hasBit7);
        bit8Value.setVisible(p_bEnable && hasBit8);
        bit8Label.setVisible(hasBit8);
        bit8Caption.setVisible(hasBit8);

    }

    /**
     * Refreshes the current value of each tag
     */
    @Override
    public final void refresh()
    {
        // Re-cast as in onStateChanged. The has* flags still come from the last onStateChanged
        // call, so that method must run first, and again after the instruction changes, for
        // refresh to update the right labels.
        this.instruction31 = (AdcInst_FIRSTB) this.instruction;
        // The flag guard skips absent operands. getFirstDetected() is dereferenced only when it
        // was non-null at the last state change.
        if (hasFirstDetected)
        {
            AdcDataType firstDetected = this.instruction31.getFirstDetected().getTag().getCurnValue();
            // A null current value writes four spaces instead of clearing the label, so the label
            // keeps some text width. Otherwise the value's formatted string is shown.
            this.firstDetectedValue.setText(firstDetected == null ? "    " : firstDetected.toFormattedString());
        }
        if (hasFirstNumber)
        {
            AdcDataType firstNumber = this.instruction31.getFirstNumber().getTag().getCurnValue();
            this.firstNumberValue.setText(firstNumber == null ? "    " : firstNumber.toFormattedString());
        }
        // The eight bit blocks repeat the same pattern. Each writes into the field that
        // onStateChanged may have replaced, so the text lands on the label currently laid out.
        if (hasBit1)
        {
            AdcDataType bit1 = this.instruction31.getBit1().getTag().getCurnValue();
            this.bit1Value.setText(bit1 == null ? "    " : bit1.toFormattedString());
        }
        if (hasBit2)
        {
            AdcDataType bit2 = this.instruction31.getBit2().getTag().getCurnValue();
            this.bit2Value.setText(bit2 == null ? "    " : bit2.toFormattedString());
        }
        if (hasBit3)
        {
            AdcDataType bit3 = this.instruction31.getBit3().getTag().getCurnValue();
            this.bit3Value.setText(bit3 == null ? "    " : bit3.toFormattedString());
        }
        if (hasBit4)
        {
            AdcDataType bit4 = this.instruction31.getBit4().getTag().getCurnValue();
            this.bit4Value.setText(bit4 == null ? "    " : bit4.toFormattedString());
        }
        if (hasBit5)
        {
            AdcDataType bit5 = this.instruction31.getBit5().getTag().getCurnValue();
            this.bit5Value.setText(bit5 == null ? "    " : bit5.toFormattedString());
        }
        if (hasBit6)
        {
            AdcDataType bit6 = this.instruction31.getBit6().getTag().getCurnValue();
            this.bit6Value.setText(bit6 == null ? "    " : bit6.toFormattedString());
        }
        if (hasBit7)
        {
            AdcDataType bit7 = this.instruction31.getBit7().getTag().getCurnValue();
            this.bit7Value.setText(bit7 == null ? "    " : bit7.toFormattedString());
        }
        // Bit 8 is updated the same way; with hasBit8 false its value label keeps its old text and
        // stays hidden.
        if (hasBit8)
        {
            AdcDataType bit8 = this.instruction31.getBit8().getTag().getCurnValue();
            this.bit8Value.setText(bit8 == null ? "    " : bit8.toFormattedString());
        }
    }

}
