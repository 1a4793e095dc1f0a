package com.renlalio.common.model.plc;

import com.renlalio.common.model.plc.hsio.AdcHsChannelOption;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcString;

import java.util.ArrayList;
import java.util.List;

import unnamed.HighSpeedChannelRegistry;
import unnamed.HighSpeedIoRegistry;

/**
* Abstract base class for high speed I/O modules.  Specific high speed modules will extend
* this class
*/
public abstract
class AdcHighSpeedIoModule extends AdcModule implements AdcConfigurableModule {

  // configuration data
  /** Display name for the module. */
  private   String       moduleName   = null ;
  /** Scanner memory block for the module's I/O data (1024 bytes). */
  private   AdcConstTag  scanMemBlock = new AdcConstTag (new AdcString (1024));
  /** Module configuration command ID. */
  private   int          cmdId        = 0;

  // constructors

  /**
  * Default constructor.
  */
  public AdcHighSpeedIoModule () { }

  /**
  * Construct a module with the given name.
  */
  public AdcHighSpeedIoModule (String moduleName) {
    setModuleName (moduleName);
  }

  // accessor functions
  public String       getModuleName   () {return moduleName  ;  }
  /**
   * Each module starts with its own 1024-byte block unless setScanMemBlock replaces it.
   */
  public AdcConstTag  getScanMemBlock () {return scanMemBlock;  }
  public int          getCmdId        () {return cmdId       ;  }

  public abstract String getDefaultModuleName ();

  // mutators

  public void setModuleName   (String       s ) {this.moduleName = s;}
  public void setScanMemBlock (AdcConstTag  t ) {this.scanMemBlock = t;}
  public void setCmdId        (int          d ) {this.cmdId = d;}



  // public virtual functions
  public int            getNumChannels               () {return 0;}
  public String         getChannelName               (int           i) {return "" ;}
  public String         getChannelNameFromDisplayNumber  (int i) {return "" ;}
  public int            getChannelDisplayNumber      (String        s) {return  0;}
  public AdcHsModuleOption   getModOption          () {return null;}
  public AdcHsChannelSetup     getCh1Setup           () {return null;}
  public AdcHsChannelSetup     getCh2Setup           () {return null;}
  public AdcHsChannelOption getCh1Option         () {return null;}
  public AdcHsChannelOption getCh2Option         () {return null;}
  public int            getNumberInputPoints   () {return 0;}
  public int            getNumberOutputPoints  () {return 0;}
  public ArrayList      getInputPointList      () {return null;}
  public ArrayList      getOutputPointList     () {return null;}
  /**
   * Builds one-based labels shifted by offset, e.g. num 3 with offset 8 gives "9", "10", "11". A
   * num of 0 or less gives an empty list.
   */
  private static ArrayList createNumberedDescriptions(int num, int offset)
  {
    ArrayList rv = new ArrayList();
    for(int i=0;i<num;i++)
      rv.add((i+1+offset)+"");

    return rv;
  }
  public int            getInputOffset         () {return 0;}
  public int            getOutputOffset        () {return 0;}
  /**
   * Labels follow getNumberInputPoints and getInputOffset, so a subclass changes them by
   * overriding those two.
   */
  public ArrayList      getDefaultInputDescriptions () {return createNumberedDescriptions(getNumberInputPoints(),getInputOffset());}
  public ArrayList      getDefaultOutputDescriptions() {return createNumberedDescriptions(getNumberOutputPoints(),getOutputOffset());}
  public ArrayList      getTags                () {return new ArrayList();}

  // Data operands the module declares beyond its normal configuration
  // status tags.  None by default.
  public List getDataOperands () { return new ArrayList<>(); }

  public int            getModuleFunction       (int io, int index) {return 0x00;}
  public int            getFunction           (AdcHsModuleOption o, int io, int index){return 0x00;}
  public String         getModuleFunctionName     (int io, int index) {return "" ;}
  public String         getFunctionName       (AdcHsModuleOption o, int io, int index) {return "" ;}
  public int            getChannelFunction      (int chan, int io, int index) {return 0x00;}
  public int            getFunction           (AdcHsChannelOption o, int io, int index){return 0x00;}
  public String         getChannelFunctionName    (int chan, int io, int index) {return "" ;}
  public String         getFunctionName       (AdcHsChannelOption o, int io, int index) {return "" ;}
  public AdcHsChannelSetup[] getNamedChannels  () {return new AdcHsChannelSetup[0];}

