/*
 * Builds the dialog for editing an email instruction: SMTP server address, sender address,
 * subject, message, up to four destination addresses, a sent-status output and a comment. The
 * subject and message browsers are limited to STRING_IN tags and the status browser to
 * BOOLEAN_OUT, while the addresses are plain text fields. The constructor must call initComponents
 * before wiring these, then passes ten names and ten components in matching order to the inherited
 * loadFields. isInputValid checks only the IP address text. getItems and createItems list the
 * tag-bound browsers, and createItems adds the status field.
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
import unnamed.NamedTextField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.IpAddressField;
import unnamed.ValueBrowserField;

public class AdcInst_EMAIL_Editor extends InstructionDialog {
    public AdcInst_EMAIL_Editor( Frame owner, AdcInstruction instruction )
    {
        super( owner, instruction );
        // Must come first, since every component field is null until initComponents creates it.
        this.initComponents();
        this.commentField.bindListeners( this );
        // Subject and message each get their own STRING_IN map through the inherited tagLookup, so
        // either one can be changed without affecting the other.
        this.subjectField.setTypedValue( this.tagLookup, new TagDataTypeMap( TagDataType.STRING_IN ) );
        // The names given with setName are separate strings from the keys passed to loadFields:
        // the status field is named "Status" here but listed as "SentStatus" below.
        this.subjectField.setName( "Subject" );
        this.messageField.setTypedValue( this.tagLookup, new TagDataTypeMap( TagDataType.STRING_IN ) );
        this.messageField.setName( "Message" );
        // The status browser takes BOOLEAN_OUT tags, unlike the string inputs above it.
        this.statusField.setTypedValue( this.tagLookup, new TagDataTypeMap( TagDataType.BOOLEAN_OUT ) );
        this.statusField.setName( "Status" );
        // Each name lines up by index with the component in the second row. For example,
        // "SmtpIpAddress" goes with ipAddressField, "SrcEmail" with sourceEmailField, and "Email1"
        // to "Email4" with email1Field to email4Field. Swapping two components in one row swaps
        // the fields they edit.
        loadFields( new Object[][] { new Object[] { "Comment", "Subject", "Message", "SentStatus", "SmtpIpAddress", "SrcEmail", "Email1", "Email2", "Email3", "Email4" },
            new Object[] { commentField, this.subjectField, this.messageField, this.statusField, this.ipAddressField, this.sourceEmailField, this.email1Field, this.email2Field, this.email3Field, this.email4Field } } );

        // Attaches help text for the current instruction to the comment panel's help button.
        HelpManager.setToolTipForObject( this.commentField.getHelpButton(), this.instruction );
    }

    @Override
    protected final boolean isInputValid() {
        // Only the SMTP server address is checked: the text of the IP field is passed to the
        // inherited validateIpAddress. The subject, message, sender and destination fields are not
        // checked here.
        return validateIpAddress( this.ipAddressField.getValue().toString() );
    }

    @Override
	protected final Collection getItems() {            
        // Lists just the two string inputs; the status output is added only in createItems.
        return Arrays.asList( new ModuleView[] { this.subjectField, this.messageField } );
    }

    @Override
	protected final Collection createItems() {
        // Returns the three tag-bound browsers in a fixed-size list. The plain text fields for
        // addresses are not included.
        return Arrays.asList( new ModuleView[] { this.subjectField, this.messageField, this.statusField } );
    }
    private JLabel mailSentLabel;
    
    private CommentPanel commentField;
    
    private NamedTextField email1Field;
    
    private NamedTextField email2Field;
    
    private NamedTextField email3Field;
    
    private NamedTextField email4Field;
    
    private JLabel messageLabel;
    
    private JLabel sourceEmailLabel;
    
    private JLabel statusLabel;
    
    private JLabel subjectLabel;
    
    private JLabel smtpServerLabel;
    
    private JLabel destinationLabel;
    
    private JLabel email1Label;
    
    private JLabel email2Label;
    
    private JLabel email3Label;
    
    private JLabel email4Label;
    
    private ValueBrowserField messageField;
    
    private ValueBrowserField statusField;
    
    /**
     * Holds the SMTP server address, whose text is the only input isInputValid checks.
     */
    private IpAddressField ipAddressField;
    
    private NamedTextField sourceEmailField;
    
    private ValueBrowserField subjectField;

    private void initComponents() {
        // Every label and field is created before the texts and layout below refer to them.
        statusField = new ValueBrowserField();
        commentField = new CommentPanel();
        mailSentLabel = new JLabel();
        messageLabel = new JLabel();
        messageField = new ValueBrowserField();
        subjectField = new ValueBrowserField();
        subjectLabel = new JLabel();
        sourceEmailField = new NamedTextField();
        destinationLabel = new JLabel();
        email1Label = new JLabel();
        email2Label = new JLabel();
        email3Label = new JLabel();
        email4Label = new JLabel();
        email1Field = new NamedTextField();
        email2Field = new NamedTextField();
        email3Field = new NamedTextField();
        email4Field = new NamedTextField();
        smtpServerLabel = new JLabel();
        sourceEmailLabel = new JLabel();
        statusLabel = new JLabel();
        ipAddressField = new IpAddressField();

        // Closing the window disposes of the dialog instead of only hiding it.
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
        mailSentLabel.setText( "Mail Sent" );
        messageLabel.setText( "Message" );
        subjectLabel.setText( "Subject" );
        destinationLabel.setText( "Destination Email Addresses" );
        email1Label.setText( "1" );
        email2Label.setText( "2" );
        email3Label.setText( "3" );
        email4Label.setText( "4" );
        smtpServerLabel.setText( "SMTP Server IP Address" );
        sourceEmailLabel.setText( "Source Email Address" );
        statusLabel.setText( "Status" );
        ipAddressField.setText( "ipAddressTextField1" );

                GroupLayout gl = new GroupLayout(getContentPane());
                getContentPane().setLayout(gl);
                // Horizontally, the destination labels and the subject, sender, SMTP and message
                // labels form right-aligned columns, each followed by its fields. The email group
                // and the subject-message group are not resizable, so email fields 1 to 3 stretch
                // to the group width set by email4's fixed 199 pixels, and the subject field
                // stretches to the message field's width. The IP field is fixed at 159 pixels.
                gl.setHorizontalGroup(
                    gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(gl.createSequentialGroup()
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(commentField, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                            .addGroup(gl.createSequentialGroup()
                                .addGroup(gl.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(email4Label)
                                    .addComponent(email3Label)
                                    .addComponent(email2Label)
                                    .addComponent(email1Label)
                                    .addComponent(destinationLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(email1Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(email2Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(email3Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(email4Field, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(gl.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(gl.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(subjectLabel)
                                    .addComponent(sourceEmailLabel)
                                    .addComponent(smtpServerLabel)
                                    .addComponent(messageLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(gl.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(subjectField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(messageField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(sourceEmailField, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                                    .addComponent(ipAddressField, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(gl.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(mailSentLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(statusLabel))
                        .addContainerGap())
                );
                // Vertically, the order from top to bottom is: SMTP row, sender row, a 20-pixel
                // gap, subject and message rows, a 17-pixel gap, the destination heading, four
                // email rows, the status heading, the Mail Sent row, a 30-pixel gap and the
                // comment panel. The final gap grows without limit, so any extra height ends up
                // below the comment.
                gl.setVerticalGroup(
                    gl.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(gl.createSequentialGroup()
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(smtpServerLabel)
                            .addComponent(ipAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(sourceEmailLabel)
                            .addComponent(sourceEmailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(20, 20, 20)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(subjectLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(subjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                            .addComponent(messageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(17, 17, 17)
                        .addComponent(destinationLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(email1Label)
                            .addComponent(email1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(email2Label)
                            .addComponent(email2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(email3Label)
                            .addComponent(email3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(email4Label)
                            .addComponent(email4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(mailSentLabel)
                            .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(30, 30, 30)
                        .addComponent(commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // Sizes the dialog to the preferred sizes from the layout, so it must follow both layout
        // groups.
        pack();
    }
}
