package unnamed;

/**
 * Saver of the data views of a project. ProjectTaskJob makes one before it writes program.adv;
 * the writing itself is done there, through XmlMappingStore, so this saver holds nothing.
 */
final class DataViewSaver
{
}
