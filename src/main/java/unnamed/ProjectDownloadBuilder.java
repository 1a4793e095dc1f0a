/*
 * Builds each file of a download package in a fixed order, one ProjectEntry per file, and returns
 * the files produced together with a status. Most files are also recorded as FileSegment objects
 * by file name, and after the build steps those segments are run through FileSegmentEntry in a set
 * order. Shared maps carry data between steps: the SSID table and the segments recorded so far go
 * to the memory map step, and project.ini receives every reply entry collected before it. With the
 * load pack option on, two more files are built and only three entries are returned.
 */
package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

/**
 * Assembles all PLC project files into a download package.
 */
public final class ProjectDownloadBuilder
{
   /**
    * Read once when the class loads, in the static block at the end; when true, the sit.cfg and
    * data file steps run and the returned set is narrowed.
    */
   private static final boolean loadPackOption;

   /**
    * Maps file name to FileSegment for each non-empty file built; buildPackage never clears it,
    * and it is also handed to the memory map step.
    */
   private HashMap  fileEntries =  new HashMap();

   /**
    * Passed to both the SSID step and the memory map step; like fileEntries it is never cleared
    * here.
    */
   private HashMap  ssidTable =  new HashMap();

   /**
    * Rebuilt from the project on each call, just before the memory map step that receives it.
    */
   private ModbusRegisterMap  projectIndex =  null;

   /**
    * Set from the ladder base address and the total table size at the start of buildPackage; their
    * difference is the offset span.
    */
   private int  startOffset =  0;

   private int  endOffset =  0;

   /**
    * Set only through the setters; the difference between top and bottom is the row span passed to
    * the SystemInfo step.
    */
   private int  bottomRow =  0;

   private int  topRow =  0;

   /**
    * Copy of saveMode; 0 picks the temp.lib and temp.dat names, any other value scan_lib.bin and
    * user.dat.
    */
   private int  mode =  0;

   /**
    * Label of the first failed step; never reset here, so it keeps the earliest failure across
    * calls.
    */
   private String lastError =  null;

   public final void setTopRow(int row)
   {
      topRow =  row;
   }

   public final void setBottomRow(int row)
   {
      bottomRow =  row;
   }

   public final int getRowSpan()
   {
      // Top minus bottom, for example top 40 and bottom 10 give 30; the result is negative if the
      // rows are set the other way round.
      return  (topRow -  bottomRow);
   }

   public final int getOffsetSpan()
   {
      // For example, a base address of 256 and a total size of 4096 give 3840.
      return  (endOffset -  startOffset);
   }

   public final String getLastError()
   {
      return  lastError;
   }

