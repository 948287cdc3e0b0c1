/*
 * Shows a YouTube video whose id arrives through newInstance and is read in onCreate. When the
 * string is non-empty, onCreateView embeds a YouTubePlayerSupportFragment as a child in the
 * video_fragment container and initializes it. When initialization succeeds on a fresh player, the
 * listener cues the video and starts it. An empty string shows a "Não disponível" toast instead,
 * and the container stays empty.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import jalrerel.alesanfer.br.jalrerel.R;

public class VideoFragment extends Fragment {

    private Context ctx;

    private final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Set only in the success callback, and only when the player was not restored.
     */
    private YouTubePlayer YPlayer;

    private static final String ARG_PARAM1 = "param1";

    private String video;

    public VideoFragment() {

    }

    public static VideoFragment newInstance(String param1) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            video = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.leilao_video, container, false);

        // The application context is enough for the toast and does not hold on to the activity.
        ctx = getActivity().getApplicationContext();

        // video must be non-null here. An empty string means there is nothing to play.
        if (!video.equals("")) {
            YouTubePlayerSupportFragment playerFrag = YouTubePlayerSupportFragment.newInstance();

            // initialize returns at once. The listener is called later, when the player is ready
            // or has failed.
            playerFrag.initialize(DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                    // Only a fresh player cues and starts the video; a restored one keeps its own
                    // state.
                    if (!wasRestored) {
                        YPlayer = youTubePlayer;
                        // keep only the video id, dropping any query part
                        int fimId = video.indexOf("?");
                        // For example, "abc123?t=30" gives index 6, so "abc123" is cued. A string
                        // with no "?" gives -1 and is used whole.
                        String videoSomente = fimId >= 0 ? video.substring(0, fimId) : video;
                        YPlayer.cueVideo(videoSomente);
                        YPlayer.play();
                    }


                }

                // Failure is ignored, so the container just stays blank.
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }
            });

            // The child fragment manager ties the player's lifecycle to this fragment. commit is
            // asynchronous.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.video_fragment, playerFrag)
                    .commit();
        } else {
            Toast.makeText(ctx, "Não disponível", Toast.LENGTH_LONG).show();
        }

        return layout;
    }
}
