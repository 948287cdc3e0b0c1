package jalrerel.alesanfer.br.jalrerel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConverteData {

    // The date as yyyyMMdd, as the backup file names use it.
    public static String DataStrT(Date data) {
        return new SimpleDateFormat("yyyyMMdd").format(data);
    }
}
