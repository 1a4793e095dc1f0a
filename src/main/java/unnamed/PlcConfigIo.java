package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>PLC configuration I/O and communication helpers.</p>
 */
public final class PlcConfigIo implements OperationResultListener
{
  /**
   * The configuration directory name, with a leading separator.
   */
  private static final String CONFIG_DIR = File.separator + "config";


  /**
   * Result delivered to onChanged while sendAndWait is waiting.
   */
  private ValueHolder lastResult;

  static
  {
    // Builds the remote configuration path; the result is not kept.
    new StringBuilder().append(CONFIG_DIR).append(File.separator).append("remote");
  }

  public static void scanUsbPorts(UsbPortListCommand scansUsbPortsCommand, OperationResultListener result)
  {
    CommManager.getInstance().dispatch(scansUsbPortsCommand, 0, result);
  }

  public static void dispatchScan(ProjectLinkScanner portScanner, String baudRate, int linkType, OperationResultListener result)
  {
    //
    // Perform search.
    CommManager.getInstance().dispatch(portScanner, 1, result, baudRate, Integer.valueOf(linkType));
  }

  public static AdcProjectLink findLink(ProjectLinkScanner portScanner, AdcProjectLink linkUnderTest)
  {
    return CommManager.getInstance().searchLink(portScanner, linkUnderTest);
  }

  public static int setLinkFlag(AdcProjectLink linkToEdit, boolean active)
  {
    return CommManager.getInstance().setFlag(linkToEdit, active);
  }

  /**
   * Queries the status of the given link.
   * 
   * @param link the link under test
   * @param otherLink not used
   */
  public static int queryLinkStatus(AdcProjectLink link, AdcProjectLink otherLink)
  {
    return CommManager.getInstance().queryStatus(link);
  }

  public static int sendLinkMessage(AdcProjectLink link, String message)
  {
    return CommManager.getInstance().sendMessage(link, message);
  }

  public static void startPolling(AdcProjectLink link, OperationResultListener result, boolean closeIt)
  {
    new PollingTask(link, result, closeIt).start();
  }

  /**
   * Sends operation 31 without arguments and waits; returns the byte[] result,
   * or null if the operation failed.
   */
  public final byte[] requestBytes(AdcProjectLink link)
  {
    // The result is taken only when status is 0. The cast throws ClassCastException if the reply
    // carries a value that is not a byte[].
    byte[] abyte0 = null;
    PendingOperation pendingoperation = new PendingOperation();
    PendingOperation pendingoperation1 = pendingoperation;
    AdcProjectLink adcprojectlink = link;
    PendingOperation pendingoperation2 = pendingoperation;
    pendingoperation.owner = adcprojectlink;
    int j = 31;
    PendingOperation pendingoperation3 = pendingoperation1;
    pendingoperation1.operation = j;
    List list = Collections.emptyList();
    PendingOperation pendingoperation4 = pendingoperation1;
    pendingoperation1.argument = list;
    // This blocks until onChanged runs. The reply must come from another thread, because this
    // thread stays parked in wait().
    sendAndWait(pendingoperation1);
    ValueHolder valueholder = lastResult;
    if(lastResult != null && lastResult.status == 0)
      abyte0 = (byte[])(valueholder = lastResult).value;
    return abyte0;
  }

  /**
   * Sends operation 31 with the two given values and waits; returns the int[] result,
   * or null if the operation failed.
   */
  public final int[] requestIntPair(AdcProjectLink link, int module, int channel)
  {
    //
    // Send the operation and wait.
    int ai[] = null;
    PendingOperation pendingoperation = new PendingOperation();
    PendingOperation pendingoperation1 = pendingoperation;
    AdcProjectLink adcprojectlink = link;
    PendingOperation pendingoperation2 = pendingoperation;
    pendingoperation.owner = adcprojectlink;
    int j = 31;
    PendingOperation pendingoperation3 = pendingoperation1;
    pendingoperation1.operation = j;
    // The arguments travel in the order module, channel, as a fixed-size list.
    List list = Arrays.asList(new Integer[] 
    {
      module, channel
    });
    PendingOperation pendingoperation4 = pendingoperation1;
    pendingoperation1.argument = list;
    sendAndWait(pendingoperation1);
    ValueHolder valueholder = lastResult;
    if(lastResult != null && lastResult.status == 0)
      ai = (int[])(valueholder = lastResult).value;
    return ai;
  }

