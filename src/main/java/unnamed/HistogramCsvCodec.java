package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.jfree.data.UnknownKeyException;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Encodes a trend series model to deflated CSV bytes, and decodes it back.
 */
public final class HistogramCsvCodec
{
    /**
     * Sets each listed tag's series description to "index:rgb" and then encodes. Every element of
     * tagNames must be a TagColorEntry. A name with no series in the dataset gets a new empty
     * series appended, so this changes the model passed in.
     */
    public static byte[] encodeWithColors( TrendSeriesModel model, Vector tagNames, boolean alignOnAllSamples )
    {
        XYSeriesCollection series = model.dataset;

        // (re)set the series description from each color

        Enumeration tagNamesE = tagNames.elements();
        while( tagNamesE.hasMoreElements() )
        {
            TagColorEntry tcEntry = (TagColorEntry)tagNamesE.nextElement();
            
            String tagName = tcEntry.getTagName();
            XYSeries xys = null;
            
            try
            {
                // getSeries(key) throws UnknownKeyException when no series has that key. The catch
                // below turns that case into an added series.
                xys = series.getSeries( tagName );
            }
            catch( UnknownKeyException uke )
            {
                xys = new XYSeries( tagName );
                series.addSeries( xys );
            }
            
            // For example, index 3 with color getRGB() -16776961 gives "3:-16776961". encodeCsv's
            // aligned mode and decodeCsv parse the integer before the colon.
            xys.setDescription( tcEntry.index + ":" + tcEntry.color.getRGB() );            
        }

        return encodeCsv( model, alignOnAllSamples );
    }
    
