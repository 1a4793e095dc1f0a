package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Send-email block. The port, server address and addresses are plain strings, while subject,
 * message and sent status are operands. Up to four destination addresses are held.
 */
public class AdcInst_EMAIL extends AdcFunctionBlock
{
    private boolean enable = false;
    private String portName = null;
    private String smtpIpAddress = null;
   
    private String srcEmail = null;

    private AdcDataOperand subject = null;

    private String email1 = null;
    
    private String email2 = null;
    
    private String email3 = null;
    
    private String email4 = null;
    
    
    private AdcDataOperand message = null;
    
    private AdcDataOperand sentStatus = null;
    
    /**
     * May be null. getDataOperands treats null the same as a Vector with no comments.
     */
    private Vector comments = null;
    
    public AdcInst_EMAIL()
    {
    }

    public AdcInst_EMAIL(String name)
    {
        super(name);
    }

    public static AdcInst_EMAIL DefaultInstance()
    {
         return new AdcInst_EMAIL("Send Email");
    }


    /**
     * @return boolean
     */    
    public boolean getEnable()
    {
        return enable;
    }
    
    /**
     * @return String
     */    
    public String getPortName()
    {
        return portName;
    }

    /**
     * @return String
     */    
    public String getSmtpIpAddress()
    {
        return smtpIpAddress;
    }

    /**
     * @return String
     */    
    public String getSrcEmail()
    {
        return srcEmail;       
    }

    
    /**
     * @return AdcDataOperand
     */    
    public AdcDataOperand getSubject()
    {
        // The subject, message and sentStatus getters pass through validateDataOperand. The other
        // getters return their fields directly.
        return validateDataOperand( this.subject );
    }

    /**
     * @return String
     */    
    public String getEmail1()
    {
        return email1;
    }

    /**
     * @return String
     */       
    public String getEmail2()
    {
        return email2;       
    }
    
    
    /**
     * @return String
     */    
    public String getEmail3()
    {
        return email3;
    }

    /**
     * @return String
     */    
    public String getEmail4()
    {
        return email4;       
    }
    
    
    /**
     * @return AdcDataOperand
     */    
    public AdcDataOperand getMessage()
    {
        return validateDataOperand( this.message );
    }
   
    
  
    /**
     * @return AdcDataOperand
     */    
    public AdcDataOperand getSentStatus()
    {
        return validateDataOperand( this.sentStatus );
    }
    
    
    /**
     * @return Vector
     */    
    public Vector getComments()
    {
        return comments;
    }

    
    /**
     * @param boolean
     */    
    public void setEnable( boolean enable )
    {
        this.enable = enable;        
    }

    /**
     * @param String
     */      
    public void setPortName( String  portName )
    {
        this.portName = portName;        
    }

    /**
     * @param String
     */      
    public void setSmtpIpAddress( String smtpIpAddress )
    {
        this.smtpIpAddress = smtpIpAddress;        
    }

    /**
     * @param String
     */      
    public void setSrcEmail( String srcEmail)
    {
        this.srcEmail = srcEmail;        
    }

    /**
     * @param AdcDataOperand
     */      
    public void setSubject(AdcDataOperand subject)
    {
        this.subject = subject;        
    }

    /**
     * @param String
     */      
    public void setEmail1(String email1)
    {
        this.email1 = email1;        
    }

    /**
     * @param String
     */      
    public void setEmail2(String email2)
    {
        this.email2 = email2;        
    }

    /**
     * @param String
     */      
    public void setEmail3(String email3)
    {
        this.email3 = email3;        
    }
    
    /**
     * @param String
     */      
    public void setEmail4(String email4)
    {
        this.email4 = email4;        
    }

    /**
     * @param AdcDataOperand
     */      
    public void setMessage(AdcDataOperand message)
    {
        this.message = message;        
    }

  
    /**
     * @param AdcDataOperand
     */      
    public void setSentStatus(AdcDataOperand sentStatus)
    {
    	this.sentStatus = sentStatus;        
    }
    
    /**
     * @param Vector
     */      
    public void setComments( Vector comments)
    {
        this.comments = comments;        
    }
    

