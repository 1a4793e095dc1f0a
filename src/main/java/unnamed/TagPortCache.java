package unnamed;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Iterator;
import java.util.Vector;

/**
 * Holds one OperandSet of three ports per plc id in a table shared by every instance. run does
 * nothing, so the thread field only records whether a worker is attached.
 */
public class TagPortCache implements Runnable
{
   ///driver thread
   private Thread getThread = null;

   ///storage
   private WorkQueue getStore = null;

   ///all port sets mapped by plc id
   private static java.util.Hashtable entries = null;
   

   ////////
   ///
   ///initialize
   ///
   ////////
   protected TagPortCache()
   {
      // The table is static and created only by the first instance, so every later instance reads
      // and writes the same entries.
      if (this.entries == null)
      {
         this.entries = new java.util.Hashtable();
      }

      ///initialize work store
      this.getStore = new WorkQueue();
   }


   ////////
   ///
   ////////
   public final java.lang.Thread getThread()
   {
      return this.getThread;
   }


   ////////
   ///
   ////////
   public final WorkQueue getStore()
   {
      return this.getStore;
   }


   public final void setThread(Thread thd)
   {
      this.getThread = thd;
   }

    /////////
    /// collectPorts
    ///    returns all port instances
    ///    of all registered entries
    ///
    /// @return - set of instances
    ////////
    public static java.util.Set collectPorts()
    {
        // A HashSet holds each port object once, even if it appears in more than one set. Sets
        // already taken out by removeEntry are no longer in the table and are not returned.
        java.util.HashSet portList = new java.util.HashSet();

        if (TagPortCache.entries != null) {
            java.util.Collection ports = TagPortCache.entries.values();

            Iterator itr = ports.iterator();
            while (itr.hasNext()) {
                OperandSet instance = (OperandSet) itr.next();

                portList.add(instance.firstOperand);

                portList.add(instance.thirdOperand);

                portList.add(instance.secondOperand);
            }       
        }

        return portList;
    }
    
    
   /**
    * This method handles implementation for run() within the Runnable.
    */
   @Override
   public void run()
   {
      return;
   }


   ////////
   ///
   ////////
   public void release(Object cfg)
   {
       removeEntry(cfg);
   }


   ////////
   ///
   ////////
   public void reset()
   {
       // Set to null to indicate thread can be restarted.
       this.getStore = null;
       // Once getThread is null, isStopped reports true.
       this.getThread = null;
   }


   ////////
   ///
   ///is stopped - true is stopped
   ///
   ////////
   public final boolean isStopped()
   {
      boolean result = false;

      if (this.getThread != null)
      {
         result = false;
      }
      else
      {
         result = true;
      }

      return result;
   }


   ////////
   ///
   ////////
   protected final void notifyError903(PendingOperation pnd)
   {
      // A null pending operation is ignored. Otherwise its listener gets a ValueHolder of 903 with
      // the owner as the value.
      if (pnd != null)
      {
         notifyListener(pnd.owner, pnd.listener, new ValueHolder(903));
      }
   }


   ////////
   ///
   ////////
   protected final void notifyError11(PendingOperation pnd)
   {
      if (pnd != null)
      {
         notifyListener(pnd.owner, pnd.listener, new ValueHolder(11));
      }
   }


   ////////
   ///
   ////////
   protected static void notifyListener(Object value, OperationResultListener listener, ValueHolder holder)
   {
      // A null listener means nobody is told.
      if (listener != null)
      {
         listener.onChanged(value, holder);
      }
   }


   /**
    * @param cfg is an AdcProjectLink or AdcPlc descriptor.  
    */
   public final OperandSet findEntry(java.lang.Object cfg)
   {
      // Returns null for a null config, a config without a plc id, or an ip config without an
      // address. The address is only checked; the lookup itself goes by plc id alone.
      OperandSet instance = null;

      if (cfg == null)
      {
         return null;
      }

      java.lang.String plcId = PlcIds.getPlcId2(cfg);

      if (plcId == null)
      {
         return null;
      }


      int portType = -1;

      portType = TagPortCache.getPortType2(cfg);

      ///
      ///an ip port needs an address
      ///
      if (portType == 1)
      {
         java.lang.String ipAddress = TagPortCache.getIpAddress2(cfg);

         if (ipAddress == null)
         {
            return null;
         }
      }

      instance = (OperandSet)this.entries.get(plcId);

      return instance;
   }


