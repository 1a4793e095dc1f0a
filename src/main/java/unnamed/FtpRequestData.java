package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

/**
 * The settings of one project transfer between the IDE and a PAC, filled in by the action that
 * starts it and read by the transfer dialog and tasks.
 */
public class FtpRequestData {

    /** The project sent or received. */
    public AdcProject project = null;

    /** The PAC link the transfer goes over. */
    public AdcProjectLink link = null;

    /** Listener for the transfer result (a ValueChangeListener). */
    public Object loadOptions = null;

    /** 1 for a run-time transfer, 0 for stop mode. */
    public int transferMode = 0;

    public int transferRate = 0;

    /** The kind of file set: 1 for a firmware upgrade. */
    public int transferType = 0;

    /** 1 to also transfer the documentation. */
    public int docOption = 0;

    /** 1 to read the retentive (SRAM) values after reading the project. */
    public int sramOption = 0;

    /** Read the RS-232 port settings from the PAC. */
    public boolean readValueFlag = false;

    /** Read the RS-485 port settings from the PAC. */
    public boolean initFlag = false;
}
