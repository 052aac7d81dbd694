/*
 * Lets the user pick one of fourteen keyboard themes inside a fragment that also shows a banner
 * ad, an interstitial ad and four image links to store listings. Tapping a theme tile opens a
 * full-screen dialog with that theme's preview; its Select button writes the theme's index to
 * default shared preferences, sets the status field and calls displayInterstitial. That method
 * either shows a loaded interstitial, whose close listener then navigates, or navigates at once.
 * Either way, the user ends on CheckSelectedKeyboard through a back-stack replace of
 * containerView. The status field is the only link between the dialog click and the later ad
 * callback, so it must be written before displayInterstitial runs.
 */
package com.CalnoRen.pakistanflagkeyboard;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Fragment that serves as the single click listener for all fourteen theme tiles. The one onClick
 * method tells the tiles apart by view id, and the promo images get their own anonymous listeners
 * instead.
 */
public class ThemeActivity extends Fragment implements View.OnClickListener {
    /**
     * Holds the view inflated in onCreateView. All tiles, promo images and the banner are looked
     * up through it, and it is the view handed back to the fragment manager.
     */
    View rootview;
    /**
     * Created again on every onCreateView call. The close listener and displayInterstitial reload
     * it whenever it is neither loaded nor loading, so one ad is kept ready across several theme
     * selections.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Preference key for the chosen theme's index. Tile 1 writes 0 and tile 14 writes 13. Because
     * the constant is public and the value goes to the default preferences file, other classes can
     * read the same key.
     */
    public static final String THEME_KEY = "theme_key";
    /**
     * Created once in onCreateView and shared by every Select handler. Each handler calls apply(),
     * which updates the in-memory preferences at once and writes to disk in the background.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Set by a Select handler to "a" followed by the tile number, from "a1" to "a14". Both
     * displayInterstitial and onAdClosed read it to choose the navigation branch, and it stays
     * null until the first selection.
     */
    String status;
    /**
     * Four promo images set up in onCreateView. Each one opens a store listing for a different
     * package id.
     */
    ImageView pro1,pro2,pro3,pro4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and not attached here; the fragment manager adds
        // the returned view to its container itself.
        rootview=inflater.inflate(R.layout.activity_theme, null);
        // Mobile Ads is initialized with the app id string resource before either ad is requested,
        // so the banner and interstitial loads below come after it.
        MobileAds.initialize(getActivity(), getString(R.string.initialize));
        AdView mAdView = rootview.findViewById(R.id.ad_view);
        // The banner requests a fresh default ad each time the view is created, for example on
        // every return to this fragment from the back stack.
        mAdView.loadAd(new AdRequest.Builder().build());

        // The fourteen tiles are RelativeLayout containers, not buttons. The ids
        // theme1_imageButton to theme14_imageButton must match the case labels in onClick, or a
        // tap on that tile does nothing.
        RelativeLayout themeButton1 = rootview.findViewById(R.id.theme1_imageButton);
        RelativeLayout themeButton2 = rootview.findViewById(R.id.theme2_imageButton);
        RelativeLayout themeButton3 = rootview.findViewById(R.id.theme3_imageButton);
        RelativeLayout themeButton4 = rootview.findViewById(R.id.theme4_imageButton);
        RelativeLayout themeButton5 = rootview.findViewById(R.id.theme5_imageButton);
        RelativeLayout themeButton6 = rootview.findViewById(R.id.theme6_imageButton);
        RelativeLayout themeButton7 = rootview.findViewById(R.id.theme7_imageButton);
        RelativeLayout themeButton8 = rootview.findViewById(R.id.theme8_imageButton);
        RelativeLayout themeButton9 = rootview.findViewById(R.id.theme9_imageButton);
        RelativeLayout themeButton10 = rootview.findViewById(R.id.theme10_imageButton);
        RelativeLayout themeButton11 = rootview.findViewById(R.id.theme11_imageButton);
        RelativeLayout themeButton12 = rootview.findViewById(R.id.theme12_imageButton);
        RelativeLayout themeButton13 = rootview.findViewById(R.id.theme13_imageButton);
        RelativeLayout themeButton14 = rootview.findViewById(R.id.theme14_imageButton);

        // All tiles share this fragment as their listener, so each tap goes to onClick, which
        // builds the dialog for the tapped id.
        themeButton1.setOnClickListener(this);
        themeButton2.setOnClickListener(this);
        themeButton3.setOnClickListener(this);
        themeButton4.setOnClickListener(this);
        themeButton5.setOnClickListener(this);
        themeButton6.setOnClickListener(this);
        themeButton7.setOnClickListener(this);
        themeButton8.setOnClickListener(this);
        themeButton9.setOnClickListener(this);
        themeButton10.setOnClickListener(this);
        themeButton11.setOnClickListener(this);
        themeButton12.setOnClickListener(this);
        themeButton13.setOnClickListener(this);
        themeButton14.setOnClickListener(this);