   /**
    *    registers the port set under the plc id
    */
   private void putEntry(String plcId, OperandSet instance)
   {
      // Replaces any set already stored under this id without resetting its ports. refreshPort
      // calls removeEntry before createPort for that reason.
      TagPortCache.entries.put(plcId, instance);
   }


   /**
    *    removes the port set of the configuration and resets its ports
    */
   protected final void removeEntry(java.lang.Object cfg)
   {
      java.lang.String plcId = PlcIds.getPlcId2(cfg);

      if (plcId == null)
      {
         return;
      }

      // The set is taken out of the table before its ports are reset, so collectPorts no longer
      // returns it. Nulling the fields leaves any holder of this OperandSet with no ports.
      OperandSet driver = (OperandSet)this.entries.remove(plcId);

      if (driver != null)
      {
         this.closePort(driver.firstOperand);
         driver.firstOperand = null;

         this.closePort(driver.secondOperand);
         driver.secondOperand = null;

         this.closePort(driver.thirdOperand);
         driver.thirdOperand = null;

         driver.handler = null;
      }
   }


   /**
    * Null when findEntry rejects the config or no set is registered for its plc id.
    */
   protected final AbstractTagValue getFirstPort(java.lang.Object cfg)
   {
      OperandSet driver = this.findEntry(cfg);

      if (driver == null)
      {
          return null;
      }        

      ///driver retrieved - return instance
      return driver.firstOperand;
   }


   protected final AbstractTagValue getSecondPort(java.lang.Object cfg)
   {
      OperandSet driver = this.findEntry(cfg);

      if (driver == null)
      {
          return null;
      }

      ///driver retrieved - return instance
      return driver.secondOperand;
   }


   protected final AbstractTagValue getThirdPort(java.lang.Object cfg)
   {
      OperandSet driver = this.findEntry(cfg);

      if (driver == null)
      {
          return null;
      }

      ///driver retrieved - return instance
      return driver.thirdOperand;
   }