   /**
    * Builds every package file in turn and collects the results by key.
    *
    * <p>If any step produces no file the status becomes 1 and the label of
    * the first failing step is kept in {@link #lastError}; the remaining
    * steps still run.</p>
    *
    * @param saveMode       build mode, 0 selects the temporary file names
    * @param context        project link
    * @param project        the project being built
    * @param flowMode       passed to the project file step
    * @param flowCmd        passed to the memory map step
    * @param compileStatus  passed to the force, memory map and scan library steps
    * @param tables         compiled tables
    * @param tempDir        build directory (null = the project's transfer directory)
    * @return the status and the collected files
    */
   public final OperationResult buildPackage(int saveMode, AdcProjectLink context,
                                              AdcProject project, int flowMode,
                                              int flowCmd, int compileStatus,
                                              CompilationResult tables, File tempDir)
   {
      // Stays 0 unless some step returns no file; an empty file leaves it at 0 but is left out of
      // the results.
      int status =  0;
      // Reply entries keyed by short tags such as COMM or SCAN; their values become the return
      // value.
      HashMap entries =  new HashMap();

      startOffset = (int)tables.ladder.baseAddress;
      endOffset = tables.getTotalSize();
      mode =  saveMode;

      if(tempDir == null) {
         // Without a given directory, every step writes into the project's transfer directory.
         tempDir = new File(project.getTempXferDirName());
      }

      // PLC metadata and settings
      AdcPlc  plc =  project.getPlcConfig();
      AdcCpuModule  cpu =  plc.getCpuModule();

      // With no CPU module, neither the exception option nor the system error file name is set.
      if(cpu != null) {
         cpu.setExceptionOption(project.getModbusAddrOption().getExceptionOption());

         AdcPlcLoggerData  logger =  project.getLoggerData();

         // With the system error file option off, the file name is cleared to null.
         if(logger.getSysErrFileOption()) {
            cpu.setSysErrFilename(logger.getSysErrFilename());
         } else {
            cpu.setSysErrFilename(null);
         }
      }

      // --- comm.cfg ---
      PlcBinaryWriter  commBuild =  new PlcBinaryWriter("comm.cfg", tempDir,project,plc);
      // Each step follows the same pattern: a null file sets status 1, and only a file longer than
      // 0 bytes is recorded both as a segment and as a reply entry carrying its path and size.
      File  commFile =  resolveOutputFile(commBuild);

      if (commFile == null)
      {
         status =  1;
      }

      // A zero-length file is neither recorded nor counted as a failure.
      if(commFile != null &&  commFile.length() > 0){
         putFileEntry("comm.cfg", commFile, fileEntries);
         entries.put("COMM",new FtpReplyData(commFile.getPath(),(int)commFile.length()));
      }

      // --- ssid_tbl.cfg ---
      BinaryDataWriter  ssidBuild =  new BinaryDataWriter("ssid_tbl.cfg", tempDir,plc,tables,ssidTable);
      File  ssidFile =  resolveOutputFile(ssidBuild);

      if (ssidFile == null)
      {
         status =  1;
      }

      if(ssidFile != null &&  ssidFile.length() > 0){
         putFileEntry("ssid_tbl.cfg", ssidFile, fileEntries);
         entries.put("SSID",new FtpReplyData(ssidFile.getPath(),(int)ssidFile.length()));
      }

      // --- sys_id.dat ---
      TagFileExporter  tagBuild =  new TagFileExporter( "sys_id.dat",tempDir,  project.getTags(),plc );
      File  tagFile =  resolveOutputFile(tagBuild);

      if (tagFile == null)
      {
         status =  1;
      }

      if(tagFile != null && tagFile.length() > 0)
      {
         putFileEntry("sys_id.dat", tagFile, fileEntries);
         entries.put("SYDAT",new FtpReplyData(tagFile.getPath(),(int)tagFile.length()));
      }

      // --- force.dat ---
      ForceTableExporter  forceBuild =  new ForceTableExporter("force.dat", tempDir,tables, compileStatus);
      File  forceFile =  resolveOutputFile(forceBuild);

      if (forceFile == null)
      {
         status =  1;
      }

      if(forceFile != null &&  forceFile.length() > 0){
         putFileEntry("force.dat", forceFile, fileEntries);
         entries.put("FORC",new FtpReplyData(forceFile.getPath(),(int)forceFile.length()));
      }

      // --- sram_tbl.cfg ---
      ProjectFileSaver  sramBuild =  new ProjectFileSaver("sram_tbl.cfg", tempDir,project,tables);
      File  sramFile =  resolveOutputFile(sramBuild);

      if (sramFile == null)
      {
         status =  1;
      }

      if(sramFile != null &&  sramFile.length() > 0){
         putFileEntry("sram_tbl.cfg", sramFile, fileEntries);
         entries.put("SRAM",new FtpReplyData(sramFile.getPath(),(int)sramFile.length()));
      }

      // --- modbus.cfg ---
      ModbusMapExporter  modbusBuild =  new ModbusMapExporter( "modbus.cfg",tempDir,project );
      File  modbusFile =  resolveOutputFile(modbusBuild);

      if (modbusFile == null)
      {
         status =  1;
      }

      if(modbusFile != null &&  modbusFile.length() > 0){
         putFileEntry("modbus.cfg", modbusFile, fileEntries);
         entries.put("MDBS",new FtpReplyData(modbusFile.getPath(),(int)modbusFile.length()));
      }

      // --- bytecode.dat ---
      PrefixFileFinder  byteCodeBuild =  new PrefixFileFinder( "bytecode.dat",tempDir  );
      File  byteCodeFile =  resolveOutputFile(byteCodeBuild);

      if (byteCodeFile == null)
      {
         status =  1;
      }

      if(byteCodeFile != null &&  byteCodeFile.length() > 0){
         putFileEntry("bytecode.dat", byteCodeFile, fileEntries);
         entries.put("BYTE",new FtpReplyData(byteCodeFile.getPath(),(int)byteCodeFile.length()));
      }

      // --- modules.cfg ---
      ModuleConfigWriter  moduleBuild =  new ModuleConfigWriter("modules.cfg", tempDir,project, plc,tables);
      File moduleFile =  resolveOutputFile(moduleBuild);

      if (moduleFile == null)
      {
         status =  1;
      }

      if(moduleFile != null &&  moduleFile.length() > 0){
         putFileEntry("modules.cfg", moduleFile, fileEntries);
         entries.put("MOD",new FtpReplyData(moduleFile.getPath(),(int)moduleFile.length()));
      }

      // Built here, after the module file step and right before the memory map step that takes it.
      projectIndex =  new ModbusRegisterMap(project);

      // --- pmem_map.bin ---
      MemoryMapExporter  memoryMap =  new MemoryMapExporter( "pmem_map.bin",tempDir,tables,flowCmd,compileStatus,fileEntries,ssidTable,projectIndex,this);
      // The memory map step receives the segments recorded so far and this builder itself, so it
      // has to run after the steps above.
      File  hexFile =  resolveOutputFile(memoryMap);

      if (hexFile == null)
      {
         status =  1;
      }

      if(hexFile != null &&  hexFile.length() > 0){
         putFileEntry("pmem_map.bin", hexFile, fileEntries);
         entries.put("ID",new FtpReplyData(hexFile.getPath(),(int)hexFile.length()));
      }

      // --- cdm.cfg ---
      PlcConfigExporter  plcBuild =  new PlcConfigExporter("cdm.cfg",tempDir,project,plc,tables);
      File  cdmFile =  resolveOutputFile(plcBuild);

      if (cdmFile == null)
      {
         status =  1;
      }

      if(cdmFile != null &&  cdmFile.length() > 0)
      {
         putFileEntry("cdm.cfg", cdmFile, fileEntries);
         entries.put("CDM",new FtpReplyData(cdmFile.getPath(),(int)cdmFile.length()));
      }

      // --- account.dat ---
      AccountFile  accountBuild =  new AccountFile(  "account.dat" , tempDir,project);
      File  accountFile =  resolveOutputFile(accountBuild);

      if (accountFile == null)
      {
         status =  1;
      }

      if(accountFile != null &&  accountFile.length() > 0){
         putFileEntry("account.dat", accountFile, fileEntries);
         entries.put("ACCT",new FtpReplyData(accountFile.getPath(),(int)accountFile.length()));
      }

      // --- terminal.dat ---
      PlcEntryList  termBuild =  new PlcEntryList( "terminal.dat", tempDir,project,plc,tables);
      File  terminalFile =  resolveOutputFile(termBuild);

      if (terminalFile == null)
      {
         status =  1;
      }

      if(terminalFile != null && terminalFile.length() > 0){
         putFileEntry("terminal.dat", terminalFile, fileEntries);
         entries.put("STOP",new FtpReplyData(terminalFile.getPath(),(int)terminalFile.length()));
      }

      // --- scan_lib.bin / temp.lib ---
      ProjectEntry  scanSeg =  null;

      // Mode 0 builds temp.lib and any other mode scan_lib.bin; the same choice sets the target
      // file name on the reply entry below.
      if(mode == 0)
      {
         scanSeg =  new ScanLibLoader ("temp.lib",mode,tempDir,context,compileStatus);
      }
      else
      {
         scanSeg =  new ScanLibLoader ("scan_lib.bin",mode,tempDir,context,compileStatus);
      }

      File  scanLibFile =  resolveOutputFile(scanSeg);

      if (scanLibFile == null)
      {
         status =  1;
      }

      // The scan library file is not added to fileEntries, so no segment is run for it later; only
      // its reply entry is kept, with its target file name set.
      if(scanLibFile != null &&  scanLibFile.length() > 0){
         FtpReplyData tcb =  new FtpReplyData(scanLibFile.getPath(),(int)scanLibFile.length());

         if(mode == 0)
            tcb.targetFileName =  "temp.lib";
         else
            tcb.targetFileName =  "scan_lib.bin";

         entries.put("SCAN",tcb);
      }

      // --- datalog.cfg ---
      LoggerFileWriter  logBuild =  new LoggerFileWriter("datalog.cfg", tempDir,project);
      File  logFile =  resolveOutputFile(logBuild);

      if (logFile == null)
      {
         status =  1;
      }

      if(logFile != null &&  logFile.length() > 0){
         putFileEntry("datalog.cfg", logFile, fileEntries);
         entries.put("DLOG",new FtpReplyData(logFile.getPath(),(int)logFile.length()));
      }

      // --- SystemInfo.dat ---
      int startOffsetLoc =  tables.baseOffset;
      // Both spans are read after the memory map step, which holds a reference to this builder;
      // the base offset comes from the tables rather than from startOffset.
      int endOffsetLoc =  getOffsetSpan();
      int bottomRowLoc =  getRowSpan();
      ProjectDataExporter  sysInfoBuild =  new ProjectDataExporter( "SystemInfo.dat", tempDir,  project,plc,startOffsetLoc,endOffsetLoc,bottomRowLoc );
      File  sysInfoFile =  resolveOutputFile(sysInfoBuild);

      if (sysInfoFile == null)
      {
         status =  1;
      }

      if(sysInfoFile != null &&  sysInfoFile.length() > 0){
         putFileEntry("SystemInfo.dat", sysInfoFile, fileEntries);
         entries.put("SYRW",new FtpReplyData(sysInfoFile.getPath(),(int)sysInfoFile.length()));
      }

      // --- project.ini ---
      ServicesFileWriter  iniBuild =  new ServicesFileWriter("project.ini", tempDir,entries);
      // project.ini gets the entries map as it stands, so it sees the reply entries from comm.cfg
      // through SystemInfo.dat but not PROJ, SIT or TEMP, which are added later.
      File  iniFile =  resolveOutputFile(iniBuild);

      if (iniFile == null)
      {
         status =  1;
      }

      if(iniFile != null &&  iniFile.length() > 0){
         putFileEntry("project.ini", iniFile, fileEntries);
         entries.put("INIT",new FtpReplyData(iniFile.getPath(),(int)iniFile.length()));
      }

      // --- project file ---
      ProjectSaveTask  projBuild =  new ProjectSaveTask(saveMode,tempDir,project,flowMode);
      // The project file step gets saveMode and flowMode; its file gets a PROJ reply entry but no
      // segment.
      File  projFile =  resolveOutputFile(projBuild);

      if (projFile == null)
      {
         status =  1;
      }

      if(projFile != null && projFile.length() > 0){
         entries.put("PROJ",new FtpReplyData(projFile.getPath(),(int)projFile.length()));
      }

      // Run a segment entry for each collected file
      queueFileEntry("project.ini", fileEntries);
      queueFileEntry("comm.cfg", fileEntries);
      queueFileEntry("cdm.cfg", fileEntries);
      queueFileEntry("modules.cfg", fileEntries);
      queueFileEntry("pmem_map.bin", fileEntries);
      queueFileEntry("bytecode.dat", fileEntries);
      queueFileEntry("modbus.cfg", fileEntries);
      queueFileEntry("sram_tbl.cfg", fileEntries);
      queueFileEntry("ssid_tbl.cfg", fileEntries);
      queueFileEntry("sys_id.dat", fileEntries);
      queueFileEntry("force.dat", fileEntries);
      queueFileEntry("account.dat", fileEntries);
      queueFileEntry("terminal.dat", fileEntries);
      queueFileEntry("datalog.cfg", fileEntries);
      queueFileEntry("SystemInfo.dat", fileEntries);

      // Everything below runs only with the load pack option; without it, all collected reply
      // entries are returned.
      if(loadPackOption){
         // --- sit.cfg ---
         SysTagFileWriter  sysBuild =  new SysTagFileWriter("sit.cfg", tempDir,entries);
         // Like project.ini, sit.cfg receives the entries map with every reply entry built so far;
         // it gets a reply entry but no segment.
         File  sysFile =  resolveOutputFile(sysBuild);

         if (sysFile == null)
         {
            status =  1;
         }

         if(sysFile != null &&  sysFile.length() > 0){
            entries.put("SIT",new FtpReplyData(sysFile.getPath(),(int)sysFile.length()));
         }

         // --- temp.dat / user.dat ---
         DataFileExporter   dataBuild= null;

         // Mode 0 writes temp.dat and any other mode user.dat; the segment is recorded and run
         // under that name, and the reply entry is TEMP either way.
         if(mode == 0){
            dataBuild =   new DataFileExporter("temp.dat", tempDir,entries);
         } else {
            dataBuild =   new DataFileExporter("user.dat", tempDir,entries);
         }
         File  userFile=  resolveOutputFile(dataBuild);

         if (userFile == null)
         {
            status =  1;
         }

         if(userFile != null &&  userFile.length() > 0){
            if(mode == 0){
               putFileEntry("temp.dat", userFile, fileEntries);
            }
            else {
               putFileEntry("user.dat", userFile, fileEntries);
            }

            entries.put("TEMP",new FtpReplyData(userFile.getPath(),(int)userFile.length()));

            if(mode == 0){
               // This data file's segment runs here, after the fixed list above.
               queueFileEntry("temp.dat", fileEntries);
            }
            else {
               queueFileEntry("user.dat", fileEntries);
            }

            File  baseFile =  ProjectEntry.getBaseDirectory();

            // In development runs only, the data file is copied into the base directory unless it
            // was already written there.
            if(SystemSettings.isInDev()){
               File  parent =  userFile.getParentFile();

               if(!parent.equals(baseFile)){
                  FileUtils.copyRecursive(userFile,baseFile);
               }
            }
         }

         // Only the project, scan library and data files are returned
         HashMap  tHashMap =  new HashMap();

         // Only PROJ, SCAN and TEMP survive, each copied only when present, so a failed step
         // simply drops its entry.
         Object entry =  entries.get("PROJ");

         if(entry != null){
            tHashMap.put("PROJ",entry);
         }

         entry = entries.get("SCAN");

         if(entry != null){
            tHashMap.put("SCAN",entry);
         }

         entry = entries.get("TEMP");

         if(entry != null){
            tHashMap.put("TEMP",entry);
         }

         entries =  tHashMap;
      }

      // The order of the returned files follows HashMap iteration, not build order.
      return new OperationResult(status,new Vector(entries.values()));
   }

