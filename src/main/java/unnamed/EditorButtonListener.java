package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_COMP_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** <p>
 * EditorButtonListener pasa un evento de accion a un editor de instruccion.
 * </p>
 */
public final class EditorButtonListener implements ActionListener {
	/**
	 * Every action event, whatever its source or command, goes to this one editor.
	 */
	private AdcInst_COMP_Editor editor;

	/**
	 * <p>
	 * Construye un nuevo EditorButtonListener.
	 * </p>
	 * 
	 * @param editor
	 *            un editor de instruccion
	 */
	public EditorButtonListener(final AdcInst_COMP_Editor editor) {
		this.editor = editor;
	}

	/**
	 * <p>
	 * Se llama cuando ocurre la accion.
	 * </p>
	 * <p>
	 * Esta implementacion simplemente invoca la operacion handleAction del editor.
	 * </p>
	 * 
	 * @param event
	 *            un evento de ActionEvent
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The event itself is not passed on; only handleAction is invoked.
		this.editor.handleAction();
	}
}
