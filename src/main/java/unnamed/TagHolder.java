package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public abstract class TagHolder extends UndoableProjectEdit {
	
	public AdcTag tag;

	/**
	 *	Constructor - Tag.
	 *  @param tag the tag
	 *	@param refresh passed to the super class
	 */
	public TagHolder(AdcTag tag, boolean refresh) {
		super(refresh);
		// The tag is public and may be replaced after construction.
		this.tag = tag;
	}

}
