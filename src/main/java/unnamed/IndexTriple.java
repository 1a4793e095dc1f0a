/*
 * UsbCommPort subclass whose constructor forwards its three int arguments unchanged to the parent.
 */
package unnamed;

public final class IndexTriple extends UsbCommPort {

    protected IndexTriple() {
    }

    public IndexTriple(int userId, int commTriple, int enetSubAddr) {
        super(userId, commTriple, enetSubAddr);
    }
}
