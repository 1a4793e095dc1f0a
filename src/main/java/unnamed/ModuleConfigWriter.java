/*
 * Writes a binary module configuration file for a PAC and returns the resulting entries.
 * getEntries opens the file and writes blocks for the local base group as group 0, then remote
 * groups 1 to 99, then, when the preference is set, the drives sorted by node number; each writer
 * returns how many blocks it added. writeChassis walks rack positions 1 to 5, and writeSlots emits
 * each module's blocks from its encoder, starting with an identifier byte and then the group, rack
 * and slot bytes. Any exception from these writers ends the whole file write, and getEntries
 * returns null.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcGs1DriveModule;
import com.renlalio.common.model.plc.AdcGs2DriveModule;
import com.renlalio.common.model.plc.AdcGs3DriveModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Module configuration writer component.
 */
public final class ModuleConfigWriter extends ProjectEntry {

    /**
     * Only the full constructor sets these; the no-argument constructor leaves them null, so
     * getEntries then stops at the PAC check.
     */
    private AdcProject project = null;
    private AdcPlc plc = null;
    private CompilationResult compileResult = null;

    public ModuleConfigWriter() {

    }

    public ModuleConfigWriter(String baseDir, File saveDir, AdcProject project, AdcPlc plc,
        CompilationResult compileResult) {
        super(baseDir, saveDir);
        this.project = project;
        this.plc = plc;
        this.compileResult = compileResult;
    }

    /**
     * <p>Write the module configuration file and get the resulting entries.</p>
     *
     * @return the entries, or null if the configuration could not be written.
     */
    public final Vector getEntries() {
        // a PAC is required to generate the module configuration
        if (plc == null) {
            // The label carries the reason; the caller only receives null.
            setLabel("Cannot generate module configuration because PAC is missing");
            return null;
        }

        File dir = null;

        // write into the entry's folder, else into the base directory
        if ((dir = getFile()) == null) {
            // Without a file of its own, the output is named getName3 inside the base directory;
            // otherwise getFile serves as the folder.
            dir = new File(getBaseDirectory(), getName3());
        } else {
            dir = new File(dir, getName3());
        }

        // Sums the blocks from every group and drive; the total only decides whether the
        // terminating byte is written.
        int blocks = 0;
        FileOutputStream output = null;
        DataOutputStream dos = null;

        try {
            // FileOutputStream creates the target file or truncates an existing one.
            output = new FileOutputStream(dir);
            dos = new DataOutputStream(output);

            // Write local group and get config block count.
            AdcProject scope = project;

            // Without a local base group, group 0 adds no blocks.
            AdcBaseGroup group = null;

            // remember to add local rack count to remote to get total count
            blocks += ((group = plc.getLocalBaseGroup()) == null) ? 0 : writeChassis(
                dos, scope, 0, group);

            // Add remote I/O, too
            blocks += writeRemoteGroups(dos, project, plc);

            // add eDrives if option selected
            if (AppPreferences.isTransferGs()) {
                // Each drive counts as one block.
                blocks += writeDrives(dos, plc);
            }

            // terminate the blocks with a zero byte; if no blocks were
            // written, emit nothing
            if (blocks > 0) {
                dos.write(0);
            }

            // The file is added as an entry even when no blocks were written and it is empty.
            addFile(dir);
            return getChildren();
        } catch (Exception e) {
            // IllegalStateException and IllegalArgumentException thrown by the writers also end up
            // here, so the error is logged and null returned.
            AppLogger.logError(e);
            return null;
        } finally {
            // Each close has its own try, so a failure, or a null stream after a failed open, does
            // not stop the other close.
            try {
                dos.close();
            } catch (Exception e) {
            }

            try {
                output.close();
            } catch (Exception e) {
            }
        }
    }

