/*
 * Indexes tags by name for lookup and prefix completion on top of PrefixIndex, whose buckets are
 * found by the lowercased first character of a name and hold name-tag pairs that are sorted lazily
 * while flagged. A static cache keeps one shared dictionary per project. Adding or removing an
 * AdcTag in any dictionary bound to a project is forwarded to that shared dictionary, which
 * applies it to the project itself. The Map view supports lookup, put and remove by tag name, but
 * not iteration or clear.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class TagNameDictionary extends PrefixIndex implements Serializable, Map
{
   private AdcProject _project;
   /**
    * Shared dictionaries keyed by project; each stays until releaseForProject removes it.
    */
   private static HashMap _projectDictionaries = new HashMap();

   public TagNameDictionary(boolean ignoreCase)
   {
      super(true);
   }

   /**
    * Each bucket vector is cloned, so adds and removes here leave the source's buckets unchanged,
    * though the pairs are shared. A TagNameDictionary source also passes on its project binding,
    * so edits here reach that project.
    */
   public TagNameDictionary(PrefixIndex pi)
   {
      super(pi.ignoreCase);

      if (pi instanceof TagNameDictionary)
         _project = ((TagNameDictionary) pi)._project;

      for (Iterator v = pi.entries.keySet().iterator(); v.hasNext(); )
      {
         Object key      = v.next();
         Vector vec      = (Vector)pi.entries.get(key);
         entries.put(key, vec.clone());
      }
   }

   /**
    * Builds, loads and caches a project's dictionary on first request; a null project returns null
    * and caches nothing.
    */
   public static synchronized TagNameDictionary getForProject(final AdcProject project)
   {
      TagNameDictionary dictionary = (TagNameDictionary)_projectDictionaries.get(project);

      if (dictionary == null && project != null)
      {
         dictionary = new TagNameDictionary(true);
         dictionary.loadTags(project);
         _projectDictionaries.put(project, dictionary);
      }

      return dictionary;
   }

   /**
    * Unbinds the dropped dictionary so that edits through it no longer reach the project; the next
    * getForProject builds a new one.
    */
   public static void releaseForProject(AdcProject project)
   {
      TagNameDictionary d = (TagNameDictionary)_projectDictionaries.remove(project);

      if (d != null)
         d._project = null;
   }

   /**
    * Replaces all entries with the tags of a project, a tag list or a plain list; only a project
    * also binds this dictionary. Any other argument leaves the entries unchanged, and only AdcTag
    * and AdcLocalTag elements are indexed, under getTagName.
    */
   public final void loadTags(final Object obj)
   {
      if (obj instanceof AdcProject)
      {
         entries.clear();

         _project = (AdcProject)obj;
         Vector tags = _project.getTags();

         for (Iterator v = tags.iterator(); v.hasNext(); )
         {
            AdcAbstractTag tag = (AdcAbstractTag)(v.next());
            addTagEntry(tag, false);
         }
      }
      else if(obj instanceof AdcTagList)
      {
         entries.clear();

         Vector tags = ((AdcTagList)obj).getTags();
         Iterator v = tags.iterator();

         for (; v.hasNext(); )
         {
            AdcAbstractTag tag = (AdcAbstractTag)(v.next());
            addTagEntry(tag, false);
         }
      }
      else if (obj instanceof List)
      {
         entries.clear();
            
         for (Iterator v = ((List)obj).iterator(); v.hasNext(); )
         {
            AdcAbstractTag tag = (AdcAbstractTag)(v.next());
            addTagEntry(tag, false);
         }
      }
   }

   private void addTagEntry(AdcAbstractTag tag, boolean andSort)
   {
      if (tag instanceof AdcTag)
      {
         AdcTag adcTag = (AdcTag)tag;
         add(new NameValuePair(adcTag.getTagName(), tag));
      }
      else if(tag instanceof AdcLocalTag)
      {
         AdcLocalTag localTag = (AdcLocalTag)tag;
         add(new NameValuePair(localTag.getTagName(), tag));
      }
   }

   /**
    * Removes the pair keyed by display name. For an AdcTag in a bound dictionary, the shared
    * dictionary removes the tag from the project, or this one forwards the call to it, and the
    * result is that removal's outcome.
    */
   public final synchronized boolean removeTag(AdcAbstractTag tag)
   {
      boolean removed = super.removeEntry(new NameValuePair(tag.getDisplayTagName(), tag));

      if (removed && _project != null && tag instanceof AdcTag)
      {
         AdcTag adcTag = (AdcTag)tag;
         TagNameDictionary project = TagNameDictionary.getForProject(_project);

         removed = (project == this) ? _project.removeTag(adcTag) : project.removeTag(adcTag);
      }

      return removed;
   }

   public final AdcAbstractTag findTag(String nameValue)
   {
      AdcAbstractTag result = null;
      NameValuePair nvp = find(nameValue);

      if (nvp != null)
         result = (AdcAbstractTag) nvp.value;

      return result;
   }

   public final synchronized boolean addTagDefault(AdcAbstractTag tag)
   {
      return addTag(tag, null);
   }

   /**
    * Adds a tag under its display name unless its bucket already holds a pair equal under
    * entryComparator. pos reaches the project only when this is the project's shared dictionary. A
    * duplicate is logged and not added, yet the method returns true.
    */
   public final synchronized boolean addTag(AdcAbstractTag tag, Integer pos)
   {
      NameValuePair nvp    = new NameValuePair(tag.getDisplayTagName(), tag);
      boolean       result = true;
      boolean       exists = false;

      // look the entry up in the bucket of its first character
      if (nvp.name.length() > 0)
      {
         Character c = new Character(Character.toLowerCase(nvp.name.charAt(0)));
         FlaggedVector vec = (FlaggedVector)entries.get(c);

         if (vec != null)
         {
            if (vec.flagged)
            {
               // binarySearch needs a sorted bucket, and flagged marks a bucket that still needs
               // sorting.
               Collections.sort(vec, entryComparator);
               vec.flagged = false;
            }

            exists = Collections.binarySearch(vec, nvp, entryComparator) >= 0;
         }
      }

      // With an empty name, exists stays false, so no duplicate check is made.
      if (!exists)
      {
         result = add(nvp);

         if (result)
         {
            if (_project != null && tag instanceof AdcTag)
            {
               TagNameDictionary project = TagNameDictionary.getForProject(_project);

               if (project == this)
                  result = _project.addTag((AdcTag)tag, pos);
               else
                  result = project.addTagDefault((AdcTag)tag);
            }

            // If the project refused the tag, the local pair is removed again so that the
            // dictionary and the project agree.
            if (!result)
               removeEntry(nvp);
         }
         else
            AppLogger.logAt(AppLogger.severeLevel, "AdcTagnameDictionary.AddTag(): Entry not added " + nvp);
      }
      else
         AppLogger.logAt(AppLogger.severeLevel, "AdcTagnameDictionary.AddTag(): Entry exists, not added " + nvp);

      return result;
   }

   /**
    * Returns names starting with prefix, sorted by valueComparator, adding "()" for
    * one-dimensional array tags and "(),()" for two-dimensional ones. An empty prefix returns an
    * empty list and leaves the cache untouched. The last prefix and its pairs are cached, so
    * searching "mo" and then "mot" scans only the pairs found for "mo".
    */
   @Override
   public final List prefixSearch(String prefix)
   {
      Vector matchList = new Vector();

      if (prefix.length() > 0)
      {
         if (ignoreCase)
            prefix = prefix.toLowerCase();

         Vector numberPrefix = null;

         List tv = new FlaggedVector(this);
         FlaggedVector  vec         = null;

         if (lastPrefix.length() > 0 && prefix.startsWith(lastPrefix))
            vec = (FlaggedVector)lastResults;
         else
         {
            Character c = new Character(Character.toLowerCase(prefix.charAt(0)));
            vec = (FlaggedVector)entries.get(c);
         }

         if (vec != null)
         {
            if (vec.flagged)
            {
               Collections.sort(vec, entryComparator);
               vec.flagged = false;
            }

            int start  = Collections.binarySearch(vec, prefix, entryComparator);
            // prefix + Character.MAX_VALUE sorts after every name starting with prefix, so the two
            // insertion points bound the matching run.
            int finish = Collections.binarySearch(vec, prefix + Character.MAX_VALUE, entryComparator);

            // A negative result, -(insertion point) - 1, is turned back into the insertion point;
            // finish is always converted this way.
            if (start < 0)
               start = 0 - start - 1;

            finish = 0 - finish - 1;

            for (Iterator iter = vec.subList(start, finish).iterator(); iter.hasNext(); )
            {
               NameValuePair nvp = (NameValuePair) iter.next();
               AdcAbstractTag  tag = (AdcAbstractTag) nvp.value;
               String name = nvp.name;

               if (tag instanceof AdcTag && ((AdcTag)tag).getInitValue() instanceof AdcArray1D)
                  name += "()";
               else if (tag instanceof AdcTag && ((AdcTag)tag).getInitValue() instanceof AdcArray2D)
                  name += "(),()";

               // The cache keeps the raw pairs, while the returned list gets the decorated names.
               tv.add(nvp);
               matchList.add(name);
            }
         }

         lastPrefix  = prefix;
         lastResults = tv;

         Collections.sort(matchList, valueComparator);
      }

      return matchList;
   }

   @Override
   public final int size()
   {
      // Sums the bucket sizes, walking every bucket on each call.
      int count = 0;

      for (Iterator v = entries.values().iterator(); v.hasNext(); )
         count += ((Vector) v.next()).size();

      return count;
   }

   @Override
   public final boolean isEmpty()
   {
      if (size() == 0)
         return true;

      return false;
   }

   private AdcAbstractTag findTagByKey(Object key)
   {
      if (key == null)
         throw new NullPointerException();

      return findTag(key.toString());
   }

   /**
    * Backs put and putAll. The key must equal the value's tag name, or IllegalArgumentException is
    * thrown. Any tag already under that name goes through removeTag before the value is added, so
    * both steps reach a bound project, and the old tag or null is returned.
    */
   private AdcAbstractTag replaceTag(String key, AdcAbstractTag value)
   {
      String tagName = value.getTagName();

      if (!key.equals(tagName))
         throw new IllegalArgumentException("Tag name \"" + tagName + "\" is not " + key + "\"");

      AdcAbstractTag oldValue = findTag(key);
      if (oldValue != null)
         removeTag(oldValue);
      addTagDefault(value);

      return oldValue;
   }

   @Override
   public final void putAll(Map t)
   {
      for (Iterator i = t.entrySet().iterator(); i.hasNext(); )
      {
         Map.Entry entry = (Map.Entry)i.next();
         replaceTag((String)entry.getKey(), (AdcAbstractTag)entry.getValue());
      }
   }

   @Override
   public final boolean containsKey(Object key)
   {
      if (key == null)
         throw new NullPointerException();

      NameValuePair nvp = find(key.toString());

      if (nvp != null)
         return true;

      return false;
   }

   @Override
   public final boolean containsValue(Object value)
   {
      if (value == null)
         throw new NullPointerException();

      // True when any tag is indexed under the value's tag name, even if it is a different object.
      AdcAbstractTag tag = findTagByKey(((AdcAbstractTag)value).getTagName());

      if (tag != null)
         return true;

      return false;
   }

   @Override
   public final Set entrySet()
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Collection values()
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Set keySet()
   {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Any non-null key is looked up by its toString(), and a null key throws NullPointerException.
    */
   @Override
   public final Object get(Object key)
   {
      return findTagByKey(key);
   }

   @Override
   public final Object put(Object key, Object value)
   {
      return replaceTag((String) key, (AdcAbstractTag) value);
   }

   /**
    * Returns the removed tag, or null when no tag has that name; the key must be a String.
    */
   @Override
   public final Object remove(Object key)
   {
      if (key == null)
         throw new NullPointerException();

      AdcAbstractTag tag = findTag((String)key);

      if (tag != null)
         removeTag(tag);

      return tag;
   }
}
