/*
 * Key for one rung or sub-rung of a named task that can be sorted and used in hashed collections.
 * compareTo, equals and hashCode all read the same four fields, so keys that compare as zero are
 * also equal and hash alike.
 */
package unnamed;

/**
 * Sortable key identifying a rung within a task.
 */
public final class TaskKey implements Comparable
{
    private int taskType = 0;
    public String taskName;
    public int rungNumber;
    public int subRungNumber;

    private TaskKey(int taskType, String taskName, int rungNumber, int subRungNumber)
    {
        this.taskName = taskName;
        this.rungNumber = rungNumber;
        this.subRungNumber = subRungNumber;
    }

    /* The Only Public Constructor */
    public TaskKey(String taskName, int rungNumber, int subRungNumber)
    {
        this(0, taskName, rungNumber, subRungNumber);
    }

    @Override
    public final int compareTo(Object obj)
    {
        TaskKey k = (TaskKey) obj;

        int result = 0;

        // Each assignment stores one field's difference, and the chain stops at the first non-zero
        // one. For example, keys in task "Main" with rung/sub-rung 3/1 and 3/4 tie on type, name
        // and rung, so the result is 1 - 4 = -3 and the first key sorts earlier.
        if ((result = taskType - k.taskType) == 0
                && (result = taskName.compareTo(k.taskName)) == 0
                && (result = rungNumber - k.rungNumber) == 0)
        {
            result = subRungNumber - k.subRungNumber;
        }

        return result;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof TaskKey)
        {
            TaskKey k = (TaskKey) obj;
            if (this.taskType == k.taskType
                    && this.taskName.equals(k.taskName)
                    && this.rungNumber == k.rungNumber
                    && this.subRungNumber == k.subRungNumber)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // Standard multiply-by-31 combination of the same fields that equals compares; a null task
        // name contributes 0.
        int result = taskType;
        result = 31 * result + (taskName == null ? 0 : taskName.hashCode());
        result = 31 * result + rungNumber;
        result = 31 * result + subRungNumber;
        return result;
    }

    @Override
    public final String toString()
    {
        return "Task Type: " + (this.taskType == 0 ? "MAIN" : "SUB")
                + ", Task Name: " + this.taskName
                + ", Rung Number: " + rungNumber
                + ", SubRung Number: " + subRungNumber;
    }
}
