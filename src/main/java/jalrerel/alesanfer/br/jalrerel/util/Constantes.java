package jalrerel.alesanfer.br.jalrerel.util;

/**
 * Server addresses and the API key. The server address comes from the system property
 * "jalrerel.servidor", by default the stub server on this machine.
 */
public class Constantes {

    public static final String URL_BASE = System.getProperty("jalrerel.servidor", "http://localhost:8080/");

    // The news feed is served by the same server.
    public static final String URL_BASE_RSS = URL_BASE;

    public static final String URL_UPLOADS = URL_BASE + "public/uploads/";

    // Sent as the Authorization header of every v1/ request.
    public static final String API_KEY = "YOUR_API_KEY";
}
