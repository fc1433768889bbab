/*
 * Strips the directory part, the extension part or both from a path, accepting "/" or "\\" as
 * separators.
 */
package com.telvaza.titanattacks.humble;

class bb_filepath {
	public static String g_StripDir(String path) {
		int i = path.lastIndexOf("/");
		if(i == -1)i = path.lastIndexOf("\\");
		if(i != -1)path = bb_std_lang.slice(path, i + 1);
		return path;
	}
	public static String g_StripExt(String path) {
		int i = path.lastIndexOf(".");
		// A dot followed by a separator belongs to a directory name, so "dir.v/file" comes back
		// unchanged.
		if((i != -1) && (path.indexOf("/", i + 1) == -1) && (path.indexOf("\\", i + 1) == -1))path = bb_std_lang.slice(path, 0, i);
		return path;
	}
	public static String g_StripAll(String path) {
		return g_StripDir(g_StripExt(path));
	}
}
