package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Provides a searchable index of objects, each of which has a name and an associated value. Entries are kept in
 * sorted buckets of a hash table, indexed by the lowercase first letter of their names.
 */
public class PrefixIndex
{
    /** Makes name case-insensitive when searching */
    public boolean ignoreCase;

    /** Searched prefix that was used to initialize most recent search of type: <code>String</code> */
    public String lastPrefix;

    /** Search results from most recent search */
    public List lastResults;

    /** Hash table storing entries indexed by initial letter. Buckets are marked by <code>flagged</code> to indicate if
     * they must be re-sorted following new entries. */
    public HashMap entries;

    /** Comparator used to sort and search entry buckets */
    public CaseAwareComparator entryComparator;

    /** Comparator used to sort a list of result values */
    public NaturalOrderComparator valueComparator;

    /** Filter used by the most recent filtered search */
    private TagNameFormatter valueFilter;

    /**
     * Constructs a case-insensitive prefix index.
     */
    public PrefixIndex()
    {
        // Case-insensitive by default: comparators are built to ignore case, and prefixes are
        // lowercased before searching.
        this(true);
    }


    /**
     * Constructs a prefix index with optional case sensitivity.
     *
     * @param ignoreCase if <code>true</code> the prefix index will compare in a case-insensitive manner; otherwise
     * the prefix index will compare in a case-sensitive manner.
     */
    public PrefixIndex(boolean ignoreCase)
    {
        // Initialize entry table
        entries = new HashMap();
        // Initialize search state
        reset();
        // Both comparators below take the constructor argument, so the public field can later
        // differ from how entries are actually compared.
        this.ignoreCase = ignoreCase;

        // Construct comparators
        valueComparator = new NaturalOrderComparator(ignoreCase);
        // Entry comparisons are made both between stored pairs (in add) and between a bare String
        // probe and stored pairs (in the searches), so this comparator must accept both.
        entryComparator = new CaseAwareComparator(ignoreCase);
    }


    /**
     * Clears the narrowing cache used by prefixSearch and filteredSearch. A zero-length lastPrefix
     * stops the next search from reusing lastResults, so any change to the entries must call this.
     */
    public final void reset()
    {
        // Reset search state
        lastPrefix = new String();
        lastResults = new Vector();
    }


    /**
     * Returns a list of the initial letters represented by this prefix index.
     *
     * @return list of unique initial letters
     */
    public final List keys()
    {
        // Returns a copy of the Character keys, each the lowercased first letter of a name, so
        // callers cannot alter the table through it.
        return new ArrayList(entries.keySet());
    }


