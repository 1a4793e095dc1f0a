/*
 * Loads a Castor XML mapping and uses it to read objects from XML and write them to files. load
 * returns a store cached per name, kept only if its mapping was read successfully, and builds the
 * resolver that the lazily created unmarshaller and marshaller share. Errors at every step are
 * logged and come back as null or false rather than as exceptions. The static paths are read from
 * SystemSettings once, when the class is first used.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.zip.DeflaterOutputStream;

import org.castor.mapping.BindingType;
import org.castor.mapping.MappingUnmarshaller;
import org.castor.xml.BackwardCompatibilityContext;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingLoader;
import org.exolab.castor.xml.ClassDescriptorResolverFactory;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLClassDescriptorResolver;
import org.xml.sax.InputSource;

public final class XmlMappingStore
{
	public static final String mappingFile;
	public static final String schemaFile;
	public static final String defaultsFile;
	public static final String resourceName;
	public static final String templateFile;
	public static final String rootDir;

	private String source = null;
	private Mapping mapping = new Mapping();
	private Unmarshaller unmarshaller = null;
	private Marshaller marshaller = null;
	private XMLClassDescriptorResolver resolver;

	/**
	 * Keyed by mapping resource name; only stores whose mapping loaded are kept.
	 */
	private static final HashMap cache = new HashMap();

	static
	{
		rootDir = SystemSettings.getXmlMapHome();
		SystemSettings.getProjectMapFile();
		mappingFile = SystemSettings.getProjectInfoMapFile();
		schemaFile = SystemSettings.getProgramMapFile();
		SystemSettings.getMacroMapFile();
		SystemSettings.getLibraryMapFile();
		defaultsFile = SystemSettings.getTagMapFile();
		resourceName = SystemSettings.getAccountMapFile();
		templateFile = SystemSettings.getPlcMapFile();
		SystemSettings.getLinkMapFile();
	}

	public static XmlMappingStore load(String name)
	{
		XmlMappingStore store;
		// A failed load is not cached, so the next call for the same name tries again.
		if ((store = (XmlMappingStore)cache.get(name)) == null) {
			if ((store = new XmlMappingStore(name)).loadMapping()) {
				cache.put(name, store);
			}
			else {
				store = null;
			}
		}
		return store;
	}

	private XmlMappingStore(String name) {
		this.source = name;
	}

	private boolean loadMapping() {
		BufferedReader resource = null;
		try {
			AppLogger.logAt(AppLogger.infoLevel, "Loading " + this.source + " XML map");
			try {
				// The name is first opened as a resource; any failure here or while parsing goes
				// to the fallback below.
				resource = new BufferedReader(new InputStreamReader(ResourceUtil.openResource(this.source)));
				this.mapping.loadMapping(new InputSource(resource));
			}
			catch (Exception ex) {
				// On macOS, retries with the same file name under the home folder, e.g.
				// "maps/x.xml" becomes "<home>/x.xml". On other platforms the load fails.
				if (PlatformUtil.isMacOs()) {
					String homeFolder;
					homeFolder = SystemSettings.getHomeFolder();
					final String replaceAll = this.source.replaceAll("^.*/(.*)$", homeFolder + File.separator + "$1");
					System.out.printf("HOW File   %s not found in AdcXmlManager.java.\nHOW Trying %s instead.\n", this.source, replaceAll);
					// This retry passes a path rather than a stream, and if it fails, the outer
					// handler catches the error.
					this.mapping.loadMapping(replaceAll);
				}
				else {
					// Rethrown to the outer catch, which logs it and returns false.
					throw ex;
				}
			}
			this.resolver = (XMLClassDescriptorResolver)ClassDescriptorResolverFactory.createClassDescriptorResolver(BindingType.XML);
			this.resolver.setInternalContext(new BackwardCompatibilityContext());
			final MappingUnmarshaller mappingUnmarshaller;
			(mappingUnmarshaller = new MappingUnmarshaller()).setAllowRedefinitions(true);
			final MappingLoader mappingLoader = mappingUnmarshaller.getMappingLoader(this.mapping, BindingType.XML);
			this.resolver.setMappingLoader(mappingLoader);
			return true;
		}
		catch (Exception ex) {
			AppLogger.logError(ex);
			AppLogger.logAt(AppLogger.severeLevel, "Cannot load " + this.source);
			return false;
		}
		finally {
			// The mapping is read from the resource only when the loader is built above.
			FileUtils.closeQuietly(resource);
		}
	}

	public final Object unmarshalFile(final String name) {
		try {
			return this.unmarshal(new FileReader(name));
		}
		catch (Exception ex) {
			AppLogger.logError(ex);
			return null;
		}
	}

	public final Object unmarshal(final Reader reader) {
		try {
			// Created on first use and then reused for later calls on this store, keeping the
			// settings below.
			if (this.unmarshaller == null) {
				(this.unmarshaller = new Unmarshaller()).setResolver(this.resolver);
				this.unmarshaller.setValidation(false);
				// Elements the mapping does not describe are skipped instead of failing the read.
				this.unmarshaller.setIgnoreExtraElements(true);
				this.unmarshaller.setWhitespacePreserve(true);
			}
			final Object result = this.unmarshaller.unmarshal(new InputSource(reader));
			// The reader is closed here on success and in the catch on failure, so callers don't
			// need to close it.
			reader.close();
			return result;
		}
		catch (Exception ex) {
			FileUtils.closeQuietly(reader);
			AppLogger.logError(ex);
			return null;
		}
	}

	public final boolean marshalToFile(final Object o, final String pathname) {
		return this.marshalToFile(o, pathname, false);
	}

	public final boolean marshalToFile(final Object o, final String pathname, final boolean b) {
		Writer outputStreamWriter = null;
		try {
			OutputStream out = new FileOutputStream(pathname);
			// With b true, the file is written in the deflate format, so it must be read back
			// through an inflating stream.
			if (b) {
				out = new DeflaterOutputStream(out);
			}
			outputStreamWriter = new OutputStreamWriter(out);
			if (this.marshaller == null) {
				this.marshaller = new Marshaller();
				this.marshaller.setResolver(this.resolver);
				this.marshaller.setValidation(false);
			}
			// The writer is set on every call because the same marshaller is reused across files.
			this.marshaller.setWriter(outputStreamWriter);
			this.marshaller.setEncoding("ISO-8859-1");
			this.marshaller.marshal(o);
			// Closing also finishes the deflate stream, which writes out its last compressed
			// bytes.
			outputStreamWriter.close();
			return true;
		}
		catch (Exception ex) {
			// On failure, the file may be left partly written.
			FileUtils.closeQuietly(outputStreamWriter);
			AppLogger.logError(ex);
			return false;
		}
	}
}