    public static byte[] encodeCsv( TrendSeriesModel model, boolean alignOnAllSamples )
    {
        ByteArrayOutputStream boStream = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream( boStream );
        
    	// The leading comma leaves the timestamp column's header empty, so decoding yields no
    	// token for it.
    	String s = "", tagNames = ",";	//first column, first row is empty
    	
        try
        {
            XYSeriesCollection series = model.dataset;            
            
            int maxSeries = series.getSeriesCount();
            
    		// first row holds the tag names, after the blank first column
            boolean first = true;
            for ( int i = 0; i < maxSeries; ++i )
            {
            	tagNames += (first) ? "" : ",";	//delimeter
            	// Series keys must be Strings; any other key type throws here and the method
            	// returns null.
            	tagNames += (String)(series.getSeriesKey(i));	//tagname
            	
            	first = false;
            }
            
            writeString( dos, tagNames + "\n" );
            
        	tagNames = ",";		//reuse; delimiter plus first column
        	
            first = true;
            for ( int i = 0; i < maxSeries; ++i )
            {
            	tagNames += (first) ? "" : ",";
            	tagNames += series.getSeries(i).getDescription();	//tag color
            	
            	first = false;
            }

            writeString( dos, tagNames + "\n" );

            //trend settings

            s += " ,";
            // The " ," prefix trims to a leading comma. That comma is how the decoders tell the
            // settings line from a data row, so the first field here must stay empty.
            s += Integer.toString( model.offset ) + ",";
            s += Integer.toString( model.scale ) + ",";
            s += Integer.toString( model.maxPoints ) + ",";
            s += Integer.toString( model.step ) + ",";
            //last, add the tag name of the operand
            s += ( model.operand == null ) ? "" : model.operand.getTagName();

            s += "\n";
            
            writeString( dos, s );

            //data series

            int maxRows = 0;
            int yValue = 0;

            // With no series, only the three header lines are written.
            if ( maxSeries > 0 )
            {
            	if( alignOnAllSamples == true )
            	{
                    // Row count comes from series 0. Every other series needs at least as many
                    // items, or getDataItem throws and the whole encode returns null.
                    maxRows = series.getSeries( 0 ).getItemCount();
                    
    	            for ( int row = 0; row < maxRows; ++row )
    	            {
    	            	//assumes that all data sets are the same size!
    	            	Number val = series.getSeries( 0 ).getDataItem( row ).getX();
    	                                
    	            	// X is written as a rounded whole number, e.g. 1234.6 becomes "1235", because the
    	            	// decoders parse it with Long.parseLong.
    	            	writeString( dos, Math.round( val.doubleValue() ) + "," );
    	                
    	            	for ( int col = 0; col < maxSeries; ++col )
    	                {
    	            		XYSeries ts = series.getSeries( col );

    	            		Number data = ts.getDataItem( row ).getY();
    	            		
    	                    String tagDescription = ts.getDescription();            
    	                    // Aligned mode requires every description to start with an integer and
    	                    // a colon. Otherwise parsing throws and the method returns null.
    	                    int rgbIndex = Integer.parseInt( tagDescription.substring( 0,tagDescription.indexOf(":") ) );
    	
    	                    // Stores round(y) + index - 5. For example, y 1.0 with index 3 gives
    	                    // -1, and decodeCsv reverses it as -1 + 6 - 3 - 1 = 1.
    	                    yValue = Math.round( data.floatValue() ) + 1 + rgbIndex - 6;
    	                    
    	                    // The last column ends the row with a newline instead of a comma.
    	                    s = ( col == (maxSeries - 1) ) ? (yValue + "\n") : (yValue + ",");
    	                                    
    	                    writeString( dos, s );
    	                }// for (columns)
    	            } // for (rows)
            	}//if( alignOnAllSamples == true )
            	else
            	{
                    // This mode writes plain floats such as "2.0". Only decodeRawCsv reads them,
                    // because decodeCsv's Integer.parseInt rejects them.
                    maxRows = series.getSeries( 0 ).getItemCount();
                    
    	            for ( int row = 0; row < maxRows; ++row )
    	            {
    	            	//assumes that all data sets are the same size!
    	            	Number val = series.getSeries( 0 ).getDataItem( row ).getX();

    	            	writeString( dos, Math.round( val.doubleValue() ) + "," );
    	            	
    	                for ( int col = 0; col < maxSeries; ++col )
    	                {
    	                	Number data = series.getSeries( col ).getDataItem( row ).getY();

    	                    s = ( col == (maxSeries - 1) ) ? (data.floatValue() + "\n") : (data.floatValue() + ",");
    	                    
    	                    writeString( dos, s );
    	                }
    	            } // for (rows)
            	}
            } //if( maxSeries > 0 )
        } // try
        catch ( Exception e )
        {
            // Partial output is discarded; the finally block still closes the stream.
            AppLogger.logError( e );
            
            return null;
        }
        finally
        {
            try
            {
                // Closing finishes the deflate stream. The finally runs before toByteArray below,
                // which would otherwise return truncated data.
                dos.close();
            } 
            catch ( Exception ignoreAndProceed )
            {         
            }
        }

        return boStream.toByteArray();
    }
    
