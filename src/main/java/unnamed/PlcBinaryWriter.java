/*
 * Writes a PLC's configuration into one binary file. The file holds the CPU module's encoded
 * block, then each remote base group's block prefixed by its group number, then a -1 end byte if
 * anything was written. getEntries does the writing, registers the file when it succeeds and
 * returns getChildren(). The helpers return how many blocks they wrote and turn write errors into
 * RuntimeExceptions, which getEntries catches and logs.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;
import com.renlalio.common.model.plc.AdcRemoteSlaveModule;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

public final class PlcBinaryWriter extends ProjectEntry {

  private AdcProject project = null;
  private AdcPlc plc = null;

  public PlcBinaryWriter() {}
  public PlcBinaryWriter(String name, File file, AdcProject project, AdcPlc plc) {
    super(name, file);
    this.project = project;
    this.plc = plc;
  }

  @Override
  public final Vector getEntries() {

    if (plc == null) { return new Vector(); }
    File file = null;

    // With no directory set, the file goes under getBaseDirectory(); in both cases it is named by
    // getName3().
    if (this.file == null) {
      file = new File(getBaseDirectory(), getName3());
    } else {
      file = new File(this.file, getName3());
    }

    int count = 0;
    project.getTags();
    FileOutputStream fos = null;
    DataOutputStream dos = null;
    try {
      fos = new FileOutputStream(file);
      dos = new DataOutputStream(fos);

      count += this.writeCpuModule(dos);
      count += this.writeRemoteBaseGroups(dos);

      // end marker, only written when at least one module was written
      if (count > 0) {
        dos.writeByte(-1);
      }

      dos.close();
      fos.close();
      // The file is registered only if no write or close raises an exception.
      addFile(file);
    } catch (Exception e) { AppLogger.logError(e); }
    finally {
      // Closing dos also closes fos, so fos is closed directly only when the data stream was never
      // created. Errors from closing here are ignored.
      try { if (dos != null) { dos.close(); } else if (fos != null) { fos.close(); } } catch (Exception e) { }
    }

    return getChildren();
  }

  private int writeCpuModule(DataOutputStream dos) {
    int success = 0;
    AdcCpuModule cpu = plc.getCpuModule();

    if (cpu == null) { return success; }

    // The PLC's verify option and the project's watchdog timer are copied onto the CPU module
    // before it is encoded.
    cpu.setModVerifyOption(plc.getModVerifyOption());
    cpu.setScanWatchdogTimer(project.getPlcControlData().getWatchdogTimer());
    DataBlock db = EncoderFactory.createEncoder(cpu, project).getSecondaryOperand();

    try {
      // A missing or empty encoding writes nothing and counts 0.
      if ( (db != null) && (db.length > 0) ) {
        dos.write(db.data, 0, db.length);
        success++;
      }
    } catch (Exception e) { AppLogger.logError(e); throw new RuntimeException(e); }

    return success;
  }

  private int writeRemoteBaseGroups(DataOutputStream dos) {
    int success = 0;
    Vector v = plc.getRemoteBaseGroups();
    AdcRemoteBaseGroup rbg = null;
    int i = 0;
    if (v != null) {
      i = v.size();
      // Group numbers 1 to 99 are checked in order, and i counts down the groups still expected.
      // With two groups at 3 and 7, the loop stops at g = 7.
      for (int g = 1; g < 100; g++) {
        rbg = (AdcRemoteBaseGroup) plc.getRemoteBaseGroup(g);
        if (rbg != null) {
          success += this.writeRemoteBaseGroup(dos, rbg);
          if (--i <= 0) { break; }
        }
      }
    }
    return success;
  }

  /**
   * Returns 1 when a block was written. Returns 0 for no slave module or an empty encoding; a
   * write error is thrown.
   */
  private int writeRemoteBaseGroup(DataOutputStream dos, AdcRemoteBaseGroup rbg) {
    int success = 0;
    AdcRemoteSlaveModule rsm = rbg.getRsModule();
    if (rsm == null) { return success; }

    DataBlock db = EncoderFactory.createEncoder(rsm, project).getSecondaryOperand();
    if (db != null) {
      try {
        if ( db.length > 0 ) {
          // The group number is written as a single byte, keeping only its low 8 bits, right
          // before its block.
          dos.writeByte((byte) rbg.getGroupNumber());
          dos.write(db.data, 0, db.length);
          success++;
        }
      } catch (Exception e) { AppLogger.logError(e); throw new RuntimeException(e); }
    }

    return success;
  }

}
