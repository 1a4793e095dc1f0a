/*
 * Vector of project tasks that gives each task a fresh task number as it is stored. The public
 * overrides cast the element to AdcTask and call a private synchronized helper, which allocates
 * the number before the plain Vector operation. Both addAll forms first allocate numbers for every
 * element of the collection. Storing anything other than an AdcTask throws ClassCastException.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public final class TaskVector extends Vector
{
    /**
     * Backs the public constructor; the vector starts empty.
     */
    private TaskVector(AdcProject projRef, byte dummy)
    {
    }
    
    private synchronized boolean addTask(AdcTask task)
    {
        task.allocateNewTaskNumber();
        return super.add(task);
    }
    
    @Override
    public final synchronized boolean addAll(Collection col)
    {
        // Numbers are allocated for the whole collection before anything is added. If a later
        // element is not an AdcTask, the earlier ones are already renumbered but none is stored.
        Iterator iterator = col.iterator();
        while (iterator.hasNext()) 
        {
            ((AdcTask)iterator.next()).allocateNewTaskNumber();
        }
        return super.addAll(col);
    }
    
    @Override
    public final synchronized boolean addAll(int index, Collection col)
    {
        Iterator iterator = col.iterator();
        while (iterator.hasNext()) 
        {
            ((AdcTask)iterator.next()).allocateNewTaskNumber();
        }
        return super.addAll(index, col);
    }
    
    private synchronized void addElementTask(AdcTask task)
    {
        task.allocateNewTaskNumber();
        super.addElement(task);
    }
    
    private synchronized void insertTask(AdcTask task, int index)
    {
        task.allocateNewTaskNumber();
        super.insertElementAt(task, index);
    }
    
    private synchronized AdcTask setTask(int index, AdcTask task)
    {
        task.allocateNewTaskNumber();
        // Returns the task that was replaced; the incoming task is renumbered even though it takes
        // over an existing slot.
        return (AdcTask)super.set(index, task);
    }
    
    private synchronized void setElementTask(AdcTask task, int index)
    {
        task.allocateNewTaskNumber();
        super.setElementAt(task, index);
    }
    
    @Override
    public final boolean add(Object o)
    {
        return this.addTask((AdcTask)o);
    }
    
    @Override
    public final Object set(int index, Object o)
    {
        return this.setTask(index, (AdcTask)o);
    }
    
    @Override
    public final void addElement(Object o)
    {
        this.addElementTask((AdcTask)o);
    }
    
    @Override
    public final void insertElementAt(Object o, int index)
    {
        this.insertTask((AdcTask)o, index);
    }
    
    @Override
    public final void setElementAt(Object o, int index)
    {
        this.setElementTask((AdcTask)o, index);
    }
    
    public TaskVector(AdcProject project)
    {
        this(project, (byte)0);
    }
}
