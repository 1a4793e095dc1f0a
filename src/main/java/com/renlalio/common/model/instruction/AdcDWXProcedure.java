package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.bizwaredirect.BWDMapping;
import com.bizwaredirect.BWDWhereMapping;
import com.bizwaredirect.PLCProcedure;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import unnamed.TagUtils;

/**
 * AdcDWXProcedure is used to hold a DWX procedure. The values represented are all derived from the
 * related PLCProcedure objects.
 * 
 */
public class AdcDWXProcedure
    implements Serializable
{
    /**
     * Specifies the name of the procedure
     */
    private String procedureName;

    /**
     * Combination tag/name of procedure (preceded with following syntex: "<i>procedureID</i>: <i>procedureName</i>")
     */
    private String procedureComboName;

    /**
     * Specifies the SQL statement for values in the procedure mapping
     */
    private String sqlStatement;

    /**
     * Specifies the name of the table that will be used in the mapping
     */
    private String tableName;

    /**
     * Specifies the name of the confirmation tag for the procedure
     */
    private String confirmationTagname;

    /**
     * Specifies the confirmation tag for the procedure
     */
    private AdcDataOperand confirmationTag;

    /**
     * Specifies the procedure ID
     */
    private int procedureID;

    /**
     * Specifies the command type for the procedure. The command types are as follows:<br>
     * <br>
     * 1: INSERT INTO "table" ( "fields" ) VALUES ( "tags" )<br>
     * 2: UPDATE "table" SET ( "fields" ) WHERE "clause"<br>
     * 3: DELETE FROM "table" WHERE "clause"<br>
     * 4: SELECT ( "fields" ) FROM "table" WHERE "clause"<br>
     * Any other value produces an empty SQL statement.
     */
    private int commandType;

    /**
     * Specifies field mappings entries in the procedure
     */
    private transient Vector mappings;

    /**
     * Specifies where mappings entries in the procedure
     */
    private transient Vector whereMappings;

    /**
     * Specifies ADC "friendly" mapping entries in the procedure
     */
    private Vector adcMappings;

    /**
     * Specifies ADC "friendly" where mapping entries in the procedure
     */
    private Vector adcWhereMappings;

    /**
     * Constructs a new <code>AdcDWXProcedure</code> with no parameters. Typically this object would be used to read
     * from a file or to be copied into.
     */
    public AdcDWXProcedure()
    {
    }

    /**
     * Constructs a new <code>AdcDWXProcedure</code> from the specified procedure data.
     * 
     * @param procedureData Procedure data source (<code>PLCProcedure.class</code>)
     */
    public AdcDWXProcedure(PLCProcedure procedureData)
    {
        // The SQL text is built only here, from field aliases and tag names rather than values.
        // Later setters such as setTableName or setCommandType do not rebuild it.
        String sqlStr = "";
        String baseStr;

        // *****************************************************************************************************************
        // Assign tag and procedure name. procedureComboName is prepended with ID number and ": "
        // *****************************************************************************************************************
        procedureName = procedureData.myName.isEmpty() == false ? procedureData.myName
            : ("[Procedure " + procedureData.id + "]");

        // An empty name falls back to "[Procedure 7]" for id 7, making the combo name "7:
        // [Procedure 7]".
        procedureComboName = Integer.toString(procedureData.id) + ": " + procedureName;
        tableName = procedureData.myTableName;
        procedureID = procedureData.id;
        commandType = procedureData.commandType;

        // *****************************************************************************************************************
        // Grab confirmation tag and tag name. AdcDataOperand is the tag selected by the confirmation tag name
        // *****************************************************************************************************************
        AdcAbstractTag tag;

        // Confirmation tag
        Object[] tagInfo = TagUtils.resolveTagRef(procedureData.ConfirmationTag, true);
        // Element 0 of the resolved reference is taken as the tag. A null there leaves
        // confirmationTag null and the name "Not Defined".
        if ((tag = (AdcAbstractTag) tagInfo[0]) != null)
        {
            TagUtils.setCurrentValue(tag, 0);
            confirmationTag = new AdcDataOperand(0, tag);
            confirmationTagname = procedureData.ConfirmationTag;
        }
        else
        {
            confirmationTag = null;
            confirmationTagname = "Not Defined";
        }

        // *****************************************************************************************************************
        // Store procedure mappings as 'raw' mapping vectors. Update adcMappings and adcWhereMappings with the mapping
        // entries
        // *****************************************************************************************************************
        mappings = new Vector();
        // These vectors are transient, so after deserialization they are null and only adcMappings
        // and adcWhereMappings remain.
        mappings.addAll(Arrays.asList(procedureData.myMappings));

        // Both raw vectors must be filled before refreshMappings, which reads them. Every append
        // helper below reads the ADC lists that it builds.
        whereMappings = new Vector();
        whereMappings.addAll(Arrays.asList(procedureData.myWhereMappings));

        // Now convert regular mappings to the ADC mappings Vector, and convert where mappings to ADC where mappings
        refreshMappings();

        // *****************************************************************************************************************
        // Construct SQL statement, based on the mappings applied and the command type
        // *****************************************************************************************************************
        switch (commandType)
        {
        case 1:
            // INSERT INTO (field list) VALUES (tag list)
            baseStr = "INSERT INTO "; //$NON-NLS-1$
            baseStr = appendTableName(baseStr);
            baseStr = appendFieldAliases(baseStr);
            sqlStr = baseStr + "VALUES ("; //$NON-NLS-1$
            sqlStr = appendTagNames(sqlStr);
            break;
        case 2:
            // UPDATE SET (field list) WHERE (clause)
            baseStr = "UPDATE "; //$NON-NLS-1$
            baseStr = appendTableName(baseStr);
            baseStr = appendFieldAliases(baseStr + "SET "); //$NON-NLS-1$
            baseStr = appendWhereClause(baseStr + " "); //$NON-NLS-1$
            sqlStr = baseStr + ";"; //$NON-NLS-1$
            break;
        case 3:
            // DELETE FROM WHERE (clause)
            baseStr = "DELETE FROM "; //$NON-NLS-1$
            // Example: table "T" with one where mapping on "K", compare code 2 and tag "tagK"
            // gives "DELETE FROM T WHERE (K >= tagK);".
            baseStr = appendTableName(baseStr);
            baseStr = appendWhereClause(baseStr);
            sqlStr = baseStr + ";"; //$NON-NLS-1$
            break;
        case 4:
            // SELECT FIELD LIST FROM WHERE (clause)
            baseStr = "SELECT "; //$NON-NLS-1$
            baseStr = appendFieldAliases(baseStr);
            baseStr = appendTableName(baseStr + " FROM "); //$NON-NLS-1$
            baseStr = appendWhereClause(baseStr);
            sqlStr = baseStr + ";"; //$NON-NLS-1$
            break;
        // Any other command type leaves the statement empty.
        default:
            break;
        }

        sqlStatement = sqlStr;
    }

    /**
     * Refreshes mapping and where mapping references from DWX mappings to AdcDWXMappings.
     */
    private void refreshMappings()
    {
        // Both ADC lists are rebuilt from the raw vectors, cleared first so that repeated calls do
        // not duplicate entries. Raw elements must be BWDMapping and BWDWhereMapping respectively,
        // or the cast throws ClassCastException.
        if (adcMappings == null)
        {
            adcMappings = new Vector();
        }

        if (adcWhereMappings == null)
        {
            adcWhereMappings = new Vector();
        }

        adcMappings.clear();
        adcWhereMappings.clear();

        // Refresh from mappings
        if (adcMappings != null)
        {
            BWDMapping mapping;
            for (Iterator it = mappings.iterator(); it.hasNext();)
            {
                mapping = (BWDMapping) it.next();
                adcMappings.add(new AdcDWXMapping(mapping));
            }
        }

        // Refresh from where mappings
        if (adcWhereMappings != null)
        {
            BWDWhereMapping whereMapping;
            for (Iterator it = whereMappings.iterator(); it.hasNext();)
            {
                whereMapping = (BWDWhereMapping) it.next();
                adcWhereMappings.add(new AdcDWXMapping(whereMapping));
            }
        }
    }

    /**
     * Indicates whether or not a field mapping needs to be added to this procedure. A return of 'true' indicates that a mapping needs to be
     * added.
     * 
     * @return Indicates whether or not a field mapping needs to be added
     */
    public boolean needsMappingAdded()
    {
        // True only for command types 1 (INSERT) and 2 (UPDATE).
        boolean addNeeded = false;
        switch (commandType)
        {
        case 1:
        case 2:
            addNeeded = true;
            break;
        default:
            break;
        }

        return addNeeded;
    }

    /**
     * Indicates whether or not a field where mapping needs to be added to this procedure. A return of 'true' indicates that a where mapping needs to
     * be added.
     * 
     * @return Indicates whether or not a field where mapping needs to be added
     */
    public boolean needsWhereMappingAdded()
    {
        // True for UPDATE, DELETE and SELECT, the three command types whose statement ends in a
        // WHERE clause.
        boolean addNeeded = false;
        switch (commandType)
        {
        case 3:
        case 4:
        case 2:
            addNeeded = true;
            break;
        default:
            break;
        }

        return addNeeded;
    }

    /**
     * Gets the number of field mapping entries within this procedure.
     * 
     * @return Number of field mapping entries within this procedure
     */
    public int getNumberMappingEntries()
    {
        // adcMappings is null after the no-argument constructor until setAdcMappings or copy fills
        // it, and this call throws NullPointerException until then.
        return adcMappings.size();
    }

    /**
     * Gets the number of field where mapping entries within this procedure.
     * 
     * @return Number of field where mapping entries within this procedure
     */
    public int getNumberWhereEntries()
    {
        return adcWhereMappings.size();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Get methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the ASCII length of the field represented by the specified system ID. Field mappings are searched first,
     * then where mappings.
     * 
     * @param sysID System ID of the mapping to find
     * @return ASCII length of the field represented by the specified system ID, or 0 if no mapping has that system ID
     */
    public int getASCIILength(String sysID)
    {
        // *********************************************************************************************************************
        // Remove any commas from the system ID before comparing it to the mapping system IDs
        // *********************************************************************************************************************
        int asciiLength = 0;
        Vector mappingVect;
        String entry;
        String[] entryArray;

        // Commas are stripped before comparing, so "A,B,C" becomes "ABC". String.split drops
        // trailing empty pieces, so "A," yields one piece and becomes "A".
        entryArray = sysID.split(",");

        if (sysID.indexOf(',') >= 0)
        {
            entry = "";
            for (int i = 0; i < entryArray.length; i++)
            {
                entry += entryArray[i];
            }
            sysID = entry;
        }

        // Field mappings win over where mappings: a match there ends the search even if its ASCII
        // length is 0. Only the first match counts, and no match gives 0.
        boolean notFound = true;

        // *****************************************************************************************************************
        // Search through mapping entries for the one with the same sysID, stop at the first match and get its ASCII field
        // information
        // *****************************************************************************************************************
        if ((mappingVect = getAdcMappings()) != null)
        {
            for (Iterator it = mappingVect.iterator(); it.hasNext();)
            {
                AdcDWXMapping mapping = (AdcDWXMapping) it.next();

                if (sysID.equals(mapping.getSystemID()) == true)
                {
                    asciiLength = mapping.getASCIILength();
                    notFound = false;
                    break;
                }
            }
        }

        if ((notFound == true) && ((mappingVect = getAdcWhereMappings()) != null))
        {
            for (Iterator it = mappingVect.iterator(); it.hasNext();)
            {
                AdcDWXMapping mapping = (AdcDWXMapping) it.next();

                if (sysID.equals(mapping.getSystemID()) == true)
                {
                    asciiLength = mapping.getASCIILength();
                    break;
                }
            }
        }

        return (asciiLength);
    }

    /**
     * Gets the name of the procedure.
     * 
     * @return Gets the name of the procedure
     */
    public String getProcedureName()
    {
        return (procedureName);
    }

    /**
     * Gets the name of the table that will be used in the mapping.
     * 
     * @return Gets the name of the table
     */
    public String getTableName()
    {
        return (tableName);
    }

    /**
     * Combination tag/name of procedure (preceded with following syntex: "<i>procedureID</i>: <i>procedureName</i>")
     * 
     * @return Combination tag/name of procedure
     */
    public String getProcedureComboName()
    {
        return (procedureComboName);
    }

    /**
     * Gets the SQL statement for values in the procedure mapping.
     * 
     * @return Gets the SQL statement for values in the procedure mapping
     */
    public String getSQLStatement()
    {
        return (sqlStatement);
    }

    /**
     * Gets the ID for this procedure.
     * 
     * @return Procedure ID
     */
    public int getProcedureID()
    {
        return (procedureID);
    }
    
    public int getCommandType()
    {
        return (commandType);
    }

    /**
     * Gets the procedure's confirmation tag. 
     * 
     * @return Procedure's confirmation tag
     */
    public AdcDataOperand getConfirmationTag()
    {
        return (confirmationTag);
    }

    /**
     * Gets the procedure's confirmation tag name.
     * 
     * @return Procedure's confirmation tag name
     */
    public String getConfirmationTagname()
    {
        return (confirmationTagname);
    }

    /**
     * Gets field mapping entries within this procedure.
     * 
     * @return Field mapping entries within this procedure
     */
    public Vector getAdcMappings()
    {
        return (adcMappings);
    }

    /**
     * Gets field where mapping entries within this procedure.
     * 
     * @return Field where mapping entries within this procedure
     */
    public Vector getAdcWhereMappings()
    {
        return (adcWhereMappings);
    }

    /**
     * Gets the raw (non ADC-simplified) DWX mapping entries within this procedure.
     * 
     * @return Raw field mapping entries within this procedure
     */
    public Vector getMappings()
    {
        return (mappings);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Set methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the name of the procedure.
     * 
     * @param procedureName Name of the procedure
     */
    public void setProcedureName(String procedureName)
    {
        this.procedureName = procedureName;
    }

    /**
     * Sets the name of the table.
     * 
     * @param tableName Name of the table
     */
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    /**
     * Sets the combination tag/name of procedure (preceded with following syntex: "<i>procedureID</i>: <i>procedureName</i>").
     * 
     * @param procedureComboName Combination name/ID tag of procedure
     */
    public void setProcedureComboName(String procedureComboName)
    {
        this.procedureComboName = procedureComboName;
    }

    /**
     * Sets the ID for this procedure.
     * 
     * @param procedureID Procedure ID
     */
    public void setProcedureID(int procedureID)
    {
        this.procedureID = procedureID;
    }

    /**
     * Sets the procedure's confirmation tag.
     * 
     * @param confirmationTag Procedure's confirmation tag
     */
    public void setConfirmationTag(AdcDataOperand confirmationTag)
    {
        this.confirmationTag = confirmationTag;
    }

    /**
     * Sets the procedure's confirmation tag name.
     * 
     * @param confirmationTagname Procedure's confirmation tag name
     */
    public void setConfirmationTagname(String confirmationTagname)
    {
        this.confirmationTagname = confirmationTagname;
    }

    /**
     * Specifies the command type for this procedure. The command types are as follows:<br>
     * <br>
     * 1: INSERT<br>
     * 2: UPDATE<br>
     * 3: DELETE<br>
     * 4: SELECT
     * 
     * @param commandType Command type of the procedure
     */
    public void setCommandType(int commandType)
    {
        this.commandType = commandType;
    }

    public void setSQLStatement(String sqlStatement)
    {
        this.sqlStatement = sqlStatement;
    }

    public void setAdcMappings(Vector adcMappings)
    {
        this.adcMappings = adcMappings;
    }

    public void setAdcWhereMappings(Vector adcWhereMappings)
    {
        this.adcWhereMappings = adcWhereMappings;
    }

    @Override
    public Object clone()
    {
        // The copy is built through copy() instead of Object.clone, so no Cloneable marker is
        // needed.
        return (copy(new AdcDWXProcedure()));
    }

    /**
     * Appends the table name to the currently assembled SQL statement. If no table name is set, "&lt;table_unknown&gt;"
     * is appended instead.
     * 
     * @param sql SQL statement to which the table name is to be appended
     * @return Table name appended to the SQL statement
     */
    private String appendTableName(String sql)
    {
        // The result always ends with a space. A null or empty table name becomes "<table_unknown>
        // ".
        String str = sql + "";
        if (tableName == null || tableName.length() <= 0)
        {
            str += "<table_unknown> ";

        }
        else
        {
            str += tableName + " ";
        }
        return str;
    }

    /**
     * Appends the field aliases to the currently assembled SQL statement.
     * 
     * @param sql SQL statement to which the field aliases are to be appended
     * @return Field aliases appended to the SQL statement
     */
    private String appendFieldAliases(String sql)
    {
        // Example: aliases A and B give "(A, B) ". With no mappings the result is "(<no_mappings>)
        // ".
        String sqlStr = sql + "(";
        int index = 0;
        int numFields;
        if ((numFields = adcMappings.size()) > 0)
        {
            for (Iterator it = adcMappings.iterator(); it.hasNext();)
            {
                AdcDWXMapping mapping = (AdcDWXMapping) it.next();
                sqlStr += mapping.getFieldAlias();

                if (index < numFields - 1)
                {
                    sqlStr += ", ";
                }
                index++;
            }
        }
        else
        {
            sqlStr += "<no_mappings>";
        }
        sqlStr += ") ";
        return sqlStr;
    }

    /**
     * Appends the tag names to the currently assembled SQL statement.
     * 
     * @param sql SQL statement to which the tag names are to be appended
     * @return Tag names appended to the SQL statement
     */
    private String appendTagNames(String sql)
    {
        // The layout matches appendFieldAliases but uses tag names. A mapping whose tag did not
        // resolve contributes "<Unknown Tag>".
        String sqlStr = sql + "(";
        int index = 0;
        int numItems;
        if ((numItems = adcMappings.size()) > 0)
        {
            for (Iterator it = adcMappings.iterator(); it.hasNext();)
            {
                AdcDWXMapping mapping = (AdcDWXMapping) it.next();
                sqlStr += mapping.getTagName();

                if (index < numItems - 1)
                {
                    sqlStr += ", ";
                }
                index++;
            }
        }
        else
        {
            sqlStr += "<no_mappings>";
        }
        sqlStr += ") ";
        return sqlStr;
    }

    /**
     * Appends the WHERE clause to the currently assembled SQL statement.
     * 
     * @param sql SQL statement to which the WHERE clause is to be appended
     * @return WHERE clause appended to the SQL statement
     */
    private String appendWhereClause(String sql)
    {
        // Example: (K1, compare 2, logical 1) followed by (K2, compare -1) gives "WHERE (K1 >= t1)
        // AND (K2 = t2)". With no where mappings the result is "WHERE <no_mappings>", with no
        // trailing space.
        String sqlStr = sql + "WHERE ";
        int index = 0;
        int numItems;
        if ((numItems = adcWhereMappings.size()) > 0)
        {
            for (Iterator it = adcWhereMappings.iterator(); it.hasNext();)
            {
                String compareStr;
                AdcDWXMapping mapping = (AdcDWXMapping) it.next();

                sqlStr += "(";
                sqlStr += mapping.getFieldAlias();
                sqlStr += " ";
                switch (mapping.getCompareOperator())
                {
                case 1:
                    compareStr = ">";
                    break;
                case 2:
                    compareStr = ">=";
                    break;
                case 3:
                    compareStr = "<";
                    break;
                case 4:
                    compareStr = "<=";
                    break;
                case 5:
                    compareStr = "<>";
                    break;
                default:
                    compareStr = "=";
                    break;
                }

                sqlStr += compareStr;
                sqlStr += " ";
                sqlStr += mapping.getTagName();
                sqlStr += ")";

                // Each entry's logical operator joins it to the next entry, so the last entry's
                // operator is never read. Codes other than 1 and 2 add no connective.
                if (index < numItems - 1)
                {
                    sqlStr += " ";
                    switch (mapping.getLogicalOperator())
                    {
                    case 1:
                        sqlStr += "AND ";
                        break;
                    case 2:
                        sqlStr += "OR ";
                        break;
                    default:
                        break;
                    }
                }
                index++;
            }
        }
        else
        {
            sqlStr += "<no_mappings>";
        }
        return sqlStr;
    }

    /**
     * Public method which will copy properties of this object into supplied object when possible.
     * 
     * @param supplied target object
     * @return a reference to the same object that was supplied
     */
    public Object copy(Object supplied)
    {
        // A target of any other type is returned untouched.
        if (supplied instanceof AdcDWXProcedure)
        {
            AdcDWXProcedure proc = (AdcDWXProcedure) supplied;

            proc.commandType = commandType;
            proc.procedureID = procedureID;
            // The Strings are copied, but the confirmation operand's clone shares its tag object
            // with this procedure.
            proc.tableName = tableName != null ? new String(tableName) : null;
            proc.procedureComboName = procedureComboName != null ? new String(procedureComboName) : null;
            proc.procedureName = procedureName != null ? new String(procedureName) : null;
            proc.sqlStatement = sqlStatement != null ? new String(sqlStatement) : null;
            proc.confirmationTagname = confirmationTagname != null ? new String(confirmationTagname) : null;
            proc.confirmationTag = (AdcDataOperand) (confirmationTag != null ? confirmationTag.clone() : null);

            // Vector.clone is shallow, so the copy holds the same mapping objects, and editing one
            // through either procedure changes both. Null lists become empty Vectors in the copy.
            proc.adcMappings = (adcMappings != null ? (Vector) adcMappings.clone() : new Vector(0));
            proc.adcWhereMappings = (adcWhereMappings != null ? (Vector) adcWhereMappings.clone() : new Vector(0));
            proc.mappings = (mappings != null ? (Vector) mappings.clone() : new Vector(0));
            proc.whereMappings = (whereMappings != null ? (Vector) whereMappings.clone() : new Vector(0));
        }

        return supplied;
    }

}
