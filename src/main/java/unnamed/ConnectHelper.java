package unnamed;

/**
 * Token shared by the threads of one refresh of the PAC Connections panel; the threads pass it
 * along with their link.
 */
final class ConnectHelper
{
    ConnectHelper()
    {
    }
}
