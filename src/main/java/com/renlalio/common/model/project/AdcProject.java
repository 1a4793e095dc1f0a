package com.renlalio.common.model.project;

import com.renlalio.apps.pac.desktop.dataview2panel.DataViewDataList;
import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.monitor.AdcDataViewDataList;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;
import com.renlalio.common.model.security.AdcUserAccountList.RuntimeMemSize;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import unnamed.AppLogger;
import unnamed.Copyable;
import unnamed.FileUtils;
import unnamed.GuiRllProgram;
import unnamed.ObservableModel;
import unnamed.PersistSymTagComparator;
import unnamed.ProjectState;
import unnamed.TagEvent;
import unnamed.TagNameDictionary;
import unnamed.ProjectTagTableModel;
import unnamed.TaskVector;

/**
 * A project holds tasks, subtasks, tags, users and PLC settings. The version ID and magic number
 * identify it, and while it is open the project file stays locked.
 */
public class AdcProject
    extends ObservableModel
    implements Copyable, Comparable
{
	private int          projectType;
	private String       projectName;
	private String       pathName;
	private String       author;
	
	private boolean      autoSaveMode;
	private int          autoSaveInterval;
	private boolean      autoBackupMode;
	private String       backupDirectory;
	
	private int          associatedPlcType;
	private boolean      protection;
	private Date         createTime;
	private Date         lastModifyTime;
	
	private AdcProjectLink   commLink;
	private AdcPlc           plcConfig;
	private Vector           tasks;
	private Vector           subtasks;
	private Vector           tags;
	// tag lookup by system-id
	private TreeMap          sysIdTagMap;
	private Vector           sramData;
	private AdcDataViewDataList dataViewData;
	private DataViewDataList        dataView2Data;
	private AdcModbusAddress modbusAddrOption;
	private AdcRuntimeEditMemMap runtimeEditMemMap;
	private Vector           users;
	private AdcProjectSecurity securityContext;
	private int              loadBlock;
	private Vector           forceData;
	private AdcPlcLoggerData loggerData;
	
	private HashMap   bitHistogramData;
	private HashMap   wordHistogramData;
	
	private AdcPlcControlData plcControlData;
	
	private AdcVersionId  versionId;
	private boolean          dirty;
	private long             magicNum;
	
	// persistent symbol tags, kept sorted
	private TreeSet     persistSymTags;
	
	private HashMap     aliasTagNameMap;
	private boolean      gsTransferOption = true;

	private boolean      backedUp;
	
	// Whether the project can be saved from the UI; defaults to true.
	private boolean	savable = true;
	
	// Temporary directories and the open project file; the file handles
	// are only allocated while the project file is open.
	private String         tempProjDirName;
	private String         tempXferDirName;
	private RandomAccessFile dataFile;
	private FileOutputStream outputStream;

	
	public AdcProject()
	{
		super();

		this.projectType        = 0;
		this.projectName        = "";
		this.pathName           = "";
		this.author             = null;
		this.protection         = false;
		this.createTime         = null;
		this.lastModifyTime     = null;

		this.autoSaveMode       = false;
		this.autoSaveInterval   = 10;
		this.autoBackupMode     = false;
		this.backupDirectory    = null;
		
		this.backedUp           = false;
		
		this.associatedPlcType  = 0;

		this.tasks              = null;
		this.subtasks           = null;
		this.tags               = null;
		// The map is created here, but it stays empty until a tag lookup or add fills it.
		this.sysIdTagMap        = new TreeMap();
		this.forceData          = null;
		this.sramData           = null;

		this.commLink           = null;
		this.plcConfig          = null;
		this.modbusAddrOption   = null;
		this.runtimeEditMemMap  = null;
		this.users              = null;
		this.securityContext    = null;
		this.loadBlock          = 1;
		this.loggerData         = new AdcPlcLoggerData();
		
		this.bitHistogramData   = new HashMap();
		this.wordHistogramData  = new HashMap();
		
		this.plcControlData     = null;

		this.versionId          = new AdcVersionId(0,0,0,0);
		this.dirty              = false;
		this.magicNum           = 0L;
		
		this.persistSymTags     = new TreeSet();
		this.aliasTagNameMap    = new HashMap();
		
		// reset task numbers prior to calling constructor for tasks
		AdcTask.resetTaskNumbers();

		// Task numbers must be reset before the TaskVector and the default task are built. The old
		// value is always null, because tasks was set to null above.
		final Vector newTasks = new TaskVector(this);
		final Vector oldTasks = (this.tasks != null) ? (Vector)this.tasks.clone() : null;
		this.tasks = newTasks;
		firePropertyChange("tasks", oldTasks, (this.tasks != null) ? (Vector)this.tasks.clone() : null);
		
		setSubtasks( new TaskVector(this) );
		setTags( new Vector() );
		setForceData( new Vector() );
		setUsers( new Vector() );
		setCreateTime(new Date());
		setPlcControlData( new AdcPlcControlData() );
		setModbusAddrOption( new AdcModbusAddress() );
		setPlcConfig( new AdcPlc() );
		setVersionId( new AdcVersionId(0,0,0,0) );
		setRuntimeEditMemMap( new AdcRuntimeEditMemMap(true) );
		setSecurityContext(new AdcProjectSecurity());
		
		// create a magic number to identify the project
		long time = System.currentTimeMillis() & 0x00000000FFFFFFFFL;
		// The low 32 bits of the current time in milliseconds are copied into both halves, so a
		// time of 0x1234ABCD gives 0x1234ABCD1234ABCD. The result is zero only when those low 32
		// bits are zero, and isIdentical treats zero as "no magic number".
		magicNum = (time << 32) | time;
	}
	
	
	public AdcProject(boolean natureNew)
	{
		this();
		if( natureNew ) { 
			// A temporary project directory is made only for a new project. NewProject() passes
			// false, so it has none.
			this.tempProjDirName = FileUtils.createTempDir().getPath();
		}
	}
	
	public AdcProject(String name, String author)
	{
		this(true);
		this.setProjectName(name);
		this.setAuthor(author);
	}
	
	public AdcProject(String name, String dir, String author)
	{
		this(true);
		this.setProjectName(name);
		this.setPathName(dir);
		this.setAuthor(author);
	}	
	
	public int getProjectType() { return this.projectType; }
	public String getProjectName() { return this.projectName; }
	public String getPathName() { return this.pathName; }
	public String getAuthor()
	{
		return this.author;
	}

	public boolean getAutoSaveMode()
	{
		return this.autoSaveMode;
	}

	public int getAutoSaveInterval()
	{
		return this.autoSaveInterval;
	}

	public boolean getAutoBackupMode()
	{
		return this.autoBackupMode;
	}

	public String getBackupDirectory()
	{
		return this.backupDirectory;
	}

	public int getAssociatedPlcType()
	{
		return this.associatedPlcType;
	}

	public boolean getProtection()
	{
		return this.protection;
	}

	public Date getCreateTime()
	{
		return this.createTime;
	}
	
	public Date getLastModifyTime() { return this.lastModifyTime; }
	public AdcProjectLink getCommLink() { return this.commLink; }
	public AdcPlc getPlcConfig() { return this.plcConfig; }

	public Vector getTasks() { return this.tasks; }
	public Vector getSubtasks() { return this.subtasks; }
	
	public Vector  getInitTasks() { return new Vector(); }
	
	public Vector  getImmedTasks() { return new Vector(); }
	
	
	public Vector getPidTasks() { return new Vector(); }
	
	public AdcTask  getStageContTask() { return null; }
	public AdcTask  getStageImmedTask() { return null; }
	public Vector  getStages() { return new Vector(); }
	
	
	public Vector getTags() { return this.tags; }
	
	public Vector getForceData() { return this.forceData; }
	public Vector getSramData() { return this.sramData; }
	
	public AdcDataViewDataList  getDataViewData() { return this.dataViewData; }
	public DataViewDataList  getDataView2Data() { return this.dataView2Data; }

	public AdcModbusAddress getModbusAddrOption() { return this.modbusAddrOption; }
	public AdcRuntimeEditMemMap getRuntimeEditMemMap() { return this.runtimeEditMemMap; }
	public Vector getUsers() { return this.users; }
	public AdcProjectSecurity getSecurityContext() { return this.securityContext; }
	public int   getLoadBlock() { return this.loadBlock; }
	public AdcPlcLoggerData getLoggerData() { return this.loggerData; }
	
	public HashMap getBitHistogramData() { return this.bitHistogramData; }
	public HashMap getWordHistogramData() { return this.wordHistogramData; }

	public AdcPlcControlData getPlcControlData() { return this.plcControlData; }

	public AdcVersionId getVersionId() { return this.versionId; }
	public boolean getDirty() { return this.dirty; }
	public long getMagicNum() { return this.magicNum; }
	
	public HashMap getAliasTagNameMap() { return this.aliasTagNameMap; }
	public TreeSet getPersistSymTags() { return this.persistSymTags; }
	
	public boolean getGsTransferOption() { return this.gsTransferOption; }
	public boolean hasBeenBackedUp() { return this.backedUp; }
	
	
	public void setProjectType(int v)      { this.projectType = v; }
	public void setProjectName(String v)   { this.projectName = v; }
	public void setPathName(String v)      { this.pathName = v; }
	public void setAuthor(String v)        { this.author = v; }

	public void setAutoSaveMode(boolean v)      { this.autoSaveMode = v; }
	public void setAutoSaveInterval(int v)      { this.autoSaveInterval = v; }
	public void setAutoBackupMode(boolean v)    { this.autoBackupMode = v; }
	public void setBackupDirectory(String v)    { this.backupDirectory = v; }

	public void setAssociatedPlcType(int v) { this.associatedPlcType = v; }
	public void setProtection(boolean v)   { this.protection = v; }
	public void setCreateTime( Date v) { this.createTime = v; }
	public void setLastModifyTime( Date v ) { this.lastModifyTime = v; }
	public void setCommLink( AdcProjectLink v ) { this.commLink = v; }
	public void setPlcConfig( AdcPlc v ) { this.plcConfig = v; }
	
	public void setSubtasks( Vector v ) { this.subtasks = v; }

	public void setStageContTask( AdcTask v ) { }
	public void setStageImmedTask( AdcTask v ) {}
	public void setStages( Vector v ) { }
	
	public void setTags( Vector v ) { this.tags = v; }
	public void setForceData( Vector v ) { this.forceData = v; }
	public void setSramData( Vector v ) { this.sramData = v; }
	
	public void setDataViewData( AdcDataViewDataList v ) { this.dataViewData = v; }
	public void setDataView2Data( DataViewDataList v ) { this.dataView2Data = v; }
	public void setModbusAddrOption( AdcModbusAddress v ) { this.modbusAddrOption = v; }
	public void setRuntimeEditMemMap( AdcRuntimeEditMemMap v ) { this.runtimeEditMemMap = v; }
	public void setUsers( Vector v ) { this.users = v; }
	public void setSecurityContext( AdcProjectSecurity v ) { this.securityContext = v; }
	public void setLoadBlock( int v ) { this.loadBlock = v; }
	public void setLoggerData( AdcPlcLoggerData v ) { this.loggerData = v; }
	
	public void setPlcControlData( AdcPlcControlData v ) { this.plcControlData = v; }
	
	public void setVersionId( AdcVersionId v ) { this.versionId = v; }
	/**
	 * Sets dirty flag and increments the minor ID.
	 * @param b <code>true</code> if project has been modified.
	 */
	public void setDirty(boolean b) { setDirty(b, true); }
	/**
	 * Sets the unique identifier of the project instance.
	 * @param num unique 64-bit identifier of the project instance.
	 */
	public void setMagicNum( long num ) { this.magicNum = num; }
	/**
	 * Will increment the version ID if project was not modified
	 * and <code>incrementId</code> is <code>true</code>.
	 * @param b <code>true</code> if project was modified.
	 * @param incrementId increment version ID if <code>b</code> is
	 * <code>true</code> and project was not marked as dirty.
	 */
	public void setDirty(boolean b, boolean incrementId)
	{
		// The minor ID only goes up on a clean-to-dirty change. With minor 3, setDirty(true) makes
		// it 4, and a second setDirty(true) leaves it at 4 until the flag is cleared again.
		if (b && !dirty && incrementId) {
			incrMinorId();
		}
		this.dirty = b;
	}

	public void setAliasTagNameMap(HashMap map) { this.aliasTagNameMap = map; }
	public void setPersistSymTags( TreeSet set ){ this.persistSymTags = set; }
	
	public void setGsTransferOption(boolean b) { this.gsTransferOption = b; }
	public void setBackedUp(boolean b) { this.backedUp = b; }
	
	
	// Return a new project
	public static AdcProject NewProject(String name, String author) 
	{
		final AdcProject proj = new AdcProject(name,author);
		
		// add a default task
		proj.addDefaultTask();
		
		return proj;
	}


	public static AdcProject NewProject() 
	{
		final AdcProject proj = new AdcProject(false);
		
		// get user name of project Author
		final String uname = System.getProperty("user.name");
		proj.setAuthor(uname);
		
		// add a default task
		proj.addDefaultTask();
		
		return proj;
	}
	

/**
 * Return protected or not
 *
 * @return true if this is protected false if not
 */
	public boolean isProtected() { return getProtection(); }

/**
 * Return saveable or not
 *
 * @return true if this is saveable (false if not)
 */
	public boolean isSavable() { return this.savable; }
	public void setSavable( boolean flag ) { this.savable = flag; }
	
	
	public String getFileName()
	{
		// Only the last path component is returned, so an empty path gives "".
		File file = new File( this.pathName );
		return file.getName();
	}

	public void setTempProjDirName( String name )
	{
		this.tempProjDirName = name;
	}
		
	public String getTempProjDirName()
	{
		return this.tempProjDirName;
	}

	public void setTempXferDirName( String name )
	{
		this.tempXferDirName = name;
	}
		
	public String getTempXferDirName()
	{
		return this.tempXferDirName;
	}
	
	public boolean existsOutputFile()
	{
		if( this.outputStream != null ){ 
			return true; 
		}

		return false;
	}
	
	public FileOutputStream getOutputFile()
	{
		if( this.dataFile != null ) {
			try {
				// Setting the length to 0 empties the file, and it also moves the file pointer
				// back to 0, since it would lie past the new end. The stream shares this
				// descriptor, so writes start at the beginning and every call throws away earlier
				// content.
				dataFile.setLength( 0L );
			} catch( Exception e ){ AppLogger.logError( e ); }
		}

		return this.outputStream;
	}
	
	
	public boolean open()
	{
		try {
			
			// Already open: the lock and stream are kept as they are.
			if( this.dataFile != null ){ return true; }
					
			// A null result means the file could not be locked, and the project stays closed.
			this.dataFile = FileUtils.lockFile( this.pathName );
			if( this.dataFile != null ){
				// The stream wraps the locked file's descriptor rather than opening the path a
				// second time.
				this.outputStream = 
					new FileOutputStream(this.dataFile.getFD());
				return true;
			}
			else {
				return false;
			}
			
		}
		catch( Exception ex ){ 
			AppLogger.logError( ex ); 
			return false;
		}
		
	}
	
	public void close()
	{
		if( this.dataFile != null ){
			try {
				// This closes the descriptor the output stream shares, so that stream is just
				// dropped, not closed separately.
				this.dataFile.close();
			} catch( Exception e ){ AppLogger.logError( e ); }
			
			this.dataFile     = null;
			this.outputStream = null;
		}
	}

	public void addDefaultTask()
	{
		// add a default task
		final AdcTask task = new AdcTask(0, "New Task", "", "Unknown");
		
		// create the RLL program for the task
		task.setProgram( GuiRllProgram.create() );
		
		// add the task to the container
		addTask(task);
		
		return;
	}
	

	// Return true if task exists
	public boolean containsTask(AdcTask task) { 
		final Vector v = this.getTasks();
		AdcTask tsk;
		for( Iterator itr=v.iterator(); itr.hasNext(); ){
			tsk = (AdcTask)itr.next();
			if( tsk == task ){ return true; }
		}
		return false;
	}


	public AdcTask findTask(String taskName)
	{
		final Vector v = this.getTasks();
		AdcTask tsk;
		for( Object obj: v ){
			tsk = (AdcTask)obj;
			if( tsk.getTaskName().equalsIgnoreCase(taskName) ){
				return tsk;
			}
		}
		return null;
	}
	
	public int findTaskIndex(AdcTask task)
	{
		int task_indx = -1;
		final Vector v = this.tasks;
		
		int vSize = v.size();
		for( int ii=0; ii<vSize && task_indx == -1; ii++ ){
			AdcTask aTask = (AdcTask)v.get(ii);
			String  taskName = aTask.getTaskName();
			if( taskName.equalsIgnoreCase(task.getTaskName()) ){
				task_indx = ii;
			}
		}
		return( task_indx );
	}
	
	public AdcTask findTask(int TASKNUMBER)
	{
		final Vector v = this.getTasks();
		AdcTask tsk;
		for( Object obj: v ){
			tsk = (AdcTask)obj;
			if( tsk.getTaskNumber() == TASKNUMBER )
				return tsk;
		}
		return null;
	}
	
	public boolean addTask(AdcTask task)
	{
		// if no task, return false
		if( task == null ){ return false; }

		// find if the task exists
		if( findTask( task.getTaskName() ) != null ){ return false; }

		// Snapshots before and after the change, so listeners never hold the live list.
		final Vector old = (Vector)this.tasks.clone();
		this.tasks.add( task );

		firePropertyChange("tasks", old, this.tasks.clone());
		return true;
	}
	public AdcTask addTask(String taskName,String fileName,String progRev,boolean isProtected)
	{
		// create a new task
		final AdcTask task = new AdcTask(
			 taskName // Task Name
			,fileName // File Name
			,progRev  // Program Revision
			,isProtected // Protected
			,0 // task type
       );

	   if( addTask(task) ) { return task; }	 
	   else { return null; }
	}
	
	public boolean removeTask(AdcTask task)
	{
		// if no task, return false
		if( task == null ){ return false; }
		final Vector old = (Vector)this.tasks.clone();
		final boolean result = this.tasks.remove( task );
		firePropertyChange("tasks", old, this.tasks.clone());
		return result;
	}
	public boolean removeTask(String taskName)
	{
		AdcTask task;
		task = findTask( taskName );
		if(task !=null){
			return removeTask( task );
		}
		return false;
	}

	public int   getSizeOfTasks() { return this.tasks.size(); }

	public AdcTask[] getAllTasks()
	{
		final AdcTask[] tasks = (AdcTask[])this.tasks.toArray(new AdcTask[0]);
		return tasks;
	}
	
	public Vector getAllTasksOrdered()
	{
		// Sort a copy, so the project's own task order is left as it is.
		final Vector v = (Vector)getTasks().clone();
		// natural sort of tasks
		Collections.sort(v);
		return v;
	}
	
	
	public Vector getTasksOrdered(int TaskType)
	{
		final Vector v = new Vector();
		for( Object obj: getTasks() ){
			final AdcTask tmpAdcTask = (AdcTask)obj;
			if( tmpAdcTask.get_ScanOption() == TaskType ){
				v.add(tmpAdcTask);
			}
		}
		
		// Tasks are matched on get_ScanOption, not on task type.
		Collections.sort(v);
		return v;
	}
	
	public boolean validateTaskName(String taskName, AdcTask aTask)
	{
		boolean unique = true;
		
		final Vector tasks = getAllTasksOrdered();
		// the task's own name is always valid for it
		if( taskName != null && taskName.equalsIgnoreCase(aTask.getTaskName()) )
			return true;
		
		for( Iterator itr = tasks.iterator(); itr.hasNext(); ){
			final AdcTask tmpAdcTask = (AdcTask)itr.next();
			// The null or empty check runs only inside the loop, so with no tasks any name passes.
			if( taskName == null || "".equals(taskName) ) { unique = false; break; }
			if( taskName.equalsIgnoreCase(tmpAdcTask.getTaskName()) ){ unique = false; break; }
		}
		
		return unique;
	}

	public boolean validateTaskName(String taskName)
	{
		boolean unique = true;
		
		final Vector tasks = getAllTasksOrdered();
		for( Iterator itr = tasks.iterator(); itr.hasNext(); ){
			final AdcTask tmpAdcTask = (AdcTask)itr.next();
			if( taskName == null || "".equals(taskName) ) { unique = false; break; }
			if( taskName.equalsIgnoreCase(tmpAdcTask.getTaskName()) ){ unique = false; break; }
		}
		
		return unique;
	}
	
public void setSequenceNumbers(Vector tasks)
	{
		// Numbers start at 0 and follow the order of the given vector.
		int sequence=0;
		final Iterator tItr = tasks.iterator();
		while( tItr.hasNext() ) 
		{
			final AdcTask tmpTask = (AdcTask)tItr.next();
			tmpTask.setTaskSeqNum( sequence );
			sequence++;
		}
	}

	
	/**
     * Retrieve a list of the instructions of the specified class in
     * the tasks and subtasks of this project.
     *
     * @param instCode an instruction class
     *
     * @return a List of all the instructions of the specified class code
     */
	public List getInstructions( Class instCode )
	{
		final ArrayList insts = new ArrayList(); 
		// Covers both tasks and subtasks. The String-based overload below searches tasks only.
		Vector[] programsV = { this.tasks, this.subtasks, };
        int totalProgSize = programsV.length;
		for( int ii=0; ii<totalProgSize; ii++ ) 
		{
			final Iterator tItr = programsV[ii].iterator();
			while( tItr.hasNext() ) 
			{
				final AdcTask tmpTask = (AdcTask)tItr.next();

				final GuiRllProgram prog = (GuiRllProgram)tmpTask.getProgram();
				final List instsToAdd = prog.getInstructions( instCode );
				insts.addAll( instsToAdd );
			}
		}
		return insts;
	}
	
	
	public List getInstructions( String instCode, String operand, String operator )
	{
		ArrayList insts = new ArrayList();
		
		Vector allTasks = this.tasks;
		
		for( Object obj: allTasks ) 
		{
			final AdcTask tmpTask = (AdcTask)obj;
			
			final GuiRllProgram prog = (GuiRllProgram)tmpTask.getProgram();
			final List instsToAdd = 
				prog.findInstructions( instCode, operand, operator );
				
			insts.addAll( instsToAdd );
		}
		
		return insts;
	}
	
	
	public void addDefaultSubtask()
	{
		final AdcTask task = new AdcSubtask("New Subtask", "", "Unknown");
		task.setProgram( GuiRllProgram.create() );
		addSubtask(task);
		return;
	}
	

	public AdcTask findSubtask(String taskName)
	{
		Vector v = getSubtasks();
		AdcTask tsk;
		for( Object obj: v ){
			tsk = (AdcTask)obj;
			if( tsk.getTaskName().equalsIgnoreCase(taskName) ){
				return tsk;
			}
		}
		return null;
	}
	
	public int findSubtaskIndex(AdcTask task)
	{
		int subtask_indx = -1;
		final int vSize = getSubtasks().size();
		
		for( int ii=0; ii<vSize && subtask_indx == -1; ii++ ){
			AdcTask aSubtask = (AdcTask)getSubtasks().get(ii);
			String  subtaskName = aSubtask.getTaskName();
			if( subtaskName.equalsIgnoreCase(task.getTaskName()) ){
				subtask_indx = ii;
			}
		}
		return( subtask_indx );
	}

	public boolean addSubtask(AdcTask task)
	{
		// if no task, return false
		if( task == null ){ return false; }

		// find if the task exists
		if( findSubtask( task.getTaskName() ) != null ){ return false; }

		// get current subtasks and add to list
		getSubtasks().add(task);
		// Subtasks are marked with type 1 after insertion. Unlike addTask, no property change is
		// fired.
		task.setTaskType( 1 );
		return true;
	}
	public AdcTask addSubtask(String taskName,String fileName,String progRev,boolean isProtected)
	{
		// create a new task
		AdcTask task = new AdcTask(
			 taskName // Task Name
			,fileName // File Name
			,progRev  // Program Revision
			,isProtected // Protected
			,1 // subtask type
       );

	   if( addSubtask(task) ) { return task; }	 
	   else { return null; }
	}
	
	public boolean removeSubtask(AdcTask task)
	{
		// if no task, return false
		if( task == null ){ return false; }
		
		// force remove from subtasks only
		return getSubtasks().remove( task );
	}
	public boolean removeSubtask(String taskName)
	{
		AdcTask task;
		task = findSubtask( taskName );
		if(task !=null){
			return removeSubtask( task );
		}
		return false;
	}

	public int   getSizeOfSubtasks() { return getSubtasks().size(); }

	public AdcTask[] getAllSubtasks()
	{
		return (AdcTask[])getSubtasks().toArray(new AdcTask[0]);
	}
	
	public AdcTask findInitTask(String taskName)
	{
		return null;
	}
	
	public int findInitTaskIndex(AdcTask task)
	{
		return -1;
	}

	public boolean addInitTask(AdcTask task)
	{
		return true;
	}
	
	public AdcTask addInitTask(String taskName,String fileName,String progRev,boolean isProtected)
	{
		return null;
	}
	
	public boolean removeInitTask(AdcTask task)
	{
		return true;
	}


	/**
	 * The map is filled only when it is empty, so a non-empty map is taken as current. Tags with a
	 * null or empty system id are never mapped. If no tag has one, the list is scanned again on
	 * every call.
	 */
	private void ensureSysIdMap() {
		if (this.sysIdTagMap.size() == 0) {
			for (final Object aTag : this.tags) {
				final AdcTag tmpTag = (AdcTag) aTag;
				final String sysId = tmpTag.getSystemId();
				if (sysId != null && sysId.length() > 0) {
					this.sysIdTagMap.put(tmpTag.getSystemId(), tmpTag);
				}
			}
		}
	}

	public void reloadTagnameDictionary() {
		final TagNameDictionary dict = ProjectState.getTagDictionary();
		dict.loadTags(ProjectState.getProject());
		ensureSysIdMap();
		rebuildSysIdMap();
	}

	private void rebuildSysIdMap() {
		// Clearing first forces ensureSysIdMap to refill the map from the whole tag list. If two
		// tags share a system id, the later one in the list ends up mapped.
		this.sysIdTagMap.clear();
		this.ensureSysIdMap();
	}

	public AdcTag findTagBySysId(String sysId) {
		ensureSysIdMap();
		return (AdcTag) this.sysIdTagMap.get(sysId);
	}

	public Integer findTagIndex(AdcTag tag) {
		int ndx = 0;
		for (final Object aTag : this.tags) {
			final AdcTag tmpTag = (AdcTag) aTag;
			// Matched by identity. An equal but different tag object is not found.
			if (tmpTag == tag) return ndx;
			ndx++;
		}
		return null;
	}
	
	/**
	 * Returns the index of the tag specified by <tt>name</tt> or
	 * null if the tag is not found.
	 * @param name name of the tag.
	 * @return index of tag in tag list.
	 */
	public Integer findTagIndex(String name) {
		int ndx = 0;
		for (final Object aTag : this.tags) {
			final AdcTag tmpTag = (AdcTag) aTag;
			if (tmpTag.getTagName().equalsIgnoreCase(name)) {
				return ndx;
			}
			ndx++;
		}
		return null;
	}

	/**
	 * Check if another tag in the tag list has the same name or
	 * system id.
	 * @param tag tag to check.
	 * @return index of the duplicate tag in the tag list or null if
	 * no duplicate is found.
	 */
	public Integer findDuplicateTagIndex(AdcTag tag)
	{
		int ndx = 0;
		for (final Object aTag : this.tags) {
			final AdcTag tmpTag = (AdcTag) aTag;
			if (tmpTag != tag) {
				// Skip the tag itself by identity. A match on either the name or the system id,
				// ignoring case, counts as a duplicate.
				if (tmpTag.getTagName()
					.equalsIgnoreCase(tag.getTagName())
					|| (tmpTag.getSystemId() != null && tmpTag.getSystemId().equalsIgnoreCase(
						tag.getSystemId()))) {
					return ndx;
				}
			}
			ndx++;
		}
		return null;
	}
	
	/**
	 * Find a tag based on a given tag name.
	 * @param tagName the given tag name
	 * @return AdcTag found or null
	 */
	public AdcTag findTag(String tagName)
	{
		for( Object obj: this.tags ){
			final AdcTag tmpTag = (AdcTag)obj;
			if( tmpTag.getTagName().equalsIgnoreCase(tagName) ){
				return tmpTag;
			}
		}
		return null;
	}
	
	public boolean addTag(AdcTag tag)
	{
		return addTag(tag, null);
	}

	/**
	 * @param tag Tag to insert
	 * @param index Insert Tag at specified index or append if index
	 * 	is <code>null</code>.
	 * @return <code>true</code> if <code>tag</code> was successfully
	 * 	inserted into the tag list.
	 */
	public boolean addTag(AdcTag tag, Integer index)
	{
		// if no tag, return false
		if( tag == null ){ return false; }
		// find if the tag exists
		if( findTagIndex( tag ) != null ){ return true; }
		
		// Reached only for an instance not already in the list. That same instance returns true
		// above without firing an event, and a duplicate name or system id is not rejected here.
		if (index == null) {
			// Record the append position so the event carries the index the tag was given.
			index = this.tags.size();
			this.tags.add(tag);
		} else {
			// Vector.insertElementAt throws if index is negative or greater than the current size.
			this.tags.insertElementAt(tag, (int) index);
		}
		
		// Fill the map before the single put. Otherwise an empty map would get only this tag, and
		// the other tags would never be loaded.
		ensureSysIdMap();
		String sysId = tag.getSystemId();
		if (sysId != null && sysId.length() > 0) {
			this.sysIdTagMap.put(sysId, tag);
		}
		// Clear the deleted flag so a tag that was removed earlier and is added back counts as
		// live.
		tag.setDeleted(false);
		final TagEvent evt = new TagEvent(this, tag, index);
		ProjectTagTableModel.getInstance().fireTagAdded(evt);
		
		return true;
	}
	
	public AdcTag addTag(String tagName)
	{
		final AdcTag tag = new AdcTag( tagName );

		if( addTag(tag, null) ) { return tag; }	 
		else { return null; }
	}
	
	public boolean removeTag(AdcTag tag)
	{
		// if no tag, return false
		if( tag == null ){ return false; }
		
		// find its original index
		final Integer index = findTagIndex(tag);
		boolean result = false;
		boolean dupExists = false;
		
		// remove the tag or set the flags
		
		if (index != null) {
			// Remove first, so any match findDuplicateTagIndex finds is another tag with the same
			// name or system id.
			result = this.tags.remove(tag);
			// check if any duplicates exist after removing
			dupExists = (findDuplicateTagIndex(tag) != null);
		}
		
		final TagNameDictionary dict = ProjectState.getTagDictionary();
		if (dict.containsValue(tag)) {
			dict.removeTag(tag);
		}
		// A remaining duplicate is reloaded into the dictionary, since the removeTag call above
		// may have dropped that name.
		if (dupExists) {
			dict.loadTags(ProjectState.getProject());
		}
		ensureSysIdMap();
		String sysId = tag.getSystemId();
		if (sysId != null && sysId.length() > 0) {
			// Rebuild rather than remove the key, so another tag sharing this system id is mapped
			// again.
			rebuildSysIdMap();
		}
		// No deleted flag or event when the tag was not in the list. The dictionary and map are
		// still refreshed.
		if (result == true) {
			tag.setDeleted(true);
			final TagEvent evt = new TagEvent(this, tag, index);
			ProjectTagTableModel.getInstance().fireTagRemoved(evt);
		}
		return result;
	}
	
	public boolean removeTag(String tagname)
	{
		AdcTag tag;
		tag = findTag( tagname );
		if( tag !=null ){
			return removeTag( tag );
		}
		return false;
	}
	
	public int   getSizeOfTags() { return this.tags.size(); }

/**
 * Return an array of tags ordered by system id.
 *
 * @param dataType tag data type
 *
 * @return an array of the tag
 */
	public AdcTag[] getAllTagsSortBySysId(int dataType)
	{
		ensureSysIdMap();
		String type = AdcTagSystemId.ToDataTypeString(dataType) + "-";
		SortedMap map = this.sysIdTagMap.subMap(type, type + '\u00ff');
		return (AdcTag[]) map.values().toArray(new AdcTag[] {});
}

	public AdcTag[] getAllTagsSortByTagName()
	{
		final Vector v = (Vector)getTags().clone();
		Collections.sort(v);
		return (AdcTag[])v.toArray(new AdcTag[]{});
	}
	

	public boolean tagMemOverflow(String[] oldNames)
	{
		return getRuntimeEditMemMap().overflow(this, oldNames);
	}
	
		
	public void updateTagMemSizes()
	{
		getRuntimeEditMemMap().updateTagMemMap(this);
	}
	

	public int getMaxTagMemSize(int dataType)
	{
		return getRuntimeEditMemMap().getMaxTagMemSize(dataType);
	}
	

	public void setRuntimeMemSizes(AdcUserAccountList curUserList)
	{
		if( curUserList != null && curUserList.getRtMemSizes() != null ){
			Iterator itr = curUserList.getRtMemSizes().iterator();
			while( itr.hasNext() ){
				RuntimeMemSize rtMemSize = (RuntimeMemSize)itr.next();
				AdcRuntimeEditMemData memData = 
					runtimeEditMemMap.getRuntimeEditMemData(rtMemSize.getDataType());
				// Data types that have no runtime edit memory entry are skipped.
				if( memData != null ){
					memData.setSizeOfBaseTags(rtMemSize.getBaseMemSize());
					memData.setAllocatedUnits(rtMemSize.getRtMemSize());
				}
			}
		}
		return;
	}
	
	public AdcUserAccount findUserAccount(String userName)
	{
		for( Object userObj: this.users ){
			AdcUserAccount tmpUserA = (AdcUserAccount)userObj;
			// User names match case-sensitively, unlike task and tag names.
			if( tmpUserA.getUserName().equals(userName) ){
				return tmpUserA;
			}
		}
		return null;
	}
	
	public boolean addUserAccount(AdcUserAccount userA)
	{
		// if no userA, return false
		if( userA == null ){ return false; }
		// find if the userA exists
		if( findUserAccount( userA.getUserName() ) != null ){ 
			return false; 
		}
		this.users.add(userA);
		return true;
	}
	
	public AdcUserAccount addUserAccount(String userName)
	{
		final AdcUserAccount userA = 
			new AdcUserAccount();
		userA.setUserName(userName);

		if( addUserAccount(userA) ) { return userA; }	 
		else { return null; }
	}
	
	public boolean removeUserAccount(AdcUserAccount userA)
	{
		return (userA != null && this.users.remove(userA));
	}
	
	public boolean removeUserAccount(String userName)
	{
		return removeUserAccount(findUserAccount(userName));
	}

	public int getSizeOfUserAccounts() { return this.users.size(); }
	
	public AdcUserAccountList createUserAccountList()
	{
		AdcUserAccountList usrAcctList = new AdcUserAccountList();
		
		// Set project name and version number in user account list
		usrAcctList.setProjectName(this.getProjectName());
		usrAcctList.setProjectVersion(this.getVersionIdIntValue());
		usrAcctList.setProjectMagicNum(this.getMagicNum());
		
		// Set up the security permissions for upload/download
		usrAcctList.setSecurityContext(
			new AdcProjectSecurity(
				this.getSecurityContext().canUpload(),
				this.getSecurityContext().canDownload())
		);
				
		// Set up the list of user accounts
		final Vector userList = new Vector();
		for( Iterator itr = this.getUsers().iterator(); itr.hasNext(); ){
			AdcUserAccount tmpAdcUserAccount = (AdcUserAccount)itr.next();
			// Accounts are cloned, so the returned list can be changed without touching this
			// project's users.
			userList.add( (AdcUserAccount)tmpAdcUserAccount.clone() );
		}
		usrAcctList.setUserAccounts(userList);
		
		// Set up the load block
		usrAcctList.setProjectLoadBlock(getLoadBlock());
		
		// Set up the runtime edit memory sizes
		usrAcctList.setRuntimeMemSizes( this.getRuntimeEditMemMap() );
		
		return usrAcctList;
	}
	

	public void printUserAccountList()
	{
		Iterator itrUser = this.users.iterator();
		while( itrUser.hasNext() ){
			itrUser.next();
		}
	}


	public void addScanTagName(String key,String value)
	{
		this.aliasTagNameMap.put(key,value);
	}
	
	public String getTagNameByAlias(String aliasTagName)
	{
		return (String)aliasTagNameMap.get(aliasTagName);
	}
	
	public void removeTagNames(Collection values)
	{
		// Removing through the values view deletes every alias entry whose target name is in
		// values.
		aliasTagNameMap.values().removeAll(values);
	}
	
	public void clearAliasTagNameMap()
	{
		aliasTagNameMap.clear();
	}

	/**
	 * Add a symbol tag to the tag list.
	 */
	public void addSymbolTag(AdcPersistSymTag tag) {
		// A TreeSet ignores a tag that compares equal to one already held, but the tag is still
		// marked not new.
		this.persistSymTags.add(tag);
		tag.setNew(false);
	}
	
	/**
	 * Remove a symbol tag from the tag list.
	 */
	public void removeSymbolTag(AdcPersistSymTag tag) {
		this.persistSymTags.remove(tag);
	}
	
	/**
	 * Get a subset of the symbol tag list based on the prefix.
	 */
	public SortedSet getSymbolTagsByPrefix(String prefix)
	{
		// TreeSet.subSet returns a live view, so later changes to persistSymTags show through it,
		// and removing from it removes from persistSymTags.
		return this.persistSymTags.subSet(new AdcPersistSymTag(prefix, 0),
				new AdcPersistSymTag(prefix + '\0',0));
	}

	public AdcPersistSymTag getSymbolTagByName(String name)
	{
		AdcPersistSymTag tag = new AdcPersistSymTag(name);
		String prefix = tag.getPrefix();
		int number = tag.getNumber();
		// Half-open range from the parsed (prefix, number) up to (prefix, number+1). The first
		// element is the match if one exists.
		SortedSet set = 
			this.persistSymTags.subSet(tag,new AdcPersistSymTag(prefix,number+1));
		// An empty view means no symbol tag has exactly this prefix and number.
		if( set == null || set.isEmpty() ) 
		{
			return null;
		}
		else {
			return (AdcPersistSymTag)set.first();
		}
	}

	public void resetSymbolTagsUsed()
	{
		Iterator itr = this.persistSymTags.iterator();
		while( itr.hasNext() )
		{
			final AdcPersistSymTag tmpSymTag = (AdcPersistSymTag)itr.next();
			tmpSymTag.setUsed(false);
		}
	}
	
	/**
	 * Remove unused symbol tags.
	 * @return Names of unused tags removed.
	 */
	public HashSet removeUnusedSymbolTags()
	{
		HashSet removeNames = new HashSet();
		Iterator itr = this.persistSymTags.iterator();
		while( itr.hasNext() ) {
			final AdcPersistSymTag tmpSymTag = (AdcPersistSymTag)itr.next();
			if( !tmpSymTag.isUsed() )
			{
				// Removing through the iterator avoids a ConcurrentModificationException on the
				// TreeSet.
				itr.remove();
				removeNames.add(tmpSymTag.getName());
			}
		}
		return removeNames;
	}

	public Vector getSymTagNumGaps(String[] tagTypes)
	{
		// Create sorted list of tags of same types
		final TreeSet set = new TreeSet(new PersistSymTagComparator(this));
		// Half-open range from (type, 0) up to (type + '\0', 0). The matches are gathered into a
		// set ordered by PersistSymTagComparator.
		for( int ii=0; ii<tagTypes.length; ii++ ){
			set.addAll( 
				this.persistSymTags.subSet(
					new AdcPersistSymTag(tagTypes[ii],0),
					new AdcPersistSymTag(tagTypes[ii] + '\0',0)) 
			);
		}
		// Find gaps in the sorted list of tags
		final Vector gapsV = new Vector();
		// Each gap is {start, length}. With tags at 0 (size 2) and 5 (size 1), the result is {2,3}
		// and then {6,-1}.
		int lastIndex = 0;
		Iterator itrTag = set.iterator();
		while( itrTag.hasNext() ) 
		{
			final AdcPersistSymTag tmpSymTag = (AdcPersistSymTag)itrTag.next();
			int symtagNum = tmpSymTag.getNumber();
			if( symtagNum > lastIndex ){
				gapsV.add( new int[]{lastIndex,symtagNum-lastIndex} );
			}
			// The next free number is just past this tag's data.
			lastIndex = symtagNum + tmpSymTag.getDataSize();
		}
		// The last entry has length -1 and marks the open-ended free space after the highest tag.
		// With no matching tags it is {0,-1}.
		gapsV.add( new int[]{lastIndex,-1} );
		return gapsV;
	}

	public void clearSymbolTags()
	{
		this.persistSymTags.clear();
	}
	/**
	 * Returns Major and Minor IDs as one integer.
	 * @return int representation of Major and Minor IDs.
	 */
	public int getVersionIdIntValue() {
		return versionId.getIntValue();
	}
	/**
	 * Sets major ID for this project.
	 * @param id Major version ID.
	 */
	public void setMajorId(int id)
	{
		final AdcVersionId vId = this.getVersionId();
		vId.setMajorId(id);
	}
	
	/**
	 * Sets minor ID for this project.
	 * @param id Minor version ID.
	 */
	public void setMinorId(int id)
	{
		final AdcVersionId vId = this.getVersionId();
		vId.setMinorId(id);
	}
	
	/**
	 * Increments major ID value and sets minor ID to 0.
	 */
	public void incrMajorId()
	{
		final AdcVersionId vId = this.getVersionId();
		vId.setMajorId(vId.getMajorId() + 1);
		vId.setMinorId(0);
	}
	
	/**
	 * Increments minor ID value. Will not change the major ID.
	 */
	public void incrMinorId()
	{
		final AdcVersionId vId = this.getVersionId();
		vId.setMinorId(vId.getMinorId() + 1);
	}
	
	/**
	 * Sets major and minor ID for this project.
	 * @param major major version ID.
	 * @param minor minor version ID.
	 */
	public void setVersionId(int major, int minor)
	{
		final AdcVersionId vId = this.getVersionId();
		vId.setMajorId(major);
		vId.setMinorId(minor);
	}
	
	/**
	 * Returns <code>true</code> if the project info matches
	 * this project exactly.
	 * @param name name of project.
	 * @param id version number.
	 * @param magic unique 64-bit identifier.
	 * @return <code>true</code> if the project info matches
	 * this project exactly.
	 */
	public boolean isIdentical(String name, int id, long magic)
	{
		return this.isIdentical(name, new AdcVersionId(id), magic);
	}
	
	/**
	 * Returns <code>true</code> if the project info matches
	 * this project exactly.
	 * @param name name of project.
	 * @param id version ID.
	 * @param magic unique 64-bit identifier.
	 * @return <code>true</code> if the project info matches
	 * this project exactly.
	 */
	public boolean isIdentical(String name, AdcVersionId id, long magic)
	{
		// can't uniquely identify if we don't know both unique numbers
		if ((this.magicNum == 0 || magic == 0)
			&& (this.magicNum != 0 || magic != 0)) {
			// Exactly one side has a magic number, for example this project 0 and magic nonzero.
			// Such a pair can never match, even with equal name and version.
			return false;
		}
		// both magic numbers are set, compare them
		if (this.magicNum != 0 || magic != 0) {
			// Both magic numbers are nonzero here, so name and version are ignored.
			return (this.magicNum == magic);
		}
		
		// Only reached when both magic numbers are zero. The name must match exactly
		// (case-sensitive), and so must major and minor.
		if (name == null || id == null) {
			return false;
		}
		
		String oName = this.getProjectName();
		if (oName.compareTo(name) != 0) { return false; }

		final AdcVersionId oId = this.getVersionId();
		
		// check the version id
		return (id.getMajorId() == oId.getMajorId()
			&& id.getMinorId() == oId.getMinorId());
	}
	
	/**
	 * Returns <code>true</code> if this project is compatible
	 * with a project described by the argument list.
	 * @param name name of project.
	 * @param id version ID as an integer.
	 * @return <code>true</code> if this project is compatible
	 * with a project described by the argument list.
	 */
	public boolean isCompatible(String name, int id)
	{
		return this.isCompatible(name, new AdcVersionId(id));
	}
	
	/**
	 * Returns <code>true</code> if this project is compatible
	 * with a project described by the argument list.
	 * @param name name of project.
	 * @param id version ID.
	 * @return <code>true</code> if this project is compatible
	 * with a project described by the argument list.
	 */
	public boolean isCompatible(String name, AdcVersionId id)
	{
		if (name == null || id == null) {
			return false;
		}
		
		String oName = this.getProjectName();
		if (oName.compareTo(name) != 0) { return false; }
		
		final AdcVersionId oId = this.getVersionId();
		
		// Same major, and this minor at least the given one. With this project at 2.5, 2.3 and 2.5
		// are compatible, but 2.6 and 3.0 are not.
		return (oId.getMajorId() == id.getMajorId()
			&& oId.getMinorId() >= id.getMinorId());
	}

	public int getWatchdogTimer() {
		AdcPlcControlData data = this.getPlcControlData();
		// Fallback values used while no PLC control data is set.
		return (data != null) ? data.getWatchdogTimer() : 500;
	}
	
	public int getLastTransferMode() {
		AdcPlcControlData data = this.getPlcControlData();
		return (data != null)
			? data.getLastTransferMode()
			: 9;
	}
	
	public void setWatchdogTimer(int time) {
		AdcPlcControlData data = this.getPlcControlData();
		if (data != null) {
			data.setWatchdogTimer(time);
		}
	}

	public void setLastTransferMode(int mode) {
		AdcPlcControlData data = this.getPlcControlData();
		if (data != null) {
			data.setLastTransferMode(mode);
		}
	}

	// Natural sort order is by increasing project name
	@Override
	public final int compareTo(Object obj2)
	{
		// A non-AdcProject argument throws ClassCastException, and a null project name throws
		// NullPointerException.
		AdcProject aProj2 = (AdcProject) obj2;
		return this.getProjectName().compareTo(aProj2.getProjectName());
	}

	
	/**
	 * Returns a String that represents the value of this object.
	 * @return the main project properties, one per line.
	 */
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer(); 
		sb.append("\nAdcProject::");
		sb.append("\nprojectType="); sb.append( getProjectType() );
		sb.append("\nprojectName="); sb.append( getProjectName() );
		sb.append("\ndirectoryName="); sb.append( getPathName() );
		sb.append("\nauthor="); sb.append( getAuthor() );
		sb.append("\nprotection="); sb.append( getProtection() );
		sb.append("\ncreateTime="); sb.append( this.createTime );

    	return sb.toString();
	}
	
}