  /**
   * Get the version id of the given slot.
   * 
   * @param link the network link to read
   * @param groupNum the PLC Group number
   * @param baseNum the PLC Base number
   * @param slotNum the PLC Slot number
   * 
   * @return the version id, or null if the operation failed.
   */
  public final AdcVersionId requestVersion(AdcProjectLink link, int groupNum, int baseNum, int slotNum)
  {
    //
    // Send command and wait for results.
    AdcVersionId adcversionid = null;
    PendingOperation pendingoperation = new PendingOperation();
    PendingOperation pendingoperation1 = pendingoperation;
    AdcProjectLink adcprojectlink = link;
    PendingOperation pendingoperation2 = pendingoperation;
    pendingoperation.owner = adcprojectlink;
    int j = 314;
    PendingOperation pendingoperation3 = pendingoperation1;
    pendingoperation1.operation = j;
    // The arguments travel in the order group, base, slot, wrapped in a mutable Vector.
    Vector vector = new Vector(Arrays.asList(new Integer[] 
    {
      Integer.valueOf(groupNum), Integer.valueOf(baseNum), Integer.valueOf(slotNum)
    }));
    PendingOperation pendingoperation4 = pendingoperation1;
    pendingoperation1.argument = vector;
    sendAndWait(pendingoperation1);
    ValueHolder valueholder = lastResult;
    if(lastResult != null && lastResult.status == 0)
      adcversionid = (AdcVersionId)(valueholder = lastResult).value;
    return adcversionid;
  }

  /**
   * <p>Queue an operation. Operations 80 to 89 go to the MessageMonitor store,
   * all others to the MessageQueueThread store. Operations 19 and 22 are queued
   * through addFirst with 900.</p>
   * 
   * @param pendingoperation the operation to be performed
   */
  public static void dispatchOperation(PendingOperation pendingoperation)
  {
    int i = pendingoperation.operation;
    TagPortCache messagequeuethread;
    // 80 to 83 and 87 to 89 go to MessageMonitor; writes and reads 84 to 86 and operations 19 and
    // 22 land in the MessageQueueThread store.
    switch(i)
    {
    case 80:
    case 81:
    case 82:
    case 83:
    case 87:
    case 88:
    case 89:
      messagequeuethread = MessageMonitor.getInstance();
      break;

    default:
      messagequeuethread = MessageQueueThread.getInstance();
      break;
    }
    WorkQueue linkqueue = messagequeuethread.getStore();
    // Only 19 and 22 use addFirst with 900; every other operation is appended with add.
    switch(i)
    {
    case 22:
    case 19:
      linkqueue.addFirst(pendingoperation, 900);
      break;

    default:
      linkqueue.add(pendingoperation);
      break;
    }
  }

  /**
   * Send the given operation to the comm queue then wait for a response.
   */
  private synchronized void sendAndWait(PendingOperation pendingoperation)
  {
    // The listener must be set before dispatch so the reply reaches this instance's onChanged.
    pendingoperation.listener = this;
    lastResult = null;
    dispatchOperation(pendingoperation);
    try
    {
      // The monitor is held from dispatch until wait() releases it. A reply that arrives at once
      // still waits for onChanged to get the lock, so its notify cannot come before this wait.
      while(lastResult == null)
        wait();
    }
    catch(InterruptedException exception) 
    {
      AppLogger.logError(exception);
      Thread.currentThread().interrupt();
    }
  }

  public static void releaseLinkCache(AdcProjectLink link)
  {
    MessageQueueThread.getInstance().release(link);
  }

  /**
   * Deletes program.cfg in the project directory and writes the project's
   * PLC configuration to it.
   * 
   * @param adcproject the adc project 
   * @return 0 on success, 1 if the mapping store cannot be loaded or marshalling fails
   */
  public final int saveProgramConfig(AdcProject adcproject)
  {
    int i = 0;
    File file = ProjectManager.getTempProjectDir(adcproject, true);
    String s = new StringBuilder().append(file.getPath()).append(File.separator).append("program").append(".cfg").toString();
    //
    // Init the parameters
    File file3 = ProjectManager.getTempProjectDir(adcproject, true);
    String s1 = new StringBuilder().append(file3.getPath()).append(File.separator).append("program").append(".cfg").toString();
    AdcPlc adcplc = adcproject.getPlcConfig();
    //
    // Write program.cfg
    if(adcplc != null)
    {
      XmlMappingStore xmlmappingstore;
      // If this fails, the existing program.cfg is kept.
      if((xmlmappingstore = XmlMappingStore.load(new StringBuilder().append(XmlMappingStore.rootDir).append(XmlMappingStore.templateFile).toString())) == null)
      {
        i = 1;
        return i;
      }
      //
      // Remove old program.cfg
      // The delete result is ignored, so a failed delete does not stop the write.
      if(FileUtils.deletePath(s) != 0)
        ;
      //
      // Log error if writing failed
      if(!xmlmappingstore.marshalToFile(adcplc, s1))
      {
        i = 1;
        AppLogger.logAt(AppLogger.severeLevel, (new StringBuilder()).append("Cannot marshal ").append(s1).toString());
      }
    }
    return i;
  }

