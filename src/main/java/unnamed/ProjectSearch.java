/*
 * Base class for project searches: search always runs the beforeLookup hook, which is empty by
 * default, before the subclass's lookup, and returns that lookup's list.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.List;

public abstract class ProjectSearch {

	LabelElement source;
	protected AdcProject project;
	/**
	 * Volatile so a value written by setLoaded on one thread is visible to other threads reading
	 * it.
	 */
	protected volatile boolean loaded;
	RungElementType status = RungElementType.NONE;

    ProjectSearch(AdcProject project, LabelElement source) {
		this.source = source;		
		this.project = project;
	}	
	protected void beforeLookup() {
	}
	protected abstract List lookup(String extra);
	public final List search(String extra) {
		beforeLookup();
		return lookup(extra);
	}
	public final void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
