/*
 * Wraps a tag as a selectable table row and sorts its data type into one of three groups, each
 * with a code and a label. Rows start unselected and order by the tag's system id.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

public final class IoTagRemovalRow implements Comparable {
    public AdcTag tag;
    public int dataTypeCode;
    public String displayName;
    public boolean selected;
    String dataTypeName;

    public IoTagRemovalRow(AdcTag tag) {
        this.tag = tag;

        // Codes 11, 12 and 180 join the Boolean group and 61 and 62 the float group; any other
        // code, including an unknown one, falls into the integer group.
        switch (tag.getDataType()) {
            case 11:
            case 12:
            case 180:
                dataTypeCode = 14;
                dataTypeName = "Boolean";
                break;
            case 61:
            case 62:
                dataTypeCode = 63;
                dataTypeName = "32 Bit Float";
                break;
            default:
                dataTypeCode = 43;
                dataTypeName = "32 Bit Integer";
                break;
        }

        String saveName = tag.getTagName();
        // A name equal to the system id gets the prefix, and the result is cut to 32 characters; a
        // 30-character name becomes 34 characters with the prefix and is trimmed to 32.
        if (saveName.equals(tag.getSystemId())) {
            saveName = "Was_" + saveName;
            if (saveName.length() > 32)
                saveName = saveName.substring(0, 32);
        }
        displayName = saveName;
        selected = false;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-row argument throws ClassCastException; system ids compare lexicographically, so
        // "10" sorts before "9".
        IoTagRemovalRow otherRow = (IoTagRemovalRow) other;
        return this.tag.getSystemId().compareTo(otherRow.tag.getSystemId());
    }
}