   /**
    *    creates the ports of the configuration, registers them under
    *    its plc id and returns the primary port
    */
   protected final AbstractTagValue createPort(java.lang.Object config)
   {
      // Builds all three ports and replaces any set for the plc id. Returns the first port, or
      // null when a required value is missing or negative.
      AbstractTagValue instance = null;

      if (config == null)
      {
         return null;
      }

      java.lang.String plcId = PlcIds.getPlcId2(config);

      if (plcId == null)
      {
         return null;
      }


      int portType = -1;

      portType = TagPortCache.getPortType2(config);

      if (portType == 1)
      {
         java.lang.String ipAddress = null;

         ipAddress = TagPortCache.getIpAddress2(config);

         if (ipAddress == null)
         {
             return null;
         }

         ///default port number
         int portNum = -1;

         ///default receive timeout
         int timeout = 0;
         int tryCount = 0;
         
         
         // Only an AdcProjectLink supplies port number, timeout and try count. For any other
         // config portNum stays -1, and the check below returns null.
         if (config instanceof AdcProjectLink)
         {
            AdcProjectLink cfg = (AdcProjectLink)config;

            portNum = cfg.getPortNumber();

            timeout = cfg.getTimeout();
            
            tryCount = cfg.getTryCount();
         }

         if ((portNum < 0) || (timeout < 0))
         {
            return null;
         }

         ///
         ///create first primary driver operand
         ///
         UdpTransport firstOperand = new UdpTransport(tryCount, ipAddress, portNum, timeout);

         ///
         ///create second primary driver operand
         ///
         UdpTransport secondOperand = new UdpTransport(tryCount, ipAddress, portNum, timeout);

         ///
         ///create system store port with a single try
         ///
         UdpTransport thirdOperand = new UdpTransport(1, ipAddress, portNum, timeout);

         ///
         ///add driver to table of registered devices
         ///
         OperandSet driver = new OperandSet(ipAddress, firstOperand, secondOperand, thirdOperand);

         // Any earlier set under the same plc id is overwritten here.
         putEntry(plcId, driver);

         ///return instance
         instance = firstOperand;
      }
      else   ///usb cable
      {
         // A usb id or wait time of -1, whether missing or not found, aborts before any port is
         // created.
         int usbId = this.getUsbIdOf(config);

         java.lang.String resourceName = "";
         java.lang.String pathToResource = "";

         resourceName = "USB_WAIT_TIME";
         pathToResource = "core/conf/AdcPlcComm";

         int waitTime = UiText.getInt(pathToResource, resourceName, -1);

         if ((usbId < 0) || (waitTime < 0))
         {
            return null;
         }

         ///
         ///create first primary port operand
         ///
         resourceName = "USB_COMM_PORT";
         // The three port numbers come from the same resource file with -1 as default. They are
         // not checked here.
         UsbCommPort firstOperand = new UsbCommPort(usbId, UiText.getInt(pathToResource, resourceName, -1), waitTime);

         ///
         ///create second port operand
         ///
         resourceName = "USB_PING_PORT";
         UsbCommPort secondOperand = new UsbCommPort(usbId, UiText.getInt(pathToResource, resourceName, -1), waitTime);

         ///
         ///create third port operand
         ///
         resourceName = "USB_DATA_PORT";
         UsbCommPort thirdOperand = new UsbCommPort(usbId, UiText.getInt(pathToResource, resourceName, -1), waitTime);

         ///
         ///add driver to table of registered devices
         ///
         OperandSet driver = new OperandSet(usbId, firstOperand, secondOperand, thirdOperand);

         putEntry(plcId, driver);

         ///return instance
         instance = firstOperand;
      }

      return instance;
   }


   /**
    * Tolerates null because removeEntry may meet ports that were never created.
    */
   private static void closePort(AbstractTagValue instance)
   {
      if (instance != null)
      {
         instance.reset();
      }
   }


   ////////
   ///
   ///verifies that the cached port still matches the link or plc
   ///configuration.  when the ip address, the usb id or the kind of
   ///port has changed, the entry is removed and created anew.
   ///
   ///returns the primary driver instance
   ///
   /////////
   protected final AbstractTagValue refreshPort(java.lang.Object plc2, AbstractTagValue port)
   {
      // Returns the given port when the config is null or still matches it. Otherwise the set is
      // removed and rebuilt, and the caller gets the new first port, which is null if createPort
      // rejects the config. Only the address or usb id is compared, not port number or timeout.
      if (plc2 == null)
      {
         return port;
      }
      
      if (plc2 instanceof AdcProjectLink)
      {
         int linkType = -1;
         
         AdcProjectLink config = (AdcProjectLink)plc2;

         // For links a port type of 1 means ip. Every other value is handled as usb.
         if ((linkType= config.getPortType()) == 1)
         {
            if (port instanceof UdpTransport)
            {
               UdpTransport ip = (UdpTransport)port;

               ///ipAddress the port was created with
               java.lang.String ipAddress = ip.getHostName();

               ///compare this value to the configured value
               java.lang.String currentIp = config.getAccessIpAddress();

               // The link must have an access address here, since compareTo on null throws
               // NullPointerException.
               if (currentIp.compareTo(ipAddress) != 0)
               {
                  removeEntry(plc2);
               
                  ///the newly created port is returned to the caller
                  return createPort(plc2);
               }
            }
            else
            {
               ///changed from usb to ether
               
               removeEntry(plc2);
               
               return createPort(plc2);
            }
         }
         else
         {
            if (port instanceof UsbCommPort)
            {
               UsbCommPort usb = (UsbCommPort)port;
               
               if (usb.getUsbId() != config.getUsbId())
               {
                  removeEntry(plc2);
               
                  ///the newly created port is returned to the caller
                  return createPort(plc2);
               }
            }
            else
            {
               ///changed from ether to usb
               
               removeEntry(plc2);
               
               return createPort(plc2);
            }
         }
      }
      else
      {
         // Anything that is not a link is cast to AdcPlc, so any other type throws
         // ClassCastException.
         AdcPlc plc = (AdcPlc)plc2;
         
         if (port instanceof UdpTransport)
         {
            UdpTransport ip = (UdpTransport)port;

            ///ipAddress
            java.lang.String ipAddress = ip.getHostName();

            ///compare this value to stored values
            AdcEthernetPort mhpsConfig = plc.getEnetPort();
            // Unlike getIpAddress2, this path needs a non-null Ethernet port and address.
            String currentIp = mhpsConfig.getIpAddress();

            if (currentIp.compareTo(ipAddress) != 0)
            {
               ///ip address has changed

               removeEntry(plc2);

               return createPort(plc2);
            }
         }
         else
         {
            if (port instanceof UsbCommPort)
            {
               UsbCommPort usb = (UsbCommPort)port;
               
               if (usb.getUsbId() != getUsbIdOf(plc2))
               {
                  removeEntry(plc2);
               
                  ///the newly created port is returned to the caller
                  return createPort(plc2);
               }
            }
            else
            {
               ///neither an ip nor a usb port
               
               removeEntry(plc2);
               
               return createPort(plc2);
            }

         }
      }

      return port;

   }


