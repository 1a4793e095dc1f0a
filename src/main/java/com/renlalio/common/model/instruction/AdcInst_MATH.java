package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class AdcInst_MATH extends AdcFunctionBlock {

    private boolean enable = false;
    private AdcDataOperand output = null;
    private AdcDataOperand overflowBit = null;
    /**
     * The three column arrays back cells A, B and C; getCell and setCell index them by row, so a
     * column must be set and the row must lie inside its array.
     */
    private AdcDataOperand[] aColumn = null;
    private AdcDataOperand[] bColumn = null;
    private AdcDataOperand[] cColumn = null;
    /**
     * Entries are either AdcDataOperand or objects whose toString supplies formula text; each
     * operand's position here is its placeholder number.
     */
    private Vector formula = null;

    public AdcInst_MATH() {
    	super();
    }
    
    public AdcInst_MATH(String name) {
    	super(name);
    }
    
    public static AdcInst_MATH DefaultInstance() {
		return new AdcInst_MATH("Math Editor");
	}
    
    public boolean getEnable() {
        return enable;
    }

    public AdcDataOperand getOutput() {
        return validateDataOperand(output);
    }
    
    public AdcDataOperand getOverflowBit() {
        return validateDataOperand(overflowBit);
    }

    public String getFormulaDelimiters(){
    	return "[ ()\\\\%^*/+-]+0123456789.";
    }

    public String getNumericalDelimiters(){
    	return "0123456789.";
    }

    /**
     * StringTokenizer in getDisplayFormula treats every character of this string as its own
     * delimiter, so the brackets and plus sign split tokens too.
     */
    public String getSpecialDelimiters(){
    	return "[ ()\\\\%^*/+-]+";
    }

    public AdcDataOperand[] getAColumn() {
        return aColumn;
    }

    public AdcDataOperand[] getBColumn() {
        return bColumn;
    }

    public AdcDataOperand[] getCColumn() {
        return cColumn;
    }
    
    public Vector getFormula() {
        return formula;
    }

    ////////////////////////////////////////////////////////////////////////////
    // set methods
    ////////////////////////////////////////////////////////////////////////////
    public void setEnable(boolean flag)
    {
        enable = flag;
    }

    public void setOutput(AdcDataOperand output) {
        this.output = output;
    }
    
    public void setOverflowBit(AdcDataOperand overflowBit) {
        this.overflowBit = overflowBit;
    }

    public void setAColumn(AdcDataOperand[] aColumn) {
        this.aColumn = aColumn;
    }

    public void setBColumn(AdcDataOperand[] bColumn) {
        this.bColumn = bColumn;
    }

    public void setCColumn(AdcDataOperand[] cColumn) {
        this.cColumn = cColumn;
    }
    
    public void setFormula(Vector formula) {
        this.formula = formula;
    }
    
    public Object clone() {
        return copy(new AdcInst_MATH());
    }

    public Object copy(Object obj) {
        if (obj instanceof AdcInst_MATH) {
		        	AdcInst_MATH copy = (AdcInst_MATH)obj;
		            // The copy gets its own column arrays, so setCell on the clone leaves this
		            // instance's arrays alone.
		            copy.aColumn = (this.aColumn != null) ? aColumn.clone() : null;
		            copy.bColumn = (this.bColumn != null) ? bColumn.clone() : null;
		            copy.cColumn = (this.cColumn != null) ? cColumn.clone() : null;
		            copy.enable = this.enable;
		            // Vector.clone is shallow, so each operand entry of the copy's list is then
		            // replaced by its clone; the text pieces are Strings and stay shared.
		            copy.formula = (this.formula != null) ? (Vector) formula.clone() : null;
		            for (int i = 0; copy.formula != null && i < copy.formula.size(); i++)
		            	if (copy.formula.get(i) instanceof AdcDataOperand)
		            		copy.formula.set(i, ((AdcDataOperand) copy.formula.get(i)).clone());
		            copy.output = (AdcDataOperand) ((this.output != null) ? output.clone() : null);
		            copy.overflowBit = (AdcDataOperand) ((this.overflowBit != null) ? overflowBit.clone() : null);
        }

        // The superclass copy runs after these fields are set on the same object, and its result
        // is what clone returns.
        return super.copy(obj);
    }
    
    public String getParserFormula(){//leave blanks for deleted tags
    	String str = "";
    	int i=0;
    	for(Object obj : formula){
    		if(obj instanceof AdcDataOperand){
    				if(((AdcDataOperand)obj).getTag() == null || ((AdcDataOperand)obj).getTag().isDeleted())
    					str+="";
    			else
    				str+=" \u00FF"+i+" ";
    		}else{
    			str+=obj.toString();
    		}
    		i++;
    	}
		
    	return str;
	}
    
    public boolean isTagName(String str) {
        //tag placeholders start with \u00FF followed by the formula index
        if (str.startsWith("\u00FF"))
            return true;
        else {
            return false;
        }
    }
    
    public AdcDataOperand getDataOperand(String str){
    	if(str.startsWith("\u00FF")){
    		String number = str.substring(1);
    		return ((AdcDataOperand)formula.get(Integer.parseInt(number)));
    	}else{
    		return null;
    	}
    }
    
    /**
     * A null formula gives an empty string; otherwise tag names are underlined and a <br> is added
     * once the running line length reaches 70, or 50 right after a tag.
     */
    public String getDisplayFormula(){
    	String str="";
    	if(formula != null){
    		str += "<html>";
    		int size =0;
    		int lineSize=0;
	    	for(Object obj : formula){
	    		size = 0;
	        	boolean tag=false;
	    		if(obj instanceof AdcDataOperand){
	    			tag=true;
	    			AdcAbstractTag atb = ((AdcDataOperand)obj).getTag();
	    			String tagname="";
	    			if(atb!=null)
	    				tagname=(atb.isDeleted()) ? "" : atb.getTagName();
	    			size = tagname.length();
	    			str+="<u>"+tagname+"</u>";
	    		}else{
	    			String strObj = obj.toString();
	    			size = strObj.length();
             //need to break long lines before wordwrap
	    			if(size+lineSize >= 70){								
	    				// A text piece that would carry the line to 70 or more is cut at its
	    				// tokens: each pass takes the remainder up to and including the next
	    				// token, with any delimiters before it, adds that length to lineSize and
	    				// breaks once 70 is reached.
	    				StringTokenizer tokens = new StringTokenizer(strObj, getSpecialDelimiters());
	    				String hold=null, temp1=strObj;
	    				while(tokens.hasMoreTokens()){//need to break into separate lines
	    					try{
	                			String newLine = tokens.nextToken();
	                			int wordlength = newLine.length();
	                			int index = temp1.indexOf(newLine);
	                			index=index > 0 ? index : 0;
	                			int len = index + wordlength;
	                			hold = temp1.substring(0,len);
	                			temp1 = temp1.substring(len,temp1.length());
		    					lineSize+=hold.length();
		    					str+=hold;
	                			if(lineSize >= 70){
	                				str+="<br>";
	                				lineSize =0;
	                			}
	    					}catch(NumberFormatException e){
	    					}
	    				}
	    				// Delimiters after the last token stay in temp1; size is reset to their
	    				// length so the addition below counts only them, the earlier slices being
	    				// counted already.
	    				str+=temp1;
	    				size=temp1.length();
	    			}else{
	    				str += strObj;
	    			}
	    		}
        		lineSize+=size;	    		
	    		//break earlier after tag names
        if( (lineSize >= 50 && tag) || lineSize >= 70   ){
    				str+="<br>";
	    			lineSize=0;
	    		}
	    	}
    		str+="</html>";
    		
    	}
    	return str;
	}
    
    /**
     * "b2" gives row 1 and column 1, that is bColumn[1]; a label failing either lookup gives null.
     */
    public AdcDataOperand getCell(String cell) {
    	int row = getRowIndex(cell);
    	int col = getColIndex(cell);
        if (row >= 0 && col >= 0)
        	return getCell(row,col);
        else 
        	return null;
    }
    
    /**
     * Returns {col1, col2, row1, row2} only when both labels are valid, ascending and on one row
     * or one column: "A1","A3" gives {0,0,0,2}, while "A1","B2" or "B1","A1" give null. An invalid
     * second label yields -1, which the ordering checks reject.
     */
    public Integer[] parseRange(String c1, String c2) {
    	int col1 = getColIndex(c1);
    	int col2 = getColIndex(c2);
    	int row1 = getRowIndex(c1);
    	int row2 = getRowIndex(c2);
        if (col1 < 0 || row1 < 0 || col2 < col1 || row2 < row1 || (col1 != col2 && row1 != row2))
        	return null;
        return new Integer[]{new Integer(col1),new Integer(col2),new Integer(row1),new Integer(row2)};
    }
    
    /**
     * Walks columns outer and rows inner, rebuilding each label from 'A' plus the column and the
     * row plus one; "A1","C1" gives A1, B1, C1.
     */
    public Vector getCellLabels(String c1, String c2) {
    	Integer intRange[];
    	if((intRange = parseRange(c1,c2))==null)
        	return null;
    	Vector cells = new Vector();
        for(int i=intRange[0]; i<=intRange[1]; ++i)//ascii A
            for(int j=intRange[2]; j<=intRange[3]; ++j)
            	cells.add(String.valueOf((char)(65+i)) + (j+1));//1st row is 1
        
        return cells;
    }
    
    /**
     * Same walk as getCellLabels, but collects operands; getCell takes row first, hence j before
     * i.
     */
    public Vector getCells(String c1, String c2) {
    	Integer intRange[];
    	if((intRange = parseRange(c1,c2))==null)
        	return null;
    	Vector cells = new Vector();
        for(int i=intRange[0]; i<=intRange[1]; ++i)
        	for(int j=intRange[2]; j<=intRange[3]; ++j)
        		cells.add(getCell(j,i));
        
        return cells;
    }
    
    /**
     * Column numbers above 2 give null; a row outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public AdcDataOperand getCell(int row, int col) {
        switch (col) {
        case 0:
            return (getAColumn())[row];
        case 1:
            return (getBColumn())[row];
        case 2:
            return (getCColumn())[row];
        default:
            return null;
        }
    }
    
    /**
     * Output comes first, then formula operands in formula order; the overflow bit and cell
     * operands are not included.
     */
    public List getDataOperands(){
		ArrayList list = new ArrayList();
		if(output != null)
			list.add(output);
		if(formula!=null){
			for(Object obj : formula){
				if(obj instanceof AdcDataOperand)
					list.add(obj);
			}
		}
			
		return list;
	}
    
    
    public AdcDataOperand setCell(String cell, AdcDataOperand cellval) {
    	int row = getRowIndex(cell);
    	int col = getColIndex(cell);
        if (row >= 0 && col >= 0)
        	return setCell(row,col,cellval);
        else 
        	return null;
    }

    /**
     * Writes into the array that setAColumn, setBColumn or setCColumn stored, so a caller still
     * holding that array sees the change.
     */
    public AdcDataOperand setCell(int row, int col, AdcDataOperand cellval) {
        switch (col) {
        case 0:
            (getAColumn())[row] = cellval;
            return cellval;
        case 1:
            (getBColumn())[row] = cellval;
            return cellval;
        case 2:
            (getCColumn())[row] = cellval;
            return cellval;
        default:
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // String Method
    ////////////////////////////////////////////////////////////////////////////

    public String getInstructionName() {
        return "MATH";
    }
    
    

    public String generateCode(){
    	return "MATH";
    }
    
   
    ////////////////////////////////////////////////////////////////////////////
    // toString() method of AdcInst_MATH class
    ////////////////////////////////////////////////////////////////////////////
    public final String toString() {
        StringBuffer sBuff = new StringBuffer();

        sBuff.append("\n");
        sBuff.append("AdcInst_MATH::");
        sBuff.append(super.toString());

        return sBuff.toString();
    }
   
    /**
     * Only two-character labels ending in 1 to 5 map to rows 0 to 4: "C5" gives 4, while "A6" and
     * "A10" give -1.
     */
    public int getRowIndex(String cell) {
    	if(cell.length() != 2) 
        	return -1;
    	if(cell.endsWith("1"))
    		return 0;
    	else if(cell.endsWith("2"))
    		return 1;
    	else if(cell.endsWith("3"))
    		return 2;
    	else if(cell.endsWith("4"))
    		return 3;
    	else if(cell.endsWith("5"))
    		return 4;		
    	else
    		return -1;
    }
    
    /**
     * Case is ignored, so "a3" and "A3" both give column 0; any other first letter, or a length
     * other than two, gives -1.
     */
    public int getColIndex(String cell) {
    	if(cell.length() != 2) 
        	return -1;
    	if(cell.startsWith("A") || cell.startsWith("a"))
    		return 0;
    	else if(cell.startsWith("B") || cell.startsWith("b"))
    		return 1;
    	else if(cell.startsWith("C") || cell.startsWith("c"))
    		return 2;
    	else
    		return -1;
    }

    public AdcDataOperand[] getStatusOperands() {
        return new AdcDataOperand[]{ getOutput() };
    }

    /**
     * The validated output is the only tunable operand, labelled "Result".
     */
    public Vector getTunableOperands() {
        return pairConstTags(Arrays.asList(new String[]{ "Result" }), Arrays.asList(new AdcDataOperand[]{ getOutput() }));
    }
    
}
