package jalrerel.alesanfer.br.jalrerel.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a message to the user as a Toast, which stays on screen after the activity closes.
 */
public class Mensagem {

    private Context ctx;

    public Mensagem(Context ctx, Activity activity, View view) {
        this.ctx = ctx;
    }

    public void msg(String texto) {
        Toast.makeText(ctx, texto, Toast.LENGTH_LONG).show();
    }
}
