package com.garvato.core;

import java.io.File;

/**
 * @description app定义
 *
 */

public final class AppConstants {
	/**
	 * Root folder name that every relative cache path below starts with; renaming it moves all of
	 * them.
	 */
	public final static String GARVATO_DIR_NAME = "garvato";
	/**
	 * 不允许实例化
	 */
	private AppConstants(){
		// Thrown even through reflection, so the class stays a pure holder of constants.
		throw new RuntimeException("Should not create instance of AppConstants");
	}
	
	/** 联系人下载到缓存目录下的路径 */
	public final static String IM_CACHE_DIR = GARVATO_DIR_NAME + File.separator + "im";
	/**
	 * Resolves to "garvato/im/image" on a platform whose separator is '/'.
	 */
	public final static String IM_IMG_CACHE_DIR = IM_CACHE_DIR + File.separator + "image";
	public final static String IM_VOICE_CACHE_DIR = IM_CACHE_DIR + File.separator + "voice";

	public final static String FACE_VALUE_DIR = "faceValueAudio";
	/**
	 * The separator comes from the running platform, so the path is "garvato/faceValueAudio" on
	 * Android.
	 */
	public final static String FACE_VALUE_CACHE_DIR = GARVATO_DIR_NAME+ File.separator + FACE_VALUE_DIR;
}
