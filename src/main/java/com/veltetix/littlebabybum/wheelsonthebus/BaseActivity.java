/*
 * Plays a bundled video with ads and analytics around it, as a base for screens. playVideo
 * requests a banner and an interstitial, swaps the play button for the video view and starts
 * playback. If asked, playback's end shows the interstitial and brings the button back. The
 * interstitial field is set only by playVideo, so displayInterstitial needs an earlier playVideo
 * call.
 */
package com.veltetix.littlebabybum.wheelsonthebus;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class BaseActivity extends Activity {
	
	private static final String TEST_DEVICE_ID= "samsung-gt_i9080I-41009841818000";
	/**
	 * Replaced with a new ad on every playVideo call and null until the first one.
	 */
	private InterstitialAd interstitial;
	
	
	protected void playVideo(final VideoView videoPlayer, int videoRawID, final ImageButton playButton, 
			boolean hideAfterFinish) {

	   //Start banner and start interstitial ad background loading
		AdView adView = this.findViewById(R.id.adView);
		// The emulator and the constant's device are registered as test devices, so they receive
		// test ads.
		AdRequest bannerRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice(TEST_DEVICE_ID)
	    .build();	
		adView.loadAd(bannerRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstitial));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

		//Play video
		try {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			playButton.setVisibility(View.INVISIBLE);
			// Builds an android.resource URI from this package's name and the raw resource ID, so
			// the video is read from the app's own resources.
			Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + videoRawID);
			videoPlayer.setVisibility(View.VISIBLE);
			videoPlayer.setVideoURI(video);
			videoPlayer.setMediaController(new MediaController(this));
			videoPlayer.requestFocus();
			videoPlayer.postInvalidateDelayed(2000);

			// Without the flag no completion listener is set, so the video stays visible and the
			// play button hidden after playback ends.
			if (hideAfterFinish) {
				videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	     			  public void onCompletion(MediaPlayer mp) {
	     				 //Start Interstitial on completion
	     				displayInterstitial();
	     			    videoPlayer.setVisibility(View.INVISIBLE);
	     				playButton.setVisibility(View.VISIBLE);
	     		  }
				}); 
			}
			videoPlayer.start();

		} catch (Exception e) {
			Log.e("TEST", "Error tocando video..");
		}
	}
	
	//Display interstitial ad if it has finished loading
	public void displayInterstitial() {
		// Shows nothing while the ad is still loading, and no later attempt is made.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	protected void resumeVideo(VideoView videoPlayer, int stopPosition) {
		videoPlayer.seekTo(stopPosition);
		videoPlayer.start();
	}

	protected void launchToURL(String url) {
		Uri uri = Uri.parse(url);
		Intent goToURL = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goToURL);
	}	
	public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Try Funny Lunar Trip for Android now!");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download this app at >> https://play.google.com/store/apps/details?id=" + this.getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_TITLE, "Try Funny Lunar Trip for Android");
        startActivity(Intent.createChooser(sharingIntent, "Share via:"));

	}
	
    @Override
    protected void onStart() {
      super.onStart();
      // Pairs with activityStop in onStop, so analytics records each visible period of the
      // activity.
      EasyTracker.getInstance(this).activityStart(this);
    }
   
    @Override
    protected void onStop() {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
    }
    
}
