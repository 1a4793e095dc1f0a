/*
 * Writes a fixed 64-record directory file that lists which named system files are present in a tag
 * map and where each one sits. buildTable lays out the present names back to back in the fixed
 * fileNames order. getEntries then writes one record per slot to a file in the staging directory,
 * registers that file with addFile, and returns the children.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Vector;

//---------------------------------------------------------------------------
public final class SysTagFileWriter extends ProjectEntry {

//---------------------------------------------------------------------------
    public SysTagFileWriter() {
    }

//---------------------------------------------------------------------------
    public SysTagFileWriter(String name, File stagingDir, HashMap tagMap) {
      super(name, stagingDir);
      this.tagMap = tagMap;
    }

    /**
     * Entries are placed in this order, so a name's address depends on which earlier names are
     * present.
     */
    private static final String[] fileNames = { 
        "COMM",
        "ID",
        "SSID",
        "CDM",
	"SYDAT",
	"FORC",
	"SRAM",
	"MDBS",
	"BYTE",
	"MOD",
	"ACCT",
	"STOP",
	"DLOG",
	"SYRW",
	};

    private static void buildTable(HashMap tagMap, PackedFileMap table) {
	// 4 * 8 * 49 is 1568. Each present entry takes the next address and advances it by its length,
	// so no gaps appear between entries. For example, if only COMM and SSID are present, with
	// replyCode 100 and 40, COMM gets address 1568 and length 132, and SSID gets 1700 and length
	// 72.
	int nextMemblockAddr = 4 * 8 * 49; // start address of the first entry
        int nextNumber = 0;

        for( int i = 0; i < fileNames.length; i++ ) {
            String fileName = fileNames[i];
	    FtpReplyData replyData = (FtpReplyData) tagMap.get( fileName );
            if( replyData != null ) {
		int address = nextMemblockAddr;
		int length = replyData.replyCode;
		length += 32;
                PackedFile nextPackedFile = new PackedFile(fileName, address, length);
                // Absent names take no slot, so the filled slots stay contiguous from index 0.
                table.packedFiles[nextNumber++] = nextPackedFile;
                nextMemblockAddr += length;
            }

        }
    }

//---------------------------------------------------------------------------
    @Override
    public final Vector getEntries() {
        final int NUM_FILES = 64;
        File dir = getFile();
        File f;
        if( dir == null ) {
            f = new File( getBaseDirectory(), getName3() );
        }
        else {
            f = new File( dir, getName3() );
          }

        // Runs before the try block, so an exception while building the table reaches the caller
        // instead of being logged.
        buildTable( tagMap, this.table );

        try {
	    final int LFN_BYTES = 16;
	    FileOutputStream fos;
            DataOutputStream dos;

	    fos = new FileOutputStream( f );
            dos = new DataOutputStream( fos );

            // All 64 slots are written. An empty slot becomes 16 zero bytes followed by two zero
            // ints, and DataOutputStream writes each int big-endian in four bytes.
            for( int i = 0; i < NUM_FILES; ++i ) {
                try {
                    PackedFile pf = this.table.packedFiles[i];
                    byte[] lfn = new byte[LFN_BYTES];
                    if( pf != null ) {
                        byte[] b = toPaddedBytes( pf.name, LFN_BYTES );
                        dos.write( b, 0, b.length );
			dos.writeInt( pf.address );
                        dos.writeInt( pf.length );
                    }
                    else {
                        dos.write( lfn, 0, lfn.length );
                        dos.writeInt( 0 );
                        dos.writeInt( 0 );
                    }
                }
                catch( Exception e ) {
                    // An error in one record stops the writing: the file is closed and not
                    // added, and the error is logged below.
                    dos.close();
                    throw e;
                }
            }

            dos.close();
            fos.close();

            addFile( f );
        }
        catch( Exception e ) {
            AppLogger.logError( e );
        }
        return getChildren();
    }

//---------------------------------------------------------------------------
    private HashMap tagMap;
    private PackedFileMap table = new PackedFileMap();
}
