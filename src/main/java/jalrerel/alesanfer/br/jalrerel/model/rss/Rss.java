package jalrerel.alesanfer.br.jalrerel.model.rss;

import org.simpleframework.xml.Root;

/**
 * Root of the RSS feed. Non-strict, so the elements it does not name are skipped.
 */
@Root(name = "rss", strict = false)
public class Rss {
}
