/*
 * Builds a setup screen that loads a banner ad and offers two buttons: one opens the system input
 * method settings so the user can enable this app's keyboard, and the other opens the system
 * keyboard picker. The picker button first calls isInputEnabled, which scans the enabled input
 * methods for one whose id contains this app's package name, and shows a toast instead if none is
 * found.
 */
package com.CalnoRen.pakistanflagkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class CheckSelectedKeyboard extends Fragment {
	View rootview;
	Button enablekey, enableinput;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		rootview = inflater.inflate(R.layout.checkselectededkeyboard, null);
		// Ads are initialized with the app id string resource before the banner in the inflated
		// layout is asked to load.
		MobileAds.initialize(getActivity(),
				getString(R.string.initialize));
		AdView mAdView = rootview
				.findViewById(R.id.ad_view);
		mAdView.loadAd(new AdRequest.Builder().build());

		enablekey = rootview.findViewById(R.id.enablekey);
		enableinput = rootview.findViewById(R.id.enableinput);
		enablekey.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(
						Settings.ACTION_INPUT_METHOD_SETTINGS), 0);

			}
		});
		enableinput.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is only opened once this keyboard is enabled, so otherwise the user
				// is sent to the other button.
				if (isInputEnabled()) {

					InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
							.getApplicationContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					inputMethodManager.showInputMethodPicker();

				} else {
					Toast.makeText(getActivity(),
							"Please enable keyboard first.",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		return rootview;
	}

	/**
	 * Input method ids have the form package/class, so a substring match on the package name finds
	 * this app's keyboard. The loop never stops early, so every enabled id is logged. The fragment
	 * must be attached, because getActivity is dereferenced.
	 */
	public boolean isInputEnabled() {
		InputMethodManager mImm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		List<InputMethodInfo> mInputMethodProperties = mImm
				.getEnabledInputMethodList();
		boolean isInputEnabled = false;
		final int N = mInputMethodProperties.size();
		for (int i = 0; i < N; i++) {
			InputMethodInfo imi = mInputMethodProperties.get(i);
			Log.d("INPUT ID", String.valueOf(imi.getId()));
			if (imi.getId().contains(getActivity().getPackageName())) {
				isInputEnabled = true;
			}
		}
		return isInputEnabled;
	}
}
