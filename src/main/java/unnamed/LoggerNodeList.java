/*
 * Searches the project's data logger for tags matching a name, testing the event bit tag and each
 * validated logger tag through a TagFilter and making a LoggerBitEntry for each hit.
 */
package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Project search over the data logger.
 */
public final class LoggerNodeList extends ProjectSearch {
	
	public LoggerNodeList(AdcProject project) {
		
		super(project, new LabelElement("Data Logger"));
	}
	
	// Searches both logger tags and the logger event bit tag 
	
	@Override
	protected final List lookup(String name) {
	    
	    PropertyFilter filter = new TagFilter(this);
	    ArrayList results = new ArrayList();
	    AdcAbstractTag tagReference = null;
	    AdcPlcLoggerData loggerData = project.getLoggerData();
	    // The event bit tag is tested first and its entry takes no index, so it comes before the
	    // numbered tags.
	    if((tagReference = loggerData.getEventBitTag()) != null &&
	          filter.accept(name, tagReference)) {
	      results.add(new LoggerBitEntry(name, source));
	    }
	    
	    Vector tags = loggerData.getValidatedTags();
	    int tagCount = tags.size();
	    for(int nTag = 0; nTag < tagCount; nTag ++) {
	      
	    	tagReference = (AdcAbstractTag)tags.get(nTag);
	      if(tagReference != null && filter.accept(name, tagReference)) {
	        
	    	  // nTag is the position in the validated list, so a null slot is skipped but still
	    	  // uses up its index.
	    	  results.add(new LoggerBitEntry(name, nTag, source));
	      }
	    }
	    
	    return results;
	  }
}