    /**
     * Determines if this index contains a <code>value</code>
     *
     * @param value containment of which will be tested
     *
     * @return <code>true</code> if this index contains <code>value</code>; otherwise <code>false</code>
     */
    public final boolean contains(String value)
    {
        // Return true if prefix index contains value; otherwise return false
        if (value != null && value.length() > 0)
        {
            // Bucket keys are always lowercased, even when case-sensitive, so "Apple" and "apple"
            // share a bucket; the comparator alone tells them apart.
            Character key = new Character(Character.toLowerCase(value.charAt(0)));
            FlaggedVector bucket = (FlaggedVector)entries.get(key);

            if (bucket != null)
            {
                // Sort bucket if necessary
                if (bucket.flagged)
                {
                    // Flagged buckets are sorted first, because binarySearch gives undefined
                    // results on an unsorted list.
                    Collections.sort(bucket, entryComparator);
                    bucket.flagged = false;
                }

                // Looks up the bare name against stored pairs; a non-negative index means an entry
                // compares equal.
                int i = Collections.binarySearch(bucket, value, entryComparator);

                if (i >= 0)
                {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Finds the entry of this index named by the specified <code>value</code>
     *
     * @param value used as key for identifying desired name-value pair
     *
     * @return <code>NameValuePair</code> representation of <code>value</code>; <code>null</code> if
     * <code>value</code> is not in this prefix index.
     */
    public final NameValuePair find(String value)
    {
        // Return matching entry if present; otherwise return null
        if (value != null && value.length() > 0)
        {
            Character key = new Character(Character.toLowerCase(value.charAt(0)));
            FlaggedVector bucket = (FlaggedVector)entries.get(key);

            if (bucket != null)
            {
                // Sort bucket if necessary
                if (bucket.flagged)
                {
                    Collections.sort(bucket, entryComparator);
                    bucket.flagged = false;
                }

                int i = Collections.binarySearch(bucket, value, entryComparator);

                if (i >= 0)
                {
                    return (NameValuePair)bucket.get(i);
                }
            }
        }

        return null;
    }


    /**
     * Adds a name-value pair to this prefix index
     *
     * @param nameValuePair <code>nameValuePair</code> pair to add to this prefix index
     *
     * @return <code>true</code> if the <code>nameValuePair</code> was successfully added; otherwise <code>false</code>
     */
    final public boolean add(NameValuePair nameValuePair)
    {
        // A null pair or a zero-length name is rejected with false. The name itself must be
        // non-null.
        if (nameValuePair != null)
        {
            String value = nameValuePair.name;

            if (value.length() > 0)
            {
                Character key = new Character(Character.toLowerCase(value.charAt(0)));
                FlaggedVector bucket = (FlaggedVector)entries.get(key);

                if (bucket == null)
                {
                    bucket = new FlaggedVector(this);
                    entries.put(key, bucket);
                }

                // Inserting at the binarySearch insertion point keeps the bucket sorted without a
                // full sort.
                int i = Collections.binarySearch(bucket, nameValuePair, entryComparator);

                if (i < 0)
                {
                    // The insertion point is -i - 1; for example, i = -3 inserts at index 2.
                    bucket.add(-i - 1, nameValuePair);
                    // Cached search results could miss the new entry, so the narrowing cache is
                    // dropped.
                    reset();
                }

                // Also returns true when an equal name was already present and nothing was
                // inserted.
                return true;
            }
        }

        return false;
    }


    /**
     * Sorts a list by natural order of its values
     *
     * @param results list to sort
     */
    final public void sortList(List results)
    {
        Collections.sort(results, valueComparator);
    }


    /**
     * Remove a named entry from this index by name
     *
     * @param value name of entry to remove
     *
     * @return <code>true</code> if the value was successfully removed; otherwise <code>false</code>
     */
    public final boolean removeKey(String value)
    {
        // Return false if invalid value provided
        if (value != null && value.length() > 0)
        {
            Character key = new Character(Character.toLowerCase(value.charAt(0)));
            FlaggedVector bucket = (FlaggedVector)entries.get(key);

            if (bucket != null)
            {
                // Sort bucket if necessary
                if (bucket.flagged)
                {
                    Collections.sort(bucket, entryComparator);
                    bucket.flagged = false;
                }

                int i = Collections.binarySearch(bucket, value, entryComparator);

                if (i >= 0)
                {
                    // add never stores two equal names, so removing the single match removes the
                    // name completely.
                    bucket.remove(i);

                    // Reset search state if removing entry in the event there is an outstanding query
                    reset();

                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Remove a name-value pair
     *
     * @param nameValuePair entry to remove, based on <code>name</code>
     *
     * @return <code>true</code> if the <code>nameValuePair</code> was successfully removed; otherwise
     * <code>false</code>
     */
    public final boolean removeEntry(NameValuePair nameValuePair)
    {
        // Return true if prefix is valid and matching entries are found and removed successfully; otherwise return
        // false
        if (nameValuePair.name.length() > 0)
        {
            // The pair must be non-null. Matching uses only the name; the pair's value plays no
            // part.
            String value = nameValuePair.name;
            Character key = new Character(Character.toLowerCase(value.charAt(0)));
            FlaggedVector bucket = (FlaggedVector)entries.get(key);

            if (bucket != null)
            {
                // Sort bucket if necessary
                if (bucket.flagged)
                {
                    Collections.sort(bucket, entryComparator);
                    bucket.flagged = false;
                }

                int i = Collections.binarySearch(bucket, value, entryComparator);

                if (i >= 0)
                {
                    bucket.remove(i);

                    // Reset search state if removing entry in the event there is an outstanding query
                    reset();

                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Returns a list of items from this index having names that begin with <code>prefix</code>
     *
     * @param prefix prefix shared by returned <code>String</code>s
     *
     * @return list of values
     */
    public List prefixSearch(String prefix)
    {
        // Results cached by a filtered search hold only accepted entries, so they cannot be reused here
        if (valueFilter != null)
        {
            valueFilter = null;
            reset();
        }

        List results = new Vector();

        // Return empty list if prefix is zero-length string
        if (prefix.length() > 0)
        {
            // Discard case information if queries to be case-insensitive
            if (ignoreCase)
            {
                prefix = prefix.toLowerCase();
            }

            FlaggedVector sublist = null;
            FlaggedVector nextResults = new FlaggedVector(this);

            // Use existing search results if possible; otherwise compute afresh
            if (lastPrefix.length() > 0 && prefix.startsWith(lastPrefix))
            {
                // Any name starting with the longer prefix also started with the shorter one, so
                // the previous matches are enough to search. For example, "ab" then "abc" scans
                // only the "ab" results. After reset lastPrefix has zero length, so lastResults is
                // never a plain Vector here.
                sublist = (FlaggedVector)lastResults;
            }
            else
            {
                // With no usable cache, the search starts from the whole bucket for the lowercased
                // first letter.
                Character key = new Character(Character.toLowerCase(prefix.charAt(0)));
                sublist = (FlaggedVector)entries.get(key);
            }

            if (sublist != null)
            {
                int i, j;

                // Re-sort bucket if necessary
                if (sublist.flagged)
                {
                    Collections.sort(sublist, entryComparator);
                    sublist.flagged = false;
                }

                // Find start of sorted sublist containing all prefix matches
                i = Collections.binarySearch(sublist, prefix, entryComparator);

                // Compute index for start of prefix search; handle negative return correctly
                if (i < 0)
                {
                    // A missing prefix yields its insertion point: the first entry not less than
                    // the prefix.
                    i = -i - 1;
                }

                // Find end of sorted sublist containing all prefix matches using appended Character.MAX_VALUE so that any
                // value starting with the desired prefix sorts before this token, and using the insertion point
                // returned by binarySearch as the position immediately following the last prefix match.
                j = -Collections.binarySearch(sublist, prefix + Character.MAX_VALUE, entryComparator) - 1;
                // Half-open range [i, j). With bucket "ab", "abc", "abd", "b" and prefix "ab", i =
                // 0 and the probe's insertion point is 3, giving the first three entries.
                List matches = sublist.subList(i, j);

                // Add entries to list of values to return
                for (Iterator iterator = matches.iterator(); iterator.hasNext();)
                {
                    NameValuePair nameValuePair = (NameValuePair)iterator.next();
                    // Matches are copied in sorted order, so the next, longer prefix can
                    // binary-search them directly.
                    nextResults.add(nameValuePair);
                    results.add(nameValuePair.name);
                }
            }

            // Store resume state for subsequent queries that begin with the same prefix
            lastPrefix = prefix;
            // Replaced even when no bucket matched. A longer prefix then searches an empty list,
            // which is correct because nothing can match.
            lastResults = nextResults;

            // Sort results with regard to natural order
            Collections.sort(results, valueComparator);
        }

        // The prefix must be non-null. A zero-length prefix returns an empty list and leaves the
        // cache untouched.
        return results;
    }


    /**
     * Returns a list containing all values represented by this prefix index, sorted by natural order
     *
     * @return list of values in this index
     */
    public final List allValues()
    {
        // Assemble list of entries for subsequent sorting
        List entries = new Vector();

        // Get an iterator for all buckets in the prefix index
        for (Iterator iterator1 = this.entries.values().iterator(); iterator1.hasNext();)
        {
            FlaggedVector bucket = (FlaggedVector)iterator1.next();

            // Add each entry from the current bucket to the complete list of entries to return
            for (Iterator iterator2 = bucket.iterator(); iterator2.hasNext();)
            {
                entries.add(((NameValuePair)iterator2.next()).name);
            }
        }

        // Sort values with regard to natural order
        sortList(entries);

        // The local list hides the field of the same name; this.entries above refers to the table.
        return entries;
    }


    /**
     * Returns the display names of entries whose names begin with <code>prefix</code> and whose values are accepted
     * by <code>filter</code>, sorted by natural order
     *
     * @param prefix prefix shared by the names of matching entries
     * @param filter filter applied to entry values; <code>null</code> for an unfiltered search
     *
     * @return list of matching display names
     */
    final public List filteredSearch(String prefix, TagNameFormatter filter)
    {
        // Check if filter is valid for searching; if not, decay to non-filtered search
        if (filter == null)
        {
            // With no filter this is exactly prefixSearch, including its cache handling.
            return prefixSearch(prefix);
        }

        // Check if filter has changed since last search; if so reset and force a new search
        if ((valueFilter == null) || !valueFilter.equals(filter))
        {
            // lastResults holds only entries the previous filter accepted, so a different filter
            // must search whole buckets again.
            valueFilter = filter;
            reset();
        }

        List results = new Vector();

        // Return empty list if prefix is zero-length string
        if (prefix.length() > 0)
        {
            // Discard case information if queries to be case-insensitive
            if (ignoreCase)
            {
                prefix = prefix.toLowerCase();
            }

            FlaggedVector sublist = null;
            FlaggedVector nextResults = new FlaggedVector(this);

            // Use existing search results if possible; otherwise compute afresh
            if (lastPrefix.length() > 0 && prefix.startsWith(lastPrefix))
            {
                sublist = (FlaggedVector)lastResults;
            }
            else
            {
                Character key = new Character(Character.toLowerCase(prefix.charAt(0)));
                sublist = (FlaggedVector)entries.get(key);
            }

            if (sublist != null)
            {
                int i, j;

                // Re-sort bucket if necessary
                if (sublist.flagged)
                {
                    Collections.sort(sublist, entryComparator);
                    sublist.flagged = false;
                }

                // Find start of sorted sublist containing all prefix matches
                i = Collections.binarySearch(sublist, prefix, entryComparator);

                // Compute index for start of prefix search; handle negative return correctly
                if (i < 0)
                {
                    i = -i - 1;
                }

                // Find end of sorted sublist containing all prefix matches using appended Character.MAX_VALUE so that any
                // value starting with the desired prefix sorts before this token, and using the insertion point
                // returned by binarySearch as the position immediately following the last prefix match.
                j = -Collections.binarySearch(sublist, prefix + Character.MAX_VALUE, entryComparator) - 1;
                List matches = sublist.subList(i, j);

                // Add entries to list of values to return
                for (Iterator iterator = matches.iterator(); iterator.hasNext();)
                {
                    NameValuePair nameValuePair = (NameValuePair)iterator.next();

                    // Determine if value should be filtered
                    Object value = nameValuePair.value;

                    // Only accepted entries go into the cache, so a longer prefix under the same
                    // filter never revisits rejected entries.
                    if (filter.matches(value))
                    {
                        // Add value to result list if it is acceptable
                        nextResults.add(nameValuePair);
                        // Results hold the filter's display name for the value, not the entry
                        // name.
                        results.add(filter.getDisplayName(value));
                    }
                }

                // Sort list using text before returning it
                Collections.sort(results, valueComparator);
            }

            // Store resume state for subsequent queries that begin with the same prefix
            lastPrefix = prefix;
            lastResults = nextResults;
        }

        return results;
    }


    /**
     * Returns the display names of all entries whose values are accepted by <code>filter</code>, sorted by natural
     * order
     *
     * @param filter filter applied to entry values; <code>null</code> to return all values
     *
     * @return list of values in this index
     */
    public final List filteredValues(TagNameFormatter filter)
    {
        // Check if filter is valid for searching; if not, decay to non-filtered search
        if (filter == null)
        {
            // With no filter this returns entry names, not display names.
            return allValues();
        }

        // Create list to store return values
        List results = new Vector();

        // Get an iterator for all buckets in the prefix index
        for (Iterator iterator1 = entries.values().iterator(); iterator1.hasNext();)
        {
            FlaggedVector bucket = (FlaggedVector)iterator1.next();

            // Add each entry from the current bucket to the complete list of entries to return
            for (Iterator iterator2 = bucket.iterator(); iterator2.hasNext();)
            {
                NameValuePair nameValuePair = ((NameValuePair)iterator2.next());
                Object value = nameValuePair.value;

                // Add text to result list if the associated value is acceptable
                if (filter.matches(value))
                {
                    // Display names come from the filter, so two entries may produce equal
                    // strings.
                    results.add(filter.getDisplayName(value));
                }
            }
        }

        // Sort values with regard to natural order
        sortList(results);

        return results;
    }


    /**
     * Returns the display names and values of all entries accepted by <code>filter</code> as two parallel lists
     */
    public final List[] filteredEntries(TagNameFormatter filter)
    {
        // Assemble list of entries for subsequent sorting
        Vector nameValuePairs = new Vector();

        // Get and store matching nameValuePairs
        for (Iterator iterator1 = entries.values().iterator(); iterator1.hasNext();)
        {
            // The filter must be non-null here; unlike the other filtered methods, there is no
            // fallback for null.
            Vector bucket = (Vector)iterator1.next();

            for (Iterator iterator2 = bucket.iterator(); iterator2.hasNext();)
            {
                NameValuePair nameValuePair = (NameValuePair)iterator2.next();

                if (filter.matches(nameValuePair.value))
                {
                    nameValuePairs.add(nameValuePair);
                }
            }
        }

        // Sort list inplace
        Collections.sort(nameValuePairs, valueComparator);

        // Collect linear names and values in parallel collections
        List names = new Vector();
        // Index k in names and values always refers to the same entry, in the sorted order above.
        List values = new Vector();

        for (Iterator iterator = nameValuePairs.iterator(); iterator.hasNext();)
        {
            Object value = ((NameValuePair)iterator.next()).value;
            names.add(filter.getDisplayName(value));
            values.add(value);
        }

        // Element 0 holds the display names and element 1 the values.
        return new List[] { names, values };
    }
}
