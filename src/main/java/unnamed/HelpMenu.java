package unnamed;

import com.jidesoft.swing.JideMenu;

/**
 * The main menu bar's Help menu: help index, ladder help, keyboard shortcuts and About.
 */
public final class HelpMenu extends JideMenu {
    public HelpMenu(final MainMenuBar menuBar) {
        super("Help");
        setMnemonic('H');
        add(HelpIndexAction.getInstance());
        add(LadderHelpAction.getInstance());
        add(ShortcutsAction.getInstance());
        addSeparator();
        add(HelpAboutAction.getInstance());
    }
}
