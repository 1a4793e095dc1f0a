package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* Performs the selected list item; enablement follows the list selection.
*/
final class ItemListAction
    extends BaseAction
    implements ListSelectionListener
{

    private HardwarePanel panel;

    /**
    * Constructor.
    */
    ItemListAction(final HardwarePanel thePanel)
    {
        this.panel = thePanel;

        PropertyChangeListener ehpcl = new RefreshOnPropertyChange(this);
        // Enablement is refreshed whenever the PLC manager reports a property change.
        PlcManager.addPropertyChangeListener(ehpcl);

        // Selection changes drive enablement through valueChanged.
        thePanel.itemList.addListSelectionListener(this);
    }

     /**
    * {@inheritdoc}
    */
    @Override
    public final void perform(final ActionEvent event)
    {
        // Null when nothing is selected, in which case nothing is performed.
        ObjectAction oa = (ObjectAction) this.panel.itemList.getSelectedValue();
        if (oa != null)
        {
            oa.perform();
        }
    }

    /**
    *  Process a list change event.
    */
    @Override
    public final void valueChanged(final ListSelectionEvent lse)
    {
        refreshEnabled();
    }

    /**
    * Enable if a selectable item is selected and the base action is usable.
    */
    @Override
    public final boolean isUsable()
    {

        int[] dasI = this.panel.itemList.getSelectedIndices();
        Object oa = this.panel.itemList.getSelectedValue();

        // A GroupNodeItem selected at row 0 disables the action. A group node at any later row
        // still enables it.
        boolean retMe = dasI.length > 0 && (dasI[0] > 0 || !(oa instanceof GroupNodeItem));

        return retMe && super.isUsable();
    }

}
