/*
 * Builds the dialog for an end instruction, which offers nothing to edit except a comment. The
 * constructor creates the comment panel, binds it, registers it under "Comment" through loadFields
 * and sets its help tooltip, while createItems reports no items.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import org.jdesktop.layout.GroupLayout;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;

public class AdcInst_END_Editor extends InstructionDialog {
    public AdcInst_END_Editor( Frame owner, AdcInstruction instruction )
    {
        super( owner, instruction );
        initComponents();
        this.commentField.bindListeners( this );
        loadFields( new Object[][] { new Object[] { "Comment" }, new Object[] { commentField } } );
        HelpManager.setToolTipForObject( this.commentField.getHelpButton(), this.instruction );
    }

    @Override
	protected final Collection createItems() {
        // Returns an empty fixed-size list; trying to add to it throws
        // UnsupportedOperationException.
        return Arrays.asList( new ModuleView[0] );
    }
    private CommentPanel commentField;

    private void initComponents() {
        commentField = new CommentPanel();

        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );

                // Uses the org.jdesktop.layout GroupLayout, whose add and LEADING take the place
                // of addComponent and Alignment.LEADING in the javax.swing version. The comment
                // panel grows sideways from a preferred 223 pixels and keeps its preferred height,
                // while the bottom gap absorbs any extra height.
                GroupLayout gl = new GroupLayout(getContentPane());
                getContentPane().setLayout(gl);
                gl.setHorizontalGroup(
                    gl.createParallelGroup(GroupLayout.LEADING)
                    .add(gl.createSequentialGroup()
                        .addContainerGap()
                        .add(commentField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                        .addContainerGap())
                );
                gl.setVerticalGroup(
                    gl.createParallelGroup(GroupLayout.LEADING)
                    .add(gl.createSequentialGroup()
                        .addContainerGap()
                        .add(commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        pack();
    }
}
