/*
 * Builds the Window menu, with mnemonic W, from shared action instances: new window, cascade and
 * tiling, then next and previous window. In development mode it also adds placeholder close
 * entries and window-name entries.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

/**
 *
 * Contains application window specific menu items.
 *
 */

public final class WindowMenu extends JideMenu {

    public WindowMenu(final MainMenuBar menuBar) {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "WINDOW_MENU"));
        setMnemonic( new Integer('W').intValue() );

        NewWindowAction newWindowAction = null;
        add(newWindowAction.getInstance());
        addSeparator();
        add(CascadeWindowAction.getInstance());

        // The grid tiling entry appears only in development mode, between cascade and the vertical
        // and horizontal tiling entries.
        if (SystemSettings.isInDev()) {
            add(TileGridAction.getInstance());
        }

        add(TileVerticalAction.getInstance());
        add(TileHorizontalAction.getInstance());
        addSeparator();

        add(NextWindowAction.getInstance());
        add(WindowPrevAction.getInstance());

        if (SystemSettings.isInDev()) {
        addSeparator();
        add(UnderDevelopmentAction.getInstance("Close"));
        add(UnderDevelopmentAction.getInstance("Close All"));
        addSeparator();
        add(UnderDevelopmentAction.getInstance("<Window Name 1>"));
        add(UnderDevelopmentAction.getInstance("<Window Name 2>"));
        }
    }

}
