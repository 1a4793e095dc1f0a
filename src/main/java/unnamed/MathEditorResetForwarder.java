/*
 * Action listener that forwards each action event with its stored MATH editor to the static
 * insertOperator method, doing nothing else.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MATH_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class MathEditorResetForwarder implements ActionListener {
	private AdcInst_MATH_Editor editor;
	
	public MathEditorResetForwarder(AdcInst_MATH_Editor editor) {
		this.editor = editor;
	}

	@Override
	final public void actionPerformed(ActionEvent evt) {
		AdcInst_MATH_Editor.insertOperator(editor, evt);
	}

}
