/*
 * Fills the File menu with shared action instances and the import, export and transfer submenus,
 * in add order, with separators splitting the project, save, import/export, compile/transfer,
 * print and properties/exit groups.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

/** File Menu in Menu Bar */

public final class FileMenu extends JideMenu {

    public FileMenu(MainMenuBar menubar) {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "FILE_MENU"));

        setMnemonic(KeyEvent.VK_F);
        add(NewProjectAction.getInstance5());
        add(OpenProjectAction.getInstance2());
        add(CloseProjectAction.getInstance());
        addSeparator();
        add(SaveCurrentProjectAction.getInstance3());
        add(SaveProjectAsAction.getInstance());
        addSeparator();
        // Each submenu is handed this menu when it is built.
        add(new ImportMenu(this));
        add(new ExportMenu(this));
        addSeparator();
        add(CompileProjectAction.getInstance());
        add(new TransferMenu(this));
        addSeparator();
        add(PrintSetupAction.getInstance());
        add(PrintPreviewAction.getInstance());
        add(PrintAction.getInstance());
        addSeparator();
        add(ProjectPropertiesAction.getInstance());
        add(ExitAction.getInstance());
    }
}
