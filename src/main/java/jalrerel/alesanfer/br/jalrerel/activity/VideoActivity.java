/*
 * Hosts a single fragment in fragmentContainer, locked to portrait, and hands it the intent's
 * string extra.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.fragment.VideoFragment;

/**
 * Shows VideoFragment for the "VIDEO" extra.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragmento);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Only when there is no saved state: after recreation the restored fragment is already
        // there, and a second add would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, VideoFragment.newInstance(getIntent().getStringExtra("VIDEO")))
                    .commit();
        }
    }
}