    //
    // Brings back the data in the same arrangement as originally written
    //
    public static TrendSeriesModel decodeCsv( byte[] data )
    {
        // Reads the aligned encodeCsv layout and undoes the index offset. Input needs at least
        // three lines, since a missing one makes readLine return null and trim throw. IOException
        // is logged and returns whatever was filled so far.
        TrendSeriesModel model = new TrendSeriesModel();
        XYSeries ts = null;
        XYSeriesCollection series = model.dataset;
        Vector tagNames = new Vector();
        InflaterInputStream dis = null;

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream( data );
            dis = new InflaterInputStream( bais );
            BufferedReader reader = new BufferedReader( new InputStreamReader( dis ) );
            String line = null;           

            //get the tag names from the first line
            line = reader.readLine().trim();
            // A header containing "),(" holds names with comma-joined subscripts. Those are
            // regrouped into quote-separated names before splitting, so series order always
            // follows header order.
            StringTokenizer tok = null;
            
            //array sub-element names are isolated into quote-delimited names
            if( line.contains( "),(" ) )	//end array delimiter, then start array delimiter (new array name)
            	tok = new StringTokenizer( isolateArrayNames( line ), "\"" );
            else
            	tok = new StringTokenizer( line, "," );
            
            String tokName = null;
            
            while ( tok.hasMoreTokens() )
            {
                if ( ( tokName = tok.nextToken() ) != null && tokName.length() > 0 )
                {
                    //collect the tag names
                    tagNames.add( tokName );

                	//The rgb descriptions will be read in on the next line
                    ts = new XYSeries( tokName );
                    series.addSeries( ts );
                } // if
            } // while

            //make a subset for RGB/index, from second line

            ArrayList tagDescriptions = new ArrayList();
            // StringTokenizer skips empty tokens, so the nth description goes to the nth series.
            // Each description must contain a colon, or substring throws.
            line = reader.readLine().trim();
            tok = new StringTokenizer( line, "," );
            
            int col = 0;
            
            while ( tok.hasMoreTokens() )
            {
                if ( ( tokName = tok.nextToken() ) != null && tokName.length() > 0 )
                {
                	int index = Integer.parseInt( tokName.substring( 0,tokName.indexOf(":") ) );
                	// Kept per column to undo the encode offset in every data row.
                	tagDescriptions.add( index );
                	
                	series.getSeries( col ).setDescription( tokName );
                } //if
                
                ++col;
            } //while
            
            //third line holds the trend settings when it starts with a comma; otherwise it is already data
            line = reader.readLine().trim();
            tok = new StringTokenizer( line, "," );
            
            // If the trimmed line does not start with a comma, it is the first data row and is
            // reused by the row loop.
            boolean timestampPresent = !( line.startsWith( "," ) );

            if ( !timestampPresent )
            {
                // The four integers are read in the order encodeCsv writes them.
                model.offset = Integer.parseInt( tok.nextToken() );
                model.scale = Integer.parseInt( tok.nextToken() );
                model.maxPoints = Integer.parseInt( tok.nextToken() );
                model.step = Integer.parseInt( tok.nextToken() );
                
                // re-create the operand and flag its tags of data type 0 as deleted
                if ( tok.hasMoreTokens() )
                {
                    String opName = tok.nextToken();
                    if ( !opName.isEmpty() )
                    {
                    	AdcDataOperand operand = TagUtils.parseOperand( opName, ProjectState.getTagDictionary(), 
                    			new TagDataTypeMap( TagDataType.BOOLEAN_IN ), false );
                    	List opList = TagUtils.getOperandTags( operand ); 
                    			
                        Iterator oi = opList.iterator();
                        while ( oi.hasNext() )
                        {
                            AdcDataOperand op = (AdcDataOperand)oi.next();
                            Object opData = op.getData(); 
                            if( opData instanceof AdcTag )
                            {
                                AdcTag tag = (AdcTag)opData;
                                // Only tags whose data type is 0 are flagged; other operand tags
                                // are left untouched.
                                if ( ( tag.getDataType() == 0 ) )
                                    tag.basicSetDeleted( true ); 
                            } // if
                        } // while
                        
                        model.operand = operand;
                    } // if
                } // if operand
            } // if line.startsWith(",")

            //
            // Read the data rows; the leading column of each row is the timestamp.
            //
            
            String next = null;
			// When the third line was data, the first pass uses it instead of reading a new line.
			while( ( next = ( timestampPresent ) ? line : reader.readLine() ) != null )
			{
				timestampPresent = false;	//only the first pass may reuse the third line
				
				line = next.trim();
				
				if ( line.length() > 0 )
				{
					tok = new StringTokenizer( line, "," );

					String timestamp = tok.nextToken();
					if ( !timestamp.isEmpty() ) 
					{
		                int tagCol = 0;
		                
		                while ( tok.hasMoreTokens() )
		                {
		                    String tagDataValue = tok.nextToken();
		                    
		                    //index prefix of the column's description
		                    int index = (int)tagDescriptions.get( tagCol );
		                    
		                    ts = series.getSeries( tagCol );
	
	                        // Inverse of the encode offset: stored -1 with index 3 gives -1 + 6 -
	                        // 3 - 1 = 1. Values must be integers.
	                        ts.add( Long.parseLong( timestamp ), Integer.parseInt( tagDataValue ) + 6 - index - 1 ); 
		
		                    ++tagCol;
		                } //while has tokens            
					}
				}//if line.length() > 0
				
			} //while	
            
        } //try
        
