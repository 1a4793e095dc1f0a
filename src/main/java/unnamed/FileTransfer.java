/*
 * Moves a file to or from a module in chunks through the shared message-queue controller. upload
 * and download each send an opening request, block in awaitSignal until the inherited level and
 * userData fields are filled in, and read the session id from the first reply value. They then
 * loop: each chunk is a task run against the controller, followed by another awaitSignal and a
 * check of level and userData. The session ids live in static fields, so every instance shares
 * them. The key given to setModuleKey is passed to every request.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Vector;

//----------------------------- FileTransfer -------------------------------//

public class FileTransfer extends FileWorker
{
    //--------------------------- class fields -------------------------------//

    private static int uploadSession   = 0;
    private static int downloadSession = 0;
    /**
     * Read from configuration, falling back to 1024 bytes; it sizes the read buffer and so caps
     * each upload chunk.
     */
    private static int chunkSize = UiText.getInt("core/conf/AdcPlcComm", "FTP_CHUNK_SIZE", 1024);

    //--------------------------- object fields ------------------------------//

    private Object owner = null;
    private AdcModuleKey moduleKey = null;

    //--------------------------- constructors -------------------------------//

    public FileTransfer(Object owner)
    {
        // The inherited controller comes from the process-wide queue instance; every request and
        // chunk task is run against it.
        controller = MessageQueueThread.getInstance();
        this.owner = owner;
    }

    //---------------------------- methods -----------------------------------//

    public final void setModuleKey(AdcModuleKey moduleKey)
    {
        this.moduleKey = moduleKey;
    }

    public final int upload(String bootName, File file)
    {
		ProjectFileRecord projectFileRecord = 
				new ProjectFileRecord(this, controller, owner, moduleKey, bootName, file);

        projectFileRecord.run();
        awaitSignal();

        // A level of 0 means the opening request was accepted; any other level is handed back
        // unchanged as the result code.
        if(level == 0) {
            Vector returnValues = (Vector)userData;
            // The first reply value is the session id, which every chunk request must carry and
            // which the device echoes back.
            uploadSession = ((Integer)returnValues.get(0)).intValue();
            return uploadChunks(file);
        }

        else {
            return level;
        }
    }

    /**
     * Mirrors upload: a file request opens a session, then downloadChunks pulls numbered blocks
     * until an empty one arrives.
     */
    public final int download(String bootName, File file)
    {
        ModuleFileRequest moduleFileRequest = 
				new ModuleFileRequest(this, controller, owner, moduleKey, bootName, file);

        moduleFileRequest.run();
        awaitSignal();

        if(level == 0) {
            Vector returnValues = (Vector)userData;
            downloadSession = ((Integer)returnValues.get(0)).intValue();
            return downloadChunks(file);
        }

        else {
            return level;
        }
    }

    public final void start()
    {
        thread.start();
    }

    @Override
    public void run()
    {
    }

    //----------------------- Support methods --------------------------------//

    private int uploadChunks(File file)
    {
        FileInputStream fis = null;

        int retval = 0;

        try {
            fis = new FileInputStream(file);

            // One buffer is reused for every read, and each chunk is copied out at its exact
            // length so short reads are sent without padding.
            byte[] source = new byte[chunkSize];
            int sz = 0;

            int chunkNumber = 0;
            boolean endOfFile = false;
            do {
                byte[] chunk;
                // A read that returns no bytes, which is -1 at end of file, ends the data and
                // sends a zero-length chunk to mark the end of the upload.
                if((sz = fis.read(source, 0, chunkSize)) > 0) {
                    chunk = new byte[sz];
                    System.arraycopy(source, 0, chunk, 0, sz);
                }

                else {
                    endOfFile = true;
                    sz = 0;
					// 发0字节chunk，代表上传结束
                    chunk = new byte[0];
                }

                int sessionId = uploadSession;
                // Chunks are numbered from 1, and the final empty chunk also takes a number. For
                // example, 2500 bytes with a chunk size of 1024 go out as 1:1024, 2:1024, 3:452,
                // then 4:0.
                ++chunkNumber;
                // When the controller is stopped, nothing is sent; 903 is set in level directly
                // and becomes the result.
                if(controller.isStopped()) {
                    level = 903;
                }
                else {
					ModuleWriteTask moduleWriteTask = 
							new ModuleWriteTask(this, controller, owner, moduleKey, sessionId, chunkNumber, sz, chunk);

					moduleWriteTask.run();
                    awaitSignal();
                }

                // Levels 1 and 8 both map to the general failure 1, while 10 and 903 pass through
                // as their own codes.
                if(level == 1) {
                    retval = 1;
                }
                else if(level == 10) {
                    retval = 10;
                }
                else if(level == 8) {
                    retval = 1;
                }
                else if(level == 903) {
                    retval = 903;
                }
                else {
                    // The write reply carries the session at index 1, the block number at index 2
                    // and the byte count accepted at index 3.
                    Vector returnValues = (Vector)userData;
                    int responseSession = ((Integer)returnValues.get(1)).intValue();
                    int block = ((Integer)returnValues.get(2)).intValue();
                    int length = ((Integer)returnValues.get(3)).intValue();

                    if(responseSession != sessionId) {
                        retval = 805;
                    }
                    else if(block != chunkNumber) {
                        retval = 806;
                    }
                    else if(level == 0 && length == sz) {
                        retval = 0;		// More to write.
                    }
                    else {
                        retval = 1;
                    }
                }

            } while(retval == 0 && !endOfFile);
        }

        catch(FileNotFoundException e) {
            // A file that cannot be opened for reading gives 802 rather than the general failure
            // 1.
            retval = 802;
        }

        catch(Exception e) {
            retval = 1;
            AppLogger.logError(e);
        }

        // The stream is closed on every path, both after a finished loop and after either
        // exception.
        try {
            if(fis != null) {
                fis.close();
            }
        }
        catch(Exception e) {
            AppLogger.logError(e);
        }

        return retval;
    }

    private int downloadChunks(File file)
    {
        FileOutputStream fos = null;
        int retval = 0;

        try {
            // If the file already exists, createNewFile leaves it alone, but the FileOutputStream
            // then truncates it, so old content is replaced.
            file.createNewFile();
            fos = new FileOutputStream(file);

            // The expected block number starts at 1 and goes up only after a block with data has
            // been written.
            int chunkNumber = 1;
            boolean endOfFile = false;
            do {
                // Each pass sends a fresh request carrying the session id and waits for one block
                // in reply.
                int sessionId = downloadSession;
                ModuleKeyBinding moduleKeyBinding = new ModuleKeyBinding(this, controller, owner, moduleKey, sessionId);

                moduleKeyBinding.run();
                awaitSignal();

                if(level != 0) {
                    retval = 1;
                    break;
                }
                else {
                    // The reply holds session, block and length at indexes 0 to 2, and a byte
                    // array at index 3 only when the length is positive.
                    Vector returnValues = (Vector)userData;
                    int responseSession = ((Integer)returnValues.get(0)).intValue();
                    int responseBlock = ((Integer)returnValues.get(1)).intValue();
                    int responseLength = ((Integer)returnValues.get(2)).intValue();
                    byte[] chunk = new byte[0];
                    if(responseLength > 0) {
                        chunk = (byte[])returnValues.get(3);
                    }

                    // A reply for this session with block 0 and length 0 is read as the file being
                    // absent on the device, giving 802.
                    if(responseSession == downloadSession && responseBlock == 0 && responseLength == 0) {
                        retval = 802;
                        break;
                    }
                    else if(responseSession != downloadSession) {
                        // A reply for another session is dropped; continue jumps to the loop test,
                        // and since endOfFile is still false the same block is asked for again.
                        continue;
                    }
                    else if(responseBlock != chunkNumber) {
                        retval = 806;
                        break;
                    }
                    else if(responseLength > 0) {
                        // Only the reported length is written, and then the expected block number
                        // goes up by one.
                        fos.write(chunk, 0, responseLength);
                        ++chunkNumber;
                    }
                    else { 
						// 0字节chunk，下载结束
						endOfFile = true;
                    }
                }

            } while(!endOfFile);
        }

        catch(FileNotFoundException e) {
            retval = 802;
        }

        catch(Exception e) {
            AppLogger.logError(e);
            retval = 1;
        }

        try {
            if(fos != null) {
                fos.close();
            }
        }
        catch(Exception e) {
            AppLogger.logError(e);
        }

        return retval;
    }
}
