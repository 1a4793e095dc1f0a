/*
 * Static helpers that read localized UI text from property bundles cached by name, load images and
 * streams through the class loader, and set the default locale. loadBundle caches only bundles
 * that load, so a missing bundle is looked up again on every call.
 */
package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;

public class ResourceUtil {

	private static HashMap bundleCache = new HashMap();


	/**
	 * Sets the default only when the locale equals one of the available locales, and returns
	 * whether a match was found.
	 */
	public static boolean setDefaultLocale(Locale locale) {
		boolean flag = false;
		Locale[] localeArray = Locale.getAvailableLocales();
		for (int index=0; index < localeArray.length; index++) {
			if (!localeArray[index].equals(locale)) continue;
			Locale.setDefault(locale);
			flag = true;
		}
		return flag;
	}

	public static Image loadImage(String path) {
		return ResourceUtil.loadImageResource(path);
	}

	public static InputStream openResource(String path) {
		return ResourceUtil.class.getClassLoader().getResourceAsStream(path);
	}

	/**
	 * A missing bundle or key yields "UI Text Not Found". With arguments, the text is fetched
	 * again without them and formatted, so the pattern "Rung {0}" with argument 7 gives "Rung 7";
	 * empty text comes back unformatted.
	 */
	public static String getText(String bundleName, String key, Object ... args) {
		String string = "UI Text Not Found";
		try {
			PropertyResourceBundle p;
			if (bundleCache.containsKey(bundleName)) {
				p = (PropertyResourceBundle)bundleCache.get(bundleName);
			} else {
				p = ResourceUtil.loadBundle(bundleName);
			}

			if (p != null)
				string = p.getString(key);

		} catch (Exception ex) {
		}

		if (args.length > 0) {
			String string2;
			if ((string2 = ResourceUtil.getText(bundleName, key)) == null || string2.length() == 0) {
				return string2;
			}
			return MessageFormat.format(string2, args);
		}
		return string;
	}

	private static Image loadImageResource(String path) {
		URL url = ResourceUtil.class.getClassLoader().getResource(path);
		if (url != null) {
			Image image = Toolkit.getDefaultToolkit().getImage(url);
			// MediaTracker needs a component, so a new JButton is used. waitForAll blocks until
			// the image has loaded, and if it is interrupted the image is returned early.
			MediaTracker mediaTracker = new MediaTracker(new JButton());
			mediaTracker.addImage(image, 0);
			try {
				mediaTracker.waitForAll();
			} catch (Exception ex) {}
			return image;
		} else {
			return null;
		}
	}

	private static PropertyResourceBundle loadBundle(String bundleName) {
		PropertyResourceBundle p = null;
		try {
			p = (PropertyResourceBundle)ResourceBundle.getBundle(bundleName, Locale.getDefault());
			bundleCache.put(bundleName, p);
		} catch (Exception ex) {
		}
		return p;
	}
}