  /**
   * Every element of iolist must be an AdcHsIoItem, or the cast throws ClassCastException. The
   * result keeps list order, one Integer per item.
   */
  protected static ArrayList getFunctions (ArrayList iolist)
  {
    ArrayList rv = new ArrayList() ;
    for (int i = 0 ; i < iolist.size() ; i++)
      rv.add(Integer.valueOf((((AdcHsIoItem)iolist.get(i)).getFunction())));
    return rv;
  }

  /**
   * A null name gives false without calling getNamedChannels. Otherwise the first exact,
   * case-sensitive name match returns true.
   */
  public boolean containsChannel(String chName)
  {
    boolean     chFoundFlag = false;
    if (chName != null) {
      AdcHsChannelSetup[] chs = getNamedChannels();
      for (AdcHsChannelSetup s : chs) {
        if (s.getChannelName().equals(chName))
          return  true;
      }
    }
    return  chFoundFlag;
  }

  /**
  * Update the location of this high speed module.  When the module is placed it is
  * added to the PLC; a module name or channel name that still carries the default
  * name with the old location is renamed to the new location.  The registries are
  * updated as well.
  *
  * @param proj is a reference to the current project.  It contains both the current plc
  *        and the registries.
  *
  * @param oldPos is the old position specified as a three element array.  This array
  *        may be null.
  *
  * @param newPos is a three element array containing the new position.  If this array is null
  *        then the this module has been deleted and must be removed from the PLC.
  */
  @Override
  public
  void setLocation (AdcProject proj, int[] oldPos, int[] newPos) {
    HighSpeedIoRegistry hRegistry = HighSpeedIoRegistry.getInstance (proj);
    HighSpeedChannelRegistry cRegistry = HighSpeedChannelRegistry.getInstance (proj);

    // Removal touches the PLC config first, then the module registry, then the channel registry.
    if (newPos == null) {
      proj.getPlcConfig().removeHsModule(this) ;
      hRegistry.removeModule (this);
      cRegistry.unregisterModule (this);
    } else {
      // The module is added at newPos before any renaming, and oldPos is used only to recognise
      // default names. Both registry calls come after renaming, so they see the new names.
      proj.getPlcConfig().addHsModule(newPos[0],newPos[1],newPos[2],this) ;
      // update module name if the position has changed
      if (oldPos==null || getModuleName().equals(getDefaultModuleName()
                            + "-" + oldPos[0]
                            + "." + oldPos[1]
                            + "." + oldPos[2])) {

        // Renames only a name still in default form for the old position, e.g. "Name-0.1.2"
        // becomes "Name-0.1.3"; a user-set name is kept. With no oldPos the default name is always
        // applied.
        setModuleName(getDefaultModuleName()
                      + "-" + newPos[0]
                      + "." + newPos[1]
                      + "." + newPos[2]);
      }

      // update the module registry
      hRegistry.addModule (this);

      // update channel names if this module location has changed.
      for (AdcHsChannelSetup setup : getNamedChannels ()) {
        // Channel names follow the same rule as the module name, each checked against its own
        // default channel name.
        String defChanName = setup.getDefaultChannelName() ;

        if (oldPos==null || setup.getChannelName()
                                 .equals(defChanName
                                         + "-" + oldPos[0]
                                         + "." + oldPos[1]
                                         + "." + oldPos[2])) {

          setup.setChannelName(defChanName
                               + "-" + newPos[0]
                               + "." + newPos[1]
                               + "." + newPos[2]) ;
        }
      }

      // update channel registries
      cRegistry.registerModule (this);
    }
  }

  /**
  * Create a string representation of this object.
  */
  @Override
  public
  String toString ()
  {
    StringBuffer buf = new StringBuffer ();
    buf.append ("moduleName=") ; buf.append (getModuleName  ());
    return buf.toString ();
  }
}
