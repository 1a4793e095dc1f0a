/*
 * Moves rung comments between a project's ladder programs and either a comma-separated text file
 * or an Excel workbook. Export walks each task's program and writes one record per rung with a
 * non-empty comment, numbering rungs from 1. Import parses each record, turns the number back into
 * a 0-based string and finds the task by name. applyMainTaskComment or applySubtaskComment then
 * sets the comment on the matching rung, calls ProjectState.markTaskChanged and discards undo
 * history. Text export covers only top-level tasks and text import applies only MAIN TASK records,
 * while the Excel paths also handle subtasks.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

public final class RungCommentIo
{
	/*
	 * The text file format consists of a header line starting with the '#'
	 * character. This is followed by lines of comma separated fields that
	 * define the task type name, the task name, rung number (1-based) and the
	 * rung comment text, described like this in a header:
	 */
	
	private static final String[] headers = {"Task Type", "Task Name", "Rung Number", "Comment"};

	/**
	 * Used only when exporting; import reads with readLine, which accepts any common line ending.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	/**
	 * Only MAIN TASK records whose task exists are applied. The method returns 0 in every case and
	 * logs any error.
	 */
	public final synchronized int importTextComments(final String filePath)
	{
		Rung rung = new Rung();
		AdcProject project = ProjectState.getProject();
		AdcTask[] tasks = project.getAllTasks();
		project.getSubtasks();
		
		try
		{
		    File importFileSelection = new File(filePath);
		    // A path that is not a regular file is ignored without error.
		    if (importFileSelection.isFile())
		    {
		        String delimiter = ",";
		        
		        //Read in comments file one line at a time
		        BufferedReader input = new BufferedReader(new FileReader(importFileSelection));
		        
		        try
		        {
		        String readString;
		        while ((readString = input.readLine()) != null)
		        {
		        	// The '#' check runs before trimming, so a '#' after leading spaces does not
		        	// mark a comment line.
		        	if (readString.startsWith("#")) // comment
		        	{
		        	    continue;
		        	}
		        	else
		        	{
		        	    //remove preceding and trailing whitespace
		        	    readString = readString.trim();
		        	    // StringTokenizer drops empty fields, so an empty field shifts the later
		        	    // ones. The trailing comma written on export adds no token.
		        	    StringTokenizer st = new StringTokenizer(readString, delimiter);
		        	    
		        	    AdcTask task = null;
		        	    
		            	String taskTypeStr = null;
		            	String commentTaskType = null;
		            	String commentRungNumber = null;
		            	String commentText = null;
		            	
		            	// A line with fewer than four tokens throws here; the outer catch logs it
		            	// and the rest of the file is not read.
		            	taskTypeStr = st.nextToken();
		            	// The second field holds the task name, which findTask looks up.
		            	commentTaskType = st.nextToken();
		            	// Rung numbers are 1-based in the file and 0-based in the model, so "5"
		            	// becomes "4". A non-numeric field throws and ends the import.
		            	commentRungNumber = String.valueOf(Integer.valueOf(st.nextToken()).intValue() - 1);
		            	commentText = st.nextToken();
		            	// Reverses the export escaping: the two-character sequences \n and \c
		            	// become a newline and a comma.
		            	commentText = commentText.replaceAll("\\\\n", "\n");
		            	commentText = commentText.replaceAll("\\\\c", ",");
		            	
		            	task = project.findTask(commentTaskType);
		            	
		            	// Records of any other task type are parsed but not applied.
		            	if(taskTypeStr.equals("MAIN TASK"))
		            	{
		            		if(task != null)
		            		{
		            			applyMainTaskComment(tasks, task, commentRungNumber, commentText);
		            		}
		            	}
		        	}
		        }
		        }
		        finally
		        {
		        	input.close();
		        }
		    }
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
		}
		return 0;
	}
	
	/**
	 * Only project type 0 is written; any other type returns 1 without touching the file.
	 */
	public final synchronized int exportComments(AdcProject project, String filename)
	{
		int rtnval = 1;
		
		int projectType = project.getProjectType();
		
		if (projectType == 0)
		{
			rtnval = writeTextFile(project, filename);
		}

		return rtnval;
	}
	
	/**
	 * Writes a '#' header line and an editing hint, then one line per commented rung of every task
	 * from getAllTasks. It returns 1 only when opening, flushing or closing the stream throws;
	 * errors inside writeString are logged and do not change the result.
	 */
	private synchronized int writeTextFile(AdcProject project, String filename)
	{
		try
		{
			FileOutputStream fos = new FileOutputStream(filename);
			writeString(fos, "# ");
			for(String header:headers)
			{
				writeString(fos, header + ", ");
			}
			writeString(fos, LINE_SEPARATOR);
			writeString(fos, "# Use \\n for line separator and \\c" +
					" for comma when editing a rung comment" + LINE_SEPARATOR);
			
			AdcTask[] tasks = project.getAllTasks();
			for(int i = 0; i < tasks.length; i++)
			{
				writeTaskComments(tasks[i], fos);
			}
			
			fos.flush();
			fos.close();
			return 0;
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
			return 1;
		}
	}
	
	/**
	 * Reads the first sheet, where each row holds task type, task name, 1-based rung number and
	 * comment. MAIN TASK rows are applied to tasks and SUBTASK rows to subtasks. Any read error is
	 * logged by the inner catch and 0 is returned.
	 */
	private int importExcelComments(String filePath)
	{
		try
		{
			try
			{
				Rung rung = new Rung();
				AdcProject project = ProjectState.getProject();
				AdcTask[] tasks = project.getAllTasks();
				Vector subtasks = project.getSubtasks();
				
			    InputStream excelFile = new FileInputStream(filePath);
			    try
			    {
			    
				HSSFWorkbook workbook = new HSSFWorkbook(excelFile);
				HSSFSheet sheet = workbook.getSheetAt(0);
				HSSFRow row;
				HSSFCell taskTypeCell;
				HSSFCell taskNameCell;
				HSSFCell rungNumberCell;
				HSSFCell rungCommentCell;

				AdcTask task = null;
				AdcTask subtask = null;
				String taskTypeStr = null;
				String taskName = null;
				String commentRungNumber = null;
				String commentText = null;
				
				int rows; // No of rows
				// Counts only rows that exist in the sheet. A missing row or cell inside the range
				// throws, which ends the import at that point.
				rows = sheet.getPhysicalNumberOfRows();
				
				for(int r = 1; r < rows; r++) // Start at row 1 because row 0 is the header
				{
					row = sheet.getRow(r);
					
					taskTypeCell = row.getCell((short) 0);
					taskNameCell = row.getCell((short) 1);
					rungNumberCell = row.getCell((short) 2);
					rungCommentCell = row.getCell((short) 3);

					taskName = taskNameCell.getStringCellValue();
					

            		// Both lookups use the name; the type column then decides which result is
            		// used.
            		task = project.findTask(taskName);
            		subtask = project.findSubtask(taskName);
				
					taskTypeStr = taskTypeCell.getStringCellValue();
            		// The numeric cell is truncated to int and made 0-based, so 3.0 becomes "2".
            		commentRungNumber = Integer.toString((int) rungNumberCell.getNumericCellValue() - 1);
            		commentText = rungCommentCell.getStringCellValue();
            		
					if(taskTypeStr.equals("MAIN TASK"))
					{
						if(task != null)
						{
							applyMainTaskComment(tasks, task, commentRungNumber, commentText);
						}
					}
					else if(taskTypeStr.equals("SUBTASK"))
					{
						if(subtask != null)
						{
							applySubtaskComment(subtasks, subtask, commentRungNumber, commentText);
						}
					}
				}
				
				}
				finally
				{
					excelFile.close();
				}
			}
			catch(Exception ex)
			{
				AppLogger.logError(ex);
			}
			return 0;
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
			return 1;
		}
	}
	
	/**
	 * Encodes with the platform default charset. A write error is logged and swallowed, so the
	 * caller carries on.
	 */
	private synchronized void writeString(FileOutputStream fos, String str)
	{
		try 
		{
			fos.write(str.getBytes());
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
			return;
		}
	}
	
	public final synchronized int importExcel(String filePath)
	{
		return importExcelComments(filePath);
	}
	
	/**
	 * As in exportComments, only project type 0 is written; any other type returns 1.
	 */
	public final synchronized int exportExcel(AdcProject project, String filePath)
	{
		int rtnval = 1;
		
		int projectType = project.getProjectType();
		
		if (projectType == 0)
		{
			rtnval = writeExcelFile(project, filePath);
		}

		return rtnval;
	}
	
	/**
	 * Writes a bold, centred header row, then one row per commented rung of all tasks followed by
	 * all subtasks, and saves the workbook. It returns 1 only if saving fails.
	 */
	private synchronized int writeExcelFile(AdcProject project, String filePath)
	{
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		
	    //Header
	    int columns = headers.length;
		HSSFCellStyle style = workbook.createCellStyle();
	    style.setAlignment(HorizontalAlignment.CENTER);
	    HSSFFont font = workbook.createFont();
	    font.setFontHeightInPoints((short) 10);
	    font.setBold(true);
	    style.setFont(font);
		HSSFCell headerCellObj = null;
		
	    //Columns read across the first row to text identify what the column means
	    HSSFRow row = sheet.createRow((short)0);
	    for(int col = 0; col < headers.length; col++)
	    {
	    	headerCellObj = row.createCell((short) col);
	    	headerCellObj.setCellValue(headers[col]);
	    	// POI column widths are in 1/256ths of a character, so 4 * 1024 makes each column
	    	// about 16 characters wide.
	    	sheet.setColumnWidth((short) col, (short) (4 * 1024));
	    	headerCellObj.setCellStyle(style);
	    }
	    // Data rows start at 1 because writeTaskRows increments the index before creating each
	    // row.
	    int nextRow = 0;
		
		AdcTask[] tasks = project.getAllTasks();
		for(int i = 0; i < tasks.length; i++)
		{
			// Each call returns the last row index it wrote, and the next call continues from
			// there.
			nextRow = writeTaskRows(tasks[i], row, headerCellObj, nextRow, columns, sheet);
		}
		
		Vector subtasks = project.getSubtasks();
		for(int j = 0; j < subtasks.size(); j++)
		{
			nextRow = writeTaskRows((AdcTask) subtasks.elementAt(j), row, headerCellObj, nextRow, columns, sheet);
		}
		

		
		try
		{
			FileOutputStream fos = new FileOutputStream(filePath);
			try
			{
				workbook.write(fos);
			}
			finally
			{
				fos.close();
			}
			return 0;
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
			return 1;
		}
	}
	
	/**
	 * Takes the program of either an AdcTask or an AdcStage. writeRungComment writes records only
	 * for AdcTask, so stage rungs produce no output.
	 */
	private void writeTaskComments(Object task, FileOutputStream fos)
	{
		AdcRllProgram program = null;
		if(task instanceof AdcTask)
		{
			AdcTask actualTask = (AdcTask) task;
			program = actualTask.getProgram();
		}
		else if(task instanceof AdcStage)
		{
			AdcStage actualSubtask = (AdcStage) task;
			program = actualSubtask.getProgram();
		}
		for(int i = 0; i < program.sizeOfRungs(); i++)
		{
			Rung rung = program.getRung(i);
			String comment = rung.getComment();
			// getComment must not return null. Rungs with an empty comment are skipped.
			if(!comment.equals(""))
			{
				writeRungComment(fos, task, rung);
			}
		}
	}
	
	/**
	 * In each task that matches userTask by both type text and name, sets the comment on the rung
	 * whose number string equals commentRungNumber. The search stops at the first matching rung in
	 * each task.
	 */
	private static void applyMainTaskComment(AdcTask[] tasks, AdcTask userTask,
			String commentRungNumber, String commentText)
	{
		for(int k = 0; k < tasks.length; k++)
		{
			if(userTask.getTaskTypeText().equals(tasks[k].getTaskTypeText()))
			{
				if(userTask.getTaskName().equals(tasks[k].getTaskName()))
				{
					AdcRllProgram program = tasks[k].getProgram();
					int rungs = program.getProgramRungLength();
					for(int l = 0; l < rungs; l++)
					{
						Rung rung = program.getRung(l);
						if(rung != null)
						{
							// The comparison is on strings, so "2" matches the rung numbered 2.
							if(commentRungNumber.equals(Integer.toString(rung.getRungNumber())))
							{
								rung.setComment(commentText);
								ProjectState.markTaskChanged();
								break;
							}
						}
					}
				}
			}
		}
		// Undo history is discarded on every call, even when no rung matched.
		UndoRedoManager.discardAll();
	}
	
	/**
	 * Uses the same matching as applyMainTaskComment, but over the subtask vector, whose elements
	 * must be AdcTask.
	 */
	private static void applySubtaskComment(Vector subtasks, AdcTask userSubtask,
			String commentRungNumber, String commentText)
	{
		for(int k = 0; k < subtasks.size(); k++)
		{
			if(userSubtask.getTaskTypeText().equals(((AdcTask) subtasks.elementAt(k)).getTaskTypeText()))
			{
				if(userSubtask.getTaskName().equals(((AdcTask) subtasks.elementAt(k)).getTaskName()))
				{
					AdcRllProgram program = ((AdcTask) subtasks.elementAt(k)).getProgram();
					int rungs = program.getProgramRungLength();
					for(int l = 0; l < rungs; l++)
					{
						Rung rung = program.getRung(l);
						if(rung != null)
						{
							if(commentRungNumber.equals(Integer.toString(rung.getRungNumber())))
							{
								rung.setComment(commentText);
								ProjectState.markTaskChanged();
								break;
							}
						}
					}
				}
			}
		}
		UndoRedoManager.discardAll();
	}
	
	private synchronized void writeRungComment(FileOutputStream fos, Object task, Rung rung)
	{			
		if(task instanceof AdcTask)
		{
			AdcTask actualTask = (AdcTask) task;
			writeString(fos, actualTask.getTaskTypeText() + ",");
			writeString(fos, actualTask.getTaskName() + ",");
			writeString(fos, (rung.getRungNumber() + 1) + ","); // rung numbers are 1-based in the file
			// Escapes newlines as \n and commas as \c so each comment stays one comma-separated
			// field; for example, "a,b" is written as "a\cb".
			writeString(fos, rung.getComment().replaceAll("\n", "\\\\n").replaceAll(",", "\\\\c") + ",");
			writeString(fos, LINE_SEPARATOR);
		}
	}
	
	/**
	 * The row and headerCellObj parameters serve only as scratch variables, and the values passed
	 * in are overwritten. Returns the index of the last row written, or nextRow unchanged if no
	 * rung has a comment.
	 */
	private synchronized int writeTaskRows(AdcTask task, HSSFRow row,
			HSSFCell headerCellObj, int nextRow, int columns, HSSFSheet sheet)
	{
		AdcRllProgram program = task.getProgram();
		
		for(int i = 0; i < program.sizeOfRungs(); i++)
		{
			Rung rung = program.getRung(i);
			String comment = rung.getComment();
			if(!comment.equals(""))
			{
				// Increment by 1 to account for header row
				nextRow = nextRow + 1;
				row = sheet.createRow((short) nextRow);
				for(int j = 0; j < columns; j++)
				{
					// Cells follow header order: task type, task name, 1-based rung number,
					// comment.
					headerCellObj = row.createCell((short) j);

					switch(j)
					{
						case 0:
							headerCellObj.setCellValue(task.getTaskTypeText());
							break;
						case 1:
							headerCellObj.setCellValue(task.getTaskName());
							break;
						case 2:
							headerCellObj.setCellValue((double) (rung.getRungNumber() + 1)); // rung numbers are 1-based in the sheet
							break;
						case 3:
							// The comment is stored unescaped, since each cell holds one field.
							headerCellObj.setCellValue(rung.getComment());
							break;
						default:
							break;
					}
				}
			}
		}
		return nextRow;
	}
}