    /**
     * Overridden implementation to return a List of the data operands
     * used by this object in the order of designated precedence.
     * @return List - a list of data operands used by this 
     * object. If no data operands exist, returns an empty list.
     */
    @Override
    public List getDataOperands()
    {
        // Only the tag operands of the comments are listed. Subject, message and sentStatus are
        // not included. The result is never null.
        List objList = new ArrayList();
     
        // Make temporary variable pointing to the comment Vector.
        Iterator it = null;
        // If comments is null, the iterator stays null, the loop is skipped and the list comes
        // back empty.
        if( comments != null)
         it = this.comments.iterator();
        
       
        
        while( it != null && it.hasNext() )
        {
           // Every element of comments must be an AdcEmailComment, or this cast throws
           // ClassCastException.
           AdcEmailComment emailComment = (AdcEmailComment) it.next();
           
           AdcDataOperand tagName = emailComment.getTagName();   
           // Comments without a tag name are skipped, so the list can be shorter than the Vector.
           if( tagName != null)
              objList.add( tagName );
        }        
        
        return objList;
    }


    /**
     * Clone this instance of this instruction.
     * 
     * @return Object
     */
    @Override
    public Object clone()
    {
        return copy( new AdcInst_EMAIL() );
    }

    /**
     * Method copy copies existing instance to the new one.
     * 
     * @param Object to copy from
     * @return Object (new instance)
     */
    @Override
    public Object copy( Object obj )
    {
        // If obj is not an AdcInst_EMAIL, only base-class state is copied by super.copy.
        if ( obj instanceof AdcInst_EMAIL )
        {
            AdcInst_EMAIL instance = ( AdcInst_EMAIL ) obj;
            instance.setComments( this.comments != null ? (Vector)this.comments.clone() : null );
            // Each comment is cloned as well, so its tag operand is not shared either.
            for ( int i = 0; instance.comments != null && i < instance.comments.size(); i++ )
            {
                AdcEmailComment comment = ( AdcEmailComment ) instance.comments.get( i );
                instance.comments.set( i, comment != null ? comment.clone() : null );
            }
            instance.setEmail1( this.email1 != null ? new String( this.email1 ) : null );
            instance.setEmail2( this.email2 != null ? new String( this.email2 ) : null );
            instance.setEmail3( this.email3 != null ? new String( this.email3 ) : null );
            instance.setEmail4( this.email4 != null ? new String( this.email4 ) : null );
            instance.setEnable( this.enable );
            instance.setSubject( this.subject != null ? (AdcDataOperand)this.subject.clone() : null );
            instance.setSrcEmail( this.srcEmail != null ? new String( this.srcEmail ) : null );
            instance.setMessage( this.message != null ? (AdcDataOperand)this.message.clone() : null );
            instance.setSentStatus( this.sentStatus != null ? (AdcDataOperand)this.sentStatus.clone() : null );
            instance.setPortName( this.portName != null ? new String( this.portName ) : null );
            instance.setSmtpIpAddress( this.smtpIpAddress != null ? new String( this.smtpIpAddress ) : null );   
        }

        return super.copy( obj );
    }

  
    /**
     * Returns a Vector containing the operands that are dynamically tunable.
     * 
     * @return Vector
     */
    @Override
    public Vector getTunableOperands()
    {
        // Tunable operands are defined by the instructions.
        return pairConstTags( Arrays
                .asList( new String[]
                { "Subject", "Message" } ), Arrays
                .asList( new AdcDataOperand[]
                { getSubject(), getMessage() } ) );
    }
    
	/**
     * Gets the name of the instruction
     * @return String
     */
    @Override
    public String getInstructionName()
    {
        return "EMAIL";
    }
    
    
    /** 
     * Generates a string that correctly translates from the RLL internal
     * function structure to an RLL source code instruction.   
     * 
     * @return String.
     */
    public String generateCode()
    {
        return "EMAIL";
    }
    
    /**
     * 
     * @return String
     */
    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        // A single colon follows the class name here, where most sibling classes use two.
        sb.append( "\nAdcInst_EMAIL:" );
        sb.append( super.toString() );
        return sb.toString();
    }
    
    /**
     * @see com.renlalio.common.model.instruction.AdcFunctionBlock#getStatusOperands
     */    
    @Override
    public AdcDataOperand[] getStatusOperands()
    {
        // The order is fixed as subject, message, sentStatus, each read through the validating
        // getters.
        return new AdcDataOperand[] { getSubject(), getMessage(), getSentStatus() }; 
    }
}
