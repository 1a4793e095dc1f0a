package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

/** <p>
 * ApplyOptionsListener aplica las opciones de un cuadro de dialogo de propiedades
 * del proyecto.
 * </p>
 */
final class ApplyOptionsListener implements ActionListener {
	private ProjectPropertiesDialog dialog;

	/**
	 * <p>
	 * Contruye un nuevo ApplyOptionsListener.
	 * </p>
	 * 
	 * @param dialog
	 *            un dialogo de propiedades del proyecto
	 */
	ApplyOptionsListener(final ProjectPropertiesDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * <p>
	 * Se llama cuando ocurre la accion.
	 * </p>
	 * <p>
	 * Esta implementacion recoge los campos modificados, crea un ProjectPropertyEdit y
	 * un ModbusDefaultsEdit si hace falta, publica los edits que se aplicaron, y luego
	 * cierra el dialogo.
	 * </p>
	 * 
	 * @param event
	 *            un ActionEvent
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Both edits below are applied and posted inside this begin/end pair.
		UndoRedoManager.beginUpdate();

		// Manejo del nombre del autor del proyecto
		final HashMap projectProps = new HashMap();
		if (this.dialog.authorField.isEnabled3()) {
			projectProps.put(ProjectPropertyEdit.AUTHOR_KEY, this.dialog.authorField.getValue());
		}

		// Manejo del nombre del proyecto
		if (this.dialog.projectNameField.isEnabled3()) {
			projectProps.put(ProjectPropertyEdit.PROJECT_NAME_KEY, this.dialog.projectNameField.getValue());
		}

		// Creacion del ProjectPropertyEdit si es necesario
		if (!projectProps.isEmpty()) {
			final ProjectPropertyEdit projectEdit = new ProjectPropertyEdit(this.dialog.project, projectProps);
			if (projectEdit.apply()) {
				UndoRedoManager.postEdit(projectEdit);
			}
		}
		
		// Manejo de las opciones de Modbus.
		final HashMap modbusOptions = new HashMap();
		final ArrayList<Integer> prevTasks = new ArrayList<Integer>(), currTasks = new ArrayList<Integer>();
		
		if (this.dialog.exceptionCheckBox.isEnabled3()) {
			// Stored inverted: a checked box puts false in the options.
			modbusOptions.put("ExceptionOption",
					!((Boolean) this.dialog.exceptionCheckBox.getValue()).booleanValue());
		}
		
		if (this.dialog.wordSwapCheckBox.isEnabled3()) {
			modbusOptions.put("WordSwap", this.dialog.wordSwapCheckBox.getValue());
		}

		// Each map group also records its task ids, and the same ids go into both the previous and
		// current lists.
		if (this.dialog.analogInputGroup.isEnabled3()) {
			modbusOptions.put("AnalogInputMapSingleOption", this.dialog.analogInputGroup.getValue());
			prevTasks.add(new Integer(41));
			currTasks.add(new Integer(41));
		}
		
		if (this.dialog.analogOutputGroup.isEnabled3()) {
			modbusOptions.put("AnalogOutputMapSingleOption", this.dialog.analogOutputGroup.getValue());
			prevTasks.add(new Integer(42));
			currTasks.add(new Integer(42));
		}
		
		if (this.dialog.int32Group.isEnabled3()) {
			modbusOptions.put("Int32MapSingleOption", this.dialog.int32Group.getValue());
			prevTasks.add(new Integer(43));
			currTasks.add(new Integer(43));
		}
		
		// This group affects two ids rather than one.
		if (this.dialog.int32ArrayGroup.isEnabled3()) {
			modbusOptions.put("Int32ArrayMapSingleOption", this.dialog.int32ArrayGroup.getValue());
			prevTasks.add(new Integer(45));
			prevTasks.add(new Integer(46));
			currTasks.add(new Integer(45));
			currTasks.add(new Integer(46));
		}
		
		// Creacion del ModbusDefaultsEdit si es necesario.
		if (!modbusOptions.isEmpty()) {
			final ModbusDefaultsEdit modbusEdit = new ModbusDefaultsEdit(
					this.dialog.project, this.dialog.modbusAddress, prevTasks, currTasks, modbusOptions);
			if (modbusEdit.apply()) {
				UndoRedoManager.postEdit(modbusEdit);
			}
		}
		
		// The dialog is disposed even when neither edit was applied.
		UndoRedoManager.endUpdate();
		
		// Cierra el dialogo.
		this.dialog.dispose();
	}
}
