/*
 * Helpers for files on Android external storage: they resolve or create directories under the
 * storage root and write data into files from an InputStream or a byte array. The directory
 * getters create their directory when it is missing and return its path. copyFileAndCreateDir
 * makes the target directory, then hands the copy to copyFileToSd. Errors are printed and reported
 * through return values, never thrown.
 */
package com.renvoro.health.customer100.service.NiaoDaiFu;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

	
	private static final String TAG = "FileUtil";
	private static final String AUDIT_DIR = "/android.android.launcher/audit/photo";
	private static String ANIMATION_DIR = "/animation";

	/**
	 * 获取动画目录
	 * */
	public static String getAnimationPath() {
		// The leading slash stays in the child name, but File still resolves it under the storage
		// root, giving root/animation.
		File file = new File(FileUtil.getExternalStorageDirectory(),
				ANIMATION_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		// The path is returned even if mkdirs did not succeed.
		return file.getPath();
	}

	public static String getExternalStorageDirectory() {
		String path = Environment.getExternalStorageDirectory().getPath();
		return path;

	}

	public static boolean copyFileAndCreateDir(InputStream is, String dir,
			String fileName) {
		// The result is not checked; if the directory is missing, opening the output in
		// copyFileToSd fails and false comes back.
		createDirAtDir(dir);
		File file = new File(dir, fileName);
		return copyFileToSd(is, file);
	}
	/**
	 * 在指定位置建立文件夹
	 */
	public static boolean createDirAtDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			Log.e(TAG, "创建文件夹:" + dir);
			file.mkdirs();
		}
		return file.exists();
	}
	public static boolean copyFileToSd(InputStream is, File file) {
		boolean ret = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			int byteread = 0;
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
			while ((byteread = is.read(buffer)) > 0) {
				fos.write(buffer, 0, byteread);
			}
			// Set only after the whole stream has been copied, so any IOException leaves the
			// result false.
			ret = true;
			fos.close();
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The caller's input stream is closed here only when the output file was opened.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}
	
	public static String getAuditPhotoDir() {
		File file = new File(FileUtil.getExternalStorageDirectory(), AUDIT_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getPath();
	}
	
	/**
	 * Writes all of b to outputFile, creating the file first when needed; exceptions are only
	 * printed, so the File is returned whether or not the write succeeded.
	 */
	public static File getFileFromBytes(byte[] b, String outputFile) {
		BufferedOutputStream stream = null;
		File file = null;
		try {
			file = new File(outputFile);
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream fstream = new FileOutputStream(file);
			stream = new BufferedOutputStream(fstream);
			stream.write(b);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return file;
	}
	
	
	public static String createSdcardDir(String dirName) {
		// dirName is resolved under the storage root, so "logs" becomes root/logs and is created
		// if missing.
		File f = new File(Environment.getExternalStorageDirectory(), dirName);
		if (!f.exists()) {
			f.mkdirs();
		}
		String path = f.getAbsolutePath();
		return path;
	}
}
