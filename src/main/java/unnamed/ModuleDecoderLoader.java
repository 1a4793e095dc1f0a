package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class ModuleDecoderLoader {
	/*
	 * Loads the decoder data of a module. The request runs in its own thread
	 * while the calling thread waits on the lock until it is done.
	 */
	
	OperationResult result = null;
	Object lock = new Object();
	/*
	 * Whether the caller still has to wait for the loading thread.
	 */
	boolean ready = true;
    
    /**
     * Synchronized so that only one load at a time shares result and ready. The loading thread
     * must set result before waking the lock, because result is dereferenced right after the wait.
     */
    public final synchronized Object loadDecoder(AdcProject activePro, AdcProjectLink link, AdcModuleKey parentKey, int node, AdcModule parentModule) {
    	ModuleKeyRequest ucl = new ModuleKeyRequest(link, parentKey, node, parentModule.getModuleId(), this);
    	Thread t = new Thread(ucl);
    	t.start();
		synchronized (lock) {
			try {
				while (ready)
					lock.wait();
			} catch (Exception e) {
				AppLogger.logError(e);
			} finally{
				// Reset in every case so that the next call waits again.
				ready = true;
			}
		}
		Object mdm = null;
    	// Any non-zero return code gives null.
    	if (result.returnCode == 0) {
    	   	Vector dataSent = (Vector)result.parameter;
			/*
			 * The parameter holds the data length as an Integer followed
			 * by the data bytes.
			 */
			AdcModule tmpModule = parentModule;
			Vector svcTags = activePro.getTags();
			String moduleType;
			if((tmpModule != null) && (dataSent!=null))
			{
				int res = ((Integer)(dataSent.get(0))).intValue();
				// A length of zero or less decodes nothing and returns null.
				if (res > 0)
				{
					byte [] data = (byte []) dataSent.get(1);
					DataBlock db = new DataBlock(data, res);
					ByteUtil decoder = null;
					if(tmpModule!= null && (moduleType = tmpModule.getPartNumber())!= null)
					{
						// Part number "P3-16NA" resolves to class
						// "com.renlalio.core.decoder.AdcDecoder_P3_16NA". If no such decoder exists,
						// the result is null.
						moduleType = moduleType.replace('-', '_');
						StringBuffer decoderName = new StringBuffer();
						decoderName.append("com.renlalio.core.decoder.AdcDecoder_");
						decoderName.append(moduleType);
						String decoderClassName = decoderName.toString();
						decoder = (ByteUtil) ClassInstantiator.newInstanceOf(decoderClassName);
					}
					if(decoder!=null)
					{
						mdm = decoder.createData(tmpModule, node, svcTags, db);
					}
				}
			}
			return mdm;
		}
    	return null;
    }	
}
