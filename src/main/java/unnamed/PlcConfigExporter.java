/*
 * Writes a binary PLC configuration file from the PLC model and a compilation result's address
 * layout, then registers that file as this entry's child. The stream is a sequence of sections,
 * each opened by a 32-bit marker: the local base group as group 0, the remote base groups, the
 * edrives, and a version id when a project is set. A closing marker follows only if at least one
 * module, edrive or version record was counted. Each chassis section carries an IoGroupConfig
 * built slot by slot from module options and the buffer addresses found in the layout.
 * DataOutputStream writes every int big-endian.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule.IODataType;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcModule_P3_NULL;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public final class PlcConfigExporter extends ProjectEntry {
	  
    private AdcPlc plc = null;
    private AdcProject project = null;
    private CompilationResult options = null;

    public PlcConfigExporter() {
    }

    public PlcConfigExporter( String name, File baseDir, AdcProject project, AdcPlc plc, CompilationResult options ) {
    	super(name, baseDir);
	    this.plc = plc;
	    this.project  = project;
	    this.options = options;
    }

    @Override
    public Vector getEntries() {
    	// With no PLC nothing is written, and an empty list is returned rather than null.
    	if(this.plc == null)
    		return (new Vector());
    	// The output file is named getName3() inside the entry's own file when one is set, and
    	// otherwise inside the base directory.
    	File baseDir= getFile();
    	if( baseDir == null)
    	  baseDir = new File(getBaseDirectory(), getName3());	
    	else
       	  baseDir = new File(baseDir, getName3());    	  
    	
    	FileOutputStream fos = null;
    	try {
        	// numPreambles sums the counts the writers return, plus 1 for the version record.
        	// Example: a local group with 2 modules, one edrive and a project give 2 + 1 + 1 = 4,
        	// so the trailer is written.
        	int numPreambles = 0;
	        fos = new FileOutputStream( baseDir );
	        DataOutputStream dos = new DataOutputStream( fos );
	        AdcBaseGroup baseGroup;
	        //-- Base Groups -------------------------------------------------------------------------------
	        //-- Local Base Group
	        numPreambles += ((baseGroup = this.plc.getLocalBaseGroup()) != null ?
	        		this.writeBaseGroup( dos, 0, baseGroup) : 0);
	        //-- Remote Base Groups
	        numPreambles += this.writeRemoteBaseGroups( dos );
            //-- Edrives
	        numPreambles += ((this.plc.getEdrives() != null) && (this.plc.getEdrives().size() > 0 ) ?
	        		this.writeEdrives( dos ) : 0);
            //-- Version ID
            if( this.project != null ) {
            	dos.writeInt( 0x4D4E554D );
            	dos.writeInt( this.project.getVersionIdIntValue() );
                numPreambles++;
            }
            //-- Trailer
            if( numPreambles > 0 ) {
	            dos.writeInt( 0x454F4621 );
	        }
	        dos.close();
	        fos.close();
	        addFile( baseDir );
	        return getChildren();
	    }
	    catch( Exception e ) {
	        // Any failure, whether an I/O error or a runtime exception from the model, is logged
	        // and null is returned; the file is not added.
	        AppLogger.logError( e );
	        if( fos != null ) {
	            try { fos.close(); } catch( IOException ignored ) { }
	        }
	        return null;
	    }
    }

   /**
    * Writes all configured remote base groups and their chassis configs.
    * @param dos DataOutputStream
    */
    private int writeRemoteBaseGroups( DataOutputStream dos ) throws IOException {
        final Vector bgs = this.plc.getRemoteBaseGroups();
        if( bgs != null ) {
			int numGroupsDefined = bgs.size();
            AdcBaseGroup baseGroup;
			int numPreambles = 0;
	        // Group numbers 1 to 99 are probed in order, and the vector's size only ends the scan
	        // early. Example: groups 3 and 7 stop the loop at i = 7.
	        for( int i=1; i<100; i++ ) {
	            if( (baseGroup = this.plc.getRemoteBaseGroup( i )) != null  ) {
	                numPreambles += this.writeBaseGroup( dos, i, baseGroup );
					if( --numGroupsDefined <= 0 ) break;
	            }
	        }
	        return numPreambles;
        }
        else return 0;
    }

    /**
     * Writes the chassis configs of one base group.
     * @param dos DataOutputStream
     * @param baseGroupNum int
     * @param baseGroup AdcBaseGroup
     * @return the number of modules written
     */
    private int writeBaseGroup( DataOutputStream dos, int baseGroupNum, AdcBaseGroup baseGroup ) throws IOException {
        int numPreambles = 0;
		AdcBaseChassis chassis;
		int numChassisDefined;
		
		boolean rsModuleConfigured = false;
		AdcModule rsModule;
		final byte enableNonDefaultRSHashFormatSkip = 1;
		byte skipNonDefaultRSHashFormat = 0;
		
		// The skip flag becomes 1 only when the admin module at (1, 0) is a P3_RS module whose
		// auto-verify option is 0.
		rsModule = baseGroup.getAdminModule(1, 0);
		if( rsModule instanceof AdcModule_P3_RS) {
			if( rsModule.getAutoVerifyOption() == 0 )  {
				rsModuleConfigured = true;
			}
		}
				
		if( rsModuleConfigured ) {
			skipNonDefaultRSHashFormat = enableNonDefaultRSHashFormatSkip;
		}
		
		ConfigureGroupMessage gcm = new ConfigureGroupMessage( (byte)baseGroupNum,
										baseGroupNum == 0, false, 0, skipNonDefaultRSHashFormat);
		final byte [] gcmData = gcm.getArray();
		
		final Vector chassisList = baseGroup.getChassis();
        // A group without chassis writes nothing and returns 0, even though its group message was
        // already built.
        if( chassisList != null && chassisList.size() > 0 ) {
	    	//BASEGROUP_PREAMBLE
	        dos.writeInt( 0x47525000 );
            //GROUPCONFIG
	        dos.write(gcmData, 0, gcmData.length);
	            
            //Chassis
            numChassisDefined = chassisList.size();
			// Chassis numbers 1 to 5 are probed, stopping once as many chassis as the list holds
			// have been found.
			for( int i=1; i<6; i++ ) {
				if( (chassis = baseGroup.getBaseChassis( i )) != null ) {
		            //CHASSIS
		            dos.writeInt( 0x42415345 );
					int idx = 0;
					// Without a slot list only the chassis marker is written, and that chassis
					// adds 0 to the count.
					if( chassis.getSlots() != null )  {
			            int numSlots = chassis.getNumSlots();	               
						ModuleBufferAddresses [] moduleBuffAddr = new ModuleBufferAddresses[numSlots-1];
						AdcModule module;
						boolean [] verifyInfo = new boolean[ 11 ];
		                boolean [] moduleTypeInfo = new boolean[ 11 ];
		                IODataType[] inputDataTypeInfo = new IODataType[ 11 ];
		                IODataType[] outputDataTypeInfo = new IODataType[ 11 ];

		                chassis.getAdminModule( 0 );
						// Slot 0 is skipped; slot k fills index k-1 of each per-slot array. Empty
						// slots and P3_NULL placeholders keep the defaults of false and null.
						for( int k=1; k<numSlots; k++ ) {
                            if( (module = chassis.getAdminModule( k )) != null
                            		&& !(module instanceof AdcModule_P3_NULL) ) {
								verifyInfo[ k-1 ] = module.getAutoVerifyOption() == 0;
                                moduleTypeInfo[ k-1] = module instanceof AdcHighSpeedIoModule ||
                                			module instanceof AdcModule_P3_ESCM;
                                inputDataTypeInfo[ k-1 ] = module.getInDataTypeOption();
                                outputDataTypeInfo[ k-1 ] = module.getOutDataTypeOption();

                                // Buffer addresses assigned to this slot by the compilation
                                ModuleBufferAddresses addresses = new ModuleBufferAddresses( module.getModuleId() );
                                // The layout lookups are keyed by group, chassis and slot. Entry 0
                                // sets the input fields and entry 1 the output fields, and a null
                                // entry leaves its fields at their defaults.
                                TagBlock [] ioAddresses = this.options.layout.findPoints( baseGroupNum, i, k );
                                if( ioAddresses != null && ioAddresses.length > 0 ) {
                                	if( ioAddresses[0] != null ) {
                                		addresses.inputBuffAddr = (int)ioAddresses[0].baseAddress;
                                		addresses.alarmBuffAddr = ioAddresses[0].getTotalSize();
                                	}
                                	if( ioAddresses[1] != null ) {
                                		addresses.outputBuffAddr = (int)ioAddresses[1].baseAddress;
                                		addresses.diagBuffAddr = ioAddresses[1].getTotalSize();
                                	}
                                }
                                addresses.label = module.getPartNumber();
                                ExtendedRecord specialInput =
                                		this.options.layout.findSlotBlock( baseGroupNum, i, k );
                                if( specialInput != null ) {
                                	addresses.configBuffAddr = (int)specialInput.timestamp;
                                	addresses.eventBuffAddr = specialInput.slot;
                                }
                                ModuleTagBlock specialOutput =
                                		this.options.layout.findTagBlock( baseGroupNum, i, k );
                                if( specialOutput != null ) {
                                	addresses.statusBuffAddr = (int)specialOutput.timestamp;
                                	addresses.timeBuffAddr = specialOutput.slot;
                                }
                                // High-speed I/O modules are always marked simulated, and enabled
                                // only in local group 0.
                                if( module instanceof AdcHighSpeedIoModule ) {
                                	if( baseGroupNum == 0 )
                                		addresses.enabled = true;
                                	addresses.simulated = true;
                                }
                                if( module instanceof AdcModule_P3_ESCM )
                                	addresses.slot = 64;
                                moduleBuffAddr[ k-1 ] = addresses;
								// idx counts the modules placed in this chassis and becomes its
								// share of the return value.
								idx++;
                            }
                        }

						byte[] ic = new IoGroupConfig((byte)baseGroupNum,
													(byte)i, 
													(byte)(numSlots-1), 
													verifyInfo, 
													moduleTypeInfo, 
													inputDataTypeInfo, 
													outputDataTypeInfo,
													false,
													baseGroupNum == 0, 
													false, 
													0, 
													moduleBuffAddr ).getArray();
						dos.write( ic, 0, ic.length );
					}
					numPreambles += idx;
					if( --numChassisDefined <= 0 ) break;
				}
			}
		}
		// The result counts modules, not markers: one chassis with three modules returns 3.
		return numPreambles;
    }

    private int writeEdrives( DataOutputStream dos ) throws IOException {
        AdcCpuModule netModule;
        byte [] r;
        AdcGsDriveModule edrive;
        byte autoVerifyFlag;
        int numPreambles = 0;

        // Without a CPU module no edrive is written, even when the list has entries.
        if( (netModule = this.plc.getCpuModule()) != null ) {
            for( Iterator it = this.plc.getEdrives().iterator(); it.hasNext();  ) {
                // Null entries are skipped and not counted; a non-null entry of another type fails
                // the cast, which getEntries catches.
                if ( (edrive = (AdcGsDriveModule)it.next()) != null ) {
                    autoVerifyFlag = (byte)(edrive.getAutoVerifyOption() == 0 ? 1 : 0);
                    // The node number is narrowed to a byte and the drive and model types to
                    // shorts, keeping only their low bits.
                    r = new EdriveConfigRecord( (byte)edrive.getNodeNumber(), autoVerifyFlag,
						    (short)edrive.getDriveType(), (short)edrive.getModelType() ).toBytes();
	                //EDRIVEMOD
                    dos.writeInt( 0x45445256 );
                    dos.write( r,0,r.length );
                    numPreambles++;
                }
            }
            return numPreambles;
        }
        else return 0;
    }

}
