package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Sends one debug scan command (single scan, run to breakpoint, stop, read program counter, ...)
 * to the PAC of the link on the calling thread; the PAC's answer reaches the registered scan
 * controller.
 */
public final class DebugScanCommandTask implements Runnable {

    private AdcProjectLink link;
    private RungLocations locations;

    public DebugScanCommandTask(AdcProjectLink link, RungLocations locations) {
        this.link = link;
        this.locations = locations;
    }

    @Override
    public final void run() {
        ScanController.dispatch(link, locations);
    }
}
