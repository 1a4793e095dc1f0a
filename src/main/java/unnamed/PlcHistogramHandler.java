/*
 * Marker listener interface that declares no methods beyond EventListener.
 */
package unnamed;

import java.util.EventListener;

public interface PlcHistogramHandler extends EventListener {
}
