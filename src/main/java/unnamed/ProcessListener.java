/*
 * Element listener that reacts only to removals, passing the removed tag and the button it was
 * built for to ConnectButton.notifyTagChanged. Additions and changes are ignored.
 */
package unnamed;

final class ProcessListener
    implements ElementListener
{

    ProcessListener(ConnectButton vm)
    {
        target = vm;
    }

    @Override
    public final void onElementAdded(TagEvent event)
    {
    }

    @Override
    public final void onElementRemoved(TagEvent event)
    {
        ConnectButton.notifyTagChanged(target, event.tag);
    }

    @Override
    public final void onElementChanged(TagEvent event)
    {
    }

    private ConnectButton target;
}
