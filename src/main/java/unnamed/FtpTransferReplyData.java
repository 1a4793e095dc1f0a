package unnamed;

import java.util.Vector;

/**
 * The download and upload reply data for setting how much a controller has received and how much it has sent.
 */
public class FtpTransferReplyData{

	/**
	 * The status of the transfer.
	 */
	public int status;
	
	/**
	 * The total number of bytes to be sent.
	 */
	public int byteTotal;
	
	/**
	 * The total number of bytes received so far.
	 */
	public int byteTransfered;
	
	//the reply items added so far
	private Vector items = null;
	
	/**
	 * Any user data with this ftp transfer.
	 */
	public Object userData;
		
	/**
	 * Creates a class with a default status of 13.
	 */
	public FtpTransferReplyData(){
		
		//initialise the defaults
		status=13;
		byteTotal = 0;
		byteTransfered = 0;		
		userData = null;
		
		// Starts empty; addItems only ever appends to it.
		items = new Vector();
	}
	
	/**
	 * Adds a group of data to the collection and recalculates the total.
	 * @param anItems a vector of FtpReplyData
	 * @return the list passed in.
	 */
	public final Vector addItems(Vector anItems){
		
		//quick null check
		if(anItems!=null){
			
			int asize = anItems.size();
			FtpReplyData currItem;
			
			//copies everything into this class
			for(int i=0; i<asize; i++){
				// Every non-null element must be an FtpReplyData, or the cast throws
				// ClassCastException.
				currItem = (FtpReplyData)anItems.get(i);
				if(currItem!=null){
					items.add(currItem);
					// The total grows by each item's replyCode; two items with replyCode 100 and
					// 250 add 350. Null entries are skipped and add nothing.
					byteTotal += currItem.replyCode;
				}//if i
			}//for i	
		}//if anItems
		
		// Returns the caller's vector, not the list held here.
		return anItems;
	}
	
	/**
	 * Finds the held item with the same file name and, when the status is 853, adds its size to the bytes transfered.
	 * @param aReplyData the reply data to look up
	 * @param aStatus the status of the transfer
	 */
	public final void recordTransfer(FtpReplyData aReplyData, int aStatus){

		if(aReplyData!=null){
			
			String compareTo = aReplyData.fileName;
			
			//get the chunk of data
			FtpReplyData partReply = null;
			FtpReplyData currReply;
			
			if(compareTo!=null){							

				for(int i=0; i<items.size(); i++){
					currReply = (FtpReplyData)items.get(i);
					
					//match by the file name
					if(currReply.fileName.compareTo(compareTo)==0){
						partReply = currReply;
						break;
					}//if compareTo
				} //for i

			}//if compareTo not null			
			
			//only add to our versions if everything is okay
			if(partReply!=null){
				
				//only add the bytes as being transfered for status 853
				if(aStatus==853){
					byteTransfered += partReply.replyCode;
				}
			}//if partReply

		}//if aReplyData
	}
	
	/**
	 * A listing of everything this class holds about ftp.
	 * @return A string reper of this class.
	 */
	@Override
	public String toString(){
		StringBuffer buff = new StringBuffer();
		buff.append("AdcFtpReplyData::");
		buff.append("status=");
		buff.append(status);
		buff.append(", byteTotal=");
		buff.append(byteTotal);
		buff.append(", byteTransfered=");
		buff.append(byteTransfered);
		return buff.toString();				
	}
}//class FtpTransferReplyData
