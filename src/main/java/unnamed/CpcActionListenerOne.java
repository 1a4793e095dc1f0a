/*
 * Forwards each action event to the AdcInst_CPC_Editor given at construction by calling its
 * handleAction, without reading anything from the event itself.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPC_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CpcActionListenerOne implements ActionListener
{
    private AdcInst_CPC_Editor editor;

    public CpcActionListenerOne( AdcInst_CPC_Editor editor )
    {
        this.editor = editor;
    }

    public final void actionPerformed( ActionEvent event )
    {
        editor.handleAction();
    }
}
