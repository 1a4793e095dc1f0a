/*
 * Recognizes drag gestures only when a caller invokes onMouseDragged, because registerListeners
 * attaches nothing to the component; each such call records the event and fires a gesture for the
 * given action at the event's point.
 */
package unnamed;

import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

final class DragRecognizer extends DragGestureRecognizer
{
    DragRecognizer(DragGestureListener dgl, JComponent comp, int actions)
    {
        super(DragSource.getDefaultDragSource(), comp, actions, dgl);
    }

    @Override
    protected final void registerListeners() {}
    
    @Override
    protected final void unregisterListeners() {}
    
    protected final void onMouseDragged(int act, MouseEvent me)
    {
        appendEvent(me);
        super.fireDragGestureRecognized(act, me.getPoint());
    }
}