   private void queueFileEntry(String s, HashMap entries)
   {
      // A name whose file was empty or failed has no segment and is skipped.
      FileSegment  fe =  (FileSegment)entries.get(s);

      if(fe != null)
      {
         ProjectEntry  fa =  new FileSegmentEntry(fe);
         // Running the segment goes through resolveOutputFile, so a segment that yields no file
         // records lastError, but the status is not changed.
         File  aFile =  resolveOutputFile(fa);
      }
   }

  /**
   * Runs the entry and returns its first output file.
   *
   * <p>If the entry produces no file, its label is recorded in
   * {@link #lastError} unless an error was already recorded, and null
   * is returned.</p>
   *
   * @param req  the entry to run
   * @return the first output file, or null on error
   */
   private File resolveOutputFile(ProjectEntry req)
   {
      Vector  outs =  req.getEntries();

      // A null or an empty list both count as failure; when several files come back, only the
      // first is used.
      if(outs != null  &&  outs.size() > 0){
         return  (File)outs.firstElement();
      }

      // Only the first failure's label is kept.
      if(lastError == null){
         lastError =  req.getLabel();
      }

      return  null;
   }

   private static void putFileEntry(String s, File entryFile, HashMap entries)
   {
      // Replaces any earlier segment stored under the same name.
      entries.put(s, new FileSegment(entryFile));
   }

   static{
      String sSection = "core/conf/AdcPlcComm";
      String sKey = "LOAD_PACK_OPTION";

      // The default false applies when the configuration entry is absent.
      loadPackOption = UiText.getBoolean(sSection,sKey,false);
   }

}
