/*
 * Builds a fixed toolbar of action buttons in four groups separated by short gaps: project actions
 * (new, open, save, new task, print), clipboard, undo/redo, and find/replace. Registry changes are
 * accepted but ignored, so the buttons stay as built.
 */
package unnamed;

import java.awt.Dimension;

public final class MainToolbar extends HideTextCommandBar
implements RegistryChangeHandler
{
    public MainToolbar()
    {
        super("Main Toolbar");
        setBorderPainted(true);
        // The 11 by 2 pixel separators keep the groups visually close together.
        Dimension shortSeparator = new Dimension(11, 2);
        add(new ActionJideButton(NewProjectAction.getInstance5()));
        add(new ActionJideButton(OpenProjectAction.getInstance2()));
        add(new ActionJideButton(SaveCurrentProjectAction.getInstance3()));
        add(new ActionJideButton(NewTaskAction.getInstance()));
        add(new ActionJideButton(PrintAction.getInstance()));
        addSeparator(shortSeparator);
        add(new ActionJideButton(KeyBoundCutAction.getInstance()));
        add(new ActionJideButton(KeyBoundCopyAction.getInstance()));
        add(new ActionJideButton(EditMenuPasteAction.getInstance()));
        addSeparator(shortSeparator);
        add(new ActionJideButton(UndoAction.getInstance()));
        add(new ActionJideButton(RedoAction.getInstance()));
        addSeparator(shortSeparator);
        add(new ActionJideButton(FindReplaceAction.getInstance()));
    }
    
    @Override
    public final void handleChange(Object oldValue, int state, Object newValue, Object payload)
    {
    }
}
