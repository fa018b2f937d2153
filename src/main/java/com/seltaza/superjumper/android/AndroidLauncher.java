/*
 * Hosts the game as an Android activity and acts as its GamePlatform. onCreate places a progress
 * bar above the game view and starts both ad requests, and after that the game drives everything
 * through logEvent string commands. logEvent records level and score for the analytics bundles,
 * and posts ad, review and progress-bar work to the main looper. The ad objects live in fields
 * that load callbacks set and that show, dismiss or failure callbacks clear. The game polls this
 * state through isRewardedAdLoaded, getRewardCount and isBackPressed.
 */
package com.seltaza.superjumper.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.GameController;
import app.game.GamePlatform;

import o2.b_2;

import o3.i_2;

import p3.c_2;
import p3.d_2;

import w1.f_2;
import w1.l_2;
import w1.m_2;
import w1.o_2;
import w1.v_2;

public class AndroidLauncher extends x0.a_2 implements GamePlatform {
	/**
	 * Static, so the balance is shared by every instance of this class and outlives a recreated
	 * activity within the same process; handleRewardEarned adds one and LIFE_USED subtracts one.
	 */
	private static int rewardCount;
	private h2.a_2 interstitialAd;
	private b_2 rewardedAd;
	private FirebaseAnalytics analytics;
	/**
	 * Last level and score passed with LEVEL_END or GAME_OVER, 0 before either; every ad callback
	 * copies these into its bundle as strings, so those events report the latest values.
	 */
	private int level = 0;
	private int score = 0;
	/**
	 * Set only through requestReviewFlow and handleReviewInfo and never cleared, so once both are
	 * non-null every later back press and game over launches the review flow again.
	 */
	private p3.b_2 reviewInfo;
	private c_2 reviewManager;

	private ProgressBar progressBar;
	/**
	 * Generated in onCreate so the game view can be placed under the bar with a RelativeLayout
	 * BELOW rule.
	 */
	private int progressBarId;

	private void launchReviewFlow() {
		analytics.logEvent("REVIEW_FLOW_LANUCHED", null);
		reviewManager.a(this, reviewInfo);
	}

	private void launchReviewFlowAfterGameOver() {
		analytics.logEvent("REVIEW_FLOW_LANUCHED", null);
		reviewManager.a(this, reviewInfo);
	}

	private void updateProgressBar(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * On failure reviewInfo stays null while reviewManager is already set, so the condition in
	 * requestReviewFlow blocks any second request and the review flow is never launched.
	 */
	private void handleReviewInfo(i_2 task) {
		if (task.n()) {
			reviewInfo = (p3.b_2) task.k();
			analytics.logEvent("REVIEW_TASK_LOADED", null);
		} else {
			Log.e("ERROR", "ERROR in review task");
		}
	}

	/**
	 * Starts the next request right after showing, so the load callback can refill the field for a
	 * later SHOW_FULLSCREEN_AD or LEVEL_END.
	 */
	private void showInterstitialAd() {
		interstitialAd.e(AndroidLauncher.this);
		loadInterstitialAd();
	}

	/**
	 * Runs after each LEVEL_END. The first time level is 2 or more, it only sets up the review
	 * request and shows no interstitial. On every other level end it shows the interstitial if one
	 * is held. Example: level 1 shows an ad, level 2 starts the review request, and level 3 shows
	 * an ad again.
	 */
	private void requestReviewFlow() {
		if (level >= 2 && reviewManager == null && reviewInfo == null) {
			reviewManager = d_2.a(AndroidLauncher.this);
			reviewManager.b().c(task -> handleReviewInfo(task));
		} else if (interstitialAd != null) {
			new Handler(Looper.getMainLooper()).post(() -> showInterstitialAd());
		}
	}

	private void showInterstitialAdFromHandler() {
		interstitialAd.e(AndroidLauncher.this);
		loadInterstitialAd();
	}

	/**
	 * Counts the reward, logs it with the current level and score, then requests another rewarded
	 * ad so one can be offered again.
	 */
	private void handleRewardEarned(o2.a_2 rewardItem) {
		Log.d("TAG", "The user earned the reward.");
		rewardCount++;
		Bundle data = new Bundle();
		data.putString("LEVEL", String.valueOf(level));
		data.putString("SCORE", String.valueOf(score));
		analytics.logEvent("VIEW_REWARD_AD_EARNED", data);
		loadRewardedAd();
	}

	private void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}

	private void showRewardedAd() {
		rewardedAd.d(AndroidLauncher.this, rewardItem -> handleRewardEarned(rewardItem));
	}