        catch ( FileNotFoundException e )
        {
        }
        catch ( IOException e2 )
        {
            AppLogger.logError( e2 );
        }	
          
        finally
        {
            try
            {
                if ( dis != null )
                    dis.close();
            }
            catch ( IOException ignoreAndProceed )
            {
            }
        }

        return model;
    }  //decodeCsv()
    
    /*
     * Splits a header with array sub-element names into quote-delimited names
     */
    private static String isolateArrayNames( String tagNames )
    {
        // Rejoins subscript parts split by commas. For example, ",Arr(0),(1),Tag2" becomes
        // Arr(0),(1)"Tag2" followed by a quote, which splits on quotes into "Arr(0),(1)" and
        // "Tag2".
        String alteredTagNames = tagNames;
        
        //only headers with array names are converted; others pass through
        if( tagNames.contains( "),(" ) )
        {
            alteredTagNames = "";
        	String lastToken = "";
        	
        	boolean inArray = false;
            StringTokenizer tok = new StringTokenizer( tagNames, "," );

            while ( tok.hasMoreTokens() )
            {
                String tokName = tok.nextToken();

                if ( tokName != null )
                {
                    if ( tokName != null && tokName.length() > 0 )
                    {
                        //contains '(' start new array name set,
                        //new array name starts at index 0
                        if( tokName.contains( "(" ) )
                        {
                        	// A token starting with "(" is a following subscript and is joined to
                        	// the held token with a comma.
                        	if( tokName.indexOf( "(" ) == 0 )
                        	{
                        		if ( inArray )	//close last array
                        		{
                        			alteredTagNames += lastToken + ",";	//last element in last array
                        			alteredTagNames += tokName + "\"";                        			
                        		}
                        		else
                        		{
                                    alteredTagNames += tokName + "\"";
                        			// A subscript token with no held first part is still kept, as
                        			// a name of its own.
                        			System.out.println( "HistogramCsvHelper::isolate2DArrayNames, token not expected: " + tokName );
                        		}

                        		lastToken = "";
                        		
    		                    inArray = false;
                        	}
    		                else
    		                {
               		            // A new first part arriving while another is held flushes the held
               		            // one as its own name.
               		            if ( inArray )
   		                		alteredTagNames += lastToken + "\"";

               		            inArray = true;
               		            lastToken = tokName;
    		                }
                        }
                        else	//subsequent column
                        {
     		                if ( inArray )						
                                alteredTagNames += lastToken + "\"";

   		                    inArray = false;
   		                    
                            //add array name and continue
                            alteredTagNames += tokName + "\"";
                        }
                    } //if
                    else
                    {
                        inArray = false;
                        lastToken = "";
                    }
                } //if
            } //while
            
            // A first part still held at the end becomes its own name.
            if ( inArray )
            {
            	if( !lastToken.isEmpty() )
                    alteredTagNames += lastToken + "\"";
            }
        } //if
        
        return alteredTagNames;
    } //isolateArrayNames()
    
    //Reads the data values as floats, without the index offset
    public static TrendSeriesModel decodeRawCsv( byte[] data )
    {
        TrendSeriesModel model = new TrendSeriesModel();
        XYSeries ts = null;
        XYSeriesCollection series = model.dataset;
        Vector tagNames = new Vector();
        InflaterInputStream dis = null;

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream( data );
            dis = new InflaterInputStream( bais );
            BufferedReader reader = new BufferedReader( new InputStreamReader( dis ) );
            String line = null;           

            //get the tag names from the first line
            line = reader.readLine().trim();
            StringTokenizer tok = null;
            
            //array sub-element names are isolated into quote-delimited names
            if( line.contains( "),(" ) )	//end array delimiter, then start array delimiter (new array name)
            	tok = new StringTokenizer( isolateArrayNames( line ), "\"" );
            else
            	tok = new StringTokenizer( line, "," );
            
            String tokName = null;
            
            while ( tok.hasMoreTokens() )
            {
                if ( ( tokName = tok.nextToken() ) != null && tokName.length() > 0 )
                {
                    //collect the tag names
                    tagNames.add( tokName );

                	//The rgb descriptions will be read in on the next line
                    ts = new XYSeries( tokName );
                    series.addSeries( ts );
                } // if
            } // while

            //descriptions from second line

            line = reader.readLine().trim();
            // Descriptions are stored as text and not parsed, so they need no colon here.
            tok = new StringTokenizer( line, "," );
            
            int col = 0;
            
            while ( tok.hasMoreTokens() )
            {
                if ( ( tokName = tok.nextToken() ) != null && tokName.length() > 0 )
                {
                	series.getSeries( col ).setDescription( tokName );
                } //if
                
                ++col;
            } //while
            
            //third line holds the trend settings when it starts with a comma; otherwise it is already data
            line = reader.readLine().trim();
            tok = new StringTokenizer( line, "," );
            
            boolean timestampPresent = !( line.startsWith( "," ) );

            if ( !timestampPresent )
            {
                model.offset = Integer.parseInt( tok.nextToken() );
                model.scale = Integer.parseInt( tok.nextToken() );
                model.maxPoints = Integer.parseInt( tok.nextToken() );
                model.step = Integer.parseInt( tok.nextToken() );
                
                // re-create the operand and flag its tags of data type 0 as deleted
                if ( tok.hasMoreTokens() )
                {
                    String opName = tok.nextToken();
                    if ( !opName.isEmpty() )
                    {
                    	AdcDataOperand operand = TagUtils.parseOperand( opName, ProjectState.getTagDictionary(), 
                    			new TagDataTypeMap( TagDataType.BOOLEAN_IN ), false );
                    	List opList = TagUtils.getOperandTags( operand ); 
                    			
                        Iterator oi = opList.iterator();
                        while ( oi.hasNext() )
                        {
                            AdcDataOperand op = (AdcDataOperand)oi.next();
                            AdcAbstractTag tag = op.getTag(); 
                            if( tag instanceof AdcTag && tag.getDataType() == 0 )
                            {
                                ( (AdcTag)tag ).basicSetDeleted( true );
                            } // if
                        } // while
                        
                        model.operand = operand;
                    } // if  
                } // if operand
            } // if line.startsWith(",")

            //
            // Read the data rows; the leading column of each row is the timestamp.
            //
            
            String next = null;
			while( ( next = ( timestampPresent ) ? line : reader.readLine() ) != null )
			{
				timestampPresent = false;	//only the first pass may reuse the third line
				
				line = next.trim();
				
				if ( line.length() > 0 )
				{
					tok = new StringTokenizer( line, "," );

					String timestamp = tok.nextToken();
					if ( !timestamp.isEmpty() ) 
					{
		                int tagCol = 0;
		                
		                while ( tok.hasMoreTokens() )
		                {
		                    String tagDataValue = tok.nextToken();
		                    
		                    ts = series.getSeries( tagCol );

	                        // Timestamps must still be integers; only the values are read as
	                        // floats.
	                        ts.add( Long.parseLong( timestamp ), Float.parseFloat( tagDataValue ) ); 
		                    ++tagCol;
		                } //while has tokens            
					}
				}//if line.length() > 0
				
			} //while	
            
        } //try
        
        catch ( FileNotFoundException e )
        {
        }
        catch ( IOException e2 )
        {
            AppLogger.logError( e2 );
        }	
        finally
        {
            try
            {
                if ( dis != null )
                    dis.close();
            }
            catch ( IOException ignoreAndProceed )
            {
            }
        }
          
        return model;
    }  //decodeRawCsv()
    
    /**
     * getBytes() uses the platform default charset, which matches the decoders' InputStreamReader
     * only on the same platform. Write errors are logged and not rethrown, so encoding carries on
     * after a failed write.
     */
    private static void writeString( OutputStream oStream, String s )
    {
        try
        {
        	oStream.write( s.getBytes() );
        } 
        catch (Exception e)
        {
            AppLogger.logError(e);
        }        
    }


}// class HistogramCsvCodec
