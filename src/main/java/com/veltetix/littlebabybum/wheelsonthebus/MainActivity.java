/*
 * Shows the main layout; a click on the play button passes the video view, bundled raw video and
 * that button to inherited playVideo.
 */
package com.veltetix.littlebabybum.wheelsonthebus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void play(View playButton) {
		playVideo(findViewById(R.id.video), R.raw.video, (ImageButton) playButton, true);
	}
}
