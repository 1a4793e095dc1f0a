/*
 * Builds TagGroup batches from tag lists under limits read from the core/conf/AdcPlcComm settings.
 * partitionTags files scalars and array tags by how their row and column indexes are given, then
 * cuts each list into chunks of a fixed size, which drops to a half or a third for the later
 * lists. partitionRequest instead packs scalars and arrays by both count and byte length, and
 * numbers each group through allocateGroupId. allocateGroupId weighs the groups made in the same
 * call against those the owner already holds for the connection. packConstants puts all constants
 * in one group.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class TagPartitioner extends TagStringLength {
    /**
     * Its tag listener table, keyed by connection string, supplies the groups already registered
     * whose ids allocateGroupId counts.
     */
    private TagValidationRegistry owner;

    /**
     * Byte budget of one packed group in packScalars and packArrays; a read value of zero or less
     * becomes 1024.
     */
    private int maxPayloadSize;
    /**
     * Most scalar tags in one packed group, 64 when the setting is not positive.
     */
    private int maxSystemIdQty;
    /**
     * Most array tags in one packed group, 32 when the setting is not positive.
     */
    private int maxArrayEntityQty;
    /**
     * Chunk size for partitionTags only: used whole for scalars and the first array list, and as
     * 96 / 2 = 48 and 96 / 3 = 32 for the other two.
     */
    private int maxGroupSize;

    /**
     * Static, so id allocation is serialized across every TagPartitioner, not only within one
     * instance.
     */
    private static Object LOCK = new Object();

    public TagPartitioner(TagValidationRegistry owner) {
        maxPayloadSize = 1024;
        if ((maxPayloadSize = UiText.getInt("core/conf/AdcPlcComm", "MAX_PAYLOAD_SIZE", -1)) <= 0) {
            maxPayloadSize = 1024;
        }

        maxSystemIdQty = 64;
        if ((maxSystemIdQty = UiText.getInt("core/conf/AdcPlcComm", "MAX_SYSTEM_ID_QTY", -1)) <= 0) {
            maxSystemIdQty = 64;
        }

        maxArrayEntityQty = 32;
        if ((maxArrayEntityQty = UiText.getInt("core/conf/AdcPlcComm", "MAX_ARRAY_ENTITY_QTY", -1)) <= 0) {
            maxArrayEntityQty = 32;
        }

        maxGroupSize = 96;

        this.owner = owner;
    }

    public final Vector partitionTags(AdcTagList targets) {

        AdcTagList nTargets = new AdcTagList();
        AdcTagList dxTargets = new AdcTagList();
        AdcTagList dyTargets = new AdcTagList();
        AdcTagList dxyTargets = new AdcTagList();
        AdcAbstractTag tagData;

        int cat;
        //Available cateories
        final int CAT_N = 0;
        final int CAT_DX = 1;
        final int CAT_DY = 2;
        final int CAT_DXY = 9;

        // AdcTag entries go straight to nTargets, AdcArrayTag entries are classified below, and
        // tags of any other type are skipped.
        for (int i = 0; i < targets.sizeOfTags(); i++) {
            tagData = targets.getTag(i);
            if (tagData instanceof AdcTag) {
                nTargets.addTag(tagData, true);
            } else if (tagData instanceof AdcArrayTag) {
                AdcTag tag = (AdcTag) ((AdcArrayTag) tagData).getArrayTagRef().getData();
                if (TagUtils.is1DTag(tag)) {
                    // flag becomes 0 when the column index is a tag of editable type and 1 when it
                    // is a constant in 1..cols; otherwise it stays -1, so with cols = 10 a
                    // constant 0 or 11 leaves -1, as does a missing index.
                    int flag = -1;
                    int cols = ((AdcArray1D) tag.getInitValue()).getCols();
                    AdcDataOperand colTagRef = ((AdcArrayTag) tagData).getColTagRef();
                    if (colTagRef != null) {
                        AdcAbstractTag colTag = (AdcAbstractTag) colTagRef.getData();
                        if (colTag instanceof AdcTag) {
                            AdcTag iTag = (AdcTag) colTag;
                            if (TagUtils.isEditableType(iTag.getDataType())) {
                                flag = 0;
                            }
                        } else if (colTag instanceof AdcConstTag) {
                            AdcConstTag dTag = (AdcConstTag) colTag;
                            int iCol = dTag.getIntValue();
                            if (iCol > 0 && iCol <= cols) {
                                flag = 1;
                            }
                        }
                    }
                    // A constant index gives CAT_N, an editable tag gives CAT_DX, and anything
                    // else gives CAT_DXY.
                    if (flag > 0) {
                        cat = CAT_N;
                    } else if (flag == 0) {
                        cat = CAT_DX;
                    } else {
                        cat = CAT_DXY;
                    }
                } else if (TagUtils.is2DTag(tag)) {
                    // Row and column each get the same -1/0/1 flag as the 1D column, checked
                    // against rows and cols of the initial value; two constants give CAT_N, one
                    // constant and one editable tag give CAT_DX, two editable tags give CAT_DY,
                    // and a -1 on either axis gives CAT_DXY.
                    int rowFlag = -1;
                    int colFlag = -1;
                    int rows = ((AdcArray2D) tag.getInitValue()).getRows();
                    int cols = ((AdcArray2D) tag.getInitValue()).getCols();

                    AdcDataOperand rowTagRef = ((AdcArrayTag) tagData).getRowTagRef();
                    if (rowTagRef != null) {
                        AdcAbstractTag rowTag = (AdcAbstractTag) rowTagRef.getData();
                        if (rowTag instanceof AdcTag) {
                            AdcTag iTag = (AdcTag) rowTag;
                            if (TagUtils.isEditableType(iTag.getDataType())) {
                                rowFlag = 0;
                            }
                        } else if (rowTag instanceof AdcConstTag) {
                            AdcConstTag dTag = (AdcConstTag) rowTag;
                            int iRow = dTag.getIntValue();
                            if (iRow > 0 && iRow <= rows) {
                                rowFlag = 1;
                            }
                        }
                    }
                    AdcDataOperand colTagRef = ((AdcArrayTag) tagData).getColTagRef();
                    if (colTagRef != null) {
                        AdcAbstractTag colTag = (AdcAbstractTag) colTagRef.getData();
                        if (colTag instanceof AdcTag) {
                            AdcTag iTag = (AdcTag) colTag;
                            if (TagUtils.isEditableType(iTag.getDataType())) {
                                colFlag = 0;
                            }
                        } else if (colTag instanceof AdcConstTag) {
                            AdcConstTag dTag = (AdcConstTag) colTag;
                            int iCol = dTag.getIntValue();
                            if (iCol > 0 && iCol <= cols) {
                                colFlag = 1;
                            }
                        }
                    }
                    // Computing category
                    if (rowFlag > 0) {
                        if (colFlag > 0) {
                            cat = CAT_N;
                        } else if (colFlag == 0) {
                            cat = CAT_DX;
                        } else {
                            cat = CAT_DXY;
                        }
                    } else if (rowFlag == 0) {
                        if (colFlag > 0) {
                            cat = CAT_DX;
                        } else if (colFlag == 0) {
                            cat = CAT_DY;
                        } else {
                            cat = CAT_DXY;
                        }
                    } else {
                        cat = CAT_DXY;
                    }
                } else {
                    // Arrays that are neither 1D nor 2D count as CAT_DXY.
                    cat = CAT_DXY;
                }
                // Category N goes to dxTargets, DX to dyTargets and DY to dxyTargets; a CAT_DXY
                // tag matches no branch, is put in no list and so appears in no returned group.
                if (cat == CAT_N) {
                    dxTargets.addTag(tagData, false);
                } else if (cat == CAT_DX) {
                    dyTargets.addTag(tagData, false);
                } else if (cat == CAT_DY) {
                    dxyTargets.addTag(tagData, false);
                }
            }
        }
        // Now we partition the targets into different groups according to their categories
        Vector tagGroups = new Vector();
        Vector tmpV;
        // Chunks are appended in a fixed order: scalars (type 0), then dxTargets (type 1),
        // dyTargets (type 2) and dxyTargets (type 3); an empty list adds nothing.
        if (nTargets.sizeOfTags() > 0) {
            tmpV = this.chunkScalarTags(nTargets);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        if (dxTargets.sizeOfTags() > 0) {
            tmpV = this.chunkArrayTags(dxTargets);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        if (dyTargets.sizeOfTags() > 0) {
            tmpV = this.chunkArrayTagsHalf(dyTargets);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        if (dxyTargets.sizeOfTags() > 0) {
            tmpV = this.chunkArrayTagsThird(dxyTargets);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        return tagGroups;
    }

    /**
     * Cuts the scalars into chunks of at most maxGroupSize, all with type 0, id 0 and no listener;
     * the limit is checked before each add, so 200 tags give chunks of 96, 96 and 8, and an empty
     * list returns an empty vector.
     */
    private Vector chunkScalarTags(AdcTagList tags) {
        final int groupId = 0;
        final int groupType = 0;
        Vector tmpGroup = new Vector();

        int tagsSize = tags.sizeOfTags();

        int chunkCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcTag dTag;

        // Now we split the list into different groups according to group size
        for (int i = 0; i < tagsSize; i++) {
            dTag = (AdcTag) tags.getTag(i);
            if (chunkCnt + 1 > maxGroupSize) {
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
                chunkCnt = 0;
                destTags = new AdcTagList();
            }
            chunkCnt += 1;
            destTags.addTag(dTag);
        }
        if (destTags.sizeOfTags() > 0) {
            tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
        }
        return tmpGroup;
    }

    /**
     * Same cutting as chunkScalarTags at maxGroupSize, with type and id 1, for the array tags
     * passed in.
     */
    private Vector chunkArrayTags(AdcTagList tags) {
        final int groupId = 1;
        final int groupType = 1;
        Vector tmpGroup = new Vector();

        int tagsSize = tags.sizeOfTags();

        int chunkCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcArrayTag dTag;

        // Now we split the list into different groups according to group size
        for (int i = 0; i < tagsSize; i++) {
            dTag = (AdcArrayTag) tags.getTag(i);
            if (chunkCnt + 1 > maxGroupSize) {
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
                chunkCnt = 0;
                destTags = new AdcTagList();
            }
            chunkCnt += 1;
            destTags.addTag(dTag);
        }
        if (destTags.sizeOfTags() > 0) {
            tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
        }
        return tmpGroup;
    }

    /**
     * Chunks of maxGroupSize / 2 = 48 with type and id 2; 100 tags give chunks of 48, 48 and 4.
     */
    private Vector chunkArrayTagsHalf(AdcTagList tags) {
        final int groupId = 2;
        final int groupType = 2;
        Vector tmpGroup = new Vector();

        int tagsSize = tags.sizeOfTags();

        int chunkCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcArrayTag dTag;

        // Now we split the list into different groups according to group size
        for (int i = 0; i < tagsSize; i++) {
            dTag = (AdcArrayTag) tags.getTag(i);
            if (chunkCnt + 1 > maxGroupSize / 2) {
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
                chunkCnt = 0;
                destTags = new AdcTagList();
            }
            chunkCnt += 1;
            destTags.addTag(dTag);
        }
        if (destTags.sizeOfTags() > 0) {
            tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
        }
        return tmpGroup;
    }

    /**
     * Chunks of maxGroupSize / 3 = 32 with type and id 3; 70 tags give chunks of 32, 32 and 6.
     */
    private Vector chunkArrayTagsThird(AdcTagList tags) {
        final int groupId = 3;
        final int groupType = 3;
        Vector tmpGroup = new Vector();

        int tagsSize = tags.sizeOfTags();

        int chunkCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcArrayTag dTag;

        // Now we split the list into different groups according to group size
        for (int i = 0; i < tagsSize; i++) {
            dTag = (AdcArrayTag) tags.getTag(i);
            if (chunkCnt + 1 > maxGroupSize / 3) {
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
                chunkCnt = 0;
                destTags = new AdcTagList();
            }
            chunkCnt += 1;
            destTags.addTag(dTag);
        }
        if (destTags.sizeOfTags() > 0) {
            tmpGroup.add(new TagGroup(groupType, groupId, destTags, null));
        }
        return tmpGroup;
    }


    /**
     * Splits tagList into AdcTag scalars and AdcArrayTag arrays in their original order, packs
     * each by count and bytes, and returns scalar groups before array groups; entries of other
     * types are left out, and an empty list yields an empty vector.
     */
    public final Vector partitionRequest(String connectionString, Hashtable reqEntities, Hashtable requests, TagListListener listener, AdcTagList tagList) {

        AdcTagList sTags = new AdcTagList();
        AdcTagList aTags = new AdcTagList();
        AdcAbstractTag tagData;

        for (int i = 0; i < tagList.sizeOfTags(); i++) {
            tagData = tagList.getTag(i);
            if (tagData instanceof AdcTag) {
                sTags.addTag(tagData);
            } else if (tagData instanceof AdcArrayTag) {
                aTags.addTag(tagData);
            }
        }

        // Now we partition the targets into different groups according to their categories
        Vector tagGroups = new Vector();
        Vector tmpV;
        if (sTags.sizeOfTags() > 0) {
            tmpV = this.packScalars(connectionString, listener, sTags);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        if (aTags.sizeOfTags() > 0) {
            tmpV = this.packArrays(connectionString, listener, aTags);
            if (tmpV.size() > 0) {
                tagGroups.addAll(tmpV);
            }
        }
        return tagGroups;
    }

    // Pack many scalars tags together until reaching its limit
    private Vector packScalars(String connectionString, TagListListener listener, AdcTagList dTags) {
        // All groups here are type 0 and carry the given listener; each id comes from
        // allocateGroupId at the moment its group is flushed.
        final int groupType = 0;
        int groupId = 0; // Will be assigned later
        Vector tmpGroup = new Vector();

        int tagsSize = dTags.sizeOfTags();

        int chunkCnt = 0;
        int byteCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcTag tag;

        // Now we split the list into different groups according to payload and tag size
        try {
            for (int i = 0; i < tagsSize; i++) {
                tag = (AdcTag) dTags.getTag(i);
                int strLength = getStringLength(tag);
                // A group is flushed before adding a tag that would pass maxSystemIdQty tags or
                // push the byte count past maxPayloadSize; with 100-byte tags, ten make 1000 bytes
                // and the eleventh (1100 > 1024) opens a new group, while a single tag longer than
                // the budget still ends up in a group by itself.
                if (chunkCnt + 1 > maxSystemIdQty || byteCnt + strLength > maxPayloadSize) {
                    // Passing tmpGroup lets the allocator count the ids already given to groups
                    // made earlier in this call as part of the run it extends.
                    groupId = this.allocateGroupId(connectionString, groupType, tmpGroup);
                    tmpGroup.add(new TagGroup(groupType, groupId, destTags, listener));
                    chunkCnt = 0;
                    byteCnt = 0;
                    destTags = new AdcTagList();
                }
                chunkCnt += 1;
                byteCnt += strLength;
                destTags.addTag(tag);
            }
            if (destTags.sizeOfTags() > 0) {
                groupId = this.allocateGroupId(connectionString, groupType, tmpGroup);
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, listener));
            }
        } catch (IndexOutOfBoundsException ex) {
            // Reached when allocateGroupId runs out of ids; the error is logged, the groups made
            // so far are returned, and the tags not yet flushed are in none of them.
            AppLogger.logError(ex);
        }
        return tmpGroup;
    }

    // Pack many array tags together until reaching its limit
    private Vector packArrays(String connectionString, TagListListener listener, AdcTagList aTags) {
        // Array groups are type 1; the flow matches packScalars, with maxArrayEntityQty as the
        // count cap.
        final int groupType = 1;
        int groupId = 1; // Will be assigned later
        Vector tmpGroup = new Vector();

        int tagsSize = aTags.sizeOfTags();

        int chunkCnt = 0;
        int byteCnt = 0;
        AdcTagList destTags = new AdcTagList();

        AdcArrayTag tag;

        // Now we split the list into different groups according to payload and tag size
        try {
            for (int i = 0; i < tagsSize; i++) {
                tag = (AdcArrayTag) aTags.getTag(i);
                // Each array costs its string length plus 8 bytes; with 100-byte arrays each
                // counts as 108, so nine fill 972 bytes and a tenth (1080 > 1024) opens a new
                // group.
                int strLength = this.getArrayStringLength(tag) + 4 + 4;
                if (chunkCnt + 1 > maxArrayEntityQty || byteCnt + strLength > maxPayloadSize) {
                    groupId = this.allocateGroupId(connectionString, groupType, tmpGroup);
                    tmpGroup.add(new TagGroup(groupType, groupId, destTags, listener));
                    chunkCnt = 0;
                    byteCnt = 0;
                    destTags = new AdcTagList();
                }
                chunkCnt += 1;
                byteCnt += strLength;
                destTags.addTag(tag);
            }
            if (destTags.sizeOfTags() > 0) {
                groupId = this.allocateGroupId(connectionString, groupType, tmpGroup);
                tmpGroup.add(new TagGroup(groupType, groupId, destTags, listener));
            }
        } catch (IndexOutOfBoundsException ex) {
            AppLogger.logError(ex);
        }
        return tmpGroup;
    }

    /**
     * Puts every tag of cTags in one group of type 9 and id 99, with no count or byte limit and no
     * id allocation; an empty list still yields one group holding no tags, and each entry is cast
     * to AdcConstTag.
     */
    public static Vector packConstants(TagListListener listener, AdcTagList cTags) {
        final int groupType = 9;
        final int groupId = 99;
        Vector tmpGroup = new Vector();
        int tagsSize = cTags.sizeOfTags();

        AdcTagList destTags = new AdcTagList();

        for (int i = 0; i < tagsSize; i++) {
            destTags.addTag((AdcConstTag) cTags.getTag(i));
        }
        tmpGroup.add(new TagGroup(groupType, groupId, destTags, listener));
        return tmpGroup;
    }

    /**
     * Returns 1 when no group of groupType holds an id, or when the lowest held id is 0 or above
     * 1; when the lowest is 1, it returns one past the end of the unbroken run of ids starting
     * there.
     */
    private int allocateGroupId(String connectionString, int groupType, Vector tagGroups) {
        synchronized (LOCK) {
            // Consider the given groups and those already registered for the connection
            int nextId = 0;
            ArrayList tempArray = new ArrayList(tagGroups);
            // The owner's groups for this connection, if any, join the check; every element of
            // both collections is cast to TagGroup, whatever its groupType.
            Collection c = (Collection) owner.getTagListeners().get(connectionString);
            if (c != null) {
                tempArray.addAll(c);
            }

            ArrayList allocatedIds = new ArrayList();
            if (!tempArray.isEmpty()) {
                Iterator it = tempArray.iterator();
                while (it.hasNext()) {
                    TagGroup dTg = (TagGroup) it.next();
                    if (dTg.groupType == groupType) {
                        allocatedIds.add(new Integer(dTg.groupId));
                    }
                }
                // Find min. of already allocated groups
                if (!allocatedIds.isEmpty()) {
                    // Sorted ascending, so the lowest held id comes first and the run can be
                    // walked in order.
                    Collections.sort(allocatedIds);
                    nextId = ((Integer) allocatedIds.get(0)).intValue();
                }
            }
            // Group id 1 is free when no id is allocated or the lowest one is above 1
            if (nextId == 0 || nextId > 1) {
                return 1;
            } else { // Find the end of the contiguous run of allocated ids
                // Steps along while each id is at most 1 above the previous one, so repeats keep
                // the run going; ids {1, 2, 2, 3, 5} end the run at 3 and give 4.
                int nextIdL = nextId;
                int size = allocatedIds.size();
                for (int i = 1; i < size; i++) {
                    int ncIntId = ((Integer) allocatedIds.get(i)).intValue();
                    if (ncIntId - nextIdL > 1) {
                        break;
                    }
                    nextIdL = ncIntId;
                }
                // A run that reaches 16 leaves no id, so with ids 1 to 16 held this throws; 16 is
                // the highest id ever returned, after a run ending at 15.
                if (nextIdL >= 16) {
                    IndexOutOfBoundsException ex = new IndexOutOfBoundsException("No more group ID available");
                    AppLogger.logError(ex);
                    throw ex;
                }
                return (nextIdL + 1);
            }
        }
    }
}
