package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * File>Import>Connections reads a CSV of PAC links into the user connection list;
 * File>Export>Connections writes the list out; a file that cannot be read ends in the program's
 * message.
 */
public class ConnectionListImportExportTest {

    @Test
    public void connectionListGoesInAndOutAsCsv() throws Exception {
        File dir = ProjectTestSupport.tempDir();
        // The list is also kept in <user.home>/.P3000/user_ip.
        System.setProperty("user.home", dir.getPath());
        // a list that already holds a link, the PAC Connections dialog not opened in this run
        new File(dir, ".P3000").mkdirs();
        Files.write(new File(dir, ".P3000/user_ip").toPath(), "10.9.9.9,9999\n".getBytes());
        MainFrame frame = GuiTestSupport.startNewProject();
        File in = new File(dir, "in.csv");
        Files.write(in.toPath(), "# IP Address,Port Number\n127.0.0.1,29500\n10.1.2.3,9999\n".getBytes());

        // imported twice: the file's links are added once, after the one held before
        for (int n = 0; n < 2; n++) {
            ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, "Import", "Connections"));
            ProjectTestSupport.choose(in);
            // read on the event thread once the import, which runs there, is done
            final StringBuffer links = new StringBuffer();
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    for (Iterator it = UserLinkTableModel.getInstance().getUserLinks().iterator(); it.hasNext();) {
                        links.append(((AdcProjectLink) it.next()).getLine()).append(';');
                    }
                }
            });
            assertEquals("10.9.9.9,9999;127.0.0.1,29500;10.1.2.3,9999;", links.toString());
        }

        File out = new File(dir, "out.csv");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, "Export", "Connections"));
        ProjectTestSupport.choose(new File(dir, "out"));
        ProjectTestSupport.waitUntil(out);
        assertEquals("# IP Address,Port Number\n10.9.9.9,9999\n127.0.0.1,29500\n10.1.2.3,9999\n",
                new String(Files.readAllBytes(out.toPath())).replace("\r", ""));
        assertTrue(new File(dir, ".P3000/user_ip").isFile());

        File missing = new File(dir, "none.csv");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, "Import", "Connections"));
        ProjectTestSupport.choose(missing);
        assertEquals("Cannot load user defined connections from file '" + missing + "'", ProjectTestSupport.answer(null));
    }
}
