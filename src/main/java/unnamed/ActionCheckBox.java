package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JCheckBox;

/** ActionCheckBox es una extension de JCheckBox que sigue la propiedad "selected" de su Action.
 */
public final class ActionCheckBox extends JCheckBox implements PropertyChangeListener {
    private PropertyChangeListener delegateListener;
	
	/**
     * <p>
     * Construye el ActionCheckBox.
     * </p>
     */
	public ActionCheckBox() {
		// No tiene nada para inicializar...
	}
	
	/**
     * <p>
     * Construye el ActionCheckBox.
     * </p>
     * <p>
     * Esta solo invoca la implementacion padre.
     * </p>
     * 
     * @param a
     * 		la accion a usar
     */
	public ActionCheckBox(final Action a)  {
		super(a);
	}
	
	/**
     * <p>
     * Configura las propiedades desde la accion y pone la propiedad "selected" de la
     * accion como el estado del check box.
     * </p>
     * 
     * @param a
     * 		la accion actual
     */
	@Override
	protected final void configurePropertiesFromAction(Action a) {
		super.configurePropertiesFromAction(a);
		Boolean selected = null;
		// The check box state changes only when the action carries a "selected" value; without one
		// it is left as it was.
		if (a != null && (selected = (Boolean)a.getValue("selected")) != null) {
			setSelected(selected.booleanValue());
		}
	}
	
	/**
     * <p>
     * Getter para el listener de cambio de propiedades de la accion.
     * </p>
     * <p>
     * Guarda el listener por defecto para delegarle los demas cambios.
     * </p>
     * 
     * @param a
     * 		la accion actual
     */
	@Override
	protected final PropertyChangeListener createActionPropertyChangeListener(Action a) {
		// The standard listener is kept so that changes other than "selected" still get the usual
		// handling. The listener actually registered wraps this check box.
		delegateListener = super.createActionPropertyChangeListener(a);
		return new ActionPropertyListener(a, this);
	}
	
	/**
     * <p>
     * Se llama cuando cambia una propiedad de la accion.
     * </p>
     * <p>
     * Esta actualiza el estado del check box cuando la propiedad seleccionada es cambiada.
     * </p>
     * 
     * @param event
     * 		el evento del listener
     */
    @Override
    public final void propertyChange(final PropertyChangeEvent event) {
        // The new value of "selected" must be a Boolean.
        if (event.getPropertyName().equals("selected")) {
            setSelected(((Boolean)event.getNewValue()).booleanValue());
            repaint();
        }
        else {
        	// Delega el resto de los cambios al listener por defecto.
            delegateListener.propertyChange(event);
        }
    }
}
