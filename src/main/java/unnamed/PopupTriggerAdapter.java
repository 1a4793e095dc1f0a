/*
 * Asks ConfigTable to locate the cell under the mouse when a press or release is the popup
 * trigger. Both events are checked because platforms differ in which one reports it.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupTriggerAdapter extends MouseAdapter {

    private ConfigTable context;

    PopupTriggerAdapter(ConfigTable editorContext) {
        this.context = editorContext;
    } 

    public final void mousePressed(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            ConfigTable.locateCell(context, mouseevent);
        }
    } 

    public final void mouseReleased(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            ConfigTable.locateCell(context, mouseevent);
        }
    } 
}
