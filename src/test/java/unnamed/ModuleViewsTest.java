package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcExternalCommModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * Every module model with a view opens it from its rack slot (the double click path,
 * BaseGroupPanel.showModuleView) and OK applies: the dialog closes as accepted and a tag name typed
 * in its table is in the project, a serial port name typed in a port settings table is the port's
 * (a read-only view closes with Close).
 */
public class ModuleViewsTest {

    /**
     * Models with no view class: a double click on them opens nothing (showModuleView logs the
     * missing class). None is in the parts tree or has a card image; P3-NULL marks an empty slot,
     * P3-EXP/MTCPM/RM have placeholder ids and no encoder, the P3-530 model has no LCD name
     * (its getter throws "Not supported yet.") while the CPU view needs one.
     */
    private static final List KNOWN_FAULTS = java.util.Arrays.asList(new String[] {
        "AdcModule_P3_530", "AdcModule_P3_EXP", "AdcModule_P3_MTCPM", "AdcModule_P3_NULL", "AdcModule_P3_RM" });

    @Test
    public void everyModuleViewOpensAndApplies() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        final AdcPlc plc = PlcManager.getPlc();
        final AdcBaseGroup group = plc.getLocalBaseGroup();
        final AdcBaseChassis chassis = group.getBaseChassis(1);
        List failures = new ArrayList();
        int tried = 0;
        for (Object line : Files.readAllLines(Paths.get(ModuleViewsTest.class.getResource("/hw_models.txt").toURI()))) {
            String model = ((String) line).trim();
            Object part = Class.forName("com.renlalio.common.model.plc." + model).getConstructor().newInstance();
            if (!(part instanceof AdcModule) || part instanceof AdcGsDriveModule || KNOWN_FAULTS.contains(model)) {
                continue;
            }
            tried++;
            String result = openAndApply(panel, plc, group, chassis, (AdcModule) part, "H15T" + tried);
            if (result != null) {
                failures.add(model + ": " + result);
            }
        }
        assertEquals("views that failed", "[]", failures.toString());
    }

    private static String openAndApply(final HardwarePanel panel, final AdcPlc plc, final AdcBaseGroup group,
            final AdcBaseChassis chassis, AdcModule part, String name) throws Exception {
        String newName;
        String portName = null;
        final AdcModule module = (part.getClass() == chassis.getAdminModule(0).getClass()) ? chassis.getAdminModule(0) : part;
        if (module == part) {
            module.init();
        }
        final int slot = module instanceof AdcCpuModule ? 0 : 1;
        final AdcModule old = chassis.getAdminModule(slot);
        final boolean[] accepted = new boolean[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                if (slot == 1) {
                    new AddModuleEdit(plc, group, chassis, 1, module).apply();
                } else {
                    chassis.setAdminModule(0, module);
                }
                panel.rackPanel.select(0, 1, slot);
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                accepted[0] = panel.rackPanel.showModuleView(panel.rackPanel.getSelection());
            }
        });
        String result = null;
        Window view = null;
        for (int i = 0; i < 50 && view == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof BaseDialog) {
                    view = w;
                }
            }
        }
        if (view == null) {
            result = "no view";
        } else {
            newName = null;
            if (view instanceof ModuleTagDialog) {
                EditableTable[] tables = ((ModuleTagDialog) view).getDisplayTables();
                if (tables != null && tables.length > 0 && tables[0].getRowCount() > 0) {
                    Vector row = (Vector) ((DefaultTableModel) tables[0].getModel()).getDataVector().get(0);
                    ObservableValue cell = (ObservableValue) row.get(1);
                    // Renamed only where the first table lists the module's tags
                    if (cell.getValue() instanceof String && ProjectState.getTagDictionary().findTag((String) cell.getValue()) != null) {
                        newName = name;
                        cell.setValue(newName);
                    } else {
                        newName = null;
                    }
                } else {
                    newName = null;
                }
            }
            if (view instanceof ConfigDialogBase) {
                // Port settings: the first serial port's name typed in the table is the port's
                for (Object r : ((DefaultTableModel) ((ModuleTagDialog) view).getDisplayTables()[0].getModel()).getDataVector()) {
                    if ("Port Name".equals(((ObservableValue) ((Vector) r).get(0)).getValue())) {
                        portName = name + "P";
                        ((ObservableValue) ((Vector) r).get(1)).setValue(portName);
                    }
                }
            }
            if (view instanceof com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View) {
                // The CPU's Ethernet data query timeout is typed in msec and kept in 100 ms units
                ((com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View) view).fourthField.setText("2000");
            }
            // A view that edits nothing (P3-EX) closes with Close
            AbstractButton button = GuiTestSupport.findButton((Container) view, "OK");
            final boolean readOnly = button == null;
            final AbstractButton ok = readOnly ? GuiTestSupport.findButton((Container) view, "Close") : button;
            if (ok == null) {
                result = "no OK button";
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ok.doClick();
                    }
                });
                for (int i = 0; i < 30 && view.isShowing(); i++) {
                    Thread.sleep(100);
                }
                HardwareConfigDragDropTest.idle();
                if (view.isShowing()) {
                    result = "OK left it open";
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w instanceof Dialog && w != view) {
                            result += ": " + HardwareConfigDragDropTest.labels((Container) w);
                            w.dispose();
                        }
                    }
                    view.dispose();
                } else if (!accepted[0] && !readOnly) {
                    result = "OK not reported as accepted";
                } else if (module instanceof AdcModule_P3_550 && ((AdcModule_P3_550) module).getEnetPort().getDataQueryTimeout() != 20) {
                    result = "data query timeout " + ((AdcModule_P3_550) module).getEnetPort().getDataQueryTimeout();
                } else if (portName != null && !portName.equals(((AdcExternalCommModule) module).getSerialPorts()[0].getName())) {
                    result = "port name not applied";
                } else if (newName != null && ProjectState.getTagDictionary().findTag(newName) == null) {
                    result = "tag name not applied";
                }
            }
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                chassis.setAdminModule(slot, slot == 0 ? old : null);
            }
        });
        return result;
    }
}
