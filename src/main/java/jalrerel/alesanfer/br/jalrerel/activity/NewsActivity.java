/*
 * Hosts a single fragment in fragmentContainer, locked to portrait, and passes the intent's string
 * extra on to it.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.fragment.main.NewsSiteFragment;

/**
 * Shows NewsSiteFragment for the "link" extra.
 */
public class NewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragmento);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, NewsSiteFragment.newInstance(getIntent().getStringExtra("link")))
                    .commit();
        }
    }
}
