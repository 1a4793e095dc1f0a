/*
 * Builds the Edit menu in its constructor from shared action instances and submenus, in groups
 * divided by separators, then refreshes the undo and redo actions.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

public final class EditMenu extends JideMenu
{
	public EditMenu(MainMenuBar hostReference)
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "EDIT_MENU")); //$NON-NLS-1$

		setMnemonic(new Integer(KeyEvent.VK_E).intValue());
		
		add(TagSearchAction.getInstance());
		
		add(ImportInstTagsAction.getInstance());
		
		addSeparator();
		
		add(KeyBoundCutAction.getInstance());
		
		add(KeyBoundCopyAction.getInstance());
		
		add(EditMenuPasteAction.getInstance());
		
		addSeparator();
		
		// The tag database entry appears only in development builds; the panel entry below it is
		// always added.
		if (SystemSettings.isInDev() == true)
		{
			add(TagDatabaseAction.getInstance());
		}
		add(TagDatabasePanelAction.getInstance());
		
		add(RungCommentsAction.getInstance());
		
		addSeparator();
		
		add(new SelectMenu(EditMenu.this));
		
		addSeparator();
		
		add(new InsertMenu(EditMenu.this));
		
		add(new DeleteMenu(EditMenu.this));
		
		add(new EraseCursorMenu(EditMenu.this));
		
		addSeparator();
	
		add(FindReplaceAction.getInstance());
		
		add(new WireMenu(EditMenu.this));

		UndoRedoManager.refreshActions();
	}
}
