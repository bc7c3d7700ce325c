package com.calririo.fungo.data.sp;

public class SPKeys {
    /**
     * Same value as SharedPreferencesFileList.PREF_FILE_NAME, so both name one preferences file.
     */
    public static final String PREF_FILE_NAME = "pref_config_key";
    public static final String USER = "user";
}
