/*
 * ButtonGroup that pairs buttons and values by position in the inherited buttons vector. getValue
 * returns the value at the selected button's position. setValue selects the button whose value
 * equals the argument. isEnabled3 reports whether the selection differs from the default.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

public final class ValuedButtonGroup extends ButtonGroup implements ValueControl {
    public ValuedButtonGroup( ) {
    }

    public ValuedButtonGroup(List buttons, List values) {
        setChoices(buttons, values);
    }

    public final void setChoices(List buttons, List values) {
        // If the group already holds buttons, the values are reordered to the group's order. For
        // example, a group [b2, b1] with buttons [b1, b2] and values [x, y] stores [y, x]. A group
        // button absent from the list gives index -1, and get(-1) throws.
        if (getElements().hasMoreElements()) {
            this.values = new Vector();

            Iterator <AbstractButton> it = this.buttons.iterator();
            while (it.hasNext()) {
                AbstractButton button = it.next();

                this.values.add(values.get(buttons.indexOf(button)));
            }
        } else {
            Iterator <AbstractButton> it = buttons.iterator();
            while (it.hasNext()) {
                this.add(it.next());
            }

            this.values = new Vector(values);
        }

        // The default is the first supplied value before any reordering, or null for an empty
        // list.
        value = (values.size() > 0 ? values.get(0) : null);
    }

    @Override
    public final void refresh() {}

    @Override
    public final Object getValue() {
        ButtonModel m = getSelection();

        // Linear scan by model identity; returns null when no button is selected.
        for (int i = 0, s = buttons.size(); i < s; i++) {
            AbstractButton button;

            if ((button = buttons.get(i)).getModel() == m) {
                return values.get(i);
            }
        }

        return null;
    }

    @Override
    public final Object getDefaultValue() {
        return this.value;
    }

    @Override
    public final void setDefaultValue(Object o) {
        value = o;
        setValue(o);
    }

    @Override
    public final void setValue(Object o) {
        int index;

        // Matches by equals; an unknown value leaves the selection as it was.
        if ((index = values.indexOf(o)) >= 0) {
            buttons.get(index).setSelected(true);
        }
    }

    @Override
    public final void addActionListener(ActionListener l) {}

    @Override
    public final boolean isEnabled3() {
        // Objects.equals treats two nulls as equal, so no selection with a null default gives
        // false.
        if (Objects.equals(getValue(), value)) {
            return false;
        }
    
        return true;
    }

    private Vector values;
    private Object value;
}
