/*
 * Static helpers for a project's tags, where every data type is an int code that switch-based
 * predicates sort into families: bit, numeric, float, string, I/O, system, and scalar, 1D or 2D.
 * Values and arrays are built from a code plus optional text, and operand text is parsed into
 * AdcDataOperand objects. Modbus address ranges are grouped, freed and allocated per tag. Several
 * methods read the shared project, tag dictionary and current task through ProjectState.
 * updateReferences keeps tag use and reference counts in step with instruction operands and
 * registers unknown user tags through an undoable edit. The lazily filled code vectors and
 * typeFilter are class-wide state shared by every caller.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcAnalogInputModule;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcIoPoint;
import com.renlalio.common.model.plc.AdcIoStatusItem;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBcd16;
import com.renlalio.common.model.tag.AdcBcd32;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcHex16;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcInt32;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagDefine;
import com.renlalio.common.model.tag.AdcTagSystemId;
import com.renlalio.common.model.tag.AdcUint16;
import com.renlalio.common.model.tag.AdcUint8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class TagUtils
{
	/**
	 * intTypes, wordTypes and mixedTypes are handed out by reference through the three getters
	 * below, so a change made through a returned list is seen by every other caller.
	 */
	private static Vector intTypes = new Vector();
	private static Vector wordTypes = new Vector();
	private static Vector mixedTypes = new Vector();
	/**
	 * bitTypes, numericTypes, floatTypes and stringTypes start empty and are filled by their
	 * get...TypeCodes method on the first call that finds them empty. They hold Integer objects,
	 * so membership tests need Integer arguments, not raw ints.
	 */
	private static Vector bitTypes = new Vector();
	private static Vector numericTypes = new Vector();
	private static Vector floatTypes = new Vector();
	private static Vector stringTypes = new Vector();
	private static final TagDataTypeMap typeFilter;

	/**
	 * Java runs static field initializers and static blocks in text order, so the vectors declared
	 * above already exist when getBitTypeCodes fills bitTypes here. Moving this block above those
	 * declarations would give a NullPointerException during class initialization.
	 */
	static
	{
		new Vector();
		typeFilter = new TagDataTypeMap(getBitTypeCodes());
		typeFilter.setDataType(14);
		typeFilter.setFlag(false);
	}

	public static List getWordTypes()
	{
		return wordTypes;
	}

	public static List getIntTypes()
	{
		return intTypes;
	}

	public static List getMixedTypes()
	{
		return mixedTypes;
	}

	public static boolean isCompatibleTags(AdcAbstractTag v1, AdcAbstractTag v2)
	{
		return isCompatibleTypes(v1.getDataType(), v2.getDataType());
	}

	/**
	 * The result is true when AdcTagDefine.GetCategory puts both codes in the same category, or
	 * when both fall in the same family among bit, numeric and string. type1 picks the family that
	 * is tested. Example: if 23 and 63 have different categories, isBitType(23) is false,
	 * isNumericType(23) is true and isNumericType(63) is true, so the result is true. Floats count
	 * as numeric here.
	 */
	public static boolean isCompatibleTypes(int type1, int type2)
	{
		boolean retVal = false;
		int res = AdcTagDefine.GetCategory(type1);
		int res2 = AdcTagDefine.GetCategory(type2);
		if (res == res2)
		{
			retVal = true;
		}
		else if (isBitType(type1))
		{
			if (isBitType(type2))
			{
				retVal = true;
			}
		}
		else if (isNumericType(type1))
		{
			if (isNumericType(type2))
			{
				retVal = true;
			}
		}
		else if (isStringType(type1))
		{
			if (isStringType(type2))
			{
				retVal = true;
			}
		}

		return retVal;
	}

	/**
	 * This narrows isCompatibleTypes for numeric codes. A float pairs only with a float, uint8
	 * only with uint8, and the isSmallIntCode group only with itself. Any other numeric type1,
	 * including the counter and int32 codes, needs an int32 or bcd32 type2. Compatible non-numeric
	 * pairs always pass. Example: (23, 33) is true because both are small-int codes; (43, 23)
	 * reaches the last branch and is false, and so is (23, 43).
	 */
	public static boolean isAssignableType(int type1, int type2)
	{
		boolean retVal = false;
		if (isCompatibleTypes(type1, type2))
		{
			if (isNumericType(type1))
			{
				if ((isFloat32Type(type1)) || (isFloat32Type(type2)))
				{
					if ((isFloat32Type(type1)) && (isFloat32Type(type2)))
					{
						retVal = true;
					}
				}
				else if (isUint8Type(type1))
				{
					retVal = isUint8Type(type2);
				}
				else if (isSmallIntCode(type1))
				{
					retVal = isSmallIntCode(type2);
				}
				else
				{
					retVal = (isInt32Type(type2)) || (isBcd32Type(type2));
				}

			}
			else
			{
				retVal = true;
			}

		}

		return retVal;
	}

	public static boolean isBitTag(AdcAbstractTag v)
	{
		return isBitType(v.getDataType());
	}

	/**
	 * The family includes the array codes 15 and 16, so a bit array also counts as bit.
	 * isNumericType and isIntegralType are defined by excluding these codes.
	 */
	public static boolean isBitType(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 1:
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
		case 141:
		case 142:
		case 180:
			retVal = true;
			break;
		}
		return retVal;
	}

	/**
	 * Codes 25 and 26 are the 1D and 2D array forms, per is1DType and is2DType; toBaseDataType
	 * maps both back to scalar 23. The uint16, int32, float32, bcd and uint8 families follow the
	 * same pattern of scalar, then 1D, then 2D.
	 */
	public static boolean isInt16Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 23:
		case 25:
		case 26:
			retVal = true;
			break;
		}
		return retVal;
	}

	/**
	 * 151 and 152 are also accepted by isSystemTypeCode, so system integer tags count as uint16
	 * and fall into the small-int group in isAssignableType.
	 */
	public static boolean isUint16Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 33:
		case 35:
		case 36:
		case 151:
		case 152:
			retVal = true;
			break;
		}
		return retVal;
	}

	/**
	 * 41 and 42 are also I/O codes in isIoType; createIoTags gives them an AdcInt32 zero as the
	 * initial value.
	 */
	public static boolean isInt32Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 41:
		case 42:
		case 43:
		case 45:
		case 46:
			retVal = true;
			break;
		}
		return retVal;
	}

	/**
	 * The counter codes appear in no other scalar family here. isNumericType therefore accepts
	 * them by exclusion, and isAssignableType sends them to its int32/bcd32 branch.
	 */
	public static boolean isCounterType(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 53:
		case 55:
		case 56:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isInt16Tag(AdcAbstractTag v)
	{
		return isInt16Type(v.getDataType());
	}

	/**
	 * 61 and 62 are also I/O codes; createIoTags builds their initial AdcFloat32 with an explicit
	 * second argument.
	 */
	public static boolean isFloat32Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 61:
		case 62:
		case 63:
		case 65:
		case 66:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isUint16Tag(AdcAbstractTag v)
	{
		return isUint16Type(v.getDataType());
	}

	/**
	 * The test works by exclusion, so any nonzero code that no predicate names, such as 7, also
	 * returns true. Only 0 is rejected outright.
	 */
	public static boolean isIntegralType(int type)
	{
		if (((type != 0) && !isBitType(type)) && !isFloat32Type(type) && !isStringType(type))
		{
			return true;
		}
		return false;
	}

	public static boolean isBcdType(int type)
	{
		if (isBcd16Type(type) || isBcd32Type(type))
		{
			return true;
		}
		return false;
	}

	/**
	 * a numeric v is one which contains an numeric value
	 */
	public static boolean isNumericTag(AdcAbstractTag v)
	{
		return isNumericType(v.getDataType());
	}

	/**
	 * This is the same exclusion as isIntegralType except that float codes count, so a float code
	 * is numeric but not integral.
	 */
	public static boolean isNumericType(int type)
	{
		if (((type != 0) && !isBitType(type)) && !isStringType(type))
		{
			return true;
		}
		return false;
	}

	//	 int16/uint16/bcd16
	public static boolean isSmallIntTag(AdcAbstractTag v)
	{
		return isSmallIntCode(v.getDataType());
	}

	private static boolean isSmallIntCode(int type)
	{
		if (isBcd16Type(type) || (isInt16Type(type)) || isUint16Type(type))
		{
			return true;
		}
		return false;
	}

	public static boolean isUint8Tag(AdcAbstractTag v)
	{
		return isUint8Type(v.getDataType());
	}

	/**
	 * 175 and 176 are the uint8 array forms; createScalarType builds an AdcUint8 for all three
	 * codes.
	 */
	public static boolean isUint8Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 173:
		case 175:
		case 176:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isBcd16Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 93:
		case 95:
		case 96:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isBcd32Type(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 103:
		case 105:
		case 106:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isStringTag(AdcAbstractTag v)
	{
		return isStringType(v.getDataType());
	}

	/**
	 * 160 is also a system code, so system string tags pass the string checks and take the string
	 * branch of createScalarType.
	 */
	public static boolean isStringType(int type)
	{
		boolean retVal = false;
		switch (type)
		{
		case 113:
		case 115:
		case 116:
		case 160:
			retVal = true;
			break;
		}
		return retVal;
	}

	public static boolean isIoTag(AdcAbstractTag v)
	{
		return isIoType(v.getDataType());
	}

	/**
	 * These six codes are the same set that getIoTags filters on and that createIoTags gives a
	 * typed initial value. resolveInstructionTags uses this test to decide on a lookup by system
	 * id.
	 */
	public static boolean isIoType(int type)
	{
		boolean retval = false;
		switch (type)
		{
		case 11:
		case 12:
		case 41:
		case 42:
		case 61:
		case 62:
			retval = true;
			break;
		}
		return retval;
	}

	/**
	 * 180 is also a bit code and an editable code; resolveInstructionTags treats it like the I/O
	 * codes when it rebinds tags.
	 */
	public static boolean isModStatBitsType(int type)
	{
		if(type == 180)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * A null tag gives false here. The other ...Tag helpers call v.getDataType() directly and
	 * throw NullPointerException on null.
	 */
	public static boolean isArrayTag(AdcAbstractTag v)
	{
		if(v!=null)
			return isArrayTypeCode(v.getDataType());
		else
			return false;
	}

    public static boolean isArrayType(int typeCode)
    {
        return isArrayTypeCode(typeCode);
    }
	/**
	 * The 18 codes are exactly the union of the is1DType and is2DType lists.
	 */
	public static boolean isArrayTypeCode(int type)
	{
		boolean value = false;
		switch (type)
		{
		case 15:
		case 16:
		case 25:
		case 26:
		case 35:
		case 36:
		case 45:
		case 46:
		case 65:
		case 66:
		case 95:
		case 96:
		case 105:
		case 106:
		case 115:
		case 116:
		case 175:
		case 176:
			value = true;
			break;
		}
		return value;
	}

    public static boolean is1DTag(AdcAbstractTag v)
    {
        return is1DType(v.getDataType());
    }
    public static boolean is1DType(int type)
    {
        boolean value = false;
        switch (type)
        {
        case 15:
        case 25:
        case 35:
        case 45:
        case 65:
        case 95:
        case 105:
        case 115:
        case 175:
            value = true;
            break;
        }
        return value;
    }
    public static boolean is2DTag(AdcAbstractTag v)
    {
        return is2DType(v.getDataType());
    }
    public static boolean is2DType(int type)
    {
        boolean value = false;
        switch (type)
        {
        case 16:
        case 26:
        case 36:
        case 46:
        case 66:
        case 96:
        case 106:
        case 116:
        case 176:
            value = true;
            break;
        }
        return value;
    }


	public static boolean isSystemType(int typeCode)
	{
		return isSystemTypeCode(typeCode);
	}

	public static boolean isSystemTypeCode(int type)
	{
		boolean retval = false;
		switch (type)
		{
		case 141:
		case 142:
		case 151:
		case 152:
		case 160:
			retval = true;
			break;
		}
		return retval;
	}

	/**
	 * Only scalar codes are listed. No array code, float code (61 to 63), bcd code or string code
	 * is editable.
	 */
	public static boolean isEditableType(int type)
	{
		switch (type)
		{
		case 11:
		case 12:
		case 14:
		case 23:
		case 33:
		case 41:
		case 42:
		case 43:
		case 53:
		case 141:
		case 142:
		case 151:
		case 152:
		case 173:
		case 180:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The text inside the first and the last bracket pair is taken. "A(3)" gives ["3"] because the
	 * first and last "(" are the same one. "A(2)(5)" has col1=1, col2=3, row1=4, row2=6 and gives
	 * ["2", "5"]. Null or text lacking either bracket gives an empty array. Each "(" must come
	 * before its ")", or substring throws StringIndexOutOfBoundsException.
	 */
	public static String[] splitIndexArgs(String tagRef)
	{
		String[] retVal = new String[0];
		if (tagRef != null)
		{
			int col1 = tagRef.indexOf("(");
			int col2 = tagRef.indexOf(")");
			int row1 = tagRef.lastIndexOf("(");
			int row2 = tagRef.lastIndexOf(")");
			if ((col1 != -1) && (col2 != -1) && (row1 != -1) && (row2 != -1))
			{
				if ((col1 == row1) || (col2 == row2))
				{ // single dimension
					retVal = new String[1];
					retVal[0] = tagRef.substring(col1 + 1, col2);
				}
				else
				{ // two dimensional ref
					retVal = new String[2];
					retVal[0] = tagRef.substring(col1 + 1, col2);
					retVal[1] = tagRef.substring(row1 + 1, row2);
				}
			}
		}
		return retVal;
	}

	/**
	 * Each point's ref name is used as a system id; createIoTags writes these ids. Points with no
	 * matching project tag are skipped, and a module that is not an AdcIoModule gives an empty
	 * vector.
	 */
	public static Vector getModuleInputTags(AdcProject proj, AdcModule aMod)
	{
		Vector inputTags = new Vector();
		AdcIoModule ioMod;
		AdcTag v;
		if (aMod instanceof AdcIoModule)
		{
			ioMod = (AdcIoModule) aMod;
			Vector pins = ioMod.getPoints();
			Iterator pinIt = pins.iterator();
			AdcIoPoint ioPin;
			for (; pinIt.hasNext();)
			{
				ioPin = (AdcIoPoint) pinIt.next();
				if ((v = proj.findTagBySysId(ioPin.getRefName())) != null)
				{
					inputTags.add(v);
				}
			}
		}
		return inputTags;
	}

	/**
	 * A null module or one without status bits gives an empty vector. Status items whose ref name
	 * matches no project tag are left out.
	 */
	public static Vector getModuleStatusTags(AdcProject proj, AdcModule aMod)
	{

		Vector statusTags = new Vector();
		AdcIoStatusItem status;
		AdcTag v;
		if (aMod != null && aMod.hasStatusBits())
		{
			Vector statuses = aMod.getStatusItems();
			Iterator statusIt = statuses.iterator();
			for (; statusIt.hasNext();)
			{
				status = (AdcIoStatusItem) statusIt.next();
				if ((v = proj.findTagBySysId(status.getRefName())) != null)
				{
					statusTags.add(v);
				}
			}
		}
		return statusTags;
	}

	/**
	 * The cast is unconditional, so aMod must be an AdcAnalogInputModule or a ClassCastException
	 * is thrown. The error-name getters below return an empty vector for other modules instead.
	 */
	public static AdcTag getFailedStatusTag(AdcProject proj, AdcModule aMod)
	{
		AdcAnalogInputModule aiMod = (AdcAnalogInputModule) aMod;

		AdcIoStatusItem status = aiMod.getFailedStatus();
		return proj.findTagBySysId(status.getRefName());
	}

	public static AdcTag getNotReadyStatusTag(AdcProject proj, AdcModule aMod)
	{
		AdcAnalogInputModule aiMod = (AdcAnalogInputModule) aMod;

		AdcIoStatusItem status = aiMod.getNotReadyStatus();
		return proj.findTagBySysId(status.getRefName());
	}

	/**
	 * Returns display names, not tags, for the burnout status items whose system ids resolve in
	 * the project. Unresolved items are dropped, and a module of another kind gives an empty
	 * vector.
	 */
	public static Vector getBurnoutErrorNames(AdcProject proj, AdcModule aMod)
	{
		AdcAnalogInputModule aiMod;
		AdcTag v;
		AdcIoStatusItem status;
		Vector errorNames = new Vector();
		if (aMod instanceof AdcAnalogInputModule)
		{
			aiMod = (AdcAnalogInputModule) aMod;
			Vector statuses = aiMod.getBurnoutErrorStatus();
			Iterator statusIt = statuses.iterator();
			for (; statusIt.hasNext();)
			{
				status = (AdcIoStatusItem) statusIt.next();
				if ((v = proj.findTagBySysId(status.getRefName())) != null)
				{
					errorNames.add(v.getDisplayTagName());
				}
			}
		}
		return errorNames;
	}

	/**
	 * Same walk as getBurnoutErrorNames, over the under-range status items.
	 */
	public static Vector getUnderRangeErrorNames(AdcProject proj, AdcModule aMod)
	{
		AdcAnalogInputModule aiMod;
		AdcTag v;
		AdcIoStatusItem status;
		Vector errorNames = new Vector();
		if (aMod instanceof AdcAnalogInputModule)
		{
			aiMod = (AdcAnalogInputModule) aMod;
			Vector statuses = aiMod.getUnderRangeErrorStatus();
			Iterator statusIt = statuses.iterator();
			for (; statusIt.hasNext();)
			{
				status = (AdcIoStatusItem) statusIt.next();
				if ((v = proj.findTagBySysId(status.getRefName())) != null)
				{
					errorNames.add(v.getDisplayTagName());
				}
			}
		}
		return errorNames;
	}

	/**
	 * Same walk over the over-range status items.
	 */
	public static Vector getOverRangeErrorNames(AdcProject proj, AdcModule aMod)
	{
		AdcAnalogInputModule aiMod;
		AdcTag v;
		AdcIoStatusItem status;

		Vector errorNames = new Vector();
		if (aMod instanceof AdcAnalogInputModule)
		{
			aiMod = (AdcAnalogInputModule) aMod;
			Vector statuses = aiMod.getOverRangeErrorStatus();
			Iterator statusIt = statuses.iterator();
			for (; statusIt.hasNext();)
			{
				status = (AdcIoStatusItem) statusIt.next();
				if ((v = proj.findTagBySysId(status.getRefName())) != null)
				{
					errorNames.add(v.getDisplayTagName());
				}
			}
		}
		return errorNames;
	}

	/**
	 * Only non-null operands of kind 0 are looked up, by their tag name data, in vs; names absent
	 * from vs are dropped. Duplicates are kept here and removed by getProgramTags.
	 */
	private static List collectOperandTags(List operands, TagNameDictionary vs)
	{
		List allTags = new ArrayList();
		NameValuePair dataRef;
		for (Iterator it = operands.iterator(); it.hasNext();)
		{
			AdcDataOperand operand = (AdcDataOperand) it.next();
			if ((operand == null) || (operand.getDataType() != 0))
			{
				continue;
			}
			dataRef = vs.find(operand.getTagNameData());
			if (dataRef != null)
			{
				allTags.add(dataRef.value);
			}
		}
		return allTags;
	}

	/**
	 * A task without a program gives a new empty list. Otherwise the result comes from
	 * getProgramTags, which also builds a new list on each call.
	 */
	public static List getTaskTags(AdcTask tsk, TagNameDictionary vs)
	{
		List allTags = new ArrayList();
		AdcRllProgram prog = tsk.getProgram();
		if (prog != null)
		{
			return getProgramTags(prog, vs);
		}
		else
		{
			return allTags;
		}
	}

	public static List getStageTags(AdcStage stage, TagNameDictionary vs)
	{
		List allTags = new ArrayList();
		AdcRllProgram prog = stage.getProgram();
		if (prog != null)
		{
			return getProgramTags(prog, vs);
		}
		else
		{
			return allTags;
		}
	}

	/**
	 * Walks rungs, then elements, then each element's instruction, and skips null elements,
	 * non-instruction elements and elements with no instruction. contains keeps tags unique in
	 * order of first appearance; each check is a linear scan, so the cost grows with the square of
	 * the number of distinct tags.
	 */
	private static List getProgramTags(AdcRllProgram prog, TagNameDictionary vs)
	{
		List allTags = new ArrayList();
		List rungs = prog.getRungs();
		Iterator rungIt;
		Iterator elementIt;
		for (rungIt = rungs.iterator(); rungIt.hasNext();)
		{
			Rung rung = (Rung) rungIt.next();
			List elements = rung.getElements();
			for (elementIt = elements.iterator(); elementIt.hasNext();)
			{
				LadderElement element = (LadderElement) elementIt.next();
				if (element == null)
				{
					continue;
				}
				if (!(element.isInstructionElement()))
				{
					continue;
				}
				AdcInstruction instr = element.getInstruction();
				if (instr == null)
				{
					continue;
				}
				List dataOperands = instr.getDataOperands();
				List operandTags = collectOperandTags(dataOperands, vs);
				for (Iterator it = operandTags.iterator(); it.hasNext();)
				{
					Object itag = it.next();
					if (!(allTags.contains(itag)))
					{
						allTags.add(itag);
					}
				}
			}
		}

		return allTags;
	}

	/**
	 * The method is synchronized on the class. Each point gets a system id built from its ref
	 * type, the module, c, s and its point number, and that id is written back as the point's ref
	 * name, even when a tag already exists. Only points whose id is not yet in the project get a
	 * new tag. The returned vector holds just those new tags, and this method does not add them to
	 * the project or to the dictionary.
	 */
	public static synchronized Vector createIoTags(int aMod, int c, int s, AdcModule aInfo)
	{
		Vector aList = new Vector();

		if (aInfo instanceof AdcIoModule)
		{
			AdcProject proj = ProjectState.getProject();
			TagNameDictionary vs = ProjectState.getTagDictionary();

			AdcIoModule ioMod = (AdcIoModule) aInfo;
			Vector pins = ioMod.getPoints();
			Iterator pinIt = pins.iterator();
			AdcIoPoint ioPin;
			for (; pinIt.hasNext();)
			{
				ioPin = (AdcIoPoint) pinIt.next();
				int type = ioPin.getRefType();
				int p = ioPin.getPointNumber();
				AdcTagSystemId sys = new AdcTagSystemId(type, aMod, c, s, p);
				String sysId = sys.getSysId();
				ioPin.setRefName(sysId);
				if (proj.findTagBySysId(sysId) == null)
				{
					AdcDataType initVal;
					switch (type)
					{
					case 11:
					case 12:
						initVal = new AdcBoolean(false);
						break;
					case 41:
					case 42:
						initVal = new AdcInt32(0);
						break;
					case 61:
					case 62:
						initVal = new AdcFloat32(0.f, 16);
						break;
					default:
						// Codes other than the six I/O codes get a null initial value.
						initVal = null;
						break;
					}
					// The proposed name is the ref name just set, which is the system id text. The
					// tag is therefore named after its id unless the dictionary already holds that
					// name.
					AdcTag tag = makeUniqueTag(ioPin.getRefName(), type, aMod, c, s, p, vs, initVal);
					aList.add(tag);
				}
			}
		}
		return aList;
	}

	/**
	 * Mirrors createIoTags but uses each status item's bit number. Every new status tag starts as
	 * AdcBoolean(false), whatever its ref type.
	 */
	public static synchronized Vector createStatusTags(int aMod, int c, int s, AdcModule aInfo)
	{
		Vector aList = new Vector();

		if (aInfo != null && aInfo.hasStatusBits())
		{
			AdcProject proj = ProjectState.getProject();
			TagNameDictionary vs = ProjectState.getTagDictionary();

			AdcIoStatusItem status;
			Vector statuses = aInfo.getStatusItems();
			Iterator statusIt = statuses.iterator();
			for (; statusIt.hasNext();)
			{
				status = (AdcIoStatusItem) statusIt.next();
				int type = status.getRefType();
				int p = status.getBitNumber();
				String sysId = new AdcTagSystemId(type, aMod, c, s, p).getSysId();
				AdcTag tag = null;

				status.setRefName(sysId);
				if (proj.findTagBySysId(sysId) == null)
				{
					tag = makeUniqueTag(status.getRefName(), type, aMod, c, s, p, vs, new AdcBoolean(false));
					aList.add(tag);
				}
			}
		}
		return aList;
	}

	/**
	 * An empty proposed name makes the tag take its system id text as its name, without a
	 * dictionary check. With a null vs, the proposed name is used as given. The first try is the
	 * proposed name itself, untruncated; suffixes start at _1.
	 */
	private static AdcTag makeUniqueTag(String proposedName, int type, int moduleId, int c, int s, int pointId,
			TagNameDictionary vs, AdcDataType initVal)
	{
		AdcTagSystemId sys = new AdcTagSystemId(type, moduleId, c, s, pointId);
		String sysId = sys.getSysId();
		String tagName = sysId;
		if (!(proposedName.equals("")))
		{
			int len = proposedName.length();
			int fLen;
			tagName = proposedName;
			if (vs != null)
			{
				AdcTag dup = (AdcTag) vs.findTag(tagName);
				int i = 1;
				// append "_<n>" until the name is free, truncating to at most 32 characters
				while (dup != null)
				{
					String num = String.valueOf(i);
					fLen = num.length();
					String prefix = proposedName;
					// Example: a 31-character name taken at i=1 gives newLen 33, so the first 30
					// characters plus "_1" form a 32-character name. At i=10 the suffix has 2
					// digits and 29 characters are kept.
					int newLen = len + fLen + 1;
					if (newLen > 32)
					{
						int numCharsToCopy = 32 - fLen - 1;
						prefix = proposedName.substring(0, numCharsToCopy);
					}
					tagName = prefix + "_" + num;
					dup = (AdcTag) vs.findTag(tagName);
					i++;
				}
			}
		}
		return new AdcTag(tagName, type, sys, initVal);
	}

	/**
	 * addresses is not used; the tag is built with no system id and gets a default initial value.
	 */
	public static synchronized AdcTag createTag(String tagName, int typeCode, AdcModbusAddress addresses)
	{
		return createTagFromSysId(tagName, null, typeCode);
	}

	/**
	 * @return AdcTag - will return null if sysId is broken
	 */
	public static synchronized AdcTag createTagFromSysId(String tagName, String sysId, int typeCode)
	{
		// A null name becomes empty, and initTagValue later replaces an empty name with the tag's
		// system id.
		String v = (tagName != null) ? tagName.trim() : "";
		AdcTag tag;
		AdcTagSystemId id;
		if (sysId == null)
		{
			tag = new AdcTag(v, typeCode);
		}
		else
		{
			tag = new AdcTag(v, typeCode);
			try
			{
				// sysId is encoded and reformatted by AddressCodec before it is parsed. Any
				// exception from that chain, or from the constructor, makes the method return
				// null.
				id = new AdcTagSystemId(AddressCodec.formatAddress(AddressCodec.encodeAddress(sysId)));
				tag.setTagSystemId(id);
			}
			catch(Exception e)
			{
				return null;
			}
			// This keeps the per-type counter ahead of ids read from outside. If the parsed number
			// is 12 and the counter's next id has number 5, SetNextSystemId is called with 12. A
			// parsed number at or below the counter leaves the counter as it is.
			int systemIdNum = id.getNumber();
			int currentId = (new AdcTagSystemId(AdcTagSystemId.NextSystemId(typeCode))).getNumber();

			if (systemIdNum > currentId)
			{
				AdcTagSystemId.SetNextSystemId(typeCode, systemIdNum);
			}
		}
		// The initial value is always replaced by the default for typeCode, both with and without
		// a sysId.
		initTagValue(tag);
		return tag;
	}

	/**
	 * The operand itself and, when it refers to an array element, the operands of the array and of
	 * its row and column indexes, each expanded the same way. A null operand gives an empty list.
	 */
	public static List getOperandTags(AdcDataOperand operand)
	{
		List operands = new ArrayList();
		if (operand != null)
		{
			operands.add(operand);
			if (operand.getData() instanceof AdcArrayTag)
			{
				AdcArrayTag arrayTag = (AdcArrayTag) operand.getData();
				// The expansion is depth first: the operand, then the array reference's expansion,
				// then the row's, then the column's. Row index operands therefore come before
				// column index operands.
				operands.addAll(getOperandTags(arrayTag.getArrayTagRef()));
				operands.addAll(getOperandTags(arrayTag.getRowTagRef()));
				operands.addAll(getOperandTags(arrayTag.getColTagRef()));
			}
		}
		return operands;
	}

	/**
	 * Tries are made in order: numeric constant, quoted string, local-tag mode, then dictionary
	 * lookup. Null or empty text gives null, and so does non-local text when vs is null. In local
	 * mode vs must be non-null because findTag is called on it.
	 */
	public static AdcDataOperand parseOperand(String operandStr, TagNameDictionary vs, TagDataTypeMap vq,
			boolean isLocalTag)
	{
		AdcDataOperand value = null;
		AdcDataOperand b = null;
		String str;
		if ((operandStr != null) && (operandStr.length() > 0))
		{
			str = operandStr.trim();
			// A leading "=" marks a constant, as AdcConstTag writes the ones the program makes ("=500")
			if (str.startsWith("=") && isNumericText(str.substring(1).trim()))
			{
				// The "=" is stripped only when the rest is numeric, so "=A" keeps its "=" and is
				// then handled as a name.
				str = str.substring(1).trim();
			}
			// isNumericText accepts text that Float.valueOf or Long.decode accept, such as "1.5",
			// "1e3", "3f", "NaN" or "0x1F".
			boolean isNumeric = isNumericText(str);
			if (isNumeric)
			{
				// A boolean constant is made only when vq allows a bit code and none of the five
				// listed numeric codes. The test compares text, so "0.0" and "00" also become
				// true.
				if (vq != null && (vq.containsType(11) || vq.containsType(12) ||
						vq.containsType(14) || vq.containsType(15) || vq.containsType(16) ||
						vq.containsType(141) || vq.containsType(142) || vq.containsType(180))
						&& !vq.containsType(63) && !vq.containsType(23) && !vq.containsType(33) &&
						!vq.containsType(43) && !vq.containsType(173))
				{
					AdcConstTag constTag = new AdcConstTag(!str.equals("0") ? true : false);// every number other than zero is true
					b = new AdcDataOperand(9, constTag);
				}
				else
				{
					// Otherwise the constant is built from the numeric text itself, so its value
					// type is left to AdcConstTag.
					AdcConstTag constTag = new AdcConstTag(str);
					b = new AdcDataOperand(9, constTag);
				}
			}
			else if (((str.length() > 1) && str.startsWith("\"")) && str.endsWith("\""))
			{
				String strValue = str.substring(1, str.length() - 1);
				AdcString strObj = new AdcString(strValue.length(), strValue);
				b = new AdcDataOperand(9, new AdcConstTag(strObj));
			}
			else
			{
				// The name ends at the first "(". A tag found in vs is reused; otherwise a new
				// AdcLocalTag is made with vq as its type map. With an index suffix, the operand
				// built here replaces the array reference that parseArrayTag set, and the whole is
				// wrapped as kind 6.
				if (isLocalTag)
				{
					// must be local data
					String refName = str;
					int col1 = refName.indexOf("(");
					if (col1 > -1)
					{
						refName = refName.substring(0, col1);
					}
					AdcAbstractTag v1 = vs.findTag(refName);
					b = new AdcDataOperand(7, v1 != null ? v1 : new AdcLocalTag(refName, vq));
					if (col1 > -1)
					{
						AdcArrayTag aTag = parseArrayTag(str, vs);
						aTag.setArrayTagRef(b);
						b = new AdcDataOperand(6, aTag);
					}
				}
				else if (vs != null)
				{
					{
						// The current task's local tags are searched only when the name is not
						// global, and ProjectState.getCurrentTask() must then be non-null.
						AdcAbstractTag ts = vs.findTag(str);
						// if not, check if it is local
						if (ts == null)
						{
							ts = ProjectState.getCurrentTask().getLocalTags().findTag(str);
						}
						// The operand kind follows the class of the tag found: AdcTag gives 0,
						// AdcLocalTag gives 7 and AdcArrayTag gives 6.
						if (ts instanceof AdcTag)
						{
							b = new AdcDataOperand(0, ts);
						}
						else if (ts instanceof AdcLocalTag)
						{
							b = new AdcDataOperand(7, ts);
						}
						else if (ts instanceof AdcArrayTag)
						{
							b = new AdcDataOperand(6, ts);
						}
						else if (str.indexOf("(") > -1)
						{
							// array element reference
							AdcArrayTag atems = parseArrayTag(str, vs);
							// The column is null when splitIndexArgs found no bracket pair. For
							// example, "A(" yields the bare array reference operand naming "A",
							// not an array element.
							if (atems.getColTagRef() == null)
							{
								b = atems.getArrayTagRef();
							}
							else
							{
								b = new AdcDataOperand(6, atems);
							}
						}
						else
						{
							// An unknown plain name becomes a new AdcTag that is not put into vs
							// here. updateReferences registers such tags when counts are
							// increased.
							b = new AdcDataOperand(0, new AdcTag(str));
						}
					}
				}
			}
		}
		value = b;
		return value;
	}

	private static void initTagValue(AdcTag v)
	{
		// createTypedDataType(type, 2, 1, ...) passes 2 as nCols and 1 as nRows to
		// createArray2DWithValue, so a new 2D tag gets 2 columns by 1 row. A 1D tag gets 1
		// element, and a scalar gets its default value.
		v.setInitValue(createTypedDataType(v.getDataType(), 2, 1, null, -1));
		if ((v != null) && v.getTagName().length() == 0)
		{
			v.setTagName(v.getSystemId());
		}
	}

	/**
	 * Array codes also give a single scalar element here. For example, 25 gives an AdcInt16, not
	 * an AdcArray1D.
	 */
	public static AdcDataType createDataType(int type, String value, int maxLen)
	{
		return createScalarType(type, value, maxLen);
	}

	/**
	 * Note that createArray2DWithValue takes columns before rows, so row goes into its nCols slot.
	 */
	public static AdcDataType createTypedDataType(int type, int row, int col, String value, int maxLen)
	{
		AdcDataType dataValue;
		if (is2DType(type))
		{
			dataValue = createArray2DWithValue(type, row, col, value, maxLen);
		}
		else if (is1DType(type))
		{
			dataValue = createArray1DWithValue(type, col, value, maxLen);
		}
		else
		{
			dataValue = createScalarType(type, value, maxLen);
		}

		return dataValue;
	}

	public static AdcDataType createScalarType(int type, String value, int maxLen)
	{
		AdcDataType dataValue;
		switch (type)
		{
		// Codes 2, 3 and 4 also give AdcBoolean here. A null value gives false, zero or an empty
		// string. Codes not listed, including 0 and the counter codes 53 to 56, give null.
		case 1:
		case 2:
		case 3:
		case 4:
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
		case 141:
		case 142:
		case 180:
			if (value != null)
			{
				dataValue = new AdcBoolean(value);
			}
			else
			{
				dataValue = new AdcBoolean(false);
			}
			break;
		case 23:
		case 25:
		case 26:
			if (value != null)
			{
				dataValue = new AdcInt16(value);
			}
			else
			{
				dataValue = new AdcInt16(0);
			}
			break;
		case 33:
		case 35:
		case 36:
		case 151:
		case 152:
			if (value != null)
			{
				dataValue = new AdcUint16(value);
			}
			else
			{
				dataValue = new AdcUint16(0);
			}
			break;
		case 41:
		case 42:
		case 43:
		case 45:
		case 46:
			if (value != null)
			{
				dataValue = new AdcInt32(value);
			}
			else
			{
				dataValue = new AdcInt32(0);
			}
			break;
		case 61:
		case 62:
		case 63:
		case 65:
		case 66:
			if (value != null)
			{
				dataValue = new AdcFloat32(value);
			}
			else
			{
				dataValue = new AdcFloat32(0);
			}
			break;
		case 93:
		case 95:
		case 96:
			if (value != null)
			{
				dataValue = new AdcBcd16(value);
			}
			else
			{
				dataValue = new AdcBcd16(0);
			}
			break;
		case 103:
		case 105:
		case 106:
			if (value != null)
			{
				dataValue = new AdcBcd32(value);
			}
			else
			{
				dataValue = new AdcBcd32(0);
			}
			break;
		case 113:
		case 115:
		case 116:
		case 160:
			// A maxLen of 0 or more fixes the string length, with or without text; -1 means no
			// length is given. Without either, the value is an empty AdcString.
			if ((maxLen >= 0) && (value != null))
			{
				dataValue = new AdcString(maxLen, value);
			}
			else if (maxLen >= 0)
			{
				dataValue = new AdcString(maxLen);
			}
			else if (value != null)
			{
				dataValue = new AdcString(value);
			}
			else
			{
				dataValue = new AdcString("");
			}
			break;
		case 173:
		case 175:
		case 176:
			if (value != null)
			{
				dataValue = new AdcUint8(value);
			}
			else
			{
				dataValue = new AdcUint8(0);
			}
			break;
		default:
			dataValue = null;
			break;
		}
		return dataValue;
	}

	public static AdcArray1D createArray1D(int typeCode, int nCols)
	{
		return createArray1DWithValue(typeCode, nCols, null, -1);
	}

	/**
	 * One value is built and then cloned for each slot, so elements do not share one object. A
	 * code that createScalarType does not know gives nCols null slots, and nCols 0 gives an empty
	 * array.
	 */
	public static AdcArray1D createArray1DWithValue(int typeCode, int nCols, String initValue, int fieldSize)
	{
		AdcDataType newValue = createScalarType(typeCode, initValue, fieldSize);
		int elemType = toBaseDataType(typeCode);
		AdcArray1D array = new AdcArray1D(nCols, elemType);
		for (int i = 0; i < nCols; i++)
		{
			if (newValue != null)
			{
				array.add((AdcDataType) newValue.clone());
			}
			else
			{
				array.add(null);
			}
		}
		return array;
	}

	public static AdcArray2D createArray2D(int typeCode, int nCols, int nRows)
	{
		return createArray2DWithValue(typeCode, nCols, nRows, null, -1);
	}

	/**
	 * For each of the nCols columns, nRows clones are added with add(i, ...). Example: nCols=2 and
	 * nRows=3 add 6 clones, 3 under each column index.
	 */
	public static AdcArray2D createArray2DWithValue(int typeCode, int nCols, int nRows, String initValue, int fieldSize)
	{
		AdcDataType newValue = createScalarType(typeCode, initValue, fieldSize);
		int elemType = toBaseDataType(typeCode);
		AdcArray2D array = new AdcArray2D(nCols, nRows, elemType);
		for (int i = 0; i < nCols; i++)
		{
			for (int j = 0; j < nRows; j++)
			{
				if (newValue != null)
				{
					array.add(i, (AdcDataType) newValue.clone());
				}
				else
				{
					array.add(i, null);
				}
			}
		}
		return array;
	}

	/**
	 * A null value or an unmatched class returns an empty String, not null. AdcHex16 returns hex
	 * text instead of a number.
	 */
	public static Object toPlainValue(AdcDataType value)
	{
		Object returnValue = new String();

		if (value instanceof AdcBoolean)
		{
			returnValue = ((AdcBoolean) value).getValue();
		}
		else if (value instanceof AdcInt16)
		{
			returnValue = ((AdcInt16) value).getValue();
		}
		else if (value instanceof AdcUint16)
		{
			returnValue = ((AdcUint16) value).getValue();
		}
		else if (value instanceof AdcInt32)
		{
			returnValue = ((AdcInt32) value).getValue();
		}
		else if (value instanceof AdcFloat32)
		{
			returnValue = ((AdcFloat32) value).getValue();
		}
		else if (value instanceof AdcUint8)
		{
			returnValue = ((AdcUint8) value).getValue();
		}
		else if (value instanceof AdcHex16)
		{
			returnValue = ((AdcHex16) value).toHexString();
		}
		else if (value instanceof AdcBcd16)
		{
			returnValue = ((AdcBcd16) value).getValue();
		}
		else if (value instanceof AdcBcd32)
		{
			returnValue = ((AdcBcd32) value).getValue();
		}
		else if (value instanceof AdcString)
		{
			returnValue = ((AdcString) value).getValue();
		}
		else if (value instanceof AdcArray1D)
		{
			returnValue = ((AdcArray1D) value).getValue();
		}
		else if (value instanceof AdcArray2D)
		{
			returnValue = ((AdcArray2D) value).getValue();
		}
		return returnValue;
	}

	/**
	 * Floats are built straight from the int. Other codes go through their decimal text, so an
	 * unknown code gives null.
	 */
	public static AdcDataType createTypedValue(int typeCode, int value)
	{
		AdcDataType dataVal;
		if(TagUtils.isFloat32Type(typeCode))
		{
			dataVal = new AdcFloat32(value);
		}
		else
		{
			dataVal = createScalarType(typeCode, String.valueOf(value), -1);
		}
		return dataVal;
	}

	/**
	 * For float codes, v must be an AdcTag with a non-null initial value. The new float copies
	 * that value's display resolution, taken from the first element when the value is an array.
	 */
	private static AdcDataType createValueLike(AdcAbstractTag v, int value)
	{
		int typeCode = v.getDataType();
		AdcDataType dataVal;
		if(TagUtils.isFloat32Type(typeCode))
		{
			AdcDataType baseVal = ((AdcTag)v).getInitValue();
			if (baseVal instanceof AdcArray)
			{
				baseVal = (AdcDataType)((AdcArray)baseVal).getFirstElement();
			}
			AdcFloat32 floatVal = (AdcFloat32)baseVal;
			dataVal = new AdcFloat32(value, floatVal.getDisplayResolution());
		}
		else
		{
			dataVal = createScalarType(typeCode, String.valueOf(value), -1);
		}
		return dataVal;
	}

	/**
	 * @return 1 for bit tags, the character count for string tags, 4 otherwise
	 */
	public static int getDataSize(AdcAbstractTag v)
	{
		if(v instanceof AdcArrayTag)
		{
			// An array element reference is sized by the tag it indexes, so a string element
			// reports that tag's element size.
			v=(AdcAbstractTag) ((AdcArrayTag)v).getArrayTagRef().getData();
		}
		if(TagUtils.isBitType(v.getDataType()))
		{
			return 1;
		}
		else if(TagUtils.isStringType(v.getDataType()))
		{
			if(v instanceof AdcTag)
				return ((AdcTag)v).getElementSize();
			else
				return ((AdcLocalTag)v).getNumChars();
		}
		else
		{
			return 4;
		}
	}

	/**
	 * Anything other than AdcTag or AdcLocalTag, including AdcConstTag, AdcArrayTag and null,
	 * counts as 1 row. getColCount follows the same rule.
	 */
	public static int getRowCount(AdcAbstractTag v)
	{
		int retVal = 1;
		if(v instanceof AdcTag)
		{
			retVal = ((AdcTag)v).getRows();
		}
		else if(v instanceof AdcLocalTag)
		{
			retVal = ((AdcLocalTag)v).getNumRows();
		}
		return retVal;
	}

	public static int getColCount(AdcAbstractTag v)
	{
		int retVal = 1;
		if(v instanceof AdcTag)
		{
			retVal = ((AdcTag)v).getCols();
		}
		else if(v instanceof AdcLocalTag)
		{
			retVal = ((AdcLocalTag)v).getNumCols();
		}
		return retVal;
	}

	/**
	 * A name that AddressCodec.lookupTypeCode maps to a nonzero code after upper-casing is
	 * refused, unless it equals existingName, so a tag can keep its current name. That equality
	 * test is case sensitive, but the lookup is not.
	 */
	public static boolean isUsableTagName(String candidateName, String existingName)
	{
		String uppercaseName = candidateName.toUpperCase();
		int typeCode = AddressCodec.lookupTypeCode(uppercaseName);
		return (isValidTagName(candidateName) &&
			((typeCode == 0) ||
			 (candidateName.equals(existingName))));
	}

	/**
	 * Names must have 1 to 32 characters, matching makeUniqueTag's limit. Numeric text such as
	 * "12", "0x10" or "NaN" is rejected, as are a leading or trailing double quote, commas and
	 * parentheses. A null name throws NullPointerException.
	 */
	public static boolean isValidTagName(String n)
	{
		boolean valid = false;
		int nchars = n.length();
		if ((nchars >= 1) && (nchars <= 32) &&
			(!isNumericText(n)) && (n.charAt(0) != '"') && (n.charAt(nchars-1) != '"') &&
			(n.indexOf(',') < 0) && (n.indexOf('(') < 0) && (n.indexOf(')') < 0))
		{
			valid = true;
		}
		return valid;
	}

    public static AdcDataType createDataTypeFromString(int typeCode, String strVal)
    {
        return createScalarType(typeCode, strVal, -1);
    }

    /**
     * The first matching instanceof wins, which matters if one value class extends another. Array
     * values and any class not tested give 0.
     */
    public static int getDataTypeCode(AdcDataType value)
    {
        int value1 = 0;

        if(value instanceof AdcBoolean)
        {
           value1 = 14;
        }
         else if(value instanceof AdcUint8)
        {
           value1 = 173;
        }
        else if(value instanceof AdcBcd16)
        {
           value1 = 93;
        }
        else if(value instanceof AdcBcd32)
        {
           value1 = 103;
        }
        else if(value instanceof AdcInt16)
        {
           value1 = 23;
        }
        else if(value instanceof AdcUint16)
        {
           value1 = 33;
        }
        else if(value instanceof AdcInt32)
        {
           value1 = 43;
        }
        else if(value instanceof AdcFloat32)
        {
           value1 = 63;
        }
        else if(value instanceof AdcString)
        {
           value1 = 113;
        }

        return value1;
    }

	/**
	 * Returns a pair: the resolved tag or AdcArrayTag, and an error key or null. Null text gives
	 * {null, null}. The index part is stripped before the name is looked up. A non-empty unknown
	 * name gives INVALID_TAG. An empty name such as "" or "(3)" with no tag gives {null, null}.
	 */
	public static Object[] resolveTagRef(String tagRef, boolean isTaskStage)
	{
		if(tagRef==null)
		{
			return new Object[]{null,null};
		}
		Object retval = null;
		String error = null;
		AdcAbstractTag itag = null;
		int arrayRef1 = tagRef.indexOf("(");
		String ref = (arrayRef1 > -1) ? tagRef.substring(0, arrayRef1) : tagRef;
		TagNameDictionary vs = ProjectState.getTagDictionary();
		NameValuePair dataRef = null;
		if(vs!=null)
		{
			dataRef = vs.find(ref);
		}
		if (dataRef != null)
		{
			Object i = dataRef.value;

			if (i instanceof AdcAbstractTag)
			{
				itag = (AdcAbstractTag) i;
			}
		}
		if (itag == null)
		{
			itag = findTagByName(wordTypes, ref);
		}
		if ((itag == null) && ((ref != null) && (ref.length() > 0)))
		{
			error = "INVALID_TAG";
			Object[] value = new Object[2];
			value[0] = retval;
			value[1] = error;
			return value;
		}
		if ((itag != null) && (arrayRef1 > -1))
		{
			if (isArrayTag(itag))
			{

				// dims[1] holds the column count for any AdcTag array, and dims[0] holds the row
				// count only for 2D codes. A 1D array therefore must not have a row index. If itag
				// is not an AdcTag, dims stays {0,0}, and any index gives INVALID_DIMENSION.
				int[] dims = new int[2];
				if(itag instanceof AdcTag)
				{
					dims[1] = ((AdcTag) itag).getCols();
					if (is2DType(itag.getDataType()))
					{
						dims[0] = ((AdcTag) itag).getRows();
					}
				}

				// parse the index tags
				AdcArrayTag aTag = parseArrayTag(tagRef, ProjectState.getTagDictionary());
				AdcDataOperand opRow = aTag.getRowTagRef(), opCol = aTag.getColTagRef();

				// Each dimension needs an index exactly when its size is nonzero. For a 1D array
				// of 10, "A(3)" gives {null, const 3} and passes. "A(1)(3)" sets a row index where
				// dims[0] is 0 and fails.
				Object[] idim = new Object[2];
				idim[0] = ((opRow != null) ? opRow.getData() : null);
				idim[1] = ((opCol != null) ? opCol.getData() : null);

				// check for proper set of indexes
				if (((dims[0] == 0) ? (idim[0] != null) : (idim[0] == null)) || ((dims[1] == 0) ? (idim[1] != null)
						: (idim[1] == null)))
				{
					error = "INVALID_DIMENSION";
					Object[] value = new Object[2];
					value[0] = retval;
					value[1] = error;
					return value;
				}

				// validate the indexes
				for (int i = 0; i < idim.length; i++)
				{
					if (idim[i] != null)
					{
						if (idim[i] instanceof AdcConstTag)
						{
							// Constant indexes are 1-based, so for 10 columns 1 to 10 pass while 0
							// and 11 give INVALID_ARRAY_INDEX.
							int k = ((AdcConstTag) idim[i]).getIntValue();
							if ((k <= 0) || (k > dims[i]))
							{
								error = "INVALID_ARRAY_INDEX";
								Object[] value = new Object[2];
								value[0] = retval;
								value[1] = error;
								return value;
							}
						}
						else if (isTaskStage || !(idim[i] instanceof AdcTag) || (vs.find(((AdcTag) idim[i])
								.getTagName()) == null))
						{
							// A non-constant index must be a project AdcTag present in the
							// dictionary. Index tags are never accepted when isTaskStage is true.
							error = "INVALID_INDEX_TAG";
							Object[] value = new Object[2];
							value[0] = retval;
							value[1] = error;
							return value;
						}
					}
				}
				retval = aTag;
			}
			else
			{
				error = "INVALID_DIMENSION";
				Object[] value = new Object[2];
				value[0] = retval;
				value[1] = error;
				return value;

			}
		}
		else if (itag != null)
		{
			retval = itag;
		}

		Object[] value = new Object[2];
		value[0] = retval;
		value[1] = error;
		return value;
	}

    /**
     * The name index is rebuilt by TagMaps.indexByTagName on every call. The value found is cast
     * to AdcTag, so list entries must be AdcTag.
     */
    public static AdcAbstractTag findTagByName(Collection tagList, String name)
    {
    	AdcTag  v;
    	AdcAbstractTag retValue = null;
    	Object value;
    	if(tagList!=null)
    	{
			Map tagDict = TagMaps.indexByTagName(tagList);
			if((value=tagDict.get(name))!= null)
			{
			   v = (AdcTag)value;
			   retValue = v;
			}
    	}
	return retValue;
    }

    /**
     * A linear scan with exact, case-sensitive equality that returns the first match. Entries must
     * be AdcAbstractTag with non-null names.
     */
    public static AdcAbstractTag findTagByTagName(Collection tagList, String tagname)
    {
    	if(tagList==null)
    	{
    	  return null;
    	}
    	Iterator tagIt = tagList.iterator();
    	AdcAbstractTag value;
		for(;tagIt.hasNext();)
		{
		value = (AdcAbstractTag) tagIt.next();

		  if(value.getTagName().equals(tagname))
		  {
			return value;
		  }
		}
		return null;
    }

	/**
	 * The map is rebuilt on each call. Non-AdcTag entries and tags without a system id are
	 * skipped, and when two tags share an id the later one in iteration order wins.
	 */
	public static AdcTag findTagBySysId(Collection tagList, String sysId)
	{
		AdcTag v;
		AdcTag retValue = null;
		Object value;

		if (tagList != null)
		{
			Map tagDict = new HashMap();
			Object elt;
			AdcTagSystemId aSysId;
			// create mapping entry for the tag using the sys id
			for (Iterator it = tagList.iterator(); it.hasNext();)
			{
				if ((elt = it.next()) instanceof AdcTag)
				{
					AdcTag aTag;
					if ((aSysId = (aTag = (AdcTag) elt).getTagSystemId()) != null)
					{
						tagDict.put(aSysId.getSysId(), aTag);
					}
				}
			}
			if ((value = tagDict.get(sysId)) != null)
			{
				v = (AdcTag) value;
				retValue = v;
			}
			else
			{
				AdcTag aTag;
				// If sysId has no entry, the tag stored under the literal key "??" is returned
				// when its display name equals sysId; otherwise the result is null.
				if ((value = tagDict.get("??")) != null)
				{
					aTag = (AdcTag) value;
					String elementSize = aTag.getDisplayTagName();
					if (elementSize.compareTo(sysId) == 0)
					{
						retValue = aTag;
					}
				}
			}

		}
		return retValue;
	}
    /**
     * Iteration is synchronized on the collection itself, so it does not interleave with other
     * code that locks the same list. The match is exact: a scalar code does not pick up its array
     * codes.
     */
    public static Vector filterTagsByType(Collection tagList, int typeCode)
    {

    	 AdcAbstractTag v;
    	 Vector filteredTags = new Vector();

    	 if(tagList != null)
    	 {
    		synchronized(tagList)
    		{
    		   for(Iterator tagIt=tagList.iterator();tagIt.hasNext();)
    		   {
    			  v = (AdcAbstractTag) tagIt.next();
    			  if(v.getDataType()==typeCode)
    			  {
                    filteredTags.add(v);
    			  }
    		   }
              }
    	 }
		 return filteredTags;

    }
    /**
     * Tags keep their list order. With no codes given, the result is empty. The codes are boxed so
     * that List.contains can compare them.
     */
    public static Vector filterTagsByTypes(List tagList, int ... typeCodes)
    {
    	AdcAbstractTag v;
    	Vector filteredTags = new Vector();
    	java.util.List codeList = new java.util.ArrayList();
    	for(int i=0;i<typeCodes.length;i++)
    	{
    	   codeList.add(new Integer(typeCodes[i]));
    	}

    	if(tagList != null)
    	{
    		synchronized(tagList)
    		{
    			for(Iterator tagIt=tagList.iterator();tagIt.hasNext();)
    			{
    				v = (AdcAbstractTag) tagIt.next();
    				if(codeList.contains(new Integer(v.getDataType())))
    				{
                        filteredTags.add(v);
    				}
    			}
    		}
    	}
		 return filteredTags;

    }

    /**
     * The codes are the same set that isSystemTypeCode accepts.
     */
    public static Vector getSystemTags(List tagList)
    {
    	return filterTagsByTypes(tagList, 141, 142, 151, 152, 160);
    }

    /**
     * The codes are the same set that isIoType accepts.
     */
    public static Vector getIoTags(List tagList)
    {
    	return filterTagsByTypes(tagList, 11, 12, 41, 42, 61, 62);
    }

    /**
     * Sorts in place by system id text, using the comparator that groupByModbusAddress also uses.
     */
    public static void sortTags(List tagList)
    {
    Collections.sort(tagList, new TagSystemIdTextComparator());
    }

    /**
     * Width comes from the tag's initial value or the constant's value. An array reference
     * measures the whole initial value of the indexed tag, whose data must be an AdcTag. Null or
     * other classes give 0.
     */
    public static int getFormattedWidth(AdcAbstractTag tag)
    {
    	AdcDataType value = null;
    	int result = 0;
        if(tag != null)
        {
		  if(tag instanceof AdcTag)
		  {

			value = ((AdcTag)tag).getInitValue();
		  }
		  else if(tag instanceof AdcConstTag)
		  {
			  value = ((AdcConstTag)tag).getConstValue();
		  }
        else if(tag instanceof AdcArrayTag)
		  {
			AdcArrayTag arr = (AdcArrayTag)tag;
			AdcDataOperand operand = arr.getArrayTagRef();
			if(operand != null)
			{
			value = ((AdcTag)operand.getData()).getInitValue();
			}
		  }

		  if(value != null)
		  {
			result = value.maxFormattedStringWidth();
		  }
        }

		return result;
    }

	/**
	 * Null tags and system-coded tags give null. Other tags give their initial value converted by
	 * toValueObject.
	 */
	public static Object getTagValue(AdcTag v)
	{
		Object value = null;
		if((v!=null) && (!(TagUtils.isSystemTypeCode(v.getDataType()))))
		{
			AdcDataType valType = v.getInitValue();
			value = toValueObject(valType);
		}
		return value;
	}
	/**
	 * Booleans become a Byte 0 or 1, and integer kinds become Integer. Float, string and array
	 * values are returned as the same object, and anything else gives null. toRawValue differs for
	 * float and string.
	 */
	public static Object toValueObject(AdcDataType value)
	{
		int intValue;
		if(value == null)
		{
			return null;
		}
		if(value instanceof AdcBoolean)
		{
			intValue = ((AdcBoolean)value).intValue();
			return new Byte((byte)intValue);
		}
		else if(value instanceof AdcInt16)
		{
			intValue = ((AdcInt16)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcUint16)
		{
			intValue = ((AdcUint16)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcInt32)
		{
			intValue = ((AdcInt32)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcFloat32)
		{
			return value;
		}
		else if(value instanceof AdcUint8)
		{
			intValue = ((AdcUint8)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcHex16)
		{
			intValue = ((AdcHex16)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcBcd16)
		{
			intValue = ((AdcBcd16)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcBcd32)
		{
			intValue = ((AdcBcd32)value).intValue();
			return new Integer(intValue);
		}
		else if(value instanceof AdcString)
		{
			return value;
		}
		else if(value instanceof AdcArray1D)
		{
			return value;
		}
		else if(value instanceof AdcArray2D)
		{
			return value;
		}
		else
		{
			return null;
		}
	}

	/**
	 * The value is always scalar, even for an array code, because createDataType builds one
	 * element.
	 */
	public static void setTagInitValue(AdcTag v, String value, int maxLen)
	{
		int typeCode = v.getDataType();
		v.setInitValue(createDataType(typeCode, value, maxLen));
	}

	/**
	 * Non-array tags are left unchanged. row and col are 1-based. For a 2D tag, a zero or negative
	 * index leaves the value untouched; upper bounds are left to the array's set.
	 */
	public static void setInitElement(AdcTag v, int row, int col, String value)
	{
		if(!isArrayTag(v))
		{
			return;
		}

		int typeCode = v.getDataType();
		AdcDataType newValue = createDataType(typeCode, value, -1);

		AdcArray1D newArry1D = null;
		AdcArray2D newArry2D = null;
		AdcDataType dataVal = v.getInitValue();
		if(is1DType(v.getDataType()))
		{
			col--;
			if(col>=0)
			{
				newArry1D = (AdcArray1D)dataVal;
			}
			newArry1D.set(col, newValue);
			v.setInitValue(newArry1D);
		}
		else if(is2DType(v.getDataType()))
		{
			row--;
			col--;

			if((row >=0 ) && (col >=0 ))
			{
			    newArry2D = (AdcArray2D)dataVal;
				newArry2D.set(row, col, newValue);
				v.setInitValue(newArry2D);
			}
		}
	}

	// parses "name(col)" or "name(row)(col)" into an AdcArrayTag
	private static AdcArrayTag parseArrayTag(String operandStr, TagNameDictionary vs)
	{
		// vs must be non-null. An unknown array name becomes a placeholder AdcTag made with false
		// as its second argument. An index that is not a known tag becomes a constant when its
		// cleaned text parses as a double, or a placeholder AdcTag with the raw index text
		// otherwise.
		AdcArrayTag aTag = new AdcArrayTag();
		String str = operandStr;
		int col1 = str.indexOf("(");

		if (col1 > -1)
		{
			String refName = str.substring(0, col1);
			AdcAbstractTag ts = vs.findTag(refName);
			if (ts != null)
			{
				aTag.setArrayTagRef(new AdcDataOperand(ts instanceof AdcLocalTag ? 7
						: 0, ts));
			}
			else
			{
				aTag.setArrayTagRef(new AdcDataOperand(0, new AdcTag(String.valueOf(refName),
						false)));
			}

			// Only the text from the first "(" on is passed to splitIndexArgs, so a bracket inside
			// the name part cannot be taken as an index.
			str = str.substring(col1);

			String[] indexes = splitIndexArgs(str);
			// With two indexes the first is the row and the second the column. A single index is
			// always the column.
			if (indexes.length == 2)
			{
				AdcAbstractTag indexTag;

				if ((indexTag = vs.findTag(indexes[0])) != null)
				{
					aTag.setRowTagRef(new AdcDataOperand(indexTag instanceof AdcLocalTag ? 7
							: 0, indexTag));
				}
				else
				{
					try
					{
						String r = indexes[0];
						// "=" and "+" become spaces, the text is trimmed, and any inner spaces
						// become '0'. So "=5" gives "5", "+ 5" gives "5" and "1 2" gives "102".
						// The constant is built from this cleaned text.
						r = r.replaceAll("[=+]", " ").trim();
						r = r.replace(' ', '0');
						Double.parseDouble(r);

						aTag.setRowTagRef(new AdcDataOperand(9, new AdcConstTag(r)));
					}
					catch (Exception e)
					{
						aTag.setRowTagRef(new AdcDataOperand(0, new AdcTag(indexes[0], false)));
					}
				}

				if ((indexTag = vs.findTag(indexes[1])) != null)
				{
					aTag.setColTagRef(new AdcDataOperand(indexTag instanceof AdcLocalTag ? 7
							: 0, indexTag));
				}
				else
				{
					try
					{
						String c = indexes[1];
						c = c.replaceAll("[=+]", " ").trim();
						c = c.replace(' ', '0');
						Double.parseDouble(c);
						aTag.setColTagRef(new AdcDataOperand(9, new AdcConstTag(c)));
					}
					catch (Exception e)
					{
						aTag.setColTagRef(new AdcDataOperand(0, new AdcTag(indexes[1], false)));
					}
				}

			}
			else if (indexes.length == 1)
			{
				AdcAbstractTag indexTag;

				if ((indexTag = vs.findTag(indexes[0])) != null)
				{
					aTag.setColTagRef(new AdcDataOperand(indexTag instanceof AdcLocalTag ? 7
							: 0, indexTag));
				}
				else
				{
					try
					{
						String c = indexes[0];
						c = c.replaceAll("[=+]", " ").trim();
						c = c.replace(' ', '0');
						Double.parseDouble(c);
						aTag.setColTagRef(new AdcDataOperand(9, new AdcConstTag(c)));
					}
					catch (Exception e)
					{
						aTag.setColTagRef(new AdcDataOperand(0, new AdcTag(indexes[0], false)));
					}
				}

			}
		}
		else
		{
			// no index part: plain tag reference
			aTag.setArrayTagRef(new AdcDataOperand(0, new AdcTag(String.valueOf(operandStr),
					false)));
		}

		return aTag;
	}

	/**
	 * Array codes map to their scalar code, and every other code comes back unchanged. The string
	 * array codes 115 and 116 are not in the switch, so they also come back unchanged.
	 */
	public static int toBaseDataType(int typeCode)
	{
		int code = typeCode;

		switch (typeCode)
		{
		case 15:
		case 16:
			code = 14;
			break;
		case 25:
		case 26:
			code = 23;
			break;
		case 35:
		case 36:
			code = 33;
			break;
		case 45:
		case 46:
			code = 43;
			break;
		case 65:
		case 66:
			code = 63;
			break;
		case 95:
		case 96:
			code = 93;
			break;
		case 105:
		case 106:
			code = 103;
			break;
		case 175:
		case 176:
			code = 173;
			break;
		}
		return code;
	}


	/**
	 * tagList is replaced by a filtered copy holding one exact code, sorted by system id text, so
	 * the caller's list is untouched. Runs in which each tag starts right after the previous tag's
	 * last address form one group, keyed by the run's first start address. Tags with start 0 or
	 * less end a run and join no group.
	 */
	public static Map groupByModbusAddress(List tagList, int typeCode)
	{
		Map groupedMap = new HashMap();

		Collections.sort(tagList=filterTagsByType((Collection)tagList, typeCode), new TagSystemIdTextComparator());
		int groupIndex = 0;

		int lastEnd=0;
		List currentGroup = new Vector();
		int newIndex, start,end;
		AdcTag aTag;
		for (Iterator it= tagList.iterator(); it.hasNext();)
		{

			aTag = (AdcTag) it.next();
			start = aTag.getModbusStartAddr();
			if (start > 0)
			{
				if(groupIndex<=0)
					groupIndex=start;
				// map contains entries already
				end = lastEnd;

				// Example: A at 10..11, B at 12..13 and C at 20..20, in that order. A opens group
				// 10. B starts at 12, equal to the end 12, and joins. C starts at 20, not 14, so
				// {10:[A,B]} is stored and C opens group 20.
				lastEnd = aTag.getModbusLastAddr()+1;
				// a tag joins the group if it starts it or directly follows the previous tag
				if( ( (start==groupIndex) || (start==end) ) )
				{
					currentGroup.add(aTag);
					continue;
				}
			}
			// time to move on
			if(!currentGroup.isEmpty())
			{
				newIndex = groupIndex;
				groupedMap.put(new Integer(newIndex), currentGroup);
			}
			currentGroup = new Vector();
			groupIndex=start;
			if (start > 0)
				currentGroup.add(aTag);

		}
		if(!currentGroup.isEmpty())
		{
				newIndex = groupIndex;

			groupedMap.put(new Integer(newIndex), currentGroup);
		}
		return groupedMap;
	}

    /**
     * Each tag's range [start, last] is freed with size last minus start plus 1, so 10..11 frees 2
     * addresses from 10. Both fields are then set to 0, which lets allocateModbusAddresses assign
     * the tag again.
     */
    public static void deallocateModbusAddresses(Map typeNumGroups, AdcModbusAddress addresses)
    {
        List currentGroup;
        for (Iterator gi = typeNumGroups.keySet().iterator(); gi.hasNext();)
        {
            currentGroup = (List)typeNumGroups.get(gi.next());
            for (Iterator li = currentGroup.iterator(); li.hasNext();)
            {
                AdcTag aTag = (AdcTag)li.next();
                int tagType = aTag.getDataType();
                int freeFrom = aTag.getModbusStartAddr();
                int freeSize = aTag.getModbusLastAddr() - freeFrom + 1;
                addresses.deallocateNum(tagType, freeFrom, freeSize);
                aTag.setModbusStartAddr(0);
                aTag.setModbusLastAddr(0);
            }
       }

    }

    /**
     * Keys must be Integer start addresses, in the form groupByModbusAddress returns. Within a
     * group, srcStart begins at the key and advances by each placed tag's size even when
     * nextAvailNum put the tag elsewhere. Tags whose type is disabled, or that already have an
     * address above 0, are skipped without advancing srcStart.
     */
    public static void allocateModbusAddresses(Map typeNumGroups, AdcModbusAddress addresses)
    {
        List currentGroup;
        Integer startGroup, key;
        AdcTag aTag;
        for (Iterator gi = typeNumGroups.keySet().iterator(); gi.hasNext();)
        {
            key = (Integer)gi.next();
            startGroup = key;
            currentGroup = (List)typeNumGroups.get(startGroup);
            int srcStart=startGroup.intValue();
            int start = 0, size = 0;
            for (Iterator li = currentGroup.iterator(); li.hasNext();)
            {
            	aTag = (AdcTag)li.next();
                int tagType = aTag.getDataType();
				if(!(addresses.isEnabled(tagType)))
				{
					continue;
				}

                if(aTag.getModbusStartAddr()>0)
                {
                	continue;
                }

                if(is1DType(tagType))
                {
                	AdcArray1D anArray = (AdcArray1D)aTag.getInitValue();
                	int elementCount = anArray.getCols();
                	// A string array element's size comes from AdcString.ModbusSize of the first
                	// element's character count. Other types use the size per type from addresses.
                	// Example: 5 elements of size 2 need 10 addresses.
                	int elementSize = (isStringType(tagType))?
                			(AdcString.ModbusSize(((AdcString)anArray.getValue().get(0)).getNumChars())):
                				addresses.getAddressSize(tagType);
					size = elementSize * elementCount;
					start =(addresses.isAvailable(tagType, srcStart, 0, size))?srcStart:addresses.nextAvailNum(tagType, size);
                }
                else if(is2DType(tagType))
                {
                	AdcArray2D anArray = (AdcArray2D)aTag.getInitValue();
                	int elementCount = anArray.getCols()*anArray.getRows();
					int elementSize = (isStringType(tagType))?
							(AdcString.ModbusSize(((AdcString)((List)anArray.getValue().get(0)).get(0)).getNumChars())):
								addresses.getAddressSize(tagType);
					size = elementSize * elementCount;
					start =(addresses.isAvailable(tagType, srcStart, 0, size))?srcStart:addresses.nextAvailNum(tagType, size);
                }
                else if(aTag.getDataType()==113)
                {
                	AdcString aVal = (AdcString)aTag.getInitValue();
					size = AdcString.ModbusSize(aVal.getNumChars());
					start =(addresses.isAvailable(tagType, srcStart, 0, size))?srcStart:addresses.nextAvailNum(tagType, size);
                }
                else
                {
	                size = addresses.getAddressSize(tagType);
					start =(addresses.isAvailable(tagType, srcStart, 0, size))?srcStart:addresses.nextAvailNum(tagType, size);
                }
				// Example: group key 100 with two tags of size 2. The first tag takes 100..101 if
				// free, and the second then tries 102 first.
				aTag.setModbusStartAddr(start);
				aTag.setModbusLastAddr(start+size-1);
				srcStart+=size;
            }

        }

    }

    /**
     * Returns the AdcTag entries of the given list whose use count is zero.
     */
    public static Vector getUnusedTags(List tags)
    {
    	// Non-AdcTag entries are never included, and a null list gives an empty vector.
    	Vector unusedTags = new Vector();

    	if(tags!=null)
    	{
			for (Iterator tagIt = tags.iterator(); tagIt.hasNext();)
			{
				AdcAbstractTag aTag;
				if((aTag = (AdcAbstractTag)tagIt.next()) instanceof AdcTag)
				{
					if (((AdcTag)aTag).getUseCount() == 0)
					{
						unusedTags.add(aTag);
					}
				}
			}
    	}
        return unusedTags;
    }

    /**
     * Group ids 1001 to 1013 map to code arrays; any other id gives null, not an empty array. 1013
     * has no entry in getTypeDisplayName, which shows UNKNOWN for it.
     */
    public static int[] getTypeCodesForGroup(int group)
	{
		int[] result = null;
		switch (group)
		{
			case 1001:
				result = new int[]
					{
						14
					};
				break;
			case 1002:
				result = new int[]
					{
						61,
						62,
						63,
						41,
						42,
						43,
						23,
						33,
						173,
						93,
						103
					};
				break;
			case 1003:
				result = new int[]
					{
						113
					};
				break;
			case 1004:
				result = new int[]
					{
						15
					};
				break;
			case 1005:
				result = new int[]
					{
						65,
						45,
						25,
						35,
						175,
						95,
						105
					};
				break;
			case 1006:
				result = new int[]
					{
						115
					};
				break;
			case 1007:
				result = new int[]
					{
						16
					};
				break;
			case 1008:
				result = new int[]
					{
						66,
						46,
						26,
						36,
						176,
						96,
						106
					};
				break;
			case 1009:
				result = new int[]
					{
						116
					};
				break;
			case 1010:
				result = new int[]
					{
						141,
						142
					};
				break;
			case 1011:
				result = new int[]
					{
						151,
						152
					};
				break;
			case 1012:
				result = new int[]
					{
						160
					};
				break;
			case 1013:
				result = new int[]
					{
						11,
						12,
						180
					};
				break;
		}
		return result;
	}

	public static String getTypeDisplayName(int typeGroup)
	{
		String bundleName = "apps/uilabels/AdcTagnameDb";
		// The UNKNOWN text is fetched first and kept for any group not listed below.
		String result = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNKNOWN");
		switch (typeGroup)
		{
			case 1001:
				result = ResourceUtil.getText(bundleName, "BOOLEAN");
				break;
			case 1002:
				result = ResourceUtil.getText(bundleName, "NUMERICAL");
				break;
			case 1003:
				result = ResourceUtil.getText(bundleName, "STRING");
				break;
			case 1004:
				result = ResourceUtil.getText(bundleName, "BOOLEAN_1D");
				break;
			case 1005:
				result = ResourceUtil.getText(bundleName, "NUMERICAL_1D");
				break;
			case 1006:
				result = ResourceUtil.getText(bundleName, "STRING_1D");
				break;
			case 1007:
				result = ResourceUtil.getText(bundleName, "BOOLEAN_2D");
				break;
			case 1008:
				result = ResourceUtil.getText(bundleName, "NUMERICAL_2D");
				break;
			case 1009:
				result = ResourceUtil.getText(bundleName, "STRING_2D");
				break;
			case 1010:
				result = ResourceUtil.getText(bundleName, "SYS_BITS");
				break;
			case 1011:
				result = ResourceUtil.getText(bundleName, "SYS_INT_16");
				break;
			case 1012:
				result = ResourceUtil.getText(bundleName, "SYS_STRING");
				break;
		}
		return result;
	}

	public static String getTypeLabel(int typeCode)
	{
		String bundleName = "apps/uilabels/AdcTagnameDb";
		// Codes not listed keep the UNKNOWN text. 141 and 142 share one label.
		String result = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNKNOWN");
		switch (typeCode)
		{
			case 1:
				result = ResourceUtil.getText(bundleName, "STAGE_BITS_LBL");
				break;
			case 11:
				result = ResourceUtil.getText(bundleName, "DI_BITS_LBL");
				break;
			case 12:
				result = ResourceUtil.getText(bundleName, "DO_BITS_LBL");
				break;
			case 14:
				result = ResourceUtil.getText(bundleName, "BITS_LBL");
				break;
			case 15:
				result = ResourceUtil.getText(bundleName, "BITS_1D_LBL");
				break;
			case 16:
				result = ResourceUtil.getText(bundleName, "BITS_2D_LBL");
				break;
			case 23:
				result = ResourceUtil.getText(bundleName, "INT16_LBL");
				break;
			case 25:
				result = ResourceUtil.getText(bundleName, "INT16_1D_LBL");
				break;
			case 26:
				result = ResourceUtil.getText(bundleName, "INT16_2D_LBL");
				break;
			case 33:
				result = ResourceUtil.getText(bundleName, "UINT16_LBL");
				break;
			case 35:
				result = ResourceUtil.getText(bundleName, "UINT16_1D_LBL");
				break;
			case 36:
				result = ResourceUtil.getText(bundleName, "UINT16_2D_LBL");
				break;
			case 41:
				result = ResourceUtil.getText(bundleName, "AI_INT32_LBL");
				break;
			case 42:
				result = ResourceUtil.getText(bundleName, "AO_INT32_LBL");
				break;
			case 43:
				result = ResourceUtil.getText(bundleName, "INT32_LBL");
				break;
			case 45:
				result = ResourceUtil.getText(bundleName, "INT32_1D_LBL");
				break;
			case 46:
				result = ResourceUtil.getText(bundleName, "INT32_2D_LBL");
				break;
			case 61:
				result = ResourceUtil.getText(bundleName, "AI_FLOAT32_LBL");
				break;
			case 62:
				result = ResourceUtil.getText(bundleName, "AO_FLOAT32_LBL");
				break;
			case 63:
				result = ResourceUtil.getText(bundleName, "FLOAT32_LBL");
				break;
			case 65:
				result = ResourceUtil.getText(bundleName, "FLOAT32_1D_LBL");
				break;
			case 66:
				result = ResourceUtil.getText(bundleName, "FLOAT32_2D_LBL");
				break;
			case 93:
				result = ResourceUtil.getText(bundleName, "BCD16_LBL");
				break;
			case 95:
				result = ResourceUtil.getText(bundleName, "BCD16_1D_LBL");
				break;
			case 96:
				result = ResourceUtil.getText(bundleName, "BCD16_2D_LBL");
				break;
			case 103:
				result = ResourceUtil.getText(bundleName, "BCD32_LBL");
				break;
			case 105:
				result = ResourceUtil.getText(bundleName, "BCD32_1D_LBL");
				break;
			case 106:
				result = ResourceUtil.getText(bundleName, "BCD32_2D_LBL");
				break;
			case 113:
				result = ResourceUtil.getText(bundleName, "STRING_LBL");
				break;
			case 115:
				result = ResourceUtil.getText(bundleName, "STRING_1D_LBL");
				break;
			case 116:
				result = ResourceUtil.getText(bundleName, "STRING_2D_LBL");
				break;
			case 141:
			case 142:
				result = ResourceUtil.getText(bundleName, "SYS_BITS_LBL");
				break;
			case 151:
				result = ResourceUtil.getText(bundleName, "SYS_INT16_RO_LBL");
				break;
			case 152:
				result = ResourceUtil.getText(bundleName, "SYS_INT16_RW_LBL");
				break;
			case 160:
				result = ResourceUtil.getText(bundleName, "SYS_STRING_LBL");
				break;
			case 173:
				result = ResourceUtil.getText(bundleName, "UINT8_LBL");
				break;
			case 175:
				result = ResourceUtil.getText(bundleName, "UINT8_1D_LBL");
				break;
			case 176:
				result = ResourceUtil.getText(bundleName, "UINT8_2D_LBL");
				break;
			case 180:
				result = ResourceUtil.getText(bundleName, "MOD_STAT_BITS_LBL");
				break;
		}
		return result;
	}


	public static String getShortTypeLabel(int moduleType)
	{
		// strip the localized INTERNAL prefix from the type label
		final String RemoveInternal=ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL")+" ";

		// replaceFirst treats the localized text as a regular expression, and only its first match
		// is removed.
		return TagUtils.getTypeLabel(moduleType).replaceFirst(RemoveInternal, "");
	}
	/**
	 * Returns false for the isIoType codes, the isSystemTypeCode codes, 180 and 1. Every other
	 * code returns true, including 0 and unknown codes. updateReferences registers only user-type
	 * tags.
	 */
	public static boolean isUserType(int dataType)
	{
	    return dataType!=11 && dataType!=12 && dataType!=180 &&
	    dataType!=1 && dataType!=41 && dataType!=42 &&
	    dataType!=61 && dataType!=62 && dataType!=141 && dataType!=142 &&
	    dataType!=151 && dataType!=152 && dataType!=160;
	}

	/**
	 * String and array tags are left alone. createValueLike makes a float keep its display
	 * resolution. v must be non-null; setArrayElement passes index tags here.
	 */
	public static void setCurrentValue(AdcAbstractTag v, int value)
	{
		if(isStringType(v.getDataType())||isArrayTag(v))
		{
			return;
		}
		v.setCurnValue(createValueLike(v, value));

	}
	/**
	 * This is the reverse filter of setCurrentValue: only non-array string tags are updated.
	 */
	public static void setCurrentStringValue(AdcAbstractTag v, String value)
	{
		if(!isStringType(v.getDataType())||isArrayTag(v))
		{
			return;
		}

		int typeCode = v.getDataType();
		AdcDataType newValue = createScalarType(typeCode, value, -1);
		v.setCurnValue(newValue);
	}
	/**
	 * The value is shaped by the indexed array tag's own type, so its resolution follows that tag.
	 */
	public static void setArrayCurrentValue(AdcArrayTag arrayRef, int row, int col, int value)
	{
		AdcTag tag = (AdcTag)arrayRef.getArrayTagRef().getData();
		setArrayElement(arrayRef, row, col, createValueLike(tag, value));
	}

	public static void setArrayCurrentString(AdcArrayTag arrayRef, int row, int col, String value)
	{
		AdcTag tag = (AdcTag)arrayRef.getArrayTagRef().getData();
		// A null string clears the element to null rather than to an empty string.
		AdcDataType dataVal = value != null ? createScalarType(tag.getDataType(), value, -1) : null;
		setArrayElement(arrayRef, row, col, dataVal);
	}

	/**
	 * The reference's own current value is set even when the index is out of range. The tag's
	 * array and its index tags change only when (col-1, row-1) lies inside the initial array.
	 * getColTagRef must be non-null.
	 */
	private static void setArrayElement(AdcArrayTag arrayRef, int row, int col, AdcDataType dataVal)
	{
		AdcTag tag = (AdcTag)arrayRef.getArrayTagRef().getData();
		arrayRef.setCurnValue(dataVal);
		if(dataVal != null)
		{
			dataVal.setDefaultFormat(tag.getDefaultFormat());
		}
		// The index list puts the column first and uses 0-based positions, so row=1 and col=3 give
		// [2, 0].
		List dims = Arrays.asList(new Integer[]{col-1,row-1});
		AdcArray initArr = (AdcArray)tag.getInitValue();
		if(initArr.inRange(dims))
		{
			AdcArray arr = (AdcArray)tag.getCurnValue();
			if(arr == null || !arr.getDimension().equals(initArr.getDimension()) || arr.getElementDataType() != initArr.getElementDataType())
			{
				// A missing current array, or one whose dimension or element type differs from the
				// initial array, is replaced by a copy of the initial array before the element is
				// set.
				arr = initArr.copy(false);
			}

			arr.set(dims, dataVal);
			tag.setCurnValue(arr);
			// set index tags
			AdcDataOperand operand = arrayRef.getColTagRef();
			setCurrentValue(operand.getTag(), col);
			if((operand = arrayRef.getRowTagRef())!=null)
			{
				setCurrentValue(operand.getTag(), row);
			}


		}

	}

	public static synchronized Object getEditValue(AdcTag t)
	{
		return getValueObject(t, false);
	}

	/**
	 * Arrays give null. With clone false, a null edit value also gives null; with clone true it
	 * throws NullPointerException.
	 */
	public static synchronized Object getValueObject(AdcTag v, boolean clone)
	{
	    Object value = null;
		if(isArrayTag(v))
		{
			return value;
		}
		AdcDataType dataVal = v.getEditValue();
	    if(clone)
	    {
		  value = toRawValue((AdcDataType)dataVal.clone());
	    }
	    else
	    {
	      value = toRawValue(dataVal);
	    }

	    return value;
	}

	/**
	 * row and col are 1-based, and any index of 0 or less gives null, as does a non-array tag.
	 * Values are read from the array tag's edit value, not its initial value.
	 */
	public static synchronized Object getArrayElementValue(AdcArrayTag arrayRef, int row, int col, boolean clone)
	{
		AdcDataType dataVal;
		AdcArray1D arrayTag1D;
		AdcArray2D arrayTag2D;
		AdcDataOperand op = arrayRef.getArrayTagRef();
		AdcTag v = (AdcTag)op.getData();
		Object value = null;
		if(!(isArrayTag(v)))
		{
			return value;
		}

		if(is1DType(v.getDataType()))
		{

			col--;
			if(col>=0)
			{
				arrayTag1D = (AdcArray1D)v.getEditValue();
				dataVal = arrayTag1D.get(col);
			}
			else
			{
				return value;
			}

		}
		else if(is2DType(v.getDataType()))
		{
			row--;
			col--;

			if((row >=0 ) && (col >=0 ))
			{
				arrayTag2D = (AdcArray2D)v.getEditValue();
				dataVal = arrayTag2D.get(row, col);
			}
			else
			{
				return value;
			}
		}
		else
		{
			return value;
		}
	    if(clone)
	    {
		  value = toRawValue((AdcDataType)dataVal.clone());
	    }
	    else
	    {
	      value = toRawValue(dataVal);
	    }

	    return value;

	}
//	 Object value get its raw format from the AdcDataType
	public static Object toRawValue(AdcDataType value)
	{
		// Booleans become a Byte 0 or 1, and floats become an Integer from intBits(). Strings
		// become toBytes(), or an empty byte array when their text is null. Arrays and other
		// classes give null.
		if(value instanceof AdcBoolean)
		{
			int val = ((AdcBoolean)value).intValue();
			return new Byte((byte)val);
		}
		else if(value instanceof AdcInt16)
		{
			int val = ((AdcInt16)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcUint16)
		{
			int val = ((AdcUint16)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcInt32)
		{
			int val = ((AdcInt32)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcFloat32)
		{
			int val = ((AdcFloat32)value).intBits();
			return new Integer(val);
		}
		else if(value instanceof AdcUint8)
		{
			int val = ((AdcUint8)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcHex16)
		{
			int val = ((AdcHex16)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcBcd16)
		{
			int val = ((AdcBcd16)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcBcd32)
		{
			int val = ((AdcBcd32)value).intValue();
			return new Integer(val);
		}
		else if(value instanceof AdcString)
		{
			String val = ((AdcString)value).getValue();
			if(val != null)
			{
				return value.toBytes();
			}
			else
			{
				return new byte[0];
			}
		}
		else
		{
			return null;
		}
	}


	public static boolean setEditValueFromString(AdcAbstractTag v, String value)
	{
		AdcArray1D arrayDt1D = null;
		AdcArray2D arrayDt2D = null;
		int arrayCol = 0;
		int arrayRow = 0;
		AdcDataType dataVal = null;
		if(v instanceof AdcTag)
		{
			int typeCode = ((AdcTag)v).getDataType();
			// An AdcTag always gets a scalar edit value, even when its code is an array code.
			dataVal =  createScalarType(typeCode, value, -1);
			((AdcTag)v).setEditValue(dataVal);
		}
		else if(v instanceof AdcArrayTag)
		{
			AdcTag arrayTag = (AdcTag)((AdcArrayTag)v).getArrayTagRef().getData();
			int typeCode = arrayTag.getDataType();
			dataVal =  createScalarType(typeCode, value, -1);
			if(is1DType(arrayTag.getDataType()))
			{
				AdcAbstractTag colTag = (AdcAbstractTag)((AdcArrayTag)v).getColTagRef().getData();
				if(colTag instanceof AdcConstTag)
				{
					// Only constant indexes are accepted; a tag index makes the method return
					// false with nothing changed.
					arrayCol = ((AdcConstTag)colTag).getIntValue();
				}
				else
				{
					return false;
				}
				if(arrayTag.getEditValue() == null)
				{
				   // The edit array is created on first use, sized from the tag's columns and
				   // rows. Indexes are 1-based, so column 3 is stored at position 2.
				   arrayDt1D = TagUtils.createArray1D(arrayTag.getDataType(),arrayTag.getCols());
				   arrayTag.setEditValue(arrayDt1D);
				}
				else
				{
					arrayDt1D = (AdcArray1D)arrayTag.getEditValue();
				}

				arrayDt1D.set(arrayCol-1, dataVal);
			}
			else
			{
				AdcAbstractTag colTag = (AdcAbstractTag)((AdcArrayTag)v).getColTagRef().getData();
				AdcAbstractTag rowTag = (AdcAbstractTag)((AdcArrayTag)v).getRowTagRef().getData();

				if(colTag instanceof AdcConstTag && rowTag instanceof AdcConstTag)
				{
					arrayCol = ((AdcConstTag)colTag).getIntValue();
					arrayRow = ((AdcConstTag)rowTag).getIntValue();
				}
				else
				{
					return false;
				}

				if(arrayTag.getEditValue() == null)
				{
				   arrayDt2D = TagUtils.createArray2D(arrayTag.getDataType(),arrayTag.getCols(),
						                        arrayTag.getRows());
				   arrayTag.setEditValue(arrayDt2D);
				}
				else
				{
					arrayDt2D = (AdcArray2D)arrayTag.getEditValue();
				}

				arrayDt2D.set(arrayRow-1,arrayCol-1, dataVal);

			}
		}
		else if(v instanceof AdcConstTag)
		{
			AdcConstTag constTag = (AdcConstTag)v;
			AdcDataType oldVal = constTag.getConstValue();

			if(oldVal instanceof AdcString)
			{
			   AdcString newVal = new AdcString(((AdcString)oldVal).getNumChars(), value);
			   dataVal = newVal;
			}
			else if(oldVal instanceof AdcBoolean)
			{
				AdcBoolean newVal = new AdcBoolean(value);
				dataVal = newVal;
			}
			else
			{
			  // For AdcHex16, "0x" is added before reparsing, so "1F" becomes a constant parsed
			  // from "0x1F". Other numbers are reparsed from their plain text.
			  String prefix = (oldVal instanceof AdcHex16)? "0x" : "";
			  String constStr = prefix + value;
			  AdcConstTag newTag = new AdcConstTag(constStr);
			  dataVal = newTag.getConstValue();
			}

			constTag.setConstValue(dataVal);
		}
		// Any other tag class is left unchanged, and the method still returns true.
		return true;
	}
	/**
	 * A new empty map stands in for the local tags, so local-tag operands are registered only in
	 * that map, which is discarded.
	 */
	public static void addInstructionRefs(AdcInstruction inst, Map projVs)
	{
		updateReferences(true, inst.getDataOperands(), projVs, new HashMap());
	}
	/**
	 * A current task must exist, because its local tag map receives the local-tag operands.
	 */
	public static void addInstructionReferences(AdcInstruction inst)
	{
		updateReferences(true, inst.getDataOperands(), ProjectState.getTagDictionary(),
				ProjectState.getCurrentTask().getLocalTagMap());
	}
	public static void removeInstructionReferences(AdcInstruction inst)
	{
		updateReferences(false, inst.getDataOperands(), ProjectState.getTagDictionary(),
				ProjectState.getCurrentTask().getLocalTagMap());
	}

	public static void updateReferences(boolean incr, List operands, Map projVs, Map subroutineVs)
	{
		// The list is expanded with each array reference's column operand and, if present, its row
		// operand. The array operand itself stays in the list and is resolved through the tag it
		// indexes.
		List allOperands = new ArrayList(operands);
		Object dataRef;
		for(Iterator it=operands.iterator();it.hasNext();)
		{
			AdcDataOperand op = (AdcDataOperand)it.next();
			dataRef = (op == null) ?  null : op.getData();
			if(dataRef instanceof AdcArrayTag)
			{
				allOperands.add(((AdcArrayTag)dataRef).getColTagRef());
				AdcDataOperand rowTag = ((AdcArrayTag)dataRef).getRowTagRef();
				if(rowTag!=null)
				{
					allOperands.add(rowTag);
				}
			}
		}
		String incDecMethod = incr ? "incrUseCount" : "decrUseCount";
		String incDecRefMethod = incr ? "incRefCount" : "decRefCount";
		String listMethod = incr ? "addAll" : "removeAll";
		for(Iterator it=allOperands.iterator();it.hasNext();)
		{
			AdcDataOperand op = (AdcDataOperand)it.next();
			dataRef = (op == null) ?  null : op.getData();
			// An array operand is resolved through its indexed tag. AdcTag goes to projVs and
			// AdcLocalTag to subroutineVs; constants and anything else get no map and no count
			// change.
			Object name = (dataRef instanceof AdcArrayTag) ?
				((AdcArrayTag)dataRef).getArrayTagRef().getData() : dataRef;

			Map vs =
				(name instanceof AdcTag)
					? projVs
					: (name instanceof AdcLocalTag) ? subroutineVs : null;
			AdcAbstractTag ts = (vs != null) ? (AdcAbstractTag)vs.get(((AdcAbstractTag)name).getTagName()) : null;

			// Only an increment registers a missing tag. A decrement on an unknown name changes
			// nothing.
			if(incr && (vs != null) && (ts == null))
			{
				if((ts = (AdcAbstractTag)name) instanceof AdcTag)
				{
				    AdcTag tag = (AdcTag)ts;
					if(!isUserType(tag.getDataType()))
					{
						continue;
					}
					// A new user tag gets a fresh system id, a use count of 0 and a default
					// initial value if it has none. It is then added by applying an
					// AddTagUndoableEdit, which is posted for undo, and listeners are notified.
					// Tags that are not user types are skipped entirely, with no count change.
					tag.setTagSystemId(new AdcTagSystemId(AdcTagSystemId.NextSystemId(tag.getDataType())));
					tag.setUseCount(0);
					if (tag.getInitValue() == null) {
					    initTagValue(tag);
					}
					AddTagUndoableEdit ate = new AddTagUndoableEdit(tag, null);
					ate.apply();

					UndoRedoManager.postEdit(ate);
					ListenerRegistry.dispatchOnEdt(tag, 42, Integer.valueOf(3));
				}
				else
				{
					((AdcLocalTag)ts).setRefCount(0);
					vs.put(ts.getTagName(), ts);
				}
			}

            // The operand is rebound to the instance held in the map; for an array operand, its
            // array reference is rebound. This way every operand with the same name shares one
            // counted object.
            if((op!=null) && (ts!=null))
            {
            	if(op.getDataType()==6)
            	{
            		((AdcArrayTag)op.getData()).getArrayTagRef().setData(ts);
            	}
            	else
            	{
                    op.setData(ts);
            	}
            }

			String methodName = (ts instanceof AdcTag) ? incDecMethod : (ts instanceof AdcLocalTag) ? incDecRefMethod
					: null;
			try
			{
				if (methodName != null)
				{
					// The count method is found by reflection and must be a public no-argument
					// method of the tag's runtime class. For a local tag, the operand tag's valid
					// types are also added to or removed from the stored tag's set. Any failure is
					// logged and the loop continues.
					ts.getClass().getMethod(methodName, (Class[]) null).invoke(ts, (Object[]) null);

					if (ts instanceof AdcLocalTag)
						Set.class.getMethod(listMethod, Collection.class)
								.invoke(((AdcLocalTag)ts).getValidTypes(), ((AdcLocalTag)name).getValidTypes());
				}
			}
			catch (Exception ex)
			{
				AppLogger.logError(ex);
			}
		}
	}
	/**
	 * Filled in insertion order on the first call; the static initializer makes that first call
	 * through typeFilter.
	 */
	public static Vector getBitTypeCodes()
	{
		if(bitTypes.isEmpty())
		{
			bitTypes.add(new Integer(11));
			bitTypes.add(new Integer(12));
			bitTypes.add(new Integer(14));
			bitTypes.add(new Integer(13));
			bitTypes.add(new Integer(15));
			bitTypes.add(new Integer(16));
			bitTypes.add(new Integer(141));
			bitTypes.add(new Integer(142));
			bitTypes.add(new Integer(180));
		}
		return bitTypes;
	}

	/**
	 * Float codes are not in this list; they are in getFloatTypeCodes. isNumericType, by contrast,
	 * accepts floats.
	 */
	public static Vector getNumericTypeCodes()
	{
		if(numericTypes.isEmpty())
		{
			numericTypes.add(new Integer(23));
			numericTypes.add(new Integer(25));
			numericTypes.add(new Integer(26));
			numericTypes.add(new Integer(33));
			numericTypes.add(new Integer(35));
			numericTypes.add(new Integer(36));
			numericTypes.add(new Integer(41));
			numericTypes.add(new Integer(42));
			numericTypes.add(new Integer(43));
			numericTypes.add(new Integer(45));
			numericTypes.add(new Integer(46));
			numericTypes.add(new Integer(53));
			numericTypes.add(new Integer(55));
			numericTypes.add(new Integer(56));

			numericTypes.add(new Integer(173));
			numericTypes.add(new Integer(175));
			numericTypes.add(new Integer(176));

			numericTypes.add(new Integer(93));
			numericTypes.add(new Integer(95));
			numericTypes.add(new Integer(96));

			numericTypes.add(new Integer(103));
			numericTypes.add(new Integer(105));
			numericTypes.add(new Integer(106));

			numericTypes.add(new Integer(151));
			numericTypes.add(new Integer(152));
		}
		return numericTypes;
	}

	public static Vector getFloatTypeCodes()
	{
		if(floatTypes.isEmpty())
		{
			floatTypes.add(new Integer(61));
			floatTypes.add(new Integer(62));
			floatTypes.add(new Integer(63));
			floatTypes.add(new Integer(65));
			floatTypes.add(new Integer(66));
		}
		return floatTypes;
	}
	public static Vector getStringTypeCodes()
	{
		if(stringTypes.isEmpty())
		{
			stringTypes.add(new Integer(113));
			stringTypes.add(new Integer(115));
			stringTypes.add(new Integer(116));
			stringTypes.add(new Integer(160));
		}
		return stringTypes;
	}

	/**
	 * Float.valueOf trims whitespace and accepts forms like "1e3", "2f", "NaN" and "Infinity".
	 * Long.decode then takes "0x1F" or "#1F" but not surrounding spaces. Null becomes the text
	 * "null" and gives false.
	 */
	private static boolean isNumericText(Object o)
	{
		boolean isNum;
		String value = String.valueOf(o);
		try
		{
			Float.valueOf(value);
			isNum = true;
		}
		catch (NumberFormatException e)
		{
			// might be in hex
			try
			{
				Long.decode(value);
				isNum = true;
			}
			catch (NumberFormatException loe)
			{
				isNum = false;
			}
		}
		return isNum;
	}

	/**
	 * The tags referenced by the instruction's operands are replaced by the
	 * tags of the same name in vs; I/O and module status tags not found there
	 * are looked up in the target project by system id.
	 */
	public static void resolveInstructionTags(AdcInstruction instruction, AdcProject target, TagNameDictionary vs)
	{
		// Null operands and operands with null data are skipped. Operands of kinds other than 0,
		// 8, 6 and 9, such as local operands of kind 7, are left unchanged.
		for (Iterator opIt = instruction.getDataOperands().iterator(); opIt.hasNext();)
		{
			AdcDataOperand op = (AdcDataOperand) opIt.next();
			if (op == null)
				continue;
			Object dataObj = op.getData();
			if (dataObj == null)
				continue;
			switch (op.getDataType())
			{
			case 0:
			case 8:
				if (dataObj instanceof AdcTag)
				{
					AdcTag origTag = (AdcTag) dataObj;
					AdcTag reSource = (AdcTag) vs.findTag(origTag.getTagName());
					if (reSource == null)
					{
						// Tags not found by name are looked up by system id in target only for the
						// I/O and module-status codes; other tags keep their original instance.
						if (isIoType(origTag.getDataType()))
						{
							reSource = target.findTagBySysId(origTag.getSystemId());
						}
						else if (isModStatBitsType(origTag.getDataType()))
						{
							reSource = target.findTagBySysId(origTag.getSystemId());
						}
					}
					if (reSource != null)
					{
						op.setData(reSource);
					}
				}
				break;
			// The array reference and each index are rebound by name, both for AdcTag and for
			// AdcLocalTag data. There is no fallback by system id here.
			case 6:
				AdcArrayTag arrayTag = (AdcArrayTag) dataObj;
				AdcDataOperand arraySrc = arrayTag.getArrayTagRef();
				if (arraySrc != null)
				{
					if (arraySrc.getData() instanceof AdcTag)
					{
						AdcTag reSource = (AdcTag)vs.findTag(((AdcTag) arraySrc.getData()).getTagName());
						if (reSource != null)
						{
							arraySrc.setData(reSource);
						}
					}
					else if (arraySrc.getData() instanceof AdcLocalTag)
					{
						AdcAbstractTag localTag = vs.findTag(((AdcLocalTag) arraySrc.getData()).getTagName());
						if (localTag != null)
							arraySrc.setData(localTag);
					}
				}

				AdcDataOperand indexTag = arrayTag.getColTagRef();
				if (indexTag != null)
				{

					if (indexTag.getData() instanceof AdcTag)
					{
						AdcTag reSource = (AdcTag)vs.findTag(((AdcTag) indexTag.getData()).getTagName());
						if (reSource != null)
						{
							indexTag.setData(reSource);
						}
					}
					else if (indexTag.getData() instanceof AdcLocalTag)
					{
						AdcAbstractTag localTag = vs.findTag(((AdcLocalTag) indexTag.getData()).getTagName());
						if (localTag != null)
							indexTag.setData(localTag);
					}
				}

				indexTag = arrayTag.getRowTagRef();
				if (indexTag != null)
				{

					if (indexTag.getData() instanceof AdcTag)
					{
						AdcTag reSource = (AdcTag)vs.findTag(((AdcTag) indexTag.getData()).getTagName());
						if (reSource != null)
						{
							indexTag.setData(reSource);
						}
					}
					else if (indexTag.getData() instanceof AdcLocalTag)
					{
						AdcAbstractTag localTag = vs.findTag(((AdcLocalTag) indexTag.getData()).getTagName());
						if (localTag != null)
							indexTag.setData(localTag);
					}
				}
				break;
			case 9:
				AdcConstTag constVal = (AdcConstTag) dataObj;
				// Clearing the name leaves the constant known only by its value.
				constVal.setTagName(null);
				break;
			}
		}
	}

	/**
	 * An AdcTag operand gives a list of itself. An array reference gives its array operand, its
	 * column operand and, if present, its row operand. Constants, local tags and null give an
	 * empty list. Every result is fixed-size or immutable, so callers cannot add to it.
	 */
	public static List getOperandReferences(AdcDataOperand operand)
	{
		if (operand != null)
		{
			AdcAbstractTag tag = operand.getTag();
			if (tag instanceof AdcTag)
			{
				return Arrays.asList(new AdcDataOperand[]{operand});
			}
			if (tag instanceof AdcArrayTag)
			{
				AdcArrayTag arrayTag = (AdcArrayTag) tag;
				AdcDataOperand rowTagRef = arrayTag.getRowTagRef();
				if (rowTagRef == null)
				{
					return Arrays.asList(new AdcDataOperand[]{arrayTag.getArrayTagRef(), arrayTag.getColTagRef()});
				}
				return Arrays.asList(new AdcDataOperand[]{arrayTag.getArrayTagRef(), arrayTag.getColTagRef(), rowTagRef});
			}
		}
		return Collections.emptyList();
	}
}
