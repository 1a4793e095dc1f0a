package unnamed;

import com.renlalio.apps.plaf.borg.AdcBorgComboBoxUI;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * This class will handle the managing of properties for the ui delegate so that
 * it can make updates as the properties of the combo for which it is the ui
 * are updated.
 * <p>
 * It handles changes of the editable, background and foreground properties.
 */
public final class ComboBoxPropertyHandler extends BasicComboBoxUI.PropertyChangeHandler {

    private AdcBorgComboBoxUI ui;

    public ComboBoxPropertyHandler(AdcBorgComboBoxUI ui) {
        // Qualified super call: the base handler is an inner class of BasicComboBoxUI and needs
        // the UI as its enclosing instance.
        ui.super();
        this.ui = ui;
    }

    public final void propertyChange(PropertyChangeEvent e) {
        // The base handler runs first, then these additions.
        super.propertyChange(e);
        String name = e.getPropertyName();

        if (name.equals("editable")) {
            // The arrow button must be a ComboArrowButton. Its list mode follows the editable
            // flag.
            ComboArrowButton ma = (ComboArrowButton) AdcBorgComboBoxUI.getArrowButton(this.ui);
            ma.setListMode(AdcBorgComboBoxUI.getComboBox(this.ui).isEditable());
            AdcBorgComboBoxUI.getComboBox(this.ui).repaint();
        } else if (name.equals("background")) {
            Color color = (Color) e.getNewValue();
            AdcBorgComboBoxUI.getArrowButton(this.ui).setBackground(color);
            AdcBorgComboBoxUI.getListBox(this.ui).setBackground(color);
        } else if (name.equals("foreground")) {
            Color color = (Color) e.getNewValue();
            AdcBorgComboBoxUI.getArrowButton(this.ui).setForeground(color);
            AdcBorgComboBoxUI.getListBox(this.ui).setForeground(color);
        }
    }
}
