/*
 * Command bar that applies the hideActionText flag to every AbstractButton added through any of
 * its add overloads, so Swing buttons built from Actions are shown without the Action's text. Both
 * constructors make the bar non-floatable.
 */
package unnamed;

import com.jidesoft.action.CommandBar;

import java.awt.Component;

import javax.swing.AbstractButton;

public class HideTextCommandBar extends CommandBar
{
    /**
     * Read only when a component is added, so changing it later leaves buttons already on the bar
     * unchanged.
     */
    boolean hideActionText=true;

    /**
     * Non-button components pass through untouched; the same component is returned so each add
     * overload can hand it straight to the superclass.
     */
    private Component applyHideActionText(Component component)
    {
        if (component instanceof AbstractButton)
        {
            ((AbstractButton) component).setHideActionText(hideActionText);
        }
        return component;
    }

    @Override
    public Component add(Component component, int index)
    {
        return super.add(applyHideActionText(component), index);
    }

    @Override
    public void add(Component component, Object constraints, int index)
    {
        super.add(applyHideActionText(component), constraints, index);
    }

    @Override
    public void add(Component component, Object constraints)
    {
        super.add(applyHideActionText(component), constraints);
    }

    @Override
    public Component add(Component component)
    {
        return super.add(applyHideActionText(component));
    }

    @Override
    public Component add(String name, Component component)
    {
        return super.add(name, applyHideActionText(component));
    }

    public HideTextCommandBar()
    {
        super();
        // The bar stays docked and can't be torn off; the titled constructor does the same.
        setFloatable(false);
    }

    public HideTextCommandBar(String title)
    {
        super(title);
        setFloatable(false);
    }
}
