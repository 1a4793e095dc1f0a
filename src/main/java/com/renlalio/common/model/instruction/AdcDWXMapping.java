package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.bizwaredirect.BWDMapping;
import com.bizwaredirect.BWDWhereMapping;

import java.io.Serializable;
import java.util.StringTokenizer;

import unnamed.TagUtils;
import unnamed.ProjectState;

/**
 * AdcDWXMapping is used to hold both regular mappings and where mappings that are part of a procedure. The values
 * represented are all derived from the related BWDMapping and BWDWhereMapping objects.
 * 
 */
public class AdcDWXMapping
    implements Serializable
{
    /**
     * Surrogate mapping attributes, from the original Mapping object
     */
    private String attributes = ""; // type and length info expressed as text

    /**
     * Original Mapping system identifier, representing a reference to the transmitted data
     */
    private String systemID = "";

    /**
     * Parsed representation of the original system ID information
     */
    private AdcDataOperand dataOperand = null;

    /**
     * Specifies the where operator comparison for this field (1: &gt;, 2: &gt;=, 3: &lt;, 4: &lt;=, 5: &lt;&gt;, any
     * other value: =). Only used in where mappings.
     */
    private int compareOperator = -1;

    /**
     * Specifies the where boolean logicalOperator for this field (1: AND, 2: OR). Only used in where mappings.
     */
    private int logicalOperator = -1;

    /**
     * Original Mapping field alias, representing what would be the table column name
     */
    private String fieldAlias = "";

    /**
     * Specifies the ASCII length parsed from the mapping attributes.
     */
    private int asciiLength = 0;

    /**
     * Field size obtained from the field data.
     */
    private int fieldSize = 0;

    /**
     * Field type obtained from the field data.
     */
    private int fieldType = 0;

    /**
     * Constructs a new <code>AdcDWXMapping</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDWXMapping()
    {
    }

    /**
     * Constructs a new <code>AdcDWXMapping</code> from mapping data. This could be either a regular mapping
     * (<code>BWDMapping.class</code>) or where mapping (<code>BWDWhereMapping.class</code>).
     * 
     * @param mapData Mapping data source (<code>BWDMapping.class</code> or <code>BWDWhereMapping.class</code>)
     */
    public AdcDWXMapping(Object mapData)
    {
        // *************************************************************************************************************
        // Get raw mapping data and convert to usable data
        // *************************************************************************************************************
        if (mapData instanceof BWDMapping)
        {
            // For a regular mapping, compareOperator and logicalOperator stay -1. They are only
            // read when a WHERE clause is built. Any other argument type leaves every field at its
            // default.
            BWDMapping mapping = (BWDMapping) mapData;
            attributes = mapping.typeAttributes;
            // parseLength throws NumberFormatException unless the text after "Length" is a single
            // integer, so a malformed attribute string makes construction fail here.
            asciiLength = parseLength(attributes);

            systemID = mapping.map;

            fieldAlias = mapping.field.alias;
            fieldSize = mapping.field.size;
            fieldType = mapping.field.fieldType;
        }
        else if (mapData instanceof BWDWhereMapping)
        {
            BWDWhereMapping whereMapping = (BWDWhereMapping) mapData;
            attributes = whereMapping.typeAttributes;
            asciiLength = parseLength(attributes);

            systemID = whereMapping.map;

            fieldAlias = whereMapping.field.alias;
            fieldSize = whereMapping.field.size;
            fieldType = whereMapping.field.fieldType;

            // Both codes are kept raw. AdcDWXProcedure.appendWhereClause renders them, turning
            // unknown compare codes into "=" and unknown logical codes into no connective.
            compareOperator = whereMapping.operator;
            logicalOperator = whereMapping.andOr;
        }

        // This runs after systemID is assigned on either path. The result is null when an index in
        // the system ID is not numeric, and getDataOperand then retries the parse.
        dataOperand = parseDataOperand(systemID);
    }

    /**
     * Parses the specified text string to find the value following "Length". The int value of the following data is
     * returned. If "Length" is not present or the value is negative, 0 is returned.
     * 
     * @param info Text string from which to parse the length
     * @return Parsed length, or 0 if not present or negative
     */
    private static int parseLength(String info)
    {
        // Example: "Char Length 20" gives 20, "Length -3" gives 0, and text with no "Length" gives
        // 0. Only the first "Length" counts, and everything after it must be the number.
        int length = 0;
        int lengthIndex;
        String subStr;

        // *****************************************************************************************************************
        // Make sure that we have a valid string
        // *****************************************************************************************************************
        if ((lengthIndex = info.indexOf("Length")) >= 0)
        {
            subStr = info.substring(lengthIndex + "Length".length());

            // Integer.parseInt accepts only an optionally signed integer once trimmed, so "Length
            // 20 bytes" throws NumberFormatException to the caller.
            if ((length = Integer.parseInt(subStr.trim())) < 0)
            {
                length = 0;
            }
        }

        return (length);
    }

    /**
     * Parses the specified system ID string into a tag data operand object. The string is split into a tag signature
     * and up to two index values, which are used to wrap the tag into an array tag.
     * 
     * @param sysID System ID string to be parsed
     * @return AdcDataOperand parsed from original target signature string, or null if an index could not be parsed
     */
    protected static AdcDataOperand parseDataOperand(String sysID)
    {
        // Example: "TAG(3)(5)" splits on '(' into "TAG", "3)" and "5)", giving index1 3 and index2
        // 5. A sysID with no '(' yields only the signature. Tokens past the third are ignored.
        AdcDataOperand operand = null;

        String tagSignature = "";
        int index1 = -1; // first parsed index
        int index2 = -1; // second parsed index
        int tokCount = 0;
        boolean parseError = false;

        // *****************************************************************************************************************
        // 1) Parse string to check for a tag signature, element 2 and element 3
        // *****************************************************************************************************************
        StringTokenizer st = new StringTokenizer(sysID, "(");
        // The loop stops at the first non-numeric index. The operand then stays null rather than
        // becoming an empty operand.
        while (parseError == false && st.hasMoreTokens() == true)
        {
            try
            {
                String token = st.nextToken();

                // Parse and build token
                switch (tokCount)
                {
                case 0: // tag signature (array tag base name)
                    tagSignature = token;
                    break;
                case 1: // index 1
                    // Only the text before the first ')' is parsed, so "3)x" yields 3. Since -1
                    // marks an absent index, a written index of -1 reads the same as none.
                    index1 = Integer.parseInt(token.substring(0, token.indexOf(')')));
                    break;
                case 2: // index 2 (optional)
                    index2 = Integer.parseInt(token.substring(0, token.indexOf(')')));
                    break;
                default:
                    break;
                }

                tokCount++;
            }
            catch (NumberFormatException nfe)
            {
                parseError = true;
            }
        }

        // *****************************************************************************************************************
        // 2) Screen indices for potential cross-over, then find tag object.
        // *****************************************************************************************************************
        // With two indices, the last one goes last and the first one goes first; with one index only it is used
        int lastIndex = index1 != -1 ? (index2 != -1 ? index2 : index1) : index1;
        // With "(3)(5)", lastIndex is 5 and firstIndex is 3. With "(3)" alone, lastIndex is 3 and
        // firstIndex is -1. With no index both are -1. index2 is ignored whenever index1 is -1, so
        // "TAG(-1)(5)" is not wrapped.
        int firstIndex = (index1 != -1) && (index2 == -1) ? index2 : index1;

        // A parse error returns null. A parseable signature whose tag is not found returns an
        // empty operand instead.
        if (parseError == false) // tag was parseable, and is/should be present
        {
            AdcTag tag;

            // Find tag object for the signature
            if ((tag = TagUtils.findTagBySysId(ProjectState.getProject().getTags(), tagSignature)) != null)
            {
                // *********************************************************************************************************
                // 3) Convert simple tag to array wrapper if tag is part of an array
                // *********************************************************************************************************
                AdcDataOperand dOp = new AdcDataOperand(0, tag);

                // Without any index, the plain tag operand (data type 0) is returned unwrapped.
                if (lastIndex != -1)
                {
                    Object wrapped = null;

                    // ********************************************************************************************************************
                    // Assumes that a second element implies a two-dimensional array
                    // ********************************************************************************************************************
                    AdcConstTag index1Tag = new AdcConstTag(lastIndex);
                    if (firstIndex != -1)
                    {
                        AdcConstTag index2Tag = new AdcConstTag(firstIndex);
                        // Indices keep their written order despite the local names: for
                        // "TAG(3)(5)" the array tag gets constant 3 and then 5. Each index is a
                        // data type 9 constant operand, and the wrapper is data type 6.
                        wrapped = new AdcArrayTag(dOp, new AdcDataOperand(9, index2Tag),
                                                  new AdcDataOperand(9, index1Tag));
                    }
                    else
                    {
                        wrapped = new AdcArrayTag(dOp, new AdcDataOperand(9, index1Tag));
                    }

                    dOp = new AdcDataOperand(6, wrapped);
                }

                operand = dOp;
            }
            else
            // could not find tag, assign empty object then
            {
                // The empty operand holds String data rather than a tag, so getTagName reports
                // "<Unknown Tag>" for it.
                operand = new AdcDataOperand();
            }
        }

        return operand;
    }

    /**
     * Returns the tag name information contained in this mapping. If unknown, it will return "&lt;Unknown Tag&gt;".
     * 
     * @return Tag information contained in this mapping, or "&lt;Unknown Tag&gt;" if the tag is unknown
     */
    public String getTagName()
    {
        // getDataOperand may reparse the system ID here. The fallback is kept when there is no
        // operand, when its data is not an AdcAbstractTag, or when the tag's name is empty.
        String desc = "<Unknown Tag>";
        AdcDataOperand data;
        AdcAbstractTag tag;

        // *****************************************************************************************************************
        // Attempt to look up tag
        // *****************************************************************************************************************
        if (((data = getDataOperand()) != null) &&
            ((tag = data.getTag()) != null) &&
            (tag.getTagName().isEmpty() == false))
        {
            desc = tag.getTagName();
        }

        return (desc);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Retrieval methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the surrogate mapping attributes, from the original <code>BWDMapping</code> or <code>BWDWhereMapping</code>
     * object.
     * 
     * @return Surrogate mapping attributes
     */
    public String getAttributes()
    {
        return (attributes);
    }

    /**
     * Gets the original <code>Mapping</code> system identifier, representing a reference to the transmitted data.
     * 
     * @return Gets the original <code>Mapping</code> system identifier
     */
    public String getSystemID()
    {
        return (systemID);
    }

    /**
     * Get the original <code>Mapping</code> field alias, representing what would be the table column name
     * 
     * @return Original <code>Mapping</code> field alias
     */
    public String getFieldAlias()
    {
        return (fieldAlias);
    }

    /**
     * Gets the data operand parsed from the original target system ID string.
     * 
     * @return ADC data operand used by this mapping
     */
    public AdcDataOperand getDataOperand()
    {
        // A null operand is reparsed on every call, both after the no-argument constructor and
        // after a parse error. The tag lookup therefore repeats for as long as the system ID stays
        // unparseable.
        if (dataOperand == null)
        {
            dataOperand = parseDataOperand(systemID);
        }

        return (dataOperand);
    }

    /**
     * Gets the field size obtained from the field data.
     * 
     * @return Field size obtained from the field data
     */
    public int getFieldSize()
    {
        return (fieldSize);
    }

    /**
     * Gets the field type obtained from the field data.
     * 
     * @return Field type obtained from the field data
     */
    public int getFieldType()
    {
        return (fieldType);
    }

    /**
     * Gets the ASCII length parsed from the mapping attributes.
     * 
     * @return ASCII length of the data field
     */
    public int getASCIILength()
    {
        return (asciiLength);
    }

    /**
     * Gets the where operator comparison for this field. Only used in where mappings.<br>
     * <br>
     * 1: &gt;<br>
     * 2: &gt;=<br>
     * 3: &lt;<br>
     * 4: &lt;=<br>
     * 5: &lt;&gt;<br>
     * any other value: =<br>
     * 
     * @return Compare operator for this field
     */
    public int getCompareOperator()
    {
        return (compareOperator);
    }

    /**
     * Gets the where boolean logicalOperator for this field (1: AND, 2: OR). Only used in where mappings.
     * 
     * @return Boolean logicalOperator for this field
     */
    public int getLogicalOperator()
    {
        return (logicalOperator);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Set methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the surrogate mapping attributes, from the original <code>BWDMapping</code> or <code>BWDWhereMapping</code>
     * object.
     * 
     * @param attributes Surrogate mapping attributes
     */
    public void setAttributes(String attributes)
    {
        // The ASCII length is not recomputed from the new attributes. Set it separately with
        // setASCIILength.
        this.attributes = attributes;
    }

    /**
     * Sets the original <code>Mapping</code> system identifier, representing a reference to the transmitted data.
     * 
     * @param systemID Converted <code>Mapping</code> system identifier
     */
    public void setSystemID(String systemID)
    {
        // An operand that was already parsed is kept. Call setDataOperand(null) so that
        // getDataOperand parses the new ID.
        this.systemID = systemID;
    }

    /**
     * Set the original <code>Mapping</code> field alias, representing what would be the table column name
     * 
     * @param fieldAlias Original <code>Mapping</code> field alias
     */
    public void setFieldAlias(String fieldAlias)
    {
        this.fieldAlias = fieldAlias;
    }

    /**
     * Sets the data operand parsed from the original target system ID string.
     * 
     * @param dataOperand Data operand parsed from the original system ID string
     */
    public void setDataOperand(AdcDataOperand dataOperand)
    {
        this.dataOperand = dataOperand;
    }

    /**
     * Sets the field size obtained from the field data.
     * 
     * @param fieldSize Field size obtained from the field data
     */
    public void setFieldSize(int fieldSize)
    {
        this.fieldSize = fieldSize;
    }

    /**
     * Sets the field type obtained from the field data.
     * 
     * @param fieldType Field type obtained from the field data
     */
    public void setFieldType(int fieldType)
    {
        this.fieldType = fieldType;
    }

    /**
     * Sets the ASCII length of the data field.
     * 
     * @param asciiLength ASCII length of the data field
     */
    public void setASCIILength(int asciiLength)
    {
        this.asciiLength = asciiLength;
    }

    /**
     * Sets the where operator comparison for this field. Only used in where mappings.<br>
     * <br>
     * 1: &gt;<br>
     * 2: &gt;=<br>
     * 3: &lt;<br>
     * 4: &lt;=<br>
     * 5: &lt;&gt;<br>
     * any other value: =<br>
     * 
     * @param compareOperator Compare operator for this field
     */
    public void setCompareOperator(int compareOperator)
    {
        this.compareOperator = compareOperator;
    }

    /**
     * Sets the where boolean logicalOperator for this field (1: AND, 2: OR). Only used in where mappings.
     * 
     * @param logicalOperator Boolean logicalOperator for this field
     */
    public void setLogicalOperator(int logicalOperator)
    {
        this.logicalOperator = logicalOperator;
    }
}
