package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupTriggerAdapter extends MouseAdapter {

    private EditorContext context;

    PopupTriggerAdapter(EditorContext editorContext) {
        this.context = editorContext;
    } 

    /**
     * Both press and release are checked because the popup trigger comes on press on some
     * platforms and on release on others.
     */
    public final void mousePressed(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            EditorContext.showPopup(context, mouseevent);
        }
    } 

    public final void mouseReleased(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            EditorContext.showPopup(context, mouseevent);
        }
    } 
}
