/*
 * Builds a fixed-size dialog for editing a coil-style instruction, made of a comment panel and a
 * single boolean operand field. The constructor lays out and packs the window first, then
 * restricts the operand field to boolean outputs for AdcCoil instructions and to boolean inputs
 * for any other instruction. It then hands both editors to loadFields under their labels.
 * createItems exposes only the operand field.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcCoil;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public final class CoilDialog extends InstructionDialog {

    /**
     * Operand editor whose accepted tag types and display name are set in the constructor,
     * depending on the instruction's class.
     */
    private ValueBrowserField operandEditor = new ValueBrowserField();

    private CommentPanel commentEditor = new CommentPanel();

    public CoilDialog(Frame parent, AdcInstruction inst) {
        super(parent, inst);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);

        GroupLayout gl = new GroupLayout(getContentPane());
        this.getContentPane().setLayout(gl);
        // Horizontally, both editors share one left-aligned column between container gaps; the
        // comment panel starts at 220 wide and may stretch without limit, while the operand field
        // keeps its preferred width.
        gl.setHorizontalGroup(gl.createParallelGroup(GroupLayout.LEADING)
                .add(
                        gl.createSequentialGroup().addContainerGap().add(
                                gl.createParallelGroup(
                                        GroupLayout.LEADING).add(
                                        commentEditor,
                                        GroupLayout.DEFAULT_SIZE, 220,
                                        Short.MAX_VALUE).add(
                                        operandEditor,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))
                                .addContainerGap()));
        // Vertically, an unbounded top gap pushes the editors to the bottom edge, operand above
        // comment, with a fixed 14-pixel margin below the comment.
        gl.setVerticalGroup(gl.createParallelGroup(GroupLayout.LEADING)
                .add(
                        GroupLayout.TRAILING,
                        gl
                                .createSequentialGroup().addContainerGap(
                                        GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE).add(
                                        operandEditor,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.RELATED).add(
                                        commentEditor,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).add(
                                        14, 14, 14)));
        // Sizes the window from the layout just built; because resizing is disabled, this packed
        // size is final.
        pack();
        commentEditor.bindListeners(this);

        TagDataTypeMap dataTypes = null;
        // The same instanceof test drives both the type map and the name: AdcCoil gives
        // BOOLEAN_OUT and "Output", anything else gives BOOLEAN_IN and "Input".
        if (instruction instanceof AdcCoil)
            dataTypes = new TagDataTypeMap(TagDataType.BOOLEAN_OUT);
        else
            dataTypes = new TagDataTypeMap(TagDataType.BOOLEAN_IN);

        operandEditor.setTypedValue(tagLookup, dataTypes);
        operandEditor.setName(instruction instanceof AdcCoil ? "Output" : "Input");
        // The first row holds labels and the second the matching components, paired by position,
        // so "Comment" goes with commentEditor.
        loadFields(new Object[][] { { "Comment", "Operand" },
                { commentEditor, operandEditor } });

        HelpManager.setToolTipForObject(commentEditor.getHelpButton(),
                instruction);
    }

    @Override
    protected final Collection createItems() {
        // The comment panel is deliberately absent; only the operand field is returned.
        return Arrays.asList(new ModuleView[] {
                operandEditor });
    }

}