        // The interstitial is bound to the host activity and uses the ad unit id from resources.
        // It is loaded here first so that an ad may be ready by the time the user presses Select.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_unitID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // After the interstitial closes, reload it and continue to the keyboard check screen
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After show(), the ad is no longer loaded, so this check normally starts a new
                // request for the next selection. It is skipped only when a request is already in
                // flight or an ad is already waiting.
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                // Each of the fourteen status values leads to the same toast and the same move to
                // CheckSelectedKeyboard. If status is set to a value outside "a1" to "a14", none
                // of the branches runs and the user stays on this screen after the ad closes. For
                // example, Select on tile 3 sets "a3", and the third branch runs.
                if (status.equals("a1")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    // A new CheckSelectedKeyboard is created on every pass, so each selection
                    // pushes a fresh instance rather than reusing an earlier one.
                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    // getActivity() is read at the moment the ad closes, not when the listener is
                    // built. The navigation therefore needs this fragment to still be attached to
                    // its activity at that time.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // replace removes this fragment's view from containerView and puts the check
                    // screen there. containerView must be the container this fragment itself was
                    // placed in for the swap to cover it.
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    // Adding the transaction to the back stack under "fragment_" means the Back
                    // key undoes the replace and shows this theme list again, with onCreateView
                    // running once more.
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a2")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a3")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a4")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a5")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a6")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a7")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a8")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a9")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a10")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a11")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a12")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a13")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                } else if (status.equals("a14")) {
                    Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                    CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                    fragmentTransaction.addToBackStack("fragment_");
                    fragmentTransaction.commit();

                }
            }
        });

        // The default preferences file is the one every
        // PreferenceManager.getDefaultSharedPreferences caller in the app gets, which is how the
        // stored theme index reaches code outside this fragment.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The editor is taken after the ad listener is set but before any tile can be tapped,
        // because taps only reach onClick once the view is returned and shown.
        editor = sharedPreferences.edit();

        // The four promo images only open store pages and do not touch status, the preferences or
        // the interstitial.
        pro1 =rootview.findViewById(R.id.pro1);
        pro2 =rootview.findViewById(R.id.pro2);
        pro3 =rootview.findViewById(R.id.pro3);
        pro4 =rootview.findViewById(R.id.pro4);

        pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent with a market: URI is handled by whichever installed app
                // is registered for that scheme. Each promo image differs only in the package id
                // inside the URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.horrorthemeskeyboard")));
            }
        });

        pro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.neonthemesketboard")));
            }
        });

        pro3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.redflowerkeyboard")));
            }
        });

        pro4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.loveheartkeyboard")));
            }
        });
        // The view returned here is the one whose tiles were just wired, so clicks work only after
        // the fragment manager attaches it.
        return rootview;
    }

    // Shows the interstitial if ready; otherwise requests one unless one is loading, and goes straight to the keyboard check screen
    public  void displayInterstitial() {
        // The no-ad branch runs whenever nothing is loaded, also while a request is still loading.
        // It starts a fresh request for next time unless one is in flight, and then moves on at
        // once, so the user is not held up waiting for an ad.
        if (!mInterstitialAd.isLoaded()) {
            if (!mInterstitialAd.isLoading()) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // This chain matches the one in onAdClosed branch for branch. Here it runs right away
            // when no ad is ready, so the user gets the toast and the new screen without waiting.
            // A change to one copy needs the same change in the other.
            if (status.equals("a1")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                // This is the same transaction as in the close listener: replace containerView
                // with a new CheckSelectedKeyboard and add it to the back stack, so Back returns
                // to the theme list.
                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a2")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a3")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a4")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a5")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a6")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a7")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a8")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a9")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a10")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a11")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a12")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a13")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            } else if (status.equals("a14")) {
                Toast.makeText(getActivity(), "Theme is selected.", Toast.LENGTH_SHORT).show();

                CheckSelectedKeyboard instruction_fragment = new CheckSelectedKeyboard();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerView, instruction_fragment);
                fragmentTransaction.addToBackStack("fragment_");
                fragmentTransaction.commit();

            }
        } else {
            // show() returns at once and does not navigate. The move to CheckSelectedKeyboard
            // happens later in onAdClosed, so no code that navigates should be added after this
            // call.
            mInterstitialAd.show();
        }
    }

    /**
     * Runs for each tap on any of the fourteen tiles. A new dialog is built on every tap, so
     * listeners set on one dialog's buttons never carry over to the next.
     */
    @Override
    public void onClick(View view) {

        // The dialog is final so the anonymous button listeners can dismiss it. Its translucent
        // full-screen theme lets the theme list show through behind the preview.
        final Dialog loadDialog = new Dialog(getActivity(),android.R.style.Theme_Translucent);
        loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A cancelable dialog can be closed with the Back key. That path, like Cancel, leaves the
        // stored theme, status and navigation untouched.
        loadDialog.setCancelable(true);
        loadDialog.setContentView(R.layout.login_success_error_dialog);
        // keyimage, cancel and select come from login_success_error_dialog. Each case below sets
        // the image and both listeners on these same three views.
        ImageView keyimage =loadDialog.findViewById(R.id.keyimage);
        Button  cancel =loadDialog.findViewById(R.id.cancel);
        Button  select =loadDialog.findViewById(R.id.select);



        // The view id picks the preview drawable and the index to store. An id outside the
        // fourteen cases matches no case, and the dialog is built but never shown.
        switch (view.getId()) {
            case R.id.theme1_imageButton: {
                // The drawables are key1 to key14, one for each tile in the same order as the
                // stored indices 0 to 13.
                keyimage.setImageResource(R.drawable.key1);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog. Nothing is saved, status keeps its
                        // previous value, and no ad is requested.
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, so it is not left showing over the
                        // interstitial or over the next screen.
                        loadDialog.dismiss();
                        // The stored index is always the tile number minus one. For example, tile
                        // 1 stores 0 and tile 10 stores 9, while status gets the tile number
                        // itself, such as "a10".
                        editor.putInt(THEME_KEY, 0).apply();
                        status="a1";
                        // status is assigned just before this call because displayInterstitial
                        // reads it at once when no ad is ready. The close listener reads it later
                        // when an ad is shown.
                        displayInterstitial();


                    }
                });
                // The dialog is shown only after both button listeners are set, so a fast tap
                // cannot reach a button that has no listener.
                loadDialog.show();
                break;
            }
            case R.id.theme2_imageButton: {
                keyimage.setImageResource(R.drawable.key2);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 2 follows the same pattern: it stores index 1 and sets status to
                        // "a2" before the ad step.
                        editor.putInt(THEME_KEY, 1).apply();


                        status="a2";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme3_imageButton: {
                keyimage.setImageResource(R.drawable.key3);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 3 stores index 2, the third value, and pairs it with status "a3".
                        editor.putInt(THEME_KEY, 2).apply();
                        status="a3";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme4_imageButton: {
                keyimage.setImageResource(R.drawable.key4);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        editor.putInt(THEME_KEY, 3).apply();
                        status="a4";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }

            // The tile 5 case is laid out with different indentation, but its steps are the same
            // as the others: show preview key5, store 4 and set "a5".
            case R.id.theme5_imageButton: {
                    keyimage.setImageResource(R.drawable.key5);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Index 4 is the fifth theme. This matches the rule that the stored value
                        // is the tile number minus one.
                        editor.putInt(THEME_KEY, 4).apply();

                        status="a5";
                            displayInterstitial();
                        }
                    });
                    loadDialog.show();
                break;
                }

            case R.id.theme6_imageButton: {
                keyimage.setImageResource(R.drawable.key6);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 6 stores index 5 and sets status "a6", which the sixth branch of
                        // both navigation chains matches.
                        editor.putInt(THEME_KEY, 5).apply();
                        status="a6";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }

            case R.id.theme7_imageButton: {
                keyimage.setImageResource(R.drawable.key7);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        editor.putInt(THEME_KEY, 6).apply();
                        status="a7";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme8_imageButton: {
                keyimage.setImageResource(R.drawable.key8);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 8 stores index 7 and sets status "a8".
                        editor.putInt(THEME_KEY, 7).apply();
                        status="a8";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme9_imageButton: {
                keyimage.setImageResource(R.drawable.key9);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 9 stores index 8 and sets status "a9".
                        editor.putInt(THEME_KEY, 8).apply();
                        status="a9";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme10_imageButton: {
                keyimage.setImageResource(R.drawable.key10);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 10 is the first one with a two-digit status, "a10". The equals
                        // checks compare whole strings, so "a1" does not match it.
                        editor.putInt(THEME_KEY, 9).apply();
                        status="a10";
                        displayInterstitial();
                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme11_imageButton: {
                keyimage.setImageResource(R.drawable.key11);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 11 stores index 10 and sets status "a11".
                        editor.putInt(THEME_KEY, 10).apply();
                        status="a11";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }

             case R.id.theme12_imageButton: {
                 keyimage.setImageResource(R.drawable.key12);
                 cancel.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         loadDialog.dismiss();
                     }
                 });


                 select.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         loadDialog.dismiss();
                         // Here status is set before the preference write, which is the reverse of
                         // the other cases. The order does not matter, because both steps finish
                         // before displayInterstitial reads status.
                         status="a12";
                     editor.putInt(THEME_KEY, 11).apply();
                         displayInterstitial();

                     }
                 });
                 loadDialog.show();
                 break;
             }
            case R.id.theme13_imageButton: {
                keyimage.setImageResource(R.drawable.key13);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // Tile 13 stores index 12 and sets status "a13".
                        editor.putInt(THEME_KEY, 12).apply();
                        status="a13";
                        displayInterstitial();

                    }
                });
                loadDialog.show();
                break;
            }
            case R.id.theme14_imageButton: {
                keyimage.setImageResource(R.drawable.key14);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                    }
                });


                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialog.dismiss();
                        // 13 is the highest index written anywhere in this fragment, so the stored
                        // theme value always lies between 0 and 13.
                        editor.putInt(THEME_KEY, 13).apply();
                        status="a14";
                        displayInterstitial();

                    }
                });
                // Like every other case, the dialog appears only after its preview image and both
                // buttons are set up for this tile.
                loadDialog.show();
                break;
            }
        }
    }
}
