/*
 * Mirrors a Boolean property on a component's text color. It uses the foreground captured at
 * construction when the property is true, and a darkened copy of the background when it is false.
 * The event's new value must be a Boolean; any other type fails the cast, and null fails on
 * unboxing.
 */
package unnamed;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Mirror an enablement condition on a Swing component's foreground color.
 */
final class ForegroundColorListener implements PropertyChangeListener {

	private Color foreground;
	private Color disabledForeground;
	private JComponent component;

	ForegroundColorListener(JComponent component) {
		this.component = component;
		this.foreground = component.getForeground();
		this.disabledForeground = component.getBackground().darker();
	}

	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		boolean enable = ((Boolean) e.getNewValue()).booleanValue();
		this.component.setForeground(enable ? this.foreground : this.disabledForeground);
	}
}
