/*
 * Holds a preferences file name equal to SPKeys.PREF_FILE_NAME, so either constant opens the same
 * file.
 */
package com.calririo.fungo.data.sp.abstractlayer;

public class SharedPreferencesFileList {
    public static final String PREF_FILE_NAME = "pref_config_key";
}
