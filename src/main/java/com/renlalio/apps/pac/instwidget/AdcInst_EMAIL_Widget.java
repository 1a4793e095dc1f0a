/*
 * Builds a Swing panel that shows an email-sending instruction: SMTP server, source address, up to
 * four destination addresses, and three operands (subject, message, sent status), each with a
 * caption, operand text and a live-value line. The constructor creates every label and stacks them
 * with a GroupLayout. onStateChanged must run first: it casts the inherited instruction, fills the
 * static text, hides absent destinations, records which operands exist and, when the state is on,
 * swaps in sized value labels. refresh then writes the current tag values into only those labels,
 * using the flags that onStateChanged set.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_EMAIL;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_EMAIL_Widget extends InstructionPanel {

    /**
     * Typed view of the inherited instruction, cast again at the start of both onStateChanged and
     * refresh.
     */
    private AdcInst_EMAIL instruction30 = null;

    /**
     * These flags start false, so a refresh before the first onStateChanged writes nothing; each
     * is recomputed on every onStateChanged call.
     */
    private boolean hasSubject         = false;
    private boolean hasMessage         = false;
    private boolean hasSentStatus      = false;

    /**
     * Naming pattern: a *Label is a blue caption, a *Text shows the configured operand or address,
     * and a *Field shows the operand tag's current value.
     */
    private JLabel email1Text;
    private JLabel email2Text;
    private JLabel email3Text;
    private JLabel email4Text;
    private JLabel smtpIpText;
    private JLabel sentStatusField;
    private JLabel messageField;
    private JLabel srcEmailText;
    private JLabel subjectField;
    private JLabel messageLabel;
    private JLabel srcEmailLabel;
    private JLabel smtpIpLabel;
    private JLabel sentStatusLabel;
    private JLabel destinationLabel;
    private JLabel sentStatusText;
    private JLabel messageText;
    private JLabel subjectLabel;
    private JLabel subjectText;

    public AdcInst_EMAIL_Widget() {
        super();
        // Sets the title field inherited from InstructionPanel.
        this.title = "SEND EMAIL";

        smtpIpLabel = new JLabel();
        smtpIpText = new JLabel();
        srcEmailLabel = new JLabel();
        srcEmailText = new JLabel();
        email1Text = new JLabel();
        email2Text = new JLabel();
        email3Text = new JLabel();
        email4Text = new JLabel();
        subjectLabel = new JLabel();
        subjectText = new JLabel();
        subjectField = new JLabel();
        messageLabel = new JLabel();
        messageText = new JLabel();
        messageField = new JLabel();
        sentStatusLabel = new JLabel();
        sentStatusText = new JLabel();
        sentStatusField = new JLabel();
        destinationLabel = new JLabel();


        setDoubleBuffered(false);
        setFont(null);
        setOpaque(false);

        smtpIpLabel.setFont(null);
        // Captions are blue; value labels get a null foreground, unlike the captions.
        smtpIpLabel.setForeground(Color.blue);
        smtpIpLabel.setText("SMTP Server IP Address");

        smtpIpText.setFont(null);
        smtpIpText.setForeground(null);
        // The "V" and "T" texts are placeholders: onStateChanged overwrites the text labels, and
        // refresh overwrites a field only when its operand exists.
        smtpIpText.setText("V");

        srcEmailLabel.setFont(null);
        srcEmailLabel.setForeground(Color.blue);
        srcEmailLabel.setText("Source Email Address");

        srcEmailText.setFont(null);
        srcEmailText.setForeground(null);
        srcEmailText.setText("V");

        email1Text.setFont(null);
        email1Text.setForeground(null);
        email1Text.setText("V");

        email2Text.setFont(null);
        email2Text.setForeground(null);
        email2Text.setText("V");

        email3Text.setFont(null);
        email3Text.setForeground(null);
        email3Text.setText("V");

        email4Text.setFont(null);
        email4Text.setForeground(null);
        email4Text.setText("V");

        subjectLabel.setFont(null);
        subjectLabel.setForeground(Color.blue);
        subjectLabel.setText("Subject");

        subjectText.setFont(null);
        subjectText.setForeground(null);
        subjectText.setText("T");

        subjectField.setFont(null);
        subjectField.setForeground(null);
        subjectField.setText("V");

        messageLabel.setFont(null);
        messageLabel.setForeground(Color.blue);
        messageLabel.setText("Message");

        messageText.setFont(null);
        messageText.setForeground(null);
        messageText.setText("T");

        messageField.setFont(null);
        messageField.setForeground(null);
        messageField.setText("V");

        sentStatusLabel.setFont(null);
        sentStatusLabel.setForeground(Color.blue);
        sentStatusLabel.setText("Mail Sent");

        sentStatusText.setFont(null);
        sentStatusText.setForeground(null);
        sentStatusText.setText("T");

        sentStatusField.setFont(null);
        sentStatusField.setForeground(null);
        sentStatusField.setText("V");

        destinationLabel.setFont(null);
        destinationLabel.setForeground(Color.blue);
        destinationLabel.setText("Destination Email Addresses");

        // Horizontally, the destination addresses and the three value fields are indented 10
        // pixels under their captions. The SMTP and source address texts may stretch to
        // Short.MAX_VALUE to take the remaining width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(email1Text)
                        .addComponent(email2Text)
                        .addComponent(email3Text)
                        .addComponent(email4Text)))
                .addComponent(destinationLabel)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(smtpIpLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(smtpIpText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                    Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(messageField))
                .addGroup(layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(subjectField))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(messageLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(messageText))
                .addGroup(layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(sentStatusField))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(sentStatusLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(sentStatusText))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(srcEmailLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(srcEmailText,
                    GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(subjectLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(subjectText))
        );
        // Vertical order: SMTP, source, subject, its value, message, its value, destination
        // caption, four addresses, sent status, its value. Rows are 1 pixel apart, but each value
        // line and the first address sit 0 pixels below their caption.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(smtpIpLabel)
                        .addComponent(smtpIpText))
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(srcEmailLabel)
                        .addComponent(srcEmailText))
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(subjectLabel)
                        .addComponent(subjectText))
                    .addGap(0, 0, 0)
                    .addComponent(subjectField)
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(messageLabel)
                        .addComponent(messageText))
                    .addGap(0, 0, 0)
                    .addComponent(messageField)
                    .addGap(1, 1, 1)
                    .addComponent(destinationLabel)
                    .addGap(0, 0, 0)
                    .addComponent(email1Text)
                    .addGap(1, 1, 1)
                    .addComponent(email2Text)
                    .addGap(1, 1, 1)
                    .addComponent(email3Text)
                    .addGap(1, 1, 1)
                    .addComponent(email4Text)
                    .addGap(1, 1, 1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(sentStatusLabel)
                        .addComponent(sentStatusText))
                    .addGap(0, 0, 0)
                    .addComponent(sentStatusField))
        );
    }

    /**
     * Get the appropriate labels
     * 
     */
    @Override
    protected final String[] getLabels() {
        // One entry, matched by position to the single flag in getArrowFlags.
        return new String[]{"Enable"};
    }

    /**
     * Show that the Enabled field can be edited
     */
    @Override
    protected final boolean[] getArrowFlags() {
        return new boolean[]{true};
    }
    
    @Override
    protected final void onStateChanged(boolean state) {
        // Throws ClassCastException if the inherited instruction is not an AdcInst_EMAIL.
        instruction30 = (AdcInst_EMAIL) instruction;

        subjectText.setText(toDisplayText(instruction30.getSubject()));
        messageText.setText(toDisplayText(instruction30.getMessage()));
        sentStatusText.setText(toDisplayText(instruction30.getSentStatus()));

        String smtpIpAddress = instruction30.getSmtpIpAddress();
        // A missing SMTP, source or first destination address is shown as "-" rather than hidden.
        smtpIpText.setText(smtpIpAddress == null ? "-" : smtpIpAddress);

        String srcEmail = instruction30.getSrcEmail();
        srcEmailText.setText(srcEmail == null ? "-" : srcEmail);

        String email1 = instruction30.getEmail1();
        email1Text.setText(email1 == null ? "-" : email1);

        // Optional destinations are hidden instead. GroupLayout by default gives no size to
        // invisible components, so the address list closes up, though the 1-pixel gaps stay.
        if (instruction30.getEmail2() != null) {
            String email2 = instruction30.getEmail2();
            email2Text.setText(email2);
            email2Text.setVisible(true);
        } else {
            email2Text.setVisible(false);
        }

        if (instruction30.getEmail3() != null) {
            String email3 = instruction30.getEmail3();
            email3Text.setText(email3);
            email3Text.setVisible(true);
        } else {
            email3Text.setVisible(false);
        }

        if(instruction30.getEmail4() != null) {
            String email4 = instruction30.getEmail4();
            email4Text.setText(email4);
            email4Text.setVisible(true);
        } else {
            email4Text.setVisible(false);
        }

        // A flag is true only when the operand is non-null and its display text is non-empty. For
        // example, an operand whose toDisplayText gives "" leaves hasSubject false, so its field
        // stays hidden and refresh skips it.
        hasSubject = instruction30.getSubject() != null && !toDisplayText(instruction30.getSubject()).isEmpty();
        hasMessage = instruction30.getMessage() != null && !toDisplayText(instruction30.getMessage()).isEmpty();
        hasSentStatus = instruction30.getSentStatus() != null && !toDisplayText(instruction30.getSentStatus()).isEmpty();

        // replaceLabel may return a different label, so the field is reassigned to keep
        // later setText and setVisible calls on the displayed component. This runs only when the
        // state turns on.
        if(state) {
            // The new label is sized from TagUtils.getFormattedWidth of the operand's tag, so each
            // value line matches its tag's formatted width.
            if(hasSubject)
                subjectField = replaceLabel(subjectField, TagUtils.getFormattedWidth(instruction30.getSubject().getTag()));
            if(hasMessage)
                messageField = replaceLabel(messageField, TagUtils.getFormattedWidth(instruction30.getMessage().getTag()));
            if(hasSentStatus)
                sentStatusField = replaceLabel(sentStatusField, TagUtils.getFormattedWidth(instruction30.getSentStatus().getTag()));
        }

        // When the state turns off, no label is replaced, but all three fields are hidden. Their
        // last text remains for the next time they are shown.
        subjectField.setVisible(state && hasSubject);
        messageField.setVisible(state && hasMessage);
        sentStatusField.setVisible(state && hasSentStatus);
    }


    @Override
    public final void refresh() {
        AdcDataType curnValue = null;
        // refresh reads operands through the same flags, so it assumes the instruction has not
        // changed operands since the last onStateChanged.
        instruction30 = (AdcInst_EMAIL) instruction;

        if (hasSubject) {
            // getSubject() is non-null here because hasSubject was only set after a null check. A
            // null current value is shown as four spaces, so the label keeps non-empty text.
            curnValue = instruction30.getSubject().getTag().getCurnValue();
            subjectField.setText(curnValue == null ? "    " : curnValue.toFormattedString());
        }

        if (hasMessage) {
            curnValue = instruction30.getMessage().getTag().getCurnValue();
            messageField.setText(curnValue == null ? "    " : curnValue.toFormattedString());
        }

        if (hasSentStatus) {
            curnValue = instruction30.getSentStatus().getTag().getCurnValue();
            sentStatusField.setText(curnValue == null ? "    " : curnValue.toFormattedString());
        }
    }


}