	private void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The reward balance: the game offers Continue while it is above 0.
	 */
	@Override
	public int getRewardCount() {
		return rewardCount;
	}

	/**
	 * True from a successful load until the ad is dismissed or fails to show, when the listener in
	 * loadRewardedAd resets the field to null.
	 */
	@Override
	public boolean isRewardedAdLoaded() {
		return rewardedAd != null;
	}

	/**
	 * The callback's a clears the field and logs the failure; b stores the new object and attaches
	 * a listener whose e clears the field once the ad shows, so a shown ad is not offered twice.
	 */
	public void loadInterstitialAd() {
		h2.a_2.b(
				this, "INTERSTITIAL_AD_UNIT_ID",
				new f_2.a_2().c(),
				new h2.b_2() {
					@Override
					public void a(m_2 loadAdError) {
						Log.i("ADS", loadAdError.c());
						interstitialAd = null;
						Bundle data = new Bundle();
						data.putString("LEVEL", String.valueOf(level));
						data.putString("SCORE", String.valueOf(score));
						analytics.logEvent("FULLSCREEN_AD_FAILED", data);
					}

					@Override
					public void b(h2.a_2 ad) {
						interstitialAd = ad;
						Bundle data = new Bundle();
						data.putString("LEVEL", String.valueOf(level));
						data.putString("SCORE", String.valueOf(score));
						analytics.logEvent("FULLSCREEN_AD_FULLSCREEN_LOADED", data);
						interstitialAd.c(
								new l_2() {
									@Override
									public void d() {
										// Called when impression is recorded for an ad.
										Log.d("TAG", "Ad recorded an impression.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("FULLSCREEN_AD_IMPRESSION", data);
									}

									@Override
									public void b() {
										// Called when ad is dismissed.
										Log.d("TAG", "The ad was dismissed.");
									}

									@Override
									public void c(w1.a_2 adError) {
										// Called when ad fails to show.
										Log.d("TAG", "The ad failed to show.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("FULLSCREEN_AD_FULLSCREEN_FAILED", data);
									}

									@Override
									public void e() {
										// Called when ad is shown.
										interstitialAd = null;
										Log.d("TAG", "The ad was shown.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("FULLSCREEN_AD_FULLSCREEN_CONTENT", data);
									}

									@Override
									public void a() {
										// Called when a click is recorded for an ad.
										Log.d("TAG", "Ad was clicked.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("FULLSCREEN_AD_CLICKED", data);
									}
								});
					}
				});
	}

	/**
	 * Unlike the interstitial listener, this one clears the field on dismiss and on failure to
	 * show, not on show, so isRewardedAdLoaded stays true while the ad is on screen.
	 */
	public void loadRewardedAd() {
		b_2.b(
				this,
				"REWARDED_AD_UNIT_ID",
				new f_2.a_2().c(),
				new o2.c_2() {
					@Override
					public void a(m_2 loadAdError) {
						Log.d("TAG", loadAdError.toString());
						rewardedAd = null;
					}

					@Override
					public void b(b_2 ad) {
						rewardedAd = ad;
						Log.d("TAG", "Ad was loaded.");
						rewardedAd.c(
								new l_2() {
									@Override
									public void d() {
										Log.d("TAG", "Ad recorded an impression.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("VIEW_REWARD_AD_IMPRESSION", data);
									}

									@Override
									public void b() {
										Log.d("TAG", "Ad dismissed fullscreen content.");
										rewardedAd = null;
									}

									@Override
									public void c(w1.a_2 appAdError) {
										Log.e("TAG", "Ad failed to show fullscreen content.");
										rewardedAd = null;
									}

									@Override
									public void e() {
										Log.d("TAG", "Ad showed fullscreen content.");
									}

									@Override
									public void a() {
										Log.d("TAG", "Ad was clicked.");
										Bundle data = new Bundle();
										data.putString("LEVEL", String.valueOf(level));
										data.putString("SCORE", String.valueOf(score));
										analytics.logEvent("VIEW_REWARD_AD_CLICKED", data);
									}
								});
					}
				});
	}

	private boolean backPressed = false;
	private boolean continueAfterBackPress = false;

	@Override
	public boolean isBackPressed() {
		return backPressed;
	}

	/**
	 * Records the press for the game to read through isBackPressed and launches the review flow if
	 * it is ready. The superclass handling runs only after CONTINUE_BACK_PRESS; otherwise the
	 * press ends here.
	 */
	@Override
	public void onBackPressed() {
		backPressed = true;
		if (reviewInfo != null && reviewManager != null) {
			new Handler(Looper.getMainLooper()).post(() -> launchReviewFlow());
		}
		if (continueAfterBackPress) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		o_2.a(this);

		v_2 requestConfiguration =
				new v_2.a_2().a();
		o_2.b(requestConfiguration);

		analytics = FirebaseAnalytics.getInstance(this);
		x0.c_2 config = new x0.c_2();
		config.s = true;
		config.n = true;

		RelativeLayout gameContainer = new RelativeLayout(this);

		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBarId = View.generateViewId();
		progressBar.setId(progressBarId);
		progressBar.setIndeterminate(false);
		progressBar.setMax(100);
		progressBar.setProgress(0);

		RelativeLayout.LayoutParams progressBarParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		gameContainer.addView(progressBar, progressBarParams);
		// Window features must be requested before setContentView below, which Android enforces by
		// throwing otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.
						LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		View gameView = E(new GameController(this), config);

		RelativeLayout.LayoutParams gameViewParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Because of this rule the game view fills only the space under the progress bar, not the
		// whole screen.
		gameViewParams.addRule(RelativeLayout.BELOW, progressBarId);
		gameContainer.addView(gameView, gameViewParams);

		setContentView(gameContainer);
		// Both requests start at creation so an ad may already be held when the first LEVEL_END or
		// SHOW_REWARDED_AD arrives.
		loadInterstitialAd();
		loadRewardedAd();
	}

	/**
	 * Dispatches on the event name. Names not listed have no effect, and a null name throws
	 * NullPointerException from the string switch. level and score are read only for LEVEL_END and
	 * GAME_OVER, and progress only for UPDATE_PROGRESS_BAR. View and ad work is posted to the main
	 * looper so it runs on the UI thread whichever thread calls.
	 */
	@Override
	public void logEvent(String event, int level, int score, int progress) {
		switch (event) {
			case "LEVEL_END":
				// Stored before the post so requestReviewFlow compares this level against 2.
				this.level = level;
				this.score = score;

				Bundle data = new Bundle();
				data.putString("LEVEL", String.valueOf(this.level));
				data.putString("SCORE", String.valueOf(this.score));

				new Handler(Looper.getMainLooper()).post(() -> requestReviewFlow());
				analytics.logEvent(event, data);
				break;
			case "GAME_OVER":
				this.level = level;
				this.score = score;

				data = new Bundle();
				data.putString("LEVEL", String.valueOf(this.level));
				data.putString("SCORE", String.valueOf(this.score));

				analytics.logEvent(event, data);

				if (reviewInfo != null && reviewManager != null) {
					new Handler(Looper.getMainLooper()).post(() -> launchReviewFlowAfterGameOver());
				}
				break;
			case "RESET_BACKPRESSED":

				// Also clears the continue-on-back-press state.
				backPressed = false;
				continueAfterBackPress = false;
				break;
			case "RESET_CONTINUE_BACK_PRESS":
				continueAfterBackPress = false;
				break;
			case "CONTINUE_BACK_PRESS":
				continueAfterBackPress = true;
				break;

			case "SHOW_FULLSCREEN_AD":
				// With no interstitial held the request is dropped; nothing is queued for when a
				// load finishes.
				if (interstitialAd != null) {
					new Handler(Looper.getMainLooper()).post(() -> showInterstitialAdFromHandler());
				}
				break;
			case "LIFE_USED":
				// No floor: it goes below zero if lives are used without rewards, and getRewardCount
				// then returns a negative value.
				rewardCount--;
				break;
			case "LOAD_REWARDED_AD":
				if (rewardedAd == null) {
					new Handler(Looper.getMainLooper()).post(this::loadRewardedAd);
				}
				break;
			case "SHOW_REWARDED_AD":
				// The button click is logged even when no rewarded ad is held, in which case
				// nothing is shown.
				data = new Bundle();
				data.putString("LEVEL", String.valueOf(this.level));
				data.putString("SCORE", String.valueOf(this.score));
				analytics.logEvent("VIEW_REWARD_AD_BTN_CLICKED", data);

				if (rewardedAd != null) {
					new Handler(Looper.getMainLooper()).post(() -> showRewardedAd());
				}
				break;
			case "UPDATE_PROGRESS_BAR":
				// The bar's maximum is 100, so progress reads as a percentage; ProgressBar clamps
				// values outside 0 to 100, e.g. 150 shows a full bar.
				new Handler(Looper.getMainLooper()).post(() -> updateProgressBar(progress));
				break;
			case "SHOW_PROGRESS_BAR":
				new Handler(Looper.getMainLooper()).post(() -> showProgressBar());
				break;
			case "HIDE_PROGRESS_BAR":
				new Handler(Looper.getMainLooper()).post(() -> hideProgressBar());
				break;
		}
	}
}
