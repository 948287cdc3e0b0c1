package jalrerel.alesanfer.br.jalrerel.application;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import jalrerel.alesanfer.br.jalrerel.model.json.Feed;

/**
 * The application: keeps its own instance for the classes without a context, and the news feed
 * loaded by the splash.
 */
public class App extends Application {

    private static App instance;
    private Feed feeds;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public Feed getFeeds() {
        return feeds;
    }

    public void setFeeds(Feed feeds) {
        this.feeds = feeds;
    }

    /**
     * The last known position as "lat,lng", or "" when there is none or location is not allowed.
     */
    public String getCoordenadas() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            Location local = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return local == null ? "" : local.getLatitude() + "," + local.getLongitude();
        } catch (SecurityException e) {
            return "";
        }
    }
}
