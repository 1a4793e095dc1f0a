package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;

import java.util.List;

/**
 * Runs one registry change for the hardware panel on the event dispatch thread: project load and
 * close (11), module changes (25), PLC discovery (33) and chassis added or removed (44).
 */
final class GroupRefreshTask implements Runnable {

    private HardwarePanel owner;
    private Object source;
    private int messageId;
    private Object value;

    GroupRefreshTask(HardwarePanel owner, Object source, int messageId, Object value) {
        this.owner = owner;
        this.source = source;
        this.messageId = messageId;
        this.value = value;
    }

    public final void run() {
        if (messageId == 11) {
            // -100 is sent when the project is closed; 4 and 17 when one is opened or reloaded.
            if (Integer.valueOf(-100).equals(value)) {
                HardwarePanel.clearProject(owner);
            } else if (Integer.valueOf(4).equals(value) || Integer.valueOf(17).equals(value)) {
                HardwarePanel.loadProject(owner);
            }
        } else if (messageId == 25) {
            // A group with a position list comes from a drop; the slots are selected.
            if (source instanceof AdcBaseGroup && value instanceof List) {
                owner.updateModuleSlots((AdcBaseGroup) source, (List<Integer>) value);
            } else {
                owner.rackPanel.repaint();
            }
        } else if (messageId == 33) {
            if (Integer.valueOf(1).equals(value)) {
                HardwarePanel.loadProject(owner);
            } else if (Integer.valueOf(2).equals(value)) {
                owner.refreshButtonState();
            }
        } else if (messageId == 44) {
            // The base number is sent when a chassis was removed, the chassis when one was added.
            if (source == owner.rackPanel.getGroup()) {
                if (value instanceof Integer) {
                    owner.rackPanel.clearSelection();
                    owner.rackPanel.removeChassis(((Integer) value).intValue());
                } else if (value instanceof AdcBaseChassis) {
                    owner.rackPanel.layoutChassis((AdcBaseChassis) value);
                }
                owner.rackPanel.repaint();
            }
        }
    }
}
