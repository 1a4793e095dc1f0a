/*
 * Contract for a control that holds a current and a default value, reports enablement through
 * isEnabled3, refreshes, and takes action listeners.
 */
package unnamed;

import java.awt.event.ActionListener;

public interface ValueControl 
{
    Object getValue();
    Object getDefaultValue();
    void   setDefaultValue(Object value);
    void   setValue(Object value);
    boolean  isEnabled3();
    void   addActionListener(ActionListener l);
    void   refresh();
}
