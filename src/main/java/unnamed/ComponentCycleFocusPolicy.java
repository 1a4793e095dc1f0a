/*
 * Defines Tab-order focus for a hardware panel as a fixed ring of eight of its components, running
 * from the picker to the read-config button. Forward and backward moves rotate a copy of the list
 * so the focused component sits at index 0. They then scan away from it for the first component
 * that is showing and enabled, and return null if there is none.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ComponentCycleFocusPolicy extends FocusTraversalPolicy {
    private HardwarePanel owner;
    private List componentList;
    private Component[] components;

    ComponentCycleFocusPolicy(HardwarePanel hardwarePanel) {
        super();
        this.owner = hardwarePanel;
        this.components = new Component[]{this.owner.picker, this.owner.rackPanel, this.owner.itemList, this.owner.baseGroupTree, this.owner.hardwareTree, this.owner.driveTree, this.owner.helpButton, this.owner.readConfigButton};
        this.componentList = Arrays.asList(this.components);
    }

    public final Component getComponentAfter(Container container, Component focusComponent) {
        ArrayList prioritization = new ArrayList(this.componentList);
        // Example: with itemList focused, the copy is rotated by -2 so it starts with itemList and
        // baseGroupTree. Scanning from index 1 offers baseGroupTree first and wraps past
        // readConfigButton to picker, and index 0, the focused component, is never returned.
        Collections.rotate(prioritization, -this.componentList.indexOf(focusComponent));

        for(int argument = 1; argument < this.components.length; ++argument) {
            Component component = (Component)prioritization.get(argument);
            if(component.isShowing() && component.isEnabled()) {
                return component;
            }
        }

        return null;
    }

    public final Component getComponentBefore(Container container, Component focusComponent) {
        ArrayList prioritization = new ArrayList(this.componentList);
        Collections.rotate(prioritization, -this.componentList.indexOf(focusComponent));

        for(int argument = this.components.length - 1; argument > 0; --argument) {
            Component component = (Component)prioritization.get(argument);
            if(component.isShowing() && component.isEnabled()) {
                return component;
            }
        }

        return null;
    }

    /**
     * The first, last and default components are fixed and are not checked for visibility or
     * enabled state.
     */
    public final Component getFirstComponent(Container container) {
        return this.owner.picker;
    }

    public final Component getLastComponent(Container container) {
        return this.owner.readConfigButton;
    }

    public final Component getDefaultComponent(Container container) {
        return this.owner.picker;
    }
}
