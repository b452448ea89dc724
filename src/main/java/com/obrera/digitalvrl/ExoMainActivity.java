/*
 * Plays one video in an ExoPlayer view, taken from the launching Intent either as a local file
 * path or as a URL, and lets the user move the player view into a full-screen dialog and back.
 * onCreate only reads the Intent extras and any saved resume state. The views, the dialog and a
 * player are built in onResume. onPause records the window and position and then releases the
 * player, so each resume creates a new player. The resume window, position and full-screen flag
 * are shared fields: onPause and the full-screen toggles write them, onSaveInstanceState stores
 * them, and onCreate reads them back.
 */
package com.obrera.digitalvrl;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class ExoMainActivity extends AppCompatActivity {
    /**
     * Bundle keys under which onSaveInstanceState stores, and onCreate reads back, the resume
     * window, position and full-screen flag.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";

    private SimpleExoPlayerView mExoPlayerView;

    private MediaSource mVideoSource;

    /**
     * Window index and content position to seek to when a player is built, captured from the
     * player in onPause. On a first launch both stay 0.
     */
    private int mResumeWindow;
    private long mResumePosition;

    private FrameLayout mFullScreenButton;
    private Dialog mFullScreenDialog;

    /**
     * True while the player view sits in mFullScreenDialog rather than main_media_frame. The
     * fullscreen button and the dialog's back handling use it to pick the direction of the move,
     * and onResume uses it to restore full screen.
     */
    private boolean mExoPlayerFullscreen = false;
    ProgressBar progressBar;

    /**
     * Filled from the Intent extras "newurl", "case" and "local". A localFile of 1 makes onResume
     * treat videourl as a file path; any other value sends it through buildMediaSource's HTTP
     * source.
     */
    String videourl = "";
    String casestring = "";
    int localFile = 0 ;
    /**
     * Player built in the first onResume. initExoPlayer and prepareExoPlayerFromFileUri then
     * attach players of their own to the view, and onPause releases whichever one the view holds
     * at that moment.
     */
    SimpleExoPlayer player;
    TextView txtText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exo_mainactivity);

        // A saved bundle exists only when the activity is being recreated. Restoring here lets the
        // next onResume seek back to the saved spot and re-enter full screen.
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }

        txtText =  (TextView) findViewById(R.id.txtText);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no source: videourl stays empty and localFile stays 0, so
        // onResume takes the URL path with an empty URI.
        if(extras == null) {
            videourl= "" ;
            casestring = "";
            localFile = 0;
        } else {
            videourl= extras.getString("newurl");
            casestring = extras.getString("case");
            txtText.setText(videourl+ " - "+casestring );
            // getInt returns 0 when "local" is absent, which selects the URL path.
            localFile = extras.getInt("local");

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {

        outstate.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outstate.putLong(STATE_RESUME_POSITION, mResumePosition);
        outstate.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);

        super.onSaveInstanceState(outstate);
    }

    private void initFullscreenDialog() {

        // Full-screen dialog with a black, title-less theme. On back press it first moves the
        // player view back into the layout when full screen is active, then lets the default
        // handling dismiss the dialog; without that move the view would stay inside a dismissed
        // dialog.
        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog();
                super.onBackPressed();
            }
        };
    }

    /**
     * A view can have only one parent, so the player view is detached from main_media_frame before
     * it becomes the dialog's content, filling it in both directions. The icon switches to the
     * shrink drawable so that the next tap reads as leaving full screen.
     */
    private void openFullscreenDialog() {

        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        mFullScreenDialog.addContentView(mExoPlayerView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    /**
     * Reverse of openFullscreenDialog: detaches the view from the dialog's content, appends it to
     * main_media_frame, clears the flag, dismisses the dialog and restores the expand icon.
     */
    private void closeFullscreenDialog() {

        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        ((FrameLayout) findViewById(R.id.main_media_frame)).addView(mExoPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_expand));
    }

    private ImageView mFullScreenIcon;
    /**
     * The icon and button are looked up inside the player's controller layout (exo_controller), so
     * this must run after mExoPlayerView is found. A tap calls into mFullScreenDialog, which
     * onResume creates just before this.
     */
    private void initFullscreenButton() {

        PlaybackControlView controlView = mExoPlayerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();
            }
        });
    }

    /**
     * Builds the player for the URL path: adaptive track selection driven by a bandwidth meter and
     * default load control. It prepares the player with mVideoSource and attaches it to the view,
     * replacing the player set earlier in onResume. It then seeks to the saved window and
     * position, starts playback, keeps the screen on and ties buffering state to the progress bar.
     */
    private void initExoPlayer() {

        BandwidthMeter bandwidthmeter = new DefaultBandwidthMeter();

        TrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthmeter);

        TrackSelector trackSelector =
                new DefaultTrackSelector(adaptiveTrackSelectionFactory);

        LoadControl loadControl = new DefaultLoadControl();

        SimpleExoPlayer exoPlayer = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(this), trackSelector, loadControl);

        exoPlayer.prepare(mVideoSource);
        mExoPlayerView.setPlayer(exoPlayer);

        // C.INDEX_UNSET means no known window. mResumeWindow defaults to 0, so the seek also runs
        // on a first launch and lands at window 0, position 0.
        boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;

        if (haveResumePosition) {
            mExoPlayerView.getPlayer().seekTo(mResumeWindow, mResumePosition);
        }

        mExoPlayerView.getPlayer().setPlayWhenReady(true);
        mExoPlayerView.setKeepScreenOn(true);
        mExoPlayerView.getPlayer().addListener(new Player.EventListener() {
            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // Only buffering and ready change the spinner: buffering shows it and ready hides
                // it, while idle and ended leave it as it was.
                switch(playbackState) {
                    case Player.STATE_BUFFERING:
                        // progress_bar is a View with the ProgressBar
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        progressBar .setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Views, the dialog and the button wiring are set up once per activity instance. Later
        // resumes skip this block and only build a new player below, since onPause released the
        // old one.
        if (mExoPlayerView == null) {
            try {
                mExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.exoplayer);
                initFullscreenDialog();
                initFullscreenButton();

                player = ExoPlayerFactory.newSimpleInstance(
                        new DefaultRenderersFactory(this), new DefaultTrackSelector(),
                        new DefaultLoadControl());
                mExoPlayerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.seekTo(0, 0);
                // mVideoSource is consumed only by initExoPlayer on the URL path; the local-file
                // path builds its own source from the path.
                mVideoSource = buildMediaSource(Uri.parse(videourl), localFile);
            }
            catch(Exception ex)
            {
                // Any setup failure is shown as a long toast with the exception message, and
                // onResume carries on.
                Toast.makeText(this, ex.getMessage().toString(),
                        Toast.LENGTH_LONG).show();
            }
        }

        if(localFile == 1)
        {
            prepareExoPlayerFromFileUri(Uri.fromFile(new File(videourl)));
        }
        else
        {
            initExoPlayer();
        }

        // Restores full screen after recreation with the same steps as openFullscreenDialog,
        // except for setting the flag, which is already true.
        if (mExoPlayerFullscreen) {
            ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
            mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_skrink));
            mFullScreenDialog.show();
        }
    }

    /**
     * For lclflg 1 the URI is read through DefaultDataSourceFactory with a user agent built from
     * the package name; otherwise it goes through an HTTP data source with a fixed user agent.
     * Both wrap it in ExtractorMediaSource with the default extractors, so the media is read as a
     * single progressive container file.
     */
    private MediaSource buildMediaSource(Uri uri, int lclflg) {
        if(lclflg==1) {
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(this,
                            Util.getUserAgent(this, getApplication().getPackageName()));
            //Produces Extractor instances for parsing the media data.
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            //The MediaSource represents the media to be played.
            MediaSource vodSrc = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
            return vodSrc;

        }
        else {
            return new ExtractorMediaSource(uri, new DefaultHttpDataSourceFactory("exoplayer-codelab"), new DefaultExtractorsFactory(), null, null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Captures where playback stood so that the next player can resume there. The content
        // position is clamped to 0 so a negative value is never stored. The player is then
        // released, and a new one is built in onResume.
        if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
            mResumeWindow = mExoPlayerView.getPlayer().getCurrentWindowIndex();
            mResumePosition = Math.max(0, mExoPlayerView.getPlayer().getContentPosition());

            mExoPlayerView.getPlayer().release();
        }

        // Dismissing leaves mExoPlayerFullscreen set, so onResume puts the view back into the
        // dialog.
        if (mFullScreenDialog != null)
            mFullScreenDialog.dismiss();
    }

    /**
     * Local-file path: creates a player with adaptive track selection, attaches it to the view and
     * starts playback, then opens a FileDataSource on the URI up front. The factory hands out that
     * same opened instance, and the media source takes its URI from it. Any exception is toasted
     * and logged under "EXOERROR:".
     */
    private void prepareExoPlayerFromFileUri(Uri uri){
        try {
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // This player is attached to mExoPlayerView, so onPause releases it with the view's
            // player.
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
            mExoPlayerView.setPlayer(player);
            player.setPlayWhenReady(true);

            DataSpec dataSpec = new DataSpec(uri);
            final FileDataSource fileDataSource = new FileDataSource();
            try {
                fileDataSource.open(dataSpec);
            } catch (FileDataSource.FileDataSourceException e) {
                e.printStackTrace();
            }

            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return fileDataSource;
                }
            };


            MediaSource audioSource = new ExtractorMediaSource(fileDataSource.getUri(), factory, new DefaultExtractorsFactory(), null, null);
            player.prepare(audioSource);
        }
        catch(Exception ex) {
            Toast.makeText(this, ex.getMessage().toString(),
                    Toast.LENGTH_LONG).show();

            Log.e("EXOERROR:",ex.getMessage().toString());
        }

    }
}