   /**
    * Anything but a link counts as type 1, so an AdcPlc is always treated as an ip port.
    */
   private static int getPortType2(java.lang.Object config)
   {
      if (config instanceof AdcProjectLink)
      {
         AdcProjectLink cfg = (AdcProjectLink)config;

         return(cfg.getPortType());
      }
      
      return 1;              //default
   }


   private static java.lang.String getIpAddress2(java.lang.Object config)
   {
      if (config instanceof AdcProjectLink)
      {
         AdcProjectLink cfg = (AdcProjectLink)config;

         return cfg.getAccessIpAddress();
      }
      else
      {
         if (config instanceof AdcPlc)
         {
            ///AdcPlc retrieval
            AdcPlc plc = (AdcPlc)config;

            ///AdcEthernetPort retrieval
            AdcEthernetPort cfg = plc.getEnetPort();

            if (cfg != null)
            {
               ///IP Address retrieval
               return cfg.getIpAddress();
            }
         }
      }

      return null;
   }


   /**
    * Returns -1 when the config has no usb id source or the AdcPlc has no plc id.
    */
   private static int getUsbIdOf(java.lang.Object plc2)
   {
      if (plc2 instanceof AdcProjectLink)
      {
         AdcProjectLink cfg = (AdcProjectLink)plc2;

         return cfg.getUsbId();
      }
      else
      {         
         if (plc2 instanceof AdcPlc)
         {
            AdcPlc plc = (AdcPlc)plc2;
            
            String plcId  = plc.getPlcId();
            
            if (plcId != null)
            {
               return ProjectLinkRegistry.getUsbId(plcId);
            }
         }         
      }

      return -1;
   }


   /**
    * Sets request.argument to a two-element Vector: index 0 holds the plc timeout (12 unless a
    * link supplies one), index 1 the current version value. The request must be non-null, and the
    * same object is returned.
    */
   protected static PendingOperation attachTimeouts(PendingOperation request, java.lang.Object plc)
   {
      ///
      ///populate general argument with timeout and version collection
      ///
      Vector timeouts = new Vector();

      ///default plc timeout
      int plcTimeout = 12;

      if (plc instanceof AdcProjectLink)
      {
         AdcProjectLink settings = (AdcProjectLink)plc;

         ///retrieve timeout
         plcTimeout = settings.getPlcTimeout();
      }

      ///plc timeout
      timeouts.add(new Integer(plcTimeout));

      ///version value
      timeouts.add(Integer.valueOf(VersionInfo.currentVersion().getIntValue()));

      ///argument now contains both the timeout and the version value
      request.argument = timeouts;
    
      return request;
   }

}
