package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TDRUM_Editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class TdrumRepaintListener implements PropertyChangeListener
{
    /** the dialog this listener should perform against */
    private AdcInst_TDRUM_Editor editor;

    /**
     * Create a listener associated with the specified editor.
     *
     * @param editor the dialog this listener performs against
     */
    public TdrumRepaintListener(AdcInst_TDRUM_Editor editor)
    {
        this.editor = editor;
    }

    /** {@inheritDoc}*/
    @Override
    public final void propertyChange(PropertyChangeEvent evt) 
    { 
        // Every property change repaints the display panel, whatever property fired. The editor
        // must not be null.
        editor.displayPanel.repaint();
    }
}