  /**
   * Load the AdcPlc object from program.cfg in the project directory.
   * Returns an empty AdcPlc if the file is missing or cannot be unmarshalled,
   * null if the mapping store cannot be loaded.
   * 
   * @param adcproject the adc project
   */
  public final AdcPlc loadProgramConfig(AdcProject adcproject)
  {
    //
    // Open project file.
    File file = ProjectManager.getTempProjectDir(adcproject, false);
    File file1 = new File(file, (new StringBuilder()).append("program").append(".cfg").toString());
    // A missing file returns a fresh AdcPlc without applying module status bits.
    if(!file1.isFile())
      return new AdcPlc();
    String s = file1.getPath();
    XmlMappingStore xmlmappingstore;
    AdcPlc adcplc;
    if((xmlmappingstore = XmlMappingStore.load((new StringBuilder()).append(XmlMappingStore.rootDir).append(XmlMappingStore.templateFile).toString())) == null)
    {
      adcplc = null;
    }
    else if((adcplc = (AdcPlc)xmlmappingstore.unmarshalFile(s)) == null)
    {
      //
      // if failed, log error and use a default AdcPlc object
      AppLogger.logAt(AppLogger.severeLevel, (new StringBuilder()).append("Cannot unmarshall ").append(s).toString());
      adcplc = new AdcPlc();
    }
    // This runs for both a parsed config and the default one created after a failed unmarshal.
    if(adcplc != null)
      applyModuleStatusBits(adcproject, adcplc);
    return adcplc;
  }

  public static Object loadDecoder(AdcProject adcproject, AdcProjectLink adcprojectlink, AdcModuleKey adcmodulekey, int i, AdcModule adcmodule)
  {
    ModuleDecoderLoader moduledecoderloader = new ModuleDecoderLoader();
    return moduledecoderloader.loadDecoder(adcproject, adcprojectlink, adcmodulekey, i, adcmodule);
  }

  public static void loadRetentiveTags(FtpRequestData ftprequestdata)
  {
    RetentiveTagLoader retentivetagloader = new RetentiveTagLoader(ftprequestdata);
    retentivetagloader.load();
  }

  public static void loadRetentiveTags(AdcProjectLink adcprojectlink, Vector vector, ValueChangeListener valuechangelistener)
  {
    RetentiveTagLoader retentivetagloader = new RetentiveTagLoader(adcprojectlink, vector, valuechangelistener);
    retentivetagloader.load();
  }

  public static Vector fetchErrors(AdcProjectLink adcprojectlink, int node)
  {
    CpuErrorFetcher cpuerrorfetcher = new CpuErrorFetcher();
    return cpuerrorfetcher.fetchCpuErrors(adcprojectlink, node);
  }

  public static int requestCpuStatus(AdcProjectLink adcprojectlink, int node)
  {
    CpuErrorFetcher cpuerrorfetcher = new CpuErrorFetcher();
    return cpuerrorfetcher.requestStatus(adcprojectlink, node);
  }

  public static Vector readEvents(AdcProjectLink adcprojectlink, int node)
  {
    CpuEventReader cpueventreader = new CpuEventReader();
    return cpueventreader.requestEvents(adcprojectlink, node);
  }

  /**
   * For projects older than VersionInfo.swProjVersionThird, this method initializes
   * the status bits of each AdcModule_P3_550 and creates its status tags.
   */
  private static void applyModuleStatusBits(AdcProject adcproject, AdcPlc adcplc)
  {
    int i;
    // This applies only to projects whose version compares below swProjVersionThird. Newer
    // projects are left unchanged.
    if((i = adcproject.getVersionId().compareTo(VersionInfo.swProjVersionThird) < 0 ? 1 : 0) != 0)
    {
      //
      // For all base groups
      Vector vector;
      (vector = new Vector()).add(adcplc.getLocalBaseGroup());
      vector.addAll(adcplc.getRemoteBaseGroups());
      Iterator iterator;
      Iterator iterator1 = iterator = vector.iterator();
      for(;iterator1.hasNext();iterator1 = iterator)
      {
        Iterator iterator3;
        AdcBaseGroup adcbasegroup;
        int i2 = (adcbasegroup = (AdcBaseGroup)iterator.next()).getGroupNumber();
        Iterator iterator2 = iterator3 = adcbasegroup.getChassis().iterator();
        for(;iterator2.hasNext();iterator2 = iterator3)
        {
          AdcBaseChassis adcbasechassis;
          int j2 = (adcbasechassis = (AdcBaseChassis)iterator3.next()).getBaseNumber();
          Iterator iterator5;
          Iterator iterator4 = iterator5 = adcbasechassis.getSlots().iterator();
          for(;iterator4.hasNext();iterator4 = iterator5)
          {
            int k2;
            AdcSlot adcslot;
            int i3 = k2 = (adcslot = (AdcSlot)iterator5.next()).getSlotNumber();
            //
            // Slot 0 of base 1 is addressed as base 0
            int l3 = j2 == 1 && i3 == 0 ? 0 : j2;
            AdcModule adcmodule;
            adcmodule = adcslot.getAdminModule();
            // Only admin modules of type AdcModule_P3_550 get status bits and tags.
            if(adcmodule instanceof AdcModule_P3_550)
            {
              ((AdcModule_P3_550)adcmodule).initStatusBits();
              TagUtils.createStatusTags(i2, l3, k2, adcmodule);
            }
          }
        }
      }
    }
  }

  @Override
  public final synchronized void onChanged(Object obj, ValueHolder valueholder)
  {
    // The result must be stored before notify. Both run under the monitor, so the waiting thread
    // sees it once it regains the lock.
    lastResult = valueholder;
    notify();
  }
}
