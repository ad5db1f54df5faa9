/*
 * Cuts a path down to its last component.
 */
package com.fenrovex.carlease.util;

import java.io.File;

public class FileUtil {

	/** "/a/b/c.jpg" gives "c.jpg" */
	public static String getFileNameByPath(String path) {
		if (path == null) {
			return null;
		}
		// With no separator lastIndexOf gives -1, so the whole path is returned.
		return path.substring(path.lastIndexOf(File.separatorChar) + 1);
	}
}