    private int writeRemoteGroups(DataOutputStream dos, AdcProject project,
        AdcPlc plc) {
        int blocks = 0;

        Vector remote = null;
        // A null or empty remote list writes nothing.
        if ((remote = plc.getRemoteBaseGroups()) == null) {
            return 0;
        }

        if (remote.size() == 0) {
            return 0;
        }

        // Counts the remote groups still to write, so the loop stops at the last one found; with
        // groups 1, 3 and 7 it ends at 7 instead of probing up to 99.
        int groups = remote.size();

        // Group numbers 1 to 99 are probed in order; no other number is written.
        for (int i = 1; i < 100; i++) {
            AdcBaseGroup group = null;
            if ((group = plc.getRemoteBaseGroup(i)) == null) {
                continue;
            }

            blocks += writeChassis(dos, project, i, group);

            if (--groups <= 0) {
                break;
            }
        }

        return blocks;
    }

    private int writeChassis(DataOutputStream dos, AdcProject project,
        int lcn, AdcBaseGroup group) {
        int blocks = 0;

        Vector baseChassis = null;
        // A group without a chassis list adds no blocks.
        if ((baseChassis = group.getChassis()) == null) {
            return blocks;
        }

        // Counts racks left to write; with racks at positions 1 and 4 the loop ends after position
        // 4.
        int slots = baseChassis.size();

        for (int i = 1; i < 6; i++) {
            AdcBaseChassis baseRack = group.getBaseChassis(i);

            if (baseRack != null) {
                blocks += writeSlots(dos, project, lcn, i, baseRack);

                if (--slots <= 0) {
                    break;
                }
            }
        }

        return blocks;
    }

    private int writeSlots(DataOutputStream dos, AdcProject project, int lcn, int bp,
        AdcBaseChassis rack) {
        int blocks = 0;

        Vector adminModules = null;
        if ((adminModules = rack.getSlots()) == null) {
            return blocks;
        }

        // Slot numbers written into blocks are list indices starting at 0.
        int slots = adminModules.size();
        int slot = 0;
        int nodeId = 0;

        AdcModule module = null;

        // the encoder produces the configuration data for the module
        InstructionBase encoder = null;

        for (int i = 0; i < slots; i++) {

            nodeId = rack.getAdminModuleId(i);
            slot = i;
            module = rack.getAdminModule(slot);
            // The encoder is created before the empty-slot check, so it is built for skipped slots
            // too.
            encoder = EncoderFactory.createEncoder(module, project);

            // skip empty slots
            if ((nodeId == 0) ||
                (nodeId == -1)) {
                // Skipped slots, with node id 0 or -1 or no encoder, do not reach the config
                // version reset at the end of the loop.
                continue;
            }

            if (encoder == null) {
                continue;
            }

            try {
                // HSO modules need a firmware level that supports them
                if ((module instanceof AdcModule_P3_HSO) &&
                (VersionInfo.getProjectFwVersion().compareTo(
                    VersionInfo.fwProjVersionMid) < 0)) {
                    setLabel("Please upgrade the firmware before transferring a project with HSO modules");
                    // This exception is not caught here; it reaches getEntries, which logs it and
                    // returns null.
                    throw (new IllegalArgumentException());
                }

                // default setup transfer
                if (encoder instanceof HsChannelConfigWriter) {
                    // HsChannelConfigWriter encoders add their default setup and default config
                    // blocks before the segments below.
                    blocks += writeModuleInfo(dos, (HsChannelConfigWriter)encoder,
                        lcn, bp, slot);
                }

                // write secondary data segment
                DataBlock db = null;
                // Secondary and extra segments share one layout: identifier byte, group, rack,
                // slot, a zero byte, a two-byte big-endian length and the data, so a 10-byte
                // segment takes 7 header bytes plus 10.
                if ((db = encoder.getSecondaryOperand()) != null) {
                    int size = 0;

                    // A zero-length segment is neither written nor counted.
                    if ((size = db.length) > 0) {
                        dos.write(77);
                        dos.write(lcn);
                        dos.write(bp);
                        dos.write(slot);
                        dos.write(0);
                        dos.writeShort(size);
                        dos.write(db.data, 0, size);
                        blocks += 1;
                    }
                }

                // write extra data segment
                if ((db = encoder.getExtraOperand()) != null) {
                    int size = 0;

                    if ((size = db.length) > 0) {
                        dos.write(76);
                        dos.write(lcn);
                        dos.write(bp);
                        dos.write(slot);
                        dos.write(0);
                        dos.writeShort(size);
                        dos.write(db.data, 0, size);
                        blocks += 1;
                    }
                }
            } catch (IOException e) {
                // The version is cleared before rethrowing so a failed write does not leave it
                // set.
                module.setConfigVersion(null);
                throw new IllegalStateException(e);
            }

            // clear transient module configuration version info, otherwise
            // this version number will persist across the next export
            module.setConfigVersion(null);
        }

        return blocks;
    }

