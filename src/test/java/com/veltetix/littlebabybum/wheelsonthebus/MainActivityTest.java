/*
 * Drives the activity under Robolectric, with the ad and analytics classes writing to the log, so
 * assertions about them read the tags those classes log under. One test follows playback from the
 * click through two completions and a resume. Another checks the share and link intents. The last
 * checks start and stop tracking.
 */
package com.veltetix.littlebabybum.wheelsonthebus;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Built and set up per test instance, so JUnit gives each test a fresh activity.
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	String log(String tag) {
		// Joins every entry for the tag into one string, so contains matches any entry.
		return ShadowLog.getLogsForTag(tag).toString();
	}

	@Test
	public void playEndAndResume() {
		VideoView video = activity.findViewById(R.id.video);
		var play = activity.findViewById(R.id.play);
		play.performClick();
		assertTrue(video.isShown() && video.isPlaying() && !play.isShown() && (activity.getWindow().getAttributes().flags & 128) != 0);
		assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.video, shadowOf(video).getVideoURIString());
		assertTrue(log("Ads").contains("banner") && log("Ads").contains(activity.getString(R.string.admob_interstitial)));
		var end = shadowOf(video).getOnCompletionListener();
		// The interstitial is not loaded yet, because its load is only posted to the main looper,
		// so nothing is shown.
		end.onCompletion(null);
		assertTrue(!log("Ads").contains("shown") && !video.isShown() && play.isShown());
		ShadowLooper.idleMainLooper();
		// Once the looper has idled, the posted load has run, so this completion shows the ad.
		end.onCompletion(null);
		assertTrue(log("Ads").contains("shown"));
		video.pause();
		activity.resumeVideo(video, 1500);
		assertTrue(video.getCurrentPosition() == 1500 && video.isPlaying());
	}

	@Test
	public void shareAndLink() {
		activity.shareApp();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(EXTRA_INTENT);
		assertEquals(ACTION_SEND + "text/plain", send.getAction() + send.getType());
		assertTrue(send.getStringExtra(EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
		activity.launchToURL("https://example.com/");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(ACTION_VIEW + "https://example.com/", view.getAction() + view.getDataString());
	}

	@Test
	public void analyticsSeesStartAndStop() {
		assertTrue(log("EasyTracker").contains("start MainActivity"));
		Robolectric.buildActivity(MainActivity.class).setup().stop();
		assertTrue(log("EasyTracker").contains("stop MainActivity"));
	}
}
