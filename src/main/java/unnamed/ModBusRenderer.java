package unnamed;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a Modbus address column: the absolute address right-aligned, and a blank cell for a
 * tag without an address (a null value).
 */
public final class ModBusRenderer extends DefaultTableCellRenderer {

  public ModBusRenderer() {
    super();
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
}
