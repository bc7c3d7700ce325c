/*
 * Points the shared-preferences helper base class at one fixed preferences file by answering
 * getSharedPreferencesFileName with a constant name.
 */
package com.calririo.fungo.data.sp.custom;

import android.content.Context;

import com.calririo.fungo.data.sp.abstractlayer.BaseSharedPreferencesHelper;

public class SPCustomHelper extends BaseSharedPreferencesHelper {

	public SPCustomHelper(Context mContext) {
		super(mContext);
	}

	@Override
	protected String getSharedPreferencesFileName() {
		return "pref_config_key";
	}

}
