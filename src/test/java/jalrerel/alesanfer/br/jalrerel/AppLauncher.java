package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app outside the test suite: the stub server, then the launcher activity, which loads
 * everything and opens the main screen; prints that screen's texts and writes a screenshot of it
 * to target/tela-principal.png. Run with: mvn -q test-compile exec:exec@app
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends BaseTeste {

    public static void main(String[] args) {
        Result resultado = new JUnitCore().run(AppLauncher.class);
        resultado.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // the slider's timer thread would keep the JVM alive
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void inicia() throws Exception {
        Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("sem activity de início", inicio);
        Robolectric.buildActivity(Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class), inicio).setup();
        Activity principal = abreProxima(jalrerel.alesanfer.br.jalrerel.activity.MainActivity.class);

        View tela = principal.getWindow().getDecorView();
        System.out.println("Servidor: " + servidor.getEndereco());
        System.out.println("Tela principal (" + principal.getClass().getSimpleName() + "):");
        for (String texto : textos(tela)) {
            System.out.println("  " + texto);
        }

        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        File arquivo = new File("target/tela-principal.png");
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura da tela: " + arquivo.getPath());
    }
}