    private int writeModuleInfo(DataOutputStream dos,
        HsChannelConfigWriter encoder, int lcn, int bp,
        int slot) throws IOException {
        int blocks = 0;

        DataBlock db = null;

        // Setup and config blocks carry only the identifier, group, rack and slot bytes before the
        // data, with no length field.
        if ((db = encoder.getDefaultSetup()) != null) {
            int size = 0;
            if ((size = db.length) > 0) {
                try {
                    dos.write(73);
                    dos.write(lcn);
                    dos.write(bp);
                    dos.write(slot);
                    dos.write(db.data, 0, size);
                } catch (Exception e) {
                    // Passes the exception on unchanged; the try body throws no checked type other
                    // than IOException, so the throws clause needs nothing more.
                    throw e;
                }

                blocks += 1;
            }
        }

        if ((db = encoder.getDefaultConfig()) != null) {
            int size = 0;
            if ((size = db.length) > 0) {
                try {
                    dos.write(79);
                    dos.write(lcn);
                    dos.write(bp);
                    dos.write(slot);
                    dos.write(db.data, 0, size);
                } catch (Exception e) {
                    throw e;
                }

                blocks += 1;
            }
        }

        return blocks;
    }

    private int writeDrives(DataOutputStream dos, AdcPlc plc) {
        Vector drives = null;
        // A null or empty drive list adds nothing.
        if (((drives = plc.getEdrives()) == null) || (drives.size() == 0)) {
            return 0;
        }

        // sort drives by node number
        TreeSet sorted = new TreeSet(new NodeNumberComparator(this));
        // The TreeSet keeps only one of any drives its comparator ranks equal, so such drives are
        // written once.
        sorted.addAll(drives);

        int blocks = 0;
        int id = 0;

        AdcGsDriveModule drive = null;
        for (Iterator i = sorted.iterator(); i.hasNext();) {
            drive = (AdcGsDriveModule) i.next();
            id = drive.getNodeNumber();

            // writeDrive's return value is ignored; each drive adds exactly one here.
            writeDrive(dos, id, drive);
            blocks += 1;
        }

        return blocks;
    }

    private int writeDrive(DataOutputStream dos, int id, AdcGsDriveModule
        drive) {
        int blocks = 0;

        try {
            // write identifier for GSD parameter block.
            dos.write(69);
            // write keeps only the low eight bits, so node number 300 is written as 44.
            dos.write(id);

            // pick the exporter for the type of GS drive
            AdcProject project = this.project;

            ModuleExporter gsdExporter = null;

            if (drive != null) {
                // if its a GS1
                if (drive instanceof AdcGs1DriveModule) {
                    gsdExporter = new Gs1ParameterWriter();
                } else if (drive instanceof AdcGs2DriveModule) {
                    gsdExporter = new DriveParamWriter();
                } else if (drive instanceof AdcGs3DriveModule) {
                    gsdExporter = new Gs3ParamWriter();
                }

                // begin hands the exporter the drive, the project and the shared stream before
                // execute writes the parameters after the two header bytes.
                gsdExporter.begin(drive, project, dos);
            }

            gsdExporter.execute();

            blocks += 1;
        } catch (Exception e) {
            // Every failure, I/O errors included, becomes an unchecked IllegalStateException,
            // which getEntries catches and logs.
            throw new IllegalStateException(e);
        }

        return blocks;
    }
}
