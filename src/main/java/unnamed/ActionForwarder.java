package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener reference.
 */
final class ActionForwarder implements ActionListener
{

    /**
     * parent CommentPanel object.
     */
    private CommentPanel owner;

    /**
     * constructor.
     * @param o CommentPanel.
     */
    ActionForwarder(CommentPanel o) {
        this.owner = o;
    }

    /**
     * callback.
     * @param ae ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Every event goes unchanged to the owner fixed at construction.
        CommentPanel.toggleComment(owner, ae);
    }
}
