package unnamed;

import com.renlalio.common.model.tag.AdcTagList;

/**
 * A structure to contain the various data needed to define a group of tags along with
 * the listener and thread used to obtain data about the tags in this group.
 */
public final class TagGroup {
    /**
     * The type of the group.
     */
    public int groupType = 0;

    /**
     * The identifier of the group.
     */
    public int groupId = 0;

    /**
     * The list of tags that currently exist in this group.
     */
    public AdcTagList tagList = null;

    /**
     * The listener for the tag data of this group.
     */
    public TagListListener dataListener = null;

    /**
     * The thread that handles the data obtained for this group.
     */
    public Runnable dataThread = null;

    /**
     * Create a Tag Group with the given type, id, tags and data listener.
     *
     * @param groupType    The type of the group.
     * @param groupId      The identifier of the group.
     * @param tagList      The tags in the group.
     * @param dataListener The listener for the tag data of the group.
     */
    public TagGroup(int groupType, int groupId, AdcTagList tagList, TagListListener dataListener) {
        this.groupType = groupType;
        this.groupId = groupId;
        this.tagList = tagList;
        this.dataListener = dataListener;
    }

    public TagGroup() {
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("groupType=");
        buf.append(groupType);
        buf.append(", groupId=");
        buf.append(groupId);
        buf.append(", tagDataListener=");
        buf.append(dataListener);
        buf.append(", tagDataThread=");
        buf.append(dataThread);
        return buf.toString();
    }
}
